/*
 * Builds a PDF from the SAF-T report design. execute starts its own BIRTEngine, opens the design
 * named by VisualizadorVARS.REPORT_PATH_SAFT as a run-and-render task, has setParameters fill the
 * report parameters, then renders into a temporary file and returns that file's path.
 * setParameters reads the Header, MasterFiles and SourceDocuments of the audit file in
 * RCPvisualizador.visualizador, which is the only outside state used. clearString turns missing
 * header values into empty text. Each call releases its own task and engine before it returns.
 */
package org.draralio.rcp.visualizador.birt;

import java.io.File;

import org.eclipse.birt.report.engine.api.IPDFRenderOption;
import org.eclipse.birt.report.engine.api.IRunAndRenderTask;
import org.eclipse.birt.report.engine.api.PDFRenderOption;
import org.draralio.rcp.visualizador.RCPvisualizador;
import org.draralio.rcp.visualizador.vars.VisualizadorVARS;

import x0401.oecdStandardAuditFileTaxPT1.AuditFileDocument;
import x0401.oecdStandardAuditFileTaxPT1.HeaderDocument;

/**
 * Renders the SAF-T report for the audit file held by RCPvisualizador to a temporary PDF.
 */
public class RelatorioSAFT {

	/**
	 * Returns the absolute path of the rendered PDF, or null when any step throws; the exception
	 * is printed and not passed on to the caller.
	 */
	public String execute() {
		BIRTEngine engine = null;
		IRunAndRenderTask task = null;
		try {		
			// The engine's constructor catches its own startup failure and leaves its report
			// engine null, so createNewTask then throws and the catch below handles it.
			engine = new BIRTEngine();
			task = engine.createNewTask(VisualizadorVARS.REPORT_PATH_SAFT);
			
			setParameters(task);
			
			// The file exists, empty, before rendering; deleteOnExit removes it when the JVM
			// exits, so the returned path is only good for the life of the process.
			File temp = File.createTempFile("SAFT", ".pdf");
			temp.deleteOnExit();
			
			PDFRenderOption options = new PDFRenderOption();
			options.setOutputFileName(temp.getAbsolutePath());
			options.setSupportedImageFormats("PNG;GIF;JPG;BMP;SWF;SVG");
			options.setOption(IPDFRenderOption.PAGE_OVERFLOW, IPDFRenderOption.ENLARGE_PAGE_SIZE);
			// This repeats the key set just above, so FIT_TO_PAGE_SIZE is the value that applies.
			options.setOption(IPDFRenderOption.PAGE_OVERFLOW, IPDFRenderOption.FIT_TO_PAGE_SIZE);
			options.setOption("htmlPagination", Boolean.FALSE);
			options.setOutputFormat("pdf");
			
			// Parameters and render options must both be set before run, which executes the report
			// and writes the PDF in one step.
			task.setRenderOption(options);
			task.run();

			return temp.getAbsolutePath();
		}
		catch(Exception e) {
			e.printStackTrace();
		}
		finally {
			// The task is closed before the engine that created it is destroyed, on failure too.
			if (task != null)
				task.close();
			if (engine != null)
				engine.dispose();
		}
		
		// Reached only after an exception, since the try block returns on success.
		return null;
	}
	
	/**
	 * Requires an audit file in RCPvisualizador, with Header, MasterFiles and SourceDocuments
	 * present.
	 */
	private void setParameters(IRunAndRenderTask task) {
		// A missing audit file or header raises an exception here, which execute catches and turns
		// into a null result.
		AuditFileDocument.AuditFile auditFile = 
			RCPvisualizador.visualizador.getAuditFile();
		
		HeaderDocument.Header saftHeader = auditFile.getHeader();
		
		// clearString sends an empty string instead of null for absent optional values such as
		// telephone, email, website or fax.
		task.setParameterValue("empresaContribuinte", 
				clearString(saftHeader.getTaxRegistrationNumber()));
		task.setParameterValue("empresaNome", 
				clearString(saftHeader.getCompanyName()));
		task.setParameterValue("empresaMorada", 
				clearString(saftHeader.getCompanyAddress().getAddressDetail()));
		task.setParameterValue("empresaLocalidade", 
				clearString(saftHeader.getCompanyAddress().getCity()));
		task.setParameterValue("empresaCodigoPostal", 
				clearString(saftHeader.getCompanyAddress().getPostalCode()));
		// The country is fixed as "PT" rather than read from the company address.
		task.setParameterValue("empresaPais", "PT");
		task.setParameterValue("empresaTelefone", 
				clearString(saftHeader.getTelephone()));
		task.setParameterValue("empresaEmail", 
				clearString(saftHeader.getEmail()));
		task.setParameterValue("empresaWebsite", 
				clearString(saftHeader.getWebsite()));
		task.setParameterValue("empresaFax", 
				clearString(saftHeader.getFax()));
		task.setParameterValue("saftVersao", 
				clearString(saftHeader.getAuditFileVersion()));
		task.setParameterValue("saftAnoFiscal", 
				clearString(saftHeader.getFiscalYear()));
		task.setParameterValue("saftDataInicio", 
				clearString(saftHeader.getStartDate()));
		task.setParameterValue("saftDataFim", 
				clearString(saftHeader.getEndDate()));
		task.setParameterValue("saftDataCriacao", 
				clearString(saftHeader.getDateCreated()));
		// The currency code is passed as it is, without clearString, so an absent value stays
		// null.
		task.setParameterValue("saftMoeda", saftHeader.getCurrencyCode());
		task.setParameterValue("softwareEmpresa", 
				clearString(saftHeader.getProductCompanyTaxID()));
		task.setParameterValue("softwareNome", 
				clearString(saftHeader.getProductID()));
		task.setParameterValue("softwareVersao", 
				clearString(saftHeader.getProductVersion()));
		task.setParameterValue("softwareNumeroCertificacao", 
				clearString(saftHeader.getSoftwareCertificateNumber()));
		
		// Counts are sent as decimal text: a product list of 42 entries gives "42".
		task.setParameterValue("resumoNumeroArtigos", 
				String.valueOf(auditFile.getMasterFiles().getProductList().size()));
		task.setParameterValue("resumoNumeroClientes",
				String.valueOf(auditFile.getMasterFiles().getCustomerList().size()));
		
		// Without a SalesInvoices section the three sales figures fall back to "0", "0.00" and
		// "0.00"; with one, NumberOfEntries, TotalCredit and TotalDebit are sent through toString.
		if (auditFile.getSourceDocuments().getSalesInvoices() != null) {
			task.setParameterValue("resumoNumeroDocumentos",
					auditFile.getSourceDocuments().getSalesInvoices().getNumberOfEntries().toString());
		} else {
			task.setParameterValue("resumoNumeroDocumentos",
			"0");				
		}
		
		if (auditFile.getSourceDocuments().getSalesInvoices() != null) {
			task.setParameterValue("resumoTotalCredito",
					auditFile.getSourceDocuments().getSalesInvoices().getTotalCredit().toString());
		} else {
			task.setParameterValue("resumoTotalCredito",
					"0.00");
		}
		
		if (auditFile.getSourceDocuments().getSalesInvoices() != null) {
			task.setParameterValue("resumoTotalDebito",
					auditFile.getSourceDocuments().getSalesInvoices().getTotalDebit().toString());
		}
		else {
			task.setParameterValue("resumoTotalDebito",
					"0.00");
		}
		
		task.setParameterValue("resumoNumeroFornecedores", 
				String.valueOf(auditFile.getMasterFiles().getSupplierList().size()));
		
		// Transport documents are counted from the size of the StockMovement list; a file with no
		// MovementOfGoods section gives "0".
		if (auditFile.getSourceDocuments().getMovementOfGoods() != null) {			
			task.setParameterValue("resumoNumeroDocumentosTransporte", 
					String.valueOf(auditFile.getSourceDocuments().getMovementOfGoods().getStockMovementList().size()));
		} else {
			task.setParameterValue("resumoNumeroDocumentosTransporte",
			"0");
		}
		
	}
	
	/**
	 * Any value, whether text, number or date, is sent as its toString text, and null gives an
	 * empty string.
	 */
	private String clearString(Object source) {
		return source == null ? "" : source.toString();
	}

}
