package com.ibm.etools.iseries.ui;

/**
 * <B>Description</B><P>
 * The data attributes of a field: the shape of its data, which
 * NumericCharacterDocument uses to filter user input. Data type 1 is numeric;
 * any other value is character data.
 */
public class DataAttributes
	extends Attributes {

	/** True if a rejected keystroke beeps */
	private boolean errorBeep = true;

	/** The number of characters, or for numeric data the number of digits */
	private int dataLength = 10;

	/** The number of digits after the decimal symbol */
	private int decimalPlaces = 0;

	/** The data type: 1 is numeric, 0 is character */
	private int dataType = 0;

	/** The decimal symbol of numeric data */
	private char decimalSymbol = '.';

	/** True if focus moves to the next field once this one is full */
	private boolean autoAdvance = false;

public DataAttributes() {
	super();
}

public boolean getAutoAdvance() {
	return autoAdvance;
}

public int getDataLength() {
	return dataLength;
}

public int getDataType() {
	return dataType;
}

public int getDecimalPlaces() {
	return decimalPlaces;
}

public char getDecimalSymbol() {
	return decimalSymbol;
}

public boolean getErrorBeep() {
	return errorBeep;
}

public void setAutoAdvance(boolean autoAdvance) {
	this.autoAdvance = autoAdvance;
}

public void setDataLength(int dataLength) {
	this.dataLength = dataLength;
}

public void setDataType(int dataType) {
	this.dataType = dataType;
}

public void setDecimalPlaces(int decimalPlaces) {
	this.decimalPlaces = decimalPlaces;
}

public void setDecimalSymbol(char decimalSymbol) {
	this.decimalSymbol = decimalSymbol;
}

public void setErrorBeep(boolean errorBeep) {
	this.errorBeep = errorBeep;
}
}
