/*
 * Shows the suppliers from the model returned by getSAFTModelProvider as a multi-select,
 * seven-column table inside a workbench view. createPartControl calls createTableViewer, which
 * adds the columns, sets the content provider and input, and registers the viewer as the selection
 * provider for the site. Clicking the ID, Nome or Contribuinte header negates the shared direction
 * field and installs a fresh sorter comparing those public fields of Fornecedores. The remaining
 * address columns are display-only and have no header listener.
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
import org.draralio.rcp.visualizador.model.Fornecedores;
import org.draralio.rcp.visualizador.RCPvisualizador;

public class FornecedoresView extends ViewPart {
	/**
	 * The identifier equals the fully qualified class name, so it follows any rename or move of
	 * the class.
	 */
	public static final String ID = FornecedoresView.class.getCanonicalName();

	private TableViewer tableViewer;
	/**
	 * This sign is common to all three sortable headers. Its initial -1 means the first click
	 * produces 1 (ascending), and each later click on any of them flips it.
	 */
	private int direction = -1;

	public FornecedoresView() {
	}

	public void createPartControl(Composite parent) {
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
		// Columns must exist before setInput, because the refresh it causes asks each column's
		// label provider for text.
		createTableColumns(parent, tableViewer);
		final Table table = tableViewer.getTable();
		table.setHeaderVisible(true);
		table.setLinesVisible(true);
		// ArrayContentProvider yields one row per element of the supplier array or collection.
		tableViewer.setContentProvider(ArrayContentProvider.getInstance());

		// make the selection available
		tableViewer.setInput(RCPvisualizador.visualizador.getSAFTModelProvider().getFornecedores());
		// The supplier list is fetched once, when the control is built. The selected Fornecedores
		// rows become the site's selection for other workbench parts.
		getSite().setSelectionProvider(tableViewer);
		
		// layout
		GridData gridData = new GridData();
		gridData.horizontalAlignment = GridData.FILL;
		gridData.verticalAlignment = GridData.FILL;
		gridData.grabExcessHorizontalSpace = true;
		gridData.grabExcessVerticalSpace = true;
		// Spanning both layout columns and grabbing excess space lets the table fill the whole
		// view.
		gridData.horizontalSpan = 2;
		tableViewer.getControl().setLayoutData(gridData);
	}

	private TableViewerColumn createTableViewerColumn(String title, int bound) {
		// Each call adds one column to tableViewer, which must already be assigned. The column is
		// resizable and movable, and bound is its initial width in pixels.
		final TableViewerColumn viewerColumn = new TableViewerColumn(tableViewer, SWT.NONE);
		final TableColumn column = viewerColumn.getColumn();
		column.setText(title);
		column.setWidth(bound);
		column.setResizable(true);
		column.setMoveable(true);
		return viewerColumn;
	}

	private void createTableColumns(Composite parent, TableViewer viewer) {
		TableViewerColumn viewerColumn = createTableViewerColumn("ID", 60);
		viewerColumn.setLabelProvider(new ColumnLabelProvider() {
			@Override
			public String getText(Object element) {
				// The cast assumes every input element is a Fornecedores.
				Fornecedores p = (Fornecedores) element;
				return p.getId();
			}
		});
		viewerColumn.getColumn().addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// Because the sign is shared, the order after a click depends on the previous
				// click on any header. For example, a click on Contribuinte gives 1, and a click
				// here then gives -1, so IDs sort descending.
				FornecedoresView.this.direction = -FornecedoresView.this.direction;
				// A new sorter replaces the old one and makes the viewer re-sort. It reads the
				// current direction from the outer instance.
				FornecedoresView.this.tableViewer.setSorter(new ViewerSorter() {
					public int compare(Viewer viewer, Object e1, Object e2) {
						Fornecedores p1 = (Fornecedores) e1;
						Fornecedores p2 = (Fornecedores) e2;
						// Both ids must be non-null. The compareTo result times direction decides
						// the order: at 1 smaller ids come first, and at -1 larger ones do.
						int ret = p1.id.compareTo(p2.id);
						return ret * FornecedoresView.this.direction;
					}
				});
			}

		});
		
		viewerColumn = createTableViewerColumn("Nome", 400);
		viewerColumn.setLabelProvider(new ColumnLabelProvider() {
			@Override
			public String getText(Object element) {
				Fornecedores p = (Fornecedores) element;
				return p.getNome();
			}
		});
		viewerColumn.getColumn().addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				FornecedoresView.this.direction = -FornecedoresView.this.direction;
				FornecedoresView.this.tableViewer.setSorter(new ViewerSorter() {
					public int compare(Viewer viewer, Object e1, Object e2) {
						Fornecedores p1 = (Fornecedores) e1;
						Fornecedores p2 = (Fornecedores) e2;
						// Names are compared like ids and must be non-null on both elements.
						int ret = p1.nome.compareTo(p2.nome);
						return ret * FornecedoresView.this.direction;
					}
				});
			}

		});
		
		viewerColumn = createTableViewerColumn("Contribuinte", 100);
		viewerColumn.setLabelProvider(new ColumnLabelProvider() {
			@Override
			public String getText(Object element) {
				Fornecedores p = (Fornecedores) element;
				return p.getContribuinte();
			}
		});
		viewerColumn.getColumn().addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				FornecedoresView.this.direction = -FornecedoresView.this.direction;
				FornecedoresView.this.tableViewer.setSorter(new ViewerSorter() {
					public int compare(Viewer viewer, Object e1, Object e2) {
						Fornecedores p1 = (Fornecedores) e1;
						Fornecedores p2 = (Fornecedores) e2;
						// Taxpayer numbers are compared the same way, with the shared sign.
						int ret = p1.contribuinte.compareTo(p2.contribuinte);
						return ret * FornecedoresView.this.direction;
					}
				});
			}

		});
		
		// This column and the ones after it get no header listener, so only the first three
		// columns can reorder the table.
		viewerColumn = createTableViewerColumn("Morada", 300);
		viewerColumn.setLabelProvider(new ColumnLabelProvider() {
			@Override
			public String getText(Object element) {
				Fornecedores p = (Fornecedores) element;
				return p.getMorada();
			}
		});

		// The value is only displayed and is never used for sorting.
		viewerColumn = createTableViewerColumn("Código Postal", 100);
		viewerColumn.setLabelProvider(new ColumnLabelProvider() {
			@Override
			public String getText(Object element) {
				Fornecedores p = (Fornecedores) element;
				return p.getCodigoPostal();
			}
		});

		viewerColumn = createTableViewerColumn("Localidade", 120);
		viewerColumn.setLabelProvider(new ColumnLabelProvider() {
			@Override
			public String getText(Object element) {
				Fornecedores p = (Fornecedores) element;
				return p.getLocalidade();
			}
		});

		// The value returned by getPais is shown in a 50-pixel column.
		viewerColumn = createTableViewerColumn("Pais", 50);
		viewerColumn.setLabelProvider(new ColumnLabelProvider() {
			@Override
			public String getText(Object element) {
				Fornecedores p = (Fornecedores) element;
				return p.getPais();
			}
		});
		
	}
}
