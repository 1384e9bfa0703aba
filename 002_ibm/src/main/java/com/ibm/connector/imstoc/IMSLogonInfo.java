package com.ibm.connector.imstoc;

import com.ibm.connector.ConnectionSpec;
import com.ibm.connector.infrastructure.LogonInfo;
import com.ibm.connector.infrastructure.RASService;
import com.ibm.connector.infrastructure.RuntimeContext;
import com.ibm.connector.internal.LogonInfoItems;

import java.io.PrintWriter;
import java.util.Hashtable;

/**
*  Describes the identity of the user of an IMSCommunication. These values
*  constitute the security information informed to an IMS system in order
*  to enter the system.
*  <p>
*  Besides user and password, arbitrary logon items can be stored by name.
*  
*  Note : For IMSTOC Connector, the Group is also a part of logonInfo
*
* @see LogonInfo
*/
public class IMSLogonInfo implements LogonInfo
{
	private static String copyrights =
		"Licensed Material - Property of IBM "+
		"IBM IMS TCP/IP OTMA Connection Connector for Java, Version 1, Release 1. "+
		"(C) Copyright IBM Corp. 1998.  All Rights Reserved. "+
		"US Government Users Restricted Rights - Use, duplication or disclosure restricted by "+
		"GSA ADP Schedule Contract with IBM Corp. ";


	/**
	 * Limits are in characters, compared with String.length(); a value of exactly 8 is accepted
	 * and 9 is rejected.
	 */
	public static final byte MAX_LEN_IMS_PASSWORD = 8;
	public static final byte MAX_LEN_IMS_USERID = 8;
	public static final byte MAX_LEN_IMS_GROUP = 8;

	/**
	 * Holds the named items. The ConnectionSpec or LogonInfoItems argument of getItem and setItem
	 * is not used, so one item name has one value for all specs, and putting a name again replaces
	 * its value.
	 */
	private Hashtable _table;
	private IMSLogonInfoResource _res = new IMSLogonInfoResource();
  
/**
* Constructs a IMSLogonInfo object.
*/
	public IMSLogonInfo()
	{
		super();
		this._table = new Hashtable();
	}
/**
* To get the group used to access the IMSTOC Connector. 
* Need Case Consistency.
* <P>
* @return Object
*/
	public Object getGroup()
	{
		String methodName = super.toString()+".getGroup()";
		RASService rasService = RuntimeContext.getCurrent().getRASService();
		if (rasService.getTraceLevel() >= 2)
		{
			rasService.logTraceInfo("<->  ["+methodName+"]");
		}

		// A new IMSLogonInfoItems wraps this object on every call, and this class keeps none of
		// them in a field.
		IMSLogonInfoItems lii = new IMSLogonInfoItems(this);
		return lii.getGroup();
	}
/**
* To get a particular LogonItem of a particular connectionSpec
* which provide the information to access a particular EIS type, connection factory.
* <P>
* @return Object
*/
	public Object getItem(	ConnectionSpec aConnectionSpec,
							String itemName)
	{
		String methodName = super.toString()+".getItem(LogonInfoItems, String)";
		RASService rasService = RuntimeContext.getCurrent().getRASService();
		if (rasService.getTraceLevel() >= 2)
		{
			rasService.logTraceInfo("<->  ["+methodName+"]");
		}

		// Hashtable returns null for an unknown name and throws NullPointerException for a null
		// name.
		return this._table.get(itemName);
	}
/**
* To get a particular LogonItem of a particular LogonInfoItems set
* which provide the information to access a particular EIS type, connection factory.
* <P>
* @return Object
*/
	public Object getItem(	LogonInfoItems logonInfoItems,
							String itemName)
	{
		String methodName = super.toString()+".getItem(LogonInfoItems, String)";
		RASService rasService = RuntimeContext.getCurrent().getRASService();
		if (rasService.getTraceLevel() >= 2)
		{
			rasService.logTraceInfo("<->  ["+methodName+"]");
		}

		return this._table.get(itemName);
	}
/**
* To get the password used to access the IMSTOC Connector. Need Case Consistency.
* <P>
* @return String
*/
	public String getPassword()
	{
		String methodName = super.toString()+".getPassword()";
		RASService rasService = RuntimeContext.getCurrent().getRASService();
		if (rasService.getTraceLevel() >= 2)
		{
			rasService.logTraceInfo("<->  ["+methodName+"]");
		}

		IMSLogonInfoItems lii = new IMSLogonInfoItems(this);
		return lii.getPassword();
	}
/**
* To get the user used to access the IMSTOC Connector. Need Case Consistency;
* <P>
* @return String
*/
	public String getUser()
	{
		String methodName = super.toString()+".getUser()";
		RASService rasService = RuntimeContext.getCurrent().getRASService();
		if (rasService.getTraceLevel() >= 2)
		{
			rasService.logTraceInfo("<->  ["+methodName+"]");
		}

		IMSLogonInfoItems lii = new IMSLogonInfoItems(this);
		return lii.getUser();
	}
/**
* To assign a group used to access the IMSTOC Connector. Need Case Consistency.
* <P>
* @param aGroup
* @exception IllegalArgumentException if the group is longer than MAX_LEN_IMS_GROUP
*/
	public void setGroup(String aGroup)
	{
		String methodName = super.toString()+".setGroup(String)";
		RASService rasService = RuntimeContext.getCurrent().getRASService();
		if (rasService.getTraceLevel() >= 2)
		{
			rasService.logTraceInfo("->  ["+methodName+"]");
		}
		// A null group fails here with NullPointerException; an empty group passes the check.
		if (aGroup.length() > MAX_LEN_IMS_GROUP)
		{
			// Message arguments are the method name, the actual length and the limit.
			String errMsg = this._res.getString(
				"0001E",
				new Object[] {methodName,
								new Integer(aGroup.length()),
								new Byte(MAX_LEN_IMS_GROUP)});
			IllegalArgumentException e = new IllegalArgumentException(errMsg);
			// The exception goes to the trace stream only at level 2 and above, but always to the
			// error stream, and only then is it thrown; nothing is stored.
			if (rasService.getTraceLevel() >= 2)
			{
				PrintWriter printTraceWriter =
					new PrintWriter(rasService.getTraceStream(), true);
				rasService.logTraceInfo(e.toString());
				e.printStackTrace(printTraceWriter);
			}
			PrintWriter printErrorWriter =
				new PrintWriter(rasService.getErrorStream(), true);
			rasService.logError(e.toString());
			e.printStackTrace(printErrorWriter);
			throw e;
		}

		IMSLogonInfoItems lii = new IMSLogonInfoItems(this);
		lii.setGroup(aGroup);
		if (rasService.getTraceLevel() >= 2)
		{
			rasService.logTraceInfo("<-  ["+methodName+"]");
		}
	}
/**
* To assign a particular LogonItem of a particular connectionSpec
* which provide the information to access a particular EIS type, connection factory.
*/
	public void setItem(	ConnectionSpec aConnectionSpec,
							String itemName,
							Object item)
	{
		String methodName = super.toString()+".getItem(LogonInfoItems, String)";
		RASService rasService = RuntimeContext.getCurrent().getRASService();
		if (rasService.getTraceLevel() >= 2)
		{
			rasService.logTraceInfo("<->  ["+methodName+"]");
		}

		// Hashtable rejects a null name or a null item with NullPointerException.
		this._table.put(itemName, item);
	}
/**
* To assign a particular LogonItem of a particular LogonInfoItems set
* which provide the information to access a particular EIS type, connection factory.
*/
	public void setItem(	LogonInfoItems logonInfoItems,
							String itemName,
							Object item)
	{
		String methodName = super.toString()+".setItem(LogonInfoItems, String, Object)";
		RASService rasService = RuntimeContext.getCurrent().getRASService();
		if (rasService.getTraceLevel() >= 2)
		{
			rasService.logTraceInfo("<->  ["+methodName+"]");
		}

		this._table.put(itemName, item);
	}
/**
* To assign the password used to access the IMSTOC Connector. Need Case Consistency.
* <P>
* @param aPassword
* @exception IllegalArgumentException if the password is longer than MAX_LEN_IMS_PASSWORD
*/
	public void setPassword(String aPassword)
	{
		String methodName = super.toString()+".setPassword(String)";
		RASService rasService = RuntimeContext.getCurrent().getRASService();
		if (rasService.getTraceLevel() >= 2)
		{
			rasService.logTraceInfo("->  ["+methodName+"]");
		}

		// Same rule as setGroup: a null password fails with NullPointerException, more than 8
		// characters is rejected and logged before the throw.
		if (aPassword.length() > MAX_LEN_IMS_PASSWORD)
		{
			String errMsg = this._res.getString(
								"0002E",
								new Object[] {methodName,
												new Integer(aPassword.length()),
												new Byte(MAX_LEN_IMS_PASSWORD)});
			IllegalArgumentException e = new IllegalArgumentException(errMsg);
			if (rasService.getTraceLevel() >= 2)
			{
				PrintWriter printTraceWriter =
					new PrintWriter(rasService.getTraceStream(), true);
				rasService.logTraceInfo(e.toString());
				e.printStackTrace(printTraceWriter);
			}
			PrintWriter printErrorWriter =
				new PrintWriter(rasService.getErrorStream(), true);
			rasService.logError(e.toString());
			e.printStackTrace(printErrorWriter);
			throw e;
		}

		IMSLogonInfoItems lii = new IMSLogonInfoItems(this);
		lii.setPassword(aPassword);
		if (rasService.getTraceLevel() >= 2)
		{
			rasService.logTraceInfo("<-  ["+methodName+"]");
		}
	}
/**
* To assign the user used to access the IMSTOC Connector. Need Case Consistency.
* <P>
* @param aUser
* @exception IllegalArgumentException if the user is longer than MAX_LEN_IMS_USERID
*/
	public void setUser(String aUser)
	{
		String methodName = super.toString()+".setUser(String)";
		RASService rasService = RuntimeContext.getCurrent().getRASService();
		if (rasService.getTraceLevel() >= 2)
		{
			rasService.logTraceInfo("->  ["+methodName+"]");
		}

		// Same rule as setGroup for the user ID, with message 0003E.
		if (aUser.length() > MAX_LEN_IMS_USERID)
		{
			String errMsg = this._res.getString(
								"0003E",
								new Object[] {methodName,
												new Integer(aUser.length()),
												new Byte(MAX_LEN_IMS_USERID)});
			IllegalArgumentException e = new IllegalArgumentException(errMsg);
			if (rasService.getTraceLevel() >= 2)
			{
				PrintWriter printTraceWriter =
					new PrintWriter(rasService.getTraceStream(), true);
				rasService.logTraceInfo(e.toString());
				e.printStackTrace(printTraceWriter);
			}
			PrintWriter printErrorWriter =
				new PrintWriter(rasService.getErrorStream(), true);
			rasService.logError(e.toString());
			e.printStackTrace(printErrorWriter);
			throw e;
		}

		IMSLogonInfoItems lii = new IMSLogonInfoItems(this);
		lii.setUser(aUser);
		if (rasService.getTraceLevel() >= 2)
		{
			rasService.logTraceInfo("<-  ["+methodName+"]");
		}
	}
/**
* Describes the user, password and group of this logon information.
* <P>
* @return String
*/
	public String toString()
	{
		// Each getter called here writes its own trace entry at level 2 and builds a new wrapper,
		// and the password is masked in the result.
		String result = "\t[" +
			super.toString() +
			"]\n\t\t\t\tuserID: [" + getUser() +
			"]\n\t\t\t\tpassword: [********" +
			"]\n\t\t\t\tgroup: [" + getGroup() +
			"]";
		return result;
	}
}
