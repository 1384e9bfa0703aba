package com.ibm.imstoc;

import com.ibm.connector.infrastructure.RASService;
import com.ibm.connector.infrastructure.RuntimeContext;

/**
 * All supported languages should have an instance of this class in the
 * supported language table.  All IMS objects have a language associated
 * with them.
 * 
 * <p>
 * This class details the<br>
 * <ol>
 *   <li>charEncoding - supported by the Java Converter
 *   <li>description - used for reference by anyone who wants it
 *   <li>isDBCSLanguage - true if the language is DBCS
 * </ol>
 */
public class IMSLanguage {

    private static String copyrights = "Licensed Material - Property of Example Corp. Example Connector for Java, Version 1, Release 1. (C) Copyright Example Corp. 1998.  All Rights Reserved. ";


    private String _charEncoding       = null;   // Java supported encoder
    private String _description        = null;   // Description of the language used during displays
    private boolean _isDBCSLanguage    = false;  // true if the language is DBCS

    protected RuntimeContext _RuntimeContext = RuntimeContext.getCurrent();

    /**
     * Creates a new <code>IMSLanguage</code> instance.
     *
     * @param cEncode String identifying the charEncoding
     * @param desc string representing the charEncoding description
     * @param isDBCS specifies if the standard java encoder is
     * dbcs
     */
    public IMSLanguage(String cEncode, String desc, boolean isDBCS) {
        // set the objects from input values
        _charEncoding    = new String(cEncode);
        // new String throws NullPointerException on a null argument, so neither cEncode nor desc
        // may be null. Each value is stored as a new String.
        _description     = new String(desc);
        _isDBCSLanguage  = isDBCS;
        // This replaces the context captured at field initialisation with the one current at
        // construction; all getters trace through it.
        _RuntimeContext = RuntimeContext.getCurrent();
    }

    /**
     * Gets the converter CharEncoding parameter.
     *
     * @return String representing the java supported charEncoding of
     * this object.
     */
    public String getCharEncoding() {
        // Every getter logs its own entry at trace level 2 or higher. IMSConverter calls these
        // getters on each conversion.
        String methodName = super.toString() + ".getCharEncoding()";

        RASService rasService = _RuntimeContext.getRASService();
        if (rasService.getTraceLevel() >= 2) {
           _RuntimeContext.getRASService().logTraceInfo("<-> [" + methodName + "]");
        }

        // IMSConverter passes this name straight to String.getBytes and new String, so it must be
        // an encoding name the JVM knows.
        return _charEncoding;
    }

    /**
     * Gets the description of the charEncoding parameter.
     *
     * @return String representing the description of the charEncoding.
     */
    public String getDescription() {
        String methodName = super.toString() + ".getDescription()";

        RASService rasService = _RuntimeContext.getRASService();
        if (rasService.getTraceLevel() >= 2) {
           _RuntimeContext.getRASService().logTraceInfo("<-> [" + methodName + "]");
        }

        return _description;
    }

    /**
     * Gets the DBCS attribute of the converter.
     *
     * @return boolean - returns true if the language is DBCS. 
     */
    public boolean getIsDBCSLanguage() {
        String methodName = super.toString() + ".getIsDBCSLanguage()";

        RASService rasService = _RuntimeContext.getRASService();
        if (rasService.getTraceLevel() >= 2) {
           _RuntimeContext.getRASService().logTraceInfo("<-> [" + methodName + "]");
        }

        // When true, IMSConverter applies the SO/SI handling for pure DBCS data.
        return _isDBCSLanguage;
    }

    /**
     * Return a formatted string of elements in this instance.
     * <p>
     *
     * @return String
     */
    public String toString() {
        String methodName = super.toString() + ".getString()";

        RASService rasService = _RuntimeContext.getRASService();
        if (rasService.getTraceLevel() >= 2) {
           _RuntimeContext.getRASService().logTraceInfo("<-> [" + methodName + "]");
        }

        // The output starts with a newline and puts each field on its own line.
        return new StringBuffer("\n")
                               .append("charEncoding   = ").append(_charEncoding)
                               .append("\n")
                               .append("description    = ").append(_description)
                               .append("\n")
                               .append("isDBCSLanguage = ").append(_isDBCSLanguage)
                               .toString();
    }
}
// IMSLanguage
