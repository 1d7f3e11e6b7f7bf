/*
 * Shows a one-screen summary of the loaded SAF-T audit file: counts of customers, suppliers,
 * products, invoicing and transport documents, plus the invoice credit and debit totals.
 * createPartControl builds a four-column grid of icon, spacer, caption and value labels and puts
 * the report action on the view toolbar. It then calls setData, which reads the audit file from
 * the static RCPvisualizador.visualizador holder and writes the numbers into the value labels.
 */
package org.draralio.rcp.visualizador.workbench.views.saft;

import org.dma.eclipse.swt.graphics.FontManager;
import org.dma.eclipse.swt.graphics.ImageManager;
import org.eclipse.jface.action.IToolBarManager;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.part.ViewPart;
import org.draralio.rcp.visualizador.Activator;
import org.draralio.rcp.visualizador.RCPvisualizador;
import org.draralio.rcp.visualizador.workbench.actions.saft.ExecuteRelatorioSAFTAction;

import x0401.oecdStandardAuditFileTaxPT1.AuditFileDocument;

public class ResumoSAFTView extends ViewPart
{
	public static final String ID = "ResumoSAFTView";
	/**
	 * Value labels that show only the figures written by setData. They stay blank when no audit
	 * file is loaded.
	 */
	private Label labelTotalClientes;
	private Label labelTotalFornecedores;
	private Label labelTotalArtigos;
	private Label labelTotalDocumentosFacturas;
	private Label labelTotalDocumentosStock;
	private Label labelTotalCredito;
	private Label labelTotalDebito;
	private Button botaoEnviar;

	public ResumoSAFTView()
	{}

	@Override
	public void createPartControl(Composite parent)
	{
		// Every row uses exactly four cells: icon, blank spacer, caption and value. Adding or
		// removing a single widget therefore shifts every later row across the grid.
		parent.setLayout(new GridLayout(4, false));

		Label labelResumo = new Label(parent, SWT.NONE);
		// Spanning all four columns lets the title take the whole first row on its own.
		labelResumo.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 4, 1));
		labelResumo.setText("Resumo SAFT XML");

		// Four blank labels fill one full row, leaving a gap under the title.
		new Label(parent, SWT.NONE);
		new Label(parent, SWT.NONE);
		new Label(parent, SWT.NONE);
		new Label(parent, SWT.NONE);

		Label iconClientes = new Label(parent, SWT.NONE);
		iconClientes.setLayoutData(new GridData(SWT.CENTER, SWT.FILL, true, false, 1, 1));
		iconClientes.setImage(ImageManager.getImage(Activator.getImageDescriptor("icons/24/clientes24.png")));
		// Blank spacer in column two, between the icon and the caption. Every summary row repeats
		// it.
		new Label(parent, SWT.NONE);
		Label labelClientes = new Label(parent, SWT.NONE);
		labelClientes.setLayoutData(new GridData(SWT.LEFT, SWT.FILL, true, false, 1, 1));
		labelClientes.setText("Número de Clientes :");
		labelTotalClientes = new Label(parent, SWT.NONE);
		// The count is drawn in the bold system font from FontManager so it stands out from its
		// caption.
		labelTotalClientes.setFont(FontManager.SYSTEM_FONT_BOLD);
		labelTotalClientes.setLayoutData(new GridData(SWT.LEFT, SWT.FILL, true, false, 1, 1));

		Label iconFornecedores = new Label(parent, SWT.NONE);
		iconFornecedores.setLayoutData(new GridData(SWT.CENTER, SWT.FILL, true, false, 1, 1));
		iconFornecedores.setImage(ImageManager.getImage(Activator.getImageDescriptor("icons/24/clientes24.png")));
		new Label(parent, SWT.NONE);
		Label labelFornecedores = new Label(parent, SWT.NONE);
		labelFornecedores.setLayoutData(new GridData(SWT.LEFT, SWT.FILL, true, false, 1, 1));
		labelFornecedores.setText("Número de Fornecedores :");
		labelTotalFornecedores = new Label(parent, SWT.NONE);
		labelTotalFornecedores.setFont(FontManager.SYSTEM_FONT_BOLD);
		labelTotalFornecedores.setLayoutData(new GridData(SWT.LEFT, SWT.FILL, true, false, 1, 1));

		Label iconArtigos = new Label(parent, SWT.NONE);
		iconArtigos.setLayoutData(new GridData(SWT.CENTER, SWT.FILL, false, false, 1, 1));
		iconArtigos.setImage(ImageManager.getImage(Activator.getImageDescriptor("icons/24/artigos24.png")));
		new Label(parent, SWT.NONE);
		Label labelArtigos = new Label(parent, SWT.NONE);
		labelArtigos.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		labelArtigos.setText("Número de Artigos:");
		labelTotalArtigos = new Label(parent, SWT.NONE);

		Label iconDocumentosFacturas = new Label(parent, SWT.NONE);
		iconDocumentosFacturas.setLayoutData(new GridData(SWT.CENTER, SWT.FILL, false, false, 1, 1));
		iconDocumentosFacturas.setImage(ImageManager.getImage(Activator.getImageDescriptor("icons/24/documentos24.png")));
		new Label(parent, SWT.NONE);
		Label labelDocumentos = new Label(parent, SWT.NONE);
		labelDocumentos.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1));
		labelDocumentos.setText("Número de Documentos (Facturação):");
		labelTotalDocumentosFacturas = new Label(parent, SWT.NONE);

		Label iconDocumentosStock = new Label(parent, SWT.NONE);
		iconDocumentosStock.setLayoutData(new GridData(SWT.CENTER, SWT.FILL, false, false, 1, 1));
		iconDocumentosStock.setImage(ImageManager.getImage(Activator.getImageDescriptor("icons/24/documentos24.png")));
		new Label(parent, SWT.NONE);
		Label labelDocumentosStock = new Label(parent, SWT.NONE);
		labelDocumentosStock.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1));
		labelDocumentosStock.setText("Número de Documentos (Transporte):");
		labelTotalDocumentosStock = new Label(parent, SWT.NONE);

		Label iconCredito = new Label(parent, SWT.NONE);
		iconCredito.setLayoutData(new GridData(SWT.CENTER, SWT.FILL, false, false, 1, 1));
		iconCredito.setImage(ImageManager.getImage(Activator.getImageDescriptor("icons/24/taxas24.png")));
		new Label(parent, SWT.NONE);
		Label labelCredito = new Label(parent, SWT.NONE);
		labelCredito.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1));
		labelCredito.setText("Total a Crédito S/ IVA:");
		labelTotalCredito = new Label(parent, SWT.NONE);
		labelTotalCredito.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1));

		Label iconDebito = new Label(parent, SWT.NONE);
		iconDebito.setLayoutData(new GridData(SWT.CENTER, SWT.FILL, false, false, 1, 1));
		iconDebito.setImage(ImageManager.getImage(Activator.getImageDescriptor("icons/24/taxas24.png")));
		new Label(parent, SWT.NONE);
		Label labelDebito = new Label(parent, SWT.NONE);
		labelDebito.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1));
		labelDebito.setText("Total a Débito S/ IVA:");
		labelTotalDebito = new Label(parent, SWT.NONE);
		labelTotalDebito.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1));

		// A closing blank row after the debit line, again using exactly four cells.
		new Label(parent, SWT.NONE);
		new Label(parent, SWT.NONE);
		new Label(parent, SWT.NONE);
		new Label(parent, SWT.NONE);

		createActions();
		initializeToolBar();
		initializeMenu();
		// setData must come after the grid is built, because it writes into the value labels
		// created above.
		setData();

	}

	@Override
	public void setFocus()
	{}

	private void createActions()
	{

	}

	private void initializeToolBar()
	{
		IToolBarManager toolbarManager = getViewSite().getActionBars().getToolBarManager();
		// Adds the SAF-T report action as a button on this view's toolbar.
		toolbarManager.add(new ExecuteRelatorioSAFTAction());

	}

	private void initializeMenu()
	{
		getViewSite().getActionBars().getMenuManager();
	}

	/**
	 * Like the information view, this leaves the values empty while no audit file is loaded. Master
	 * files and source documents are assumed to be present.
	 */
	private void setData()
	{
		AuditFileDocument.AuditFile auditFile = RCPvisualizador.visualizador.getAuditFile();
		if (auditFile == null)
			return;

		// Each master-file count is the size of the parsed list; for example, three customer
		// entries make the label show "3".
		labelTotalArtigos.setText(String.valueOf(auditFile.getMasterFiles().getProductList().size()));
		labelTotalClientes.setText(String.valueOf(auditFile.getMasterFiles().getCustomerList().size()));
		labelTotalFornecedores.setText(String.valueOf(auditFile.getMasterFiles().getSupplierList().size()));

		if (auditFile.getSourceDocuments().getSalesInvoices() != null)
		{
			// Invoice count and totals are taken from the values declared in the SalesInvoices
			// section itself and shown via toString. They are not recomputed from the individual
			// invoices.
			labelTotalDocumentosFacturas.setText(auditFile.getSourceDocuments().getSalesInvoices().getNumberOfEntries().toString());
			labelTotalCredito.setText(auditFile.getSourceDocuments().getSalesInvoices().getTotalCredit().toString());
			labelTotalDebito.setText(auditFile.getSourceDocuments().getSalesInvoices().getTotalDebit().toString());

		}
		else
		{
			// Without a SalesInvoices section the view shows zero, with the totals written to two
			// decimals like real amounts.
			labelTotalDocumentosFacturas.setText("0");
			labelTotalCredito.setText("0.00");
			labelTotalDebito.setText("0.00");
		}

		if (auditFile.getSourceDocuments().getMovementOfGoods() != null)
		{
			// Transport documents are counted from the stock movement list, not taken from a
			// declared entry count as invoices are. Without a MovementOfGoods section the label
			// shows "0".
			labelTotalDocumentosStock.setText(String.valueOf(auditFile.getSourceDocuments().getMovementOfGoods().getStockMovementList().size()));
		}
		else
		{
			labelTotalDocumentosStock.setText("0");
		}

	}

}
