package com.ibm.doc.base;

/**
 * DocControlledThread extends the Thread to provide basic thread control 
 *
 */
public class DocControlledThread extends Thread {
	static final boolean DEBUG = false;
	static final int RUN      	= 0;
	static final int SUSP 		= 1;
	static final int RESUME    	= 3;
	static final int STOP      	= 2;

	private int mState  	= RUN;
	private int mIndex		= 0;
	
	/**
	 * Constructor  
	 */ 	
	public DocControlledThread () {
		super();
		
		/* Initialize */
		initializeThreadRealTaskProcessing();		
	}
	
	/**
	 * setState sets the thread run() state 
	 *
	 * 
	 * @param state - new thread state.
	 */ 
	public synchronized void setState (int state){
		// SUSP sends no notify; the thread only blocks in checkState after its current task pass
		// finishes.
		mState = state;
		switch(mState){
			case RUN:
			case RESUME:
			case STOP:
			    notify(); // unblocks the thread     
			        break;
		}
	}
	
	/**
	 * getState_2 gets the thread run() state
	 *
	 * 
	 * @return current thread state.
	 */ 	
	public synchronized int getState_2(){
	    return mState;
	}
	
	/**
	 * run repeats the processing task until the state is STOP
	 */ 	
	public void run () {
	    
	    // At least one task pass always runs before the state is first checked, so a STOP set
	    // before start still gives one pass.
	    do
	    {
			doThreadRealTaskProcessing ();
	    }

		while(checkState());
	}
	
   /** Initializes processing task (thread)
    *
    */
	protected synchronized void initializeThreadRealTaskProcessing()
	{
		mIndex = 0;		
	}
	
	/** Implements user processing task (thread)
	 *
	 */
	protected void doThreadRealTaskProcessing () {
		
		/* Do some real work here */
		try {
			System.out.println(" mIndex = "+mIndex);
			
			/* Override - put real task here */			
				
			mIndex++;
			sleep(100);
		} catch ( InterruptedException ie ){
		}
	}
	
	/**
	 * checkState blocks while suspended
	 *
	 * @return false if the thread is to stop, true otherwise.
	 */ 	
	private synchronized boolean checkState(){
		// Only setState with a state other than SUSP ends this wait; any state but STOP then keeps
		// the loop running.
		while(mState == SUSP){

			try {

				wait();	// thread blocks until notify()

			} catch(InterruptedException e){
				System.out.println(" *** e ***");
			} catch(Exception f){
				System.out.println("*** f ***");
			}
		}
		// stop the thread
		if(mState == STOP)
			return false;
		// keep thread running
		return true;
	}
}
