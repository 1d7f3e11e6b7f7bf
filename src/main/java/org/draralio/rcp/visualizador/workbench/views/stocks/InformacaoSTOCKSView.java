package org.draralio.rcp.visualizador.workbench.views.stocks;

import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.IToolBarManager;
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

import stockFilePT101.StockFileDocument;
import stockFilePT101.StockHeaderDocument;

/**
 * This class is responsible to create a view for the information of the STOCKS file
 * 
 *
 */
public class InformacaoSTOCKSView extends ViewPart {
	public static final String ID = "InformacaoSTOCKSView"; //$NON-NLS-1$
	private TabFolder tabFolder;

	/**
	 * These fields are public so other code can reach the read-only header values shown in this
	 * tab.
	 */
	public Text textAnoFiscal;
	public Text textDataFim;
	public Text textContribuinte;
	public Text textVersaoFicheiro;


	/**
	 *	This method create contents of the view part.
	 * @param parent Parent of the view part.
	 */
	@Override
	public void createPartControl(Composite parent) {
		// Define Layout
		parent.setLayout(new GridLayout(1, false));

		// Create the Tab with all the tabs
		createTab(parent);
		
		// Create Tab Items
		createTabItemInformacao();

		createActions();
		initializeToolBar();
		initializeMenu();
		// Has to run after createTabItemInformacao, because setData writes into the Text fields
		// created there.
		setData();
	}

	/**
	 * Assign the focus to the InformacaoView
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
		// The toolbar manager is fetched but nothing is added to it yet.
		@SuppressWarnings("unused")
		IToolBarManager toolbarManager = getViewSite().getActionBars()
				.getToolBarManager();
	}

	/**
	 * Initialize the menu.
	 */
	private void initializeMenu() {
		@SuppressWarnings("unused")
		IMenuManager menuManager = getViewSite().getActionBars()
				.getMenuManager();
	}
	
	/** This methods create the tabs present in the view
	 * @param compositeInformacao
	 */
	private void createTab(Composite compositeInformacao) {
		tabFolder = new TabFolder(compositeInformacao, SWT.NONE);
		tabFolder.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
	}

	private void createTabItemInformacao(){
		TabItem tabItemEmpresa = new TabItem(tabFolder, SWT.NONE);
		tabItemEmpresa.setText("Ficheiro");

		// The group belongs to the TabFolder, as SWT requires of a tab item's control, and is then
		// bound to the tab.
		Group grupoInformacao = new Group(tabFolder, SWT.NONE);
		grupoInformacao.setLayout(new GridLayout(2, false));
		tabItemEmpresa.setControl(grupoInformacao);

		/*
		 * Label e Texto do Contribuinte
		 */
		Label labelContribuinte = new Label(grupoInformacao, SWT.NONE);
		labelContribuinte.setLayoutData(new GridData(SWT.RIGHT, SWT.FILL,
				false, false, 1, 1));
		labelContribuinte.setText("Contribuinte");

		// Each label is followed by its Text, filling the two cells of one row in the two-column
		// grid.
		textContribuinte = new Text(grupoInformacao, SWT.BORDER);
		textContribuinte.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true,
				false, 1, 1));
		// Read-only display; the values come only from setData.
		textContribuinte.setEditable(false);

		/*
		 * Label e Texto da versão do ficheiro
		 */
		Label labelVersaoFicheiro = new Label(grupoInformacao, SWT.NONE);
		labelVersaoFicheiro.setLayoutData(new GridData(SWT.RIGHT, SWT.FILL,
				false, false, 1, 1));
		labelVersaoFicheiro.setText("Versão Ficheiro");

		textVersaoFicheiro = new Text(grupoInformacao, SWT.BORDER);
		textVersaoFicheiro.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true,
				false, 1, 1));
		textVersaoFicheiro.setEditable(false);


		/*
		 * Label e Texto do Ano Fiscal
		 */
		Label labelAnoFiscal = new Label(grupoInformacao, SWT.NONE);
		labelAnoFiscal.setLayoutData(new GridData(SWT.RIGHT, SWT.FILL, false,
				false, 1, 1));
		labelAnoFiscal.setText("Ano Fiscal");

		textAnoFiscal = new Text(grupoInformacao, SWT.BORDER);
		textAnoFiscal
		.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		textAnoFiscal.setEditable(false);

		/*
		 * Label e Texto da data final
		 */
		Label labelDataFim = new Label(grupoInformacao, SWT.NONE);
		labelDataFim.setLayoutData(new GridData(SWT.RIGHT, SWT.FILL, false,
				false, 1, 1));
		labelDataFim.setText("Data Fim");

		textDataFim = new Text(grupoInformacao, SWT.BORDER);
		textDataFim.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false,
				1, 1));
		textDataFim.setEditable(false);
	}
	
	/**
	 * When both a PT_1.01 and a PT_1.02 file are loaded, the 1.02 block runs second and its values
	 * win.
	 */
	private void setData() {
		String contribuinte = "";
		String versaoFicheiro = "";
		String anoFiscal = "";
		String dataFim = "";
		/****************************************************
		 * Ficheiro STOCKS da versão PT_1.01
		 ****************************************************/
		if (RCPvisualizador.visualizador.getStockFile01()!=null){
			StockFileDocument.StockFile stockFile = 
				RCPvisualizador.visualizador.getStockFile01();
			StockHeaderDocument.StockHeader  saftHeader = stockFile.getStockHeader();

			contribuinte = clearString(saftHeader.getTaxRegistrationNumber());
			versaoFicheiro = clearString(saftHeader.getFileVersion());
			anoFiscal = clearString(saftHeader.getFiscalYear());
			dataFim = clearString(saftHeader.getEndDate());
		}
		/****************************************************
		 * Ficheiro STOCKS da versão PT_1.02
		 ****************************************************/
		if (RCPvisualizador.visualizador.getStockFile()!=null){
			stockFilePT102.StockFileDocument.StockFile stockFile = 
				RCPvisualizador.visualizador.getStockFile();
			stockFilePT102.StockHeaderDocument.StockHeader  saftHeader = stockFile.getStockHeader();

			contribuinte = clearString(saftHeader.getTaxRegistrationNumber());
			versaoFicheiro = clearString(saftHeader.getFileVersion());
			anoFiscal = clearString(saftHeader.getFiscalYear());
			dataFim = clearString(saftHeader.getEndDate());
		}
		
		// If no file is loaded, all four values are still empty when they reach setText here.
		textContribuinte.setText(contribuinte);
		textVersaoFicheiro.setText(versaoFicheiro);
		textAnoFiscal.setText(anoFiscal);
		textDataFim.setText(dataFim);

	}

	/**
	 * Converts a header value to text, using an empty string for null.
	 */
	private String clearString(Object object) {
		// A null header value becomes an empty string; any other value is shown through its
		// toString.
		return object == null ? "" : object.toString();
	}
}
