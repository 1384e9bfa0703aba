/*
 * Stand-in for the host program call connector (com.ibm.connector.as400), which is the maker's
 * and can't be had. Bound into a session, it ends the session's host job when the session
 * ends.
 */
package com.ibm.connector.as400;

import java.io.Serializable;

import javax.servlet.http.HttpSessionBindingEvent;
import javax.servlet.http.HttpSessionBindingListener;

public class AffinityBindingListener implements HttpSessionBindingListener, Serializable {

	private static final long serialVersionUID = 1L;

	private AS400ConnectionSpec connectionSpec;

	public void valueBound(HttpSessionBindingEvent event) {
		connectionSpec = (AS400ConnectionSpec) event.getSession().getAttribute(ProgramCallCommand.CONNECTION_SPEC);
	}

	public void valueUnbound(HttpSessionBindingEvent event) {
		if (connectionSpec != null) {
			connectionSpec.getAS400().disconnect();
		}
	}
}
