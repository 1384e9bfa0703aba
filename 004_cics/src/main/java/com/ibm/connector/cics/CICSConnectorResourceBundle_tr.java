/*
 * Supplies the Turkish-language message table for the connector, found by ResourceBundle.getBundle
 * through the _tr suffix and served by the inherited ListResourceBundle lookup. It defines the
 * same keys, msg0 through msg100, as the Korean table beside it, so a caller that asks for a key
 * gets the Turkish text for the same condition. Placeholders are matched by index, not by position
 * in the sentence. For example, msg45 puts {0} after the class-related words here but first in the
 * Korean table, and the same argument fills it in both. A key absent here would be looked up in
 * the parent bundle.
 */
package com.ibm.connector.cics;

import java.io.Serializable;
import java.util.ListResourceBundle;

/**
 * Only getContents is supplied here, and ListResourceBundle provides the rest of the bundle
 * behaviour. Keeping the key set identical to the other locale classes keeps a message key from
 * resolving in one language and falling back in another.
 */
public class CICSConnectorResourceBundle_tr extends ListResourceBundle implements Serializable {

  /**
   * Because this is a compile-time constant String, any class that reads it gets its own copy of
   * the value at compile time and keeps the old text until it is rebuilt.
   */
  public static final String CLASS_VERSION = "@(#) java/connector/cics/CICSConnectorResourceBundle_tr.java, client_java, c401, c401-20011106 1.4 01/05/02 12:10:45";
  /**
   * Notice text joined from five literal pieces when the class is initialized. It is private and
   * static, and getContents never returns it, so it does not take part in message lookup.
   */
  private static String copyrights = "Lisanslı Malzeme - IBM Firmasının Malıdır " + 
                                      " IBM(R) VisualAge(TM) for Java(TM) Sürüm 2.0 " + 
                                      " (C) Copyright IBM Corp. 1997, 1998 - Her Hakkı Saklıdır. " + 
                                      " ABD Hükümeti Kullanıcılarına İlişkin Kısıtlı Haklar - Kullanılması, çoğaltılması ya da " + 
                                      " açıklanması, IBM Corp. ile yapılan GSA ADP Schedule Sözleşmesi kayıt ve koşullarına bağlıdır."; 
  /** Contents of the resource bundle as a two-dimensional array */
  static final Object[][] contents =
  {
    // LOCALIZE THIS
    {"msg0","İleti bulunamıyor: "},	  // FindMessage fails
    {"msg1","{0} kural dışı durumu: {1}."},	  // default Exception Handled Message
    {"msg2","{0} beklenmeyen kural dışı durum aldı: {1}"},            // default Exception Default Message
    {"msg3","CICSCommunication bağlı değil."},   // CICSCommonication is unconnected 
    {"msg4","Artık bu CICSCommunication üzerinde etkileşimde bulunulamaz, bağlantısı kesilmeli."},
    {"msg5",""},
    {"msg6","InteractionSpec tanınmadı."},      // CICS ECI InteractionSpec unrecognized
    {"msg7","CICSConnectionSpec yok."},        // ConnectionSpec is null
    {"msg8","ConnectionSpec, CICSConnectionSpec tipinde değil."},             // ConnectionSpec is the wrong type
    {"msg9",""},
    {"msg10","Yeni ECIHelper nesnesi yaratılamıyor: {0}"},                    // Cannot create ECIHelper
    {"msg11","Yeni EPIHelper nesnesi yaratılamıyor: {0}"},                    // Cannot create EPIHelper
    {"msg12","CICS Commarea byte dizisi yaratılamıyor: {0}"},                 // Cannot create CICS Commarea
    {"msg13","ECIInteractionSpec modes: Resource Coordinator kullanımdayken ECI_COMMIT ya da ECI_BACKOUT geçersiz."},
    {"msg14","ECIInteractionSpec programName şu kiplerle (modes) geçersiz: ECI_COMMIT ya da ECI_BACKOUT."},
    {"msg15","ECIInteractionSpec modes: ECI_COMMIT ya da ECI_BACKOUT, örtük isCICSELUW."},
    {"msg16","Tanınmayan InteractionSpec mode."},
    {"msg17","CICSCommunication'ın gelen nesnesi desteklenen tipte değil."},
    {"msg18","CICSCommunication'ın giden nesnesi desteklenen tipte değil."},
    {"msg19","CICSCommunication.execute() işlevinde sağlanan nesnelerden biri desteklenen tipte değil."},  // invalid type passed to method
    {"msg20","Kaynak daha önce HeuristicHazard kural dışı durumu verdi ve unutma (forget) isteği yayınlamadı."},
    {"msg21","Bağlantı kullanılamaz durumda."},
    {"msg22",""},
    {"msg23","Gateway dönüş kodu: {0}."},
    {"msg24",""},
    {"msg25",""},
    {"msg26","ECIInteractionSpec özelliği: CICSELUW, true değerine ayarlanmalı."},  // is CICSELUW unchecked 
    {"msg27","LUW simgesi alınamıyor: {0}"},
    {"msg28","ECI_BACKOUT isteğine ilişkin LUW simgesi yok."},
    {"msg29","ECI_COMMIT isteğine ilişkin LUW simgesi yok."},
    {"msg30","ECIInteractionSpec üzerinde tanıtıcı özelliği yok."},
    {"msg31","CICS ile genişletilmiş bu iş biriminin kesinleştirilip kesinleştirilmediği ya da vazgeçilip vazgeçilmediği belli değil."},
    {"msg32","CICS ile genişletilmiş bu iş biriminden vazgeçilecek."},
    {"msg33",""},
    {"msg34","IByteBuffer.setBytes() üzerinde hata: {0}"},
    {"msg35",""},
    {"msg36",""},
    {"msg37",""},
    {"msg38",""},
    {"msg39",""},
    {"msg40","Uçbirime bağlanırken hata: {0}"},
    {"msg41","CICS''e veri gönderilirken hata: {0}"},
    {"msg42","Uçbirim bağlantısı kesilirken hata: {0}"},
    {"msg43","CICSCommunication'ın gelen nesnesi doğru büyüklükte değil."},
    {"msg44","CICSCommunication'ın giden nesnesi doğru büyüklükte değil."},
    {"msg45","LogonLogoff sınıfı {0} bulunamadı."},
    {"msg46","LogonLogoff {0} sınıfının kopyası yaratılamadı."},
    {"msg47","EPIInteractionSpec üzerinde geçersiz outputAttributeByte Property."},
    { "msg48", ""},
    { "msg49", ""},
    { "msg50", ""},
    { "msg51", ""},
    { "msg52", ""}, 
    { "msg53", ""}, 
    { "msg54", ""}, 
    { "msg55", ""}, 
    { "msg56", ""}, 
    { "msg57", ""}, 
    { "msg58", ""}, 
    { "msg59", ""}, 
    { "msg60", ""}, 
    { "msg61", ""}, 
    { "msg62", ""}, 
    { "msg63", ""}, 
    { "msg64", ""}, 
    { "msg65", ""}, 
    { "msg66", ""}, 
    { "msg67", ""}, 
    { "msg68", ""}, 
    { "msg69", ""}, 
    { "msg70", ""}, 
    { "msg71", ""}, 
    { "msg72", ""}, 
    { "msg73", ""}, 
    { "msg74", ""}, 
    { "msg75", ""}, 
    { "msg76", ""}, 
    { "msg77", ""}, 
    { "msg78", ""}, 
    { "msg79", ""}, 
    { "msg80", ""}, 
    { "msg81", ""}, 
    { "msg82", ""}, 
    { "msg83", ""}, 
    { "msg84", ""}, 
    { "msg85", ""}, 
    { "msg86", ""}, 
    { "msg87", ""}, 
    { "msg88", ""}, 
    { "msg89", ""}, 
    { "msg90", ""}, 
    { "msg91", ""}, 
    { "msg92", ""}, 
    { "msg93", ""}, 
    { "msg94", ""}, 
    { "msg95", ""}, 
    { "msg96", ""}, 
    { "msg97", ""}, 
    { "msg98", ""}, 
    { "msg99", ""}, 
    { "msg100", ""}, 
    //STOP LOCALIZING HERE

  };

  /** Public accessor method for the contents */
  public Object[][] getContents() {
      // ListResourceBundle calls this lazily on the first key lookup and copies every row into its
      // lookup map. In each row the first element is the String key and the second is the message,
      // and a null in either place makes loading fail with a NullPointerException. Every call
      // returns the same static array, so the rows above are the whole Turkish table seen by
      // callers.
      return contents;
  }  
}
