/*
 * Stand-in for the maker's queue client (com.ibm.mq): the client connection settings. Queues are
 * kept in a local folder here (see MQQueueManager), so these values are held but not used.
 */
package com.ibm.mq;

public class MQEnvironment {
	public static String hostname = null;
	public static String channel = null;
	public static int port = 1414;
}
