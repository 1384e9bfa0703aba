/*
 * Stand-in for the record framework's byte buffer (com.ibm.record.IByteBuffer), which is the
 * maker's and can't be had: a record that the connectors read and write as bytes.
 */
package com.ibm.record;

public interface IByteBuffer {

	byte[] getBytes();

	void setBytes(byte[] bytes);

	boolean checkBytes(byte[] bytes);
}
