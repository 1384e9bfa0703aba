/*
 * Provides the German text for the connector messages and is picked by ResourceBundle.getBundle
 * when the requested locale's language is de. The English base class becomes its parent. It
 * defines the same keys, msg0 through msg100, as the base table, so no lookup falls through to
 * English. Keys that map to "" in the base also map to "" here. Each placeholder keeps its index.
 * For example, msg1 reads "{0} Ausnahmebedingung: {1}.", so the argument list built for the
 * English pattern fills the German one unchanged.
 */
package com.ibm.connector.cics;

import java.io.Serializable;
import java.util.ListResourceBundle;

/**
 * getBundle matches the _de suffix against the locale's language code. The class must stay in the
 * same package, and keep the same base name, as the English bundle for the parent chain to form.
 */
public class CICSConnectorResourceBundle_de extends ListResourceBundle implements Serializable {

	/**
	 * Identification string kept as a constant. It is not part of the contents table, so it cannot
	 * collide with a message key.
	 */
	public static final String CLASS_VERSION = "@(#) java/connector/cics/CICSConnectorResourceBundle_de.java, client_java, c401, c401-20011106 1.3 01/03/28 16:55:14";

	// German Text below.
	private static String copyrights = "Lizensiertes Material - Eigentum der Acme "
			+ "Acme(R) VisualAge(TM) für Java(TM) Version 2.0  (C) Copyright Acme Corp. 1997, 1998 - Alle Rechte vorbehalten.  "
			+ "US Government Users Restricted Rights - Use, duplication or disclosure  "
			+ "restricted by GSA ADP Schedule Contract with Acme Corp. ";

	/**
	 * Umlauts and ß appear directly in these literals, as in msg43 "Größe" and msg13 "ungültig".
	 * The source must therefore be compiled with an encoding that preserves them, or the returned
	 * messages will contain the wrong characters. Any key added to the base table should be added
	 * here too, otherwise a German lookup for it returns the English text from the parent.
	 */
	static final Object[][] contents = {

	{ "msg0", "Nachricht kann nicht gefunden werden: " }, { "msg1", "{0} Ausnahmebedingung: {1}." },
	{ "msg2", "{0} Unerwartete Ausnahmebedingung empfangen: {1}" },

	{ "msg3", "Keine Verbindung zu CICSCommunication." },
	{ "msg4",
			"Für diese CICSCommunication können keine weiteren Interaktionen ausgeführt werden, sie muss unterbrochen werden." },
	{ "msg5", "" }, { "msg6", "InteractionSpec wird nicht erkannt." },

	{ "msg7", "Keine CICSConnectionSpec vorhanden." },
	{ "msg8", "ConnectionSpec weist nicht Typ CICSConnectionSpec auf." }, { "msg9", "" },

	{ "msg10", "Neues Objekt ECIHelper kann nicht erstellt werden: {0}" },
	{ "msg11", "Neues Objekt EPIHelper kann nicht erstellt werden: {0}" },
	{ "msg12", "Byte-Bereich von CICS Commarea kann nicht erstellt werden: {0}" },
	{ "msg13",
			"ECIInteractionSpec-Modi: ECI_COMMIT oder ECI_BACKOUT sind ungültig, wenn ein Ressourcenkoordinator in Gebrauch ist." },
	{ "msg14", "ECIInteractionSpec programName ist in folgenden Modi ungültig: ECI_COMMIT oder ECI_BACKOUT." },
	{ "msg15", "ECIInteractionSpec-Modi: ECI_COMMIT oder ECI_BACKOUT, implizieren isCICSELUW." },
	{ "msg16", "Nicht erkannter InteractionSpec-Modus." },
	{ "msg17", "Beim Typ des internen Objekts von CICSCommunication handelt es sich nicht um einen unterstützten Typ." },
	{ "msg18", "Beim Typ des externen Objekts von CICSCommunication handelt es sich nicht um einen unterstützten Typ." },
	{ "msg19",
			"Bei einem der in CICSCommunication.execute() angegebenen Objekte handelt es sich nicht um einen unterstützten Typ." },

	{ "msg20",
			"Die Ressource hat zuvor eine HeuristicHazard-Ausnahmebedingung ausgegeben und hat keine 'forget'-Anforderung abgesetzt." },
	{ "msg21", "Die Verbindung ist unbrauchbar." }, { "msg22", "" },

	{ "msg23", "Gateway-Rückkehrcode: {0}." }, { "msg24", "" }, { "msg25", "" },

	{ "msg26", "Das ECIInteractionSpec-Merkmal CICSELUW muss auf 'true' gesetzt werden." },
	{ "msg27", "LUW-Token kann nicht abgerufen werden: {0}" },
	{ "msg28", "Kein LUW-Token für ECI_BACKOUT-Anforderung" }, { "msg29", "Kein LUW-Token für ECI_COMMIT-Anforderung." },
	{ "msg30", "Kein Kennungsmerkmal für ECIInteractionSpec." },
	{ "msg31",
			"Es ist unklar, ob diese erweiterte CICS-Arbeitseinheit festgeschrieben oder zurückgesetzt wurde." },
	{ "msg32", "Diese erweiterte CICS-Arbeitseinheit wird zurückgesetzt." }, { "msg33", "" },

	{ "msg34", "Fehler in IByteBuffer.setBytes(): {0}" }, { "msg35", "" }, { "msg36", "" }, { "msg37", "" },
	{ "msg38", "" }, { "msg39", "" },

	{ "msg40", "Fehler beim Verbinden des Terminals: {0}" }, { "msg41", "Fehler beim Senden von Daten an CICS: {0}" },
	{ "msg42", "Fehler beim Trennen des Terminals: {0}" },
	{ "msg43", "Das interne Objekt von CICSCommunication weist nicht die richtige Größe auf." },
	{ "msg44", "Das externe Objekt von CICSCommunication weist nicht die richtige Größe auf." },

	{ "msg45", "LogonLogoff-Klasse {0} konnte nicht gefunden werden" },
	{ "msg46", "LogonLogoff-Klasse {0} konnte nicht instanziert werden" },

	{ "msg47", "Ungültiges outputAttributeByte-Merkmal für EPIInteractionSpec." },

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
	 * Hands the static table to ListResourceBundle, which builds its lookup map from it once per
	 * instance, on the first request.
	 */
	public Object[][] getContents() {
		return contents;
	}
}
