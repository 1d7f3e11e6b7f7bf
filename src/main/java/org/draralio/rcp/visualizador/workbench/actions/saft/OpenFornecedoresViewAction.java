/*
 * Brings up the Fornecedores view from a toolbar button, guarded by the same audit-file check as
 * the other list actions in this package. The window is held for the action's lifetime, and run
 * asks its active page to show the view.
 */
package org.draralio.rcp.visualizador.workbench.actions.saft;

import org.dma.eclipse.jface.CustomAction;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.draralio.rcp.visualizador.Activator;
import org.draralio.rcp.visualizador.RCPvisualizador;
import org.draralio.rcp.visualizador.workbench.views.saft.FornecedoresView;

/**
 * Action to open Fornecedores view.
 *
 */
public class OpenFornecedoresViewAction extends CustomAction {

	private final IWorkbenchWindow window;

	/**
	 * Constructor.
	 */
	public OpenFornecedoresViewAction() {
		this(PlatformUI.getWorkbench().getActiveWorkbenchWindow());
	}

	/**
	 * Constructor.
	 * @param window Pass the window to run the view.
	 */
	public OpenFornecedoresViewAction(IWorkbenchWindow window) {
		this.window = window;
		setId(ID);
		setToolTipText("Fornecedores");
		// The icon reuses clientes24.png, the same image as the Clientes action.
		setImageDescriptor(Activator.getImageDescriptor("icons/24/clientes24.png"));
	}

	@Override
	public void run() {
		if(RCPvisualizador.visualizador.getAuditFile() != null) {
			try {				 
				window.getActivePage().showView(FornecedoresView.ID);
			} catch (PartInitException e) {
				e.printStackTrace();
			}
		}
	}
}
