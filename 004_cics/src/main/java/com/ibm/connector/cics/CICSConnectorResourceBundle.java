/*
 * Provides the English text for connector messages as a ListResourceBundle whose keys run from
 * msg0 through msg100. ResourceBundle.getBundle finds this class by its base name. For a locale
 * such as German it loads the suffixed subclass instead and keeps this class as that subclass's
 * parent, so a key missing there resolves here. Entries containing {0} or {1} are
 * MessageFormat-style patterns, and their arguments are matched by index, not by position in the
 * sentence. The locale tables reuse the same keys and indices, so one key and one argument list
 * suit every language.
 */
package com.ibm.connector.cics;

import java.io.Serializable;
import java.util.ListResourceBundle;

/**
 * Must stay public with its implicit public no-argument constructor, because getBundle creates
 * class-based bundles by reflection. Renaming the class or moving its package would break lookup
 * by base name for this class and for every suffixed variant.
 */
public class CICSConnectorResourceBundle extends ListResourceBundle implements Serializable {

	/**
	 * An SCCS-style "@(#)" identification string kept as a compile-time constant. It is not a row
	 * of the contents table, so it never appears as a message key.
	 */
	public static final String CLASS_VERSION = "@(#) java/connector/cics/CICSConnectorResourceBundle.java, client_java, c401, c401-20011106 1.3 00/12/08 14:48:33";

	/**
	 * License text held in a private static field outside the contents table, so it is never
	 * returned by getKeys or getString.
	 */
	private static String copyrights = "Licensed Material - Property of Acme  "
			+ "Acme(R) VisualAge(TM) for Java(TM) Version 2.0  (C) Copyright Acme Corp. 1997, 1998 - All Rights Reserved.  "
			+ "US Government Users Restricted Rights - Use, duplication or disclosure  "
			+ "restricted by GSA ADP Schedule Contract with Acme Corp. ";

	/**
	 * Each row is a {key, value} pair. ListResourceBundle copies the rows in order into a map, so
	 * a repeated key would quietly keep the later value, and a null key or value throws
	 * NullPointerException on the first lookup. A row whose value is "" still counts as present,
	 * so its lookup returns that value and does not fall back to a parent.
	 */
	static final Object[][] contents = {

	// English Text below.

	{ "msg0", "Unable to find message: " },

	{ "msg1", "{0} exception: {1}." }, { "msg2", "{0} received unexpected exception: {1}" },

	{ "msg3", "The CICSCommunication is not connected." },
	{ "msg4", "No further interactions can be made on this CICSCommunication, it should be disconnected." },
	{ "msg5", "" }, { "msg6", "The InteractionSpec is not recognised." },

	{ "msg7", "There is no CICSConnectionSpec." },
	{ "msg8", "The ConnectionSpec is not of type CICSConnectionSpec." }, { "msg9", "" },

	{ "msg10", "Unable to create new ECIHelper object: {0}" },
	{ "msg11", "Unable to create new EPIHelper object: {0}" },
	{ "msg12", "Unable to create CICS Commarea byte array: {0}" },
	{ "msg13",
			"ECIInteractionSpec modes: ECI_COMMIT or ECI_BACKOUT, are invalid when a Resource Coordinator is in use." },
	{ "msg14", "ECIInteractionSpec programName is invalid with modes: ECI_COMMIT or ECI_BACKOUT." },
	{ "msg15", "ECIInteractionSpec modes: ECI_COMMIT or ECI_BACKOUT, imply isCICSELUW." },
	{ "msg16", "Unrecognised InteractionSpec mode." },
	{ "msg17", "The CICSCommunication's inbound object is not of a supported type." },
	{ "msg18", "The CICSCommunication's outbound object is not of a supported type." },
	{ "msg19", "One of the objects supplied on the CICSCommunication.execute() is not of a supported type." },
	{ "msg20",
			"The resource has previously thrown an HeuristicHazard exception, and has not issued a forget request." },
	{ "msg21", "The connection is unusable." }, { "msg22", "" },

	{ "msg23", "Gateway return code: {0}." }, { "msg24", "" }, { "msg25", "" },

	{ "msg26", "The ECIInteractionSpec property: CICSELUW, must be set to true." },
	{ "msg27", "Unable to get LUW Token: {0}" },
	{ "msg28", "No LUW Token for ECI_BACKOUT request." },
	{ "msg29", "No LUW Token for ECI_COMMIT request." },
	{ "msg30", "No identifier property on ECIInteractionSpec." },

	{ "msg31", "It is unclear whether this CICS extended unit of work committed or backed out." },
	{ "msg32", "This CICS extended unit of work will be backed out." },
	{ "msg33", "" },

	{ "msg34", "Error on IByteBuffer.setBytes(): {0}" },
	{ "msg35", "" }, { "msg36", "" }, { "msg37", "" }, { "msg38", "" }, { "msg39", "" },

	{ "msg40", "Error connecting terminal: {0}" }, { "msg41", "Error sending data to CICS: {0}" },
	{ "msg42", "Error disconnecting terminal: {0}" }, { "msg43", "The CICSCommunication's inbound object is not the right size." },
	{ "msg44", "The CICSCommunication's outbound object is not the right size." },

	{ "msg45", "LogonLogoff class {0} could not be found" },
	{ "msg46", "LogonLogoff class {0} could not be instantiated" },

	{ "msg47", "Invalid outputAttributeByte Property on EPIInteractionSpec." },

	{ "msg48", "" }, { "msg49", "" },

	{ "msg50", "" }, { "msg51", "" }, { "msg52", "" }, { "msg53", "" }, { "msg54", "" },

	{ "msg55", "" }, { "msg56", "" }, { "msg57", "" }, { "msg58", "" }, { "msg59", "" },

	{ "msg60", "" }, { "msg61", "" }, { "msg62", "" }, { "msg63", "" }, { "msg64", "" },

	{ "msg65", "" }, { "msg66", "" }, { "msg67", "" }, { "msg68", "" }, { "msg69", "" },

	{ "msg70", "" }, { "msg71", "" }, { "msg72", "" }, { "msg73", "" }, { "msg74", "" },

	{ "msg75", "" }, { "msg76", "" }, { "msg77", "" }, { "msg78", "" }, { "msg79", "" },

	{ "msg80", "" }, { "msg81", "" }, { "msg82", "" }, { "msg83", "" }, { "msg84", "" },

	{ "msg85", "" }, { "msg86", "" }, { "msg87", "" }, { "msg88", "" }, { "msg89", "" },

	{ "msg90", "" }, { "msg91", "" }, { "msg92", "" }, { "msg93", "" }, { "msg94", "" },

	{ "msg95", "" }, { "msg96", "" }, { "msg97", "" }, { "msg98", "" }, { "msg99", "" }, { "msg100", "" }

	};

	/**
	 * ListResourceBundle calls this the first time a key is requested on an instance, then serves
	 * every later lookup from the map it built. Every instance receives the same static array.
	 */
	public Object[][] getContents() {
		return contents;
	}

}
