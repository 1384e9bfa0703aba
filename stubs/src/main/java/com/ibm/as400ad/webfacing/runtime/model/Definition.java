/*
 * Stand-in for the display runtime (com.ibm.as400ad.*) that the record definitions under
 * LORSALOR/QDDSSRC are written for; it is the maker's and can't be had. It only holds what the
 * definitions set and add, so that they load and can be printed.
 */
package com.ibm.as400ad.webfacing.runtime.model;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Common holder: a definition's name, the values set on it and the parts added to it, in order. */
public abstract class Definition {

	private final String name;
	private final Map<String, Object> values = new LinkedHashMap<String, Object>();
	private final List<Definition> parts = new ArrayList<Definition>();

	protected Definition(String name) {
		this.name = name;
	}

	protected void set(String key, Object value) {
		values.put(key, value);
	}

	public void add(Definition part) {
		parts.add(part);
	}

	public String toString() {
		StringBuffer s = new StringBuffer(getClass().getSimpleName()).append(' ').append(name);
		if (!values.isEmpty()) {
			s.append(' ').append(values);
		}
		for (Definition part : parts) {
			s.append("\n  ").append(part);
		}
		return s.toString();
	}
}
