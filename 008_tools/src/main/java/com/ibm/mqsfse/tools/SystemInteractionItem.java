package com.ibm.mqsfse.tools;

/**
 * Plain holder for one system interaction entry. All fields start null, and the setters accept any
 * value, including null.
 */
public class SystemInteractionItem {
	
	// these are the pieces of the System Interaction Item
	private String systemSymbolic = null;
	private String messageTypeName = null;
	private String requiredInteractionFlag = null;
	private String systemBackup = null;

/**
 * Get the messageTypeName for this interaction item
 * @return String
 */
public String getMessageTypeName() {
	return messageTypeName;
}
/**
 * Get the requiredInteractionFlag for this interaction item
 * @return String
 */
public String getRequiredInteractionFlag() {
	// Held as a String rather than a boolean, so any text is accepted and returned unchanged.
	return requiredInteractionFlag;
}
/**
 * Get the systemBackup for this interaction item
 * @return String
 */
public String getSystemBackup() {
	return systemBackup;
}
/**
 * Get the System Symbolic for this interaction item
 * @return String
 */
public String getSystemSymbolic() {
	return systemSymbolic;
}
/**
 * Set the messageTypeName for this interaction item
 * @param newMessageTypeName String
 */
public void setMessageTypeName(String newMessageTypeName) {
	messageTypeName = newMessageTypeName;
}
/**
 * Set the requiredInteractionFlag for this interaction item
 * @param newRequiredInteractionFlag String
 */
public void setRequiredInteractionFlag(String newRequiredInteractionFlag) {
	requiredInteractionFlag = newRequiredInteractionFlag;
}
/**
 * Set the systemBackup for this interaction item
 * @param newSystemBackup String
 */
public void setSystemBackup(String newSystemBackup) {
	systemBackup = newSystemBackup;
}
/**
 * Set the systemSymbolic for this system interaction item
 * @param newSystemSymbolic String
 */
public void setSystemSymbolic(String newSystemSymbolic) {
	systemSymbolic = newSystemSymbolic;
}
}
