/*
 * Bean property editor that shows an integer sync-level value as one of the strings in
 * _syncLevelText and turns such a string back into its position in that array. Both constructors
 * call init, which copies the array into _nameValues so that setAsText can find a tag with
 * indexOf. getAsText indexes the array directly, so the stored value must be a non-null Integer
 * that is a valid array index.
 */
package com.ibm.connector.imstoc;

import java.beans.PropertyEditorSupport;
import java.util.Vector;

public class IMSInteractionSpecSyncLevelEditor
        extends PropertyEditorSupport
        implements IMSInteractionSpecProperties
{

    private static String copyrights=
        "Licensed Material - Property of Acme "
        + "Acme IMS TCP/IP OTMA Connection Connector for Java, "
        + "Version 1, Release 1. "
        + "(C) Copyright Acme Corp. 1998.  "
        + "All Rights Reserved. "
        + "US Government Users Restricted Rights - "
        + "Use, duplication or disclosure restricted by "
        + "GSA ADP Schedule Contract with Acme Corp. ";

    protected Vector _nameValues;

    public IMSInteractionSpecSyncLevelEditor() {

        init();
    }

    public IMSInteractionSpecSyncLevelEditor(Object source) {
        super(source);

        init();
    }


    public String getAsText() {

        Integer selectedNo = (Integer) getValue();
        return(_syncLevelText[selectedNo.intValue()]);
    }


    public String[] getTags() {

        return(_syncLevelText);
    }

    private void init() {

        _nameValues = new Vector();

        for(int i=0; i < _syncLevelText.length; i++) {
            _nameValues.addElement(_syncLevelText[i]);
        }
    }


    public void setAsText(String s) throws IllegalArgumentException {

        // Matching is exact and case-sensitive, and if tags repeat the first match wins; an
        // unknown string throws IllegalArgumentException with that string as its message.
        int choice = _nameValues.indexOf(s);
        if (choice < 0) {
            throw new IllegalArgumentException(s);
        }
        setValue(new Integer(choice));
    }


}
