package org.draralio.api.visualizador;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.draralio.rcp.visualizador.Amostras;
import org.draralio.rcp.visualizador.RCPvisualizador;
import org.junit.Test;

/**
 * Opening a file through the program's holder, RCPvisualizador.visualizador.
 */
public class VisualizadorTest {

	/**
	 * One static holder shared by all tests; each test loads the files it checks, since JUnit
	 * fixes no test order.
	 */
	private static final Visualizador visualizador = RCPvisualizador.visualizador;

	/** A SAF-T file is held with its provider. */
	@Test
	public void saft() throws Exception {
		assertTrue(Amostras.carregar("saft.xml"));
		assertEquals("Ferragens do Mondego, Lda.", visualizador.getAuditFile().getHeader().getCompanyName());
		assertEquals(3, visualizador.getSAFTModelProvider().getArtigos().size());
	}

	/** A 1.02 stock file replaces a held 1.01 one, which no longer shows in the 1.01 types. */
	@Test
	public void stocks102() throws Exception {
		// A 1.01 file is loaded first so that the null below proves the 1.02 load cleared it.
		assertTrue(Amostras.carregar("stock-1.01.xml"));
		assertTrue(Amostras.carregar("stock-1.02.xml"));
		assertEquals("1.02", visualizador.getStockFile().getStockHeader().getFileVersion());
		assertNull(visualizador.getStockFile01());
		assertEquals(11, visualizador.getSTOCKSModelProvider().getArtigosExistencias().size());
	}

	/** A 1.01 stock file is held in both versions' types and its provider reads the 1.01 data. */
	@Test
	public void stocks101() throws Exception {
		// Loaded after a 1.02 file, so the provider must switch to the 1.01 one.
		assertTrue(Amostras.carregar("stock-1.02.xml"));
		assertTrue(Amostras.carregar("stock-1.01.xml"));
		assertEquals("1.01", visualizador.getStockFile().getStockHeader().getFileVersion());
		assertEquals(2014, visualizador.getStockFile01().getStockHeader().getFiscalYear());
		assertEquals(8, visualizador.getSTOCKSModelProvider().getArtigosExistencias().size());
	}

	/**
	 * A file stays held until one of its kind replaces it: another XML file or an unreadable file is
	 * refused and changes nothing, and a SAF-T file leaves the stock file held and the other way round.
	 */
	@Test
	public void mantidos() throws Exception {
		assertTrue(Amostras.carregar("saft.xml"));
		assertTrue(Amostras.carregar("stock-1.02.xml"));
		final Object saft = visualizador.getAuditFile();
		final Object stocks = visualizador.getStockFile();
		final Object provider = visualizador.getSTOCKSModelProvider();
		assertNotNull(saft);
		// A readable XML file of another root is refused.
		assertFalse(Amostras.carregar("other.xml"));
		// The missing file fails at the root read and changes nothing.
		assertFalse(visualizador.loadFile(new File("nao-existe.xml")));
		assertSame(saft, visualizador.getAuditFile());
		assertSame(stocks, visualizador.getStockFile());
		assertSame(provider, visualizador.getSTOCKSModelProvider());
		assertTrue(Amostras.carregar("saft.xml"));
		// Reloading the SAF-T file still leaves the stock file held.
		assertSame(stocks, visualizador.getStockFile());
	}

}
