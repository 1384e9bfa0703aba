package com.ibm.connector.imstoc;

import com.ibm.connector.Communication;
import com.ibm.connector.ConnectionSpec;
import com.ibm.connector.ConnectionSpecManagementProperties;
import com.ibm.connector.infrastructure.RASService;
import com.ibm.connector.infrastructure.RuntimeContext;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;

/**
 * IMSConnectionSpec holds parameters used within CCI to create a connection (i.e. hostName and
 * portNumber for IMS-TOC adapter).
 *
 * @see com.ibm.connector.ConnectionSpec
 * @see com.ibm.connector.ConnectionSpecManagementProperties
 */
public class IMSConnectionSpec
    implements ConnectionSpec, ConnectionSpecManagementProperties, Serializable
{
  private static String copyrights = "Licensed Material - Property of Example Corp. IMS TCP/IP OTMA Connection Connector for Java, Version 1, Release 1. (C) Copyright Example Corp. 1998.  All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp. ";
  /**
   * Defaults set by the constructor. With these values, hashCode works on the key "0".
   */
  static final int DEFAULT_ITOC_PORT_NUMBER = 0;
  static final String DEFAULT_ITOC_HOST_NAME = "";

  private String _itocHostName;
  private int _itocPortNumber;

  /**
   * Pool settings. All start at 0 and are stored without range checks, so negative values, or a
   * minimum above the maximum, are accepted here.
   */
  private long _connectionTimeout;
  private long _maxConnections;
  private long _minConnections;
  private long _reapTime;
  private long _unusedTimeout;

  /**
   * Transient, so registered listeners are not written when the spec is serialized.
   */
  protected transient PropertyChangeSupport _changes = new PropertyChangeSupport (this);

  private void readObject (ObjectInputStream in) throws IOException, ClassNotFoundException
  {
    in.defaultReadObject ();
    _changes = new PropertyChangeSupport (this);
  }

 /**
  * This is default constructor for IMSConnectionSpec instance. It initializes
  * data with the defined values
  */
  public IMSConnectionSpec ()
  {
    _itocHostName = DEFAULT_ITOC_HOST_NAME;
    _itocPortNumber = DEFAULT_ITOC_PORT_NUMBER;

    _connectionTimeout = 0;
    _maxConnections = 0;
    _minConnections = 0;
    _reapTime = 0;
    _unusedTimeout = 0;
  }

  /**
   * Add a PropertyChange listener.  The listener will be invoked only
   * when a call on firePropertyChange is made.
   * @param listener The PropertyChangeListener to be added
   */
  public synchronized void addPropertyChangeListener(PropertyChangeListener listener)
  {
    // Getters and listener methods trace once with "<->". Setters trace entry with "->" and exit
    // with "<-" around the change.
    String methodName = super.toString ()
                      + ".addPropertyChangeListener(PropertyChangeListener)";

    // Get RASService object stored in RuntimeContext
    RASService ras = RuntimeContext.getCurrent().getRASService ();

    // If tracing is enabled, log trace info
    if( ras.getTraceLevel () >= 2 )
      ras.logTraceInfo("<->  [" + methodName +"]");
    // A listener added twice is notified twice. A null listener is ignored.
    _changes.addPropertyChangeListener(listener);
  }

  /**
   * Create an IMSCommunication instance. Create a new IMSCommunication instance, which shares the
   * information  in this ConnectionSpec instance.
   *
   * @return a Communication instance
   */
  public Communication createCommunication ()
  {
    // The context is looked up on every call, since the spec keeps no runtime context of its own.
    String methodName = super.toString ()
                      + ".createCommunication()";

    // Get RASService object stored in RuntimeContext
    RASService ras = RuntimeContext.getCurrent().getRASService ();

    // If tracing is enabled, log trace info
    if( ras.getTraceLevel () >= 2 )
      ras.logTraceInfo("->  [" + methodName +"]");

    // Each call yields a new Communication that refers to this spec rather than a copy. Later
    // setter calls therefore change what that Communication's next connect() uses.
    IMSCommunication communication = new IMSCommunication ();
    communication.setConnectionSpec (this);

    // If tracing is enabled, log trace info
    if( ras.getTraceLevel () >= 2 )
      ras.logTraceInfo("<-  [" + methodName +"]");

    return( communication );
  }

  /**
   * Report a bound property update to any registered listeners. No event is fired if old and new
   * are equal and non-null.
   * @param propertyName - The programmatic name of the property which is changed.
   * @param oldvalue - The old value of the property.
   * @param newvalue - The new value of the property.
   */
  public void firePropertyChange(String propertyName, Object oldvalue, Object newvalue)
  {
    String methodName = super.toString ()
                      + ".firePropertyChange(String, Object, Object)";

    // Get RASService object stored in RuntimeContext
    RASService ras = RuntimeContext.getCurrent().getRASService ();

    // If tracing is enabled, log trace info
    if( ras.getTraceLevel () >= 2 )
      ras.logTraceInfo("<->  [" + methodName +"]");

    // PropertyChangeSupport skips the event when old and new are equal and non-null, so setting a
    // property to its current value notifies nobody.
    _changes.firePropertyChange(propertyName, oldvalue, newvalue);
  }

  /**
   * Gets ConnectionTimeout
   */
  public long getConnectionTimeout ()
  {
    String methodName = super.toString ()
                      + ".getConnectionTimeout()";

    // Get RASService object stored in RuntimeContext
    RASService ras = RuntimeContext.getCurrent().getRASService ();

    // If tracing is enabled, log trace info
    if( ras.getTraceLevel () >= 2 )
      ras.logTraceInfo("<->  [" + methodName +"]");

    return _connectionTimeout;
  }

 /**
  * Gets hostName of the resource adapter
  */
  public String getHostName ()
  {
    String methodName = super.toString ()
                      + ".getHostName()";

    // Get RASService object stored in RuntimeContext
    RASService ras = RuntimeContext.getCurrent().getRASService ();

    // If tracing is enabled, log trace info
    if( ras.getTraceLevel () >= 2 )
      ras.logTraceInfo("<->  [" + methodName +"]");

    return( _itocHostName );
  }

  /**
   * Gets MaxConnections
   */
  public long getMaxConnections ()
  {
    String methodName = super.toString ()
                      + ".getMaxConnections()";

    // Get RASService object stored in RuntimeContext
    RASService ras = RuntimeContext.getCurrent().getRASService ();

    // If tracing is enabled, log trace info
    if( ras.getTraceLevel () >= 2 )
      ras.logTraceInfo("<->  [" + methodName +"]");

    return _maxConnections;
  }

  /**
   * Gets MinConnections
   */
  public long getMinConnections ()
  {
    String methodName = super.toString ()
                      + ".getMinConnections()";

    // Get RASService object stored in RuntimeContext
    RASService ras = RuntimeContext.getCurrent().getRASService ();

    // If tracing is enabled, log trace info
    if( ras.getTraceLevel () >= 2 )
      ras.logTraceInfo("<->  [" + methodName +"]");

    return _minConnections;
  }

  /**
   * Gets the portNumber of the resource adapter
   */
  public int getPortNumber ()
  {
    String methodName = super.toString ()
                      + ".getPortNumber()";

    // Get RASService object stored in RuntimeContext
    RASService ras = RuntimeContext.getCurrent().getRASService ();

    // If tracing is enabled, log trace info
    if( ras.getTraceLevel () >= 2 )
      ras.logTraceInfo("<->  [" + methodName +"]");

    return( _itocPortNumber );
  }

  /**
   * Gets ReapTime
   */
  public long getReapTime ()
  {
    String methodName = super.toString ()
                      + ".getReapTime()";

    // Get RASService object stored in RuntimeContext
    RASService ras = RuntimeContext.getCurrent().getRASService ();

    // If tracing is enabled, log trace info
    if( ras.getTraceLevel () >= 2 )
      ras.logTraceInfo("<->  [" + methodName +"]");

    return _reapTime;
  }

  /**
   * Gets UnusedTimeout
   */
  public long getUnusedTimeout()
  {
    String methodName = super.toString ()
                      + ".getUnusedTimeout()";

    // Get RASService object stored in RuntimeContext
    RASService ras = RuntimeContext.getCurrent().getRASService ();

    // If tracing is enabled, log trace info
    if( ras.getTraceLevel () >= 2 )
      ras.logTraceInfo("<->  [" + methodName +"]");

    return _unusedTimeout;
  }

  /**
   * Returns a hashcode based on the host/port.
   */
  public int hashCode()
  {
    // The key is the host followed by the port with no separator. For example, host "h" and port
    // 5000 give "h5000", and a null host gives "null5000". Host "ab1" with port 2 and host "ab"
    // with port 12 share the key "ab12".
    String key = new StringBuffer(String.valueOf(_itocHostName)).append(String.valueOf(_itocPortNumber)).toString();
    return key.hashCode();
  }

  /**
   * Remove a PropertyChange listener.
   * @param listener The PropertyChangeListener to be removed
   */
  public synchronized void removePropertyChangeListener(PropertyChangeListener listener)
  {
    String methodName = super.toString ()
                      + ".removePropertyChangeListener(PropertyChangeListener)";

    // Get RASService object stored in RuntimeContext
    RASService ras = RuntimeContext.getCurrent().getRASService ();

    // If tracing is enabled, log trace info
    if( ras.getTraceLevel () >= 2 )
      ras.logTraceInfo("<->  [" + methodName +"]");

    // Removes one registration. Removing a listener that is not registered, or null, does nothing.
    _changes.removePropertyChangeListener(listener);
  }

  /**
   * Sets new ConnectionTimeout
   */
  public void setConnectionTimeout( long newConnectionTimeout )
  {
    String methodName = super.toString ()
                      + ".setConnectionTimeout(long)";

    // Get RASService object stored in RuntimeContext
    RASService ras = RuntimeContext.getCurrent().getRASService ();

    // If tracing is enabled, log trace info
    if( ras.getTraceLevel () >= 2 )
      ras.logTraceInfo("->  [" + methodName +"]");

    long old = _connectionTimeout;
    _connectionTimeout=newConnectionTimeout;
    // Fired after the field is updated, so a listener that reads the spec sees the new value.
    firePropertyChange ("connectionTimeout", new Long (old), new Long (newConnectionTimeout));

    // If tracing is enabled, log trace info
    if( ras.getTraceLevel () >= 2 )
      ras.logTraceInfo("<-  [" + methodName +"]");
  }
 /**
  * Sets hostName of the resource adapter
  */
  public void setHostName( String newHostName )
  {
    String methodName = super.toString ()
                      + ".setHostName(String)";

    // Get RASService object stored in RuntimeContext
    RASService ras = RuntimeContext.getCurrent().getRASService ();

    // If tracing is enabled, log trace info
    if( ras.getTraceLevel () >= 2 )
      ras.logTraceInfo("->  [" + methodName +"]");

    String old = _itocHostName;
    _itocHostName = newHostName;
    // Both values are copied with new String, so a null old or new host name raises
    // NullPointerException here. This happens after the field has already changed and before any
    // listener is told. Equal text still fires no event, because the comparison uses equals.
    firePropertyChange ("hostName", new String (old), new String (newHostName));

    // If tracing is enabled, log trace info
    if( ras.getTraceLevel () >= 2 )
      ras.logTraceInfo("<-  [" + methodName +"]");
  }

  /**
   * Sets new MaxConnections
   */
  public void setMaxConnections( long newMaxConnections )
  {
    String methodName = super.toString ()
                      + ".setMaxConnections(long)";

    // Get RASService object stored in RuntimeContext
    RASService ras = RuntimeContext.getCurrent().getRASService ();

    // If tracing is enabled, log trace info
    if( ras.getTraceLevel () >= 2 )
      ras.logTraceInfo("->  [" + methodName +"]");

    long old = _maxConnections;
    _maxConnections=newMaxConnections;
    // Listeners match on the name "maxConnections" and receive Long values. No check against
    // minConnections is made.
    firePropertyChange ("maxConnections", new Long (old), new Long (newMaxConnections));

    // If tracing is enabled, log trace info
    if( ras.getTraceLevel () >= 2 )
      ras.logTraceInfo("<-  [" + methodName +"]");
  }

  /**
   * Sets new MinConnections
   */
  public void setMinConnections( long newMinConnections )
  {
    String methodName = super.toString ()
                      + ".setMinConnections(long)";

    // Get RASService object stored in RuntimeContext
    RASService ras = RuntimeContext.getCurrent().getRASService ();

    // If tracing is enabled, log trace info
    if( ras.getTraceLevel () >= 2 )
      ras.logTraceInfo("->  [" + methodName +"]");

    long old = _minConnections;
    _minConnections=newMinConnections;
    // Listeners match on the name "minConnections" and receive Long values. No check against
    // maxConnections is made.
    firePropertyChange ("minConnections", new Long (old), new Long (newMinConnections));

    // If tracing is enabled, log trace info
    if( ras.getTraceLevel () >= 2 )
      ras.logTraceInfo("<-  [" + methodName +"]");
  }

 /**
  * Sets portNumber of the resource adapter
  */
  public void setPortNumber( int newPortNumber )
  {
    String methodName = super.toString ()
                      + ".setPortNumber(int)";

    // Get RASService object stored in RuntimeContext
    RASService ras = RuntimeContext.getCurrent().getRASService ();

    // If tracing is enabled, log trace info
    if( ras.getTraceLevel () >= 2 )
      ras.logTraceInfo("->  [" + methodName +"]");

    int old = _itocPortNumber;
    _itocPortNumber = newPortNumber;
    // Listeners receive Integer values here, unlike the Long values of the pool settings. Setting
    // the current port again fires no event.
    firePropertyChange ("portNumber", new Integer (old), new Integer (newPortNumber));

    // If tracing is enabled, log trace info
    if( ras.getTraceLevel () >= 2 )
      ras.logTraceInfo("<-  [" + methodName +"]");
  }

  /**
   * Sets new ReapTime
   */
  public void setReapTime( long newReapTime )
  {
    String methodName = super.toString ()
                      + ".setReapTime(long)";

    // Get RASService object stored in RuntimeContext
    RASService ras = RuntimeContext.getCurrent().getRASService ();

    // If tracing is enabled, log trace info
    if( ras.getTraceLevel () >= 2 )
      ras.logTraceInfo("->  [" + methodName +"]");

    long old = _reapTime;
    _reapTime=newReapTime;
    // Listeners match on the name "reapTime" and receive Long values, and the old value is
    // captured before assignment.
    firePropertyChange ("reapTime", new Long (old), new Long (newReapTime));

    // If tracing is enabled, log trace info
    if( ras.getTraceLevel () >= 2 )
      ras.logTraceInfo("<-  [" + methodName +"]");
  }

  /**
   * Sets new UnusedTimeout
   */
  public void setUnusedTimeout( long newUnusedTimeout )
  {
    String methodName = super.toString ()
                      + ".setUnusedTimeout(long)";

    // Get RASService object stored in RuntimeContext
    RASService ras = RuntimeContext.getCurrent().getRASService ();

    // If tracing is enabled, log trace info
    if( ras.getTraceLevel () >= 2 )
      ras.logTraceInfo("->  [" + methodName +"]");

    long old = _unusedTimeout;
    _unusedTimeout=newUnusedTimeout;
    // Listeners match on the name "unusedTimeout" and receive Long values, and the old value is
    // captured before assignment.
    firePropertyChange ("unusedTimeout", new Long (old), new Long (newUnusedTimeout));

    // If tracing is enabled, log trace info
    if( ras.getTraceLevel () >= 2 )
      ras.logTraceInfo("<-  [" + methodName +"]");
  }
}
