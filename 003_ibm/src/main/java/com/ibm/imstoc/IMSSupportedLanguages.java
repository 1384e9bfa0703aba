/*
 * A Vector that the constructor preloads with six IMSLanguage entries, each given a code-page
 * name, a description and a boolean flag. Callers read the entries by index or enumeration in the
 * order they were added, starting with Cp037.
 */
package com.ibm.imstoc;

import java.util.Vector;

/**The list of character encodings supported for IMS messages,
*each held as an IMSLanguage entry.
*/


public class IMSSupportedLanguages extends Vector 
{
	private static String
   		copyrights = "Licensed Material - Property of IBM " +
        "IBM IMS TCP/IP OTMA Connection Connector "+
        "for Java, Version 1, Release 1. "+
        "(C) Copyright IBM Corp. 1998.  All Rights Reserved. "+
        "US Government Users Restricted Rights - Use, duplication " +
        "or disclosure restricted by GSA ADP Schedule Contract with IBM Corp. ";



  /**
   * Each new instance builds its own fresh set of entries; nothing is shared between instances.
   */
  public IMSSupportedLanguages() 
  {

	 // One variable is reused for each entry, so every addElement call must come right after its
	 // constructor call.
	 IMSLanguage aLangObj = null;

	 // Cp037 is USA-Canada, Netherlands, Portugal, Brazil, Australia
	 aLangObj = new IMSLanguage( "Cp037", "USA, Canada (Bilingual, French), Netherlands, " +
  											 "Portugal, Brazil, Australia",false );
	 // Cp037 is the only entry built with false; the other five all pass true.
	 this.addElement( aLangObj );

     aLangObj = new IMSLanguage( "Cp939", "Japanese Latin Kanji mixed with 4370 UDC, " +
				 		"superset of 5035", true );
     this.addElement( aLangObj );

     aLangObj = new IMSLanguage( "Cp930", "Japanese Katakana-Kanji mixed with 4370 UDC, " +
				 		"superset of 5026", true );
     this.addElement( aLangObj );

     aLangObj = new IMSLanguage( "Cp933", "Korean Mixed with 1880 UDC, superset of 5029", true );
     this.addElement( aLangObj );

     aLangObj = new IMSLanguage( "Cp935", "Simplified Chinese Host mixed with 1880 UDC, " +
									   "superset of 5031", true );
     this.addElement( aLangObj );

     aLangObj = new IMSLanguage( "Cp937", "Traditional Chinese Host mixed with 6204 UDC, " +
									   "superset of 5033", true );
        // The last entry is Cp937, so the finished list holds exactly six elements, at indexes
        // 0..5.
        this.addElement( aLangObj );
  }
}
