package com.ibm.doc.base;

/**
 *	One named field of a DocHStruc: its position and length in the structure's instance
 *	string and its value. Length type 2 holds an integer value, any other type a string.
 */
public class DocHField
{
	protected String msName;		// field name
	protected int miPos = 0;		// position in the structure, set by DocHStruc.buildHashtable
	protected int miLen;			// field length
	protected int miLengthType;		// 0 fixed string, 2 integer, 3 and others: rest of the instance
	protected String msValue = "";
	protected int miValue = 0;

	/**
	 *	@param psName field name
	 *	@param piLen field length
	 *	@param piLengthType length type
	 */
	public DocHField(String psName, int piLen, int piLengthType)
	{
		msName = psName;
		miLen = piLen;
		miLengthType = piLengthType;
	}

	/**
	 *	Sets a string value; a fixed field (type 0) is padded with blanks or cut to its length.
	 */
	public void setValue(String psValue) throws Exception
	{
		if (miLengthType == 2)
			throw new Exception("Field " + msName + " holds an integer value");
		if (psValue == null)
			psValue = "";
		msValue = (miLengthType == 0) ? padRight(psValue, ' ', miLen).substring(0, miLen) : psValue;
	}

	public String getValue() throws Exception
	{
		if (miLengthType == 2)
			throw new Exception("Field " + msName + " holds an integer value");
		return msValue;
	}

	public void setIntegerValue(int piValue) throws Exception
	{
		if (miLengthType != 2)
			throw new Exception("Field " + msName + " holds a string value");
		miValue = piValue;
	}

	public int getIntegerValue() throws Exception
	{
		if (miLengthType != 2)
			throw new Exception("Field " + msName + " holds a string value");
		return miValue;
	}

	/**
	 *	The integer value right-aligned with leading zeros in the field's length.
	 */
	public String getIntegerValueAsString() throws Exception
	{
		String s = Integer.toString(getIntegerValue());
		StringBuffer sb = new StringBuffer();
		for (int i = s.length(); i < miLen; i++)
			sb.append('0');
		return sb.append(s).toString();
	}

	/**
	 *	Pads psValue on the right with pcPad up to piLen characters; a longer value is returned as is.
	 */
	public static String padRight(String psValue, char pcPad, int piLen)
	{
		StringBuffer sb = new StringBuffer(psValue == null ? "" : psValue);
		while (sb.length() < piLen)
			sb.append(pcPad);
		return sb.toString();
	}
}
