package com.ibm.connector.cics;

import com.ibm.connector.Communication;
import com.ibm.connector.ConnectionSpec;
import com.ibm.connector.ConnectionSpecManagementProperties;

import java.beans.Beans;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;

/**
 * <p>A concrete implementation of the ConnectionSpec and
 * ConnectionSpecManagementProperties interfaces which
 * represents the input parameters used for a CICS
 * connection specification.  </p>
 *
 * <p>This object does not contain the userid and password
 * information which may be used for the signon of a CICS
 * connection.</p>
 *
 * <p>The ConnectionSpec implementation is JavaBeans compliant
 * to allow JavaBeans tools to include it as a component in an
 * end user palette through properties.</p>
 */
public class CICSConnectionSpec implements ConnectionSpec, ConnectionSpecManagementProperties, Serializable {

    /**
     * Static class version identifier.
     */
    public static final String CLASS_VERSION =
        "@(#) java/connector/cics/CICSConnectionSpec.java, client_java, c"
        + "401, c401-20011106 1.3 00/12/08 14:48:29";

    /**
     * Copyright notice.
     */
    private static final String copyright_notice =
        "Licensed Materials - Property of IBM (c) Copyright IBM"
        + " Corp. 1998   All Rights Reserved. US Government Users"
        + " Restricted Rights - Use, duplication or disclosure"
        + " restricted by GSA ADP Schedule Contract with IBM Corp.";

    /**
     * The trace header used when logging trace information.
     */
    private static final String TRACE_HEADER = "CICSConnectionSpec";

    //=============================================
    // manageable property names
    //=============================================
    private static final String strURL = "URL";
    /**
     * These names must match the property names passed to firePropertyChange in the setters. Only
     * strURL is used there directly; the others are repeated there as literals.
     */
    private static final String strCICSSERVER = "CICSServer";
    private static final String strCLIENTSECURITY =
        "clientSecurityClassName";
    private static final String strSERVERSECURITY =
        "serverSecurityClassName";
    private static final String strCONNECTIONTIMEOUT =
        "connectionTimeout";

    private static final String strMAXCONNECTIONS =
        "maxConnections";

    private static final String strMINCONNECTIONS =
        "minConnections";

    private static final String strREAPTIME =
        "reapTime";

    private static final String strUNUSEDTIMEOUT =
        "unusedTimeout";

    private static final String strTERMINALMODEL =
        "terminalModel";

    private static final String strLOGONLOGOFF =
        "logonLogoff";

    private static final String strREALM =
        "Realm";

    //=============================================
    // default property value definitions
    //=============================================
        private static final String DEFAULT_URL = "local:";

    private static final String DEFAULT_HOST_NAME = "";

    private static final int DEFAULT_PORT = 2006;

    private static final String DEFAULT_CICS_SERVER = "";

    private static final String DEFAULT_CLIENT_SECURITY_CLASS = "";

    private static final String DEFAULT_SERVER_SECURITY_CLASS = "";

    //=============================================
    // null property value definitions
    //=============================================
    private static final String NO_VALUE = "";

    //=============================================
    // instance member variables
    //=============================================

    /**
     * The variable holding the String for the CICS server that our
     * connections will be made through.
     */
    private String strCICSServer = NO_VALUE;

    /**
     * The variable holding the String for the URL of the gateway
     * where connections are made.
     */
    private String strGatewayURL = DEFAULT_URL
        + DEFAULT_CICS_SERVER;

    /**
     * The realm used for security checking.
     */
    private String strRealm = NO_VALUE;
    /**
     * The variable holding the String with the name of a class that
     * will manage the client side security.
     */
    private String strClientSecurityClassName = NO_VALUE;

    /**
     * The variable holding the String with the name of a class that
     * will manage the server side security.
     */
    private String strServerSecurityClassName = NO_VALUE;

    /**
     * The variable for the maximum inactive time before a connection will
     * be released.
     */
    private long connectionTimeout = 0L;

    /**
    * The monitor used to maintain the consistency of the connectionTimeout
    * value stored on this object.
    */
    private transient Object objConnTimeoutMonitor = new Object();

    /**
     * The variable for the maximum number of connections allowed in the pool
     * before requests are forced to wait.
     */
    private long maxConnections = 0L;

    /**
     * The monitor used to synchronise on maximum connections allowed in the pool
     * to maintain the consistency of the maxConnections values
     * stored on this object.
     */
    private transient Object objMaxConnsMonitor = new Object();

    /**
     * The variable for the minimum number of connections allowed in the pool.
     */
    private long minConnections = 0L;

    /**
     * The monitor used to synchronise on minimum number of connections allowed in the pool to maintain
     * consistent state of associated member variables.
     */
    private transient Object objMinConnsMonitor = new Object();

    /**
     * The variable for the maximum time a connection can remain unused before
     * it should be released.
     */
    private long unusedTimeout = 0L;

    /**
     * The monitor used to synchronise on maximum time a connection can remain unused before
     * it should be released to maintain consistent state of associated member variables.
     */
    private transient Object objUnusedTimeoutMonitor = new Object();

    /**
     * The variable for the time when the thread monitoring the CICS connections
     * should wake up and release reclaimable connections.
     */
    private long reapTime = 0L;

    /**
     * The monitor used to synchronise on the reap time so as to maintain
     * consistency of associated member variables.
     */
    private transient Object objReapTimeMonitor = new Object();

    /**
     * The terminal model to be used when opening a connection
     * with the CICS server.
     */
    private String terminalModel = NO_VALUE;

    /**
     * The Logon Logoff resource name.
     */
    private String logonLogoff = NO_VALUE;

    //=============================================
    // transient member variables
    //=============================================

    /**
     * The support object for property change listeners.
     */
    protected transient PropertyChangeSupport pcs = null;

   //=============================================
   //
   // SUN ConnectionSpec members implementation
   //
   //=============================================

   /**
   * Adds a PropertyChangeListener to the listener list.
   * @param listener  The PropertyChangeListener to be added.
   */
    public synchronized void addPropertyChangeListener(
        PropertyChangeListener listener) {
          // The support object is created on first use, so listeners can be registered after
          // deserialization too.
          getPropertyChange().addPropertyChangeListener(listener);
    }

    /**
     *  <p>Creates and returns a Communication that uses this
     *  ConnectionSpec.</p>
     *
     *  @return an instance of <code>CICSCommunication</code>.
     */
    public Communication createCommunication ()
    {
         // Every call returns a new Communication that is not yet connected; connect must be
         // called on it before execute.
         CICSCommunication newCommunication = new CICSCommunication();
         // The Communication keeps a reference to this spec, so property changes made later are
         // used when it connects.
         newCommunication.setConnectionSpec(this);
         return newCommunication;
    }

    /**
    * Report a property change to any registered listeners.
    * @param s  The name of the property.
    * @param a  The old value.
    * @param b  The new value.
    */
    public void firePropertyChange(String s, Object a, Object b) {
            // Events carry this spec as their source. PropertyChangeSupport delivers nothing when
            // the old and new values are both non-null and equal, so setting a property to its
            // current value notifies no one.
            getPropertyChange().firePropertyChange(s, a, b);
    }

    /**
     *  <p>Returns the name of the CICS server where connections are made.</p>
     *
     *  @return the name of the CICS server, or "" if none is set.
     */
    public synchronized String getCICSServer() {
        // Null can be stored only at design time. The getter overwrites it with NO_VALUE, so this
        // getter never returns null.
        if (strCICSServer == null){
            strCICSServer = NO_VALUE;
        }
        return strCICSServer;
    }

    /**
     *  <p>Returns the name of the class that manages client side security.</p>
     *
     *  @return the name of the client security class, or "" if none is set.
     */
    public synchronized String getClientSecurityClassName() {
        if (strClientSecurityClassName == null){
            strClientSecurityClassName = NO_VALUE;
        }
        return strClientSecurityClassName;
    }

    /**
     *  <p>Returns the maximum inactive time before a connection will
     *  be released.</p>
     */
    public long getConnectionTimeout() {
        // Without volatile or a lock, Java does not read or write a long atomically. Each long
        // property has its own monitor, so a reader never sees half of a concurrent write and the
        // five values do not block each other.
        synchronized(objConnTimeoutMonitor) {
            return connectionTimeout;
        }
    }

    /**
     *  <p>Returns the maximum number of connections allowed between the application
     *  server and CICS server</p>
     */
    public long getMaxConnections() {
        // Same per-property locking as getConnectionTimeout.
        synchronized(objMaxConnsMonitor) {
            return maxConnections;
        }
    }

    /**
     *  <p>Returns the minimum number of connections allowed to be kept in a connection
     *  pool.</p>
     */
    public long getMinConnections() {
        // Same per-property locking as getConnectionTimeout.
        synchronized(objMinConnsMonitor) {
            return minConnections;
        }
    }

    /**
     *  <p>Returns the time that a background thread for a set of CICS connections
     *  should wait before polling the pool for unused connections.</p>
     */
    public long getReapTime() {
        // Same per-property locking as getConnectionTimeout.
        synchronized(objReapTimeMonitor) {
            return reapTime;
        }
    }

    /**
     *  <p>Returns the name of the class that manages server side security.</p>
     */
    public synchronized String getServerSecurityClassName() {
        if (strServerSecurityClassName == null){
            strServerSecurityClassName = NO_VALUE;
        }
        return strServerSecurityClassName;
    }

    /**
     *  <p>Returns the maximum time a connection to the CICS server should remain in
     *  the pool when unused.</p>
     */
    public long getUnusedTimeout() {
        // Same per-property locking as getConnectionTimeout.
        synchronized(objUnusedTimeoutMonitor) {
            return unusedTimeout;
        }
    }

    /**
     *  <p>Returns the URL for the gateway where connections are made.</p>
     *
     *  @return the String name of the URL
     */
    public synchronized String getURL() {
        if (strGatewayURL == null){
            strGatewayURL = NO_VALUE;
        }
        return strGatewayURL;
    }

    /**
     * <p>Returns the terminal model to be used when opening
     * a new connection with the CICS server.</p>
     *
     *  @return the terminal model string
     */
    public synchronized String getTerminalModel() {
        // Unlike the other String getters, this returns null as stored; setTerminalModel accepts
        // null at any time.
        return terminalModel;
    }

    /**
     * <p>Returns the Logon Logoff resource name.</p>
     *
     *  @return the Logon Logoff string
     */
    public synchronized String getLogonLogoff() {
        // Returns null as stored, like getTerminalModel.
        return logonLogoff;
    }

    /**
     * <p>Returns the realm used for security checking.</p>
     *
     *  @return the Realm string name
     */
    public synchronized String getRealm() {
        if (strRealm == null){
            strRealm = NO_VALUE;
        }
        return strRealm;
    }

    /**
     * This feature allows containers to perform an equality test on
     * ConnectionSpec objects to determine if they are equal.
     *
     * @return true if two ConnectionSpec objects' compared properties are all
     * equal; otherwise, false.
     * @param x the reference object with which to compare
     */
    public synchronized boolean equals(Object x) {
        // Cannot be equal if the object to be compared is null.
        if (x == null) return false;
        // Cannot be equal if we are not comparing against our same type.
        if (!(x instanceof CICSConnectionSpec)) return false;
        CICSConnectionSpec c = (CICSConnectionSpec)x;
        // Check for reference equality.
        if (c == this) return true;

        // Not equal if only one of the two attributes is null.
        if ((strCICSServer == null) ^ (c.strCICSServer == null)) return false;
        // Pairs where exactly one side is null are rejected before the equals calls below.
        if ((strGatewayURL == null) ^ (c.strGatewayURL == null)) return false;
        if ((strClientSecurityClassName == null) ^ (c.strClientSecurityClassName == null)) return false;
        if ((strServerSecurityClassName == null) ^ (c.strServerSecurityClassName == null)) return false;
        if ((terminalModel == null) ^ (c.terminalModel == null)) return false;
        if ((logonLogoff == null) ^ (c.logonLogoff == null)) return false;

        // strRealm is not compared, so two specs that differ only in realm are equal.
        if (!strCICSServer.equals(c.strCICSServer)) return false;
        if (!strGatewayURL.equals(c.strGatewayURL)) return false;
        if (!strClientSecurityClassName.equals(c.strClientSecurityClassName)) return false;
        if (!strServerSecurityClassName.equals(c.strServerSecurityClassName)) return false;
        if (terminalModel != null && !terminalModel.equals(c.terminalModel)) return false;
        if (logonLogoff != null && !logonLogoff.equals(c.logonLogoff)) return false;

        // All five pool and timeout values must also match.
        if (connectionTimeout != c.connectionTimeout) return false;
        if (maxConnections != c.maxConnections) return false;
        if (minConnections != c.minConnections) return false;
        if (unusedTimeout != c.unusedTimeout) return false;
        if (reapTime != c.reapTime) return false;

        return true;
    }

    /**
    * This feature allows containers to generate hash codes for a given object's
    * properties.
    *
    * @return a hash code generated from the CICS server and URL attributes.
    */
    public synchronized int hashCode() {
        // Only the server and URL feed the hash. Equal specs always share both, so the hash agrees
        // with equals. For example, server "A" and URL "local:" hash as the string "Alocal:".
        return hashCodeString().hashCode();
    }

    /**
     * This helper method returns a String of the CICS server and URL
     * attributes. This method is used to compute the hash code.
     *
     * @return a String of the CICS server and URL attributes.
     */
    public synchronized String hashCodeString() {

        // Concatenate the ConnectionSpec attributes:
        StringBuffer sb = new StringBuffer();
        // No separator is added. Server "AB" with URL "C" and server "A" with URL "BC" give the
        // same string and hash, which is allowed because equals still tells them apart. A null
        // field is appended as "null".
        sb.append(strCICSServer);
        sb.append(strGatewayURL);

        return sb.toString();
    }


    /**
     * Removes a PropertyChangeListener from the listener list.
     *
     * @param listener  The PropertyChangeListener to be removed.
     */
    public synchronized void removePropertyChangeListener(
        PropertyChangeListener listener) {
        getPropertyChange().removePropertyChangeListener(listener);
    }

    //=============================================
    //
    // CICS ConnectionSpec members implementation
    //
    //=============================================

    /**
     *  <p>Sets the name of the CICS server for the connection to be
     *  managed.</p>
     *
     *  @param strCICSServer A String representation of the name
     *  of the CICS server.
     *  @exception IllegalArgumentException if a null was passed
     *  in outside of design time.
     */
    public synchronized void setCICSServer(String strCICSServer) {

        // If the system is in design time. Allow the setting of
        // a null.
        if (strCICSServer == null && !Beans.isDesignTime()){
            // Outside design time a null is refused before the old value is read, so a failed call
            // changes nothing and fires no event.
            throw new IllegalArgumentException();
        }
        String oldServername = this.strCICSServer;

        this.strCICSServer = strCICSServer;

        // The event is fired after the field is set, with the lock on this object held.
        firePropertyChange("CICSServer",oldServername,this.strCICSServer);

    }

    /**
     *  <p>Sets the String name of the class for security managing client side request.</p>
     *
     *  @param strClientSecurityClassName A String representation of the name of the class
     *  used to manage client side security.
     *  @exception IllegalArgumentException if a null was passed
     *  in outside of design time.
     */

    public synchronized void setClientSecurityClassName(String strClientSecurityClassName) {

        // If the system is in design time. Allow the setting of a null
        if (strClientSecurityClassName == null && !Beans.isDesignTime()){
            // Same null rule as setCICSServer.
            throw new IllegalArgumentException();
        }
        String oldClientSecurityClassName = this.strClientSecurityClassName;

        this.strClientSecurityClassName = strClientSecurityClassName;

        firePropertyChange("clientSecurityClassName",oldClientSecurityClassName,this.strClientSecurityClassName);
    }

    /**
     *  <p>Set the value for the maximum inactive time before a connection
     *  will be released.</p>
     *
     *  @param ct The new connection timeout.
     */
    public void setConnectionTimeout(long ct) {
        long oldTimeout;

        // The old-value read, the write and the event all happen under one monitor, so events for
        // this property are fired in the same order as the writes. getPropertyChange then locks
        // this object, so the lock order is the property monitor first, then this object.
        synchronized (objConnTimeoutMonitor) {
            oldTimeout = this.connectionTimeout;
            this.connectionTimeout = ct;
            // The values are boxed for the event; an unchanged value produces no event.
            firePropertyChange("connectionTimeout",new Long(oldTimeout),
                new Long(this.connectionTimeout));
        }
    }

    /**
     *  <p>Sets the value for the maximum number of connections that may exist in
     *  a single pool.</p>
     *
     *  @param mc The new maximum for the number of connections in the pool.
     */
    public void setMaxConnections(long mc) {
        long oldMaxConnections;

        // Same locking and event order as setConnectionTimeout.
        synchronized(objMaxConnsMonitor) {
            oldMaxConnections = this.maxConnections;
            this.maxConnections = mc;

            firePropertyChange("maxConnections",new Long(oldMaxConnections),
                new Long(this.maxConnections));
        }
    }

    /**
     *  <p>Set the minimal number of connections to keep in the pool.</p>
     *
     * @param mc the new minimum value.
     */
    public void setMinConnections(long mc) {

        long oldMinConnections;

        // Same locking and event order as setConnectionTimeout.
        synchronized(objMinConnsMonitor) {
            oldMinConnections = this.minConnections;
            this.minConnections = mc;

            firePropertyChange("minConnections",new Long(oldMinConnections),
                new Long(this.minConnections));
        }
    }

    /**
     *  <p>Sets the value for the time when the
     *  reaper thread should wake up to reclaim connections.</p>
     *
     *  @param rt The new reap time.
     */

    public void setReapTime(long rt) {
        long oldReapTime;

        // Same locking and event order as setConnectionTimeout.
        synchronized(objReapTimeMonitor) {
            oldReapTime = this.reapTime;
            this.reapTime = rt;
            firePropertyChange("reapTime",new Long(oldReapTime),
                new Long(this.reapTime));
        }
    }

    /**
     *  <p>Sets the String name of the class for security managing inbound
     *  requests.</p>
     *
     *  @param strServerSecurityClassName A String representation of the name of the class
     *  used to manage server side security.
     *  @exception IllegalArgumentException if a null was passed
     *  in outside of design time.
     */
    public synchronized void setServerSecurityClassName(String strServerSecurityClassName) {

        // If the system is in design time. Allow the setting of a null
        if (strServerSecurityClassName == null && !Beans.isDesignTime()){
            // Same null rule as setCICSServer.
            throw new IllegalArgumentException();
        }
        String oldServerSecurityClassName = this.strServerSecurityClassName;

        this.strServerSecurityClassName = strServerSecurityClassName;

        firePropertyChange("serverSecurityClassName",oldServerSecurityClassName,this.strServerSecurityClassName);
    }

    /**
     *  <p>Sets the value for the maximum time a connection should remain in
     *  the pool when not used.</p>
     *
     *  @param uut The new maximum time for unused connections.
     */
    public void setUnusedTimeout(long uut) {
        long oldUnusedTimeout;

        // Same locking and event order as setConnectionTimeout.
        synchronized(objUnusedTimeoutMonitor) {
            oldUnusedTimeout = this.unusedTimeout;
            this.unusedTimeout = uut;

            firePropertyChange("unusedTimeout",new Long(oldUnusedTimeout),
                new Long(this.unusedTimeout));
        }
    }

    /**
     *  <p>Sets the URL for the gateway where connections are made.</p>
     *
     *  @param strGatewayURL The URL of the gateway to use
     *  @exception IllegalArgumentException if a null was passed
     *  in outside of design time.
     */
    public synchronized void setURL(String strGatewayURL) {

        // If the system is in design time. Allow the setting of
        // a null.
        if (strGatewayURL == null && !Beans.isDesignTime()){
            // Same null rule as setCICSServer.
            throw new IllegalArgumentException();
        }
        String oldGatewayURL = this.strGatewayURL;

        this.strGatewayURL = strGatewayURL;

        firePropertyChange(strURL,oldGatewayURL,this.strGatewayURL);

    }

    /**
     *  <p>Sets the terminal model used when a connection is allocated.</p>
     *
     *  @param terminalModel String containing the terminal model
     */
    public synchronized void setTerminalModel(String terminalModel) {

        // The event is fired before the field changes, so a listener that calls getTerminalModel
        // still sees the old value. Null is accepted.
        firePropertyChange("terminalModel",this.terminalModel,terminalModel);
        this.terminalModel = terminalModel;
    }

    /**
     * <p>Sets the Logon Logoff resource name used for security.</p>
     *
     *  @param logonLogoff  String containing the resource name
     */
    public synchronized void setLogonLogoff(String logonLogoff) {

        // Same event order as setTerminalModel: listeners see the old value in the field.
        firePropertyChange("logonLogoff",this.logonLogoff,logonLogoff);
        this.logonLogoff = logonLogoff;
    }

    /**
     * <p>Sets the realm used for security checking.</p>
     *
     *  @param Realm used for the security checking
     */
    public synchronized void setRealm(String Realm) {

        // Same event order as setTerminalModel. A stored null is later replaced by NO_VALUE in
        // getRealm.
        firePropertyChange("Realm",this.strRealm,Realm);
        this.strRealm = Realm;
    }

    //=============================================
    //
    // Private methods
    //
    //=============================================

   /**
     * Lazily creates the PropertyChangeSupport, which is transient and
     * therefore absent after deserialization.
     *
     * @return The current reference to the PropertyChangeSupport object.
     */
    private synchronized PropertyChangeSupport getPropertyChange() {
        // This method is synchronized so that concurrent first callers share one support object
        // and no registered listener is lost.
        if (pcs == null)
            pcs = new PropertyChangeSupport(this);
        return pcs;
    }

    /**
     * Restores the serialized fields and recreates the transient monitors.
     */
    private void readObject(ObjectInputStream in)
        throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        objConnTimeoutMonitor = new Object();
        objMaxConnsMonitor = new Object();
        objMinConnsMonitor = new Object();
        objUnusedTimeoutMonitor = new Object();
        objReapTimeMonitor = new Object();
    }


}
