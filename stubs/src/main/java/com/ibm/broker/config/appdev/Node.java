/*
 * Stand-in for the broker's flow-building API (com.ibm.broker.config.appdev), which is the
 * maker's and can't be had. Only what the project's nodes call: a property map whose values fall
 * back to the defaults the node declares, the node's property tables, and its name (nothing the
 * project calls sets one, so it has none).
 */
package com.ibm.broker.config.appdev;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

public abstract class Node implements Serializable {

	private static final long serialVersionUID = 1L;

	private final Map<String, Object> properties = new HashMap<String, Object>();
	protected Vector<NodePropertyTable> nodePropertyTables = new Vector<NodePropertyTable>();

	protected abstract NodeProperty[] getNodeProperties();

	public abstract InputTerminal[] getInputTerminals();

	public abstract OutputTerminal[] getOutputTerminals();

	public abstract String getTypeName();

	protected abstract String getGraphic16();

	protected abstract String getGraphic32();

	public void setProperty(String name, Object value) {
		properties.put(name, value);
	}

	/** The value set for the property, else the default its NodeProperty declares. */
	public Object getPropertyValue(String name) {
		if (properties.containsKey(name)) {
			return properties.get(name);
		}
		for (NodeProperty property : getNodeProperties()) {
			if (property.getName().equals(name)) {
				return property.getDefaultValue();
			}
		}
		return null;
	}

	public String getNodeName() {
		return null;
	}
}
