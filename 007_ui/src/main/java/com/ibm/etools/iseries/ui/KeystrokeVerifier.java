package com.ibm.etools.iseries.ui;

/**
 * <B>Description</B><P>
 * This interface declares methods that must be implemented by verifying text documents.
 *
 */
public interface KeystrokeVerifier
	extends javax.swing.text.Document {

  /** The standard copyright statement */
  public static final String copyright =
	    "(C) Copyright Example Vendor 1997, 2002. All Rights Reserved.";
  
/**
 * @param enable if false do not perform any document verification
 */
public abstract void enableErrorChecking(boolean enable);

/**
 * @return the data attributes that describe the shape of the unedited text
 */
public abstract com.ibm.etools.iseries.ui.Attributes getDataAttributes();

/**
 * @return the editmask attributes
 */
public abstract com.ibm.etools.iseries.ui.Attributes getEditmaskAttributes();

/**
 * @return the text without the effects of an editmask
 */
public abstract java.lang.String getUneditedText();

/**
 * Sets the current field that identifies the invoker of this method.
 * @param currentField
 */
public abstract void setCurrentFocusField(javax.swing.JComponent currentField);

/**
 * Sets the data attributes for this text document
 * @param dataAttributes
 */
public abstract void setDataAttributes(com.ibm.etools.iseries.ui.Attributes dataAttributes) throws java.beans.PropertyVetoException;

/**
 * Sets the editMask attributes for this text document
 * @param editmaskAttributes
 */
public abstract void setEditmaskAttributes(com.ibm.etools.iseries.ui.Attributes editmaskAttributes) throws java.beans.PropertyVetoException;
}
