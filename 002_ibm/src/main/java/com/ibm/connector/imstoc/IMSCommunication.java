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
import com.ibm.imstoc.IMSTimer;

import java.io.Serializable;

/**
* Class for the communication of the IMSTOC Connector, representing the component
* which deals with the data exchange between client application and IMS via IMSTOC Connector.
* 
* @see Communication
*/
public class IMSCommunication implements Communication, Serializable
{
	private static String copyrights =
		"Licensed Material - Property of IBM "+
		"IBM IMS TCP/IP OTMA Connection Connector for Java, Version 1, Release 1. "+
		"(C) Copyright IBM Corp. 1998.  All Rights Reserved. "+
		"US Government Users Restricted Rights - Use, duplication or disclosure restricted by "+
		"GSA ADP Schedule Contract with IBM Corp. ";

/**
* Constructs an IMSCommunication instance.
* 
*/
	public IMSCommunication()
	{
		super();
		_Connection = null;
		// The runtime context is captured once, at construction; tracing, the connection manager
		// and the coordinator all come from it, not from whatever context is current when a method
		// runs later.
		_RuntimeContext = RuntimeContext.getCurrent();
	}
/**
* The IMSTOC ConnectionSpec instance per IMSCommunication instance.
*/
	private IMSConnectionSpec _ConnectionSpec = null;
/**
* The Connection to be used by the IMSCommunication to execute input
* to get output, also in 2PC case. 
*/
	private IMSConnection _Connection;
/**
* The RuntimeContext, used by IMSCommunication to do operations.
*/
	private RuntimeContext _RuntimeContext;
/**
* The IMSTimer of this IMSCommunication.
*/
	private IMSTimer _Timer;
/**
* Constructs an IMSCommunication on an already given connection.
* @param connection the connection used by this IMSCommunication
*/
	protected IMSCommunication(IMSConnection connection)
	{
		super();
		_Connection = connection;
		_RuntimeContext = RuntimeContext.getCurrent();
	}
/**
* Connects to the underlying enterprise information system.
* Any connection held so far is released first; a newly reserved connection
* is released again if connecting it fails.
* @exception AlreadyConnectedException The caller has already connected.
* @exception NoConnectionAvailableException There is no connection available in the underlying
* enterprise information system. 
* @exception CommunicationException Other failures. The nested exception carries further
* information about the problem.
* @exception BadInvOrderException
*/
	public void connect ()
		throws AlreadyConnectedException,
               NoConnectionAvailableException,
               CommunicationException,
               BadInvOrderException
	{
		// Object.toString() puts the class name and hash code in the trace, so entries from
		// different instances can be told apart.
		String methodName = super.toString() + ".IMSCommunication.connect()";
		RASService rasService = this._RuntimeContext.getRASService();
		if (rasService.getTraceLevel() >= 2)
		{
			rasService.logTraceInfo("->  ["+methodName+"]");
		}
        
		ConnectionManager connectionManager = this._RuntimeContext.getConnectionManager();
        // Any connection still held is given back before a new one is reserved, so an instance
        // never holds two connections; this method itself never raises AlreadyConnectedException.
        if (this._Connection != null)
        {
        	connectionManager.release(this._Connection);
			this._Connection = null;
        }
        // The reservation uses the spec from setConnectionSpec; if none was set, a null spec is
        // passed to the connection manager.
        this._Connection = (IMSConnection) connectionManager.reserve(new IMSManagedFactory(),
                                                               this.getConnectionSpec());
		try
		{
			// On either caught failure the reserved connection goes back to the manager and the
			// field is reset to null, so the next execute reconnects; other exceptions pass
			// through without that release.
			this._Connection.connect();
		}
		catch (BadInvOrderException e1)
		{
			connectionManager.release(this._Connection);
			this._Connection = null;
			throw e1;
		}
		catch (CommunicationException e2)
		{
			connectionManager.release(this._Connection);
			this._Connection = null;
			throw e2;
		}
		// The exit trace is written only on success; a thrown exception skips it.
		if (rasService.getTraceLevel() >= 2)
		{
			rasService.logTraceInfo("<-  ["+methodName+"]");
		}
	}
/**
* Disconnects from the underlying enterprise information system by releasing
* the connection held, if any, to the connection manager.
* 
* @exception NotConnectedException The caller is not connected and a disconnect is issued.
* @exception CommunicationException Other failures. The nested exception carries further
* information about the problem.
*/
	public synchronized void disconnect()
		throws	NotConnectedException,
				CommunicationException
	{
		String methodName = super.toString() + ".disconnect()";
		RASService rasService = this._RuntimeContext.getRASService();
		if (rasService.getTraceLevel() >= 2)
		{
			rasService.logTraceInfo("->  ["+methodName+"]");
		}

		// Disconnecting while not connected does nothing; NotConnectedException is not raised
		// here.
		if (this._Connection != null)
		{
			this._RuntimeContext.getConnectionManager().release(this._Connection);
			this._Connection = null;
		}
		if (rasService.getTraceLevel() >= 2)
		{
			rasService.logTraceInfo("<-  ["+methodName+"]");
		}
	}
	/**
	 * Written to the trace by execute at trace level 3 and above.
	 */
	public String dumpObjStr()
	{
		StringBuffer result = new StringBuffer();
		result.append("\t[").append(super.toString()).append("]");
		result.append("\n\t\truntimeContext: [").append(this._RuntimeContext).append("]");
		result.append("\n\t\tconnectionSpec: [").append(this._ConnectionSpec).append("]");
		result.append("\n\t\tconnection: [").append(this._Connection).append("\n\t\t]");
		return result.toString();
	}
/**
* Executes the interaction on the current connection.
* <P>
* If the client has not made a connection, the connect is invoked
* automatically before any data exchange with the enterprise information system.
* <P>
* When a coordination is active and the connection is not yet part of it,
* the connection is registered with the coordinator first.
*/
	public synchronized void execute(	InteractionSpec interactionSpec,
										Object			input,
										Object			output)
		throws	CommunicationException,
				IllegalArgumentException,
				NotConnectedException,
				ResourceException,
                IMSTOCResourceException,
                BadInvOrderException
	{
		String methodName = super.toString()+".execute(InteractionSpec, Object, Object)";
		RASService rasService = this._RuntimeContext.getRASService();
		if (rasService.getTraceLevel() >= 2)
		{
			rasService.logTraceInfo("->  ["+methodName+"]");
		}
		if (rasService.getTraceLevel() >= 3)
		{
			rasService.logTraceInfo(this.dumpObjStr());
		}

		Coordinator coordinator = this._RuntimeContext.getCoordinator();

        // Lazy connect: the first execute, or the first one after a disconnect or failed connect,
        // reserves a connection.
        if (this._Connection == null)
		{
			this.connect();
		}
        // A null coordination ID means the connection is not yet registered; setting it after
        // register keeps later executes in the same coordination from registering again.
        if (coordinator.isCoordinating() && (this._Connection.getCoordinationID() == null))
		{
			coordinator.register(this._Connection);
			this._Connection.setCoordinationID(coordinator.getCoordinationID());
		}
        // execute is synchronized, so concurrent calls on one instance reach the connection one at
        // a time.
        this._Connection.call(	interactionSpec,
                                    input,
                                    output);

		if (rasService.getTraceLevel() >= 2)
		{
			rasService.logTraceInfo("<-  ["+methodName+"]");
		}
	}
	public ConnectionSpec getConnectionSpec()
	{
		String methodName = super.toString()+".getConnectionSpec()";
		RASService rasService = this._RuntimeContext.getRASService();
		if (rasService.getTraceLevel() >= 2)
		{
			rasService.logTraceInfo("<->  ["+methodName+"]");
		}

		return this._ConnectionSpec;
	}
	public void setConnectionSpec(ConnectionSpec newConnectionSpec)
	{
		String methodName = super.toString()+".setConnectionSpec(ConnectionSpec)";
		RASService rasService = this._RuntimeContext.getRASService();
		if (rasService.getTraceLevel() >= 2)
		{
			rasService.logTraceInfo("<->  ["+methodName+"]");
		}

		 // Only IMSConnectionSpec is accepted; any other ConnectionSpec raises ClassCastException
		 // here.
		 this._ConnectionSpec = (IMSConnectionSpec) newConnectionSpec;
	}

}
