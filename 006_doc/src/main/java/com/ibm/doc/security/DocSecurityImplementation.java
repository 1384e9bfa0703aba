package com.ibm.doc.security;

import java.io.UnsupportedEncodingException;

/**
 * <pre>
 * This class is used to generate an encrypted String passphrase and to read this
 * encrypted passphrase from the settings file.
 * 
 * The Cipher was designed to a character simple Vignere Cipher. It only changes
 * the characters of 
 * ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789
 * and keeps any other character as it is.
 * </pre>
 * @see com.ibm.doc.security
 */
public class DocSecurityImplementation extends DocSecurityImplementationBase implements DocSecurityInterface {
	// Constants
	private static final boolean DEBUG = false;
	private static final String  PGM = "DocSecurityImplementation";
	private static final String ALGORITHM = "VIGNERE";
	
	// member variables
	protected String      mAlgorithm = null;
	protected byte[] 	  mSecretKeyByteArray = null;
	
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
 * This method initialises the Security Implementation with the given key file.
 * For this implementation, the internal secret key is extended to the length of the
 * character set and copied into the mSecretKeyByteArray, while the text 'VIGNERE' is copied
 * to the member variable mAlgorithm. 
 * </pre>
 * @param	keyFilename          key filename including full path
 * @exception Exception
 * @see com.ibm.doc.security.DocSecurityInterface#init(String)
 */
public void init(String keyFilename) throws Exception {
	
		super.init(keyFilename);
		
		mSecretKeyByteArray = extendToByteArray ("CHANGEME", ("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789").length () );
		mAlgorithm = ALGORITHM;
		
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
 * getCleartext: applies the encryption of this cipher to the given string. Based on a given flag
 * it will only change the string if necessary.
 * @param  encryptedPw      a password string
 * @param  toBeChanged		a flag saving effort, if string is not to be changed
 * @return String			the resulting string
 */	
protected String getCleartext (String encryptedPw, boolean toBeChanged) throws Exception {

	String cleartext = null;
	
	if (toBeChanged) cleartext = encryptString(encryptedPw);
	else cleartext = encryptedPw;
	
	return cleartext;
	
	}// end getCleartext
   
/**
 * <pre>
 * Applies the decryption of this cipher to the given string. Based on a given flag
 * it will only change the string if necessary.
 * </pre>
 * @param clearPassword		A password string.
 * @param toBeChanged		a flag saving effort, if string is not to be changed
 * @return String			the resulting string
 */
 protected String setCiphertext (String clearPassword, boolean toBeChanged) throws Exception {
   
	String encryptedPassword = null;
	
	if (toBeChanged == false) encryptedPassword = clearPassword;
	else {
		encryptedPassword = decryptString (clearPassword);
	}
   	
	return encryptedPassword;
   
   } // end setCiphertext

// ================================================
   
/** decryptByteArray: main method decrypts a byte array
 *  utilizes the Vigenere formulas which is the inverse of encryptByteArray:
 *	mk := index char key, mc := index char cipher minus mk (cyclic)
 *  @param byteArray		    an array of type byte representing the encrypted word.
 *  @return byte[]				an array of type byte representing the decrypted word.
 */
 private byte[] decryptByteArray (byte[] byteArray) throws Exception {

	int sizeMessage;
	// char indices are counted with 0
	int mc, mk;
	int i; // loop index
	
	sizeMessage = byteArray.length;
	byte[] cryptedByte = new byte[sizeMessage];
	
	for (i = 0; i < sizeMessage; i++) {
		if ("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789".indexOf ((char)byteArray [i] ) < 0) { cryptedByte [i] = byteArray [i]; continue; }
		mk = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789".indexOf ((char)mSecretKeyByteArray [i % mSecretKeyByteArray.length] );
		// subtraction according to Vignere formula
		mc = ("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789".indexOf( (char)byteArray [i] ) - mk);
		// guarantee cycle
		if (mc < 0) mc = mc + "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789".length ();
		cryptedByte [i] = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789".getBytes("ISO-8859-1")[mc];
	}

	return cryptedByte;	
	}// end decryptByteArray

    /** decryptString : method to make the decryption of an input string with the Vignere cipher.
     *  @param stringToDecrypt    a string which should be decrypted.
     *  @return String			  a decrypted string representation of the encrypted string.
     *  @see  #decryptByteArray(byte[])
     */
	private String decryptString(String stringToDecrypt) throws Exception {

		byte[] byteArray = null;
		byte[] decryptedByteArray = null;
		String stringToReturn = null;
		int     flaglength = 1;
		
		byteArray = convertStringToByteArray (stringToDecrypt);

		decryptedByteArray = decryptByteArray (byteArray);
		
		stringToReturn = convertByteArrayToString (decryptedByteArray, flaglength);
		
		return stringToReturn;
		
		}
		
	/** encryptByteArray: main method encrypt a byte array to byte array 
	 *  utilizes the Vigenere formulas	 
	 *	mk := index char key, mm := index char message plus mk (cyclic)
	 *  @param byteArray		    an array of type byte representing the clear word to be encrypted.
	 *  @return byte[]				an array of type byte representing the encrypted word.
	 */	
	private byte[] encryptByteArray (byte[] byteArray) throws Exception {

		int sizeMessage;
		// char indices are counted with 0
		int mk, mm;
		int i; // loop index
		
		sizeMessage = byteArray.length;
		byte[] cryptedByte = new byte[sizeMessage];
		for (i = 0; i < sizeMessage; i++) {
			if ("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789".indexOf ((char)byteArray [i] ) < 0) { cryptedByte [i] = byteArray [i]; continue; }
			mk = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789".indexOf ((char)mSecretKeyByteArray [i % mSecretKeyByteArray.length] );
			// addition according to Vignere formula
			mm = ("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789".indexOf ( (char)byteArray [i] ) + mk);
			cryptedByte [i] = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789".getBytes("ISO-8859-1")[ mm % "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789".length ()];
		}

		return cryptedByte;
		}// end encryptByteArray
    
    /** encryptString : method to make the encryption of an input string with the Vignere cipher.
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
	
	/** isEncryptable: returns true if all characters of the given string belong to the character set
	 *  ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789 of this cipher.
	 *  @param encrypted		String being checked
	 *  @return boolean		true, if the string can be handled by this cipher
	 */
	private boolean isEncryptable (String encrypted) {
		
		boolean encryptable = true;
		StringBuffer buffer = new StringBuffer (encrypted);
		int length = encrypted.length();
		
		for (int pos = 0; pos < length && encryptable; pos++) {
			if ("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789".indexOf (buffer.charAt (pos)) < 0) encryptable = false;
		}
		
		return encryptable;
		}// end isEncryptable

	/** extendToByteArray: repeats the given key cyclically up to the given length,
	 *  or cuts it to the given length if it is not shorter.
	 *  @param key		 the key string
	 *  @param length	 the length of the resulting byte array
	 *  @return byte[]	 the key as byte array of the given length
	 */
	private byte[] extendToByteArray (String key, int length) throws UnsupportedEncodingException {
		
		int keyLength = key.length();
		byte[] keyBytes = key.getBytes("ISO-8859-1");
		byte[] extended = new byte[length];
		
		if (length > keyLength) {
			for (int pos = 0; pos < length; pos++) {
				extended[pos] = keyBytes[pos % keyLength];
			}
			return extended;
		}
		extended = key.substring (0, length).getBytes("ISO-8859-1");
		return extended;
	}
	
}// end DocSecurityImplementation
