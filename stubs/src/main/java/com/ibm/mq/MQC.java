/*
 * Stand-in for the maker's queue client (com.ibm.mq), which can't be had: the constants the
 * configuration tool and the hub stand-in pass to it.
 */
package com.ibm.mq;

public interface MQC {
	int MQMT_REQUEST = 1;
	int MQMT_REPLY = 2;
	byte[] MQACT_NONE = new byte[32];
	int MQOO_INPUT_SHARED = 2;
	int MQOO_OUTPUT = 16;
	int MQOO_SET_IDENTITY_CONTEXT = 1024;
	int MQPMO_SET_IDENTITY_CONTEXT = 1024;
	int MQMO_NONE = 0;
	int MQMO_MATCH_CORREL_ID = 2;
	int MQCC_FAILED = 2;
	int MQRC_NO_MSG_AVAILABLE = 2033;
	int MQRC_Q_MGR_NOT_AVAILABLE = 2059;
}
