/*
 * For the root bundle and each listed language, checks that CICSConnectorResourceBundle loads in
 * that very language rather than a fallback. For every msg0 to msg100 with a {0} placeholder, it
 * checks that getMessage fills it.
 */
package com.ibm.connector.cics;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Locale;
import java.util.ResourceBundle;

import org.junit.jupiter.api.Test;

class CICSResourceBundleAccessTest {

	@Test
	void everyBundleFillsThePlaceholdersOfItsMessages() {
		for (String language : new String[] { "", "de", "es", "fr", "it", "ja", "ko", "tr", "zh" }) {
			Locale locale = new Locale(language);
			ResourceBundle bundle = ResourceBundle.getBundle("com.ibm.connector.cics.CICSConnectorResourceBundle", locale);
			assertEquals(language, bundle.getLocale().getLanguage());
			for (int n = 0; n <= 100; n++) {
				String text = bundle.getString("msg" + n);
				if (text.contains("{0}")) {
					String message = CICSResourceBundleAccess.getMessage(locale, n, "FIRST", "SECOND");
					// == binds tighter than &&, so this reads: FIRST is present, and SECOND is
					// present exactly when the text has {1}.
					assertTrue(message.contains("FIRST") && message.contains("SECOND") == text.contains("{1}"),
							language + " msg" + n + ": " + message);
				}
			}
		}
	}
}
