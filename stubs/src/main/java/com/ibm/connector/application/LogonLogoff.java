/*
 * Stand-in for the connector framework host (com.ibm.connector), which is the maker's and can't be
 * had. A connector's logon and logoff steps, run on a Communication with the logon items.
 */
package com.ibm.connector.application;

import com.ibm.connector.Communication;
import com.ibm.connector.internal.LogonInfoItems;

public interface LogonLogoff {

	void logon(Communication communication, LogonInfoItems logonInfoItems);

	void logoff(Communication communication);
}
