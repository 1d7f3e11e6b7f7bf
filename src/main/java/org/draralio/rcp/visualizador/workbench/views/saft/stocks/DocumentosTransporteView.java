/*
 * Shows the DocumentosStocks records from the application's SAF-T model provider in an
 * eight-column table inside a workbench view part, and runs OpenTransporteViewAction for a
 * double-clicked row. createPartControl gives the parent a two-column grid and calls
 * createTableViewer. That method adds the columns through createTableColumns and
 * createTableViewerColumn, loads the rows once, exposes the selection to the workbench and
 * registers the double-click listener. The Tipo, Data Documento and Número Documento headers
 * install a sorter on click, and all three flip the one shared direction field.
 */
package org.draralio.rcp.visualizador.workbench.views.saft.stocks;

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
import org.draralio.rcp.visualizador.model.DocumentosStocks;
import org.draralio.rcp.visualizador.workbench.actions.saft.OpenTransporteViewAction;

public class DocumentosTransporteView extends ViewPart {

    public static final String ID = "DocumentosTransporteView";

    private TableViewer tableViewer;

    /**
     * Sign applied to every comparison result. From -1, the first header click makes it 1, which
     * is ascending. Since the three sortable headers share it, clicking Tipo and then Data
     * Documento leaves Data Documento sorted descending.
     */
    private int direction = -1; // -1 descending, 1 ascending

    /**
     * The constructor.
     */
    public DocumentosTransporteView() {
    }

    /**
     * This is a callback that will allow us to create the viewer and initialize it.
     */
    @Override
    public void createPartControl(Composite parent) {
        parent.setLayout(new FillLayout(SWT.HORIZONTAL));
        // This grid is the parent's final layout; its two columns need not be equal width, and the
        // table spans both via the GridData set in createTableViewer.
        GridLayout layout = new GridLayout(2, false);
        parent.setLayout(layout);
        // createTableViewer assigns tableViewer, which the column factory and every sorter read,
        // so it must run before anything else uses the table.
        createTableViewer(parent);

        // Create the action, menu and toolbar.
        createActions();
        initializeToolBar();
        initializeMenu();
    }

    @Override
    public void setFocus() {

    }

    private void createActions() {
    }

    private void initializeToolBar() {
        getViewSite().getActionBars().getToolBarManager();
    }

    private void initializeMenu() {
        getViewSite().getActionBars().getMenuManager();
    }

    /**
     * Builds a bordered, scrollable table with whole-row highlighting and multiple selection,
     * fills it from the model provider, lays it out over the whole part and wires selection and
     * double-click.
     */
    private void createTableViewer(final Composite parent) {

        tableViewer = new TableViewer(parent, SWT.H_SCROLL | SWT.V_SCROLL | SWT.FULL_SELECTION | SWT.MULTI | SWT.BORDER);
        // Columns come after the field assignment, because createTableViewerColumn reads
        // tableViewer rather than its parameter, and before setInput, so rows are labelled as soon
        // as they appear.
        createTableColumns(parent, tableViewer);

        final Table table = tableViewer.getTable();

        // Headers must be visible for their titles and for the clicks that install sorters.
        table.setHeaderVisible(true);
        table.setLinesVisible(true);

        // Each element of the array or Collection input becomes one row and must be a
        // DocumentosStocks, as the label providers, sorters and double-click handler all cast to
        // it.
        tableViewer.setContentProvider(new ArrayContentProvider());
        // Rows are fetched only at part creation; no other code in this view replaces the input.
        tableViewer.setInput(RCPvisualizador.visualizador.getSAFTModelProvider().getDocumentosStocks());

        // Layout the viewer
        final GridData gridData = new GridData();
        gridData.horizontalAlignment = GridData.FILL;
        gridData.verticalAlignment = GridData.FILL;
        gridData.grabExcessHorizontalSpace = true;
        gridData.grabExcessVerticalSpace = true;
        // Spanning both grid columns, with FILL and grab set on both axes, makes the table occupy
        // the whole part as it resizes.
        gridData.horizontalSpan = 2;
        tableViewer.getControl().setLayoutData(gridData);

        // Set the selection provider
        getSite().setSelectionProvider(tableViewer);

        // Add DoubleClickListener
        tableViewer.addDoubleClickListener(new IDoubleClickListener() {

            @Override
            public void doubleClick(final DoubleClickEvent event) {
                // A TableViewer reports an IStructuredSelection, so this cast holds; its elements
                // are the DocumentosStocks rows.
                final IStructuredSelection selection = (IStructuredSelection) event.getSelection();
                // With SWT.MULTI several rows may be selected, but only the first element of the
                // selection is handed on.
                final DocumentosStocks documento = (DocumentosStocks) selection.getFirstElement();
                // A new action is built and run at once on each double-click; it receives the
                // document itself rather than reading the selection.
                new OpenTransporteViewAction(documento).run();
            }
        });

    }

    /**
     * Adds the eight columns in display order. Only Tipo, Data Documento and Número Documento get
     * a header listener; clicking another header keeps whatever sorter was installed last.
     */
    private void createTableColumns(final Composite parent, final TableViewer viewer) {
        TableViewerColumn col;

        col = createTableViewerColumn("Tipo", 50, SWT.NONE); //$NON-NLS-1$
        col.setLabelProvider(new ColumnLabelProvider() {
            @Override
            public String getText(final Object element) {
                final DocumentosStocks p = (DocumentosStocks) element;
                return p.getTipoDocumento();
            }
        });
        // Register for SelectionEvent.
        col.getColumn().addSelectionListener(new SelectionAdapter() {
            @Override
            public void widgetSelected(final SelectionEvent e) {
                // Pressing the SelectionEvent will toggle the sort order (Ascending vs. Descending)
                direction = -direction;
                // A fresh sorter is set on every click and the viewer re-sorts immediately; the
                // comparator reads direction as it runs, so it sees the value just toggled.
                tableViewer.setSorter(new ViewerSorter() {
                    @Override
                    public int compare(final Viewer viewer, final Object e1, final Object e2) {
                        final DocumentosStocks p1 = (DocumentosStocks) e1;
                        final DocumentosStocks p2 = (DocumentosStocks) e2;
                        // Compares the tipoDocumento field itself, not the getter's text, so the
                        // order follows that field's compareTo.
                        int ret = p1.tipoDocumento.compareTo(p2.tipoDocumento);
                        // Example: if p1 orders before p2, ret is negative; with direction -1 the
                        // result turns positive and p1 moves after p2, which gives descending
                        // order.
                        return ret * direction;
                    }
                });
            }
        });

        col = createTableViewerColumn("Data Documento", 115, SWT.NONE); //$NON-NLS-1$
        col.setLabelProvider(new ColumnLabelProvider() {
            @Override
            public String getText(final Object element) {
                final DocumentosStocks p = (DocumentosStocks) element;
                return p.getDataDocumento();
            }
        });
        // Register for SelectionEvent.
        col.getColumn().addSelectionListener(new SelectionAdapter() {
            @Override
            public void widgetSelected(final SelectionEvent e) {
                // Pressing the SelectionEvent will toggle the sort order (Ascending vs. Descending)
                direction = -direction;
                tableViewer.setSorter(new ViewerSorter() {
                    @Override
                    public int compare(final Viewer viewer, final Object e1, final Object e2) {
                        final DocumentosStocks p1 = (DocumentosStocks) e1;
                        final DocumentosStocks p2 = (DocumentosStocks) e2;
                        // Orders by the dataDocumento field, reversed when direction is -1, like
                        // the Tipo column.
                        int ret = p1.dataDocumento.compareTo(p2.dataDocumento);
                        return ret * direction;
                    }
                });
            }
        });

        col = createTableViewerColumn("Data Sistema", 160, SWT.NONE); //$NON-NLS-1$
        col.setLabelProvider(new ColumnLabelProvider() {
            @Override
            public String getText(final Object element) {
                final DocumentosStocks p = (DocumentosStocks) element;
                return p.getDataSistema();
            }
        });

        col = createTableViewerColumn("Número Documento", 120, SWT.NONE); //$NON-NLS-1$
        col.setLabelProvider(new ColumnLabelProvider() {
            @Override
            public String getText(final Object element) {
                final DocumentosStocks p = (DocumentosStocks) element;
                return p.getNumeroDocumento();
            }
        });
        // Register for SelectionEvent.
        col.getColumn().addSelectionListener(new SelectionAdapter() {
            @Override
            public void widgetSelected(final SelectionEvent e) {
                // Pressing the SelectionEvent will toggle the sort order (Ascending vs. Descending)
                direction = -direction;
                tableViewer.setSorter(new ViewerSorter() {
                    @Override
                    public int compare(final Viewer viewer, final Object e1, final Object e2) {
                        final DocumentosStocks p1 = (DocumentosStocks) e1;
                        final DocumentosStocks p2 = (DocumentosStocks) e2;
                        // Orders by the numeroDocumento field under the same shared sign.
                        int ret = p1.numeroDocumento.compareTo(p2.numeroDocumento);
                        return ret * direction;
                    }
                });
            }
        });

        col = createTableViewerColumn("Número Cliente", 120, SWT.NONE); //$NON-NLS-1$
        col.setLabelProvider(new ColumnLabelProvider() {
            @Override
            public String getText(final Object element) {
                final DocumentosStocks p = (DocumentosStocks) element;
                return p.getNumeroCliente();
            }
        });

        // The three totals are right aligned as figures, show the getters' text and cannot be
        // sorted.
        col = createTableViewerColumn("Total IVA", 125, SWT.RIGHT); //$NON-NLS-1$
        col.setLabelProvider(new ColumnLabelProvider() {
            @Override
            public String getText(final Object element) {
                final DocumentosStocks p = (DocumentosStocks) element;
                return p.getTotalIva();
            }
        });

        col = createTableViewerColumn("Total Liquido", 125, SWT.RIGHT); //$NON-NLS-1$
        col.setLabelProvider(new ColumnLabelProvider() {
            @Override
            public String getText(final Object element) {
                final DocumentosStocks p = (DocumentosStocks) element;
                return p.getTotalLiquido();
            }
        });

        col = createTableViewerColumn("Total", 125, SWT.RIGHT); //$NON-NLS-1$
        col.setLabelProvider(new ColumnLabelProvider() {
            @Override
            public String getText(final Object element) {
                final DocumentosStocks p = (DocumentosStocks) element;
                return p.getTotalDocumento();
            }
        });

    }

    /**
     * Adds a column to the tableViewer field, which must already be assigned, with the header
     * text, width in pixels and alignment given. Users can resize and reorder columns; a moved
     * column keeps its label provider, so the data stays under its header.
     */
    private TableViewerColumn createTableViewerColumn(final String title, final int bound, final int alignment) {
        final TableViewerColumn viewerColumn = new TableViewerColumn(tableViewer, alignment);
        final TableColumn column = viewerColumn.getColumn();
        column.setText(title);
        column.setWidth(bound);
        column.setResizable(true);
        column.setMoveable(true);
        return viewerColumn;
    }
}
