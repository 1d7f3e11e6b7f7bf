package org.draralio.api.visualizador;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.Collections;

import javax.xml.namespace.QName;
import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamReader;

import org.apache.xmlbeans.XmlOptions;
import org.draralio.rcp.visualizador.model.provider.IModelProvider;
import org.draralio.rcp.visualizador.model.provider.SAFT104ModelProvider;
import org.draralio.rcp.visualizador.model.provider.STOCKS101ModelProvider;
import org.draralio.rcp.visualizador.model.provider.STOCKS102ModelProvider;

import stockFilePT102.StockFileDocument;
import x0401.oecdStandardAuditFileTaxPT1.AuditFileDocument;

/**
 * Holds the loaded XML files: one SAF-T audit file and one stock file, each kept until a file of
 * the same kind replaces it.
 */
public class Visualizador {

	/**
	 * Only this namespace's AuditFile root is taken as an audit file, so a SAF-T file of another
	 * namespace is refused.
	 */
	private static final QName AUDIT_FILE = new QName("urn:OECD:StandardAuditFile-Tax:PT_1.04_01", "AuditFile");
	/**
	 * Matches only a StockFile root with no namespace.
	 */
	private static final QName STOCK_FILE = new QName("StockFile");
	/** Stock files have no namespace; each version's schema reads them under its own. */
	private static final String STOCKS_101_NAMESPACE = "urn:StockFile:PT_1.01";
	private static final String STOCKS_102_NAMESPACE = "urn:StockFile:PT_1.02";

	private AuditFileDocument.AuditFile auditFile;
	private SAFT104ModelProvider saftModelProvider;
	private StockFileDocument.StockFile stockFile;
	private stockFilePT101.StockFileDocument.StockFile stockFile01;
	private IModelProvider stocksModelProvider;

	/**
	 * Returns true when the file is a SAF-T audit file or a stock file, which is then held; false
	 * for any other file, leaving the held files as they were.
	 */
	public boolean loadFile(File file) {
		try {
			// Reads just the root element; a file that is missing or not XML throws here and gives
			// false below.
			final QName root = getRootElement(file);
			if (AUDIT_FILE.equals(root)) {
				// Parsed and wrapped into locals first: a parse or provider failure leaves the
				// held file and its provider unchanged.
				final AuditFileDocument.AuditFile auditFile = AuditFileDocument.Factory.parse(file).getAuditFile();
				this.saftModelProvider = new SAFT104ModelProvider(auditFile);
				this.auditFile = auditFile;
				return true;
			}
			if (STOCK_FILE.equals(root)) {
				// A 1.01 file is held in both versions' types: the newer views read the 1.02 ones.
				final StockFileDocument.StockFile stockFile = StockFileDocument.Factory.parse(file,
						substituteNamespace(STOCKS_102_NAMESPACE)).getStockFile();
				stockFilePT101.StockFileDocument.StockFile stockFile01 = null;
				// A missing version gives "null" and is read as 1.02.
				if (String.valueOf(stockFile.getStockHeader().getFileVersion()).startsWith("1.01")) {
					stockFile01 = stockFilePT101.StockFileDocument.Factory.parse(file,
							substituteNamespace(STOCKS_101_NAMESPACE)).getStockFile();
				}
				this.stocksModelProvider = stockFile01 != null ? new STOCKS101ModelProvider(stockFile01)
						: new STOCKS102ModelProvider(stockFile);
				this.stockFile = stockFile;
				// A 1.02 file sets this to null, so no 1.01 view of an older file stays held.
				this.stockFile01 = stockFile01;
				return true;
			}
		} catch (Exception e) {
			// Any failure is printed and reported as false.
			e.printStackTrace();
		}
		return false;
	}

	private static QName getRootElement(File file) throws Exception {
		final InputStream in = new FileInputStream(file);
		try {
			// nextTag skips the prolog, comments and white space up to the first start tag.
			final XMLStreamReader reader = XMLInputFactory.newInstance().createXMLStreamReader(in);
			reader.nextTag();
			return reader.getName();
		} finally {
			in.close();
		}
	}

	private static XmlOptions substituteNamespace(String namespace) {
		// Reads elements with no namespace as if in the given one, which the schema's types
		// require.
		return new XmlOptions().setLoadSubstituteNamespaces(Collections.singletonMap("", namespace));
	}

	public AuditFileDocument.AuditFile getAuditFile() {
		return this.auditFile;
	}

	public StockFileDocument.StockFile getStockFile() {
		return this.stockFile;
	}

	/**
	 * The held stock file in the 1.01 types, or null when it is no 1.01 file.
	 */
	public stockFilePT101.StockFileDocument.StockFile getStockFile01() {
		return this.stockFile01;
	}

	public SAFT104ModelProvider getSAFTModelProvider() {
		return this.saftModelProvider;
	}

	public IModelProvider getSTOCKSModelProvider() {
		return this.stocksModelProvider;
	}

}
