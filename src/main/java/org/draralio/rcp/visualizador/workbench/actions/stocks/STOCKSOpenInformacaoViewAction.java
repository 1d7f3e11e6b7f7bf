/*
 * Action that shows InformacaoView in its window's active page, provided a stock file is loaded in
 * RCPvisualizador.visualizador. Without one, run() does nothing. The window comes from the
 * constructor or defaults to the active one.
 */
package org.draralio.rcp.visualizador.workbench.actions.stocks;

import org.dma.eclipse.jface.CustomAction;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.draralio.rcp.visualizador.Activator;
import org.draralio.rcp.visualizador.RCPvisualizador;
import org.draralio.rcp.visualizador.workbench.views.stocks.InformacaoView;

public class STOCKSOpenInformacaoViewAction extends CustomAction {

    private final IWorkbenchWindow window;

    public STOCKSOpenInformacaoViewAction() {
        // Captures the active window at construction, so the action keeps targeting that window.
        this(PlatformUI.getWorkbench().getActiveWorkbenchWindow());
    }

    public STOCKSOpenInformacaoViewAction(IWorkbenchWindow window) {
        this.window = window;

        setId(ID);
        setToolTipText("STOCKS Informação");
        setImageDescriptor(Activator.getImageDescriptor("icons/24/empresa24.png"));
    }

    @Override
    public void run() {
        // Same guard as the other STOCKS actions: with no stock file the request is ignored.
        if (RCPvisualizador.visualizador.getStockFile() != null) {
            try {
                window.getActivePage().showView(InformacaoView.ID);
            } catch (PartInitException e) {
                // The failure is printed to standard error and otherwise swallowed.
                e.printStackTrace();
            }
        }
    }

}
