/*
 * Shows a summary of the loaded audit file: counts of customers, suppliers, products, invoicing
 * documents and transport documents, plus the credit and debit totals of the sales invoices.
 * createPartControl lays out one grid row per figure with an icon, a spacer, a caption and a
 * value. It then adds a report action to the view toolbar and fills the value labels once through
 * setData, which reads the file from RCPvisualizador.visualizador.
 */
package org.draralio.rcp.visualizador.workbench.views.saft;

import org.dma.eclipse.swt.graphics.FontManager;
import org.dma.eclipse.swt.graphics.ImageManager;
import org.eclipse.jface.action.IToolBarManager;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.part.ViewPart;
import org.draralio.rcp.visualizador.Activator;
import org.draralio.rcp.visualizador.RCPvisualizador;
import org.draralio.rcp.visualizador.workbench.actions.saft.SAFTExecuteReportAction;

import x0401.oecdStandardAuditFileTaxPT1.AuditFileDocument;

public class ResumoView extends ViewPart {
	/**
	 * The identifier is the fully qualified class name, so it changes if the class is renamed or
	 * moved to another package.
	 */
	public static final String ID = ResumoView.class.getCanonicalName();

	/**
	 * One value label per summary row. They start blank and only setData writes to them.
	 */
	private Label labelTotalClientes;
	private Label labelTotalFornecedores;
	private Label labelTotalArtigos;
	private Label labelTotalDocumentosFacturas;
	private Label labelTotalDocumentosTransporte;
	private Label labelTotalCredito;
	private Label labelTotalDebito;

	@Override
	public void createPartControl(Composite parent) {
		// Four columns, so every row below is built from exactly four cells: icon, empty spacer,
		// caption and value. A row missing a cell would shift every later cell by one column.
		parent.setLayout(new GridLayout(4, false));
		Label label = null;

		/*----------------LABELS-----------------------------------------*/
		// TITULO GERAL
		label = new Label(parent, SWT.NONE);
		// The title spans all four columns, and the four empty labels after it form a blank row
		// under it.
		label.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true,
				false, 4, 1));
		label.setText("SAFT XML");
		new Label(parent, SWT.NONE);
		new Label(parent, SWT.NONE);
		new Label(parent, SWT.NONE);
		new Label(parent, SWT.NONE);

		//nr clientes
		label = new Label(parent, SWT.NONE);
		label.setLayoutData(new GridData(SWT.CENTER, SWT.FILL,true, false, 1, 1));
		// Each icon is loaded through ImageManager from a descriptor that Activator resolves from
		// a path under icons/24.
		label.setImage(ImageManager.getImage(Activator.getImageDescriptor("icons/24/clientes24.png")));
		new Label(parent, SWT.NONE);
		label = new Label(parent, SWT.NONE);
		// Only the customer and supplier rows use the bold system font, for both the caption and
		// the value.
		label.setFont(FontManager.SYSTEM_FONT_BOLD);
		label.setLayoutData(new GridData(SWT.LEFT, SWT.FILL,true, false, 1, 1));
		label.setText("Total de Clientes");
		labelTotalClientes = new Label(parent, SWT.NONE);
		labelTotalClientes.setFont(FontManager.SYSTEM_FONT_BOLD);
		labelTotalClientes.setLayoutData(new GridData(SWT.LEFT, SWT.FILL,true, false, 1, 1));
		
		//nr fornecedores
		label = new Label(parent, SWT.NONE);
		label.setLayoutData(new GridData(SWT.CENTER, SWT.FILL, true, false,1, 1));
		// The supplier row uses the same icon as the customer row.
		label.setImage(ImageManager.getImage(Activator.getImageDescriptor("icons/24/clientes24.png")));
		new Label(parent, SWT.NONE);
		label = new Label(parent, SWT.NONE);
		label.setFont(FontManager.SYSTEM_FONT_BOLD);
		label.setLayoutData(new GridData(SWT.LEFT, SWT.FILL,true, false, 1, 1));
		label.setText("Total de Fornecedores");
		labelTotalFornecedores = new Label(parent, SWT.NONE);
		labelTotalFornecedores.setFont(FontManager.SYSTEM_FONT_BOLD);
		labelTotalFornecedores.setLayoutData(new GridData(SWT.LEFT, SWT.FILL,true,false, 1, 1));
		
		// nr artigos
		label = new Label(parent, SWT.NONE);
		label.setLayoutData(new GridData(SWT.CENTER, SWT.FILL, false,
				false, 1, 1));
		label.setImage(ImageManager.getImage(Activator.getImageDescriptor("icons/24/artigos24.png")));
		
		new Label(parent, SWT.NONE);
		label = new Label(parent, SWT.NONE);
		label.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		label.setText("Total de Artigos");
		// No layout data is set on this value label or on the next two, so GridLayout gives them
		// default GridData.
		this.labelTotalArtigos = new Label(parent, SWT.NONE);

		label = new Label(parent, SWT.NONE);
		label.setLayoutData(new GridData(SWT.CENTER, SWT.FILL, false,
				false, 1, 1));
		label.setImage(ImageManager.getImage(Activator.getImageDescriptor("icons/24/documentos24.png")));
		
		new Label(parent, SWT.NONE);
		label = new Label(parent, SWT.NONE);
		label.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false,
				1, 1));
		label.setText("Total de Documentos (Facturação)");
		this.labelTotalDocumentosFacturas = new Label(parent, SWT.NONE);

		label = new Label(parent, SWT.NONE);
		label.setLayoutData(new GridData(SWT.CENTER, SWT.FILL, false,
				false, 1, 1));
		label.setImage(ImageManager.getImage(Activator.getImageDescriptor("icons/24/documentos24.png")));

		new Label(parent, SWT.NONE);
		label = new Label(parent, SWT.NONE);
		label.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false,
				1, 1));
		label.setText("Total de Documentos (Transporte)");
		this.labelTotalDocumentosTransporte = new Label(parent, SWT.NONE);

		label = new Label(parent, SWT.NONE);
		label.setLayoutData(new GridData(SWT.CENTER, SWT.FILL, false,
				false, 1, 1));
		label.setImage(ImageManager.getImage(Activator.getImageDescriptor("icons/24/taxas24.png")));
		
		new Label(parent, SWT.NONE);
		label = new Label(parent, SWT.NONE);
		label.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false,
				1, 1));
		label.setText("Total a Crédito (sem IVA)");
		this.labelTotalCredito = new Label(parent, SWT.NONE);
		this.labelTotalCredito.setLayoutData(new GridData(SWT.FILL, SWT.FILL,
				false, false, 1, 1));

		label = new Label(parent, SWT.NONE);
		label.setLayoutData(new GridData(SWT.CENTER, SWT.FILL, false,
				false, 1, 1));
		label.setImage(ImageManager.getImage(Activator.getImageDescriptor("icons/24/taxas24.png")));
		
		new Label(parent, SWT.NONE);
		label = new Label(parent, SWT.NONE);
		label.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false,
				1, 1));
		label.setText("Total a Débito (sem IVA)");
		this.labelTotalDebito = new Label(parent, SWT.NONE);
		this.labelTotalDebito.setLayoutData(new GridData(SWT.FILL, SWT.FILL,
				false, false, 1, 1));
		// A trailing row of four empty cells after the last entry.
		new Label(parent, SWT.NONE);
		new Label(parent, SWT.NONE);
		new Label(parent, SWT.NONE);
		new Label(parent, SWT.NONE);

		// setData runs last because it writes to the value labels created above.
		this.initializeToolBar();
		this.initializeMenu();
		this.setData();
	}

	@Override
	public void setFocus() {
	}

	/**
	 * Initialize the toolbar.
	 */
	private void initializeToolBar() {
		IToolBarManager toolbarManager = getViewSite().getActionBars()
				.getToolBarManager();
		// Adds a new SAFTExecuteReportAction to this view's toolbar each time the part control is
		// created.
		toolbarManager.add(new SAFTExecuteReportAction());
	}

	/**
	 * Initialize the menu.
	 */
	private void initializeMenu() {
		getViewSite().getActionBars().getMenuManager();
	}

	/**
	 * Called only at the end of createPartControl, so the summary shows the audit file that was
	 * loaded when the view was built.
	 */
	private void setData() {
		// The values stay empty while no audit file is loaded; a loaded one must hold master files
		// and source documents. Counts are list sizes, so an empty list shows "0".
		AuditFileDocument.AuditFile auditFile = RCPvisualizador.visualizador
				.getAuditFile();
		if (auditFile == null)
			return;
		// Artigos
		this.labelTotalArtigos.setText(String.valueOf(auditFile
				.getMasterFiles().getProductList().size()));

		// Clientes
		this.labelTotalClientes
				.setText(String.valueOf(auditFile.getMasterFiles()
						.getCustomerList().size()));
		
		// Fornecedores
		this.labelTotalFornecedores.
				setText(String.valueOf(auditFile.getMasterFiles()
						.getSupplierList().size()));

		// Documentos Facturacao
		if (auditFile.getSourceDocuments().getSalesInvoices() != null) {
			// The invoice count is the NumberOfEntries value declared in the file, not a count of
			// the listed invoices. The credit and debit totals are shown through toString with no
			// formatting. If the sales invoices section is missing, the else branch shows 0
			// documents and 0.00 for both totals.
			this.labelTotalDocumentosFacturas
					.setText(auditFile.getSourceDocuments().getSalesInvoices()
							.getNumberOfEntries().toString());
			// TotalCredito
			this.labelTotalCredito.setText(auditFile.getSourceDocuments()
					.getSalesInvoices().getTotalCredit().toString());
			// TotalDebito
			this.labelTotalDebito.setText(auditFile.getSourceDocuments()
					.getSalesInvoices().getTotalDebit().toString());
		} else {
			// Documentos Facturacao
			this.labelTotalDocumentosFacturas.setText("0");
			// TotalCredito
			this.labelTotalCredito.setText("0.00");
			// TotalDebito
			this.labelTotalDebito.setText("0.00");
		}

		// Documentos Transporte
		if (auditFile.getSourceDocuments().getMovementOfGoods() != null) {
			// Transport documents are counted from the size of the stock movement list, unlike
			// invoices, which use the declared count. For example, a MovementOfGoods section with
			// three stock movements shows 3, and a file without that section shows 0.
			this.labelTotalDocumentosTransporte.setText(String
					.valueOf(auditFile.getSourceDocuments().getMovementOfGoods()
							.getStockMovementList().size()));
		} else {
			this.labelTotalDocumentosTransporte.setText("0");
		}
	}
}
