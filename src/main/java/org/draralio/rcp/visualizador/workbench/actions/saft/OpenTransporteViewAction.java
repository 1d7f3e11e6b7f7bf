/*
 * Opens the Transporte detail view for one DocumentosStocks record. The record comes through the
 * constructor, which first chains to the window constructor using the active window. run shows the
 * view, casts it and passes the record to setData, with no audit-file check.
 */
package org.draralio.rcp.visualizador.workbench.actions.saft;

import org.dma.eclipse.jface.CustomAction;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.draralio.rcp.visualizador.model.DocumentosStocks;
import org.draralio.rcp.visualizador.workbench.views.saft.documentos.TransporteView;

/**
 * Action to open Documento de Transporte details view.
 *
 */
public class OpenTransporteViewAction extends CustomAction {

	private final IWorkbenchWindow window;
	private DocumentosStocks documento;

	/**
	 * Constructor.
	 */
	public OpenTransporteViewAction(DocumentosStocks documento) {
		this(PlatformUI.getWorkbench().getActiveWorkbenchWindow());
		this.documento = documento;
	}

	/**
	 * Constructor.
	 * @param window Pass the window to run the view.
	 */
	public OpenTransporteViewAction(IWorkbenchWindow window) {
		this.window = window;
		setId(ID);
		setToolTipText("Transporte");
	}

	@Override
	public void run() {
		try {
			IViewPart viewPart = window.getActivePage().showView(TransporteView.ID);
			// The cast relies on the part registered as TransporteView.ID being a TransporteView;
			// a ClassCastException here is not caught.
			TransporteView view = (TransporteView) viewPart;
			view.setData(documento);
		} catch (PartInitException e) {
			e.printStackTrace();
		}
	}
}
