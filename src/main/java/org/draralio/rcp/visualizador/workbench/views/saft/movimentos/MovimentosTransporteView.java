/*
 * Builds a workbench view with a ten-column table of stock movement rows read from the model
 * provider, using the same flow as the invoice view: createPartControl sets a two-column grid,
 * createTableViewer creates the viewer, adds the columns, binds the rows and publishes the
 * selection. Each row must be a MovimentosStocks, because every label provider and comparator
 * casts to it. Sorting is offered on Data, Nome and Descrição, which all flip one shared direction
 * field before installing a new sorter.
 */
package org.draralio.rcp.visualizador.workbench.views.saft.movimentos;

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
import org.draralio.rcp.visualizador.model.MovimentosStocks;
import org.draralio.rcp.visualizador.RCPvisualizador;

/**
 * Same layout as the invoice view, but the rows are MovimentosStocks elements from the model
 * provider's transport movements.
 */
public class MovimentosTransporteView extends ViewPart {

	/**
	 * Uses the fully qualified class name as the view ID.
	 */
	public static final String ID = MovimentosTransporteView.class.getCanonicalName();

	private TableViewer tableViewer;
	/**
	 * Shared ascending/descending sign; starting at -1, the first header click turns it into 1.
	 */
	private int direction = -1; 
	 
	@Override
	public void createPartControl(Composite parent) {

		// Two grid columns, which the table fills by spanning both.
		final GridLayout gridLayout = new GridLayout(2, false);
		parent.setLayout(gridLayout);

		// Columns and input are set up here; the action bar calls that follow only fetch the
		// managers.
		createTableViewer(parent);

		initializeToolBar();
		initializeMenu();
	}

	@Override
	public void setFocus() {
	}

	private void initializeToolBar() {
		getViewSite().getActionBars()
				.getToolBarManager();
	}

	private void initializeMenu() {
		getViewSite().getActionBars().getMenuManager();
	}

	private void createTableViewer(final Composite parent) {
		// Several rows can be selected, both scrollbars are shown and selection covers the full
		// row.
		tableViewer = new TableViewer(parent, SWT.MULTI | SWT.H_SCROLL
				| SWT.V_SCROLL | SWT.BORDER | SWT.FULL_SELECTION);

		// define table headers
		createTableColumns(parent, tableViewer);

		// Headers and grid lines are switched on so the column titles and row boundaries are
		// visible.
		final Table table = tableViewer.getTable();
		table.setHeaderVisible(true);
		table.setLinesVisible(true);

		// define content provider
		tableViewer.setContentProvider(ArrayContentProvider.getInstance());

		// The stock movements from the model provider become the table rows, one per element of
		// the returned array or collection.
		tableViewer.setInput(RCPvisualizador.visualizador.getSAFTModelProvider().getMovimentosStocks());

		// expose my table viewer as selection provider
		getSite().setSelectionProvider(tableViewer);

		final GridData gridData = new GridData();
		gridData.horizontalAlignment = GridData.FILL;
		gridData.verticalAlignment = GridData.FILL;
		gridData.grabExcessHorizontalSpace = true;
		gridData.grabExcessVerticalSpace = true;
		gridData.horizontalSpan = 2;
		// Fill alignment plus grabbing excess space lets the table grow with the view in both
		// directions.
		tableViewer.getControl().setLayoutData(gridData);
	}

	/**
	 * Builds the ten columns left to right, starting with Documento and ending with Preço.
	 */
	private void createTableColumns(final Composite parent, final TableViewer viewer) {

		TableViewerColumn viewerColumn = createTableViewerColumn("Documento", 120, SWT.NONE);
		viewerColumn.setLabelProvider(new ColumnLabelProvider() {
			@Override
			public String getText(final Object element) {
				final MovimentosStocks p = (MovimentosStocks) element;
				return p.getDocumento();
			}
		});
		
		viewerColumn = createTableViewerColumn("Data", 100, SWT.NONE);
		viewerColumn.setLabelProvider(new ColumnLabelProvider() {
			@Override
			public String getText(final Object element) {
				final MovimentosStocks p = (MovimentosStocks) element;
				return p.getData();
			}
		});
		// Clicking the Data header toggles the sign and replaces the current sorter, which
		// triggers a re-sort.
		viewerColumn.getColumn().addSelectionListener(new SelectionAdapter()
			 {			 
				   @Override
				   public void widgetSelected(SelectionEvent e) 
				   {
				    direction = -direction;
				    tableViewer.setSorter(new ViewerSorter()
				    {
				     public int compare(Viewer viewer, Object e1, Object e2)
				     {
				      MovimentosStocks p1 = (MovimentosStocks)e1;
				      MovimentosStocks p2 = (MovimentosStocks)e2;
				      // The comparator reads direction each time it runs rather than copying it,
				      // so its sign is the one in effect when the viewer sorts.
				      int ret = p1.data.compareTo(p2.data);
				      return ret*direction;
				     }
				    });
				   }
			 });

		viewerColumn = createTableViewerColumn("Cliente", 100, SWT.NONE);
		viewerColumn.setLabelProvider(new ColumnLabelProvider() {
			@Override
			public String getText(final Object element) {
				final MovimentosStocks p = (MovimentosStocks) element;
				return p.getCliente();
			}
		});

		viewerColumn = createTableViewerColumn("Nome", 200, SWT.NONE);
		viewerColumn.setLabelProvider(new ColumnLabelProvider() {
			@Override
			public String getText(final Object element) {
				final MovimentosStocks p = (MovimentosStocks) element;
				return p.getNome();
			}
		});
		// Nome sorts with the same shared sign, so after an odd number of clicks elsewhere its
		// first click gives descending order.
		viewerColumn.getColumn().addSelectionListener(new SelectionAdapter()
		 {			 
			   @Override
			   public void widgetSelected(SelectionEvent e) 
			   {
			    direction = -direction;
			    tableViewer.setSorter(new ViewerSorter()
			    {
			     public int compare(Viewer viewer, Object e1, Object e2)
			     {
			      MovimentosStocks p1 = (MovimentosStocks)e1;
			      MovimentosStocks p2 = (MovimentosStocks)e2;
			      // Natural compareTo order of the nome field, reversed when direction is -1.
			      int ret = p1.nome.compareTo(p2.nome);
			      return ret*direction;
			     }
			    });
			   }
		 });
		
		viewerColumn = createTableViewerColumn("Contribuinte", 100, SWT.NONE);
		viewerColumn.setLabelProvider(new ColumnLabelProvider() {
			@Override
			public String getText(final Object element) {
				final MovimentosStocks p = (MovimentosStocks) element;
				return p.getContribuinte();
			}
		});

		viewerColumn = createTableViewerColumn("Artigo", 100, SWT.NONE);
		viewerColumn.setLabelProvider(new ColumnLabelProvider() {
			@Override
			public String getText(final Object element) {
				final MovimentosStocks p = (MovimentosStocks) element;
				return p.getArtigo();
			}
		});

		viewerColumn = createTableViewerColumn("Descrição", 200, SWT.NONE);
		viewerColumn.setLabelProvider(new ColumnLabelProvider() {
			@Override
			public String getText(final Object element) {
				final MovimentosStocks p = (MovimentosStocks) element;
				return p.getDescricao();
			}
		});		
		// Descrição is the last sortable column; UM, Quantidade and Preço have no header listener.
		viewerColumn.getColumn().addSelectionListener(new SelectionAdapter()
		 {			 
			   @Override
			   public void widgetSelected(SelectionEvent e) 
			   {
			    direction = -direction;
			    tableViewer.setSorter(new ViewerSorter()
			    {
			     public int compare(Viewer viewer, Object e1, Object e2)
			     {
			      MovimentosStocks p1 = (MovimentosStocks)e1;
			      MovimentosStocks p2 = (MovimentosStocks)e2;
			      int ret = p1.descricao.compareTo(p2.descricao);
			      return ret*direction;
			     }
			    });
			   }
		 });
		
		viewerColumn = createTableViewerColumn("UM", 100, SWT.NONE);
		viewerColumn.setLabelProvider(new ColumnLabelProvider() {
			@Override
			public String getText(final Object element) {
				// UM shows the unit exactly as getUnidade returns it.
				final MovimentosStocks p = (MovimentosStocks) element;
				return p.getUnidade();
			}
		});
		
		// Quantity and price are right-aligned through SWT.RIGHT.
		viewerColumn = createTableViewerColumn("Quantidade", 100, SWT.RIGHT);
		viewerColumn.setLabelProvider(new ColumnLabelProvider() {
			@Override
			public String getText(final Object element) {
				final MovimentosStocks p = (MovimentosStocks) element;
				return p.getQuantidade();
			}
		});
		
		viewerColumn = createTableViewerColumn("Preço", 100, SWT.RIGHT);
		viewerColumn.setLabelProvider(new ColumnLabelProvider() {
			@Override
			public String getText(final Object element) {
				final MovimentosStocks p = (MovimentosStocks) element;
				return p.getPreco();
			}
		});

		
	}

	/**
	 * Helper for every column: it sets the title and pixel width and makes the column resizable
	 * and draggable, and it depends on tableViewer already being created.
	 */
	private TableViewerColumn createTableViewerColumn(final String title, final int bound, final int style) {
			final TableViewerColumn viewerColumn = new TableViewerColumn(tableViewer, style);
			final TableColumn column = viewerColumn.getColumn();
			column.setText(title);
			column.setWidth(bound);
			column.setResizable(true);
			// Moving a column only changes its position on screen; the label providers stay bound
			// to their own columns.
			column.setMoveable(true);
			return viewerColumn;
	}
}
