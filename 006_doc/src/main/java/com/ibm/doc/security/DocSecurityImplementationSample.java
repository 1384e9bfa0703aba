package com.ibm.doc.security;

import java.util.Arrays;

/**
 * This class is a concrete implementation of the abstract DocSecurityInterface.
 * This class allows the mediator code to be tested to some degree, however,
 * using ConvWS at the same time will allow for some reassurance on the interface's
 * validity.
 * 
 *
 *	@ibm-api 
 */
public class DocSecurityImplementationSample
	extends DocSecurityImplementationBase
	implements DocSecurityInterface
{
	private static final boolean
		DEBUG = 
		false;

	private static final String 
		PGM = 
		"DocSecurityInterfaceImplementationSample";

	private static final String 
		ALGORITHM = 
		"NONE";

	private static final String 
		SAMPLE_CRYPTO_SEPARATOR =
		"*";

	private static final String 
		SAMPLE_PADDING_CHAR =
		"?";

	private static final byte 
		SAMPLE_PADDING_BYTE =
		 (byte)'?';

	private static final int 
		SAMPLE_EIGHT =
		8;

	private static final int
		SAMPLE_ENCRYPTEDFORM = 1;

	private static final int
		SAMPLE_DECRYPTEDFORM = 0;

	private static final String
		SAMPLE_ALPHANUMERIC = 
		"ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";

	protected String mAlgorithm = null;

 
	/**
	* 
	*	@param String zHostname
	*	@return String vPassword
	*	@throws Exception
	*/ 
	public String getPassword(String zHostname)
		throws Exception
	{
		return super.getPassword( zHostname ) ;
	}


	/**
	 * This method relies on the init done in the init method
	 * in order to find the file where passwords are stored.
	 *
	 *	@param String[ ] zHostnameArray
	 *	@return String[ ] vPasswordArray
	 *	@throws Exception
	 */
	public String[ ]
		getPasswordArray( String[ ] zHostnameArray )
		throws Exception
	{
 		return super.getPasswordArray( zHostnameArray );
	}	


	/**
	 * This field is used to pass the directory path of the location where
	 * the person has stored the hostname/password encrypted file.  In this
	 * case, that is all that is needed.  The rest of the information is
	 * based on internal constants and calculated values.
	 *
	 *	@param String zSecurityDirectory
	 *	@throws Exception
	 */ 
	public void init(String zSecurityDirectory)
		throws Exception
	{
		super.init( zSecurityDirectory ); 

		mAlgorithm = ALGORITHM; 
		return;
	}	// end init()


	/**
	 *
	 *	@param String zHostname
	 *	@param String zPassword
	 *	@param boolean zEncryptFlag
	 *	@throws Exception
	 */
	public void setPassword(String zHostname, String zPassword, boolean zEncryptFlag)
		throws Exception
	{
		super.setPassword(zHostname, zPassword, zEncryptFlag);
		return;	
	}


	/**
	 *
	 *	@param String[] zHostnameArray
	 *	@param String[] zPasswordArray
	 *	@param boolean zEncryptFlag
	 *	@throws Exception
	 */
	public void setPasswordArray(String[] zHostnameArray, String[] zPasswordArray, boolean zEncryptFlag)
		throws Exception
	{
		super.setPasswordArray(zHostnameArray, zPasswordArray, zEncryptFlag);
		return;	
	} // end setPasswordArray


	/**
	 *
	 *	@param String zCiphertext
	 *	@param boolean zEncryptFlag
	 *	@return String vReturnCleartext
	 *	@throws Exception
	 */
	protected String getCleartext(String zCiphertext, boolean zEncryptFlag)
		throws Exception
	{
		String vReturnCleartext = null;

		// encryptString turns the stored "*"-separated form back into text
		if (zEncryptFlag)
		{
			vReturnCleartext = encryptString(zCiphertext);
		}
		else
		{
			vReturnCleartext = zCiphertext;
		}
		return vReturnCleartext;
	} // getCleartext


	/**
	* REQUIRED: 
	*	@param String zCleartext
	*	@param boolean zEncryptFlag
	*	@return String vCiphertext
	*	@throws Exception
	*/
	protected String setCiphertext(String zCleartext, boolean zEncryptFlag)
		throws Exception
	{
		String vCiphertext = null;
		// decryptString writes the text as "*"-separated character codes
		if (!zEncryptFlag)
		{
			vCiphertext = zCleartext;
		}
		else
		{
			vCiphertext = decryptString( zCleartext );
		}

		return vCiphertext;
	} // end setCiphertext


	/**
	 * This method could be used for an additional level of encryption.
	 */
	private byte[] decryptByteArray(byte[] zByteArray)
		throws Exception
	{
		byte[] vReturnByteArray = null;

		if (zByteArray != null && zByteArray.length > 0) 
		{
			vReturnByteArray = new byte[zByteArray.length];

			vReturnByteArray = zByteArray;
		}
		return vReturnByteArray;
	} // end decryptByteArray


	/**
	 * Writes each character of the string as its code followed by "*".
	 */
	private String decryptString(String zString)
		throws Exception
	{
		String vReturnCipherText = zString;

		StringBuffer vCipherTextSB =  null;
		StringBuffer vReturnCleartextSB = null;

		if (zString != null && 
			zString.length() > 0) 
		{
			vCipherTextSB = new StringBuffer(zString);
			vReturnCleartextSB = new StringBuffer();

			for (int vLoop = 0; vLoop < zString.length(); vLoop++)
			{
				int vAscii = vCipherTextSB.charAt(vLoop);
				vReturnCleartextSB.append( Integer.toString(vAscii) );
				vReturnCleartextSB.append("*");
			}

			vReturnCipherText = vReturnCleartextSB.toString();
		}
		return vReturnCipherText;
	}


	/**
	 * This method could be used for an additional level of encryption.
	 */
	private byte[] encryptByteArray(byte[] zByteArray)
		throws Exception
	{
		byte[] vReturnByteArray = null;

		if (zByteArray != null &&
			zByteArray.length > 0)
		{
			vReturnByteArray = new byte[zByteArray.length];

			for (int vLoop = 0; vLoop < zByteArray.length; vLoop++) 
			{
				vReturnByteArray[vLoop] = zByteArray[vLoop];
			}
		}
		return vReturnByteArray;
	} // end encryptByteArray


	/**
	 * Converts the "*"-separated form to bytes, pads, copies, cuts
	 * back to the original length and returns the bytes as characters.
	 */
	private String encryptString(String zCleartext)
		throws Exception
	{
		byte[] vCleartextByteArray = convertStringToByteArray(zCleartext);
		byte[] vPaddedByteArray = padByteArray(vCleartextByteArray, SAMPLE_PADDING_BYTE);
		byte[] vEncryptedByteArray = encryptByteArray(vPaddedByteArray);
		// Trim to the original length, since the password itself may end with question marks
		if (vEncryptedByteArray != null)
		{
			vEncryptedByteArray = Arrays.copyOf(vEncryptedByteArray, vCleartextByteArray.length);
		}
		String vReturnCiphertext = convertByteArrayToString(vEncryptedByteArray, SAMPLE_DECRYPTEDFORM);
		return (vReturnCiphertext);
	} // end encryptString


	/**
	 * Tells whether the string holds only letters and digits.
	 */
	private boolean isEncryptable(String zString)
	{
		boolean vIsEncryptable = true;

		for (int vLoop = 0; vLoop < zString.length() && vIsEncryptable == true; vLoop++)
		{
			if (SAMPLE_ALPHANUMERIC.indexOf(zString.substring(vLoop, vLoop + 1)) < 0)
			{
				vIsEncryptable = false;
			}
		}
		return (vIsEncryptable);
	}


	/**
	 * Pad a byte array to an even multiple of SAMPLE_EIGHT bytes
	 *
	 *	@param byte[] zByteArray
	 *	@param byte zPaddingByte
	 *	@return byte[] vReturnByteArray
	 */
	private byte[] padByteArray(byte[] zByteArray, byte zPaddingByte)
	{
		byte[] vReturnByteArray = null;
		int vDelta = 0;
		int vNewLength = 0;

		if (zByteArray == null || zByteArray.length <= 0) 
		{
			return vReturnByteArray;
		}

		if (zByteArray.length % SAMPLE_EIGHT != 0)
		{
			vDelta = SAMPLE_EIGHT - zByteArray.length % SAMPLE_EIGHT;
			vNewLength = zByteArray.length + vDelta;
		}
		else
		{
			vNewLength = zByteArray.length;
		}
		vReturnByteArray = new byte[vNewLength];

		for (int vLoop = 0; vLoop < vReturnByteArray.length; vLoop++) 
		{
			if (vLoop < zByteArray.length)
			{
				vReturnByteArray[vLoop] = zByteArray[vLoop];
			}
			else
			{
				vReturnByteArray[vLoop] = zPaddingByte;
			}
		}
		return vReturnByteArray;
	} // end padByteArray


	/**
	 * Pad a string to an even multiple of SAMPLE_EIGHT characters 
	 *
	 *	@param String zOriginalString
	 *	@param String zPaddingCharacter
	 *	@return String vPaddedString
	 */
	private String padString(String zOriginalString, String zPaddingCharacter)
	{
		String vPaddedString =  null;
		StringBuffer vPaddedStringSB = null;
		int vPadding = 0;
		int vStartingStringLength = 0;

		if (zOriginalString == null || zOriginalString.length() <= 0) 
		{
			return vPaddedString;
		}
		else
		{
			vPaddedStringSB = new StringBuffer(zOriginalString);	
			vStartingStringLength = zOriginalString.length();
		}
		vPadding = SAMPLE_EIGHT - zOriginalString.length() % SAMPLE_EIGHT;

		if (zOriginalString.length() % SAMPLE_EIGHT != 0)
		{
			for (int vLoop = 0; vLoop < vPadding; vLoop++)
			{
				vPaddedStringSB.append(zPaddingCharacter);
			}
			vPaddedString = vPaddedStringSB.toString();
		}
		else
		{
			vPaddedString = zOriginalString;
		}
		return vPaddedString;
	} // end padString


	/**
	 * Remove padding information from a byte array
	 *
	 */
	private byte[] unpadByteArray(byte[] zByteArray, byte zPaddingByte)
	{
		byte[] vReturnByteArray =  null;
		int vLowerIndex = 0;
		boolean vFoundFirstNonPad = false;

		if (zByteArray == null || zByteArray.length <= 0) 
		{
			return vReturnByteArray;
		}
		else
		{
			vLowerIndex = zByteArray.length - 1;
		}

		while (vLowerIndex > 0 && vFoundFirstNonPad == false)
		{
			if (zByteArray[vLowerIndex] != zPaddingByte)
			{
				vFoundFirstNonPad = true;
			}
			else
			{
				vLowerIndex = vLowerIndex - 1;
			}
		}

		vReturnByteArray = new byte[vLowerIndex + 1];

		for (int vLoop = 0; vLoop < vReturnByteArray.length; vLoop++)
		{
			vReturnByteArray[vLoop] = zByteArray[vLoop];
		}
		return vReturnByteArray;
	} // end unpadByteArray


	/**
	 * Removes trailing padding from a string.
	 */
	private static String unpadString(String zPaddedString, String zPadding)
	{
		String vReturnString = zPaddedString;	
		int vCurrentPostion = zPaddedString.length();
		
		while (vReturnString.endsWith(zPadding))
		{
			vCurrentPostion = vCurrentPostion - 1;
			vReturnString = vReturnString.substring(0, vCurrentPostion);
		}
		return vReturnString;
	}
}
