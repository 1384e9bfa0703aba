/*
 * Stand-in for the connector framework host (com.ibm.connector), which is the maker's and can't be
 * had. The base interaction modes; a connector numbers its own modes after these.
 */
package com.ibm.connector;

public interface InteractionSpecModeProperties {

	int MODE_SEND_RECEIVE = 0;
	int MODE_SEND = 1;
	int MODE_RECEIVE = 2;

	int getMode();

	void setMode(int mode);
}
