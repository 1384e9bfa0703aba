/*
 * Stand-in for the command framework (com.ibm.ivj.eab.command), which is the maker's and can't be
 * had. A command runs one interaction on a connector: it makes the Communication from its
 * ConnectionSpec, connects, executes the InteractionSpec on its input and output, disconnects.
 */
package com.ibm.ivj.eab.command;

import com.ibm.connector.Communication;
import com.ibm.connector.ConnectionSpec;
import com.ibm.connector.InteractionSpec;

public class CommunicationCommand {

	protected ConnectionSpec connectionSpec;
	protected InteractionSpec interactionSpec;
	/** The communication of the last execute. */
	protected Communication communication;
	private Object input;
	private Object output;

	public ConnectionSpec getConnectionSpec() {
		return connectionSpec;
	}

	public InteractionSpec getInteractionSpec() {
		return interactionSpec;
	}

	public void setInput(Object input) {
		this.input = input;
	}

	public void setOutput(Object output) {
		this.output = output;
	}

	public void execute() {
		communication = connectionSpec.createCommunication();
		communication.connect();
		try {
			communication.execute(interactionSpec, input, output);
		} finally {
			communication.disconnect();
		}
	}
}
