package com.ibm.doc.util;

import java.text.SimpleDateFormat;

/**
 * A trace record that carries the filter deciding whether it is written.
 */
public final class DocTrcMessage extends DocTrcLogMessageBase
{
    private static final boolean DEBUG = false;
    
    private DocTrcFileFilter mDocTrcFileFilter = null;
    
   /**
    * Trace
    * @param trcLogObject 
    * @param trcLogString
    * @param trcLogType 
    * @param trcLogRecordlength
    * @param docTrcFileFilter
    */  
    public DocTrcMessage(Object trcLogObject, final String trcLogString, 
                               final String trcLogType, final int trcLogRecordlength,
                               final DocTrcFileFilter docTrcFileFilter)
    {
       super(trcLogObject, trcLogString, trcLogType, trcLogRecordlength);
       
       mDocTrcFileFilter = docTrcFileFilter;
    }
  
   /**
    * Get trace filter object
    */  
    protected DocTrcFileFilter getDocTrcFileFilter()
    {
    	return mDocTrcFileFilter;
    }

   /**
    * Get pass through filter status for current trace message.
    * @param trcLogType
    * @param actualClassName 
    */  
    protected boolean passthruTraceFilter(final String trcLogType, final String actualClassName)
    {
    	boolean passThruYorN = false;
    	
    	// The filter must be non-null by the time the write thread processes the record, or this
    	// throws NullPointerException.
    	passThruYorN = mDocTrcFileFilter.getPassthruTraceFilter(trcLogType, actualClassName);
    	
    	return passThruYorN;
    }
    
    
   /**
    * Build formatted trace string header.
    * @param trcLogType
    * @param actualClassName
    * @param sdf 
    */  
    protected String formatTrcStringHeader(final String trcLogType, final String actualClassName,
    		                               final SimpleDateFormat sdf)
    {
    	String trcStringHeader = null;
    	
    	// recordType 1 selects the trace header layout, which never reads the message number, so
    	// null is passed for it.
    	trcStringHeader = formatTrcLogStringHeader(trcLogType, actualClassName, sdf, null,
    			                                   1);
    	
    	return trcStringHeader;
    }
    
} // End of class.
