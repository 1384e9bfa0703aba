/*
 * Wraps one pooled CICS connection. It keeps a CICSConnectionSpec, lazily opens a JavaGateway for
 * flow(), and lazily builds one ECIHelper and one EPIHelper that call() routes requests to by
 * InteractionSpec type. The spec reaches the helpers only through connect(), and
 * getCICSGatewayObject() refuses to open a gateway without one. A failure while opening or flowing
 * marks the connection dirty, which closes and drops the gateway so the next flow() opens a new
 * one. Each piece of state has its own monitor object; where two are held, the helpers monitor is
 * taken before the gateway monitor.
 */
package com.ibm.connector.cics;

import com.ibm.connector.Communication;
import com.ibm.connector.CommunicationException;
import com.ibm.connector.ConnectionSpec;
import com.ibm.connector.InteractionSpec;
import com.ibm.connector.LogonException;
import com.ibm.connector.NotConnectedException;
import com.ibm.connector.infrastructure.RuntimeContext;
import com.ibm.connector.internal.Managed;
import com.ibm.connector.internal.ResourceException;
import com.ibm.connector.internal.TransactionRolledBack;
import com.ibm.ctg.client.GatewayRequest;
import com.ibm.ctg.client.JavaGateway;

import java.io.IOException;
import java.util.Vector;

public class CICSManagedConnection implements Managed
{
  //------------------------------------------------------------------------
  // Class variables
  //------------------------------------------------------------------------
  // version string
  public static final String CLASS_VERSION = "@(#) java/connector/cics/CICSManagedConnection.java, client_java, c401, c401-20011106 1.2 00/12/08 14:48:27";
  // copyright notice
  private static final String copyright_notice = "Licensed Materials - Property of Example Vendor (c) Copyright Example Vendor 1998   All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";


  //------------------------------------------------------------------------
  // Class constants
  //------------------------------------------------------------------------
  private static final String TRACE_HEADER = "CICSManagedConnection";
  /**
   * Prefixes that mark a trace line as method entry, method exit or error; each is followed by
   * TRACE_HEADER and the method name.
   */
  private static final String TRACE_ENTRY  = "-> [";
  private static final String TRACE_EXIT   = "<- [";
  private static final String TRACE_ERROR  = "*** ";

  /**
   * Codes call() uses to pick a helper; REQUEST_UNKNOWN stays set when the spec matches neither
   * type and leads to IllegalArgumentException.
   */
  private static final int REQUEST_UNKNOWN = 0;
  private static final int REQUEST_ECI = 1;
  private static final int REQUEST_EPI = 2;


  //------------------------------------------------------------------------
  // Instance variables
  //------------------------------------------------------------------------
  protected transient RuntimeContext runtimeContext = RuntimeContext.getCurrent();  // runtime context

  /**
   * Null until setConnectionSpec accepts a CICSConnectionSpec; getCICSGatewayObject reads it
   * through getConnectionSpec to build the gateway.
   */
  private transient CICSConnectionSpec cicsConnectionSpec = null;  // CICS connection specification
  /**
   * Held by setConnectionSpec while it stores the spec.
   */
  private transient Object objCICSConnSpecMonitor = new Object();  // monitor object

  private transient Communication cicsCommunication = null;  // Communication instance

  /**
   * Opened on first use by getCICSGatewayObject and reset to null by closeGatewayConnection, so
   * null means no open gateway; read and written under objJavaGatewayMonitor.
   */
  private transient JavaGateway jg;  // Java Gateway connection for FLOW calls
  private transient Object objJavaGatewayMonitor = new Object();  // monitor object

  /**
   * Slot 0 holds the ECIHelper and slot 1 the EPIHelper; the vector stays empty until a helper
   * getter pads it to size 2 with nulls, and each getter fills its own slot on first use.
   */
  private transient Vector vHelpers = new Vector(2,2);  // Helpers instances
  private transient Object objHelpersMonitor = new Object();  // monitor object

  /**
   * Set true by the constructor and false only by destroyManaged through setInUse.
   */
  private boolean bIsInUse = false;  // is this instance of ManagedConnection in use?
  private boolean bIsLoggedOn = false;  // has a successful logon already occurred?
  /**
   * Set by setDirty, mostly after a failed gateway open, flow or helper creation; read by isDirty
   * under objIsDirtyMonitor.
   */
  private boolean bIsDirty = false;  // is this instance of ManagedConnection dirty?
  private transient Object objIsDirtyMonitor = new Object();  // monitor object




  /**
   * Starts the instance in use with no spec, helpers or gateway; setConnectionSpec must run before
   * a gateway can be opened.
   */
  public CICSManagedConnection()
  {
    // The entry decision is kept in a local so the exit line is written only when the entry line
    // was, even if the trace level changes meanwhile; every method here uses this pattern, and a
    // method left by an exception writes no exit line.
    boolean b_isTraceEntry = false;
    if ( RuntimeContext.getCurrent().getRASService().getTraceLevel() >= 2 )
    {
      b_isTraceEntry = true;
      RuntimeContext.getCurrent().getRASService().logTraceInfo( TRACE_ENTRY + TRACE_HEADER + ".CICSManagedConnection()]" );
    }

    // this instance is now in use
    bIsInUse = true;

    if ( b_isTraceEntry == true )
      RuntimeContext.getCurrent().getRASService().logTraceInfo( TRACE_EXIT + TRACE_HEADER + ".CICSManagedConnection()]" );
  }



  /**
   * Routes by the runtime type of iSpec: an ECIInteractionSpec goes to the ECIHelper and an
   * EPIInteractionSpec to the EPIHelper, either helper being created on first use. A helper
   * creation failure surfaces as CommunicationException before any request is sent.
   */
  public void call(InteractionSpec iSpec, Object input, Object output)
      throws CommunicationException, LogonException, IllegalArgumentException, NotConnectedException, CICSResourceException, TransactionRolledBack, ResourceException
  {
    boolean b_isTraceEntry = false;
    if ( RuntimeContext.getCurrent().getRASService().getTraceLevel() >= 2 )
    {
      b_isTraceEntry = true;
      RuntimeContext.getCurrent().getRASService().logTraceInfo( TRACE_ENTRY + TRACE_HEADER + ".call()]" );
    }

    int i_iSpecType = REQUEST_UNKNOWN;  // program link request type
    if ( iSpec instanceof ECIInteractionSpec )
      i_iSpecType = REQUEST_ECI;
    else if ( iSpec instanceof EPIInteractionSpec )
      i_iSpecType = REQUEST_EPI;

    switch ( i_iSpecType )
    {
      case REQUEST_ECI:
        getECIHelper().call( (ECIInteractionSpec)iSpec, input, output );
        break;
      case REQUEST_EPI:
        getEPIHelper().call( (EPIInteractionSpec)iSpec, input, output );
        break;
      // Also reached when iSpec is null, since instanceof is false for null.
      default:
        if ( RuntimeContext.getCurrent().getRASService().getTraceLevel() >= 1 )
        {
          RuntimeContext.getCurrent().getRASService().logTraceInfo( TRACE_ERROR + TRACE_HEADER + ".call(): illegal InteractionSpec" );
        }
        throw new IllegalArgumentException( CICSResourceBundleAccess.getMessage( null, 6 ) );
    }

    if ( b_isTraceEntry == true )
      RuntimeContext.getCurrent().getRASService().logTraceInfo( TRACE_EXIT + TRACE_HEADER + ".call()]" );
  }



  /**
   * Releases helper resources, then closes the gateway. The helpers stay in the vector after their
   * own cleanUp, so the getters hand the same objects back on reuse. A helper failure is only
   * traced and does not stop the gateway close.
   */
  private void cleanUp()
  {
    boolean b_isTraceEntry = false;
    if ( RuntimeContext.getCurrent().getRASService().getTraceLevel() >= 2 )
    {
      b_isTraceEntry = true;
      RuntimeContext.getCurrent().getRASService().logTraceInfo( TRACE_ENTRY + TRACE_HEADER + ".cleanUp()]" );
    }

    ECIHelper eciHelper = null;
    EPIHelper epiHelper = null;
    synchronized (objHelpersMonitor)
    {
      // clean up all of these implementation-specific resources
      try
      {
        // Throws ArrayIndexOutOfBoundsException while the vector is still empty, that is before
        // either helper getter has run, and the catch below treats that as nothing to clean. Once
        // padded, empty slots are null and skipped; an exception from the ECI helper's cleanUp
        // skips the EPI helper.
        eciHelper = (ECIHelper)vHelpers.elementAt(0);
        if ( eciHelper != null )
          eciHelper.cleanUp();

        epiHelper = (EPIHelper)vHelpers.elementAt(1);
        if ( epiHelper != null )
          epiHelper.cleanUp();
      }
      catch ( ArrayIndexOutOfBoundsException e )
      {
        // not really an error (helpers being cleaned up haven't actually been placed in use yet)
        if ( RuntimeContext.getCurrent().getRASService().getTraceLevel() >= 1 )
        {
          RuntimeContext.getCurrent().getRASService().logTraceInfo( TRACE_ERROR + TRACE_HEADER + ".cleanUp() exception: " + e);
        }
      }
      catch ( Throwable e )
      {
        if ( RuntimeContext.getCurrent().getRASService().getTraceLevel() >= 1 )
        {
          RuntimeContext.getCurrent().getRASService().logTraceInfo( TRACE_ERROR + TRACE_HEADER + ".cleanUp() exception: " + e);
        }
      }
    }

    // Taken only after the helpers monitor is released; closeGatewayConnection takes the same
    // monitor again, which Java allows for the thread already holding it.
    synchronized (objJavaGatewayMonitor)
    {
      closeGatewayConnection();
    }

    if ( b_isTraceEntry == true )
      RuntimeContext.getCurrent().getRASService().logTraceInfo( TRACE_EXIT + TRACE_HEADER + ".cleanUp()]" );
  }



  /**
   * Closes and forgets the gateway; jg ends null whether or not close throws, so
   * getCICSGatewayObject opens a fresh one next time. With jg already null this does nothing.
   */
  private void closeGatewayConnection()
  {
    boolean b_isTraceEntry = false;
    if ( RuntimeContext.getCurrent().getRASService().getTraceLevel() >= 2 )
    {
      b_isTraceEntry = true;
      RuntimeContext.getCurrent().getRASService().logTraceInfo( TRACE_ENTRY + TRACE_HEADER + ".closeGatewayConnection()]" );
    }

    synchronized (objJavaGatewayMonitor)
    {
      try
      {
        if ( jg != null )
        {
          jg.close();
          jg = null;
        }
      }
      catch ( Throwable e )
      {
        if ( RuntimeContext.getCurrent().getRASService().getTraceLevel() >= 1 )
        {
          RuntimeContext.getCurrent().getRASService().logTraceInfo( TRACE_ERROR + TRACE_HEADER + ".closeGatewayConnection() exception: " + e);
        }
        jg = null;
      }
    }

    if ( b_isTraceEntry == true )
      RuntimeContext.getCurrent().getRASService().logTraceInfo( TRACE_EXIT + TRACE_HEADER + ".closeGatewayConnection()]" );
  }



  /**
   * Stores the spec on this object first and only then on the ECI and EPI helpers, creating them
   * if needed. A failure in either stage is logged and rethrown as CommunicationException with
   * message 1 naming this method; a null or non-CICS spec fails the first stage and leaves the
   * helpers untouched, while an EPI failure leaves the ECI helper already holding the new spec.
   */
  protected void connect(ConnectionSpec spec)
      throws CommunicationException
  {
    boolean b_isTraceEntry = false;
    if ( RuntimeContext.getCurrent().getRASService().getTraceLevel() >= 2 )
    {
      b_isTraceEntry = true;
      RuntimeContext.getCurrent().getRASService().logTraceInfo( TRACE_ENTRY + TRACE_HEADER + ".connect()]" );
    }

    try
    {
      setConnectionSpec( spec );
    }
    catch ( Throwable e )
    {
        String sMessage = CICSResourceBundleAccess.getMessage( null, 1, "CICSManagedConnection.connect()", e );
        RuntimeContext.getCurrent().getRASService().logError( TRACE_ERROR + sMessage );
        throw new CommunicationException( sMessage );
    }

    try
    {
      getECIHelper().setConnectionSpec( spec );
      getEPIHelper().setConnectionSpec( spec );
    }
    catch ( Throwable e )
    {
        String sMessage = CICSResourceBundleAccess.getMessage( null, 1, "CICSManagedConnection.connect()", e );
        RuntimeContext.getCurrent().getRASService().logError( TRACE_ERROR + sMessage );
        throw new CommunicationException( sMessage );
    }

    if ( b_isTraceEntry == true )
      RuntimeContext.getCurrent().getRASService().logTraceInfo( TRACE_EXIT + TRACE_HEADER + ".connect()]" );
  }



  /**
   * Releases resources through cleanUp and then marks the instance no longer in use;
   * prepareManagedForReuse does the same cleanup but leaves it in use.
   */
  public void destroyManaged()
  {
    boolean b_isTraceEntry = false;
    if ( RuntimeContext.getCurrent().getRASService().getTraceLevel() >= 2 )
    {
      b_isTraceEntry = true;
      RuntimeContext.getCurrent().getRASService().logTraceInfo( TRACE_ENTRY + TRACE_HEADER + ".destroyManaged()]" );
    }

    cleanUp();
    setInUse( false );

    if ( b_isTraceEntry == true )
      RuntimeContext.getCurrent().getRASService().logTraceInfo( TRACE_EXIT + TRACE_HEADER + ".destroyManaged()]" );
  }



  /**
   * Sends gReq over the gateway, opening it first if needed. Any exception from the gateway's flow
   * is logged, marks the connection dirty, which closes the gateway, and is rethrown unchanged.
   */
  public void flow( GatewayRequest gReq )
      throws java.io.IOException, Throwable
  {
    boolean b_isTraceEntry = false;
    if ( RuntimeContext.getCurrent().getRASService().getTraceLevel() >= 2 )
    {
      b_isTraceEntry = true;
      RuntimeContext.getCurrent().getRASService().logTraceInfo( TRACE_ENTRY + TRACE_HEADER + ".flow()]" );
    }

    // Called outside the try, so its errors propagate with that method's own handling and are not
    // logged a second time here.
    JavaGateway cicsGatewayObject = getCICSGatewayObject();

    try
    {
      cicsGatewayObject.flow( gReq );
    }
    catch ( java.io.IOException e )
    {
        String sMessage = CICSResourceBundleAccess.getMessage( null, 1, "CICSManagedConnection.flow()", e );
        RuntimeContext.getCurrent().getRASService().logError( TRACE_ERROR + sMessage );
        setDirty( true );
        throw e;
    }
    catch ( Throwable e )
    {
        String sMessage = CICSResourceBundleAccess.getMessage( null, 1, "CICSManagedConnection.flow()", e );
        RuntimeContext.getCurrent().getRASService().logError( TRACE_ERROR + sMessage );
        setDirty( true );
        throw e;
    }

    if ( b_isTraceEntry == true )
      RuntimeContext.getCurrent().getRASService().logTraceInfo( TRACE_EXIT + TRACE_HEADER + ".flow()]" );
  }



  /**
   * Returns the open gateway, creating and opening one under objJavaGatewayMonitor if none exists,
   * so concurrent callers share a single gateway. A missing or non-CICS spec throws
   * CommunicationException with message 7 or 8 without marking the connection dirty.
   */
  JavaGateway getCICSGatewayObject()
    throws java.io.IOException, Throwable
  {
    boolean b_isTraceEntry = false;
    if ( RuntimeContext.getCurrent().getRASService().getTraceLevel() >= 2 )
    {
      b_isTraceEntry = true;
      RuntimeContext.getCurrent().getRASService().logTraceInfo( TRACE_ENTRY + TRACE_HEADER + ".getCICSGatewayObject()]" );
    }

    JavaGateway jg_new = null;
    ConnectionSpec connSpec = getConnectionSpec();

    // verify that the ManagedConnection's ConnectionSpec has been initialized
    if ( connSpec == null )
    {
      if ( RuntimeContext.getCurrent().getRASService().getTraceLevel() >= 1 )
        RuntimeContext.getCurrent().getRASService().logTraceInfo( TRACE_ERROR + TRACE_HEADER + ".getCICSGatewayObject(): CICSConnectionSpec == null" );

      throw new CommunicationException( CICSResourceBundleAccess.getMessage( null, 7 ) );
    }

    // verify that the ManagedConnection's ConnectionSpec is valid (i.e. an instance of CICSConnectionSpec)
    if ( connSpec instanceof CICSConnectionSpec == false )
    {
      if ( RuntimeContext.getCurrent().getRASService().getTraceLevel() >= 1 )
        RuntimeContext.getCurrent().getRASService().logTraceInfo( TRACE_ERROR + TRACE_HEADER + ".getCICSGatewayObject(): CICSConnectionSpec is not an instance of CICSConnectionSpec" );

      throw new CommunicationException( CICSResourceBundleAccess.getMessage( null, 8 ) );
    }

    CICSConnectionSpec cicsSpec = (CICSConnectionSpec) connSpec;
    cicsSpec.hashCodeString();

    // now proceed to obtain the JavaGateway instance
    synchronized (objJavaGatewayMonitor)
    {
      // Read under the lock so two callers cannot both see null and each open a gateway.
      jg_new = jg;
      if ( jg_new == null )
      {
        String sConnectionURL = cicsSpec.getURL();
        String sFGLogonClass = cicsSpec.getClientSecurityClassName();
        String sBGLogonClass = cicsSpec.getServerSecurityClassName();
        boolean bIsSecurityEnabled = false;

        // Security classes are applied only when both names are non-null and non-empty; for
        // example, a client class with an empty server class name opens the gateway without
        // setSecurity.
        if (sFGLogonClass != null && sFGLogonClass.length() > 0 && sBGLogonClass != null && sBGLogonClass.length() > 0)
          bIsSecurityEnabled = true;

        try
        {
          jg_new = new JavaGateway();
          jg_new.setURL( sConnectionURL );
          if ( bIsSecurityEnabled == true )
          {
            jg_new.setSecurity( sFGLogonClass, sBGLogonClass );
          }

          jg_new.open();
          // jg is published only after open succeeds, so a failed open leaves jg null and the next
          // call tries again.
          jg = jg_new;
        }
        catch ( java.io.IOException e )
        {
            String sMessage = CICSResourceBundleAccess.getMessage( null, 1, "CICSManagedConnection.getCICSGatewayObject()", e );
            RuntimeContext.getCurrent().getRASService().logError( TRACE_ERROR + sMessage );
            // setDirty re-enters objJavaGatewayMonitor, already held here by this thread; jg is
            // still null at this point, so its close step does nothing.
            setDirty( true );
            throw e;
        }
        catch ( Throwable e )
        {
            String sMessage = CICSResourceBundleAccess.getMessage( null, 1, "CICSManagedConnection.getCICSGatewayObject()", e );
            RuntimeContext.getCurrent().getRASService().logError( TRACE_ERROR + sMessage );
            setDirty( true );
            throw e;
        }
      }
    }

    if ( b_isTraceEntry == true )
      RuntimeContext.getCurrent().getRASService().logTraceInfo( TRACE_EXIT + TRACE_HEADER + ".getCICSGatewayObject()]" );
    return jg_new;
  }



  /**
   * Returns the stored spec typed as ConnectionSpec; null until setConnectionSpec has succeeded.
   */
  public synchronized ConnectionSpec getConnectionSpec()
  {
    boolean b_isTraceEntry = false;
    if ( RuntimeContext.getCurrent().getRASService().getTraceLevel() >= 2 )
    {
      b_isTraceEntry = true;
      RuntimeContext.getCurrent().getRASService().logTraceInfo( TRACE_ENTRY + TRACE_HEADER + ".getConnectionSpec()]" );
    }

    if ( b_isTraceEntry == true )
      RuntimeContext.getCurrent().getRASService().logTraceInfo( TRACE_EXIT + TRACE_HEADER + ".getConnectionSpec()]" );

    return cicsConnectionSpec;
  }



  synchronized Communication getCommunication()
  {
    boolean b_isTraceEntry = false;
    if ( RuntimeContext.getCurrent().getRASService().getTraceLevel() >= 2 )
    {
      b_isTraceEntry = true;
      RuntimeContext.getCurrent().getRASService().logTraceInfo( TRACE_ENTRY + TRACE_HEADER + ".getCommunication()]" );
    }

    if ( b_isTraceEntry == true )
      RuntimeContext.getCurrent().getRASService().logTraceInfo( TRACE_EXIT + TRACE_HEADER + ".getCommunication()]" );

    return cicsCommunication;
  }



  /**
   * Returns the ECIHelper in slot 0, building it with this connection on first use. An empty
   * vector is padded to two null slots so setElementAt can fill slot 0; any other read failure,
   * such as a slot holding another type, or a failed construction marks the connection dirty and
   * throws CommunicationException with message 10.
   */
  public ECIHelper getECIHelper()
    throws CommunicationException
  {
    boolean b_isTraceEntry = false;
    if ( RuntimeContext.getCurrent().getRASService().getTraceLevel() >= 2 )
    {
      b_isTraceEntry = true;
      RuntimeContext.getCurrent().getRASService().logTraceInfo( TRACE_ENTRY + TRACE_HEADER + ".getECIHelper()]" );
    }

    ECIHelper eciHelper = null;
    synchronized (objHelpersMonitor)
    {
      try
      {
        eciHelper = (ECIHelper)vHelpers.elementAt(0);
      }
      catch (ArrayIndexOutOfBoundsException e)
      {
        vHelpers.setSize(2);
      }
      catch (Throwable e)
      {
          // setDirty runs while objHelpersMonitor is held and takes objJavaGatewayMonitor inside
          // it, the helpers-then-gateway order kept throughout this class.
          setDirty( true );
          String sMessage = CICSResourceBundleAccess.getMessage( null, 10, e );
          RuntimeContext.getCurrent().getRASService().logError( TRACE_ERROR + sMessage );
          throw new CommunicationException( sMessage );
      }

      if ( eciHelper == null )
      {
        try
        {
          eciHelper = new ECIHelper(this);
          vHelpers.setElementAt( eciHelper, 0 );
        }
        catch (Throwable e)
        {
            setDirty( true );
            String sMessage = CICSResourceBundleAccess.getMessage( null, 10, e );
            RuntimeContext.getCurrent().getRASService().logError( TRACE_ERROR + sMessage );
            throw new CommunicationException( sMessage );
        }
      }
    }

    if ( b_isTraceEntry == true )
      RuntimeContext.getCurrent().getRASService().logTraceInfo( TRACE_EXIT + TRACE_HEADER + ".getECIHelper()]" );

    return eciHelper;
  }



  /**
   * Same scheme as getECIHelper, for slot 1 and message 11; padding to size 2 also leaves slot 0
   * null until getECIHelper fills it.
   */
  public EPIHelper getEPIHelper()
    throws CommunicationException
  {
    boolean b_isTraceEntry = false;
    if ( RuntimeContext.getCurrent().getRASService().getTraceLevel() >= 2 )
    {
      b_isTraceEntry = true;
      RuntimeContext.getCurrent().getRASService().logTraceInfo( TRACE_ENTRY + TRACE_HEADER + ".getEPIHelper()]" );
    }

    EPIHelper epiHelper = null;
    synchronized (objHelpersMonitor)
    {
      try
      {
        epiHelper = (EPIHelper)vHelpers.elementAt(1);
      }
      catch (ArrayIndexOutOfBoundsException e)
      {
        vHelpers.setSize(2);
      }
      catch (Throwable e)
      {
          setDirty( true );
          String sMessage = CICSResourceBundleAccess.getMessage( null, 11, e );
          RuntimeContext.getCurrent().getRASService().logError( TRACE_ERROR + sMessage );
          throw new CommunicationException( sMessage );
      }

      if ( epiHelper == null )
      {
        try
        {
          epiHelper = new EPIHelper(this);
          vHelpers.setElementAt( epiHelper, 1 );
        }
        catch (Throwable e)
        {
            setDirty( true );
            String sMessage = CICSResourceBundleAccess.getMessage( null, 11, e );
            RuntimeContext.getCurrent().getRASService().logError( TRACE_ERROR + sMessage );
            throw new CommunicationException( sMessage );
        }
      }
    }

    if ( b_isTraceEntry == true )
      RuntimeContext.getCurrent().getRASService().logTraceInfo( TRACE_EXIT + TRACE_HEADER + ".getEPIHelper()]" );

    return epiHelper;
  }



  /**
   * Reads the flag under objIsDirtyMonitor, the lock setDirty writes under.
   */
  public boolean isDirty()
  {
    boolean b_isTraceEntry = false;
    if ( RuntimeContext.getCurrent().getRASService().getTraceLevel() >= 2 )
    {
      b_isTraceEntry = true;
      RuntimeContext.getCurrent().getRASService().logTraceInfo( TRACE_ENTRY + TRACE_HEADER + ".isDirty()]" );
    }

    boolean b_dirtyValue = false;
    synchronized (objIsDirtyMonitor)
    {
      b_dirtyValue = bIsDirty;
    }

    if ( b_isTraceEntry == true )
      RuntimeContext.getCurrent().getRASService().logTraceInfo( TRACE_EXIT + TRACE_HEADER + ".isDirty()] = " + b_dirtyValue );

    return b_dirtyValue;
  }



  public synchronized boolean isInUse()
  {
    boolean b_isTraceEntry = false;
    if ( RuntimeContext.getCurrent().getRASService().getTraceLevel() >= 2 )
    {
      b_isTraceEntry = true;
      RuntimeContext.getCurrent().getRASService().logTraceInfo( TRACE_ENTRY + TRACE_HEADER + ".isInUse()]" );
    }

    if ( b_isTraceEntry == true )
      RuntimeContext.getCurrent().getRASService().logTraceInfo( TRACE_EXIT + TRACE_HEADER + ".isInUse()]" );

    return bIsInUse;
  }



  /**
   * Cleans up helper and gateway resources but keeps the spec, the helper objects and the in-use
   * flag; the dirty flag is not reset here.
   */
  public void prepareManagedForReuse()
  {
    boolean b_isTraceEntry = false;
    if ( RuntimeContext.getCurrent().getRASService().getTraceLevel() >= 2 )
    {
      b_isTraceEntry = true;
      RuntimeContext.getCurrent().getRASService().logTraceInfo( TRACE_ENTRY + TRACE_HEADER + ".prepareManagedForReuse()]" );
    }

    cleanUp();

    if ( b_isTraceEntry == true )
      RuntimeContext.getCurrent().getRASService().logTraceInfo( TRACE_EXIT + TRACE_HEADER + ".prepareManagedForReuse()]" );
  }



  /**
   * Accepts only a non-null CICSConnectionSpec, throwing IllegalArgumentException with message 7
   * for null and 8 for other types. An open gateway is not reopened, so a new spec takes effect
   * for the gateway only once the current one is closed.
   */
  public void setConnectionSpec(ConnectionSpec spec)
    throws IllegalArgumentException
  {
    boolean b_isTraceEntry = false;
    if ( RuntimeContext.getCurrent().getRASService().getTraceLevel() >= 2 )
    {
      b_isTraceEntry = true;
      RuntimeContext.getCurrent().getRASService().logTraceInfo( TRACE_ENTRY + TRACE_HEADER + ".setConnectionSpec()]" );
    }

    // verify that the ConnectionSpec argument passed is instantiated
    if ( spec == null )
    {
      if ( RuntimeContext.getCurrent().getRASService().getTraceLevel() >= 1 )
        RuntimeContext.getCurrent().getRASService().logTraceInfo( TRACE_ERROR + TRACE_HEADER + ".setConnectionSpec(): CICSConnectionSpec == null" );

      throw new IllegalArgumentException( CICSResourceBundleAccess.getMessage( null, 7 ) );
    }

    // verify that the ConnectionSpec passed is valid (i.e. an instance of CICSConnectionSpec)
    if ( spec instanceof CICSConnectionSpec == false )
    {
      if ( RuntimeContext.getCurrent().getRASService().getTraceLevel() >= 1 )
        RuntimeContext.getCurrent().getRASService().logTraceInfo( TRACE_ERROR + TRACE_HEADER + ".setConnectionSpec(): ConnectionSpec is not an instance of CICSConnectionSpec" );

      throw new IllegalArgumentException( CICSResourceBundleAccess.getMessage( null, 8 ) );
    }

    synchronized (objCICSConnSpecMonitor)
    {
      // the ConnectionSpec passed to this ManagedConnection checks out, so
      // set the instance variable to the new ConnectionSpec
      cicsConnectionSpec = (CICSConnectionSpec)spec;
    }

    if ( b_isTraceEntry == true )
      RuntimeContext.getCurrent().getRASService().logTraceInfo( TRACE_EXIT + TRACE_HEADER + ".setConnectionSpec()]" );
  }



  synchronized void setCommunication(Communication communication)
  {
    boolean b_isTraceEntry = false;
    if ( RuntimeContext.getCurrent().getRASService().getTraceLevel() >= 2 )
    {
      b_isTraceEntry = true;
      RuntimeContext.getCurrent().getRASService().logTraceInfo( TRACE_ENTRY + TRACE_HEADER + ".setCommunication()]" );
    }

    cicsCommunication = communication;

    if ( b_isTraceEntry == true )
      RuntimeContext.getCurrent().getRASService().logTraceInfo( TRACE_EXIT + TRACE_HEADER + ".setCommunication()]" );
  }



  /**
   * Records the flag and, when it is true, closes the gateway; the flag is written before the
   * close and outside the gateway lock. Passing false only clears the flag and opens nothing.
   */
  public void setDirty(boolean isDirty)
  {
    boolean b_isTraceEntry = false;
    if ( RuntimeContext.getCurrent().getRASService().getTraceLevel() >= 2 )
    {
      b_isTraceEntry = true;
      RuntimeContext.getCurrent().getRASService().logTraceInfo( TRACE_ENTRY + TRACE_HEADER + ".setDirty(" + isDirty + ")]" );
    }

    synchronized (objIsDirtyMonitor)
    {
      bIsDirty = isDirty;
    }

    // if the managed connection was determined as dirty, close the Java Gateway connection
    if ( isDirty == true )
      closeGatewayConnection();

    if ( b_isTraceEntry == true )
      RuntimeContext.getCurrent().getRASService().logTraceInfo( TRACE_EXIT + TRACE_HEADER + ".setDirty()]" );
  }



  /**
   * Written by destroyManaged with false; read through isInUse, both locking the instance.
   */
  synchronized void setInUse(boolean isInUse)
  {
    boolean b_isTraceEntry = false;
    if ( RuntimeContext.getCurrent().getRASService().getTraceLevel() >= 2 )
    {
      b_isTraceEntry = true;
      RuntimeContext.getCurrent().getRASService().logTraceInfo( TRACE_ENTRY + TRACE_HEADER + ".setInUse(" + isInUse + ")]" );
    }

    bIsInUse = isInUse;

    if ( b_isTraceEntry == true )
      RuntimeContext.getCurrent().getRASService().logTraceInfo( TRACE_EXIT + TRACE_HEADER + ".setInUse()]" );
  }
}
