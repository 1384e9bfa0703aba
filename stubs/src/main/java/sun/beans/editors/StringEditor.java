/*
 * Stand-in for the property editor of String properties that older Java runtimes held under this
 * name and Java 17 doesn't: the imstoc bean infos name it for their text properties. The text is
 * the value.
 */
package sun.beans.editors;

import java.beans.PropertyEditorSupport;

public class StringEditor extends PropertyEditorSupport {

	public void setAsText(String text) {
		setValue(text);
	}
}
