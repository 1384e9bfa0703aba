/*
 * Supplies JavaBeans introspection metadata for the DFSMO1B bean: a bean descriptor, five bound,
 * non-hidden, non-expert properties bound to explicitly named accessor pairs, and the superclass's
 * BeanInfo as additional info. The bean class is resolved by name once and kept in a static field
 * that getBeanClass and getBeanDescriptor both read and fill. Errors are largely caught and turned
 * into null, so the Introspector falls back to its reflection-based analysis for that part.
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

public class DFSMO1BBeanInfo
	extends SimpleBeanInfo {
	/**
	 * Holds the DFSMO1B class after the first successful lookup; both getBeanClass and
	 * getBeanDescriptor check and set it.
	 */
	static Class dfsmo1bClass;

	/**
	 * Walks from the bean descriptor to the bean class's superclass and introspects it, wrapping
	 * the result in a single-element array. A null descriptor causes a NullPointerException, which
	 * is caught, and a failed superclass introspection also yields null.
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
	 * Lazy lookup by fully qualified name; ClassNotFoundException is rethrown as the unchecked
	 * NoClassDefFoundError, so callers need no throws clause.
	 */
	public static java.lang.Class getBeanClass() {
		Class c = dfsmo1bClass;
		if (c == null) {
			try {
				c = Class.forName("com.ibm.connector.imstoc.DFSMO1B");
			} catch (ClassNotFoundException e) {
				throw new NoClassDefFoundError(e.getMessage());
			}
			dfsmo1bClass = c;
		}
		return c;
	}

	public static java.lang.String getBeanClassName() {
		return "com.ibm.connector.imstoc.DFSMO1B";
	}

	/**
	 * Same lazy lookup as getBeanClass, but every Throwable is caught, so a missing class gives a
	 * null descriptor instead of an error.
	 */
	public BeanDescriptor getBeanDescriptor() {
		BeanDescriptor aDescriptor = null;
		try {
			Class c = dfsmo1bClass;
			if (c == null) {
				try {
					c = Class.forName("com.ibm.connector.imstoc.DFSMO1B");
				} catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
				dfsmo1bClass = c;
			}
			aDescriptor = new BeanDescriptor(c);
		} catch (Throwable e) {}
		return aDescriptor;
	}

	/**
	 * The bean class is resolved through Class.forName on each call rather than through the cached
	 * field. The PropertyDescriptor constructor throws IntrospectionException, passed on to the
	 * caller, when getDFSMO1B__FILL or setDFSMO1B__FILL cannot be found; the LL, MSG, PFX and ZZ
	 * methods below repeat this shape.
	 */
	public PropertyDescriptor getDFSMO1B__FILLPropertyDescriptor() throws IntrospectionException {
		PropertyDescriptor aDescriptor = null;
		try {
			aDescriptor =
				new PropertyDescriptor(
					"DFSMO1B__FILL",
					Class.forName(getBeanClassName()),
					"getDFSMO1B__FILL",
					"setDFSMO1B__FILL");
		} catch (ClassNotFoundException exception) {
			// The empty handleException discards the exception, leaving aDescriptor null for the
			// statements that follow.
			handleException(exception);
		}
		// Marks the property as bound, so tools expect a PropertyChangeEvent on each change; the
		// name, display name and short description are all set to the property name.
		aDescriptor.setBound(true);
		aDescriptor.setName("DFSMO1B__FILL");
		aDescriptor.setDisplayName("DFSMO1B__FILL");
		aDescriptor.setShortDescription("DFSMO1B__FILL");
		aDescriptor.setHidden(false);
		aDescriptor.setExpert(false);
		return aDescriptor;
	}

	public PropertyDescriptor getDFSMO1B__LLPropertyDescriptor() throws IntrospectionException {
		PropertyDescriptor aDescriptor = null;
		try {
			aDescriptor =
				new PropertyDescriptor(
					"DFSMO1B__LL",
					Class.forName(getBeanClassName()),
					"getDFSMO1B__LL",
					"setDFSMO1B__LL");
		} catch (ClassNotFoundException exception) {
			handleException(exception);
		}
		aDescriptor.setBound(true);
		aDescriptor.setName("DFSMO1B__LL");
		aDescriptor.setDisplayName("DFSMO1B__LL");
		aDescriptor.setShortDescription("DFSMO1B__LL");
		aDescriptor.setHidden(false);
		aDescriptor.setExpert(false);
		return aDescriptor;
	}

	public PropertyDescriptor getDFSMO1B__MSGPropertyDescriptor() throws IntrospectionException {
		PropertyDescriptor aDescriptor = null;
		try {
			aDescriptor =
				new PropertyDescriptor(
					"DFSMO1B__MSG",
					Class.forName(getBeanClassName()),
					"getDFSMO1B__MSG",
					"setDFSMO1B__MSG");
		} catch (ClassNotFoundException exception) {
			handleException(exception);
		}
		aDescriptor.setBound(true);
		aDescriptor.setName("DFSMO1B__MSG");
		aDescriptor.setDisplayName("DFSMO1B__MSG");
		aDescriptor.setShortDescription("DFSMO1B__MSG");
		aDescriptor.setHidden(false);
		aDescriptor.setExpert(false);
		return aDescriptor;
	}

	public PropertyDescriptor getDFSMO1B__PFXPropertyDescriptor() throws IntrospectionException {
		PropertyDescriptor aDescriptor = null;
		try {
			aDescriptor =
				new PropertyDescriptor(
					"DFSMO1B__PFX",
					Class.forName(getBeanClassName()),
					"getDFSMO1B__PFX",
					"setDFSMO1B__PFX");
		} catch (ClassNotFoundException exception) {
			handleException(exception);
		}
		aDescriptor.setBound(true);
		aDescriptor.setName("DFSMO1B__PFX");
		aDescriptor.setDisplayName("DFSMO1B__PFX");
		aDescriptor.setShortDescription("DFSMO1B__PFX");
		aDescriptor.setHidden(false);
		aDescriptor.setExpert(false);
		return aDescriptor;
	}

	public PropertyDescriptor getDFSMO1B__ZZPropertyDescriptor() throws IntrospectionException {
		PropertyDescriptor aDescriptor = null;
		try {
			aDescriptor =
				new PropertyDescriptor(
					"DFSMO1B__ZZ",
					Class.forName(getBeanClassName()),
					"getDFSMO1B__ZZ",
					"setDFSMO1B__ZZ");
		} catch (ClassNotFoundException exception) {
			handleException(exception);
		}
		aDescriptor.setBound(true);
		aDescriptor.setName("DFSMO1B__ZZ");
		aDescriptor.setDisplayName("DFSMO1B__ZZ");
		aDescriptor.setShortDescription("DFSMO1B__ZZ");
		aDescriptor.setHidden(false);
		aDescriptor.setExpert(false);
		return aDescriptor;
	}

	/**
	 * A null here, as in getMethodDescriptors, tells the Introspector to find event sets by
	 * reflection.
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

	/**
	 * Intentionally accepts and ignores every exception passed to it; nothing is logged or
	 * rethrown.
	 */
	private void handleException(Throwable exception) {}

	/**
	 * Properties are reported in array order LL, ZZ, FILL, PFX, MSG, not in declaration order. Any
	 * exception from one descriptor method discards all five, and the null return makes the
	 * Introspector use reflection for properties instead.
	 */
	public PropertyDescriptor[] getPropertyDescriptors() {
		try {
			PropertyDescriptor[] aDescriptorList = {
				getDFSMO1B__LLPropertyDescriptor(),
				getDFSMO1B__ZZPropertyDescriptor(),
				getDFSMO1B__FILLPropertyDescriptor(),
				getDFSMO1B__PFXPropertyDescriptor(),
				getDFSMO1B__MSGPropertyDescriptor(),
			};
			return aDescriptorList;
		} catch (Throwable exception) {
			handleException(exception);
			return null;
		}
	}
}
