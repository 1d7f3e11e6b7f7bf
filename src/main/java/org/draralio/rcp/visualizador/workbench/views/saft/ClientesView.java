/*
 * Shows the clients from the model returned by getSAFTModelProvider as a multi-select,
 * seven-column table in a workbench view. createPartControl calls createTableViewer, which builds
 * the columns, sets the input and registers the viewer as the site's selection provider. Only the
 * ID, Nome and Contribuinte headers have click listeners. Each click negates the shared direction
 * field and installs a new sorter that compares the public fields of two Clientes. The address
 * columns only display getter values and cannot sort the table.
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
import org.draralio.rcp.visualizador.model.Clientes;
import org.draralio.rcp.visualizador.RCPvisualizador;

public class ClientesView extends ViewPart {
	/**
	 * The view identifier is the fully qualified class name, so it changes if the class is renamed
	 * or moved.
	 */
	public static final String ID = ClientesView.class.getCanonicalName();

	private TableViewer tableViewer;
	/**
	 * This sign is shared by the three sortable columns. It starts at -1, so the first click
	 * yields 1 and ascending order, and a click on another sortable header keeps toggling the same
	 * value.
	 */
	private int direction = -1;

	public ClientesView() {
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
		// The columns are created before the content provider and input are set, so the refresh
		// from setInput finds every label provider.
		createTableColumns(parent, tableViewer);
		final Table table = tableViewer.getTable();
		table.setHeaderVisible(true);
		table.setLinesVisible(true);
		// Each element of the returned array or collection becomes one row.
		tableViewer.setContentProvider(ArrayContentProvider.getInstance());

		// make the selection available
		tableViewer.setInput(RCPvisualizador.visualizador.getSAFTModelProvider().getClientes());
		// The client list is read once, here. The site then publishes the selected Clientes rows
		// to other workbench parts.
		getSite().setSelectionProvider(tableViewer);
		
		// layout
		GridData gridData = new GridData();
		gridData.horizontalAlignment = GridData.FILL;
		gridData.verticalAlignment = GridData.FILL;
		gridData.grabExcessHorizontalSpace = true;
		gridData.grabExcessVerticalSpace = true;
		// The table spans both grid columns and grabs the spare width and height.
		gridData.horizontalSpan = 2;
		tableViewer.getControl().setLayoutData(gridData);
	}

	private TableViewerColumn createTableViewerColumn(String title, int bound) {
		// This needs tableViewer to be assigned already. Each call appends one resizable, movable
		// column, with bound as its starting width in pixels.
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
				// The cast assumes every input element is a Clientes.
				Clientes p = (Clientes) element;
				return p.getId();
			}
		});
		viewerColumn.getColumn().addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// The shared sign is negated first. For example, a click on Nome gives 1
				// (ascending), then a click here gives -1, so IDs sort descending.
				ClientesView.this.direction = -ClientesView.this.direction;
				// Installing a new sorter re-sorts the viewer. The sorter reads direction from the
				// outer instance on every comparison.
				ClientesView.this.tableViewer.setSorter(new ViewerSorter() {
					public int compare(Viewer viewer, Object e1, Object e2) {
						Clientes p1 = (Clientes) e1;
						Clientes p2 = (Clientes) e2;
						// Both ids must be non-null. A negative compareTo result turns positive
						// when direction is -1, so the larger id comes first.
						int ret = p1.id.compareTo(p2.id);
						return ret * ClientesView.this.direction;
					}
				});
			}

		});
		
		viewerColumn = createTableViewerColumn("Nome", 400);
		viewerColumn.setLabelProvider(new ColumnLabelProvider() {
			@Override
			public String getText(Object element) {
				Clientes p = (Clientes) element;
				return p.getNome();
			}
		});
		viewerColumn.getColumn().addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				ClientesView.this.direction = -ClientesView.this.direction;
				ClientesView.this.tableViewer.setSorter(new ViewerSorter() {
					public int compare(Viewer viewer, Object e1, Object e2) {
						Clientes p1 = (Clientes) e1;
						Clientes p2 = (Clientes) e2;
						// Names are compared the same way and must be non-null on both elements.
						int ret = p1.nome.compareTo(p2.nome);
						return ret * ClientesView.this.direction;
					}
				});
			}

		});
		
		viewerColumn = createTableViewerColumn("Contribuinte", 100);
		viewerColumn.setLabelProvider(new ColumnLabelProvider() {
			@Override
			public String getText(Object element) {
				Clientes p = (Clientes) element;
				return p.getContribuinte();
			}
		});
		viewerColumn.getColumn().addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				ClientesView.this.direction = -ClientesView.this.direction;
				ClientesView.this.tableViewer.setSorter(new ViewerSorter() {
					public int compare(Viewer viewer, Object e1, Object e2) {
						Clientes p1 = (Clientes) e1;
						Clientes p2 = (Clientes) e2;
						// Taxpayer numbers are compared like ids, with the shared sign.
						int ret = p1.contribuinte.compareTo(p2.contribuinte);
						return ret * ClientesView.this.direction;
					}
				});
			}

		});
		
		// From here on, no selection listener is added, so clicking these headers leaves the order
		// unchanged.
		viewerColumn = createTableViewerColumn("Morada", 300);
		viewerColumn.setLabelProvider(new ColumnLabelProvider() {
			@Override
			public String getText(Object element) {
				Clientes p = (Clientes) element;
				return p.getMorada();
			}
		});

		// The value is only displayed, like Morada.
		viewerColumn = createTableViewerColumn("Código Postal", 100);
		viewerColumn.setLabelProvider(new ColumnLabelProvider() {
			@Override
			public String getText(Object element) {
				Clientes p = (Clientes) element;
				return p.getCodigoPostal();
			}
		});

		viewerColumn = createTableViewerColumn("Localidade", 120);
		viewerColumn.setLabelProvider(new ColumnLabelProvider() {
			@Override
			public String getText(Object element) {
				Clientes p = (Clientes) element;
				return p.getLocalidade();
			}
		});

		// The narrow 50-pixel column holds the value returned by getPais.
		viewerColumn = createTableViewerColumn("Pais", 50);
		viewerColumn.setLabelProvider(new ColumnLabelProvider() {
			@Override
			public String getText(Object element) {
				Clientes p = (Clientes) element;
				return p.getPais();
			}
		});
		
	}
}
