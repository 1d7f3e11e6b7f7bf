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
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.ui.part.ViewPart;
import org.draralio.rcp.visualizador.RCPvisualizador;
import org.draralio.rcp.visualizador.model.ArtigosExistencias;

/**
 * This class is responsible to create a view for the information of the Products 
 *
 */
public class ArtigosSTOCKSView extends ViewPart {
	
	/**
	 * Identifier the workbench uses to find this view; it has to match the id the view is
	 * registered under.
	 */
	public static final String ID = "ArtigosSTOCKSView"; //$NON-NLS-1$
	private TableViewer tableViewer;
	/**
	 * Sort direction shared by every column: 1 is ascending and -1 descending. It starts at -1 so
	 * the first header click flips it to 1, giving ascending order.
	 */
	private int direction = -1 ;

	/**
	 * Create contents of the view part.
	 * @param parent
	 */
	@Override
	public void createPartControl(Composite parent) {		
		// Replaced straight away by the GridLayout below, so only the GridLayout takes effect.
		parent.setLayout(new FillLayout(SWT.HORIZONTAL));
		GridLayout layout = new GridLayout(2, false); 
		parent.setLayout(layout);
		// The table has to exist before any of the steps that follow. A failure while building
		// the view reaches the workbench, which shows it in place of the view.
		createTableViewer(parent);
		createActions();
		initializeToolBar();
		initializeMenu();    
	}

	/**
	 * Assign the focus to the ArtigosView
	 */
	@Override
	public void setFocus() {
		// Set the focus
	}

	/**
	 * Create the actions.
	 */
	private void createActions() {
		// Create the actions
	}

	/**
	 * Initialize the toolbar.
	 */
	private void initializeToolBar() {
	}

	/**
	 * Initialize the menu.
	 */
	private void initializeMenu() {
	}

	/**
	 * This Method builds the Table of Artigos using a table viewer defined in the plugin.
	 * @param parent Composite where the table viewer is assigned.
	 */
	private void createTableViewer(Composite parent){
		// MULTI allows several rows to be selected, and FULL_SELECTION highlights the whole row
		// rather than only the first cell.
		tableViewer = new TableViewer(parent, SWT.MULTI | SWT.H_SCROLL
				| SWT.V_SCROLL | SWT.FULL_SELECTION | SWT.BORDER);
		// Columns are added before the input is set, so each row is labelled by every column when
		// it first appears.
		createTableColumns(parent, tableViewer);
		final Table table = tableViewer.getTable();
		table.setHeaderVisible(true);
		table.setLinesVisible(true);
	    tableViewer.setContentProvider(new ArrayContentProvider());
		// The model list is handed over by reference and read once when the view is built. Changes
		// made to it later only show after a refresh.
		tableViewer.setInput(RCPvisualizador.visualizador.getSTOCKSModelProvider().getArtigosExistencias());
		// Publishes the selected rows to the workbench so that other parts can listen for them.
		getSite().setSelectionProvider(tableViewer);
		GridData gridData = new GridData ();
		gridData.horizontalAlignment = GridData.FILL;
		gridData.verticalAlignment = GridData.FILL;
		gridData.grabExcessHorizontalSpace = true;
		gridData.grabExcessVerticalSpace = true;
		// Spans both columns of the parent's two-column grid and fills the space left over.
		gridData.horizontalSpan = 2;
		tableViewer.getControl().setLayoutData(gridData);
	}
	/**
	 * This Method builds the columns of the Table of Artigos. 
	 * @param parent Composite where the table columns are assigned.
	 * @param viewer TableViewer where the columns are assigned.
	 */
	private void createTableColumns (Composite parent, TableViewer viewer){

		/******************************************** Table Column : Código Artigo ********************************************/
		TableViewerColumn column = createTableViewerColumn("Código", 100,SWT.NONE);
		column.setLabelProvider(new ColumnLabelProvider() {
			public String getText(Object element) {
				ArtigosExistencias p = (ArtigosExistencias) element;
				return p.getCodigo();
			}
		});
		// Clicking a header flips the shared direction and installs a new sorter for this column.
		// Moving from one column to another therefore also reverses the order.
		column.getColumn().addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				direction = -direction;
				tableViewer.setSorter(new ViewerSorter () {
					public int compare(Viewer viewer, Object e1, Object e2) {
						ArtigosExistencias p1 = (ArtigosExistencias)e1;
						ArtigosExistencias p2 = (ArtigosExistencias)e2;
						// Throws if any code is null, because compareTo is called on the field
						// itself.
						int ret = p1.codigo.compareTo(p2.codigo);
						return ret * direction;
					}
				});
			} // end widgetSelected
		}); // end column.addSelectionListener


		/******************************************** Table Column: Descrição Artigo ********************************************/
		column = createTableViewerColumn("Descrição", 300,SWT.NONE);
		column.setLabelProvider(new ColumnLabelProvider() {
			public String getText(Object element) {
				ArtigosExistencias p = (ArtigosExistencias) element;
				return p.getDescricao();
			}
		});
		column.getColumn().addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				direction = -direction;
				tableViewer.setSorter(new ViewerSorter () {
					public int compare(Viewer viewer, Object e1, Object e2) {
						ArtigosExistencias p1 = (ArtigosExistencias)e1;
						ArtigosExistencias p2 = (ArtigosExistencias)e2;
						// Lower-casing both sides makes this sort ignore case, unlike the other
						// columns.
						int ret = p1.descricao.toLowerCase().compareTo(p2.descricao.toLowerCase());
						return ret * direction;
					}
				});
			} // end widgetSelected
		}); // end column.addSelectionListener

		/******************************************** Table Column: Código Barras Artigo ********************************************/
		column = createTableViewerColumn("Código Barras", 120,SWT.NONE);
		column.setLabelProvider(new ColumnLabelProvider() {
			public String getText(Object element) {
				ArtigosExistencias p = (ArtigosExistencias) element;
				return p.getCodigoBarras();} 
		});
		
		column.getColumn().addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				direction = -direction;
				tableViewer.setSorter(new ViewerSorter () {
					public int compare(Viewer viewer, Object e1, Object e2) {
						ArtigosExistencias p1 = (ArtigosExistencias)e1;
						ArtigosExistencias p2 = (ArtigosExistencias)e2;
						// Barcodes are compared as text, so "10" sorts before "9".
						int ret = p1.codigoBarras.compareTo(p2.codigoBarras);
						return ret * direction;
					}
				});
			} // end widgetSelected
		}); // end column.addSelectionListener

		/******************************************** Table Column: Unidade Artigo ********************************************/
		column = createTableViewerColumn("Unidade", 100,SWT.NONE);
		column.setLabelProvider(new ColumnLabelProvider() {
			public String getText(Object element) {
				ArtigosExistencias p = (ArtigosExistencias) element;
				return p.getUnidadeMedida();} 
		});
		
		column.getColumn().addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				direction = -direction;
				tableViewer.setSorter(new ViewerSorter () {
					public int compare(Viewer viewer, Object e1, Object e2) {
						ArtigosExistencias p1 = (ArtigosExistencias)e1;
						ArtigosExistencias p2 = (ArtigosExistencias)e2;
						int ret = p1.unidadeMedida.compareTo(p2.unidadeMedida);
						return ret * direction;
					}
				});
			} // end widgetSelected
		}); // end column.addSelectionListener

		/******************************************** Table Column: Categoria Artigo ********************************************/
		column = createTableViewerColumn("Categoria", 50,SWT.CENTER);
		
		column.setLabelProvider(new ColumnLabelProvider() {
			public String getText(Object element) {
				ArtigosExistencias p = (ArtigosExistencias) element;
				return p.getCategoria();} 
		});
		
		column.getColumn().addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				direction = -direction;
				tableViewer.setSorter(new ViewerSorter () {
					public int compare(Viewer viewer, Object e1, Object e2) {
						ArtigosExistencias p1 = (ArtigosExistencias)e1;
						ArtigosExistencias p2 = (ArtigosExistencias)e2;
						int ret = p1.categoria.compareTo(p2.categoria);
						return ret * direction;
					}
				});
			} // end widgetSelected
		}); // end column.addSelectionListener

		/******************************************** Table Column: Stock Artigo ********************************************/
		column = createTableViewerColumn("Stock", 100,SWT.RIGHT);
		
		column.setLabelProvider(new ColumnLabelProvider() {
			public String getText(Object element) {
				ArtigosExistencias p = (ArtigosExistencias) element;
				// A null stock throws here while the row is being labelled.
				return p.getStock().toString();} 
		});
		
		column.getColumn().addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				direction = -direction;
				tableViewer.setSorter(new ViewerSorter () {
					public int compare(Viewer viewer, Object e1, Object e2) {
						ArtigosExistencias p1 = (ArtigosExistencias)e1;
						ArtigosExistencias p2 = (ArtigosExistencias)e2;
						// Uses the natural ordering of the stock type, and a null value on either
						// side throws.
						int ret = p1.stock.compareTo(p2.stock);
						return ret * direction;
					}
				});
			} // end widgetSelected
		}); // end column.addSelectionListener
	}
	
	/**
	 * Builds a column that can be resized and moved. The bound is its starting width in pixels.
	 */
	private TableViewerColumn createTableViewerColumn(String title, int bound, int style) {
		final TableViewerColumn viewerColumn = new TableViewerColumn(tableViewer, style);
		final TableColumn column = viewerColumn.getColumn();
		column.setText(title);
		column.setWidth(bound);
		column.setResizable(true);
		column.setMoveable(true);
		return viewerColumn;
	}
}
