/*
 * Shows the MovimentosFacturas rows from the application's SAF-T model provider in a ten-column
 * table inside a workbench view part. createPartControl gives the parent a two-column grid and
 * calls createTableViewer. That method adds the columns through createTableColumns and
 * createTableViewerColumn, loads the rows once and exposes the selection to the workbench. Each
 * column shows one getter of the row through its own label provider. The Data, Nome and Descrição
 * headers install a sorter when clicked, and all three flip the one shared direction field,
 * whichever header was clicked before.
 */
package org.draralio.rcp.visualizador.workbench.views.saft.facturas;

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
import org.draralio.rcp.visualizador.model.MovimentosFacturas;

public class MovimentosFacturacaoView extends ViewPart {

    public static final String ID = "MovimentosFacturacaoView";

    private TableViewer tableViewer;

    /**
     * Sign multiplied into every comparison result. It starts at -1, so the first header click
     * turns it to 1 and sorts ascending. Because all sortable headers share it, clicking Data (now
     * 1) and then Nome gives -1, so Nome is sorted descending on its first click.
     */
    private int direction = -1; // -1 descending, 1 ascending

    /**
     * The constructor.
     */
    public MovimentosFacturacaoView() {
    }

    /**
     * This is a callback that will allow us to create the viewer and initialize it.
     */
    @Override
    public void createPartControl(Composite parent) {
        parent.setLayout(new FillLayout(SWT.HORIZONTAL));
        // The grid set here is the layout the parent ends up with; its two columns need not be
        // equal width, and the table spans both through the GridData built in createTableViewer.
        GridLayout layout = new GridLayout(2, false);
        parent.setLayout(layout);
        // createTableViewer has to run first, since it assigns tableViewer before any column or
        // sorter reads that field.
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
     * Creates a bordered table with both scroll bars, whole-row highlighting and multiple
     * selection, adds the columns, loads the rows and makes the table fill the part.
     */
    private void createTableViewer(final Composite parent) {

        tableViewer = new TableViewer(parent, SWT.H_SCROLL | SWT.V_SCROLL | SWT.FULL_SELECTION | SWT.MULTI | SWT.BORDER);
        // Columns are added after tableViewer is assigned, because createTableViewerColumn uses
        // the field rather than the viewer parameter. They are added before setInput, so the first
        // rows shown are already labelled by these providers.
        createTableColumns(parent, tableViewer);

        final Table table = tableViewer.getTable();

        // Visible headers are needed both for the titles and for the header clicks that drive
        // sorting.
        table.setHeaderVisible(true);
        table.setLinesVisible(true);

        // ArrayContentProvider yields one row per element of an array or Collection input; each
        // element must be a MovimentosFacturas, since every label provider and sorter casts to
        // that type.
        tableViewer.setContentProvider(new ArrayContentProvider());
        // The input is fetched only here, when the part is created; nothing else in this view sets
        // it again.
        tableViewer.setInput(RCPvisualizador.visualizador.getSAFTModelProvider().getMovimentosFacturas());

        // Layout the viewer
        final GridData gridData = new GridData();
        gridData.horizontalAlignment = GridData.FILL;
        gridData.verticalAlignment = GridData.FILL;
        gridData.grabExcessHorizontalSpace = true;
        gridData.grabExcessVerticalSpace = true;
        // Spanning both grid columns, with FILL and grab on both axes, lets the table take the
        // whole part and follow its resizing.
        gridData.horizontalSpan = 2;
        tableViewer.getControl().setLayoutData(gridData);

        // Set the selection provider
        getSite().setSelectionProvider(tableViewer);

    }

    /**
     * Adds the columns in display order. Only Data, Nome and Descrição get a header listener;
     * clicking any other header leaves the sorter from the last sortable click in place.
     */
    private void createTableColumns(final Composite parent, final TableViewer viewer) {
        TableViewerColumn col;

        col = createTableViewerColumn("Documento", 120, SWT.NONE); //$NON-NLS-1$
        col.setLabelProvider(new ColumnLabelProvider() {
            @Override
            public String getText(final Object element) {
                final MovimentosFacturas p = (MovimentosFacturas) element;
                return p.getDocumento();
            }
        });

        col = createTableViewerColumn("Data", 100, SWT.NONE); //$NON-NLS-1$
        col.setLabelProvider(new ColumnLabelProvider() {
            @Override
            public String getText(final Object element) {
                final MovimentosFacturas p = (MovimentosFacturas) element;
                return p.getData();
            }
        });
        // Register for SelectionEvent.
        col.getColumn().addSelectionListener(new SelectionAdapter() {
            @Override
            public void widgetSelected(final SelectionEvent e) {
                // Pressing the SelectionEvent will toggle the sort order (Ascending vs. Descending)
                direction = -direction;
                // Each click installs a new sorter, and setting a sorter makes the viewer re-sort
                // its rows at once. The comparator reads direction when it runs, so it uses the
                // value just toggled.
                tableViewer.setSorter(new ViewerSorter() {
                    @Override
                    public int compare(final Viewer viewer, final Object e1, final Object e2) {
                        final MovimentosFacturas p1 = (MovimentosFacturas) e1;
                        final MovimentosFacturas p2 = (MovimentosFacturas) e2;
                        // Compares the data field directly rather than getData(), so the order
                        // follows that field's own compareTo.
                        int ret = p1.data.compareTo(p2.data);
                        // Example: if p1 orders before p2, ret is negative; with direction at -1
                        // the product is positive and p1 goes after p2, which gives descending
                        // order.
                        return ret * direction;
                    }
                });
            }
        });

        col = createTableViewerColumn("Cliente", 100, SWT.NONE); //$NON-NLS-1$
        col.setLabelProvider(new ColumnLabelProvider() {
            @Override
            public String getText(final Object element) {
                final MovimentosFacturas p = (MovimentosFacturas) element;
                return p.getCliente();
            }
        });

        col = createTableViewerColumn("Nome", 200, SWT.NONE); //$NON-NLS-1$
        col.setLabelProvider(new ColumnLabelProvider() {
            @Override
            public String getText(final Object element) {
                final MovimentosFacturas p = (MovimentosFacturas) element;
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
                        final MovimentosFacturas p1 = (MovimentosFacturas) e1;
                        final MovimentosFacturas p2 = (MovimentosFacturas) e2;
                        // Orders by the nome field; as for Data, a direction of -1 reverses the
                        // natural order.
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
                final MovimentosFacturas p = (MovimentosFacturas) element;
                return p.getContribuinte();
            }
        });

        col = createTableViewerColumn("Artigo", 100, SWT.NONE); //$NON-NLS-1$
        col.setLabelProvider(new ColumnLabelProvider() {
            @Override
            public String getText(final Object element) {
                final MovimentosFacturas p = (MovimentosFacturas) element;
                return p.getArtigo();
            }
        });

        col = createTableViewerColumn("Descrição", 200, SWT.NONE); //$NON-NLS-1$
        col.setLabelProvider(new ColumnLabelProvider() {
            @Override
            public String getText(final Object element) {
                final MovimentosFacturas p = (MovimentosFacturas) element;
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
                        final MovimentosFacturas p1 = (MovimentosFacturas) e1;
                        final MovimentosFacturas p2 = (MovimentosFacturas) e2;
                        // Orders by the descricao field under the same sign rule; this header and
                        // the other two all flip the single shared direction value.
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
                final MovimentosFacturas p = (MovimentosFacturas) element;
                return p.getUnidade();
            }
        });

        // Quantidade and Preço are right aligned as figures, but they show the getter's text and
        // have no sorter.
        col = createTableViewerColumn("Quantidade", 100, SWT.RIGHT); //$NON-NLS-1$
        col.setLabelProvider(new ColumnLabelProvider() {
            @Override
            public String getText(final Object element) {
                final MovimentosFacturas p = (MovimentosFacturas) element;
                return p.getQuantidade();
            }
        });

        col = createTableViewerColumn("Preço", 100, SWT.RIGHT); //$NON-NLS-1$
        col.setLabelProvider(new ColumnLabelProvider() {
            @Override
            public String getText(final Object element) {
                final MovimentosFacturas p = (MovimentosFacturas) element;
                return p.getPreco();
            }
        });

    }

    /**
     * Adds a column to the tableViewer field, which must already be assigned, with the given
     * header text, width in pixels and alignment. Columns can be resized and dragged to a new
     * position; each keeps its label provider when moved, so the content follows its header.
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
