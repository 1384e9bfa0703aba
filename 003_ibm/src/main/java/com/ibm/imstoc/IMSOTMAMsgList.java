/*
 * Keeps a Vector whose element storage and access come entirely from Vector, adding only a list
 * name fixed at construction and read back through a traced getter.
 */
package com.ibm.imstoc;

import com.ibm.connector.infrastructure.RASService;
import com.ibm.connector.infrastructure.RuntimeContext;

import java.util.Vector;

/**
 * This class represents a named list of IMSOTMAMsg objects.
 */
public class IMSOTMAMsgList extends Vector
{
	private static String copyrights = "Licensed Material - Property of Example Corp "
		+ "Example Corp IMS TCP/IP OTMA Connection Connector for Java, Version 1, Release 1. "
		+ "(C) Copyright Example Corp. 1998.  All Rights Reserved. "
		+ "US Government Users Restricted Rights - Use, duplication or disclosure "
		+ "restricted by GSA ADP Schedule Contract with Example Corp. ";

	private String listName;

	// runtime resources such as the RAS (trace) service
	protected RuntimeContext _RuntimeContext = RuntimeContext.getCurrent();

	public IMSOTMAMsgList( String lName )
	{
		_RuntimeContext = RuntimeContext.getCurrent();

		listName = null;

		// A null name leaves listName null, so getListName then returns null; any other name is
		// copied into a new String.
		if( lName != null )
			listName = new String( lName );
	}

	public String getListName()
	{
		final String methodName = super.toString() + ".getListName()";
    		final RASService rasService = _RuntimeContext.getRASService();

    		// The entry/exit trace line is written only when the trace level is 2 or higher.
    		if (rasService.getTraceLevel() >= 2)
    			rasService.logTraceInfo("<-> [" + methodName + "]");


		return listName;
	}
}
