/*
 * Shows one stock-movement document in a read-only Eclipse view. createPartControl builds every
 * widget once, in a fixed order, into a two-column grid: the document and entity groups share the
 * first row, the lines table spans the second, and the hash and totals groups share the third.
 * setData is called afterwards with a document row; it fetches the full movement and its customer
 * or supplier through the model provider, writes each text field, and hands the movement's lines
 * to the table viewer. setData writes into the widget fields, so it needs createPartControl to
 * have run first.
 */
package org.draralio.rcp.visualizador.workbench.views.saft.documentos;

import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.ColumnLabelProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerSorter;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.part.ViewPart;
import org.draralio.rcp.visualizador.model.DocumentosStocks;
import org.draralio.rcp.visualizador.RCPvisualizador;

import x0401.oecdStandardAuditFileTaxPT1.CustomerDocument.Customer;
import x0401.oecdStandardAuditFileTaxPT1.SourceDocumentsDocument.SourceDocuments.MovementOfGoods.StockMovement;
import x0401.oecdStandardAuditFileTaxPT1.SupplierDocument.Supplier;

public class TransporteView extends ViewPart {

	public static final String ID = TransporteView.class.getCanonicalName();

	private Text textNumeroDocumento;
	private Text textDataDocumento;
	private Text textDataSistema;
	private Text textTipoDocumento;
	/**
	 * Its text is reset to "Cliente" at the start of each setData call and switched to
	 * "Fornecedor" when a supplier match is found.
	 */
	private Label labelEntidade;
	private Text textEntidade;
	private Text textNomeEntidade;
	private Text textMorada;
	private Text textCodigoPostal;
	private Text textContribuinte;
	
	private Text textTotalIva;
	private Text textTotalIliquido;
	private Text textTotal;	 
	private Text textHashControl;
	private Text textEstado;

	/**
	 * The viewer that owns tableLinhas; its columns, sorter and content provider are set in
	 * createLinhasTable.
	 */
	private TableViewer tableViewer;
	/**
	 * The same Table instance that tableViewer.getTable() returns, kept for layout settings.
	 */
	private Table tableLinhas;
	
	public TransporteView() {}
	
	@Override
	public void createPartControl(Composite parent) {
		// Two columns: each group takes one cell and the lines table spans both, so the call order
		// below fixes where each group lands.
		parent.setLayout(new GridLayout(2, false));
		createDocumentoGroup(parent);
		createEntidadeGroup(parent);
		createLinhasTable(parent);
		createHashGroup(parent);
		createTotaisGroup(parent);
		initializeToolBar();
		initializeMenu();
		
	}

	@Override
	public void setFocus() {}


	private void initializeToolBar() {
		getViewSite().getActionBars().getToolBarManager();
	}

	private void initializeMenu() {
		getViewSite().getActionBars().getMenuManager();
	}

	private void createDocumentoGroup(Composite parent) {
		Group grupoDocumento = new Group(parent, SWT.NONE);
		// Two columns give one label and its read-only text per row, five rows in all.
		grupoDocumento.setLayout(new GridLayout(2, false));
		grupoDocumento.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));

		Label labelNumeroDocumento = new Label(grupoDocumento, SWT.NONE);
		labelNumeroDocumento.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		labelNumeroDocumento.setText("Documento");

		textNumeroDocumento = new Text(grupoDocumento, SWT.BORDER);
		textNumeroDocumento.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		// Not editable, so the user can select and copy the value but not change it; the same
		// holds for every text below.
		textNumeroDocumento.setEditable(false);
                
		Label labelDataCriacao = new Label(grupoDocumento, SWT.NONE);
		labelDataCriacao.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		labelDataCriacao.setText("Data Criação");

		textDataDocumento = new Text(grupoDocumento, SWT.BORDER);
		textDataDocumento.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		textDataDocumento.setEditable(false);
                
		Label labelDataSistema = new Label(grupoDocumento, SWT.NONE);
		labelDataSistema.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		labelDataSistema.setText("Data Sistema");

		textDataSistema = new Text(grupoDocumento, SWT.BORDER);
		textDataSistema.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		textDataSistema.setEditable(false);                
		
		Label labelTipoDocumento = new Label(grupoDocumento, SWT.NONE);
		labelTipoDocumento.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		labelTipoDocumento.setText("Tipo Documento");

		textTipoDocumento = new Text(grupoDocumento, SWT.BORDER);
		textTipoDocumento.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		textTipoDocumento.setEditable(false);               

		Label labelEstado = new Label(grupoDocumento, SWT.NONE);
		labelEstado.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		labelEstado.setText("Estado");

		textEstado = new Text(grupoDocumento, SWT.BORDER);
		textEstado.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		textEstado.setEditable(false);                

	}
	
	private void createEntidadeGroup(Composite parent) {
		Group grupoEntidade = new Group(parent, SWT.NONE);
		// Four columns: row 1 holds entity and tax number pairs, and the name, address and postal
		// code texts each take a label cell plus a three-column span.
		grupoEntidade.setLayout(new GridLayout(4, false));
		grupoEntidade.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
                
		labelEntidade = new Label(grupoEntidade, SWT.NONE);
		labelEntidade.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, true, false, 1, 1));
		labelEntidade.setText("Cliente");

		textEntidade = new Text(grupoEntidade, SWT.BORDER);
		textEntidade.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		textEntidade.setEditable(false);                

		Label labelContribuinte = new Label(grupoEntidade, SWT.NONE);
		labelContribuinte.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		labelContribuinte.setText("Contribuinte");

		textContribuinte = new Text(grupoEntidade, SWT.BORDER);
		textContribuinte.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		textContribuinte.setEditable(false);                

		Label labelNome = new Label(grupoEntidade, SWT.NONE);
		labelNome.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, true, false, 1, 1));
		labelNome.setText("Nome");

		textNomeEntidade = new Text(grupoEntidade, SWT.BORDER);
		textNomeEntidade.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 3, 1));
		textNomeEntidade.setEditable(false);                

		Label labelMorada = new Label(grupoEntidade, SWT.NONE);
		labelMorada.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, true, false, 1, 1));
		labelMorada.setText("Morada");

		textMorada = new Text(grupoEntidade, SWT.BORDER | SWT.MULTI);
		// Spans three columns and three rows, so rows 4 and 5 keep only their first column free;
		// the two empty labels below fill those cells so the postal code starts a fresh row.
		textMorada.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false, 3, 3));
		textMorada.setEditable(false);

		new Label(grupoEntidade, SWT.NONE);
		new Label(grupoEntidade, SWT.NONE);

		Label labelCodigoPostal = new Label(grupoEntidade, SWT.NONE);
		labelCodigoPostal.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, true, false, 1, 1));
		labelCodigoPostal.setText("Código Postal");

		textCodigoPostal = new Text(grupoEntidade, SWT.BORDER);
		textCodigoPostal.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 3, 1));
		textCodigoPostal.setEditable(false);                

		// Four empty labels fill one whole row of this four-column grid below the postal code.
		new Label(grupoEntidade, SWT.NONE);
		new Label(grupoEntidade, SWT.NONE);                
		new Label(grupoEntidade, SWT.NONE);
		new Label(grupoEntidade, SWT.NONE);                


	}

	@Deprecated
	private void createSeparator(Composite parent) {
		Label separador = new Label(parent, SWT.SEPARATOR | SWT.HORIZONTAL);
		separador.setText("Linhas Documento");
		separador.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));

		new Label(parent, SWT.NONE);
		new Label(parent, SWT.NONE);
	}

	private void createLinhasTable(Composite parent) {

		// Created before createTableColumns because the columns are attached to this field, not to
		// the method's viewer parameter.
		tableViewer = new TableViewer(parent, SWT.MULTI | SWT.H_SCROLL | SWT.V_SCROLL | SWT.FULL_SELECTION | SWT.BORDER);
		createTableColumns(parent, tableViewer);
		final Table table = tableViewer.getTable();
		table.setHeaderVisible(true);
		table.setLinesVisible(true);

		tableLinhas = tableViewer.getTable();
		tableLinhas.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 2, 1));
		tableLinhas.setHeaderVisible(true);
		tableLinhas.setLinesVisible(true);

		tableViewer.setContentProvider(ArrayContentProvider.getInstance());
		// Rows keep the document's own order, by line number, not the order of their text.
		tableViewer.setSorter(new ViewerSorter() {
			@Override
			public int compare(Viewer viewer, Object e1, Object e2) {
				// Each element must be a StockMovement.Line; the casts fail on any other type.
				return ((StockMovement.Line) e1).getLineNumber().compareTo(((StockMovement.Line) e2).getLineNumber());
			}
		});
		// Lines selected in the table become the site's selection for other workbench parts.
		getSite().setSelectionProvider(tableViewer);
	}


	private void createTableColumns(final Composite parent, final TableViewer viewer) {
		// column 1
		TableViewerColumn viewerColumn = createTableViewerColumn("Código", 100);
		viewerColumn.setLabelProvider(new ColumnLabelProvider() {
			@Override
			public String getText(Object element) {
				StockMovement.Line p = (StockMovement.Line) element;
				// Columns show in creation order; each label provider casts the element to
				// StockMovement.Line and reads one property.
				return p.getProductCode();
			}
		});

		// column 2
		viewerColumn = createTableViewerColumn("Descrição", 550);
		viewerColumn.setLabelProvider(new ColumnLabelProvider() {
			@Override
			public String getText(Object element) {
				StockMovement.Line p = (StockMovement.Line) element;
				return p.getProductDescription();
			}
		});
                
		// column 3
		viewerColumn = createTableViewerColumn("Unidade", 100);
		viewerColumn.setLabelProvider(new ColumnLabelProvider() {
			@Override
			public String getText(Object element) {
				StockMovement.Line p = (StockMovement.Line) element;
				return p.getUnitOfMeasure();
			}
		});
                
		// column 4
		viewerColumn = createTableViewerColumn("Quantidade", 100);
		viewerColumn.setLabelProvider(new ColumnLabelProvider() {
			@Override
			public String getText(Object element) {
				StockMovement.Line p = (StockMovement.Line) element;
				// Quantity is called with toString directly, so every line must carry one.
				return p.getQuantity().toString();
			}
		});

		// column 5
		viewerColumn = createTableViewerColumn("Preço", 100);
		viewerColumn.setLabelProvider(new ColumnLabelProvider() {
			@Override
			public String getText(Object element) {
				StockMovement.Line p = (StockMovement.Line) element;
				// Like quantity, the unit price must be present on each line.
				return p.getUnitPrice().toString();
			}
		});

	}

	/**
	 * Adds a column to tableViewer with the given title and initial width in pixels; the user may
	 * resize it and drag it to another position.
	 */
	private TableViewerColumn createTableViewerColumn(String title, int bound) {
		final TableViewerColumn viewerColumn = new TableViewerColumn(tableViewer, SWT.NONE);
		final TableColumn column = viewerColumn.getColumn();
		column.setText(title);
		column.setWidth(bound);
		column.setResizable(true);
		column.setMoveable(true);
		return viewerColumn;
	}
        
	private void createHashGroup(Composite parent) {
		Group grupoHash = new Group(parent, SWT.NONE);
		grupoHash.setLayout(new GridLayout(1, false));
		grupoHash.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1));
		grupoHash.setText("Hash");
		
		// Multi-line with wrapping and no border, so a long hash breaks over several lines inside
		// the group.
		textHashControl = new Text(grupoHash, SWT.MULTI | SWT.WRAP);
		GridData gridData = new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1);
		// The width hint lets the hash wrap instead of widening the first column.
		gridData.widthHint = 300;
		textHashControl.setLayoutData(gridData);
		textHashControl.setEditable(false);

	}

	private void createTotaisGroup(Composite parent) {
		Group grupoTotais = new Group(parent, SWT.NONE);
		// Seventeen columns: fourteen empty labels, a caption, one empty label and a text fill
		// exactly one row, so each total sits on its own row with its caption in column 15 and its
		// value in column 17.
		grupoTotais.setLayout(new GridLayout(17, false));
		grupoTotais.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

		new Label(grupoTotais, SWT.NONE);
		new Label(grupoTotais, SWT.NONE);
		new Label(grupoTotais, SWT.NONE);
		new Label(grupoTotais, SWT.NONE);
		new Label(grupoTotais, SWT.NONE);
		new Label(grupoTotais, SWT.NONE);
		new Label(grupoTotais, SWT.NONE);
		new Label(grupoTotais, SWT.NONE);
		new Label(grupoTotais, SWT.NONE);
		new Label(grupoTotais, SWT.NONE);
		new Label(grupoTotais, SWT.NONE);
		new Label(grupoTotais, SWT.NONE);
		new Label(grupoTotais, SWT.NONE);
		new Label(grupoTotais, SWT.NONE);
                
		Label labelTotalIva = new Label(grupoTotais, SWT.NONE);
		labelTotalIva.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, true, false, 1, 1));
		labelTotalIva.setText("Total IVA");

		new Label(grupoTotais, SWT.NONE);
		
		// Right-aligned, so numbers line up on their last digit.
		textTotalIva = new Text(grupoTotais, SWT.BORDER | SWT.RIGHT);
		textTotalIva.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		textTotalIva.setEditable(false);

		new Label(grupoTotais, SWT.NONE);
		new Label(grupoTotais, SWT.NONE);
		new Label(grupoTotais, SWT.NONE);
		new Label(grupoTotais, SWT.NONE);
		new Label(grupoTotais, SWT.NONE);
		new Label(grupoTotais, SWT.NONE);
		new Label(grupoTotais, SWT.NONE);
		new Label(grupoTotais, SWT.NONE);
		new Label(grupoTotais, SWT.NONE);
		new Label(grupoTotais, SWT.NONE);
		new Label(grupoTotais, SWT.NONE);
		new Label(grupoTotais, SWT.NONE);
		new Label(grupoTotais, SWT.NONE);
		new Label(grupoTotais, SWT.NONE);
		
		Label labelTotalIliquido = new Label(grupoTotais, SWT.NONE);
		labelTotalIliquido.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		labelTotalIliquido.setText("Total iliquido");

		new Label(grupoTotais, SWT.NONE);
		
		textTotalIliquido = new Text(grupoTotais, SWT.BORDER | SWT.RIGHT);
		textTotalIliquido.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		textTotalIliquido.setEditable(false);

		new Label(grupoTotais, SWT.NONE);
		new Label(grupoTotais, SWT.NONE);
		new Label(grupoTotais, SWT.NONE);
		new Label(grupoTotais, SWT.NONE);
		new Label(grupoTotais, SWT.NONE);
		new Label(grupoTotais, SWT.NONE);
		new Label(grupoTotais, SWT.NONE);
		new Label(grupoTotais, SWT.NONE);
		new Label(grupoTotais, SWT.NONE);
		new Label(grupoTotais, SWT.NONE);
		new Label(grupoTotais, SWT.NONE);
		new Label(grupoTotais, SWT.NONE);
		new Label(grupoTotais, SWT.NONE);
		new Label(grupoTotais, SWT.NONE);
		
		Label labelTotal = new Label(grupoTotais, SWT.NONE);
		labelTotal.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		labelTotal.setText("Total");

		new Label(grupoTotais, SWT.NONE);
		
		textTotal = new Text(grupoTotais, SWT.BORDER | SWT.RIGHT);
		textTotal.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		textTotal.setEditable(false);

	}        
	
	/**
	 * Fills the view from the movement whose document number matches the given row. The lookup
	 * must return a movement, since its fields are read without a null check.
	 */
	public void setData(DocumentosStocks documento) {
		// documento + linhas
		StockMovement stockMovement = RCPvisualizador.visualizador.getSAFTModelProvider().getStockMovement(documento.getNumeroDocumento());
		// cliente ou fornecedor
		Customer customer = RCPvisualizador.visualizador.getSAFTModelProvider().getCustomer(stockMovement.getCustomerID());
		
		// Entity fields are cleared, then written when a lookup finds a match. The matched entity
		// must have a billing address.
		labelEntidade.setText("Cliente");
		// Clearing first keeps values from a previous document off screen when this one has no
		// matching customer or supplier.
		textEntidade.setText("");
		textNomeEntidade.setText("");
		textContribuinte.setText("");
		textMorada.setText("");
		textCodigoPostal.setText("");
		// Example: a customer match with no supplier match leaves the label "Cliente" and fills
		// the fields from the customer.
		if (customer != null) {
			textEntidade.setText(customer.getCustomerID());
			textNomeEntidade.setText(customer.getCompanyName());
			textContribuinte.setText(customer.getCustomerTaxID());
			textMorada.setText(customer.getBillingAddress().getAddressDetail());
			textCodigoPostal.setText(customer.getBillingAddress().getPostalCode());
		}
		
		// The supplier lookup runs even after a customer match; when both match, the supplier
		// values are written last and replace the customer ones, and the label reads "Fornecedor".
		Supplier supplier = RCPvisualizador.visualizador.getSAFTModelProvider().getSupplier(stockMovement.getSupplierID());                
		if (supplier != null) {
			labelEntidade.setText("Fornecedor");
			textEntidade.setText(supplier.getSupplierID());
			textNomeEntidade.setText(supplier.getCompanyName());
			textContribuinte.setText(supplier.getSupplierTaxID());
			textMorada.setText(supplier.getBillingAddress().getAddressDetail());
			textCodigoPostal.setText(supplier.getBillingAddress().getPostalCode());
		}
		
		textNumeroDocumento.setText(stockMovement.getDocumentNumber());
		// Dates and the movement type are shown through toString, with no extra formatting.
		textDataDocumento.setText(stockMovement.getMovementDate().toString());
		textDataSistema.setText(stockMovement.getSystemEntryDate().toString());
		textTipoDocumento.setText(stockMovement.getMovementType().toString());                

		// The status sits one level down, in the document-status element.
		textEstado.setText(stockMovement.getDocumentStatus().getMovementStatus().toString());

		textHashControl.setText(stockMovement.getHash());

		// Tax payable, net total and gross total come from the document's own totals element; they
		// are not summed from the lines.
		textTotalIva.setText(stockMovement.getDocumentTotals().getTaxPayable().toString());
		textTotalIliquido.setText(stockMovement.getDocumentTotals().getNetTotal().toString());
		textTotal.setText(stockMovement.getDocumentTotals().getGrossTotal().toString());

		// linhas do documento
		tableViewer.setInput(stockMovement.getLineList());
		
	}

}
