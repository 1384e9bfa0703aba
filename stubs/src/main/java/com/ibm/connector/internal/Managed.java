/*
 * Stand-in for the connector framework host (com.ibm.connector), which is the maker's and can't be
 * had. A connection that the ConnectionManager pools.
 */
package com.ibm.connector.internal;

import com.ibm.connector.ConnectionSpec;

public interface Managed {

	void destroyManaged();

	void prepareManagedForReuse();

	boolean isInUse();

	boolean isDirty();

	ConnectionSpec getConnectionSpec();
}
