/*
 * Checks LoopbackRequestNode's chained setters and its getters, the defaults an unset node
 * reports, and what happens when the operation property is set to a value the enum lacks.
 */
package com.ibm.connector.loopback;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class LoopbackRequestNodeTest {

	/** Build the node, set its properties, read them and its terminals back. */
	@Test
	void buildSetAndReadNode() {
		// Each setter returns the node itself, so the calls chain into one expression.
		LoopbackRequestNode node = new LoopbackRequestNode().setDataSource("ORDERS").setObject("Customer")
				.setOperation(LoopbackRequestNode.ENUM_LOOPBACKREQUEST_OPERATION.delete)
				.setTimeoutMilliseconds(5000).setCopyToLocalEnv(false);
		assertEquals("ORDERS", node.getDataSource());
		assertEquals("Customer", node.getObject());
		assertSame(LoopbackRequestNode.ENUM_LOOPBACKREQUEST_OPERATION.delete, node.getOperation());
		assertEquals(5000, node.getTimeoutMilliseconds());
		assertFalse(node.getCopyToLocalEnv());
		// Terminal names carry their kind as a prefix. Only index 0 of the inputs and index 1 of
		// the outputs are checked here.
		assertEquals("InTerminal.in", node.getInputTerminals()[0].getName());
		assertEquals("OutTerminal.failure", node.getOutputTerminals()[1].getName());
		assertNotNull(node.getEventXMLDocTable());
	}

	@Test
	void unsetPropertiesGiveDeclaredDefaults() {
		LoopbackRequestNode node = new LoopbackRequestNode();
		assertEquals("iib-loopback-connector", node.getConnectorName());
		assertSame(LoopbackRequestNode.ENUM_LOOPBACKREQUEST_OPERATION.create, node.getOperation());
		assertEquals(120000, node.getTimeoutMilliseconds());
		assertTrue(node.getCopyToLocalEnv());
		assertEquals("$Body", node.getDataLocation());
		assertNull(node.getDataSource());
		assertEquals("Loopback Request", node.getNodeName());
	}

	@Test
	void unknownOperationFallsBackToCreate() {
		LoopbackRequestNode node = new LoopbackRequestNode();
		// setProperty takes the operation as text. "merge" matches no constant, and the getter
		// then reports create, the same as an unset node does.
		node.setProperty("operation", "merge");
		assertSame(LoopbackRequestNode.ENUM_LOOPBACKREQUEST_OPERATION.create, node.getOperation());
	}
}
