/*
 * Holds the settings for one ECI call as a serializable bean: program and transaction names, user
 * credentials, mode, commarea size, timeout, an identifier byte array and two flags. Each setter
 * stores its value first and then reports the old and new value to listeners through a
 * PropertyChangeSupport that is created on first use and is transient. The identifier array is
 * also transient, so writeObject writes it after the default fields and readObject reads it back
 * in that same order. getPassword, getProgramName and getTransactionName turn a null field into an
 * empty string, while the four string setters reject null except at design time.
 */
package com.ibm.connector.cics;

import com.ibm.connector.InteractionSpec;
import com.ibm.connector.InteractionSpecModeProperties;

import java.beans.Beans;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OptionalDataException;
import java.io.Serializable;

public class ECIInteractionSpec implements InteractionSpec,
                                            Serializable,
                                            InteractionSpecModeProperties
{

    public    final static String CLASS_VERSION = 
      "@(#) java/connector/cics/ECIInteractionSpec.java, client_java, c401, c401-20011106 1.5 00/12/08 14:48:26";

    private final static String copyright_notice = 
      "Licensed Materials - Property of Vendor (c) Copyright Vendor Corp. 1998   All Rights Reserved. "
      + "US Government Users Restricted Rights - Use, duplication or disclosure restricted "
      + "by GSA ADP Schedule Contract with Vendor Corp.";

    private final static String TRACE_HEADER = "ECIInteractionSpec";



    public final static int ECI_COMMIT = 100;
    public final static int ECI_BACKOUT = 101;

    /**
     * Property names passed as the first argument of firePropertyChange; listeners that filter by
     * name must use these exact strings.
     */
    private final static String strMODE = "mode";
    private final static String strPROGRAMNAME = "programName";
    private final static String strTRANSACTIONNAME = "transactionName";
    private final static String strTPNTRANSACTIONNAME = "TPNTransactionName";
    private final static String strUSERID = "userid";
    private final static String strPASSWORD = "password";
    private final static String strCICSELUW = "CICSELUW";
    private final static String strIDENTIFIER = "identifier";
    private final static String strECITIMEOUT = "ECITimeout";
    private final static String strCommarea = "commareaSize";

    private int     iMode;
    private int     iCommarea = 0;
    private String  strProgramName;
    private String  strTransactionName;
    private String  strUserid;
    private String  strPassword;
    /**
     * Transient; written and restored by writeObject and readObject, and given the two-byte
     * default when an older stream carries no value.
     */
    private transient byte[] abytIdentifier = new byte[2];
    /**
     * Starts as true, unlike bTPNTransactionName, which starts as false.
     */
    private boolean bCICSELUW = true;
    private boolean bTPNTransactionName = false;
    private short   sECITimeout = 0;
    /**
     * Transient, so a deserialized spec starts with null here and loses the listeners it had;
     * getPropertyChange builds a new support on the next add, remove or fire.
     */
    protected transient PropertyChangeSupport pcs = null;

    public ECIInteractionSpec(){
		// The string fields start as empty strings so that getUserid, which has no null check,
		// returns "" on a new spec.
		iMode = iCommarea  = 0 ;
		strProgramName = strTransactionName = "" ;
		strUserid = strPassword = "" ;
    }

    private void writeObject(ObjectOutputStream out) throws IOException {
        // The default fields must go first, because readObject calls defaultReadObject before
        // reading the array; if the order differs on either side, the stream no longer matches.
        out.defaultWriteObject();
        out.writeObject(abytIdentifier);
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        try {
            abytIdentifier = (byte[])in.readObject();
        } catch (OptionalDataException e) {
            abytIdentifier = new byte[2];
        }
    }


    public synchronized void addPropertyChangeListener(PropertyChangeListener l){
        getPropertyChange().addPropertyChangeListener(l);
    }


  /*
   * Fire a property change.
   */
    public void firePropertyChange(String propertyName,
                                   Object oldValue,
                                   Object newValue)
    {
        // PropertyChangeSupport sends no event when the old and new values are equal and non-null,
        // so setting a value it already holds, such as setMode(5) when the mode is already 5,
        // notifies no one.
        getPropertyChange().firePropertyChange(propertyName, oldValue, newValue);  
    }


    

    public int getCommareaSize() {
    return iCommarea;
    }

    public short getECITimeout() {
    return sECITimeout;
    }

    public synchronized byte[] getIdentifier() {
    // Returns the stored array itself, so a caller that changes its bytes changes this spec, and
    // no property change event is fired.
    return abytIdentifier;
    }

    public synchronized int getMode() {
    return iMode;
    }

    public synchronized String getPassword() {
        if(strPassword==null) strPassword ="";
    return  strPassword;
    }

    public synchronized String getProgramName() {
        if(strProgramName==null) strProgramName ="";
    return  strProgramName;
    }

    public synchronized String getTransactionName() {
        if(strTransactionName==null) strTransactionName ="";
    return  strTransactionName;
    }

    public synchronized String getUserid() {
    return strUserid ;
    }


    public boolean isCICSELUW() {
    return bCICSELUW;
    }

    public boolean isTPNTransactionName() {
    return bTPNTransactionName;
    }


    public synchronized void removePropertyChangeListener(PropertyChangeListener l){
        getPropertyChange().removePropertyChangeListener(l);
    }

    public void setCICSELUW(boolean v) {
    boolean oldValue=bCICSELUW;
    bCICSELUW=v;
    firePropertyChange(strCICSELUW, new Boolean(oldValue), new Boolean(bCICSELUW));
    }

    public void setCommareaSize(int v) {
    int oldValue=iCommarea;
    iCommarea=v;
    firePropertyChange(strCommarea, new Integer(oldValue), new Integer(iCommarea));
    }

    public void setECITimeout(short v) {
    short oldValue=sECITimeout;
    sECITimeout=v;
    firePropertyChange(strECITIMEOUT, new Short(oldValue), new Short(sECITimeout));
    }

    public synchronized void setIdentifier(byte[] v) {
    byte abyt[]=abytIdentifier;
    abytIdentifier=v;
    // Arrays are compared by reference here, so passing the same array again fires no event, but a
    // new array holding equal bytes does.
    firePropertyChange(strIDENTIFIER, (Object)abyt, (Object)abytIdentifier);
    }

    public synchronized void setMode(int v) {
    int oldValue=iMode;
    iMode=v;
    firePropertyChange(strMODE, new Integer(oldValue), new Integer(iMode));
    }

    public synchronized void setPassword(String v) {
    // Null is accepted only when Beans.isDesignTime() is true; the field then holds null until
    // getPassword replaces it with "".
    if((v == null) && (! Beans.isDesignTime()))
      throw new IllegalArgumentException();
    String oldValue=strPassword;
    strPassword=v;
    firePropertyChange(strPASSWORD, (Object)oldValue, (Object)strPassword);
    }

    public synchronized void setProgramName(String v) {
    if((v == null) && (! Beans.isDesignTime()))
      throw new IllegalArgumentException();
    String oldValue=strProgramName;
    strProgramName=v;
    firePropertyChange(strPROGRAMNAME, (Object)oldValue, (Object)strProgramName);
    }

    public synchronized void setTPNTransactionName(boolean v) {
    boolean oldValue=bTPNTransactionName;
    bTPNTransactionName=v;
    firePropertyChange(strTPNTRANSACTIONNAME, new Boolean(oldValue), new Boolean(bTPNTransactionName));
    }

    public synchronized void setTransactionName(String v) {
    if((v == null) && (! Beans.isDesignTime()))
      throw new IllegalArgumentException();
    String oldValue=strTransactionName;
    strTransactionName=v;
    firePropertyChange(strTRANSACTIONNAME, (Object)oldValue, (Object)strTransactionName);
    }

    public synchronized void setUserid(String v) {
    // A null accepted at design time stays null, because getUserid returns the field unchanged.
    if((v == null) && (! Beans.isDesignTime()))
      throw new IllegalArgumentException();
    String oldValue=strUserid;
    strUserid=v;
    firePropertyChange(strUSERID, (Object)oldValue, (Object)strUserid);
    }


  

  /**
   * Lazily creates the property change support.
   * Lock on object - synchronized.
   */
    private synchronized PropertyChangeSupport getPropertyChange() {
        // The object lock makes lazy creation happen once, even though firePropertyChange is not
        // synchronized and reaches this method from any thread.
        if(pcs==null)
            pcs=new PropertyChangeSupport(this);
        return pcs;
    }  
}
