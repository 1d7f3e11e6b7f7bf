/*
 * Shows the header of the loaded audit file as read-only text fields on three tabs: file, company
 * and software. createPartControl builds the tab folder first, then the labelled fields of each
 * tab, and only then calls setData. setData reads the audit file from RCPvisualizador.visualizador
 * and copies header values into the fields. The fields are filled once, when the view is built,
 * and stay empty if no audit file is loaded. Country and currency get fixed values instead of
 * values read from the file.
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

public class InformacaoView extends ViewPart {

	/**
	 * The identifier is the fully qualified class name,
	 * org.draralio.rcp.visualizador.workbench.views.saft.InformacaoView, so it changes if the
	 * class is renamed or moved to another package.
	 */
	public static final String ID = InformacaoView.class.getCanonicalName();

	/**
	 * Parent of the group on every tab, set by createTab. createTab must run before any
	 * createTabItem method, or those methods would try to create items on a null folder.
	 */
	private TabFolder tabFolder;

	/**
	 * Software tab fields, all read-only and filled by setData from the product data in the
	 * header.
	 */
	public Text textEmpresaSoftware;
	public Text textNomeSoftware;
	public Text textVersaoSoftware;
	public Text textNumeroCertificacao;

	/**
	 * Ficheiro tab fields for the fiscal year, the period start and end, and the creation date,
	 * each shown as the header value turned to text.
	 */
	public Text textAnoFiscal;
	public Text textDataInicio;
	public Text textDataFim;
	public Text textDataCriacao;

	/**
	 * Empresa tab fields. All of them come from the header except textPais, which setData fills
	 * with a fixed value.
	 */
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

	/**
	 * Shown on the Ficheiro tab; setData fills it with a fixed value, not one read from the file.
	 */
	public Text textMoeda;

	/**
	 * Created first on the Ficheiro tab, so it is the top row there.
	 */
	public Text textVersaoFicheiro;

	@Override
	public void createPartControl(Composite parent) {
		// One column, so the tab folder sits alone in the layout. With the grab flags set in
		// createTab, it takes the whole view area.
		parent.setLayout(new GridLayout(1, false));

		// The order matters. The tab items need tabFolder, tabs appear in creation order
		// (Ficheiro, Empresa, Software), and setData writes to text fields that exist only after
		// all three tabs are built.
		createTab(parent);
		createTabItemSAFT();
		createTabItemEmpresa();
		createTabItemSoftware();

		initializeToolBar();
		initializeMenu();
		// Set the Data
		setData();
	}

	@Override
	public void setFocus() {
	}

	/**
	 * Initialize the toolbar.
	 */
	private void initializeToolBar() {
		getViewSite().getActionBars().getToolBarManager();
	}

	/**
	 * Initialize the menu.
	 */
	private void initializeMenu() {
		getViewSite().getActionBars().getMenuManager();
	}

	private void createTab(Composite parent) {
		this.tabFolder = new TabFolder(parent, SWT.NONE);
		this.tabFolder.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true,
				true, 1, 1));
	}

	/*
	 * Cria a tabitem relativa ao ficheiro SAFT
	 */
	private void createTabItemSAFT() {
		TabItem tabItemSAFT = new TabItem(tabFolder, SWT.NONE);
		tabItemSAFT.setText("Ficheiro");
		// The group's parent is the folder itself, not the tab item, because SWT requires the
		// control of a tab item to have the folder as its parent.
		Group grupoSAFT = new Group(tabFolder, SWT.NONE);
		// Two columns, so each label and the text field after it make one row, and rows follow
		// creation order. Labels are right-aligned and take no extra space, while the fields grab
		// the remaining width.
		grupoSAFT.setLayout(new GridLayout(2, false));
		tabItemSAFT.setControl(grupoSAFT);

		Label labelVersaoFicheiro = new Label(grupoSAFT, SWT.NONE);
		labelVersaoFicheiro.setLayoutData(new GridData(SWT.RIGHT, SWT.FILL,
				false, false, 1, 1));
		labelVersaoFicheiro.setText("Versão Ficheiro");

		this.textVersaoFicheiro = new Text(grupoSAFT, SWT.BORDER);
		textVersaoFicheiro.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true,
				false, 1, 1));
		// Read-only but still selectable, so a value can be copied but not changed.
		textVersaoFicheiro.setEditable(false);

		Label labelAnoFiscal = new Label(grupoSAFT, SWT.NONE);
		labelAnoFiscal.setLayoutData(new GridData(SWT.RIGHT, SWT.FILL, false,
				false, 1, 1));
		labelAnoFiscal.setText("Ano Fiscal");

		this.textAnoFiscal = new Text(grupoSAFT, SWT.BORDER);
		textAnoFiscal.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true,
				false, 1, 1));
		textAnoFiscal.setEditable(false);

		Label labelDataInicio = new Label(grupoSAFT, SWT.NONE);
		labelDataInicio.setLayoutData(new GridData(SWT.RIGHT, SWT.FILL, false,
				false, 1, 1));
		labelDataInicio.setText("Data Inicio");

		this.textDataInicio = new Text(grupoSAFT, SWT.BORDER);
		textDataInicio.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true,
				false, 1, 1));
		textDataInicio.setEditable(false);

		Label labelDataFim = new Label(grupoSAFT, SWT.NONE);
		labelDataFim.setLayoutData(new GridData(SWT.RIGHT, SWT.FILL, false,
				false, 1, 1));
		labelDataFim.setText("Data Fim");

		this.textDataFim = new Text(grupoSAFT, SWT.BORDER);
		textDataFim.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false,
				1, 1));
		textDataFim.setEditable(false);

		Label labelDataCriacao = new Label(grupoSAFT, SWT.NONE);
		labelDataCriacao.setLayoutData(new GridData(SWT.RIGHT, SWT.FILL, false,
				false, 1, 1));
		labelDataCriacao.setText("Data Criação");

		this.textDataCriacao = new Text(grupoSAFT, SWT.BORDER);
		textDataCriacao.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true,
				false, 1, 1));
		textDataCriacao.setEditable(false);

		Label labelMoeda = new Label(grupoSAFT, SWT.NONE);
		labelMoeda.setLayoutData(new GridData(SWT.RIGHT, SWT.FILL, false,
				false, 1, 1));
		labelMoeda.setText("Moeda");

		this.textMoeda = new Text(grupoSAFT, SWT.BORDER);
		textMoeda.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false,
				1, 1));
		textMoeda.setEditable(false);

	}

	/*
	 * Cria a tabitem caractirizacao da empresa
	 */
	private void createTabItemEmpresa() {
		TabItem tabItemEmpresa = new TabItem(this.tabFolder, SWT.NONE);
		tabItemEmpresa.setText("Empresa");

		Group grupoInformacao = new Group(this.tabFolder, SWT.NONE);
		grupoInformacao.setLayout(new GridLayout(2, false));
		tabItemEmpresa.setControl(grupoInformacao);
		// Informacao
		Label labelContribuinte = new Label(grupoInformacao, SWT.NONE);
		labelContribuinte.setLayoutData(new GridData(SWT.RIGHT, SWT.FILL,
				false, false, 1, 1));
		labelContribuinte.setText("Contribuinte");

		this.textContribuinte = new Text(grupoInformacao, SWT.BORDER);
		textContribuinte.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true,
				false, 1, 1));
		textContribuinte.setEditable(false);

		Label labelNomeEmpresa = new Label(grupoInformacao, SWT.NONE);
		labelNomeEmpresa.setLayoutData(new GridData(SWT.RIGHT, SWT.FILL, false,
				false, 1, 1));
		labelNomeEmpresa.setText("Nome");

		this.textEmpresa = new Text(grupoInformacao, SWT.BORDER);
		textEmpresa.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false,
				1, 1));
		textEmpresa.setEditable(false);

		Label labelMorada = new Label(grupoInformacao, SWT.NONE);
		labelMorada.setLayoutData(new GridData(SWT.RIGHT, SWT.FILL, false,
				false, 1, 1));
		labelMorada.setText("Morada");

		this.textMorada = new Text(grupoInformacao, SWT.BORDER);
		textMorada.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false,
				1, 1));
		textMorada.setEditable(false);

		Label labelLocalidade = new Label(grupoInformacao, SWT.NONE);
		labelLocalidade.setLayoutData(new GridData(SWT.RIGHT, SWT.FILL, false,
				false, 1, 1));
		labelLocalidade.setText("Localidade");

		this.textLocalidade = new Text(grupoInformacao, SWT.BORDER);
		textLocalidade.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true,
				false, 1, 1));
		textLocalidade.setEditable(false);

		Label labelCodigoPostal = new Label(grupoInformacao, SWT.NONE);
		labelCodigoPostal.setLayoutData(new GridData(SWT.RIGHT, SWT.FILL,
				false, false, 1, 1));
		labelCodigoPostal.setText("Código Postal");

		this.textCodigoPostal = new Text(grupoInformacao, SWT.BORDER);
		textCodigoPostal.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true,
				false, 1, 1));
		textCodigoPostal.setEditable(false);

		Label labelPais = new Label(grupoInformacao, SWT.NONE);
		labelPais.setLayoutData(new GridData(SWT.RIGHT, SWT.FILL, false, false,
				1, 1));
		labelPais.setText("Pais");

		this.textPais = new Text(grupoInformacao, SWT.BORDER);
		textPais.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1,
				1));
		textPais.setEditable(false);

		Label labelTelefone = new Label(grupoInformacao, SWT.NONE);
		labelTelefone.setLayoutData(new GridData(SWT.RIGHT, SWT.FILL, false,
				false, 1, 1));
		labelTelefone.setText("Telefone");

		this.textTelefone = new Text(grupoInformacao, SWT.BORDER);
		textTelefone.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false,
				1, 1));
		textTelefone.setEditable(false);

		Label labelFax = new Label(grupoInformacao, SWT.NONE);
		labelFax.setLayoutData(new GridData(SWT.RIGHT, SWT.FILL, false, false,
				1, 1));
		labelFax.setText("Fax");

		this.textFax = new Text(grupoInformacao, SWT.BORDER);
		textFax.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1,
				1));
		textFax.setEditable(false);

		Label labelEmail = new Label(grupoInformacao, SWT.NONE);
		labelEmail.setLayoutData(new GridData(SWT.RIGHT, SWT.FILL, false, false,
				1, 1));
		labelEmail.setText("Email");

		this.textEmail = new Text(grupoInformacao, SWT.BORDER);
		textEmail.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1,
				1));
		textEmail.setEditable(false);

		Label labelWebsite = new Label(grupoInformacao, SWT.NONE);
		labelWebsite.setLayoutData(new GridData(SWT.RIGHT, SWT.FILL, false,
				false, 1, 1));
		labelWebsite.setText("Website");

		this.textWebsite = new Text(grupoInformacao, SWT.BORDER);
		textWebsite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false,
				1, 1));
		textWebsite.setEditable(false);

		// ID and Tax are the last rows on this tab even though setData fills them first. Their
		// position depends only on the order in which the widgets are created here.
		Label labelID = new Label(grupoInformacao, SWT.NONE);
		labelID.setLayoutData(new GridData(SWT.RIGHT, SWT.FILL, false, false,
				1, 1));
		labelID.setText("ID");

		this.textID = new Text(grupoInformacao, SWT.BORDER);
		textID.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		textID.setEditable(false);

		Label labelTax = new Label(grupoInformacao, SWT.NONE);
		labelTax.setLayoutData(new GridData(SWT.RIGHT, SWT.FILL, false, false,
				1, 1));
		labelTax.setText("Tax");

		this.textTax = new Text(grupoInformacao, SWT.BORDER);
		textTax.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		textTax.setEditable(false);
	}

	/*
	 * Cria tab item relativo ao software
	 */
	private void createTabItemSoftware() {
		TabItem tabItemSoftware = new TabItem(this.tabFolder, SWT.NONE);
		tabItemSoftware.setText("Software");

		Group grupoSoftware = new Group(this.tabFolder, SWT.NONE);
		grupoSoftware.setLayout(new GridLayout(2, false));
		tabItemSoftware.setControl(grupoSoftware);

		Label labelEmpresaSoftware = new Label(grupoSoftware, SWT.NONE);
		labelEmpresaSoftware.setLayoutData(new GridData(SWT.RIGHT, SWT.FILL,
				false, false, 1, 1));
		// This Empresa field shows the tax ID of the company that made the software
		// (ProductCompanyTaxID), not a company name.
		labelEmpresaSoftware.setText("Empresa");

		this.textEmpresaSoftware = new Text(grupoSoftware, SWT.BORDER);
		// The fields on this tab are centred vertically in their cells, while the fields on the
		// other two tabs fill their cells.
		textEmpresaSoftware.setLayoutData(new GridData(SWT.FILL, SWT.CENTER,
				true, false, 1, 1));
		textEmpresaSoftware.setEditable(false);

		Label labelNomeSoftware = new Label(grupoSoftware, SWT.NONE);
		labelNomeSoftware.setLayoutData(new GridData(SWT.RIGHT, SWT.FILL,
				false, false, 1, 1));
		labelNomeSoftware.setText("Nome Software");

		this.textNomeSoftware = new Text(grupoSoftware, SWT.BORDER);
		textNomeSoftware.setEditable(false);
		textNomeSoftware.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true,
				false, 1, 1));

		Label labelVersaoSoftware = new Label(grupoSoftware, SWT.NONE);
		labelVersaoSoftware.setLayoutData(new GridData(SWT.RIGHT, SWT.FILL,
				false, false, 1, 1));
		labelVersaoSoftware.setText("Versão Software");

		this.textVersaoSoftware = new Text(grupoSoftware, SWT.BORDER);
		textVersaoSoftware.setLayoutData(new GridData(SWT.FILL, SWT.CENTER,
				true, false, 1, 1));
		textVersaoSoftware.setEditable(false);

		Label labelNumeroCertificacao = new Label(grupoSoftware, SWT.NONE);
		labelNumeroCertificacao.setLayoutData(new GridData(SWT.RIGHT, SWT.FILL,
				false, false, 1, 1));
		labelNumeroCertificacao.setText("Número Certificação");

		this.textNumeroCertificacao = new Text(grupoSoftware, SWT.BORDER);
		textNumeroCertificacao.setLayoutData(new GridData(SWT.FILL, SWT.CENTER,
				true, false, 1, 1));
		textNumeroCertificacao.setEditable(false);

	}

	/**
	 * Called only from createPartControl, so the fields show whatever audit file was loaded when
	 * the view was built.
	 */
	private void setData() {
		AuditFileDocument.AuditFile auditFile = RCPvisualizador.visualizador
				.getAuditFile();
		// With no loaded file, setData changes nothing and every field keeps its empty initial
		// text.
		if (auditFile != null) {
			HeaderDocument.Header saftHeader = auditFile.getHeader();
			// Header values go through clearString, so a missing optional element shows up as an
			// empty field.
			this.textID.setText(this.clearString(saftHeader.getCompanyID()));
			this.textContribuinte.setText(this.clearString(saftHeader
					.getTaxRegistrationNumber()));
			this.textTax.setText(this.clearString(saftHeader
					.getTaxAccountingBasis().toString()));

			this.textEmpresa.setText(this.clearString(saftHeader
					.getCompanyName()));
			// Street, city and postal code are all read from the company address element of the
			// header.
			this.textMorada.setText(this.clearString(saftHeader
					.getCompanyAddress().getAddressDetail()));
			this.textLocalidade.setText(this.clearString(saftHeader
					.getCompanyAddress().getCity()));
			this.textCodigoPostal.setText(this.clearString(saftHeader
					.getCompanyAddress().getPostalCode()));

			// Country always shows PT, whatever the file contains.
			this.textPais.setText("PT");
			this.textTelefone.setText(this.clearString(saftHeader.getTelephone()));
			this.textEmail.setText(this.clearString(saftHeader.getEmail()));
			this.textWebsite
					.setText(this.clearString(saftHeader.getWebsite()));
			this.textFax.setText(this.clearString(saftHeader.getFax()));

			// The version, fiscal year and dates are shown as the toString of the header values,
			// with no reformatting.
			this.textVersaoFicheiro.setText(this.clearString(saftHeader
					.getAuditFileVersion()));
			this.textAnoFiscal.setText(this.clearString(saftHeader
					.getFiscalYear()));
			this.textDataInicio.setText(this.clearString(saftHeader
					.getStartDate()));
			this.textDataFim.setText(this.clearString(saftHeader.getEndDate()));
			this.textDataCriacao.setText(this.clearString(saftHeader
					.getDateCreated()));

			// Currency always shows EUR.
			this.textMoeda.setText("EUR");

			this.textEmpresaSoftware.setText(this.clearString(saftHeader
					.getProductCompanyTaxID()));
			// Nome Software shows the product ID from the header.
			this.textNomeSoftware.setText(this.clearString(saftHeader
					.getProductID()));
			this.textVersaoSoftware.setText(this.clearString(saftHeader
					.getProductVersion()));
			this.textNumeroCertificacao.setText(this.clearString(saftHeader
					.getSoftwareCertificateNumber()));
		}
	}

	/**
	 * Returns an empty string for null and toString for anything else. SWT Text.setText rejects
	 * null, so this stops setData failing on absent values; for example, a header with no fax
	 * gives "" for textFax.
	 */
	private String clearString(Object object) {
		return (object == null) ? "" : object.toString();
	}
}
