/*
 * Stand-in for the connector framework host (com.ibm.connector), which is the maker's and can't be
 * had. Makes a connector's Managed connection for a ConnectionSpec.
 */
package com.ibm.connector.internal;

import com.ibm.connector.ConnectionSpec;

public interface ManagedFactory {

	Managed createManaged(ConnectionSpec connectionSpec);
}
