/*
 * Action that opens ResumoView in its window's active page, but only while
 * RCPvisualizador.visualizador has a stock file. Otherwise run() returns without effect. The
 * target window is chosen once, at construction.
 */
package org.draralio.rcp.visualizador.workbench.actions.stocks;

import org.dma.eclipse.jface.CustomAction;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.draralio.rcp.visualizador.Activator;
import org.draralio.rcp.visualizador.RCPvisualizador;
import org.draralio.rcp.visualizador.workbench.views.stocks.ResumoView;

public class STOCKSOpenResumoViewAction extends CustomAction {

    private final IWorkbenchWindow window;

    public STOCKSOpenResumoViewAction() {
        // Defaults to whichever window is active at the moment the action is instantiated.
        this(PlatformUI.getWorkbench().getActiveWorkbenchWindow());
    }

    public STOCKSOpenResumoViewAction(IWorkbenchWindow window) {
        this.window = window;

        setId(ID);
        setToolTipText("STOCKS Resumo");
        setImageDescriptor(Activator.getImageDescriptor("icons/24/resumo24.png"));
    }

    @Override
    public void run() {
        // Without a loaded stock file the summary view is not opened.
        if (RCPvisualizador.visualizador.getStockFile() != null) {
            try {
                window.getActivePage().showView(ResumoView.ID);
            } catch (PartInitException e) {
                // Errors creating the view are only printed, not reported to the user.
                e.printStackTrace();
            }
        }
    }

}
