/*
 * Lists the stock articles from the application's model provider in a sortable table of code,
 * description, barcode, unit, category and stock. createPartControl builds the viewer, where each
 * column pairs a label provider reading one value of ArtigosExistencias with a header click
 * handler. The input is fetched once, when the view is created. All header handlers share one
 * direction field: each click flips its sign and installs a new sorter on the clicked column's
 * field. The viewer is also the part's selection provider.
 */
package org.draralio.rcp.visualizador.workbench.views.stocks;

import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.ColumnLabelProvider;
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
import org.draralio.rcp.visualizador.model.ArtigosExistencias;
import org.draralio.rcp.visualizador.RCPvisualizador;

/**
 * List view of the stocks
 * 
 */
public class StocksView extends ViewPart {
	/**
	 * The view ID is the fully qualified class name, so moving or renaming the class changes it.
	 */
	public static final String ID = StocksView.class.getCanonicalName();

	private TableViewer tableViewer;
	/**
	 * Sign applied to every comparison result. It starts at -1, so the first header click flips it
	 * to 1 and sorts ascending. All six columns share it, so the order alternates with each click
	 * on any header.
	 */
	private int direction = -1;

	/**
	 * This is a callback that will allow us to create the viewer and initialize
	 * it.
	 */
	@Override
	public void createPartControl(final Composite parent) {
		parent.setLayout(new GridLayout(2, false));
		createTableViewer(parent);
		initializeToolBar();
		initializeMenu();
	}

	@Override
	public void setFocus() {
	}

	private void initializeToolBar() {
		getViewSite().getActionBars().getToolBarManager();
	}

	private void initializeMenu() {
		getViewSite().getActionBars().getMenuManager();
	}

	private void createTableViewer(final Composite parent) {
		// MULTI allows several rows to be selected at once, and FULL_SELECTION highlights whole
		// rows rather than only the first cell.
		tableViewer = new TableViewer(parent, SWT.MULTI | SWT.H_SCROLL
				| SWT.V_SCROLL | SWT.FULL_SELECTION | SWT.BORDER);

		// Columns and their label providers are added before the content provider and input, so
		// the first rendering already uses them.
		createTableColumns(parent, tableViewer);
		final Table table = tableViewer.getTable();
		table.setHeaderVisible(true);
		table.setLinesVisible(true);

		// ArrayContentProvider turns an array or collection input into one row per element.
		tableViewer.setContentProvider(ArrayContentProvider.getInstance());
		tableViewer.setInput(RCPvisualizador.visualizador
				.getSTOCKSModelProvider().getArtigosExistencias());

		// Registering the viewer publishes the selected articles to other workbench parts that
		// listen for selections.
		getSite().setSelectionProvider(tableViewer);

		// Layout the viewer
		final GridData gridData = new GridData();
		gridData.horizontalAlignment = SWT.FILL;
		gridData.verticalAlignment = SWT.FILL;
		gridData.grabExcessHorizontalSpace = true;
		gridData.grabExcessVerticalSpace = true;
		// Spans both columns of the parent's two-column grid, so the table takes the full width.
		gridData.horizontalSpan = 2;
		tableViewer.getControl().setLayoutData(gridData);
	}

	// This will create the columns for the table
	private void createTableColumns(final Composite parent,
			final TableViewer viewer) {

		// Column widths are in pixels: 100, 300, 120, 100, 50 and 100.
		TableViewerColumn viewerColumn = createTableViewerColumn("Código", 100,
				SWT.NONE);
		viewerColumn.setLabelProvider(new ColumnLabelProvider() {
			@Override
			public String getText(final Object element) {
				final ArtigosExistencias p = (ArtigosExistencias) element;
				return p.getCodigo();
			}
		});

		viewerColumn.getColumn().addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(final SelectionEvent e) {
				// The sign flips before the sorter is installed. Example with codes "A1" and "B2":
				// compareTo is negative, so after a click that leaves direction at 1, A1 comes
				// first. After the next click on any header, direction is -1 and B2 comes first.
				direction = -direction;
				// Installing a new sorter makes the viewer re-sort its rows. The comparison reads
				// the public field codigo directly, not getCodigo.
				tableViewer.setSorter(new ViewerSorter() {
					@Override
					public int compare(final Viewer viewer, final Object e1,
							final Object e2) {
						final ArtigosExistencias p1 = (ArtigosExistencias) e1;
						final ArtigosExistencias p2 = (ArtigosExistencias) e2;
						final int ret = p1.codigo.compareTo(p2.codigo);
						return ret * direction;
					}
				});
			}
		});

		viewerColumn = createTableViewerColumn("Descrição", 300, SWT.NONE);
		viewerColumn.setLabelProvider(new ColumnLabelProvider() {
			@Override
			public String getText(final Object element) {
				final ArtigosExistencias p = (ArtigosExistencias) element;
				return p.getDescricao();
			}
		});

		viewerColumn.getColumn().addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(final SelectionEvent e) {
				direction = -direction;
				tableViewer.setSorter(new ViewerSorter() {
					@Override
					public int compare(final Viewer viewer, final Object e1,
							final Object e2) {
						final ArtigosExistencias p1 = (ArtigosExistencias) e1;
						final ArtigosExistencias p2 = (ArtigosExistencias) e2;
						// Both sides are lower-cased, so "apple" and "Apple" compare equal and
						// letter case does not change the description order.
						final int ret = p1.descricao.toLowerCase().compareTo(
								p2.descricao.toLowerCase());
						return ret * direction;
					}
				});
			}
		});

		viewerColumn = createTableViewerColumn("Código Barras", 120, SWT.NONE);
		viewerColumn.setLabelProvider(new ColumnLabelProvider() {
			@Override
			public String getText(final Object element) {
				final ArtigosExistencias p = (ArtigosExistencias) element;
				return p.getCodigoBarras();
			}
		});

		viewerColumn.getColumn().addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(final SelectionEvent e) {
				direction = -direction;
				tableViewer.setSorter(new ViewerSorter() {
					@Override
					public int compare(final Viewer viewer, final Object e1,
							final Object e2) {
						final ArtigosExistencias p1 = (ArtigosExistencias) e1;
						final ArtigosExistencias p2 = (ArtigosExistencias) e2;
						// Plain String compareTo, so barcodes sort character by character and
						// upper case comes before lower case.
						final int ret = p1.codigoBarras.compareTo(p2.codigoBarras);
						return ret * direction;
					}
				});
			}
		});

		viewerColumn = createTableViewerColumn("Unidade", 100, SWT.NONE);
		viewerColumn.setLabelProvider(new ColumnLabelProvider() {
			@Override
			public String getText(final Object element) {
				final ArtigosExistencias p = (ArtigosExistencias) element;
				return p.getUnidadeMedida();
			}
		});

		viewerColumn.getColumn().addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(final SelectionEvent e) {
				direction = -direction;
				tableViewer.setSorter(new ViewerSorter() {
					@Override
					public int compare(final Viewer viewer, final Object e1,
							final Object e2) {
						final ArtigosExistencias p1 = (ArtigosExistencias) e1;
						final ArtigosExistencias p2 = (ArtigosExistencias) e2;
						final int ret = p1.unidadeMedida.compareTo(p2.unidadeMedida);
						return ret * direction;
					}
				});
			}
		});

		// A narrow column with its text centred.
		viewerColumn = createTableViewerColumn("Categoria", 50, SWT.CENTER);
		viewerColumn.setLabelProvider(new ColumnLabelProvider() {
			@Override
			public String getText(final Object element) {
				final ArtigosExistencias p = (ArtigosExistencias) element;
				return p.getCategoria();
			}
		});

		viewerColumn.getColumn().addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(final SelectionEvent e) {
				direction = -direction;
				tableViewer.setSorter(new ViewerSorter() {
					@Override
					public int compare(final Viewer viewer, final Object e1,
							final Object e2) {
						final ArtigosExistencias p1 = (ArtigosExistencias) e1;
						final ArtigosExistencias p2 = (ArtigosExistencias) e2;
						final int ret = p1.categoria.compareTo(p2.categoria);
						return ret * direction;
					}
				});
			}
		});

		// Right-aligned, so stock values line up at their right edge; the shown text is the stock
		// value's toString.
		viewerColumn = createTableViewerColumn("Stock", 100, SWT.RIGHT);
		viewerColumn.setLabelProvider(new ColumnLabelProvider() {
			@Override
			public String getText(final Object element) {
				final ArtigosExistencias p = (ArtigosExistencias) element;
				return p.getStock().toString();
			}
		});
		viewerColumn.getColumn().addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(final SelectionEvent e) {
				direction = -direction;
				tableViewer.setSorter(new ViewerSorter() {
					@Override
					public int compare(final Viewer viewer, final Object e1,
							final Object e2) {
						final ArtigosExistencias p1 = (ArtigosExistencias) e1;
						final ArtigosExistencias p2 = (ArtigosExistencias) e2;
						// Orders by the stock value's own compareTo, not by the text shown in the
						// cell.
						final int ret = p1.stock.compareTo(p2.stock);
						return ret * direction;
					}
				});
			}
		});

	}

	// Creates a single resizable, movable column
	private TableViewerColumn createTableViewerColumn(final String title,
			final int bound, final int style) {
		// The style sets the alignment of the column's header and cells: NONE leaves the default,
		// CENTER and RIGHT are used for category and stock.
		final TableViewerColumn viewerColumn = new TableViewerColumn(
				tableViewer, style);
		final TableColumn column = viewerColumn.getColumn();
		column.setText(title);
		column.setWidth(bound);
		column.setResizable(true);
		// Lets the user drag columns into another order; resizing lets them change the widths set
		// above.
		column.setMoveable(true);
		return viewerColumn;
	}
}
