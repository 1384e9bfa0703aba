/*
 * Stand-in for the display runtime (com.ibm.as400ad.*) that the record definitions under
 * LORSALOR/QDDSSRC are written for; it is the maker's and can't be had. It only holds what the
 * definitions set and add, so that they load and can be printed.
 */
package com.ibm.as400ad.webfacing.runtime.view;

import com.ibm.as400ad.webfacing.runtime.model.Definition;

/** A function key and the response indicator it sets. */
public class AIDKeyResponseIndicator extends Definition {

	public AIDKeyResponseIndicator(String keyName, int indicator) {
		super(keyName);
		set("indicator", indicator);
	}
}
