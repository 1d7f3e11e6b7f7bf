/*
 * Toolbar action that builds the SAFT report and shows it. When run, it checks that an audit file
 * is loaded, asks RelatorioSAFT to produce the report and, if that yields a file name, opens the
 * view with id "RelatorioView" and points its browser at that file.
 */
package org.draralio.rcp.visualizador.workbench.actions.saft;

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
import org.draralio.rcp.visualizador.birt.RelatorioSAFT;
import org.draralio.rcp.visualizador.workbench.views.RelatorioView;

public class ExecuteRelatorioSAFTAction extends Action implements ISelectionListener {

    /**
     * Window whose active page opens the report view; it is fixed when the action is built.
     */
    private final IWorkbenchWindow window;

    public static final String ID = "ExecuteRelatorioSAFTAction";

    public ExecuteRelatorioSAFTAction() {
        // Takes the window active at construction time, so the action must be built while a
        // workbench window is active.
        this(PlatformUI.getWorkbench().getActiveWorkbenchWindow());
    }

    public ExecuteRelatorioSAFTAction(IWorkbenchWindow window) {

        this.window = window;
        setId(ID);

        setToolTipText("Relatório SAFT");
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

            // With no audit file loaded, the click does nothing.
            if (RCPvisualizador.visualizador.getAuditFile() != null) {

                final RelatorioSAFT report = new RelatorioSAFT();
                final String nomeficheiro = report.execute();

                // A null name means no report file was produced, so no view is opened.
                if (nomeficheiro != null) {
                    final IViewPart viewPart = window.getActivePage().showView("RelatorioView");
                    // The cast requires the view registered as "RelatorioView" to be a
                    // RelatorioView.
                    final RelatorioView view = (RelatorioView) viewPart;
                    view.setBrowser(nomeficheiro);
                }
            }
        } catch (final PartInitException e) {
            // A view that fails to open is only printed to the error stream; the user sees
            // nothing.
            e.printStackTrace();
        }
    }
}
