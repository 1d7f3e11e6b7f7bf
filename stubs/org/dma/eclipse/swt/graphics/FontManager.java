/*
 * Stand-in for the outside library org.dma.eclipse, which no registry serves: only the members that
 * the viewer calls, written from its callers.
 */
package org.dma.eclipse.swt.graphics;

import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.swt.graphics.Font;

/**
 * Fonts shared by the views.
 */
public class FontManager {

	/** The system font in bold. */
	public static final Font SYSTEM_FONT_BOLD = JFaceResources.getFontRegistry().getBold(JFaceResources.DEFAULT_FONT);

}
