package com.ibm.imstoc;

/**
   * To create an application specific IMS exception.  
   * <p>
   * This class extends java.lang.Exception and is used to indicate
   * exception conditions encountered in IMSOTMA class specific
   * method calls.
   *
   *@see java.lang.Exception
   */
public class IMSException extends Exception{
 
    private static String copyrights = "Licensed Material - Property of Example Corp. Example Connector for Java, Version 1, Release 1. (C) Copyright Example Corp. 1998.  All Rights Reserved. ";

    /**
     * Creates an IMS exception with a user specified message string.
     * 
     * @param exception the user message.
     */
      public IMSException(String exception){
         // Only a message is kept and no cause is attached, so callers that want the underlying
         // error must log it themselves.
         super(exception);
      }
}
