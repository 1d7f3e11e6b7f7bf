/*
 * Opens the Factura detail view and fills it with one invoice document. The document-taking
 * constructor chains to the window constructor for the active window and then stores the document;
 * run shows the view and hands it that document.
 */
package org.draralio.rcp.visualizador.workbench.actions.saft;

import org.dma.eclipse.jface.CustomAction;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.draralio.rcp.visualizador.model.DocumentosFacturas;
import org.draralio.rcp.visualizador.workbench.views.saft.documentos.FacturaView;

/**
 * Action to open Factura details view.
 *
 */
public class OpenFacturaViewAction extends CustomAction {

	private final IWorkbenchWindow window;
	private DocumentosFacturas documento;

	/**
	 * Constructor.
	 */
	public OpenFacturaViewAction(DocumentosFacturas documento) {
		this(PlatformUI.getWorkbench().getActiveWorkbenchWindow());
		this.documento = documento;
	}

	/**
	 * Constructor.
	 * @param window Pass the window to run the view.
	 */
	public OpenFacturaViewAction(IWorkbenchWindow window) {
		this.window = window;
		setId(ID);
		setToolTipText("Factura");
	}

	@Override
	public void run() {
		// Unlike the list actions, run does not check for a loaded audit file. setData must follow
		// showView because the view instance is only available once it has been shown.
		try {
			IViewPart viewPart = window.getActivePage().showView(FacturaView.ID);
			FacturaView view = (FacturaView) viewPart;
			view.setData(documento);
		} catch (PartInitException e) {
			e.printStackTrace();
		}
	}
}
