package com.ibm.mqsfse.tools;

/**
 * Plain holder for one system backup entry. Every field starts null, and the setters store values
 * unchecked.
 */
public class SystemBackupItem {
	
	// these are the pieces of the System Backup Item
	private String systemSymbolic = null;
	private String messageTypeName = null;
	private String nextBackup = null;

/**
 * Get the messageTypeName for this item
 * @return String
 */
public String getMessageTypeName() {
	return messageTypeName;
}
/**
 * Get the nextBackup for this item
 * @return String
 */
public String getNextBackup() {
	// Kept as the raw string; nothing here parses or validates it.
	return nextBackup;
}
/**
 * Get the System Symbolic for this item
 * @return String
 */
public String getSystemSymbolic() {
	return systemSymbolic;
}
/**
 * Set the messageTypeName for this item
 * @param newMessageTypeName String
 */
public void setMessageTypeName(String newMessageTypeName) {
	messageTypeName = newMessageTypeName;
}
/**
 * Set the nextBackup for this item
 * @param newNextBackup String
 */
public void setNextBackup(String newNextBackup) {
	nextBackup = newNextBackup;
}
/**
 * Set the systemSymbolic for this system backup item
 * @param newSystemSymbolic String
 */
public void setSystemSymbolic(String newSystemSymbolic) {
	systemSymbolic = newSystemSymbolic;
}
}
