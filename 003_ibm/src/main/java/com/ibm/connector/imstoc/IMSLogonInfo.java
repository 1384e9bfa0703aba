package com.ibm.connector.imstoc;

import com.ibm.connector.infrastructure.LogonInfo;
import com.ibm.connector.infrastructure.RASService;
import com.ibm.connector.infrastructure.RuntimeContext;
import com.ibm.connector.internal.LogonInfoItems;

import java.io.PrintWriter;
import java.util.Hashtable;

/**
 * Keeps user, password and group as named items in _table. The typed accessors delegate to
 * IMSLogonInfoItems, which calls back into getItem and setItem; the group uses the key GROUP.
 */
public class IMSLogonInfo implements LogonInfo
{

    private static String copyrights=
        "Licensed Material - Property of Acme "
        + "Acme IMS TCP/IP OTMA Connection Connector for Java, "
        + "Version 1, Release 1. "
        + "(C) Copyright Acme Corp. 1998.  "
        + "All Rights Reserved. "
        + "US Government Users Restricted Rights - "
        + "Use, duplication or disclosure restricted by "
        + "GSA ADP Schedule Contract with Acme Corp. ";

// Definitions

   public static final byte MAX_LEN_IMS_PASSWORD = 8;
   /**
    * The setters accept a value of up to 8 characters. A 9-character value is rejected with
    * IllegalArgumentException.
    */
   public static final byte MAX_LEN_IMS_USERID = 8;
   public static final byte MAX_LEN_IMS_GROUP = 8;

// Data
  private Hashtable _table;
  /**
   * Created for each instance, but IMSLogonInfoResource loads its bundle only once, into a static
   * field.
   */
  private IMSLogonInfoResource _res = new IMSLogonInfoResource();

// Constructors
  public IMSLogonInfo()
  {
    _table = new Hashtable();
  } //end of constructor

// Methods

  public Object getGroup()
  {
    // This uses super.toString(), the Object form. Using this.toString() would recurse, because
    // toString() calls these getters.
    final String methodName = super.toString() + ".getGroup()";
    final RuntimeContext runtime = RuntimeContext.getCurrent();
    final RASService rasService = runtime.getRASService();

    // Activate this trace statement, if desired, to obtain greater detail for problem determination.
    if(rasService.getTraceLevel() >= 2)
      rasService.logTraceInfo("<->  [" + methodName + "]");

    // A new items object is built on every call. The group value itself lives in _table.
    final IMSLogonInfoItems lii = new IMSLogonInfoItems(this);
 
    return lii.getGroup();
  } //end of method

  public Object getItem(LogonInfoItems logonInfoItems, String itemName)
  {
    final String methodName = super.toString() + ".getItem(LogonInfoItems, String)";
    final RuntimeContext runtime = RuntimeContext.getCurrent();
    final RASService rasService = runtime.getRASService();

    // Activate this trace statement, if desired, to obtain greater detail for problem determination.
    if(rasService.getTraceLevel() >= 2)
      rasService.logTraceInfo("<->  [" + methodName + "]");

    // Looks up by itemName only; the LogonInfoItems argument is ignored. An item that was never
    // set returns null, and a null itemName throws NullPointerException.
    return _table.get(itemName);
  } //end of method

  public String getPassword()
  {
    final String methodName = super.toString() + ".getPassword()";
    final RuntimeContext runtime = RuntimeContext.getCurrent();
    final RASService rasService = runtime.getRASService();

    // Activate this trace statement, if desired, to obtain greater detail for problem determination.
    if(rasService.getTraceLevel() >= 2)
      rasService.logTraceInfo("<->  [" + methodName + "]");

    final IMSLogonInfoItems lii = new IMSLogonInfoItems(this);
 
    return lii.getPassword();
  } //end of method

  public String getUser()
  {
    final String methodName = super.toString() + ".getUser()";
    final RuntimeContext runtime = RuntimeContext.getCurrent();
    final RASService rasService = runtime.getRASService();

    // Activate this trace statement, if desired, to obtain greater detail for problem determination.
    if(rasService.getTraceLevel() >= 2)
      rasService.logTraceInfo("<->  [" + methodName + "]");

    final IMSLogonInfoItems lii = new IMSLogonInfoItems(this);
 
    return lii.getUser();
  } //end of method

  public void setGroup(String aGroup)
  {
    final String methodName = super.toString() + ".setGroup(String)";
    final RuntimeContext runtime = RuntimeContext.getCurrent();
    final RASService rasService = runtime.getRASService();

    // Activate this trace statement, if desired, to obtain greater detail for problem determination.
    if(rasService.getTraceLevel() >= 2)
      rasService.logTraceInfo("->  [" + methodName + "]");

    // The length is checked before storing, so an over-long group never reaches the table. A null
    // group throws NullPointerException here.
    if (aGroup.length() > MAX_LEN_IMS_GROUP)
    {
      // The message arguments are the method name, the actual length and the limit. For example, a
      // 10-character group gives "Length is [10], maximum length is [8]".
      final String errMsg = _res.getString (IMSLogonInfoResource.E1, new Object[] {methodName, new Integer (aGroup.length ()), new Byte (MAX_LEN_IMS_GROUP)});
      final IllegalArgumentException e = new IllegalArgumentException (errMsg);
      // At trace level 2 or above, the exception also goes to the trace stream. It is always
      // written to the error stream before it is thrown.
      if (rasService.getTraceLevel () >= 2) {
        final PrintWriter printTraceWriter = new PrintWriter (rasService.getTraceStream (), true);
        rasService.logTraceInfo (e.toString ());
        e.printStackTrace (printTraceWriter);
      }
      // Autoflush is on, so each line of the stack trace is flushed as printStackTrace writes it.
      final PrintWriter printErrorWriter = new PrintWriter (rasService.getErrorStream (), true);
      rasService.logError (e.toString ());
      e.printStackTrace (printErrorWriter);
      throw (e);
    }

    final IMSLogonInfoItems lii = new IMSLogonInfoItems(this);
 
    lii.setGroup(aGroup);

    // Activate this trace statement, if desired, to obtain greater detail for problem determination.
    if(rasService.getTraceLevel() >= 2)
      rasService.logTraceInfo("<-  [" + methodName + "]");
  } //end of method

  public void setItem(LogonInfoItems logonInfoItems, String itemName, Object item)
  {
    final String methodName = super.toString() + ".setItem(LogonInfoItems, String, Object)";
    final RuntimeContext runtime = RuntimeContext.getCurrent();
    final RASService rasService = runtime.getRASService();

    // Activate this trace statement, if desired, to obtain greater detail for problem determination.
    if(rasService.getTraceLevel() >= 2)
      rasService.logTraceInfo("<->  [" + methodName + "]");

    // Hashtable rejects a null key or value with NullPointerException, so an item cannot be
    // cleared by storing null.
    _table.put(itemName, item);


  } //end of method

  public void setPassword(String aPassword)
  {
    final String methodName = super.toString() + ".setPassword(String)";
    final RuntimeContext runtime = RuntimeContext.getCurrent();
    final RASService rasService = runtime.getRASService();

    // Activate this trace statement, if desired, to obtain greater detail for problem determination.
    if(rasService.getTraceLevel() >= 2)
      rasService.logTraceInfo("->  [" + methodName + "]");

    // Same limit and error handling as setGroup, reported with message E2.
    if (aPassword.length() > MAX_LEN_IMS_PASSWORD)
    {
      final String errMsg = _res.getString (IMSLogonInfoResource.E2, new Object[] {methodName, new Integer (aPassword.length ()), new Byte (MAX_LEN_IMS_PASSWORD)});
      final IllegalArgumentException e = new IllegalArgumentException (errMsg);
      if (rasService.getTraceLevel () >= 2) {
        final PrintWriter printTraceWriter = new PrintWriter (rasService.getTraceStream (), true);
        rasService.logTraceInfo (e.toString ());
        e.printStackTrace (printTraceWriter);
      }
      final PrintWriter printErrorWriter = new PrintWriter (rasService.getErrorStream (), true);
      rasService.logError (e.toString ());
      e.printStackTrace (printErrorWriter);
      throw (e);
    }

    final IMSLogonInfoItems lii = new IMSLogonInfoItems(this);
 
    lii.setPassword(aPassword);

    // Activate this trace statement, if desired, to obtain greater detail for problem determination.
    if(rasService.getTraceLevel() >= 2)
      rasService.logTraceInfo("<-  [" + methodName + "]");
  } //end of method

  public void setUser(String aUser)
  {
    final String methodName = super.toString() + ".setUser(String)";
    final RuntimeContext runtime = RuntimeContext.getCurrent();
    final RASService rasService = runtime.getRASService();

    // Activate this trace statement, if desired, to obtain greater detail for problem determination.
    if(rasService.getTraceLevel() >= 2)
      rasService.logTraceInfo("->  [" + methodName + "]");

    // Same limit and error handling as setGroup, reported with message E3.
    if (aUser.length() > MAX_LEN_IMS_USERID)
    {
      final String errMsg = _res.getString (IMSLogonInfoResource.E3, new Object[] {methodName, new Integer (aUser.length ()), new Byte (MAX_LEN_IMS_USERID)});
      final IllegalArgumentException e = new IllegalArgumentException (errMsg);
      if (rasService.getTraceLevel () >= 2) {
        final PrintWriter printTraceWriter = new PrintWriter (rasService.getTraceStream (), true);
        rasService.logTraceInfo (e.toString ());
        e.printStackTrace (printTraceWriter);
      }
      final PrintWriter printErrorWriter = new PrintWriter (rasService.getErrorStream (), true);
      rasService.logError (e.toString ());
      e.printStackTrace (printErrorWriter);
      throw (e);
    }

    final IMSLogonInfoItems lii = new IMSLogonInfoItems(this);
 
    lii.setUser(aUser);

    // Activate this trace statement, if desired, to obtain greater detail for problem determination.
    if(rasService.getTraceLevel() >= 2)
      rasService.logTraceInfo("<-  [" + methodName + "]");
  } //end of method

  /**
   * Calls each getter, so at trace level 2 or above, printing this object also writes trace
   * entries. A password that was never set prints as null rather than asterisks.
   */
  public String toString()
  {
    // The password is masked so it does not end up in traces or logs.
    return "\t[" + super.toString() + "]"
          + "\n\t\t\t\tuserID: [" + getUser() + "]"
          + "\n\t\t\t\tpassword: [" + (getPassword() == null ? null : "********") + "]"
          + "\n\t\t\t\tgroup: [" + getGroup() + "]";


  } //end of method

}
