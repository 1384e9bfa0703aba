/*
 * Stand-in for the broker's flow-building API: a named table of property rows that a node holds.
 */
package com.ibm.broker.config.appdev;

import java.io.Serializable;
import java.util.Vector;

@SuppressWarnings({ "rawtypes" })
public abstract class NodePropertyTable implements Serializable {

	private static final long serialVersionUID = 1L;

	protected String name;
	protected Vector rows = new Vector();

	public Vector getRows() {
		return rows;
	}
}
