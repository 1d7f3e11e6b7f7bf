package org.draralio.rcp.visualizador.model;

import java.beans.PropertyChangeSupport;

/**
 * Base of the row beans: their setters report each change through firePropertyChange.
 */
public class ModelBindings {

	private final PropertyChangeSupport changeSupport = new PropertyChangeSupport(this);

	protected void firePropertyChange(String propertyName, Object oldValue, Object newValue) {
		// No event fires when both values are equal and non-null.
		changeSupport.firePropertyChange(propertyName, oldValue, newValue);
	}

}
