/*
 * Shows one sales invoice from a SAF-T (PT) audit file as read-only fields: the document header,
 * the customer, a table of invoice lines, the document hash and the totals. createPartControl
 * builds every widget once, in a fixed order, into a two-column grid. setData later looks up the
 * invoice and its customer through the application's SAF-T model provider and writes their values
 * into those widgets. The widget fields link the two phases, so setData may only run after
 * createPartControl. The lines table also serves as the view's selection provider.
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
import org.draralio.rcp.visualizador.model.DocumentosFacturas;
import org.draralio.rcp.visualizador.RCPvisualizador;

import x0401.oecdStandardAuditFileTaxPT1.CustomerDocument;
import x0401.oecdStandardAuditFileTaxPT1.SourceDocumentsDocument;
import x0401.oecdStandardAuditFileTaxPT1.SourceDocumentsDocument.SourceDocuments.SalesInvoices.Invoice.Line;

public class FacturaView extends ViewPart {

	/**
	 * The id equals the fully qualified class name, so moving or renaming the class changes the id
	 * that is used to open this view.
	 */
	public static final String ID = FacturaView.class.getCanonicalName();
	
	/**
	 * Each Text below is created by one of the create*Group methods and written by setData; they
	 * stay null until createPartControl has run.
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
     * Holds the same Table instance that tableViewer.getTable() returns; it is kept as a field
     * only as a direct handle to that widget.
     */
    private Table tableLinhas;
	
	public FacturaView() {
	}

	@Override
	public void createPartControl(Composite parent) {
		// GridLayout places children in the order they are created. The document and customer
		// groups share the first row, the lines table spans both columns of the second row, and
		// the hash and totals groups share the third row, so reordering these calls rearranges the
		// screen.
		parent.setLayout(new GridLayout(2,false));
		
		createDocumentoGroup(parent);
		createEntidadeGroup(parent);
		createLinhasTable(parent);
		createHashGroup(parent);
		createTotaisGroup(parent);
		
		// Both methods only fetch the site's managers and add no contributions, so the view has no
		// toolbar or menu items of its own.
		this.initializeToolBar();
		this.initializeMenu();
	}

	/**
	 * Left empty, so activating the view gives focus to no particular widget.
	 */
	@Override
	public void setFocus() {
	}
	
	private void initializeToolBar() {
		getViewSite().getActionBars().getToolBarManager();
	}

	private void initializeMenu() {
		getViewSite().getActionBars().getMenuManager();
	}
	
	/**
	 * Builds five label/text rows in a two-column grid; only the text column grabs extra width, so
	 * the labels keep their natural size.
	 */
	private void createDocumentoGroup(Composite parent) {
		Group grupoDocumento = new Group(parent,SWT.NONE);	
		grupoDocumento.setLayout(new GridLayout(2,false));
		grupoDocumento.setLayoutData(new GridData(SWT.FILL,SWT.FILL,true,false,1,1));
		
		Label labelNumeroDocumento =  new Label(grupoDocumento,SWT.NONE);
		labelNumeroDocumento.setLayoutData(new GridData(SWT.FILL,SWT.CENTER,false,false,1,1));
		labelNumeroDocumento.setText("Documento");
		
		this.textNumeroDocumento = new Text(grupoDocumento,SWT.BORDER);
		this.textNumeroDocumento.setLayoutData(new GridData(SWT.FILL,SWT.CENTER,true,false,1,1));
		this.textNumeroDocumento.setEditable(false);
		
		Label labelDataCriacao =  new Label(grupoDocumento,SWT.NONE);
		labelDataCriacao.setLayoutData(new GridData(SWT.FILL,SWT.CENTER,false,false,1,1));
		labelDataCriacao.setText("Data Criação");
		
		this.textDataDocumento = new Text(grupoDocumento,SWT.BORDER);
		this.textDataDocumento.setLayoutData(new GridData(SWT.FILL,SWT.CENTER,true,false,1,1));
		this.textDataDocumento.setEditable(false);
		
		Label labelDataSistema =  new Label(grupoDocumento,SWT.NONE);
		labelDataSistema.setLayoutData(new GridData(SWT.FILL,SWT.CENTER,false,false,1,1));
		labelDataSistema.setText("Data Sistema");
		
		this.textDataSistema = new Text(grupoDocumento,SWT.BORDER);
		this.textDataSistema.setLayoutData(new GridData(SWT.FILL,SWT.CENTER,true,false,1,1));
		this.textDataSistema.setEditable(false);
		
		Label labelTipoDocumento =  new Label(grupoDocumento,SWT.NONE);
		labelTipoDocumento.setLayoutData(new GridData(SWT.FILL,SWT.CENTER,false,false,1,1));
		labelTipoDocumento.setText("Tipo Documento");
		
		this.textTipoDocumento = new Text(grupoDocumento,SWT.BORDER);
		this.textTipoDocumento.setLayoutData(new GridData(SWT.FILL,SWT.CENTER,true,false,1,1));
		this.textTipoDocumento.setEditable(false);
		
		Label labelEstado =  new Label(grupoDocumento,SWT.NONE);
		labelEstado.setLayoutData(new GridData(SWT.END,SWT.CENTER,false,false,1,1));
		labelEstado.setText("Estado");
		
		this.textEstado = new Text(grupoDocumento,SWT.BORDER);
		this.textEstado.setLayoutData(new GridData(SWT.FILL,SWT.CENTER,true,false,1,1));
		this.textEstado.setEditable(false);
	}
	
	/**
	 * Builds a four-column grid. Row one holds Cliente and Contribuinte side by side, and row two
	 * holds Nome, whose text spans three columns. The Morada text spans three columns and three
	 * rows, which leaves column one free in two of those rows. Código Postal then takes a row of
	 * its own, and a final row of four blank labels completes the grid.
	 */
	private void createEntidadeGroup(Composite parent) {
		Group grupoEntidade = new Group(parent,SWT.NONE);
		grupoEntidade.setLayout(new GridLayout(4,false));
		grupoEntidade.setLayoutData(new GridData(SWT.FILL,SWT.FILL,true,false,1,1));
		
		Label labelEntidade =  new Label(grupoEntidade,SWT.NONE);
		labelEntidade.setLayoutData(new GridData(SWT.END,SWT.CENTER,true,false,1,1));
		labelEntidade.setText("Cliente");
		
		this.textEntidade = new Text(grupoEntidade,SWT.BORDER);
		this.textEntidade.setLayoutData(new GridData(SWT.FILL,SWT.CENTER,false,false,1,1));
		this.textEntidade.setEditable(false);
		
		Label labelContribuinte =  new Label(grupoEntidade,SWT.NONE);
		labelContribuinte.setLayoutData(new GridData(SWT.END,SWT.CENTER,false,false,1,1));
		labelContribuinte.setText("Contribuinte");
		
		this.textContribuinte = new Text(grupoEntidade,SWT.BORDER);
		this.textContribuinte.setLayoutData(new GridData(SWT.FILL,SWT.CENTER,true,false,1,1));
		this.textContribuinte.setEditable(false);
		
		Label labelNome =  new Label(grupoEntidade,SWT.NONE);
		labelNome.setLayoutData(new GridData(SWT.END,SWT.CENTER,true,false,1,1));
		labelNome.setText("Nome");
		
		this.textNomeEntidade = new Text(grupoEntidade,SWT.BORDER);
		this.textNomeEntidade.setLayoutData(new GridData(SWT.FILL,SWT.CENTER,false,false,3,1));
		this.textNomeEntidade.setEditable(false);
		
		Label labelMorada =  new Label(grupoEntidade,SWT.NONE);
		labelMorada.setLayoutData(new GridData(SWT.END,SWT.CENTER,true,false,1,1));
		labelMorada.setText("Morada");
		
		this.textMorada = new Text(grupoEntidade,SWT.BORDER|SWT.MULTI);
		this.textMorada.setLayoutData(new GridData(SWT.FILL,SWT.FILL,false,false,3,3));
		this.textMorada.setEditable(false);
		
		// These blanks fill column one of the two rows under Morada, whose text still occupies
		// columns two to four there; without them, Código Postal would slide into those gaps.
		new Label(grupoEntidade,SWT.NONE);
		new Label(grupoEntidade,SWT.NONE);
		
		Label labelCodigoPostal =  new Label(grupoEntidade,SWT.NONE);
		labelCodigoPostal.setLayoutData(new GridData(SWT.END,SWT.CENTER,true,false,1,1));
		labelCodigoPostal.setText("Código Postal");
		
		this.textCodigoPostal = new Text(grupoEntidade,SWT.BORDER);
		this.textCodigoPostal.setLayoutData(new GridData(SWT.FILL,SWT.CENTER,true,false,3,1));
		this.textCodigoPostal.setEditable(false);
		
		new Label(grupoEntidade,SWT.NONE);
		new Label(grupoEntidade,SWT.NONE);
		new Label(grupoEntidade,SWT.NONE);
		new Label(grupoEntidade,SWT.NONE);
	}	
	
	@Deprecated
	private void createSeparator(Composite parent) {
		Label separador = new Label(parent,SWT.SEPARATOR|SWT.HORIZONTAL);
		separador.setText("Linhas Documento");
		separador.setLayoutData(new GridData(SWT.FILL,SWT.CENTER,false,false,2,1));
		
		new Label(parent,SWT.NONE);
		new Label(parent,SWT.NONE);
	}
	
	private void createLinhasTable(Composite parent) {
		// MULTI allows several rows to be selected at once, and FULL_SELECTION highlights the
		// whole row rather than only its first cell.
		this.tableViewer = new TableViewer(parent, SWT.MULTI| SWT.H_SCROLL | SWT.V_SCROLL | SWT.FULL_SELECTION| SWT.BORDER);
		// createTableViewerColumn reads the tableViewer field, so the viewer must be assigned
		// before the columns are added.
		this.createTableColumns(parent, this.tableViewer);
	    final Table table = this.tableViewer.getTable();
	    table.setHeaderVisible(true);
	    table.setLinesVisible(true);
	    this.tableLinhas = this.tableViewer.getTable();
	    // Spans both grid columns and grabs space in both directions, so the table takes the full
	    // width and all of the leftover height.
	    this.tableLinhas.setLayoutData(new GridData(SWT.FILL,SWT.FILL,true,true,2,1));
	    this.tableLinhas.setHeaderVisible(true);
	    this.tableLinhas.setLinesVisible(true);
	    // ArrayContentProvider turns each element of the List passed to setInput into one row.
	    this.tableViewer.setContentProvider(ArrayContentProvider.getInstance());
	    // Rows keep the document's own order, by line number, not the order of their text.
	    this.tableViewer.setSorter(new ViewerSorter() {
	    	@Override
	    	public int compare(Viewer viewer, Object e1, Object e2) {
	    		// Every row object is cast to Line. For example, line numbers 3, 1, 2 in the input
	    		// are shown as 1, 2, 3.
	    		return ((Line) e1).getLineNumber().compareTo(((Line) e2).getLineNumber());
	    	}
	    });
	    // Other workbench parts that listen to the selection service receive the selected Line
	    // objects from this table.
	    this.getSite().setSelectionProvider(tableViewer);
	}
	
	/**
	 * Each block adds one column, left to right in block order, with a width in pixels. Each label
	 * provider casts the row element to Line and returns one of its fields as text.
	 */
	private void createTableColumns(Composite parent, TableViewer viewer) {
		{
			TableViewerColumn viewerColumn = createTableViewerColumn("Código", 100);
			viewerColumn.setLabelProvider(new ColumnLabelProvider() { 
				@Override
				public String getText(Object element) { 
					Line p = (Line) element; 
					return p.getProductCode(); 
				} 
			}); 
		}
		{
			TableViewerColumn viewerColumn = createTableViewerColumn("Descrição", 550);
			viewerColumn.setLabelProvider(new ColumnLabelProvider() { 
				@Override
				public String getText(Object element) { 
					Line p = (Line) element; 
					return p.getProductDescription(); 
				} 
			}); 
		}
		{
			TableViewerColumn viewerColumn = createTableViewerColumn("Unidade", 100);
			viewerColumn.setLabelProvider(new ColumnLabelProvider() { 
				@Override
				public String getText(Object element) { 
					Line p = (Line) element; 
					return p.getUnitOfMeasure();
				} 
			}); 
		}
		{
			TableViewerColumn viewerColumn = createTableViewerColumn("Quantidade", 100);
			viewerColumn.setLabelProvider(new ColumnLabelProvider() { 
				@Override
				public String getText(Object element) { 
					Line p = (Line) element; 
					// Quantity and unit price are shown through their own toString, with no number
					// formatting applied.
					return p.getQuantity().toString();
				} 
			}); 
		}
		{
			TableViewerColumn viewerColumn = createTableViewerColumn("Preço", 100);
			viewerColumn.setLabelProvider(new ColumnLabelProvider() { 
				@Override
				public String getText(Object element) { 
					Line p = (Line) element; 
					return p.getUnitPrice().toString();
				} 
			}); 
		}
	}

	/**
	 * Columns are both resizable and movable. Dragging a column to a new position keeps its label
	 * provider, so the data stays under the right header.
	 */
	private TableViewerColumn createTableViewerColumn(String title, int bound) {
		final TableViewerColumn viewerColumn = new TableViewerColumn(this.tableViewer, SWT.NONE);
		final TableColumn column = viewerColumn.getColumn();
		column.setText(title);
		column.setWidth(bound);
		column.setResizable(true);
		column.setMoveable(true);
		return viewerColumn;
	}
	
	private void createHashGroup(Composite parent) {
		Group grupoHash = new Group(parent,SWT.NONE);
		grupoHash.setLayout(new GridLayout(1,false));
		// The group sits in the grid's first column under the table and does not grab extra width;
		// its text's width hint decides how wide it is.
		grupoHash.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1));
		grupoHash.setText("Hash");
		
		// Read-only like the header and customer fields, as are the totals texts.
		this.textHashControl = new Text(grupoHash,SWT.MULTI | SWT.WRAP);
		GridData gridData = new GridData(SWT.FILL,SWT.FILL,true,true,1,1);
		// The width hint lets the hash wrap instead of widening the first column.
		gridData.widthHint = 300;
		this.textHashControl.setLayoutData(gridData);
		this.textHashControl.setEditable(false);
	}
	
	private void createTotaisGroup(Composite parent) {
		Group grupoTotais = new Group(parent,SWT.NONE);
		// Lays out 17 cells per row. Each total uses 14 blank labels, its label, one spacer and
		// its text: 14 + 1 + 1 + 1 = 17. That pushes the three totals onto three rows, in columns
		// 15 to 17, at the right edge.
		grupoTotais.setLayout(new GridLayout(17,false));
		grupoTotais.setLayoutData(new GridData(SWT.FILL,SWT.CENTER,false,false,1,1));
		
		// empty labels fill the leading cells of each 17-column row
		new Label(grupoTotais,SWT.NONE);
		new Label(grupoTotais,SWT.NONE);
		new Label(grupoTotais,SWT.NONE);
		new Label(grupoTotais,SWT.NONE);
		new Label(grupoTotais,SWT.NONE);
		new Label(grupoTotais,SWT.NONE);
		new Label(grupoTotais,SWT.NONE);
		new Label(grupoTotais,SWT.NONE);
		new Label(grupoTotais,SWT.NONE);
		new Label(grupoTotais,SWT.NONE);
		new Label(grupoTotais,SWT.NONE);
		new Label(grupoTotais,SWT.NONE);
		new Label(grupoTotais,SWT.NONE);
		new Label(grupoTotais,SWT.NONE);
		
		// Only this label grabs extra horizontal space, so column 15 absorbs any spare width and
		// the labels and values stay together at the right.
		Label labelTotalIva =  new Label(grupoTotais,SWT.NONE);
		labelTotalIva.setLayoutData(new GridData(SWT.END,SWT.CENTER,true,false,1,1));
		labelTotalIva.setText("Total IVA");
		
		// This spacer puts a blank cell between each total's label and its value; removing it, or
		// any of the blanks, shifts every later cell out of its row.
		new Label(grupoTotais,SWT.NONE);
		
		this.textTotalIva = new Text(grupoTotais,SWT.RIGHT| SWT.BORDER);
		this.textTotalIva.setLayoutData(new GridData(SWT.FILL,SWT.CENTER,false,false,1,1));
		this.textTotalIva.setEditable(false);
		
		new Label(grupoTotais,SWT.NONE);
		new Label(grupoTotais,SWT.NONE);
		new Label(grupoTotais,SWT.NONE);
		new Label(grupoTotais,SWT.NONE);
		new Label(grupoTotais,SWT.NONE);
		new Label(grupoTotais,SWT.NONE);
		new Label(grupoTotais,SWT.NONE);
		new Label(grupoTotais,SWT.NONE);
		new Label(grupoTotais,SWT.NONE);
		new Label(grupoTotais,SWT.NONE);
		new Label(grupoTotais,SWT.NONE);
		new Label(grupoTotais,SWT.NONE);
		new Label(grupoTotais,SWT.NONE);
		new Label(grupoTotais,SWT.NONE);
		
		Label labelTotalIliquido =  new Label(grupoTotais,SWT.NONE);
		labelTotalIliquido.setLayoutData(new GridData(SWT.END,SWT.CENTER,false,false,1,1));
		labelTotalIliquido.setText("Total iliquido");
		
		new Label(grupoTotais,SWT.NONE);
		
		this.textTotalIliquido = new Text(grupoTotais,SWT.RIGHT | SWT.BORDER);
		this.textTotalIliquido.setLayoutData(new GridData(SWT.FILL,SWT.CENTER,true,false,1,1));
		this.textTotalIliquido.setEditable(false);
		
		new Label(grupoTotais,SWT.NONE);
		new Label(grupoTotais,SWT.NONE);
		new Label(grupoTotais,SWT.NONE);
		new Label(grupoTotais,SWT.NONE);
		new Label(grupoTotais,SWT.NONE);
		new Label(grupoTotais,SWT.NONE);
		new Label(grupoTotais,SWT.NONE);
		new Label(grupoTotais,SWT.NONE);
		new Label(grupoTotais,SWT.NONE);
		new Label(grupoTotais,SWT.NONE);
		new Label(grupoTotais,SWT.NONE);
		new Label(grupoTotais,SWT.NONE);
		new Label(grupoTotais,SWT.NONE);
		new Label(grupoTotais,SWT.NONE);
		
		Label labelTotal =  new Label(grupoTotais,SWT.NONE);
		labelTotal.setLayoutData(new GridData(SWT.END,SWT.CENTER,false,false,1,1));
		labelTotal.setText("Total");
		
		new Label(grupoTotais,SWT.NONE);
		
		this.textTotal = new Text(grupoTotais,SWT.BORDER| SWT.RIGHT);
		this.textTotal.setLayoutData(new GridData(SWT.FILL,SWT.CENTER,true,false,1,1));
		this.textTotal.setEditable(false);
	}
	
	/**
	 * The view's own lookup starts from the document number of the given row: it finds the invoice
	 * in the model provider, then uses that invoice's customer ID to find the customer, so the
	 * invoice must be resolved first. SWT's Text.setText rejects null, so each value written below
	 * has to be a non-null string.
	 */
	public void setData(DocumentosFacturas documento) {
		SourceDocumentsDocument.SourceDocuments.SalesInvoices.Invoice invoice = RCPvisualizador.visualizador.getSAFTModelProvider().getInvoice(documento.getNumeroDocumento());
		CustomerDocument.Customer cliente = RCPvisualizador.visualizador.getSAFTModelProvider().getCustomer(invoice.getCustomerID());
		
		this.textEntidade.setText(cliente.getCustomerID());
		this.textNomeEntidade.setText(cliente.getCompanyName());
		this.textContribuinte.setText(cliente.getCustomerTaxID());
        this.textMorada.setText(cliente.getBillingAddress().getAddressDetail());
        this.textCodigoPostal.setText(cliente.getBillingAddress().getPostalCode());
        
        this.textNumeroDocumento.setText(invoice.getInvoiceNo());
        // The dates, type and status are displayed through their model types' toString, without
        // formatting here.
        this.textDataDocumento.setText(invoice.getInvoiceDate().toString());
        this.textDataSistema.setText(invoice.getSystemEntryDate().toString());
        this.textTipoDocumento.setText(invoice.getInvoiceType().toString());
        this.textEstado.setText(invoice.getDocumentStatus().getInvoiceStatus().toString());
        // The hash group's text wraps this value inside its width hint rather than showing it on a
        // single long line.
        this.textHashControl.setText(invoice.getHash());
        // Totals are shown through toString of the model values, with no rounding or formatting
        // added here.
        this.textTotalIva.setText(invoice.getDocumentTotals().getTaxPayable().toString());
        this.textTotalIliquido.setText(invoice.getDocumentTotals().getNetTotal().toString());
        this.textTotal.setText(invoice.getDocumentTotals().getGrossTotal().toString());
        
        // Replacing the input drops the previous invoice's rows, and the sorter reorders the new
        // ones by line number. Since all fourteen text fields are set above, calling setData for a
        // different invoice fully overwrites what the view showed before.
        this.tableViewer.setInput(invoice.getLineList());
	}
}
