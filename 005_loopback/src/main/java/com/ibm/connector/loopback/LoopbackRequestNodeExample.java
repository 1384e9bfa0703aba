/*
 * Builds one Loopback Request node and sets its data source, object, operation, timeout and copy
 * flag through chained setters. It then prints each property through its getter, the row count of
 * its event XML document table, and the name of every input and output terminal. Nothing is sent
 * through the node.
 */
package com.ibm.connector.loopback;

import com.ibm.broker.config.appdev.InputTerminal;
import com.ibm.broker.config.appdev.OutputTerminal;

/**
 * Does the host's part for the Loopback Request node: builds one, sets a few properties through
 * its setters and prints what its getters and terminals give back.
 */
public class LoopbackRequestNodeExample {

	public static void main(String[] args) {
		// Each setter returns the node, so the calls chain. With no argument, the data source is
		// ORDERS.
		LoopbackRequestNode node = new LoopbackRequestNode()
				.setDataSource(args.length > 0 ? args[0] : "ORDERS")
				.setObject("Customer")
				.setOperation(LoopbackRequestNode.ENUM_LOOPBACKREQUEST_OPERATION.update)
				.setTimeoutMilliseconds(5000)
				.setCopyToLocalEnv(false);
		System.out.println("node:                 " + node.getNodeName() + " (" + node.getTypeName() + ")");
		// The connector name, data locations and message domain are not set here, so they print
		// the node's own values.
		System.out.println("connectorName:        " + node.getConnectorName());
		System.out.println("dataSource:           " + node.getDataSource());
		System.out.println("object:               " + node.getObject());
		System.out.println("operation:            " + node.getOperation());
		System.out.println("timeoutMilliseconds:  " + node.getTimeoutMilliseconds());
		System.out.println("copyToLocalEnv:       " + node.getCopyToLocalEnv());
		System.out.println("dataLocation:         " + node.getDataLocation());
		System.out.println("outputDataLocation:   " + node.getOutputDataLocation());
		System.out.println("messageDomain:        " + node.getMessageDomainProperty());
		System.out.println("eventXMLDoc rows:     " + node.getEventXMLDocTable().getRows().size());
		for (InputTerminal terminal : node.getInputTerminals()) {
			System.out.println("input terminal:       " + terminal.getName());
		}
		for (OutputTerminal terminal : node.getOutputTerminals()) {
			System.out.println("output terminal:      " + terminal.getName());
		}
	}
}
