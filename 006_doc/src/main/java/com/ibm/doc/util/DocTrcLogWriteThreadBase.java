/*
 * Runs a background writer that drains a shared queue of trace or log messages and writes each one
 * through the inherited DocTrcLogWritingBase methods. run calls doThreadRealTaskProcessing over
 * and over. Each call waits on this object while the queue is empty, removes the head message
 * under that lock, then formats its header and body outside the lock and hands them to
 * writeTrcLogFile. The queue Vector is held by reference, so the code that owns it can keep adding
 * messages while the thread runs. close moves the state to STOPWRITETHREAD and wakes the thread,
 * and run keeps looping until a call finds nothing queued. Mode 1 expects DocTrcMessage elements;
 * any other mode expects DocLogMessage elements.
 */
package com.ibm.doc.util;

import java.io.OutputStreamWriter;
import java.text.SimpleDateFormat;
import java.util.Vector;

public class DocTrcLogWriteThreadBase extends DocTrcLogWritingBase implements Runnable 
{
     static final boolean DEBUG = false;
          
     /**
      * checkState only tells STOPWRITETHREAD apart from every other value.
      */
     private static final int RUNWRITETHREAD = 0;
     private static final int STOPWRITETHREAD = 2;
     
     private int mState = RUNWRITETHREAD;
          
     /**
      * Shared with the code that created this thread; messages are taken from index 0, so they are
      * written in queue order.
      */
     private Vector mDocTrcLogMessageVector = null;
   
   /**
    * Log
    * @param docLogFileFactory
    * @param trcLogFileWriter
    * @param docTrcLogMessageVector 
    * @param trcLogMode 
    */  
     public DocTrcLogWriteThreadBase(final DocLogFileFactory docLogFileFactory, final OutputStreamWriter trcLogFileWriter,
                                     Vector docTrcLogMessageVector, final int trcLogMode)
     {    
    	 // The log constructor passes the file factory that log mode needs to rotate files and
    	 // count sizes; the trace constructor below does not.
    	 super(trcLogMode, trcLogFileWriter, docLogFileFactory);
    	 
    	 mDocTrcLogMessageVector = docTrcLogMessageVector;
    	 mState = RUNWRITETHREAD;
     }
     
   /**
    * Trace
    * @param docTrcFileFactory
    * @param trcLogFileWriter 
    * @param docTrcLogMessageVector 
    * @param trcLogMode 
    */       
     public DocTrcLogWriteThreadBase(final DocTrcFileFactory docTrcFileFactory, final OutputStreamWriter trcLogFileWriter,
                                     Vector docTrcLogMessageVector, final int trcLogMode)
     {    
    	 super(trcLogMode, trcLogFileWriter);
    	 
    	 mDocTrcLogMessageVector = docTrcLogMessageVector;
    	 mState = RUNWRITETHREAD;
     }
    
   /**
    * Override.
    */      
     public void run()
     {  
    	int rc = 0;  
        int trcLogMode = this.getTrcLogMode();
        
        // The loop keeps running after close while the last call found a queued record (rc > 0),
        // so the backlog, also records queued since that call, is written before the thread ends.
        do
        {
          rc = doThreadRealTaskProcessing(trcLogMode);
        }
        while ((this.checkState()) || (rc > 0));
     } 
     
   /**
    * Set state
    * @param state 
    */      
     protected synchronized void setState(final int state)
     {  
       mState = state;
       
       // Only the stop transition notifies, which releases a wait in doThreadRealTaskProcessing
       // blocked on an empty queue so that run can see the new state.
       if (mState == STOPWRITETHREAD)
       { 
         synchronized(this)
         {
           notify();
         }   
       }
     }
     
   /**
    * Get state
    */      
     protected int getState()
     {  
       return mState;
     }
     
   /**
    * Check state
    */      
     private synchronized boolean checkState()
     {  
       if (mState == STOPWRITETHREAD)
       {  
         return false;   
       }
       else      
       {  
         return true;   
       }
     }
     
   /**
    * Do asynchronous processing for both trace and log files
    * @param trcLogMode
    * @return rc
    */        
     private int doThreadRealTaskProcessing(final int trcLogMode)
     {
    	 String trcLogString = null; 
    	 String trcLogType = null; 
   		 int trcLogRecordlength = 0;
   		 boolean processRecord = true;
    	
   		 DocTrcMessage docTrcMessage = null;
 	     DocLogMessage docLogMessage = null;
 	   	    	 
 	     String messageNumber = null;
 	     String actualClassName = null;
 	     String recordStringHeader = null;
 	     Vector recordStringVector = null; 
 	    
 	     SimpleDateFormat sdf = null;
 	    
	     int recordsVectorSize = 0;
	     
	     int rc = 0;
    	         
 		 // The emptiness test, the wait, the read and the removal all run under the lock on this,
 		 // the same monitor that setState notifies through.
 		 synchronized(this)
         {
 		   // If there are no trace/log records to print
 		   // then wait until printing is required.
        	
           if ((mDocTrcLogMessageVector.size() < 1) && (mState != STOPWRITETHREAD))
           {    
        	 try
        	 {
        	   // wait returns on a notify; an InterruptedException is ignored, and the size is
        	   // read again below, so a call that still finds the queue empty returns 0.
        	   wait();
        	 }
        	 catch (InterruptedException ie) {}
           } 
                
           // Retrieve element for processing and remove it 
           // from trace/log vector for later use.
        
           recordsVectorSize = mDocTrcLogMessageVector.size();
        
           // recordsVectorSize is the size before removal: with 3 messages queued it is 3, and 2
           // remain afterwards.
           if (recordsVectorSize >= 1)
           {   
        	  if (trcLogMode == 1)
        	  {   
                docTrcMessage = (DocTrcMessage)mDocTrcLogMessageVector.elementAt(0);
        	  }
        	  else
        	  {
  	            docLogMessage = (DocLogMessage)mDocTrcLogMessageVector.elementAt(0);
        	  }
        	  
        	  // removeElement drops the first element equal to the one just read, which is the
        	  // head taken at index 0.
        	  if (trcLogMode == 1)
        	  {
        	    mDocTrcLogMessageVector.removeElement(docTrcMessage);
        	  }
        	  else
        	  {
        	    mDocTrcLogMessageVector.removeElement(docLogMessage); 	
        	  }
           }
         }
 		 
 		 // Woken up without a pending record (e.g. on close).
 		 if (recordsVectorSize < 1)
 		 {
 		   // Returning 0 lets run end once the state is STOPWRITETHREAD; in any other state run
 		   // calls again and waits.
 		   return recordsVectorSize;
 		 }
        
         // Capture message details from trace/log message.
         // Then write message to actual trace/log file.
        
         if (trcLogMode == 1)
         {
           trcLogString = docTrcMessage.getTrcLogString();
           trcLogType = docTrcMessage.getTrcLogType();
           actualClassName = docTrcMessage.getActualClassName(docTrcMessage.getTrcLogObject());
           trcLogRecordlength = docTrcMessage.getTrcLogRecordlength();
           // Only trace messages go through the filter; a message it rejects is still dequeued and
           // counted in rc, but it is never written.
           processRecord = docTrcMessage.passthruTraceFilter(trcLogType, actualClassName);
         }
         else
         {
      	   trcLogString = docLogMessage.getTrcLogString();
      	   trcLogType = docLogMessage.getTrcLogType();
           actualClassName = docLogMessage.getActualClassName(docLogMessage.getTrcLogObject());
           trcLogRecordlength = docLogMessage.getTrcLogRecordlength();
           messageNumber = docLogMessage.getTrcLogMessageNumber();
         }
        
         if (processRecord)
         {
           if (trcLogMode == 1)
           {
        	 // Both modes stamp headers with a 17-digit pattern running from the year down to
        	 // milliseconds, and a new formatter is built for each message.
        	 sdf = new SimpleDateFormat("");
             sdf.applyPattern("yyyyMMddHHmmssSSS");
                  
             recordStringHeader = docTrcMessage.
                 formatTrcStringHeader(trcLogType, actualClassName, 
            		  sdf);
          
             recordStringVector = docTrcMessage.constructTrcLogRecordsVector(trcLogString);
             
             messageNumber = null;
           }
           else
           {   
        	 sdf = new SimpleDateFormat("");
             sdf.applyPattern("yyyyMMddHHmmssSSS");
             recordStringHeader = docLogMessage.
                     formatLogStringHeader(messageNumber, actualClassName, 
                                           sdf);
               
             recordStringVector = docLogMessage.constructTrcLogRecordsVector(trcLogString);
           }
          
           // writeTrcLogFile cuts the body into records that fit trcLogRecordlength together with
           // this header; in log mode it may switch to a new file first.
           this.writeTrcLogFile(recordStringHeader, recordStringVector, trcLogRecordlength, 
                                getTrcLogMode(), trcLogType);
         }
         
         // A positive rc, even for a filtered message, makes run loop again after close, so the
         // messages still queued are drained.
         rc = recordsVectorSize;
         
         return rc;
       }   
   /**
    * Close asynchronous write thread.
    */      
     public void close()
     {      
       // Returns at once without waiting for the thread; run writes the records that are still
       // queued before it ends.
       this.setState(STOPWRITETHREAD);
     }
 }
