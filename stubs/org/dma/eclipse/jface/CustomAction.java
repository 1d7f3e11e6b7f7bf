/*
 * Stand-in for the outside library org.dma.eclipse, which no registry serves: only the members that
 * the viewer calls, written from its callers.
 */
package org.dma.eclipse.jface;

import org.eclipse.jface.action.Action;

/**
 * The JFace action that the viewer's actions extend. Each subclass inherits ID, its own class
 * name, and hands it to setId(ID).
 */
public abstract class CustomAction extends Action {

	protected final String ID = getClass().getName();

}
