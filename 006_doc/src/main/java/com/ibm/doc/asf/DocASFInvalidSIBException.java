package com.ibm.doc.asf;

import com.ibm.doc.base.DocBaseException;

/**
 * Thrown when the sign-on data do not make a valid sign-on information block (SIB). The session
 * treats it as a fatal error.
 */
public class DocASFInvalidSIBException extends DocBaseException {
	public DocASFInvalidSIBException(String pErrorText) {
		super(pErrorText);
	}
}
