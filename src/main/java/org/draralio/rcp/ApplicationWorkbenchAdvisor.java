/*
 * Configures the workbench at startup. It supplies a window advisor for each new window, opens the
 * first window in Perspective, and in initialize turns on state saving and writes a fixed set of
 * UI preferences.
 */
package org.draralio.rcp;

import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.ui.IWorkbenchPreferenceConstants;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.application.IWorkbenchConfigurer;
import org.eclipse.ui.application.IWorkbenchWindowConfigurer;
import org.eclipse.ui.application.WorkbenchAdvisor;
import org.eclipse.ui.application.WorkbenchWindowAdvisor;
import org.draralio.rcp.visualizador.workbench.Perspective;

/**
 * This workbench advisor creates the window advisor, and specifies
 * the perspective id for the initial window.
 */
public class ApplicationWorkbenchAdvisor extends WorkbenchAdvisor {

	public WorkbenchWindowAdvisor createWorkbenchWindowAdvisor(
			IWorkbenchWindowConfigurer configurer) {
		return new ApplicationWorkbenchWindowAdvisor(configurer);
	}
	
	public void initialize(IWorkbenchConfigurer configurer) {
		// Workbench and window state is saved on exit and restored on the next start.
		configurer.setSaveAndRestore(true);
		
		/* General Preferences */
		IPreferenceStore store = PlatformUI.getPreferenceStore();
		store.setValue(IWorkbenchPreferenceConstants.ENABLE_ANIMATIONS, false);
		store.setValue(IWorkbenchPreferenceConstants.ENABLE_DETACHED_VIEWS, true);
		store.setValue(IWorkbenchPreferenceConstants.SHOW_TRADITIONAL_STYLE_TABS, false);
		store.setValue(IWorkbenchPreferenceConstants.SHOW_MEMORY_MONITOR, false);
		store.setValue(IWorkbenchPreferenceConstants.SHOW_SYSTEM_JOBS, false);
		store.setValue(IWorkbenchPreferenceConstants.CLOSE_EDITORS_ON_EXIT, true);
	}
	
	public String getInitialWindowPerspectiveId() {
		return Perspective.ID;
	}
	
}
