/*
 * Stand-in for the broker's flow-building API: what input and output terminals share, the node
 * they belong to and their name.
 */
package com.ibm.broker.config.appdev;

import java.io.Serializable;

public abstract class Terminal implements Serializable {

	private static final long serialVersionUID = 1L;

	private final Node node;
	private final String name;

	protected Terminal(Node node, String name) {
		this.node = node;
		this.name = name;
	}

	public Node getNode() {
		return node;
	}

	public String getName() {
		return name;
	}
}
