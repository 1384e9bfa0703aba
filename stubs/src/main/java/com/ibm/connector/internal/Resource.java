/*
 * Stand-in for the connector framework host (com.ibm.connector), which is the maker's and can't be
 * had. A participant in a coordinated unit of work; the Coordinator drives it when the unit ends.
 */
package com.ibm.connector.internal;

public interface Resource {

	void commit();

	void commitOnePhase();

	int prepare();

	void rollback();

	void forget();

	boolean isTwoPhaseCapable();
}
