/*
 * Sends a serialised XMLMessage over MQ and, when asked, polls for its reply. start takes queue
 * names and connection details from the XMLConfiguration, which must be set first. It connects,
 * puts one request, and can then get the reply whose correlation ID equals the request's message
 * ID and pass its text to xmlMessage.setResponseString. getMessageString turns the reply body into
 * a single string. Host, channel and port go into the static MQEnvironment fields, which every
 * connection in the JVM shares.
 */
package com.ibm.mqsfse.tools;

import com.ibm.mq.MQC;
import com.ibm.mq.MQEnvironment;
import com.ibm.mq.MQException;
import com.ibm.mq.MQGetMessageOptions;
import com.ibm.mq.MQMessage;
import com.ibm.mq.MQPutMessageOptions;
import com.ibm.mq.MQQueue;
import com.ibm.mq.MQQueueManager;

import java.io.UnsupportedEncodingException;
import java.util.ResourceBundle;

/**
 * Sends an XML message to mq to be processed by the FSE subsytem and
 * optionally waits for the response.
 */

public class XMLSender{
  
  /**
   * Holds the labels and messages printed to standard output; if the FSEConfig bundle is missing,
   * class initialisation fails.
   */
  private static ResourceBundle resFSEConfig = ResourceBundle.getBundle("FSEConfig");      
  private XMLConfiguration xmlConfiguration =  null;
  
  
	
  /**
   * Joins the lines from readLine with no separator. It stops at null, or at an empty line once no
   * data is left; an empty line while data remains is skipped and reading goes on. Any exception
   * ends the loop and returns the text read so far.
   */
  private String getMessageString(MQMessage message) 
   {
	String receivedRequest = "";
    boolean keepGoing = true;
    
    while (keepGoing)
	{
	  	try
		{
			String tempString = message.readLine();
			if (tempString!=null && (!tempString.equals("") || message.getDataLength()!=0)) 
			{
				receivedRequest = receivedRequest + tempString;		
			}
			else
			{
			keepGoing = false;
			}
		}
		catch(java.io.IOException e)   
		{   
	   	 keepGoing = false;
		 System.out.println("getMessageString IOException");
		}
 		catch (Exception exc)
		{    
	 	 keepGoing = false;
		 System.out.println("------ EXCEPTION in getMessageString() method of MQReceiver Class ---------");
		 exc.printStackTrace( System.out );
		}	
	}
   return receivedRequest;
  }
  
  
  public XMLConfiguration getXmlConfiguration() {
    return xmlConfiguration;
  }
  
  public void setXmlConfiguration(XMLConfiguration newXmlConfiguration) {
    xmlConfiguration = newXmlConfiguration;
  }

  
  /**
   * Always returns the xmlMessage passed in. Its response string is set only when waitForResponse
   * is true and a reply arrives, and MQ failures are printed rather than thrown.
   */
  public Object start(XMLMessage xmlMessage, boolean waitForResponse ) 
  {
    String localQMgrName;
    String requestQMgrName = getXmlConfiguration().getRequestQMgr().trim();
    String responseQMgrName;
    // When the configuration leaves them null, the local and response queue managers default to
    // the request queue manager; with only QM1 configured as the request queue manager, all three
    // names are QM1.
    if (getXmlConfiguration().getLocalQMgr() != null)
    	localQMgrName = getXmlConfiguration().getLocalQMgr().trim();
    else
       localQMgrName = requestQMgrName;
    System.out.println("--------------------------------------------------------------------");    
    System.out.println(resFSEConfig.getString("LOCAL_QMGR") + " = " + "(" + localQMgrName + ")");
    System.out.println(resFSEConfig.getString("REQUEST_QMGR") + " = " + "(" + requestQMgrName + ")");
    System.out.println(resFSEConfig.getString("REQUEST_Q") + " = " + "(" + getXmlConfiguration().getRequestQ() + ")");
    if (getXmlConfiguration().getResponseQMgr() != null)
    	responseQMgrName = getXmlConfiguration().getResponseQMgr().trim();
    else
       responseQMgrName = requestQMgrName;
    System.out.println(resFSEConfig.getString("RESPONSE_QMGR") + " = " + "(" + responseQMgrName + ")");
    System.out.println(resFSEConfig.getString("RESPONSE_Q") + " = " + "(" + getXmlConfiguration().getResponseQ() + ")");    
    MQQueueManager localQMgr = null;
    try
    {
      
		// Create a connection to the QueueManager
		// =======================================

		if (
    			!(getXmlConfiguration().getHostname().equals("")) &&
    			!(getXmlConfiguration().getChannel().equals(""))
    		)
    	{
    	 // Client settings are applied only when both hostname and channel are non-empty;
    	 // otherwise MQEnvironment keeps whatever earlier calls set. A non-numeric port throws
    	 // NumberFormatException, which the general catch below prints.
    	 MQEnvironment.hostname = getXmlConfiguration().getHostname();
    	 MQEnvironment.channel = getXmlConfiguration().getChannel(); 
         if (!(getXmlConfiguration().getPort().equals("")))
		 	MQEnvironment.port = new Integer(getXmlConfiguration().getPort()).intValue();
    	}    	
		localQMgr = new MQQueueManager( localQMgrName );
		MQException.log = null;
        String requestFileString = null; 	
		HexString hexString = null;
        MQMessage  requestMsg = null;
		MQMessage responseMsg = null;
        MQQueue requestQ = null;	
		MQPutMessageOptions pmo = null;
        MQQueue responseQ = null;
		MQGetMessageOptions gmo = null;

		// Build the request string
		// ========================

        requestFileString = xmlMessage.toString();
		
		// Create request message to send to MQSeries
		// ==========================================

        requestMsg = new MQMessage();
        requestMsg.characterSet = 1208;
        requestMsg.encoding = 546;
        requestMsg.messageType = MQC.MQMT_REQUEST;
        // MQ format names are eight characters long, hence the trailing spaces.
        requestMsg.format = "MQSTR   ";                     	
        String userId = getXmlConfiguration().getUserId();
        if(userId == null)
        {
          /** No userid specified in configuration file.
            * Use the current user name.
            */
          requestMsg.userId = new String( System.getProperty("user.name"));
        }
        else
        {
          requestMsg.userId = userId;
        }	
        requestMsg.accountingToken = MQC.MQACT_NONE;
    	requestMsg.replyToQueueName  = new String(getXmlConfiguration().getResponseQ());
    	// Tells the responder where to send the reply; it names the same queue that is polled
    	// below.
    	requestMsg.replyToQueueManagerName = responseQMgrName;
		// The logged length counts the characters of the XML string, not the bytes written to the
		// message.
		int reqlen = requestFileString.length();
    	System.out.println(resFSEConfig.getString("REQUEST_MESSAGE_LENGTH") + " = " + reqlen);

		try
		{
		   requestMsg.writeString(requestFileString);
		}		
		catch (Exception e)  { }
		
		// Create response message object
		// ==============================
		if (waitForResponse)
		{
			responseMsg = new MQMessage();	
			responseMsg.messageType = MQC.MQMT_REPLY;
		}

        // Open request queue
        //===================

        requestQ = localQMgr.accessQueue(
        				getXmlConfiguration().getRequestQ(),
					 	MQC.MQOO_OUTPUT 
                        + MQC.MQOO_SET_IDENTITY_CONTEXT,
			    		requestQMgrName,
			    		null,
			    		null );

        pmo = new MQPutMessageOptions();
        // The user ID and accounting token set above take effect only because the queue is opened
        // with MQOO_SET_IDENTITY_CONTEXT and the put uses MQPMO_SET_IDENTITY_CONTEXT.
        pmo.options = MQC.MQPMO_SET_IDENTITY_CONTEXT;

        // Put the message
        // ===============
        System.out.println(resFSEConfig.getString("SENDING_REQUEST_MESSAGE"));        
        // The put fills in requestMsg.messageId, so copying it into the reply's correlationId must
        // come after this call; matching on that ID picks only this request's reply from the
        // queue.
        requestQ.put( requestMsg, pmo );
        
		// Now update the requestMsgId for matching
		// =======================================
		if (waitForResponse)
			responseMsg.correlationId = requestMsg.messageId;
		hexString = new HexString(requestMsg.messageId);
    	System.out.println(resFSEConfig.getString("REQUEST_MESSAGE_ID") + " = " + hexString.toString());
		requestQ.close();

		if (waitForResponse)
		{	
			// Open response queue
			// =================
			responseQ = localQMgr.accessQueue(
							getXmlConfiguration().getResponseQ(),
							MQC.MQOO_INPUT_SHARED,
							null,
				    		null,
				    		null );

			gmo = new MQGetMessageOptions();
			gmo.matchOptions = MQC.MQMO_MATCH_CORREL_ID;
        	// With zero options the get does not wait: it returns at once with
        	// MQRC_NO_MSG_AVAILABLE when no reply is there, and the loop turns that into polling.
        	gmo.options = 0;

			// Get the response message
			// ========================
		    System.out.println(resFSEConfig.getString("WAITING_FOR_RESPONSE"));
			try
			{		
				boolean keepGoing = true;
				while (keepGoing)
				{
					try
					{
							responseQ.get( responseMsg, gmo );		// throws an MQException

							System.out.println(resFSEConfig.getString("RECEIVED_RESPONSE_FOR_REQUEST"));
							keepGoing = false;
					}
					catch (MQException mqe)
					{
						// Only the empty-queue reason is retried; any other MQException leaves the
						// loop, and the outer handler prints its completion and reason codes.
						if (mqe.reasonCode != MQC.MQRC_NO_MSG_AVAILABLE)
							throw mqe;
					}
					catch(Exception e)
		 			{   
					}
					// Polls once per second with no upper bound, so without a reply only an
					// interrupt ends the wait. The sleep also runs once after a successful get,
					// before the loop exits.
					Thread.sleep(1000); // The wait interval
				}
			}
			catch(java.lang.InterruptedException e) 
			{
				// On interrupt the connection is closed here, and the message is returned without
				// a response string.
				responseQ.close();
				localQMgr.disconnect();
				localQMgr = null;
				System.out.println(resFSEConfig.getString("WAIT_FOR_RESPONSE_INTERRUPTED"));	
				return xmlMessage;
			}
			responseQ.close();						  
			
			// Read the response message
			// =========================

			String receivedResponse;
			try
			{
				System.out.println(resFSEConfig.getString("RESPONSE_MESSAGE_LENGTH") + " = " + responseMsg.getMessageLength());
				hexString = new HexString(responseMsg.messageId);
				System.out.println(resFSEConfig.getString("RESPONSE_MESSAGE_ID") + " = " + hexString.toString());
				hexString = new HexString(responseMsg.correlationId);
				System.out.println(resFSEConfig.getString("RESPONSE_CORRELATION_ID") + " = " + hexString.toString());
				receivedResponse = getMessageString(responseMsg);		
				String utfString= new String(receivedResponse.getBytes("UTF8"), "UTF8");
				receivedResponse = utfString;				
			}
			catch(UnsupportedEncodingException x1)			 
			{
				// The fallback reads the raw message bytes into a buffer the size of the whole
				// message and decodes them with the platform default charset; an EOFException is
				// ignored, leaving any unread tail as zero bytes.
				byte [] byteArray = new byte [responseMsg.getMessageLength()];
				try
				{
					responseMsg.readFully(byteArray);
				}
				catch (java.io.EOFException x) { } // ignore the end of file errors
				receivedResponse = new String(byteArray);					 
			}
			xmlMessage.setResponseString(receivedResponse);	
		}
        
		// Disconnect from the queue manager
		// =================================

		localQMgr.disconnect();
		// Clearing the reference after a normal disconnect stops the finally block from
		// disconnecting again; after an exception, the finally block closes the connection
		// instead.
		localQMgr = null;
	
	}
    catch(MQException ex) {System.out.println(resFSEConfig.getString("MQSERIES_ERROR") + ": " + resFSEConfig.getString("COMPLETION_CODE") + " = " +
    	         ex.completionCode + " " + resFSEConfig.getString("REASON_CODE") + " = " + ex.reasonCode);}
    
	 catch (Exception exce)
	 { 
	   System.out.println("------ EXCEPTION in start() method of MQSender Class ---------");
	   exce.printStackTrace( System.out );
	 }
	 finally
	 {
	   if (localQMgr != null)
	   {
	     try { localQMgr.disconnect(); } catch (MQException e) { }
	   }
	 }
	return xmlMessage;
    }
}
