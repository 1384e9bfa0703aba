package com.ibm.connector.imstoc;

import com.ibm.connector.AlreadyConnectedException;
import com.ibm.connector.Communication;
import com.ibm.connector.CommunicationException;
import com.ibm.connector.ConnectionSpec;
import com.ibm.connector.InteractionSpec;
import com.ibm.connector.NoConnectionAvailableException;
import com.ibm.connector.NotConnectedException;
import com.ibm.connector.infrastructure.Coordinator;
import com.ibm.connector.infrastructure.RASService;
import com.ibm.connector.infrastructure.RuntimeContext;
import com.ibm.connector.internal.BadInvOrderException;
import com.ibm.connector.internal.ConnectionManager;
import com.ibm.connector.internal.ResourceException;

import java.io.Serializable;

/**
 * Manages the dialog between a client application and an outbound resource adapter. It provides
 * methods for establishing contact with a resource adapter (connect), and for dissolving that
 * contact (disconnect), and for performing an interaction (execute).
 *
 * @see Coordinator
 * @see com.ibm.connector.InteractionSpec
 * @see com.ibm.connector.ConnectionSpec
 * @see com.ibm.connector.infrastructure.RASService
 */
public class IMSCommunication
    implements Communication, Serializable
{
  private static String copyrights = "Licensed Material - Property of Example Corp. IMS TCP/IP OTMA Connection Connector for Java, Version 1, Release 1. (C) Copyright Example Corp. 1998.  All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp. ";
  /**
   * Stays null until setConnectionSpec is called, and connect() passes it to the connection
   * manager exactly as stored.
   */
  private IMSConnectionSpec _ConnectionSpec = null;
  /**
   * Holds the reserved connection between connect() and disconnect(). Null means nothing is
   * reserved, and execute() will then reserve one on demand.
   */
  private IMSConnection _Connection;
  private RuntimeContext _RuntimeContext;

 /**
  * This is default constructor for IMSCommunication instance. It initializes
  * some of its internal data and gets RuntimeContext object.
  * @see com.ibm.connector.infrastructure.RuntimeContext
  * @see com.ibm.connector.infrastructure.RASService
  */
  public IMSCommunication ()
  {
    _Connection = null;
    // Captures the runtime context of the constructing thread. All later trace, connection manager
    // and coordinator lookups use this one context, not the caller's current one.
    _RuntimeContext = RuntimeContext.getCurrent ();
  }

 /**
  * This is constructor for IMSCommunication instance. It gets RuntimeContext
  * object from IMSConnection instance.
  *
  * @param Connection reference to the instance of IMSConnection that stores the data
  * @see com.ibm.connector.imstoc.IMSConnection
  * @see com.ibm.connector.infrastructure.RuntimeContext
  * @see com.ibm.connector.infrastructure.RASService
  */
  protected IMSCommunication (IMSConnection Connection)
  {
    _Connection = Connection;
    // Shares the connection's runtime context, so tracing and reservations go through the same
    // context as the connection this object wraps.
    _RuntimeContext = Connection._RuntimeContext;
  }

 /**
  * This method reserves a managed connection with a resource adapter through the connection manager.
  * A new or existing connection is returned.
  *
  * @see com.ibm.connector.AlreadyConnectedException
  * @see com.ibm.connector.NoConnectionAvailableException
  * @see com.ibm.connector.CommunicationException
  * @see com.ibm.connector.internal.BadInvOrderException
  * @see com.ibm.connector.internal.ConnectionManager
  */
  public void connect ()
      throws AlreadyConnectedException, NoConnectionAvailableException,
                CommunicationException, BadInvOrderException
  {
    String methodName = super.toString ()
                      + ".IMSCommunication.connect()";

    // Get RASService object stored in RuntimeContext
    RASService ras = _RuntimeContext.getRASService ();

    // If tracing is enabled, log trace info
    if( ras.getTraceLevel () >= 2 )
      ras.logTraceInfo("->  [" + methodName +"]");

    // Get ConnectionManager which is the reporsitory for connections to manage.
    ConnectionManager cm = _RuntimeContext.getConnectionManager ();

    // If this IMSCommunication instance already has a IMSConnection instance,
    // then release the reservation on the managed connection.
    if( _Connection != null )
    {
      // Releases the reservation on this IMSConnection.
      // Puts this connection back in the pool or return it to the custom CF.
      // (After this release() call, there should be no other reference to this IMSConnection)
      cm.release( _Connection );
      // Cleared before the new reservation, so that if reserve throws, this object keeps no
      // reference to a connection already handed back.
      _Connection = null;
    }

    // Reserve a managed connection through the ConnectionManager with a connection spec
    _Connection = (IMSConnection)cm.reserve( new IMSManagedFactory (), getConnectionSpec () );

    // Establish the physical connection to its resource adapters
    try
    {
      // A failed physical connect must not leave a reservation held. Each catch below releases it
      // and clears the field before rethrowing, so a later connect() or execute() starts from
      // null.
      _Connection.connect ();
    }
    catch( BadInvOrderException e )
    {
      // Releases the reservation on this IMSConnection.
      // Puts this connection back in the pool or return it to the custom CF.
      // (After this release() call, there should be no other reference to this IMSConnection)
      cm.release( _Connection );
      _Connection = null;

      // Rethrown unchanged so the caller sees the original failure. The two catch blocks differ
      // only in the exception type.
      throw e;
    }
    catch( CommunicationException e )
    {
      // Releases the reservation on this IMSConnection.
      // Puts this connection back in the pool or return it to the custom CF.
      // (After this release() call, there should be no other reference to this IMSConnection)
      cm.release( _Connection );
      _Connection = null;

      throw e;
    }

    // If tracing is enabled, log trace info
    if( ras.getTraceLevel () >= 2 )
      ras.logTraceInfo("<-  [" + methodName +"]");
  }

 /**
  * This method releases the connection held by this Communication object
  * back to the connection manager.
  *
  * @see com.ibm.connector.NotConnectedException
  * @see com.ibm.connector.CommunicationException
  */
  public synchronized void disconnect ()
      throws NotConnectedException, CommunicationException
  {
    String methodName = super.toString ()
                      + ".disconnect()";

    // Get RASService object stored in RuntimeContext
    RASService ras = _RuntimeContext.getRASService ();

    // If tracing is enabled, log trace info
    if( ras.getTraceLevel () >= 2 )
      ras.logTraceInfo("->  [" + methodName +"]");

    // With nothing reserved this returns quietly and throws nothing, so disconnect may be called
    // repeatedly.
    if( _Connection != null )
    {
      // Releases the reservation on this IMSConnection.
      // Puts this connection back in the pool or return it to the custom CF.
      _RuntimeContext.getConnectionManager ().release( _Connection );
      // Cleared so that the next execute() reserves a fresh connection through connect().
      _Connection = null;
    }

    // If tracing is enabled, log trace info
    if( ras.getTraceLevel () >= 2 )
      ras.logTraceInfo("<-  [" + methodName +"]");
  }

  /**
   * This method is for dumping object state for debugging purpose.
   * @return String that holds detail of state of this Communication object
   */
  public String dumpObjStr ()
  {
    // Called from execute() at trace level 3 or higher, before any connection is reserved, so
    // connection may print as null.
    StringBuffer dumpStr = new StringBuffer ("\t[").append(super.toString()).append("]")
                .append("\n\t\truntimeContext: [").append (_RuntimeContext).append("]")
                .append("\n\t\tconnectionSpec: [").append (_ConnectionSpec).append("]")
                .append("\n\t\tconnection: [").append (_Connection).append("\n\t\t]");

    return (dumpStr.toString ());
  }

 /**
  * This method delegates to IMSConnection to establish a connection 
  * to a resource adapter as needed before performing the actual function.
  * The connection is registered with the Coordinator if it has no coordination ID yet.
  *
  * @param interactionSpec defines which outbound resource adapter function to execute
  * @param input represents data for the execute() method call
  * @param output represents data for the execute() method call
  * @see com.ibm.connector.InteractionSpec
  * @see com.ibm.connector.CommunicationException
  * @see java.lang.IllegalArgumentException
  * @see com.ibm.connector.NotConnectedException
  * @see com.ibm.connector.internal.ResourceException
  * @see com.ibm.connector.imstoc.IMSTOCResourceException
  * @see com.ibm.connector.internal.BadInvOrderException
  * @see com.ibm.connector.infrastructure.RASService
  * @see com.ibm.connector.imstoc.IMSConnection#call
  */
  public synchronized void execute (InteractionSpec interactionSpec, Object input,
                                    Object output)
      throws CommunicationException, IllegalArgumentException,
                NotConnectedException, ResourceException,
                IMSTOCResourceException, BadInvOrderException
  {
    // Synchronized on this object, so concurrent execute calls on one Communication run one at a
    // time over the same connection.
    String methodName = super.toString ()
                      + ".execute(InteractionSpec, Object, Object)";

    // Get RASService object stored in RuntimeContext
    RASService ras = _RuntimeContext.getRASService ();

    // If tracing is enabled, log trace info
    if( ras.getTraceLevel () >= 2 )
      ras.logTraceInfo("->  [" + methodName +"]");

    // If tracing is enabled, log tracing info
    if( ras.getTraceLevel () >= 3 )
      ras.logTraceInfo(dumpObjStr ());

    // Get Coordinator stored in RuntimeContext
    Coordinator coordinator = _RuntimeContext.getCoordinator ();

    // If current IMSCommunication object doesn't have IMSConnection,
    // Try to get needed connection via connect method call
    if( _Connection == null )
      connect ();

    // If the IMSConnection is not in a coordinated state,
    // delegate the Coordinator instance with the IMSConnection instance
    if ( _Connection.getCoordinationID() == null )
    {
      // register the connection with this coordinator
      coordinator.register(_Connection);   // ignore return value
      // The ID is set only after register returns. If register throws, the connection stays
      // without an ID and the next execute tries registration again. A pooled connection that
      // already carries an ID is not registered a second time.
      _Connection.setCoordinationID( coordinator.getCoordinationID() );     
    }

    // Perform an OTMA transaction with given interactionSpec and input.
    // The output object receives the reply data
    _Connection.call (interactionSpec, input, output);

    // If tracing is enabled, log trace info
    if( ras.getTraceLevel () >= 2 )
      ras.logTraceInfo("<-  [" + methodName +"]");
  }

  /**
   * This method retrieves a ConnectionSpec for this Communication.
   * @return a ConnectionSpec holding information needed to establish a connection
   */
  public ConnectionSpec getConnectionSpec ()
  {
    String methodName = super.toString ()
                      + ".getConnectionSpec()";

    // Get RASService object stored in RuntimeContext
    RASService ras = _RuntimeContext.getRASService ();

    // If tracing is enabled, log trace info
    if( ras.getTraceLevel () >= 2 )
      ras.logTraceInfo("<->  [" + methodName +"]");

    // Returns the stored spec as is, or null if none was set. connect() hands this value to
    // reserve.
    return (_ConnectionSpec);
  }

 /**
  * This method sets a ConnectionSpec for this Communication.
  * @param connectionSpec is for passing in the ConnectionSpec needed to set
  */
  public void setConnectionSpec (ConnectionSpec connectionSpec)
  {
    // Only IMSConnectionSpec is accepted. Any other ConnectionSpec type throws ClassCastException
    // at the cast below, after the trace line. Null is stored as is.
    String methodName = super.toString ()
                      + ".setConnectionSpec(ConnectionSpec)";

    // Get RASService object stored in RuntimeContext
    RASService ras = _RuntimeContext.getRASService ();

    // If tracing is enabled, log trace info
    if( ras.getTraceLevel () >= 2 )
      ras.logTraceInfo("<->  [" + methodName +"]");

    // Set the fed ConnectionSpec into this Communication
    _ConnectionSpec = (IMSConnectionSpec)connectionSpec;
  }
}
