package org.draralio.rcp.visualizador.model.provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.draralio.rcp.visualizador.Amostras;
import org.draralio.rcp.visualizador.RCPvisualizador;
import org.draralio.rcp.visualizador.model.ArtigosExistencias;
import org.junit.Test;

/**
 * The closing stocks view's rows, from the held stock file's provider, for each file version.
 */
public class STOCKSModelProviderTest {

	/** Loads the sample and returns the rows the closing stocks view shows. */
	private static List<ArtigosExistencias> existencias(String recurso) throws Exception {
		assertTrue(Amostras.carregar(recurso));
		// Copied to index it; the indexes assume the file's order.
		return new ArrayList<>(RCPvisualizador.visualizador.getSTOCKSModelProvider().getArtigosExistencias());
	}

	private static String linha(ArtigosExistencias a) {
		// toPlainString keeps the file's scale and no exponent: "2150.500", and "64" without
		// decimals.
		return String.join("|", a.getCodigo(), a.getCodigoBarras(), a.getDescricao(), a.getUnidadeMedida(),
				a.getCategoria(), a.getStock().toPlainString());
	}

	/** Closing stocks of a 1.02 file. */
	@Test
	public void existencias102() throws Exception {
		final List<ArtigosExistencias> linhas = existencias("stock-1.02.xml");
		assertEquals(11, linhas.size());
		assertEquals("M004|5601234000048|Dobradiça de latão 80 mm|UN|M|64", linha(linhas.get(3)));
		assertEquals("P001|P001|Chapa de aço galvanizado 1,5 mm|KG|P|2150.500", linha(linhas.get(4)));
	}

	/** Closing stocks of a 1.01 file, read through the 1.01 types. */
	@Test
	public void existencias101() throws Exception {
		final List<ArtigosExistencias> linhas = existencias("stock-1.01.xml");
		assertEquals(8, linhas.size());
		assertEquals("M003|5601234000031|Anilha lisa M8 inox|UN|M|450", linha(linhas.get(2)));
		assertEquals("S001|S001|Aparas de aço para reciclagem|KG|S|198.300", linha(linhas.get(6)));
	}

	/** A stock entry without a category fails the list, of either version, instead of cutting it short. */
	@Test
	public void existenciasSemCategoria() throws Exception {
		assertTrue(Amostras.carregar("stock-1.01.xml"));
		// The 1.01 provider reads the 1.01 types, so the entry is changed there; a change through
		// getStockFile would not reach it.
		RCPvisualizador.visualizador.getStockFile01().getStockArray(2).unsetProductCategory();
		// The whole call fails; no shorter list is returned.
		assertThrows(NullPointerException.class,
				() -> RCPvisualizador.visualizador.getSTOCKSModelProvider().getArtigosExistencias());

		assertTrue(Amostras.carregar("stock-1.02.xml"));
		// The 1.02 provider reads getStockFile.
		RCPvisualizador.visualizador.getStockFile().getStockArray(4).unsetProductCategory();
		assertThrows(NullPointerException.class,
				() -> RCPvisualizador.visualizador.getSTOCKSModelProvider().getArtigosExistencias());
	}

}
