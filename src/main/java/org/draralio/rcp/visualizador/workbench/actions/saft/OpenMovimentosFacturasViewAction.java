/*
 * Shows the Movimentos Facturas view on the stored window's active page once an audit file is
 * loaded. No image descriptor is set, so the action carries only its id and tooltip.
 */
package org.draralio.rcp.visualizador.workbench.actions.saft;

import org.dma.eclipse.jface.CustomAction;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.draralio.rcp.visualizador.RCPvisualizador;
import org.draralio.rcp.visualizador.workbench.views.saft.movimentos.MovimentosFacturasView;

/**
 * Action to open Movimentos Facturas view.
 *
 */
public class OpenMovimentosFacturasViewAction extends CustomAction {

	private final IWorkbenchWindow window;

	/**
	 * Constructor.
	 */
	public OpenMovimentosFacturasViewAction() {
		this(PlatformUI.getWorkbench().getActiveWorkbenchWindow());
	}

	/**
	 * Constructor.
	 * @param window Pass the window to run the view.
	 */
	public OpenMovimentosFacturasViewAction(IWorkbenchWindow window) {
		this.window = window;
		setId(ID);
		setToolTipText("Movimentos (Facturas)");
	}

	@Override
	public void run() {
		// RCPvisualizador.visualizador is shared global state, so the check reflects whatever file
		// is loaded at the moment run executes.
		if(RCPvisualizador.visualizador.getAuditFile() != null) {
			try {				 
				window.getActivePage().showView(MovimentosFacturasView.ID);
			} catch (PartInitException e) {
				e.printStackTrace();
			}
		}
	}
}
