/*
 * Shows the SAF-T Informacao view, gated on an audit file being loaded in
 * RCPvisualizador.visualizador. The constructor stores the window and sets the empresa24 icon and
 * tooltip, and run only asks that window's active page to show InformacaoView.ID.
 */
package org.draralio.rcp.visualizador.workbench.actions.saft;

import org.dma.eclipse.jface.CustomAction;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.draralio.rcp.visualizador.Activator;
import org.draralio.rcp.visualizador.RCPvisualizador;
import org.draralio.rcp.visualizador.workbench.views.saft.InformacaoView;

/**
 * Action to open SAF-T Informacao view.
 *
 */
public class SAFTOpenInformacaoViewAction extends CustomAction {

	private final IWorkbenchWindow window;

	/**
	 * Constructor.
	 */
	public SAFTOpenInformacaoViewAction() {
		this(PlatformUI.getWorkbench().getActiveWorkbenchWindow());
	}

	/**
	 * Constructor.
	 * @param window Pass the window to run the view.
	 */
	public SAFTOpenInformacaoViewAction(IWorkbenchWindow window) {
		// Every constructor path, including the no-argument one, ends here, so the final field is
		// always assigned.
		this.window = window;
		setId(ID);
		setToolTipText("SAFT Informa\u00e7\u00e3o");
		setImageDescriptor(Activator.getImageDescriptor("icons/24/empresa24.png"));
	}

	@Override
	public void run() {
		if(RCPvisualizador.visualizador.getAuditFile() != null) {
			try {				 
				window.getActivePage().showView(InformacaoView.ID);
			} catch (PartInitException e) {
				e.printStackTrace();
			}
		}
	}
}
