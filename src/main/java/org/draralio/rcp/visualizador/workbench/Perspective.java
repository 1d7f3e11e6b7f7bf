/*
 * Defines the starting layout: the tree view on the left and the base view on the right, with the
 * editor area hidden and neither view closable. OpenXMLFileAction resets the window back to this
 * layout after each successful load.
 */
package org.draralio.rcp.visualizador.workbench;

import org.eclipse.ui.IPageLayout;
import org.eclipse.ui.IPerspectiveFactory;
import org.draralio.rcp.visualizador.workbench.views.BaseView;
import org.draralio.rcp.visualizador.workbench.views.TreeView;

public class Perspective implements IPerspectiveFactory {

	public static final String ID = Perspective.class.getCanonicalName();
	
	@Override
	public void createInitialLayout(IPageLayout layout) {
		layout.setFixed(false);
		layout.setEditorAreaVisible(false);
		
		// The hidden editor area still serves as the anchor for both views. With LEFT and a ratio
		// of 0.2, the tree receives the left fifth of that space.
		layout.addView(TreeView.ID, IPageLayout.LEFT, 0.2f, IPageLayout.ID_EDITOR_AREA);
		layout.getViewLayout(TreeView.ID).setCloseable(false);
		
		layout.addView(BaseView.ID, IPageLayout.RIGHT, 0.8f, IPageLayout.ID_EDITOR_AREA);
		layout.getViewLayout(BaseView.ID).setCloseable(false);
	}

}
