/*
 * Stand-in for the outside library org.dma.eclipse, which no registry serves: only the members that
 * the viewer calls, written from its callers.
 */
package org.dma.eclipse.swt.graphics;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.graphics.Image;

/**
 * Makes each icon's Image once and hands out the same Image for the same descriptor.
 */
public class ImageManager {

	private static final Map<ImageDescriptor, Image> images = new HashMap<ImageDescriptor, Image>();

	public static Image getImage(ImageDescriptor descriptor) {
		Image image = images.get(descriptor);
		if (image == null) {
			image = descriptor.createImage();
			images.put(descriptor, image);
		}
		return image;
	}

}
