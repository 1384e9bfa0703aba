package com.ibm.etools.iseries.ui;

import java.awt.event.FocusEvent;

import javax.swing.text.Document;

/**
 * <B>Description</B><P>
 * A text field whose document, when it is a KeystrokeVerifier such as
 * NumericCharacterDocument, filters what is typed by the field's data
 * attributes. A field model gives the field such a document and its attributes.
 */
public class JFormattedTextField
	extends javax.swing.JTextField
	implements java.awt.event.FocusListener {

public JFormattedTextField() {
	super();
	addFocusListener(this);
}

/**
 * @param columns the number of columns
 */
public JFormattedTextField(int columns) {
	super(columns);
	addFocusListener(this);
}

/**
 * @param fm describes the data type of this content
 */
public JFormattedTextField(FieldModel fm) {
	this(null, null, 0, fm);
}

public JFormattedTextField(String text, int columns) {
	super(text, columns);
	addFocusListener(this);
}

public JFormattedTextField(Document doc, String text, int columns) {
	super(doc, text, columns);
	addFocusListener(this);
}

/**
 * The text is set after the field model has shaped the document, so it is filtered.
 */
public JFormattedTextField(Document doc, String text, int columns, FieldModel fm) {
	super(doc, null, columns);
	addFocusListener(this);
	setFieldModel(fm);
	if (text != null)
		setUnformattedText(text);
}

/**
 * While this field has the focus, its document moves the focus on from it when auto advance
 * is on.
 */
public void focusGained(FocusEvent e) {
	if (getDocument() instanceof KeystrokeVerifier)
		((KeystrokeVerifier) getDocument()).setCurrentFocusField(this);
}

public void focusLost(FocusEvent e) {
	if (getDocument() instanceof KeystrokeVerifier)
		((KeystrokeVerifier) getDocument()).setCurrentFocusField(null);
}

/**
 * @return the text without the effects of an edit mask
 */
public String getUnformattedText() {
	if (getDocument() instanceof KeystrokeVerifier)
		return ((KeystrokeVerifier) getDocument()).getUneditedText();
	return getText();
}

/**
 * The text goes through the document, which filters it.
 * @param text the text without the effects of an edit mask
 */
public void setUnformattedText(String text) {
	setText(text);
}

/**
 * A document that is not a KeystrokeVerifier is replaced by a NumericCharacterDocument that
 * keeps its text.
 * @param fm describes the data type of this content
 */
public void setFieldModel(FieldModel fm) {
	boolean plain = !(getDocument() instanceof KeystrokeVerifier);
	KeystrokeVerifier doc = plain ? new NumericCharacterDocument() : (KeystrokeVerifier) getDocument();
	try {
		doc.setDataAttributes(fm.getDataAttributes());
		doc.setEditmaskAttributes(fm.getEditmaskAttributes());
	} catch (java.beans.PropertyVetoException exc) {
		exc.printStackTrace();
	}
	if (plain) {
		String text = getText();
		setDocument(doc);
		setText(text);
	}
}
}
