/*
 * Stand-in for the broker's flow-building API: a node's input terminal.
 */
package com.ibm.broker.config.appdev;

public class InputTerminal extends Terminal {

	private static final long serialVersionUID = 1L;

	public InputTerminal(Node node, String name) {
		super(node, name);
	}
}
