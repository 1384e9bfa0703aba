package com.ibm.etools.iseries.ui;

import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;
import java.awt.event.MouseEvent;
import java.util.EventObject;

import javax.swing.text.Document;

/**
 * <B>Description</B><P>
 * A specialized cell editor based on the behavior of javax.swing.DefaultCellEditor
 *
 */
public class JFormattedTextFieldCellEditor
    extends JFormattedTextField
    implements javax.swing.table.TableCellEditor, 
  		   	java.awt.event.ActionListener,
		    java.io.Serializable{

    /** The standard copyright statement */
    public static final String
    	Copyright =
	      	"(C) Copyright Example Vendor 2002  All Rights Reserved."; //$NON-NLS-1$  

	/** The list of CellEditorListeners */ 
	private javax.swing.event. EventListenerList listenerList = new javax.swing.event.EventListenerList();

	/** The <code>Border</code> to use on the component if no cell border if available. */ 
	protected javax.swing.border.Border noFocusBorder = null;
	
	/** The event sent to the cell editor listeners. */ 
	protected transient javax.swing.event.ChangeEvent changeEvent = null;
	
	/** True while this field has the focus. */ 
	protected boolean focusGained;
	
	/** True after this field has lost the focus. */ 
	protected boolean focusLost;

	/** The number of clicks necessary to start editing a cell. */
	private int clickCountToStart = 2;

/**
 * Every constructor ends with initialize(), so each instance is opaque and handles its own action
 * events.
 */
public JFormattedTextFieldCellEditor() { 
	super();
	initialize();
}

public JFormattedTextFieldCellEditor(int columns) {
    super(columns);
    initialize();
}

/**
 * @param fm the field model
 */
public JFormattedTextFieldCellEditor(FieldModel fm) {
	super(fm);
	initialize();
}

public JFormattedTextFieldCellEditor(String text) {
    super(text, 0);
	initialize();
}

public JFormattedTextFieldCellEditor(String text, int columns) {
    super(text, columns);
	initialize();
}

public JFormattedTextFieldCellEditor(Document doc, String text, int columns) {
	super(doc, text, columns);
	initialize();
}

public JFormattedTextFieldCellEditor(Document doc, String text, int columns, FieldModel fm) {
    super(doc, text, columns, fm);
    initialize();
}

/**
 * Pressing Enter fires an action event, which commits the edit by telling listeners that editing
 * stopped.
 */
public void actionPerformed(ActionEvent e) {
    stopCellEditing();
}

public void addCellEditorListener(javax.swing.event.CellEditorListener listener) {
    listenerList.add(javax.swing.event.CellEditorListener.class, listener);	
}

public void cancelCellEditing() {
    fireEditingCanceled();
    
}

/**
 * @return the copyright statement
 */
public static String Copyright() {
    return
	  	"(C) Copyright Example Vendor 2000, 2002. All Rights Reserved."; //$NON-NLS-1$
}

/**
 * The listener list holds class and listener pairs, so the loop steps by two from the end and the
 * most recently added listener is told first. The ChangeEvent is made once, on first use, and
 * reused afterwards.
 */
protected void fireEditingCanceled() {
    // Guaranteed to return a non-null array
    Object[] listeners = listenerList.getListenerList();
    // Process the listeners last to first, notifying
    // those that are interested in this event
    for (int i = listeners.length-2; i>=0; i-=2) {
        if (listeners[i]==javax.swing.event.CellEditorListener.class) {
	    if (changeEvent == null)
		changeEvent = new javax.swing.event.ChangeEvent(this);
            ((javax.swing.event.CellEditorListener)listeners[i+1]).editingCanceled(changeEvent);
        }          
    }
}

/**
 * Walks the pairs in the same way as fireEditingCanceled but calls editingStopped, sharing the
 * same cached ChangeEvent.
 */
protected void fireEditingStopped() {
    // Guaranteed to return a non-null array
    Object[] listeners = listenerList.getListenerList();
    // Process the listeners last to first, notifying
    // those that are interested in this event
    for (int i = listeners.length-2; i>=0; i-=2) {
        if (listeners[i]==javax.swing.event.CellEditorListener.class) {
	    if (changeEvent == null)
		changeEvent = new javax.swing.event.ChangeEvent(this);
            ((javax.swing.event.CellEditorListener)listeners[i+1]).editingStopped(changeEvent);
        }          
    }
}

/**
 * The two focus flags are kept opposite; getCellEditorValue reads focusLost to pick which text to
 * return.
 */
public void focusGained(FocusEvent e) {
	super.focusGained(e);
	focusGained = true;
	focusLost = false;
}

public void focusLost(FocusEvent e) {
	super.focusLost(e);
	focusLost = true;
	focusGained = false;
}

/**
 * After focus has left, the unformatted value is returned; otherwise the raw document text, or an
 * empty string if reading fails. Before any focus change both flags are false, so the document
 * text is returned.
 */
public Object getCellEditorValue() {
    // Get the unformatted value when this FormattedTextField is leaving the editing state.
    // Otherwise, get the current formatted value.
    String otherValue = ""; //$NON-NLS-1$
    int length = 0;
    if (focusLost) {
     	return getUnformattedText();
    } else {
		length = getDocument().getLength();
		try {
		   otherValue = getDocument().getText(0, length);
		} catch (Exception e){}
		return otherValue;
    }
}

/**
 * @return the number of clicks needed to start editing
 */
public int getClickCountToStart() {
    return clickCountToStart;
}

public javax.swing.event.EventListenerList getListenerList() {
    return listenerList;
}

public javax.swing.border.Border getNoFocusBorder() {
    return noFocusBorder;
}

/**
 * Null loads an empty string; a failure while setting text is ignored and the editor keeps its
 * previous contents. Table, selection, row and column are not used.
 */
public java.awt.Component getTableCellEditorComponent(javax.swing.JTable table,
                                                      Object value,
                                                      boolean isSelected,
                                                      int row, int column) {                                                      
        try {
            if (value != null)
            	setUnformattedText(value.toString());
            else
            	setUnformattedText(""); //$NON-NLS-1$
        } catch (Exception exc) {}
        return this;
}

private void initialize() {  
    setOpaque(true);
    addActionListener(this);
}

/**
 * Only mouse events are gated by click count; with the default of 2 a single click does not start
 * editing, while any other event does.
 */
public boolean isCellEditable(EventObject anEvent) {
    if (anEvent instanceof MouseEvent) { 
        if ( ((MouseEvent)anEvent).getClickCount() < clickCountToStart ) 
        	return false;
    }
    return true;
}

public void removeCellEditorListener(javax.swing.event.CellEditorListener listener) {
    listenerList.remove(javax.swing.event.CellEditorListener.class, listener);
}

/**
 * @param count the number of clicks needed to start editing
 */
public void setClickCountToStart(int count) {
    clickCountToStart = count;
}

/**
 * @param aBorder the border to use when no cell border is available
 */
public void setNoFocusBorder(javax.swing.border.Border aBorder) {
    noFocusBorder = aBorder;
}

/**
 * Editing starts here for a null event or one with enough clicks; the cell is always reported as
 * selectable.
 */
public boolean shouldSelectCell(EventObject anEvent) {
    if (isCellEditable(anEvent)) {
        if (anEvent == null || ((MouseEvent)anEvent).getClickCount() >= clickCountToStart ) 
        	return startCellEditing(anEvent);
    }
    return true;
}

/**
 * Only a start with no event pulls focus into the field.
 */
protected boolean startCellEditing(EventObject anEvent) {
    if(anEvent == null)
        requestFocus();
    return true;
}

/**
 * Never refuses to stop, so the current value is always accepted.
 */
public boolean stopCellEditing() {
    fireEditingStopped();
    return true;
}
}
