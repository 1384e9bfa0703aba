/*
 * Stand-in for the maker's queue client (com.ibm.mq): options of a get. With
 * MQC.MQMO_MATCH_CORREL_ID in matchOptions, a get takes only a message whose correlation id equals
 * the one of the message passed in.
 */
package com.ibm.mq;

public class MQGetMessageOptions {
	public int options = 0;
	public int matchOptions = MQC.MQMO_NONE;
}
