/*
 * Opens the Clientes view from a toolbar button. The constructor stores the target window and sets
 * the tooltip and icon, and run shows the view on that window's active page.
 */
package org.draralio.rcp.visualizador.workbench.actions.saft;

import org.dma.eclipse.jface.CustomAction;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.draralio.rcp.visualizador.Activator;
import org.draralio.rcp.visualizador.RCPvisualizador;
import org.draralio.rcp.visualizador.workbench.views.saft.ClientesView;

/**
 * Action to open Clientes view.
 *
 */
public class OpenClientesViewAction extends CustomAction {

	private final IWorkbenchWindow window;

	/**
	 * Constructor.
	 */
	public OpenClientesViewAction() {
		// With no argument, the window is whichever one is active when the action is built, not
		// when it runs.
		this(PlatformUI.getWorkbench().getActiveWorkbenchWindow());
	}

	/**
	 * Constructor.
	 * @param window Pass the window to run the view.
	 */
	public OpenClientesViewAction(IWorkbenchWindow window) {
		this.window = window;
		setId(ID);
		setToolTipText("Clientes");
		setImageDescriptor(Activator.getImageDescriptor("icons/24/clientes24.png"));
	}

	@Override
	public void run() {
		if(RCPvisualizador.visualizador.getAuditFile() != null) {
			try {				 
				window.getActivePage().showView(ClientesView.ID);
			} catch (PartInitException e) {
				// A view that fails to initialise is only printed, and nothing reaches the user.
				e.printStackTrace();
			}
		}
	}
}
