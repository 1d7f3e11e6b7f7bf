/*
 * Builds a read-only Eclipse view that shows the header of the loaded SAF-T audit file on three
 * tabs. createPartControl makes one tab folder and adds label and text rows for the file, company
 * and software details. Only after that does it call setData, which takes the audit file from the
 * static RCPvisualizador.visualizador holder and copies each header value into its text field
 * through clearString. Each public Text field is assigned by exactly one tab builder before
 * setData writes to it, so that call order must be kept.
 */
package org.draralio.rcp.visualizador.workbench.views.saft;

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

import x0401.oecdStandardAuditFileTaxPT1.AuditFileDocument;
import x0401.oecdStandardAuditFileTaxPT1.HeaderDocument;

public class InformacaoSAFTView extends ViewPart
{
	public static final String ID = "InformacaoSAFTView";

	/**
	 * The single TabFolder that all three tab builders attach to. createTab must assign it before
	 * any createTabItem method runs, or building their TabItems fails on a null parent.
	 */
	private TabFolder tabFolder;
	/**
	 * Display fields, one per shown value. Each is created by one of the createTabItem methods and
	 * stays null until createPartControl has run. Only setData writes their text.
	 */
	public Text textEmpresaSoftware;
	public Text textNomeSoftware;
	public Text textVersaoSoftware;
	public Text textNumeroCertificacao;
	public Text textAnoFiscal;
	public Text textDataInicio;
	public Text textDataFim;
	public Text textDataCriacao;
	public Text textID;
	public Text textContribuinte;
	public Text textTax;
	public Text textEmpresa;
	public Text textMorada;
	public Text textLocalidade;
	public Text textCodigoPostal;
	public Text textPais;
	public Text textTelefone;
	public Text textFax;
	public Text textEmail;
	public Text textWebsite;
	public Text textMoeda;
	public Text textVersaoFicheiro;

	public InformacaoSAFTView()
	{}

	@Override
	public void createPartControl(Composite parent)
	{
		// A one-column grid lets the tab folder, which grabs space on both axes, fill the whole
		// view area.
		parent.setLayout(new GridLayout(1, false));
		// The order matters: the folder must exist first, and the tabs appear in creation order as
		// Ficheiro, Empresa, Software.
		createTab(parent);
		createTabItemSAFT();
		createTabItemEmpresa();
		createTabItemSoftware();

		createActions();
		initializeToolBar();
		initializeMenu();
		// setData runs last because it writes into Text fields created by the tab builders above.
		// It is called only here, so the view shows whatever audit file was loaded when its
		// controls were built.
		setData();

	}

	@Override
	public void setFocus()
	{}

	private void createActions()
	{

	}

	private void initializeToolBar()
	{
		getViewSite().getActionBars().getToolBarManager();
	}

	private void initializeMenu()
	{
		getViewSite().getActionBars().getMenuManager();
	}

	private void createTab(Composite parent)
	{
		tabFolder = new TabFolder(parent, SWT.NONE);
		tabFolder.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
	}

	private void createTabItemSAFT()
	{
		// SWT requires a tab's control to be a child of the TabFolder itself, which is why the
		// Group below is parented to tabFolder and not to the view's composite.
		TabItem tabItemSAFT = new TabItem(tabFolder, SWT.NONE);
		tabItemSAFT.setText("Ficheiro");
		Group grupoSAFT = new Group(tabFolder, SWT.NONE);
		// Two columns pair each Label with the Text created right after it into one row. The label
		// is right-aligned in column one, the text takes the rest of the width in column two, and
		// rows appear in creation order.
		grupoSAFT.setLayout(new GridLayout(2, false));

		tabItemSAFT.setControl(grupoSAFT);

		Label labelVersaoFicheiro = new Label(grupoSAFT, SWT.NONE);
		labelVersaoFicheiro.setLayoutData(new GridData(SWT.RIGHT, SWT.FILL, false, false, 1, 1));
		labelVersaoFicheiro.setText("Versão Ficheiro");
		textVersaoFicheiro = new Text(grupoSAFT, SWT.BORDER);
		textVersaoFicheiro.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		// A non-editable Text still lets the user select and copy the value but not change it;
		// every field in the view is set this way.
		textVersaoFicheiro.setEditable(false);

		Label labelAnoFiscal = new Label(grupoSAFT, SWT.NONE);
		labelAnoFiscal.setLayoutData(new GridData(SWT.RIGHT, SWT.FILL, false, false, 1, 1));
		labelAnoFiscal.setText("Ano Fiscal");
		textAnoFiscal = new Text(grupoSAFT, SWT.BORDER);
		textAnoFiscal.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		textAnoFiscal.setEditable(false);

		Label labelDataInicio = new Label(grupoSAFT, SWT.NONE);
		labelDataInicio.setLayoutData(new GridData(SWT.RIGHT, SWT.FILL, false, false, 1, 1));
		labelDataInicio.setText("Data Inicio");
		textDataInicio = new Text(grupoSAFT, SWT.BORDER);
		textDataInicio.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		textDataInicio.setEditable(false);

		Label labelDataFim = new Label(grupoSAFT, SWT.NONE);
		labelDataFim.setLayoutData(new GridData(SWT.RIGHT, SWT.FILL, false, false, 1, 1));
		labelDataFim.setText("Data Fim");
		textDataFim = new Text(grupoSAFT, SWT.BORDER);
		textDataFim.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		textDataFim.setEditable(false);

		Label labelDataCriacao = new Label(grupoSAFT, SWT.NONE);
		labelDataCriacao.setLayoutData(new GridData(SWT.RIGHT, SWT.FILL, false, false, 1, 1));
		labelDataCriacao.setText("Data Criação");
		textDataCriacao = new Text(grupoSAFT, SWT.BORDER);
		textDataCriacao.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		textDataCriacao.setEditable(false);

		Label labelMoeda = new Label(grupoSAFT, SWT.NONE);
		labelMoeda.setLayoutData(new GridData(SWT.RIGHT, SWT.FILL, false, false, 1, 1));
		labelMoeda.setText("Moeda");
		textMoeda = new Text(grupoSAFT, SWT.BORDER);
		textMoeda.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		textMoeda.setEditable(false);
	}

	private void createTabItemEmpresa()
	{
		// Created second, so it becomes the middle tab. It follows the same label and text
		// two-column pattern as the Ficheiro tab.
		TabItem tabItemEmpresa = new TabItem(tabFolder, SWT.NONE);
		tabItemEmpresa.setText("Empresa");
		Group grupoInformacao = new Group(tabFolder, SWT.NONE);
		grupoInformacao.setLayout(new GridLayout(2, false));
		tabItemEmpresa.setControl(grupoInformacao);

		Label labelContribuinte = new Label(grupoInformacao, SWT.NONE);
		labelContribuinte.setLayoutData(new GridData(SWT.RIGHT, SWT.FILL, false, false, 1, 1));
		labelContribuinte.setText("Contribuinte");
		textContribuinte = new Text(grupoInformacao, SWT.BORDER);
		textContribuinte.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		textContribuinte.setEditable(false);

		Label labelNomeEmpresa = new Label(grupoInformacao, SWT.NONE);
		labelNomeEmpresa.setLayoutData(new GridData(SWT.RIGHT, SWT.FILL, false, false, 1, 1));
		labelNomeEmpresa.setText("Nome");
		textEmpresa = new Text(grupoInformacao, SWT.BORDER);
		textEmpresa.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		textEmpresa.setEditable(false);

		Label labelMorada = new Label(grupoInformacao, SWT.NONE);
		labelMorada.setLayoutData(new GridData(SWT.RIGHT, SWT.FILL, false, false, 1, 1));
		labelMorada.setText("Morada");
		textMorada = new Text(grupoInformacao, SWT.BORDER);
		textMorada.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		textMorada.setEditable(false);

		Label labelLocalidade = new Label(grupoInformacao, SWT.NONE);
		labelLocalidade.setLayoutData(new GridData(SWT.RIGHT, SWT.FILL, false, false, 1, 1));
		labelLocalidade.setText("Localidade");
		textLocalidade = new Text(grupoInformacao, SWT.BORDER);
		textLocalidade.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		textLocalidade.setEditable(false);

		Label labelCodigoPostal = new Label(grupoInformacao, SWT.NONE);
		labelCodigoPostal.setLayoutData(new GridData(SWT.RIGHT, SWT.FILL, false, false, 1, 1));
		labelCodigoPostal.setText("Código Postal");
		textCodigoPostal = new Text(grupoInformacao, SWT.BORDER);
		textCodigoPostal.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		textCodigoPostal.setEditable(false);

		Label labelPais = new Label(grupoInformacao, SWT.NONE);
		labelPais.setLayoutData(new GridData(SWT.RIGHT, SWT.FILL, false, false, 1, 1));
		labelPais.setText("Pais");
		textPais = new Text(grupoInformacao, SWT.BORDER);
		textPais.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		textPais.setEditable(false);

		Label labelTelefone = new Label(grupoInformacao, SWT.NONE);
		labelTelefone.setLayoutData(new GridData(SWT.RIGHT, SWT.FILL, false, false, 1, 1));
		labelTelefone.setText("Telefone");
		textTelefone = new Text(grupoInformacao, SWT.BORDER);
		textTelefone.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		textTelefone.setEditable(false);

		Label labelFax = new Label(grupoInformacao, SWT.NONE);
		labelFax.setLayoutData(new GridData(SWT.RIGHT, SWT.FILL, false, false, 1, 1));
		labelFax.setText("Fax");
		textFax = new Text(grupoInformacao, SWT.BORDER);
		textFax.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		textFax.setEditable(false);

		Label labelEmail = new Label(grupoInformacao, SWT.NONE);
		labelEmail.setLayoutData(new GridData(SWT.RIGHT, SWT.FILL, false, false, 1, 1));
		labelEmail.setText("Email");
		textEmail = new Text(grupoInformacao, SWT.BORDER);
		textEmail.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		textEmail.setEditable(false);

		Label labelWebsite = new Label(grupoInformacao, SWT.NONE);
		labelWebsite.setLayoutData(new GridData(SWT.RIGHT, SWT.FILL, false, false, 1, 1));
		labelWebsite.setText("Website");
		textWebsite = new Text(grupoInformacao, SWT.BORDER);
		textWebsite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		textWebsite.setEditable(false);

		// The ID row is filled from the header's company ID and the Tax row from its tax
		// accounting basis in setData.
		Label labelID = new Label(grupoInformacao, SWT.NONE);
		labelID.setLayoutData(new GridData(SWT.RIGHT, SWT.FILL, false, false, 1, 1));
		labelID.setText("ID");
		textID = new Text(grupoInformacao, SWT.BORDER);
		textID.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		textID.setEditable(false);

		Label labelTax = new Label(grupoInformacao, SWT.NONE);
		labelTax.setLayoutData(new GridData(SWT.RIGHT, SWT.FILL, false, false, 1, 1));
		labelTax.setText("Tax");
		textTax = new Text(grupoInformacao, SWT.BORDER);
		textTax.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		textTax.setEditable(false);

	}

	private void createTabItemSoftware()
	{
		// Created last, so it is the third tab. Its text fields use vertical CENTER alignment
		// instead of the FILL used on the other tabs.
		TabItem tabItemSoftware = new TabItem(tabFolder, SWT.NONE);
		tabItemSoftware.setText("Software");
		Group grupoSoftware = new Group(tabFolder, SWT.NONE);
		grupoSoftware.setLayout(new GridLayout(2, false));
		tabItemSoftware.setControl(grupoSoftware);

		Label labelEmpresaSoftware = new Label(grupoSoftware, SWT.NONE);
		labelEmpresaSoftware.setLayoutData(new GridData(SWT.RIGHT, SWT.FILL, false, false, 1, 1));
		labelEmpresaSoftware.setText("Empresa");
		textEmpresaSoftware = new Text(grupoSoftware, SWT.BORDER);
		textEmpresaSoftware.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		textEmpresaSoftware.setEditable(false);

		Label labelNomeSoftware = new Label(grupoSoftware, SWT.NONE);
		labelNomeSoftware.setLayoutData(new GridData(SWT.RIGHT, SWT.FILL, false, false, 1, 1));
		labelNomeSoftware.setText("Nome Software");
		textNomeSoftware = new Text(grupoSoftware, SWT.BORDER);
		textNomeSoftware.setEditable(false);
		textNomeSoftware.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));

		Label labelVersaoSoftware = new Label(grupoSoftware, SWT.NONE);
		labelVersaoSoftware.setLayoutData(new GridData(SWT.RIGHT, SWT.FILL, false, false, 1, 1));
		labelVersaoSoftware.setText("Versão Software");
		textVersaoSoftware = new Text(grupoSoftware, SWT.BORDER);
		textVersaoSoftware.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		textVersaoSoftware.setEditable(false);

		Label labelNumeroCertificacao = new Label(grupoSoftware, SWT.NONE);
		labelNumeroCertificacao.setLayoutData(new GridData(SWT.RIGHT, SWT.FILL, false, false, 1, 1));
		labelNumeroCertificacao.setText("Número Certificação");
		textNumeroCertificacao = new Text(grupoSoftware, SWT.BORDER);
		textNumeroCertificacao.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		textNumeroCertificacao.setEditable(false);
	}

	private void setData()
	{
		// A null result means no audit file is loaded. In that case every field keeps the empty
		// text it was created with.
		AuditFileDocument.AuditFile auditFile = RCPvisualizador.visualizador.getAuditFile();
		if (auditFile != null)
		{
			HeaderDocument.Header header = auditFile.getHeader();
			textID.setText(clearString(header.getCompanyID()));
			textContribuinte.setText(clearString(header.getTaxRegistrationNumber()));
			// toString turns the accounting-basis value into display text before clearString is
			// applied.
			textTax.setText(clearString(header.getTaxAccountingBasis().toString()));
			textEmpresa.setText(clearString(header.getCompanyName()));
			// Street detail, city and postal code all come from the header's nested company
			// address object.
			textMorada.setText(clearString(header.getCompanyAddress().getAddressDetail()));
			textLocalidade.setText(clearString(header.getCompanyAddress().getCity()));
			textCodigoPostal.setText(clearString(header.getCompanyAddress().getPostalCode()));
			// Country and currency (below) are written as fixed text and are not read from the
			// header.
			textPais.setText("PT");
			textTelefone.setText(clearString(header.getTelephone()));
			textEmail.setText(clearString(header.getEmail()));
			textWebsite.setText(clearString(header.getWebsite()));
			textFax.setText(clearString(header.getFax()));

			// Values for the Ficheiro tab. The fiscal year and the dates pass through clearString,
			// so any non-null value type is shown as its toString form.
			textVersaoFicheiro.setText(clearString(header.getAuditFileVersion()));
			textAnoFiscal.setText(clearString(header.getFiscalYear()));
			textDataInicio.setText(clearString(header.getStartDate()));
			textDataFim.setText(clearString(header.getEndDate()));
			textDataCriacao.setText(clearString(header.getDateCreated()));
			textMoeda.setText("EUR");

			// Values for the Software tab. The "Empresa" field receives the product company's tax
			// ID and "Nome Software" receives the product ID.
			textEmpresaSoftware.setText(clearString(header.getProductCompanyTaxID()));
			textNomeSoftware.setText(clearString(header.getProductID()));
			textVersaoSoftware.setText(clearString(header.getProductVersion()));
			textNumeroCertificacao.setText(clearString(header.getSoftwareCertificateNumber()));
		}
	}

	/**
	 * Maps null to "" and any other object to its toString. For example, a header with no fax
	 * gives "" for textFax. This matters because SWT's Text.setText rejects a null argument with
	 * an IllegalArgumentException.
	 */
	private String clearString(Object obj)
	{
		return (obj == null ? "" : obj.toString());
	}

}
