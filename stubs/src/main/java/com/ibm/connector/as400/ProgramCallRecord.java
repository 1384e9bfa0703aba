/*
 * Stand-in for the host program call connector (com.ibm.connector.as400), which is the maker's
 * and can't be had. The values a program call hands to the host program and gets back,
 * by "program.field" name.
 */
package com.ibm.connector.as400;

import java.util.HashMap;
import java.util.Map;

public class ProgramCallRecord {

	private final Map<String, Object> values = new HashMap<String, Object>();

	public Object getValue(String name) {
		return values.get(name);
	}

	public void setValue(String name, Object value) {
		values.put(name, value);
	}
}
