/*
 * Workbench action that opens the StocksView in the active page of its window. It does this only
 * when RCPvisualizador.visualizador holds a stock file; otherwise running it has no effect. The
 * window is fixed when the action is built.
 */
package org.draralio.rcp.visualizador.workbench.actions.stocks;

import org.dma.eclipse.jface.CustomAction;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.draralio.rcp.visualizador.Activator;
import org.draralio.rcp.visualizador.RCPvisualizador;
import org.draralio.rcp.visualizador.workbench.views.stocks.StocksView;

public class OpenStocksViewAction extends CustomAction {

    private final IWorkbenchWindow window;

    public OpenStocksViewAction() {
        // Binds to the window that is active at construction time, and later window switches are
        // not followed.
        this(PlatformUI.getWorkbench().getActiveWorkbenchWindow());
    }

    public OpenStocksViewAction(IWorkbenchWindow window) {
        this.window = window;

        setId(ID);
        setToolTipText("Stocks");
        setImageDescriptor(Activator.getImageDescriptor("icons/24/artigos24.png"));
    }

    @Override
    public void run() {
        // With no stock file loaded the click is silently ignored and no view opens.
        if (RCPvisualizador.visualizador.getStockFile() != null) {
            try {
                window.getActivePage().showView(StocksView.ID);
            } catch (PartInitException e) {
                // A view that fails to initialise is only printed to standard error, and the user
                // is not told.
                e.printStackTrace();
            }
        }
    }

}
