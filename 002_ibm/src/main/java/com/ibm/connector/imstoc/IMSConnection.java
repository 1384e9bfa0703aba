/*
 * Wraps one IMSAdapter as a managed, coordinated resource that a runtime uses to run interactions,
 * then finish them with a one-phase commit or a rollback. connect() copies logon details and the
 * connection spec into the adapter, opens it if needed and registers with the runtime's
 * coordinator once per coordination. call() validates the requested mode against the adapter's
 * IMSAPIState and then, by mode, sends input segments, receives output segments into an
 * IByteBuffer, sends ACK or NACK, exits a conversation or resumes a tpipe. commitOnePhase() and
 * rollback() end a pending exchange with ACK or NACK, depending on the API state and the adapter's
 * commit mode. Two flags tie the methods together: _isDirty is set by failures and blocks call(),
 * and _coordinationID is set at registration, cleared after a commit or rollback, and blocks
 * prepareManagedForReuse() while it is set.
 */
package com.ibm.connector.imstoc;

import com.ibm.connector.AlreadyConnectedException;
import com.ibm.connector.CommunicationException;
import com.ibm.connector.ConnectionSpec;
import com.ibm.connector.InteractionSpec;
import com.ibm.connector.NotConnectedException;
import com.ibm.connector.infrastructure.Coordinator;
import com.ibm.connector.infrastructure.Identifier;
import com.ibm.connector.infrastructure.RASService;
import com.ibm.connector.infrastructure.RuntimeContext;
import com.ibm.connector.internal.BadInvOrderException;
import com.ibm.connector.internal.HeuristicCommit;
import com.ibm.connector.internal.HeuristicHazard;
import com.ibm.connector.internal.HeuristicMixed;
import com.ibm.connector.internal.HeuristicRollback;
import com.ibm.connector.internal.LogonInfoItems;
import com.ibm.connector.internal.Managed;
import com.ibm.connector.internal.NotPrepared;
import com.ibm.connector.internal.Resource;
import com.ibm.connector.internal.ResourceException;
import com.ibm.connector.internal.TransactionRolledBack;
import com.ibm.imstoc.IMSOutputSegment;
import com.ibm.imstoc.IMSOutputSegmentList;
import com.ibm.imstoc.IMSTimer;
import com.ibm.record.IByteBuffer;

import java.io.PrintWriter;
import java.util.Enumeration;

/**
 * The managed resource implementation of a connection for the 
 * IMS Connection Connector.
 */
public class IMSConnection implements Resource, 
														     Managed
{
	/**
	 * The copyrights.
	 */
	private static String copyrights        = "Licensed Material - Property of Example Corp. IMS TCP/IP OTMA Connection Connector for Java, Version 1, Release 1. (C) Copyright Example Corp. 1998.  All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp. ";

	/**
	 * The connection's IMSAdapter.
	 */
	private IMSAdapter     _IMSAdapter    = null;

	/**
	 * The associated connection specification, which is used to connect 
	 * to the resource manager.
	 */
	private IMSConnectionSpec   _ConnectionSpec = null;

	/**
	 * The associated interaction specification, which is used to define 
	 * execution properties.
	 */
	private IMSInteractionSpec   _InteractionSpec = null;

	/**
	 * The connection's status; it is "true" after creation and set to 
	 * "false" by destroyManaged().
	 */
	private boolean        _isInUse       = true;

	/**
	 * The connection's dirty status; it is set to "true" when an 
	 * exception occurs during an execution, it is set to "false" 
	 * when we successfully connect to IMS.
	 */
	private boolean        _isDirty       = false;
	
	/**
	 * The coordinationID.
	 */
	protected Identifier 	_coordinationID = null;

    /**
     * IMSConnectionResource instance.
     */
    IMSConnectionResource _res = new IMSConnectionResource();

    private IMSTimer _Timer;


	/**
	 * Default constructor: initializes the instance variables.
	 */
	public IMSConnection()
	{
		// These repeat the values given at the declarations; _res keeps the instance created with
		// the object, and _Timer is left at null.
		_IMSAdapter      = null;
		_ConnectionSpec  = null;
		_InteractionSpec = null;
		_isInUse         = true;
		_isDirty         = false;
		_coordinationID  = null;
	}

	/**
	 * Executes the interaction described by interactionSpec, sending 
	 * input and/or receiving into output depending on the interaction mode.
	 */
	synchronized public void call(InteractionSpec interactionSpec, 
							Object input, Object output) 
							throws ResourceException, 
						    CommunicationException, 
						    BadInvOrderException,
						    IMSTOCResourceException
	{

		// These are locals, so the size total and copy offset start at zero on every call, and
		// only one receive branch runs per call.
		byte[] outputValue = null;
		byte[] inputValue = null;
		byte[] segByteArray = null;
		
		IMSOutputSegmentList  oIMSOutList = null;
		
		int  lenMsgObject = 0;
		int  segOffset = 0;
		
		
		Enumeration en = null;
		
		IMSOutputSegment  outSegA = null;

		// super here is Object, so methodName carries the class name and identity hash rather than
		// the long multi-line text built by this class's toString().
		RuntimeContext   runtimeContext = RuntimeContext.getCurrent();
		String           methodName = super.toString() + ".call(InteractionSpec, Object, Object)";
		RASService       rasService = runtimeContext.getRASService();
		if (rasService.getTraceLevel() >= 2)
			rasService.logTraceInfo("->  [" + methodName + "]");

		// A spec of any other class fails this cast with ClassCastException before the dirty and
		// connected checks, and the catch blocks below do not see it.
		IMSInteractionSpec         oIMSInteractionSpec          = (IMSInteractionSpec)           interactionSpec;
		IMSAdapter		           oIMSAdapter       = (IMSAdapter)getIMSAdapter();
		
		
		// Commit mode and sync level are snapshots taken before the switch; modes 3 and 7 change
		// them on the adapter, but the ACK test in mode 2 still uses the values read here.
		int iInteractionMode = oIMSInteractionSpec.getMode();
		int iCommitMode = oIMSAdapter.getCommitMode();
		int iSyncLevel = oIMSAdapter.getSyncLevel();

		IMSAPIState  imsAPIState = oIMSAdapter.getIMSAPIState();

		// Stored before the dirty check, so even a rejected call replaces it; commitOnePhase() and
		// rollback() pass this last spec to receive().
		_InteractionSpec = oIMSInteractionSpec;
		
		if (rasService.getTraceLevel() >= 3)
			rasService.logTraceInfo(this.toString());

		//  isDirty?
		if (isDirty()) 
		{
		    String       errMsg    = _res.getString("0001E",
			                                   	new Object[] {methodName});
		    ResourceException  e         = new ResourceException(errMsg);
		    if (rasService.getTraceLevel() >= 2) 
		    {
		        PrintWriter traceW = new PrintWriter(rasService.getTraceStream(), true);
		        rasService.logTraceInfo(e.toString());	    
		        e.printStackTrace(traceW);
		    }
		    PrintWriter errW = new PrintWriter(rasService.getErrorStream(), true);
		    rasService.logError(e.toString());	    	
		    e.printStackTrace(errW);
		    throw e;
		}

		//  isConnected?
		if (!oIMSAdapter.isConnected()) 
		{
		    String           errMsg = _res.getString("0002E",
									new Object[] {methodName});
		    NotConnectedException   e = new NotConnectedException(errMsg);
		    if (rasService.getTraceLevel() >= 2) 
		    {
		        PrintWriter traceW = new PrintWriter(rasService.getTraceStream());
		        rasService.logTraceInfo(e.toString());
		        e.printStackTrace(traceW);
		    }
		    PrintWriter             errW = new PrintWriter(rasService.getErrorStream(), true);
		    rasService.logError(e.toString());	    	
		    e.printStackTrace(errW);
		    throw e;
		}

		try{
			
			// Mode validation runs before any adapter setter, so a rejected mode leaves the
			// adapter's settings unchanged; if it throws one of the three caught types the
			// connection is marked dirty.
			imsAPIState.validateMode(oIMSInteractionSpec.getMode());
			
			//dispatch on the interaction mode
			switch (iInteractionMode){
				// Mode 0 sends and then receives within one call; the spec's properties are copied
				// into the adapter first because the adapter holds them for the send and the
				// receive.
				case 0:
					oIMSAdapter.setMode(iInteractionMode);
					oIMSAdapter.setSyncLevel(oIMSInteractionSpec.getSyncLevel());
					oIMSAdapter.setLtermName(oIMSInteractionSpec.getLtermName());
					oIMSAdapter.setDataStoreName(oIMSInteractionSpec.getDataStoreName());
					oIMSAdapter.setMapName(oIMSInteractionSpec.getMapName());

					//convert IByteBuffer to byte[]
					if (input instanceof IByteBuffer){
						inputValue = ((IByteBuffer)input).getBytes();					
						oIMSAdapter.addInputSegment(inputValue, true);
						oIMSAdapter.send();
						// The output argument is type-checked only after send and receive, so an
						// unsuitable output object still sends the message and takes the reply
						// before IllegalArgumentException is thrown.
						oIMSOutList = (IMSOutputSegmentList)oIMSAdapter.receive(oIMSInteractionSpec);
						//convert the output segments into the output buffer
						if (output instanceof IByteBuffer){
							// convert List of IMSOutputSegments in to a byte[]
							en = oIMSOutList.elements();
							// First pass sums the segment sizes to size the result; the second
							// copies each segment's bytes at a running offset. Example: segments
							// of 10 and 6 bytes give a 16-byte array with the second copied from
							// offset 10. An empty list yields a zero-length array. The copy relies
							// on each getBytes() length matching sizeOfOutputSegment().
							while (en.hasMoreElements())
							{
								outSegA = (IMSOutputSegment)en.nextElement();
								lenMsgObject += outSegA.sizeOfOutputSegment();
							} //while
							outputValue = new byte[lenMsgObject];
							en = oIMSOutList.elements();
							while (en.hasMoreElements())
							{
								outSegA = (IMSOutputSegment)en.nextElement();
								segByteArray = outSegA.getBytes();
								for (int i=0; i<segByteArray.length; i++)
									outputValue[segOffset+i] = segByteArray[i];
								segOffset+=segByteArray.length;
							} //while
							((IByteBuffer)output).setBytes(outputValue);
						}
						else {
						//output argument not of appropriate java type
							String errMsg = _res.getString("0009E",
	                                   								new Object[] {methodName, new String("com.ibm.record.IByteBuffer") });
							// IllegalArgumentException is not one of the caught types below, so a
							// wrong argument type does not mark the connection dirty.
							IllegalArgumentException e = new IllegalArgumentException(errMsg);
							if (rasService.getTraceLevel() >= 2) 
							{
							    PrintWriter traceW = new PrintWriter(rasService.getTraceStream());
							    rasService.logTraceInfo(e.toString());	    
							    e.printStackTrace(traceW);
							}
							PrintWriter errW = new PrintWriter(rasService.getErrorStream(), true);
							rasService.logError(e.toString());	    	
							e.printStackTrace(errW);
							throw e;
						}
					} // if input
					else {
						//input argument not of appropriate java type
						String errMsg = _res.getString("0008E",
                                   								new Object[] {methodName, new String("com.ibm.record.IByteBuffer")});
						IllegalArgumentException e = new IllegalArgumentException(errMsg);
						if (rasService.getTraceLevel() >= 2) 
						{
						    PrintWriter traceW = new PrintWriter(rasService.getTraceStream());
						    rasService.logTraceInfo(e.toString());	    
						    e.printStackTrace(traceW);
						}
						PrintWriter errW = new PrintWriter(rasService.getErrorStream(), true);
						rasService.logError(e.toString());	    	
						e.printStackTrace(errW);
						throw e;				
					}
					break;
				// Modes 1 and 3 only send; any reply has to be fetched by a later mode 2 call.
				case 1:
				case 3:
					oIMSAdapter.setMode(iInteractionMode);
					oIMSAdapter.setSyncLevel(oIMSInteractionSpec.getSyncLevel());
					oIMSAdapter.setLtermName(oIMSInteractionSpec.getLtermName());
					oIMSAdapter.setDataStoreName(oIMSInteractionSpec.getDataStoreName());
					oIMSAdapter.setMapName(oIMSInteractionSpec.getMapName());
					
					//mode 3: clear pending input and force commit mode 0 with sync level 1
					if (iInteractionMode == 3){
						// These run after the spec's sync level has been applied above, so under
						// mode 3 the adapter ends with sync level 1 whatever the spec asked for.
						oIMSAdapter.clearInputSegments();			
						oIMSAdapter.setCommitMode(0);
						oIMSAdapter.setSyncLevel(1);
					}

					//convert IByteBuffer to byte[]
					if (input instanceof IByteBuffer){
						inputValue = ((IByteBuffer)input).getBytes();					
						oIMSAdapter.addInputSegment(inputValue, true);
						oIMSAdapter.send();

					}
					else {
						//input argument not of appropriate java type
						String errMsg = _res.getString("0008E",
                                   								new Object[] {methodName, new String("com.ibm.record.IByteBuffer")});
						IllegalArgumentException e = new IllegalArgumentException(errMsg);
						if (rasService.getTraceLevel() >= 2) 
						{
						    PrintWriter traceW = new PrintWriter(rasService.getTraceStream());
						    rasService.logTraceInfo(e.toString());	    
						    e.printStackTrace(traceW);
						}
						PrintWriter errW = new PrintWriter(rasService.getErrorStream(), true);
						rasService.logError(e.toString());	    	
						e.printStackTrace(errW);
						throw e;				
					}
					break;

				// Mode 2 only receives and sets no adapter properties, so it works with whatever
				// the earlier send left on the adapter. Example: if the adapter already had commit
				// mode 0 and sync level 1 when this call began, the reply is copied out and then
				// acknowledged.
				case 2:
					oIMSOutList = (IMSOutputSegmentList)oIMSAdapter.receive(oIMSInteractionSpec);
					//convert the output segments into the output buffer
					if (output instanceof IByteBuffer){
						// convert List of IMSOutputSegments in to a byte[]
						en = oIMSOutList.elements();
						while (en.hasMoreElements())
						{
							outSegA = (IMSOutputSegment)en.nextElement();
							lenMsgObject += outSegA.sizeOfOutputSegment();
						} //while
						outputValue = new byte[lenMsgObject];
						en = oIMSOutList.elements();
						while (en.hasMoreElements())
						{
							outSegA = (IMSOutputSegment)en.nextElement();
							segByteArray = outSegA.getBytes();
							for (int i=0; i<segByteArray.length; i++)
								outputValue[segOffset+i] = segByteArray[i];
							segOffset+=segByteArray.length;
						} //while
						((IByteBuffer)output).setBytes(outputValue);
						//commit mode 0 with sync level 1: acknowledge the output
						if (iCommitMode == 0 &&
						    iSyncLevel == 1)
						    oIMSAdapter.sendAck();
					}
					else {
					//output argument not of appropriate java type
						String errMsg = _res.getString("0009E",
                                   								new Object[] {methodName, new String("com.ibm.record.IByteBuffer") });
						IllegalArgumentException e = new IllegalArgumentException(errMsg);
						if (rasService.getTraceLevel() >= 2) 
						{
						    PrintWriter traceW = new PrintWriter(rasService.getTraceStream());
						    rasService.logTraceInfo(e.toString());	    
						    e.printStackTrace(traceW);
						}
						PrintWriter errW = new PrintWriter(rasService.getErrorStream(), true);
						rasService.logError(e.toString());	    	
						e.printStackTrace(errW);
						throw e;
					}
					break;					

				// Mode 4 acknowledges; only in API state 2 under commit mode 1 does it then
				// receive, and that reply is discarded rather than written to output.
				case 4:
					oIMSAdapter.sendAck();
					//in state 2 under commit mode 1, receive after the ACK
					if (imsAPIState.getState() ==  2 &&
					    iCommitMode == 1){
					    oIMSAdapter.receive(oIMSInteractionSpec);
					}
					break;

				// Mode 5 negatively acknowledges; under commit mode 1 the two receives and the ACK
				// between them run, and neither reply reaches output.
				case 5:
					oIMSAdapter.sendNack();
					//commit mode 1: receive, acknowledge, receive again
					if (iCommitMode == 1){
						oIMSAdapter.receive(oIMSInteractionSpec);
						oIMSAdapter.sendAck();
						oIMSAdapter.receive(oIMSInteractionSpec);
					}
					break;

				// Mode 6 uses neither input nor output.
				case 6:
					oIMSAdapter.exitConversation();
				    break; 

				// Mode 7 forces commit mode 0 and sync level 1 and sets the data store before
				// resuming the tpipe; output is not filled by this call.
				case 7:
					oIMSAdapter.setCommitMode(0);
					oIMSAdapter.setSyncLevel(1);
					oIMSAdapter.setDataStoreName(oIMSInteractionSpec.getDataStoreName());
					oIMSAdapter.resumeTpipe();
					break;


				// Unknown modes fail with a plain ResourceException, which the catch blocks below
				// do not match, so the connection stays clean.
				default:
					String errMsg = _res.getString("0005E", 
														new Object[] {methodName, new Integer(iInteractionMode)});
					ResourceException e = new ResourceException(errMsg);
					if (rasService.getTraceLevel() >= 2) 
					{
					    PrintWriter traceW = new PrintWriter(rasService.getTraceStream(), true);
					    rasService.logTraceInfo(e.toString());
					    e.printStackTrace(traceW);
					}
					PrintWriter errW = new PrintWriter(rasService.getErrorStream(), true);
					rasService.logError(e.toString());				    	
					e.printStackTrace(errW);

					throw e;
			} //switch
			
		} //try
		catch(BadInvOrderException e){
			_isDirty = true;
			throw e;		
		}
		catch(CommunicationException e){
			_isDirty = true;
			throw e;		
		}
		catch(IMSTOCResourceException e){
			_isDirty = true;
			throw e;		
		}

		// The exit trace is written only when the switch completes without an exception.
		if (rasService.getTraceLevel() >= 2)
			rasService.logTraceInfo("<-  [" + methodName + "]");

	}


	/**
	 * Two-phase commit is not supported; this method always throws 
	 * a ResourceException.
	 */
	public void commit()
	                    throws HeuristicMixed, 
						   HeuristicHazard, 
						   NotPrepared, 
						   HeuristicRollback 
	{
		// No two-phase work is attempted; the declared heuristic exceptions are never raised here,
		// and the ResourceException below is thrown instead.
		String       methodName = super.toString() + ".commit()";
		RuntimeContext  runtimeContext = RuntimeContext.getCurrent();
		RASService      rasService = runtimeContext.getRASService();
		if (rasService.getTraceLevel() >= 2)
			rasService.logTraceInfo("<->  [" + methodName + "]");

		String           errMsg = _res.getString("0003E",
								new Object[] {methodName});
		ResourceException     e = new ResourceException(errMsg);
		if (rasService.getTraceLevel() >= 2)
		{
		    PrintWriter  traceW = new PrintWriter(rasService.getTraceStream());
		    rasService.logTraceInfo(e.toString());
		    e.printStackTrace(traceW);
		}
		
		PrintWriter  errW = new PrintWriter(rasService.getErrorStream(), true);
		rasService.logError(e.toString());	    	
		e.printStackTrace(errW);
		throw e;
	}

	/**
	 * One-phase commit: acknowledges a pending syncpoint and, under 
	 * commit mode 1, receives the response. A dirty connection is 
	 * disconnected and reported as rolled back.
	 */
	public void commitOnePhase() throws HeuristicHazard, TransactionRolledBack, IMSTOCResourceException 
	{
		String           methodName = super.toString() + ".commitOnePhase()";
		RuntimeContext          runtimeContext = RuntimeContext.getCurrent();
		RASService      rasService = runtimeContext.getRASService();
		if (rasService.getTraceLevel() >= 2)
			rasService.logTraceInfo("->  [" + methodName + "]");

		// Cleared before anything else, so the dirty path and every failure path also leave the
		// connection unbound from its coordination.
		_coordinationID = null;
    	
		//  isDirty?
		if (_isDirty) {
			//dirty connection: disconnect and report the rollback

		   String errMsg = _res.getString("0004E", new Object[]{methodName});
			// A failure to disconnect does not replace the rollback; its message is appended to
			// the text of the TransactionRolledBack thrown below.
			try {
			    disconnect();
		   }
		   catch (Exception ex) {
			    errMsg = errMsg + " " + _res.getString("0010E", new Object[]{methodName, ex});
		   }

	  	   TransactionRolledBack    e    = new TransactionRolledBack(errMsg);
		   if (rasService.getTraceLevel() >= 2)
		   {
			    PrintWriter pw = new PrintWriter(rasService.getTraceStream());
				rasService.logTraceInfo(e.toString());
			    e.printStackTrace(pw);
		   }
					
		   PrintWriter errW = new PrintWriter(rasService.getErrorStream(), true);
		   rasService.logError(e.toString());	    	
		   e.printStackTrace(errW);
		   throw e;
		} // if isDirty
		
		try {
		    // The flag is read directly above rather than through isDirty(), so that check writes
		    // no trace entry.
		    IMSAdapter		           oIMSAdapter       = (IMSAdapter)getIMSAdapter();
			// The returned sync level is not used.
			oIMSAdapter.getSyncLevel();
			IMSAPIState  imsAPIState = oIMSAdapter.getIMSAPIState();
			
			// Only API states 3 and 5 get an ACK; in any other state nothing is sent and the
			// commit completes without error. The receive uses the spec stored by the most recent
			// call(), so it is null if call() never ran.
			if (imsAPIState.getState() == 3 ||
			    imsAPIState.getState() == 5){
			    //acknowledge, and under commit mode 1 receive the response
				oIMSAdapter.sendAck();
				if (oIMSAdapter.getCommitMode() == 1){
					oIMSAdapter.receive(_InteractionSpec);
				}
			}

		   // The coordination ID is null here already, from the assignment at the top of the
		   // method.
		   _coordinationID = null;
		}
		
		catch (CommunicationException e)	{
			// Each failure is handled the same way: mark dirty, wrap the cause in
			// TransactionRolledBack, log it, disconnect, then throw the wrapper. If disconnect
			// fails, that error is only logged, and the wrapper built before it is still the one
			// thrown.
			_isDirty = true;
		   String errMsg = _res.getString("0007E", new Object[]{methodName, e });
		   PrintWriter pw = new PrintWriter (rasService.getTraceStream());
		   TransactionRolledBack    ee    = new TransactionRolledBack(errMsg);
		   if (rasService.getTraceLevel() >= 2)
		   {
			    rasService.logTraceInfo(ee.toString());
			    e.printStackTrace(pw);          
		   }
		   PrintWriter errW = new PrintWriter(rasService.getErrorStream(), true);
		   rasService.logError(ee.toString());	    	
		   e.printStackTrace(errW);
		   
		   try {
			    disconnect();
		   }
		   catch (Exception ex) {
		   		errMsg = (String)_res.getString("0010E", new Object[]{methodName, ex});
			    if (rasService.getTraceLevel() >= 2)
			    {
				    rasService.logTraceInfo(ex.toString());
				    ex.printStackTrace(pw);
				}
				rasService.logError(ex.toString());
				ex.printStackTrace(errW);
		   }
			throw ee;
		}
		
		catch(BadInvOrderException e)	{
		   	_isDirty = true;
		    String errMsg = _res.getString("0007E", new Object[]{methodName, e });
		    TransactionRolledBack    ee    = new TransactionRolledBack(errMsg);
			PrintWriter pw = new PrintWriter (rasService.getTraceStream());
		    if (rasService.getTraceLevel() >= 2)
		    {
			    rasService.logTraceInfo(ee.toString());
			    e.printStackTrace(pw);
			}
			PrintWriter errW = new PrintWriter(rasService.getErrorStream(), true);
			rasService.logError(ee.toString());	    	
			e.printStackTrace(errW);
			try {
			    disconnect();
		    }
		    catch (Exception ex) {
			    errMsg = (String)_res.getString("0010E", new Object[]{methodName, ex});
			    if (rasService.getTraceLevel() >= 2)
			    {
				    rasService.logTraceInfo(ex.toString());
				    ex.printStackTrace(pw);
				}				    
				rasService.logError(ex.toString());
				ex.printStackTrace(errW);
			}
			throw ee;
		}
		
		catch(IMSTOCResourceException e)	{
			_isDirty = true;
		    String errMsg = _res.getString("0007E", new Object[]{methodName, e });
		    TransactionRolledBack    ee    = new TransactionRolledBack(errMsg);
			PrintWriter pw = new PrintWriter (rasService.getTraceStream());
		    if (rasService.getTraceLevel() >= 2)
		    {
			    rasService.logTraceInfo(ee.toString());
			    e.printStackTrace(pw);
			}
			PrintWriter errW = new PrintWriter(rasService.getErrorStream(), true);
			rasService.logError(ee.toString());	    	
			e.printStackTrace(errW);
			try {
			    disconnect();
		    }
		    catch (Exception ex) {
			    errMsg = (String)_res.getString("0010E", new Object[]{methodName, ex});
			    if (rasService.getTraceLevel() >= 2)
			    {
				    rasService.logTraceInfo(ex.toString());
				    ex.printStackTrace(pw);
				}				    
				rasService.logError(ex.toString());
				ex.printStackTrace(errW);
			}
			throw ee;
		}
		
		catch(ResourceException e)	{
			_isDirty = true;
		   String errMsg = _res.getString("0007E", new Object[]{methodName, e });
		   TransactionRolledBack    ee    = new TransactionRolledBack(errMsg);
			PrintWriter pw = new PrintWriter (rasService.getTraceStream());
		    if (rasService.getTraceLevel() >= 2)
		    {
			    rasService.logTraceInfo(ee.toString());
			    e.printStackTrace(pw);
			}
			PrintWriter errW = new PrintWriter(rasService.getErrorStream(), true);
			rasService.logError(ee.toString());	    	
			e.printStackTrace(errW);
			try {
			    disconnect();
		    }
		    catch (Exception ex) {
			    errMsg = (String)_res.getString("0010E", new Object[]{methodName, ex});
			    if (rasService.getTraceLevel() >= 2)
			    {
				    rasService.logTraceInfo(ex.toString());
				    ex.printStackTrace(pw);
				}				    
				rasService.logError(ex.toString());
				ex.printStackTrace(errW);
			}
			throw ee;
		}
		
		// Reached only when the commit finishes without throwing.
		if (rasService.getTraceLevel() >= 2)
			rasService.logTraceInfo("<-  [" + methodName + "]");
	}

	/**
	 * Passes the logon information and connection specification to the 
	 * adapter, connects if not yet connected and registers with the 
	 * coordinator when a coordination is active.
	 */
	public void connect() throws AlreadyConnectedException, 
								 CommunicationException, 
								 BadInvOrderException
	{
		String       methodName = super.toString() + ".connect()";
		
		RuntimeContext  runtimeContext = RuntimeContext.getCurrent();
		RASService      rasService = runtimeContext.getRASService();
		
		if (rasService.getTraceLevel() >= 2)
			rasService.logTraceInfo("->  [" + methodName + "]");

		IMSAdapter oIMSAdapter = getIMSAdapter();
		// Logon details come from the current runtime context; a null user, password or group
		// leaves the adapter's existing value unchanged.
		IMSLogonInfoItems loginInfo = new IMSLogonInfoItems(runtimeContext.getLogonInfo());
		String            userID       = ((LogonInfoItems)loginInfo).getUser();
		String            password     = ((LogonInfoItems)loginInfo).getPassword();
		String            userGroup    = loginInfo.getGroup();

		if (userID != null)
			oIMSAdapter.setUserID(userID);

		if (password != null)
			oIMSAdapter.setPassword(password);

		if (userGroup != null)
			oIMSAdapter.setGroupName(userGroup);
		
		// The spec is pushed on every connect, even when the adapter is already connected; it must
		// be an IMSConnectionSpec or this cast fails.
		oIMSAdapter.setConnectionSpec((IMSConnectionSpec) getConnectionSpec());

		try {
    		// Only a real reconnect clears the dirty flag. Example: if a call failed but the
    		// adapter is still connected, this block is skipped and the connection stays dirty.
    		if (!oIMSAdapter.isConnected())
			{
				oIMSAdapter.connect();
		     	_isDirty = false;
	     	}

			// Registration happens once per coordination: a set _coordinationID skips it, and
			// commitOnePhase() or a clean rollback() clears the ID so a later connect under a new
			// coordination registers again.
			Coordinator coordinator = runtimeContext.getCoordinator();

	    	if (coordinator.isCoordinating() && _coordinationID == null)
			{	
		 		coordinator.register(this);
				_coordinationID   = coordinator.getCoordinationID();
	    	}
		}
		catch(BadInvOrderException e)	{
			_isDirty = true;
			throw e;
		}
		
		catch(CommunicationException e)	{
			_isDirty = true;
			throw e;
		}

		if (rasService.getTraceLevel() >= 2)
			rasService.logTraceInfo("<-  [" + methodName + "]");

	}


	/**
	 * Marks the connection as not in use and disconnects it if it is 
	 * still bound to a coordination.
	 */
	public void destroyManaged() 
	{
		String       methodName = super.toString() + ".destroyManaged()";
		RuntimeContext  runtimeContext = RuntimeContext.getCurrent();
		RASService      rasService = runtimeContext.getRASService();
		if (rasService.getTraceLevel() >= 2)
			rasService.logTraceInfo("<->  [" + methodName + "]");  
		// Set before the disconnect, so isInUse() reports false even if the disconnect throws.
		_isInUse = false;
		
		// A connection still bound to a coordination, or one whose adapter is still connected,
		// is disconnected here.
		if (_coordinationID != null || getIMSAdapter().isConnected())
		    disconnect();
			
	}

	/**
	 * Disconnects the adapter from IMS if it is connected.
	 */
	public void disconnect() 
	{
		String       methodName = super.toString() + ".disconnect()";
		RuntimeContext  runtimeContext = RuntimeContext.getCurrent();
		RASService      rasService = runtimeContext.getRASService();
		if (rasService.getTraceLevel() >= 2)
			rasService.logTraceInfo("->  [" + methodName + "]");

		try{
				// getIMSAdapter() creates an adapter if none exists, so disconnecting a fresh
				// connection just finds it not connected and does nothing.
				if (getIMSAdapter().isConnected())
					getIMSAdapter().disconnect();

				 if (rasService.getTraceLevel() >= 3)
					rasService.logTraceInfo(methodName + " >>> connection closed");
		}
		catch(CommunicationException e)	{
			// The method declares no exceptions, so CommunicationException passes through
			// unchecked after the connection is marked dirty.
			_isDirty = true;
			throw e;
		}
		if (rasService.getTraceLevel() >= 2)
			rasService.logTraceInfo("<->  [" + methodName + "]");
	}

	/**
	 * Only traces; nothing is held for a heuristic outcome to forget.
	 */
	public void forget()
	{
		String       methodName = super.toString() + ".forget()";
		RuntimeContext  runtimeContext = RuntimeContext.getCurrent();
		RASService      rasService = runtimeContext.getRASService();
		if (rasService.getTraceLevel() >= 2)
			rasService.logTraceInfo("<->  [" + methodName + "]");      
	}


	/**
	 * Returns the spec from setConnectionSpec(), or null if it was never set; connect() casts the
	 * result and hands it to the adapter.
	 */
	public ConnectionSpec getConnectionSpec()
	{
		String       methodName = super.toString() + ".getConnectionSpec()";
		RuntimeContext  runtimeContext = RuntimeContext.getCurrent();
		RASService      rasService = runtimeContext.getRASService();
		if (rasService.getTraceLevel() >= 2)
			rasService.logTraceInfo("<->  [" + methodName + "]");

		return _ConnectionSpec;
	}


	/**
	 * Set by connect() at registration or by setCoordinationID(), and cleared by commitOnePhase()
	 * and a clean rollback().
	 */
	public Identifier getCoordinationID()
	{
		String       methodName = super.toString() + ".getCoordinationID()";
		RuntimeContext  runtimeContext = RuntimeContext.getCurrent();
		RASService      rasService = runtimeContext.getRASService();
		if (rasService.getTraceLevel() >= 2)
			rasService.logTraceInfo("<->  [" + methodName + "]");

		return _coordinationID;
	}


	/**
	 * Get the connection's IMSAdapter, creating it on first use.
	 */
	public IMSAdapter getIMSAdapter()
	{
		String       methodName = super.toString() + ".getIMSAdapter()";
		RuntimeContext  runtimeContext = RuntimeContext.getCurrent();
		RASService      rasService = runtimeContext.getRASService();
		if (rasService.getTraceLevel() >= 2)
			rasService.logTraceInfo("<->  [" + methodName + "]"); 
	    // The adapter is created lazily on first request, and the same instance is returned
	    // afterwards for the life of this connection.
	    if (_IMSAdapter == null) 
			_IMSAdapter = new IMSAdapter();
		return  _IMSAdapter;	
	}


	/**
	 * This method returns null; no XA resource is provided.
	 */
	public Object getXAResource()
	{
		String       methodName = super.toString() + ".getXAResource()";
		RuntimeContext  runtimeContext = RuntimeContext.getCurrent();
		RASService      rasService = runtimeContext.getRASService();
		if (rasService.getTraceLevel() >= 2)
		rasService.logTraceInfo("<->  [" + methodName + "]");
		return null;
	}

	/**
	 * Get the connection's isDirty status.
	 */
	public boolean isDirty() 
	{
		String       methodName = super.toString() + ".isDirty()";
		RuntimeContext  runtimeContext = RuntimeContext.getCurrent();
		RASService      rasService = runtimeContext.getRASService();
		if (rasService.getTraceLevel() >= 2) 
			rasService.logTraceInfo("<->  [" + methodName + "]"); 
		// Set by failures in call(), connect(), commitOnePhase(), rollback() and disconnect();
		// cleared only when connect() reconnects the adapter.
		return _isDirty;
	}



	/**
	 * Get the connection's status.
	 */
	public boolean isInUse() 
	{
		String       methodName = super.toString() + ".isInUse()";
		RuntimeContext  runtimeContext = RuntimeContext.getCurrent();
		RASService      rasService = runtimeContext.getRASService();
		if (rasService.getTraceLevel() >= 2)
			rasService.logTraceInfo("<->  [" + methodName + "]");
		return _isInUse;
	}


	/**
	 * This method returns false; two-phase commit is not supported.
	 */
	public boolean isTwoPhaseCapable()
	{
		String       methodName = super.toString() + ".isTwoPhaseCapable()";
		RuntimeContext  runtimeContext = RuntimeContext.getCurrent();
		RASService      rasService = runtimeContext.getRASService();
		if (rasService.getTraceLevel() >= 2)
			rasService.logTraceInfo("<->  [" + methodName + "]");
		// Matches commit(), which always throws, and prepare(), which does nothing but trace.
		return false;
	}

	/**
	 * Returns 0 without contacting the adapter or checking any state.
	 */
	public int prepare()  throws HeuristicMixed, 
							 	 HeuristicHazard{
		String       methodName = super.toString() + ".prepare()";
		RuntimeContext  runtimeContext = RuntimeContext.getCurrent();
		RASService      rasService = runtimeContext.getRASService();
		if (rasService.getTraceLevel() >= 2)
			rasService.logTraceInfo("<->  [" + methodName + "]");
		return 0;
	}


	/**
	 * Throws a ResourceException if the connection is still bound to 
	 * a coordination.
	 */
	public void prepareManagedForReuse() 
	{
		// Passes silently when no coordination ID is held; a connection becomes eligible after a
		// successful commitOnePhase() or a clean rollback().
		String       methodName = super.toString() + ".prepareManagedForReuse()";
		RuntimeContext  runtimeContext = RuntimeContext.getCurrent();
		RASService      rasService = runtimeContext.getRASService();
		if (rasService.getTraceLevel() >= 2)
			rasService.logTraceInfo("<->  [" + methodName + "]");

		//a connection that still has a coordinationID cannot be reused
		if (_coordinationID != null) 
		{
		    String       errMsg    = _res.getString("0006E",
									new Object[]{methodName});
		    ResourceException  e         = new ResourceException(errMsg);
		    if (rasService.getTraceLevel() >= 2) 
		    {
		        PrintWriter traceW = new PrintWriter(rasService.getTraceStream(), true);
		        rasService.logTraceInfo(e.toString());
		        e.printStackTrace(traceW);
		    }
		    PrintWriter errW = new PrintWriter(rasService.getErrorStream(), true);
			rasService.logError(e.toString());                      
		    e.printStackTrace(errW);
		    throw e;
		}
	}


	/**
	 * Rolls back a pending syncpoint with a NACK; a dirty connection 
	 * is just disconnected.
	 */
	public void rollback() 
				throws HeuristicMixed, 
				 	   HeuristicHazard, 
				 	   HeuristicCommit 
	{
		String       methodName = super.toString() + ".rollback()";
		RuntimeContext  runtimeContext = RuntimeContext.getCurrent();
		RASService      rasService = runtimeContext.getRASService();
		if (rasService.getTraceLevel() >= 2)
			rasService.logTraceInfo("->  [" + methodName + "]");

		//  isDirty?
		if (_isDirty) {
	    	// On this dirty path only the disconnect runs and _coordinationID stays set, so
	    	// prepareManagedForReuse() will still refuse this connection.
	    	disconnect();
    	}
    	else {
			try{
		    	IMSAdapter         oIMSAdapter       = getIMSAdapter();
				IMSAPIState  imsAPIState = oIMSAdapter.getIMSAPIState();
			
				// As in commitOnePhase(), only API states 3 and 5 get a reply; in any other state
				// nothing is sent, and the receives use the spec stored by the last call().
				if (imsAPIState.getState() == 3 ||
				    imsAPIState.getState() == 5){
					//send a NACK, and under commit mode 1 receive, acknowledge, receive again
					oIMSAdapter.sendNack();
					if (oIMSAdapter.getCommitMode() == 1){
						oIMSAdapter.receive(_InteractionSpec);
						oIMSAdapter.sendAck();
						oIMSAdapter.receive(_InteractionSpec);
					}
				}

	   			// Cleared only when the NACK exchange finishes; the catch paths below leave the
	   			// coordination ID set.
	   			_coordinationID = null;
			} // try

		catch(BadInvOrderException e)	{
			_isDirty = true;
					try	{
				    	disconnect();
					}
					catch (Exception ex) {
						String ee = _res.getString("0010E", new Object[]{methodName, ex });
				    	if (rasService.getTraceLevel() >= 2)
				    	{
						    PrintWriter pw = new PrintWriter (rasService.getTraceStream());
						    rasService.logTraceInfo(ex.toString());
						    ex.printStackTrace(pw);
						}
						PrintWriter errW = new PrintWriter(rasService.getErrorStream(), true);
						rasService.logError(ex.toString());	    	
						ex.printStackTrace(errW);
					}
				throw e;
				}

		catch(CommunicationException e)	{
			_isDirty = true;
					try	{
				    	disconnect();
					}
					catch (Exception ex) {
						String ee = _res.getString("0010E", new Object[]{methodName, ex });
				    	if (rasService.getTraceLevel() >= 2)
				    	{
						    PrintWriter pw = new PrintWriter (rasService.getTraceStream());
						    rasService.logTraceInfo(ex.toString());
						    ex.printStackTrace(pw);
						}
						PrintWriter errW = new PrintWriter(rasService.getErrorStream(), true);
						rasService.logError(ex.toString());	    	
						ex.printStackTrace(errW);
					}
				throw e;
				}
			} // else

		if (rasService.getTraceLevel() >= 2)
			rasService.logTraceInfo("<-  [" + methodName + "]");

	}


	/**
	 * Set the connection's parameters.
	 */
	public void setConnectionSpec(ConnectionSpec  connectionSpec)
	{
		String       methodName = super.toString() + ".setConnectionSpec(ConnectionSpec)";
		RuntimeContext  runtimeContext = RuntimeContext.getCurrent();
		RASService      rasService = runtimeContext.getRASService();
		if (rasService.getTraceLevel() >= 2)
			rasService.logTraceInfo("<->  [" + methodName + "]");
		// Any spec that is not an IMSConnectionSpec fails here with ClassCastException; the stored
		// spec takes effect at the next connect().
		_ConnectionSpec = (IMSConnectionSpec) connectionSpec;			
	}

	/**
	 * Stores the ID as given; a non-null value makes prepareManagedForReuse() throw and makes
	 * destroyManaged() disconnect.
	 */
	public void setCoordinationID(Identifier  id)
	{
		String       methodName = super.toString() + ".setCoordinationID(Identifier)";
		RuntimeContext  runtimeContext = RuntimeContext.getCurrent();
		RASService      rasService = runtimeContext.getRASService();
		if (rasService.getTraceLevel() >= 2)
			rasService.logTraceInfo("<->  [" + methodName + "]");
		_coordinationID = id;
	}

	/**
	 * Only traces; nothing is started.
	 */
	public void start()
	{
		String       methodName = super.toString() + ".start()";
		RuntimeContext  runtimeContext = RuntimeContext.getCurrent();
		RASService      rasService = runtimeContext.getRASService();
		if (rasService.getTraceLevel() >= 2)
			rasService.logTraceInfo("<->  [" + methodName + "]");
	}


	public String toString()
	{

		RuntimeContext  runtimeContext   = RuntimeContext.getCurrent();

		// call() traces this text at trace level 3; the logon items are rebuilt from the current
		// runtime context on each use, and the adapter appears through its own toString().
		return  "\t[" +
				super.toString() + "]" + 
				"\n\t\t\truntimeContext: [" + runtimeContext + "]" +
				"\n\t\t\tconnectionSpec: [" + _ConnectionSpec + "]" + 
				"\n\t\t\tinteractionSpec: [" + _InteractionSpec + "]" + 
				"\n\t\t\tlogonInfoItems: [" + new IMSLogonInfoItems(runtimeContext.getLogonInfo()) + "]" +
				"\n\t\t\tisInUse: [" + _isInUse + "]" +
				"\n\t\t\tisDirty: [" + _isDirty + "]" +
				"\n\t\t\tcoordinationID: [" + _coordinationID + "]" +
				"\n\t\t\tIMSAdpater: [" + _IMSAdapter + "\n\t\t\t]";
	}
}
