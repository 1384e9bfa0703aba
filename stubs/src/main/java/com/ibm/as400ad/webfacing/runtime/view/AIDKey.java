/*
 * Stand-in for the display runtime (com.ibm.as400ad.*) that the record definitions under
 * LORSALOR/QDDSSRC are written for; it is the maker's and can't be had. It only holds what the
 * definitions set and add, so that they load and can be printed.
 */
package com.ibm.as400ad.webfacing.runtime.view;

import com.ibm.as400ad.webfacing.runtime.model.Definition;

/** A function key a record enables: key name, label, the record it belongs to and its priority. */
public class AIDKey extends Definition {

	public AIDKey(String keyName, String label, String recordName, int priority) {
		super(keyName);
		set("label", label);
		set("record", recordName);
		set("priority", priority);
	}
}
