/*
 * Toolbar action, tooltip "Enviar Ficheiro SAFT", that opens the view with id "BrowserView" when
 * an audit file is loaded. Selection changes are ignored, and the window comes from the
 * constructor.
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

public class SendFicheiroSAFTAction extends Action implements ISelectionListener {

	private final IWorkbenchWindow window;

	public static final String ID = "SendFicheiroSAFTAction";

	public SendFicheiroSAFTAction() {
		// Uses the window active at construction time.
		this(PlatformUI.getWorkbench().getActiveWorkbenchWindow());
	}

	public SendFicheiroSAFTAction(IWorkbenchWindow window) {

		this.window = window;
		setId(ID);

		setToolTipText("Enviar Ficheiro SAFT");
		setHoverImageDescriptor(Activator.getImageDescriptor("icons/24/internet24.png"));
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

			// Without a loaded audit file, the browser view is not opened.
			if (RCPvisualizador.visualizador.getAuditFile() != null) {
				window.getActivePage().showView("BrowserView");
			}

		} catch (final PartInitException e) {
			// Failure to open the view is only printed.
			e.printStackTrace();
		}
	}
}
