package com.ibm.connector.imstoc;

import com.ibm.connector.infrastructure.RASService;
import com.ibm.connector.infrastructure.RuntimeContext;
import com.ibm.connector.internal.BadInvOrderException;
import com.ibm.connector.internal.ResourceException;

import java.io.PrintWriter;

/**
 * Keeps the current interaction State of the connector and checks
 * the sequencing of interaction modes against it.
 *
 */
public class IMSAPIState {
    
    private static String copyrights =
                            "Licensed Material - Property of Acme Systems Acme Systems IMS TCP/IP OTMA Connection Connector for Java, Version 1, Release 1. (C) Copyright Acme Systems 1998.  All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Systems. ";

    /**
    * Constant for initial CONNECT State.
    */
    public static final int CONNECT_STATE = 0;
    /**
    * Constant for initial SEND State.
    */
    public static final int SEND_STATE = 1;
    /**
    * Constant for initial RECEIVE State.
    */
    public static final int RECEIVE_STATE = 2;
    /**
    * Constant for initial CONFIRM State.
    */
    public static final int CONFIRM_STATE = 3;
    /**
    * Constant for initial CONVERSATION State.
    */
    public static final int CONVERSATION_STATE = 4;
    /**
    * Constant for initial CONFIRM_CONVERSATION State.
    */
    public static final int CONFIRM_CONVERSATION_STATE = 5;
    
    /**
     * Texts are indexed by the state constants, so entry n must name the state whose value is n.
     * For example, _stateText[2] is "RECEIVE_STATE". Reordering either side breaks getStateAsText
     * and every protocol error message.
     */
    static final String [] _stateText = {"CONNECT_STATE",
                                   "SEND_STATE",
                                   "RECEIVE_STATE",
                                   "CONFIRM_STATE",
                                   "CONVERSATION_STATE",
                                   "CONFIRM_CONVERSATION_STATE"};
    /**
     * Must equal the length of _stateText and exceed the largest state constant, because
     * getStateAsText uses it as the exclusive upper bound.
     */
    static final int NUM_OF_STATES = 6;
    
    // Current State:
    private int _state;
    
    // in Commit Mode:
    private int _inCommitMode; // default is Commit Mode 1.
    
    // in Conversation Mode:
    private boolean _isInConversation;
    
    // in Response Mode:
    private boolean _isInResponse;
    
    // resource bundle:
    private IMSAPIStateResource _res = new IMSAPIStateResource();

    /**
     * A new instance starts in CONNECT_STATE with both mode flags off and commit mode 1. The first
     * call to setVerifyState must therefore pass mode 1.
     */
    public IMSAPIState()
    {
        _state              = CONNECT_STATE;
        _isInConversation   = false;
        _isInResponse       = false;
        _inCommitMode       = 1;
    }
    
    /**
     * Get the Commit Mode.
     *
     * @return int Commit Mode
     *
     */
    public int getInCommitMode()
    {
        // super.toString() is Object's form (class name and hash), not this class's multi-line
        // toString. Trace lines thus identify the instance without dumping its fields. The name is
        // built even when tracing is off.
        String methodName = super.toString() + ".getInCommitMode()";
        RASService ras = RuntimeContext.getCurrent().getRASService();
        if (ras.getTraceLevel() >= 2) // High trace level
            ras.logTraceInfo("<->  [" + methodName + "]");
        
        return _inCommitMode;
    }
    
    /**
     * Get current State.
     *
     * @return int current State
     *
     */
    public int getState()
    {
        String methodName = super.toString() + ".getState()";
        RASService ras = RuntimeContext.getCurrent().getRASService();
        if (ras.getTraceLevel() >= 2) // High trace level
            ras.logTraceInfo("<->  [" + methodName + "]");
        
        return _state;
    }
    
    /**
     * Get current State as text.
     *
     * @return String current State
     *
     */
    public String getStateAsText()
    {
        // Guards the array index. An out-of-range state such as 9 yields "INVALID_STATE: 9"
        // instead of an ArrayIndexOutOfBoundsException, so this stays usable in error messages for
        // any value setState let in.
        if (_state >= CONNECT_STATE && _state < NUM_OF_STATES)
        {
            return _stateText[_state];
        }
        else
        {
            return "INVALID_STATE: " + _state;
        }
    }
    
    /**
     * Get Conversation mode.
     *
     * @return boolean true if currently in CONVERSATION mode, false if not.
     *
     */
    public boolean isInConversation()
    {
        String methodName = super.toString() + ".isInConversation()";
        RASService ras = RuntimeContext.getCurrent().getRASService();
        if (ras.getTraceLevel() >= 2) // High trace level
            ras.logTraceInfo("<->  [" + methodName + "]");
        
        return _isInConversation;
    }
    
    /**
     * Get Response mode.
     *
     * @return boolean true if currently in a RESPONSE mode, false if not.
     *
     */
    public boolean isInResponse()
    {
        String methodName = super.toString() + ".isInResponse()";
        RASService ras = RuntimeContext.getCurrent().getRASService();
        if (ras.getTraceLevel() >= 2) // High trace level
            ras.logTraceInfo("<->  [" + methodName + "]");
        
        return _isInResponse;
    }
    
    /**
     * Reset the current State to {@link #CONNECT_STATE CONNECT_STATE}.
     *
     * @return void
     *
     */
    public void resetState()
    {
        String methodName = super.toString() + ".resetState()";
        RASService ras = RuntimeContext.getCurrent().getRASService();
        if (ras.getTraceLevel() >= 2) // High trace level
            ras.logTraceInfo("->  [" + methodName + "]");
            
        // Only the state is reset. The conversation, response and commit mode settings survive, so
        // they still steer the next RECEIVE transition.
        _state = CONNECT_STATE;
        if (ras.getTraceLevel() >= 3) // Middle trace level
        {
            String s = "IMSAPIState.resetState(): Reset state to CONNECT_STATE.";
            ras.logTraceInfo(s);
        }
        
        if (ras.getTraceLevel() >= 2) // High trace level
            ras.logTraceInfo("<-  [" + methodName + "]");  
    }
    
    /**
     * Set the Commit Mode.
     *
     * @param commitMode Commit Mode
     *
     * @return void
     *
     */
    public void setInCommitMode(int commitMode)
    {
        String methodName = super.toString() + ".setInCommitMode(int)";
        RASService ras = RuntimeContext.getCurrent().getRASService();
        if (ras.getTraceLevel() >= 2) // High trace level
            ras.logTraceInfo("->  [" + methodName + "]");
        
        // Any int is stored. setVerifyState treats only 0 specially, and every other value leads
        // from RECEIVE to SEND.
        _inCommitMode = commitMode;
        if (ras.getTraceLevel() >= 2) // High trace level
            ras.logTraceInfo("<-  [" + methodName + "]");
    }
    
    /**
     * Set Conversation Mode.
     *
     * @param conv true if it is currently in a conversation, false if not.
     *
     * @return void
     *
     */
    public void setIsInConversation(boolean conv)
    {
        String methodName = super.toString() + ".setIsInConversation(boolean)";
        RASService ras = RuntimeContext.getCurrent().getRASService();
        if (ras.getTraceLevel() >= 2) // High trace level
            ras.logTraceInfo("->  [" + methodName + "]");
        
        // Read only when a mode 2 call leaves RECEIVE_STATE. Changing it in another state has no
        // effect until then.
        _isInConversation = conv;
        if (ras.getTraceLevel() >= 2) // High trace level
            ras.logTraceInfo("<-  [" + methodName + "]");
    }
    
    /**
     * Set Response Mode.
     *
     * @param resp true if it is currently in a response, false if not.
     *
     * @return void
     *
     */
    public void setIsInResponse(boolean resp)
    {
        String methodName = super.toString() + ".setIsInResponse(boolean)";
        RASService ras = RuntimeContext.getCurrent().getRASService();
        if (ras.getTraceLevel() >= 2) // High trace level
            ras.logTraceInfo("->  [" + methodName + "]");
        
        // Like the conversation flag, this is read only on a mode 2 call in RECEIVE_STATE, where
        // it selects one of the CONFIRM states.
        _isInResponse = resp;
        if (ras.getTraceLevel() >= 2) // High trace level
            ras.logTraceInfo("<-  [" + methodName + "]");
    }
    
    /**
     * Set (use) a new State for the Connector.
     *
     * @param newState new State constant defined in this class
     *
     * @return void
     *
     */
    public void setState(int newState)
    {
        String methodName = super.toString() + ".setState(int)";
        RASService ras = RuntimeContext.getCurrent().getRASService();
        if (ras.getTraceLevel() >= 2) // High trace level
            ras.logTraceInfo("->  [" + methodName + "]");
        
        // No range check. A value outside 0..5 makes the next setVerifyState or validateMode throw
        // ResourceException, and makes getStateAsText report INVALID_STATE.
        _state = newState;
        if (ras.getTraceLevel() >= 2) // High trace level
            ras.logTraceInfo("<-  [" + methodName + "]");
    }
    
    /**
     * Setup and Verify if the "mode" will cause Protocol violation.
     * If no Protocol violation, transit to the new State;
     * If Protocol violation, throws BadInvOrderException;
     *
     * @param mode interaction mode
     *
     * @return void
     *
     * @exception BadInvOrderException if protocol or mode sequencing violation occurs.
     */
    public void setVerifyState(int mode) throws BadInvOrderException
    {
        String methodName = super.toString() + ".setVerifyState(int)";
        getStateAsText();
        RASService ras = RuntimeContext.getCurrent().getRASService();
        if (ras.getTraceLevel() >= 2) // High trace level
            ras.logTraceInfo("->  [" + methodName + "]");
        
        String errMsg;
        // Transition table (state + mode → next state): CONNECT+1→SEND; SEND+1 or 7→RECEIVE,
        // SEND+3→SEND; RECEIVE+2→chosen by the flags below; CONFIRM+4 or 5→RECEIVE;
        // CONVERSATION+1→RECEIVE, CONVERSATION+6→SEND; CONFIRM_CONVERSATION+4→CONVERSATION,
        // CONFIRM_CONVERSATION+5→RECEIVE. Any other pair throws and leaves _state as it was.
        switch(_state){
        // Renumbering a state constant means reordering _stateText with it.
        case(CONNECT_STATE): // in CONNECT State
            if (mode == IMSInteractionSpec.MODE_SEND)
            { // Change to SEND State
                _state = SEND_STATE;
            }
            else
            { // protocol violation
                // _state is still unchanged here, so the message names the state in which the mode
                // was refused. E1 fills {0} with the method name, {1} with the mode text and {2}
                // with the state text.
                errMsg = _res.getString(IMSAPIStateResource.E1, new Object[] {methodName,
                                                                  IMSInteractionSpec.getModeText(mode),
                                                                  this.getStateAsText()
                                                                       });
                        BadInvOrderException ex = new BadInvOrderException(errMsg);
                        if (ras.getTraceLevel() >= 2) // High trace level
                        {
                            PrintWriter pw = new PrintWriter(ras.getTraceStream(), true); // trace output stream
                            ras.logTraceInfo(ex.toString());
                            ex.printStackTrace(pw);
                        }
                        // This writer auto-flushes, so the stack trace reaches the error stream at
                        // every trace level. The trace stream copy is written only at level 2 and
                        // above.
                        PrintWriter pw = new PrintWriter(ras.getErrorStream(), true); // error output stream
                        ras.logError(ex.toString());
                        ex.printStackTrace(pw);
                        // The caller receives the same exception object that was just logged.
                        throw ex;            
            }
            break;
        case(SEND_STATE): // in SEND State
            if (mode == IMSInteractionSpec.MODE_SEND)
            { // Change to RECEIVE_STATE
                _state = RECEIVE_STATE;
            }
            else if (mode == IMSInteractionSpec.MODE_SEND_DEALLOCATE)
            { // Stays in SEND State
                // Mode 3 in SEND is accepted but keeps SEND_STATE, so it may repeat any number of
                // times before a mode 1 or 7.
                _state = SEND_STATE;
            }
            else if (mode == IMSInteractionSpec.MODE_RESUMETPIPE)
            { // Change to RECEIVE_STATE
                _state = RECEIVE_STATE;
            }
            else
            { // protocol violation
                errMsg = _res.getString(IMSAPIStateResource.E1, new Object[] {methodName,
                                                                  IMSInteractionSpec.getModeText(mode),
                                                                  this.getStateAsText()
                                                                       });
                        BadInvOrderException ex = new BadInvOrderException(errMsg);
                        if (ras.getTraceLevel() >= 2) // High trace level
                        {
                            PrintWriter pw = new PrintWriter(ras.getTraceStream(), true); // trace output stream
                            ras.logTraceInfo(ex.toString());
                            ex.printStackTrace(pw);
                        }
                        PrintWriter pw = new PrintWriter(ras.getErrorStream(), true); // error output stream
                        ras.logError(ex.toString());
                        ex.printStackTrace(pw);
                        throw ex;            
            }
            break;
        case(RECEIVE_STATE): // in RECEIVE State
            if (mode == IMSInteractionSpec.MODE_RECEIVE)
            { // Transit to CONFIRM_STATE, CONVERSATION_STATE, or CONFIRM_CONVERSATION_STATE based on the two indicators _isInResponse and _isInConversation.
                // Both flags set must be tested first. Testing either flag alone first would send
                // that case to CONVERSATION_STATE or CONFIRM_STATE instead of
                // CONFIRM_CONVERSATION_STATE.
                if (_isInConversation && _isInResponse)
                {
                    _state = CONFIRM_CONVERSATION_STATE;
                }
                else if (_isInConversation)
                {
                    _state = CONVERSATION_STATE;
                }
                else if (_isInResponse)
                {
                    _state = CONFIRM_STATE;
                }
                else
                { // Transit to SEND_STATE.
                  // Exception for Commit Mode 0: Transit to RECEIVE_STATE.
                    if (_inCommitMode == 0)
                    {
                        _state = RECEIVE_STATE;
                    }
                    else
                    {
                        _state = SEND_STATE;
                    }
                }
            }
            else
            { // protocol violation
                errMsg = _res.getString(IMSAPIStateResource.E1, new Object[] {methodName,
                                                                  IMSInteractionSpec.getModeText(mode),
                                                                  this.getStateAsText()
                                                                       });
                        BadInvOrderException ex = new BadInvOrderException(errMsg);
                        if (ras.getTraceLevel() >= 2) // High trace level
                        {
                            PrintWriter pw = new PrintWriter(ras.getTraceStream(), true); // trace output stream
                            ras.logTraceInfo(ex.toString());
                            ex.printStackTrace(pw);
                        }
                        PrintWriter pw = new PrintWriter(ras.getErrorStream(), true); // error output stream
                        ras.logError(ex.toString());
                        ex.printStackTrace(pw);
                        throw ex;            
            }
            break;
        case(CONFIRM_STATE): // in CONFIRM State
            if ((mode == IMSInteractionSpec.MODE_ACK) || (mode == IMSInteractionSpec.MODE_NACK))
            {
                // From CONFIRM, modes 4 and 5 both lead to RECEIVE_STATE. They lead to different
                // states only from CONFIRM_CONVERSATION.
                _state = RECEIVE_STATE;
            }
            else
            { // protocol violation
                errMsg = _res.getString(IMSAPIStateResource.E1, new Object[] {methodName,
                                                                  IMSInteractionSpec.getModeText(mode),
                                                                  this.getStateAsText()
                                                                       });
                        BadInvOrderException ex = new BadInvOrderException(errMsg);
                        if (ras.getTraceLevel() >= 2) // High trace level
                        {
                            PrintWriter pw = new PrintWriter(ras.getTraceStream(), true); // trace output stream
                            ras.logTraceInfo(ex.toString());
                            ex.printStackTrace(pw);
                        }
                        PrintWriter pw = new PrintWriter(ras.getErrorStream(), true); // error output stream
                        ras.logError(ex.toString());
                        ex.printStackTrace(pw);
                        throw ex;            
            }
            break;
        case(CONVERSATION_STATE): // in CONVERSATION State
            if (mode == IMSInteractionSpec.MODE_SEND)
            { // Change to RECEIVE_STATE
                _state = RECEIVE_STATE;
            }
            else if (mode == IMSInteractionSpec.MODE_DEALLOCATE)
            { // Change to SEND_STATE
                _state = SEND_STATE;
            }
            else
            { // protocol violation
                errMsg = _res.getString(IMSAPIStateResource.E1, new Object[] {methodName,
                                                                  IMSInteractionSpec.getModeText(mode),
                                                                  this.getStateAsText()
                                                                       });
                        BadInvOrderException ex = new BadInvOrderException(errMsg);
                        if (ras.getTraceLevel() >= 2) // High trace level
                        {
                            PrintWriter pw = new PrintWriter(ras.getTraceStream(), true); // trace output stream
                            ras.logTraceInfo(ex.toString());
                            ex.printStackTrace(pw);
                        }
                        PrintWriter pw = new PrintWriter(ras.getErrorStream(), true); // error output stream
                        ras.logError(ex.toString());
                        ex.printStackTrace(pw);
                        throw ex;            
            }
            break;
        case(CONFIRM_CONVERSATION_STATE): // in CONFIRM_CONVERSATION State
            if (mode == IMSInteractionSpec.MODE_ACK)
            { // Change to CONVERSATION_STATE
                // Mode 4 stays in the conversation, while mode 5 below leaves it for
                // RECEIVE_STATE.
                _state = CONVERSATION_STATE;
            }
            else if (mode == IMSInteractionSpec.MODE_NACK)
            { // Change to RECEIVE_STATE
                _state = RECEIVE_STATE;
            }
            else
            { // protocol violation
                errMsg = _res.getString(IMSAPIStateResource.E1, new Object[] {methodName,
                                                                  IMSInteractionSpec.getModeText(mode),
                                                                  this.getStateAsText()
                                                                       });
                        BadInvOrderException ex = new BadInvOrderException(errMsg);
                        if (ras.getTraceLevel() >= 2) // High trace level
                        {
                            PrintWriter pw = new PrintWriter(ras.getTraceStream(), true); // trace output stream
                            ras.logTraceInfo(ex.toString());
                            ex.printStackTrace(pw);
                        }
                        PrintWriter pw = new PrintWriter(ras.getErrorStream(), true); // error output stream
                        ras.logError(ex.toString());
                        ex.printStackTrace(pw);
                        throw ex;            
            }
            break;
        // Reached only when _state lies outside 0..5, which only setState can cause. This throws
        // ResourceException with key E2 and the raw number rather than BadInvOrderException.
        default:
            // ** Resource error
            errMsg = _res.getString(IMSAPIStateResource.E2, new Object[] {methodName, new Integer(_state)});
                ResourceException ex = new ResourceException(errMsg);
                if (ras.getTraceLevel() >= 2) // High trace level
                {
                    PrintWriter pw = new PrintWriter(ras.getTraceStream(), true); // trace output stream
                    ras.logTraceInfo(ex.toString());
                    ex.printStackTrace(pw);
                }
                PrintWriter pw = new PrintWriter(ras.getErrorStream(), true); // error output stream
                ras.logError(ex.toString());
                ex.printStackTrace(pw);
                throw ex;            
        }
        // Reached only after a successful transition, because every rejected path throws before
        // the exit trace.
        if (ras.getTraceLevel() >= 2) // High trace level
            ras.logTraceInfo("<-  [" + methodName + "]");
    }
    
    /**
     * Override Object's toString()
     *
     * @return String display in text format
     *
     */
        public String toString() 
        {
            // Shows the state as a raw number, not its text, and uses Object's toString for
            // identity. The leading tab and the newlines let it nest inside trace output.
            return new StringBuffer("\t")
            .append("[")
            .append(super.toString())
            .append("]")
            .append("\n\t\t\t\t\t")
            .append("state: [")
            .append(_state)
            .append("]")
            .append("\n\t\t\t\t\t")
            .append("inConversation: [")
            .append(_isInConversation)
            .append("]")
            .append("\n\t\t\t\t\t")
            .append("inResponse: [")
            .append(_isInResponse)
            .append("]")
            .append("\n\t\t\t\t\t")
            .append("inCommitMode: [")
            .append(_inCommitMode)
            .append("]")
            .toString();
        }
    
    /**
     * Verify if the "mode" will cause Protocol violation
     * in the current State, without changing the State.
     *
     * @param mode interaction mode
     *
     * @return void
     *
     * @exception BadInvOrderException if protocol or mode sequencing violation occurs.
     */
    public void validateMode(int mode) throws BadInvOrderException
    {
        String methodName = super.toString() + ".validateMode(int)";
        RASService ras = RuntimeContext.getCurrent().getRASService();
        if (ras.getTraceLevel() >= 2) // High trace level
            ras.logTraceInfo("<->  [" + methodName + "]");
        
        String errMsg;
        // Every case either returns or throws, so none falls through to the next even without
        // break statements. Nothing here changes the state.
        switch(_state){
        case(CONNECT_STATE): // in CONNECT State
            if (mode == IMSInteractionSpec.MODE_SEND)
            {
                // Passing validation leaves _state untouched. Only setVerifyState moves it.
                return;
            }
            else
            { // protocol violation
                errMsg = _res.getString(IMSAPIStateResource.E1, new Object[] {methodName,
                                                                  IMSInteractionSpec.getModeText(mode),
                                                                  this.getStateAsText()
                                                                       });
                        BadInvOrderException ex = new BadInvOrderException(errMsg);
                        if (ras.getTraceLevel() >= 2) // High trace level
                        {
                            PrintWriter pw = new PrintWriter(ras.getTraceStream(), true); // trace output stream
                            ras.logTraceInfo(ex.toString());
                            ex.printStackTrace(pw);
                        }
                        PrintWriter pw = new PrintWriter(ras.getErrorStream(), true); // error output stream
                        ras.logError(ex.toString());
                        ex.printStackTrace(pw);
                        throw ex;            
            }
        case(SEND_STATE): // in SEND State
            if ((mode == IMSInteractionSpec.MODE_SEND) || (mode == IMSInteractionSpec.MODE_SEND_RECEIVE) || (mode == IMSInteractionSpec.MODE_SEND_DEALLOCATE) || (mode == IMSInteractionSpec.MODE_RESUMETPIPE))
            {
                return;
            }
            else
            { // protocol violation
                errMsg = _res.getString(IMSAPIStateResource.E1, new Object[] {methodName,
                                                                  IMSInteractionSpec.getModeText(mode),
                                                                  this.getStateAsText()
                                                                       });
                        BadInvOrderException ex = new BadInvOrderException(errMsg);
                        if (ras.getTraceLevel() >= 2) // High trace level
                        {
                            PrintWriter pw = new PrintWriter(ras.getTraceStream(), true); // trace output stream
                            ras.logTraceInfo(ex.toString());
                            ex.printStackTrace(pw);
                        }
                        PrintWriter pw = new PrintWriter(ras.getErrorStream(), true); // error output stream
                        ras.logError(ex.toString());
                        ex.printStackTrace(pw);
                        throw ex;            
            }
        case(RECEIVE_STATE): // in RECEIVE State
            if (mode == IMSInteractionSpec.MODE_RECEIVE)
            {
                return;
            }
            else
            { // protocol violation
                errMsg = _res.getString(IMSAPIStateResource.E1, new Object[] {methodName,
                                                                  IMSInteractionSpec.getModeText(mode),
                                                                  this.getStateAsText()
                                                                       });
                        BadInvOrderException ex = new BadInvOrderException(errMsg);
                        if (ras.getTraceLevel() >= 2) // High trace level
                        {
                            PrintWriter pw = new PrintWriter(ras.getTraceStream(), true); // trace output stream
                            ras.logTraceInfo(ex.toString());
                            ex.printStackTrace(pw);
                        }
                        PrintWriter pw = new PrintWriter(ras.getErrorStream(), true); // error output stream
                        ras.logError(ex.toString());
                        ex.printStackTrace(pw);
                        throw ex;            
            }
        case(CONFIRM_STATE): // in CONFIRM State
            if ((mode == IMSInteractionSpec.MODE_ACK) || (mode == IMSInteractionSpec.MODE_NACK))
            {
                return;
            }
            else
            { // protocol violation
                errMsg = _res.getString(IMSAPIStateResource.E1, new Object[] {methodName,
                                                                  IMSInteractionSpec.getModeText(mode),
                                                                  this.getStateAsText()
                                                                       });
                        BadInvOrderException ex = new BadInvOrderException(errMsg);
                        if (ras.getTraceLevel() >= 2) // High trace level
                        {
                            PrintWriter pw = new PrintWriter(ras.getTraceStream(), true); // trace output stream
                            ras.logTraceInfo(ex.toString());
                            ex.printStackTrace(pw);
                        }
                        PrintWriter pw = new PrintWriter(ras.getErrorStream(), true); // error output stream
                        ras.logError(ex.toString());
                        ex.printStackTrace(pw);
                        throw ex;            
            }
        case(CONVERSATION_STATE): // in CONVERSATION State
            if ((mode == IMSInteractionSpec.MODE_SEND) || (mode == IMSInteractionSpec.MODE_SEND_RECEIVE) || (mode == IMSInteractionSpec.MODE_DEALLOCATE))
            {
                return;
            }
            else
            { // protocol violation
                errMsg = _res.getString(IMSAPIStateResource.E1, new Object[] {methodName,
                                                                  IMSInteractionSpec.getModeText(mode),
                                                                  this.getStateAsText()
                                                                       });
                        BadInvOrderException ex = new BadInvOrderException(errMsg);
                        if (ras.getTraceLevel() >= 2) // High trace level
                        {
                            PrintWriter pw = new PrintWriter(ras.getTraceStream(), true); // trace output stream
                            ras.logTraceInfo(ex.toString());
                            ex.printStackTrace(pw);
                        }
                        PrintWriter pw = new PrintWriter(ras.getErrorStream(), true); // error output stream
                        ras.logError(ex.toString());
                        ex.printStackTrace(pw);
                        throw ex;            
            }
        case(CONFIRM_CONVERSATION_STATE): // in CONFIRM_CONVERSATION State
            if ((mode == IMSInteractionSpec.MODE_ACK) || (mode == IMSInteractionSpec.MODE_NACK))
            {
                return;
            }
            else
            { // protocol violation
                errMsg = _res.getString(IMSAPIStateResource.E1, new Object[] {methodName,
                                                                  IMSInteractionSpec.getModeText(mode),
                                                                  this.getStateAsText()
                                                                       });
                        BadInvOrderException ex = new BadInvOrderException(errMsg);
                        if (ras.getTraceLevel() >= 2) // High trace level
                        {
                            PrintWriter pw = new PrintWriter(ras.getTraceStream(), true); // trace output stream
                            ras.logTraceInfo(ex.toString());
                            ex.printStackTrace(pw);
                        }
                        PrintWriter pw = new PrintWriter(ras.getErrorStream(), true); // error output stream
                        ras.logError(ex.toString());
                        ex.printStackTrace(pw);
                        throw ex;            
            }
        // As in setVerifyState, this is reached only for a state outside 0..5.
        default:
            // ** Resource error
            errMsg = _res.getString(IMSAPIStateResource.E2, new Object[] {methodName, new Integer(_state)});
                ResourceException ex = new ResourceException(errMsg);
                if (ras.getTraceLevel() >= 2) // High trace level
                {
                    PrintWriter pw = new PrintWriter(ras.getTraceStream(), true); // trace output stream
                    ras.logTraceInfo(ex.toString());
                    ex.printStackTrace(pw);
                }
                PrintWriter pw = new PrintWriter(ras.getErrorStream(), true); // error output stream
                ras.logError(ex.toString());
                ex.printStackTrace(pw);
                throw ex;            
        }
    }
    
    
}
