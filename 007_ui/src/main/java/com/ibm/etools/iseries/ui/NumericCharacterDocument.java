package com.ibm.etools.iseries.ui;

import java.beans.PropertyChangeListener;
import java.beans.VetoableChangeListener;

import javax.swing.text.BadLocationException;

/**
 * <B>Description</B><P>
 * 
 * This class implements a document for character user input based on data type
 * only.
 * 
 */
public class NumericCharacterDocument
	extends javax.swing.text.PlainDocument
	implements KeystrokeVerifier, 
			   java.beans.PropertyChangeListener,
			   java.beans.VetoableChangeListener,
			   java.io.Serializable {

	/** The standard copyright statement */
	public static final String Copyright =
		"(C) Copyright Example Vendor 2002  All Rights Reserved."; //$NON-NLS-1$

	/** boolean value that indicates no error checking is to be performed */
	private boolean noErrorChecking = false;

	/**
	 * A reference to the current field that invoked the insertString method on
	 * this document
	 */
	private javax.swing.JComponent currentField = null;

	/**
	 * A string that records the text of the document without the effects of an
	 * editmask.
	 */
	private String uneditedText = "";

	/** The data portion of the attributes that this document is using */
	private com.ibm.etools.iseries.ui.Attributes dataAttributes = null;

	/**
	 * The editmask portion of the attributes that this document is using to
	 * edit user input
	 */
	private com.ibm.etools.iseries.ui.Attributes editmaskAttributes = null;

	/** The property change support delegate. */
	protected transient java.beans.PropertyChangeSupport propertyChange =
		new java.beans.PropertyChangeSupport(this);

	/** The vetoable change support delegate. */
	protected transient java.beans.VetoableChangeSupport vetoPropertyChange =
		new java.beans.VetoableChangeSupport(this);

	/**
	 * The document listens to its own changes so that vetoableChange can reject attributes of the
	 * wrong type.
	 */
	public NumericCharacterDocument() {
		super();
		addPropertyChangeListener(this);
		addVetoableChangeListener(this);
	}

	/**
	 * @param dataAttributes
	 */
	public NumericCharacterDocument(Attributes dataAttributes) {
		// A veto is printed and leaves dataAttributes null, which getDataAttributes later replaces
		// with defaults.
		super();
		addPropertyChangeListener(this);
		addVetoableChangeListener(this);
		try {
			setDataAttributes(dataAttributes);
		} catch (Exception exc) {
			exc.printStackTrace();
		}
	}

	/**
	 * @param dataAttributes the data attributes object
	 * @param editmaskAttributes a reference to the editmask attribute object
	 */
	public NumericCharacterDocument(
		Attributes dataAttributes,
		Attributes editmaskAttributes) {
		super();
		addPropertyChangeListener(this);
		addVetoableChangeListener(this);
		try {
			// If the data attributes are vetoed, the edit mask attributes are not set either.
			setDataAttributes(dataAttributes);
			setEditmaskAttributes(editmaskAttributes);
		} catch (Exception exc) {
			exc.printStackTrace();
		}
	}

	/**
	 * @param content
	 */
	protected NumericCharacterDocument(
		javax.swing.text.AbstractDocument.Content content) {
		super(content);
		addPropertyChangeListener(this);
		addVetoableChangeListener(this);
	}

	/**
	 * Adds listener as a listener to property changes.
	 * 
	 * @param listener java.beans.PropertyChangeListener
	 */
	public void addPropertyChangeListener(PropertyChangeListener listener) {
		getPropertyChange().addPropertyChangeListener(listener);
	}

	/**
	 * addVetoableChangeListener method
	 * 
	 * @param listener java.beans.VetoableChangeListener
	 */
	public void addVetoableChangeListener(VetoableChangeListener listener) {
		getVetoPropertyChange().addVetoableChangeListener(listener);
	}

	/**
	 * Returns a Copyright statement.
	 * 
	 * @return String
	 */
	public static String Copyright() {
		return "(C) Copyright Example Vendor 1997, 2002. All Rights Reserved."; //$NON-NLS-1$
	}

	/**
	 * @param enableErrorChecking if false do not perform any document verification
	 */
	public void enableErrorChecking(boolean enableErrorChecking) {
		// Stored negated, so the default false means checking is on.
		noErrorChecking = !enableErrorChecking;
	}

	/**
	 * Fires a beep if the DataAttributes enableErrorBeep is true.
	 */
	private void error() {
		// The cast holds because setDataAttributes only accepts DataAttributes and the default is
		// one too.
		DataAttributes da = (DataAttributes) getDataAttributes();
		if (da.getErrorBeep()) {
			java.awt.Toolkit.getDefaultToolkit().beep();
		}
	}

	/**
	 * firePropertyChange method
	 */
	public void firePropertyChange(String propertyName, Object oldValue, Object newValue) {
		getPropertyChange().firePropertyChange(propertyName, oldValue, newValue);
	}

	/**
	 * fireVetoableChange method
	 */
	public void fireVetoableChange(
		String propertyName,
		Object oldValue,
		Object newValue)
		throws java.beans.PropertyVetoException {
		getVetoPropertyChange().fireVetoableChange(propertyName, oldValue, newValue);
	}

	/**
	 * @return the data attributes that describe the shape of the unedited text
	 */
	public Attributes getDataAttributes() {
		// Never returns null; a default is created on first use.
		if (dataAttributes == null) {
			// Create default data attributes.
			dataAttributes = new DataAttributes();
		}
		return dataAttributes;
	}

	/**
	 * @return the editmask attributes
	 */
	public com.ibm.etools.iseries.ui.Attributes getEditmaskAttributes() {
		if (editmaskAttributes == null) {
			// Create default edit mask attributes
			editmaskAttributes = new EditmaskAttributes("", ""); //$NON-NLS-2$//$NON-NLS-1$
		}
		return editmaskAttributes;
	}

	/**
	 * Return a reference to the property change support delegate.
	 */
	protected java.beans.PropertyChangeSupport getPropertyChange() {
		// The support delegates are transient and are null after deserialization, so these getters
		// rebuild them.
		if (propertyChange == null) {
			propertyChange = new java.beans.PropertyChangeSupport(this);
		}
		return propertyChange;
	}

	/**
	 * @return a String of the current value of the field
	 */
	public java.lang.String getUneditedText() {

		return uneditedText;
	}

	/**
	 * Return a reference to the vetoable property change support.
	 */
	protected java.beans.VetoableChangeSupport getVetoPropertyChange() {
		if (vetoPropertyChange == null) {
			vetoPropertyChange = new java.beans.VetoableChangeSupport(this);
		}
		return vetoPropertyChange;
	}

	/**
	 * Insert the specified string into this document at the specified position.
	 * 
	 * @param offs int
	 * @param text java.lang.String
	 * @param attributes javax.swing.text.AttributeSet
	 */
	public void insertString(
		int offs,
		java.lang.String text,
		javax.swing.text.AttributeSet attributes)
		throws javax.swing.text.BadLocationException {

		// A null text throws NullPointerException here.
		char[] source = text.toCharArray();

		// Extract current attributes
		DataAttributes da = (DataAttributes) getDataAttributes();
		EditmaskAttributes editmaskAttributes = (EditmaskAttributes) getEditmaskAttributes();

		// Relevant data attributes to aid in filtering user input
		int dataLength = da.getDataLength();
		int decimalPlaces = da.getDecimalPlaces();
		int dataType = da.getDataType();
		char decimalSymbol = da.getDecimalSymbol();
		boolean autoAdvance = da.getAutoAdvance();

		int currentTextLength = 0;
		String currentText = "";
		int decimalPointOffset = -1;
		int currentDecimalPlaces = 0;
		int minusSignOffset = -1;
		int plusSignOffset = -1;
		int signed = 0;
		boolean error = false;
		// With checking off the whole string is inserted unchecked and uneditedText is not
		// refreshed.
		if (noErrorChecking) {
			super.insertString(offs, text, attributes);
			return;
		}

		// Data type 1 is filtered character by character as numeric; every other value is handled
		// as character data.
		switch (dataType) {
			case 1 :
				// ***** NUMERIC *****
				String decimalPoint = new StringBuffer("").append(decimalSymbol).toString(); //$NON-NLS-1$
				// The document text is read again for each character, because earlier characters
				// of the same string may already be inserted.
				for (int i = 0; i < source.length; i++) {
					// Obtain text information pertinent to any character comprising the input string
					currentTextLength = getLength();
					currentText = getText(0, currentTextLength);
					decimalPointOffset = currentText.indexOf(decimalPoint);
					// Example: for "12.34" with the point at offset 2, there are 5 - 2 - 1 = 2
					// decimal places.
					currentDecimalPlaces = (decimalPointOffset >= 0) ? currentTextLength - decimalPointOffset - 1 : 0;

					minusSignOffset = currentText.indexOf('-');
					plusSignOffset = currentText.indexOf('+');
					// signed is 1 when any sign is present, so the sign is left out of the digit
					// limits below.
					if ((minusSignOffset < 0) && (plusSignOffset < 0)) {
						signed = 0;
					} else {
						signed = 1;
					}

					// Example: dataLength 5, decimalPlaces 2 and no sign allow a point at offset 3
					// or less, and only if at most 2 characters follow it.
					if (source[i] == decimalSymbol) {
						// Error if a second decimal point attempted or if decimalPlaces <= 0
						// Error if the current text length minus the current offset exceeds the allowed number of decimal places
						// Error if the point would leave too many digits before it
						if ((decimalPointOffset >= 0)
							|| (decimalPlaces <= 0)
							|| ((currentTextLength - offs) > decimalPlaces)
							|| (offs > dataLength - decimalPlaces + signed)) {

							error = true;
						}
					} else if (Character.isDigit(source[i])) {
						// The character in source is determined to be a digit.
						if ((decimalPointOffset >= 0) && (offs > decimalPointOffset)) {
							// The current character is position is after a decimal point, so make sure it would not create
							// too many decimal places.
							if ((currentDecimalPlaces + 1) > decimalPlaces) {
								error = true;
							}
						} else {
							// The current character is to be placed before the decimal point in the number, so make sure
							// the total number of digits to the left of the decimal point will not be exceeded.
							if (((currentTextLength
								- currentDecimalPlaces
								- ((decimalPointOffset >= 0) ? 1 : 0)
								- signed)
								+ 1)
								> (dataLength - decimalPlaces)) {

								// Example: dataLength 5 and decimalPlaces 2 allow 3 integer
								// digits; "123.4" counts 5 - 1 - 1 - 0 = 3, so a fourth is
								// refused.
								error = true;
							}
						}
					} else if ((source[i] == '-') || (source[i] == '+')) {
						// ERROR: If a sign is already present or is not at the start or end.
						if (
							(minusSignOffset >= 0)
								|| (plusSignOffset >= 0)
								|| (offs != 0 && offs != currentTextLength)) {

							// Only one sign is allowed, and only at the start or the end.
							error = true;
						}
					} else {
						// ERROR: Not a digit.
						error = true;
					}

					// error() beeps only when the data attributes enable the error beep.
					if (error) {
						error();
						error = false;
					} else {
						// All error checking passed, so insert the string into the document and
						// update the offset for the next character and uneditedText value.
						super.insertString(offs++, new String(source, i, 1), attributes);
						currentTextLength = getLength();
						if (currentTextLength > 0) {
							uneditedText = getText(0, currentTextLength);
						} else {
							uneditedText = ""; //$NON-NLS-1$
						}
						// The autoAdvance indicator is on and the newly inserted character caused the functional length
						// of the field to equal the data length. Move the input cursor to the next field.
						// Note: If the numeric character document has a decimal symbol, then the decimal point position
						// should be taken into account.
						if (autoAdvance
							&& (currentTextLength == dataLength + ((decimalPointOffset >= 0) ? 1 : 0) + signed)
							&& (currentField != null)) {

							// Example: dataLength 5 with a point and a sign already present moves
							// focus once the text reaches 7 characters.
							javax.swing.FocusManager.getCurrentManager().focusNextComponent(currentField);
						}
					}
				}
				break;
			default:
				// ***** CHARACTER *****
				// Check to see if the current text length plus the source text length
				// is greater than the data length.
				currentTextLength = getLength();
				// Example: dataLength 10 with 8 characters present keeps only the first 2 of a 5
				// character insert and beeps.
				if ((source.length + currentTextLength) > dataLength) {
					error();
					// A field that is already full rejects the whole insert.
					if (currentTextLength >= dataLength) {
						return;
					}
					// Insert the portion of the string that will fit within the document.
					text = new String(source, 0, dataLength - currentTextLength);
				}

				super.insertString(offs, text, attributes);

				currentTextLength = getLength();
				if (currentTextLength > 0) {
					uneditedText = getText(0, currentTextLength);
				} else {
					uneditedText = ""; //$NON-NLS-1$
				}
				// The autoAdvance indicator is on and the newly inserted character caused the functional length
				// of the field to equal the data length. Move the input cursor to the next field.
				if (autoAdvance && currentTextLength == dataLength && currentField != null) {
					javax.swing.FocusManager.getCurrentManager().focusNextComponent(currentField);
				}

				break;
		}

	}

	/**
	 * Property change notifications are ignored.
	 */
	public void propertyChange(java.beans.PropertyChangeEvent evt) {
	}

	/** Removes text and refreshes the unedited text. */
	public void remove(int offset, int length) throws BadLocationException {
		super.remove(offset, length);
		int currentTextLength = getLength();
		if (currentTextLength > 0) {
			uneditedText = getText(0, currentTextLength);
		} else {
			uneditedText = ""; //$NON-NLS-1$
		}
	}

	/**
	 * Removes listener as a listener to property changes.
	 * 
	 * @param listener java.beans.PropertyChangeListener
	 */
	public void removePropertyChangeListener(PropertyChangeListener listener) {
		getPropertyChange().removePropertyChangeListener(listener);
	}

	/**
	 * removeVetoableChangeListener method
	 * 
	 * @param listener java.beans.VetoableChangeListener
	 */
	public void removeVetoableChangeListener(VetoableChangeListener listener) {
		getVetoPropertyChange().removeVetoableChangeListener(listener);
	}

	/**
	 * Sets the current field that identifies the invoker of this method.
	 * 
	 * @param component
	 */
	public void setCurrentFocusField(javax.swing.JComponent component) {
		// Auto advance uses this field; while it is null, focus never moves.
		currentField = component;
	}

	/**
	 * Sets the data attributes for this document that describe the shape of the
	 * text comprising the data portion of the attributed string in this
	 * document.
	 */
	public void setDataAttributes(Attributes da)
		throws java.beans.PropertyVetoException {
		// The veto runs before assignment, so a rejected value keeps the old attributes and no
		// change event is fired.
		Attributes oldValue = dataAttributes;

		// Veto this property change before it occurs.
		getVetoPropertyChange().fireVetoableChange("dataAttributes", oldValue, da); //$NON-NLS-1$

		dataAttributes = da;

		// Notify listeners that the property change has occurred.
		getPropertyChange().firePropertyChange("dataAttributes", oldValue, da); //$NON-NLS-1$
	}

	/**
	 * Sets the edit mask attributes for this document.
	 */
	public void setEditmaskAttributes(Attributes ema)
		throws java.beans.PropertyVetoException {
		// Same order as setDataAttributes: veto first, then assign, then notify.
		Attributes oldValue = editmaskAttributes;

		// Veto this property change before it occurs.
		getVetoPropertyChange().fireVetoableChange("editmaskAttributes", oldValue, ema); //$NON-NLS-1$

		editmaskAttributes = ema;

		// Notify listeners that the property change has occurred.
		getPropertyChange().firePropertyChange("editmaskAttributes", oldValue, ema); //$NON-NLS-1$
	}

	/**
	 * Veto changes to the data attributes for this document if inappropriate
	 * types are detected.
	 * 
	 * @param evt java.beans.PropertyChangeEvent
	 */
	public void vetoableChange(java.beans.PropertyChangeEvent evt)
		throws java.beans.PropertyVetoException {
		// Only these two property names are checked. A null new value fails instanceof and is
		// vetoed as well.
		if (evt.getPropertyName().equals("dataAttributes")) { //$NON-NLS-1$
			// Ensure that this property change is to data described with a typical data object
			if (!(evt.getNewValue() instanceof DataAttributes))
				throw new java.beans.PropertyVetoException(
					"dataAttributes is not an instance of com.ibm.etools.iseries.ui.DataAttributes", //$NON-NLS-1$
					evt);
		} else if (evt.getPropertyName().equals("editmaskAttributes")) //$NON-NLS-1$
			{
			// Ensure that this property change is to editmask data described with a typical object
			if (!(evt.getNewValue() instanceof EditmaskAttributes))
				throw new java.beans.PropertyVetoException(
					"editmaskAttributes is not an instance of com.ibm.etools.iseries.ui.EditmaskAttributes", //$NON-NLS-1$
					evt);
		}

	}
}
