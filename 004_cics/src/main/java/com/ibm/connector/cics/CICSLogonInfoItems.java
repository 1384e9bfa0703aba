package com.ibm.connector.cics;

import com.ibm.connector.ConnectionSpec;
import com.ibm.connector.infrastructure.LogonInfo;
import com.ibm.connector.internal.LogonInfoItems;

import java.lang.reflect.Constructor;

/**
 * This class is derived from com.ibm.connector.internal.LogonInfoItems
 * for use by the CICS connector.
 */
  public class CICSLogonInfoItems extends LogonInfoItems
  {

    public final static String CLASS_VERSION = "@(#) java/connector/cics/CICSLogonInfoItems.java, client_java, c401, c401-20011106 1.2 00/12/08 14:48:34";

    private final static String copyright_notice = "Licensed Materials - Property of IBM " +
         "(c) Copyright IBM Corp. 1998   All Rights Reserved. " +
         "US Government Users Restricted Rights - " +
         "Use, duplication or disclosure restricted by GSA ADP " +
         "Schedule Contract with IBM Corp.";
    private final static String TRACE_HEADER = "CICSLogonInfoItems";


    /**
     * Constructor taking a LogonInfo
     * @param logonInfo the logon info
     */
    public CICSLogonInfoItems (LogonInfo logonInfo)
    {
      super(logonInfo);
    }


    /**
     * Constructor taking a LogonInfo and a ConnectionSpec
     * @param logonInfo the logon info
     * @param connectionSpec the ConnectionSpec
     */
    public CICSLogonInfoItems (LogonInfo logonInfo, ConnectionSpec connectionSpec)
    {
      // This calls the two-argument LogonInfoItems constructor. If the LogonInfoItems loaded at
      // run time lacks it, the call fails with NoSuchMethodError, and supportNewCstr lets callers
      // test for that first.
      super(logonInfo, connectionSpec);
    }


    /**
     * Checks at runtime whether LogonInfoItems declares a constructor
     * taking two arguments.
     * @return True the constructor exists, False it does not.
     * @throws ClassNotFoundException the Class "com.ibm.connector.internal.LogonInfoItems"
     * is not found.
     */
    public static boolean supportNewCstr( )
             throws java.lang.ClassNotFoundException
    {
      boolean rc = false; 			// Assume constructor with 2 arguments will not be found

      // A missing class is not reported as false; the ClassNotFoundException propagates to the
      // caller.
      Class tst = Class.forName( "com.ibm.connector.internal.LogonInfoItems" );

      // Declared constructors include private and protected ones but no inherited ones, so a
      // private two-argument constructor also makes the result true.
      Constructor[] allCstr = tst.getDeclaredConstructors( );

      for (int x = 0; x < allCstr.length; x++)
      {
        Class[] parmTypes = allCstr[x].getParameterTypes( );
        // Any declared constructor with exactly two parameters counts, whatever their types, so
        // the check is by arity alone.
        if (parmTypes.length == 2)
        {
          rc = true; 				// Found the 2 argument version
          break;
        }
      }

      // The reflection is repeated on every call, because the result is not cached.
      return rc;

    } // public static boolean supportNewCstr


  }
