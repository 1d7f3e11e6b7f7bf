/*
 * Opens the Taxas de IVA view from a button carrying the taxas24 icon, but only when
 * RCPvisualizador.visualizador has an audit file. The constructor fixes the target window and the
 * button's appearance, and run does the showing.
 */
package org.draralio.rcp.visualizador.workbench.actions.saft;

import org.dma.eclipse.jface.CustomAction;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.draralio.rcp.visualizador.Activator;
import org.draralio.rcp.visualizador.RCPvisualizador;
import org.draralio.rcp.visualizador.workbench.views.saft.TaxasIVAView;

/**
 * Action to open Taxas IVA view.
 *
 */
public class OpenTaxasIVAViewAction extends CustomAction {

	private final IWorkbenchWindow window;

	/**
	 * Constructor.
	 */
	public OpenTaxasIVAViewAction() {
		this(PlatformUI.getWorkbench().getActiveWorkbenchWindow());
	}

	/**
	 * Constructor.
	 * @param window Pass the window to run the view.
	 */
	public OpenTaxasIVAViewAction(IWorkbenchWindow window) {
		this.window = window;
		setId(ID);
		setToolTipText("Taxas de IVA");
		setImageDescriptor(Activator.getImageDescriptor("icons/24/taxas24.png"));
	}

	@Override
	public void run() {
		if(RCPvisualizador.visualizador.getAuditFile() != null) {
			try {				 
				// Running again just gives focus to the open view, and any PartInitException is
				// printed to standard error only.
				window.getActivePage().showView(TaxasIVAView.ID);
			} catch (PartInitException e) {
				e.printStackTrace();
			}
		}
	}
}
