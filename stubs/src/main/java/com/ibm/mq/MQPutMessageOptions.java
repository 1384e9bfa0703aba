/*
 * Stand-in for the maker's queue client (com.ibm.mq): options of a put.
 */
package com.ibm.mq;

public class MQPutMessageOptions {
	public int options = 0;
}
