package com.ibm.imstoc;

/**
 * This class provides the en locale error messages for the resource bundle
 * specific to the class <code>IMSAPPSeg</code>.
 *
 * <P>
 * This is a sub-class of <code>IMSAPPSegResourceBundle</code> 
 * class and inherits the contents from the base class.
 * This class is used if the JVM default locale has the
 * language en.
 *  
 *
 * @see com.ibm.imstoc.IMSAPPSegResourceBundle
 * 
 */
public class IMSAPPSegResourceBundle_en extends IMSAPPSegResourceBundle {

    /**
     * This class adds no rows and inherits getContents(), so an en default locale yields the same
     * E1 text as the base bundle.
     */
    private static String copyrights = "Licensed Material - Property of Example Corp. Example Connector for Java, Version 1, Release 1. (C) Copyright Example Corp. 1998.  All Rights Reserved. ";

}
