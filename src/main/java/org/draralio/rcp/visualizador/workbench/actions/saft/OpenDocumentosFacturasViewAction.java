/*
 * Action that shows the Documentos Facturas list view on the active page of a chosen workbench
 * window, doing nothing unless the global visualizador holds an audit file. Construction sets the
 * id, tooltip and icon, and run is the only step that touches the page.
 */
package org.draralio.rcp.visualizador.workbench.actions.saft;

import org.dma.eclipse.jface.CustomAction;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.draralio.rcp.visualizador.Activator;
import org.draralio.rcp.visualizador.RCPvisualizador;
import org.draralio.rcp.visualizador.workbench.views.saft.documentos.DocumentosFacturasView;

/**
 * Action to open Documentos Facturas view.
 *
 */
public class OpenDocumentosFacturasViewAction extends CustomAction {

	private final IWorkbenchWindow window;

	/**
	 * Constructor.
	 */
	public OpenDocumentosFacturasViewAction() {
		this(PlatformUI.getWorkbench().getActiveWorkbenchWindow());
	}

	/**
	 * Constructor.
	 * @param window Pass the window to run the view.
	 */
	public OpenDocumentosFacturasViewAction(IWorkbenchWindow window) {
		this.window = window;
		// ID is not declared in this class, so it is inherited through CustomAction's type
		// hierarchy.
		setId(ID);
		setToolTipText("Documentos (Facturas)");
		setImageDescriptor(Activator.getImageDescriptor("icons/24/documentos24.png"));
	}

	@Override
	public void run() {
		if(RCPvisualizador.visualizador.getAuditFile() != null) {
			try {				 
				window.getActivePage().showView(DocumentosFacturasView.ID);
			} catch (PartInitException e) {
				e.printStackTrace();
			}
		}
	}
}
