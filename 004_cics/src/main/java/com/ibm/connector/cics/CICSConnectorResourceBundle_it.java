/*
 * Supplies the Italian texts for the connector's numbered messages, keyed "msg0" through "msg100",
 * through the standard ResourceBundle lookup. The contents table pairs each key with a pattern
 * string. getContents hands that table to ListResourceBundle, which builds its own key lookup from
 * it, so callers read messages by key with getString or getObject rather than touching the array.
 * Patterns that take arguments use {0} and {1} placeholders in java.text.MessageFormat syntax, and
 * these are filled only when the text goes through such a formatter. Keys whose text is empty
 * still resolve, to an empty string.
 */
package com.ibm.connector.cics;

import java.io.Serializable;
import java.util.ListResourceBundle;

/**
 * The "_it" suffix makes ResourceBundle.getBundle choose this class for Italian locales. Any key
 * it lacked would be looked up in the parent bundle, but every key from msg0 to msg100 is defined
 * here. Serializable adds no instance state, because all the data lives in static fields, which
 * serialization does not write.
 */
public class CICSConnectorResourceBundle_it extends ListResourceBundle implements Serializable
{
  /**
   * Built only from string literals, so this is a compile-time constant whose text is copied into
   * any class that reads it; those classes keep the old text until they are recompiled.
   */
  public static final String CLASS_VERSION =
                             "@(#) java/connector/cics/" + "CICSConnectorResourceBundle_it.java, client_java, c401, c401-20011106 1.3 01/03/28 17:43:16";

  /**
   * Every part is a literal, so the notice is folded into one string at compile time; the field is
   * not final, so code in this class could reassign it.
   */
  private static String copyrights =
      "Materiale su licenza - " + "Proprietà della ExampleCo " + " ExampleCo(R) VisualAge(TM) per Java(TM)" + " Versione 2.0 " + " (C) Copyright ExampleCo "
      + "1997, 1998 - Tutti i diritti riservati." + "   ";


  /** Information for this resource bundle. **/
  static final Object[][] contents =
      {
           { "msg0", "Impossibile individuare il messaggio: " },
           { "msg1", "{0} eccezione: {1}." },
           { "msg2", "{0} ricevuta eccezione non prevista: {1}" },
           { "msg3", "CICSCommunication non collegato." },
           { "msg4", "Su questo CICSCommunication non è possibile eseguire ulteriori interazioni; scollegare." },
           { "msg5", "" },
           { "msg6", "InteractionSpec non riconosciuta." },
           { "msg7", "Nessun CICSConnectionSpec." },
           { "msg8", "ConnectionSpec non è del tipo CICSConnectionSpec." },
           { "msg9", "" },
           { "msg10", "Impossibile creare il nuovo oggetto ECIHelper: {0}" },
           { "msg11", "Impossibile creare il nuovo oggetto EPIHelper: {0}" },
           { "msg12", "Impossibile creare la tabella di dati Commarea CICS: {0}" },
           { "msg13", "Modi ECIInteractionSpec: ECI_COMMIT o ECI_BACKOUT non sono validi quando viene utilizzato un Resource Coordinator." },
           { "msg14", "NomeProgramma ECIInteractionSpec non valido con i modi: ECI_COMMIT o ECI_BACKOUT." },
           { "msg15", "Modi ECIInteractionSpec: ECI_COMMIT o ECI_BACKOUT, implica isCICSELUW." },
           { "msg16", "Modo InteractionSpec non riconosciuto." },
           { "msg17", "L'oggetto CICSCommunication in entrata non è di tipo supportato." },
           { "msg18", "L'oggetto CICSCommunication in uscita non è di tipo supportato." }, { "msg19", "Uno degli oggetti forniti in CICSCommunication.execute() non è di tipo supportato." },
           { "msg20", "La risorsa ha precedentemente individuato un'eccezione HeuristicHazard e non ha inviato una richiesta di annullamento." },
           { "msg21", "La connessione non è utilizzabile." }, { "msg22", "" }, { "msg23", "Codice di ritorno Gateway: {0}." }, { "msg24", "" },
           { "msg25", "" },
           { "msg26", "La proprietà ECIInteractionSpec CICSELUW deve essere vera." },
           { "msg27", "Impossibile richiamare il Token LUW: {0}" },
           { "msg28", "Nessun Token LUW per la richiesta ECI_BACKOUT." },
           { "msg29", "Nessun Token LUW per la richiesta ECI_COMMIT." },
           { "msg30", "Nessuna proprietà dell'identificativo in ECIInteractionSpec." },
           { "msg31", "Impossibile determinare se sull'unità CICS estesa è stato eseguito il commit o il back out." },
           { "msg32", "Su questa unità CICS estesa verrà eseguito il back out." }, { "msg33", "" },
           { "msg34", "Errore in IByteBuffer.setBytes(): {0}" }, { "msg35", "" }, { "msg36", "" }, { "msg37", "" },
           { "msg38", "" }, { "msg39", "" }, { "msg40", "Errore durante la connessione del terminale: {0}" },
           { "msg41", "Errore durante l''invio dei dati a CICS: {0}" },
           { "msg42", "Errore durante l''annullamento della connessione del terminale: {0}" },
           { "msg43", "L'oggetto CICSCommunication in entrata non è di dimensioni corrette." },
           { "msg44", "L'oggetto CICSCommunication in uscita non è di dimensioni corrette." },
           { "msg45", "Impossibile individuare la classe LogonLogoff {0}" },
           { "msg46", "Impossibile creare l''istanza per la classe LogonLogoff {0}" },
           { "msg47", "outputAttributeByte Property su EPIInteractionSpec non valido." },
           { "msg48", "" }, { "msg49", "" }, { "msg50", "" }, { "msg51", "" }, { "msg52", "" }, { "msg53", "" }, { "msg54", "" }, { "msg55", "" }, { "msg56", "" }, { "msg57", "" }, { "msg58", "" }, { "msg59", "" }, { "msg60", "" }, { "msg61", "" }, { "msg62", "" }, { "msg63", "" }, { "msg64", "" }, { "msg65", "" }, { "msg66", "" }, { "msg67", "" }, { "msg68", "" }, { "msg69", "" },
           { "msg70", "" }, { "msg71", "" }, { "msg72", "" }, { "msg73", "" }, { "msg74", "" }, { "msg75", "" }, { "msg76", "" }, { "msg77", "" }, { "msg78", "" }, { "msg79", "" },
           { "msg80", "" }, { "msg81", "" }, { "msg82", "" }, { "msg83", "" }, { "msg84", "" }, { "msg85", "" }, { "msg86", "" }, { "msg87", "" }, { "msg88", "" }, { "msg89", "" },
           { "msg90", "" }, { "msg91", "" }, { "msg92", "" }, { "msg93", "" }, { "msg94", "" }, { "msg95", "" }, { "msg96", "" }, { "msg97", "" }, { "msg98", "" }, { "msg99", "" },
           { "msg100", "" }, };

  /** Returns the resources in this resource bundle. **/
  public Object[][] getContents()
  {
    // Returns the shared static array itself, not a copy, so every instance of this bundle sees
    // the same pairs. ListResourceBundle reads each key/value pair into its lookup table on the
    // first lookup; a null key or value there would throw NullPointerException, while the empty
    // strings are accepted. A doubled apostrophe, as in msg41, msg42 and msg46, reads as a single
    // apostrophe once MessageFormat processes the pattern, e.g. "l''invio" becomes "l'invio".
    return contents;
  }

}
