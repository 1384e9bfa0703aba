package com.ibm.connector.cics;

import com.ibm.connector.internal.ResourceException;

/**
 * Resource exception carrying the CICS return code and abend code.
 */
public class CICSResourceException extends ResourceException {

  /**
   * Version stamp kept as a constant string and never read by this class.
   */
  public final static String CLASS_VERSION = "@(#) java/connector/cics/CICSResourceException.java, client_java, c401, c401-20011106 1.2 00/12/11 15:25:42";

  private static final String copyright_notice = 
  "Licensed Materials - Property of Vendor (c) Copyright Vendor Corp. 1998   All Rights Reserved. "
  + "US Government Users Restricted Rights - Use, duplication or disclosure restricted "
  + "by GSA ADP Schedule Contract with Vendor Corp.";

  private static final String TRACE_HEADER = "CICSResourceException";


  /**
   *  CICS abend code String
   */
  private java.lang.String   strAbendCode   = "";  

  /**
   *  Integer CICS return code
   */
  private int iCICSRC  = -1;
  
  /**
   *  CICS return code String
   */
  private java.lang.String   strCICSRC      = "";  


  /**
   *  Constructor with a detail string.
   *
   *  @param  msg java.lang.String
   */
  protected CICSResourceException(java.lang.String msg) {
    super(msg);
  }
  

  /**
   *  Constructor with no detail string.
   */
  protected CICSResourceException() {}

  /**
   *  This method returns the CICS Abend code, or an empty String.
   *  <br>
   *
   *  @return String CICS Abend code
   */
  public synchronized String getCICSAbendCode() {
      // Never returns null: a null field is turned into an empty string first, so callers need no
      // null check.
      if(strAbendCode == null) strAbendCode = "" ;
      return strAbendCode;
  }

  /**
   *  This method returns the CICS return code.
   *  
   *
   *  @return int Integer CICS return code.
   */
  public synchronized int getCICSReturnCode() {
	// Stays -1 unless setCICSReturnCode has been called.
	return iCICSRC ;
  }

  /**
   *  This method returns the CICS return code.
   *  <br>
   *
   *  @return String CICS Return code String.
   */
  public synchronized String getCICSReturnCodeString() {
		// Same never-null rule as the abend code getter.
		if(strCICSRC == null) strCICSRC = "";
      return strCICSRC;
   }
  
  /**
   *  This method sets the CICS abend code.
   *  <br>
   *
   *  @param  st String CICS abend code.
   */
  synchronized void setCICSAbendCode(String st) {
		// A null argument is stored as an empty string, keeping the getter's never-null rule.
		if(st != null)
  			strAbendCode  = st;
		else
			strAbendCode = "" ;
   }

  /**
   *  This method sets the CICS return code.
   *  <br>
   *  
   *  @param  rc int CICS return code.
   */
  synchronized void setCICSReturnCode(int rc) {
		iCICSRC  = rc;
  	}

  /**
   *  This method sets the CICS return code.
   *  <br>
   *
   *  @param  st String CICS Return code.
   */
  synchronized void setCICSReturnCodeString(String st) {

		// A null argument is stored as an empty string, matching getCICSReturnCodeString.
		if(st != null)
  			strCICSRC  = st;
		else
			strCICSRC = "";
  }
}
