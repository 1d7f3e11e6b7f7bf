/*
 * Shows the header of the loaded stock file in one tab, as four read-only text fields: taxpayer
 * number, file version, fiscal year and end date. createPartControl builds the tab folder, then
 * the tab with its captioned fields, and only then fills the fields from the application-wide
 * stock file held by RCPvisualizador.visualizador. The view fills the fields only at creation.
 */
package org.draralio.rcp.visualizador.workbench.views.stocks;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.swt.widgets.TabItem;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.part.ViewPart;
import org.draralio.rcp.visualizador.RCPvisualizador;

import stockFilePT102.StockHeaderDocument;

/**
 * General information view
 * 
 */
public class InformacaoView extends ViewPart {

  /**
   * The view ID is the fully qualified class name, so moving or renaming the class changes the ID.
   */
  public static final String ID = InformacaoView.class.getCanonicalName();

  private TabFolder tabFolder;

  /**
   * Public handles to the four read-only fields, created in createTabItemInformacao and null until
   * it has run.
   */
  public Text textAnoFiscal;
  public Text textDataFim;
  public Text textContribuinte;
  public Text textVersaoFicheiro;

  /**
   * This is a callback that will allow us to create the controls and initialize them.
   */
  @Override
  public void createPartControl(final Composite parent) {
    parent.setLayout(new GridLayout(1, false));
    createTab(parent);
    createTabItemInformacao();
    initializeToolBar();
    initializeMenu();
    // Must run after createTabItemInformacao, because it writes into the text fields created there
    // and would meet null references if called earlier.
    setData();
  }

  @Override
  public void setFocus() {
  }

  private void initializeToolBar() {
    getViewSite().getActionBars().getToolBarManager();
  }

  private void initializeMenu() {
    getViewSite().getActionBars().getMenuManager();
  }

  private void createTab(final Composite parent) {
    tabFolder = new TabFolder(parent, SWT.NONE);
    // Fills the only column of the parent's one-column grid and takes all extra space in both
    // directions.
    tabFolder.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
  }

  private void createTabItemInformacao() {
    final TabItem tabItemEmpresa = new TabItem(tabFolder, SWT.NONE);
    tabItemEmpresa.setText("Ficheiro");

    // The group is the tab's content control, so its parent is the tab folder, not the tab item.
    // Its two-column grid pairs each right-aligned caption with a field that stretches
    // horizontally.
    final Group grupoInformacao = new Group(tabFolder, SWT.NONE);
    grupoInformacao.setLayout(new GridLayout(2, false));
    tabItemEmpresa.setControl(grupoInformacao);

    Label label = new Label(grupoInformacao, SWT.NONE);
    label.setLayoutData(new GridData(SWT.RIGHT, SWT.FILL, false, false, 1, 1));
    label.setText("Contribuinte");
    textContribuinte = new Text(grupoInformacao, SWT.BORDER);
    textContribuinte.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
    // Read-only, so the value can be selected and copied but not changed.
    textContribuinte.setEditable(false);

    label = new Label(grupoInformacao, SWT.NONE);
    label.setLayoutData(new GridData(SWT.RIGHT, SWT.FILL, false, false, 1, 1));
    label.setText("Versão Ficheiro");
    textVersaoFicheiro = new Text(grupoInformacao, SWT.BORDER);
    textVersaoFicheiro.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
    textVersaoFicheiro.setEditable(false);

    label = new Label(grupoInformacao, SWT.NONE);
    label.setLayoutData(new GridData(SWT.RIGHT, SWT.FILL, false, false, 1, 1));
    label.setText("Ano Fiscal");
    textAnoFiscal = new Text(grupoInformacao, SWT.BORDER);
    textAnoFiscal.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
    textAnoFiscal.setEditable(false);

    label = new Label(grupoInformacao, SWT.NONE);
    label.setLayoutData(new GridData(SWT.RIGHT, SWT.FILL, false, false, 1, 1));
    label.setText("Data Fim");
    textDataFim = new Text(grupoInformacao, SWT.BORDER);
    textDataFim.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
    textDataFim.setEditable(false);
  }

  private void setData() {
    // These empty defaults are what the fields show when no stock file is loaded.
    String contribuinte = "";
    String versaoFicheiro = "";
    String anoFiscal = "";
    String dataFim = "";

    if (RCPvisualizador.visualizador.getStockFile() != null) {
      StockHeaderDocument.StockHeader header = RCPvisualizador.visualizador.getStockFile().getStockHeader();
      // Each header value goes through clearString, so a missing element shows as an empty field
      // instead of the text "null".
      contribuinte = clearString(header.getTaxRegistrationNumber());
      versaoFicheiro = clearString(header.getFileVersion());
      anoFiscal = clearString(header.getFiscalYear());
      dataFim = clearString(header.getEndDate());
    }

    textContribuinte.setText(contribuinte);
    textVersaoFicheiro.setText(versaoFicheiro);
    textAnoFiscal.setText(anoFiscal);
    textDataFim.setText(dataFim);
  }

  private String clearString(final Object object) {
    // Null becomes an empty string; any other object is shown through its own toString.
    return object == null ? "" : object.toString();
  }
}
