/*
 * Shows the Documentos Transporte view when triggered, provided an audit file is loaded in
 * RCPvisualizador.visualizador. It shares the documentos24 icon with the Facturas documents
 * action, so the two buttons differ only by their tooltips.
 */
package org.draralio.rcp.visualizador.workbench.actions.saft;

import org.dma.eclipse.jface.CustomAction;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.draralio.rcp.visualizador.Activator;
import org.draralio.rcp.visualizador.RCPvisualizador;
import org.draralio.rcp.visualizador.workbench.views.saft.documentos.DocumentosTransporteView;

/**
 * Action to open Documentos Transporte view.
 *
 */
public class OpenDocumentosTransporteViewAction extends CustomAction {

	private final IWorkbenchWindow window;

	/**
	 * Constructor.
	 */
	public OpenDocumentosTransporteViewAction() {
		this(PlatformUI.getWorkbench().getActiveWorkbenchWindow());
	}

	/**
	 * Constructor.
	 * @param window Pass the window to run the view.
	 */
	public OpenDocumentosTransporteViewAction(IWorkbenchWindow window) {
		this.window = window;
		setId(ID);
		setToolTipText("Documentos (Transporte)");
		setImageDescriptor(Activator.getImageDescriptor("icons/24/documentos24.png"));
	}

	@Override
	public void run() {
		if(RCPvisualizador.visualizador.getAuditFile() != null) {
			// showView opens the view if it is closed or gives focus to the one already open; a
			// PartInitException is printed and swallowed.
			try {				 
				window.getActivePage().showView(DocumentosTransporteView.ID);
			} catch (PartInitException e) {
				e.printStackTrace();
			}
		}
	}
}
