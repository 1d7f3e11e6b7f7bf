/*
 * View that hosts an SWT Browser for displaying generated reports. createPartControl creates the
 * browser inside a FillLayout container and keeps it in a field. Callers such as
 * STOCKSExecuteReportAction then load a report address through setBrowser after showing the view.
 */
package org.draralio.rcp.visualizador.workbench.views;

import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.IToolBarManager;
import org.eclipse.swt.SWT;
import org.eclipse.swt.browser.Browser;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.part.ViewPart;

public class RelatorioView extends ViewPart {

    /**
     * The canonical class name serves as the id passed to showView, so it must match this view's
     * registration.
     */
    public static final String ID = RelatorioView.class.getCanonicalName();
    /**
     * Null until createPartControl runs, so setBrowser is only usable after the part has been
     * created.
     */
    private Browser browser;

    @Override
    public void createPartControl(Composite parent) {
        final Composite container = new Composite(parent, SWT.NONE);
        container.setLayout(new FillLayout(SWT.HORIZONTAL));

        browser = new Browser(container, SWT.NONE);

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
        // Retrieved without adding actions, so the toolbar stays empty.
        final IToolBarManager toolbarManager = getViewSite().getActionBars().getToolBarManager();
    }

    /**
     * Initialize the menu.
     */
    private void initializeMenu() {
        // Retrieved without adding items, so the view menu stays empty.
        final IMenuManager menuManager = getViewSite().getActionBars().getMenuManager();
    }

    /**
     * Loads the given URL in the browser.
     */
    public void setBrowser(String URL) {
        // Replaces whatever page was shown before, so each report run overwrites the previous one
        // in the same view.
        browser.setUrl(URL);
    }
}
