/*
 * Stand-in for the display runtime (com.ibm.as400ad.*) that the record definitions under
 * LORSALOR/QDDSSRC are written for; it is the maker's and can't be had. It only holds what the
 * definitions set and add, so that they load and can be printed.
 */
package com.ibm.as400ad.webfacing.runtime.model;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The indicators a record refers to: option indicators and response indicators. */
public class IndicatorDataDefinition extends Definition {

	private final List<Integer> optionIndicators = new ArrayList<Integer>();
	private final Map<Integer, Boolean> responseIndicators = new LinkedHashMap<Integer, Boolean>();

	public IndicatorDataDefinition() {
		super("indicators");
		set("option", optionIndicators);
		set("response", responseIndicators);
	}

	public void addReferencedOptionIndicator(int indicator) {
		optionIndicators.add(indicator);
	}

	public void addReferencedResponseIndicator(int indicator, boolean value) {
		responseIndicators.put(indicator, value);
	}
}
