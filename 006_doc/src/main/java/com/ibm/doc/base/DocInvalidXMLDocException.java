package com.ibm.doc.base;

/**
 * Thrown by the XML parser when a document is not well formed.
 */
public class DocInvalidXMLDocException extends DocBaseException
{
	/**
	 * @param pErrorText The parser's description of the error
	 */
	public DocInvalidXMLDocException(String pErrorText)
	{
		super(pErrorText);
	}
}
