package com.ibm.imstoc;

import com.ibm.connector.infrastructure.RuntimeContext;

import java.util.Vector;

/**This class is comprised of a vector of segments returned from a
*specified End Queue Position (EQP). 
*/

public class IMSOutputSegmentList extends Vector
{
	private static String
   		copyrights = "Licensed Material - Property of IBM " +
        "IBM IMS TCP/IP OTMA Connection Connector "+
        "for Java, Version 1, Release 1. "+
        "(C) Copyright IBM Corp. 1998.  All Rights Reserved. "+
        "US Government Users Restricted Rights - Use, duplication " +
        "or disclosure restricted by GSA ADP Schedule Contract with IBM Corp. ";

    private String modName;
protected RuntimeContext _RuntimeContext = RuntimeContext.getCurrent();
    

  /**
   * mName may be null, and getMODName() then returns null. Element types are not checked, since
   * this is a raw Vector.
   */
  public IMSOutputSegmentList(String mName)
    {
    	// Tracing in getMODName() uses the context current at construction time.
    	_RuntimeContext = RuntimeContext.getCurrent();
    	modName = null;
        if(mName != null) modName = new String(mName);
    }

/**Returns the MOD name of this segment list if one is available.
*/

    public String getMODName()
    {
        String methodName = super.toString() + ".getMODName()";

		if( _RuntimeContext.getRASService().getTraceLevel() >= 2 )
		{
			_RuntimeContext.getRASService().logTraceInfo("<-> ["+methodName+"]");
		}

        return(modName);
    }

}
