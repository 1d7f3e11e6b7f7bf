/*
 * Toolbar action, tooltip "Movimentos Facturas", that opens the view with id
 * "MovimentosFacturacaoView" when an audit file is loaded. Unlike its sibling actions, it sets no
 * hover image, and it ignores selection changes.
 */
package org.draralio.rcp.visualizador.workbench.actions.saft;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.ui.ISelectionListener;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.draralio.rcp.visualizador.RCPvisualizador;

public class OpenMovimentosFacturacaoViewAction extends Action implements ISelectionListener {

    private final IWorkbenchWindow window;

    public static final String ID = "OpenMovimentosFacturacaoViewAction";

    public OpenMovimentosFacturacaoViewAction() {
        // Uses the window active at construction time.
        this(PlatformUI.getWorkbench().getActiveWorkbenchWindow());
    }

    public OpenMovimentosFacturacaoViewAction(IWorkbenchWindow window) {

        this.window = window;
        setId(ID);

        setToolTipText("Movimentos Facturas");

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

            // Without a loaded audit file, the action does nothing.
            if (RCPvisualizador.visualizador.getAuditFile() != null) {
                window.getActivePage().showView("MovimentosFacturacaoView");
            }

        } catch (final PartInitException e) {
            // Failure to open the view is only printed; no dialog appears.
            e.printStackTrace();
        }
    }
}
