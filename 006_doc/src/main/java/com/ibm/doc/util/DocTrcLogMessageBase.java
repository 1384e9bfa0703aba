package com.ibm.doc.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.NoSuchElementException;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Holds one trace or log record: the source object, its text, its type, the maximum record length
 * and a message number. It also builds the fixed-width header fields that start every written
 * line.
 */
public class DocTrcLogMessageBase
{
      // *********** NLS : Each line must end with exactly one line separator char(s).
	public static final String LINE_SEPARATOR = 
		System.getProperty("line.separator");
	
	private static final boolean DEBUG = false;
	
    	private Object mTrcLogObject;
    	private String mTrcLogMessageNumber;
    	private String mTrcLogString;
    	private String mTrcLogType;
    	private int mTrcLogRecordlength;
    	
      /**
       * Trace
       * @param trcLogObject 
       * @param trcLogString
       * @param trcLogType 
       * @param trcLogRecordlength 
       */      
    	public DocTrcLogMessageBase(final Object trcLogObject, final String trcLogString, 
    			                           final String trcLogType, final int trcLogRecordlength)
    	{
            mTrcLogObject = trcLogObject;
            mTrcLogString = trcLogString;
            mTrcLogType = trcLogType;
            mTrcLogRecordlength = trcLogRecordlength;
    		// Trace records get a placeholder message number. The trace header layout (recordType
    		// 1) never prints it.
    		mTrcLogMessageNumber = "DOC0000E";
    	}            
    	
      /**
       * Log
       * @param trcLogObject 
       * @param trcLogString
       * @param trcLogType 
       * @param trcLogRecordlength
       * @param trcLogMessageNumber
       */  
    	public DocTrcLogMessageBase(final Object trcLogObject, final String trcLogString,
    			                         final String trcLogType, final int trcLogRecordlength, 
    			                         final String trcLogMessageNumber)
    	{
            mTrcLogObject = trcLogObject;
            mTrcLogString = trcLogString;
            mTrcLogType = trcLogType;
            mTrcLogRecordlength = trcLogRecordlength;
    		mTrcLogMessageNumber = trcLogMessageNumber;    		
    	}    
   
    /**
     * Trace and Log: Get object
     * @return object 
     */
    	protected Object getTrcLogObject()
    	{
    		return mTrcLogObject;
    	}
    	
      /**
       * Log: Get message number
       * @return messageNumber
       */
    	protected String getTrcLogMessageNumber()
    	{
    		return mTrcLogMessageNumber;
    	}
    	
      /**
       * Trace and Log: Get string
       * @return messageString
       */
    	protected String getTrcLogString()
    	{
    		return mTrcLogString;
		}    
    	
      /**
       * Trace and Log: Get type
       * @return trcLogType
       */
		protected String getTrcLogType()
		{
			return mTrcLogType;
		}
		
      /**
       * Trace and Log: Get maximum length of single trace 
       * or log record
       * @return trcLogRecordlength
       */ 
    	protected int getTrcLogRecordlength()
    	{
    		return mTrcLogRecordlength;
    	}
    	
      /**
       * Log: Get message number
       * @return messageNumber
       */
    	protected String getMessageNumber()
    	{
    		return mTrcLogMessageNumber;
    	}
    	
      /**
       * Trace and Log: Format trace or log record string header
       * @param trcLogType
       * @param actualClassName
       * @param sdf
       * @param messageNumber
       * @param recordType
       * @return recordStringHeader
       */
    	protected String formatTrcLogStringHeader(final String trcLogType, final String actualClassName,
    			                                       final SimpleDateFormat sdf, final String messageNumber,
    			                                       final int recordType)
    	{
    		String inboundActualClassName = null;
    		String actualThreadName = null;
    		String formattedTimestamp = null;
    		String truncatedActualThreadName = null;
    		String truncatedMessageNumber = null;
    			
    		String recordStringHeader = null;
    			
    		actualThreadName = this.getActualThreadName();
            truncatedActualThreadName = this.getFormattedThreadName(actualThreadName);
            inboundActualClassName = this.getFormattedClassName(actualClassName);
    		formattedTimestamp = this.getFormattedTimestamp(sdf);
    		
    		// recordType 1 gives the trace layout: type, timestamp, class, thread. Any other value
    		// gives the log layout: timestamp, class, thread, message number, and trcLogType is
    		// then ignored. Every field is followed by one blank, so the header always ends in a
    		// blank.
    		if (recordType == 1)
    		{
    		  recordStringHeader = new StringBuffer(trcLogType).append(" ").
    			  append(formattedTimestamp).append(" ").
   			      append(inboundActualClassName).append(" ").
  			      append(truncatedActualThreadName).append(" ").toString();
			}
    		  else
    		  {
    			// Only the log layout reads messageNumber, and there it must not be null, because
    			// toCharArray would throw NullPointerException.
    			truncatedMessageNumber = this.getFormattedMessageNumber(messageNumber);
    		    recordStringHeader = new StringBuffer(formattedTimestamp).append(" ").
  			       append(inboundActualClassName).append(" ").
 				   append(truncatedActualThreadName).append(" ").
 				   append(truncatedMessageNumber).append(" ").toString(); 
			  }
    		
    		return recordStringHeader;
    	}
    	
      /**
       * Trace and Log: Construct vector of trace or log record strings
       * @param recordString
       * @return recordsVector
       */    	
    	protected Vector constructTrcLogRecordsVector(final String recordString)
    	{
    		final String originalRecordString = recordString;
    		
    		// Trimming drops blank lines and whitespace at both ends. A string that is nothing but
    		// whitespace is kept untrimmed, so a run of blanks still yields one record.
    		String wkRecordString = recordString.trim();
    		if (wkRecordString.length() == 0)
    		{
    			wkRecordString = originalRecordString;
    		}
    		
    		Vector recordsVector = new Vector();
    		
    	    // Each character of LINE_SEPARATOR is a separate delimiter, and consecutive delimiters
    	    // merge, so empty lines yield no record. A string made only of separators gives an
    	    // empty vector.
    	    StringTokenizer recordStringTokenizer = new StringTokenizer(wkRecordString, LINE_SEPARATOR);
    	    
    	    try
    	    {
    	      while (recordStringTokenizer.hasMoreTokens())
    	      {
    		      final String recordTokenString = recordStringTokenizer.nextToken();
    		      
    		      recordsVector.addElement(recordTokenString);
    	      }	
    	    }
    	    catch (NoSuchElementException nsee)
    	    {
    	    	// Fall back to the whole string as a single record.
    	    	
    	    	recordsVector.addElement(wkRecordString);
    	    }
    	    
    	    return recordsVector;
    	}
    	
      /**
       * Trace and Log: Get actual class name
       * @param trcLogObject
       * @return actualClassName
       */
        protected String getActualClassName(final Object trcLogObject)
    	{
    		String actualClassName = null;
    		int trcLogObjectStringLength = 0;
    		int trcLogObjectStringLastIndexOfPeriod = 0;
    		
    	    // trcLogObject must not be null. The package prefix is cut off, so
    	    // "com.ibm.doc.util.DocTrcMessage" becomes "DocTrcMessage". A name with no period is
    	    // returned whole.
    	    final String objectName = trcLogObject.getClass().getName();  
    	    
    	    trcLogObjectStringLength = objectName.length();
    	    trcLogObjectStringLastIndexOfPeriod = objectName.lastIndexOf('.'); 
    	    
    	    if (trcLogObjectStringLastIndexOfPeriod >= 0)
    	    {
    	    	if (trcLogObjectStringLastIndexOfPeriod < (trcLogObjectStringLength - 1))
    	        {
    		      actualClassName = objectName.substring(trcLogObjectStringLastIndexOfPeriod + 1, trcLogObjectStringLength);
    	        }
    	    	else
    	    	{
    	    		actualClassName = objectName;
    	    	}
    	    }
    	    else
    	    {
    	    	actualClassName = objectName;
    	    }
    	       
    	    return actualClassName;
    	}
    	
      /**
       * Trace and Log: Get actual current thread name
       * @return actual thread name
       */
        protected String getActualThreadName()
    	{
    		Thread actualThread;
    		actualThread = Thread.currentThread();
    		String actualThreadName = actualThread.getName();
    		return actualThreadName;
    	}
       
      /**
       * Trace and Log: Get formatted timestamp
       * @param sdf
       * @return timestamp
       */
        protected String getFormattedTimestamp(final SimpleDateFormat sdf)
        {
        	String timestamp = null;
        	
        	Calendar calendar = null;
        	Date timestampDate = null;
        	// The time is taken when the header is formatted. On the write thread that is when the
        	// record is dequeued, not when the message was created.
        	calendar = Calendar.getInstance();
        	timestampDate = calendar.getTime();
        	timestamp = sdf.format(timestampDate);
        	
        	return timestamp;
        }
        
      /**
       * Trace and Log: Get formatted class name
       * @param inboundClassString
       * @return formattedClassName
       */
        protected String getFormattedClassName(final String inboundClassString)
        {
        	String formattedClassName = null;
        	
        	char[] classNameChars = null;
        	classNameChars = inboundClassString.toCharArray();
        	// The class name is fixed at 18 characters: the first 10, two dots, then the last 6.
        	// For example, "DocTrcLogWriteThreadBase" (24 characters) becomes
        	// "DocTrcLogW..adBase". Shorter names are padded on the right with blanks.
        	formattedClassName = this.truncateString(classNameChars, inboundClassString.length(), 18, 10, 6);
        	        	
        	return formattedClassName;
        }
        
      /**
       * Trace and Log: Get formatted thread name
       * @param inboundThreadString
       * @return formattedThreadName
       */      
        protected String getFormattedThreadName(final String inboundThreadString)
        {
        	String formattedThreadName = null;
        	
        	char[] threadChars = null;
        	threadChars = inboundThreadString.toCharArray();
        	// The thread name is fixed at 17 characters: the first 5, two dots, then the last 10.
        	// A name of 17 characters or fewer is copied and blank-padded.
        	formattedThreadName = this.truncateString(threadChars, inboundThreadString.length(), 17, 5, 10);

        	return formattedThreadName;
        }
        
      /**
       * Log: Get formatted message number
       * @param inboundMessageNumberString
       * @return formattedMessageNumber
       */          
   	    private String getFormattedMessageNumber(final String inboundMessageNumberString)
    	{
    		String formattedMessageNumber = null;
    		
    		char[] messageNumberChars = null;
    		messageNumberChars = inboundMessageNumberString.toCharArray();
    		// Leading plus trailing equals the width, so no dots fit. A number longer than 8, such
    		// as "DOC0001EX", is cut to its first 8 characters, "DOC0001E".
    		formattedMessageNumber = this.truncateString(messageNumberChars, inboundMessageNumberString.length(), 8, 8, 0); 
    		
    		return formattedMessageNumber;
    	}
    
      /**
       * Trace and Log: Truncate string to fixed length
       * @param charsOfString
       * @param stringTotalLength
       * @param fixedLength
       * @param numberOfLeadingDisplayCharacters
       * @param numberOfTrailingDisplayCharacters
       * @return truncatedString
       */     
    private String truncateString(final char[] charsOfString, final int stringTotalLength, final int fixedLength, 
    		               final int numberOfLeadingDisplayCharacters, final int numberOfTrailingDisplayCharacters)
    {
    	    // The result is always exactly fixedLength characters. The callers here pass leading
    	    // plus trailing no greater than fixedLength, so any longer input takes the shortened
    	    // form.
    	    String truncatedString = null;
    		char[] truncatedChars = new char[fixedLength];
    		final char BLANK = ' ';
    		final char DOT = '.';
                      
            for (int j = 0; j < fixedLength; j++)
            {
            	truncatedChars[j] = BLANK;
            }
            
    		if ((stringTotalLength > fixedLength) && (fixedLength >= (numberOfLeadingDisplayCharacters + numberOfTrailingDisplayCharacters)))
    		{    
    	      for (int i = 0; i < fixedLength; i++)
    	      {
    	    	if (i < numberOfLeadingDisplayCharacters)
    	    	{
    	    	  truncatedChars[i] = charsOfString[i];
    	    	}
    	 	    else
         		if (i >= (fixedLength - numberOfTrailingDisplayCharacters))
         		{
         			// Maps position i in the trailing area to the same distance from the end of
         			// the source. With width 18 and length 24, i=12 reads source index 18.
         			truncatedChars[i] = charsOfString[i - fixedLength + stringTotalLength];
         		}
         		else
         		{
             	  truncatedChars[i] = DOT;
         		}
    	      }
    		}
    		else
            {
              // Input no longer than the width is copied left-aligned, and the rest stays blank.
              for (int i = 0; i < stringTotalLength; i++)
              {
              	truncatedChars[i] = charsOfString[i];
          	  }
            }
    		
            truncatedString = new String(truncatedChars);
            
            return truncatedString;
     }
 }
