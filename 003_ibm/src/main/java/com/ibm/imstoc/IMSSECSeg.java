/*
 * Builds a security segment of fixed size. The constructor fills every field with defaults: type
 * SEC_SECTYPE_FULL, EBCDIC-blank 8-byte user and group IDs, and 82 zero filler bytes. The two
 * setters overlay caller bytes onto the IDs, and export() writes all fields in declaration order
 * through a DataOutputStream. toString() calls export() and renders the same bytes as hex. Setters
 * may be called any number of times before export(), and each export reflects the field values at
 * that moment.
 */
package com.ibm.imstoc;

import com.ibm.connector.infrastructure.RASService;
import com.ibm.connector.infrastructure.RuntimeContext;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**This represents the security segment of the IBM HWS OTMA request message.
*/



public class IMSSECSeg implements IMSOTMAMsgProperties
{
	private static String
   		copyrights = "Licensed Material - Property of IBM " +
        "IBM IMS TCP/IP OTMA Connection Connector "+
        "for Java, Version 1, Release 1. "+
        "(C) Copyright IBM Corp. 1998.  All Rights Reserved. "+
        "US Government Users Restricted Rights - Use, duplication " +
        "or disclosure restricted by GSA ADP Schedule Contract with IBM Corp. ";
	/**
	 * Holds the total segment size from sizeOfSECSeg(), which is 106, so the first two exported
	 * bytes are 0x00 0x6a.
	 */
	private	short dataLength;/* 2 bytes, binary */
	private	byte secType;  	/* 1 bytes, char */
	private	byte secDataLength; /*1 byte, binary*/
	private	byte secUserIdLen; /* 1 byte */
	private	byte secUserIdType; /* 1 byte */
	private	byte[] secUserId; /*8 bytes */
	private	byte secGroupIdLen; /*1 byte */
	private	byte secGroupIdType; /*1 byte */
	private	byte[] secGroupId; /*8 bytes */
	private	byte[] filler; /*82 bytes */
protected RuntimeContext _RuntimeContext = RuntimeContext.getCurrent();

	public	IMSSECSeg()
	{
		// The context must be in place before the next line, because sizeOfSECSeg() reads it for
		// tracing.
		_RuntimeContext = RuntimeContext.getCurrent(); 	
		dataLength = sizeOfSECSeg();
		secType = SEC_SECTYPE_FULL;
                secDataLength = SEC_SECDLEN;
                secUserIdLen = SEC_SECUIDLEN;
                secUserIdType = SEC_SECUIDTYPE;
		secUserId = new byte[8];
                // Blank padding means an ID shorter than 8 bytes, set later, ends up followed by
                // blanks, not zeros.
                for(int i=0; i < secUserId.length; i++)
                {
                      secUserId[i] = EBCDIC_BLANK;
                }	
		secGroupIdLen = SEC_SECGIDLEN;
		secGroupIdType = SEC_SECGIDTYPE;
		secGroupId = new byte[8];
                for(int i=0; i < secGroupId.length; i++)
                {
                      secGroupId[i] = EBCDIC_BLANK;
                }
		filler = new byte[82];
                for(int i=0; i < filler.length; i++)
                {
                      filler[i] = EBCDIC_ZERO;
                }
                for(int i=0; i < 4; i++)
                {
                      filler[i] = EBCDIC_ZERO;
                }


	}


	public byte[] export() throws IOException
	{
		ByteArrayOutputStream bos = null;
		DataOutputStream dos = null;
		bos = new ByteArrayOutputStream();
		dos = new DataOutputStream(bos);
	        byte[] newByteArray = null;

		String methodName = super.toString()+".export()";
		RASService rasService = _RuntimeContext.getRASService();
		if(rasService.getTraceLevel() >= 2 )
		{
			rasService.logTraceInfo("<-> ["+methodName+"]");
		}
		// writeShort writes big-endian, so the high byte comes first; the writes below must keep
		// the field order for the layout to hold.
		dos.writeShort(dataLength);
		dos.writeByte(secType);
		dos.writeByte(secDataLength);
		dos.writeByte(secUserIdLen);
		dos.writeByte(secUserIdType);
		for(int i=0; i < secUserId.length; i++)
		{
		      dos.writeByte(secUserId[i]);
		}	
		dos.writeByte(secGroupIdLen);
	 	dos.writeByte(secGroupIdType);
		for(int i=0; i < secGroupId.length; i++)
                {
                      dos.writeByte(secGroupId[i]);
                }
		for(int i=0; i < filler.length; i++)
                {
                      dos.writeByte(filler[i]);
                }

		// The array length equals sizeOfSECSeg(): 2+1+1+1+1+8+1+1+8+82 = 106 bytes.
		newByteArray = bos.toByteArray();
		return newByteArray;

	}
	public void setSecGroupId( byte[] aGNM)
	{
		String methodName = super.toString()+".setSecGroupId(byte[])";
		if(_RuntimeContext.getRASService().getTraceLevel() >= 2 )
		{
			_RuntimeContext.getRASService().logTraceInfo("<-> ["+methodName+"]");
		}
		// A null array or one longer than 8 bytes is ignored without an error. A shorter array
		// replaces only the leading bytes: a 3-byte ID overwrites positions 0..2 and leaves 3..7
		// as they were (blanks, or bytes from an earlier call).
		if(aGNM == null || aGNM.length > 8 ) return;
		else{
			for(int i=0; i<aGNM.length; i++)
			{
				secGroupId[i] = aGNM[i];
			}
		}

	}
	public void setSecUserId( byte[] aUID)
	{
		String methodName = super.toString()+"setSecUserId(byte[])";
		if(_RuntimeContext.getRASService().getTraceLevel() >= 2 )
		{
			_RuntimeContext.getRASService().logTraceInfo("<-> ["+methodName+"]");
		}
		// Same rule as setSecGroupId: null or more than 8 bytes changes nothing, and shorter input
		// overwrites only the leading bytes.
		if(aUID == null || aUID.length > 8 ) return;
		else { for(int i=0; i < aUID.length; i++)
			{
				secUserId[i] = aUID[i];
			}
		}
	}

/**This gets the size of the security segment.
	*
*/
	public short sizeOfSECSeg()
	{
		short size = (short)0;
		String methodName = super.toString()+".sizeOfSECSeg()";
		if(_RuntimeContext.getRASService().getTraceLevel() >= 2 )
		{
			_RuntimeContext.getRASService().logTraceInfo("<-> ["+methodName+"]");
		}

		// Each term is the width of one exported field, in export() order; if a field is added or
		// resized, this sum and export() must change together.
		size = (short)(size + (short)2 + (short)1 + (short)1 + (short)1 + (short)1+((short)8)+(short)1+(short)1+((short)8) + ((short)82));

		return size;
	}
	public String toString()
	{
		char[] hex = { '0', '1', '2',
		               '3', '4', '5',
		 	       '6', '7', '8',
		               '9', 'a', 'b',
			       'c', 'd', 'e',
			       'f'
		};
		char[] h = {' ',' '} ;
		byte[] newByteArray = null;
		String hexString = null;
		String retString = "0x";
		String methodName = super.toString()+".toString()";
		RASService rasService = _RuntimeContext.getRASService();
		if(rasService.getTraceLevel() >= 2 )
		{
			rasService.logTraceInfo("<-> ["+methodName+"]");
		}
		try{
		 	newByteArray = export();
			for(int i=0; i < newByteArray.length; i++ ){
				// Masking after the shift handles negative bytes: 0xC6 is -58, which shifts to -4,
				// and -4 & 0xf gives 0xc, so the output is "c6".
				h[0] = (char)hex[(int)((newByteArray[i]>>4)&0xf)];
				h[1] = (char)hex[(int)(newByteArray[i]&0xf)];
				hexString = new String(h);
				retString = retString + hexString;
			}
			return retString;
		}catch(IOException e)
		{
		}
		// Reached only if export() throws, which happens before any digits are added, so the
		// result is just "0x".
		return retString;
	}
}
