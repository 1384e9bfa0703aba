/*
 * Supplies the Korean-language message table for the connector through the standard ResourceBundle
 * lookup. ResourceBundle.getBundle picks this class for a Korean locale because of its _ko suffix,
 * and the inherited ListResourceBundle code reads the key/value pairs that getContents returns.
 * Callers look messages up by the keys msg0 through msg100, and a key missing here falls back to
 * the parent bundle of the same family. Several entries carry numbered placeholders such as {0}
 * and {1}, which stand for values supplied at the point where the message is built.
 */
package com.ibm.connector.cics;

import java.io.Serializable;
import java.util.ListResourceBundle;

/**
 * Extending ListResourceBundle means only getContents has to be written here, since lookup, key
 * listing and parent fallback come from the superclass. The class name must stay equal to the base
 * bundle name plus the locale suffix, or getBundle will not find it for Korean locales.
 */
public class CICSConnectorResourceBundle_ko extends ListResourceBundle implements Serializable {

  /**
   * This is a static final String set from a constant expression, so the compiler copies its value
   * into every class that reads it, and those classes see a change only after they are recompiled.
   */
  public static final String CLASS_VERSION = "@(#) java/connector/cics/CICSConnectorResourceBundle_ko.java, client_java, c401, c401-20011106 1.3 01/03/28 14:56:05";
  /**
   * Notice text built once from literal pieces when the class is initialized, and kept apart from
   * the message table.
   */
  private static String copyrights = "Licensed Material - Property of IBM "+ 
                                      " IBM(R) VisualAge(TM) for Java(TM) Version 2.0 " + 
                                      " (C) Copyright IBM Corp. 1997, 1998 - All Rights Reserved.  "+
                                      " "; 
  /** Contents of the resource bundle as a two-dimensional array */
  static final Object[][] contents = {
    // LOCALIZE THIS
    {"msg0","메시지 찾기 실패: "},	  // FindMessage fails
    {"msg1","{0} 예외: {1}."},	  // default Exception Handled Message
    {"msg2","{0} 예상치 못한 예외 수신: {1}"},	  // default Exception Default Message
    {"msg3","CICSCommunication이 연결되지 않았습니다."},	  // CICSCommonication is unconnected 
    {"msg4","이 CICSCommunication에서 수행할 작업이 없습니다. 연결해제 하십시오."},
    {"msg5",""},
    {"msg6","InteractionSpec이 인식되지 않습니다."},	// CICS ECI InteractionSpec unrecognized
    {"msg7","CICSConnectionSpec이 없습니다."},	// ConnectionSpec is null
    {"msg8","ConnectionSpec이 CICSConnectionSpec의 유형이 아닙니다."},	// ConnectionSpec is the wrong type
    {"msg9",""},
    {"msg10","새로운 ECIHelper 객체를 작성할 수 없음: {0}"},	// Cannot create ECIHelper
    {"msg11","새로운 EPIHelper 객체를 작성할 수 없음: {0}"},	// Cannot create EPIHelper
    {"msg12","CICS Commarea 바이트 배열을 작성할 수 없음: {0}"},	// Cannot create CICS Commarea
    {"msg13","ECIInteractionSpec 모드 ECI_COMMIT 또는 ECI_BACKOUT은 자원 관리 프로그램이 사용중일 경우 유효하지 않습니다."},
    {"msg14","ECIInteractionSpec 프로그램 이름이 ECI_COMMIT 또는 ECI_BACKOUT 모드에서 유효하지 않습니다."},
    {"msg15","ECIInteractionSpec 모드 ECI_COMMIT 또는 ECI_BACKOUT이 isCICSELUW를 나타냅니다."},
    {"msg16","알 수 없는 InteractionSpec 모드입니다."},
    {"msg17","CICSCommunication의 인바운드 객체 유형이 지원되지 않습니다."},
    {"msg18","CICSCommunication의 아웃바운드 객체 유형이 지원되지 않습니다."},
    {"msg19","CICSCommunication.execute()에 지정된 객체 중 하나가 지원하는 유형이 아닙니다."},	// invalid type passed to method
    {"msg20","이전에 자원에 HeuristicHazard 예외가 있어 무시 요구가 발행되지 않았습니다."},
    {"msg21","연결할 수 없습니다."},
    {"msg22",""},
    {"msg23","Gateway 리턴 코드: {0}."},
    {"msg24",""},
    {"msg25",""},
    {"msg26","ECIInteractionSpec 특성: CICSELUW를 true로 설정해야 합니다."},  // isCICSELUW unchecked 
    {"msg27","LUW 토큰을 가져올 수 없음: {0}"},
    {"msg28","ECI_BACKOUT 요청에 대한 LUW 토큰이 없습니다."},
    {"msg29","ECI_COMMIT 요청에 대한 LUW 토큰이 없습니다."},
    {"msg30","ECIInteractionSpec에 식별자 특성이 없습니다."},
    {"msg31","CICS 확장 작업 단위가 확인되었는지 또는 백아웃 되었는지 확실하지 않습니다."},
    {"msg32","CICS 확장 작업 단위가 백아웃 됩니다."},
    {"msg33",""},
    {"msg34","IByteBuffer.setBytes() 오류: {0}"},
    {"msg35",""}, 
    {"msg36",""},
    {"msg37",""},
    {"msg38",""},
    {"msg39",""},
    {"msg40","단말기 연결 오류: {0}"},
    {"msg41","CICS로 데이터 전송 오류: {0}"},
    {"msg42","단말기 연결 끊기 오류: {0}"},
    {"msg43","CICSCommunication의 인바운드 객체 유형의 크기가 올바르지 않습니다."},
    {"msg44","CICSCommunication의 아웃바운드 객체 유형의 크기가 올바르지 않습니다."}, 
    {"msg45","{0} LogonLogoff 클래스가 없습니다."}, 
    {"msg46","{0} LogonLogoff 클래스가 인스턴스화되지 않았습니다."},  
    {"msg47","EPIInteractionSpec의 outputAttributeByte 특성이 유효하지 않습니다."},
    {"msg48",""},
    {"msg49",""},
    {"msg50",""},
    {"msg51",""},
    {"msg52",""}, 
    {"msg53",""}, 
    {"msg54",""}, 
    {"msg55",""}, 
    {"msg56",""}, 
    {"msg57",""}, 
    {"msg58",""},
    {"msg59",""},
    {"msg60",""}, 
    {"msg61",""},
    {"msg62",""},
    {"msg63",""},
    {"msg64",""},
    {"msg65",""},  
    {"msg66",""}, 
    {"msg67",""},
    {"msg68",""},
    {"msg69",""}, 
    {"msg70",""}, 
    {"msg71",""}, 
    {"msg72",""}, 
    {"msg73",""}, 
    {"msg74",""},  
    {"msg75",""}, 
    {"msg76",""}, 
    {"msg77",""}, 
    {"msg78",""}, 
    {"msg79",""},
    {"msg80",""},
    {"msg81",""},
    {"msg82",""},
    {"msg83",""},
    {"msg84",""},
    {"msg85",""},
    {"msg86",""},
    {"msg87",""},
    {"msg88",""},
    {"msg89",""},
    {"msg90",""},
    {"msg91",""},
    {"msg92",""},
    {"msg93",""},
    {"msg94",""},
    {"msg95",""},
    {"msg96",""},
    {"msg97",""},
    {"msg98",""},
    {"msg99",""},
    {"msg100",""},
    // STOP LOCALIZING HERE
    };

  /** Public accessor method for the contents */
  public Object[][] getContents() {
      // ListResourceBundle calls this on the first lookup and loads the rows into its own map.
      // Each row must be a non-null String key followed by a non-null value, or loading stops with
      // a NullPointerException. Every call hands back the same static array.
      return contents;
  }  
}
