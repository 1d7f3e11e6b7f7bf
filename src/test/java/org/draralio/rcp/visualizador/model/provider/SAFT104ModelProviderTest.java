/*
 * Checks the rows and lookups that SAFT104ModelProvider gives the SAF-T views against known values
 * of the saft.xml sample. Before each test, carregar loads the sample through Amostras into the
 * shared RCPvisualizador.visualizador and keeps the provider that this load built. ficheiro
 * returns the audit file that the same provider reads, so a test can edit the file through its
 * setters and then ask the provider again. When the second answer shows the edit, it proves that
 * each list and lookup is built from the file as it stands at that call.
 */
package org.draralio.rcp.visualizador.model.provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.draralio.rcp.visualizador.Amostras;
import org.draralio.rcp.visualizador.RCPvisualizador;
import org.draralio.rcp.visualizador.model.Artigos;
import org.draralio.rcp.visualizador.model.Clientes;
import org.draralio.rcp.visualizador.model.DocumentosFacturas;
import org.draralio.rcp.visualizador.model.DocumentosStocks;
import org.draralio.rcp.visualizador.model.Fornecedores;
import org.draralio.rcp.visualizador.model.MovimentosFacturas;
import org.draralio.rcp.visualizador.model.MovimentosStocks;
import org.draralio.rcp.visualizador.model.TaxasIVA;
import org.junit.Before;
import org.junit.Test;

import x0401.oecdStandardAuditFileTaxPT1.AuditFileDocument;

/**
 * The rows of the SAF-T views, as each view asks the held file's provider for them (saft.xml).
 */
public class SAFT104ModelProviderTest {

	/**
	 * Set in carregar; loadFile built it over the very AuditFile object that ficheiro returns.
	 */
	private SAFT104ModelProvider provider;

	/** Each test loads its own copy of saft.xml, so changes made to it stay in that test. */
	@Before
	public void carregar() throws Exception {
		assertTrue(Amostras.carregar("saft.xml"));
		// Taken after the load, because a provider fetched earlier would still read the file of
		// the previous test.
		this.provider = RCPvisualizador.visualizador.getSAFTModelProvider();
	}

	/**
	 * Reads through the holder on each call, so it gives the file of the latest load.
	 */
	private static AuditFileDocument.AuditFile ficheiro() {
		return RCPvisualizador.visualizador.getAuditFile();
	}

	/** VAT rates view: each code is shown by its label. */
	@Test
	public void taxasIVA() {
		// Copied into a list so rows can be taken by position; the positions follow the order in
		// which the provider returns the rows.
		final List<TaxasIVA> taxas = new ArrayList<>(this.provider.getTaxasIVA());
		assertEquals(3, taxas.size());
		final TaxasIVA t = taxas.get(0);
		// The columns are joined with | so one assert checks all five; the rate keeps two
		// decimals, and the code carries its label after a dash.
		assertEquals("23.00|Taxa Normal|NOR - Normal|PT|IVA",
				String.join("|", t.getTaxa(), t.getDescricao(), t.getCodigo(), t.getRegiao(), t.getTipo()));
		assertEquals("RED - Reduzida", taxas.get(1).getCodigo());
		assertEquals("ISE - Isenta", taxas.get(2).getCodigo());
	}

	/** Products view. */
	@Test
	public void artigos() {
		final List<Artigos> artigos = new ArrayList<>(this.provider.getArtigos());
		assertEquals(3, artigos.size());
		final Artigos a = artigos.get(2);
		assertEquals("S001|S001|Serviço de montagem|Serviços|S",
				String.join("|", a.getCodigo(), a.getCodigoBarras(), a.getDescricao(), a.getGrupo(), a.getTipo()));
		// Row 2 repeats S001 as its bar code, while row 0 has a separate 13-digit one.
		assertEquals("5601234000017", artigos.get(0).getCodigoBarras());
	}

	/** Customers and suppliers views. */
	@Test
	public void clientesFornecedores() {
		final List<Clientes> clientes = new ArrayList<>(this.provider.getClientes());
		assertEquals(2, clientes.size());
		final Clientes c = clientes.get(1);
		assertEquals("C002|Oficina Auto Lousã, Unipessoal Lda.|508765439|Rua Dr. João Santos, 8|3200-953|Lousã|PT",
				String.join("|", c.getId(), c.getNome(), c.getContribuinte(), c.getMorada(), c.getCodigoPostal(),
						c.getLocalidade(), c.getPais()));

		final List<Fornecedores> fornecedores = new ArrayList<>(this.provider.getFornecedores());
		assertEquals(1, fornecedores.size());
		final Fornecedores f = fornecedores.get(0);
		assertEquals("F001|Metalúrgica do Vouga, Lda.|510234569|Zona Industrial de Albergaria, Lote 14|3850-184|Albergaria-a-Velha|PT",
				String.join("|", f.getId(), f.getNome(), f.getContribuinte(), f.getMorada(), f.getCodigoPostal(),
						f.getLocalidade(), f.getPais()));
	}

	/** Invoices view. */
	@Test
	public void documentosFacturas() {
		final List<DocumentosFacturas> documentos = new ArrayList<>(this.provider.getDocumentosFacturas());
		assertEquals(2, documentos.size());
		final DocumentosFacturas d = documentos.get(1);
		// Tax, net and document totals, in that order: 11.50 + 50.00 = 61.50.
		assertEquals("2023-01-18|2023-01-18T16:42:05|FT A/2|FT|C002|11.50|50.00|61.50",
				String.join("|", d.getDataDocumento(), d.getDataSistema(), d.getNumeroDocumento(), d.getTipoDocumento(),
						d.getNumeroCliente(), d.getTotalIva(), d.getTotalLiquido(), d.getTotalDocumento()));
	}

	/** Transport documents view: the customer or supplier id, the supplier's when a movement has both. */
	@Test
	public void documentosStocks() {
		List<DocumentosStocks> documentos = new ArrayList<>(this.provider.getDocumentosStocks());
		assertEquals(2, documentos.size());
		final DocumentosStocks d = documentos.get(0);
		// Same column order as the invoice rows: 1.38 + 6.00 = 7.38.
		assertEquals("2023-01-12|2023-01-12T09:30:00|GR A/1|GR|C001|1.38|6.00|7.38",
				String.join("|", d.getDataDocumento(), d.getDataSistema(), d.getNumeroDocumento(), d.getTipoDocumento(),
						d.getNumeroCliente(), d.getTotalIva(), d.getTotalLiquido(), d.getTotalDocumento()));
		assertEquals("F001", documentos.get(1).getNumeroCliente());

		// Once a supplier is added, movement 0 shows F001 instead of C001 on the next call.
		ficheiro().getSourceDocuments().getMovementOfGoods().getStockMovementArray(0).setSupplierID("F001");
		documentos = new ArrayList<>(this.provider.getDocumentosStocks());
		assertEquals("F001", documentos.get(0).getNumeroCliente());
	}

	/**
	 * Invoice lines view: one row a line, with the invoice's customer looked up by id; an unknown
	 * customer ends the rows there.
	 */
	@Test
	public void movimentosFacturas() {
		List<MovimentosFacturas> linhas = new ArrayList<>(this.provider.getMovimentosFacturas());
		assertEquals(3, linhas.size());
		MovimentosFacturas m = linhas.get(0);
		assertEquals("FT A/1|2023-01-10|C001|Construções Beira Alta, S.A.|513876545|P001|Parafuso sextavado M8x40 zincado|UN|100|0.12",
				String.join("|", m.getDocumento(), m.getData(), m.getCliente(), m.getNome(), m.getContribuinte(),
						m.getArtigo(), m.getDescricao(), m.getUnidade(), m.getQuantidade(), m.getPreco()));
		m = linhas.get(2);
		// The name and tax id come from the customer looked up by the invoice's id, C002.
		assertEquals("FT A/2|C002|Oficina Auto Lousã, Unipessoal Lda.|508765439|S001",
				String.join("|", m.getDocumento(), m.getCliente(), m.getNome(), m.getContribuinte(), m.getArtigo()));

		// With FT A/2's customer unknown, the list drops from 3 rows to 2, the rows of the lines
		// before that invoice.
		ficheiro().getSourceDocuments().getSalesInvoices().getInvoiceArray(1).setCustomerID("C999");
		linhas = new ArrayList<>(this.provider.getMovimentosFacturas());
		assertEquals(2, linhas.size());
	}

	/** Transport lines view: the movement's customer, else its supplier. */
	@Test
	public void movimentosStocks() {
		final List<MovimentosStocks> linhas = new ArrayList<>(this.provider.getMovimentosStocks());
		assertEquals(2, linhas.size());
		MovimentosStocks m = linhas.get(0);
		assertEquals("GR A/1|2023-01-12|C001|Construções Beira Alta, S.A.|513876545|P001",
				String.join("|", m.getDocumento(), m.getData(), m.getCliente(), m.getNome(), m.getContribuinte(), m.getArtigo()));
		m = linhas.get(1);
		// This movement's customer columns carry supplier F001, with the supplier's name and tax
		// id.
		assertEquals("GD A/1|2023-01-20|F001|Metalúrgica do Vouga, Lda.|510234569|P002|Porca sextavada M8 zincada|UN|200|0.04",
				String.join("|", m.getDocumento(), m.getData(), m.getCliente(), m.getNome(), m.getContribuinte(),
						m.getArtigo(), m.getDescricao(), m.getUnidade(), m.getQuantidade(), m.getPreco()));
	}

	/** The lookups of the invoice and transport detail views: found, or null for an unknown key. */
	@Test
	public void pesquisas() {
		// Each lookup searches only its own kind of record: a supplier id finds no customer, and a
		// customer id finds no supplier.
		assertEquals("C002", this.provider.getInvoice("FT A/2").getCustomerID());
		assertNull(this.provider.getInvoice("FT A/9"));
		assertEquals("F001", this.provider.getStockMovement("GD A/1").getSupplierID());
		assertNull(this.provider.getStockMovement("GR A/9"));
		assertEquals("508765439", this.provider.getCustomer("C002").getCustomerTaxID());
		assertNull(this.provider.getCustomer("F001"));
		assertEquals("Metalúrgica do Vouga, Lda.", this.provider.getSupplier("F001").getCompanyName());
		assertNull(this.provider.getSupplier("C001"));
	}

	/** A file without sales invoices or movements of goods gives empty document lists and finds no document. */
	@Test
	public void semDocumentos() {
		// Unsetting removes the sections from the file, so the provider sees them missing rather
		// than empty.
		ficheiro().getSourceDocuments().unsetSalesInvoices();
		ficheiro().getSourceDocuments().unsetMovementOfGoods();
		assertTrue(this.provider.getDocumentosFacturas().isEmpty());
		assertTrue(this.provider.getDocumentosStocks().isEmpty());
		assertNull(this.provider.getInvoice("FT A/1"));
		assertNull(this.provider.getStockMovement("GR A/1"));
	}

}
