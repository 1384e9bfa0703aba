package com.ibm.connector.cics;

import java.io.Serializable;
import java.util.ListResourceBundle;

   /**
    * This is the Chinese CICS resource bundle
    * Locale is zh
    **/


public class CICSConnectorResourceBundle_zh extends ListResourceBundle implements Serializable
{

/////////////////////////////////////////////////////////////////////////////

   public final static String CLASS_VERSION = "@(#) java/connector/cics/CICSConnectorResourceBundle_zh.java, client_java, c401, c401-20011106 1.3 01/03/28 16:56:32";
    private static String copyrights = "\u7279\u8bb8\u8d44\u6599 - IBM \u8d22\u4ea7  IBM(R) VisualAge(TM) for Java(TM) \u7248\u672c 2.0  (C) Copyright IBM Corp. 1997, 1998 - All Rights Reserved.  \u7f8e\u56fd\u653f\u5e9c\u7528\u6237\u9650\u5b9a\u6743\u5229 - \u4f7f\u7528\u3001\u590d\u5236\u6216\u6cc4\u9732\u90fd\u8981\u53d7\u5230\u4e0e IBM \u516c\u53f8\u7b7e\u7f72\u7684 GSA ADP \u9644\u52a0\u534f\u8bae\u6240\u89c4\u5b9a\u6761\u6b3e\u7684\u9650\u5236\u3002";

/////////////////////////////////////////////////////////////////////////////

       // Placeholders {0},{1},... are replaced by the message inserts
    static final Object[][] contents = {


/*  0 */  { "msg0",
/*  1 */           "\u65e0\u6cd5\u627e\u5230\u6d88\u606f\uff1a"},


/*  2 */   { "msg1",
/*  3 */           "{0} \u5f02\u5e38\uff1a{1}\u3002"},

/*  4 */   { "msg2",
/*  5 */           "{0} \u63a5\u6536\u5230\u610f\u5916\u7684\u5f02\u5e38\uff1a{1}"},

/*  6 */   { "msg3",
/*  7 */           "\u6ca1\u6709\u8fde\u63a5 CICSCommunication\u3002"},

/*  8 */   { "msg4",
/*  9 */           "\u4e0d\u80fd\u5bf9\u6b64 CICSCommunication \u8fdb\u884c\u8fdb\u4e00\u6b65\u7684\u4ea4\u4e92\uff0c\u5e94\u8be5\u65ad\u5f00\u4e0e\u5b83\u7684\u8fde\u63a5\u3002"},

/* 10 */     { "msg5",
/* 11 */             ""},

/* 12 */     { "msg6",
/* 13 */             "\u672a\u8bc6\u522b InteractionSpec\u3002"},

/* 14 */     { "msg7",
/* 15 */             "\u6ca1\u6709 CICSConnectionSpec\u3002"},

/* 16 */    { "msg8",
/* 17 */             "ConnectionSpec \u7684\u7c7b\u578b\u4e0d\u662f CICSConnectionSpec\u3002"},

/* 18 */  { "msg9",
/* 19 */            ""},

/* 20 */    { "msg10",
/* 21 */             "\u65e0\u6cd5\u521b\u5efa\u65b0\u7684 ECIHelper \u5bf9\u8c61\uff1a{0}"},

/* 22 */    { "msg11",
/* 23 */             "\u65e0\u6cd5\u521b\u5efa\u65b0\u7684 EPIHelper \u5bf9\u8c61\uff1a{0}"},

/* 24 */   { "msg12",
/* 25 */            "\u65e0\u6cd5\u521b\u5efa CICS Commarea \u5b57\u8282\u6570\u7ec4\uff1a{0}"},

/* 26 */   { "msg13",
/* 27 */            "\u5f53\u201c\u8d44\u6e90\u534f\u8c03\u7a0b\u5e8f\u201d\u5728\u4f7f\u7528\u65f6\uff0cECIInteractionSpec \u65b9\u5f0f\uff1aECI_COMMIT \u6216 ECI_BACKOUT \u65e0\u6548\u3002"},

/* 28 */    { "msg14",
/* 29 */             "ECIInteractionSpec programName \u5bf9\u4e8e\u65b9\u5f0f ECI_COMMIT \u6216 ECI_BACKOUT \u65e0\u6548\u3002"},

/* 30 */    { "msg15",
/* 31 */             "ECIInteractionSpec \u65b9\u5f0f\uff1aECI_COMMIT \u6216 ECI_BACKOUT \u6697\u6307 CICSELUW\u3002"},

/* 32 */     { "msg16",
/* 33 */             "\u672a\u8bc6\u522b\u7684 InteractionSpec \u65b9\u5f0f\u3002"},

/* 34 */     { "msg17",
/* 35 */             "\u4e0d\u652f\u6301 CICSCommunication \u5165\u7ad9\u5bf9\u8c61\u7c7b\u578b\u3002"},

/* 36 */     { "msg18",
/* 37 */             "\u4e0d\u652f\u6301 CICSCommunication \u51fa\u7ad9\u5bf9\u8c61\u7c7b\u578b\u3002"},

/* 38 */     { "msg19",
/* 39 */             "CICSCommunication.execute() \u4e0a\u63d0\u4f9b\u7684\u5176\u4e2d\u4e00\u4e2a\u5bf9\u8c61\u7684\u7c7b\u578b\u662f\u4e0d\u53d7\u652f\u6301\u7684\u3002"},

/* 40 */     { "msg20",
/* 41 */             "\u8d44\u6e90\u4e4b\u524d\u5df2\u53d1\u51fa HeuristicHazard \u5f02\u5e38\uff0c\u800c\u4e14\u6ca1\u6709\u53d1\u51fa\u5ffd\u7565\u8bf7\u6c42\u3002"},

/* 42 */      { "msg21",
/* 43 */              "\u8fde\u63a5\u4e0d\u53ef\u7528\u3002"},

/* 44 */    { "msg22",
/* 45 */              ""},

/* 46 */    { "msg23",
/* 47 */             "Gateway \u8fd4\u56de\u7801\uff1a{0}\u3002"},

/* 48 */    { "msg24",
/* 49 */             ""},

/* 50 */   { "msg25",
/* 51 */           ""},

/* 52 */  { "msg26",
/* 53 */          "ECIInteractionSpec \u7279\u6027\uff1aCICSELUW \u5fc5\u987b\u8bbe\u7f6e\u4e3a true\u3002"},

/* 54 */   { "msg27",
/* 55 */            "\u65e0\u6cd5\u83b7\u53d6 LUW \u4ee4\u724c\uff1a{0}"},

/* 56 */    { "msg28",
/* 57 */             "\u6ca1\u6709 LUW \u4ee4\u724c\u7528\u4e8e ECI_BACKOUT \u8bf7\u6c42\u3002"},

/* 58 */   { "msg29",
/* 59 */            "\u6ca1\u6709 LUW \u4ee4\u724c\u7528\u4e8e ECI_COMMIT \u8bf7\u6c42\u3002"},

/* 60 */   { "msg30",
/* 61 */            "\u6ca1\u6709 ECIInteractionSpec \u7684\u6807\u8bc6\u7279\u6027\u3002"},

/* 62 */  { "msg31",
/* 63 */          "\u4e0d\u6e05\u695a\u662f\u63d0\u4ea4\u8fd9\u4e2a CICS \u6269\u5c55\u5de5\u4f5c\u5355\u5143\u8fd8\u662f\u9006\u5e8f\u6062\u590d\u5b83\u3002"},

/* 64 */  { "msg32",
/* 65 */           "\u5c06\u9006\u5e8f\u6062\u590d\u8fd9\u4e2a CICS \u6269\u5c55\u5de5\u4f5c\u5355\u5143\u3002"},

/* 66 */    { "msg33",
/* 67 */             ""},

/* 68 */    { "msg34",
/* 69 */             "IByteBuffer.setBytes() \u4e0a\u6709\u9519\u8bef\uff1a{0}"},

/* 70 */   { "msg35",
/* 71 */            ""},

/* 72 */ { "msg36",
/* 73 */          ""},

/* 74 */  { "msg37",
/* 75 */          ""},

/* 76 */   { "msg38",
/* 77 */            ""},

/* 78 */ { "msg39",
/* 79 */          ""},

/* 80 */    { "msg40",
/* 81 */             "\u8fde\u63a5\u7ec8\u7aef\uff1a{0} \u65f6\u51fa\u9519 "},

/* 82 */    { "msg41",
/* 83 */             "\u5411 CICS \u53d1\u9001\u6570\u636e\u65f6\u51fa\u9519\uff1a{0}"},

/* 84 */   { "msg42",
/* 85 */            "\u65ad\u5f00\u7ec8\u7aef\uff1a{0} \u65f6\u51fa\u9519"},

/* 86 */   { "msg43",
/* 87 */            "CICSCommunication \u5165\u7ad9\u5bf9\u8c61\u7684\u5927\u5c0f\u4e0d\u6b63\u786e\u3002"},

/* 88 */   { "msg44",
/* 89 */            "CICSCommunication \u51fa\u7ad9\u5bf9\u8c61\u7684\u5927\u5c0f\u4e0d\u6b63\u786e\u3002"},

/* 90 */   { "msg45",
/* 91 */            "\u672a\u627e\u5230 LogonLogoff \u7c7b {0}"},

/* 92 */   { "msg46",
/* 93 */            "\u65e0\u6cd5\u5b9e\u4f8b\u5316 LogonLogoff \u7c7b {0}"},

/* 94 */  { "msg47",
/* 95 */          "EPIInteractionSpec \u4e0a\u7684 outputAttributeByte \u7279\u6027\u65e0\u6548\u3002"},  // Invalid Interaction Spec Property validation error

/* 96 */  { "msg48",
/* 97 */          ""},

/* 98 */  { "msg49",
/* 99 */          ""},


/*  0 */ { "msg50",
/*  1 */            ""},

/*  2 */    { "msg51",
/*  3 */            ""},

/*  4 */ { "msg52",
/*  5 */        ""},

/*  6 */    { "msg53",
/*  7 */            ""},

/*  8 */ { "msg54",
/*  9 */        ""},

/* 10 */    { "msg55",
/* 11 */            ""},

/* 12 */  { "msg56",
/* 13 */          ""},

/* 14 */  { "msg57",
/* 15 */          ""},

/* 16 */   { "msg58",
/* 17 */            ""},

/* 18 */       { "msg59",
/* 19 */               ""},

/* 20 */        { "msg60",
/* 21 */                ""},

/* 22 */        { "msg61",
/* 23 */                ""},

/* 24 */        { "msg62",
/* 25 */                ""},

/* 26 */        { "msg63",
/* 27 */                ""},

/* 28 */        { "msg64",
/* 29 */                ""},

/* 30 */        { "msg65",
/* 31 */                ""},

/* 32 */        { "msg66",
/* 33 */                ""},

/* 34 */        { "msg67",
/* 35 */                ""},

/* 36 */        { "msg68",
/* 37 */                ""},

/* 38 */        { "msg69",
/* 39 */                ""},

/* 40 */        { "msg70",
/* 41 */                ""},

/* 42 */        { "msg71",
/* 43 */                ""},

/* 44 */        { "msg72",
/* 45 */                ""},

/* 46 */       { "msg73",
/* 47 */               ""},

/* 48 */       { "msg74",
/* 49 */               ""},

/* 50 */      { "msg75",
/* 51 */              ""},

/* 52 */        { "msg76",
/* 53 */                ""},

/* 54 */      { "msg77",
/* 55 */              ""},

/* 56 */        { "msg78",
/* 57 */                ""},

/* 58 */      { "msg79",
/* 59 */              ""},


/* 60 */       { "msg80",
/* 61 */               ""},

/* 62 */        { "msg81",
/* 63 */                ""},

/* 64 */        { "msg82",
/* 65 */                ""},

/* 66 */       { "msg83",
/* 67 */               ""},

/* 68 */        { "msg84",
/* 69 */                ""},

/* 70 */       { "msg85",
/* 71 */               ""},

/* 72 */        { "msg86",
/* 73 */                ""},

/* 74 */        { "msg87",
/* 75 */                ""},

/* 76 */        { "msg88",
/* 77 */                ""},

/* 78 */        { "msg89",
/* 79 */                ""},

/* 80 */        { "msg90",
/* 81 */                ""},

/* 82 */        { "msg91",
/* 83 */                ""},

/* 84 */        { "msg92",
/* 85 */                ""},

/* 86 */       { "msg93",
/* 87 */               ""},

/* 88 */        { "msg94",
/* 89 */                ""},

/* 90 */        { "msg95",
/* 91 */                ""},

/* 92 */        { "msg96",
/* 93 */                ""},

/* 94 */        { "msg97",
/* 95 */                ""},

/* 96 */        { "msg98",
/* 97 */                ""},

/* 98 */        { "msg99",
/* 99 */                ""},


                      // Add rest of error messages and insert values here

/* 00 */        { "msg100",
/* 01 */                 ""},


          };


/////////////////////////////////////////////////////////////////////////////


    public Object[][] getContents()
    {

      // Returns the shared static array itself, not a copy. `ListResourceBundle` calls this lazily
      // on the first lookup and loads each pair into its own table, so an edit to an inner element
      // after that point would not change later lookups. If a key were ever duplicated in
      // `contents`, the later pair would replace the earlier one in that table. An entry whose
      // text is "" (for example "msg5") yields an empty message from `getString` rather than a
      // `MissingResourceException`.
      return contents;


    } // getContents( )


/////////////////////////////////////////////////////////////////////////////

} // class CICSConnectorResourceBundle_zh
