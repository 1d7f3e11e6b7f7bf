/*
 * Adapts a parsed stock file of the stockFilePT101 types to the viewer's model. The only supported
 * view is product stock levels, which reads the StockFile given at construction on each call.
 * Every other getter throws UnsupportedOperationException, so callers must choose views by file
 * type.
 */
package org.draralio.rcp.visualizador.model.provider;

import java.util.ArrayList;
import java.util.Collection;

import org.draralio.rcp.visualizador.model.Artigos;
import org.draralio.rcp.visualizador.model.ArtigosExistencias;
import org.draralio.rcp.visualizador.model.Clientes;
import org.draralio.rcp.visualizador.model.DocumentosFacturas;
import org.draralio.rcp.visualizador.model.DocumentosStocks;
import org.draralio.rcp.visualizador.model.Fornecedores;
import org.draralio.rcp.visualizador.model.MovimentosFacturas;
import org.draralio.rcp.visualizador.model.MovimentosStocks;
import org.draralio.rcp.visualizador.model.TaxasIVA;

import stockFilePT101.StockDocument;
import stockFilePT101.StockFileDocument;

public class STOCKS101ModelProvider implements IModelProvider {

	/**
	 * The only data source, kept for the provider's lifetime and read again on each call to
	 * getArtigosExistencias.
	 */
	private final StockFileDocument.StockFile stockFile;

	public STOCKS101ModelProvider(StockFileDocument.StockFile stockFile) {
		this.stockFile = stockFile;
	}

	public Collection<TaxasIVA> getTaxasIVA() {
		// Stock files carry no tax table, so this view and the others below always throw.
		throw new UnsupportedOperationException();
	}

	public Collection<Artigos> getArtigos() {
		throw new UnsupportedOperationException();
	}

	/**
	 * Returns a new list each call. Any exception reaches the caller, so a stock entry without a
	 * product category fails the list instead of ending it at that entry.
	 */
	public Collection<ArtigosExistencias> getArtigosExistencias() {
		Collection<ArtigosExistencias> col = new ArrayList<ArtigosExistencias>();

		// Yields one row per stock entry, in file order, with no de-duplication by product code.
		for (StockDocument.Stock stock : this.stockFile.getStockList()) {
			
			ArtigosExistencias artigoExistencias = new ArtigosExistencias();
			artigoExistencias.setCodigo(stock.getProductCode());
			artigoExistencias.setCodigoBarras(stock.getProductNumberCode());
			artigoExistencias.setDescricao(stock.getProductDescription());
			artigoExistencias.setUnidadeMedida(stock.getUnitOfMeasure());
			// The category is kept as its string form.
			artigoExistencias.setCategoria(stock.getProductCategory().toString());
			// The closing quantity is passed on as the parsed value, with no string conversion,
			// unlike the other fields.
			artigoExistencias.setStock(stock.getClosingStockQuantity());
			
			col.add(artigoExistencias);
		}
		return col;
	}

	public Collection<Clientes> getClientes() {
		throw new UnsupportedOperationException();
	}

	public Collection<Fornecedores> getFornecedores() {
		throw new UnsupportedOperationException();
	}

	public Collection<DocumentosFacturas> getDocumentosFacturas() {
		throw new UnsupportedOperationException();
	}

	public Collection<DocumentosStocks> getDocumentosStocks() {
		throw new UnsupportedOperationException();
	}

	public Collection<MovimentosFacturas> getMovimentosFacturas() {
		throw new UnsupportedOperationException();
	}

	public Collection<MovimentosStocks> getMovimentosStocks() {
		throw new UnsupportedOperationException();
	}
	
}
