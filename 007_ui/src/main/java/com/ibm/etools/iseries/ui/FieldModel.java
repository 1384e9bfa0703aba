package com.ibm.etools.iseries.ui;

/**
 * <B>Description</B><P>
 * Describes the data type of a field's content: the data attributes and the
 * edit mask attributes that a JFormattedTextField gives its document.
 */
public class FieldModel
	implements java.io.Serializable {

	/** The data attributes of the field */
	private Attributes dataAttributes;

	/** The edit mask attributes of the field */
	private Attributes editmaskAttributes;

/**
 * @param dataAttributes the data attributes of the field
 * @param editmaskAttributes the edit mask attributes of the field
 */
public FieldModel(Attributes dataAttributes, Attributes editmaskAttributes) {
	super();
	this.dataAttributes = dataAttributes;
	this.editmaskAttributes = editmaskAttributes;
}

public Attributes getDataAttributes() {
	return dataAttributes;
}

public Attributes getEditmaskAttributes() {
	return editmaskAttributes;
}
}
