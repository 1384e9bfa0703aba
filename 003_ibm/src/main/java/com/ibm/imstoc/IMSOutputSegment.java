package com.ibm.imstoc;

import com.ibm.connector.infrastructure.RuntimeContext;

/**This class holds one output segment returned by the IMS TCP/IP
*OTMA Connection Connector. A copy of the segment data is
*available from getBytes(), and its size from
*sizeOfOutputSegment().
*/

public class IMSOutputSegment
{
	private static String
   		copyrights = "Licensed Material - Property of IBM " +
        "IBM IMS TCP/IP OTMA Connection Connector "+
        "for Java, Version 1, Release 1. "+
        "(C) Copyright IBM Corp. 1998.  All Rights Reserved. "+
        "US Government Users Restricted Rights - Use, duplication " +
        "or disclosure restricted by GSA ADP Schedule Contract with IBM Corp. ";

  private byte[] _segmentData;
  private int _sizeOfSegmentData;
protected RuntimeContext _RuntimeContext = RuntimeContext.getCurrent();

  /**
   * The constructor copies segData, so later changes to the caller's array do not reach this
   * segment. A null or empty array leaves the data null and the size 0.
   */
  public	IMSOutputSegment(byte[] segData)
  {
	_RuntimeContext = RuntimeContext.getCurrent();  	
    _segmentData = null;
    _sizeOfSegmentData = 0;
    int i;
    if(segData != null && segData.length > 0 )
    {
      _segmentData = new byte[segData.length];
      _sizeOfSegmentData = (int)segData.length;
      for(i=0; i<segData.length; i++)
      {
        _segmentData[i] = segData[i];
      }
    }
    else
    {
      return;
    }
  }

/**Returns a copy of the segment data.
*
*@return A byte[] contain the segment data.
*/
  public byte[] getBytes()
  {
  	// Each call returns a fresh copy, so callers cannot change the stored data. It returns null,
  	// not an empty array, when the segment was built from null or empty input.
  	byte[] segData = null;
    // super.toString() is the Object class-and-hash form, which names this instance in the trace.
    String methodName = super.toString() + ".getBytes()";
	if(_RuntimeContext.getRASService().getTraceLevel() >= 2 )
	{
		_RuntimeContext.getRASService().logTraceInfo("<-> ["+methodName+"]");
	}
    int i;
    if(_segmentData != null && _segmentData.length >0) {
      segData = new byte[(int)_segmentData.length];
      for(i=0; i< (int)_segmentData.length; i++)
      {
        segData[i] = (byte)_segmentData[i];
      }
    }
    return segData;
  }

/**Returns the size of the segment data.
*/
  public int sizeOfOutputSegment()
  {
      return(_sizeOfSegmentData);
  }


  
}
