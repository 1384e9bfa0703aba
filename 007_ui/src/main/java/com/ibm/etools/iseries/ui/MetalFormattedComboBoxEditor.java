package com.ibm.etools.iseries.ui;

import java.awt.Color;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;

import javax.swing.FocusManager;
import javax.swing.plaf.metal.MetalComboBoxEditor;

/**
 * <B>Description</B><P>
 * A custom editor for a combo box with the behavior of a JFormattedTextField
 *
 */
public class MetalFormattedComboBoxEditor
	extends MetalComboBoxEditor
	implements FormattedComboBoxEditor {

	/** The standard copyright statement */
	public static final String
		Copyright =
		"(C) Copyright Example Vendor 2002  All Rights Reserved."; //$NON-NLS-1$

	/** The textField that receives keyEvents while in the editing state */
	protected JFormattedTextField textFieldEditor;
	
	/** The background color of the editor */
	private Color backgroundColor = Color.white;
	
	/** The foreground color of the editor */
	private Color foregroundColor = Color.black;	

/**
 * All input goes through textFieldEditor, which getEditorComponent returns; the inherited editor
 * only supplies the border.
 */
public MetalFormattedComboBoxEditor() {
	super();
	textFieldEditor = new JFormattedTextField();
	initialize();
}

/**
 * @param fm Describes the data type of this content
 */
public MetalFormattedComboBoxEditor(FieldModel fm) {
	super();
	textFieldEditor = new JFormattedTextField(fm);
	initialize();
}

/**
 * @param listener The listener to use for this text field
 */
public void addActionListener(ActionListener listener) {
	textFieldEditor.addActionListener(listener);
}

/**
 * @return Returns the StandardCopyrightStatement
 */
public static String Copyright() {
	return
		"(C) Copyright Example Vendor 2000, 2002. All Rights Reserved."; //$NON-NLS-1$
}

/**
 * Focus events from the text field arrive here and are ignored.
 */
public void focusGained(FocusEvent e) {
}

public void focusLost(FocusEvent e) {
}

/**
 * @return the background color
 */
public java.awt.Color getBackgroundColor() {
	return backgroundColor;
}

/**
 * Overrides getEditorComponent method
 */
public java.awt.Component getEditorComponent() {
	return textFieldEditor;
}

/**
 * @return the foreground color
 */
public java.awt.Color getForegroundColor() {
	return foregroundColor;
}

/**
 * The combo box receives the value without the effects of an edit mask.
 */
public Object getItem() {
	return textFieldEditor.getUnformattedText();
}

/**
 * private method to adjust properties of the editor
 */
private void initialize() {
    textFieldEditor.addFocusListener(this);
    // Takes the inherited editor's border so the field matches the standard combo box editor.
    textFieldEditor.setBorder(editor.getBorder());
    textFieldEditor.setBackground(getBackgroundColor());
    textFieldEditor.setForeground(getForegroundColor());
}

/**
 * @param l The ActionListener to be removed
 */
public void removeActionListener(ActionListener l) {
	textFieldEditor.removeActionListener(l);
}

/**
 * Focus is requested after selecting, so the next keystroke replaces the whole text.
 */
public void selectAll() {
	textFieldEditor.selectAll();
	textFieldEditor.requestFocus();
}

/**
 * @param newColor The new background color
 */
public void setBackgroundColor(java.awt.Color newColor) {
	// The color is stored and applied at once, so the getter and the visible field agree.
	backgroundColor = newColor;
	textFieldEditor.setBackground(newColor);
}

/**
 * @param fm The fieldModel for the JFormattedTextField
 */
public void setFieldModel(FieldModel fm) {
	textFieldEditor.setFieldModel(fm);
}

/**
 * @param newColor The new foreground color
 */
public void setForegroundColor(java.awt.Color newColor) {
	foregroundColor = newColor;
	textFieldEditor.setForeground(newColor);
}

/**
 * @param anObject The new item for the combo box
 */

public void setItem(Object anObject) {
	// Null becomes an empty string; any failure is printed and the previous text stays.
	try {
		if (textFieldEditor.hasFocus()) {
			// The component is in the editing state so transfer focus to the next
			// component before setting the new value.
			FocusManager.getCurrentManager().focusNextComponent(textFieldEditor);
			if (anObject != null) {
				textFieldEditor.setUnformattedText(anObject.toString());
			} else {
				textFieldEditor.setUnformattedText(""); //$NON-NLS-1$
			}
			// Return focus to the editor.
			textFieldEditor.requestFocus();
		} else {
			// The component does not have focus so just set the new value as usual.
			if (anObject != null) {
				textFieldEditor.setUnformattedText(anObject.toString());
			} else {
				textFieldEditor.setUnformattedText(""); //$NON-NLS-1$
			}
		}
	} catch (Exception exc) {
		exc.printStackTrace();
	}
}
}
