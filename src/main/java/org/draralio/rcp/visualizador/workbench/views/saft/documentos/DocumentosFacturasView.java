/*
 * Lists the documents returned by the model provider's getDocumentosFacturas() in a JFace table,
 * with sorting on three columns and a double-click that opens one document. createPartControl lays
 * out the parent and calls createTableViewer. That method builds eight columns through
 * createTableColumns and createTableViewerColumn, then sets the content and input, publishes the
 * selection and adds the double-click listener. The three sortable headers share the direction
 * field: each click flips its sign and installs a new sorter that multiplies the field comparison
 * by it. Every provider and comparator casts rows to DocumentosFacturas.
 */
package org.draralio.rcp.visualizador.workbench.views.saft.documentos;

import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.IToolBarManager;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.ColumnLabelProvider;
import org.eclipse.jface.viewers.DoubleClickEvent;
import org.eclipse.jface.viewers.IDoubleClickListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerSorter;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.ui.part.ViewPart;
import org.draralio.rcp.visualizador.model.DocumentosFacturas;
import org.draralio.rcp.visualizador.RCPvisualizador;
import org.draralio.rcp.visualizador.workbench.actions.saft.OpenFacturaViewAction;

/**
 * Visão das facturas
 */
public class DocumentosFacturasView extends ViewPart {

	/**
	 * The fully qualified class name serves as the view ID, so callers opening this view by ID
	 * depend on this class's package and name.
	 */
	public static final String ID = DocumentosFacturasView.class
			.getCanonicalName();

	private TableViewer tableViewer;

	/**
	 * Sort sign shared by every sortable header. It starts at -1, so the first click anywhere
	 * flips it to 1 and gives ascending order.
	 */
	private int direction = -1;

	/**
	 * This is a callback that will allow us to create the viewer and initialize
	 * it.
	 */
	public void createPartControl(Composite parent) {
		
		// A two-column grid; the table's layout data spans both columns so it fills the width.
		parent.setLayout(new GridLayout(2, false));

		createTableViewer(parent);
		initializeToolBar();
		initializeMenu();
	}

	public void setFocus() {
	}

	/**
	 * Inicia o toolbar
	 */
	private void initializeToolBar() {
		@SuppressWarnings("unused")
		IToolBarManager toolbarManager = getViewSite().getActionBars()
				.getToolBarManager();
	}

	/**
	 * Inicia os menus
	 */
	private void initializeMenu() {
		@SuppressWarnings("unused")
		IMenuManager menuManager = getViewSite().getActionBars()
				.getMenuManager();
	}

	/**
	 * Cria a tabela
	 * 
	 * @param parent
	 *            parent {@link Composite} original
	 */
	private void createTableViewer(Composite parent) {
		// MULTI lets several rows be selected, though the double-click handler below acts only on
		// the first selected element.
		tableViewer = new TableViewer(parent, SWT.MULTI | SWT.H_SCROLL
				| SWT.V_SCROLL | SWT.FULL_SELECTION | SWT.BORDER);
		// Columns must be created before setInput so each one's label provider is in place when
		// rows are first labelled.
		createTableColumns(parent, tableViewer);
		final Table table = tableViewer.getTable();
		table.setHeaderVisible(true);
		table.setLinesVisible(true);
		// JFace requires a content provider before setInput. ArrayContentProvider accepts an array
		// or a Collection and returns its elements as rows.
		tableViewer.setContentProvider(ArrayContentProvider.getInstance());

		// Get the content for the viewer, setInput will call getElements in the
		// contentProvider
		tableViewer.setInput(RCPvisualizador.visualizador.getSAFTModelProvider()
				.getDocumentosFacturas());
		// Make the selection available to other views
		getSite().setSelectionProvider(tableViewer);
		// Layout the viewer
		GridData gridData = new GridData();
		// FILL alignment with excess space grabbed on both axes makes the table resize with the
		// view.
		gridData.horizontalAlignment = GridData.FILL;
		gridData.verticalAlignment = GridData.FILL;
		gridData.grabExcessHorizontalSpace = true;
		gridData.grabExcessVerticalSpace = true;
		gridData.horizontalSpan = 2;
		tableViewer.getControl().setLayoutData(gridData);

		// add new listener for table
		tableViewer.addDoubleClickListener(new IDoubleClickListener() {
			// Runs on each double-click on a row; the event's selection is the viewer's structured
			// selection.
			public void doubleClick(DoubleClickEvent event) {
				IStructuredSelection selection = (IStructuredSelection) event
						.getSelection();
				// getFirstElement returns only the first of possibly several selected rows; that
				// one document is passed to the action.
				DocumentosFacturas documento = (DocumentosFacturas) selection
						.getFirstElement();
				// A new action is built for each double-click and run at once, so no action state
				// carries over between clicks.
				OpenFacturaViewAction openFacturaViewAction = new OpenFacturaViewAction(
						documento);
				openFacturaViewAction.run();
			}
		});

	}

	/**
	 * Cria as colunas da tabela
	 * 
	 * @param parent
	 *            parent {@link Composite}
	 * @param viewer
	 *            {@link TableViewer}
	 */
	private void createTableColumns(Composite parent, TableViewer viewer) {
		// The third argument is the SWT column style; text columns use SWT.NONE and the amount
		// columns below use SWT.RIGHT.
		TableViewerColumn viewerColumn = createTableViewerColumn("Tipo", 50,
				SWT.NONE);
		
		viewerColumn.setLabelProvider(new ColumnLabelProvider() {
			public String getText(Object element) {
				DocumentosFacturas p = (DocumentosFacturas) element;
				return p.getTipoDocumento();
			}
		});
		
		// Clicking this header sorts by tipoDocumento, comparing the fields directly rather than
		// the displayed labels.
		viewerColumn.getColumn().addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// Flipping the shared sign means the order depends on all earlier header clicks.
				// For example, from -1 a click on Tipo gives 1 (ascending), and a following click
				// on Data Documento gives -1, so that column starts descending.
				direction = -direction;
				// setSorter replaces the previous sorter and refreshes the viewer, so the new
				// order shows at once.
				tableViewer.setSorter(new ViewerSorter() {
					public int compare(Viewer viewer, Object e1, Object e2) {
						DocumentosFacturas p1 = (DocumentosFacturas) e1;
						DocumentosFacturas p2 = (DocumentosFacturas) e2;
						int ret = p1.tipoDocumento
								.compareTo(p2.tipoDocumento);
						// Multiplying by -1 swaps the sign of compareTo's result, so a ret of 3
						// becomes -3 and the two rows trade places.
						return (ret * direction);
					}
				});
			}
		});
		
		viewerColumn = createTableViewerColumn("Data Documento", 115,
				SWT.NONE);
		
		viewerColumn.setLabelProvider(new ColumnLabelProvider() {
			public String getText(Object element) {
				DocumentosFacturas p = (DocumentosFacturas) element;
				return p.getDataDocumento();
			}
		});
		
		// Same sorting scheme as Tipo, keyed on dataDocumento's compareTo, with the shared
		// direction.
		viewerColumn.getColumn().addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				direction = -direction;
				tableViewer.setSorter(new ViewerSorter() {
					public int compare(Viewer viewer, Object e1, Object e2) {
						DocumentosFacturas p1 = (DocumentosFacturas) e1;
						DocumentosFacturas p2 = (DocumentosFacturas) e2;
						int ret = p1.dataDocumento
								.compareTo(p2.dataDocumento);
						return (ret * direction);
					}
				});
			}
		});
		
		// Data Sistema has no header listener, so clicking it does not re-sort.
		viewerColumn = createTableViewerColumn("Data Sistema", 160,
				SWT.NONE);
		viewerColumn.setLabelProvider(new ColumnLabelProvider() {
			public String getText(Object element) {
				DocumentosFacturas p = (DocumentosFacturas) element;
				return p.getDataSistema();
			}

		});
		viewerColumn = createTableViewerColumn("Número Documento", 120,
				SWT.NONE);
		viewerColumn.setLabelProvider(new ColumnLabelProvider() {
			public String getText(Object element) {
				DocumentosFacturas p = (DocumentosFacturas) element;
				return p.getNumeroDocumento();
			}

		});
		
		// Sorts by numeroDocumento with the same flip-and-multiply scheme; the order follows that
		// field's compareTo.
		viewerColumn.getColumn().addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				direction = -direction;
				tableViewer.setSorter(new ViewerSorter() {
					public int compare(Viewer viewer, Object e1, Object e2) {
						DocumentosFacturas p1 = (DocumentosFacturas) e1;
						DocumentosFacturas p2 = (DocumentosFacturas) e2;
						int ret = p1.numeroDocumento
								.compareTo(p2.numeroDocumento);
						return (ret * direction);
					}
				});
			}
		});
		
		
		// Número Cliente and the three totals below are display-only; their headers have no sort
		// listener.
		viewerColumn = createTableViewerColumn("Número Cliente", 120,
				SWT.NONE);
		viewerColumn.setLabelProvider(new ColumnLabelProvider() {
			public String getText(Object element) {
				DocumentosFacturas p = (DocumentosFacturas) element;
				return p.getNumeroCliente();
			}
		});
		// SWT.RIGHT aligns the total amounts to the right edge of their 125-pixel columns.
		viewerColumn = createTableViewerColumn("Total IVA", 125, SWT.RIGHT);
		viewerColumn.setLabelProvider(new ColumnLabelProvider() {
			public String getText(Object element) {
				DocumentosFacturas p = (DocumentosFacturas) element;
				return p.getTotalIva();
			}
		});
		viewerColumn = createTableViewerColumn("Total Liquido", 125, SWT.RIGHT);
		viewerColumn.setLabelProvider(new ColumnLabelProvider() {
			public String getText(Object element) {
				DocumentosFacturas p = (DocumentosFacturas) element;
				return p.getTotalLiquido();
			}
		});
		viewerColumn = createTableViewerColumn("Total", 125, SWT.RIGHT);
		viewerColumn.setLabelProvider(new ColumnLabelProvider() {
			public String getText(Object element) {
				DocumentosFacturas p = (DocumentosFacturas) element;
				return p.getTotalDocumento();
			}
		});
	}

	/**
	 * Cria a TableViewerColumn
	 * 
	 * @param title
	 *            titulo da coluna
	 * @param bound
	 *            tamanho da coluna
	 * @param colStyle
	 *            estilo da coluna
	 * @return TableViewerColumn
	 */
	private TableViewerColumn createTableViewerColumn(String title, int bound,
			int colStyle) {

		// The style passed in sets the column's text alignment; it is given per column by
		// createTableColumns.
		final TableViewerColumn viewerColumn = new TableViewerColumn(
				tableViewer, colStyle);
		final TableColumn column = viewerColumn.getColumn();
		column.setText(title);
		column.setWidth(bound);
		column.setResizable(true);
		// Moveable columns change only the on-screen order; label providers stay bound to the
		// column objects created here.
		column.setMoveable(true);
		return viewerColumn;
	}

}
