/*
 * Stand-in for the connector framework host (com.ibm.connector), which is the maker's and can't be
 * had. The services a connector runs with: tracing, the connection pool, the unit-of-work
 * coordinator and the logon info. Each thread has a current context, the one of the thread that
 * started it unless it gets its own.
 */
package com.ibm.connector.infrastructure;

import com.ibm.connector.internal.ConnectionManager;
import com.ibm.connector.internal.LogonInfoItems;

import java.util.Hashtable;

public class RuntimeContext {

	private static final ThreadLocal<RuntimeContext> CURRENT = new InheritableThreadLocal<RuntimeContext>() {
		protected RuntimeContext initialValue() {
			return new RuntimeContext();
		}
	};

	private final RASService rasService = new RASService();
	private final ConnectionManager connectionManager = new ConnectionManager();
	private final Coordinator coordinator = new Coordinator();
	private LogonInfo logonInfo = new LogonInfo() {
		private final Hashtable<String, Object> items = new Hashtable<String, Object>();

		public Object getItem(LogonInfoItems logonInfoItems, String itemName) {
			return items.get(itemName);
		}

		public void setItem(LogonInfoItems logonInfoItems, String itemName, Object item) {
			items.put(itemName, item);
		}
	};

	public static RuntimeContext getCurrent() {
		return CURRENT.get();
	}

	public RASService getRASService() {
		return rasService;
	}

	public ConnectionManager getConnectionManager() {
		return connectionManager;
	}

	public Coordinator getCoordinator() {
		return coordinator;
	}

	public LogonInfo getLogonInfo() {
		return logonInfo;
	}

	public void setLogonInfo(LogonInfo logonInfo) {
		this.logonInfo = logonInfo;
	}
}
