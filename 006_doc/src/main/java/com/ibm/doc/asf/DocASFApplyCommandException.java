package com.ibm.doc.asf;

import com.ibm.doc.base.DocBaseException;

/**
 * Thrown when an entry of a host document rejects a client command (for example a value that does
 * not fit the parameter or a selection change on a protected entry).
 */
public class DocASFApplyCommandException extends DocBaseException {
	public DocASFApplyCommandException(String pErrorText) {
		super(pErrorText);
	}
}
