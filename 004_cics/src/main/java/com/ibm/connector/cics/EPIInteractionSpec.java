package com.ibm.connector.cics;

import com.ibm.connector.InteractionSpec;
import com.ibm.connector.InteractionSpecModeProperties;

import java.io.Serializable;

/**
 * Describes a terminal screen interaction run by the EPIHelper. Mode MODE_SEND_RECEIVE (0) sends
 * the input screen and returns the answer, MODE_SEND (1) only sends and MODE_RECEIVE (2) only
 * returns the current screen. The AID is the attention key sent with the screen (0x7D, Enter, by
 * default), the cursor is placed at the given row and column before each send, and the output
 * attribute type chooses what the output holds at each field's attribute position: 0 a space, 1
 * the base attribute, 2 the foreground colour, 3 the background colour, 4 the highlight, 5 the
 * transparency.
 */
public class EPIInteractionSpec implements InteractionSpec,
                                            Serializable,
                                            InteractionSpecModeProperties
{

    private int     iMode = MODE_SEND_RECEIVE;
    private int     iAID = 0x7D;
    private int     iCursorRow = 0;
    private int     iCursorColumn = 0;
    private boolean bDisconnectOnIdle = false;
    private int     iOutputAttributeType = 0;

    public synchronized int getAID() {
    return iAID;
    }

    public synchronized int getCursorColumn() {
    return iCursorColumn;
    }

    public synchronized int getCursorRow() {
    return iCursorRow;
    }

    public synchronized int getMode() {
    return iMode;
    }

    public synchronized int getOutputAttributeType() {
    return iOutputAttributeType;
    }

    public synchronized boolean isDisconnectOnIdle() {
    return bDisconnectOnIdle;
    }

    public synchronized void setAID(int v) {
    iAID=v;
    }

    public synchronized void setCursorColumn(int v) {
    iCursorColumn=v;
    }

    public synchronized void setCursorRow(int v) {
    iCursorRow=v;
    }

    public synchronized void setDisconnectOnIdle(boolean v) {
    bDisconnectOnIdle=v;
    }

    public synchronized void setMode(int v) {
    iMode=v;
    }

    public synchronized void setOutputAttributeType(int v) {
    iOutputAttributeType=v;
    }
}
