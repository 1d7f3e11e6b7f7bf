/*
 * Toolbar action, tooltip "Resumo SAFT", that opens or brings forward the view with id
 * "ResumoSAFTView" once an audit file has been loaded. The window is fixed at construction and
 * selection changes are ignored.
 */
package org.draralio.rcp.visualizador.workbench.actions.saft;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.ui.ISelectionListener;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.draralio.rcp.visualizador.Activator;
import org.draralio.rcp.visualizador.RCPvisualizador;

public class OpenResumoSAFTViewAction extends Action implements ISelectionListener {

    private final IWorkbenchWindow window;

    public static final String ID = "OpenResumoSAFTViewAction";

    public OpenResumoSAFTViewAction() {
        // Binds to the window active when the action is created, so a workbench window must be
        // active then.
        this(PlatformUI.getWorkbench().getActiveWorkbenchWindow());
    }

    public OpenResumoSAFTViewAction(IWorkbenchWindow window) {

        this.window = window;
        setId(ID);

        setToolTipText("Resumo SAFT");
        setHoverImageDescriptor(Activator.getImageDescriptor("icons/24/resumo24.png"));
    }

    public void dispose() {

        // Unregisters this action from the window's selection service.
        window.getSelectionService().removeSelectionListener(this);
    }

    @Override
    public void selectionChanged(IWorkbenchPart part, ISelection selection) {

    }

    @Override
    public void run() {

        try {

            // With no audit file loaded, the click has no effect.
            if (RCPvisualizador.visualizador.getAuditFile() != null) {
                window.getActivePage().showView("ResumoSAFTView");
            }

        } catch (final PartInitException e) {
            // A view that fails to open is only printed to the error stream.
            e.printStackTrace();
        }
    }
}
