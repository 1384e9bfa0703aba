/*
 * Describes the connection-spec bean to JavaBeans introspection and builder tools. The standard
 * BeanInfo getters assemble their arrays from one small builder method per property, bean method
 * or event set. Each builder resolves the bean's methods reflectively in two stages: first by
 * exact signature with Class.getMethod, then, if that throws, by name and parameter count through
 * findMethod. It then labels the result with strings from the tool resource bundle. Every caught
 * Throwable goes to handleException, whose body is empty, so a descriptor that cannot be built
 * shows up as a null entry, not an exception. Class objects needed for lookups are loaded on first
 * use through lookupClass and cached in static fields shared by all instances.
 */
package com.ibm.connector.imstoc;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.EventSetDescriptor;
import java.beans.MethodDescriptor;
import java.beans.ParameterDescriptor;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;

/**
 *  This beanInfo class is shipped with the IMSConnectionSpec bean.
 *  This class details the property, event, method description of the bean.
 *
 */

public class IMSConnectionSpecBeanInfo extends SimpleBeanInfo {
	private static String copyrights = "Licensed Material - Property of IBM IBM IMS TCP/IP OTMA Connection Connector for Java, Version 1, Release 1. (C) Copyright IBM Corp. 1998.  All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp. ";
	/**
	 * Supplies display names and descriptions by key, and a new bundle object is created for each
	 * BeanInfo instance. If a getString call throws, the builder's outer catch swallows it after
	 * the descriptor already exists. The descriptor is then returned with only the labels set
	 * before the failure.
	 */
	private IMSConnectionSpecToolResourceBundle _resTool = new IMSConnectionSpecToolResourceBundle();
	/**
	 * Method: addPropertyChangeListener.
	 * Description: Register a listener for property changes.
	 */
	public MethodDescriptor addPropertyChangeListener_javabeansPropertyChangeListenerMethodDescriptor() {
		// Stays null unless one of the constructors below succeeds; the outer catch returns it
		// unchanged, so callers of this builder can receive null.
		MethodDescriptor aDescriptor = null;
		try {
			java.lang.reflect.Method aMethod = null;
			try {
				Class[] aParameterTypes = new Class[1];
				// The listener interface class is loaded once and cached in a static field shared
				// with the remove-listener and event-set builders; whichever of them runs first
				// performs the load.
				aParameterTypes[0] = propertyChangeListenerClass != null ? propertyChangeListenerClass
						: (propertyChangeListenerClass = lookupClass("java.beans.PropertyChangeListener"));
				// Exact-signature lookup against the bean's public methods; NoSuchMethodException
				// or a class-loading error from getBeanClass falls into the catch below.
				aMethod = getBeanClass()
						.getMethod("addPropertyChangeListener", aParameterTypes);
			} catch (Throwable exception) {
				handleException(exception);
				// The fallback ignores parameter types and takes the first public method named
				// addPropertyChangeListener with one parameter, or null when there is none.
				aMethod = findMethod(getBeanClass(),
						"addPropertyChangeListener", 1);
			}
			try {
				// The ParameterDescriptor carries only the name arg1 and the display label; the
				// parameter's type comes from the reflected Method itself.
				ParameterDescriptor aParameterDescriptor = new ParameterDescriptor();
				aParameterDescriptor.setName("arg1");
				aParameterDescriptor.setDisplayName("listener");
				ParameterDescriptor[] aParameterDescriptors = {aParameterDescriptor};
				aDescriptor = new MethodDescriptor(aMethod,
						aParameterDescriptors);
			} catch (Throwable exception) {
				handleException(exception);
				// Retries without parameter metadata; if aMethod is null or this constructor also
				// throws, control reaches the outer catch and aDescriptor stays null.
				aDescriptor = new MethodDescriptor(aMethod);
			}
			// The short description is a literal signature string, not a bundle lookup, so it is
			// the same in every locale.
			aDescriptor
					.setShortDescription("addPropertyChangeListener(java.beans.PropertyChangeListener)");
		} catch (Throwable exception) {
			handleException(exception);
		}
		return aDescriptor;
	}

	/**
	 * Property: connectionTimeout
	 */
	public PropertyDescriptor connectionTimeoutPropertyDescriptor() {
		// The setter is matched with a primitive long parameter, so a setter declared with Long
		// would only be reached through the name-and-count fallback.
		PropertyDescriptor aDescriptor = null;
		try {
			try {
				// Property: connectionTimeout (rw)
				java.lang.reflect.Method aGetMethod = null;
				try {
					Class[] aGetMethodParameterTypes = new Class[0];
					aGetMethod = getBeanClass().getMethod(
							"getConnectionTimeout", aGetMethodParameterTypes);
				} catch (Throwable exception) {
					handleException(exception);
					// The fallback takes any public getConnectionTimeout with no parameters; only
					// one such method can exist, so this finds the same method getMethod would if
					// the class loads.
					aGetMethod = findMethod(getBeanClass(),
							"getConnectionTimeout", 0);
				}
				java.lang.reflect.Method aSetMethod = null;
				try {
					Class[] aSetMethodParameterTypes = new Class[1];
					aSetMethodParameterTypes[0] = long.class;
					aSetMethod = getBeanClass().getMethod(
							"setConnectionTimeout", aSetMethodParameterTypes);
				} catch (Throwable exception) {
					handleException(exception);
					aSetMethod = findMethod(getBeanClass(),
							"setConnectionTimeout", 1);
				}
				// PropertyDescriptor checks the pair of methods and throws IntrospectionException
				// when, for example, the getter's return type differs from the setter's parameter
				// type; that sends control to the convention-based attempt below.
				aDescriptor = new PropertyDescriptor("connectionTimeout",
						aGetMethod, aSetMethod);
			} catch (Throwable exception) {
				handleException(exception);
				// The second attempt lets java.beans find isConnectionTimeout or
				// getConnectionTimeout and setConnectionTimeout by naming convention on the bean
				// class; if it throws too, the outer catch leaves aDescriptor null.
				aDescriptor = new PropertyDescriptor("connectionTimeout",
						getBeanClass());
			}
			// Marks the property bound, which tells builder tools that a change fires a
			// propertyChange event through the listener methods in the event-set descriptor.
			aDescriptor.setBound(true);
			aDescriptor.setDisplayName(_resTool.getString("CONNECTION_TIMEOUT"));
			aDescriptor.setShortDescription(_resTool
					.getString("CONNECTION_TIMEOUT_DESC"));
		} catch (Throwable exception) {
			handleException(exception);
		}
		// Null only when both constructors failed; a descriptor whose bundle labels failed is
		// still returned.
		return aDescriptor;
	}

	/**
	 * Method: createCommunication
	 */
	public MethodDescriptor createCommunicationMethodDescriptor() {
		// Unlike most neighbours, no short description is set here, so getShortDescription falls
		// back to the display name, which defaults to the method name.
		MethodDescriptor aDescriptor = null;
		try {
			java.lang.reflect.Method aMethod = null;
			try {
				Class[] aParameterTypes = new Class[0];
				aMethod = getBeanClass().getMethod("createCommunication",
						aParameterTypes);
			} catch (Throwable exception) {
				handleException(exception);
				// The name-and-count fallback with a count of zero can only match the single
				// no-argument createCommunication, if the bean declares one publicly.
				aMethod = findMethod(getBeanClass(), "createCommunication", 0);
			}
			try {
				// An empty ParameterDescriptor array matches the zero-parameter signature; its
				// length must equal the method's parameter count.
				ParameterDescriptor[] aParameterDescriptors = new ParameterDescriptor[0];
				aDescriptor = new MethodDescriptor(aMethod,
						aParameterDescriptors);
			} catch (Throwable exception) {
				handleException(exception);
				aDescriptor = new MethodDescriptor(aMethod);
			}
		} catch (Throwable exception) {
			handleException(exception);
		}
		return aDescriptor;
	}

	/**
	 * This method returns the method name in the given class with the given
	 * number of parameters.
	 */
	public static java.lang.reflect.Method findMethod(Class aClass,
			String methodName, int parameterCount) {
		try {
			// getMethods returns only public methods, including inherited ones such as hashCode
			// and toString from Object, so non-public methods are never found.
			java.lang.reflect.Method[] methods = aClass.getMethods();
			// Returns the first match in array order, and the JDK fixes no order for getMethods.
			// With two same-named overloads of equal arity, such as setPortNumber(int) and a
			// hypothetical setPortNumber(String), either may be returned.
			for (int i = 0; i < methods.length; i++) {
				java.lang.reflect.Method aMethod = methods[i];
				// The parameter count is compared before the name, and the name comparison is
				// case-sensitive.
				if (aMethod.getParameterTypes().length == parameterCount
						&& aMethod.getName().equals(methodName))
					return aMethod;
			}
		} catch (Throwable exception) {
		}
		// Reached when nothing matches or when any Throwable occurred, for example a null aClass;
		// every caller must cope with null.
		return null;
	}

	/**
	 *  This method returns the bean class.
	 */

	public static Class getBeanClass() {
		// Lazily loads the bean class and caches it in a static field. A NoClassDefFoundError from
		// lookupClass propagates to the caller, and every call inside this class sits within a try
		// that catches Throwable.
		return imsConnectionSpecClass != null ? imsConnectionSpecClass
				: (imsConnectionSpecClass = lookupClass("com.ibm.connector.imstoc.IMSConnectionSpec"));
	}

	/**
	 * This method returns the bean class name.
	 */

	public static String getBeanClassName() {
		// A literal that must stay identical to the name passed to lookupClass in getBeanClass and
		// getBeanDescriptor.
		return "com.ibm.connector.imstoc.IMSConnectionSpec";
	}

	/**
	 * Method: getBeanDescriptor
	 * Description: This method specifies the bean descriptor
	 */
	public BeanDescriptor getBeanDescriptor() {
		BeanDescriptor aDescriptor = null;
		try {
			// Repeats getBeanClass's cache-or-load expression inline; a load failure is absorbed
			// by the empty catch and the method returns null.
			aDescriptor = new BeanDescriptor(imsConnectionSpecClass != null ? imsConnectionSpecClass
					: (imsConnectionSpecClass = lookupClass("com.ibm.connector.imstoc.IMSConnectionSpec")));
			// Both labels are the fully qualified class name literal, not bundle strings.
			aDescriptor.setDisplayName("com.ibm.connector.imstoc.IMSConnectionSpec");
			aDescriptor
					.setShortDescription("com.ibm.connector.imstoc.IMSConnectionSpec");
		} catch (Throwable exception) {
		}
		return aDescriptor;
	}

	/**
	 * Method: getConnectionTimeout
	 */
	public MethodDescriptor getConnectionTimeoutMethodDescriptor() {
		// Describes the getter as a plain method, separate from its role as read method inside the
		// connectionTimeout property descriptor; each builder resolves its own Method.
		MethodDescriptor aDescriptor = null;
		try {
			java.lang.reflect.Method aMethod = null;
			try {
				Class[] aParameterTypes = new Class[0];
				aMethod = getBeanClass().getMethod("getConnectionTimeout",
						aParameterTypes);
			} catch (Throwable exception) {
				handleException(exception);
				// The fallback with a count of zero matches only the no-argument getter, so it
				// finds the same method getMethod would.
				aMethod = findMethod(getBeanClass(), "getConnectionTimeout", 0);
			}
			try {
				ParameterDescriptor[] aParameterDescriptors = new ParameterDescriptor[0];
				aDescriptor = new MethodDescriptor(aMethod,
						aParameterDescriptors);
			} catch (Throwable exception) {
				handleException(exception);
				aDescriptor = new MethodDescriptor(aMethod);
			}
			// aDescriptor is already assigned when the bundle is consulted, so if getString throws
			// the method still returns the descriptor, just without a description.
			aDescriptor.setShortDescription(_resTool
					.getString("GET_CONNECTION_TIMEOUT_DESC"));
		} catch (Throwable exception) {
			handleException(exception);
		}
		return aDescriptor;
	}

	/**
	 * This method returns the event set descriptors.
	 */
	public EventSetDescriptor[] getEventSetDescriptors() {
		try {
			// The only event set the bean advertises. Because propertyChangeEventSetDescriptor
			// catches every Throwable itself, its failure shows up as a length-1 array holding
			// null, not a null array.
			EventSetDescriptor[] eds = {propertyChangeEventSetDescriptor()};
			return eds;
		} catch (Throwable exception) {
			handleException(exception);
			return null;
		}
	}

	/**
	 * Method: getHostName
	 */
	public MethodDescriptor getHostNameMethodDescriptor() {
		// Shares its lookup of getHostName with hostNamePropertyDescriptor but builds a separate
		// Method and descriptor.
		MethodDescriptor aDescriptor = null;
		try {
			java.lang.reflect.Method aMethod = null;
			try {
				Class[] aParameterTypes = new Class[0];
				aMethod = getBeanClass().getMethod("getHostName",
						aParameterTypes);
			} catch (Throwable exception) {
				handleException(exception);
				// The fallback resolves only a public no-argument getHostName.
				aMethod = findMethod(getBeanClass(), "getHostName", 0);
			}
			try {
				ParameterDescriptor[] aParameterDescriptors = new ParameterDescriptor[0];
				aDescriptor = new MethodDescriptor(aMethod,
						aParameterDescriptors);
			} catch (Throwable exception) {
				handleException(exception);
				aDescriptor = new MethodDescriptor(aMethod);
			}
			aDescriptor.setShortDescription(_resTool
					.getString("GET_HOSTNAME_DESC"));
		} catch (Throwable exception) {
			handleException(exception);
		}
		return aDescriptor;
	}

	/**
	 * This method returns the icon image for the given icon kind, or null
	 * for an unknown kind.
	 */
	public Image getIcon(int iconKind) {
		// Starts null, so an iconKind matching none of the four BeanInfo constants returns null,
		// meaning no icon is available.
		Image image = null;
		// The four checks are independent ifs, but the constants differ, so at most one assigns
		// image. loadImage resolves the GIF name relative to this class, so the files must sit in
		// the same package on the class path; a missing file yields null.
		if (iconKind == BeanInfo.ICON_COLOR_16x16) {
			image = loadImage("link16.gif");
		}
		if (iconKind == BeanInfo.ICON_MONO_16x16) {
			image = loadImage("link16bw.gif");
		}
		if (iconKind == BeanInfo.ICON_COLOR_32x32) {
			image = loadImage("link32.gif");
		}
		if (iconKind == BeanInfo.ICON_MONO_32x32) {
			image = loadImage("link32bw.gif");
		}
		return image;
	}

	/**
	 * Method: getMaxConnections
	 */
	public MethodDescriptor getMaxConnectionsMethodDescriptor() {
		MethodDescriptor aDescriptor = null;
		try {
			java.lang.reflect.Method aMethod = null;
			try {
				Class[] aParameterTypes = new Class[0];
				aMethod = getBeanClass().getMethod("getMaxConnections",
						aParameterTypes);
			} catch (Throwable exception) {
				handleException(exception);
				// As in the other getter builders, the zero-count fallback can only return the
				// no-argument getMaxConnections or null.
				aMethod = findMethod(getBeanClass(), "getMaxConnections", 0);
			}
			try {
				ParameterDescriptor[] aParameterDescriptors = new ParameterDescriptor[0];
				aDescriptor = new MethodDescriptor(aMethod,
						aParameterDescriptors);
			} catch (Throwable exception) {
				handleException(exception);
				aDescriptor = new MethodDescriptor(aMethod);
			}
			// The description key follows the pattern of the other method descriptors: the
			// method's name in capitals with _DESC appended.
			aDescriptor.setShortDescription(_resTool
					.getString("GET_MAX_CONNECTIONS_DESC"));
		} catch (Throwable exception) {
			handleException(exception);
		}
		return aDescriptor;
	}

	/**
	 * This method returns the method descriptors.
	 */
	public MethodDescriptor[] getMethodDescriptors() {
		try {
			// Nineteen builders in alphabetical order of method name. Each swallows its own
			// failure, so an unresolved method leaves a null at its position and the array keeps
			// its length. Exposing another bean method means writing a builder and adding it here.
			MethodDescriptor[] mds = {
					addPropertyChangeListener_javabeansPropertyChangeListenerMethodDescriptor(),
					createCommunicationMethodDescriptor(),
					getConnectionTimeoutMethodDescriptor(),
					getHostNameMethodDescriptor(),
					getMaxConnectionsMethodDescriptor(),
					getMinConnectionsMethodDescriptor(),
					getPortNumberMethodDescriptor(),
					getReapTimeMethodDescriptor(),
					getUnusedTimeoutMethodDescriptor(),
					hashCodeMethodDescriptor(),
					removePropertyChangeListener_javabeansPropertyChangeListenerMethodDescriptor(),
					setConnectionTimeout_longMethodDescriptor(),
					setHostName_javalangStringMethodDescriptor(),
					setMaxConnections_longMethodDescriptor(),
					setMinConnections_longMethodDescriptor(),
					setPortNumber_intMethodDescriptor(),
					setReapTime_longMethodDescriptor(),
					setUnusedTimeout_longMethodDescriptor(),
					toStringMethodDescriptor()
					};
			// A new array with new descriptor objects is built on every call; nothing is cached
			// between calls.
			return mds;
		} catch (Throwable exception) {
			handleException(exception);
			return null;
		}
	}

	/**
	 * Method: getMinConnections
	 */
	public MethodDescriptor getMinConnectionsMethodDescriptor() {
		MethodDescriptor aDescriptor = null;
		try {
			java.lang.reflect.Method aMethod = null;
			try {
				Class[] aParameterTypes = new Class[0];
				aMethod = getBeanClass().getMethod("getMinConnections",
						aParameterTypes);
			} catch (Throwable exception) {
				handleException(exception);
				// The fallback resolves the public no-argument getMinConnections or yields null.
				aMethod = findMethod(getBeanClass(), "getMinConnections", 0);
			}
			try {
				ParameterDescriptor[] aParameterDescriptors = new ParameterDescriptor[0];
				aDescriptor = new MethodDescriptor(aMethod,
						aParameterDescriptors);
			} catch (Throwable exception) {
				handleException(exception);
				aDescriptor = new MethodDescriptor(aMethod);
			}
			aDescriptor.setShortDescription(_resTool
					.getString("GET_MIN_CONNECTIONS_DESC"));
		} catch (Throwable exception) {
			handleException(exception);
		}
		return aDescriptor;
	}

	/**
	 * Method: getPortNumber
	 */
	public MethodDescriptor getPortNumberMethodDescriptor() {
		MethodDescriptor aDescriptor = null;
		try {
			java.lang.reflect.Method aMethod = null;
			try {
				Class[] aParameterTypes = new Class[0];
				aMethod = getBeanClass().getMethod("getPortNumber",
						aParameterTypes);
			} catch (Throwable exception) {
				handleException(exception);
				// The zero-count fallback finds the no-argument getPortNumber or returns null.
				aMethod = findMethod(getBeanClass(), "getPortNumber", 0);
			}
			try {
				ParameterDescriptor[] aParameterDescriptors = new ParameterDescriptor[0];
				aDescriptor = new MethodDescriptor(aMethod,
						aParameterDescriptors);
			} catch (Throwable exception) {
				handleException(exception);
				aDescriptor = new MethodDescriptor(aMethod);
			}
			aDescriptor.setShortDescription(_resTool
					.getString("GET_PORT_NUMBER_DESC"));
		} catch (Throwable exception) {
			handleException(exception);
		}
		return aDescriptor;
	}

	/**
	 * This method returns the property descriptors.
	 */
	public PropertyDescriptor[] getPropertyDescriptors() {
		try {
			// Seven bound read/write properties. An entry is null only when neither the explicit
			// getter/setter pair nor the naming-convention constructor produced a descriptor.
			PropertyDescriptor[] pds = {
					connectionTimeoutPropertyDescriptor(),
					hostNamePropertyDescriptor(),
					maxConnectionsPropertyDescriptor(),
					minConnectionsPropertyDescriptor(),
					portNumberPropertyDescriptor(),
					reapTimePropertyDescriptor(),
					unusedTimeoutPropertyDescriptor()
					};
			return pds;
		} catch (Throwable exception) {
			handleException(exception);
			return null;
		}
	}

	/**
	 * Method: getReapTime
	 */
	public MethodDescriptor getReapTimeMethodDescriptor() {
		MethodDescriptor aDescriptor = null;
		try {
			java.lang.reflect.Method aMethod = null;
			try {
				Class[] aParameterTypes = new Class[0];
				aMethod = getBeanClass().getMethod("getReapTime",
						aParameterTypes);
			} catch (Throwable exception) {
				handleException(exception);
				// The fallback resolves the public no-argument getReapTime or yields null.
				aMethod = findMethod(getBeanClass(), "getReapTime", 0);
			}
			try {
				ParameterDescriptor[] aParameterDescriptors = new ParameterDescriptor[0];
				aDescriptor = new MethodDescriptor(aMethod,
						aParameterDescriptors);
			} catch (Throwable exception) {
				handleException(exception);
				aDescriptor = new MethodDescriptor(aMethod);
			}
			aDescriptor.setShortDescription(_resTool
					.getString("GET_REAP_TIME_DESC"));
		} catch (Throwable exception) {
			handleException(exception);
		}
		return aDescriptor;
	}

	/**
	 * Method: getUnusedTimeout
	 */
	public MethodDescriptor getUnusedTimeoutMethodDescriptor() {
		MethodDescriptor aDescriptor = null;
		try {
			java.lang.reflect.Method aMethod = null;
			try {
				Class[] aParameterTypes = new Class[0];
				aMethod = getBeanClass().getMethod("getUnusedTimeout",
						aParameterTypes);
			} catch (Throwable exception) {
				handleException(exception);
				// The fallback resolves the public no-argument getUnusedTimeout or yields null.
				aMethod = findMethod(getBeanClass(), "getUnusedTimeout", 0);
			}
			try {
				ParameterDescriptor[] aParameterDescriptors = new ParameterDescriptor[0];
				aDescriptor = new MethodDescriptor(aMethod,
						aParameterDescriptors);
			} catch (Throwable exception) {
				handleException(exception);
				aDescriptor = new MethodDescriptor(aMethod);
			}
			aDescriptor.setShortDescription(_resTool
					.getString("GET_UNUSED_TIMEOUT_DESC"));
		} catch (Throwable exception) {
			handleException(exception);
		}
		return aDescriptor;
	}

	/**
	 * Exceptions raised while building descriptors are ignored.
	 */
	private void handleException(Throwable exception) {
	}

	/**
	 * Method: hashCode
	 * Description: Return the hash code.
	 */
	public MethodDescriptor hashCodeMethodDescriptor() {
		// hashCode is a public method inherited from Object, so getMethod finds it even when the
		// bean does not override it.
		MethodDescriptor aDescriptor = null;
		try {
			java.lang.reflect.Method aMethod = null;
			try {
				Class[] aParameterTypes = new Class[0];
				aMethod = getBeanClass().getMethod("hashCode", aParameterTypes);
			} catch (Throwable exception) {
				handleException(exception);
				aMethod = findMethod(getBeanClass(), "hashCode", 0);
			}
			try {
				ParameterDescriptor[] aParameterDescriptors = new ParameterDescriptor[0];
				aDescriptor = new MethodDescriptor(aMethod,
						aParameterDescriptors);
			} catch (Throwable exception) {
				handleException(exception);
				aDescriptor = new MethodDescriptor(aMethod);
			}
			// A literal English description, not a bundle entry.
			aDescriptor.setShortDescription("Return the hash code.");
		} catch (Throwable exception) {
			handleException(exception);
		}
		return aDescriptor;
	}

	/**
	 * Property: hostName
	 */
	public PropertyDescriptor hostNamePropertyDescriptor() {
		PropertyDescriptor aDescriptor = null;
		try {
			try {
				// Property: hostName (rw)
				java.lang.reflect.Method aGetMethod = null;
				try {
					Class[] aGetMethodParameterTypes = new Class[0];
					aGetMethod = getBeanClass().getMethod("getHostName",
							aGetMethodParameterTypes);
				} catch (Throwable exception) {
					handleException(exception);
					aGetMethod = findMethod(getBeanClass(), "getHostName", 0);
				}
				java.lang.reflect.Method aSetMethod = null;
				try {
					Class[] aSetMethodParameterTypes = new Class[1];
					// The setter's parameter type is java.lang.String, loaded through lookupClass
					// and cached in stringClass, which the setHostName method builder reuses.
					aSetMethodParameterTypes[0] = stringClass != null ? stringClass
							: (stringClass = lookupClass("java.lang.String"));
					aSetMethod = getBeanClass().getMethod("setHostName",
							aSetMethodParameterTypes);
				} catch (Throwable exception) {
					handleException(exception);
					// Matches any one-argument setHostName, so if the String version is absent an
					// overload taking another type could be picked.
					aSetMethod = findMethod(getBeanClass(), "setHostName", 1);
				}
				aDescriptor = new PropertyDescriptor("hostName", aGetMethod,
						aSetMethod);
			} catch (Throwable exception) {
				handleException(exception);
				aDescriptor = new PropertyDescriptor("hostName",
						getBeanClass());
			}
			// The flag and labels are applied to whichever constructor succeeded. If the
			// convention-based constructor also throws, its exception leaves the inner catch and
			// jumps straight to the outer catch, skipping these calls.
			aDescriptor.setBound(true);
			aDescriptor.setDisplayName(_resTool.getString("HOSTNAME"));
			aDescriptor.setShortDescription(_resTool.getString("HOSTNAME_DESC"));
		} catch (Throwable exception) {
			handleException(exception);
		}
		return aDescriptor;
	}

	/**
	 * Property: maxConnections
	 */
	public PropertyDescriptor maxConnectionsPropertyDescriptor() {
		PropertyDescriptor aDescriptor = null;
		try {
			try {
				// Property: maxConnections (rw)
				java.lang.reflect.Method aGetMethod = null;
				try {
					Class[] aGetMethodParameterTypes = new Class[0];
					aGetMethod = getBeanClass().getMethod("getMaxConnections",
							aGetMethodParameterTypes);
				} catch (Throwable exception) {
					handleException(exception);
					aGetMethod = findMethod(getBeanClass(),
							"getMaxConnections", 0);
				}
				java.lang.reflect.Method aSetMethod = null;
				try {
					Class[] aSetMethodParameterTypes = new Class[1];
					// The setter must take primitive long to match here; the setMaxConnections
					// method builder uses the same type.
					aSetMethodParameterTypes[0] = long.class;
					aSetMethod = getBeanClass().getMethod("setMaxConnections",
							aSetMethodParameterTypes);
				} catch (Throwable exception) {
					handleException(exception);
					aSetMethod = findMethod(getBeanClass(),
							"setMaxConnections", 1);
				}
				aDescriptor = new PropertyDescriptor("maxConnections",
						aGetMethod, aSetMethod);
			} catch (Throwable exception) {
				handleException(exception);
				aDescriptor = new PropertyDescriptor("maxConnections",
						getBeanClass());
			}
			aDescriptor.setBound(true);
			// The display name and description keys are the property name in capitals, the
			// description key with _DESC appended.
			aDescriptor.setDisplayName(_resTool.getString("MAX_CONNECTIONS"));
			aDescriptor.setShortDescription(_resTool
					.getString("MAX_CONNECTIONS_DESC"));
		} catch (Throwable exception) {
			handleException(exception);
		}
		return aDescriptor;
	}

	/**
	 * Property: minConnections
	 */
	public PropertyDescriptor minConnectionsPropertyDescriptor() {
		PropertyDescriptor aDescriptor = null;
		try {
			try {
				// Property: minConnections (rw)
				java.lang.reflect.Method aGetMethod = null;
				try {
					Class[] aGetMethodParameterTypes = new Class[0];
					aGetMethod = getBeanClass().getMethod("getMinConnections",
							aGetMethodParameterTypes);
				} catch (Throwable exception) {
					handleException(exception);
					aGetMethod = findMethod(getBeanClass(),
							"getMinConnections", 0);
				}
				java.lang.reflect.Method aSetMethod = null;
				try {
					Class[] aSetMethodParameterTypes = new Class[1];
					// Primitive long again; the getter's return type must also be long, or the
					// pair constructor throws and the convention path is tried.
					aSetMethodParameterTypes[0] = long.class;
					aSetMethod = getBeanClass().getMethod("setMinConnections",
							aSetMethodParameterTypes);
				} catch (Throwable exception) {
					handleException(exception);
					aSetMethod = findMethod(getBeanClass(),
							"setMinConnections", 1);
				}
				aDescriptor = new PropertyDescriptor("minConnections",
						aGetMethod, aSetMethod);
			} catch (Throwable exception) {
				handleException(exception);
				aDescriptor = new PropertyDescriptor("minConnections",
						getBeanClass());
			}
			// Bound like every other property here, so tools expect a propertyChange event when
			// minConnections changes.
			aDescriptor.setBound(true);
			aDescriptor.setDisplayName(_resTool.getString("MIN_CONNECTIONS"));
			aDescriptor.setShortDescription(_resTool
					.getString("MIN_CONNECTIONS_DESC"));
		} catch (Throwable exception) {
			handleException(exception);
		}
		return aDescriptor;
	}

	/**
	 * Property: portNumber
	 */
	public PropertyDescriptor portNumberPropertyDescriptor() {
		PropertyDescriptor aDescriptor = null;
		try {
			try {
				// Property: portNumber (rw)
				java.lang.reflect.Method aGetMethod = null;
				try {
					Class[] aGetMethodParameterTypes = new Class[0];
					aGetMethod = getBeanClass().getMethod("getPortNumber",
							aGetMethodParameterTypes);
				} catch (Throwable exception) {
					handleException(exception);
					aGetMethod = findMethod(getBeanClass(), "getPortNumber", 0);
				}
				java.lang.reflect.Method aSetMethod = null;
				try {
					Class[] aSetMethodParameterTypes = new Class[1];
					// portNumber is the only property whose setter is matched with int instead of
					// long; the setPortNumber method builder uses int as well.
					aSetMethodParameterTypes[0] = int.class;
					aSetMethod = getBeanClass().getMethod("setPortNumber",
							aSetMethodParameterTypes);
				} catch (Throwable exception) {
					handleException(exception);
					aSetMethod = findMethod(getBeanClass(), "setPortNumber", 1);
				}
				aDescriptor = new PropertyDescriptor("portNumber", aGetMethod,
						aSetMethod);
			} catch (Throwable exception) {
				handleException(exception);
				aDescriptor = new PropertyDescriptor("portNumber",
						getBeanClass());
			}
			aDescriptor.setBound(true);
			// Keys PORT_NUMBER and PORT_NUMBER_DESC are looked up in the tool bundle; a throwing
			// lookup leaves the descriptor unlabeled but still returned.
			aDescriptor.setDisplayName(_resTool.getString("PORT_NUMBER"));
			aDescriptor.setShortDescription(_resTool
					.getString("PORT_NUMBER_DESC"));
		} catch (Throwable exception) {
			handleException(exception);
		}
		return aDescriptor;
	}

	/**
	 * This method returns the descriptor of the propertyChange event set.
	 */
	public EventSetDescriptor propertyChangeEventSetDescriptor() {
		EventSetDescriptor aDescriptor = null;
		try {
			try {
				// Event: propertyChange
				MethodDescriptor[] eventMethodDescriptors = {propertyChangepropertyChange_javabeansPropertyChangeEventMethodEventDescriptor()};
				java.lang.reflect.Method anAddMethod = null;
				try {
					Class[] anAddMethodParameterTypes = new Class[1];
					// Uses the same cached listener class as the add and remove method builders;
					// both lookups here need exactly one PropertyChangeListener parameter.
					anAddMethodParameterTypes[0] = propertyChangeListenerClass != null ? propertyChangeListenerClass
							: (propertyChangeListenerClass = lookupClass("java.beans.PropertyChangeListener"));
					anAddMethod = getBeanClass().getMethod(
							"addPropertyChangeListener", anAddMethodParameterTypes);
				} catch (Throwable exception) {
					handleException(exception);
					anAddMethod = findMethod(getBeanClass(), "addPropertyChangeListener", 1);
				}
				java.lang.reflect.Method aRemoveMethod = null;
				try {
					Class[] aRemoveMethodParameterTypes = new Class[1];
					aRemoveMethodParameterTypes[0] = propertyChangeListenerClass != null ? propertyChangeListenerClass
							: (propertyChangeListenerClass = lookupClass("java.beans.PropertyChangeListener"));
					aRemoveMethod = getBeanClass().getMethod(
							"removePropertyChangeListener", aRemoveMethodParameterTypes);
				} catch (Throwable exception) {
					handleException(exception);
					aRemoveMethod = findMethod(getBeanClass(), "removePropertyChangeListener", 1);
				}
				// The explicit form takes the event set name, the listener interface, the listener
				// method descriptors and the resolved add and remove methods.
				aDescriptor = new EventSetDescriptor(
						"propertyChange",
						(propertyChangeListenerClass != null ? propertyChangeListenerClass
								: (propertyChangeListenerClass = lookupClass("java.beans.PropertyChangeListener"))),
						eventMethodDescriptors, anAddMethod, aRemoveMethod);
			} catch (Throwable ex) {
				handleException(ex);
				// The fallback lets java.beans resolve the listener method and the add and remove
				// methods by name on the bean class. If those cannot be found it throws, and the
				// outer catch leaves aDescriptor null.
				String[] eventMethodNames = {"propertyChange"};
				aDescriptor = new EventSetDescriptor(
						getBeanClass(),
						"propertyChange",
						(propertyChangeListenerClass != null ? propertyChangeListenerClass
								: (propertyChangeListenerClass = lookupClass("java.beans.PropertyChangeListener"))),
						eventMethodNames, "addPropertyChangeListener",
						"removePropertyChangeListener");
		        }
		} catch (Throwable exception) {
			handleException(exception);
		}
		return aDescriptor;
	}

	/**
	 * Method: propertyChange
	 * Description: This method gets called when a bound property is changed.
	 */
	public MethodDescriptor propertyChangepropertyChange_javabeansPropertyChangeEventMethodEventDescriptor() {
		MethodDescriptor aDescriptor = null;
		try {
			java.lang.reflect.Method aMethod = null;
			try {
				Class[] aParameterTypes = new Class[1];
				aParameterTypes[0] = propertyChangeEventClass != null ? propertyChangeEventClass
						: (propertyChangeEventClass = lookupClass("java.beans.PropertyChangeEvent"));
				// Looked up on the listener interface, not the bean class, because this describes
				// the callback that a listener implements.
				aMethod = (propertyChangeListenerClass != null ? propertyChangeListenerClass
						: (propertyChangeListenerClass = lookupClass("java.beans.PropertyChangeListener")))
								.getMethod("propertyChange", aParameterTypes);
			} catch (Throwable exception) {
				handleException(exception);
				// The interface declares a single propertyChange method with one parameter, so
				// this fallback finds the same method when the class loads.
				aMethod = findMethod(
						(propertyChangeListenerClass != null ? propertyChangeListenerClass
								: (propertyChangeListenerClass = lookupClass("java.beans.PropertyChangeListener"))),
						"propertyChange", 1);
			}
			try {
				ParameterDescriptor aParameterDescriptor = new ParameterDescriptor();
				// The generic name arg1 and the display label evt change only the labels, not the
				// reflected signature.
				aParameterDescriptor.setName("arg1");
				aParameterDescriptor.setDisplayName("evt");
				ParameterDescriptor[] aParameterDescriptors = {aParameterDescriptor};
				aDescriptor = new MethodDescriptor(aMethod,
						aParameterDescriptors);
			} catch (Throwable exception) {
				handleException(exception);
				aDescriptor = new MethodDescriptor(aMethod);
			}
			// Both the display name and the short description are the literal signature, not
			// bundle text.
			aDescriptor
					.setDisplayName("propertyChange(java.beans.PropertyChangeEvent)");
			aDescriptor
					.setShortDescription("propertyChange(java.beans.PropertyChangeEvent)");
		} catch (Throwable exception) {
			handleException(exception);
		}
		return aDescriptor;
	}

	/**
	 * Property: reapTime
	 */
	public PropertyDescriptor reapTimePropertyDescriptor() {
		PropertyDescriptor aDescriptor = null;
		try {
			try {
				// Property: reapTime (rw)
				java.lang.reflect.Method aGetMethod = null;
				try {
					Class[] aGetMethodParameterTypes = new Class[0];
					aGetMethod = getBeanClass().getMethod("getReapTime",
							aGetMethodParameterTypes);
				} catch (Throwable exception) {
					handleException(exception);
					// The fallback resolves the public no-argument getReapTime, the same method
					// the exact lookup seeks.
					aGetMethod = findMethod(getBeanClass(), "getReapTime", 0);
				}
				java.lang.reflect.Method aSetMethod = null;
				try {
					Class[] aSetMethodParameterTypes = new Class[1];
					// Primitive long, matching the setReapTime method builder.
					aSetMethodParameterTypes[0] = long.class;
					aSetMethod = getBeanClass().getMethod("setReapTime",
							aSetMethodParameterTypes);
				} catch (Throwable exception) {
					handleException(exception);
					aSetMethod = findMethod(getBeanClass(), "setReapTime", 1);
				}
				aDescriptor = new PropertyDescriptor("reapTime", aGetMethod,
						aSetMethod);
			} catch (Throwable exception) {
				handleException(exception);
				aDescriptor = new PropertyDescriptor("reapTime",
						getBeanClass());
			}
			// Reached only when one of the two constructors produced a descriptor; a failure of
			// both skips the labels entirely.
			aDescriptor.setBound(true);
			aDescriptor.setDisplayName(_resTool.getString("REAP_TIME"));
			aDescriptor
					.setShortDescription(_resTool.getString("REAP_TIME_DESC"));
		} catch (Throwable exception) {
			handleException(exception);
		}
		return aDescriptor;
	}

	/**
	 * Method: removePropertyChangeListener
	 */
	public MethodDescriptor removePropertyChangeListener_javabeansPropertyChangeListenerMethodDescriptor() {
		MethodDescriptor aDescriptor = null;
		try {
			java.lang.reflect.Method aMethod = null;
			try {
				Class[] aParameterTypes = new Class[1];
				aParameterTypes[0] = propertyChangeListenerClass != null ? propertyChangeListenerClass
						: (propertyChangeListenerClass = lookupClass("java.beans.PropertyChangeListener"));
				// Mirrors the add-listener lookup with the same parameter type and a different
				// name; the event-set builder repeats this lookup independently.
				aMethod = getBeanClass().getMethod("removePropertyChangeListener", aParameterTypes);
			} catch (Throwable exception) {
				handleException(exception);
				aMethod = findMethod(getBeanClass(), "removePropertyChangeListener", 1);
			}
			try {
				ParameterDescriptor aParameterDescriptor = new ParameterDescriptor();
				aParameterDescriptor.setName("arg1");
				aParameterDescriptor.setDisplayName("listener");
				ParameterDescriptor[] aParameterDescriptors = {aParameterDescriptor};
				aDescriptor = new MethodDescriptor(aMethod,
						aParameterDescriptors);
			} catch (Throwable exception) {
				handleException(exception);
				aDescriptor = new MethodDescriptor(aMethod);
			}
			// A literal signature, like the add-listener descriptor, so not localized.
			aDescriptor
					.setShortDescription("removePropertyChangeListener(java.beans.PropertyChangeListener)");
		} catch (Throwable exception) {
			handleException(exception);
		}
		return aDescriptor;
	}

	/**
	 * Method: setConnectionTimeout
	 */
	public MethodDescriptor setConnectionTimeout_longMethodDescriptor() {
		MethodDescriptor aDescriptor = null;
		try {
			java.lang.reflect.Method aMethod = null;
			try {
				Class[] aParameterTypes = new Class[1];
				// Primitive long; must agree with the setter type used in
				// connectionTimeoutPropertyDescriptor so both resolve the same method.
				aParameterTypes[0] = long.class;
				aMethod = getBeanClass().getMethod("setConnectionTimeout",
						aParameterTypes);
			} catch (Throwable exception) {
				handleException(exception);
				aMethod = findMethod(getBeanClass(), "setConnectionTimeout", 1);
			}
			try {
				ParameterDescriptor aParameterDescriptor = new ParameterDescriptor();
				aParameterDescriptor.setName("arg1");
				// The parameter display label is max, as for setMaxConnections and
				// setUnusedTimeout; these labels are literals, not bundle strings.
				aParameterDescriptor.setDisplayName("max");
				ParameterDescriptor[] aParameterDescriptors = {aParameterDescriptor};
				aDescriptor = new MethodDescriptor(aMethod,
						aParameterDescriptors);
			} catch (Throwable exception) {
				handleException(exception);
				aDescriptor = new MethodDescriptor(aMethod);
			}
			aDescriptor.setShortDescription(_resTool
					.getString("SET_CONNECTION_TIMEOUT_DESC"));
		} catch (Throwable exception) {
			handleException(exception);
		}
		return aDescriptor;
	}

	/**
	 * Method: setHostName
	 */
	public MethodDescriptor setHostName_javalangStringMethodDescriptor() {
		MethodDescriptor aDescriptor = null;
		try {
			java.lang.reflect.Method aMethod = null;
			try {
				Class[] aParameterTypes = new Class[1];
				aParameterTypes[0] = stringClass != null ? stringClass
						: (stringClass = lookupClass("java.lang.String"));
				aMethod = getBeanClass()
						.getMethod("setHostName", aParameterTypes);
			} catch (Throwable exception) {
				handleException(exception);
				// The name-and-count fallback could return a one-argument setHostName of another
				// type when the String overload is absent.
				aMethod = findMethod(getBeanClass(), "setHostName", 1);
			}
			try {
				ParameterDescriptor aParameterDescriptor = new ParameterDescriptor();
				aParameterDescriptor.setName("arg1");
				aParameterDescriptor.setDisplayName("newHostName");
				ParameterDescriptor[] aParameterDescriptors = {aParameterDescriptor};
				aDescriptor = new MethodDescriptor(aMethod,
						aParameterDescriptors);
			} catch (Throwable exception) {
				handleException(exception);
				aDescriptor = new MethodDescriptor(aMethod);
			}
			aDescriptor.setShortDescription(_resTool
					.getString("SET_HOSTNAME_DESC"));
		} catch (Throwable exception) {
			handleException(exception);
		}
		return aDescriptor;
	}

	/**
	 * Method: setMaxConnections
	 */
	public MethodDescriptor setMaxConnections_longMethodDescriptor() {
		MethodDescriptor aDescriptor = null;
		try {
			java.lang.reflect.Method aMethod = null;
			try {
				Class[] aParameterTypes = new Class[1];
				aParameterTypes[0] = long.class;
				aMethod = getBeanClass().getMethod("setMaxConnections",
						aParameterTypes);
			} catch (Throwable exception) {
				handleException(exception);
				// Any public one-argument setMaxConnections satisfies this fallback, regardless of
				// its parameter type.
				aMethod = findMethod(getBeanClass(), "setMaxConnections", 1);
			}
			try {
				ParameterDescriptor aParameterDescriptor = new ParameterDescriptor();
				aParameterDescriptor.setName("arg1");
				aParameterDescriptor.setDisplayName("max");
				ParameterDescriptor[] aParameterDescriptors = {aParameterDescriptor};
				aDescriptor = new MethodDescriptor(aMethod,
						aParameterDescriptors);
			} catch (Throwable exception) {
				handleException(exception);
				aDescriptor = new MethodDescriptor(aMethod);
			}
			// Only the description comes from the bundle; the parameter label above is fixed.
			aDescriptor.setShortDescription(_resTool
					.getString("SET_MAX_CONNECTIONS_DESC"));
		} catch (Throwable exception) {
			handleException(exception);
		}
		return aDescriptor;
	}

	/**
	 * Method: setMinConnections
	 */
	public MethodDescriptor setMinConnections_longMethodDescriptor() {
		MethodDescriptor aDescriptor = null;
		try {
			java.lang.reflect.Method aMethod = null;
			try {
				Class[] aParameterTypes = new Class[1];
				aParameterTypes[0] = long.class;
				aMethod = getBeanClass().getMethod("setMinConnections",
						aParameterTypes);
			} catch (Throwable exception) {
				handleException(exception);
				// Any public one-argument setMinConnections satisfies this fallback.
				aMethod = findMethod(getBeanClass(), "setMinConnections", 1);
			}
			try {
				ParameterDescriptor aParameterDescriptor = new ParameterDescriptor();
				aParameterDescriptor.setName("arg1");
				// The parameter display label is min.
				aParameterDescriptor.setDisplayName("min");
				ParameterDescriptor[] aParameterDescriptors = {aParameterDescriptor};
				aDescriptor = new MethodDescriptor(aMethod,
						aParameterDescriptors);
			} catch (Throwable exception) {
				handleException(exception);
				aDescriptor = new MethodDescriptor(aMethod);
			}
			aDescriptor.setShortDescription(_resTool
					.getString("SET_MIN_CONNECTIONS_DESC"));
		} catch (Throwable exception) {
			handleException(exception);
		}
		return aDescriptor;
	}

	/**
	 * Method: setPortNumber
	 */
	public MethodDescriptor setPortNumber_intMethodDescriptor() {
		MethodDescriptor aDescriptor = null;
		try {
			java.lang.reflect.Method aMethod = null;
			try {
				Class[] aParameterTypes = new Class[1];
				// Primitive int, the same type portNumberPropertyDescriptor uses to find the
				// setter.
				aParameterTypes[0] = int.class;
				aMethod = getBeanClass().getMethod("setPortNumber",
						aParameterTypes);
			} catch (Throwable exception) {
				handleException(exception);
				aMethod = findMethod(getBeanClass(), "setPortNumber", 1);
			}
			try {
				ParameterDescriptor aParameterDescriptor = new ParameterDescriptor();
				aParameterDescriptor.setName("arg1");
				// The parameter display label is aPortNumber.
				aParameterDescriptor.setDisplayName("aPortNumber");
				ParameterDescriptor[] aParameterDescriptors = {aParameterDescriptor};
				aDescriptor = new MethodDescriptor(aMethod,
						aParameterDescriptors);
			} catch (Throwable exception) {
				handleException(exception);
				aDescriptor = new MethodDescriptor(aMethod);
			}
			aDescriptor.setShortDescription(_resTool
					.getString("SET_PORT_NUMBER_DESC"));
		} catch (Throwable exception) {
			handleException(exception);
		}
		return aDescriptor;
	}

	/**
	 * Method: setReapTime
	 */
	public MethodDescriptor setReapTime_longMethodDescriptor() {
		MethodDescriptor aDescriptor = null;
		try {
			java.lang.reflect.Method aMethod = null;
			try {
				Class[] aParameterTypes = new Class[1];
				aParameterTypes[0] = long.class;
				aMethod = getBeanClass().getMethod("setReapTime",
						aParameterTypes);
			} catch (Throwable exception) {
				handleException(exception);
				aMethod = findMethod(getBeanClass(), "setReapTime", 1);
			}
			try {
				ParameterDescriptor aParameterDescriptor = new ParameterDescriptor();
				aParameterDescriptor.setName("arg1");
				// The parameter display label is reap.
				aParameterDescriptor.setDisplayName("reap");
				ParameterDescriptor[] aParameterDescriptors = {aParameterDescriptor};
				aDescriptor = new MethodDescriptor(aMethod,
						aParameterDescriptors);
			} catch (Throwable exception) {
				handleException(exception);
				aDescriptor = new MethodDescriptor(aMethod);
			}
			aDescriptor.setShortDescription(_resTool
					.getString("SET_REAP_TIME_DESC"));
		} catch (Throwable exception) {
			handleException(exception);
		}
		return aDescriptor;
	}

	/**
	 * Method: setUnusedTimeout
	 */
	public MethodDescriptor setUnusedTimeout_longMethodDescriptor() {
		MethodDescriptor aDescriptor = null;
		try {
			java.lang.reflect.Method aMethod = null;
			try {
				Class[] aParameterTypes = new Class[1];
				aParameterTypes[0] = long.class;
				// Primitive long, matching the setter type in unusedTimeoutPropertyDescriptor.
				aMethod = getBeanClass().getMethod("setUnusedTimeout",
						aParameterTypes);
			} catch (Throwable exception) {
				handleException(exception);
				aMethod = findMethod(getBeanClass(), "setUnusedTimeout", 1);
			}
			try {
				ParameterDescriptor aParameterDescriptor = new ParameterDescriptor();
				aParameterDescriptor.setName("arg1");
				aParameterDescriptor.setDisplayName("max");
				ParameterDescriptor[] aParameterDescriptors = {aParameterDescriptor};
				aDescriptor = new MethodDescriptor(aMethod,
						aParameterDescriptors);
			} catch (Throwable exception) {
				handleException(exception);
				aDescriptor = new MethodDescriptor(aMethod);
			}
			aDescriptor.setShortDescription(_resTool
					.getString("SET_UNUSED_TIMEOUT_DESC"));
		} catch (Throwable exception) {
			handleException(exception);
		}
		return aDescriptor;
	}

	/**
	 * Method: toString
	 */
	public MethodDescriptor toStringMethodDescriptor() {
		MethodDescriptor aDescriptor = null;
		try {
			java.lang.reflect.Method aMethod = null;
			try {
				Class[] aParameterTypes = new Class[0];
				// As long as the bean class loads, getMethod finds toString, at least Object's
				// public version. Like createCommunication, this descriptor gets no short
				// description.
				aMethod = getBeanClass().getMethod("toString", aParameterTypes);
			} catch (Throwable exception) {
				handleException(exception);
				aMethod = findMethod(getBeanClass(), "toString", 0);
			}
			try {
				ParameterDescriptor[] aParameterDescriptors = new ParameterDescriptor[0];
				aDescriptor = new MethodDescriptor(aMethod,
						aParameterDescriptors);
			} catch (Throwable exception) {
				handleException(exception);
				aDescriptor = new MethodDescriptor(aMethod);
			}
		} catch (Throwable exception) {
			handleException(exception);
		}
		return aDescriptor;
	}

	/**
	 * Property: unusedTimeout
	 */
	public PropertyDescriptor unusedTimeoutPropertyDescriptor() {
		PropertyDescriptor aDescriptor = null;
		try {
			try {
				// Property: unusedTimeout (rw)
				java.lang.reflect.Method aGetMethod = null;
				try {
					Class[] aGetMethodParameterTypes = new Class[0];
					aGetMethod = getBeanClass().getMethod("getUnusedTimeout",
							aGetMethodParameterTypes);
				} catch (Throwable exception) {
					handleException(exception);
					aGetMethod = findMethod(getBeanClass(),
							"getUnusedTimeout", 0);
				}
				java.lang.reflect.Method aSetMethod = null;
				try {
					Class[] aSetMethodParameterTypes = new Class[1];
					aSetMethodParameterTypes[0] = long.class;
					aSetMethod = getBeanClass().getMethod("setUnusedTimeout",
							aSetMethodParameterTypes);
				} catch (Throwable exception) {
					handleException(exception);
					aSetMethod = findMethod(getBeanClass(),
							"setUnusedTimeout", 1);
				}
				// Succeeds when the getter returns long to match the setter's long parameter;
				// otherwise the convention-based constructor is tried.
				aDescriptor = new PropertyDescriptor("unusedTimeout",
						aGetMethod, aSetMethod);
			} catch (Throwable exception) {
				handleException(exception);
				aDescriptor = new PropertyDescriptor("unusedTimeout",
						getBeanClass());
			}
			aDescriptor.setBound(true);
			// The keys are UNUSED_TIMEOUT and UNUSED_TIMEOUT_DESC; a throwing lookup leaves the
			// label unset but the descriptor is still returned.
			aDescriptor.setDisplayName(_resTool.getString("UNUSED_TIMEOUT"));
			aDescriptor.setShortDescription(_resTool
					.getString("UNUSED_TIMEOUT_DESC"));
		} catch (Throwable exception) {
			handleException(exception);
		}
		return aDescriptor;
	}

	/**
	 * Loads the named class, turning a missing class into a
	 * NoClassDefFoundError.
	 */
	private static Class lookupClass(String className) {
		try {
			// Class.forName(String) loads through the class loader that defined this BeanInfo
			// class, so the bean and the listener types must be visible to that loader.
			return Class.forName(className);
		} catch (ClassNotFoundException exception) {
			// Turns the checked ClassNotFoundException into an unchecked Error, so the static
			// callers need no throws clause. Other errors from forName pass through unchanged.
			throw new NoClassDefFoundError(exception.getMessage());
		}
	}

	/**
	 * Cached class objects used for reflection lookups.
	 */
	static Class imsConnectionSpecClass;
	/**
	 * Cached java.lang.String class, used as the parameter type when matching setHostName.
	 */
	static Class stringClass;
	/**
	 * Filled only by the propertyChange listener-method builder, to match the event parameter.
	 */
	static Class propertyChangeEventClass;
	/**
	 * Filled by whichever listener-related builder runs first and reused by the rest. The
	 * unsynchronized check-then-assign can make concurrent callers each call lookupClass.
	 */
	static Class propertyChangeListenerClass;
}
