/*
 * Stand-in for the connector framework host (com.ibm.connector), which is the maker's and can't be
 * had. An outcome of a coordinated unit of work, reported by a Resource.
 */
package com.ibm.connector.internal;

public class HeuristicRollback extends ResourceException {

	private static final long serialVersionUID = 1L;
}
