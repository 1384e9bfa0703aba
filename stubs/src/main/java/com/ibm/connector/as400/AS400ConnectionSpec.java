/*
 * Stand-in for the host program call connector (com.ibm.connector.as400), which is the maker's
 * and can't be had. Where and as whom a session calls host programs: the host's name, the
 * sign-on, project name and library list, and the session's system object on that host.
 */
package com.ibm.connector.as400;

import java.io.Serializable;

import com.ibm.as400.access.AS400;
import com.ibm.connector.Communication;
import com.ibm.connector.ConnectionSpec;

public class AS400ConnectionSpec implements ConnectionSpec, Serializable {

	private static final long serialVersionUID = 1L;

	private String server;
	private String logonID;
	private String logonPassword;
	private String projectName;
	private String[] libList;
	private AS400 system;

	public void setServer(String server) {
		this.server = server;
	}

	public void setLogonID(String logonID) {
		this.logonID = logonID;
	}

	public void setLogonPassword(String logonPassword) {
		this.logonPassword = logonPassword;
	}

	public void setProjectName(String projectName) {
		this.projectName = projectName;
	}

	public void setAS400LibList(String[] libList) {
		this.libList = libList;
	}

	/** The system object of this spec's host, made on first use. */
	public synchronized AS400 getAS400() {
		if (system == null) {
			system = new AS400(server, logonID, logonPassword);
		}
		return system;
	}

	public Communication createCommunication() {
		return new AS400Communication(this);
	}
}
