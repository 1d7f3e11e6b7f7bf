/*
 * Builds the window's actions and places them. makeActions creates the quit, reset-perspective and
 * open-XML actions plus the SAFT and stock view actions, registers each one, and then hands this
 * advisor to RCPvisualizador so it can enable or disable them. fillMenuBar puts only reset and
 * quit in a "Ficheiro" menu. fillCoolBar lays the open action and the two view groups on one flat
 * toolbar. The workbench calls makeActions before the fill methods, which is what lets those
 * methods read the fields it sets.
 */
package org.draralio.rcp;

import org.eclipse.jface.action.ICoolBarManager;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.IToolBarManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.jface.action.ToolBarContributionItem;
import org.eclipse.jface.action.ToolBarManager;
import org.eclipse.swt.SWT;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.actions.ActionFactory;
import org.eclipse.ui.application.ActionBarAdvisor;
import org.eclipse.ui.application.IActionBarConfigurer;
import org.draralio.rcp.visualizador.RCPvisualizador;
import org.draralio.rcp.visualizador.workbench.actions.OpenXMLFileAction;
import org.draralio.rcp.visualizador.workbench.actions.saft.OpenArtigosViewAction;
import org.draralio.rcp.visualizador.workbench.actions.saft.OpenClientesViewAction;
import org.draralio.rcp.visualizador.workbench.actions.saft.OpenDocumentosFacturasViewAction;
import org.draralio.rcp.visualizador.workbench.actions.saft.OpenTaxasIVAViewAction;
import org.draralio.rcp.visualizador.workbench.actions.saft.SAFTOpenInformacaoViewAction;
import org.draralio.rcp.visualizador.workbench.actions.saft.SAFTOpenResumoViewAction;
import org.draralio.rcp.visualizador.workbench.actions.saft.SAFTSendFileAction;
import org.draralio.rcp.visualizador.workbench.actions.stocks.OpenStocksViewAction;
import org.draralio.rcp.visualizador.workbench.actions.stocks.STOCKSOpenInformacaoViewAction;
import org.draralio.rcp.visualizador.workbench.actions.stocks.STOCKSOpenResumoViewAction;

public class ApplicationActionBarAdvisor extends ActionBarAdvisor {

	/* Global Actions */
	private ActionFactory.IWorkbenchAction exitWorkbenchAction;
	private ActionFactory.IWorkbenchAction resetPerspectiveAction;
	private OpenXMLFileAction openFileAction;
	
	/* SAFT Actions */
	public  SAFTSendFileAction SAFTSendFileAction;
	/**
	 * The SAFT and STOCKS action fields are public so RCPvisualizador.validate can toggle their
	 * enabled state directly. They stay null until makeActions runs.
	 */
	public  SAFTOpenResumoViewAction SAFTOpenResumoViewAction;
	public  SAFTOpenInformacaoViewAction SAFTOpenInformacaoViewAction;
	public  OpenTaxasIVAViewAction openTaxasIVAViewAction;
	public  OpenArtigosViewAction openArtigosViewAction;
	public  OpenClientesViewAction openClientesViewAction;
	public  OpenDocumentosFacturasViewAction openDocumentosFacturasViewAction;
	
	/* STOCKS Actions */
	public  STOCKSOpenResumoViewAction STOCKSOpenResumoViewAction;
	public  STOCKSOpenInformacaoViewAction STOCKSOpenInformacaoViewAction;
	public  OpenStocksViewAction openStocksViewAction;
	
	public ApplicationActionBarAdvisor(IActionBarConfigurer configurer) {
		super(configurer);
	}
	
	protected void makeActions(IWorkbenchWindow window) {
		exitWorkbenchAction = ActionFactory.QUIT.create(window);
		exitWorkbenchAction.setText("Sair");
		// Registering hands the action to the advisor, which disposes it with the window and
		// activates its key binding. setText replaces the label that ActionFactory supplies.
		register(exitWorkbenchAction);

		resetPerspectiveAction = ActionFactory.RESET_PERSPECTIVE.create(window);
		resetPerspectiveAction.setText("Reiniciar");
		register(resetPerspectiveAction);
		
		openFileAction = new OpenXMLFileAction(window);
		register(openFileAction);
		
		SAFTSendFileAction = new SAFTSendFileAction(window);
		SAFTOpenResumoViewAction = new SAFTOpenResumoViewAction(window);
		SAFTOpenInformacaoViewAction = new SAFTOpenInformacaoViewAction(window);
		openTaxasIVAViewAction = new OpenTaxasIVAViewAction(window);
		openArtigosViewAction = new OpenArtigosViewAction(window);
		openClientesViewAction = new OpenClientesViewAction(window);
		openDocumentosFacturasViewAction = new OpenDocumentosFacturasViewAction(window);
		
		register(SAFTSendFileAction);
		register(SAFTOpenResumoViewAction);
		register(SAFTOpenInformacaoViewAction);
		register(openTaxasIVAViewAction);
		register(openArtigosViewAction);
		register(openClientesViewAction);
		register(openDocumentosFacturasViewAction);
		
		STOCKSOpenResumoViewAction = new STOCKSOpenResumoViewAction(window);
		STOCKSOpenInformacaoViewAction = new STOCKSOpenInformacaoViewAction(window);
		openStocksViewAction = new OpenStocksViewAction(window);
		
		register(STOCKSOpenResumoViewAction);
		register(STOCKSOpenInformacaoViewAction);
		register(openStocksViewAction);
		
		// This must come last. setApplicationActionBarAdvisor calls validate at once, and validate
		// dereferences every SAFT and STOCKS field, so all of them must already exist. Whatever
		// the Visualizador holds at this moment decides their first state: a null audit file, for
		// example, disables the seven SAFT actions.
		RCPvisualizador.setApplicationActionBarAdvisor(this);
	}

	protected void fillMenuBar(IMenuManager menuBar) {	
		// openFileAction is not added here, so file loading is reachable only from the toolbar.
		MenuManager fileMenu = new MenuManager("Ficheiro");
		fileMenu.add(resetPerspectiveAction);
		fileMenu.add(exitWorkbenchAction);
		
		menuBar.add(fileMenu);
		menuBar.setVisible(true);
	}
	
	@Override
	protected void fillCoolBar(ICoolBarManager coolBar) {
		// SWT.FLAT draws the buttons without borders, and SWT.RIGHT places any text to the right
		// of the icon.
		IToolBarManager toolbar = new ToolBarManager(SWT.FLAT | SWT.RIGHT);
		coolBar.add(new ToolBarContributionItem(toolbar));
		
		toolbar.add(openFileAction);
		// The separators split the toolbar into three groups: file loading, the seven SAFT actions
		// and the three stock actions. The last two groups are the two sets that validate enables
		// from different files.
		toolbar.add(new Separator());
		
		toolbar.add(SAFTSendFileAction);
		toolbar.add(SAFTOpenResumoViewAction);
		toolbar.add(SAFTOpenInformacaoViewAction);
		toolbar.add(openTaxasIVAViewAction);
		toolbar.add(openArtigosViewAction);
		toolbar.add(openClientesViewAction);
		toolbar.add(openDocumentosFacturasViewAction);
		toolbar.add(new Separator());
		
		toolbar.add(STOCKSOpenResumoViewAction);
		toolbar.add(STOCKSOpenInformacaoViewAction);
		toolbar.add(openStocksViewAction);
	}
	
}
