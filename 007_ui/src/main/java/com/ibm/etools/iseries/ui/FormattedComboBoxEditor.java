package com.ibm.etools.iseries.ui;

/**
 * <B>Description</B><P>
 * A combo box editor whose text field takes its data type from a field model.
 */
public interface FormattedComboBoxEditor
	extends javax.swing.ComboBoxEditor {

/**
 * @param fm the field model for the editor's text field
 */
public abstract void setFieldModel(FieldModel fm);
}
