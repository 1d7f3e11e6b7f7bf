/*
 * View that embeds an SWT Browser filling its whole area and opens a fixed HTTPS page when the
 * part is created. The container uses a FillLayout so the browser stretches to the view's size.
 * The toolbar and menu hooks only retrieve their managers and contribute nothing.
 */
package org.draralio.rcp.visualizador.workbench.views;

import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.IToolBarManager;
import org.eclipse.swt.SWT;
import org.eclipse.swt.browser.Browser;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.part.ViewPart;

public class BrowserView extends ViewPart {

    /**
     * Used as the view id; it must equal the id this view is declared with for the workbench to
     * open it.
     */
    public static final String ID = BrowserView.class.getCanonicalName();

    @Override
    public void createPartControl(Composite parent) {
        final Composite container = new Composite(parent, SWT.NONE);
        container.setLayout(new FillLayout(SWT.HORIZONTAL));

        final Browser browser = new Browser(container, SWT.NONE);
        // The page is requested immediately during part creation, with no navigation controls
        // offered around it.
        browser.setUrl("https://faturas.portaldasfinancas.gov.pt/home.action");
        
        initializeToolBar();
        initializeMenu();
    }

    @Override
    public void setFocus() {
        //VOID
    }

    /**
     * Initialize the toolbar.
     */
    private void initializeToolBar() {
        // Nothing is contributed, so no toolbar buttons appear.
        final IToolBarManager toolbarManager = getViewSite().getActionBars().getToolBarManager();
    }

    /**
     * Initialize the menu.
     */
    private void initializeMenu() {
        // Nothing is contributed, so no view menu entries appear.
        final IMenuManager menuManager = getViewSite().getActionBars().getMenuManager();
    }
}
