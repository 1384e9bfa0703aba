/*
 * Stand-in for the connector framework host (com.ibm.connector), which is the maker's and can't be
 * had. Says which function of the resource an execute call runs.
 */
package com.ibm.connector;

public interface InteractionSpec {
}
