package com.ibm.connector.cics;

import com.ibm.connector.InteractionSpec;
import com.ibm.connector.internal.ResourceException;

   /**
    * This interface defines the operations implemented by a CICSHelper
    */
/* ABSTRACT id=class name=CICSHelper */

public interface CICSHelper
{

  /////////////////////////////////////////////////////////////////////////////

    public final static String CLASS_VERSION = "@(#) java/connector/cics/CICSHelper.java, client_java, c401, c401-20011106 1.2 00/12/11 15:35:11";

    /**
     * Interface fields are implicitly public static final, so every CICSHelper implementation
     * inherits this constant. As a compile-time constant, its text is copied into each class that
     * reads it, so those classes must be recompiled to see a change.
     */
    public static final String COPYRIGHT_NOTICE = "(c) Copyright IBM Corporation 2000.";

  /////////////////////////////////////////////////////////////////////////////


/* METHOD name=call num=1 */

	/**
	* Makes a synchronous call to perform the function specified by the InteractionSpec.  Returns output in "output".
	*
	* @param ispec the InteractionSpec describing the interaction.
	* @param input Contains input parameters for the interaction.
	* @param output Returns the output from the interaction.
	* @exception ResourceException thrown if there are problems that prevented the interaction carrying out its task
	*/

public abstract void call(InteractionSpec ispec, Object input, Object output) throws ResourceException;

/* END METHOD name=call num=1 */

/////////////////////////////////////////////////////////////////////////////

/* METHOD name=cleanUp num=2 */

	/**
	 * Performs additional clean up.
	 */

public abstract void cleanUp();

/* END METHOD name=cleanUp num=2 */

/////////////////////////////////////////////////////////////////////////////

} // interface CICSHelper

/* END ABSTRACT id=class name=CICSHelper */
