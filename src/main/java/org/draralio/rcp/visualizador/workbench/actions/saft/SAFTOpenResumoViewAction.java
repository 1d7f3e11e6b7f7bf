/*
 * Toolbar action for the SAF-T Resumo view, shown with the resumo24 icon. On run it checks the
 * shared audit-file state and, if a file is loaded, shows the view on the stored window's active
 * page. Failures opening the view are printed and otherwise ignored.
 */
package org.draralio.rcp.visualizador.workbench.actions.saft;

import org.dma.eclipse.jface.CustomAction;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.draralio.rcp.visualizador.Activator;
import org.draralio.rcp.visualizador.RCPvisualizador;
import org.draralio.rcp.visualizador.workbench.views.saft.ResumoView;

/**
 * Action to open SAF-T Resumo view.
 *
 */
public class SAFTOpenResumoViewAction extends CustomAction {

	private final IWorkbenchWindow window;

	/**
	 * Constructor.
	 */
	public SAFTOpenResumoViewAction() {
		// The explicit-window constructor makes the action independent of which window is active
		// when it is built.
		this(PlatformUI.getWorkbench().getActiveWorkbenchWindow());
	}

	/**
	 * Constructor.
	 * @param window Pass the window to run the view.
	 */
	public SAFTOpenResumoViewAction(IWorkbenchWindow window) {
		this.window = window;
		setId(ID);
		setToolTipText("SAFT Resumo");
		setImageDescriptor(Activator.getImageDescriptor("icons/24/resumo24.png"));
	}

	@Override
	public void run() {
		if(RCPvisualizador.visualizador.getAuditFile() != null) {
			try {				 
				window.getActivePage().showView(ResumoView.ID);
			} catch (PartInitException e) {
				e.printStackTrace();
			}
		}
	}
}
