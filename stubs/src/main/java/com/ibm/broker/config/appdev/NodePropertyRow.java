/*
 * Stand-in for the broker's flow-building API: one row of a property table, with the properties
 * the row declares.
 */
package com.ibm.broker.config.appdev;

import java.io.Serializable;

public abstract class NodePropertyRow implements Serializable {

	private static final long serialVersionUID = 1L;

	protected String name;
	protected NodeProperty[] nodeProperties;

	protected abstract NodeProperty[] getNodeProperties();
}
