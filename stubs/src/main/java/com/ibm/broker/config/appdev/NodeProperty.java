/*
 * Stand-in for the broker's flow-building API: the declaration of one node property, with its
 * usage, type and default value.
 */
package com.ibm.broker.config.appdev;

import java.io.Serializable;

public class NodeProperty implements Serializable {

	private static final long serialVersionUID = 1L;

	public enum Usage { MANDATORY, OPTIONAL }

	public enum Type { STRING, ENUMERATION, INTEGER, BOOLEAN }

	private final String name;
	private final String defaultValue;

	public NodeProperty(String name, Usage usage, boolean configurable, Type type, String defaultValue,
			String compiler, String editor, String bundle, String plugin) {
		this(name, usage, configurable, type, defaultValue, null, compiler, editor, bundle, plugin);
	}

	public NodeProperty(String name, Usage usage, boolean configurable, Type type, String defaultValue,
			Class<?> enumClass, String compiler, String editor, String bundle, String plugin) {
		this.name = name;
		this.defaultValue = defaultValue;
	}

	public String getName() {
		return name;
	}

	public String getDefaultValue() {
		return defaultValue;
	}
}
