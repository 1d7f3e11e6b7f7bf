/*
 * Shows one stock movement document from the loaded tax audit file model in a read-only workbench
 * view. createPartControl builds every widget once, in a two-column grid on container: the
 * document and entity groups share the first row, the lines table spans both columns of the
 * second, and the hash and totals groups share the third. Each later setData call takes a
 * DocumentosStocks, looks up its stock movement, customer and supplier through the plug-in's model
 * provider, and writes them into those widgets and the table. setData therefore relies on
 * createPartControl having run first, since every widget field is assigned there.
 */
package org.draralio.rcp.visualizador.workbench.views.saft.stocks;

import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.IToolBarManager;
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
import org.draralio.rcp.visualizador.model.DocumentosStocks;
import org.draralio.rcp.visualizador.model.provider.SAFT104ModelProvider;

import x0401.oecdStandardAuditFileTaxPT1.CustomerDocument;
import x0401.oecdStandardAuditFileTaxPT1.SourceDocumentsDocument.SourceDocuments.MovementOfGoods;
import x0401.oecdStandardAuditFileTaxPT1.SourceDocumentsDocument.SourceDocuments.MovementOfGoods.StockMovement.Line;
import x0401.oecdStandardAuditFileTaxPT1.SupplierDocument;

/**
 * Widget fields are kept so that setData can rewrite them for each new document without rebuilding
 * the view.
 */
public class TransporteView extends ViewPart {
	/**
	 * The NON-NLS marker tells Eclipse's string externalization tooling that this identifier is
	 * not text to translate.
	 */
	public  static final String ID = "TransporteView"; //$NON-NLS-1$

	/**
	 * Parent of every group and of the table; each create method adds its children here, so all of
	 * them must run after container is assigned in createPartControl.
	 */
	private Composite container;

	private Text textNumeroDocumento;
	private Text textDataDocumento;
	private Text textDataSistema;
	private Text textTipoDocumento;
	/**
	 * Held as a field, unlike the other labels, because setData switches its text between
	 * "Cliente" and "Fornecedor" for each document.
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
	private TableViewer tableViewer;
	private Table tableLinhas;
	private TableColumn colunaCodigo;

	@Override
	public void createPartControl(Composite parent) {
		container = new Composite(parent, SWT.NONE);
		// Two columns of unequal width; children fill cells left to right in creation order, so
		// the call order below fixes where each group sits.
		container.setLayout(new GridLayout(2, false));

		// Reordering these calls moves the groups into other grid cells, because placement depends
		// only on creation order and spans.
		createDocumentoGroup();
		createEntidadeGroup();
		createLinhasTable();
		createHashGroup();
		createTotaisGroup();

		/* Cria e inicializa o menu e toolbar */
		createActions();
		initializeToolBar();
		initializeMenu();
	}

	@Override
	public void setFocus() {

	}

	/*
	 * TODO Criar Acções da Toolbar
	 */
	private void createActions() {

	}

	/*
	 * TODO Criar Ações para a Toolbar
	 */
	private void initializeToolBar() {
		@SuppressWarnings("unused")
		IToolBarManager toolbarManager = getViewSite().getActionBars()
				.getToolBarManager();
	}

	/*
	 * TODO Criar Ações para o Menu
	 */
	private void initializeMenu() {
		@SuppressWarnings("unused")
		IMenuManager menuManager = getViewSite().getActionBars()
				.getMenuManager();
	}

	/**
	 * Builds a two-column group with one label and text pair per row; the text fields grab the
	 * spare width and the labels keep their natural size.
	 */
	private void createDocumentoGroup() { // Grupo identificaçao Documento
		Group grupoDocumento = new Group(container, SWT.NONE);
		grupoDocumento.setLayout(new GridLayout(2, false));
		grupoDocumento.setLayoutData(new GridData(GridData.FILL, GridData.FILL,
				true, false, 1, 1));

		Label labelNumeroDocumento = new Label(grupoDocumento, SWT.NONE);
		labelNumeroDocumento.setLayoutData(new GridData(GridData.FILL,
				SWT.CENTER, false, false, 1, 1));
		labelNumeroDocumento.setText("Documento");

		textNumeroDocumento = new Text(grupoDocumento, SWT.BORDER);
		textNumeroDocumento.setLayoutData(new GridData(GridData.FILL,
				SWT.CENTER, true, false, 1, 1));
		// A non-editable SWT Text can still be selected and copied, which a Label does not allow;
		// the same holds for every field in this view.
		textNumeroDocumento.setEditable(false);

		Label labelDataCriacao = new Label(grupoDocumento, SWT.NONE);
		labelDataCriacao.setLayoutData(new GridData(GridData.FILL,
				SWT.CENTER, false, false, 1, 1));
		labelDataCriacao.setText("Data Criação");

		textDataDocumento = new Text(grupoDocumento, SWT.BORDER);
		textDataDocumento.setLayoutData(new GridData(GridData.FILL,
				SWT.CENTER, true, false, 1, 1));
		textDataDocumento.setEditable(false);

		Label labelDataSistema = new Label(grupoDocumento, SWT.NONE);
		labelDataSistema.setLayoutData(new GridData(GridData.FILL,
				SWT.CENTER, false, false, 1, 1));
		labelDataSistema.setText("Data Sistema");

		textDataSistema = new Text(grupoDocumento, SWT.BORDER);
		textDataSistema.setLayoutData(new GridData(GridData.FILL,
				SWT.CENTER, true, false, 1, 1));
		textDataSistema.setEditable(false);

		Label labelTipoDocumento = new Label(grupoDocumento, SWT.NONE);
		labelTipoDocumento.setLayoutData(new GridData(GridData.FILL,
				SWT.CENTER, false, false, 1, 1));
		labelTipoDocumento.setText("Tipo Documento");

		textTipoDocumento = new Text(grupoDocumento, SWT.BORDER);
		textTipoDocumento.setLayoutData(new GridData(GridData.FILL,
				SWT.CENTER, true, false, 1, 1));
		textTipoDocumento.setEditable(false);

		Label labelEstado = new Label(grupoDocumento, SWT.NONE);
		labelEstado.setLayoutData(new GridData(SWT.END, SWT.CENTER,
				false, false, 1, 1));
		labelEstado.setText("Estado");

		textEstado = new Text(grupoDocumento, SWT.BORDER);
		textEstado.setLayoutData(new GridData(GridData.FILL, SWT.CENTER,
				true, false, 1, 1));
		textEstado.setEditable(false);

	}

	/*
	 * TODO Grupos Entidade Cliente / Fornecedor
	 */

	private void createEntidadeGroup() {

		Group grupoEntidade = new Group(container, SWT.NONE);
		// The grid runs label, text, label, text. Row one holds the entity code and the tax
		// number, row two the name spanning three cells, and row three the address, which spans
		// three columns and three rows.
		grupoEntidade.setLayout(new GridLayout(4, false));
		grupoEntidade.setLayoutData(new GridData(GridData.FILL, GridData.FILL,
				true, false, 1, 1));

		labelEntidade = new Label(grupoEntidade, SWT.NONE);
		labelEntidade.setLayoutData(new GridData(SWT.END, SWT.CENTER,
				true, false, 1, 1));
		labelEntidade.setText("Cliente");

		textEntidade = new Text(grupoEntidade, SWT.BORDER);
		textEntidade.setLayoutData(new GridData(GridData.FILL, SWT.CENTER,
				false, false, 1, 1));
		textEntidade.setEditable(false);

		Label labelContribuinte = new Label(grupoEntidade, SWT.NONE);
		labelContribuinte.setLayoutData(new GridData(SWT.END,
				SWT.CENTER, false, false, 1, 1));
		labelContribuinte.setText("Contribuinte");

		textContribuinte = new Text(grupoEntidade, SWT.BORDER);
		textContribuinte.setLayoutData(new GridData(GridData.FILL,
				SWT.CENTER, true, false, 1, 1));
		textContribuinte.setEditable(false);

		Label labelNome = new Label(grupoEntidade, SWT.NONE);
		labelNome.setLayoutData(new GridData(SWT.END, SWT.CENTER,
				true, false, 1, 1));
		labelNome.setText("Nome");

		textNomeEntidade = new Text(grupoEntidade, SWT.BORDER);
		textNomeEntidade.setLayoutData(new GridData(GridData.FILL,
				SWT.CENTER, false, false, 3, 1));
		textNomeEntidade.setEditable(false);

		Label labelMorada = new Label(grupoEntidade, SWT.NONE);
		labelMorada.setLayoutData(new GridData(SWT.END, SWT.CENTER,
				true, false, 1, 1));
		labelMorada.setText("Morada");

		// MULTI lets address details that contain line breaks show on several lines inside the
		// three-row box.
		textMorada = new Text(grupoEntidade, SWT.BORDER | SWT.MULTI);
		textMorada.setLayoutData(new GridData(GridData.FILL, GridData.FILL,
				false, false, 3, 3));
		textMorada.setEditable(false);

		// Simular Labels vazias
		new Label(grupoEntidade, SWT.NONE);
		// The address box covers columns 1 to 3 of rows three, four and five, so these two fillers
		// take column 0 of rows four and five. That puts the postal code label at column 0 of the
		// next row.
		new Label(grupoEntidade, SWT.NONE);

		Label labelCodigoPostal = new Label(grupoEntidade, SWT.NONE);
		labelCodigoPostal.setLayoutData(new GridData(SWT.END,
				SWT.CENTER, true, false, 1, 1));
		labelCodigoPostal.setText("Código Postal");

		textCodigoPostal = new Text(grupoEntidade, SWT.BORDER);
		textCodigoPostal.setLayoutData(new GridData(GridData.FILL,
				SWT.CENTER, true, false, 3, 1));

		textCodigoPostal.setEditable(false);

		// Simular Labels vazias
		new Label(grupoEntidade, SWT.NONE);
		new Label(grupoEntidade, SWT.NONE);
		// With the postal code label plus its three-cell text filling one whole row, these four
		// fillers add a complete blank row of four cells underneath.
		new Label(grupoEntidade, SWT.NONE);
		new Label(grupoEntidade, SWT.NONE);

	}

	@Deprecated
	private void createSeparator() {
		Label separador = new Label(container, SWT.SEPARATOR | SWT.HORIZONTAL);
		separador.setText("Linhas Documento");
		separador.setLayoutData(new GridData(GridData.FILL, SWT.CENTER,
				false, false, 2, 1));
		// Simular Labels vazias
		new Label(container, SWT.NONE);
		new Label(container, SWT.NONE);
	}

	private void createLinhasTable() {

		// Several rows may be selected at once, a click selects the whole row, and scroll bars
		// appear when lines or columns overflow the table.
		tableViewer = new TableViewer(container, SWT.MULTI | SWT.FULL_SELECTION
				| SWT.BORDER | SWT.V_SCROLL | SWT.H_SCROLL);
		// createTableViewerColumn reads the tableViewer field, so the field must be assigned on
		// the line above before any column is added.
		createTableColumns(container, tableViewer);

		final Table table = tableViewer.getTable();

		table.setHeaderVisible(true);
		table.setLinesVisible(true);

		tableLinhas = tableViewer.getTable();
		// The table spans both grid columns and grabs spare space in both directions, so it takes
		// whatever height the groups above and below leave free.
		tableLinhas.setLayoutData(new GridData(GridData.FILL, GridData.FILL,
				true, true, 2, 1));
		tableLinhas.setHeaderVisible(true);
		tableLinhas.setLinesVisible(true);

		// ArrayContentProvider accepts an array or a collection. setData passes the movement's
		// line list, so each element is a Line, which every label provider casts to.
		tableViewer.setContentProvider(new ArrayContentProvider());

		// Rows keep the document's own order, by line number, not the order of their text.
		tableViewer.setSorter(new ViewerSorter() {
			@Override
			public int compare(Viewer viewer, Object e1, Object e2) {
				return ((Line) e1).getLineNumber().compareTo(((Line) e2).getLineNumber());
			}
		});

		// TODO Por menu de contexto nas linhas

		// A tabela das linhas fica como fornecedor de seleção da vista
		getSite().setSelectionProvider(tableViewer);

	}

	/**
	 * Columns appear in creation order with starting widths of 100, 550, 100, 100 and 100 pixels.
	 * Each label provider casts its element to Line, so the input must hold only Line objects.
	 */
	private void createTableColumns(final Composite parent,
			final TableViewer viewer) {
		TableViewerColumn col;

		col = createTableViewerColumn("Código", 100);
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
				// Quantity and price are shown through toString, with no rounding, locale or
				// currency formatting applied here.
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

		// TODO Lista VAT ???

	}

	/**
	 * Makes one column on the view's table with the given title and initial width in pixels. The
	 * user can resize the column or drag it to a new place, and its label provider stays bound to
	 * the column it was set on.
	 */
	private TableViewerColumn createTableViewerColumn(String title, int bound) {
		final TableViewerColumn viewerColumn = new TableViewerColumn(
				tableViewer, SWT.NONE);
		final TableColumn column = viewerColumn.getColumn();
		column.setText(title);
		column.setWidth(bound);
		column.setResizable(true);
		column.setMoveable(true);
		return viewerColumn;
	}

	private void createHashGroup() {
		Group grupoHash = new Group(container, SWT.NONE);
		grupoHash.setLayout(new GridLayout(1, false));
		grupoHash.setLayoutData(new GridData(GridData.FILL, GridData.FILL,
				false, false, 1, 1));
		grupoHash.setText("Hash");

		// Without BORDER the hash reads as plain text, and MULTI lets a long value wrap inside the
		// group, which it fills in both directions.
		textHashControl = new Text(grupoHash, SWT.MULTI);
		textHashControl.setLayoutData(new GridData(GridData.FILL,
				GridData.FILL, true, true, 1, 1));
		textHashControl.setEditable(false);
	}

	private void createTotaisGroup() {
		Group grupoTotais = new Group(container, SWT.NONE);
		// Each of the three rows uses all 17 cells: 14 empty fillers, the label, one more filler,
		// then the value. For example, Total IVA sits in cell 15 and its value in cell 17, which
		// keeps all three totals lined up at the right edge.
		grupoTotais.setLayout(new GridLayout(17, false));
		grupoTotais.setLayoutData(new GridData(GridData.FILL, SWT.CENTER,
				false, false, 1, 1));

		// Simular Labels vazias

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
		labelTotalIva.setLayoutData(new GridData(SWT.END, SWT.CENTER,
				true, false, 1, 1));
		labelTotalIva.setText("Total IVA");

		// Simular Label vazia

		new Label(grupoTotais, SWT.NONE);

		textTotalIva = new Text(grupoTotais, SWT.BORDER | SWT.RIGHT);
		textTotalIva.setLayoutData(new GridData(GridData.FILL, SWT.CENTER,
				false, false, 1, 1));
		textTotalIva.setEditable(false);

		// Simular Labels vazias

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
		labelTotalIliquido.setLayoutData(new GridData(SWT.END,
				SWT.CENTER, false, false, 1, 1));
		labelTotalIliquido.setText("Total iliquido");

		// Simular Label vazia
		new Label(grupoTotais, SWT.NONE);

		// This row repeats the same 14-filler, label, filler, value pattern, so its value lines up
		// under the IVA value.
		textTotalIliquido = new Text(grupoTotais, SWT.BORDER | SWT.RIGHT);
		textTotalIliquido.setLayoutData(new GridData(GridData.FILL,
				SWT.CENTER, true, false, 1, 1));
		textTotalIliquido.setEditable(false);

		// Simular Labels vazias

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
		labelTotal.setLayoutData(new GridData(SWT.END, SWT.CENTER,
				false, false, 1, 1));
		labelTotal.setText("Total");

		// Simular Label vazia
		new Label(grupoTotais, SWT.NONE);

		textTotal = new Text(grupoTotais, SWT.BORDER | SWT.RIGHT);
		textTotal.setLayoutData(new GridData(GridData.FILL, SWT.CENTER,
				true, false, 1, 1));
		textTotal.setEditable(false);

	}

	/*
	 * Por dados na View do Workbench
	 */
	public void setData(DocumentosStocks documento) {

		// The provider is read from a static field of the plug-in class on each call, so setData
		// always shows whatever model is loaded at that moment.
		SAFT104ModelProvider modelProvider = RCPvisualizador.visualizador.getSAFTModelProvider();

		// The document is found by its number alone. That number must match a movement in the
		// loaded model, because stockMovement is used below without a null check.
		MovementOfGoods.StockMovement stockMovement = modelProvider.getStockMovement(documento
				.getNumeroDocumento());

		// A customer ID that matches no customer gives null, which skips the block below and
		// leaves the fields cleared.
		CustomerDocument.Customer customer = modelProvider.getCustomer(stockMovement
				.getCustomerID());

		// Cleared first, so that no earlier document's entity stays when neither ID resolves.
		labelEntidade.setText("Cliente");
		textEntidade.setText("");
		textNomeEntidade.setText("");
		textContribuinte.setText("");
		textMorada.setText("");
		textCodigoPostal.setText("");
		if (customer != null) {
			textEntidade.setText(customer.getCustomerID());
			textNomeEntidade.setText(customer.getCompanyName());
			textContribuinte.setText(customer.getCustomerTaxID());
			// Address and postal code both come from the billing address, not from any shipping
			// address.
			textMorada.setText(customer.getBillingAddress().getAddressDetail());
			textCodigoPostal.setText(customer.getBillingAddress()
					.getPostalCode());
		}

		// The supplier is looked up after the customer, so if both IDs resolve, the supplier's
		// data replaces the customer's in the same fields. If neither resolves, they stay empty.
		SupplierDocument.Supplier supplier = modelProvider.getSupplier(stockMovement
				.getSupplierID());
		if (supplier != null) {
			labelEntidade.setText("Fornecedor");
			textEntidade.setText(supplier.getSupplierID());
			textNomeEntidade.setText(supplier.getCompanyName());
			textContribuinte.setText(supplier.getSupplierTaxID());
			textMorada.setText(supplier.getBillingAddress().getAddressDetail());
			textCodigoPostal
					.setText(supplier.getBillingAddress().getPostalCode());
		}

		// Dados sobre o Documento
		textNumeroDocumento.setText(stockMovement.getDocumentNumber());
		// Dates and type codes are shown through toString, so their format is whatever those
		// values produce.
		textDataDocumento.setText(stockMovement.getMovementDate().toString());
		textDataSistema.setText(stockMovement.getSystemEntryDate().toString());
		textTipoDocumento.setText(stockMovement.getMovementType().toString());
		// The state shown is the movement status held inside the document status, not a field of
		// the movement itself.
		textEstado.setText(stockMovement.getDocumentStatus().getMovementStatus()
				.toString());
		// Controlo
		textHashControl.setText(stockMovement.getHash());

		// All three totals are copied from the document's own totals. None is recomputed from the
		// lines, so they show exactly what the file declares.
		textTotalIva.setText(stockMovement.getDocumentTotals().getTaxPayable()
				.toString());

		textTotalIliquido.setText(stockMovement.getDocumentTotals().getNetTotal()
				.toString());

		textTotal.setText(stockMovement.getDocumentTotals().getGrossTotal().toString());

		// A new input replaces the previous document's rows. The sorter set in createLinhasTable
		// then orders them by line number.
		tableViewer.setInput(stockMovement.getLineList());

	}

}
