/*
 * Lists the records returned by the model provider's getDocumentosStocks() in a JFace table; three
 * headers sort the rows, and a double-click opens one record. createPartControl sets a two-column
 * grid on the parent and calls createTableViewer. That method adds eight columns through
 * createTableColumns and createTableViewerColumn, sets the content and input, publishes the
 * selection and registers the double-click handler. Clicking the Tipo, Data Documento or Número
 * Documento header negates the shared direction field and installs a fresh sorter. That sorter
 * multiplies the field's compareTo result by direction.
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
import org.draralio.rcp.visualizador.model.DocumentosStocks;
import org.draralio.rcp.visualizador.RCPvisualizador;
import org.draralio.rcp.visualizador.workbench.actions.saft.OpenTransporteViewAction;

/**
 * Visão dos documentos de transporte
 */
public class DocumentosTransporteView extends ViewPart {

	/**
	 * The view ID is the fully qualified class name, so code opening this view by ID must match
	 * this package and class name.
	 */
	public static final String ID = DocumentosTransporteView.class
			.getCanonicalName();

	/**
	 * Assigned in createTableViewer before any column is built; createTableViewerColumn and the
	 * sort listeners read it.
	 */
	private TableViewer tableViewer;

	/**
	 * One sign for all three sortable headers, starting at -1. The first click on any of them
	 * makes it 1, which sorts ascending.
	 */
	private int direction = -1;

	/**
	 * This is a callback that will allow us to create the viewer and initialize
	 * it.
	 */
	public void createPartControl(Composite parent) {
		// The table's layout data below spans both grid columns, so it takes the whole width.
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
		// MULTI selection is allowed, but the double-click handler uses only the first selected
		// row.
		tableViewer = new TableViewer(parent, SWT.MULTI | SWT.H_SCROLL
				| SWT.V_SCROLL | SWT.FULL_SELECTION | SWT.BORDER);
		// Building the columns before setInput ensures their label providers exist when the rows
		// are first displayed.
		createTableColumns(parent, tableViewer);
		final Table table = tableViewer.getTable();
		table.setHeaderVisible(true);
		table.setLinesVisible(true);
		// Input must be an array or Collection of DocumentosStocks; every provider and
		// comparator casts to it.
		tableViewer.setContentProvider(ArrayContentProvider.getInstance());

		// Get the content for the viewer, setInput will call getElements in the
		// contentProvider
		tableViewer.setInput(RCPvisualizador.visualizador.getSAFTModelProvider()
				.getDocumentosStocks());
		// Make the selection available to other views
		getSite().setSelectionProvider(tableViewer);
		// Layout the viewer
		GridData gridData = new GridData();
		// FILL on both axes with excess space grabbed lets the table follow the view's size.
		gridData.horizontalAlignment = GridData.FILL;
		gridData.verticalAlignment = GridData.FILL;
		gridData.grabExcessHorizontalSpace = true;
		gridData.grabExcessVerticalSpace = true;
		gridData.horizontalSpan = 2;
		tableViewer.getControl().setLayoutData(gridData);
                       
		// add new listener for table
		tableViewer.addDoubleClickListener(new IDoubleClickListener() {
			// Fires when a row is double-clicked; the event carries the viewer's current
			// structured selection.
			public void doubleClick(DoubleClickEvent event) {
				IStructuredSelection selection = (IStructuredSelection) event
						.getSelection();
				// Only the first selected element is taken, cast to DocumentosStocks and handed to
				// the action.
				DocumentosStocks documento = (DocumentosStocks) selection
						.getFirstElement();
				// The action is created per double-click and run immediately, keeping no state
				// between clicks.
				OpenTransporteViewAction openTransporteViewAction = new OpenTransporteViewAction(
						documento);
				openTransporteViewAction.run();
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
		// The third argument is the column's SWT style: SWT.NONE here, SWT.RIGHT for the amount
		// columns.
		TableViewerColumn viewerColumn = createTableViewerColumn("Tipo", 50,
				SWT.NONE);
		
		viewerColumn.setLabelProvider(new ColumnLabelProvider() {
			public String getText(Object element) {
				DocumentosStocks p = (DocumentosStocks) element;
				return p.getTipoDocumento();
			}
		});
		
		// The header click sorts on the tipoDocumento field itself, not on the text the label
		// provider shows.
		viewerColumn.getColumn().addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// Because the sign is shared, the result depends on earlier clicks. For example,
				// Tipo clicked once gives 1 (ascending), then Data Documento clicked next gives
				// -1, so it sorts descending first.
				direction = -direction;
				// Setting a new sorter replaces the old one and refreshes the table in the new
				// order.
				tableViewer.setSorter(new ViewerSorter() {
					public int compare(Viewer viewer, Object e1, Object e2) {
						DocumentosStocks p1 = (DocumentosStocks) e1;
						DocumentosStocks p2 = (DocumentosStocks) e2;
						int ret = p1.tipoDocumento
								.compareTo(p2.tipoDocumento);
						// A direction of -1 reverses compareTo's sign, for example turning 2 into
						// -2, which reverses the order.
						return (ret * direction);
					}
				});
			}
		});
		
		
		viewerColumn = createTableViewerColumn("Data Documento", 115,
				SWT.NONE);
		
		viewerColumn.setLabelProvider(new ColumnLabelProvider() {
			public String getText(Object element) {
				DocumentosStocks p = (DocumentosStocks) element;
				return p.getDataDocumento();
			}
		});
		
		// Sorts by dataDocumento's compareTo, using the same shared direction as the other
		// sortable headers.
		viewerColumn.getColumn().addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				direction = -direction;
				tableViewer.setSorter(new ViewerSorter() {
					public int compare(Viewer viewer, Object e1, Object e2) {
						DocumentosStocks p1 = (DocumentosStocks) e1;
						DocumentosStocks p2 = (DocumentosStocks) e2;
						int ret = p1.dataDocumento
								.compareTo(p2.dataDocumento);
						return (ret * direction);
					}
				});
			}
		});
		
		// No selection listener is added for Data Sistema, so its header does not sort.
		viewerColumn = createTableViewerColumn("Data Sistema", 160,
				SWT.NONE);
		viewerColumn.setLabelProvider(new ColumnLabelProvider() {
			public String getText(Object element) {
				DocumentosStocks p = (DocumentosStocks) element;
				return p.getDataSistema();
			}
		});
		viewerColumn = createTableViewerColumn("Número Documento", 120,
				SWT.NONE);
		viewerColumn.setLabelProvider(new ColumnLabelProvider() {
			public String getText(Object element) {
				DocumentosStocks p = (DocumentosStocks) element;
				return p.getNumeroDocumento();
			}
		});
		
	        // The Número Documento header sorts by numeroDocumento with the same
	        // negate-then-multiply scheme.
	        viewerColumn.getColumn().addSelectionListener(new SelectionAdapter() {
				@Override
				public void widgetSelected(SelectionEvent e) {
					direction = -direction;
					tableViewer.setSorter(new ViewerSorter() {
						public int compare(Viewer viewer, Object e1, Object e2) {
							DocumentosStocks p1 = (DocumentosStocks) e1;
							DocumentosStocks p2 = (DocumentosStocks) e2;
							int ret = p1.numeroDocumento
									.compareTo(p2.numeroDocumento);
							return (ret * direction);
						}
					});
				}
			});
	        
		// Número Cliente and the totals columns are not sortable; only their label providers are
		// set.
		viewerColumn = createTableViewerColumn("Número Cliente", 120,
				SWT.NONE);
		viewerColumn.setLabelProvider(new ColumnLabelProvider() {
			public String getText(Object element) {
				DocumentosStocks p = (DocumentosStocks) element;
				return p.getNumeroCliente();
			}
		});
		// SWT.RIGHT right-aligns the amounts inside each 125-pixel totals column.
		viewerColumn = createTableViewerColumn("Total IVA", 125, SWT.RIGHT);
		viewerColumn.setLabelProvider(new ColumnLabelProvider() {
			public String getText(Object element) {
				DocumentosStocks p = (DocumentosStocks) element;
				return p.getTotalIva();
			}
		});
		viewerColumn = createTableViewerColumn("Total Liquido", 125, SWT.RIGHT);
		viewerColumn.setLabelProvider(new ColumnLabelProvider() {
			public String getText(Object element) {
				DocumentosStocks p = (DocumentosStocks) element;
				return p.getTotalLiquido();
			}
		});
		viewerColumn = createTableViewerColumn("Total", 125, SWT.RIGHT);
		viewerColumn.setLabelProvider(new ColumnLabelProvider() {
			public String getText(Object element) {
				DocumentosStocks p = (DocumentosStocks) element;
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

		// The colStyle argument decides text alignment; createTableColumns passes SWT.NONE or
		// SWT.RIGHT.
		final TableViewerColumn viewerColumn = new TableViewerColumn(
				tableViewer, colStyle);
		final TableColumn column = viewerColumn.getColumn();
		column.setText(title);
		column.setWidth(bound);
		column.setResizable(true);
		// Dragging a column changes only where it is shown; its label provider stays with the
		// column object created here.
		column.setMoveable(true);
		return viewerColumn;
	}

}
