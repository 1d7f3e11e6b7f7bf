/*
 * Action that generates the STOCKS report and displays it. When a stock file is loaded, run()
 * executes RelatorioSTOCKS to get a URL, then shows RelatorioView in the active page and passes
 * the URL to that view's embedded browser. If the report yields null, no view is opened.
 */
package org.draralio.rcp.visualizador.workbench.actions.stocks;

import org.dma.eclipse.jface.CustomAction;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.draralio.rcp.visualizador.Activator;
import org.draralio.rcp.visualizador.RCPvisualizador;
import org.draralio.rcp.visualizador.birt.RelatorioSTOCKS;
import org.draralio.rcp.visualizador.workbench.views.RelatorioView;

public class STOCKSExecuteReportAction extends CustomAction {

    private final IWorkbenchWindow window;

    public STOCKSExecuteReportAction() {
        // Uses the window that is active when the action is created, not when it runs.
        this(PlatformUI.getWorkbench().getActiveWorkbenchWindow());
    }

    public STOCKSExecuteReportAction(IWorkbenchWindow window) {
        this.window = window;

        setId(ID);
        setToolTipText("STOCKS Relatório");
        setImageDescriptor(Activator.getImageDescriptor("icons/16/emitir16.png"));
    }

    @Override
    public void run() {
        if (RCPvisualizador.visualizador.getStockFile() != null) {
            try {
                // The report is produced before the view is touched, so a null URL leaves the
                // workbench unchanged.
                final String URL = new RelatorioSTOCKS().execute();
                if (URL != null) {
                    // showView activates the part, so its browser already exists when setBrowser
                    // runs. The cast holds as long as RelatorioView.ID is registered for a
                    // RelatorioView.
                    final IViewPart view = window.getActivePage().showView(RelatorioView.ID);
                    ((RelatorioView) view).setBrowser(URL);
                }
            } catch (PartInitException e) {
                // Only a view-creation failure is caught, and it is just printed.
                e.printStackTrace();
            }
        }
    }
}
