/*
 * Toolbar action that asks for an XML file and has the shared Visualizador load it. On success it
 * resets the perspective and refreshes the tree view; a rejected file shows an error, and a
 * cancelled dialog shows an info message. Every run ends with RCPvisualizador.validate, so the
 * SAFT and stock buttons match whatever the Visualizador now holds.
 */
package org.draralio.rcp.visualizador.workbench.actions;

import java.io.File;

import org.dma.eclipse.jface.CustomAction;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.draralio.rcp.visualizador.Activator;
import org.draralio.rcp.visualizador.RCPvisualizador;
import org.draralio.rcp.visualizador.workbench.views.TreeView;

/**
 * OPEN XML FILE ACTION
 */
public class OpenXMLFileAction extends CustomAction {

	private final IWorkbenchWindow window;
	
	/**
	 * Binds to whichever window is active at the moment this action is constructed.
	 */
	public OpenXMLFileAction() {
		this(PlatformUI.getWorkbench().getActiveWorkbenchWindow());
	}
	
	public OpenXMLFileAction(IWorkbenchWindow window) {
		this.window = window;
		setId(ID);
		setToolTipText("Carregar Ficheiro XML");
		setImageDescriptor(Activator.getImageDescriptor("icons/24/open24.png"));
	}
	
	public void run() {
		final String filename = openFileDialog();
		if(filename != null) {
			if (RCPvisualizador.visualizador.loadFile(new File(filename))) {
				// Resetting restores Perspective's layout, so TreeView is present in the page when
				// updateTree looks it up by ID.
				window.getActivePage().resetPerspective();
				updateTree();
			} else MessageDialog.openError(window.getShell(), "Erro", "Este ficheiro XML não é válido.");
		}
		else MessageDialog.openInformation(window.getShell(), "Info", "Carregue o seu ficheiro XML");
		// Runs on all three paths, including a cancelled dialog, so button states are refreshed
		// even when nothing was loaded.
		RCPvisualizador.validate();
	}
	
	private String openFileDialog() {
		final FileDialog fileDialog = new FileDialog(window.getShell(), SWT.OPEN);
		fileDialog.setText("Ficheiro XML");
		fileDialog.setFilterPath("C:/");
		final String[] filterExt = { "*.xml" };
		fileDialog.setFilterExtensions(filterExt);
		// Returns the chosen path, or null if the user cancels; run turns a null result into the
		// info message.
		return fileDialog.open();
	}
	
	private void updateTree() {
		// findView returns the part only if it is open in the page. The cast relies on the part
		// registered under TreeView.ID being a TreeView.
		final IViewPart viewPart = window.getActivePage().findView(TreeView.ID);
        final TreeView view = (TreeView) viewPart;
        view.update();
	}

}
