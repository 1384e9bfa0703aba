package com.ibm.doc.clientapi;

import com.ibm.doc.asf.DocASFInvalidSIBException;
import com.ibm.doc.base.DocHField;
import com.ibm.doc.base.DocHStruc;

import java.util.Hashtable;

/**
 *	The sign-on information block (SIB) of a sign-on with data: request, SIB type, return URL and
 *	the document data, built from the sign-on data table of the front end (keys "returnurl" and
 *	"docdata"). The session hands it to the proxy, which sends its string data to the host.
 */
public class DocSIB3Struc extends DocHStruc
{
	public static final String KEY_DOCDATA = "docdata";
	public static final String KEY_RETURNURL = "returnurl";

	private static final String F_REQUEST = "REQUEST";
	private static final String F_SIBTYPE = "SIBTYPE";
	private static final String F_RETURNURL = "RETURNURL";
	private static final String F_DOCDATA = "DOCDATA";
	private static final int RETURNURL_LENGTH = 128;

	/**
	 *	@param pSignonData the sign-on data table; it must hold the document data
	 *	@param pbASF true enables tracing of the structure
	 */
	public DocSIB3Struc(Hashtable pSignonData, boolean pbASF) throws DocASFInvalidSIBException
	{
		super("SIB3", pbASF);
		mFA = new DocHField[] { new DocHField(F_REQUEST, 8, 0),
		                        new DocHField(F_SIBTYPE, 1, 0),
		                        new DocHField(F_RETURNURL, RETURNURL_LENGTH, 0),
		                        new DocHField(F_DOCDATA, 1, 3) };
		buildHashtable();
		createStruc();

		String docData = (String) pSignonData.get(KEY_DOCDATA);
		String returnURL = (String) pSignonData.get(KEY_RETURNURL);

		if (docData == null || docData.length() == 0)
			throw new DocASFInvalidSIBException("The sign-on data hold no document data.");
		if (returnURL != null && returnURL.length() > RETURNURL_LENGTH)
			throw new DocASFInvalidSIBException("The return URL is longer than " + RETURNURL_LENGTH + " characters.");

		setFieldValue(F_RETURNURL, returnURL);
		setFieldValue(F_DOCDATA, docData);
		traceStruc();
	}

	public void setRequest(String psRequest)
	{
		setFieldValue(F_REQUEST, psRequest);
	}

	public void setSIBType(String psType)
	{
		setFieldValue(F_SIBTYPE, psType);
	}

	/**
	 *	@return the return URL without the blanks that fill its field, null if none was given
	 */
	public String getReturnURL()
	{
		String sURL = getFieldValue(F_RETURNURL).trim();
		return (sURL.length() == 0) ? null : sURL;
	}
}
