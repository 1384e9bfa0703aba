package com.ibm.doc.asf;

import com.ibm.doc.base.DocBaseException;

/**
 * Thrown when coordinates do not address an entry of a host document's navigation tree.
 */
public class DocASFInvalidCoordinatesException extends DocBaseException {
	public DocASFInvalidCoordinatesException(String pErrorText) {
		super(pErrorText);
	}
}
