/*
 * Describes the DFSMO1A bean to JavaBeans introspection: a bean descriptor, four bound, visible
 * properties each tied to an explicitly named getter and setter, and the superclass's BeanInfo as
 * additional info. The bean class is loaded by name on first use and cached in a static field
 * shared by getBeanClass and getBeanDescriptor. Most failures are swallowed and become null
 * results, which the Introspector treats as a signal to fall back to reflection.
 */
package com.ibm.connector.imstoc;

import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.EventSetDescriptor;
import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.MethodDescriptor;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;

public class DFSMO1ABeanInfo
	extends SimpleBeanInfo {
	/**
	 * Cache of the loaded bean class, shared by getBeanClass and getBeanDescriptor; null until the
	 * first successful load.
	 */
	static Class dfsmo1aClass;

	/**
	 * Returns the superclass's BeanInfo as a one-element array so that introspection merges in
	 * inherited features. Returns null when no bean descriptor could be built (the resulting
	 * NullPointerException is caught) or when introspecting the superclass throws.
	 */
	public BeanInfo[] getAdditionalBeanInfo() {
		BeanInfo superBeanInfo = null;
		Class superClass;
		try {
			superClass = getBeanDescriptor().getBeanClass().getSuperclass();
		} catch (Throwable e) {
			return null;
		}
		try {
			superBeanInfo = Introspector.getBeanInfo(superClass);
		} catch (IntrospectionException e) {}
		if (superBeanInfo != null) {
			BeanInfo[] ret = new BeanInfo[1];
			ret[0] = superBeanInfo;
			return ret;
		}
		return null;
	}

	/**
	 * Loads the class on the first call and caches it; a missing class surfaces as
	 * NoClassDefFoundError rather than as a checked exception.
	 */
	public static java.lang.Class getBeanClass() {
		Class c = dfsmo1aClass;
		if (c == null) {
			try {
				c = Class.forName("com.ibm.connector.imstoc.DFSMO1A");
			} catch (ClassNotFoundException e) {
				throw new NoClassDefFoundError(e.getMessage());
			}
			dfsmo1aClass = c;
		}
		return c;
	}

	public static java.lang.String getBeanClassName() {
		return "com.ibm.connector.imstoc.DFSMO1A";
	}

	/**
	 * Repeats the lazy load of getBeanClass, but any Throwable, including that
	 * NoClassDefFoundError, is swallowed and the result is null.
	 */
	public BeanDescriptor getBeanDescriptor() {
		BeanDescriptor aDescriptor = null;
		try {
			Class c = dfsmo1aClass;
			if (c == null) {
				try {
					c = Class.forName("com.ibm.connector.imstoc.DFSMO1A");
				} catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
				dfsmo1aClass = c;
			}
			aDescriptor = new BeanDescriptor(c);
		} catch (Throwable e) {}
		return aDescriptor;
	}

	/**
	 * PropertyDescriptor looks up getDFSMO1A__LL and setDFSMO1A__LL by name on the bean class and
	 * throws IntrospectionException, which propagates, if either is absent; the other three
	 * descriptor methods follow the same pattern.
	 */
	public PropertyDescriptor getDFSMO1A__LLPropertyDescriptor() throws IntrospectionException {
		PropertyDescriptor aDescriptor = null;
		try {
			aDescriptor =
				new PropertyDescriptor(
					"DFSMO1A__LL",
					Class.forName(getBeanClassName()),
					"getDFSMO1A__LL",
					"setDFSMO1A__LL");
		} catch (ClassNotFoundException exception) {
			// handleException has an empty body, so the exception is dropped here and aDescriptor
			// stays null.
			handleException(exception);
		}
		// Bound tells builder tools that changing the property fires a PropertyChangeEvent; the
		// name, display name and description all reuse the property name.
		aDescriptor.setBound(true);
		aDescriptor.setName("DFSMO1A__LL");
		aDescriptor.setDisplayName("DFSMO1A__LL");
		aDescriptor.setShortDescription("DFSMO1A__LL");
		aDescriptor.setHidden(false);
		aDescriptor.setExpert(false);
		return aDescriptor;
	}

	public PropertyDescriptor getDFSMO1A__MSGPropertyDescriptor() throws IntrospectionException {
		PropertyDescriptor aDescriptor = null;
		try {
			aDescriptor =
				new PropertyDescriptor(
					"DFSMO1A__MSG",
					Class.forName(getBeanClassName()),
					"getDFSMO1A__MSG",
					"setDFSMO1A__MSG");
		} catch (ClassNotFoundException exception) {
			handleException(exception);
		}
		aDescriptor.setBound(true);
		aDescriptor.setName("DFSMO1A__MSG");
		aDescriptor.setDisplayName("DFSMO1A__MSG");
		aDescriptor.setShortDescription("DFSMO1A__MSG");
		aDescriptor.setHidden(false);
		aDescriptor.setExpert(false);
		return aDescriptor;
	}

	public PropertyDescriptor getDFSMO1A__PFXPropertyDescriptor() throws IntrospectionException {
		PropertyDescriptor aDescriptor = null;
		try {
			aDescriptor =
				new PropertyDescriptor(
					"DFSMO1A__PFX",
					Class.forName(getBeanClassName()),
					"getDFSMO1A__PFX",
					"setDFSMO1A__PFX");
		} catch (ClassNotFoundException exception) {
			handleException(exception);
		}
		aDescriptor.setBound(true);
		aDescriptor.setName("DFSMO1A__PFX");
		aDescriptor.setDisplayName("DFSMO1A__PFX");
		aDescriptor.setShortDescription("DFSMO1A__PFX");
		aDescriptor.setHidden(false);
		aDescriptor.setExpert(false);
		return aDescriptor;
	}

	public PropertyDescriptor getDFSMO1A__ZZPropertyDescriptor() throws IntrospectionException {
		PropertyDescriptor aDescriptor = null;
		try {
			aDescriptor =
				new PropertyDescriptor(
					"DFSMO1A__ZZ",
					Class.forName(getBeanClassName()),
					"getDFSMO1A__ZZ",
					"setDFSMO1A__ZZ");
		} catch (ClassNotFoundException exception) {
			handleException(exception);
		}
		aDescriptor.setBound(true);
		aDescriptor.setName("DFSMO1A__ZZ");
		aDescriptor.setDisplayName("DFSMO1A__ZZ");
		aDescriptor.setShortDescription("DFSMO1A__ZZ");
		aDescriptor.setHidden(false);
		aDescriptor.setExpert(false);
		return aDescriptor;
	}

	/**
	 * Returning null from this method and the next makes the Introspector discover events and
	 * methods by reflection on the bean class.
	 */
	public EventSetDescriptor[] getEventSetDescriptors() {
		return null;
	}

	public MethodDescriptor[] getMethodDescriptors() {
		return null;
	}

	private static String copyrights =
		"Licensed Material - Property of IBM "
			+ "IBM IMS TCP/IP OTMA Connection Connector for Java, "
			+ "Version 1, "
			+ "Release 1. "
			+ "(C) Copyright IBM Corp. 1998.  "
			+ "All Rights Reserved. "
			+ "US Government Users Restricted Rights - Use, duplication "
			+ "or disclosure restricted by GSA ADP Schedule Contract with IBM Corp. ";

	private void handleException(Throwable exception) {}

	/**
	 * The array order LL, ZZ, PFX, MSG is the order reported to introspection. If any descriptor
	 * call throws, the whole result becomes null and the Introspector falls back to reflection for
	 * properties.
	 */
	public PropertyDescriptor[] getPropertyDescriptors() {
		try {
			PropertyDescriptor[] aDescriptorList = {
				getDFSMO1A__LLPropertyDescriptor(),
				getDFSMO1A__ZZPropertyDescriptor(),
				getDFSMO1A__PFXPropertyDescriptor(),
				getDFSMO1A__MSGPropertyDescriptor(),
			};
			return aDescriptorList;
		} catch (Throwable exception) {
			handleException(exception);
			return null;
		}
	}
}
