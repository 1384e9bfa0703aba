package com.ibm.imstoc;

import com.ibm.connector.infrastructure.RuntimeContext;

/*
 * Simple timer
 */
public class IMSTimer
{
    // copyright
    
    private static String copyrights = "Licensed Material - Property of Acme Acme IMS TCP/IP OTMA Connection Connector for Java, Version 1, Release 1. (C) Copyright Acme Corp. 1998, 1999.  All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Corp. ";

    // timer
    
    private long _baseTime   = 0;    //base time
    private long _markedTime = 0;    //last marked time
    
    public IMSTimer()
    {
        _baseTime   = System.currentTimeMillis();   //base time
        // The clock is read twice, so the mark can be a millisecond or more later than the base
        // time.
        _markedTime = System.currentTimeMillis();   //last marked time
    }

    public long getAccumulatedTime/*milliseconds*/()
    {
        // This uses the wall clock, so a backward clock change can make the result negative.
        return (System.currentTimeMillis() - _baseTime);    //time elapsed from base time
    }
    
    public long getElapseTime/*milliseconds*/()
    {
        return (System.currentTimeMillis() - _markedTime);  //elapsed time from last marked time
    }

    public void mark()                                      //set mark
    {
        _markedTime = System.currentTimeMillis();           //last marked time
    }
    
    public void resetTimer()                                //reset base time
    {
        // Only the base time is reset; the last mark is kept.
        _baseTime = System.currentTimeMillis();             //base time
    }
    
    public void showAccumulatedTime(String aMessage)        //show accumulated time
    {   
        // Dividing by 1000.00 gives seconds as a double, so 1500 ms is logged as 1.5 seconds.
        RuntimeContext.getCurrent().getRASService().logTraceInfo
            (aMessage + " Accumulated Time = " + (getAccumulatedTime()/1000.00) + " seconds");
    }
    
    public void showElapseTime(String aMessage)             //show elapsed time
    {   
        RuntimeContext.getCurrent().getRASService().logTraceInfo
            (aMessage + " Elapse Time = " + (getElapseTime()/1000.00) + " seconds");
    }
    
    public void showMessage(String aMessage)                //show message
    {   
        RuntimeContext.getCurrent().getRASService().logTraceInfo(aMessage);
    }
}
