/*
 * Renders the stock report to a temporary PDF and returns its path, or null on failure, following
 * the same steps as the SAF-T report: start a BIRTEngine, open the design at
 * VisualizadorVARS.REPORT_PATH_STOCKS, set parameters, run, then close the task and dispose of the
 * engine in finally. setParameters reads the stock file held by RCPvisualizador.visualizador. It
 * uses the stockFilePT101 file from getStockFile01 when that is present, and otherwise the
 * stockFilePT102 file from getStockFile. From the chosen file it sends header values, a total line
 * count and one count per product category.
 */
package org.draralio.rcp.visualizador.birt;

import java.io.File;

import org.eclipse.birt.report.engine.api.IPDFRenderOption;
import org.eclipse.birt.report.engine.api.IRunAndRenderTask;
import org.eclipse.birt.report.engine.api.PDFRenderOption;
import org.draralio.rcp.visualizador.RCPvisualizador;
import org.draralio.rcp.visualizador.vars.VisualizadorVARS;

import stockFilePT101.StockDocument;
import stockFilePT101.StockFileDocument;

public class RelatorioSTOCKS {

	/**
	 * Any exception is printed and turns into a null result; the caller gets no error detail.
	 */
	public String execute() {
		BIRTEngine engine = null;
		IRunAndRenderTask task = null;
		try {		
			engine = new BIRTEngine();
			task = engine.createNewTask(VisualizadorVARS.REPORT_PATH_STOCKS);
			
			setParameters(task);
			
			File temp = File.createTempFile("STOCKS", ".pdf");
			temp.deleteOnExit();
			
			PDFRenderOption options = new PDFRenderOption();
			options.setOutputFileName(temp.getAbsolutePath());
			options.setSupportedImageFormats("PNG;GIF;JPG;BMP;SWF;SVG");
			// As in the SAF-T report, the second PAGE_OVERFLOW setting replaces the first, so
			// FIT_TO_PAGE_SIZE is the value that applies.
			options.setOption(IPDFRenderOption.PAGE_OVERFLOW, IPDFRenderOption.ENLARGE_PAGE_SIZE);
			options.setOption(IPDFRenderOption.PAGE_OVERFLOW, IPDFRenderOption.FIT_TO_PAGE_SIZE);
			options.setOption("htmlPagination", Boolean.FALSE);
			options.setOutputFormat("pdf");
			
			task.setRenderOption(options);
			task.run();

			return temp.getAbsolutePath();
		}
		catch(Exception e) {
			e.printStackTrace();
		}
		finally {
			if (task != null)
				task.close();
			if (engine != null)
				engine.dispose();
		}
		
		// Reached only after an exception, because the try block returns on success.
		return null;
	}
	
	private void setParameters(IRunAndRenderTask task) {
		// Counters start at zero, so when neither stock file is loaded the six count parameters
		// are all "0" and the four header parameters are never set.
		Integer total = 0;
		Integer countM = 0;
		Integer countP = 0;
		Integer countA = 0;
		Integer countS = 0;
		Integer countT = 0;
		
		// When both files are loaded, the PT101 file is used; the PT102 file is read only when
		// getStockFile01 returns null.
		if (RCPvisualizador.visualizador.getStockFile01() != null) {
			StockFileDocument.StockFile stockFile01 = 
				RCPvisualizador.visualizador.getStockFile01();
			
			task.setParameterValue("VersaoFicheiro", stockFile01.getStockHeader().getFileVersion());
			task.setParameterValue("AnoFiscal", String.valueOf(stockFile01.getStockHeader().getFiscalYear()));
			task.setParameterValue("DataFinal", stockFile01.getStockHeader().getEndDate().toString());
			task.setParameterValue("Contribuinte", String.valueOf(stockFile01.getStockHeader().getTaxRegistrationNumber()));
			
			// The total counts every stock line.
			total = stockFile01.getStockList().size();
			
			// Example: three lines in categories M, M and T give TotalArtigos 3, ArtigosM 2,
			// ArtigosT 1, and 0 for P, A and S.
			for (StockDocument.Stock stock : stockFile01.getStockList()) {
				// Each category, M, P, A, S or T, has its own counter.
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
		} else {
			if (RCPvisualizador.visualizador.getStockFile() != null) {
				stockFilePT102.StockFileDocument.StockFile stockFile02 = 
					RCPvisualizador.visualizador.getStockFile();
				
				task.setParameterValue("VersaoFicheiro", stockFile02.getStockHeader().getFileVersion());
				task.setParameterValue("AnoFiscal", String.valueOf(stockFile02.getStockHeader().getFiscalYear()));
				task.setParameterValue("DataFinal", stockFile02.getStockHeader().getEndDate().toString());
				task.setParameterValue("Contribuinte", String.valueOf(stockFile02.getStockHeader().getTaxRegistrationNumber()));
				
				total = stockFile02.getStockList().size();
				
				// The counting is the same as above, but it uses the PT102 category constants,
				// which belong to types separate from the PT101 ones.
				for (stockFilePT102.StockDocument.Stock stock : stockFile02.getStockList()) {
					switch (stock.getProductCategory().intValue()) {
					case stockFilePT102.StockDocument.Stock.ProductCategory.INT_M:
						countM++;
						break;
					case stockFilePT102.StockDocument.Stock.ProductCategory.INT_P:
						countP++;
						break;
					case stockFilePT102.StockDocument.Stock.ProductCategory.INT_A:
						countA++;
						break;
					case stockFilePT102.StockDocument.Stock.ProductCategory.INT_S:
						countS++;
						break;
					case stockFilePT102.StockDocument.Stock.ProductCategory.INT_T:
						countT++;
						break;
					}
				}
			}
		}
		
		// These six parameters are set on every path, unlike the header parameters, and each
		// Integer goes out as decimal text.
		task.setParameterValue("TotalArtigos", total.toString());
		task.setParameterValue("ArtigosM", countM.toString());
		task.setParameterValue("ArtigosP", countP.toString());
		task.setParameterValue("ArtigosA", countA.toString());
		task.setParameterValue("ArtigosS", countS.toString());
		task.setParameterValue("ArtigosT", countT.toString());
	}
	
}
