/*
 * Provides the French text for the connector messages and is loaded by ResourceBundle.getBundle
 * for locales whose language is fr, with the English bundle as its parent. It covers every key
 * from msg0 through msg100, so French lookups never reach the parent. Apostrophes follow a
 * consistent rule. Entries that contain a placeholder double each apostrophe, while entries
 * without one use a single apostrophe. This matches MessageFormat pattern syntax, where a doubled
 * apostrophe yields one.
 */
package com.ibm.connector.cics;

import java.io.Serializable;
import java.util.ListResourceBundle;

/**
 * The _fr suffix, together with the shared base name and package, is what links this class to the
 * English parent when getBundle resolves a French locale.
 */
public class CICSConnectorResourceBundle_fr extends ListResourceBundle implements Serializable {

	/**
	 * Identification constant, unrelated to the message table and never returned as a message.
	 */
	public static final String CLASS_VERSION = "@(#) java/connector/cics/CICSConnectorResourceBundle_fr.java, client_java, c401, c401-20011106 1.3 01/03/28 16:45:53";

	// French Text below.
	private static String copyrights = "Elément sous licence - Propriété d'Acme  "
			+ "Acme VisualAge pour Java version 2.0  (C) Copyright Acme Corporation 1997, 1998 - Tous droits réservés   ";

	/**
	 * In msg10, "l''objet ECIHelper : {0}" has a placeholder, so the apostrophe is doubled and
	 * formatting renders "l'objet". A lone apostrophe there would start a quoted section and leave
	 * {0} unreplaced. msg17 and msg43 have no placeholder and use a single apostrophe. Adding a
	 * placeholder to such an entry therefore requires doubling its apostrophes. French punctuation
	 * such as " : " is part of each value and is returned exactly as written.
	 */
	static final Object[][] contents =

	{

	{ "msg0", "Impossible de trouver le message : " }, { "msg1", "Exception {0} : {1}." },
	{ "msg2", "{0} a reçu une exception inattendue : {1}" },

	{ "msg3", "CICSCommunication non connecté." },
	{ "msg4",
			"Aucune autre interaction n'est possible via cette CICSCommunication. Elle doit être déconnectée." },
	{ "msg5", "" }, { "msg6", "InteractionSpec non reconnu." },

	{ "msg7", "CICSConnectionSpec inexistante." },
	{ "msg8", "ConnectionSpec n'est pas de type CICSConnectionSpec." }, { "msg9", "" },

	{ "msg10", "Impossible de créer l''objet ECIHelper : {0}" },
	{ "msg11", "Impossible de créer l''objet EPIHelper : {0}" },
	{ "msg12", "Impossible de créer le tableau d''octets Commarea CICS : {0}" },
	{ "msg13",
			"Modes ECIInteractionSpec : ECI_COMMIT et ECI_BACKOUT sont incorrects si un coordinateur de ressources est en cours d'utilisation." },
	{ "msg14", "programName ECIInteractionSpec incorrect avec les modes ECI_COMMIT et ECI_BACKOUT." },
	{ "msg15", "Modes ECIInteractionSpec : ECI_COMMIT et ECI_BACKOUT impliquent isCICSELUW." },
	{ "msg16", "Mode InteractionSpec non reconnu." },
	{ "msg17", "Le type de l'objet d'entrée CICSCommunication n'est pas pris en  charge." },
	{ "msg18", "Le type de l'objet de sortie CICSCommunication n'est pas pris en charge." },
	{ "msg19", "L'un des objets fournis dans CICSCommunication.execute() n'est pas d'un type pris en charge." },
	{ "msg20",
			"La ressource a généré une exception HeuristicHazard et n'a pas émis de demande forget." },
	{ "msg21", "La connexion ne peut être utilisée." }, { "msg22", "" },

	{ "msg23", "Code retour Gateway : {0}." }, { "msg24", "" }, { "msg25", "" },

	{ "msg26", "La propriété ECIInteractionSpec : CICSELUW, doit prendre la valeur true." },
	{ "msg27", "Impossible d''obtenir le jeton d''unité d''oeuvre logique : {0}" },
	{ "msg28", "Aucun jeton d'unité d'oeuvre logique pour la demande ECI_BACKOUT." },
	{ "msg29", "Aucun jeton d'unité d'oeuvre logique pour la demande ECI_COMMIT." },
	{ "msg30", "Aucune propriété d'identificateur pour ECIInteractionSpec." },
	{ "msg31", "Impossible de déterminer si cette unité d'oeuvre CICS étendue a été validée ou annulée." },
	{ "msg32", "Cette unité d'oeuvre CICS étendue sera annulée." }, { "msg33", "" },

	{ "msg34", "Erreur relative à IByteBuffer.setBytes() : {0}" }, { "msg35", "" }, { "msg36", "" }, { "msg37", "" },
	{ "msg38", "" }, { "msg39", "" },

	{ "msg40", "Une erreur s''est produite lors de la connexion au terminal : {0}" },
	{ "msg41", "Une erreur s''est produite lors de l''envoi de données à CICS : {0}" },
	{ "msg42", "Une erreur s''est produite lors de la déconnexion du terminal : {0}" },
	{ "msg43", "La taille de l'objet d'entrée CICSCommunication est incorrecte." },
	{ "msg44", "La taille de l'objet de sortie CICSCommunication est incorrecte." },

	{ "msg45", "La classe LogonLogoff {0} est introuvable." },
	{ "msg46", "Impossible d''instancier la classe LogonLogoff {0}." },

	{ "msg47", "La propriété outputAttributeByte pour EPIInteractionSpec est incorrecte." },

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
	 * Supplies the static table that ListResourceBundle turns into its lookup map on an instance's
	 * first request. Every instance shares the same array.
	 */
	public Object[][] getContents() {
		return contents;
	}
}
