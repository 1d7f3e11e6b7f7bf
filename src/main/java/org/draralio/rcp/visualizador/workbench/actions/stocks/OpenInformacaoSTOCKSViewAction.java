/*
 * Toolbar action, tooltip "Informação STOCKS", that opens or brings forward the view with id
 * "InformacaoSTOCKSView" when either stock file is loaded. Selection changes are ignored, and the
 * window comes from the constructor or from the workbench's active window.
 */
package org.draralio.rcp.visualizador.workbench.actions.stocks;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.ui.ISelectionListener;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.draralio.rcp.visualizador.Activator;
import org.draralio.rcp.visualizador.RCPvisualizador;

public class OpenInformacaoSTOCKSViewAction extends Action implements ISelectionListener {

    private final IWorkbenchWindow window;

    public static final String ID = "OpenInformacaoSTOCKSViewAction";

    public OpenInformacaoSTOCKSViewAction() {
        // Uses the window active when the action is created.
        this(PlatformUI.getWorkbench().getActiveWorkbenchWindow());
    }

    public OpenInformacaoSTOCKSViewAction(IWorkbenchWindow window) {

        this.window = window;
        setId(ID);

        setToolTipText("Informação STOCKS");
        setHoverImageDescriptor(Activator.getImageDescriptor("icons/24/empresa24.png"));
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

            // Opens the view if either stock file is loaded; for example, one loaded file and one
            // null still passes.
            if ((RCPvisualizador.visualizador.getStockFile01() != null) || (RCPvisualizador.visualizador.getStockFile() != null)) {
                window.getActivePage().showView("InformacaoSTOCKSView");
            }

        } catch (final PartInitException e) {
            // A view that cannot be opened is only printed; no dialog is shown.
            e.printStackTrace();
        }
    }
}
