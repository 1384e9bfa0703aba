/*
 * Builds a fixed 32-byte control segment and turns it into bytes for sending. The constructor sets
 * default field values. The setBitON methods OR flag bits into single byte fields, and the
 * setBitOFF methods mask them out. export writes every field in one fixed order through a
 * DataOutputStream, so multi-byte fields come out big-endian. sizeOfMCISeg returns the same length
 * as a constant, and toString shows export's output as hex. Each public method first logs its name
 * through the runtime context's RAS service when the trace level is 2 or more.
 */
package com.ibm.imstoc;

import com.ibm.connector.infrastructure.RASService;
import com.ibm.connector.infrastructure.RuntimeContext;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class IMSMCISeg implements IMSOTMAMsgProperties
{
	private static String copyrights = "Licensed Material - Property of Example Vendor. TCP/IP OTMA Connection Connector for Java, Version 1, Release 1. (C) Copyright Example Vendor 1998.  All Rights Reserved. ";
	private byte msgLevel;
	private byte msgType;
	private byte respInd;
	private byte cmtState;
	private byte cmdType;
	private byte procType;
	private byte[] tpipeName;
	private byte chainState;
	private byte prefixFlag;
	private int sendSeqNumber;
	private short senseCode;
	private short reasonCode;
	private int recoverableMsgSeqNumber;
	private short segSeqNumber;
	private byte reserved[];
	/**
	 * Read from the current runtime context both here and in the constructor; every method uses it
	 * only to reach the RAS service for tracing.
	 */
	protected RuntimeContext _RuntimeContext = RuntimeContext.getCurrent();

	public IMSMCISeg()
	{
		_RuntimeContext = RuntimeContext.getCurrent();
		msgLevel    = 1;
		msgType     = 0;
		respInd     = 0;
		cmtState    = 0;
		cmdType     = 0;
		procType    = 0;
		tpipeName   = new byte[8];
		// fill with EBCDIC blanks
		for (int i=0; i < tpipeName.length; i++)
			tpipeName[i] = 64;
		// Default value for the chain flags; setBitONChainState and setBitOFFChainState change
		// single bits of it after construction.
		chainState  = (byte)0xa0;
		prefixFlag  = 0;
		sendSeqNumber = 0;
		senseCode=0;
		reasonCode=0;
		recoverableMsgSeqNumber=0;
		segSeqNumber=0;
		reserved = new byte[2];
		for (int i=0; i< reserved.length; i++)
			reserved[i]=0;
	}

	/**
	 * Field order and widths here define the wire layout: six single bytes, eight tpipe bytes, two
	 * flag bytes, an int, two shorts, an int, a short and two reserved bytes, 32 bytes in all. Any
	 * change must be matched in sizeOfMCISeg.
	 */
	public byte[] export()
		throws IOException
	{
		ByteArrayOutputStream bos=null;		
		DataOutputStream dos=null;
		bos = new ByteArrayOutputStream();
		dos = new DataOutputStream(bos);
		byte[] newByteArray=null;

	  String methodName =  super.toString() + ".export()";
		RASService rasService = _RuntimeContext.getRASService();
		if (rasService.getTraceLevel() >= 2)
    	rasService.logTraceInfo("<-> ["+methodName+"]");
			
		// write byte to output stream
		dos.writeByte(msgLevel);
		dos.writeByte(msgType);
		dos.writeByte(respInd);
		dos.writeByte(cmtState);
		dos.writeByte(cmdType);
		dos.writeByte(procType);
		for (int i=0; i < tpipeName.length; i++)
		dos.writeByte(tpipeName[i]);
		dos.writeByte(chainState);
		dos.writeByte(prefixFlag);
		dos.writeInt(sendSeqNumber);
		dos.writeShort(senseCode);
		dos.writeShort(reasonCode);
		dos.writeInt(recoverableMsgSeqNumber);
		dos.writeShort(segSeqNumber);
		dos.writeByte(reserved[0]);
		dos.writeByte(reserved[1]);

		// Convert to a byte array
		newByteArray  = bos.toByteArray();
		return newByteArray;
	}
	public void setBitOFFChainState(byte bitValue)
	{
		String methodName = super.toString()+".setBitOFFChainState(byte)";
		if (_RuntimeContext.getRASService().getTraceLevel()
			 >= 2)
			_RuntimeContext.getRASService().logTraceInfo("<-> ["+methodName+"]");
		
		// The byte argument is widened with sign extension before the XOR, but the compound
		// assignment keeps only the low 8 bits. For example, bitValue 0x20 gives mask 0xdf, so the
		// default 0xa0 becomes 0x80. The same holds for setBitOFFMsgType.
		chainState &= (0xff ^ ((bitValue)));
	}
	public void setBitOFFMsgType(byte bitValue)
	{
		String methodName = super.toString()+".setBitOFFMsgType(byte)";
		if (_RuntimeContext.getRASService().getTraceLevel()
			 >= 2)
			_RuntimeContext.getRASService().logTraceInfo("<-> ["+methodName+"]");
		
		msgType &= (0xff ^ ((bitValue)));
	}
	public void setBitONChainState(byte bitValue)
	{
		String methodName = super.toString()+".setBitONChainState(byte)";
		if (_RuntimeContext.getRASService().getTraceLevel()
			 >= 2)
			_RuntimeContext.getRASService().logTraceInfo("<-> ["+methodName+"]");
				
		// Sets bits without clearing others, so repeated calls add up. Only the matching setBitOFF
		// method can clear a bit again.
		chainState |= bitValue;
	}
	public void setBitONCommitConfirm(byte bitValue)
	{
		String methodName = super.toString()+".setBitONCommitConfirm(byte)";
		if (_RuntimeContext.getRASService().getTraceLevel()
			 >= 2)
			_RuntimeContext.getRASService().logTraceInfo("<-> ["+methodName+"]");
		
		cmtState |= bitValue;
	}
	public void setBitONMsgType(byte bitValue)
	{
		String methodName = super.toString()+".setBitONMsgType(byte)";
		if (_RuntimeContext.getRASService().getTraceLevel()
			 >= 2)
			_RuntimeContext.getRASService().logTraceInfo("<-> ["+methodName+"]");
		
		msgType |= bitValue;
	}
	public void setBitONPrefixFlag(byte bitValue)
	{
		String methodName = super.toString()+".setBitONPrefixFlag(byte)";
		if (_RuntimeContext.getRASService().getTraceLevel()
			 >= 2)
			_RuntimeContext.getRASService().logTraceInfo("<-> ["+methodName+"]");
		
		prefixFlag |= bitValue;
	}
	public void setBitONResponseIndicator(byte bitValue)
	{
		String methodName = super.toString()+".setBitONResponseIndicator(byte)";
		if (_RuntimeContext.getRASService().getTraceLevel()
			 >= 2)
			_RuntimeContext.getRASService().logTraceInfo("<-> ["+methodName+"]");
		
		respInd |= bitValue;
	}
	public void setBitONResumeTpipe(byte bitValue)
	{
		String methodName = super.toString()+".setBitONResumeTpipe(byte)";
		if (_RuntimeContext.getRASService().getTraceLevel()
			 >= 2)
			_RuntimeContext.getRASService().logTraceInfo("<-> ["+methodName+"]");
		
		cmdType |= bitValue;
	}
	/**
	 * Overwrites the value that export writes as a two-byte field just before the reserved bytes.
	 */
	public void setSegSeqNumber(short seqNum)
	{
		String methodName = super.toString()+".setSegSeqNumber(short)";
		if (_RuntimeContext.getRASService().getTraceLevel()
			 >= 2)
			_RuntimeContext.getRASService().logTraceInfo("<-> ]"+methodName+"]");

		segSeqNumber=seqNum;
	}
	public short sizeOfMCISeg()
	{
		String methodName = super.toString()+".sizeOfMCISeg()";
		if (_RuntimeContext.getRASService().getTraceLevel()
			 >= 2)
			_RuntimeContext.getRASService().logTraceInfo("<-> ["+methodName+"]");

		short size=0;
		// The sum gives 32 and mirrors the writes in export one for one. It stays correct only
		// while tpipeName is 8 bytes long, which holds because only the constructor allocates it.
		size = (short)(size + 1 + 1 + 1 + 1 + 1 + 1 + 8 + 1 + 1 + 4 + 2 + 2 + 4 + 2 + 2);
		return size;
	}
	
	@Override
	public String toString() {
		char[] hex = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a',
				'b', 'c', 'd', 'e', 'f'};
		byte[] newByteArray=null;
		String hexString = null;
		String retString = "0x";
		char[] h = {' ', ' ' };
		String methodName = super.toString() + ".toString()";
		RASService rasService = _RuntimeContext.getRASService();
		if (rasService.getTraceLevel() >= 2)
			rasService.logTraceInfo("<-> [" + methodName + "]");
		// If export throws an IOException, nothing is appended and the method returns just "0x".
		// Otherwise the result is "0x" followed by 64 hex digits.
		try {
			newByteArray = this.export();
			for (int i = 0; i < newByteArray.length; i++) {
				// Shift binds tighter than &, so the sign-extended high nibble is masked to 0..15.
				// For example, byte 0xa0 (-96) gives index 10, 'a', and low nibble 0, so the
				// output is "a0".
				h[0] = hex[newByteArray[i] >> 4 & 0xf];
				h[1] = hex[newByteArray[i] & 0xf];
				hexString = new String(h);
				retString = retString + hexString;
			}
		} catch (IOException e) {
		}
		return retString;

	}
}
