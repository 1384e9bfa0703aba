/*
 * Stand-in for the connector framework host (com.ibm.connector), which is the maker's and can't be
 * had. The pool settings of a ConnectionSpec; the ConnectionManager honours maxConnections (0 is
 * no limit).
 */
package com.ibm.connector;

public interface ConnectionSpecManagementProperties {

	long getConnectionTimeout();

	void setConnectionTimeout(long connectionTimeout);

	long getMaxConnections();

	void setMaxConnections(long maxConnections);

	long getMinConnections();

	void setMinConnections(long minConnections);

	long getReapTime();

	void setReapTime(long reapTime);

	long getUnusedTimeout();

	void setUnusedTimeout(long unusedTimeout);
}
