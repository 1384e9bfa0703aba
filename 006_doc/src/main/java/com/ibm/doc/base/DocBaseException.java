package com.ibm.doc.base;

import com.ibm.doc.util.DocTracer;

/**
 * General Doc exception class to be thrown by Doc components
 */

public class DocBaseException extends Exception
{

	/* Default message, lifted out for maintainability purpose */
	private static final String ERR_NO_ERRORTEXT = "Error text hasn't been defined yet";

	/* Error text associated with exception */
	private String mErrorText;
	
	/**
	 * Initializes a newly created instance of <code>DocBaseException</code>
	 */
	public DocBaseException()
	{
		super();
		mErrorText = null;
	
		/* Get tracer instance if present */
		DocTracer tracerInstance = DocTracer.getInstance();
		// Tracing is optional; without a tracer instance construction goes on untraced.
		if ( tracerInstance != null )
			tracerInstance.traceConstructor(this);
		
	}
	
	/**
	 * Initializes a newly created instance of <code>DocBaseException</code>
	 * using the given error text
	 * @param pErrorText The exception's error text
	 */
	public DocBaseException(String pErrorText)
	{
		// The text is kept both in the superclass and in mErrorText; getMessage prefers
		// mErrorText, which setErrorText can replace later.
		super(pErrorText);
		mErrorText = pErrorText;
		
		/* Get tracer instance if present */
		DocTracer tracerInstance = DocTracer.getInstance();
		if ( tracerInstance != null )
		{
			StringBuffer inText = new StringBuffer();
			inText.append("Error text = '");
			inText.append(pErrorText);
			inText.append("'");
			tracerInstance.traceConstructor(this, inText.toString());
		}
		
	}
	
	/*
	 ** Method: 	getMessage
	 **		Override machinery for Exception error message
	 ** returns: Value of message attached to exception.
	 */
	public String getMessage()
	{
		String rText;
		// Message order is set or constructor text, then the superclass message, then
		// ERR_NO_ERRORTEXT, so this never returns null.
		if ( mErrorText == null )
		{
			rText = super.getMessage();
			if (rText == null )
				rText = ERR_NO_ERRORTEXT;
		}
		else
		{
			rText = mErrorText;
		}
		return rText;
	}

	/**
	 * Set error text for exception after construction has been performed
	 * @param pErrorText Error text for this exception
	 */
	protected void setErrorText(String pErrorText)
	{
		mErrorText = pErrorText;
	}

}
