package com.ibm.connector.cics;

import com.ibm.connector.AlreadyConnectedException;
import com.ibm.connector.Communication;
import com.ibm.connector.CommunicationException;
import com.ibm.connector.ConnectionSpec;
import com.ibm.connector.InteractionSpec;
import com.ibm.connector.LogonException;
import com.ibm.connector.NoConnectionAvailableException;
import com.ibm.connector.NotConnectedException;
import com.ibm.connector.infrastructure.RuntimeContext;
import com.ibm.connector.internal.ResourceException;
import com.ibm.connector.internal.TransactionRolledBack;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;

/**
 * <p>A concrete implementation of a Communication class for CICS environments.
 * </p>
 */
public class CICSCommunication implements Communication, Serializable {

    /**
     * Static class version identifier.
     */
    public static final String CLASS_VERSION =
        "@(#) java/connector/cics/CICSCommunication.java,"
        + " client_java, c401, c401-20011106 1.2 00/12/08 14:48:31";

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
    private static final String TRACE_HEADER = "CICSCommunication";

    /**
     * The entry string used when logging trace information.
     */
    private static final String TRACE_ENTRY = "-> [";

    /**
     * The exit string used when logging trace information.
     */
    private static final String TRACE_EXIT = "<- [";

    /**
     * The error string used when logging trace information.
     */
    private static final String TRACE_ERROR = "*** ";

    /**
     * The connection specification associated with this Communication.
     */
    private transient ConnectionSpec connectionSpec = null;

    /**
     * The connection made to the CICS server.
     */
    private transient CICSManagedConnection cicsConnection = null;

    /**
     * The monitor used to synchronise on connections to the CICS
     * server, making sure the associated fields are kept in a
     * consistent state.
     */
    private transient Object objCICSManagedConnMonitor = new Object();

    /**
     * The internal handle to the Runtime system that wraps connection manager
     * and JavaBeans services.
     */
    private transient RuntimeContext runtimeContext = RuntimeContext.getCurrent();

    //=============================================
    // Constructors
    //=============================================

    /**
     *  Constructs a new CICSCommunication with the default specification
     *  options.
     */
    protected CICSCommunication() {

        // If the trace is set on what level, then call the trace and
        // state before call the main method.
        if (RuntimeContext.getCurrent().
            getRASService().getTraceLevel() >= 2) {
            // The constructor does no other work, so at trace level 2 or above the entry and exit
            // lines are logged one after the other.
            RuntimeContext.getCurrent().getRASService().logTraceInfo(
                       TRACE_ENTRY + "CICSCommunication.CICSCommunication()]"
            );
            RuntimeContext.getCurrent().getRASService().logTraceInfo(
                       TRACE_EXIT + "CICSCommunication.CICSCommunication()]"
            );
        }
    }

    /**
     *  <p>Constructs a new CICSCommunication with the specified connection.</p>
     * @param cicsConnection The connection that is to be used by this Communication.
     */
    protected CICSCommunication(CICSManagedConnection cicsConnection) {

        // Declare tracing flag.
        boolean traced = false;

        // If the trace is set on what level, then call the trace and
        // state before call the main method.
        if (RuntimeContext.getCurrent().
            getRASService().getTraceLevel() >= 2) {
            // The trace level is read once, so the exit line is logged only when the entry line
            // was, even if the level changes during the call.
            traced = true;
            RuntimeContext.getCurrent().getRASService().logTraceInfo(
                       TRACE_ENTRY + "CICSCommunication.CICSCommunication(CICSManagedConnection)"
                       + "]");
        }
        // Assigning under the connection monitor makes the field visible to other threads that
        // later lock the same monitor in connect or disconnect.
        synchronized (objCICSManagedConnMonitor) {
            this.cicsConnection = cicsConnection;
        }
        // Trace the exit of the method.
        if (traced) {
            RuntimeContext.getCurrent().getRASService().logTraceInfo(
                       TRACE_EXIT + "CICSCommunication.CICSCommunication(CICSManagedConnection)"
                       + "]");
        }
    }


    //=============================================
    // Communication members
    //=============================================

    /**
     *  <p>Connect to the CICS Server.</p>
     *  @throws AlreadyConnectedException If the Communication instance
     *  is already connected.
     *  @throws NoConnectionAvailableException If a connection cannot
     *  currently be made to the CICS Server.
     *  @throws LogonException If the logon to the CICS Server fails.
     *  @throws CommunicationException If there is a failure to connect due
     *  to some internal error or setup problem.
     */
    public void connect() throws AlreadyConnectedException,
        NoConnectionAvailableException,
        LogonException,
        CommunicationException {

        // Declare tracing flag.
        boolean traced = false;

        // If the trace is set on what level, then call the trace and
        // state before call the main method.
        if (RuntimeContext.getCurrent().
            getRASService().getTraceLevel() >= 2) {
            traced = true;
            RuntimeContext.getCurrent().getRASService().logTraceInfo(
                       TRACE_ENTRY + "CICSCommunication.connect()]");
        }

        // The spec is read before the monitor is taken. getConnectionSpec only logs a null spec
        // and still returns it; a null then fails the instanceof test below and ends in a
        // CommunicationException.
        ConnectionSpec connectionSpec = getConnectionSpec();

        try {
            // The null check, the reserve and the connect all run under one monitor, so two
            // concurrent connect calls cannot both see no connection and both reserve one.
            synchronized (objCICSManagedConnMonitor) {
                // If for any reason there is a current connection to the
                // transaction manager, then throw an exception.
                if (cicsConnection != null) {
                    // A second connect without a disconnect is refused, and the connection already
                    // held is left untouched.
                    throw new AlreadyConnectedException();
                }

                // Check that the ConnectionSpec is an instance of the
                // CICSConnectionSpec. If it isnt, then return an exception.
                if (!(connectionSpec instanceof CICSConnectionSpec)) {
                    throw new CommunicationException(CICSResourceBundleAccess.
                        getMessage(
                            null,
                            8
                        ));
                }

                // obtain the connection from the connection pool, providing
                // a factory here along with the ConnectionSpec. The
                // connection is then connected using the ConnectionSpec
                // and associated with this Communication.
                cicsConnection = (CICSManagedConnection)RuntimeContext.getCurrent().
                    getConnectionManager().reserve(
                        new CICSManagedFactory(),
                        connectionSpec
                    );
                // The field already holds the reserved connection when this runs. If this call
                // throws, the connection is released and the field cleared, so a later connect
                // can try again.
                boolean connected = false;
                try {
                    cicsConnection.connect(connectionSpec);
                    connected = true;
                } finally {
                    if (!connected) {
                        CICSManagedConnection reserved = cicsConnection;
                        cicsConnection = null;
                        RuntimeContext.getCurrent().getConnectionManager().release(reserved);
                    }
                }
                // The back reference is set only after the connect call succeeds.
                cicsConnection.setCommunication(this);
            }
        } catch (LogonException e) {
            // Each declared exception type is rethrown unchanged. Only other throwables, runtime
            // errors included, are wrapped below.
            throw e;
        } catch (AlreadyConnectedException e) {
            throw e;
        } catch (NoConnectionAvailableException e) {
            throw e;
        } catch (CommunicationException e) {
            throw e;
        } catch (Throwable e) {
            // The wrapped exception carries the method name and the cause through the message
            // lookup. On any exception path the exit trace line is not logged.
            throw new CommunicationException(CICSResourceBundleAccess.getMessage(
                    null,
                    2,
                    "CICSCommunication.connect()",
                    e
            ));
        }
        // Trace the exit of the method.
        if (traced) {
            RuntimeContext.getCurrent().getRASService().logTraceInfo(
                       TRACE_EXIT + "CICSCommunication.connect()]");
        }
    }

    /**
     *  <p>Disconnect the Communication from the CICS Server and release
     *  the connection.
     *  </p>
     *  @throws NotConnectedException If the Communication instance
     *  was not connected.
     *  @throws CommunicationException If the cicsConnection could not
     *  be disconnected.
     */
    public void disconnect() throws NotConnectedException,
        CommunicationException {

        // Declare tracing flag.
        boolean traced = false;

        // If the trace is set on what level, then call the trace and
        // state before call the main method.
        if (RuntimeContext.getCurrent().
            getRASService().getTraceLevel() >= 2) {
            traced = true;
            RuntimeContext.getCurrent().getRASService().logTraceInfo(
                       TRACE_ENTRY + "CICSCommunication.disconnect()]");
        }

         // The check and the release run under the same monitor, so concurrent disconnect calls
         // release a connection at most once and the loser gets NotConnectedException.
         synchronized (objCICSManagedConnMonitor) {
            // If there is no connection, then throw an exception.
            if (cicsConnection == null) {
                throw new NotConnectedException();
            }
            // The field is cleared only after release returns. If release throws, this
            // Communication still counts as connected.
            RuntimeContext.getCurrent().getConnectionManager().release(
                cicsConnection
            );
            // Clearing the field is what lets a later connect on this instance succeed.
            cicsConnection = null;
        }
        // Trace the exit of the method.
        if (traced) {
            RuntimeContext.getCurrent().getRASService().logTraceInfo(
                       TRACE_EXIT + "CICSCommunication.disconnect()]");
        }
    }

    /**
     *  <p>Executes a CICS transaction.</p>
     *  @param interactionSpec An interaction specification object.
     *  @param input The COMMAREA to be passed to CICS
     *  @param output The COMMAREA structure updated with the application
     *  response
     *  @exception NotConnectedException If the Communication is not connected.
     *  @exception CICSResourceException if an error occurred in the execution
     *  of the CICS transaction.
     */
    public void execute(
        InteractionSpec interactionSpec,
        Object input,
        Object output) throws
            CommunicationException,
            LogonException,
            IllegalArgumentException,
            NotConnectedException,
            CICSResourceException,
            TransactionRolledBack,
            ResourceException {

        // Declare tracing flag.
        boolean traced = false;

        // If the trace is set on what level, then call the trace and
        // state before call the main method.
        if (RuntimeContext.getCurrent().
            getRASService().getTraceLevel() >= 2) {
            traced = true;
            RuntimeContext.getCurrent().
                getRASService().logTraceInfo(
                    TRACE_ENTRY + "CICSCommunication.execute()]"
            );
        }

        // If there is no cicsConnection, then throw an exception.
        synchronized (objCICSManagedConnMonitor) {
        if (cicsConnection == null) {
            // This method holds the connection monitor, not the lock on this object, so it is
            // serialised with other execute calls and with connect and disconnect, and a logoff
            // that executes while disconnect releases the connection takes no second lock.
            throw new NotConnectedException(
                CICSResourceBundleAccess.getMessage(
                    null,
                    3
            ));
        }

        // If the cicsConnection is dirty, then throw an exception.
        if (cicsConnection.isDirty()) {
            // A dirty connection is refused before any call is made. The Communication stays
            // connected, so disconnect is still needed to release it.
            throw new CommunicationException(
                CICSResourceBundleAccess.getMessage(
                    null,
                    4
            ));
        }

        try {
            // Input and output are handed to the connection as given, and the output object is
            // filled in by this call.
            cicsConnection.call(interactionSpec, input, output);
        } catch (LogonException e) {
            throw e;
        } catch (IllegalArgumentException e) {
            throw e;
        } catch (CICSResourceException  e) {
            throw e;
        } catch (TransactionRolledBack e) {
            throw e;
        } catch (ResourceException e) {
            throw e;
        } catch (CommunicationException e) {
            throw e;
        } catch (Throwable e) {
            // Anything outside the declared types is wrapped with the method name and cause, as in
            // connect.
            throw new CommunicationException(CICSResourceBundleAccess.
                getMessage(
                    null,
                    2,
                    "CICSCommunication.execute()",
                    e
            ));
        }
        }

        // Trace the exit of the method.
        if (traced) {
            RuntimeContext.getCurrent().getRASService().logTraceInfo(
                       TRACE_EXIT + "CICSCommunication.execute()]");
        }
    }

    /**
     *  <p>Returns the ConnectionSpec associated with this Communication</p>
     *
     *  @return the <code>ConnectionSpec</code> that was set on this
     *  Communication, or null if none was set.
     */
    public ConnectionSpec getConnectionSpec() {

        // Declare tracing flag.
        boolean traced = false;

        // If the trace is set on what level, then call the trace and
        // state before call the main method.
        if (RuntimeContext.getCurrent().
            getRASService().getTraceLevel() >= 2) {
            traced = true;
            RuntimeContext.getCurrent().getRASService().logTraceInfo(
                       TRACE_ENTRY + "CICSCommunication.getConnectionSpec()]");
        }

        // If the CICSConnectionSpec is null, a possible cause could be
        // that it is designed to be that way. But if this is a
        // runtime environment, this is more of an error.
        if (connectionSpec == null) {
            // These checks only add a log line at trace level 1 or above. The spec is returned
            // either way.
            if (RuntimeContext.getCurrent().
                getRASService().getTraceLevel() >= 1) {
                RuntimeContext.getCurrent().getRASService().logTraceInfo(
                       TRACE_ERROR + "CICSCommunication.getConnectionSpec(): the CICSConnectionSpec"
                       + " == null");
            } else if (!(connectionSpec instanceof CICSConnectionSpec)
                    && RuntimeContext.getCurrent().
                getRASService().getTraceLevel() >= 1) {
                RuntimeContext.getCurrent().getRASService().logTraceInfo(
                       TRACE_ERROR + "CICSCommunication.getConnectionSpec():"
                       + " the ConnectionSpec is not an instance of CICSConnectionSpec");
            }
        }

        if (traced) {
            RuntimeContext.getCurrent().getRASService().logTraceInfo(
                       TRACE_EXIT + "CICSCommunication.getConnectionSpec()]");
        }
        // This may return null. connect turns a null or non-CICS spec into a
        // CommunicationException.
        return connectionSpec;
    }

    /**
     *  <p>Sets the ConnectionSpec associated with this Communication</p>
     *
     *  @param connectionSpec The ConnectionSpec instance to associate with this
     *  Communication
     */
    public synchronized void setConnectionSpec(ConnectionSpec connectionSpec) {

        // Declare tracing flag.
        boolean traced = false;

        // If the trace is set on what level, then call the trace and
        // state before call the main method.
        if (RuntimeContext.getCurrent().
            getRASService().getTraceLevel() >= 2) {
            traced = true;
            RuntimeContext.getCurrent().getRASService().logTraceInfo(
                       TRACE_ENTRY + "CICSCommunication.setConnectionSpec()]");
        }

        // The reference is stored, not a copy, so later property changes on the spec apply at the
        // next connect. A connection that is already held is not affected.
        this.connectionSpec = connectionSpec;

        // If the CICSConnectionSpec is null, a possible cause could be
        // that it is designed to be that way. But if this is a
        // runtime environment, this is more of an error.
        if (this.connectionSpec == null) {
            // A null spec is accepted here and only logged.
            if (RuntimeContext.getCurrent().getRASService().getTraceLevel() >= 1) {
                RuntimeContext.getCurrent().
                    getRASService().logTraceInfo(
                          TRACE_ERROR + "CICSCommunication.setConnectionSpec():"
                          + " the CICSConnectionSpec"
                          + " == null"
                );
            } else if (!(this.connectionSpec instanceof CICSConnectionSpec)
                    && RuntimeContext.getCurrent().getRASService().getTraceLevel() >= 1) {
                RuntimeContext.getCurrent().
                getRASService().logTraceInfo(
                       TRACE_ERROR + "CICSCommunication.setConnectionSpec():"
                       + " the ConnectionSpec"
                       +" is not an instance of CICSConnectionSpec"
                );
            }
        }

        if (traced) {
            RuntimeContext.getCurrent().getRASService().logTraceInfo(
                       TRACE_EXIT + "CICSCommunication.setConnectionSpec()]");
        }
    }

    private void readObject(ObjectInputStream in)
        throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        objCICSManagedConnMonitor = new Object();
    }

}
