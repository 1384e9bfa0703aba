/*
 * Runs one session with a host transaction system through a lazily created IMSAdapter and lets a
 * runtime coordinator enlist that session. connect() logs on with the runtime's logon info and the
 * stored connection spec, then registers this object with the coordinator once per coordination.
 * call() does one step chosen by the interaction spec's mode: send, receive, acknowledge, or
 * conversation and pipe control. It moves bytes between IByteBuffer records and the adapter's
 * segment lists. commitOnePhase() and rollback() answer a pending confirm state with an ACK or
 * NACK, using the interaction spec call() last stored, and clear the coordination ID. A shared
 * dirty flag is set by protocol or communication failures and cleared only by a fresh adapter
 * connect; while it is set, call() refuses work and commitOnePhase() disconnects and reports a
 * rollback.
 */
package com.ibm.connector.imstoc;

import com.ibm.connector.AlreadyConnectedException;
import com.ibm.connector.CommunicationException;
import com.ibm.connector.ConnectionSpec;
import com.ibm.connector.InteractionSpec;
import com.ibm.connector.infrastructure.Coordinator;
import com.ibm.connector.infrastructure.Identifier;
import com.ibm.connector.infrastructure.RASService;
import com.ibm.connector.infrastructure.RuntimeContext;
import com.ibm.connector.internal.BadInvOrderException;
import com.ibm.connector.internal.HeuristicCommit;
import com.ibm.connector.internal.HeuristicHazard;
import com.ibm.connector.internal.HeuristicMixed;
import com.ibm.connector.internal.HeuristicRollback;
import com.ibm.connector.internal.Managed;
import com.ibm.connector.internal.NotPrepared;
import com.ibm.connector.internal.Resource;
import com.ibm.connector.internal.ResourceException;
import com.ibm.connector.internal.TransactionRolledBack;
import com.ibm.imstoc.IMSOutputSegment;
import com.ibm.imstoc.IMSOutputSegmentList;
import com.ibm.record.IByteBuffer;

import java.io.PrintWriter;
import java.util.Enumeration;

/**
 * Holds at most one adapter at a time: getIMSAdapter() creates it on first use and
 * prepareManagedForReuse() drops it. Every protocol step in this class goes through that adapter.
 * isTwoPhaseCapable() returns false, getXAResource() returns null and commit() always throws, so
 * only the one-phase path completes work.
 */
public class IMSConnection implements Resource, Managed {
    private static String copyrights = "Licensed Material - Property of IBM IBM IMS TCP/IP OTMA Connection Connector for Java, Version 1, Release 1. (C) Copyright IBM Corp. 1998.  All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp. ";
    /**
     * Captured once in the constructor; every method takes its trace service, and connect() its
     * coordinator, from this context, not from whatever context is current later.
     */
    protected RuntimeContext _RuntimeContext; 
	  private IMSAdapter _IMSAdapter; // the IMS adapter, is used to communicate with the IMS
	  private IMSConnectionSpec _ConnectionSpec; // the conn spec. consists of host ow config information (host name, port ...)
	  private IMSInteractionSpec _InteractionSpec; // the interaction spec. consists of contiuous interaction criteria
	  /**
	   * Becomes true on construction; only destroyManaged() sets it back to false.
	   */
	  private boolean _isInUse; // checks for the state of this instance
	  /**
	   * Set by failures in call(), connect(), disconnect(), commitOnePhase() and rollback(); only
	   * a successful adapter connect inside connect() clears it again.
	   */
	  private boolean _isDirty; // checks whether this instance should be reused for the coordinator
	  /**
	   * Built from the runtime logon info at construction, so connect() uses the user, password
	   * and group that were current then.
	   */
	  protected IMSLogonInfoItems _LogonInfoItems; // this instance should have userID, pass and group
	  /**
	   * Non-null from connect()'s registration or setCoordinationID() until commitOnePhase() or a
	   * clean rollback() clears it; while set, prepareManagedForReuse() refuses to recycle the
	   * instance.
	   */
	  protected Identifier _coordinationID; // an identifier for this instance

    /**
     * Turns the numbered message codes used below (0001E to 0010E) plus an argument array into
     * error text.
     */
    IMSConnectionResource _res = new IMSConnectionResource();

	  public IMSConnection() 
	  {
	      // Later calls on this instance keep using the context that was current when it was
	      // built.
	      _RuntimeContext = RuntimeContext.getCurrent();
	      _IMSAdapter = null;
	      _ConnectionSpec = null;
	      _InteractionSpec = null;
	      // A freshly built connection already counts as in use; no adapter or specs exist yet.
	      _isInUse = true;
	      _isDirty = false;
	      // Logon values are copied here, before any connect, so connect() pushes these values to
	      // the adapter.
	      _LogonInfoItems = new IMSLogonInfoItems( _RuntimeContext.getLogonInfo());
	      _coordinationID = null;
	  }

/** 
*call() method
*/
	 public synchronized  void call (
                             InteractionSpec ispec, 
                               Object input, 
                               Object output)
          throws ResourceException,           CommunicationException, 
                 BadInvOrderException, IMSTOCResourceException
  {
     // call() checks the dirty flag and the adapter's connection, validates the mode against the
     // adapter's API state, then dispatches on the interaction mode. It is the only synchronized
     // method, so two calls on one connection cannot interleave sends and receives on the shared
     // adapter. Output is built by summing the segment sizes of the received list, allocating one
     // array and copying each segment's bytes at a running offset.
     byte[] outputValue=null;
	   byte[] inputValue=null;
     byte[] segByteArray=null;
     IMSOutputSegmentList oIMSOutList=null;
     IMSOutputSegment outSegA=null;
     // lenMsgObject accumulates the total reply size and segOffset is the next write position in
     // outputValue; both start at zero because each call assembles at most one reply.
     int lenMsgObject=0;
     int segOffset=0;
     Enumeration en=null;
     // super.toString() is Object's class-name@hash form, not the multi-line toString() below, so
     // each trace line names this instance in one line.
     String methodName =  super.toString()+ ".call(InteractionSpec, Object, Object)";
     RASService rasService = _RuntimeContext.getRASService();
     // Trace level 2 and above logs entry and exit, shown as "->" and "<-"; level 3 adds the full
     // state dump.
     if(  rasService.getTraceLevel()>=2  )
          {  
             rasService.logTraceInfo("->  ["+methodName+"]");
          }
	   // A spec that is not an IMSInteractionSpec fails here with ClassCastException, before any
	   // check or adapter work.
	   IMSInteractionSpec oIMSInteractionSpec = (IMSInteractionSpec) ispec;
     // getIMSAdapter() creates an adapter if none exists yet; that adapter is not connected, so
     // the isConnected() check below rejects the call.
     IMSAdapter oIMSAdapter = getIMSAdapter();
     int iInteractionMode = oIMSInteractionSpec.getMode();
     // Commit mode and sync level are read before any case changes them; MODE_RECEIVE and MODE_ACK
     // test these earlier values, not the ones the spec sets later.
     int iCommitMode = oIMSAdapter.getCommitMode();
   	 int iSyncLevel = oIMSAdapter.getSyncLevel();
     IMSAPIState imsAPIState = oIMSAdapter.getIMSAPIState();
     // Stored before the checks so that commitOnePhase() and rollback() can pass the last spec to
     // receive() when they finish a confirm exchange.
     _InteractionSpec = oIMSInteractionSpec;
     if(  rasService.getTraceLevel()>=3  )
     {
		       rasService.logTraceInfo(this.toString());
     }

     // A dirty connection refuses every mode before touching the adapter; the caller must
     // reconnect, or the instance must be recycled, first.
     if (isDirty()) 
          {  
             String errMsg = _res.getString("0001E", new Object[]{methodName});
             ResourceException e = new ResourceException(errMsg);
             if(  rasService.getTraceLevel()>=2  )
             {
                PrintWriter printTraceWriter = new PrintWriter(rasService.getTraceStream(),true);
                rasService.logTraceInfo(e.toString());
                e.printStackTrace(printTraceWriter);
             }
             PrintWriter printErrorWriter = new PrintWriter(rasService.getErrorStream(),true);
             rasService.logError(e.toString());
             e.printStackTrace(printErrorWriter);
             throw e;
           }
     // This check and the dirty check above sit outside the try, so these failures leave the dirty
     // flag as it was.
     if (!oIMSAdapter.isConnected()) 
     {     
             String errMsg = _res.getString("0002E", new Object[]{methodName});
             CommunicationException e = new CommunicationException(errMsg);
             if(  rasService.getTraceLevel()>=2  )
             {
                PrintWriter printTraceWriter = new PrintWriter(rasService.getTraceStream());
                rasService.logTraceInfo(e.toString());
                e.printStackTrace(printTraceWriter);
             }
             PrintWriter printErrorWriter = new PrintWriter(rasService.getErrorStream(),true);
             rasService.logError(e.toString());
             e.printStackTrace(printErrorWriter);
             throw e;
     }

    try
    {
		 // The mode is checked against the adapter's protocol state before any setter or send
		 // runs.
		 imsAPIState.validateMode(oIMSInteractionSpec.getMode());

		 switch(iInteractionMode) 
		  {       

			//
		  //mode 0 denotes send then receive
			//
		  case IMSInteractionSpec.MODE_SEND_RECEIVE: 
			  // Mode, sync level, terminal name, data store and map name are copied from the spec
			  // on every send, so each call uses its own spec rather than earlier settings.
			  oIMSAdapter.setMode(iInteractionMode);
			  oIMSAdapter.setSyncLevel(oIMSInteractionSpec.getSyncLevel());
			  oIMSAdapter.setLtermName(oIMSInteractionSpec.getLtermName());
			  oIMSAdapter.setDataStoreName(oIMSInteractionSpec.getDataStoreName());
			  oIMSAdapter.setMapName(oIMSInteractionSpec.getMapName());
			  // Input must be an IByteBuffer; anything else fails with 0008E before anything is
			  // sent.
			  if(input instanceof IByteBuffer) 
				{

				    inputValue = ((IByteBuffer)input).getBytes();
				    oIMSAdapter.addInputSegment(inputValue,true);   
			      oIMSAdapter.send();
				    // The reply comes back as a list of segments that the two passes below join
				    // into one contiguous array.
				    oIMSOutList = (IMSOutputSegmentList) oIMSAdapter.receive(oIMSInteractionSpec); 

				if(output instanceof IByteBuffer) 
				{
					            // First pass only sums sizes so the array can be allocated once.
					            // Example: segments of 3 and 5 bytes give an 8-byte array; the
					            // second pass writes them at offsets 0 and 3.
					            en = oIMSOutList.elements();
				            while (en.hasMoreElements()) 
								{
								       outSegA = (IMSOutputSegment) en.nextElement();								  
									   lenMsgObject = lenMsgObject + outSegA.sizeOfOutputSegment();  
				            }
   
				            // An empty segment list yields a zero-length array, which is still
				            // stored in the output record.
				            outputValue = new byte[lenMsgObject];
				            en = oIMSOutList.elements();      

				      while (en.hasMoreElements()) 
							{
				                    outSegA = (IMSOutputSegment) en.nextElement();
							        segByteArray = outSegA.getBytes();

				        for(int i=0;i<segByteArray.length;i++) 
								{
						           	outputValue[segOffset+i]=segByteArray[i];
  							}  
						         // The offset advances by each segment's actual byte count, so the
						         // next segment starts right after the last one.
						         segOffset = segOffset+segByteArray.length;  						 
				          }
						      ((IByteBuffer)output).setBytes(outputValue);

				  } else 
				   {   
							// This branch runs after the request was sent and the reply received,
							// so that reply is consumed and lost when the output record has the
							// wrong type.
							String errMsg = _res.getString("0009E", new Object[]
							                              {methodName, new String("com.ibm.record.IByteBuffer")});
							IllegalArgumentException e = new IllegalArgumentException(errMsg);
							if(  rasService.getTraceLevel()>=2  )
							{
	                PrintWriter printTraceWriter = new PrintWriter(rasService.getTraceStream());
	                rasService.logTraceInfo(e.toString());
	                e.printStackTrace(printTraceWriter);
							}
							PrintWriter printErrorWriter = new PrintWriter(rasService.getErrorStream(),true);
							rasService.logError(e.toString());
							e.printStackTrace(printErrorWriter);
							throw e;
						}
       } else 
       {

						// Wrong input type: nothing has been sent yet, so the adapter's exchange
						// state is untouched.
						String errMsg = _res.getString("0008E", new Object[]
						                              {methodName, new String("com.ibm.record.IByteBuffer")});
						IllegalArgumentException e = new IllegalArgumentException(errMsg);
						if(  rasService.getTraceLevel()>=2  )
						{
  							PrintWriter printTraceWriter = new PrintWriter(rasService.getTraceStream());
	  						rasService.logTraceInfo(e.toString());
	  						e.printStackTrace(printTraceWriter);
						}
						PrintWriter printErrorWriter = new PrintWriter(rasService.getErrorStream(),true);
						rasService.logError(e.toString());
						e.printStackTrace(printErrorWriter);
						throw e;        

         }
							
		       /* end of method 0 */
               break; 

			//
      //mode 1 denotes send only
			//
			case IMSInteractionSpec.MODE_SEND :
			// MODE_SEND falls through to this shared body; only the check below separates the two
			// modes.
			case IMSInteractionSpec.MODE_SEND_DEALLOCATE :
              
				     oIMSAdapter.setMode(iInteractionMode);
	             oIMSAdapter.setSyncLevel(oIMSInteractionSpec.getSyncLevel());
             	 oIMSAdapter.setLtermName(oIMSInteractionSpec.getLtermName());
			       oIMSAdapter.setDataStoreName(oIMSInteractionSpec.getDataStoreName());
      			 oIMSAdapter.setMapName(oIMSInteractionSpec.getMapName());
	        	 if (iInteractionMode==IMSInteractionSpec.MODE_SEND_DEALLOCATE)
			     {
                   // Deallocate drops any pending input segments and forces commit mode 0 and sync
                   // level 1, overriding the sync level that was just copied from the spec.
                   oIMSAdapter.clearInputSegments();
	               oIMSAdapter.setCommitMode(0);
			           oIMSAdapter.setSyncLevel(1);
			      }
						if(input instanceof IByteBuffer) 
						{

						      inputValue = ((IByteBuffer)input).getBytes();
						      // Send-only modes do not receive here; the reply, if any, is read by
						      // a later MODE_RECEIVE call.
						      oIMSAdapter.addInputSegment(inputValue,true);   
				          oIMSAdapter.send();
                  
            } else 
			      {
					        String errMsg = _res.getString("0008E", new Object[]
							                                {methodName, new String("com.ibm.record.IByteBuffer")});
                  IllegalArgumentException e = new IllegalArgumentException(errMsg);
	       	        if(  rasService.getTraceLevel()>=2  )
				          {
					              PrintWriter printTraceWriter = new PrintWriter(rasService.getTraceStream());
					              rasService.logTraceInfo(e.toString());
					              e.printStackTrace(printTraceWriter);
				          }
			         		PrintWriter printErrorWriter = new PrintWriter(rasService.getErrorStream(),true);
				        	rasService.logError(e.toString());
					        e.printStackTrace(printErrorWriter);
			         		throw e;                  
            }
       			  /* end of method 1 */
       break;

			//
    	//mode 2 denotes receive only
			//
      case IMSInteractionSpec.MODE_RECEIVE :

            // Receive-only mode sets nothing on the adapter, so it runs with the mode, names and
            // levels left by the previous call.
            oIMSOutList = (IMSOutputSegmentList) oIMSAdapter.receive(oIMSInteractionSpec); 
            if(output instanceof IByteBuffer) 
						{
       				        en = oIMSOutList.elements();
				            while (en.hasMoreElements()) 
							{
				            	outSegA = (IMSOutputSegment) en.nextElement();								  
				            	lenMsgObject = lenMsgObject + outSegA.sizeOfOutputSegment();  
				            }
      
	        	            outputValue = new byte[lenMsgObject];
			                en = oIMSOutList.elements();      

		                  while (en.hasMoreElements()) 
						  {
						         	outSegA = (IMSOutputSegment) en.nextElement();
				         	        segByteArray = outSegA.getBytes();

			                for(int i=0;i<segByteArray.length;i++) 
							 {
						         outputValue[segOffset+i]=segByteArray[i];
							 }  
						       segOffset = segOffset+segByteArray.length;  
			                }
				            ((IByteBuffer)output).setBytes(outputValue);	

		       // With commit mode 0 and sync level 1 (the values read before the switch), the
		       // received message is acknowledged immediately; otherwise the caller must send an
		       // ACK or NACK itself.
		       if(iCommitMode==0 && iSyncLevel==1) 
		          {
			           oIMSAdapter.sendAck();
		          }
  
			      } else {
				    
				      // As in send-receive mode, the message has already been received, and
				      // possibly acknowledged, before this type error is raised.
				      String errMsg = _res.getString("0009E", new Object[]
                                  {methodName, new String("com.ibm.record.IByteBuffer")});
						IllegalArgumentException e = new IllegalArgumentException(errMsg);
						if(  rasService.getTraceLevel()>=2  )
						{
	                    PrintWriter printTraceWriter = new PrintWriter(rasService.getTraceStream());
  						rasService.logTraceInfo(e.toString());
  						e.printStackTrace(printTraceWriter);
						}
						PrintWriter printErrorWriter = new PrintWriter(rasService.getErrorStream(),true);
						rasService.logError(e.toString());
						e.printStackTrace(printErrorWriter);
						throw e;        

			       }		   

				       /* end of method 2 */
					     break;

			//mode 4 denotes ACK IMS message
			case IMSInteractionSpec.MODE_ACK:
							 // Acknowledges the pending message. When the state read afterwards is
							 // RECEIVE_STATE and commit mode is 1, one more receive runs and its
							 // result is discarded.
							 oIMSAdapter.sendAck();
							 if (imsAPIState.getState() == IMSAPIState.RECEIVE_STATE && iCommitMode==1)
					     {
			                   oIMSAdapter.receive(oIMSInteractionSpec);
						 }
			       /* end of method 4 */
			     break;

			//mode 5 denotes NACK IMS message
		  case IMSInteractionSpec.MODE_NACK:
		  					  // Rejects the pending message. In commit mode 1 this is followed by
		  					  // a receive, an ACK of it, and a final receive, all with results
		  					  // discarded; rollback() repeats the same sequence.
		  					  oIMSAdapter.sendNack();
		  					  if(iCommitMode==1)
					          {
			                  oIMSAdapter.receive(oIMSInteractionSpec);
			                  oIMSAdapter.sendAck();
			                  oIMSAdapter.receive(oIMSInteractionSpec);
			                  }
					       /* end of method 5 */
					      break;

			//mode 6 denotes CANCEL_CONVERSATION
			case IMSInteractionSpec.MODE_DEALLOCATE:
					     // Ends the current conversation through the adapter; no input or output
					     // record is used.
					     oIMSAdapter.exitConversation();
					     /* end of method 6 */
					     break;
			//mode 7 denotes RESUME_TPIPE
			case IMSInteractionSpec.MODE_RESUMETPIPE:
					  	 // Forces commit mode 0 and sync level 1 and takes only the data store
					  	 // name from the spec before resuming the pipe.
					  	 oIMSAdapter.setCommitMode(0);
			             oIMSAdapter.setSyncLevel(1);
			             oIMSAdapter.setDataStoreName(oIMSInteractionSpec.getDataStoreName());			   
			             oIMSAdapter.resumeTpipe();
			      /* end of method 7 */
			      break;


			//if interactionMode is out of range
			default:

					// Any mode value without a case ends here with 0005E, naming the numeric mode.
					String errMsg = _res.getString("0005E", new Object[]
					                               {methodName, new Integer(iInteractionMode)});
				    ResourceException e = new ResourceException(errMsg);
				    if(  rasService.getTraceLevel()>=2  )
				    {
				    	PrintWriter printTraceWriter = new PrintWriter(rasService.getTraceStream(),true);
				    	rasService.logTraceInfo(e.toString());
				    	e.printStackTrace(printTraceWriter);
				    }
				    PrintWriter printErrorWriter = new PrintWriter(rasService.getErrorStream(),true);
				    rasService.logError(e.toString());
				    e.printStackTrace(printErrorWriter);
				    throw e;
		  } // end of switch
			    
    } catch (BadInvOrderException bioe)
         {
            // Failures of these three kinds mark the connection dirty, which blocks further
            // call()s and makes commitOnePhase() roll back; exceptions of other types pass through
            // without changing the flag.
            _isDirty = true;
            throw bioe;
         } catch(CommunicationException ce) 
				      {
                 _isDirty = true;
					       throw ce;
				      } catch (IMSTOCResourceException ie) {
                 _isDirty = true;
				         throw ie;
				      } 
				          
	 // Exit trace is reached only when no exception left the switch.
	 if(  rasService.getTraceLevel()>=2  )
	 {			  
	      rasService.logTraceInfo("<-  ["+methodName+"]");			  
	 }
  }// end of call method	
/** 
*commit() method
*/
public void commit() 
  throws HeuristicMixed,
         HeuristicHazard, 
         NotPrepared, 
         HeuristicRollback
        {

    // Two-phase commit is not supported: this method never talks to the adapter, and on every call
    // it logs and throws ResourceException 0003E.
    String methodName = super.toString() + ".commit()";
    RASService rasService = _RuntimeContext.getRASService();
    if(  rasService.getTraceLevel()>=2  )
	  {                     
        rasService.logTraceInfo("<->  ["+methodName+"]");
	  }
    String errMsg = _res.getString("0003E", new Object[]
                      {methodName});
    // Every error path in this class logs the same way: at trace level 2 or above, the exception
    // and its stack trace also go to the trace stream; they always go to the error stream.
    ResourceException e = new ResourceException(errMsg);
    if(  rasService.getTraceLevel()>=2  )
    {
         PrintWriter printTraceWriter = new PrintWriter(rasService.getTraceStream());
         rasService.logTraceInfo(e.toString());
         e.printStackTrace(printTraceWriter);
    }
    PrintWriter printErrorWriter = new PrintWriter(rasService.getErrorStream(),true);
    rasService.logError(e.toString());
    e.printStackTrace(printErrorWriter);
    throw e;

} // commit()
/** 
*commitOnePhase() method
*/
public void commitOnePhase()
                                  throws HeuristicHazard, 
                                         TransactionRolledBack, IMSTOCResourceException
  {
      // commitOnePhase() finishes a unit of work in one step: it acknowledges a pending confirm
      // and, in commit mode 1, reads the follow-up. Any failure becomes TransactionRolledBack
      // after the connection is disconnected.
      String methodName =  super.toString() + ".commitOnePhase()";
      RASService rasService = _RuntimeContext.getRASService();
      if(  rasService.getTraceLevel()>=2  )
	    {
	           rasService.logTraceInfo("->  ["+methodName+"]");
	    }
      // Cleared first, so the coordination ends on every path, including the dirty one that
      // throws, and prepareManagedForReuse() can then recycle the instance.
      _coordinationID = null;

      // A dirty connection cannot commit: it is disconnected and the work is reported as rolled
      // back. A disconnect failure is appended to the message as 0010E instead of replacing it.
      if (_isDirty) 
      { 
           String errMsg = _res.getString("0004E", 
                                   new Object[]{methodName});
           try 
           {
                disconnect();
           } catch(Exception ex) 
                  {
                     errMsg = errMsg+" "+_res.getString("0010E", 
                                           new Object[]{methodName, ex});
                  }
            TransactionRolledBack e = new TransactionRolledBack(errMsg);
            if(  rasService.getTraceLevel()>=2  )
            {
                  PrintWriter printTraceWriter = new PrintWriter(rasService.getTraceStream());
                  rasService.logTraceInfo(e.toString());
                  e.printStackTrace(printTraceWriter);
            }
            PrintWriter printErrorWriter = new PrintWriter(rasService.getErrorStream(),true);
            rasService.logError(e.toString());
            e.printStackTrace(printErrorWriter);
            throw e;
       }

       try{

            IMSAdapter oIMSAdapter = getIMSAdapter();
            int iSyncLevel = oIMSAdapter.getSyncLevel();
            IMSAPIState imsAPIState = oIMSAdapter.getIMSAPIState();
            // Only the two confirm states have something to acknowledge; in any other state
            // nothing is sent and the commit just clears the ID.
            if ((imsAPIState.getState() == IMSAPIState.CONFIRM_STATE) || (imsAPIState.getState() == IMSAPIState.CONFIRM_CONVERSATION_STATE)) 
            {
           
                     oIMSAdapter.sendAck();
                     if(oIMSAdapter.getCommitMode()==1) 
                     {
                             // Receives with the spec last stored by call(); if call() never ran,
                             // that spec is null.
                             oIMSAdapter.receive(_InteractionSpec);
                     }
            }
        _coordinationID = null;
        } catch(CommunicationException ce) 
        {           
                 // Each failure handler below follows the same order: mark dirty, build 0007E with
                 // the cause, log the cause's stack, try to disconnect with that failure only
                 // logged, then throw TransactionRolledBack.
                 _isDirty = true;                  
                 String errMsg = _res.getString("0007E", 
                                   new Object[]{methodName, ce});
                 PrintWriter printTraceWriter = new PrintWriter(rasService.getTraceStream());
                 TransactionRolledBack e = new TransactionRolledBack(errMsg);
                 if(  rasService.getTraceLevel()>=2  )
                 {                    
  	              rasService.logTraceInfo(e.toString());
                     ce.printStackTrace(printTraceWriter);
                 }		               
		         PrintWriter printErrorWriter = new PrintWriter(rasService.getErrorStream(),true);
                 rasService.logError(e.toString());
                 ce.printStackTrace(printErrorWriter);
                                  
                 // Disconnect errors are caught here so they cannot replace the
                 // TransactionRolledBack thrown next.
                 try
                 {
                     disconnect();
                 } catch(Exception ex) 
                 {
                     errMsg = _res.getString("0010E", 
                                    new Object[]{methodName, ex});
                     if(  rasService.getTraceLevel()>=2  )
                     {  
                           rasService.logTraceInfo(ex.toString());
                           ex.printStackTrace(printTraceWriter);
                     }
                     rasService.logError(ex.toString());
				     ex.printStackTrace(printErrorWriter);
                 }
                                  
                 throw e;
         } catch(BadInvOrderException be) 
           {                  
                 _isDirty = true;                
                 String errMsg = _res.getString("0007E", 
                                   new Object[]{methodName, be});
                 TransactionRolledBack e = new TransactionRolledBack(errMsg);
                 PrintWriter printTraceWriter = new PrintWriter(rasService.getTraceStream());
                 if(  rasService.getTraceLevel()>=2  )
                 {
                        rasService.logTraceInfo(e.toString());
                        be.printStackTrace(printTraceWriter);
                 }
		
	               PrintWriter printErrorWriter = new PrintWriter(rasService.getErrorStream(),true);
                 rasService.logError(e.toString());
                 be.printStackTrace(printErrorWriter);
                                
                 try
                 {
                     disconnect();
                 }  catch(Exception ex) 
                 {
                     errMsg = _res.getString("0010E", 
                                   new Object[]{methodName, ex});
                     if(  rasService.getTraceLevel()>=2  )
				     {
				          rasService.logTraceInfo(ex.toString());
				          ex.printStackTrace(printTraceWriter);
				     }
				     rasService.logError(ex.toString());
				     ex.printStackTrace(printErrorWriter);
                 }
                 throw e;

        } catch(IMSTOCResourceException ie) 
          {              
                 _isDirty = true;                  
                 String errMsg = _res.getString("0007E", 
                                   new Object[]{methodName, ie});
                 TransactionRolledBack e = new TransactionRolledBack(errMsg);
                 PrintWriter printTraceWriter = new PrintWriter(rasService.getTraceStream());
                 if(  rasService.getTraceLevel()>=2  )
                 {
                    rasService.logTraceInfo(e.toString());
                    ie.printStackTrace(printTraceWriter);
                 }
	              PrintWriter printErrorWriter = new PrintWriter(rasService.getErrorStream(),true);
                 rasService.logError(e.toString());
                 ie.printStackTrace(printErrorWriter);
                 
                 try
                 {
                    disconnect();
                 }  catch(Exception ex) 
          	 	    {
           			        errMsg = _res.getString("0010E", 
			                               new Object[]{methodName, ex});
        			        if(  rasService.getTraceLevel()>=2  )
               	    {                        
               		         rasService.logTraceInfo(ex.toString());
               		         ex.printStackTrace(printTraceWriter);
           				  }
	                  rasService.logError(ex.toString());
				          ex.printStackTrace(printErrorWriter);
			        }
                 throw e;

		} catch(ResourceException re) 
          {
             
                 _isDirty = true;                    
                 String errMsg = _res.getString("0007E", 
                                   new Object[]{methodName, re});
                 TransactionRolledBack e = new TransactionRolledBack(errMsg);
                 PrintWriter printTraceWriter = new PrintWriter(rasService.getTraceStream());
                 if(  rasService.getTraceLevel()>=2  )
                 {                    
      		         rasService.logTraceInfo(e.toString());
		             	 re.printStackTrace(printTraceWriter);
                 }
		
	               PrintWriter printErrorWriter = new PrintWriter(rasService.getErrorStream(),true);
                 rasService.logError(e.toString());
                 re.printStackTrace(printErrorWriter);
                                
        	 try
        	 {	
        	     disconnect();
        	 } catch(Exception ex) 
        	     {
        	        errMsg = _res.getString("0010E", 
        	                           new Object[]{methodName, ex});
        	        if(  rasService.getTraceLevel()>=2  )
                      {
                            rasService.logTraceInfo(ex.toString());
                            ex.printStackTrace(printTraceWriter);
        	        }
                    rasService.logError(ex.toString());
				    ex.printStackTrace(printErrorWriter);
        	   }
        	   
        	   throw e;
    }
        
    // Exit trace is logged only after a clean commit.
    if(  rasService.getTraceLevel()>=2  )
    {
		rasService.logTraceInfo("<-  ["+methodName+"]"); 
	}

} // commitOnePhase
/** 
*connect() method
*/
public void connect()  throws AlreadyConnectedException, CommunicationException, 
                              			  BadInvOrderException 
  {
   		// connect() copies logon values and the stored connection spec to the adapter, connects if
   		// needed, and registers with the coordinator.
   		String methodName = super.toString() + ".connect()";
   		RASService rasService = _RuntimeContext.getRASService();
		if(  rasService.getTraceLevel()>=2  )
		{
            rasService.logTraceInfo("->  ["+methodName+"]");
		}  

        IMSAdapter oIMSAdapter = getIMSAdapter();
        
        // Only non-null logon items are pushed, so a null item leaves whatever the adapter already
        // holds.
        String userID = _LogonInfoItems.getUser();
        String password = _LogonInfoItems.getPassword();
        String group = _LogonInfoItems.getGroup();
     if ( userID != null) 
     {
      oIMSAdapter.setUserID(userID);
     }
     if (password != null) 
     {
      oIMSAdapter.setPassword(password); 
     }
     if ( group != null) 
     {
      oIMSAdapter.setGroupName(group);
     }

        // Passes whatever setConnectionSpec() stored, null if it was never called, so the spec
        // must be set before connecting.
        oIMSAdapter.setConnectionSpec((IMSConnectionSpec)getConnectionSpec());
      try {
            // An adapter that is already connected is reused and the dirty flag is left as it was;
            // only a fresh connect clears it.
            if (!oIMSAdapter.isConnected())
			{
               oIMSAdapter.connect();
        	   _isDirty = false;
            }
			
			    // register with the coordinator once per coordination
		      if(_coordinationID == null) 
		  	  {
               // Registration passes this object to the coordinator and keeps the coordinator's
               // current ID; later connect()s in the same coordination skip it because the ID is
               // non-null.
               Coordinator coordinator = _RuntimeContext.getCoordinator();
	           coordinator.register(this);
               _coordinationID = coordinator.getCoordinationID();
            }
            
        } catch(BadInvOrderException be) 
          {
            // A failed connect or registration marks the connection dirty, so call() refuses work
            // until a later connect succeeds.
            _isDirty = true;
            throw be;
        } catch(CommunicationException ce) 
          {  
            _isDirty = true;
            throw ce;
        } 
  
  		if(  rasService.getTraceLevel()>=2  )
		{
		      rasService.logTraceInfo("<-  ["+methodName+"]");
		}
  
  } // connect()
/** 
*destroyManaged() method
*/
 public void destroyManaged()
 
  {
   // Marks the instance as no longer in use and closes its session.
   String methodName = super.toString() + ".destroyManaged()";
   if(_RuntimeContext.getRASService().getTraceLevel()>=2)
    {
	            _RuntimeContext.getRASService().logTraceInfo(
		                   "<->  ["+methodName+"]");
	}
   
   _isInUse = false;
   // Checked against the field directly, because disconnect() goes through getIMSAdapter() and
   // would create an adapter just to find it unconnected.
   if(_IMSAdapter!=null) 
   {
         disconnect();
   }
  
 } // destroyManaged()
/** 
*disconnect() method
*/
  public void disconnect() 
  {
  	// disconnect() closes the adapter session if one is open. A CommunicationException while
  	// closing marks the connection dirty and is rethrown.
  	String methodName =  super.toString() + ".disconnect()";
    	RASService rasService = _RuntimeContext.getRASService();
        if(  rasService.getTraceLevel()>=2  )
		{
				rasService.logTraceInfo("->  ["+methodName+"]");
		}
	try 
	{ 
        // getIMSAdapter() creates an adapter if none exists, so disconnecting a never-connected
        // instance leaves a new, unconnected adapter behind.
        if (getIMSAdapter().isConnected()) 
        {
            getIMSAdapter().disconnect();
        }   
        
        if(  rasService.getTraceLevel()>=3  )
        {
                 rasService.logTraceInfo(methodName+" >>> connection closed");
        }
    } catch(CommunicationException ce) 
      {
        _isDirty = true;
        throw ce;
    } 

    if(  rasService.getTraceLevel()>=2  )
    {
            rasService.logTraceInfo("<->  ["+methodName+"]");
    }

  	} // disconnect()
/** 
*forget() method
*/
 public void forget()
  {
    	// Only traces; this class keeps no per-transaction record that would need discarding.
    	String methodName = super.toString() + ".forget()";
    	  if(_RuntimeContext.getRASService().getTraceLevel()>=2)
      {
                _RuntimeContext.getRASService().logTraceInfo(
	                        "<->  ["+methodName+"]");
                }
  } 
/** 
*getConnectionSpec() method
*/
 public ConnectionSpec getConnectionSpec()
  {
   		// Returns the spec from setConnectionSpec(), or null if none was set; connect() reads it
   		// through this method.
   		String methodName = super.toString() + ".getConnectionSpec()";
   		  if(_RuntimeContext.getRASService().getTraceLevel()>=2)
		{
		    _RuntimeContext.getRASService().logTraceInfo(
			               "<->  ["+methodName+"]");
		}
   		  return _ConnectionSpec;
  } 
/** 
*getCoordinationID() method
*/
 public Identifier getCoordinationID()
  {   
		// Returns the ID stored by connect(), setCoordinationID(), or null once the coordination
		// has finished.
		String methodName = super.toString() + ".getCoordinationID()";
		  if(_RuntimeContext.getRASService().getTraceLevel()>=2)
		{
			   _RuntimeContext.getRASService().logTraceInfo(
			                 "<->  ["+methodName+"]");
		}
    		return _coordinationID;
  }

/** 
*getIMSAdapter() method
*/
public IMSAdapter getIMSAdapter()
  {
    	// Creates the adapter on first use and returns the same one until prepareManagedForReuse()
    	// sets the field to null.
    	String methodName = super.toString() + ".getIMSAdapter()";
    	if(_RuntimeContext.getRASService().getTraceLevel()>=2)
      {
                _RuntimeContext.getRASService().logTraceInfo(
	              "<->  ["+methodName+"]");
      }
    	if (_IMSAdapter == null) _IMSAdapter = new IMSAdapter();
    	return _IMSAdapter;
  }
/** 
*getXAResource() method
*/
 public Object getXAResource()
  {
    	// Always returns null, matching isTwoPhaseCapable() returning false.
    	String methodName = super.toString() + ".getXAResource()";
    	  if(_RuntimeContext.getRASService().getTraceLevel()>=2)
      {
                _RuntimeContext.getRASService().logTraceInfo(
	                        "<->  ["+methodName+"]");
                }
    return null;
  }
/** 
*isDirty() method
*/
public boolean isDirty()
  {
        // call() checks this before each interaction; connect() clears the flag only when it
        // actually reconnects.
        String methodName = super.toString() + ".isDirty()";
          if(_RuntimeContext.getRASService().getTraceLevel()>=2)
      {
                _RuntimeContext.getRASService().logTraceInfo(
                                "<->  ["+methodName+"]");
                }
    return _isDirty;
  }
/** 
*isInUse() method
*/
 public boolean isInUse()
  {
   		  // Reads the flag set by the constructor and cleared by destroyManaged().
   		  String methodName = super.toString() + ".isInUse()";
		  if(_RuntimeContext.getRASService().getTraceLevel()>=2)
		{
		    _RuntimeContext.getRASService().logTraceInfo(
		       "<->  ["+methodName+"]");
		}
		
   		   return _isInUse;
  }

/** 
*isTwoPhaseCapable() method
*/
 public boolean isTwoPhaseCapable()
  {
   		  // Always false, so only the one-phase path, commitOnePhase() and rollback(), does real
   		  // completion work.
   		  String methodName = super.toString() + ".isTwoPhaseCapable()";
		  if(_RuntimeContext.getRASService().getTraceLevel()>=2)
		{
		    _RuntimeContext.getRASService().logTraceInfo(
		          "<->  ["+methodName+"]");
		}
   		return false;
  }

/** 
*prepare() method
*/
 public int prepare()
                         throws HeuristicMixed, 
                                HeuristicHazard
  {
    // Returns 0 without touching the adapter or the dirty flag.
    String methodName = super.toString() + ".prepare()";
    if(_RuntimeContext.getRASService().getTraceLevel()>=2)
    {
          _RuntimeContext.getRASService().logTraceInfo(
	                         "<->  ["+methodName+"]");
    }
    
    return 0;

  }
/** 
*prepareManagedForReuse() method
*/
 public void prepareManagedForReuse()
  {
    String methodName = super.toString() + ".prepareManagedForReuse()";
    RASService rasService = _RuntimeContext.getRASService();
    if(  rasService.getTraceLevel()>=2  )
    {
          rasService.logTraceInfo("<->  ["+methodName+"]");
    }
    // An instance still in a coordination cannot be recycled: it fails with 0006E until
    // commitOnePhase() or a clean rollback() clears the ID.
    if (_coordinationID != null)
     { 
           String errMsg = _res.getString("0006E", 
                                     new Object[]{methodName});
           ResourceException e = new ResourceException(errMsg);
           if(  rasService.getTraceLevel()>=2  )
           {
                 PrintWriter printTraceWriter = new PrintWriter(rasService.getTraceStream(),true);
                 rasService.logTraceInfo(e.toString());
                 e.printStackTrace(printTraceWriter);
           }
           PrintWriter printErrorWriter = new PrintWriter(rasService.getErrorStream(),true);
           rasService.logError(e.toString());
           e.printStackTrace(printErrorWriter);
           throw e;
    }
    // The adapter keeps the last caller's commit mode, input segments and protocol state, so a
    // reused connection starts on a new one, which connect() connects.
    disconnect();
    // With the field null, the next getIMSAdapter() call, made by connect(), builds a new adapter.
    _IMSAdapter = null;

  }
/** 
*rollback() method
*/
 public void rollback()
  throws HeuristicMixed, HeuristicHazard, HeuristicCommit
  {
    // rollback() undoes pending work by rejecting a pending confirm; a dirty connection is only
    // disconnected.
    String methodName = super.toString() + ".rollback()";
    RASService rasService = _RuntimeContext.getRASService();
     if(  rasService.getTraceLevel()>=2  )
	{
         rasService.logTraceInfo("->  ["+methodName+"]");
    }

    // On the dirty path, the coordination ID is not cleared, and a disconnect failure propagates
    // unlogged.
    if (_isDirty) 
    { 
        disconnect();
    }else 
    {
         try 
         {
           
            IMSAdapter oIMSAdapter = getIMSAdapter();
            IMSAPIState imsAPIState = oIMSAdapter.getIMSAPIState();
            // As in commitOnePhase(), only the confirm states have a pending message; here it is
            // rejected with a NACK instead of acknowledged.
            if((imsAPIState.getState() ==IMSAPIState.CONFIRM_STATE)
                || (imsAPIState.getState() ==IMSAPIState.CONFIRM_CONVERSATION_STATE)) 
            {
            
                   oIMSAdapter.sendNack();
                   if (oIMSAdapter.getCommitMode()==1) 
                   {
                         // Commit mode 1 follows the NACK with a receive, an ACK and another
                         // receive, the same sequence MODE_NACK uses in call().
                         oIMSAdapter.receive(_InteractionSpec);
                         oIMSAdapter.sendAck();
                         oIMSAdapter.receive(_InteractionSpec);
                   }
            }
            // The coordination ID is cleared only when this exchange completes without an
            // exception.
            _coordinationID = null;
         } catch(BadInvOrderException be) 
           {                
               // On failure the connection is marked dirty and disconnected, with disconnect
               // errors only logged so the original exception is the one rethrown.
               _isDirty = true;
               try 
               {
                   disconnect();
               } catch(Exception ex) 
                {
                     String errMsg = _res.getString("0010E", new Object[]{methodName, ex});
                     if(  rasService.getTraceLevel()>=2  )
                     {
                                PrintWriter printTraceWriter = new PrintWriter(rasService.getTraceStream());
                                rasService.logTraceInfo(ex.toString());
                                ex.printStackTrace(printTraceWriter);
                     }
                     PrintWriter printErrorWriter = new PrintWriter(rasService.getErrorStream(),true);
                     rasService.logError(ex.toString());
                     ex.printStackTrace(printErrorWriter);
                }                 
                throw be;
         } catch(CommunicationException ce) 
           {  
              _isDirty = true;
              try 
              {
                  disconnect();
              } catch(Exception ex) 
              {
                  String errMsg = _res.getString("0010E", new Object[]{methodName, ex});
                     if (rasService.getTraceLevel()>=2) 
                         {
                                PrintWriter printTraceWriter = new PrintWriter(rasService.getTraceStream());
                                rasService.logTraceInfo(ex.toString());
                                ex.printStackTrace(printTraceWriter);
                         }
                         PrintWriter printErrorWriter = new PrintWriter(rasService.getErrorStream(),true);
                         rasService.logError(ex.toString());
                         ex.printStackTrace(printErrorWriter);
                   }
                         throw ce;
            }

      }        
       if(rasService.getTraceLevel()>=2 ) 
       {
			rasService.logTraceInfo("<-  ["+methodName+"]"); 
       }
   } // rollback()
/** 
*setConnectionSpec() method
*/

 public void setConnectionSpec
               (ConnectionSpec connectionSpec)
  {
   		// Stores the spec for the next connect(); an already open adapter session is not changed.
   		String methodName = super.toString() + ".setConnectionSpec" +
		               "(ConnectionSpec)";
		if(_RuntimeContext.getRASService().getTraceLevel()>=2)
		{
		    _RuntimeContext.getRASService().logTraceInfo(
		       "<->  ["+methodName+"]");
		} 
      
  // A spec that is not an IMSConnectionSpec fails here with ClassCastException.
  _ConnectionSpec = (IMSConnectionSpec) connectionSpec;

  }    
/** 
*setCoordinationID() method
*/


 public void setCoordinationID(Identifier id)
  {   
		String methodName = super.toString() + ".setCoordinationID" +
		              "(Identifier)";
   		if(_RuntimeContext.getRASService().getTraceLevel()>=2)
		{
		      _RuntimeContext.getRASService().logTraceInfo(
		      "<->  ["+methodName+"]");
		}
            // Replaces the ID that connect() would otherwise set; a non-null value also stops
            // connect() from registering again.
            _coordinationID = id;
  }
/** 
*start() method
*/


 public void start()
  {
    // Only traces; the session is opened by connect(), not here.
    String methodName = super.toString() + ".start()";
    if(_RuntimeContext.getRASService().getTraceLevel()>=2)
    {
          _RuntimeContext.getRASService().logTraceInfo(
	                         "<->  ["+methodName+"]");
    }

  }
/** 
*toString() method
*/
 public String toString()
  {
    // Dumps every state field, one per line, for level-3 tracing in call(); the adapter is printed
    // through its own toString().
    return "\t["+super.toString()+"]"+
           "\n\t\t\truntimeContext: ["+_RuntimeContext+"]"+
           "\n\t\t\tconnectionSpec: ["+_ConnectionSpec+"]"+
           "\n\t\t\tinteractionSpec: ["+_InteractionSpec+"]"+
           "\n\t\t\tlogonInfoItems: ["+_LogonInfoItems+"]"+
           "\n\t\t\tisInUse: ["+_isInUse+"]"+
           "\n\t\t\tisDirty: ["+_isDirty+"]"+
           "\n\t\t\tcoordinationID: ["+_coordinationID+"]"+
           "\n\t\t\tIMSAdpater: ["+_IMSAdapter+"\n\t\t\t]"; 
  }

} //IMSConnection
