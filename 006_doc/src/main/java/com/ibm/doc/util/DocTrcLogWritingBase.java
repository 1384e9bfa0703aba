/*
 * Turns formatted trace or log text into fixed-width record lines and writes them to an
 * OutputStreamWriter. writeTrcLogFile derives the body width from the record length and the
 * header. buildTrcLogRecordsVector then cuts each input line into chunks tagged N, C or E, and for
 * type BU it adds four hexadecimal rows per chunk. writeTrcLogRecordsVector hands each line to
 * doRealWrite. In mode 2 the build step also sums the batch's characters and lets
 * DocLogFileFactory decide whether to replace the current file before writing; afterwards the sum
 * is added to the factory's size count. The writer and the IOException flag are instance state
 * shared by these steps, and once a write, close or rotation fails, doRealWrite skips everything
 * that follows.
 */
package com.ibm.doc.util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.NoSuchElementException;
import java.util.StringTokenizer;
import java.util.Vector;

public class DocTrcLogWritingBase
{
      // *********** NLS : Each line must end with exactly one line separator char(s).	
	private static final String LINE_SEPARATOR = 
		System.getProperty("line.separator");
	private static final boolean DEBUG = false;
	/**
	 * Sixteen entries, indexed by the four-bit value getHalfByteChar computes; the entry cast to
	 * char is the digit shown in a BU hex row.
	 */
	private static final byte[] HEXBYTES_ARRAY = {48, 49, 50, 51, 52, 
		                                          53, 54, 55, 56, 57,
	                                              65, 66, 67, 68, 69,
		                                          70};
	/**
	 * These are inclusive bounds for substituteUnprintableChar: a char from 32 to 254 is kept, and
	 * any other char, such as a tab (9), becomes '?'.
	 */
	private static final int MINIMUM_PRINTABLE_ASCII_WITHOUT_SUBSTITUTION = 32;
	private static final int MAXIMUM_PRINTABLE_ASCII_WITHOUT_SUBSTITUTION = 254;
	
	/**
	 * This flag belongs to each instance. One IOException in an instance stops all later writes
	 * in that instance.
	 */
	private boolean mTrcLogIOExceptionFound = false;
	
	/**
	 * setActualLogFileWriter may replace this writer when a log file is full, so every later write
	 * goes to the writer opened by the last rotation.
	 */
	private OutputStreamWriter mTrcLogFileWriter = null;
	private int mTrcLogMode;
	/**
	 * Only the log constructor sets this field; every mode 2 path dereferences it, so a trace
	 * instance must use mode 1.
	 */
	private DocLogFileFactory mDocLogFileFactory = null;
	/**
	 * Carries the batch size from buildTrcLogRecordsVector to writeTrcLogRecordsVector, so the two
	 * must run in that order, as writeTrcLogFile calls them.
	 */
	private long mTotalBytesToBeWrittenNow = 0L;
	
   /**
    * Log
    * @param trcLogMode
    * @param trcLogFileWriter 
    * @param docLogFileFactory 
    */      
    public DocTrcLogWritingBase(final int trcLogMode, final OutputStreamWriter trcLogFileWriter, 
    		                           final DocLogFileFactory docLogFileFactory)
    {
    	mTrcLogFileWriter = trcLogFileWriter;
    	mTrcLogMode = trcLogMode;
    	mDocLogFileFactory = docLogFileFactory;
    	mTrcLogIOExceptionFound = false;
    }
    
   /**
    * Trace
    * @param trcLogMode
    * @param trcLogFileWriter 
    */  
    public DocTrcLogWritingBase(final int trcLogMode, final OutputStreamWriter trcLogFileWriter)
    {
       mTrcLogFileWriter = trcLogFileWriter;
    	mTrcLogMode = trcLogMode;
    	mTrcLogIOExceptionFound = false;
    }
    
   /**
    * Log: Get outputstream writer 
    */      
    protected OutputStreamWriter getTrcLogFileWriter()
    {
    	return mTrcLogFileWriter;
    }
    
   /**
    * Log: Get mode 
    */    
    protected int getTrcLogMode()
    {
    	return mTrcLogMode;
    }

   /**
    * Close actual trace or log writer file and send message to console for user.
    * @param trcLogFileWriter
    */  
    protected void closeTrcLogFileWriter(final OutputStreamWriter trcLogFileWriter)
    {
          // Closes the writer passed in. If that fails, the shared flag is set and later
          // doRealWrite calls write nothing.
          try 
          {
        	trcLogFileWriter.close();
    	  } 
    	  catch (IOException ioe) 
    	  {
    	    mTrcLogIOExceptionFound = true;
            System.err.println("DOC9998E An IOException occurred in module closeTrcLogFileWriter() in DocTrcLogWritingBase.java");
            System.err.println(new StringBuffer().append("DOC9999E ").append(ioe.getMessage()).toString());
    	  }
    }
   
   /**
    * Build vector of trace or log records, then call write vector method.
    * @param recordStringHeader     
    * @param recordStringVector
    * @param trcLogRecordlength
    * @param trcLogMode 
    * @param trcLogType 
    */ 
    protected void writeTrcLogFile(final String recordStringHeader, 
                                   final Vector recordStringVector,
                                   final int trcLogRecordlength, final int trcLogMode,
                                   final String trcLogType)
    {
    	Vector recordsVector = null;
    	
    	// The body width subtracts the header, the line separator and the two-character N, C or E
    	// indicator, so a full chunk makes a line exactly trcLogRecordlength long. Example: length
    	// 132, a 64-character header and a one-character separator give 132 - 67 = 65, and 64 + 2
    	// + 65 + 1 = 132.
    	recordsVector = buildTrcLogRecordsVector(trcLogMode, recordStringVector, 
              trcLogRecordlength - (recordStringHeader.length() + LINE_SEPARATOR.length() + 2),
                 recordStringHeader, trcLogType);
        
        this.writeTrcLogRecordsVector(recordsVector);    
    }
    
   /**
    * Build vector of trace or log records.
    */ 
    private Vector buildTrcLogRecordsVector(final int trcLogMode, final Vector recordStringVector, final int recordStringBodyLength,
    		                                final String recordStringHeader, final String trcLogType)
    {
          String recordStringToCheck = null;
          int recordStringLength = 0;
          int startSubstring = 0;
          int endSubstring = 0;
          int remainingBodyLength = 0;
          int newWorkIndex = 0;
          String recordStringBodyExtracted = null;
          String recordNumberIndicator = null;
          String recordLine = null;
          String recordStringHexBytes[] = new String[4];
          final int RECORDS_X_ARRAY_SIZE = 4;
          long totalBytesToBeWrittenNow = 0L;
          Vector recordsVector = new Vector();
      
        
          for (int j = 0; j < recordStringVector.size(); j++)
          {
        	  recordStringToCheck = (String)recordStringVector.elementAt(j);
        	  recordStringLength = recordStringToCheck.length();
                  
        	  // Each branch sets the step remainingBodyLength before the increment: the full width
        	  // in mode 1 or when the rest fits, and in mode 2 the distance to just past the last
        	  // blank.
        	  for (int i = 0; i < recordStringLength; i+=remainingBodyLength)
        	  {
        		// Mode 2 example with width 10 and "alpha beta gamma" (16 chars): at 0, "alpha
        		// beta" breaks at its blank, giving "alpha" tagged N and a step of 6. At 6, "beta
        		// gamma" gives "beta" tagged C and a step of 5. At 11 the rest fits, giving
        		// "gamma" tagged E. An empty line yields no records.
        		if ((i + recordStringBodyLength) > recordStringLength)
        		{
        		  if (i == 0)
        		  {
        	        recordNumberIndicator = "N ";	
        		  }
        		  else
        		  {
        			recordNumberIndicator = "E ";	
        		  }
        		    
        		  startSubstring = i;
        	      endSubstring = recordStringLength;        	
        	      // Stepping by the full width ends the loop, because i plus the width already
        	      // exceeds the length.
        	      remainingBodyLength = recordStringBodyLength;
        		}
        		else
        		{
        		  if (i == 0)
        		  {
        		    recordNumberIndicator = "N ";			
        		  }
        		  else
        		  {
        			recordNumberIndicator = "C ";  
        		  }	
        		 
        		  startSubstring = i;
        	      endSubstring = startSubstring + recordStringBodyLength;     
        	      if (trcLogMode == 1)
        	      {
        	    	remainingBodyLength = recordStringBodyLength;  
        	      }
        	      if (trcLogMode == 2)
        	      {
        	    	recordStringBodyExtracted = recordStringToCheck.substring(startSubstring, endSubstring);
        	    	newWorkIndex = recordStringBodyExtracted.lastIndexOf(" ");
        	    	
        	    	// With no blank in the chunk, the line is cut hard at the full width; a blank
        	    	// at index 0 yields an empty chunk and a step of 1.
        	    	if (newWorkIndex < 0)
        	    	{
        	    	  endSubstring = startSubstring + recordStringBodyLength;   
        	    	  remainingBodyLength = recordStringBodyLength;
        	    	}
        	    	// Break at the last blank; the blank itself is skipped.
        	    	else
        	    	{
                      endSubstring = startSubstring + newWorkIndex;
                      remainingBodyLength = newWorkIndex + 1;	
        	    	}
        	      }          	
        		}
        		
        		recordStringBodyExtracted = recordStringToCheck.substring(startSubstring, endSubstring);
        
                // For type BU the printable line is followed by four hex rows of the same chunk,
                // highest four bits first (zz from 3 down to 0), each with the same header and
                // indicator. For example, 'A' (65) gives indexes 0, 0, 4 and 1 into
                // HEXBYTES_ARRAY.
                if (trcLogType.equals("BU"))
                {
                	recordLine = 
                	   substituteUnprintableCharsInString(recordStringBodyExtracted);
             	
                	recordLine = new StringBuffer(recordStringHeader).
                          append(recordNumberIndicator).append(recordLine).
                          append(LINE_SEPARATOR).toString();
             	
                	recordsVector.addElement(recordLine);
            	  
                    for (int zz = RECORDS_X_ARRAY_SIZE-1; zz >= 0; zz--)
                    {  
                      recordStringHexBytes[zz] =   
                 	    new StringBuffer(recordStringHeader).
                 	    append(recordNumberIndicator).append(getHalfByteString(recordStringBodyExtracted, zz)).
        			    append(LINE_SEPARATOR).toString();
        			
                      recordsVector.addElement(recordStringHexBytes[zz]);	
                    }
                }
                  else
                  {
              	    recordLine = 
                	  new StringBuffer(recordStringHeader).
                	  append(recordNumberIndicator).append(recordStringBodyExtracted).
                	  append(LINE_SEPARATOR).toString();
              	  
                	  recordsVector.addElement(recordLine);
                  }		      
        	      
        	      if (trcLogMode == 2)
        	      {
        	    	// Adds the length of recordLine, the text line built above, to the batch
        	    	// total.
        	    	totalBytesToBeWrittenNow += (long)(recordLine.length());  
        	      }
        	  }
          }
          
          // The rotation decision comes before any line of the batch is written, so the whole
          // batch goes to the same file.
          if (trcLogMode == 2)
          {
            this.setActualLogFileWriter(totalBytesToBeWrittenNow);
            mTotalBytesToBeWrittenNow = totalBytesToBeWrittenNow;
          }
          
          return recordsVector;
    }
    
   /**
    * Trace and Log: Write vector of trace or log records to appropriate file.
    * @param recordsVector 
    */     
    private void writeTrcLogRecordsVector(final Vector recordsVector)
    {
    	String recordsVectorElementString = null;
        int originalWorkTraceRecordsVectorSize = 0;
    	
    	originalWorkTraceRecordsVectorSize = recordsVector.size();
    	
    	for (int i=0; i < originalWorkTraceRecordsVectorSize; i++)	
    	{
          recordsVectorElementString = (String)recordsVector.elementAt(i);	
          
          this.doRealWrite(recordsVectorElementString); 
    	}
    	
        // Adds the total from the preceding build step to the factory's running file size.
        if (mTrcLogMode == 2)
        {
          mDocLogFileFactory.addActualLogfilesize(mTotalBytesToBeWrittenNow);
        }
    }     
    
   /**
    * Log: Flush trace or log file writer and reset to new trace or log file if required.
    * @param totalBytesToBeWrittenNow 
    */     
    private void setActualLogFileWriter(final long totalBytesToBeWrittenNow)
    {
 	  boolean isFullfileSize = false;
 	  
      File actualLogfile = null;
      
      try
      {  
        // The factory is asked with the size of the pending batch. When it reports the file full,
        // the old writer is flushed and closed, and a new ISO-8859-1 writer is opened on the file
        // the factory returns.
        isFullfileSize = mDocLogFileFactory.isFullCurrentLogfile(totalBytesToBeWrittenNow);
     	
    	if (isFullfileSize)
        {
    	  mTrcLogFileWriter.flush();
    	  mTrcLogFileWriter.close();
    	
    	  actualLogfile = mDocLogFileFactory.getActualLogfile(totalBytesToBeWrittenNow);
        
    	  // Every later write uses this new writer.
    	  mTrcLogFileWriter = new OutputStreamWriter(new FileOutputStream(actualLogfile),
                                                     "ISO-8859-1");
        }
    	
      }
      catch (IOException ioe)
      {
        // Sets the flag, which stops all further writes by this instance.
        mTrcLogIOExceptionFound = true;
    	  
    	System.err.println(ioe.getMessage());
      }
    }
    
   /**
    * Construct vector of trace or log record strings.
    */ 
    private Vector constructTrcLogRecordsVector(final String recordString)
    {
    	final String originalRecordString = recordString;
    	
    	// Trimming only chooses what to split: a string of blanks alone is kept whole and becomes
    	// one record, while any other string loses its surrounding whitespace.
    	String wkRecordString = recordString.trim();
    	if (wkRecordString.length() == 0)
    	{
    		wkRecordString = originalRecordString;
    	}
    	
    	Vector recordsVector = new Vector();
    	
 	    // StringTokenizer treats each character of the separator as a delimiter and skips empty
 	    // tokens, so empty lines produce no record and an empty string gives an empty vector.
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
    * Do final Java write.
    * @param recordString 
    */ 
    private void doRealWrite(final String recordString)
    { 
       // Once set, the flag stays set for this instance, so every later record is dropped without
       // writing.
       if (!mTrcLogIOExceptionFound)
       {
    	try 
    	{
    	  mTrcLogFileWriter.write(recordString);
    	  // Flushing after each record passes it to the underlying stream at once instead of
    	  // leaving it in the writer's buffer.
    	  mTrcLogFileWriter.flush();
    	} 
    	catch (IOException ioe) 
    	{
    	  mTrcLogIOExceptionFound = true;
    	  System.err.println("DOC9998E An IOException occurred in module doRealWrite() in DocTrcLogWritingBase.java");
    	  System.err.println(new StringBuffer().append("DOC9999E ").append(ioe.getMessage()).toString());
    	}
       }
    }
    
   /**
    * Get hex byte string from 16 bit char string.
    * @param originalRecordStringBody
    * @param halfByte
    */ 
    private String getHalfByteString(final String originalRecordStringBody, final int halfByte)
    {
    	String halfByteString = null;
    	StringBuffer halfByteSB = null;
    	
    	halfByteSB = new StringBuffer();
    	
    	char[] originalRecordStringBodyCharsx = null;
    	originalRecordStringBodyCharsx = originalRecordStringBody.toCharArray();
    	
    	// One digit is produced per input char, so each hex row is exactly as long as the
    	// printable row above it.
    	for (int i = 0; i < originalRecordStringBody.length(); i++)
    	{
    		halfByteSB.append(getHalfByteChar(originalRecordStringBodyCharsx[i], halfByte));
    	}
    	
    	halfByteString = halfByteSB.toString();
    	
    	return halfByteString;
    }
    
   /**
    * Get hex byte char from 16 bit char.
    * @param originalRecordStringBodyChar
    * @param halfByte
    */     
    private char getHalfByteChar(final char originalRecordStringBodyChar, final int halfByte)
    {    
    	int hexbytesArrayIndex = 0;
    	
    	char returnedCharFromHalfByte;
    	
    	switch (halfByte) 
    	{
        case 0:   
          // Case 0 yields the lowest four bits and case 3 the highest. For char 4660: case 3 gives
          // 4660/4096 = 1, case 2 gives 564/256 = 2, case 1 gives 52/16 = 3, and case 0 gives
          // 52%16 = 4. A char never exceeds 65535, so the index stays in 0 to 15. Any other
          // halfByte uses index 0.
          hexbytesArrayIndex = ((originalRecordStringBodyChar % 4096) % 256) % 16;		
          break; 
        case 1:  
          hexbytesArrayIndex = ((originalRecordStringBodyChar % 4096) % 256) / 16;
          break; 
        case 2:  
          hexbytesArrayIndex = (originalRecordStringBodyChar % 4096) / 256;
          break; 
        case 3:  
          hexbytesArrayIndex = originalRecordStringBodyChar / 4096;
          break;
    	}
    	
      // The switch yields an index from 0 to 15, and that entry's byte value is cast directly to
      // the returned char.
      returnedCharFromHalfByte = (char)(HEXBYTES_ARRAY[hexbytesArrayIndex]);
    	
      return returnedCharFromHalfByte;
    }
    
   /**
    * Replace unprintable characters in string 
    * with ? for readability.
    */ 
    private String substituteUnprintableCharsInString(final String originalString)
    {
    	String substitutedString = null;
    	StringBuffer substitutedStringSB = null;
    	
    	substitutedStringSB = new StringBuffer();
    	
    	char[] originalStringChars = null;
    	originalStringChars = originalString.toCharArray();
    	
    	for (int i = 0; i < originalString.length(); i++)
    	{
    		substitutedStringSB.append(substituteUnprintableChar(originalStringChars[i]));
    	}
    
        substitutedString = substitutedStringSB.toString();
    	
    	return substitutedString;
    }
    
    private char substituteUnprintableChar(final char originalStringChar)
    {    	
    	char substitutedChar = 0;
    	
    	if ((originalStringChar >= MINIMUM_PRINTABLE_ASCII_WITHOUT_SUBSTITUTION) &&
    		(originalStringChar <= MAXIMUM_PRINTABLE_ASCII_WITHOUT_SUBSTITUTION))
    	{
    	  substitutedChar = originalStringChar;	
    	}
    	else
    	{
    	  substitutedChar = '?';	
    	}
    	
        return substitutedChar;
    }
}
