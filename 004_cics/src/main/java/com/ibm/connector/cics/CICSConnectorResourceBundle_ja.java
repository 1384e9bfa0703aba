package com.ibm.connector.cics;

import java.io.Serializable;
import java.util.ListResourceBundle;

/**
 * The "_ja" suffix makes ResourceBundle.getBundle pick this class for Japanese locales. Its key
 * set matches the Italian bundle's: msg0 to msg100, with the same keys left empty (msg5, msg9,
 * msg22, msg24, msg25, msg33, msg35 to msg39 and msg48 to msg100). So between these two locales, a
 * key that resolves in one also resolves in the other. Serializable adds no instance state,
 * because the texts sit in static fields, which serialization does not write.
 */
public class CICSConnectorResourceBundle_ja extends ListResourceBundle implements Serializable
{
  /**
   * A constant expression made only of literals, so javac copies its text into every class that
   * reads it; those classes keep the old text until they are recompiled.
   */
  public static final String CLASS_VERSION =
                             "@(#) java/connector/cics/" + "CICSConnectorResourceBundle_ja.java, client_java, c401, c401-20011106 1.4 01/03/28 14:03:51";

  /**
   * Every piece is a literal, so the whole notice is folded into one string at compile time rather
   * than joined at class initialization. The field is not final, so code in this class could
   * reassign it.
   */
  private static String copyrights =
      "Licensed Material - " + "Property of ExampleCo " + " ExampleCo(R) VisualAge(TM) for Java(TM)" + " Version 2.0 " + " (C) Copyright ExampleCo "
      + "1997, 1998 - All Rights Reserved.  " + "US Government Users Restricted Rights - "
      + "Use, duplication or disclosure restricted by GSA ADP Schedule "
      + "Contract with ExampleCo ";

  /** Information for this resource bundle. **/
  static final Object[][] contents =
    {
      { "msg0", "\u30e1\u30c3\u30bb\u30fc\u30b8\u304c\u691c\u51fa\u3067\u304d\u307e\u305b\u3093: " },
      { "msg1", "{0} \u4f8b\u5916: {1}\u3002" },
      { "msg2", "{0} \u304c\u4e88\u671f\u3057\u306a\u3044\u4f8b\u5916\u3092\u53d7\u3051\u53d6\u308a\u307e\u3057\u305f: {1}" },
      { "msg3", "CICSCommunication \u306f\u63a5\u7d9a\u3055\u308c\u3066\u3044\u307e\u305b\u3093\u3002" },
      { "msg4", "\u3053\u306e CICSCommunication \u3067\u306f\u3001\u3053\u308c\u4ee5\u4e0a\u5bfe\u8a71\u3067\u304d\u307e\u305b\u3093\u3002\u5207\u65ad\u3057\u3066\u304f\u3060\u3055\u3044\u3002" },
      { "msg5", "" },
      { "msg6", "InteractionSpec \u306f\u8a8d\u8b58\u3055\u308c\u307e\u305b\u3093\u3002" },
      { "msg7", "CICSConnectionSpec \u304c\u3042\u308a\u307e\u305b\u3093\u3002" },
      { "msg8", "ConnectionSpec \u306f CICSConnectionSpec \u306e\u578b\u3067\u306f\u3042\u308a\u307e\u305b\u3093\u3002" },
      { "msg9", "" },
      { "msg10", "\u65b0\u898f ECIHelper \u30aa\u30d6\u30b8\u30a7\u30af\u30c8\u3092\u4f5c\u6210\u3067\u304d\u307e\u305b\u3093: {0}" },
      { "msg11", "\u65b0\u898f EPIHelper \u30aa\u30d6\u30b8\u30a7\u30af\u30c8\u3092\u4f5c\u6210\u3067\u304d\u307e\u305b\u3093: {0}" },
      { "msg12", "CICS COMMAREA \u30d0\u30a4\u30c8\u914d\u5217\u3092\u4f5c\u6210\u3067\u304d\u307e\u305b\u3093: {0}" },
      { "msg13", "ECIInteractionSpec \u30e2\u30fc\u30c9: ECI_COMMIT \u307e\u305f\u306f ECI_BACKOUT \u306f\u3001Resource Coordinator \u304c\u4f7f\u7528\u4e2d\u306e\u5834\u5408\u306f\u7121\u52b9\u3067\u3059\u3002" },
      { "msg14", "ECIInteractionSpec programName \u306f\u3001\u30e2\u30fc\u30c9: ECI_COMMIT \u307e\u305f\u306f ECI_BACKOUT \u3067\u306f\u7121\u52b9\u3067\u3059\u3002" },
      { "msg15", "ECIInteractionSpec \u30e2\u30fc\u30c9: ECI_COMMIT \u307e\u305f\u306f ECI_BACKOUT \u306f isCICSELUW \u3092\u6697\u9ed9\u6307\u5b9a\u3057\u307e\u3059\u3002" },
      { "msg16", "\u8a8d\u8b58\u3067\u304d\u306a\u3044 InteractionSpec \u30e2\u30fc\u30c9\u3067\u3059\u3002" },
      { "msg17", "CICSCommunication \u306e\u30a4\u30f3\u30d0\u30a6\u30f3\u30c9\u30fb\u30aa\u30d6\u30b8\u30a7\u30af\u30c8\u306e\u578b\u306f\u3001\u30b5\u30dd\u30fc\u30c8\u3055\u308c\u3066\u3044\u307e\u305b\u3093\u3002" },
      { "msg18", "CICSCommunication \u306e\u30a2\u30a6\u30c8\u30d0\u30a6\u30f3\u30c9\u30fb\u30aa\u30d6\u30b8\u30a7\u30af\u30c8\u306e\u578b\u306f\u3001\u30b5\u30dd\u30fc\u30c8\u3055\u308c\u3066\u3044\u307e\u305b\u3093\u3002" },
      { "msg19", "CICSCommunication.execute() \u3067\u63d0\u4f9b\u3055\u308c\u308b\u30aa\u30d6\u30b8\u30a7\u30af\u30c8\u306e\u5185\u306e\u578b\u306e 1 \u3064\u304c\u3001\u30b5\u30dd\u30fc\u30c8\u3055\u308c\u3066\u3044\u307e\u305b\u3093\u3002" },
      { "msg20", "\u30ea\u30bd\u30fc\u30b9\u306f HeuristicHazard \u4f8b\u5916\u3092\u4ee5\u524d\u306b\u30b9\u30ed\u30fc\u3057\u3066\u3044\u3066\u3001forget \u8981\u6c42\u3092\u767a\u884c\u3057\u3066\u3044\u307e\u305b\u3093\u3002" },
      { "msg21", "\u63a5\u7d9a\u306f\u4f7f\u7528\u3067\u304d\u307e\u305b\u3093\u3002" }, { "msg22", "" }, { "msg23", "Gateway \u30ea\u30bf\u30fc\u30f3\u30fb\u30b3\u30fc\u30c9: {0}" }, { "msg24", "" },
      { "msg25", "" },
      { "msg26", "ECIInteractionSpec \u30d7\u30ed\u30d1\u30c6\u30a3\u30fc: CICSELUW \u306f true \u306b\u30bb\u30c3\u30c8\u3055\u308c\u308b\u5fc5\u8981\u304c\u3042\u308a\u307e\u3059\u3002" },
      { "msg27", "LUW \u30c8\u30fc\u30af\u30f3\u3092\u53d6\u5f97\u3067\u304d\u307e\u305b\u3093: {0}" },
      { "msg28", "ECI_BACKOUT \u8981\u6c42\u306b LUW \u30c8\u30fc\u30af\u30f3\u304c\u3042\u308a\u307e\u305b\u3093\u3002" },
      { "msg29", "ECI_COMMIT \u8981\u6c42\u306b LUW \u30c8\u30fc\u30af\u30f3\u304c\u3042\u308a\u307e\u305b\u3093\u3002" },
      { "msg30", "ECIInteractionSpec \u306b ID \u30d7\u30ed\u30d1\u30c6\u30a3\u30fc\u304c\u3042\u308a\u307e\u305b\u3093\u3002" },
      { "msg31", "\u3053\u306e CICS \u62e1\u5f35\u4f5c\u696d\u5358\u4f4d\u304c\u30b3\u30df\u30c3\u30c8\u6e08\u307f\u304b\u3001\u30d0\u30c3\u30af\u30a2\u30a6\u30c8\u3055\u308c\u305f\u304b\u304c\u306f\u3063\u304d\u308a\u3057\u307e\u305b\u3093\u3002" },
      { "msg32", "\u3053\u306e CICS \u62e1\u5f35\u4f5c\u696d\u5358\u4f4d\u306f\u30d0\u30c3\u30af\u30a2\u30a6\u30c8\u3055\u308c\u307e\u3059\u3002" }, { "msg33", "" }, { "msg34", "IByteBuffer.setBytes() \u3067\u30a8\u30e9\u30fc: {0}" }, { "msg35", "" }, { "msg36", "" },
      { "msg37", "" }, { "msg38", "" }, { "msg39", "" }, { "msg40", "\u7aef\u672b\u3078\u306e\u63a5\u7d9a\u4e2d\u306b\u30a8\u30e9\u30fc: {0}" }, { "msg41", "CICS \u3078\u30c7\u30fc\u30bf\u9001\u4fe1\u4e2d\u306b\u30a8\u30e9\u30fc: {0}" },
      { "msg42", "\u7aef\u672b\u306e\u5207\u65ad\u4e2d\u306b\u30a8\u30e9\u30fc: {0}" },
      { "msg43", "CICSCommunication \u306e\u30a4\u30f3\u30d0\u30a6\u30f3\u30c9\u30fb\u30aa\u30d6\u30b8\u30a7\u30af\u30c8\u306e\u30b5\u30a4\u30ba\u304c\u6b63\u3057\u304f\u3042\u308a\u307e\u305b\u3093\u3002" },
      { "msg44", "CICSCommunication \u306e\u30a2\u30a6\u30c8\u30d0\u30a6\u30f3\u30c9\u30fb\u30aa\u30d6\u30b8\u30a7\u30af\u30c8\u306e\u30b5\u30a4\u30ba\u304c\u6b63\u3057\u304f\u3042\u308a\u307e\u305b\u3093\u3002" },
      { "msg45", "LogonLogoff \u30af\u30e9\u30b9 {0} \u304c\u898b\u3064\u304b\u308a\u307e\u305b\u3093\u3067\u3057\u305f\u3002" },
      { "msg46", "LogonLogoff \u30af\u30e9\u30b9 {0} \u304c\u30a4\u30f3\u30b9\u30bf\u30f3\u30b9\u5316\u3055\u308c\u307e\u305b\u3093\u3067\u3057\u305f\u3002" },
      { "msg47", "EPIInteractionSpec \u306e outputAttributeByte \u30d7\u30ed\u30d1\u30c6\u30a3\u30fc\u304c\u7121\u52b9\u3067\u3059\u3002" },
      { "msg48", "" }, { "msg49", "" }, { "msg50", "" }, { "msg51", "" }, { "msg52", "" }, { "msg53", "" }, { "msg54", "" }, { "msg55", "" }, { "msg56", "" }, { "msg57", "" }, { "msg58", "" }, { "msg59", "" }, { "msg60", "" }, { "msg61", "" }, { "msg62", "" }, { "msg63", "" }, { "msg64", "" }, { "msg65", "" }, { "msg66", "" }, { "msg67", "" }, { "msg68", "" }, { "msg69", "" },
      { "msg70", "" }, { "msg71", "" }, { "msg72", "" }, { "msg73", "" }, { "msg74", "" }, { "msg75", "" }, { "msg76", "" }, { "msg77", "" }, { "msg78", "" }, { "msg79", "" },
      { "msg80", "" }, { "msg81", "" }, { "msg82", "" }, { "msg83", "" }, { "msg84", "" }, { "msg85", "" }, { "msg86", "" }, { "msg87", "" }, { "msg88", "" }, { "msg89", "" },
      { "msg90", "" }, { "msg91", "" }, { "msg92", "" }, { "msg93", "" }, { "msg94", "" }, { "msg95", "" }, { "msg96", "" }, { "msg97", "" }, { "msg98", "" }, { "msg99", "" },
      { "msg100", "" }, };

  /** Returns the resources in this resource bundle. **/
  public Object[][] getContents()
  {
    // Returns the same static array on every call, with no copy, so all instances share one table.
    // ListResourceBundle copies the pairs into its own lookup map the first time any key is
    // requested. Changes made to array elements after that are therefore not seen by an instance
    // that has already done a lookup. Empty values such as msg5 come back as "" from getString
    // rather than raising MissingResourceException, so a caller cannot tell an empty slot from a
    // real message by catching that exception. A null in any key or value slot would make that
    // first lookup throw NullPointerException.
    return contents;
  }

}
