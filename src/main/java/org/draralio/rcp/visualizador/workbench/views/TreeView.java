/*
 * Navigation tree for the workbench with two top-level groups, SAFT-PT and STOCKS. Each leaf item
 * stores an Action in its data, and double-clicking runs the action of the selected item. Group
 * nodes carry no data, so double-clicking them runs nothing. Both roots start collapsed. update()
 * expands each root according to whether RCPvisualizador.visualizador currently has an audit file
 * or a stock file, so calling it after a file changes shows or hides that file's branch.
 */
package org.draralio.rcp.visualizador.workbench.views;

import org.dma.eclipse.swt.graphics.ImageManager;
import org.eclipse.jface.action.Action;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.part.ViewPart;
import org.draralio.rcp.visualizador.Activator;
import org.draralio.rcp.visualizador.RCPvisualizador;
import org.draralio.rcp.visualizador.workbench.actions.saft.OpenArtigosViewAction;
import org.draralio.rcp.visualizador.workbench.actions.saft.OpenClientesViewAction;
import org.draralio.rcp.visualizador.workbench.actions.saft.OpenDocumentosFacturasViewAction;
import org.draralio.rcp.visualizador.workbench.actions.saft.OpenDocumentosTransporteViewAction;
import org.draralio.rcp.visualizador.workbench.actions.saft.OpenFornecedoresViewAction;
import org.draralio.rcp.visualizador.workbench.actions.saft.OpenMovimentosFacturasViewAction;
import org.draralio.rcp.visualizador.workbench.actions.saft.OpenMovimentosTransporteViewAction;
import org.draralio.rcp.visualizador.workbench.actions.saft.OpenTaxasIVAViewAction;
import org.draralio.rcp.visualizador.workbench.actions.saft.SAFTOpenInformacaoViewAction;
import org.draralio.rcp.visualizador.workbench.actions.saft.SAFTOpenResumoViewAction;
import org.draralio.rcp.visualizador.workbench.actions.stocks.OpenStocksViewAction;
import org.draralio.rcp.visualizador.workbench.actions.stocks.STOCKSOpenInformacaoViewAction;
import org.draralio.rcp.visualizador.workbench.actions.stocks.STOCKSOpenResumoViewAction;

public class TreeView extends ViewPart {

    /**
     * The canonical class name doubles as the view id and must match this view's registration.
     */
    public static final String ID = TreeView.class.getCanonicalName();
    /**
     * Held as fields so update() can change expansion after creation. Calling update() before
     * createPartControl would dereference null.
     */
    private TreeItem SAFT_node;
    private TreeItem STOCKS_node;

    @Override
    public void createPartControl(Composite parent) {
        // Created without SWT.MULTI, so at most one item can be selected at a time.
        final Tree tree = new Tree(parent, SWT.BORDER);
        // Leaves are dispatched generically here: the behaviour lives entirely in the Action
        // attached to each item, not in this listener.
        tree.addListener(SWT.MouseDoubleClick, new Listener() {
            @Override
            public void handleEvent(Event e) {
                final TreeItem[] selection = tree.getSelection();
                // a double click may happen with nothing selected
                if (selection.length == 0) {
                    return;
                }
                // With single selection the array holds one item, so taking the first covers every
                // case.
                final TreeItem item = selection[0];
                // Root and group nodes such as Entidades or Documentos have no data set, so they
                // are skipped.
                if (item.getData() != null) {
                    // Every data value this class sets is an Action subclass. Storing any other
                    // type on an item would make this cast throw.
                    Action action = ((Action) item.getData());
                    action.run();
                }
            }
        });

        // Roots take the Tree itself as parent, and their creation order fixes their top-to-bottom
        // order.
        SAFT_node = new TreeItem(tree, SWT.NONE);
        SAFT_node.setText("SAFT-PT");
        SAFT_node.setImage(ImageManager.getImage(Activator.getImageDescriptor("icons/16/xml16.png")));

        // One variable is reused for each leaf. Each new TreeItem is appended to the parent passed
        // in, so the order of these blocks is the display order.
        TreeItem item = new TreeItem(SAFT_node, SWT.NONE);
        item.setText("Resumo");
        item.setImage(ImageManager.getImage(Activator.getImageDescriptor("icons/16/resumo16.png")));
        // Every action here uses its no-argument constructor, binding it to the window active when
        // this view is built.
        item.setData(new SAFTOpenResumoViewAction());

        item = new TreeItem(SAFT_node, SWT.NONE);
        item.setText("Informação");
        item.setImage(ImageManager.getImage(Activator.getImageDescriptor("icons/16/empresa16.png")));
        item.setData(new SAFTOpenInformacaoViewAction());

        item = new TreeItem(SAFT_node, SWT.NONE);
        item.setText("Taxas de IVA");
        item.setImage(ImageManager.getImage(Activator.getImageDescriptor("icons/16/taxas16.png")));
        item.setData(new OpenTaxasIVAViewAction());

        item = new TreeItem(SAFT_node, SWT.NONE);
        item.setText("Artigos");
        item.setImage(ImageManager.getImage(Activator.getImageDescriptor("icons/16/artigos16.png")));
        item.setData(new OpenArtigosViewAction());

        // Groups keep their own variable because the following leaves are attached to them rather
        // than to SAFT_node.
        final TreeItem entidadesNode = new TreeItem(SAFT_node, SWT.NONE);
        entidadesNode.setText("Entidades");
        entidadesNode.setImage(ImageManager.getImage(Activator.getImageDescriptor("icons/16/clientes16.png")));

        item = new TreeItem(entidadesNode, SWT.NONE);
        item.setText("Clientes");
        item.setImage(ImageManager.getImage(Activator.getImageDescriptor("icons/16/clientes16.png")));
        item.setData(new OpenClientesViewAction());

        item = new TreeItem(entidadesNode, SWT.NONE);
        item.setText("Fornecedores");
        item.setImage(ImageManager.getImage(Activator.getImageDescriptor("icons/16/clientes16.png")));
        item.setData(new OpenFornecedoresViewAction());

        // Facturas and Transportes appear under both Documentos and Movimentos but carry different
        // actions, so the parent decides which view opens.
        final TreeItem documentosNode = new TreeItem(SAFT_node, SWT.NONE);
        documentosNode.setText("Documentos");
        documentosNode.setImage(ImageManager.getImage(Activator.getImageDescriptor("icons/16/documentos16.png")));

        item = new TreeItem(documentosNode, SWT.NONE);
        item.setText("Facturas");
        item.setImage(ImageManager.getImage(Activator.getImageDescriptor("icons/16/documentos16.png")));
        item.setData(new OpenDocumentosFacturasViewAction());

        item = new TreeItem(documentosNode, SWT.NONE);
        item.setText("Transportes");
        item.setImage(ImageManager.getImage(Activator.getImageDescriptor("icons/16/artigos16.png")));
        item.setData(new OpenDocumentosTransporteViewAction());

        final TreeItem movimentosNode = new TreeItem(SAFT_node, SWT.NONE);
        movimentosNode.setText("Movimentos");
        movimentosNode.setImage(ImageManager.getImage(Activator.getImageDescriptor("icons/16/artigos16.png")));

        item = new TreeItem(movimentosNode, SWT.NONE);
        item.setText("Facturas");
        item.setImage(ImageManager.getImage(Activator.getImageDescriptor("icons/16/documentos16.png")));
        item.setData(new OpenMovimentosFacturasViewAction());

        item = new TreeItem(movimentosNode, SWT.NONE);
        item.setText("Transportes");
        item.setImage(ImageManager.getImage(Activator.getImageDescriptor("icons/16/artigos16.png")));
        item.setData(new OpenMovimentosTransporteViewAction());

        // Second root, created after SAFT-PT so it appears below it.
        STOCKS_node = new TreeItem(tree, SWT.NONE);
        STOCKS_node.setText("STOCKS");
        STOCKS_node.setImage(ImageManager.getImage(Activator.getImageDescriptor("icons/16/xml16.png")));

        item = new TreeItem(STOCKS_node, SWT.NONE);
        item.setText("Resumo");
        item.setImage(ImageManager.getImage(Activator.getImageDescriptor("icons/16/resumo16.png")));
        item.setData(new STOCKSOpenResumoViewAction());

        item = new TreeItem(STOCKS_node, SWT.NONE);
        item.setText("Informação");
        item.setImage(ImageManager.getImage(Activator.getImageDescriptor("icons/16/empresa16.png")));
        item.setData(new STOCKSOpenInformacaoViewAction());

        item = new TreeItem(STOCKS_node, SWT.NONE);
        item.setText("Stocks");
        item.setImage(ImageManager.getImage(Activator.getImageDescriptor("icons/16/artigos16.png")));
        // The STOCKS leaf actions each check for a stock file themselves, so they stay harmless
        // while no file is loaded.
        item.setData(new OpenStocksViewAction());

        // Both roots begin collapsed, and only update() opens them.
        SAFT_node.setExpanded(false);
        STOCKS_node.setExpanded(false);
    }

    @Override
    public void setFocus() {
        //VOID
    }

    /**
     * Recomputes both roots from current state, so it can be called repeatedly. For example, with
     * only a stock file loaded, SAFT-PT collapses and STOCKS expands.
     */
    public void update() {
        // Expansion only shows or hides children and never removes them. Items stay in the tree
        // whether or not a file is loaded.
        SAFT_node.setExpanded(RCPvisualizador.visualizador.getAuditFile() != null);
        STOCKS_node.setExpanded(RCPvisualizador.visualizador.getStockFile() != null);
    }
}
