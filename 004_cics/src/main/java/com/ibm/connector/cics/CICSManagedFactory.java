/*
 * Creates CICSManagedConnection instances for the ManagedFactory contract, handing each the
 * caller's ConnectionSpec before returning it.
 */
package com.ibm.connector.cics;

import com.ibm.connector.ConnectionSpec;
import com.ibm.connector.infrastructure.RuntimeContext;
import com.ibm.connector.internal.Managed;
import com.ibm.connector.internal.ManagedFactory;

public class CICSManagedFactory implements ManagedFactory
{
  //------------------------------------------------------------------------
  // Class variables
  //------------------------------------------------------------------------
  // version string
  public static final String CLASS_VERSION = "@(#) java/connector/cics/CICSManagedFactory.java, client_java, c401, c401-20011106 1.2 00/12/08 14:48:35";
  // copyright notice
  private static final String copyright_notice = "Licensed Materials - Property of Example Vendor (c) Copyright Example Vendor 1998   All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";


  //------------------------------------------------------------------------
  // Class constants
  //------------------------------------------------------------------------
  private static final String TRACE_HEADER = "CICSManagedFactory";
  private static final String TRACE_ENTRY  = "-> [";
  private static final String TRACE_EXIT   = "<- [";


  //------------------------------------------------------------------------
  // Class methods
  //------------------------------------------------------------------------
  public Managed createManaged(ConnectionSpec spec)
  {
    // The cast to CICSConnectionSpec runs before setConnectionSpec's own checks, so a spec of
    // another type fails with ClassCastException, while null passes the cast and then gets
    // IllegalArgumentException from setConnectionSpec.
    boolean b_isTraceEntry = false;
    if ( RuntimeContext.getCurrent().getRASService().getTraceLevel() >= 2 )
    {
      b_isTraceEntry = true;
      RuntimeContext.getCurrent().getRASService().logTraceInfo( TRACE_ENTRY + TRACE_HEADER + ".createManaged()]" );
    }

    // create a new Managed instance
    CICSManagedConnection mc = new CICSManagedConnection();

    // set the ConnectionSpec based on what was passed from the caller
    mc.setConnectionSpec( (CICSConnectionSpec)spec );

    if ( b_isTraceEntry == true )
      RuntimeContext.getCurrent().getRASService().logTraceInfo( TRACE_EXIT + TRACE_HEADER + ".createManaged()]" );
    // The connection comes back already marked in use by its constructor, with no helpers or
    // gateway yet; those are created on connect, call or flow.
    return mc;
  }
}
