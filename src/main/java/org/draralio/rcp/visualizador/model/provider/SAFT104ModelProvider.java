/*
 * Turns a parsed tax audit file, held as generated XML types, into the viewer's model rows. Each
 * getter walks one branch of the single AuditFile given at construction: master files for tax
 * rates, products, customers and suppliers, and source documents for sales invoices and stock
 * movements. It copies fields into new model objects, mostly as strings. An exception inside a
 * getter is printed, and the rows built so far are returned, so bad data gives a shortened list
 * rather than an error. The line-level getters resolve each document's party through getCustomer
 * and getSupplier, which scan the master lists in order.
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

import x0401.oecdStandardAuditFileTaxPT1.AuditFileDocument;
import x0401.oecdStandardAuditFileTaxPT1.CustomerDocument;
import x0401.oecdStandardAuditFileTaxPT1.ProductDocument;
import x0401.oecdStandardAuditFileTaxPT1.SourceDocumentsDocument;
import x0401.oecdStandardAuditFileTaxPT1.SupplierDocument;
import x0401.oecdStandardAuditFileTaxPT1.TaxTableEntryDocument;

public class SAFT104ModelProvider implements IModelProvider {

	/**
	 * Every getter and lookup reads from this one file, and it is never replaced after
	 * construction.
	 */
	private final AuditFileDocument.AuditFile auditFile;

	public SAFT104ModelProvider(AuditFileDocument.AuditFile auditFile) {
		this.auditFile = auditFile;
	}

	/**
	 * Accepts either the numeric code or the mnemonic, with the mnemonic compared after
	 * toUpperCase, so "nor", "NOR" and "2" all give "NOR - Normal". Any other code, such as "5",
	 * gives the empty string. A null code throws, and getTaxasIVA then stops at that entry.
	 */
	private static String getCodigoIva(String code) {
		if (code.equals("1")
				|| code.toUpperCase().equals("INT"))
			return "INT - Intermédia";
		else if (code.equals("2")
				|| code.toUpperCase().equals("NOR"))
			return "NOR - Normal";
		else if (code.equals("3")
				|| code.toUpperCase().equals("RED"))
			return "RED - Reduzida";
		else if (code.equals("4")
				|| code.toUpperCase().equals("ISE"))
			return "ISE - Isenta";
		else
			return "";
	}

	/* (non-Javadoc)
	 * @see org.draralio.rcp.visualizador.model.provider.IModelProvider#getTaxasIVA()
	 */
	public Collection<TaxasIVA> getTaxasIVA() {
		// A new list is built on each call, so the caller may keep or change it without affecting
		// later calls.
		Collection<TaxasIVA> col = new ArrayList<TaxasIVA>();

		// Any exception in the walk, such as a null from getTaxTable or from a field, is caught
		// below and the rows added before it are kept.
		try {
			for (TaxTableEntryDocument.TaxTableEntry taxTable : this.auditFile
					.getMasterFiles().getTaxTable().getTaxTableEntryList()) {

				TaxasIVA iva = new TaxasIVA();
				// A null percentage throws here and ends the list at this entry.
				iva.setTaxa(taxTable.getTaxPercentage().toString());
				iva.setDescricao(taxTable.getDescription());
				// The stored code is the label from getCodigoIva, not the raw code from the file.
				iva.setCodigo(getCodigoIva(taxTable.getTaxCode()));
				iva.setRegiao(taxTable.getTaxCountryRegion());
				iva.setTipo(taxTable.getTaxType().toString());

				col.add(iva);
			}
			return col;
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Reached only after an exception, returning whatever rows were added before it.
		return col;
	}

	/* (non-Javadoc)
	 * @see org.draralio.rcp.visualizador.model.provider.IModelProvider#getArtigos()
	 */
	public Collection<Artigos> getArtigos() {
		Collection<Artigos> col = new ArrayList<Artigos>();

		try {
			for (ProductDocument.Product product : this.auditFile
					.getMasterFiles().getProductList()) {

				Artigos artigo = new Artigos();
				artigo.setCodigo(product.getProductCode());
				artigo.setCodigoBarras(product.getProductNumberCode());
				artigo.setDescricao(product.getProductDescription());
				artigo.setGrupo(product.getProductGroup());
				// The product type is an enum-like value and is kept as its string form.
				artigo.setTipo(product.getProductType().toString());

				col.add(artigo);
			}
			return col;
		} catch (Exception e) {
			e.printStackTrace();
		}

		return col;
	}

	/* (non-Javadoc)
	 * @see org.draralio.rcp.visualizador.model.provider.IModelProvider#getArtigosExistencias()
	 */
	public Collection<ArtigosExistencias> getArtigosExistencias() {
		// The audit file gives no per-product stock view, so this view must not be asked of this
		// provider.
		throw new UnsupportedOperationException();
	}

	/* (non-Javadoc)
	 * @see org.draralio.rcp.visualizador.model.provider.IModelProvider#getClientes()
	 */
	public Collection<Clientes> getClientes() {
		Collection<Clientes> col = new ArrayList<Clientes>();

		try {
			for (CustomerDocument.Customer customer : this.auditFile
					.getMasterFiles().getCustomerList()) {

				Clientes cliente = new Clientes();
				cliente.setId(customer.getCustomerID());
				cliente.setNome(customer.getCompanyName());
				cliente.setContribuinte(customer.getCustomerTaxID());
				// The billing address is read once per field. A customer without one throws here,
				// and the list ends before this customer.
				cliente.setMorada(customer.getBillingAddress().getAddressDetail());
				cliente.setCodigoPostal(customer.getBillingAddress().getPostalCode());
				cliente.setLocalidade(customer.getBillingAddress().getCity());
				cliente.setPais(customer.getBillingAddress().getCountry());

				col.add(cliente);
			}
			return col;
		} catch (Exception e) {
			e.printStackTrace();
		}

		return col;
	}

	/* (non-Javadoc)
	 * @see org.draralio.rcp.visualizador.model.provider.IModelProvider#getFornecedores()
	 */
	public Collection<Fornecedores> getFornecedores() {
		// Follows the same pattern as getClientes, with the same billing-address rule, applied to
		// the supplier master list.
		Collection<Fornecedores> col = new ArrayList<Fornecedores>();

		try {
			for (SupplierDocument.Supplier supplier : this.auditFile
					.getMasterFiles().getSupplierList()) {

				Fornecedores fornecedor = new Fornecedores();
				fornecedor.setId(supplier.getSupplierID());
				fornecedor.setNome(supplier.getCompanyName());
				fornecedor.setContribuinte(supplier.getSupplierTaxID());
				fornecedor.setMorada(supplier.getBillingAddress().getAddressDetail());
				fornecedor.setCodigoPostal(supplier.getBillingAddress().getPostalCode());
				fornecedor.setLocalidade(supplier.getBillingAddress().getCity());
				fornecedor.setPais(supplier.getBillingAddress().getCountry());

				col.add(fornecedor);
			}
			return col;
		} catch (Exception e) {
			e.printStackTrace();
		}

		return col;
	}

	/* (non-Javadoc)
	 * @see org.draralio.rcp.visualizador.model.provider.IModelProvider#getDocumentosFacturas()
	 */
	public Collection<DocumentosFacturas> getDocumentosFacturas() {
		Collection<DocumentosFacturas> col = new ArrayList<DocumentosFacturas>();

		try {
			// The sales-invoice section is optional. When it is absent, the empty list is returned
			// without an error. A missing source-documents section throws and also gives the empty
			// list.
			if (this.auditFile.getSourceDocuments().getSalesInvoices() != null) {
				for (SourceDocumentsDocument.SourceDocuments.SalesInvoices.Invoice invoice : this.auditFile.getSourceDocuments()
						.getSalesInvoices().getInvoiceList()) {

					DocumentosFacturas documento = new DocumentosFacturas();
					// Dates are stored as the string form of the parsed value, not reformatted.
					documento.setDataDocumento(invoice.getInvoiceDate().toString());
					documento.setDataSistema(invoice.getSystemEntryDate().toString());
					documento.setNumeroDocumento(invoice.getInvoiceNo());
					documento.setTipoDocumento(invoice.getInvoiceType().toString());
					documento.setNumeroCliente(invoice.getCustomerID());
					// All three totals are copied as strings. If the totals block is missing, the
					// list ends at this invoice.
					documento.setTotalIva(invoice.getDocumentTotals().getTaxPayable().toString());
					documento.setTotalLiquido(invoice.getDocumentTotals().getNetTotal().toString());
					documento.setTotalDocumento(invoice.getDocumentTotals().getGrossTotal().toString());

					col.add(documento);
				}
				return col;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return col;
	}

	/* (non-Javadoc)
	 * @see org.draralio.rcp.visualizador.model.provider.IModelProvider#getDocumentosStocks()
	 */
	public Collection<DocumentosStocks> getDocumentosStocks() {
		Collection<DocumentosStocks> col = new ArrayList<DocumentosStocks>();

		try {
			if (this.auditFile.getSourceDocuments().getMovementOfGoods() != null) {
				// Yields one row per stock movement, carrying the document number, type, dates,
				// party id and totals.
				for (SourceDocumentsDocument.SourceDocuments.MovementOfGoods.StockMovement movement : this.auditFile
						.getSourceDocuments().getMovementOfGoods()
						.getStockMovementList()) {

					DocumentosStocks documento = new DocumentosStocks();
					documento.setDataDocumento(movement.getMovementDate().toString());
					documento.setDataSistema(movement.getSystemEntryDate().toString());
					documento.setNumeroDocumento(movement.getDocumentNumber());
					documento.setTipoDocumento(movement.getMovementType().toString());
					// Both ids are written to the same field, so when a movement has both a
					// customer and a supplier, the supplier id wins because it is set last. When a
					// movement has neither, the field is left unset.
					if (movement.getCustomerID() != null)
						documento.setNumeroCliente(movement.getCustomerID());
					if (movement.getSupplierID() != null)
						documento.setNumeroCliente(movement.getSupplierID());
					documento.setTotalIva(movement.getDocumentTotals().getTaxPayable().toString());
					documento.setTotalLiquido(movement.getDocumentTotals().getNetTotal().toString());
					documento.setTotalDocumento(movement.getDocumentTotals().getGrossTotal().toString());

					col.add(documento);
				}
				return col;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return col;
	}

	/* (non-Javadoc)
	 * @see org.draralio.rcp.visualizador.model.provider.IModelProvider#getMovimentosFacturas()
	 */
	public Collection<MovimentosFacturas> getMovimentosFacturas() {
		Collection<MovimentosFacturas> col = new ArrayList<MovimentosFacturas>();

		try {
			if (this.auditFile.getSourceDocuments().getSalesInvoices() != null) {
				// Yields one row per invoice line, so an invoice with three lines gives three rows
				// that repeat its number and date.
				for (SourceDocumentsDocument.SourceDocuments.SalesInvoices.Invoice invoice : this.auditFile.getSourceDocuments()
						.getSalesInvoices().getInvoiceList()) {
					for (SourceDocumentsDocument.SourceDocuments.SalesInvoices.Invoice.Line line : invoice.getLineList()) {

						MovimentosFacturas movimento = new MovimentosFacturas();
						movimento.setDocumento(invoice.getInvoiceNo());
						movimento.setData(invoice.getInvoiceDate().toString());

						// The customer is looked up in the file for every line; if the lookup
						// returns null, the next line throws and ends the list.
						CustomerDocument.Customer cliente = getCustomer(invoice.getCustomerID());

						movimento.setCliente(cliente.getCustomerID());
						movimento.setNome(cliente.getCompanyName());
						movimento.setContribuinte(cliente.getCustomerTaxID());
						movimento.setArtigo(line.getProductCode());
						movimento.setDescricao(line.getProductDescription());
						movimento.setUnidade(line.getUnitOfMeasure());
						// Quantity and unit price are converted with toString, so a line missing
						// either one ends the list here.
						movimento.setQuantidade(line.getQuantity().toString());
						movimento.setPreco(line.getUnitPrice().toString());

						col.add(movimento);
					}
				}
				return col;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return col;
	}

	/* (non-Javadoc)
	 * @see org.draralio.rcp.visualizador.model.provider.IModelProvider#getMovimentosStocks()
	 */
	public Collection<MovimentosStocks> getMovimentosStocks() {
		Collection<MovimentosStocks> col = new ArrayList<MovimentosStocks>();

		try {
			if (this.auditFile.getSourceDocuments().getMovementOfGoods() != null) {
				for (SourceDocumentsDocument.SourceDocuments.MovementOfGoods.StockMovement movement : this.auditFile
						.getSourceDocuments().getMovementOfGoods()
						.getStockMovementList()) {
					// Yields one row per line of each movement, repeating the movement's number
					// and date on each row.
					for (SourceDocumentsDocument.SourceDocuments.MovementOfGoods.StockMovement.Line line : movement.getLineList()) {

						MovimentosStocks movimento = new MovimentosStocks();
						movimento.setDocumento(movement.getDocumentNumber());
						movimento.setData(movement.getMovementDate().toString());

						// A null customer id matches no customer, so getCustomer returns null and
						// the supplier branch is taken.
						CustomerDocument.Customer customer = getCustomer(movement.getCustomerID());
						if (customer != null) {
							movimento.setCliente(customer.getCustomerID());
							movimento.setNome(customer.getCompanyName());
							movimento.setContribuinte(customer.getCustomerTaxID());
						} else {
							// When neither a customer nor a supplier is found, supplier is null
							// and the next line throws, ending the list before this line.
							SupplierDocument.Supplier supplier = getSupplier(movement.getSupplierID());
							movimento.setCliente(supplier.getSupplierID());
							movimento.setNome(supplier.getCompanyName());
							movimento.setContribuinte(supplier.getSupplierTaxID());
						}

						movimento.setArtigo(line.getProductCode());
						movimento.setDescricao(line.getProductDescription());
						movimento.setUnidade(line.getUnitOfMeasure());
						movimento.setQuantidade(line.getQuantity().toString());
						movimento.setPreco(line.getUnitPrice().toString());

						col.add(movimento);
					}
				}
				return col;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return col;
	}

	/**
	 * Returns the customer with this id, or null.
	 */
	public CustomerDocument.Customer getCustomer(String customerID) {
		// Scans the whole customer list on each call, so the line getters cost roughly lines times
		// customers. The first match wins when ids repeat, and a null argument matches nothing. A
		// master list entry with a null id throws.
		for (CustomerDocument.Customer customer : this.auditFile.getMasterFiles().getCustomerList()) {
			if (customer.getCustomerID().equals(customerID))
				return customer;
		}
		return null;
	}

	/**
	 * Returns the supplier with this id, or null.
	 */
	public SupplierDocument.Supplier getSupplier(String supplierID) {
		// Uses the same linear, first-match scan as getCustomer, over the supplier master list.
		for (SupplierDocument.Supplier supplier : this.auditFile.getMasterFiles().getSupplierList()) {
			if (supplier.getSupplierID().equals(supplierID))
				return supplier;
		}
		return null;
	}

	/**
	 * Returns the invoice with this number, or null.
	 */
	public SourceDocumentsDocument.SourceDocuments.SalesInvoices.Invoice getInvoice(String invoiceNo) {
		// Returns null both when the file has no sales-invoice section and when no invoice number
		// matches.
		if (this.auditFile.getSourceDocuments().getSalesInvoices() != null) {
			for (SourceDocumentsDocument.SourceDocuments.SalesInvoices.Invoice invoice : this.auditFile.getSourceDocuments()
					.getSalesInvoices().getInvoiceList()) {
				if (invoice.getInvoiceNo().equals(invoiceNo))
					return invoice;
			}
		}
		return null;
	}

	/**
	 * Returns the stock movement with this document number, or null.
	 */
	public SourceDocumentsDocument.SourceDocuments.MovementOfGoods.StockMovement getStockMovement(String documentNumber) {
		// Returns null both when the file has no movement-of-goods section and when no document
		// number matches.
		if (this.auditFile.getSourceDocuments().getMovementOfGoods() != null) {
			for (SourceDocumentsDocument.SourceDocuments.MovementOfGoods.StockMovement movement : this.auditFile
					.getSourceDocuments().getMovementOfGoods().getStockMovementList()) {
				if (movement.getDocumentNumber().equals(documentNumber))
					return movement;
			}
		}
		return null;
	}

}
