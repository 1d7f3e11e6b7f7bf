/*
 * Shows invoice movement rows from the model provider in a sortable multi-column table inside a
 * workbench view. createPartControl lays out the parent as a two-column grid, then
 * createTableViewer builds the table, adds its columns, binds the input and registers the viewer
 * as the site's selection provider. Each column reads one MovimentosFacturas property through its
 * label provider. The Data, Nome and Descrição headers install a sorter on click, and all three
 * share the direction field, so the order each click gives depends on earlier clicks on any of
 * them.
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
import org.draralio.rcp.visualizador.model.MovimentosFacturas;
import org.draralio.rcp.visualizador.RCPvisualizador;

public class MovimentosFacturasView extends ViewPart {

	/**
	 * The view ID is the fully qualified name of this class.
	 */
	public static final String ID = MovimentosFacturasView.class.getCanonicalName();

	private TableViewer tableViewer;
	/**
	 * Sort sign shared by every sortable column: each header click negates it before sorting, so
	 * starting from -1 the first click sorts ascending (1) and the next one descending (-1).
	 */
	private int direction = -1; 
	 
	@Override
	public void createPartControl(Composite parent) {

		final GridLayout gridLayout = new GridLayout(2, false);
		parent.setLayout(gridLayout);

		// The table is built before the action bars are touched, so it exists by the time the view
		// is shown.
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
		// MULTI allows several rows to be selected at once and FULL_SELECTION highlights the whole
		// row rather than only the first cell.
		tableViewer = new TableViewer(parent, SWT.MULTI | SWT.H_SCROLL
				| SWT.V_SCROLL | SWT.BORDER | SWT.FULL_SELECTION);

		// define table headers
		createTableColumns(parent, tableViewer);

		final Table table = tableViewer.getTable();
		table.setHeaderVisible(true);
		table.setLinesVisible(true);

		// define content provider
		tableViewer.setContentProvider(ArrayContentProvider.getInstance());

		// ArrayContentProvider turns the array or collection returned by the model provider into
		// one table row per element, so each element must be a MovimentosFacturas or the label
		// casts fail.
		tableViewer.setInput(RCPvisualizador.visualizador.getSAFTModelProvider().getMovimentosFacturas());

		// expose my table viewer as selection provider
		getSite().setSelectionProvider(tableViewer);

		final GridData gridData = new GridData();
		gridData.horizontalAlignment = GridData.FILL;
		gridData.verticalAlignment = GridData.FILL;
		gridData.grabExcessHorizontalSpace = true;
		gridData.grabExcessVerticalSpace = true;
		// Spanning both grid columns lets the table take the full width of the two-column layout
		// set in createPartControl.
		gridData.horizontalSpan = 2;
		tableViewer.getControl().setLayoutData(gridData);
	}

	/**
	 * Adds the columns in display order; only Data, Nome and Descrição get a header listener, so
	 * the other columns cannot be clicked to sort.
	 */
	private void createTableColumns(final Composite parent, final TableViewer viewer) {

		TableViewerColumn viewerColumn = createTableViewerColumn("Documento", 120, SWT.NONE);
		viewerColumn.setLabelProvider(new ColumnLabelProvider() {
			@Override
			public String getText(final Object element) {
				// Each label provider casts the row element and returns one getter's string
				// unchanged.
				final MovimentosFacturas p = (MovimentosFacturas) element;
				return p.getDocumento();
			}
		});
		
		viewerColumn = createTableViewerColumn("Data", 100, SWT.NONE);
		viewerColumn.setLabelProvider(new ColumnLabelProvider() {
			@Override
			public String getText(final Object element) {
				final MovimentosFacturas p = (MovimentosFacturas) element;
				return p.getData();
			}
		});
		// A click flips the shared direction and installs a fresh sorter, which makes the viewer
		// re-sort its rows at once.
		viewerColumn.getColumn().addSelectionListener(new SelectionAdapter()
			 {			 
				   @Override
				   public void widgetSelected(SelectionEvent e) 
				   {
				    // Because the sign is shared, clicking Data once (1) and then Nome gives -1,
				    // so Nome's first sort is descending.
				    direction = -direction;
				    tableViewer.setSorter(new ViewerSorter()
				    {
				     public int compare(Viewer viewer, Object e1, Object e2)
				     {
				      MovimentosFacturas p1 = (MovimentosFacturas)e1;
				      MovimentosFacturas p2 = (MovimentosFacturas)e2;
				      // Compares the data field directly rather than through getData, and
				      // multiplying by direction reverses the order when it is -1.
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
				final MovimentosFacturas p = (MovimentosFacturas) element;
				return p.getCliente();
			}
		});

		viewerColumn = createTableViewerColumn("Nome", 200, SWT.NONE);
		viewerColumn.setLabelProvider(new ColumnLabelProvider() {
			@Override
			public String getText(final Object element) {
				final MovimentosFacturas p = (MovimentosFacturas) element;
				return p.getNome();
			}
		});
		// Same toggle-and-sort pattern as Data, keyed on the nome field.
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
			      MovimentosFacturas p1 = (MovimentosFacturas)e1;
			      MovimentosFacturas p2 = (MovimentosFacturas)e2;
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
				final MovimentosFacturas p = (MovimentosFacturas) element;
				return p.getContribuinte();
			}
		});

		viewerColumn = createTableViewerColumn("Artigo", 100, SWT.NONE);
		viewerColumn.setLabelProvider(new ColumnLabelProvider() {
			@Override
			public String getText(final Object element) {
				final MovimentosFacturas p = (MovimentosFacturas) element;
				return p.getArtigo();
			}
		});

		viewerColumn = createTableViewerColumn("Descrição", 200, SWT.NONE);
		viewerColumn.setLabelProvider(new ColumnLabelProvider() {
			@Override
			public String getText(final Object element) {
				final MovimentosFacturas p = (MovimentosFacturas) element;
				return p.getDescricao();
			}
		});		
		// Same pattern again, keyed on the descricao field.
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
			      MovimentosFacturas p1 = (MovimentosFacturas)e1;
			      MovimentosFacturas p2 = (MovimentosFacturas)e2;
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
				final MovimentosFacturas p = (MovimentosFacturas) element;
				return p.getUnidade();
			}
		});
		
		// SWT.RIGHT right-aligns the numeric columns, here and for Preço below.
		viewerColumn = createTableViewerColumn("Quantidade", 100, SWT.RIGHT);
		viewerColumn.setLabelProvider(new ColumnLabelProvider() {
			@Override
			public String getText(final Object element) {
				final MovimentosFacturas p = (MovimentosFacturas) element;
				return p.getQuantidade();
			}
		});
		
		// The price is shown as the string getPreco returns, with no formatting applied here.
		viewerColumn = createTableViewerColumn("Preço", 100, SWT.RIGHT);
		viewerColumn.setLabelProvider(new ColumnLabelProvider() {
			@Override
			public String getText(final Object element) {
				final MovimentosFacturas p = (MovimentosFacturas) element;
				return p.getPreco();
			}
		});

		
	}

	/**
	 * Creates a column on the shared tableViewer field, so it must run after that field is
	 * assigned; bound is the initial width in pixels.
	 */
	private TableViewerColumn createTableViewerColumn(final String title, final int bound, final int style) {
			final TableViewerColumn viewerColumn = new TableViewerColumn(tableViewer, style);
			final TableColumn column = viewerColumn.getColumn();
			column.setText(title);
			column.setWidth(bound);
			column.setResizable(true);
			// Moveable columns let the user drag headers to reorder them, which changes only the
			// display order.
			column.setMoveable(true);
			return viewerColumn;
	}
}
