/*
 * Counts the entries of the loaded stock file, overall and per product category. It shows the
 * counts in a four-column grid where each row holds an icon, a spacer, a caption and a count.
 * createPartControl builds every row with its count label at "0", adds the report action to the
 * view toolbar and then calls setData. setData walks the file's stock list once, tallies entries
 * by category code and overwrites the counts. The counts are computed only when the view is
 * created, from the stock file held by RCPvisualizador.visualizador.
 */
package org.draralio.rcp.visualizador.workbench.views.stocks;

import org.dma.eclipse.swt.graphics.FontManager;
import org.dma.eclipse.swt.graphics.ImageManager;
import org.eclipse.jface.action.IToolBarManager;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.part.ViewPart;
import org.draralio.rcp.visualizador.Activator;
import org.draralio.rcp.visualizador.RCPvisualizador;
import org.draralio.rcp.visualizador.workbench.actions.stocks.STOCKSExecuteReportAction;

import stockFilePT102.StockDocument;
import stockFilePT102.StockFileDocument;

/**
 * Summary view
 * 
 */
public class ResumoView extends ViewPart {

  /**
   * The view ID is the fully qualified class name, so moving or renaming the class changes it.
   */
  public static final String ID = ResumoView.class.getCanonicalName();

  /**
   * Count labels, one for the overall total and one for each category letter. setData writes into
   * them, so they must exist before it runs.
   */
  private Label labelTotalArtigos;
  private Label labelTotalArtigosM;
  private Label labelTotalArtigosP;
  private Label labelTotalArtigosA;
  private Label labelTotalArtigosS;
  private Label labelTotalArtigosT;

  /**
   * This is a callback that will allow us to create the controls and initialize them.
   */
  @Override
  public void createPartControl(final Composite parent) {
    // Four columns: every row below fills exactly four cells, which keeps icons, captions and
    // counts aligned.
    parent.setLayout(new GridLayout(4, false));
    Label label = new Label(parent, SWT.NONE);
    // Spans all four columns, so the title takes a whole row of its own.
    label.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 4, 1));
    label.setText("STOCKS XML");

    /* preenchimento */new Label(parent, SWT.NONE);
    // Together with the filler label just above, these make four empty cells: one blank row
    // between the title and the counts.
    new Label(parent, SWT.NONE);
    new Label(parent, SWT.NONE);
    new Label(parent, SWT.NONE);

    // Each count row is four cells in order: icon, empty filler, caption and count label. Adding
    // or removing a cell shifts every later widget into the wrong column.
    label = new Label(parent, SWT.NONE);
    label.setLayoutData(new GridData(SWT.CENTER, SWT.FILL, true, false, 1, 1));
    label.setImage(ImageManager.getImage(Activator.getImageDescriptor("icons/24/artigos24.png")));
    /* preenchimento */new Label(parent, SWT.NONE);
    label = new Label(parent, SWT.NONE);
    // The overall total's caption and count are bold, which sets them apart from the category rows
    // below.
    label.setFont(FontManager.SYSTEM_FONT_BOLD);
    label.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1));
    label.setText("Total de Artigos");
    labelTotalArtigos = new Label(parent, SWT.NONE);
    labelTotalArtigos.setFont(FontManager.SYSTEM_FONT_BOLD);
    labelTotalArtigos.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1));
    labelTotalArtigos.setText("0");

    label = new Label(parent, SWT.NONE);
    label.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, false, false, 1, 1));
    label.setImage(ImageManager.getImage(Activator.getImageDescriptor("icons/24/artigos24.png")));
    /* preenchimento */new Label(parent, SWT.NONE);
    label = new Label(parent, SWT.NONE);
    label.setText("Total de mercadorias");
    labelTotalArtigosM = new Label(parent, SWT.NONE);
    labelTotalArtigosM.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1));
    labelTotalArtigosM.setText("0");

    label = new Label(parent, SWT.NONE);
    label.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, false, false, 1, 1));
    label.setImage(ImageManager.getImage(Activator.getImageDescriptor("icons/24/artigos24.png")));
    /* preenchimento */new Label(parent, SWT.NONE);
    label = new Label(parent, SWT.NONE);
    label.setText("Total de matérias-primas, subsidiárias e de consumo");
    labelTotalArtigosP = new Label(parent, SWT.NONE);
    labelTotalArtigosP.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1));
    labelTotalArtigosP.setText("0");

    label = new Label(parent, SWT.NONE);
    label.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, false, false, 1, 1));
    label.setImage(ImageManager.getImage(Activator.getImageDescriptor("icons/24/artigos24.png")));
    /* preenchimento */new Label(parent, SWT.NONE);
    label = new Label(parent, SWT.NONE);
    label.setText("Total produtos acabados e intermédios");
    labelTotalArtigosA = new Label(parent, SWT.NONE);
    labelTotalArtigosA.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1));
    labelTotalArtigosA.setText("0");

    label = new Label(parent, SWT.NONE);
    label.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, false, false, 1, 1));
    label.setImage(ImageManager.getImage(Activator.getImageDescriptor("icons/24/artigos24.png")));
    /* preenchimento */new Label(parent, SWT.NONE);
    label = new Label(parent, SWT.NONE);
    label.setText("Total subprodutos, desperdícios e refugos ");
    labelTotalArtigosS = new Label(parent, SWT.NONE);
    labelTotalArtigosS.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1));
    labelTotalArtigosS.setText("0");

    label = new Label(parent, SWT.NONE);
    label.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, false, false, 1, 1));
    label.setImage(ImageManager.getImage(Activator.getImageDescriptor("icons/24/artigos24.png")));
    /* preenchimento */new Label(parent, SWT.NONE);
    label = new Label(parent, SWT.NONE);
    label.setText("Total de  produtos e trabalhos em curso ");
    labelTotalArtigosT = new Label(parent, SWT.NONE);
    labelTotalArtigosT.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1));
    labelTotalArtigosT.setText("0");

    // Runs after all count labels exist, because setData writes into them.
    initializeToolBar();
    initializeMenu();
    setData();
  }

  @Override
  public void setFocus() {
  }

  private void initializeToolBar() {
    final IToolBarManager toolBarManager = getViewSite().getActionBars().getToolBarManager();
    // The report action is the only item this view adds to its toolbar.
    toolBarManager.add(new STOCKSExecuteReportAction());
  }

  private void initializeMenu() {
    getViewSite().getActionBars().getMenuManager();
  }

  /**
   * Like InformacaoView, this leaves the values as built, at 0, while no stock file is loaded.
   */
  private void setData() {
    final StockFileDocument.StockFile stockFile = RCPvisualizador.visualizador.getStockFile();
    if (stockFile == null)
      return;
    // One counter for each category: M, P, A, S and T.
    Integer countM = 0, countP = 0, countA = 0, countS = 0, countT = 0;
    for (final StockDocument.Stock stock : stockFile.getStockList()) {
      // Dispatches on the category's integer code. An entry whose code matches none of the five
      // cases would count only in the overall total, so the five counts can add up to less than
      // it. Example: 10 entries, 4 in M and 6 in P, give 10, 4, 6, 0, 0 and 0.
      switch (stock.getProductCategory().intValue()) {
      case StockDocument.Stock.ProductCategory.INT_M:
        countM++;
        break;
      case StockDocument.Stock.ProductCategory.INT_P:
        countP++;
        break;
      case StockDocument.Stock.ProductCategory.INT_A:
        countA++;
        break;
      case StockDocument.Stock.ProductCategory.INT_S:
        countS++;
        break;
      case StockDocument.Stock.ProductCategory.INT_T:
        countT++;
        break;
      }
    }
    // The overall total is the list size.
    labelTotalArtigos.setText(String.valueOf(stockFile.getStockList().size()));
    // The boxed counters are shown through toString, as plain decimal digits.
    labelTotalArtigosM.setText(countM.toString());
    labelTotalArtigosP.setText(countP.toString());
    labelTotalArtigosA.setText(countA.toString());
    labelTotalArtigosS.setText(countS.toString());
    labelTotalArtigosT.setText(countT.toString());
  }

}
