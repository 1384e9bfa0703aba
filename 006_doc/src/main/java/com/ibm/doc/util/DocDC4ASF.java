package com.ibm.doc.util;

import com.ibm.doc.security.DocSecurityInterface;

import java.util.Hashtable;

/** DC4ASF servlet.
*/ 
public class DocDC4ASF {

  // NLS related messages

  public static final String DOC1050I = "Servlet ID";
  public static final String DOC1051I = "User ID";
  public static final String DOC1052I = "Host system";
  public static final String DOC1053I = "Signon mode";
  public static final String DOC1054I = "explicit";
  public static final String DOC1055I = "implicit";
  public static final String DOC1056I = "Active object";
  public static final String DOC1078I = "Delete";
  public static final String DOC1079I = "Close";
  public static final String DOC1080I = "Status";
  public static final String DOC1081I = "Error";
  public static final String DOC1082I = "Server parameters";
  public static final String DOC1083I = "Servlet parameters";
  public static final String DOC1084I = "Command parameters";
  public static final String DOC1085I = "Back";
  public static final String DOC1086I = "Go to login page";
  public static final String DOC1087I = "Operating System";
  public static final String DOC1088I = "Web Server";
  public static final String DOC1089I = "Java Virtual Machine";
  public static final String DOC1090I = "Java Servlet API";
  public static final String DOC1091I = "Remote Host";
  public static final String DOC1092I = "Remote User";
  public static final String DOC1093I = "Active ASF sessions";
  public static final String DOC1094I = "Session ID";
  public static final String DOC1095I = "Last access";
  public static final String DOC1096I = "Number of objects";
  public static final String DOC1097I = "Session parameters";
  public static final String DOC1098I = "Language";
  public static final String DOC1099I = "Administrator Password";
  public static final String LOCAL_PATH = "F:\\dc4asflocal\\config\\DocConfiguration.xml";
 
  protected Hashtable mInitData = new Hashtable();

  protected String mWebserverInfo = "";
  protected String mOSInfo = "";
  protected String mJVMInfo = "";
  protected String mServletJVMInfo = "";
  protected boolean mInitError = false;
  protected String mInitErrorNumber = "";
  protected String mInitErrorText = "";
  protected String mInitErrorDetails = "";

  private boolean mClientIPAddrCheckEnabled;    // ASF Security: true - client IP address check is enabled.
 
  private String mDefLanguage = "en";
  private DocNLSBaseObject mDefNLSObj = null;
   
  /**
   * Initializes static and instance classes used by the
   * Document Converter ASF Servlet from the given configuration path
   * and document root.
   */
  public int init(String configPathParm, String documentRoot) {

    // Each failure records the error through handleInitError and returns its own code (1 to 12, or
    // 16). Return 0 means init ran through, but a security setup failure also returns 0 with
    // mInitError set, so callers must check both. The order matters: the configuration supplies
    // the servlet settings, the default language selects the NLS object, and the logger needs that
    // NLS object. Until the NLS object exists, handleInitError uses the English text passed in.
    DocConfigObject config;
    DocLogger logger;
    DocTracer dt;
    String configPath = configPathParm;
    StringBuffer strBuf = new StringBuffer();

    // Single-slot array reused for each one-line trace message below.
    String a1[] = { "" };

    /* **  check the configuration path  ** */

    if ( configPath == null ) {
      // The servlet init parameter configpath could not be read.
      handleInitError("DOC1011E",
        "The servlet init parameter configpath could not be read.","");
      return 1;
    }
 
    /* ** create global configObject and set absolute root directory ** */

    try {
      // createInstance builds the shared configuration, and getInstance then returns it for this
      // and every later step.
      DocConfigObject.createInstance(configPath);
      config = DocConfigObject.getInstance();
      config.setDocumentRoot(documentRoot);
    }
    catch (Exception e) {
      // The instance of the global configuration class could not be created
      handleInitError("DOC1012E",
      "The instance of the global configuration class could not be created",
      e.toString());
      return 2;
    }

    if ( config == null ) {
      // The instance of the global configuration class could not be created
      handleInitError("DOC1012E",
      "The instance of the global configuration class could not be created",
      "The method \"getInstance()\" returned a null pointer.");
      return 3;
    }

    /* ** create global traceObject ** */

    try {
      DocTracer.createInstance();
      dt = DocTracer.getInstance();
    }
    catch (Exception e) {
      // The instance of the trace class could not be created
      handleInitError("DOC1013E",
      "The instance of the trace class could not be created",
      e.toString());
      return 4;
    }

    if ( dt == null ) {
      // The instance of the trace class could not be created
      handleInitError("DOC1013E",
      "The instance of the trace class could not be created",
      "The method \"getInstance()\" returned a null pointer.");
      return 5;
    }

    /* ** create global cache object ** */
    DocObjCache.createInstance();

    /* ** trace the servlet version and some basic system info ** */
    dt.traceConstructor(this,"created (V 1.1.6.38.1060).");

    // These protected fields start empty and are not set in this method, so unless they are filled
    // before init, the trace reads " on .".
    dt.traceUser(this, mWebserverInfo+" on "+mOSInfo+".");
    dt.traceUser(this, mJVMInfo+" with "+mServletJVMInfo+".");

    DocCfgASFServletObject servletCfg = null;

    try {
      servletCfg = config.getASFServletConfigObject();
    }
    catch (Exception e) {
      // The instance of the servlet configuration object could not be
      // retrieved from the global configuration object
      handleInitError("DOC1014E",
        "The instance of the servlet configuration object could not be " +
        "retrieved from the global configuration object",
        e.toString());
      return 6;
    }

    if ( servletCfg == null ) {
      // The instance of the servlet configuration object could not be
      // retrieved from the global configuration object
      handleInitError("DOC1014E",
        "The instance of the servlet configuration object could not be " +
        "retrieved from the global configuration object",
        "The method \"getInstance()\" returned a null pointer.");
      return 7;
    }

    /* ** Create default NLS resource object, that is used
          locally by the servlet to issue messages about problems
          that occur before a user specific NLS object could be
          used ** */

    mDefLanguage = servletCfg.getDefaultLanguage();

    if ( mDefLanguage == null ) {
      // The servlet default language could not be retrieved
      handleInitError("DOC1015E",
      "The servlet default language could not be retrieved from the servlet " +
      "configuration object",
      "The method \"getDefaultLanguage()\" returned a null pointer.");
      return 8;
    }
    // Lower-cased once so the NLS lookup and the stored "defaultlanguage" value use the same form,
    // e.g. "EN" becomes "en".
    mDefLanguage = mDefLanguage.toLowerCase();

    mInitData.put("defaultlanguage", mDefLanguage);

    try {
      DocNLSObject.createInstance();
      mDefNLSObj = DocNLSObject.getInstance(mDefLanguage);
    }
    catch (Exception e) {
      // The instance of the default language object could not be created
      strBuf.setLength(0);
      strBuf.append(" language identifier = \"");
      strBuf.append(mDefLanguage);
      strBuf.append("\" ");
      strBuf.append(e.toString());
      handleInitError("DOC1016E",
        "The instance of the default language object could not be created",
        strBuf.toString());
      return 9;
    }

    if ( mDefNLSObj == null ) {
      // The instance of the default language object could not be created
      strBuf.setLength(0);
      strBuf.append(" language identifier = \"");
      strBuf.append(mDefLanguage);
      strBuf.append("\" ");
      strBuf.append("The method \"getInstance()\" returned a null pointer.");
      handleInitError("DOC1016E",
      "The instance of the default language object could not be created",
      strBuf.toString());
      return 10;
    }

    /* ** create global logging object ** */

    try {
      // The logger is built with the default-language NLS object, so it must come after that
      // object exists. The XSL conversion object is created in the same try, so its failure is
      // also reported as DOC1017E with code 11.
      DocLogger.createInstance(mDefNLSObj);
      logger = DocLogger.getInstance();
      DocXSLConversionObject.createInstance();
    }
    catch (Exception e) {
      // The instance of the log object could not be created
      handleInitError("DOC1017E",
        "The instance of the log object could not be created",
        e.toString());
      return 11;
    }

    if ( logger == null ) {
      // The instance of the log object could not be created
      handleInitError("DOC1017E",
        "The instance of the log object could not be created",
        "The method \"getInstance()\" returned a null pointer.");
      return 12;
    }

    /* ** create network configuration object ** */

    try {
        DocNetworkConfigObject.createInstance();
    }
    catch (Exception e) {
      // The instance of the network configuration object could not be
      // retrieved from the global configuration object
      handleInitError("DOC1021E",
        "The instance of the network configuration object could not be " +
        "retrieved from the global configuration object",
        e.toString());
      return 16;
    }

    /* ** logging and tracing status ** */

    String version = "1.1.6.38.1060";
    String dStatus = "   ";
    String nStatus = "   ";

    logger.log("DOC1070I", new String[] {version} , this);
    logger.log("DOC1071I", new String[] { dStatus, nStatus}, this);
    logger.log("DOC1072I", null, this);

    DocCfgSecurityObject secObj = null;

    // A missing security section is recorded as an init error but does not stop init.
    secObj = config.getSecurityObject();
    if (secObj == null) {
      // The (Password) Security (object) ist not defined in the configuration

      a1[0] = "The (Password) Security (object) ist not defined in the configuration.";
      traceError("", a1);

      handleInitError( "DOC1205E",
                       "Password Security: Initialization error (Configuration !!).",
                       "" );
    } else {

      DocSecurityInterface ObjSecurity;
      String securityClassName = null;

      // Read before the security class is loaded, so the flag is set even if loading fails.
      mClientIPAddrCheckEnabled = secObj.isClientIPAddrCheckEnabled();

      if (mClientIPAddrCheckEnabled) {
        a1[0] = "Client IP Address Check is enabled";
        trace("", a1);
      } else {
        a1[0] = "Client IP Address Check is disabled";
        trace("", a1);
      }

      try {
        securityClassName= secObj.getClassName();

        // A null or empty class name selects the default implementation.
        if ((securityClassName == null) || (securityClassName.length() == 0)) {
          securityClassName = "com.ibm.doc.security.DocSecurityImplementation";
        }

        // The class needs a public no-argument constructor and must implement
        // DocSecurityInterface. Otherwise the exception is caught below and reported as DOC1205E.
        ObjSecurity = (DocSecurityInterface) Class.forName(securityClassName).newInstance();
        ObjSecurity.init(secObj.getPath());
        // Skipped when loading or init throws.
        config.setPasswordSecurityClass(ObjSecurity);

      } catch (Exception e) {
        // goes out in English
        traceError("", new String[] {"The Security class '", securityClassName,
                                     "' could not be loaded: ", e.toString()});

        handleInitError( "DOC1205E",
                         "Password Security: Initialization error (Configuration !!).",
                         "" );
      }
    }
    // Also reached after a DOC1205E security error, where only mInitError tells it apart from full
    // success.
    return 0;
  }

  /**
   * Issue NLS messages to the log file - do not throw exceptions
   * because further NLS support is not available.
   */
  private void handleInitError(String error, String defErrorText, String details) {

    // The error fields are set first. Logging and tracing happen only when DocLogger.getInstance()
    // returns an object, so errors before the logger exists are kept only in the fields.
    DocLogger logger = DocLogger.getInstance();
    DocTracer dt = DocTracer.getInstance();
    StringBuffer strBuf = new StringBuffer();

    mInitError = true;
    mInitErrorNumber = error;

    // A null number becomes the literal "null", so the message lookup and the log call still get a
    // key.
    if ( mInitErrorNumber == null ) {
      mInitErrorNumber = new String("null");
    }

    // Once the NLS object exists, the text is the DOC1010E message followed by the message for
    // this error. Before that, the given English text is used.
    if ( mDefNLSObj != null ) {
      strBuf.setLength(0);
      strBuf.append(mDefNLSObj.getMessage("DOC1010E"));
      strBuf.append(" ");
      strBuf.append(mDefNLSObj.getMessage(mInitErrorNumber));
      mInitErrorText = strBuf.toString();
    }
    else {
      mInitErrorText = defErrorText;
    }

    if ( details != null ) {
      // Details are appended to those of earlier errors rather than replacing them, so a second
      // failure shows both.
      mInitErrorDetails = mInitErrorDetails.concat(details);
    }

    strBuf.setLength(0);
    strBuf.append(mInitErrorNumber);
    strBuf.append(": ");
    strBuf.append(mInitErrorText);
    strBuf.append(" (");
    strBuf.append(mInitErrorDetails);
    strBuf.append(")");
   
    if (logger != null) {
      // The log gets only the error number. The full line with text and details goes to the trace,
      // e.g. "DOC1011E: <text> ()" when no details were given.
      logger.log(mInitErrorNumber, null, this);
      dt.traceUser(this,strBuf.toString());
    } 
  }

  /**
   * Closes the logger and the tracer.
   */
  public void destroy() {

    DocLogger logger = DocLogger.getInstance();
    DocTracer dt = DocTracer.getInstance();

    logger.close();
    dt.close();
  }
 
  /**
   * User tracing of messages coming from the ASF servlet.
   */
  private void trace(String sDocID, String[] sText) {
 
    // The ID and one blank come first, then the parts with no separator, e.g. ID "X" with
    // {"a","b"} gives "X ab". A null array throws NullPointerException.
    DocTracer dt = DocTracer.getInstance();
    StringBuffer strBuf = new StringBuffer();

    strBuf.append(sDocID);
    strBuf.append(" ");
    for ( int i = 0; i<sText.length; i++ ) {
      strBuf.append(sText[i]);
    }
 
    if (dt != null) {
      dt.traceUser(this,strBuf.toString());
    }
  } 
 
  /**
   * Performance tracing.
   */
  private void tracePerformance(String sDocID, String[] sText) {
 
    DocTracer dt = DocTracer.getInstance();
    StringBuffer strBuf = new StringBuffer();

    strBuf.append(sDocID);
    strBuf.append(" ");
    for ( int i = 0; i<sText.length; i++ ) {
      strBuf.append(sText[i]);
    }
 
    if (dt != null) {
      dt.tracePerformance(this,strBuf.toString());
    }
  } 
 
  /**
   * User logging of error messages coming from the ASF servlet.
   */
  private void log(
    String mNLS,
    String sDocID,
    String[] sText,
    boolean flgTrace,
    boolean LTPA) {

    // The traced text is always built from the English NLS object, not the default language. The
    // logger itself gets the raw ID and parameters, and the trace is written only when flgTrace is
    // true.
    DocLogger logger = DocLogger.getInstance();
    DocTracer dt = DocTracer.getInstance();
    DocNLSBaseObject nlsObj = null;
    StringBuffer strBuf = new StringBuffer();

    strBuf.append(mNLS);
    strBuf.append(" ");
    nlsObj = DocNLSObject.getInstance("en"); 
    if ( nlsObj != null) {
      strBuf.append(nlsObj.getMessage(sDocID, sText)); 
    }
    else {
      strBuf.append("Error, english NLS resource object could not be loaded.");
    }
    if ( strBuf == null) {
      strBuf.append("Error, no message for error number ");
      strBuf.append(sDocID);
      strBuf.append(" available.");
    }
 
    if (logger != null) {
      logger.log(sDocID, sText, this);
    } 

    if ( dt != null && flgTrace) {
      dt.traceUser(this,strBuf.toString());
    }
  } 

  /**
   * Do buffer trace
   */
  protected void traceBuffer(String s0, String[] s1) {

    // Same layout as trace, sent as a buffer trace.
    DocTracer dt = DocTracer.getInstance();
    StringBuffer strBuf = new StringBuffer();

    strBuf.append(s0);
    strBuf.append(" ");
    for ( int i = 0; i<s1.length; i++ ) {
      strBuf.append(s1[i]);
    }
 
    if (dt != null) {
      dt.traceBuffer(this,strBuf.toString());
    }
  } 

  /**
   * Same layout as trace, sent as an error trace. Callers here pass "" as the ID, so these lines
   * start with a blank.
   */
  protected void traceError(String sDocID, String[] sText) {
 
    DocTracer dt = DocTracer.getInstance();
    StringBuffer strBuf = new StringBuffer();

    strBuf.append(sDocID);
    strBuf.append(" ");
    for ( int i = 0; i<sText.length; i++ ) {
      strBuf.append(sText[i]);
    }
 
    if (dt != null) {
      dt.traceError(this,strBuf.toString());
    }
  }

}
