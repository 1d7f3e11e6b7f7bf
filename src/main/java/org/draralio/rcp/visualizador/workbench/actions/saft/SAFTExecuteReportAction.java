/*
 * Generates the SAF-T report and displays it. When an audit file is loaded, run builds a
 * RelatorioSAFT and executes it to get a path. Only for a non-null path does it open RelatorioView
 * on the stored window's page and point that view's browser at the path.
 */
package org.draralio.rcp.visualizador.workbench.actions.saft;

import org.dma.eclipse.jface.CustomAction;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.draralio.rcp.visualizador.Activator;
import org.draralio.rcp.visualizador.RCPvisualizador;
import org.draralio.rcp.visualizador.birt.RelatorioSAFT;
import org.draralio.rcp.visualizador.workbench.views.RelatorioView;

/**
 * Action to emmit SAFT Report.
 *
 */
public class SAFTExecuteReportAction extends CustomAction {

	private final IWorkbenchWindow window;

	/**
	 * Constructor.
	 */
	public SAFTExecuteReportAction() {
		this(PlatformUI.getWorkbench().getActiveWorkbenchWindow());
	}

	/**
	 * Constructor.
	 * @param window Pass the window to run the view.
	 */
	public SAFTExecuteReportAction(IWorkbenchWindow window) {
		this.window = window;
		setId(ID);
		setToolTipText("SAFT Relat\u00f3rio");
		setImageDescriptor(Activator.getImageDescriptor("icons/16/emitir16.png"));
	}

	@Override
	public void run() {
		if(RCPvisualizador.visualizador.getAuditFile() != null) {
			try {
				RelatorioSAFT report = new RelatorioSAFT();
				String path = report.execute();
				// A null path means no view is opened or changed.
				if(path != null) {
					IViewPart viewPart = window.getActivePage().showView(RelatorioView.ID);
					RelatorioView view = (RelatorioView) viewPart;
					view.setBrowser(path);
				}
			} catch (PartInitException e) {
				e.printStackTrace();
			}
		}
	}
}
