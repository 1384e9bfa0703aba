package com.ibm.doc.security;

import com.ibm.doc.util.DocTracer;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.NoSuchElementException;
import java.util.StringTokenizer;

/**
 * @ibm-api 
 */
public abstract class DocSecurityImplementationBase
	implements DocSecurityInterface
{
	protected static final boolean DEBUG = 
			false;
			
	private static final String PGM = 
			"DocSecurityImplementationBase";
			
	protected static final String LINE_SEPARATOR = 
			System.getProperty("line.separator");
			
	protected static final String FILE_SEPARATOR = 
			System.getProperty("file.separator"); 
			
	protected static String mSecurityDirectory = null;


	/**
	* 
	*	@param String zHostname
	*	@return String vPassword
	*	@throws Exception
	*/ 
	public String getPassword(String zHostname)
		throws Exception
	{
		// Build string array for the hostname as needed by the array method
		String[] vHostnameArray = new String[1];
		String[] vPasswordArray = new String[1];
		String vPassword = null;
		vHostnameArray[0] = zHostname;
		vPasswordArray = this.getPasswordArray(vHostnameArray);
		vPassword = vPasswordArray[0];
		return vPassword;
	}// end getPassword()


	/**
	 * This method relies on the init done in the init method 
	 * in order to find the file where passwords are stored.
	 *
	 *	@param String[] zHostnameArray
	 *	@return String[] vPasswordArray
	 *	@throws Exception
	 */
	public String[] getPasswordArray(String[] zHostnameArray)
		throws Exception
	{
		Hashtable vEncryptflagAndCleartextHashtable = null;
		String[] vPasswordArray = null;
		int vLoop = 0;
		String vHostname = null;

		if (zHostnameArray == null || zHostnameArray.length <= 0)
		{
			return vPasswordArray;
		}

		vPasswordArray = new String[zHostnameArray.length];

		// Retrieve the entire content of the hostname:password file	
		vEncryptflagAndCleartextHashtable = getEncryptflagAndCleartextHashtableFromFile(
			mSecurityDirectory);

		for (vLoop = 0; vLoop < vPasswordArray.length; vLoop++)
		{
			vHostname = zHostnameArray[vLoop];
			vPasswordArray[vLoop] = (String)vEncryptflagAndCleartextHashtable.get(vHostname);
		}

		return vPasswordArray;
	}	

	/**
	 * This field is used to pass the directory path of the location where
	 * the person has stored the hostname/password encrypted file.  In this
	 * case, that is all that is needed.  The rest of the information is
	 * based on internal constants and calculated values.
	 *
	 * This method, since it is concrete and a better place to store it than
	 * in every instance of the interface implemenation, stores the security
	 * directory, so that it is available to the instance when needed.  (This
	 * relies on there being a single instance of any implementation of 
	 * DocSecurityInterface in any programming scope.)
	 *
	 *	@param String zSecurityDirectory
	 *	@throws Exception
	 */ 
	public void init(String zSecurityDirectory)
		throws Exception
	{
		// Check that the file path exists
		File vSecurityPath = new File(zSecurityDirectory);

		if (vSecurityPath == null ||
			!vSecurityPath.exists() || 
			!vSecurityPath.canRead() ||
			!vSecurityPath.canWrite())
		{
			throw new Exception("The security path " + vSecurityPath + 
				" is not a valid file, does not exist, or does not have the correct access permission");
		}

		// Store
		mSecurityDirectory = zSecurityDirectory;

		return;
	}	// end init()

	/**
	 * This method relies on the init done in the init method
	 * in order to find the file where passwords are stored.
	 *
	 *	@param String zHostname
	 *	@param String zPassword
	 *	@param boolean zEncryptFlag
	 *	@throws Exception
	 */
	public void setPassword(String zHostname, String zPassword, boolean zEncryptFlag)
		throws Exception
	{
		// Build hostname and password arrays, as needed by the array method
		String[] vHostnameArray = new String[1];
		String[] vPasswordArray = new String[1];
			
		vHostnameArray[0] = zHostname;
		vPasswordArray[0] = zPassword;
		
		this.setPasswordArray(vHostnameArray, vPasswordArray, zEncryptFlag);

		return;	
	} // end setPassword

	/**
	 * This method relies on the init done in the init method
	 * in order to find the file where passwords are stored.
	 *
	 *	@param String[] zHostnameArray
	 *	@param String[] zPasswordArray 
	 *	@param boolean zEncryptFlag
	 *	@throws Exception
	 */
	public void setPasswordArray(String[] zHostnameArray, String[] zPasswordArray, boolean zEncryptFlag)
		throws Exception
	{
		String 	vPassword = null;
		Hashtable vEncryptflagAndCleartextHashtable = null;
		int vLoop = 0;

		// Check parameters
		if (zHostnameArray == null || zHostnameArray.length == 0 || 
			zPasswordArray == null || zPasswordArray.length == 0 ||
			zHostnameArray.length != zPasswordArray.length)
		{
			throw new Exception("Password and/or hostname invalid");
		}

		vEncryptflagAndCleartextHashtable = getEncryptflagAndCleartextHashtableFromFile(
			mSecurityDirectory);

		// Put the new hostname and password information in the in-memory hashtable
		for (vLoop = 0; vLoop < zHostnameArray.length; vLoop++)
		{
			if (zHostnameArray[vLoop] == null || zHostnameArray[vLoop].length() <= 0)
			{
				// For the moment just ignore the invalid hostname
				continue;
			}

			// First remove from the hashtable, if we need to update passwords 
			vEncryptflagAndCleartextHashtable.remove(zHostnameArray[vLoop]);

			if (zPasswordArray[vLoop] == null || zPasswordArray[vLoop].length() <= 0)
			{
				// For the moment just ignore the password
				continue;
			}
			// Associate the hostname and password with each other
			vEncryptflagAndCleartextHashtable.put(zHostnameArray[vLoop], zPasswordArray[vLoop]);
		} // end for loop

		// Overwrite entire hostname:password file	
		storeEncryptflagAndCleartextHashtableInFile(
			mSecurityDirectory,
			vEncryptflagAndCleartextHashtable,
			zEncryptFlag);

		return;

	} // end setPasswordArray

	/**
	 *
	 *	@param String zText
	 *	@param boolean zEncryptFlag
	 *	@return String vReturnCleartext
	 *	@throws Exception
	 */
	protected abstract String getCleartext(String zText, boolean zEncryptFlag)
		throws Exception;


	/**
	 *
	 *	@param String zCleartext
	 *	@param boolean zEncryptFlag
	 *	@return String vCiphertext
	 *	@throws Exception
	 */
	protected abstract String setCiphertext(String zCleartext, boolean zEncryptFlag)
		throws Exception;

	/**
	 *
	 * @param   byte[]  zByteArray
	 * @param   int zForm
	 * @return  String vString 
	 */
	protected String convertByteArrayToString(byte[] zByteArray, int zForm)
	{
		int vLoop = 0;
		StringBuffer vStringBuffer = null;

		if (zByteArray != null && zByteArray.length > 0)
		{
			vStringBuffer = new StringBuffer();

			for (vLoop = 0; vLoop < zByteArray.length; vLoop++)
			{
				// Form 1 writes each byte as a number followed by "*"
				if (zForm == 1)
				{
					vStringBuffer.append(Integer.toString(zByteArray[vLoop]));
					vStringBuffer.append("*");
				}
				else
				{	
					vStringBuffer.append((char)(zByteArray[vLoop] & 0xFF));
				}
			}	// end loop
		}

		return vStringBuffer.toString();

	} // end convertByteArrayToString

	/**
	 *
	 * @param   String zString 
	 * @return  byte[]  vReturnByteArray
	 * @throws Exception
	 */
	protected byte[] convertStringToByteArray(String zString)
		throws Exception
	{
		StringTokenizer vTokenizer = null;
		int vLoop = 0;
		int vTokenCount = 0;
		byte[] vReturnByteArray = null;

		vTokenizer = new StringTokenizer(zString, "*");

		vTokenCount = vTokenizer.countTokens();

		if (vTokenCount > 1 || zString.endsWith("*")) 
		{
			vReturnByteArray = new byte[vTokenCount];
			vLoop = 0;

			while(vTokenizer.hasMoreTokens()) 
			{
				vReturnByteArray[vLoop] = (byte)Integer.parseInt(vTokenizer.nextToken());
				vLoop++;
			} // end while
		}
		else
		{
			// not in the "*"-separated form, take the raw bytes
			vReturnByteArray = zString.getBytes("ISO-8859-1");
		}
		return vReturnByteArray;
	} // end convertStringToByteArray


	/**
	 * This method takes the Encryptflag-Cleartext information from a file input stream
	 * and creates a hashtable out of the information from the file.
	 * The first record holds the encryption flag, the second record is skipped,
	 * each further record is hostname:password.
	 *
	 * @param  String zSecurityDirectory
	 * @return Hashtable
	 * @throws Exception 
	 */
	protected Hashtable getEncryptflagAndCleartextHashtableFromFile(
		String zSecurityDirectory)
		throws Exception
	{
		String vHostnamePasswordFilename = null;
		InputStreamReader vInputStreamReader = null;
		BufferedReader vBufferedReader = null;
		Hashtable vEncryptflagAndCleartextHashtable = new Hashtable();
		String vRecord = null;
		int vRecordCounter = 0;
		int vFirstColonPosition = 0;
		int vLastColonPosition = 0;
		int vRecordLength = 0;
		boolean vEncryptFlag = false;
		int vFirstEqualPosition = 0;
		int vLastEqualPosition = 0;

		vHostnamePasswordFilename = getHostnamePasswordFilename(zSecurityDirectory);

		if (vHostnamePasswordFilename == null || vHostnamePasswordFilename.length() == 0)
		{
			DocTracer.getInstance().traceError(this, " vHostnamePasswordFilename was null or had length 0");	   
			throw new Exception(" Invalid Hostname:password file name ");
		}

		createHnpfileIfNotExisting(vHostnamePasswordFilename);

		// Associate the file to be read with the input stream reader
		vInputStreamReader =  new InputStreamReader(
			new FileInputStream(vHostnamePasswordFilename), "ISO-8859-1");

		// Associate the input stream reader with the buffered reader
		vBufferedReader = new BufferedReader(vInputStreamReader);

		try
		{
		while ((vRecord = vBufferedReader.readLine()) != null)
		{
			if (vRecordCounter == 0)
			{
				vFirstEqualPosition = vRecord.indexOf("=");
				vLastEqualPosition = vRecord.lastIndexOf("=");

				vRecordLength = vRecord.length();
				if (vRecordLength <= 0 
					|| vFirstEqualPosition <= 0
					|| vFirstEqualPosition != vLastEqualPosition 
					|| vLastEqualPosition >= (vRecordLength - 1))
				{
					// Throw exception
					DocTracer.getInstance().traceError(this, "Record format for ENCRYPTED hostname:password record was invalid"); 
					DocTracer.getInstance().traceError(this, "vRecord = " + vRecord); 
					DocTracer.getInstance().traceError(this, "vRecordCounter = " + vRecordCounter); 
					DocTracer.getInstance().traceError(this, "vRecordlength  = " + vRecordLength); 
					DocTracer.getInstance().traceError(this, "vFirstEqualPosition = " + vFirstEqualPosition);
					DocTracer.getInstance().traceError(this, "vLastEqualPosition  = " + vLastEqualPosition);
					throw new Exception("Invalid record format of Encryption Record in hostnamepassword file");
				} 

				if (vRecord.substring((vLastEqualPosition + 1), vRecordLength).trim().toUpperCase().startsWith("Y"))
				{
					vEncryptFlag = true;
				}
				else
				{
					vEncryptFlag = false;
				}
			}
			// Ignore the timestamp record
			else if (vRecordCounter == 1)
			{
				// Do nothing, skip this record
			}
			else
			{
				// just look for the colons
				vFirstColonPosition = vRecord.indexOf(":");
				vLastColonPosition = vRecord.lastIndexOf(":");
	
				vRecordLength = vRecord.length();
				if (vRecordLength <= 0 
					|| vFirstColonPosition <= 0
					|| vFirstColonPosition != vLastColonPosition 
					|| vLastColonPosition >= (vRecordLength-1))
				{
					// Throw exception
					DocTracer.getInstance().traceError(this, "Record format for hostname:password record was invalid"); 
					DocTracer.getInstance().traceError(this, "vRecord = " + vRecord); 
					DocTracer.getInstance().traceError(this, "vRecordCounter = " + vRecordCounter); 
					DocTracer.getInstance().traceError(this, "vRecordlength  = " + vRecordLength); 
					DocTracer.getInstance().traceError(this, "vFirstColonPosition = " + vFirstColonPosition);
					DocTracer.getInstance().traceError(this, "vLastColonPosition  = " + vLastColonPosition);
					throw new Exception("Invalid record format of hostname:password record in hostnamepassword file");
				} 

				vEncryptflagAndCleartextHashtable = buildupHashtable( vEncryptFlag, vRecord, vFirstColonPosition, vLastColonPosition, vEncryptflagAndCleartextHashtable );
			}
			vRecordCounter++;
		} // end record loop
		}
		finally
		{
			vBufferedReader.close();
		}

		return (vEncryptflagAndCleartextHashtable);

	} // end getEncryptflagAndCleartextHashtableFromFile



	/**
	 * This method takes the Encryptflag-Cleartext information from a memory hashtable
	 * and creates a file out of the information from the hashtable variable.
	 * After the header records, each record in the file uses the following format:
	 * Hostname(0)Ciphertext(1) - the 2 items are delimited by ":".
	 *
	 * 
	 * @param	String zSecurityDirectory
	 * @param	Hashtable zEncryptflagAndCleartextHashtable
	 * @param	boolean zEncryptFlag 
	 * @throws Exception 
	 */
	protected void storeEncryptflagAndCleartextHashtableInFile(
		String zSecurityDirectory,
		Hashtable zEncryptflagAndCleartextHashtable,
		boolean zEncryptFlag)
		throws Exception
	{
		String vHostnamePasswordFilename = null;
		String vCiphertext = null;
		String vHostname = null;
		Enumeration vLookAllRecords = null;
		OutputStreamWriter vOutputStreamWriter = null;
		StringBuffer vRecords = new StringBuffer();

		// Determine the file name
		vHostnamePasswordFilename = getHostnamePasswordFilename(zSecurityDirectory);

		// Obtain enumeration for all the records
		vLookAllRecords = zEncryptflagAndCleartextHashtable.keys();

		while (vLookAllRecords.hasMoreElements())
		{
			try
			{
	 			vHostname = (String) vLookAllRecords.nextElement();

				vCiphertext = (String)zEncryptflagAndCleartextHashtable.get(vHostname);
				vCiphertext = setCiphertext(vCiphertext, zEncryptFlag);

				// Collect the hostname:ciphertext record
				vRecords.append(vHostname).append(":").append(vCiphertext).append(LINE_SEPARATOR);
			}
			catch (NoSuchElementException vNoSuchElementExec)
			{
				// Just ignore it for the moment
			}
		}

		vOutputStreamWriter = new OutputStreamWriter(
			new FileOutputStream(vHostnamePasswordFilename), "ISO-8859-1");

		try
		{
			// Write the encryption status and timestamp records
			writeHnpfileHeaderRecords( vOutputStreamWriter , zEncryptFlag );

			// Write the hostname:ciphertext records to the file
			vOutputStreamWriter.write(vRecords.toString());

			vOutputStreamWriter.flush();
		}
		finally
		{
			vOutputStreamWriter.close();
		}

		return;

	}  // end storeEncryptflagAndCleartextHashtableInFile


 	/**
     * This method returns the full path to the hnp.txt file stored in 
     * the directory passed in as a string.
     *
     * @param  String zSecurityDirectory
     * @return String vReturnString
	*/
    protected String getHostnamePasswordFilename(String zSecurityDirectory)
    {
        StringBuffer vFileNameSB = null;

        vFileNameSB = new StringBuffer(zSecurityDirectory);

        if(!zSecurityDirectory.endsWith(FILE_SEPARATOR))
        {
            vFileNameSB.append(FILE_SEPARATOR);
        }
        vFileNameSB.append("hnp.txt");

        return(vFileNameSB.toString());
    } // end getHostnamePasswordFilename

    /**
     * Writes the ENCRYPTED and TIMESTAMP header records.
     *
     * @param  zOutputStreamWriter
     * @param  zEncryptFlag
     */
    private void writeHnpfileHeaderRecords(OutputStreamWriter zOutputStreamWriter, 
                                           boolean zEncryptFlag)
                                           throws IOException
    {
		String vEncryptionRecordAsString = null;
		SimpleDateFormat vDateFormat = null;
		Calendar vCalendar = null;
		Date vDate = null;
		String vTimestampVariable = null;
		
		// assign to yes or no as per the encryption and get the record in the hnpfile
		if (zEncryptFlag == true)
		{
			vEncryptionRecordAsString = new StringBuffer("ENCRYPTED").append("=").append("Y").append(LINE_SEPARATOR).toString();
		}
		else
		{
			vEncryptionRecordAsString = new StringBuffer("ENCRYPTED").append("=").append("N").append(LINE_SEPARATOR).toString();
		}
		zOutputStreamWriter.write( vEncryptionRecordAsString );

		// TIMESTAMP
		vDateFormat = new SimpleDateFormat();
		vDateFormat.applyPattern("yyyyMMddHHmmssSSS");
		vCalendar  = Calendar.getInstance (); 
		vDate = vCalendar.getTime();
		vTimestampVariable = vDateFormat.format(vDate);
		// Write an initial record indicating the timestamp
		zOutputStreamWriter.write(new StringBuffer("TIMESTAMP").append("=").append(vTimestampVariable).append(LINE_SEPARATOR).toString());

		return;
	}

	/**
	 * Reads the whole content of key.txt in the given directory.
	 */
	protected byte[]	getKeyFromKeyfile( String zSecurityDirectory )
		throws Exception
	{
		StringBuffer vKeyFilenameSB = new StringBuffer( zSecurityDirectory );
		FileInputStream vFileInputStream = null;
		byte[] vByteArray = null;
		File vKeyFile = null;
		String vKeyFilename = null;

        if( !zSecurityDirectory.endsWith(FILE_SEPARATOR) )
        {
            vKeyFilenameSB.append(FILE_SEPARATOR);
        }
        vKeyFilenameSB.append("key.txt");
		vKeyFilename = vKeyFilenameSB.toString();

		vKeyFile = new File(vKeyFilename);
		if( vKeyFile == null ||
			!vKeyFile.exists() ||
			vKeyFile.length() == 0 )
		{
			DocTracer.getInstance().traceError( this, "Key file is empty or does not exist ");
			throw new Exception("Key file invalid");
		}

		vFileInputStream = new FileInputStream( vKeyFile );

		if( vFileInputStream == null )
		{
			DocTracer.getInstance().traceError( this, "Input stream from key file could not read ");
			throw new Exception("Key file input stream invalid");
		}

		vByteArray = new byte[(int)vKeyFile.length()];

		try
		{
			new DataInputStream( vFileInputStream ).readFully( vByteArray );
		}
		finally
		{
			vFileInputStream.close();
		}
		
		if( vByteArray == null ||
			vByteArray.length == 0 )
		{
			DocTracer.getInstance().traceError( this, "Content of key file was invalid ");
			throw new Exception("Content of Key file invalid");
		}

		return vByteArray;
	}



	/**
	 * This method builds up the hashtable from the contents of the 
	 * record obtained from the HNP file.
	 */
    private Hashtable buildupHashtable(
		boolean zEncryptFlag,
		String zRecord, 
		int zFirstColonPosition,
		int zLastColonPosition,
		Hashtable zEncryptflagAndCleartextHashtable)
		throws Exception
    {
		String vHostname = null;
		String vCleartext = null;

		vHostname = zRecord.substring(0, zFirstColonPosition);

		vCleartext = zRecord.substring((zLastColonPosition + 1), zRecord.length());
		if (vCleartext != null && vCleartext.endsWith(LINE_SEPARATOR))
		{
			vCleartext = vCleartext.substring(0, vCleartext.length()-1);
		}

		// Put the hostname and then the password into the hashtable
		zEncryptflagAndCleartextHashtable.put(vHostname, getCleartext(vCleartext, zEncryptFlag ));

		return(zEncryptflagAndCleartextHashtable);

    } // end of buildupHashtable



	/**
	 * This method creates an HNP file holding only the header records
	 * if the file does not exist or is empty.
	 *
	 *	@param String zFilespec
	 */
	private void createHnpfileIfNotExisting(
		String zFilespec)
		throws IOException
	{
		File vMyFile = new File(zFilespec);

		if (vMyFile != null &&
			vMyFile.exists() &&
			vMyFile.length() != 0)
		{
			return;
		}

		OutputStreamWriter vOutputStreamWriter = new OutputStreamWriter(
			new FileOutputStream(vMyFile), "ISO8859-1");

		writeHnpfileHeaderRecords( vOutputStreamWriter , false );

		vOutputStreamWriter.flush();
		vOutputStreamWriter.close();
	}	// end createHnpfileIfNotExisting


}
