package org.draralio.rcp.visualizador.birt;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.util.logging.Level;
import java.util.logging.Logger;

import org.draralio.rcp.visualizador.Amostras;
import org.draralio.rcp.visualizador.RCPvisualizador;
import org.junit.BeforeClass;
import org.junit.Test;

import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.parser.PdfTextExtractor;

/**
 * The PDF reports rendered by BIRT from the held file hold that file's values.
 */
public class RelatoriosTest {

	/** Kept here so that JUL does not forget the level; quiets BIRT's font INFO lines. */
	private static final Logger FONTES = Logger.getLogger("org.eclipse.birt.report.engine.layout.pdf.font");

	@BeforeClass
	public static void silenciar() {
		// WARNING hides BIRT's INFO lines for fonts.
		FONTES.setLevel(Level.WARNING);
	}

	/** Asserts that the PDF's text holds each label with its value, ignoring white space. */
	private static void contem(String pdf, String... esperados) throws Exception {
		assertNotNull(pdf);
		final PdfReader reader = new PdfReader(pdf);
		final StringBuilder texto = new StringBuilder();
		// PDF pages are numbered from 1.
		for (int pagina = 1; pagina <= reader.getNumberOfPages(); pagina++)
			texto.append(new PdfTextExtractor(reader).getTextFromPage(pagina));
		reader.close();
		// White space is dropped on both sides, so line breaks of the layout do not matter: "Total
		// a crédito 67.00" matches "Totalacrédito67.00".
		final String semEspacos = texto.toString().replaceAll("\\s", "");
		for (String esperado : esperados)
			assertTrue(esperado + " in " + texto, semEspacos.contains(esperado.replaceAll("\\s", "")));
	}

	/** SAF-T report: company, fiscal year, counts and totals. */
	@Test
	public void saft() throws Exception {
		// The load's result is not checked here; VisualizadorTest covers it.
		Amostras.carregar("saft.xml");
		contem(new RelatorioSAFT().execute(), "Nome Ferragens do Mondego, Lda.", "Ano fiscal 2023",
				"Número de artigos 3", "Número de clientes 2", "Número de fornecedores 1",
				"Número de documentos de venda 2", "Total a débito 0.00", "Total a crédito 67.00",
				"Número de documentos de transporte 2");
	}

	/** SAF-T report of a file without sales invoices or movements of goods: zero documents and totals. */
	@Test
	public void saftSemDocumentos() throws Exception {
		Amostras.carregar("saft.xml");
		// Changes the held file itself, loaded afresh just above, before the report runs.
		RCPvisualizador.visualizador.getAuditFile().getSourceDocuments().unsetSalesInvoices();
		RCPvisualizador.visualizador.getAuditFile().getSourceDocuments().unsetMovementOfGoods();
		contem(new RelatorioSAFT().execute(), "Número de documentos de venda 0", "Total a débito 0.00",
				"Total a crédito 0.00", "Número de documentos de transporte 0");
	}

	/** Stock report of each file version: header and the count of products by category. */
	@Test
	public void stocks() throws Exception {
		Amostras.carregar("stock-1.02.xml");
		contem(new RelatorioSTOCKS().execute(), "Versão do ficheiro 1.02", "Ano fiscal 2023",
				"Número de contribuinte 509123457", "M - Mercadorias 4",
				"P - Matérias-primas, subsidiárias e de consumo 3", "A - Produtos acabados e intermédios 2",
				"S - Subprodutos, desperdícios e refugos 1", "T - Produtos e trabalhos em curso 1",
				"Total de artigos 11");

		// Replaces the 1.02 stock file; labels are matched as fragments, so "Mercadorias 3" also
		// matches within "M - Mercadorias 3".
		Amostras.carregar("stock-1.01.xml");
		contem(new RelatorioSTOCKS().execute(), "Versão do ficheiro 1.01", "Ano fiscal 2014",
				"Data final do inventário 2014-12-31", "Mercadorias 3", "consumo 2", "intermédios 1",
				"Total de artigos 8");
	}

}
