/*
 * Stand-in for the connector framework host (com.ibm.connector), which is the maker's and can't be
 * had. The dialog between a client and a connector: connect, execute interactions, disconnect.
 */
package com.ibm.connector;

public interface Communication {

	void connect();

	void disconnect();

	void execute(InteractionSpec interactionSpec, Object input, Object output);

	ConnectionSpec getConnectionSpec();

	void setConnectionSpec(ConnectionSpec connectionSpec);
}
