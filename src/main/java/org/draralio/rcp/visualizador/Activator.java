package org.draralio.rcp.visualizador;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.Bundle;
import org.osgi.framework.FrameworkUtil;
import org.osgi.framework.Version;

/**
 * The activator class controls the plug-in life cycle.
 */
public class Activator extends AbstractUIPlugin {

	/**
	 * The bundle id under which getImageDescriptor looks up the plug-in's files.
	 */
	public static final String PLUGIN_ID = "org.draralio.rcp.visualizador";

	/**
	 * The bundle's version; 0.0.0 where no framework runs the plug-in (tests).
	 */
	public static final Version PLUGIN_VERSION = pluginVersion();

	private static Version pluginVersion() {
		// Null when Activator was not loaded by an OSGi bundle.
		final Bundle bundle = FrameworkUtil.getBundle(Activator.class);
		return bundle == null ? Version.emptyVersion : bundle.getVersion();
	}

	/**
	 * Returns the image descriptor of a file of this plug-in, e.g. "icons/16/xml16.png".
	 */
	public static ImageDescriptor getImageDescriptor(String path) {
		// Null when the bundle or the file is not found.
		return imageDescriptorFromPlugin(PLUGIN_ID, path);
	}

}
