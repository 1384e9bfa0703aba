/*
 * Provides the Spanish text for the connector messages and is chosen by ResourceBundle.getBundle
 * when the locale's language is es, with the English base bundle as its parent. Because it holds
 * all keys from msg0 through msg100, Spanish lookups never fall back to English. Placeholders are
 * bound by index, so translations may move them. In msg2 the English pattern begins with {0},
 * while the Spanish "Se ha recibido una excepción inesperada de {0}: {1}" puts it near the end.
 * Given the arguments "X" and "Y", the English reads "X received unexpected exception: Y" and the
 * Spanish ends "...inesperada de X: Y".
 */
package com.ibm.connector.cics;

import java.io.Serializable;
import java.util.ListResourceBundle;

/**
 * getBundle finds this class through the _es suffix on the shared base name. Changing the suffix
 * or the package detaches it from the English parent.
 */
public class CICSConnectorResourceBundle_es extends ListResourceBundle implements Serializable {

	/**
	 * Identification constant outside the contents table, so it has no effect on which messages
	 * are returned.
	 */
	public static final String CLASS_VERSION = "@(#) java/connector/cics/CICSConnectorResourceBundle_es.java, client_java, c401, c401-20011106 1.3 01/03/28 16:05:54";

	// Spanish Text below.
	private static String copyrights = "Material bajo licencia - Propiedad de Acme  "
			+ "Acme(R) VisualAge(TM) para Java(TM) Versión 2.0  (C) Copyright Acme Corp. 1997, 1998 - Reservados todos los derechos"
			+ " Derechos restringidos a los usuarios del gobierno de EE.UU. - Uso, duplicación, y difusión"
			+ " restringidos por el GSA ADP Schedule Contract con Acme Corp. ";

	/**
	 * Accented letters such as those in msg3 "está" and msg40 "conectar" sit directly in these
	 * literals, so the compile encoding must preserve them. Identifiers like ECIInteractionSpec,
	 * ECI_COMMIT and CICSELUW stay untranslated because they name program elements. Keep the key
	 * set aligned with the base table: a key present only in the base would return English text
	 * for Spanish users.
	 */
	static final Object[][] contents = {

	{ "msg0", "No se puede encontrar el mensaje: " }, { "msg1", "Excepción de {0}: {1}." },
	{ "msg2", "Se ha recibido una excepción inesperada de {0}: {1}" },

	{ "msg3", "El CICSCommunication no está conectado." },
	{ "msg4", "No se pueden llevar a cabo más interacciones en este CICSCommunication, debe desconectarse." },
	{ "msg5", "" }, { "msg6", "No se reconoce el InteractionSpec." },

	{ "msg7", "No hay ningún CICSConnectionSpec." },
	{ "msg8", "El ConnectionSpec no es del tipo CICSConnectionSpec." }, { "msg9", "" },

	{ "msg10", "No se puede crear el objeto ECIHelper nuevo: {0}" },
	{ "msg11", "No se puede crear el objeto EPIHelper nuevo: {0}" },
	{ "msg12", "No se puede crear la matriz de bytes de CICS Commarea: {0}" },
	{ "msg13",
			"ECIInteractionSpec modes: ECI_COMMIT o ECI_BACKOUT no son válidas cuando se está utilizando un Coordinador de recursos." },
	{ "msg14", "El nombre de programa ECIInteractionSpec no es válido con modes: ECI_COMMIT o ECI_BACKOUT." },
	{ "msg15", "ECIInteractionSpec modes: ECI_COMMIT o ECI_BACKOUT implican isCICSELUW." },
	{ "msg16", "No se reconoce InteractionSpec mode." },
	{ "msg17", "El objeto de entrada del CICSCommunication no es del tipo soportado" },
	{ "msg18", "El objeto de salida del CICSCommunication no es del tipo soportado" },
	{ "msg19", "Uno de los objetos proporcionados en el CICSCommunication.execute() no es del tipo soportado." },
	{ "msg20",
			"El recurso ha emitido anteriormente una excepción HeuristicHazard y no ha emitido una petición de omisión." },
	{ "msg21", "No puede utilizarse la conexión." }, { "msg22", "" },

	{ "msg23", "Código de retorno de Gateway: {0}." }, { "msg24", "" }, { "msg25", "" },

	{ "msg26", "La propiedad CICSELUW de ECIInteractionSpec debe establecerse en verdadera." },
	{ "msg27", "No se puede obtener la señal LUW: {0}" },
	{ "msg28", "No hay ninguna señal LUW para la petición ECI_BACKOUT." },
	{ "msg29", "No hay ninguna señal LUW para la petición ECI_COMMIT." },
	{ "msg30", "No hay ninguna propiedad del identificador en ECIInteractionSpec." },
	{ "msg31", "No está claro si esta unidad de trabajo ampliada de CICS se ha comprometido o restituido." },
	{ "msg32", "Se restituirá esta unidad de trabajo ampliada de CICS." }, { "msg33", "" },

	{ "msg34", "Error en IByteBuffer.setBytes(): {0}" }, { "msg35", "" }, { "msg36", "" }, { "msg37", "" },
	{ "msg38", "" }, { "msg39", "" },

	{ "msg40", "Error al conectar el terminal: {0}" }, { "msg41", "Error al enviar datos a CICS: {0}" },
	{ "msg42", "Error al desconectar el terminal: {0}" },
	{ "msg43", "El objeto de entrada del CICSCommunication no tiene el tamaño adecuado." },
	{ "msg44", "El objeto de salida del CICSCommunication no tiene el tamaño adecuado." },

	{ "msg45", "No se ha podido encontrar la clase {0} de LogonLogoff" },
	{ "msg46", "No se ha podido crear la instancia de clase {0} de LogonLogoff" },

	{ "msg47", "Propiedad outputAttributeByte no válida en EPIInteractionSpec." },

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
	 * Returns the shared static table. ListResourceBundle reads it on the first lookup of each
	 * instance and answers later lookups from its own map.
	 */
	public Object[][] getContents() {
		return contents;
	}
}
