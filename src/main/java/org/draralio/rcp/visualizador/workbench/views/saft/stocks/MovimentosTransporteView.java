/*
 * Shows the MovimentosStocks rows from the application's SAF-T model provider in a ten-column
 * table inside a workbench view part. createPartControl gives the parent a two-column grid and
 * calls createTableViewer. That method builds the columns through createTableColumns and
 * createTableViewerColumn, loads the rows once and makes the table the site's selection provider.
 * Each column renders one getter of the row through its own label provider. Clicking the Data,
 * Nome or Descrição header installs a sorter, and all three flip one shared direction field.
 */
package org.draralio.rcp.visualizador.workbench.views.saft.stocks;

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
import org.draralio.rcp.visualizador.model.MovimentosStocks;

public class MovimentosTransporteView extends ViewPart {

    public static final String ID = "MovimentosTransporteView";

    private TableViewer tableViewer;

    /**
     * Sign applied to every comparison result. Starting at -1, the first header click gives 1,
     * which is ascending. It is shared, so a click on Data (1) followed by a click on Descrição
     * gives -1, and Descrição starts out descending.
     */
    private int direction = -1; // -1 descending, 1 ascending

    /**
     * The constructor.
     */
    public MovimentosTransporteView() {
    }

    /**
     * This is a callback that will allow us to create the viewer and initialize it.
     */
    @Override
    public void createPartControl(Composite parent) {
        parent.setLayout(new FillLayout(SWT.HORIZONTAL));
        GridLayout layout = new GridLayout(2, false);
        // This grid stays as the parent's layout; its two columns need not be equal width, and the
        // table covers both through the GridData set in createTableViewer.
        parent.setLayout(layout);
        // Must run first, because it assigns tableViewer, which the column factory and the sorters
        // read.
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
     * Creates a bordered table with both scroll bars, full-row highlighting and multiple
     * selection, adds its columns, loads the rows, stretches it over the part and publishes its
     * selection.
     */
    private void createTableViewer(final Composite parent) {

        tableViewer = new TableViewer(parent, SWT.H_SCROLL | SWT.V_SCROLL | SWT.FULL_SELECTION | SWT.MULTI | SWT.BORDER);
        // Columns follow the field assignment, since createTableViewerColumn reads tableViewer
        // rather than the viewer parameter, and precede setInput, so rows are labelled on first
        // display.
        createTableColumns(parent, tableViewer);

        final Table table = tableViewer.getTable();

        // Visible headers carry the titles and receive the clicks that sort the table.
        table.setHeaderVisible(true);
        table.setLinesVisible(true);

        // One row per element of the array or Collection input; each must be a MovimentosStocks,
        // since every label provider and comparator casts to that type.
        tableViewer.setContentProvider(new ArrayContentProvider());
        // The rows are read only at creation; this view never sets a different input.
        tableViewer.setInput(RCPvisualizador.visualizador.getSAFTModelProvider().getMovimentosStocks());

        // Layout the viewer
        final GridData gridData = new GridData();
        gridData.horizontalAlignment = GridData.FILL;
        gridData.verticalAlignment = GridData.FILL;
        gridData.grabExcessHorizontalSpace = true;
        gridData.grabExcessVerticalSpace = true;
        // Spanning both grid columns, with FILL and grab on both axes, makes the table take the
        // whole part and track its size.
        gridData.horizontalSpan = 2;
        tableViewer.getControl().setLayoutData(gridData);

        // Set the selection provider
        getSite().setSelectionProvider(tableViewer);

    }

    /**
     * Adds the ten columns in display order. Only Data, Nome and Descrição register a header
     * listener; clicking any other header keeps the last installed sorter.
     */
    private void createTableColumns(final Composite parent, final TableViewer viewer) {
        TableViewerColumn col;

        col = createTableViewerColumn("Documento", 120, SWT.NONE); //$NON-NLS-1$
        col.setLabelProvider(new ColumnLabelProvider() {
            @Override
            public String getText(final Object element) {
                final MovimentosStocks p = (MovimentosStocks) element;
                return p.getDocumento();
            }
        });

        col = createTableViewerColumn("Data", 100, SWT.NONE); //$NON-NLS-1$
        col.setLabelProvider(new ColumnLabelProvider() {
            @Override
            public String getText(final Object element) {
                final MovimentosStocks p = (MovimentosStocks) element;
                return p.getData();
            }
        });
        // Register for SelectionEvent.
        col.getColumn().addSelectionListener(new SelectionAdapter() {
            @Override
            public void widgetSelected(final SelectionEvent e) {
                // Pressing the SelectionEvent will toggle the sort order (Ascending vs. Descending)
                direction = -direction;
                // A fresh sorter is set on each click and the viewer re-sorts at once; the
                // comparator reads direction at compare time, so it uses the value just toggled.
                tableViewer.setSorter(new ViewerSorter() {
                    @Override
                    public int compare(final Viewer viewer, final Object e1, final Object e2) {
                        final MovimentosStocks p1 = (MovimentosStocks) e1;
                        final MovimentosStocks p2 = (MovimentosStocks) e2;
                        // Compares the data field rather than getData(), so the order follows that
                        // field's compareTo.
                        int ret = p1.data.compareTo(p2.data);
                        // Example: when p1 orders after p2, ret is positive; with direction 1 it
                        // stays positive and p1 stays after p2, which gives ascending order, while
                        // -1 would swap them.
                        return ret * direction;
                    }
                });
            }
        });

        col = createTableViewerColumn("Cliente", 100, SWT.NONE); //$NON-NLS-1$
        col.setLabelProvider(new ColumnLabelProvider() {
            @Override
            public String getText(final Object element) {
                final MovimentosStocks p = (MovimentosStocks) element;
                return p.getCliente();
            }
        });

        col = createTableViewerColumn("Nome", 200, SWT.NONE); //$NON-NLS-1$
        col.setLabelProvider(new ColumnLabelProvider() {
            @Override
            public String getText(final Object element) {
                final MovimentosStocks p = (MovimentosStocks) element;
                return p.getNome();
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
                        final MovimentosStocks p1 = (MovimentosStocks) e1;
                        final MovimentosStocks p2 = (MovimentosStocks) e2;
                        // Orders by the nome field; the shared sign reverses it when it is -1.
                        int ret = p1.nome.compareTo(p2.nome);
                        return ret * direction;
                    }
                });
            }
        });

        col = createTableViewerColumn("Contribuinte", 100, SWT.NONE); //$NON-NLS-1$
        col.setLabelProvider(new ColumnLabelProvider() {
            @Override
            public String getText(final Object element) {
                final MovimentosStocks p = (MovimentosStocks) element;
                return p.getContribuinte();
            }
        });

        col = createTableViewerColumn("Artigo", 100, SWT.NONE); //$NON-NLS-1$
        col.setLabelProvider(new ColumnLabelProvider() {
            @Override
            public String getText(final Object element) {
                final MovimentosStocks p = (MovimentosStocks) element;
                return p.getArtigo();
            }
        });

        col = createTableViewerColumn("Descrição", 200, SWT.NONE); //$NON-NLS-1$
        col.setLabelProvider(new ColumnLabelProvider() {
            @Override
            public String getText(final Object element) {
                final MovimentosStocks p = (MovimentosStocks) element;
                return p.getDescricao();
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
                        final MovimentosStocks p1 = (MovimentosStocks) e1;
                        final MovimentosStocks p2 = (MovimentosStocks) e2;
                        // Orders by the descricao field with the same sign rule as the other two
                        // sortable headers.
                        int ret = p1.descricao.compareTo(p2.descricao);
                        return ret * direction;
                    }
                });
            }
        });

        col = createTableViewerColumn("UM", 100, SWT.NONE); //$NON-NLS-1$
        col.setLabelProvider(new ColumnLabelProvider() {
            @Override
            public String getText(final Object element) {
                final MovimentosStocks p = (MovimentosStocks) element;
                return p.getUnidade();
            }
        });

        // Quantidade and Preço are right aligned as figures, show the getter's text and have no
        // sorter.
        col = createTableViewerColumn("Quantidade", 100, SWT.RIGHT); //$NON-NLS-1$
        col.setLabelProvider(new ColumnLabelProvider() {
            @Override
            public String getText(final Object element) {
                final MovimentosStocks p = (MovimentosStocks) element;
                return p.getQuantidade();
            }
        });

        col = createTableViewerColumn("Preço", 100, SWT.RIGHT); //$NON-NLS-1$
        col.setLabelProvider(new ColumnLabelProvider() {
            @Override
            public String getText(final Object element) {
                final MovimentosStocks p = (MovimentosStocks) element;
                return p.getPreco();
            }
        });

    }

    /**
     * Adds a column to the tableViewer field, which must be assigned first, with the given header
     * text, pixel width and alignment. Columns are resizable and can be dragged to another
     * position; each keeps its label provider, so its cells move with it.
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
