/*
 * run sends nothing itself: once an audit file is loaded, it only shows BrowserView on the stored
 * window's active page. The constructor sets the internet24 icon and the tooltip.
 */
package org.draralio.rcp.visualizador.workbench.actions.saft;

import org.dma.eclipse.jface.CustomAction;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.draralio.rcp.visualizador.Activator;
import org.draralio.rcp.visualizador.RCPvisualizador;
import org.draralio.rcp.visualizador.workbench.views.BrowserView;

/**
 * Action to send SAFT File.
 *
 */
public class SAFTSendFileAction extends CustomAction {

	private final IWorkbenchWindow window;

	/**
	 * Constructor.
	 */
	public SAFTSendFileAction() {
		this(PlatformUI.getWorkbench().getActiveWorkbenchWindow());
	}

	/**
	 * Constructor.
	 * @param window Pass the window to run the view.
	 */
	public SAFTSendFileAction(IWorkbenchWindow window) {
		this.window = window;
		setId(ID);
		setToolTipText("SAFT Ficheiro");
		setImageDescriptor(Activator.getImageDescriptor("icons/24/internet24.png"));
	}

	@Override
	public void run() {
		// Without a loaded audit file, the browser view is not opened at all.
		if(RCPvisualizador.visualizador.getAuditFile() != null) {
			try {
				// A PartInitException from showView is printed, and the action ends.
				window.getActivePage().showView(BrowserView.ID);
			} catch (PartInitException e) {
				e.printStackTrace();
			}
		}
	}
}
