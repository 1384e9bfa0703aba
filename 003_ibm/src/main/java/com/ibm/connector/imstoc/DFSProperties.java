package com.ibm.connector.imstoc;

/**
 * DFSProperties is the interface containing basic predefined names and
 * constants used by IMS OTMA MFS services for the DFSMO* and DFSDSPO1
 * message formats.
 */

public interface DFSProperties
{
	/**
	 * Each format name is padded with spaces to eight characters, the same length as
	 * DFSDSPO1_NAME.
	 */
	final String DFSMO1_NAME  = "DFSMO1  ";
	final String DFSMO2_NAME  = "DFSMO2  ";
	final String DFSMO3_NAME  = "DFSMO3  ";
	final String DFSMO4_NAME  = "DFSMO4  ";
	final String DFSMO5_NAME  = "DFSMO5  ";
	final String DFSDSPO1_NAME = "DFSDSPO1";

	// DFSMO1 data message length
	final int DFSMO1_MSG_LEN = 119;

	// DFSMO1 data message LL bytes
	final byte DFSMO1_LL1 = 0;
	/**
	 * Read as two bytes, LL1 and LL2 give 0 * 256 + 123 = 123, which is 4 more than
	 * DFSMO1_MSG_LEN.
	 */
	final byte DFSMO1_LL2 = (byte)123;
}
