/*
 * Sets up each workbench window before it opens. Its actions come from
 * ApplicationActionBarAdvisor, and its title comes from RCPvisualizador.PROJECTO_TITULO.
 */
package org.draralio.rcp;

import org.eclipse.ui.application.ActionBarAdvisor;
import org.eclipse.ui.application.IActionBarConfigurer;
import org.eclipse.ui.application.IWorkbenchWindowConfigurer;
import org.eclipse.ui.application.WorkbenchWindowAdvisor;
import org.draralio.rcp.visualizador.RCPvisualizador;

/**
 * Configures the window: its title, the menu bar and the cool bar.
 */
public class ApplicationWorkbenchWindowAdvisor extends WorkbenchWindowAdvisor {

	public ApplicationWorkbenchWindowAdvisor(IWorkbenchWindowConfigurer configurer) {
		super(configurer);
	}

	public ActionBarAdvisor createActionBarAdvisor(IActionBarConfigurer configurer) {
		return new ApplicationActionBarAdvisor(configurer);
	}

	/**
	 * The workbench calls this before the window's controls are made, so these settings already
	 * hold when the window first shows.
	 */
	public void preWindowOpen() {
		IWorkbenchWindowConfigurer configurer = getWindowConfigurer();
		configurer.setShowMenuBar(true);
		configurer.setShowCoolBar(true);
		configurer.setTitle(RCPvisualizador.PROJECTO_TITULO);
	}

}
