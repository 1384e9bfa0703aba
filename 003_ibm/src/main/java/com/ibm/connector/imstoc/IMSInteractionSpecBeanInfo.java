/*
 * Describes the bean class's properties, public methods, property-change event set and icons to
 * JavaBeans introspection and builder tools, as a SimpleBeanInfo subclass. getPropertyDescriptors,
 * getMethodDescriptors and getEventSetDescriptors assemble their arrays from one helper per
 * member. Each helper looks up the bean's Method by exact signature through reflection, falls back
 * to a name-and-parameter-count search in findMethod, and then attaches display text read from the
 * toolkit resource bundle. Class objects are loaded lazily through classForName and cached in
 * static fields that all helpers share. Every helper catches all Throwables, so a failed lookup
 * yields a plainer descriptor or a null entry instead of an exception reaching the introspector.
 */
package com.ibm.connector.imstoc;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.EventSetDescriptor;
import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.MethodDescriptor;
import java.beans.ParameterDescriptor;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;
import java.lang.reflect.Method;

public class IMSInteractionSpecBeanInfo extends SimpleBeanInfo
{
	// Reference to toolkit-local resource bundle.
		private IMSInteractionSpecToolResourceBundle _resTool = new IMSInteractionSpecToolResourceBundle();

	private static String copyrights =
		"Licensed Material - Property of Example Corp "
			+ "Example Corp IMS TCP/IP OTMA Connection Connector for Java, "
			+ "Version 1, "
			+ "Release 1. "
			+ "(C) Copyright Example Corp 1998.  All Rights Reserved. "
			+ "US Government Users Restricted Rights - "
			+ "Use, duplication or disclosure restricted by GSA "
			+ "ADP Schedule Contract with Example Corp. ";

	/**
	 * addPropertyChangeListener_javabeansPropertyChangeListenerMethod
	 */
	public MethodDescriptor addPropertyChangeListener_javabeansPropertyChangeListenerMethodDescriptor(){

		// Stays null only if every step below fails, so the caller's method array can then hold a
		// null entry for addPropertyChangeListener.
		MethodDescriptor aDescriptor = null;
		try{
  
			Method aMethod=null;
			try{
    
				// The listener Class is loaded once and cached in propertyChangeListenerClass, so
				// later helpers that need the same type reuse it instead of calling classForName
				// again.
				Class[] aParameterTypes=new Class[]{
					(propertyChangeListenerClass==null?propertyChangeListenerClass=classForName("java.beans.PropertyChangeListener"):propertyChangeListenerClass)
				};
				aMethod=getBeanClass().getMethod("addPropertyChangeListener",aParameterTypes);
			}catch(Throwable exception){
				// handleException has an empty body, so this call has no effect and control falls
				// straight through to the name-based search.
				handleException(exception);
				// The fallback matches only on the name and on one parameter, so it can still find
				// the method if the exact parameter type could not be matched; it returns null if
				// nothing matches.
				aMethod=findMethod(getBeanClass(), "addPropertyChangeListener", 1);
			}
			try{
    
				// The parameter descriptor gives builder tools the label "listener" for the single
				// argument, while its internal name stays the generic "arg1".
				ParameterDescriptor aParameterDescriptor0 = new ParameterDescriptor();
				aParameterDescriptor0.setName("arg1");
				aParameterDescriptor0.setDisplayName("listener");
				ParameterDescriptor[] aParameterDescriptors = new ParameterDescriptor[]{
					aParameterDescriptor0
				};
				aDescriptor = new MethodDescriptor(aMethod,aParameterDescriptors);
			}catch(Throwable exception){
				handleException(exception);
				// Reached if building the descriptor with parameter metadata throws; the result
				// still describes the method but carries no parameter names.
				aDescriptor = new MethodDescriptor(aMethod);
			}
		}catch(Throwable exception){
			handleException(exception);
		}
		return aDescriptor;
	}

	/**
	 * dataStoreNamePropertyDescriptor
	 */
	public PropertyDescriptor dataStoreNamePropertyDescriptor(){

		// Builds the bound String property dataStoreName from its getter and setter; if even the
		// fallback constructor throws, this stays null.
		PropertyDescriptor aDescriptor=null;
		try{
  
			try{
				Method aGetMethod=null;
				try{
    
					Class[] aGetMethodParameterTypes=new Class[]{
					};
					aGetMethod=getBeanClass().getMethod("getDataStoreName",aGetMethodParameterTypes);
				}catch(Throwable exception){
					handleException(exception);
					aGetMethod=findMethod(getBeanClass(),"getDataStoreName",0);
				}

				Method aSetMethod=null;
				try{
    
					Class[] aSetMethodParameterTypes=new Class[]{
						(stringClass==null?stringClass=classForName("java.lang.String"):stringClass)
					};
					aSetMethod=getBeanClass().getMethod("setDataStoreName",aSetMethodParameterTypes);
				}catch(Throwable exception){
					handleException(exception);
					aSetMethod=findMethod(getBeanClass(),"setDataStoreName",1);
				}
				// The PropertyDescriptor constructor checks that the getter and setter agree on
				// the property type; a mismatch or a missing pair makes it throw and sends control
				// to the fallback below.
				aDescriptor=new PropertyDescriptor("dataStoreName",aGetMethod,aSetMethod);
			}catch(Throwable exception){
				handleException(exception);
				// The fallback derives the accessor names from the property name by bean naming
				// rules, here getDataStoreName and setDataStoreName on the bean class.
				aDescriptor=new PropertyDescriptor("dataStoreName",getBeanClass());
			}
			// Marking the property bound tells tools that changes fire a PropertyChangeEvent,
			// which ties it to the event set built in propertyChangeEventSetDescriptor.
			aDescriptor.setBound(true);
			// If the editor class cannot be loaded, the outer catch returns the descriptor already
			// built, bound but without the display name or description set below.
			aDescriptor.setPropertyEditorClass(Class.forName("sun.beans.editors.StringEditor"));

			// The display name comes from the bundle key DATASTORE_NAME, so the label shown
			// depends on the bundle's locale.
			String pn = (_resTool.getString("DATASTORE_NAME"));
			aDescriptor.setDisplayName(pn);

			// The description includes the maximum length of the field
			String pd = (_resTool.getString("DATASTORE_NAME_DESC",(new Object[] { (new Byte((byte) 8)) })));
			aDescriptor.setShortDescription(pd);

		}catch(Throwable exception){
			handleException(exception);
		}
		return aDescriptor;
	}

	/**
	 * findMethod
	 */
	public static Method findMethod(Class aClass, String methodName, int parameterCount){

		// Scans the class's public methods, inherited ones included, and returns the first whose
		// parameter count and name both match; for example findMethod(getBeanClass(), "setMode",
		// 1) returns a one-argument setMode of any parameter type.
		try{
			Method[] methods = aClass.getMethods();
			for(int index=0;index<methods.length;index++){
				Method method = methods[index];
				// The arity check comes before the name check; if two overloads share the name and
				// the count, whichever comes first in the getMethods order is returned.
				if(method.getParameterTypes().length == parameterCount){
					if(method.getName().equals(methodName))
						return method;
				}
			}
			// No match gives null, and so does any Throwable, for instance a null class argument,
			// so callers must cope with a null Method.
			return null;
		}catch(Throwable ex){
			return null;
		}
	}

	/**
	 * getAdditionalBeanInfo
	 */
	public BeanInfo[] getAdditionalBeanInfo(){

		BeanInfo superBeanInfo=null;
		Class superClass=null;
		try{
			// The bean class is taken from getBeanDescriptor; if that returned null, the resulting
			// exception is caught and no additional info is reported.
			superClass=getBeanDescriptor().getBeanClass().getSuperclass();
		}catch(Throwable ex){
			return null;
		}
		try{
			// An IntrospectionException leaves superBeanInfo null, which the check below turns
			// into a null result.
			superBeanInfo=Introspector.getBeanInfo(superClass);
		}catch(IntrospectionException ex){
   
		}
		// When found, the superclass info is returned as a one-element array so the introspector
		// merges the inherited features with those listed here.
		if(superBeanInfo!=null){
			BeanInfo[]ret=new BeanInfo[1];
			ret[0]=superBeanInfo;
			return ret;
		}else{
			return null;
		}
	}

	/**
	 * getBeanClass
	 */
	public static Class getBeanClass(){
		// Loads the bean class on first use and caches it in imsInteractionSpecClass; a concurrent
		// first call at worst loads the same class twice and stores the same Class object.
		return(imsInteractionSpecClass==null?imsInteractionSpecClass=classForName("com.ibm.connector.imstoc.IMSInteractionSpec"):imsInteractionSpecClass);
	}

	/**
	 * getBeanClassName
	 */
	public static String getBeanClassName(){
		// Returns the same fully qualified name that getBeanClass loads, without loading the
		// class.
		return"com.ibm.connector.imstoc.IMSInteractionSpec";
	}

	/**
	 * getBeanDescriptor
	 */
	public BeanDescriptor getBeanDescriptor(){

		BeanDescriptor aDescriptor=null;
		try{
			Class aClass=null;

			// Shares the cached Class with getBeanClass, so both see the same bean class once
			// either has loaded it.
			aClass=(imsInteractionSpecClass==null?imsInteractionSpecClass=classForName("com.ibm.connector.imstoc.IMSInteractionSpec"):imsInteractionSpecClass);
			aDescriptor=new BeanDescriptor(aClass);

			// Both the display name and the short description are the fully qualified class name,
			// not bundle text.
			aDescriptor.setDisplayName("com.ibm.connector.imstoc.IMSInteractionSpec");
			aDescriptor.setShortDescription("com.ibm.connector.imstoc.IMSInteractionSpec");

		}catch(Throwable exception){
		}
		// Null if loading the class or building the descriptor threw, because the catch above
		// swallows the failure.
		return aDescriptor;
	}

	/**
	 * getDataStoreNameMethod
	 */
	public MethodDescriptor getDataStoreNameMethodDescriptor(){

		// Describes the no-argument getter getDataStoreName; the empty parameter arrays match its
		// empty signature.
		MethodDescriptor aDescriptor=null;
		try{
  
			Method aMethod=null;
			try{
    
				Class[] aParameterTypes=new Class[]{
				};
				aMethod=getBeanClass().getMethod("getDataStoreName",aParameterTypes);
			}catch(Throwable exception){
				handleException(exception);
				aMethod=findMethod(getBeanClass(),"getDataStoreName",0);
			}
			try{
    
				ParameterDescriptor[] aParameterDescriptors=new ParameterDescriptor[]{
				};
				aDescriptor=new MethodDescriptor(aMethod,aParameterDescriptors);
			}catch(Throwable exception){
				handleException(exception);
				aDescriptor=new MethodDescriptor(aMethod);
			}
			// If the bundle lookup throws, the outer catch still returns the descriptor built
			// above, just without a short description.
			aDescriptor.setShortDescription(_resTool.getString("GET_DATASTORE_NAME_DESC"));
		}catch(Throwable exception){
			handleException(exception);
		}
		return aDescriptor;
	}

	/**
	 * getEventSetDescriptors
	 */
	public EventSetDescriptor[]getEventSetDescriptors(){

		try{
			// Holds exactly one event set; if the helper returns null, the array carries a null
			// element rather than throwing.
			EventSetDescriptor[] aDescriptorList={
				propertyChangeEventSetDescriptor(),
			};
			return aDescriptorList;
		}catch(Throwable exception){
			handleException(exception);
			return null;
		}
	}

	/**
	 * getIcon
	 */
	public Image getIcon(int iconKind){

		Image image = null;

		// The four checks compare against distinct BeanInfo constants, so at most one image is
		// loaded; loadImage resolves the file name as a resource next to this class.
		if(iconKind == BeanInfo.ICON_COLOR_16x16)
			image = loadImage("link16.gif");

		if(iconKind == BeanInfo.ICON_MONO_16x16)
			image = loadImage("link16bw.gif");

		if(iconKind == BeanInfo.ICON_COLOR_32x32)
			image = loadImage("link32.gif");

		if(iconKind == BeanInfo.ICON_MONO_32x32)
			image = loadImage("link32bw.gif");

		// Any other icon kind, or a missing image resource, gives null.
		return image;
	}

	/**
	 * getLtermNameMethod
	 */
	public MethodDescriptor getLtermNameMethodDescriptor(){

		// Same lookup and fallback as the other getter descriptors, for getLtermName, with its
		// description from GET_LTERM_NAME_DESC.
		MethodDescriptor aDescriptor=null;
		try{
  
			Method aMethod=null;
			try{
    
				Class[] aParameterTypes=new Class[]{
				};
				aMethod=getBeanClass().getMethod("getLtermName",aParameterTypes);
			}catch(Throwable exception){
				handleException(exception);
				aMethod=findMethod(getBeanClass(),"getLtermName",0);
			}
			try{
    
				ParameterDescriptor[] aParameterDescriptors=new ParameterDescriptor[]{
				};
				aDescriptor=new MethodDescriptor(aMethod,aParameterDescriptors);
			}catch(Throwable exception){
				handleException(exception);
				aDescriptor=new MethodDescriptor(aMethod);
			}
			aDescriptor.setShortDescription(_resTool.getString("GET_LTERM_NAME_DESC"));
		}catch(Throwable exception){
			handleException(exception);
		}
		return aDescriptor;
	}

	/**
	 * getMapNameMethod
	 */
	public MethodDescriptor getMapNameMethodDescriptor(){

		// Describes getMapName; the result is null only if both MethodDescriptor constructors
		// fail.
		MethodDescriptor aDescriptor=null;
		try{
  
			Method aMethod=null;
			try{
    
				Class[] aParameterTypes=new Class[]{
				};
				aMethod=getBeanClass().getMethod("getMapName",aParameterTypes);
			}catch(Throwable exception){
				handleException(exception);
				aMethod=findMethod(getBeanClass(),"getMapName",0);
			}
			try{
    
				ParameterDescriptor[] aParameterDescriptors=new ParameterDescriptor[]{
				};
				aDescriptor=new MethodDescriptor(aMethod,aParameterDescriptors);
			}catch(Throwable exception){
				handleException(exception);
				aDescriptor=new MethodDescriptor(aMethod);
			}
			aDescriptor.setShortDescription(_resTool.getString("GET_MAP_NAME_DESC"));
		}catch(Throwable exception){
			handleException(exception);
		}
		return aDescriptor;
	}

	/**
	 * getMethodDescriptors
	 */
	public MethodDescriptor[]getMethodDescriptors(){

		try{
			// The order here fixes the order tools list the methods in; because each helper
			// swallows its own failures, an entry can be null while the others stay valid.
			MethodDescriptor[] aDescriptorList={
				addPropertyChangeListener_javabeansPropertyChangeListenerMethodDescriptor(),
				getDataStoreNameMethodDescriptor(),
				getLtermNameMethodDescriptor(),
				getMapNameMethodDescriptor(),
				getModeMethodDescriptor(),
				getSyncLevelMethodDescriptor(),
				removePropertyChangeListener_javabeansPropertyChangeListenerMethodDescriptor(),
				setDataStoreName_javalangStringMethodDescriptor(),
				setLtermName_javalangStringMethodDescriptor(),
				setMapName_javalangStringMethodDescriptor(),
				setMode_intMethodDescriptor(),
				setSyncLevel_intMethodDescriptor(),
				toStringMethodDescriptor(),
			};
			return aDescriptorList;
		}catch(Throwable exception){
			handleException(exception);
			return null;
		}
	}

	/**
	 * getModeMethod
	 */
	public MethodDescriptor getModeMethodDescriptor(){

		// Describes the int-valued getter getMode with no parameters.
		MethodDescriptor aDescriptor=null;
		try{
  
			Method aMethod=null;
			try{
    
				Class[] aParameterTypes=new Class[]{
				};
				aMethod=getBeanClass().getMethod("getMode",aParameterTypes);
			}catch(Throwable exception){
				handleException(exception);
				aMethod=findMethod(getBeanClass(),"getMode",0);
			}
			try{
    
				ParameterDescriptor[] aParameterDescriptors=new ParameterDescriptor[]{
				};
				aDescriptor=new MethodDescriptor(aMethod,aParameterDescriptors);
			}catch(Throwable exception){
				handleException(exception);
				aDescriptor=new MethodDescriptor(aMethod);
			}
			aDescriptor.setShortDescription(_resTool.getString("GET_MODE_DESC"));
		}catch(Throwable exception){
			handleException(exception);
		}
		return aDescriptor;
	}

	/**
	 * getPropertyDescriptors
	 */
	public PropertyDescriptor[]getPropertyDescriptors(){

		try{
			// Five properties, each built by its own helper; a helper that failed completely
			// leaves a null entry in this array.
			PropertyDescriptor[] aDescriptorList={
				dataStoreNamePropertyDescriptor(),
				ltermNamePropertyDescriptor(),
				mapNamePropertyDescriptor(),
				modePropertyDescriptor(),
				syncLevelPropertyDescriptor(),
			};
			return aDescriptorList;
		}catch(Throwable exception){
			handleException(exception);
			return null;
		}
	}

	/**
	 * getSyncLevelMethod
	 */
	public MethodDescriptor getSyncLevelMethodDescriptor(){

		// Describes getSyncLevel, the getter half of the syncLevel property built in
		// syncLevelPropertyDescriptor.
		MethodDescriptor aDescriptor=null;
		try{
  
			Method aMethod=null;
			try{
    
				Class[] aParameterTypes=new Class[]{
				};
				aMethod=getBeanClass().getMethod("getSyncLevel",aParameterTypes);
			}catch(Throwable exception){
				handleException(exception);
				aMethod=findMethod(getBeanClass(),"getSyncLevel",0);
			}
			try{
    
				ParameterDescriptor[] aParameterDescriptors=new ParameterDescriptor[]{
				};
				aDescriptor=new MethodDescriptor(aMethod,aParameterDescriptors);
			}catch(Throwable exception){
				handleException(exception);
				aDescriptor=new MethodDescriptor(aMethod);
			}
			aDescriptor.setShortDescription(_resTool.getString("GET_SYNC_LEVEL_DESC"));
		}catch(Throwable exception){
			handleException(exception);
		}
		return aDescriptor;
	}

	/**
	 * handleException
	 */
	private void handleException(Throwable exception){
	}

	/**
	 * ltermNamePropertyDescriptor
	 */
	public PropertyDescriptor ltermNamePropertyDescriptor(){

		// Builds the bound String property ltermName the same way as dataStoreName, with the same
		// fallback chain.
		PropertyDescriptor aDescriptor=null;
		try{
  
			try{
				Method aGetMethod=null;
				try{
    
					Class[] aGetMethodParameterTypes=new Class[]{
					};
					aGetMethod=getBeanClass().getMethod("getLtermName",aGetMethodParameterTypes);
				}catch(Throwable exception){
					handleException(exception);
					aGetMethod=findMethod(getBeanClass(),"getLtermName",0);
				}

				Method aSetMethod=null;
				try{
    
					Class[] aSetMethodParameterTypes=new Class[]{
						(stringClass==null?stringClass=classForName("java.lang.String"):stringClass)
					};
					aSetMethod=getBeanClass().getMethod("setLtermName",aSetMethodParameterTypes);
				}catch(Throwable exception){
					handleException(exception);
					aSetMethod=findMethod(getBeanClass(),"setLtermName",1);
				}
				aDescriptor=new PropertyDescriptor("ltermName",aGetMethod,aSetMethod);
			}catch(Throwable exception){
				handleException(exception);
				aDescriptor=new PropertyDescriptor("ltermName",getBeanClass());
			}
			aDescriptor.setBound(true);
			aDescriptor.setPropertyEditorClass(Class.forName("sun.beans.editors.StringEditor"));

			aDescriptor.setDisplayName(_resTool.getString("LTERM_NAME"));

			// The bundle string receives the Integer 8 as its single argument, while dataStoreName
			// passes the same value boxed as a Byte.
			String pd = (_resTool.getString("LTERM_NAME_DESC",(new Object[] { (new Integer(8)) })));
			aDescriptor.setShortDescription(pd);

		}catch(Throwable exception){
			handleException(exception);
		}
		return aDescriptor;
	}

	/**
	 * mapNamePropertyDescriptor
	 */
	public PropertyDescriptor mapNamePropertyDescriptor(){

		// Builds the bound String property mapName; the getter and setter lookups mirror those of
		// ltermName.
		PropertyDescriptor aDescriptor=null;
		try{
  
			try{
				Method aGetMethod=null;
				try{
    
					Class[] aGetMethodParameterTypes=new Class[]{
					};
					aGetMethod=getBeanClass().getMethod("getMapName",aGetMethodParameterTypes);
				}catch(Throwable exception){
					handleException(exception);
					aGetMethod=findMethod(getBeanClass(),"getMapName",0);
				}

				Method aSetMethod=null;
				try{
    
					Class[] aSetMethodParameterTypes=new Class[]{
						(stringClass==null?stringClass=classForName("java.lang.String"):stringClass)
					};
					aSetMethod=getBeanClass().getMethod("setMapName",aSetMethodParameterTypes);
				}catch(Throwable exception){
					handleException(exception);
					aSetMethod=findMethod(getBeanClass(),"setMapName",1);
				}
				aDescriptor=new PropertyDescriptor("mapName",aGetMethod,aSetMethod);
			}catch(Throwable exception){
				handleException(exception);
				aDescriptor=new PropertyDescriptor("mapName",getBeanClass());
			}
			aDescriptor.setBound(true);
			aDescriptor.setPropertyEditorClass(Class.forName("sun.beans.editors.StringEditor"));

			aDescriptor.setDisplayName(_resTool.getString("MAP_NAME"));

			// Again passes the Integer 8 as the only argument to the bundle's MAP_NAME_DESC text.
			String pd = (_resTool.getString("MAP_NAME_DESC",(new Object[] { (new Integer(8)) })));
			aDescriptor.setShortDescription(pd);

		}catch(Throwable exception){
			handleException(exception);
		}
		return aDescriptor;
	}

	/**
	 * modePropertyDescriptor
	 */
	public PropertyDescriptor modePropertyDescriptor(){

		// Builds the bound int property mode; unlike the String properties it uses a dedicated
		// editor class from this package.
		PropertyDescriptor aDescriptor=null;
		try{
			try{
				Method aGetMethod=null;
				try{
    
					Class[] aGetMethodParameterTypes=new Class[]{
					};
					aGetMethod=getBeanClass().getMethod("getMode",aGetMethodParameterTypes);
				}catch(Throwable exception){
					handleException(exception);
					aGetMethod=findMethod(getBeanClass(),"getMode",0);
				}

				Method aSetMethod=null;
				try{
    
					// Integer.TYPE is the primitive int class, so the exact lookup matches
					// setMode(int) and not setMode(Integer).
					Class[] aSetMethodParameterTypes=new Class[]{
						Integer.TYPE
					};
					aSetMethod=getBeanClass().getMethod("setMode",aSetMethodParameterTypes);
				}catch(Throwable exception){
					handleException(exception);
					aSetMethod=findMethod(getBeanClass(),"setMode",1);
				}
				aDescriptor=new PropertyDescriptor("mode",aGetMethod,aSetMethod);
			}catch(Throwable exception){
				handleException(exception);
				aDescriptor=new PropertyDescriptor("mode",getBeanClass());
			}
			aDescriptor.setBound(true);
			// Loading this editor can fail independently of the accessors; the outer catch then
			// returns the descriptor without display text.
			aDescriptor.setPropertyEditorClass(Class.forName("com.ibm.connector.imstoc.IMSInteractionSpecModeEditor"));

			aDescriptor.setDisplayName(_resTool.getString("MODE"));
			aDescriptor.setShortDescription(_resTool.getString("MODE_DESC"));

		}catch(Throwable exception){
			handleException(exception);
		}
		return aDescriptor;
	}

	/**
	 * propertyChangeEventSetDescriptor
	 */
	public EventSetDescriptor propertyChangeEventSetDescriptor(){

		// Builds the single propertyChange event set, first from resolved Method objects and,
		// failing that, from method names alone.
		EventSetDescriptor aDescriptor=null;
		try{
  
			try{
    
				// The listener method descriptor is built before the add and remove lookups, so a
				// null from that helper would only surface when the EventSetDescriptor constructor
				// checks its input.
				MethodDescriptor[]eventMethodDescriptors={
					propertyChangepropertyChange_javabeansPropertyChangeEventMethodEventDescriptor()
				};
				Method anAddMethod=null;
				try{
    
					Class[] anAddMethodParameterTypes=new Class[]{
						(propertyChangeListenerClass==null?propertyChangeListenerClass=classForName("java.beans.PropertyChangeListener"):propertyChangeListenerClass)
					};
					// The add and remove lookups use the same exact-signature-then-name search as
					// the method descriptors.
					anAddMethod=getBeanClass().getMethod("addPropertyChangeListener",anAddMethodParameterTypes);
				}catch(Throwable exception){
					handleException(exception);
					anAddMethod=findMethod(getBeanClass(),"addPropertyChangeListener",1);
				}
				Method aRemoveMethod=null;
				try{
    
					Class[] aRemoveMethodParameterTypes=new Class[]{
						(propertyChangeListenerClass==null?propertyChangeListenerClass=classForName("java.beans.PropertyChangeListener"):propertyChangeListenerClass)
					};
					aRemoveMethod=getBeanClass().getMethod("removePropertyChangeListener",aRemoveMethodParameterTypes);
				}catch(Throwable exception){
					handleException(exception);
					aRemoveMethod=findMethod(getBeanClass(),"removePropertyChangeListener",1);
				}
				// This constructor takes the already resolved add and remove methods, so a null
				// from either lookup can make it throw and trigger the name-based variant.
				aDescriptor=new EventSetDescriptor(
					"propertyChange",
					(propertyChangeListenerClass==null?propertyChangeListenerClass=classForName("java.beans.PropertyChangeListener"):propertyChangeListenerClass),
					eventMethodDescriptors,
					anAddMethod,
					aRemoveMethod
				);
			}catch(Throwable exception){
				handleException(exception);
				String[] eventMethodNames={
					"propertyChange"
				};
				// The name-based constructor resolves propertyChange on the listener type and the
				// add and remove methods on the bean class by their names.
				aDescriptor=new EventSetDescriptor(
					getBeanClass(),
					"propertyChange",
					(propertyChangeListenerClass==null?propertyChangeListenerClass=classForName("java.beans.PropertyChangeListener"):propertyChangeListenerClass),
					eventMethodNames,
					"addPropertyChangeListener",
					"removePropertyChangeListener"
				);
			}
			// Marks the event set as multicast, so builder tools treat the bean as taking any
			// number of listeners. This applies to both the reflective descriptor and the
			// name-based one.
			aDescriptor.setUnicast(false);
		}catch(Throwable exception){
			handleException(exception);
		}
		return aDescriptor;
	}

	/**
	 * propertyChangepropertyChange_javabeansPropertyChangeEventMethodEventDescriptor
	 */
	public MethodDescriptor propertyChangepropertyChange_javabeansPropertyChangeEventMethodEventDescriptor(){

		// Describes the listener interface's propertyChange method, not a method of the bean
		// class.
		MethodDescriptor aDescriptor=null;
		try{
			Method aMethod=null;
			try{
    
				Class[] aParameterTypes=new Class[]{
					(propertyChangeEventClass==null?propertyChangeEventClass=classForName("java.beans.PropertyChangeEvent"):propertyChangeEventClass)
				};
				// The lookup runs on the PropertyChangeListener class, with the
				// PropertyChangeEvent class cached in propertyChangeEventClass for the parameter.
				aMethod=(propertyChangeListenerClass==null?propertyChangeListenerClass=classForName("java.beans.PropertyChangeListener"):propertyChangeListenerClass).getMethod("propertyChange",aParameterTypes);
			}catch(Throwable exception){
				handleException(exception);
				aMethod=findMethod((propertyChangeListenerClass==null?propertyChangeListenerClass=classForName("java.beans.PropertyChangeListener"):propertyChangeListenerClass),"propertyChange",1);
			}
			try{
    
	  
				ParameterDescriptor aParameterDescriptor0=new ParameterDescriptor();
				aParameterDescriptor0.setName("arg1");
				aParameterDescriptor0.setDisplayName("evt");
	  
				ParameterDescriptor[]aParameterDescriptors=new ParameterDescriptor[]{
					aParameterDescriptor0
				};
	  
				aDescriptor=new MethodDescriptor(aMethod,aParameterDescriptors);
			}catch(Throwable exception){
				handleException(exception);
				aDescriptor=new MethodDescriptor(aMethod);
			}
			// The display name is set to the full signature text, so tools show the parameter type
			// beside the method name.
			aDescriptor.setDisplayName("propertyChange(java.beans.PropertyChangeEvent)");
		}catch(Throwable exception){
			handleException(exception);
		}
		return aDescriptor;
	}

	/**
	 * removePropertyChangeListener_javabeansPropertyChangeListenerMethod
	 */
	public MethodDescriptor removePropertyChangeListener_javabeansPropertyChangeListenerMethodDescriptor(){

		// Mirror of the add-listener descriptor, for removePropertyChangeListener with one
		// listener parameter.
		MethodDescriptor aDescriptor=null;
		try{
  
			Method aMethod=null;
			try{
    
				Class[] aParameterTypes=new Class[]{
					(propertyChangeListenerClass==null?propertyChangeListenerClass=classForName("java.beans.PropertyChangeListener"):propertyChangeListenerClass)
				};
				aMethod=getBeanClass().getMethod("removePropertyChangeListener",aParameterTypes);
			}catch(Throwable exception){
				handleException(exception);
				aMethod=findMethod(getBeanClass(),"removePropertyChangeListener",1);
			}
			try{
    
				ParameterDescriptor aParameterDescriptor0=new ParameterDescriptor();
				aParameterDescriptor0.setName("arg1");
				aParameterDescriptor0.setDisplayName("listener");
  
				ParameterDescriptor[]aParameterDescriptors=new ParameterDescriptor[]{
					aParameterDescriptor0
				};
  
				aDescriptor=new MethodDescriptor(aMethod,aParameterDescriptors);
			}catch(Throwable exception){
				handleException(exception);
				aDescriptor=new MethodDescriptor(aMethod);
			}
		}catch(Throwable exception){
			handleException(exception);
		}
		return aDescriptor;
	}

	/**
	 * setDataStoreName_javalangStringMethod
	 */
	public MethodDescriptor setDataStoreName_javalangStringMethodDescriptor(){

		// Describes setDataStoreName(String), using the cached String class for the exact lookup.
		MethodDescriptor aDescriptor=null;
		try{
  
			Method aMethod=null;
			try{
    
				Class[] aParameterTypes=new Class[]{
					(stringClass==null?stringClass=classForName("java.lang.String"):stringClass)
				};
				aMethod=getBeanClass().getMethod("setDataStoreName",aParameterTypes);
			}catch(Throwable exception){
				handleException(exception);
				aMethod=findMethod(getBeanClass(),"setDataStoreName",1);
			}
			try{
    
				ParameterDescriptor aParameterDescriptor0=new ParameterDescriptor();
				aParameterDescriptor0.setName("arg1");
				// The visible parameter label is newDataStoreName, while the internal name stays
				// arg1 as in every parameter descriptor here.
				aParameterDescriptor0.setDisplayName("newDataStoreName");
  
				ParameterDescriptor[] aParameterDescriptors = new ParameterDescriptor[]{
					aParameterDescriptor0
				};
				aDescriptor = new MethodDescriptor(aMethod,aParameterDescriptors);
			}catch(Throwable exception){
				handleException(exception);
				aDescriptor = new MethodDescriptor(aMethod);
			}
			aDescriptor.setShortDescription(_resTool.getString("SET_DATASTORE_NAME_DESC"));
		}catch(Throwable exception){
			handleException(exception);
		}
		return aDescriptor;
	}

	/**
	 * setLtermName_javalangStringMethod
	 */
	public MethodDescriptor setLtermName_javalangStringMethodDescriptor(){

		// Describes setLtermName(String); its fallback search, like the others, accepts any
		// one-argument overload of that name.
		MethodDescriptor aDescriptor = null;
		try{
  
			Method aMethod = null;
			try{
    
				Class[] aParameterTypes = new Class[]{
					(stringClass==null?stringClass=classForName("java.lang.String"):stringClass)
				};
				aMethod = getBeanClass().getMethod("setLtermName",aParameterTypes);
			}catch(Throwable exception){
				handleException(exception);
				aMethod = findMethod(getBeanClass(),"setLtermName",1);
			}
			try{
    
				ParameterDescriptor aParameterDescriptor0 = new ParameterDescriptor();
				aParameterDescriptor0.setName("arg1");
				aParameterDescriptor0.setDisplayName("newLtermName");
  
				ParameterDescriptor[] aParameterDescriptors = new ParameterDescriptor[]{
					aParameterDescriptor0
				};
				aDescriptor = new MethodDescriptor(aMethod,aParameterDescriptors);
			}catch(Throwable exception){
				handleException(exception);
				aDescriptor = new MethodDescriptor(aMethod);
			}
			aDescriptor.setShortDescription(_resTool.getString("SET_LTERM_NAME_DESC"));
		}catch(Throwable exception){
			handleException(exception);
		}
		return aDescriptor;
	}

	/**
	 * setMapName_javalangStringMethod
	 */
	public MethodDescriptor setMapName_javalangStringMethodDescriptor(){

		// Describes setMapName(String), with its short description from SET_MAP_NAME_DESC.
		MethodDescriptor aDescriptor=null;
		try{
  
			Method aMethod=null;
			try{
    
				Class[] aParameterTypes=new Class[]{
					(stringClass==null?stringClass=classForName("java.lang.String"):stringClass)
				};
				aMethod=getBeanClass().getMethod("setMapName",aParameterTypes);
			}catch(Throwable exception){
				handleException(exception);
				aMethod=findMethod(getBeanClass(),"setMapName",1);
			}
			try{
    
				ParameterDescriptor aParameterDescriptor0=new ParameterDescriptor();
				aParameterDescriptor0.setName("arg1");
				aParameterDescriptor0.setDisplayName("newMapName");
  
				ParameterDescriptor[]aParameterDescriptors=new ParameterDescriptor[]{
					aParameterDescriptor0
				};
				aDescriptor=new MethodDescriptor(aMethod,aParameterDescriptors);
			}catch(Throwable exception){
				handleException(exception);
				aDescriptor=new MethodDescriptor(aMethod);
			}
			aDescriptor.setShortDescription(_resTool.getString("SET_MAP_NAME_DESC"));
		}catch(Throwable exception){
			handleException(exception);
		}
		return aDescriptor;
	}

	/**
	 * setMode_intMethod
	 */
	public MethodDescriptor setMode_intMethodDescriptor(){

		MethodDescriptor aDescriptor=null;
		try{
  
			Method aMethod=null;
			try{
    
				// Matches the primitive int signature of setMode, consistent with the mode
				// property's setter lookup.
				Class[] aParameterTypes=new Class[]{
					Integer.TYPE
				};
				aMethod=getBeanClass().getMethod("setMode",aParameterTypes);
			}catch(Throwable exception){
				handleException(exception);
				aMethod=findMethod(getBeanClass(),"setMode",1);
			}
			try{
    
				ParameterDescriptor aParameterDescriptor0=new ParameterDescriptor();
				aParameterDescriptor0.setName("arg1");
				aParameterDescriptor0.setDisplayName("newMode");
  
				ParameterDescriptor[]aParameterDescriptors=new ParameterDescriptor[]{
					aParameterDescriptor0
				};
				aDescriptor=new MethodDescriptor(aMethod,aParameterDescriptors);
			}catch(Throwable exception){
				handleException(exception);
				aDescriptor=new MethodDescriptor(aMethod);
			}
			aDescriptor.setShortDescription(_resTool.getString("SET_MODE_DESC"));
		}catch(Throwable exception){
			handleException(exception);
		}
		return aDescriptor;
	}

	/**
	 * setSyncLevel_intMethod
	 */
	public MethodDescriptor setSyncLevel_intMethodDescriptor(){

		// Describes setSyncLevel(int), labelling its parameter aSynclevel for tools.
		MethodDescriptor aDescriptor=null;
		try{
  
			Method aMethod=null;
			try{
    
				Class[] aParameterTypes=new Class[]{
					Integer.TYPE
				};
				aMethod=getBeanClass().getMethod("setSyncLevel",aParameterTypes);
			}catch(Throwable exception){
				handleException(exception);
				aMethod=findMethod(getBeanClass(),"setSyncLevel",1);
			}
			try{
    
				ParameterDescriptor aParameterDescriptor0=new ParameterDescriptor();
				aParameterDescriptor0.setName("arg1");
				aParameterDescriptor0.setDisplayName("aSynclevel");
  
				ParameterDescriptor[] aParameterDescriptors = new ParameterDescriptor[]{
					aParameterDescriptor0
				};
				aDescriptor = new MethodDescriptor(aMethod,aParameterDescriptors);
			}catch(Throwable exception){
				handleException(exception);
				aDescriptor = new MethodDescriptor(aMethod);
			}
			aDescriptor.setShortDescription(_resTool.getString("SET_SYNC_LEVEL_DESC"));
		}catch(Throwable exception){
			handleException(exception);
		}
		return aDescriptor;
	}

	/**
	 * syncLevelPropertyDescriptor
	 */
	public PropertyDescriptor syncLevelPropertyDescriptor(){

		// Builds the bound int property syncLevel, pairing getSyncLevel with setSyncLevel(int).
		PropertyDescriptor aDescriptor=null;
		try{
  
			try{
				Method aGetMethod=null;
				try{
    
					Class[] aGetMethodParameterTypes=new Class[]{
					};
					aGetMethod=getBeanClass().getMethod("getSyncLevel",aGetMethodParameterTypes);
				}catch(Throwable exception){
					handleException(exception);
					aGetMethod=findMethod(getBeanClass(),"getSyncLevel",0);
				}

				Method aSetMethod = null;
				try{
    
					// The setter is looked up with the primitive int type, so the descriptor's
					// property type matches an int getter.
					Class[] aSetMethodParameterTypes = new Class[]{
						Integer.TYPE
					};
					aSetMethod = getBeanClass().getMethod("setSyncLevel",aSetMethodParameterTypes);
				}catch(Throwable exception){
					handleException(exception);
					aSetMethod = findMethod(getBeanClass(),"setSyncLevel",1);
				}
				aDescriptor = new PropertyDescriptor("syncLevel",aGetMethod,aSetMethod);
			}catch(Throwable exception){
				handleException(exception);
				aDescriptor = new PropertyDescriptor("syncLevel",getBeanClass());
			}
			aDescriptor.setBound(true);
			// Uses its own editor class from this package; if it cannot be loaded, the descriptor
			// is returned without display name or description.
			aDescriptor.setPropertyEditorClass(Class.forName("com.ibm.connector.imstoc.IMSInteractionSpecSyncLevelEditor"));

			aDescriptor.setDisplayName(_resTool.getString("SYNC_LEVEL"));
			aDescriptor.setShortDescription(_resTool.getString("SYNC_LEVEL_DESC"));

		}catch(Throwable exception){
			handleException(exception);
		}
		return aDescriptor;
	}

	/**
	 * toStringMethod
	 */
	public MethodDescriptor toStringMethodDescriptor(){

		MethodDescriptor aDescriptor = null;
		try{
  
			Method aMethod = null;
			try{
    
				Class[] aParameterTypes = new Class[]{
				};
				// Looks up the public toString on the bean class, which getMethod finds even when
				// it is only inherited.
				aMethod = getBeanClass().getMethod("toString",aParameterTypes);
			}catch(Throwable exception){
				handleException(exception);
				aMethod = findMethod(getBeanClass(),"toString",0);
			}
			try{
    
				ParameterDescriptor[] aParameterDescriptors = new ParameterDescriptor[]{
				};
				aDescriptor = new MethodDescriptor(aMethod,aParameterDescriptors);
			}catch(Throwable exception){
				handleException(exception);
				aDescriptor = new MethodDescriptor(aMethod);
			}
		}catch(Throwable exception){
			handleException(exception);
		}
		return aDescriptor;
	}

	/**
	 * Cached String class, filled on first use by the String setter lookups and then shared by all
	 * of them.
	 */
	static Class stringClass;

	/**
	 * Cached bean class, shared by getBeanClass and getBeanDescriptor.
	 */
	static Class imsInteractionSpecClass;

	/**
	 * Cached listener and event classes, filled lazily by the event-set and listener-method
	 * helpers.
	 */
	static Class propertyChangeListenerClass;
	static Class propertyChangeEventClass;

	// Loads a class by name; a missing class surfaces as NoClassDefFoundError
	private static Class classForName(java.lang.String className){

		try{
			return Class.forName(className);
		}catch(ClassNotFoundException exception){
			// The unchecked error lets the ternary caching expressions call this without a throws
			// clause, and every caller's catch of Throwable still intercepts it.
			throw new NoClassDefFoundError(exception.getMessage());
		}
	}
}
