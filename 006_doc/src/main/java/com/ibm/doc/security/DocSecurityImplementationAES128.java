package com.ibm.doc.security;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * <pre>
 * This class is used to generate an encrypted String passphrase and to read this
 * encrypted passphrase from the settings file.
 * 
 * This Implementation is responsible for the AES algorithm with the key read from
 * the keyfile. Strings are padded with '?' to a multiple of 16 chars.
 * </pre>
 * @see com.ibm.doc.security
 */
public class DocSecurityImplementationAES128 extends DocSecurityImplementationBase implements DocSecurityInterface {
	// Constants
	private static final boolean DEBUG = false;
	private static final String  PGM = "DocSecurityImplementationAES128";
	private static final String  ALGORITHM = "AES";
	
	// member variables
	private static String mAlgorithm = null;
	private static SecretKeySpec mSecretKeySpec = null;
	private static int mKeylength = 0;
	
/**
 * <pre>
 * Get password for the given user id.
 * </pre>
 * @param  userID         User ID of the ASF connection
 * @return String         the cleartext of the user password
 * @exception Exception
 * @see com.ibm.doc.security.DocSecurityInterface#getPassword(String)
 */
public String getPassword(String userID) throws Exception {
		
	return super.getPassword(userID);
	
	}// end getPassword

/**
 * <pre>
 * Get passwords for a given list of UserID entries.
 * </pre>
 * @param  userIdList     the list of user IDs
 * @return String[]       password array
 * @exception Exception
 * @see com.ibm.doc.security.DocSecurityInterface#getPasswordArray(String[])
 */
public String[] getPasswordArray(String[] userIdList) throws Exception {

	return super.getPasswordArray(userIdList);
	
	}// end getPasswordArray
/**
 * <pre>
 * This method initialises the Security Implementation by reading the KeyFile of the current
 * configuration. The key read from the file is used as AES secret key.
 * </pre>
 * @param	keyFilename          key filename including full path
 * @exception Exception
 * @see com.ibm.doc.security.DocSecurityInterface#init(String)
 */
public void init(String keyFilename) throws Exception {
	
		byte byteArray[];
		super.init(keyFilename);
		
		mAlgorithm = ALGORITHM;
		byteArray = getKeyFromKeyfile (keyFilename);
		mKeylength = byteArray.length;
		mSecretKeySpec = new SecretKeySpec (byteArray, mAlgorithm);

	} //end init
	
/**
 * <pre>
 * Set Password for the given user id.
 * </pre>
 * @param  userID                    User ID of the ASF connection
 * @param  password                  password string
 * @param  isTryNext                      password is TryNext (true) or not (false)
 * @exception Exception
 * @see com.ibm.doc.security.DocSecurityInterface#setPassword(String, String, boolean)
 */
public void setPassword(String userID, String password, boolean isTryNext) throws Exception {
	
		super.setPassword(userID, password, isTryNext);
		
	} //end setPassword

/**
 * <pre>
 * Set password list with the given user ids.
 * </pre>
 * @param  userIds                     array of user IDs
 * @param  passwords                   array of passwords
 * @param  isTryNext                        password is TryNext (true) or not (false)
 * @exception Exception
 * @see com.ibm.doc.security.DocSecurityInterface#setPasswordArray(String[], String[], boolean)
 */
public void setPasswordArray(String[] userIds, String[] passwords, boolean isTryNext) throws Exception {

			super.setPasswordArray(userIds, passwords, isTryNext);
	
	}
	
//  ===== method from base class to overwrite =======
   
/**
 * getCleartext: applies the AES encryption to the given string and removes trailing '?' chars.
 * Based on a given flag it will only change the string if necessary.
 * @param  encryptedPw      a password string
 * @param  toBeChanged		a flag saving effort, if string is not to be changed
 * @return String			the resulting string
 */	
protected String getCleartext (String encryptedPw, boolean toBeChanged) throws Exception {

	String cleartext = null;
	// final Combo
	if (toBeChanged) cleartext = unpadString(encryptString(encryptedPw), "?");
	else cleartext = encryptedPw;
	
	return cleartext;
	
	}// end getCleartext
   
/**
 * <pre>
 * Applies the AES decryption to the given string after padding it with '?' to a multiple of 16 chars.
 * Based on a given flag it will only change the string if necessary.
 * </pre>
 * @param clearPassword		A password string.
 * @param toBeChanged		a flag saving effort, if string is not to be changed
 * @return String			the resulting string
 */
 protected String setCiphertext (String clearPassword, boolean toBeChanged) throws Exception {
   
	String encryptedPassword = null;
	
	if (toBeChanged == false) encryptedPassword = clearPassword;
	else {
		// a trailing '?' would be taken for padding and cut off when the password is read back
		if (clearPassword.endsWith("?")) throw new Exception("A password that ends with '?' cannot be stored");
		// pad to the AES block size before decryption
		encryptedPassword = convertByteArrayToString (decryptByteArray (convertStringToByteArray (padString (clearPassword, "?"))), 1);
	}
   	
	return encryptedPassword;
   
   } // end setCiphertext



// ===============================================
   
/** decryptByteArray: Byte Array Decryption using Java Crypto JCE API
 *  with AES in ECB mode without padding.
 *  @param byteArray	encrypted byte array
 *  @return byte[]		decrypted byte array
 */
 private byte[] decryptByteArray (byte[] byteArray) throws Exception {
        Cipher cipher = null;

        cipher = Cipher.getInstance (ALGORITHM+"/ECB/NoPadding");
        cipher.init (Cipher.DECRYPT_MODE, mSecretKeySpec);

	return cipher.doFinal (byteArray);
	
	}// end decryptByteArray

    /** decryptString : method to make the decryption of an input string with AES 128.
     *  @param stringToDecrypt    a string which should be decrypted.
     *  @return String			  a decrypted string representation of the encrypted string, null for null or empty input.
     *  @see  #decryptByteArray(byte[])
     */
	private String decryptString(String stringToDecrypt) throws Exception {

		byte[] byteArray = null;
		byte[] decryptedByteArray = null;
		String stringToReturn = null;
		int     flaglength = 0;
		if (stringToDecrypt != null && stringToDecrypt.length() > 0) { 
		
		byteArray = convertStringToByteArray (stringToDecrypt);

		decryptedByteArray = decryptByteArray (byteArray);
		
		stringToReturn = convertByteArrayToString (decryptedByteArray, flaglength);
		
		}
		
		return stringToReturn;
		
		}
    
    /**encryptByteArray : main method encrypt a byte array to byte array
    *  with AES in ECB mode without padding.
    *  @param byteArray	cleartext byte array
    *  @return byte[]		encrypted byte array
    */
	private byte[] encryptByteArray (byte[] byteArray) throws Exception {
		Cipher cipher = null;
		byte[]   cipherByte = null;

        cipher = Cipher.getInstance (ALGORITHM+"/ECB/NoPadding");
        cipher.init (Cipher.ENCRYPT_MODE, mSecretKeySpec);

        cipherByte = cipher.doFinal (byteArray);
        
        cipherByte = cipher.doFinal (byteArray);
	
	return cipherByte;
	}// end encryptByteArray
    
    /** encryptString : method to make the encryption of an input string with the symmetric AES algorithm.
     *  @param stringToEncrypt		a clear string.
     *  @return String stringToReturn	an encrypted string representation of the clear string.
     *  @see  #encryptByteArray(byte[])
     */
	private String encryptString(String stringToEncrypt) throws Exception {
				
		byte[] byteArray = null;
		byte[] encryptedByteArray = null;
		String stringToReturn = null;
		int	 flaglength = 0;
		
		byteArray = convertStringToByteArray (stringToEncrypt);
		
		encryptedByteArray = encryptByteArray (byteArray);
		
		stringToReturn = convertByteArrayToString (encryptedByteArray, flaglength);
		
		return stringToReturn;
		
		}
	
	/** isEncryptable: returns true if the given string contains neither '*' nor '?'.
	 *  @param encrypted		String being checked
	 *  @return boolean		true, if the string contains no '*' and no '?'
	 */
	private boolean isEncryptable (String encrypted) {
		
		boolean encryptable = true;
		
		int occurrenceStar = encrypted.indexOf("*");
		int occurrenceQuest = encrypted.indexOf("?");
		
		if (occurrenceStar < 0 && occurrenceQuest < 0 ) encryptable = true;
		else encryptable = false;
		
		return encryptable;
		}// end isEncryptable

	//  Pad methods for Encryption (not for symmetric byte array arithmtique)
	
	/** padByteArray: pads a Byte array to a multiple of 16 bytes (128 bits) if necessary.
	 *  @param encoded	 the byte field to be padded
	 *  @param padding	 Is the byte, with which the pad method will be filling up
	 *  @return byte[]	 the padded byte array, null for null or empty input
	 */
	private byte[] padByteArray (byte[] encoded, byte padding) {

		byte[] dst = null;
		int     dstPos = 0 ;
		
		int encodedLength;
		int fillBytes;
		
		if (encoded != null && encoded.length > 0){
			encodedLength = encoded.length;
		if (encodedLength % 16 != 0) {
			
			fillBytes = encodedLength % 16; // Left bytes padded to be filled to a full 128bit  to fullfill the AES 128 (Encryption)
			fillBytes = 16 - fillBytes;
			
			// filling the byte array by constant padding element
			dst = new byte[encodedLength + fillBytes];
			for (dstPos = 0; dstPos < encodedLength + fillBytes; dstPos++){
				if (dstPos < encodedLength ) dst[dstPos] = encoded[dstPos];
				else dst[dstPos] = padding;
			}
			return dst;
		}
		else dst = encoded;
		}

		return dst;
	}
	
	/** padString: is the String Padding Method analogous to the byte array version of this method.
	 *  Pads the string to a multiple of 16 chars if necessary.
	 *  @param encoded	 the string to be padded
	 *  @param padChar	 Is the char, with which the pad method will be filling up
	 *  @return String	 the padded string
	 */
	private String padString (String encoded, String padChar) {
		
		String dst = null;
		int     strlength = 0;
		StringBuffer dstBuff = null;
		
		int encodedLength;
		int fillChars;
		int loopCount = 0;
		
		strlength= encoded.length();
		encodedLength = strlength;

		if (encodedLength % 16 != 0) { 
			
			fillChars = encodedLength % 16; // Left chars padded to be filled to a full 128bit  to fullfill the AES 128 (Encryption)
			fillChars = 16 - fillChars;
			dstBuff = new StringBuffer (encoded);
			// filling the string by constant padding element
			for (loopCount = 0; loopCount < fillChars; loopCount++){
				dstBuff.append (padChar);
			} // end for
			dst = dstBuff.toString();
		} // end if
		else dst = encoded;
				
		return dst;
	}
		
	// Unpad methods for Decryption (not for symmetric byte array arithmetique)
	
	/** unpadByteArray: removes the trailing '?' bytes, keeping at least the first byte.
	 *  @param encoded	 the byte field to be unpadded
	 *  @param padding	 the padding byte (the check always uses '?')
	 *  @return byte[]	 the unpadded byte array
	 */
	private byte[] unpadByteArray (byte[] encoded, byte padding) {
		
		byte[] dst = null;
		
		int encodedLength;
		int srcPos = 0;
		boolean noPadding = true;
		
		encodedLength = encoded.length;
		srcPos = encodedLength;
		while(srcPos > 0 && noPadding) {
			srcPos = srcPos - 1;
			if (encoded[srcPos] == '?') noPadding = true;
			else noPadding = false;
		}// end while
		srcPos = srcPos + 1;
		dst = new byte[srcPos];
		int dstPos = 0;
		for (dstPos = 0; dstPos < srcPos; dstPos++){
			dst[dstPos] = encoded[dstPos]; 
		}
		return dst;
	} //
	
	/** unpadString: removes all trailing occurrences of the pad char.
	 *  @param encoded	 the string to be unpadded
	 *  @param padChar	 Is the char, which the pad method had been adding
	 *  @return String	 the unpadded string
	 */
	private static String unpadString (String encoded, String padChar) {
		
		String dst = null;
		int srcPos = 0;
		
		dst = encoded;		
		srcPos = dst.length();
		
		while(dst.endsWith(padChar)) {
			srcPos = srcPos - 1;
			dst = dst.substring (0, srcPos);
		} // end while

		return dst;
		
		}// end unpadString
	
} // end DocSecurityImplementationAES128
