package com.ibm.doc.util;

import com.ibm.doc.asf.DocGMLTagDefinition;
import com.ibm.doc.base.DocXMLObject;

import java.util.Enumeration;
import java.util.Vector;

/**
 * Provides a number of advisor processing methods.
 */
abstract public class DocXMLAdvisor {

	/**
	 * Numeric variables.
	 */
	protected int miCurrline;
	protected int miMaxRc;

	/**
	 * Boolean values.
	 */
	protected boolean mbTestmode;
	protected boolean mbUseNamespace;
	protected boolean mbTrace;

	/**
	 * Object variables.
	 */
	protected DocXSLConversionObject mConfigObject;
	protected DocGMLTagDefinition mgt;
	protected DocLogger mLogger;
	protected DocTagStack mTagStack = new DocTagStack();
	protected DocTracer mTracer;
	protected DocXSLObject mTags;


	/**
	 * String variables.
	 */
	protected String msLineSep;
	protected String msNamespace;
	protected String msPadded;
	protected StringBuffer msbWork = new StringBuffer();
	
	protected Vector mvReturn = new Vector();

	/**
	 * Constants.
	 */
	protected static final String APOS = "&apos;";

	protected static final String SLASH = "/";

	protected static final String UNDEF_OBJECT = "undefined";

	protected static final String XML_COLON = ":";

	/**
	 * Constructor.
	 */
	public DocXMLAdvisor() {

		// Order matters here. setupDefinitions reads mConfigObject, so accessConfiguration must
		// run first. Both run inside this constructor, so an override in a subclass executes
		// before that subclass's own field initializers.
		mTracer = DocTracer.getInstance();
		mLogger = DocLogger.getInstance();
		// Tracing is switched on unconditionally here, so trace calls in this constructor always
		// run.
		mbTrace = true;

		msLineSep = System.getProperty("line.separator");

		mgt = new DocGMLTagDefinition();

		miCurrline = 0;
		msPadded = null;
		mbTestmode = false;
		miMaxRc = 0;

		accessConfiguration();
		setupDefinitions();

		if (mbTrace) {
			mTracer.traceConstructor(this);
		}
	}



	/**
	 * Set modes when running in testcases.
	 */
	public void setTestmode() {
		mbTestmode = true;
		return;
	}

	/**
	 * Highest return code recorded by the advisor.
	 */
	public int getMaxRc() {
		return miMaxRc;
	}

	/**
	 * Raise the highest return code; returns the previous value.
	 */
	public int setMaxRc(int i) {
		// The stored value never goes down. With 8 stored, setMaxRc(4) returns 8 and keeps 8,
		// while setMaxRc(12) returns 8 and stores 12.
		int iRC = miMaxRc;
		miMaxRc = Math.max(i,miMaxRc);
		return iRC;
	}


	/**
	 * Central access point for configuration data.
	 */
	protected void accessConfiguration() {
		mConfigObject = DocXSLConversionObject.getInstance();
	}


	/**
	 * Track the current line of output.
	 */
	public void bumpLine() {
		miCurrline++;
		if (mbTestmode) {
			// msPadded is refreshed only in test mode; otherwise it stays null.
			msPadded = DocXSLHelper.padInteger(miCurrline,' ',4);
		}
		return;
	}


	private void setupDefinitions() {

		mTags = mConfigObject.getXSLObject();
		msNamespace = mTags.getNamespaceName();
		// Any non-null name, even an empty one, turns on the namespace prefix.
		mbUseNamespace = (msNamespace == null) ? false : true;
		if (mbTrace) {
			if (mbUseNamespace) {
				mTracer.traceUser(this,"Using a namespace: " + msNamespace);
			} else {
				mTracer.traceUser(this,"Not Using a namespace: " + msNamespace);
			}
		}
	}




	/**
	 * Method advised to process string requests
	 */


	public void adviseXML(String sOut) {
		mTagStack.push(sOut);
		if (mbTrace) {
			traceStack();
		}
		// Unlike the object variant, the string is also collected in mvReturn.
		mvReturn.add(sOut);
		return;
	}


	/**
	 * Method advised to process object requests
	 */


	public String adviseXML(DocXMLObject xo) {
		return adviseXML(xo,null);
	}

	/**
	 * Only custom tags receive the namespace prefix. sAttr is preceded by one blank, while the
	 * list attribute is appended with no separator.
	 */
	public String adviseXML(DocXMLObject xo, String sAttr) {

		StringBuffer sb = new StringBuffer();
		mgt.setXMLObject(xo);

		//  Build output string
		if (mbUseNamespace) {
			if (mgt.isCustom()) {
				sb.append(msNamespace);
				sb.append(XML_COLON);
			}
		}
		sb.append(xo.getTagName());
		if (sAttr != null) {
			sb.append(' ');
			sb.append(sAttr);
		}
		if (mgt.isListTag()) {
			sb.append(mgt.getListAttribute());
		}

		//  Trace what we want
		mTagStack.push(xo);
		if (mbTrace) {
			traceStack();
		}

		return sb.toString();
	}

	/**
	 * General utility methods
	 */

	protected void traceStack() {
		StringBuffer sbTrace = new StringBuffer(256);
		DocXMLObject xo = null;

		Enumeration elements = mTagStack.elements();
		mTracer.traceUser(this, "-Start--TagStack-----");
		while (elements.hasMoreElements()) {
			xo = (DocXMLObject)elements.nextElement();
			sbTrace.append(xo.getXML(false,false));
			sbTrace.append(msLineSep);
		}
		mTracer.traceUser(this, sbTrace.toString());
		mTracer.traceUser(this, "-End----TagStack-----");
		return;
	}

	/**
	 * Hook for tracing all lines in a vector.
	 */

	protected void traceStringVector(Vector vTrace) {
		//  Do nothing so far
	}


	/**
	 * Convert a vector containing control tags to a string.
	 */
	protected String Vector2Control(Vector vTags, boolean bSlash) {

		StringBuffer sb = new StringBuffer(64);

		Enumeration enumTags = vTags.elements();
		while (enumTags.hasMoreElements()) {
			// Elements are joined by single blanks. bSlash adds " /", so an empty vector with
			// bSlash yields " /".
			sb.append(enumTags.nextElement().toString());
			if (enumTags.hasMoreElements()) {
				sb.append(' ');
			}
		}
		if (bSlash) {
			sb.append(" /");
		}
		return sb.toString();
	}

	/**
	 * Create a new DocXMLObject corresponding to a tag not used previously.
	 */

	protected DocXMLObject createNewXObject(final String tag) {
		DocXMLObject nxo = new DocXMLObject(tag);
		// Marked with undefined="Y" so it can be told apart from previously known tags.
		nxo.setAttribute(UNDEF_OBJECT,"Y");
		return nxo;
	}
		
}
