/*
 * View whose whole area is a single SWT Browser that loads a fixed URL as soon as the part is
 * created. A FillLayout on the container lets the browser take all the space. The toolbar and menu
 * initialisers fetch the view's managers but add nothing to them.
 */
package org.draralio.rcp.visualizador.workbench.views;

import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.IToolBarManager;
import org.eclipse.swt.SWT;
import org.eclipse.swt.browser.Browser;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.part.ViewPart;

public class BaseView extends ViewPart {

    /**
     * The canonical class name is used as the view id, so it must match the id this view is
     * registered under for showView to find it.
     */
    public static final String ID = BaseView.class.getCanonicalName();

    @Override
    public void createPartControl(Composite parent) {
        final Composite container = new Composite(parent, SWT.NONE);
        container.setLayout(new FillLayout(SWT.HORIZONTAL));

        final Browser browser = new Browser(container, SWT.NONE);
        // The address is fixed here, and nothing in the class can change it later.
        browser.setUrl("http://product.example/viewer");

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
        // The manager is obtained but no actions are added, so the view's toolbar stays empty.
        final IToolBarManager toolbarManager = getViewSite().getActionBars().getToolBarManager();
    }

    /**
     * Initialize the menu.
     */
    private void initializeMenu() {
        // No menu contributions are made, so the view menu stays empty.
        final IMenuManager menuManager = getViewSite().getActionBars().getMenuManager();
    }
}
