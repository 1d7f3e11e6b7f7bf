/*
 * Builds a four-column grid that summarises the loaded stock file. It has a title row, a blank row
 * and a bold total row, then one row for each of five product categories, each row holding an
 * icon, an empty cell, a caption and a count. Only after all the labels exist, setData reads the
 * stock file held by RCPvisualizador.visualizador, counts its entries in total and by category,
 * and writes those numbers into the count labels. A 1.01 file takes precedence over a 1.02 one;
 * with neither loaded, every count shows 0. The view's toolbar gets one report action.
 */
package org.draralio.rcp.visualizador.workbench.views.stocks;

import org.dma.eclipse.swt.graphics.FontManager;
import org.dma.eclipse.swt.graphics.ImageManager;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.IToolBarManager;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.part.ViewPart;
import org.draralio.rcp.visualizador.Activator;
import org.draralio.rcp.visualizador.RCPvisualizador;
import org.draralio.rcp.visualizador.workbench.actions.stocks.ExecuteRelatorioSTOCKSAction;

import stockFilePT101.StockDocument;
import stockFilePT101.StockFileDocument;

 /**
 * This class is responsible to create a view for extracting relevant information about the STOCKS file 
 * 
 *
 */
public class ResumoSTOCKSView extends ViewPart {
	/**
	 * Identifier under which the workbench knows this view.
	 */
	public static final String ID = "ResumoSTOCKSView"; //$NON-NLS-1$

	/**
	 * Icon labels for the five category rows; after construction nothing in this class changes
	 * them.
	 */
	private Label iconArtigosM;
	private Label iconArtigosP;
	private Label iconArtigosA;
	private Label iconArtigosS;
	private Label iconArtigosT;

	/**
	 * Caption labels for the category rows; their text is fixed when they are created.
	 */
	private Label labelArtigosM;
	private Label labelArtigosP;
	private Label labelArtigosA;
	private Label labelArtigosS;
	private Label labelArtigosT;
	
	/**
	 * Count labels; setData is the only method that writes them after their initial "0".
	 */
	private Label labelTotalArtigosP;
	private Label labelTotalArtigos;
	private Label labelTotalArtigosM;
	private Label labelTotalArtigosA;
	private Label labelTotalArtigosS;
	private Label labelTotalArtigosT;

	/**
	 *  Create contents of the view part.
	 * @param parent Parent of the view part.
	 */
	@Override
	public void createPartControl(Composite parent) {		
		// Every row below must supply exactly four children, because GridLayout places children
		// left to right in creation order.
		parent.setLayout(new GridLayout(4, false));
		
		Label labelResumo = new Label(parent, SWT.NONE);
		// Spans all four columns, so the title takes a whole row by itself.
		labelResumo.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 4, 1));
		labelResumo.setText("Resumo STOCKS XML");
		
		// Four empty labels fill the second row as a spacer; removing any of them would shift
		// every later cell into the wrong column.
		new Label(parent, SWT.NONE); new Label(parent, SWT.NONE);
		new Label(parent, SWT.NONE); new Label(parent, SWT.NONE);
		
		/*
		 * Label Icon and Text for totals
		 */
		Label iconTotalArtigos = new Label(parent, SWT.NONE);
		// Grabbing horizontal space widens the icon column whenever the view is wider than its
		// content.
		iconTotalArtigos.setLayoutData(new GridData(SWT.CENTER, SWT.FILL, true, false, 1, 1));
		iconTotalArtigos.setImage(ImageManager.getImage(Activator.getImageDescriptor("icons/24/artigos24.png")));
		
		// Empty cell in column two, keeping the caption in column three and the count in column
		// four.
		new Label(parent, SWT.NONE);

		Label labelArtigos = new Label(parent, SWT.NONE);
		labelArtigos.setFont(FontManager.SYSTEM_FONT_BOLD);
		labelArtigos.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1));
		labelArtigos.setText("Total de Artigos :");
		
		labelTotalArtigos = new Label(parent, SWT.NONE);
		labelTotalArtigos.setFont(FontManager.SYSTEM_FONT_BOLD);
		labelTotalArtigos.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1));
		// Placeholder that stays visible only until setData runs at the end of createPartControl.
		labelTotalArtigos.setText("0");
		
		/*
		 * Label Icon and Text for Mercadorias
		 */
		iconArtigosM = new Label(parent, SWT.NONE);
		iconArtigosM.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, false, false, 1, 1));
		iconArtigosM.setImage(ImageManager.getImage(Activator.getImageDescriptor("icons/24/artigos24.png")));
		
		// The same empty second-column cell is repeated in each category row to keep the
		// four-column alignment.
		new Label(parent, SWT.NONE);

		labelArtigosM = new Label(parent, SWT.NONE);
		labelArtigosM.setText("Total de mercadorias");
	
		labelTotalArtigosM = new Label(parent, SWT.NONE);
		labelTotalArtigosM.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1));
		labelTotalArtigosM.setText("0");

		/*
		 * Label Icon and Text for materias primas, subsidiarias e de consumo
		 */
		iconArtigosP = new Label(parent, SWT.NONE);
		iconArtigosP.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, false, false, 1, 1));
		iconArtigosP.setImage(ImageManager.getImage(Activator.getImageDescriptor("icons/24/artigos24.png")));
		
		new Label(parent, SWT.NONE);

		labelArtigosP = new Label(parent, SWT.NONE);
		labelArtigosP.setText("Total de matérias-primas, subsidiárias e de consumo");
	
		labelTotalArtigosP = new Label(parent, SWT.NONE);
		labelTotalArtigosP.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1));
		labelTotalArtigosP.setText("0");
		
		/*
		 * Label Icon and Text for produtos acabados e intermedios
		 */
		iconArtigosA = new Label(parent, SWT.NONE);
		iconArtigosA.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, false, false, 1, 1));
		iconArtigosA.setImage(ImageManager.getImage(Activator.getImageDescriptor("icons/24/artigos24.png")));
		
		new Label(parent, SWT.NONE);

		labelArtigosA = new Label(parent, SWT.NONE);
		labelArtigosA.setText("Total produtos acabados e intermédios");
	
		labelTotalArtigosA = new Label(parent, SWT.NONE);
		labelTotalArtigosA.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1));
		labelTotalArtigosA.setText("0");
		
		/*
		 * Label Icon and Text for subprodutos, desperdicios e refugos
		 */
		iconArtigosS = new Label(parent, SWT.NONE);
		iconArtigosS.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, false, false, 1, 1));
		iconArtigosS.setImage(ImageManager.getImage(Activator.getImageDescriptor("icons/24/artigos24.png")));
		
		new Label(parent, SWT.NONE);

		labelArtigosS = new Label(parent, SWT.NONE);
		labelArtigosS.setText("Total subprodutos, desperdícios e refugos ");
	
		labelTotalArtigosS = new Label(parent, SWT.NONE);
		labelTotalArtigosS.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1));
		labelTotalArtigosS.setText("0");
		
		/*
		 * Label Icon and Text for produtos e trabalhos em curso
		 */
		iconArtigosT = new Label(parent, SWT.NONE);
		iconArtigosT.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, false, false, 1, 1));
		iconArtigosT.setImage(ImageManager.getImage(Activator.getImageDescriptor("icons/24/artigos24.png")));
		
		new Label(parent, SWT.NONE);

		labelArtigosT = new Label(parent, SWT.NONE);
		labelArtigosT.setText("Total de  produtos e trabalhos em curso ");
	
		labelTotalArtigosT = new Label(parent, SWT.NONE);
		labelTotalArtigosT.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1));
		labelTotalArtigosT.setText("0");
		
		// setData must come last, because it writes to labelTotalArtigos and the category count
		// labels, which would still be null if it ran before they are created.
		createActions();
		initializeToolBar();
		initializeMenu();
		setData();
	}

	/**
	 * Assign the Focus to the ResumoView
	 */
	@Override
	public void setFocus() {
		// Set the focus
	}

	/**
	 * Create the actions.
	 */
	private void createActions() {
		// Create the actions
	}

	/**
	 * Initialize the toolbar.
	 */
	private void initializeToolBar() {
		IToolBarManager toolbarManager = getViewSite().getActionBars()
				.getToolBarManager();
		// Each call adds a new action instance to this view's toolbar.
		toolbarManager.add(new ExecuteRelatorioSTOCKSAction());
	}

	/**
	 * Initialize the menu.
	 */
	private void initializeMenu() {
		// The menu manager is fetched, but no item is added to it.
		@SuppressWarnings("unused")
		IMenuManager menuManager = getViewSite().getActionBars()
				.getMenuManager();
	}
	
	/**
	 * Counts the stock entries of whichever file is loaded and shows the results. For example, a
	 * 1.01 file with three entries in categories M, M and T yields a total of 3, an M count of 2,
	 * a T count of 1, and 0 for P, A and S.
	 */
	private void setData(){
		/****************************************************
		 * Ficheiro STOCKS da versão PT_1.01
		 ****************************************************/
		Integer total = 0;
		// All counters start at zero, so with no file loaded the labels are set back to "0".
		Integer countM = 0;
		Integer countP = 0;
		Integer countA = 0;
		Integer countS = 0;
		Integer countT = 0;
		// A 1.01 file, when present, supplies all the numbers.
		if (RCPvisualizador.visualizador.getStockFile01()!=null){
			StockFileDocument.StockFile stockFile = 
				RCPvisualizador.visualizador.getStockFile01();
			// The total is the list size, not the sum of the counters; an entry whose category
			// matches none of the five cases below raises the total but no counter.
			total = stockFile.getStockList().size();
					
			/* Contadores */
			for (StockDocument.Stock art : stockFile.getStockList()){	
				// Each category, M, P, A, S or T, has its own counter; a null category throws here.
				switch (art.getProductCategory().intValue()) {
					// The switch has no default branch, so any other category value is skipped
					// silently.
					case StockDocument.Stock.ProductCategory.INT_M:countM++;break;
					case StockDocument.Stock.ProductCategory.INT_P:countP++;break;
					case StockDocument.Stock.ProductCategory.INT_A:countA++;break;
					case StockDocument.Stock.ProductCategory.INT_S:countS++;break;
					case StockDocument.Stock.ProductCategory.INT_T:countT++;break;
				}
			}
		}
		/****************************************************
		 * Ficheiro STOCKS da versão PT_1.02
		 ****************************************************/
		if (RCPvisualizador.visualizador.getStockFile01()==null && RCPvisualizador.visualizador.getStockFile()!=null){
			// Same counting as the 1.01 branch, using the 1.02 types, whose category constants are
			// matched the same way.
			stockFilePT102.StockFileDocument.StockFile stockFile = 
				RCPvisualizador.visualizador.getStockFile();
			// Runs only when no 1.01 file is held, so the total and the counters come from one file.
			total = stockFile.getStockList().size();
					
			/* Contadores */
			for (stockFilePT102.StockDocument.Stock art : stockFile.getStockList()){	
				switch (art.getProductCategory().intValue()) {
					case stockFilePT102.StockDocument.Stock.ProductCategory.INT_M:countM++;break;
					case stockFilePT102.StockDocument.Stock.ProductCategory.INT_P:countP++;break;
					case stockFilePT102.StockDocument.Stock.ProductCategory.INT_A:countA++;break;
					case stockFilePT102.StockDocument.Stock.ProductCategory.INT_S:countS++;break;
					case stockFilePT102.StockDocument.Stock.ProductCategory.INT_T:countT++;break;
				}
			}
		}
	
		// Integer.toString produces plain decimal digits, so a count of 1500 is shown as "1500".
		labelTotalArtigos.setText(total.toString());
		labelTotalArtigosM.setText(countM.toString());
		labelTotalArtigosP.setText(countP.toString());
		labelTotalArtigosA.setText(countA.toString());
		labelTotalArtigosS.setText(countS.toString());
		labelTotalArtigosT.setText(countT.toString());

	}
	
}
