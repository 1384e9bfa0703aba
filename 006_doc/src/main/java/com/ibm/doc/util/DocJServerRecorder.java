package com.ibm.doc.util;

/**
 * Thread that waits until stopRunning() is called.
 * The thread is started in the constructor.
 */
public class DocJServerRecorder extends Thread {
    private boolean m_bKeepRunning = true;

    /**
     * Simple constructor for the thread, which starts it.
     */
    DocJServerRecorder(){
        // The thread runs as soon as the object exists, so callers must not call start again.
        start();
    }

    /**
     * Synchronized function used to stop the thread by escaping the while loop in
     * the run() function.
     */
    public synchronized void stopRunning() {
        m_bKeepRunning = false;
        notify();
    }
    
    /**
     * Here we simply wait(); in a while loop until stopRunning is invoked.
     */
    public synchronized void run(){
        // The flag is checked under the monitor before each wait, so a stop that comes first still
        // ends the loop. Wakeups and interrupts without a stop simply wait again.
        while (m_bKeepRunning) {
            try {
                wait();
            } catch (Exception e) {
            }
        }
    }
}
