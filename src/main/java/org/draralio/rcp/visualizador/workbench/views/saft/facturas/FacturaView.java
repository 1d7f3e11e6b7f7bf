/*
 * Shows one invoice in full in read-only widgets: the document fields, the customer, the invoice
 * lines, the hash and the totals. createPartControl builds five areas on a two-column grid in a
 * fixed order, because GridLayout places children in the order they are created. The document and
 * customer groups sit side by side, the lines table spans both columns, and the hash and totals
 * groups sit side by side below it. setData must run after that, since it writes into the widgets
 * created there. It looks up the invoice by the row's document number and the customer by the
 * invoice's customer id through the model provider, then fills every field and sets the invoice
 * lines as the table input.
 */
package org.draralio.rcp.visualizador.workbench.views.saft.facturas;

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
import org.draralio.rcp.visualizador.RCPvisualizador;
import org.draralio.rcp.visualizador.model.DocumentosFacturas;

import x0401.oecdStandardAuditFileTaxPT1.CustomerDocument;
import x0401.oecdStandardAuditFileTaxPT1.SourceDocumentsDocument.SourceDocuments.SalesInvoices.Invoice;
import x0401.oecdStandardAuditFileTaxPT1.SourceDocumentsDocument.SourceDocuments.SalesInvoices.Invoice.Line;

public class FacturaView extends ViewPart {
	
	public static final String ID = "FacturaView";
	
	/**
	 * Parent of every area; its two-column grid decides which cell each group lands in.
	 */
	private Composite container;
	
	/**
	 * These fields are created by the group methods and filled only by setData.
	 */
	private Text textNumeroDocumento;
	private Text textDataDocumento;
	private Text textDataSistema;
	private Text textTipoDocumento;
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
	private TableViewer tableViewer;
	/**
	 * Holds the same Table widget that tableViewer.getTable() returns.
	 */
	private Table tableLinhas;
	private TableColumn colunaCodigo;

	/**
	 * Create contents of the view part.
	 */
	@Override
	public void createPartControl(Composite parent) {
		container = new Composite(parent, SWT.NONE);
		container.setLayout(new GridLayout(2, false));
		
		// Call order sets the layout: the grid fills cells left to right, then top to bottom.
		// Documento and entidade take the first row, the table spans the whole second row, and
		// hash and totais share the third.
		this.createDocumentoGroup();
		this.createEntidadeGroup();
		this.createLinhasTable();
		this.createHashGroup();
		this.createTotaisGroup();
		
		this.createActions();
		this.initializeToolBar();
		this.initializeMenu();
	}

	/**
	 * Create the actions.
	 */
	private void createActions() {
	}

	/**
	 * Initialize the toolbar.
	 */
	private void initializeToolBar() {
		// Only fetches the toolbar manager; nothing is added to it.
		getViewSite().getActionBars().getToolBarManager();
	}

	/**
	 * Initialize the menu.
	 */
	private void initializeMenu() {
		getViewSite().getActionBars().getMenuManager();
	}

	@Override
	public void setFocus() {
	}
	
	
	private void createDocumentoGroup() {
		// Five label and field rows in a two-column grid. The group takes extra horizontal space
		// from the container but no extra height.
		final Group grupoDocumento = new Group(container, SWT.NONE);
		grupoDocumento.setLayout(new GridLayout(2, false));
		grupoDocumento.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		
		Label labelNumeroDocumento = new Label(grupoDocumento, SWT.NONE);
		labelNumeroDocumento.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		labelNumeroDocumento.setText("Documento");
		
		textNumeroDocumento = new Text(grupoDocumento, SWT.BORDER);
		textNumeroDocumento.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		// setEditable(false) keeps the value read-only, but the user can still select and copy it.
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
	
	
	
	private void createEntidadeGroup() {
		final Group grupoEntidade = new Group(container, SWT.NONE);
		// Four columns: the first row holds two label and field pairs; each later row holds a
		// label and a field spanning the other three columns.
		grupoEntidade.setLayout(new GridLayout(4, false));
		GridData gd_grupoEntidade = new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1);
		grupoEntidade.setLayoutData(gd_grupoEntidade);
		
		Label labelEntidade = new Label(grupoEntidade, SWT.NONE);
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
		// Morada spans three columns and three rows, so the next free cells are column 0 of the
		// two rows below it. The two empty labels fill those cells, which makes Código Postal
		// start on a row of its own.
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
		// The four empty labels fill a whole four-column row below Código Postal, leaving a blank
		// row at the bottom of the group.
		new Label(grupoEntidade, SWT.NONE);
		new Label(grupoEntidade, SWT.NONE);
		new Label(grupoEntidade, SWT.NONE);
		new Label(grupoEntidade, SWT.NONE);
		
		
	}

	@Deprecated
	private void createSeparator() {
		final Label separador = new Label(container, SWT.SEPARATOR | SWT.HORIZONTAL);
		separador.setText("Linhas Documento");
		separador.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));
		
		new Label(container, SWT.NONE);
		new Label(container, SWT.NONE);
	}
	
	private void createLinhasTable() {
		// Created directly in the container after the two top groups, so it starts the second grid
		// row.
		tableViewer = new TableViewer(container, SWT.MULTI | SWT.H_SCROLL | SWT.V_SCROLL | SWT.FULL_SELECTION | SWT.BORDER);
		createTableColumns(container, tableViewer);
		final Table table = tableViewer.getTable();
		table.setHeaderVisible(true);
		table.setLinesVisible(true);
		
		tableLinhas = tableViewer.getTable();
		// Spanning both container columns and grabbing space in both directions makes the lines
		// table take all the height left over by the groups.
		tableLinhas.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 2, 1));
		tableLinhas.setHeaderVisible(true);
		tableLinhas.setLinesVisible(true);
		
		// Elements must be Line objects, because the sorter and every label provider cast to Line.
		tableViewer.setContentProvider(new ArrayContentProvider());
		// Rows keep the document's own order, by line number, not the order of their text.
		tableViewer.setSorter(new ViewerSorter() {
			@Override
			public int compare(Viewer viewer, Object e1, Object e2) {
				return ((Line) e1).getLineNumber().compareTo(((Line) e2).getLineNumber());
			}
		});

		// Publishes the selected invoice lines to the workbench selection service.
		getSite().setSelectionProvider(this.tableViewer);
	}
	
	private void createTableColumns(final Composite parent, final TableViewer viewer) {
		// Five columns, all with default alignment and without header sorting; the line-number
		// sorter alone decides the row order.
		TableViewerColumn col = createTableViewerColumn("Código", 100);
		col.setLabelProvider(new ColumnLabelProvider() {
			@Override
			public String getText(Object element) {
				Line p = (Line) element;
				return p.getProductCode();
			}
		});
		col = createTableViewerColumn("Descrição", 550);
		col.setLabelProvider(new ColumnLabelProvider() {
			@Override
			public String getText(Object element) {
				Line p = (Line) element;
				return p.getProductDescription();
			}
		});
		col = createTableViewerColumn("Unidade", 100);
		col.setLabelProvider(new ColumnLabelProvider() {
			@Override
			public String getText(Object element) {
				Line p = (Line) element;
				return p.getUnitOfMeasure();
			}
		});
		col = createTableViewerColumn("Quantidade", 100);
		col.setLabelProvider(new ColumnLabelProvider() {
			@Override
			public String getText(Object element) {
				Line p = (Line) element;
				// Quantity and unit price are converted with toString(), so a line missing either
				// value throws NullPointerException while it is drawn.
				return p.getQuantity().toString();
			}
		});
		col = createTableViewerColumn("Preço", 100);
		col.setLabelProvider(new ColumnLabelProvider() {
			@Override
			public String getText(Object element) {
				Line p = (Line) element;
				return p.getUnitPrice().toString();
			}
		});

	}
	
	/**
	 * Unlike the list view's helper, this takes no alignment argument and always uses SWT.NONE,
	 * the default alignment.
	 */
	private TableViewerColumn createTableViewerColumn(String title, int bound) {
		final TableViewerColumn viewerColumn = new TableViewerColumn(tableViewer,
				SWT.NONE);
		final TableColumn column = viewerColumn.getColumn();
		column.setText(title);
		column.setWidth(bound);
		column.setResizable(true);
		column.setMoveable(true);
		return viewerColumn;
	}

	private void createHashGroup() {
		final Group grupoHash = new Group(container, SWT.NONE);
		grupoHash.setLayout(new GridLayout(1, false));
		// The group takes no extra space from the container, while the text inside it grabs all of
		// the group's space.
		GridData gd_grupoHash = new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1);
		grupoHash.setLayoutData(gd_grupoHash);
		grupoHash.setText("Hash");
		
		// Unlike the other fields, the hash text has no border.
		textHashControl = new Text(grupoHash, SWT.MULTI);
		textHashControl.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		textHashControl.setEditable(false);
	}
	
	private void createTotaisGroup() {
		final Group grupoTotais = new Group(container, SWT.NONE);
		// Seventeen columns. Each of the three rows is 14 empty labels, a label, one empty spacer
		// and a field (14 + 1 + 1 + 1 = 17), which pushes every label and field toward the right.
		// Adding or removing one cell in a row shifts every row after it.
		grupoTotais.setLayout(new GridLayout(17, false));
		GridData gd_grupoTotais = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		grupoTotais.setLayoutData(gd_grupoTotais);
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
		
		textTotalIva = new Text(grupoTotais, SWT.RIGHT | SWT.BORDER);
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
		
		textTotalIliquido = new Text(grupoTotais, SWT.RIGHT | SWT.BORDER);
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
		
		textTotal = new Text(grupoTotais, SWT.RIGHT | SWT.BORDER);
		textTotal.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		textTotal.setEditable(false);
	}
	
	
	
	/**
	 * Each call overwrites every field and the line table, so the view shows one invoice at a
	 * time.
	 */
	public void setData(DocumentosFacturas documento) {
		// The customer comes from a second lookup keyed by the invoice's own customer id, not from
		// the row's customer number.
		Invoice invoice = RCPvisualizador.visualizador.getSAFTModelProvider().getInvoice(documento.getNumeroDocumento());
		CustomerDocument.Customer cliente = RCPvisualizador.visualizador.getSAFTModelProvider().getCustomer(invoice.getCustomerID());
		
		// SWT's Text.setText throws IllegalArgumentException on null, so every value read here
		// from the customer and the invoice must be non-null.
		textEntidade.setText(cliente.getCustomerID());
		textNomeEntidade.setText(cliente.getCompanyName());
		textContribuinte.setText(cliente.getCustomerTaxID());
		textMorada.setText(cliente.getBillingAddress().getAddressDetail());
		textCodigoPostal.setText(cliente.getBillingAddress().getPostalCode());
		
		textNumeroDocumento.setText(invoice.getInvoiceNo());
		// Dates, document type and status are model objects, shown in their toString() form.
		textDataDocumento.setText(invoice.getInvoiceDate().toString());
		textDataSistema.setText(invoice.getSystemEntryDate().toString());
		textTipoDocumento.setText(invoice.getInvoiceType().toString());
		textEstado.setText(invoice.getDocumentStatus().getInvoiceStatus().toString());
		
		textHashControl.setText(invoice.getHash());
		
		// Tax payable, net total and gross total all come from the invoice's DocumentTotals.
		textTotalIva.setText(invoice.getDocumentTotals().getTaxPayable().toString());
		textTotalIliquido.setText(invoice.getDocumentTotals().getNetTotal().toString());
		textTotal.setText(invoice.getDocumentTotals().getGrossTotal().toString());
		
		// Setting the line list as input refreshes the table; rows follow the line-number sorter,
		// not the list order.
		tableViewer.setInput(invoice.getLineList());
		
	}
}
