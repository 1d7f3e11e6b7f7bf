/*
 * Holds application-wide static state: the title strings built from the plug-in version, the
 * single shared Visualizador that loads files, and a reference to the action bar advisor. validate
 * reads which files the Visualizador holds and enables the matching toolbar actions. It runs once
 * when the advisor registers itself and again after each load attempt.
 */
package org.draralio.rcp.visualizador;

import org.draralio.api.visualizador.Visualizador;
import org.draralio.rcp.ApplicationActionBarAdvisor;

public class RCPvisualizador
{  
	/**
	 * Joins major, minor and micro with dots and leaves out the qualifier, so version 1.2.3 gives
	 * "1.2.3". PROJECTO_TITULO then appends this after the name and a space.
	 */
	public final static String PROJECTO_VERSAO = new StringBuilder().append(Activator.PLUGIN_VERSION.getMajor())
		.append(".").append(Activator.PLUGIN_VERSION.getMinor()).append(".").append(Activator.PLUGIN_VERSION.getMicro()).toString();
	public final static String PROJECTO_NOME = "Projecto Colibri | Visualizador XML";
	public final static String PROJECTO_TITULO = new StringBuilder().append(PROJECTO_NOME).append(" ").append(PROJECTO_VERSAO).toString();
	
	public static final Visualizador visualizador = new Visualizador();
	
	/**
	 * validate dereferences this field, so validate must not run before
	 * setApplicationActionBarAdvisor has stored the advisor.
	 */
	private static ApplicationActionBarAdvisor coolbar;
	
	public static void setApplicationActionBarAdvisor(final ApplicationActionBarAdvisor coolbar)
	{
		RCPvisualizador.coolbar = coolbar;
		RCPvisualizador.validate();
	}
	
	public static void validate()
	{
		// Each group is enabled only while its own file is non-null: the seven SAFT actions follow
		// getAuditFile and the three stock actions follow getStockFile, each independently of the
		// other.
		coolbar.SAFTOpenResumoViewAction.setEnabled(visualizador.getAuditFile() != null);
		coolbar.SAFTOpenInformacaoViewAction.setEnabled(visualizador.getAuditFile() != null);
		coolbar.SAFTSendFileAction.setEnabled(visualizador.getAuditFile() != null);
		coolbar.openTaxasIVAViewAction.setEnabled(visualizador.getAuditFile() != null);
		coolbar.openArtigosViewAction.setEnabled(visualizador.getAuditFile() != null);
		coolbar.openClientesViewAction.setEnabled(visualizador.getAuditFile() != null);
		coolbar.openDocumentosFacturasViewAction.setEnabled(visualizador.getAuditFile() != null);
		
		coolbar.STOCKSOpenResumoViewAction.setEnabled(visualizador.getStockFile() != null);
		coolbar.STOCKSOpenInformacaoViewAction.setEnabled(visualizador.getStockFile() != null);
		coolbar.openStocksViewAction.setEnabled(visualizador.getStockFile() != null);
	}
	
}
