package com.ibm.doc.base;

import com.ibm.doc.util.DocTracer;

import java.util.Hashtable;

/**
 *	This class is the basis for the building and manipulation of Hashtable based
 *	data structures. The idea is to be able to code constructors for the
 *	individual structures that can be accessed using names instead of absolute
 *	position meaning that the higher-level subclass code does not need to know
 *	details of the structures they are working with. This approach also allows a
 *	structure to be organized differently (for alignment) without impacting
 *	the surrounding code other also allows a structure to be core dumped with
 *	the individual fields named.
 */

abstract public class DocHStruc
{
	public static final String MISMATCH = "Field mismatch ";
	public static final String ONE_BLANK = " ";
	protected Hashtable mStrucHash;		// Hastable for access to named fields
	protected int miTotallen = 0;			// total length of the fields
	protected String msInstance = null;		// the current instance of the structure
	protected DocHField[] mFA = null;   	// the field array, used to creat the hashtable
	protected int miLongest = 0;			// longest field name (for tracing)
	protected String msName;				// structure name, saved for tracing
	protected boolean mbInstanceValid = false;	// true ==> instance is current with the fields
	protected boolean mbASF = false;// Enables debug tracing for a given structure
	protected boolean mbTestdriver = false;
	
	/**
	 *	Creates a new structure based on the individual DocHFields
	 *	@param psName Name of structure for tracing
	 *	@param pbASF True enables debug logging and tracing
	 */
	protected DocHStruc(String psName, boolean pbASF)
	{
		msName = psName;
		mbASF = pbASF;
	}
	
	/**
	 * This method builds the fields into a hashtable for access by field name
	 * This should NOT be called prior to all the fields being instanciated.
	 * The atributes are the longest field name length and total structure length.
	 */
	protected boolean buildHashtable()
	{
		boolean bOK = true;
		int iPos = 0;
		int iVars = mFA.length;
		// mFA must be fully filled before this call; the table is rebuilt from scratch each time.
		mStrucHash = new Hashtable(iVars);
		for (int i = 0; i < iVars; i++)
		{
			// Positions follow array order, each field starting where the previous one ends:
			// lengths 4, 2 and 6 give positions 0, 4 and 6 and miTotallen 12. A duplicate name
			// keeps both array entries, but the hashtable keeps only the later one.
			mFA[i].miPos = iPos;
			miLongest = Math.max(mFA[i].msName.length(), miLongest);
			mStrucHash.put(mFA[i].msName, mFA[i]);
			iPos += mFA[i].miLen;
		}
		miTotallen = iPos;
		// for debugging, trace resulting structure length
		if (mbASF)
			DocTracer.getInstance().traceUser(this, "Structure length=" + miTotallen);
		return bOK;
	}

	/**
	 *	This method is used to set the value of a given field. It must be used only
	 *	for string-type fields and will not be allowed for other field types
	 */
	protected void setFieldValue(String psName, String psValue)
	{
		DocHField test = (DocHField) mStrucHash.get(psName);
		if (test != null)
		{
			try
			{
				test.setValue(psValue);
				// Marking the instance stale makes getStringData rebuild the string from the
				// fields instead of returning msInstance. An unknown name is ignored.
				mbInstanceValid = false;
			}
			catch(Exception ex)
			{
				ex.printStackTrace();
			}
		}
	}

	/**
	 *	This method is used to set the integer value of a given field. It must be used only
	 *	for integer-type fields. This method exists as an alternative to using the version of
	 *	setFieldValue that expects a String argument where the string represents an integer
	 *	with no formatting characters.
	 */
	protected void setIntegerFieldValue(String psName, int piValue)
	{
		DocHField test = (DocHField) mStrucHash.get(psName);
		if (test != null)
		{
			try
			{
				test.setIntegerValue(piValue);
				mbInstanceValid = false;
			}
			catch(Exception ex)
			{
				ex.printStackTrace();
			}
		}
	}

	/**
	 *	This method is used to retrieve a DocHField
	 *	@return DocHField for named field
	 */
	public DocHField getField(String psField)
	{
		return (DocHField) mStrucHash.get(psField);
	}

	/**
	 *	This method is used to retrieve the value as a String for a given field. This
	 *	function should be used only for retrieving String-type fields. Use of the
	 *	DocHField for integer fields is recommended.
	 *	@return String version of named field in structure
	 */
	public String getFieldValue(String psField)
	{
		String sRet = null;
		try
		{
			// An unknown field name fails here; the exception is printed and null is returned.
			sRet = (getField(psField)).getValue();
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
		return sRet;
	}

	/**
	 *	This method sets the value of the structure, to be extractd by field name
	 *	@return true for success, false for failure (string too short, or a field that does not
	 *	read, such as non-numeric text in an integer field)
	 */
	public boolean setInstance(String psData)
	{
		boolean bRet = false;
		// Data longer than miTotallen is accepted; fields of type 3 and other types besides 0 and
		// 2 take everything from their position to the end.
		if (psData.length() >= miTotallen)
		{
			msInstance = psData;
			bRet = setAllFields();
			mbInstanceValid = bRet;
			if (mbASF)
				DocTracer.getInstance().traceUser(this, bRet ? "Instance successfully set" : "Instance not set: a field does not read");
		}
		else
		{
			if (mbASF)
				DocTracer.getInstance().traceUser(this, "Instance not set: instance too short");
			msInstance = null;
			mbInstanceValid = false;
		}
		return bRet;
	}
	
	/**
	 *	This method builds a blank structure instance from the field lengths and
	 *	sets the individual DocHFields from it. This method should be called to create
	 *  an new instance of an existing structure.
	 *	@return true if instance created, false if unsuccesful
	 */
	public boolean createStruc()
	{
		final String BLANKS = "                                                                                                                                                                                                               ";
		StringBuffer sb = new StringBuffer();
		boolean bOK = true;
		
		for (int i = 0; i < mFA.length; i++)
		{
			// Each field length must not exceed the length of BLANKS, or substring throws.
			sb.append(BLANKS.substring(0, mFA[i].miLen));
		}
		msInstance = sb.toString();
		setAllFields();
		if (mbASF)
			DocTracer.getInstance().traceUser(this, "Created Structure=" + msInstance);
		mbInstanceValid = true;
		return bOK;
	}
	
	/**
	 * This creation method is called to initiliazed the structure from another instance
	 * of a structure with the same name. If this method is used to initialize a DocHStruc
	 * from another of a different layout (typically it will be with a shorter version of the
	 * same structure by adding additionl fields to the end), then boolean pb should be
	 * set false. This will tell createStruc to only copy the actuallen of data of this
	 * structure from the parameter's data. If true, then the entire data will be used.
	 * NB: Extreme caution should be exercised if setting pb false because this can
	 * lead to the meaning of the data changing. Make sure the data was meant to be
	 * a subset of master!
	 * @param pS The structure the data will be initlaized from.
	 * @param pb If false, only actuallen of data will be used from pS, else all of pS's
	 * data is used which will be as long as pS (or zero)
	 * @return A boolean indication of success or failure
	 */
	public boolean createStruc(DocHStruc pS, boolean pb)
	{
		boolean bOK = true;
		if (msName.equals(pS.getStructName()))
		{
			// With pb false, the data of pS must be at least miTotallen long, since the copy is
			// cut to this structure's length.
			if (pb)
				msInstance = new String(pS.getStringData());
			else
				msInstance = new String(pS.getStringData().substring(0, miTotallen));
			setAllFields();
		}
		else
		{
			bOK = false;
		}
		return bOK;
	}
		
	
	/**
	 *	This method builds an instance on the fly from all DocHFields without explicitly
	 *	setting msInstance. This is in case a structure is modified after the initial instance
	 *	creation process. NOTE: This method is currently NOT synchronized and is not safe
	 *	for use in a multi-threaded environment *NEEDS TO BE ADJUSTED FOR THIS*. Also note
	 *	this can be disabled in subclasses by overiding the method if the structure is set
	 *	once and not changed thereafter.
	 *	@return String representing object content with field values
	 */
	public String getStringData()
	{
		// While the instance is current it is returned as is; the setters mark it stale so the
		// fields are concatenated again.
		if (mbInstanceValid)
		{
			return msInstance;
		}
		StringBuffer sb = new StringBuffer();
		
		for (int i = 0; i < mFA.length; i++)
		{
			String sVal;
			try
			{
				// Length type 2 holds an integer and is rendered through getIntegerValueAsString;
				// a failing field contributes "**ERROR**" so the remaining fields still follow.
				if (mFA[i].miLengthType == 2)
				{
					sVal = mFA[i].getIntegerValueAsString();
				}
				else
				{
					sVal = mFA[i].getValue();
				}
			}
			catch(Exception ex)
			{
				ex.printStackTrace();
				sVal = "**ERROR**";
			}
			sb.append(sVal);
		}

		return sb.toString();
	}

	/**
	 *	This method returns the structure name.
	 */
	public String getStructName()
	{
		return msName;
	}

	/**
	 * This method dumps a given instance by field name.
	 * The instance must be set before using this method
	 */
	public void traceStruc()
	{
		if (mbASF)
		{
			int iVars = mFA.length;
			StringBuffer sb = new StringBuffer();
			DocTracer tr = DocTracer.getInstance();
			for (int i = 0; i < iVars; i++)
			{
				sb.setLength(0);
				DocHField fi = mFA[i];
				int iPos = fi.miPos;
				int iLen = fi.miLen;
				sb.append(padName(fi.msName));
				sb.append("=\"");
				if (msInstance != null)
				{
					String sVal = null;
					try
					{
						if (mFA[i].miLengthType == 2)
						{
							sVal = mFA[i].getIntegerValueAsString();
						}
						else
						{
							sVal = mFA[i].getValue();
						}
					}
					catch(Exception ex)
					{
						ex.printStackTrace();
					}
					if (sVal != null)
						sb.append(sVal);
					else
						sb.append("null");
				}
				sb.append("\"");
				tr.traceUser(this, sb.toString());
			}
			tr.traceUser(this, "End Structure Trace");
		}
		
	}
	private String padName(String psName)
	{
		int iLen = psName.length();
		if (iLen < miLongest)
		{
			final String SP = "...............................................................................................................................................................................................................";
			// Dots pad names to the longest field name: with miLongest 8, "ID" becomes "ID......".
			return psName + SP.substring(0, miLongest - iLen);
		}
		else
		{
			return psName;
		}
	}

	/**
	 *	This method tests two structures for a match. This is by field by field compare.
     *  Initial match is based on the name of the two structures
	 *  @return A boolean true if a match, false if:
	 *   1) No match on the structure's names
	 *   2) Any individual field does not match, but the compare is continued for trece
	 *      purposes.
	 */
	public boolean compareAndTrace(DocHStruc pS)
	{
		boolean bRet = true;
		// Comparison runs only when tracing is enabled; otherwise the result is always true.
		if (mbASF)			// Functional tracing is enabled and control flow allowed
		{
			int iVars = mFA.length;
			StringBuffer sb = new StringBuffer();
			DocTracer tr = DocTracer.getInstance();
			// Master test is only based on structure's name. If system uses different structures
			// with the same name, it won't work.
			if (msName.equals(pS.msName))
			{
				// Fields are paired by array index, so pS must have at least as many fields; this
				// side's field type selects integer or string comparison.
				for (int i = 0; i < iVars; i++)
				{
					sb.setLength(0);
					DocHField fi = mFA[i];
					DocHField fj = pS.mFA[i];
					String sNamei = fi.msName;
					if (msInstance != null)
					{
						String sVali;
						String sValj;
						try
						{
							if (fi.miLengthType == 2)
							{
								sVali = fi.getIntegerValueAsString();
								sValj = fj.getIntegerValueAsString();
							}
							else
							{
								sVali = fi.getValue();
								sValj = fj.getValue();
							}
						}
						catch(Exception ex)
						{
							ex.printStackTrace();
							sVali = "**ERROR**";
							sValj = "**ERROR**";
						}
						if (!sVali.equals(sValj))
						{
							sb.append(MISMATCH);
							sb.append(padName(sNamei));
							sb.append(": \"");
							sb.append(sVali);
							sb.append("\" != \"");
							sb.append(sValj);
							sb.append("\"");
							tr.traceUser(this, sb.toString());
							bRet = false;
						}
					}
				}
			}
			else
			{
				System.out.println("Other Name");
				bRet = false;
			}
		}
		return bRet;
	}

	/**
	 * This method sets the individual fields from the instance
	 * @return false if a field could not be set from its slice
	 */
	protected boolean setAllFields()
	{
		boolean bOK = true;
		int iVars = mFA.length;
        if (msInstance != null)
        {
			for (int i = 0; i < iVars; i++)
			{
				DocHField fi = mFA[i];
				int iPos = fi.miPos;
				int iLen = fi.miLen;
				// Each field reads its own slice, so msInstance must be at least miTotallen long,
				// which setInstance checks.
				String stemp = msInstance.substring(iPos, iPos+iLen);
				try
				{
					switch(fi.miLengthType)
					{
						// Integer field: an all-blank slice reads as 0; non-numeric text makes
						// parseInt throw, the trace is printed, the field keeps its old value and
						// false is returned.
						case 2:
							if (stemp.equals("                                                                                                                                                                                                               ".substring(0,iLen)))
								fi.setIntegerValue(0);
							else
								fi.setIntegerValue(Integer.parseInt(stemp));
							break;
						// Type 3: a slice equal to one blank becomes "0"; otherwise the field
						// receives the rest of the instance from its position.
						case 3:
							if (stemp.equals(DocHStruc.ONE_BLANK))
								fi.setValue("0");
							else
								fi.setValue(msInstance.substring(iPos));
							break;
						case 0:
							fi.setValue(stemp);
							break;
						// Types other than 0, 2 and 3 also take the rest of the instance, not just
						// their slice.
						default:
							fi.setValue(msInstance.substring(iPos));
							break;
					}
				}
				catch(Exception ex)
				{
				  ex.printStackTrace();
				  bOK = false;
				}
			}
		}
		return bOK;
	}

	/**
	 *	This method gets the length of the structure
	 *	@return the int total length of the structure
	 */
	public int getStrucLen()
	{
		return miTotallen;
	}

	/**
	 *	This method returns the total length of the structure as a String
	 *	@return the length of this structure as a string
	 */
	public String getStructLenString()
	{
		return Integer.toString(miTotallen);
	}

	/**
	 *	This utility method is used to add 1 to an integertype HDField
	 *	It will also mark the instance as invalid
	 */
	protected int bumpIntegerField(String psField)
	{
		int iRet = 0;
		DocHField df = getField(psField);
		try
		{
			// An unknown field name leaves df null; the exception is printed and 0 is returned.
			iRet = df.getIntegerValue();
			iRet++;
			df.setIntegerValue(iRet);
			mbInstanceValid = false;
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
		return iRet;
	}
	
	/**
	 *	This utility method is used to add an integer value to any integer field
	 *	It will also mark the instance as invalid
	 */
	protected int add2IntegerField(String psField, int pAdd)
	{
		int iRet = 0;
		DocHField df = getField(psField);
		try
		{
			iRet = df.getIntegerValue();
			// Integer addition wraps around past Integer.MAX_VALUE.
			iRet += pAdd;
			df.setIntegerValue(iRet);
			mbInstanceValid = false;
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
		return iRet;
	}
}
