/*
 * Toolbar action that builds the STOCKS report and shows it. When run, it checks that at least one
 * of the two stock files is loaded, asks RelatorioSTOCKS for the report file name and, if one is
 * returned, opens the view with id "RelatorioView" and loads that file into its browser.
 */
package org.draralio.rcp.visualizador.workbench.actions.stocks;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.ui.ISelectionListener;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.draralio.rcp.visualizador.Activator;
import org.draralio.rcp.visualizador.RCPvisualizador;
import org.draralio.rcp.visualizador.birt.RelatorioSTOCKS;
import org.draralio.rcp.visualizador.workbench.views.RelatorioView;

public class ExecuteRelatorioSTOCKSAction extends Action implements ISelectionListener {

    /**
     * Window whose active page opens the report view; it is fixed at construction.
     */
    private final IWorkbenchWindow window;

    public static final String ID = "ExecuteRelatorioSTOCKSAction";

    public ExecuteRelatorioSTOCKSAction() {
        // Takes the window active when the action is built.
        this(PlatformUI.getWorkbench().getActiveWorkbenchWindow());
    }

    public ExecuteRelatorioSTOCKSAction(IWorkbenchWindow window) {

        this.window = window;
        setId(ID);

        setToolTipText("Relatório STOCKS");
        setHoverImageDescriptor(Activator.getImageDescriptor("icons/16/emitir16.png"));
    }

    public void dispose() {

        window.getSelectionService().removeSelectionListener(this);
    }

    @Override
    public void selectionChanged(IWorkbenchPart part, ISelection selection) {

    }

    @Override
    public void run() {

        try {

            // Either stock file is enough; the report runs if only one of them is loaded.
            if ((RCPvisualizador.visualizador.getStockFile01() != null) || (RCPvisualizador.visualizador.getStockFile() != null)) {

                final RelatorioSTOCKS report = new RelatorioSTOCKS();
                final String nomeficheiro = report.execute();

                // A null name means no report was produced, so the view is left untouched.
                if (nomeficheiro != null) {
                    final IViewPart viewPart = window.getActivePage().showView("RelatorioView");
                    // The cast requires the view registered as "RelatorioView" to be a
                    // RelatorioView.
                    final RelatorioView view = (RelatorioView) viewPart;
                    view.setBrowser(nomeficheiro);
                }
            }
        } catch (final PartInitException e) {
            // A view that fails to open is only printed; the user gets no message.
            e.printStackTrace();
        }
    }
}
