/*
 * Shows the articles from the model returned by getSAFTModelProvider as a multi-select table in a
 * workbench view, with five columns that sort when their header is clicked. createPartControl
 * calls createTableViewer, which adds the columns through createTableColumns before setting the
 * input, and then publishes the viewer as the site's selection provider. All header listeners
 * share the single direction field, so each click on any header flips the sign used by the sorter
 * it installs. Labels come from the Artigos getters, while the sorters compare the matching public
 * fields directly.
 */
package org.draralio.rcp.visualizador.workbench.views.saft;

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
import org.draralio.rcp.visualizador.model.Artigos;
import org.draralio.rcp.visualizador.RCPvisualizador;

public class ArtigosView extends ViewPart {
	/**
	 * The view identifier is the fully qualified class name, so it changes if the class is renamed
	 * or moved.
	 */
	public static final String ID = ArtigosView.class.getCanonicalName();

	private TableViewer tableViewer;
	/**
	 * This sort sign is shared by every column. It starts at -1, so the first header click turns
	 * it into 1 and gives ascending order, and each later click on any header negates it again.
	 */
	private int direction = -1;

	public ArtigosView() {
	}

	public void createPartControl(Composite parent) {
		// The grid has two columns, and the table's layout data spans both so the table takes the
		// full width.
		parent.setLayout(new GridLayout(2, false));
		createTableViewer(parent);
		initializeToolBar();
		initializeMenu();
	}

	public void setFocus() {

	}

	private void initializeToolBar() {
		getViewSite().getActionBars()
				.getToolBarManager();
	}

	private void initializeMenu() {
		getViewSite().getActionBars()
				.getMenuManager();
	}

	private void createTableViewer(Composite parent) {
		tableViewer = new TableViewer(parent, SWT.MULTI | SWT.H_SCROLL | SWT.V_SCROLL | SWT.FULL_SELECTION | SWT.BORDER);
		// Columns and their label providers exist before setInput below, so the refresh that
		// setting the input triggers renders every column.
		createTableColumns(parent, tableViewer);
		final Table table = tableViewer.getTable();
		table.setHeaderVisible(true);
		table.setLinesVisible(true);
		// ArrayContentProvider turns each element of the returned array or collection into one
		// row.
		tableViewer.setContentProvider(ArrayContentProvider.getInstance());

		// make the selection available
		tableViewer.setInput(RCPvisualizador.visualizador.getSAFTModelProvider().getArtigos());
		// The article list is read once, while the control is created. Registering the viewer with
		// the site publishes the selected Artigos rows to the workbench selection service.
		getSite().setSelectionProvider(tableViewer);
		
		// layout
		GridData gridData = new GridData();
		// FILL alignment, together with grabbing excess space in both directions, makes the table
		// grow with the view.
		gridData.horizontalAlignment = GridData.FILL;
		gridData.verticalAlignment = GridData.FILL;
		gridData.grabExcessHorizontalSpace = true;
		gridData.grabExcessVerticalSpace = true;
		gridData.horizontalSpan = 2;
		tableViewer.getControl().setLayoutData(gridData);
	}

	private TableViewerColumn createTableViewerColumn(String title, int bound) {
		// This appends a column to tableViewer, so createTableViewer must assign that field before
		// any call. bound is the initial width in pixels, and users may resize and reorder the
		// column.
		final TableViewerColumn viewerColumn = new TableViewerColumn(tableViewer, SWT.NONE);
		final TableColumn column = viewerColumn.getColumn();
		column.setText(title);
		column.setWidth(bound);
		column.setResizable(true);
		column.setMoveable(true);
		return viewerColumn;
	}

	private void createTableColumns(Composite parent, TableViewer viewer) {
		TableViewerColumn viewerColumn = createTableViewerColumn("Número", 100);
		viewerColumn.setLabelProvider(new ColumnLabelProvider() {
			@Override
			public String getText(Object element) {
				// The cast assumes every input element is an Artigos.
				Artigos p = (Artigos) element;
				return p.getCodigo();
			}
		});
		viewerColumn.getColumn().addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// The shared sign is flipped before the sorter is built. For example, starting
				// from -1, a click on Descrição gives 1 (ascending), and a following click here
				// gives -1, so codes sort descending.
				ArtigosView.this.direction = -ArtigosView.this.direction;
				// A new sorter is installed on each click, and setting it makes the viewer
				// re-sort. The sorter reads direction through the outer instance, so it always
				// uses the current sign.
				ArtigosView.this.tableViewer.setSorter(new ViewerSorter() {
					public int compare(Viewer viewer, Object e1, Object e2) {
						Artigos p1 = (Artigos) e1;
						Artigos p2 = (Artigos) e2;
						// Both codes must be non-null, since compareTo is called on p1's field.
						// Multiplying by direction reverses the order: a negative result for A
						// versus B becomes positive at -1, putting B first.
						int ret = p1.codigo.compareTo(p2.codigo);
						return ret * ArtigosView.this.direction;
					}
				});
			}

		});
		
		viewerColumn = createTableViewerColumn("Descrição", 300);
		viewerColumn.setLabelProvider(new ColumnLabelProvider() {
			@Override
			public String getText(Object element) {
				Artigos p = (Artigos) element;
				return p.getDescricao();
			}
		});
		viewerColumn.getColumn().addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				ArtigosView.this.direction = -ArtigosView.this.direction;
				ArtigosView.this.tableViewer.setSorter(new ViewerSorter() {
					public int compare(Viewer viewer, Object e1, Object e2) {
						Artigos p1 = (Artigos) e1;
						Artigos p2 = (Artigos) e2;
						// The descriptions are compared the same way and must be non-null; the
						// sign still depends on clicks made on any header.
						int ret = p1.descricao.compareTo(p2.descricao);
						return ret * ArtigosView.this.direction;
					}
				});
			}

		});

		viewerColumn = createTableViewerColumn("Código Barras", 120);
		viewerColumn.setLabelProvider(new ColumnLabelProvider() {
			@Override
			public String getText(Object element) {
				Artigos p = (Artigos) element;
				return p.getCodigoBarras();
			}
		});
		viewerColumn.getColumn().addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				ArtigosView.this.direction = -ArtigosView.this.direction;
				ArtigosView.this.tableViewer.setSorter(new ViewerSorter() {
					public int compare(Viewer viewer, Object e1, Object e2) {
						Artigos p1 = (Artigos) e1;
						Artigos p2 = (Artigos) e2;
						// The barcodes are compared like the codes and must be non-null on both
						// elements.
						int ret = p1.codigoBarras.compareTo(p2.codigoBarras);
						return ret * ArtigosView.this.direction;
					}
				});
			}

		});

		viewerColumn = createTableViewerColumn("Grupo", 100);
		viewerColumn.setLabelProvider(new ColumnLabelProvider() {
			@Override
			public String getText(Object element) {
				Artigos p = (Artigos) element;
				return p.getGrupo();
			}
		});
		viewerColumn.getColumn().addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				ArtigosView.this.direction = -ArtigosView.this.direction;
				ArtigosView.this.tableViewer.setSorter(new ViewerSorter() {
					public int compare(Viewer viewer, Object e1, Object e2) {
						Artigos p1 = (Artigos) e1;
						Artigos p2 = (Artigos) e2;
						// The groups are compared like the codes, with the shared sign deciding
						// ascending or descending.
						int ret = p1.grupo.compareTo(p2.grupo);
						return ret * ArtigosView.this.direction;
					}
				});
			}

		});
		
		viewerColumn = createTableViewerColumn("Tipo", 50);
		viewerColumn.setLabelProvider(new ColumnLabelProvider() {
			@Override
			public String getText(Object element) {
				Artigos p = (Artigos) element;
				return p.getTipo();
			}
		});
		viewerColumn.getColumn().addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				ArtigosView.this.direction = -ArtigosView.this.direction;
				ArtigosView.this.tableViewer.setSorter(new ViewerSorter() {
					public int compare(Viewer viewer, Object e1, Object e2) {
						Artigos p1 = (Artigos) e1;
						Artigos p2 = (Artigos) e2;
						// The types are compared like the codes, and must be non-null on both
						// elements.
						int ret = p1.tipo.compareTo(p2.tipo);
						return ret * ArtigosView.this.direction;
					}
				});
			}

		});
		
	}
}
