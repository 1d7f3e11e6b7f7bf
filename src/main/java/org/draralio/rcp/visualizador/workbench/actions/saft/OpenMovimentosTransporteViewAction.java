/*
 * Toolbar action for the Movimentos Transporte view, built like the Movimentos Facturas action.
 * The constructor sets the id and tooltip without an icon, and run shows the view only when an
 * audit file is present.
 */
package org.draralio.rcp.visualizador.workbench.actions.saft;

import org.dma.eclipse.jface.CustomAction;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.draralio.rcp.visualizador.RCPvisualizador;
import org.draralio.rcp.visualizador.workbench.views.saft.movimentos.MovimentosTransporteView;

/**
 * Action to open Movimentos Transporte view.
 *
 */
public class OpenMovimentosTransporteViewAction extends CustomAction {

	/**
	 * Assigned once. If it is null, run throws a NullPointerException as soon as an audit file is
	 * loaded.
	 */
	private final IWorkbenchWindow window;

	/**
	 * Constructor.
	 */
	public OpenMovimentosTransporteViewAction() {
		this(PlatformUI.getWorkbench().getActiveWorkbenchWindow());
	}

	/**
	 * Constructor.
	 * @param window Pass the window to run the view.
	 */
	public OpenMovimentosTransporteViewAction(IWorkbenchWindow window) {
		this.window = window;
		setId(ID);
		setToolTipText("Movimentos (Transporte)");
	}

	@Override
	public void run() {
		if(RCPvisualizador.visualizador.getAuditFile() != null) {
			try {				 
				window.getActivePage().showView(MovimentosTransporteView.ID);
			} catch (PartInitException e) {
				e.printStackTrace();
			}
		}
	}
}
