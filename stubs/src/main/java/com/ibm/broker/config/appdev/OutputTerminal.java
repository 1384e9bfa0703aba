/*
 * Stand-in for the broker's flow-building API: a node's output terminal.
 */
package com.ibm.broker.config.appdev;

public class OutputTerminal extends Terminal {

	private static final long serialVersionUID = 1L;

	public OutputTerminal(Node node, String name) {
		super(node, name);
	}
}
