/*
 * Stand-in for the broker's flow-building API: what input and output terminals share, their name.
 */
package com.ibm.broker.config.appdev;

import java.io.Serializable;

public abstract class Terminal implements Serializable {

	private static final long serialVersionUID = 1L;

	private final String name;

	protected Terminal(Node node, String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
