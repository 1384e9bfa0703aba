/*
 * Stand-in for the connector framework host (com.ibm.connector), which is the maker's and can't be
 * had. The identity a connector logs on with, kept as named items.
 */
package com.ibm.connector.infrastructure;

import com.ibm.connector.internal.LogonInfoItems;

public interface LogonInfo {

	Object getItem(LogonInfoItems logonInfoItems, String itemName);

	void setItem(LogonInfoItems logonInfoItems, String itemName, Object item);
}
