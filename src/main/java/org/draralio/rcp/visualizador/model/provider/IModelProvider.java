/*
 * Declares the read-only views the viewer can ask of a loaded file: tax rates, products, product
 * stock levels, customers, suppliers, invoice and stock-movement documents, and their lines. Each
 * getter returns a collection of model rows; the implementations shown here throw
 * UnsupportedOperationException for the views their file format does not supply.
 */
package org.draralio.rcp.visualizador.model.provider;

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

/**
 * Callers hold a provider through this type, so they must know which views the concrete provider
 * supports before calling a getter.
 */
public interface IModelProvider {

	public Collection<TaxasIVA> getTaxasIVA();
	public Collection<Artigos> getArtigos();
	public Collection<ArtigosExistencias> getArtigosExistencias();
	public Collection<Clientes> getClientes();
	public Collection<Fornecedores> getFornecedores();
	public Collection<DocumentosFacturas> getDocumentosFacturas();
	public Collection<DocumentosStocks> getDocumentosStocks();
	public Collection<MovimentosFacturas> getMovimentosFacturas();
	public Collection<MovimentosStocks> getMovimentosStocks();

}
