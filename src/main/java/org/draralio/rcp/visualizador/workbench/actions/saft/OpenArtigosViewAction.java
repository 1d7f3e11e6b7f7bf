/*
 * Toolbar action that brings the Artigos view forward in a workbench window, but only once an
 * audit file is loaded in the shared RCPvisualizador.visualizador state. The window is fixed at
 * construction, and run asks that window's active page to show the view.
 */
package org.draralio.rcp.visualizador.workbench.actions.saft;

import org.dma.eclipse.jface.CustomAction;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.draralio.rcp.visualizador.Activator;
import org.draralio.rcp.visualizador.RCPvisualizador;
import org.draralio.rcp.visualizador.workbench.views.saft.ArtigosView;

/**
 * Action to open Artigos view.
 *
 */
public class OpenArtigosViewAction extends CustomAction {

	private final IWorkbenchWindow window;

	/**
	 * Constructor.
	 */
	public OpenArtigosViewAction() {
		this(PlatformUI.getWorkbench().getActiveWorkbenchWindow());
	}

	/**
	 * Constructor.
	 * @param window Pass the window to run the view.
	 */
	public OpenArtigosViewAction(IWorkbenchWindow window) {
		this.window = window;
		setId(ID);
		setToolTipText("Artigos");
		setImageDescriptor(Activator.getImageDescriptor("icons/24/artigos24.png"));
	}

	@Override
	public void run() {
		// When no audit file has been loaded, run returns without touching the page.
		if(RCPvisualizador.visualizador.getAuditFile() != null) {
			try {				 
				window.getActivePage().showView(ArtigosView.ID);
			} catch (PartInitException e) {
				e.printStackTrace();
			}
		}
	}
}
