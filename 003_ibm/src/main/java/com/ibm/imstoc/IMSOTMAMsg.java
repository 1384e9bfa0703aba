package com.ibm.imstoc;

import com.ibm.connector.infrastructure.RASService;
import com.ibm.connector.infrastructure.RuntimeContext;

import java.io.IOException;

/**
 * This class represents an OTMA message.  An OTMA message contains the following segments:
 * First segment:
 *    1. MCI Segment
 *    2. TRN Segment
 *    3. SEC Segment
 *    4. USD Segment
 *    5. APP Segment (only if segment data is given)
 * Subsequent segments (2 or more)
 *    1. MCI Segment
 *    2. APP Segment (only if segment data is given)
 */

public class IMSOTMAMsg implements IMSOTMAMsgProperties
{
	private static String copyrights = "Licensed Material - Property of Example Corp "
		+ "Example Corp IMS TCP/IP OTMA Connection Connector for Java, Version 1, Release 1. "
		+ "(C) Copyright Example Corp. 1998.  All Rights Reserved. "
		+ "US Government Users Restricted Rights - Use, duplication or disclosure "
		+ "restricted by GSA ADP Schedule Contract with Example Corp. ";

	/**
	 * A segment reference stays null when that segment is not built. All five are null for output
	 * messages. TRN, SEC and USD are null after the first segment. APP is null whenever no segment
	 * data was given. Every method checks for null, so calls on a missing segment are ignored.
	 */
	private IMSMCISeg aMCISeg;
	private IMSTRNSeg aTRNSeg;
	private IMSSECSeg aSECSeg;
	private IMSUSDSeg aUSDSeg;
	private IMSAPPSeg aAPPSeg;

	// runtime resources such as the RAS (trace) service
	protected RuntimeContext _RuntimeContext = RuntimeContext.getCurrent();

	/**********************************************************************
	 *ctor
	 *
	 * Only input messages are built; for output messages no segments are created.
	 * The APP segment is created only if segmentData is non-null.
	 *
	 *@param currentSegment - segment number
	 *@param segmentData - application message payload data
	 *@param hasLLZZ - does the message data have the 2-byte LL and 2-byte ZZ
	 *@param isInput - input or output message
	 */
	public IMSOTMAMsg( short currentSegment , byte[] segmentData , boolean hasLLZZ , boolean isInput )
		throws IOException, IMSException
	{
		_RuntimeContext = RuntimeContext.getCurrent();

		// For an output message nothing is built, so export() returns a zero-length array,
		// sizeOfOTMAMsg() returns 0 and every setter does nothing.
		if( isInput )
		{
			// Only segment number 1 gets TRN, SEC and USD; any other value, including 0 or a
			// negative number, takes the subsequent-segment branch.
			if( currentSegment == 1 )
			{
				// First segment - create the MCI, TRN, SEC, and USD segments
				aMCISeg = new IMSMCISeg();
				aTRNSeg = new IMSTRNSeg();
				aSECSeg = new IMSSECSeg();
				aUSDSeg = new IMSUSDSeg();

				// Create the APP segment only if the segmentData is not null
				if( segmentData != null )
				{
					aAPPSeg = new IMSAPPSeg( segmentData , hasLLZZ );
					// The 16 prefix bit is passed only when an APP segment exists, so it follows
					// whether payload data is present.
					aMCISeg.setBitONPrefixFlag( (byte) 16 );
				}

				// Set the segment sequence number for the MCI segment
				aMCISeg.setSegSeqNumber( currentSegment );
				// -128, 64 and 32 are the byte values 0x80, 0x40 and 0x20. Only the first segment
				// receives these three, while later segments get at most the 16 bit.
				aMCISeg.setBitONPrefixFlag( (byte) -128 );
				aMCISeg.setBitONPrefixFlag( (byte) 64 );
				aMCISeg.setBitONPrefixFlag( (byte) 32 );
			}
			else
			{
				// subsequent segments
				aMCISeg = new IMSMCISeg();

				// Create the APP segment only if the segmentData is not null
				if( segmentData != null )
				{
					aAPPSeg = new IMSAPPSeg( segmentData , hasLLZZ );
					aMCISeg.setBitONPrefixFlag( (byte) 16 );
				}
				// The caller's segment number is stored unchanged; nothing checks that numbers are
				// sequential or unique.
				aMCISeg.setSegSeqNumber( currentSegment );
			}
		}
	}

	/**********************************************************************
	 *export - Returns the byte representation of this IMSOTMAMsg object for
	 *         sending (i.e. the byte representation of all present segments)
	 *
	 * @return OTMABuff[] - a byte array representing this IMSOTMAMsg object which
	 *         contains the concatenated MCI, TRN, SEC, USD and APP Segs that exist
	 */
	public byte[] export() throws IOException
	{
		byte[]	MCIBuff = null;
		int		MCIBuffLen = 0;
		byte[]	TRNBuff = null;
		int		TRNBuffLen = 0;
		byte[]	SECBuff = null;
		int		SECBuffLen = 0;
		byte[]	USDBuff = null;
		int		USDBuffLen = 0;
		byte[]	APPBuff = null;
		int		APPBuffLen = 0;
		byte[]	OTMABuff = null;
		int		OTMABuffLen = 0;
		int		i = 0, j = 0;
		int		buffPos = 0;

		// super.toString() gives the Object identity string; this class's own toString() would
		// dump every segment into the trace line.
		final String methodName = super.toString() + ".export()";
    		final RASService rasService = _RuntimeContext.getRASService();

    		if (rasService.getTraceLevel() >= 2)
    			rasService.logTraceInfo("<-> [" + methodName + "]");


		// Invoke export() on the MCI, TRN, SEC, USD, and APP segments which are part of this IMSOTMAMsg obj
		if( aMCISeg != null )
		{
			// Each present segment is exported once and its length summed, so the output array is
			// sized exactly before any copying.
			MCIBuff = aMCISeg.export();
			MCIBuffLen = MCIBuff.length;

			OTMABuffLen += MCIBuffLen;
		}

		if( aTRNSeg != null )
		{
			TRNBuff = aTRNSeg.export();
			TRNBuffLen = TRNBuff.length;

			OTMABuffLen += TRNBuffLen;
		}

		if( aSECSeg != null )
		{
			SECBuff = aSECSeg.export();
			SECBuffLen = SECBuff.length;

			OTMABuffLen += SECBuffLen;
		}

		if( aUSDSeg != null )
		{
			USDBuff = aUSDSeg.export();
			USDBuffLen = USDBuff.length;

			OTMABuffLen += USDBuffLen;
		}
		
		if( aAPPSeg != null )
		{
			APPBuff = aAPPSeg.export();
			APPBuffLen = APPBuff.length;

			OTMABuffLen += APPBuffLen;
		}

		// With no segments present the result is a zero-length array, never null.
		OTMABuff = new byte[OTMABuffLen];
		buffPos = 0;

		// Now concatenate the separate segments' buffers...
		if( MCIBuffLen != 0 )
		{
			j = 0;
			// The loop starts at buffPos but stops at MCIBuffLen, which is correct only because
			// buffPos is 0 here; MCI must stay the first segment copied.
			for( i = buffPos ; i < MCIBuffLen ; i++ ) { OTMABuff[i] = MCIBuff[j]; j++; }
			buffPos += MCIBuffLen;
		}

		if( TRNBuffLen != 0 )
		{
			j = 0;
			// Segments are laid out in the fixed order MCI, TRN, SEC, USD, APP. For example, a
			// 10-byte MCI and a 20-byte TRN put TRN at indices 10 to 29 and leave buffPos at 30.
			for( i = buffPos ; i < (buffPos + TRNBuffLen) ; i++ ) { OTMABuff[i] = TRNBuff[j]; j++; }
			buffPos += TRNBuffLen;
		}

		if( SECBuffLen != 0 )
		{
			j = 0;
			for( i = buffPos ; i < (buffPos + SECBuffLen) ; i++ ) { OTMABuff[i] = SECBuff[j]; j++; }
			buffPos += SECBuffLen;
		}

		if( USDBuffLen != 0 )
		{
			j = 0;
			for( i = buffPos ; i < (buffPos + USDBuffLen) ; i++ ) { OTMABuff[i] = USDBuff[j]; j++; }
			buffPos += USDBuffLen;
		}

		if( APPBuffLen != 0 )
		{
			j = 0;
			for( i = buffPos ; i < (buffPos + APPBuffLen) ; i++ ) { OTMABuff[i] = APPBuff[j]; j++; }
			buffPos += APPBuffLen;
		}

		return OTMABuff;
	}

	/**********************************************************************
	 *set - methods for the IMSOTMAMsg object's MCI segment
	 */
	/**
	 * @param bitValue - Bit to be set to ON
	 */
	public void setBitONCommitConfirm( byte bitValue )
	{
		final String methodName = super.toString() + ".setBitONCommitConfirm(byte)";
    		final RASService rasService = _RuntimeContext.getRASService();

    		if (rasService.getTraceLevel() >= 2)
    			rasService.logTraceInfo("<-> [" + methodName + "]");


		if( aMCISeg != null )
			aMCISeg.setBitONCommitConfirm( bitValue );
	}

	/**
	 * @param bitValue - Bit to be set to ON
	 */
	public void setBitONResponseIndicator( byte bitValue )
	{
		final String methodName = super.toString() + ".setBitONResponseIndicator(byte)";
    		final RASService rasService = _RuntimeContext.getRASService();

    		if (rasService.getTraceLevel() >= 2)
    			rasService.logTraceInfo("<-> [" + methodName + "]");


		if( aMCISeg != null )
			aMCISeg.setBitONResponseIndicator( bitValue );
	}

	/**
	 * @param bitValue - Bit to be set to ON
	 */
	public void setBitONMsgType( byte bitValue )
	{
		final String methodName = super.toString() + ".setBitONMsgType(byte)";
    		final RASService rasService = _RuntimeContext.getRASService();

    		if (rasService.getTraceLevel() >= 2)
    			rasService.logTraceInfo("<-> [" + methodName + "]");


		if( aMCISeg != null )
			aMCISeg.setBitONMsgType( bitValue );
	}

	/**
	 * @param bitValue - Bit to be set to ON
	 */
	public void setBitONResumeTpipe( byte bitValue )
	{
		final String methodName = super.toString() + ".setBitONResumeTpipe(byte)";
    		final RASService rasService = _RuntimeContext.getRASService();

    		if (rasService.getTraceLevel() >= 2)
    			rasService.logTraceInfo("<-> [" + methodName + "]");


		if( aMCISeg != null )
			aMCISeg.setBitONResumeTpipe( bitValue );
	}

	/**********************************************************************
	 * Chain state of the MCI segment:
	 * setFirst
	 * setMiddle
	 * setLast
	 */
	public void setFirst()
	{
		final String methodName = super.toString() + ".setFirst()";
    		final RASService rasService = _RuntimeContext.getRASService();

    		if (rasService.getTraceLevel() >= 2)
    			rasService.logTraceInfo("<-> [" + methodName + "]");


		// -128 is 0x80. Nothing here passes 64 or 32 to setBitOFFChainState, so calling setFirst
		// after setMiddle or setLast does not undo those calls.
		if( aMCISeg != null )
			aMCISeg.setBitONChainState( (byte) -128 );
	}

	public void setMiddle()
	{
		final String methodName = super.toString() + ".setMiddle()";
    		final RASService rasService = _RuntimeContext.getRASService();

    		if (rasService.getTraceLevel() >= 2)
    			rasService.logTraceInfo("<-> [" + methodName + "]");


		// Like setFirst, this clears no other chain-state value.
		if( aMCISeg != null )
			aMCISeg.setBitONChainState( (byte) 64 );
	}

	public void setLast()
	{
		final String methodName = super.toString() + ".setLast()";
    		final RASService rasService = _RuntimeContext.getRASService();

    		if (rasService.getTraceLevel() >= 2)
    			rasService.logTraceInfo("<-> [" + methodName + "]");


		if( aMCISeg != null )
		{
			// clear the middle-in-chain bit before marking the last one
			aMCISeg.setBitOFFChainState( (byte) 64 );
			// Only 64 is passed to setBitOFFChainState, so a -128 set earlier by setFirst is not
			// cleared by setLast.
			aMCISeg.setBitONChainState( (byte) 32 );
		}
	}

	/**********************************************************************
	 * set - methods for the IMSOTMAMsg object's TRN segment
	 */
	/**
	 * @param bitValue - Bit to be set to ON
	 */
	public void setBitONSyncLevel( byte bitValue )
	{
		final String methodName = super.toString() + ".setBitONSyncLevel(byte)";
    		final RASService rasService = _RuntimeContext.getRASService();

    		if (rasService.getTraceLevel() >= 2)
    			rasService.logTraceInfo("<-> [" + methodName + "]");


		// The TRN, SEC and USD setters have an effect only on a first input segment; on any other
		// message they do nothing.
		if( aTRNSeg != null )
			aTRNSeg.setBitONSyncLevel( bitValue );
	}

	/**
	 * @param bitValue - Bit to be set to ON
	 */
	public void setBitONIMSState( byte bitValue )
	{
		final String methodName = super.toString() + ".setBitOnIMSState(byte)";
    		final RASService rasService = _RuntimeContext.getRASService();

    		if (rasService.getTraceLevel() >= 2)
    			rasService.logTraceInfo("<-> [" + methodName + "]");


		if( aTRNSeg != null )
			aTRNSeg.setBitONIMSState( bitValue );
	}

	/**
	 * @param bitValue - Bit to be set to ON
	 */
	public void setBitONCommitMode( byte bitValue )
	{
		final String methodName = super.toString() + ".setBitONCommitMode(byte)";
    		final RASService rasService = _RuntimeContext.getRASService();

    		if (rasService.getTraceLevel() >= 2)
    			rasService.logTraceInfo("<-> [" + methodName + "]");


		if( aTRNSeg != null )
			aTRNSeg.setBitONCommitMode( bitValue );
	}

	/**
	 * @param aLTName - LTERM name byte array value to be set
	 */
	public void setLTERMName( byte[] aLTName )
	{
		final String methodName = super.toString() + ".setLTERMName(byte[])";
    		final RASService rasService = _RuntimeContext.getRASService();

    		if (rasService.getTraceLevel() >= 2)
    			rasService.logTraceInfo("<-> [" + methodName + "]");


		if( aTRNSeg != null )
			aTRNSeg.setLTERMName( aLTName );
	}

	/**********************************************************************
	 * set - methods for the IMSOTMAMsg object's SEC segment
	 */
	/**
	 * @param aGNM - GroupName byte array to be set
	 */
	public void setGroupId( byte[] aGNM )
	{
		final String methodName = super.toString() + ".setGroupId(byte[])";
    		final RASService rasService = _RuntimeContext.getRASService();

    		if (rasService.getTraceLevel() >= 2)
    			rasService.logTraceInfo("<-> [" + methodName + "]");


		if( aSECSeg != null )
			aSECSeg.setSecGroupId( aGNM );
	}

	/**
	 * @param aUID - UserId byte array to be set
	 */
	public void setUserId( byte[] aUID )
	{
		final String methodName = super.toString() + ".setUserId(byte[])";
    		final RASService rasService = _RuntimeContext.getRASService();

    		if (rasService.getTraceLevel() >= 2)
    			rasService.logTraceInfo("<-> [" + methodName + "]");


		if( aSECSeg != null )
			aSECSeg.setSecUserId( aUID );
	}

	/**
	 * @param aPwd - Password byte array to be set (stored in the USD segment)
	 */
	public void setPassword( byte[] aPwd )
	{
		final String methodName = super.toString() + ".setPassword(byte[])";
    		final RASService rasService = _RuntimeContext.getRASService();

    		if (rasService.getTraceLevel() >= 2)
    			rasService.logTraceInfo("<-> [" + methodName + "]");


		// The password is stored in the USD segment, not in SEC.
		if( aUSDSeg != null )
			aUSDSeg.setPassword( aPwd );
	}

	/**
	 * @param aDName - DestId byte array to be set
	 */
	public void setDestID( byte[] aDName )
	{
		final String methodName = super.toString() + ".setDestID(byte[])";
    		final RASService rasService = _RuntimeContext.getRASService();

    		if (rasService.getTraceLevel() >= 2)
    			rasService.logTraceInfo("<-> [" + methodName + "]");


		if( aUSDSeg != null )
			aUSDSeg.setDestID( aDName );
	}

	/**
	 * @param aOrigID - original id byte array to be set
	 */
	public void setOriginalID( byte[] aOrigID )
	{
		final String methodName = super.toString() + ".setOriginalID(byte[])";
    		final RASService rasService = _RuntimeContext.getRASService();

    		if (rasService.getTraceLevel() >= 2)
    			rasService.logTraceInfo("<-> [" + methodName + "]");


		if( aUSDSeg != null )
			aUSDSeg.setOriginalID( aOrigID );
	}

	/**
	 * Returns size of this IMSOTMAMsg object which is the sum of the sizes
	 * of the segments which comprise it.
	 *
	 * @return OTMABuffLen - the length of this IMSOTMAMsg object
	 */
	public int sizeOfOTMAMsg() throws IMSException
	{
		int MCIBuffLen = 0;
		int TRNBuffLen = 0;
		int SECBuffLen = 0;
		int USDBuffLen = 0;
		int APPBuffLen = 0;
		int OTMABuffLen = 0;

		final String methodName = super.toString() + ".sizeOfOTMAMsg()";
    		final RASService rasService = _RuntimeContext.getRASService();

    		if (rasService.getTraceLevel() >= 2)
    			rasService.logTraceInfo("<-> [" + methodName + "]");


		// Add the lengths of the IMSOTMAMsg's MCI, TRN, SEC, USD, and APP segments
		if( aMCISeg != null )
		{
			// This sums each segment's own size method instead of exporting, so no buffers are
			// built.
			MCIBuffLen = aMCISeg.sizeOfMCISeg();
			OTMABuffLen += MCIBuffLen;
		}

		if( aTRNSeg != null )
		{
			TRNBuffLen = aTRNSeg.sizeOfTRNSeg();
			OTMABuffLen += TRNBuffLen;
		}

		if( aSECSeg != null )
		{
			SECBuffLen = aSECSeg.sizeOfSECSeg();
			OTMABuffLen += SECBuffLen;
		}

		if( aUSDSeg != null )
		{
			USDBuffLen = aUSDSeg.sizeOfUSDSeg();
			OTMABuffLen += USDBuffLen;
		}

		if( aAPPSeg != null )
		{
			APPBuffLen = aAPPSeg.sizeOfAPPSeg();
			OTMABuffLen += APPBuffLen;
		}

		return OTMABuffLen;
	}

	/**
	 * toString
	 */
	public String toString()
	{
		String retString = null;
		// super.toString() is required here, because calling toString() would recurse without end.
		final String methodName = super.toString() + ".toString()";
	    final RASService rasService = _RuntimeContext.getRASService();

	    if (rasService.getTraceLevel() >= 2)
	    	rasService.logTraceInfo("-> [" + methodName + "]");


		// Present segments are listed one per indented line, in the same order export() writes
		// them.
		retString = "\n   OTMAMsg:";
		if( aMCISeg != null )
			retString += "\n      MCISeg: " + aMCISeg.toString();

		if( aTRNSeg != null )
			retString += "\n      TRNSeg: " + aTRNSeg.toString();

		if( aSECSeg != null )
			retString += "\n      SECSeg: " + aSECSeg.toString();

		if( aUSDSeg != null )
			retString += "\n      USDSeg: " + aUSDSeg.toString();

		if( aAPPSeg != null )
			retString += "\n      APPSeg: " + aAPPSeg.toString();

		if (rasService.getTraceLevel() >= 2)
			rasService.logTraceInfo("<- [" + methodName + "]");

		return retString;
	}
}
