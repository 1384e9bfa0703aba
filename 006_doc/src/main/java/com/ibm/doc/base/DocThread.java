package com.ibm.doc.base;

/**
 * This class is the basis for a common interface for both System and User threads.
 */
public class DocThread extends Thread
{
	/** true continues thread processing, false stops it */
	protected boolean m_bKeepRunning = true;
	
	/** This thread's name */
	protected String m_szName = null;
	
		
	/**
	 * This method will not be called by the JVM. It should called by the extension methods.
	 *
	 * @param szName The name for this thread.
	 */
	public DocThread(String szName)
	{
		// Register this thread as a thread
		super(szName);
		
		m_szName = new String(szName);
		
		return;
	}
	
	
	/**
	 * This method will wait, that is put the thread in a "waiting" mode, until the system
	 * state has changed and there is work to be done.
	 *
	 * NOTE: This method must be called from this thread.
	 */
	protected synchronized void waitForWork()
	{
		// An interrupt ends the wait early and is swallowed, so this returns just as after a
		// wake-up.
		try
		{
			if (m_bKeepRunning)
				Thread.currentThread().wait();
		}
		catch (InterruptedException ie) {
                }
	}
	
	
	/**
	 * This method will stop the thread from waiting for work.
	 */
	public synchronized void stopRunning()
	{
		// The flag is cleared before notify so that a woken thread sees it should stop.
		m_bKeepRunning = false;
		// wake the thread waiting on this object's monitor
		notify();
	}
    

}
