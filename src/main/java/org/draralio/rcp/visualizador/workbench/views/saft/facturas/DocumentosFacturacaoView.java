/*
 * Lists invoice documents from the application's model provider in a table and opens a detail view
 * for a row on double-click. createPartControl gives the parent a two-column grid, then
 * createTableViewer builds the viewer, adds its columns through createTableColumns and
 * createTableViewerColumn, sets the model's documents as input and registers the viewer as the
 * site's selection provider. Three columns sort when their header is clicked. All three share the
 * direction field, so each click on any of them flips the order. A double-click passes the first
 * selected DocumentosFacturas to OpenFacturaViewAction.
 */
package org.draralio.rcp.visualizador.workbench.views.saft.facturas;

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
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.ui.part.ViewPart;
import org.draralio.rcp.visualizador.RCPvisualizador;
import org.draralio.rcp.visualizador.model.DocumentosFacturas;
import org.draralio.rcp.visualizador.workbench.actions.saft.OpenFacturaViewAction;

public class DocumentosFacturacaoView extends ViewPart {

	/**
	 * Public identifier constant for this view.
	 */
	public static final String ID = "DocumentosFacturacaoView";

	private TableViewer tableViewer;

	/**
	 * Sort sign shared by all three sortable columns. It starts at -1, so the first header click
	 * turns it into 1 and sorts ascending, and every later click on any sortable column negates it
	 * again. Example: click Tipo (1, ascending), then Data Documento (-1, descending), then Tipo
	 * again (1, ascending).
	 */
	private int direction = -1;

	/**
	 * Create contents of the view part.
	 */
	@Override
	public void createPartControl(Composite parent) {
		parent.setLayout(new FillLayout(SWT.HORIZONTAL));
		GridLayout layout = new GridLayout(2, false);
		// The grid replaces the fill layout set just before it, so the parent ends up with two
		// columns, and the table fills both by spanning them.
		parent.setLayout(layout);

		this.createTableViewer(parent);

		// Actions, toolbar and menu are set up after the table; none of these three steps adds any
		// contribution.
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
		this.getViewSite().getActionBars().getToolBarManager();
	}

	/**
	 * Initialize the menu.
	 */
	private void initializeMenu() {
		this.getViewSite().getActionBars().getMenuManager();
	}

	@Override
	public void setFocus() {
	}

	private void createTableViewer(Composite parent) {

		// MULTI lets several rows be selected, but the double-click handler uses only the first of
		// them; FULL_SELECTION highlights the whole row.
		tableViewer = new TableViewer(parent, SWT.MULTI | SWT.H_SCROLL | SWT.V_SCROLL | SWT.FULL_SELECTION | SWT.BORDER);
		// Columns and their label providers are created before setInput, so rows are labelled per
		// column as soon as they appear.
		createTableColumns(parent, tableViewer);
		final Table table = tableViewer.getTable();
		table.setHeaderVisible(true);
		table.setLinesVisible(true);

		// ArrayContentProvider shows each element of the input array or collection as one row.
		// Every element must be a DocumentosFacturas, because the label providers and sorters cast
		// to it.
		tableViewer.setContentProvider(new ArrayContentProvider());

		// Modelo
		tableViewer.setInput(RCPvisualizador.visualizador.getSAFTModelProvider().getDocumentosFacturas());

		// Makes the table's current selection visible to other workbench parts through the site's
		// selection service.
		getSite().setSelectionProvider(this.tableViewer);

		GridData gridData = new GridData();
		gridData.horizontalAlignment = GridData.FILL;
		gridData.verticalAlignment = GridData.FILL;
		gridData.grabExcessHorizontalSpace = true;
		gridData.grabExcessVerticalSpace = true;
		// Spanning both grid columns and grabbing the extra space in both directions lets the
		// table fill the whole view.
		gridData.horizontalSpan = 2;
		tableViewer.getControl().setLayoutData(gridData);
		tableViewer.addDoubleClickListener(new IDoubleClickListener() {
			@Override
			public void doubleClick(DoubleClickEvent event) {
				// With several rows selected, only the first one is opened.
				IStructuredSelection selection = (IStructuredSelection) event.getSelection();
				DocumentosFacturas documento = (DocumentosFacturas) selection.getFirstElement();
				new OpenFacturaViewAction(documento).run();
			}
		});

	}

	private void createTableColumns(final Composite parent, final TableViewer viewer) {

		// Tipo is one of the three columns that sort when their header is clicked; the other two
		// are Data Documento and Número Documento.
		TableViewerColumn col = createTableViewerColumn("Tipo", 50, SWT.NONE);
		col.setLabelProvider(new ColumnLabelProvider() {
			@Override
			public String getText(Object element) {
				DocumentosFacturas p = (DocumentosFacturas) element;
				return p.getTipoDocumento();
			}
		});
		col.getColumn().addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				direction = -direction; // toggle the sort direction
				// A new sorter replaces the previous one, so the table is ordered only by the last
				// clicked column. compare multiplies the natural order by direction, so with
				// direction -1 a ret of 3 becomes -3 and the order is reversed.
				tableViewer.setSorter(new ViewerSorter() {
					@Override
					public int compare(Viewer viewer, Object e1, Object e2) {
						DocumentosFacturas p1 = (DocumentosFacturas) e1;
						DocumentosFacturas p2 = (DocumentosFacturas) e2;

						// The field is read directly rather than through its getter; if the first
						// element's tipoDocumento is null, this call throws NullPointerException.
						int ret = p1.tipoDocumento.compareTo(p2.tipoDocumento);

						return ret * direction;
					}
				});
			}
		});
		col = createTableViewerColumn("Data Documento", 115, SWT.NONE);
		col.setLabelProvider(new ColumnLabelProvider() {
			@Override
			public String getText(Object element) {
				DocumentosFacturas p = (DocumentosFacturas) element;
				return p.getDataDocumento();
			}
		});
		col.getColumn().addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				direction = -direction; // toggle the sort direction
				tableViewer.setSorter(new ViewerSorter() {
					@Override
					public int compare(Viewer viewer, Object e1, Object e2) {
						DocumentosFacturas p1 = (DocumentosFacturas) e1;
						DocumentosFacturas p2 = (DocumentosFacturas) e2;

						int ret = p1.dataDocumento.compareTo(p2.dataDocumento);

						return ret * direction;
					}
				});
			}
		});
		// Data Sistema, Número Cliente and the three totals have no header listener, so clicking
		// those headers does not sort.
		col = createTableViewerColumn("Data Sistema", 160, SWT.NONE);
		col.setLabelProvider(new ColumnLabelProvider() {
			@Override
			public String getText(Object element) {
				DocumentosFacturas p = (DocumentosFacturas) element;
				return p.getDataSistema();
			}
		});

		col = createTableViewerColumn("Número Documento", 120, SWT.NONE);
		col.setLabelProvider(new ColumnLabelProvider() {
			@Override
			public String getText(Object element) {
				DocumentosFacturas p = (DocumentosFacturas) element;
				return p.getNumeroDocumento();
			}
		});
		col.getColumn().addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				direction = -direction; // toggle the sort direction
				tableViewer.setSorter(new ViewerSorter() {
					@Override
					public int compare(Viewer viewer, Object e1, Object e2) {
						DocumentosFacturas p1 = (DocumentosFacturas) e1;
						DocumentosFacturas p2 = (DocumentosFacturas) e2;

						int ret = p1.numeroDocumento.compareTo(p2.numeroDocumento);

						return ret * direction;
					}
				});
			}
		});

		col = createTableViewerColumn("Número Cliente", 120, SWT.NONE);
		col.setLabelProvider(new ColumnLabelProvider() {
			@Override
			public String getText(Object element) {
				DocumentosFacturas p = (DocumentosFacturas) element;
				return p.getNumeroCliente();
			}
		});

		// Amount columns are right-aligned. They show the model's strings as given, without
		// reformatting.
		col = createTableViewerColumn("Total IVA", 125, SWT.RIGHT);
		col.setLabelProvider(new ColumnLabelProvider() {
			@Override
			public String getText(Object element) {
				DocumentosFacturas p = (DocumentosFacturas) element;
				return p.getTotalIva();
			}
		});
		col = createTableViewerColumn("Total Liquido", 125, SWT.RIGHT);
		col.setLabelProvider(new ColumnLabelProvider() {
			@Override
			public String getText(Object element) {
				DocumentosFacturas p = (DocumentosFacturas) element;
				return p.getTotalLiquido();
			}
		});
		col = createTableViewerColumn("Total", 125, SWT.RIGHT);
		col.setLabelProvider(new ColumnLabelProvider() {
			@Override
			public String getText(Object element) {
				DocumentosFacturas p = (DocumentosFacturas) element;
				return p.getTotalDocumento();
			}
		});
	}

	/**
	 * Appends a column with the given header, width in pixels and alignment. Users can resize it
	 * and drag it to another position, which changes only the order in which columns are
	 * displayed.
	 */
	private TableViewerColumn createTableViewerColumn(String title, int bound, int alignment) {
		final TableViewerColumn viewerColumn = new TableViewerColumn(tableViewer, alignment);
		final TableColumn column = viewerColumn.getColumn();
		column.setText(title);
		column.setWidth(bound);
		column.setResizable(true);
		column.setMoveable(true);
		return viewerColumn;
	}

}
