/*
 * Shows the list returned by the model provider's getTaxasIVA() in a JFace table inside an Eclipse
 * view. createPartControl gives the parent a two-column grid, then createTableViewer builds the
 * viewer. It first adds five text columns through createColumns and createTableViewerColumn, then
 * sets the content provider, the input and a sorter, and registers the viewer as the site's
 * selection provider. Each column's label provider casts the row element to TaxasIVA and returns
 * one string getter, so the input must hold only TaxasIVA objects.
 */
package org.draralio.rcp.visualizador.workbench.views.saft;

import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.IToolBarManager;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.ColumnLabelProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.jface.viewers.ViewerSorter;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.ui.part.ViewPart;
import org.draralio.rcp.visualizador.model.TaxasIVA;
import org.draralio.rcp.visualizador.RCPvisualizador;

/**
 * Vista para as Taxas de iva
 */
public class TaxasIVAView extends ViewPart {
	/**
	 * The ID is the fully qualified class name, so anything that opens this view by ID must use
	 * exactly this package and class name.
	 */
	public static final String ID = TaxasIVAView.class.getCanonicalName();

	/**
	 * Set once by createTableViewer; createTableViewerColumn reads it, so columns can only be
	 * built after this field is assigned.
	 */
	private TableViewer tableViewer;

	/**
	 * This is a callback that will allow us to create the viewer and initialize
	 * it.
	 */
	public void createPartControl(Composite parent) {
		// Two grid columns; the table's layout data spans both (horizontalSpan 2), so the table
		// takes the full width.
		parent.setLayout(new GridLayout(2, false));

		// Builds the viewer before the toolbar and menu calls, which only fetch the view site's
		// action bar managers.
		createTableViewer(parent);
		initializeToolBar();
		initializeMenu();
	}

	public void setFocus() {
	}

	private void initializeToolBar() {
		@SuppressWarnings("unused")
		IToolBarManager toolbarManager = getViewSite().getActionBars()
				.getToolBarManager();
	}

	private void initializeMenu() {
		@SuppressWarnings("unused")
		IMenuManager menuManager = getViewSite().getActionBars()
				.getMenuManager();
	}

	/**
	 * Create the table viewer
	 * 
	 * @param parent
	 *            parent {@link Composite}
	 */
	private void createTableViewer(Composite parent) {
		// SWT.MULTI allows several selected rows, and FULL_SELECTION highlights whole rows rather
		// than only the first cell.
		tableViewer = new TableViewer(parent, SWT.MULTI | SWT.H_SCROLL
				| SWT.V_SCROLL | SWT.FULL_SELECTION | SWT.BORDER);
		// Columns and their label providers must exist before setInput below, because the rows are
		// labelled per column when the input is set.
		createColumns(parent, tableViewer);
		final Table table = tableViewer.getTable();
		table.setHeaderVisible(true);
		table.setLinesVisible(true);
		// The content provider must be set before setInput, since JFace asserts one is present
		// when input is given.
		tableViewer.setContentProvider(ArrayContentProvider.getInstance());

		// Get the content for the viewer, setInput will call getElements in the
		// contentProvider
		tableViewer.setInput(RCPvisualizador.visualizador.getSAFTModelProvider()
				.getTaxasIVA());
		// Set the sorter for the table
		tableViewer.setSorter(new ViewerSorter());

		// Make the selection available to other views
		getSite().setSelectionProvider(tableViewer);

		// Layout the viewer
		GridData gridData = new GridData();
		// FILL alignment plus grabbing spare space in both directions lets the table grow with the
		// view.
		gridData.horizontalAlignment = GridData.FILL;
		gridData.verticalAlignment = GridData.FILL;
		gridData.grabExcessHorizontalSpace = true;
		gridData.grabExcessVerticalSpace = true;
		gridData.horizontalSpan = 2;
		tableViewer.getControl().setLayoutData(gridData);
	}

	/**
	 * Create the columns
	 */
	private void createColumns(final Composite parent, final TableViewer viewer) {

		// Widths are in pixels: 60 for Taxa, then 200, 150, 100 and 100 for the following columns,
		// in that display order.
		TableViewerColumn viewerColumn = createTableViewerColumn("Taxa", 60);
		viewerColumn.setLabelProvider(new ColumnLabelProvider() {

			@Override
			public String getText(Object element) {
				// The cast fails with a ClassCastException if the input holds anything other than
				// TaxasIVA.
				TaxasIVA p = (TaxasIVA) element;
				return p.getTaxa();
			}
		});

		viewerColumn = createTableViewerColumn("Descrição", 200);
		viewerColumn.setLabelProvider(new ColumnLabelProvider() {
			@Override
			public String getText(Object element) {
				TaxasIVA p = (TaxasIVA) element;
				return p.getDescricao();
			}
		});

		viewerColumn = createTableViewerColumn("Código", 150);
		viewerColumn.setLabelProvider(new ColumnLabelProvider() {
			@Override
			public String getText(Object element) {
				TaxasIVA p = (TaxasIVA) element;
				return p.getCodigo();
			}
		});

		viewerColumn = createTableViewerColumn("Região", 100);
		viewerColumn.setLabelProvider(new ColumnLabelProvider() {
			@Override
			public String getText(Object element) {
				TaxasIVA p = (TaxasIVA) element;
				return p.getRegiao();
			}
		});

		viewerColumn = createTableViewerColumn("Tipo", 100);
		viewerColumn.setLabelProvider(new ColumnLabelProvider() {
			@Override
			public String getText(Object element) {
				TaxasIVA p = (TaxasIVA) element;
				return p.getTipo();
			}
		});

	}

	/**
	 * Creates a table viewer column
	 * 
	 * @param title
	 *            column title
	 * @param bound
	 *            column width
	 * @return the created column
	 */
	private TableViewerColumn createTableViewerColumn(String title, int bound) {
		// SWT.NONE keeps the platform's default (left) alignment for every column in this view.
		final TableViewerColumn viewerColumn = new TableViewerColumn(
				tableViewer, SWT.NONE);
		final TableColumn column = viewerColumn.getColumn();
		column.setText(title);
		column.setWidth(bound);
		column.setResizable(true);
		// Columns can be resized and dragged by the user; dragging changes the display order only,
		// not the column index the label providers are bound to.
		column.setMoveable(true);
		return viewerColumn;
	}

}
