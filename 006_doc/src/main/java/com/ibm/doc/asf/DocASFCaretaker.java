package com.ibm.doc.asf;

import com.ibm.doc.util.DocCfgLogBaseObject;
import com.ibm.doc.util.DocConfigObject;
import com.ibm.doc.util.DocTracer;

import java.io.File;

/**
 * This class can be used to clean up temporary files.
 */
public class DocASFCaretaker extends Thread
{
    /////////////////
    // Data Fields //
    /////////////////
	
	/**
	 * Use this flag to remember whether the caretaker thread is still running.
	 */
	private boolean mKeepRunning = true;
	
	private DocTracer mTrcObject = null;
	
	private String mTrcPath     = "";
	private String mTrcFilename = "";
	
	private String mLogPath     = "";
	private String mLogFilename = "";
	
	private String mPrvPath     = "";
	
    /////////////////
    // Constructor //
    /////////////////
	
	/**
	 * Initialize the caretaker thread with the preview directory and get the
	 * singleton instance of the tracer.
	 * 
	 * @param prvPath the directory of the preview files
	 */
	public DocASFCaretaker(String prvPath)
	{
		////////////////////////
		// Get tracer objects //
		////////////////////////
		
		DocTracer mTrcObject  = DocTracer.getInstance();
		mTrcObject.traceConstructor(this, "created.");
		DocCfgLogBaseObject traceConfig = DocConfigObject.getInstance().getTraceConfigObject();
		
		// Without a trace config the trace path stays empty, so that pass only traces that it is
		// not a directory.
		if (traceConfig != null)
		{
			mTrcPath     = traceConfig.getFilename();
			// For example "/logs/trace.log" gives the name "trace.log" and the directory "/logs".
			// The name is then used as a prefix, so rolled files such as "trace.log.1" match too.
			mTrcFilename = mTrcPath.substring(mTrcPath.lastIndexOf(File.separator) + 1);
			mTrcPath     = mTrcPath.lastIndexOf(File.separator) < 0 ? "." : mTrcPath.substring(0, mTrcPath.lastIndexOf(File.separator));
		}
		
		mPrvPath = prvPath;
		
		mTrcObject.traceUser(this, "is looking for old trace and preview files in ...");
		mTrcObject.traceUser(this, mTrcPath);
		mTrcObject.traceUser(this, mPrvPath);
		
		// The first cleanup runs right away, before the first 24h wait.
		start();	// Start thread.
	}

    //////////////////
    // Thread Logic //
    //////////////////
	
	/**
	 * Run the thread that checks and deletes temporary files older than 2 days.
	 */
    public void run()
    {
    	while (mKeepRunning)
    	{
	    	// The flag is checked again before each directory, so termination skips any pass not
	    	// yet started.
	    	if (mKeepRunning) checkDir(mTrcPath, mTrcFilename);
	    	if (mKeepRunning) checkDir(mPrvPath, null);
	    	
	    	synchronized (this)
	    	{
	    		try
    			{
	    			// Sleep a day before this operation is repeated.
	    			trace(new String[] {"is sleeping 24h until the next temporary file cleanup."});
	    			// wait() releases the monitor, so terminate() can take it and notify() to end
	    			// the 24h sleep early; 1000*60*60*24 = 86,400,000 ms fits in an int.
	    			if (mKeepRunning) wait(1000 * 60 * 60 * 24);
    			}
	    		catch (Exception e)
	    		{
	    			// Keep sleeping ...
	    		}
	    	}
    	}
    }
    
    /**
     * Check a directory for old files (not modified in the last 2 days), and delete them.
     * 
     * @param directory     - the path to the directory
     * @param filterPattern - the file name prefix of all files that can be deleted, or null for all files
     */
    private void checkDir(String directory, String filterPattern)
    {
    	if (mKeepRunning)
    	{
	    	File folder = new File(directory);
	    	
	    	if (folder != null && folder.isDirectory())
	    	{
	    		String [] allFileNames = folder.list();
	    		
	    		// list() returns null if the directory cannot be read
	    		if (allFileNames == null)
	    		{
	    			return;
	    		}
	    		
	    		for (int i = 0; i < allFileNames.length; i++)
	    		{
	    			File currentFile = new File(folder, allFileNames[i]);
	    			
	    			// Subdirectories are neither entered nor deleted.
	    			if (!currentFile.isDirectory())
	    			{
	    				String currentFileName = currentFile.getName();
	    				
	    				// A null pattern makes every file in the directory a candidate for
	    				// deletion.
	    				if (filterPattern == null || currentFileName.startsWith(filterPattern))
	    				{
		    				// The age limit is 1000*60*60*24*2 = 172,800,000 ms (2 days).
		    				// lastModified() returns 0 for a file it cannot read, so such a file
		    				// always counts as old.
		    				if (System.currentTimeMillis() - currentFile.lastModified() > 1000 * 60 * 60 * 24 * 2)
		    				{
		    					currentFile.delete();
		    					trace(new String[] {"deleted ", currentFileName, "."});
		    				}
		    				else
		    				{
		    					trace(new String[] {"skipped ", currentFileName, "."});
		    				}
	    				}
	    			}
	    		}
	    	}
	    	else
	    	{
	    		trace(new String[] {"Error, ", directory, " is not a directory."});
	    	}
    	}
    }

    /**
     * Terminate the caretaker thread.
     */
    public void terminate()
    {
    	trace(new String[] {"Terminating DocASFCaretaker ..."});
    	// The flag is cleared before notify(), so the woken loop ends instead of running another
    	// cleanup pass.
    	mKeepRunning = false;
    	
    	synchronized (this)
    	{
    		try
    		{
    			// Interrupt waiting of one day
    			this.notify();
    		}
    		catch (Exception e)
    		{
    			// No need for action
    		}
    	}
    	
    	trace(new String[] {"Caretaker thread stopped."});
    }

    /////////////
    // Tracing //
    /////////////
    
    private void trace(String[] info)
    {
        DocTracer monitor = DocTracer.getInstance();
        StringBuffer buffer = new StringBuffer();

        for (int i = 0; i < info.length; i++)
        {
            buffer.append(info[i]);
        }

        if (monitor != null)
        {
            monitor.traceUser(this, buffer.toString());    
        }
    }

    private void traceError(String[] info)
    {
        DocTracer monitor = DocTracer.getInstance();
        StringBuffer buffer = new StringBuffer();

        for (int i = 0; i < info.length; i++)
        {
            buffer.append(info[i]);
        }

        if (monitor != null)
        {
            monitor.traceError(this, buffer.toString());    
        }
    }

}
