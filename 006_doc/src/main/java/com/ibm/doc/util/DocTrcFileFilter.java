package com.ibm.doc.util;

/**
 * DocTrcFileFilter extracts trace message that match user's filter conditions for
 * the file tracer.
 */

public final class DocTrcFileFilter {

    private static final boolean DEBUG = false;
    private String[] mStrFilterTrcTypeList;
    private String[] mStrFilterTrcClassList;
    

    // ------------------------------------
    //	-Public Constructor Method- 
    // ------------------------------------
    

    /** 
     *  Filter constructor
     *
     */     
    public DocTrcFileFilter(String[] TrcTypeFilterList, String[] TrcClassFilterList) {
        // Both arrays are stored as given. A null list makes the matching loops throw
        // NullPointerException for any type other than "AW".
        mStrFilterTrcClassList = TrcClassFilterList;
        mStrFilterTrcTypeList = TrcTypeFilterList;     
    }


    // ------------------------------------
    //	-Protected Instance Method- 
    // ------------------------------------
    

    /**
     *  Returns whether a trace message passes the trace type and class filters
     *   
     * @param trcType - a String containing one of DocTracer (source) type references.
     * @param sourceClassName - a String containing the source class name.
     */
    protected boolean getPassthruTraceFilter(String trcType, String sourceClassName) {
        
        boolean passThruType = false;
        boolean passThruClassName = false;
        boolean retval;

        // "AW" records pass without consulting either list. "ER" and "PF" still need the type list
        // but skip the class check.
        if (trcType.equals("AW")) {
          // always ok to write out warnings.
          passThruType = true;
          passThruClassName = true;
        }
        else {
          passThruType = checkTrcTypeList(trcType);
          if ( (trcType.equals("ER")) || (trcType.equals("PF")) ) {
            // always ok to write out errors & performance traces.
            passThruClassName = true;             
          }
          else {
            // check the mask to see if sourceClassName passes the filter 
            passThruClassName = checkTrcClassList(sourceClassName);             
          }
        }
        
        if ((passThruType) && (passThruClassName)) {
            retval = true;
        }
        else {
            retval = false;
        }
        
    return retval;

    } // end getPassthruTraceFilter
    

    // ------------------------------------
    //	-Protected Instance Method-
    // ------------------------------------
    
    protected void showMembers() {

        System.out.println("===================================");
        System.out.println("*** Start of showMembers ***");

        if (mStrFilterTrcTypeList != null) {
            System.out.println(" mStrFilterTrcTypeList :");
             for (int j = 0; j < mStrFilterTrcTypeList.length; j++) {
                 System.out.println(mStrFilterTrcTypeList[j]);
             }            
        }
        else {
            System.out.println("mStrFilterTrcTypeList is null");
        }

        if (mStrFilterTrcClassList != null) {
            System.out.println(" mStrFilterTrcClassList :");
             for (int j = 0; j < mStrFilterTrcClassList.length; j++) {
                 System.out.println(mStrFilterTrcClassList[j]);
             }            
        }
        else {
            System.out.println("mStrFilterTrcClassList is null");
        }
       
        
        System.out.println("*** End of showMembers ***");
        System.out.println("===================================");

        return;
    }

    // ------------------------------------
    //	-Private Instance Method-
    // ------------------------------------
    
    /**
     *  
     * Check to see if this trace message of this type should be logged.
     *
     * @param trcType - a String containing one of DocTracer (source) type references.
     */
    private boolean checkTrcTypeList(String trcType) {
        // assume this trace is not allowed initially        
        boolean retval = false;          
        boolean found = false;            

        // A record passes if its type appears in the list or if any entry is "AL". An empty list
        // passes nothing. Matching is exact and case-sensitive.
        for (int i = 0; ((i < mStrFilterTrcTypeList.length) && (found == false)); i++) {
            if (mStrFilterTrcTypeList[i].equals(trcType)) {
                retval = true;
                found = true;                                    
            }
            else {
                if (mStrFilterTrcTypeList[i].equals("AL")) {
                    retval = true;
                    found = true;                                        
                }
            }           
        }
        
        return retval;      
    } // end checkTrcTypeList
    
    
    /**
     *  
     * Check to see if this trace message of this class should be logged.
     *
     * @param sourceClassName - a String containing the source class name.
     */
    private boolean checkTrcClassList(String sourceClassName) {
        int starPos = 0;
        boolean retval = false;
        boolean found = false;
        boolean wildCardEnabled = false;
        boolean foundWithStar = false;
        

        // A class passes on an exact match, on a lone "*", or on a prefix match.
        for (int j = 0; ((j < mStrFilterTrcClassList.length) && (found == false)); j++) {            
                        
            if (mStrFilterTrcClassList[j].equals(sourceClassName)) {
                retval = true;
                found = true;
            }
            else {
                // This could be a wildcard case: either "*" alone, or a
                // prefix ending at the first asterisk.
                           
                if (mStrFilterTrcClassList[j].equals("*")) {
                    retval = true;
                    found = true;
                }                
                else {               
                    wildCardEnabled = false;
                    foundWithStar = false;
                    starPos = 0;

                    // find the first * after the start of the String
                    starPos = mStrFilterTrcClassList[j].indexOf('*');
                    // Only a '*' at position 1 or later enables prefix matching. Text after the
                    // first '*' is ignored: "com.ibm.doc.*" and "com.ibm.doc.*x" both match
                    // "com.ibm.doc.util.DocTracer". An entry starting with '*', other than "*"
                    // alone, never matches.
                    if (starPos < 1) {
                        wildCardEnabled = false;
                    }
                    else {
                        wildCardEnabled = true;
                    } // end starPos check

                    if (wildCardEnabled == true) {
               
                        if (!mStrFilterTrcClassList[j].startsWith("*")) {
           
                            if (sourceClassName.startsWith(mStrFilterTrcClassList[j].substring(0,starPos))) {
                               foundWithStar = true;
                            }
                        }

                        if (foundWithStar) {
                            retval = true;
                            found = true;    
                        }
                    } // end wildCardEnabled check
                }    // end first else           
            }
        }    
               
        return retval ;
    }     

} // end DocTrcFileFilter
