package org.draralio.rcp.visualizador.birt;

import java.io.IOException;
import java.io.InputStream;

import org.eclipse.birt.core.framework.Platform;
import org.eclipse.birt.report.engine.api.EngineConfig;
import org.eclipse.birt.report.engine.api.EngineException;
import org.eclipse.birt.report.engine.api.IReportEngine;
import org.eclipse.birt.report.engine.api.IReportEngineFactory;
import org.eclipse.birt.report.engine.api.IReportRunnable;
import org.eclipse.birt.report.engine.api.IRunAndRenderTask;

/**
 * Extends EngineConfig so this same object is the configuration passed to both Platform.startup
 * and createReportEngine.
 */
public class BIRTEngine extends EngineConfig {
	
	private IReportEngine reportEngine;
	
	public BIRTEngine() {
		// On any failure the error is only printed, and reportEngine stays null.
		try {
			Platform.startup(this);
			IReportEngineFactory factory = 
				(IReportEngineFactory)Platform.createFactoryObject(
						"org.eclipse.birt.report.engine.ReportEngineFactory");
			this.reportEngine = factory.createReportEngine(this);
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * designPath is resolved as a class resource, so a leading slash means a path from the
	 * classpath root. The design is read whole when opened, and its stream closed.
	 */
	public IRunAndRenderTask createNewTask(String designPath) 
		throws EngineException, IOException {
		
		try (InputStream stream = this.getClass().getResourceAsStream(designPath)) {
			IReportRunnable design = 
				this.reportEngine.openReportDesign(stream);
			
			return this.reportEngine.createRunAndRenderTask(design);
		}
	}
	
	public void dispose() {
		// Null when the engine failed to start.
		if (this.reportEngine != null)
			this.reportEngine.destroy();
	}
	
}
