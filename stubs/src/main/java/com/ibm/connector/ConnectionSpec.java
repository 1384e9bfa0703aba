/*
 * Stand-in for the connector framework host (com.ibm.connector), which is the maker's and can't be
 * had. What a connector needs to reach its resource; it makes the Communication that uses it.
 */
package com.ibm.connector;

public interface ConnectionSpec {

	Communication createCommunication();
}
