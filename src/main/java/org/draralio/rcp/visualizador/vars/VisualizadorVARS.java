package org.draralio.rcp.visualizador.vars;

/**
 * Esta classe contem as definicoes constantes de variaveis da aplicacao.
 * 
 */
public class VisualizadorVARS {

    /**
     * Versao Actual da Aplicacao.
     */
    public static final String APLICATION_VERSION = "12.0.0";

    /**
     * TITULO da Aplicacao.
     */
    public static final String APLICATION_TITLE = "RCPVisualizador SAFT & STOCKS";

    /**
     * Path dos Relatorios dos SAFTS.
     */
    public static final String REPORT_PATH_SAFT   = "/reports/SAFT.rptdesign";

    /**
     * Path dos Relatorios dos STOCKS.
     */
    public static final String REPORT_PATH_STOCKS = "/reports/STOCKS.rptdesign";
}
