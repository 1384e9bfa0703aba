/*
 * Stand-in for the connector framework host (com.ibm.connector), which is the maker's and can't be
 * had. The standard items (user, password) of a LogonInfo, read and written through the
 * LogonInfo's getItem/setItem with these items as the key holder.
 */
package com.ibm.connector.internal;

import com.ibm.connector.ConnectionSpec;
import com.ibm.connector.infrastructure.LogonInfo;

public class LogonInfoItems {

	public static final String USER = "USER";
	public static final String PASSWORD = "PASSWORD";

	private final LogonInfo logonInfo;

	public LogonInfoItems(LogonInfo logonInfo) {
		this.logonInfo = logonInfo;
	}

	/** The items of a LogonInfo for one ConnectionSpec; this host keeps one set for all specs. */
	public LogonInfoItems(LogonInfo logonInfo, ConnectionSpec connectionSpec) {
		this(logonInfo);
	}

	public LogonInfo getLogonInfo() {
		return logonInfo;
	}

	public String getUser() {
		return (String) logonInfo.getItem(this, USER);
	}

	public void setUser(String user) {
		logonInfo.setItem(this, USER, user);
	}

	public String getPassword() {
		return (String) logonInfo.getItem(this, PASSWORD);
	}

	public void setPassword(String password) {
		logonInfo.setItem(this, PASSWORD, password);
	}
}
