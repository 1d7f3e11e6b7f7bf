package org.draralio.rcp.visualizador;

import java.io.File;

/**
 * Loads a sample file of the test resources into the program's holder, as the open action does.
 */
public final class Amostras {

	private Amostras() {
	}

	/** Returns what RCPvisualizador.visualizador.loadFile gives for the named test resource. */
	public static boolean carregar(String recurso) throws Exception {
		// A missing resource throws a NullPointerException instead of giving false; new File needs
		// a resource on the file system, not inside a jar.
		return RCPvisualizador.visualizador.loadFile(new File(Amostras.class.getResource("/" + recurso).toURI()));
	}

}
