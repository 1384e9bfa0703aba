package com.ibm.doc.security;

/**
 * A password store: passwords kept per host name in a store below a directory.
 */
public interface DocSecurityInterface
{
	/**
	 * Sets up the store in the given directory.
	 */
	public void init(String zSecurityDirectory) throws Exception;

	public String getPassword(String zHostname) throws Exception;

	public String[] getPasswordArray(String[] zHostnameArray) throws Exception;

	/**
	 * @param zEncryptFlag whether the password is kept encrypted
	 */
	public void setPassword(String zHostname, String zPassword, boolean zEncryptFlag) throws Exception;

	public void setPasswordArray(String[] zHostnameArray, String[] zPasswordArray, boolean zEncryptFlag) throws Exception;
}
