package com.ibm.doc.util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.Hashtable;

import javax.xml.parsers.SAXParserFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.sax.SAXSource;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

import org.apache.xalan.Version;
import org.apache.xalan.templates.StylesheetRoot;
import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;

public  class DocXSLProcessor  {

	
	// message Ids
	protected static final	String ERR_CONVERTING  = "DOC4567E Error converting document to DCF";
	protected static final	String ID_CONVERR      = "DOC4001E";
	protected static final	String ID_EXCP_DATA    = "DOC4002I";
	protected static final	String ID_DUMMY        = "DOC5000I";
	protected static final	String ID_USERID   = "DOC1051I";
	protected static final	String ID_OBJECT   = "DOC1056I";
	
	// some strings for parms
	protected static final String PROP_ENCODING = "encoding";
	protected static final String XSL_TEMPLATE  = "template:";
	
	protected	String				msXSLFileName;
	protected	boolean			mbFileNameSet;
	protected	String				msXSLContents;
	protected	boolean			mbStringSet;
	protected	byte[]				mbaXSLContents;
	protected	boolean			mbByteArraySet;
	protected	boolean			mbTestMode;
	protected DocObjCache   moCache;
	protected StylesheetRoot		mxslTemplate;
	protected	boolean			mbReady;
	protected	DocXSLHelper		mXHelper;
	protected	String				msExceptionMessage;
	protected	TransformerFactory	mtFactory;
	protected	Transformer			mTransformer;
	protected	String				msSessionLang;
	protected	String				msEncoding;
	protected DocConfigObject    mConfigObject;
	
	// For XSLConversion
	protected DocXSLConversionObject mXSLCObj;
	protected DocXSLObject          mXSLObj;
	protected DocNLSBaseObject      mNLSBase;
	protected DocLogger             mLogger;
	protected DocTracer             mt;
	private   String[][]          mXformParms;
	private   boolean             mbHasParms;
	// for additional parms passes as name,value pairs
	protected Hashtable mhtParms;
	
	
	/**
	*  Constructor for the DocXSLProcessor object with default
	* English NLS object
	*/
	public  DocXSLProcessor() {
		super();
		initMemberVariables();
		mt.traceConstructor(this);
		msSessionLang = "en";
		mNLSBase = DocNLSObject.getInstance(msSessionLang);	
	}

	/**
	*  Constructor for the DocXSLProcessor object with the
	* session language to use for messages
	*/
	public  DocXSLProcessor(String sSessionLang) {
		super();
		initMemberVariables();
		mt.traceConstructor(this);
		// A null language is logged and replaced by "en" before the NLS object is looked up.
		if (sSessionLang != null) msSessionLang = sSessionLang;
		else {
			mLogger.log("DOC4004E", null, this);
			msSessionLang = "en";
		}	
		// Unlike the default constructor, this path falls back to English when no NLS object
		// exists for the language.
		getSafeNLSObject();
	}

  
	protected void accessXSLConfiguration() {
		mXSLCObj = DocXSLConversionObject.getInstance();
		mXSLObj = mXSLCObj.getXSLObject();
	}
	
	/*
	*  Submit XSL filename to the Transformer
	* @param  sXSLFileName the file name of the XSL stylesheet that will be used
	* @return  the booleanResult of the statement  'mbReady'
	*/
	public boolean setFileXSL(String sXSLFileName) {
		msXSLFileName = sXSLFileName;
		mbFileNameSet = true;
		mt.traceUser(this, "about to setFileXSL");
		mt.traceUser(this, sXSLFileName);
		try {
			// A new factory and Transformer replace any earlier ones. On failure mbReady is false,
			// and the message is kept in msExceptionMessage.
			mtFactory = TransformerFactory.newInstance();
			mTransformer =
				mtFactory.newTransformer(new StreamSource(sXSLFileName));
			mt.traceUser(this, "Trying to create a Transformer");
			mbReady = true;
			mt.traceUser(this, "Transformer created");
		} catch (Exception e) {
			msExceptionMessage = e.getMessage();
			mt.traceError(this, "Transformer creation failed");
			mt.traceError(this, msExceptionMessage);
			DocTracer.getInstance().traceThrowable(this, e);
			mbReady = false;
		}
		return mbReady;
	}

	public boolean setStringXSL(String sXSLContents) {
		msXSLContents = sXSLContents;
		// getBytes() with no argument uses the platform default charset, and the parser reads
		// those bytes.
		mbaXSLContents = msXSLContents.getBytes();
		ByteArrayInputStream in =
			new ByteArrayInputStream(mbaXSLContents);
		mbStringSet = true;
		mt.traceUser(this, "about to setStringXSL");
		mt.traceUser(this, "Trying to create a Transformer");
		try {
			mtFactory = TransformerFactory.newInstance();
			StreamSource oStreamSource = new StreamSource(in);
			mt.traceUser(this, "Streamsource created");
			mTransformer = mtFactory.newTransformer(oStreamSource);
			mbReady = true;
			mt.traceUser(this, "Transformer created");
		} catch (Exception e) {
			msExceptionMessage = e.getMessage();
			mt.traceError(this, "Transformer creation failed");
			mt.traceError(this, msExceptionMessage);
			DocTracer.getInstance().traceThrowable(this, e);
			mbReady = false;
		}
		return mbReady;
	}

	public boolean setByteArrayXSL(byte[] baXSLContents) {

		mbaXSLContents = baXSLContents;
		ByteArrayInputStream in =
			new ByteArrayInputStream(mbaXSLContents);
		mbByteArraySet = true;
		mt.traceUser(this, "about to setByteArrayXSL");
		mt.traceUser(this, "Trying to create a Transformer");
		try {
			mt.tracePerformance(this, "Reset timestamp");
			mt.tracePerformance(this, "Start creating the transformer -- ");
			mtFactory = TransformerFactory.newInstance();
			// The helper is registered as both error listener and URI resolver, so compile errors
			// and xsl:include/xsl:import lookups go through it. The Transformer gets the same
			// listener below for run-time errors.
			mtFactory.setErrorListener(mXHelper);
			mtFactory.setURIResolver(mXHelper);
			StreamSource oStreamSource = new StreamSource(in);
			mt.traceUser(this, "Streamsource created");
			// The cast needs the factory to return a Xalan StylesheetRoot. Any other Templates
			// type throws ClassCastException, which is caught below and leaves mbReady false.
			mxslTemplate = (StylesheetRoot)
				mtFactory.newTemplates(oStreamSource);
			mTransformer = mxslTemplate.newTransformer();
			mTransformer.setErrorListener(mXHelper);
			mbReady = true;
			mt.tracePerformance(this, "Transformer created -- ");
			mt.traceUser(this, "Transformer created");
		} catch (Exception e) {
			msExceptionMessage = e.getMessage();
			mt.traceError(this, "Transformer creation failed");
			mt.traceError(this, msExceptionMessage);
			traceBadCreation(mbaXSLContents);
			DocTracer.getInstance().traceThrowable(this, e);
			mbReady = false;
		}
		return mbReady;
	}
	
	/**
	*  Same as runTransform, but adds in extra params as name,value
	* pairs; the client must create the array.
	* @param  sXmlToConvert the XML text to be transformed
	* @param  parms attrName/attrVal pairs to be set into the Transformer
	* @return the converted XML 
	*/  
	public String runTransformWithParms(String sXmlToConvert, String[][] parms) {
		mXformParms = parms;
		mbHasParms = true;
		return runTransform(sXmlToConvert);
	}

	/**
	*  Actually invoke the conversion of the input string
	* @param  sXmlToConvert the XML text to be transformed
	* @return the converted XML String or null if an error has occur
	*/
	public String runTransform(String sXmlToConvert) {
		String sReturn = null;
		mt.tracePerformance(this, "Reset timestamp");
		mt.tracePerformance(this, "Start running the transform -- ");

		if (mTransformer != null) {
			// The result carries no XML declaration, so the returned String makes no claim about
			// its encoding.
			mTransformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
			// get the encoding from the <?xml ?> first and then
			// set it into the Transformer, and allow for it NOT already set.
			// This method looks for the first " after the word encoding in
			// the xml declaration

			msEncoding =
				getEncodingFromXML(sXmlToConvert);
			if (msEncoding != null && msEncoding.length() > 0) {
				mt.traceUser(this, 
					"set new encoding: " + msEncoding);
				mTransformer.setOutputProperty(
					OutputKeys.ENCODING,
					msEncoding);
			} else {
				// With no encoding in the declaration, the transformer's own output encoding is
				// used to build and read the bytes.
				msEncoding =
					mTransformer.getOutputProperty(OutputKeys.ENCODING);
			}

			mt.traceUser(this, "about to runTransform");
			mt.traceUser(this, sXmlToConvert);
			Enumeration myPropList =
				mTransformer.getOutputProperties().propertyNames();
			mt.traceUser(this, "**Ouput Properties");
			while (myPropList.hasMoreElements()) {
				String propertyName = (String) myPropList.nextElement();
				String propertyValue =
					mTransformer.getOutputProperty(propertyName);
				mt.traceUser(this, 
					propertyName + "=" + propertyValue);
			}
			mt.traceUser(this, 
				"**Encoding used: " + msEncoding);
			mt.traceUser(this, "**End Ouput Properties");
			try {
				// An encoding name the JVM does not support throws here. The catch below then
				// leaves the result null.
				byte[] baXML = sXmlToConvert.getBytes(msEncoding);
				ByteArrayInputStream in = new ByteArrayInputStream(baXML);

				ByteArrayOutputStream out = new ByteArrayOutputStream();

				// add the parms in before the execution
				if (mbHasParms) {  // simple parms named value pairs
					// Each row must hold at least two entries: name at index 0, value at index 1.
					for (int i=0;i<mXformParms.length;i++) {
						// now pass the attrName and attrVal into the Transformer
						mt.traceUser(this, "attrname="+mXformParms[i][0]);
						mt.traceUser(this, "attrvalu="+mXformParms[i][1]);
						mTransformer.setParameter(mXformParms[i][0],mXformParms[i][1]);
					}
				}
				// these are from a hash table built externally
				if (mhtParms != null && !mhtParms.isEmpty()) {
					Enumeration eKeys = mhtParms.keys();
					String sKey, sVal;
					while (eKeys.hasMoreElements()) {
							sKey = (String) eKeys.nextElement();
							sVal = (String) mhtParms.get(sKey);
							mt.traceUser(this, sKey+"="+sVal);
							mTransformer.setParameter(sKey,sVal);
					}
				}
				mTransformer.transform(
					createInputSource(in),
					new StreamResult(out));
				mt.tracePerformance(this,"Transformation done -- ");

				sReturn = out.toString(msEncoding);
				mt.traceUser(this, "Transform OK");
				mt.traceUser(this, sReturn);
			} catch (Exception e) {
				msExceptionMessage = e.toString();
				mt.traceError(this, "Transform failed");
				mt.traceError(this, e.getMessage());
				mt.traceError(this, msExceptionMessage);
				mt.traceError(this, "For the following input:");
				mt.traceError(this, sXmlToConvert);
				DocTracer.getInstance().traceThrowable(this, e);
			}
		} else {
			mt.traceError(this, "Transformer is not valid (instance doesn't exist).");
		}
		return sReturn;
	}
	
      
	/**
	 * The input is parsed namespace-aware so stylesheet patterns that match namespaced elements
	 * can match. External general and parameter entities and external DTD loading are switched
	 * off, so the input is read without fetching any external resource.
	 */
	private static SAXSource createInputSource(InputStream in) throws Exception {
		SAXParserFactory spf = SAXParserFactory.newInstance();
		spf.setNamespaceAware(true);
		spf.setFeature("http://xml.org/sax/features/external-general-entities", false);
		spf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		spf.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
		XMLReader reader = spf.newSAXParser().getXMLReader();
		return new SAXSource(reader, new InputSource(in));
	}

	private void initMemberVariables() {
		msXSLFileName = null;
		mbFileNameSet = false;
		msXSLContents = null;
		mbStringSet = false;
		mbaXSLContents = null;
		mbByteArraySet = false;
		msExceptionMessage = null;
		mTransformer = null;
		mbReady = false;
		mbTestMode = false;
		// This is the default output encoding until runTransform reads one from the input or the
		// transformer.
		msEncoding = "UTF-8";
		mXHelper = new DocXSLHelper();
		mt = DocTracer.getInstance();
		moCache = DocObjCache.getInstance();
		mXformParms = null;
		mbHasParms = false;
		mhtParms = null;
		mConfigObject = DocConfigObject.getInstance();
		mXSLObj = null;
		mLogger = DocLogger.getInstance();
	}
	
	
	/**
	*  Sets the testMode attribute of the DocXSLProcessor object
	*/
	public void setTestMode() {
		mbTestMode = true;
	}

  /**
	*  Retrieves the appropriate message from the NLS resource bundle.
	* @param  sMessageID the message Id to retrieve
	* @return  The message value
	*/
	protected String retrieveMessage (String sMessageID) {
		String sMessage = null;

		sMessage = (String) mNLSBase.getMessage (sMessageID);
		return sMessage;
	} // end of retrieveMessage


	// falls back to English if no NLS object exists for the session language
	private void getSafeNLSObject() {
		mNLSBase = DocNLSObject.getInstance(msSessionLang);
		if (mNLSBase == null) {
			mLogger.log("DOC4005E", 
					new String[]{msSessionLang,msSessionLang="en"}, this);
			mNLSBase = DocNLSObject.getInstance(msSessionLang);
		}
	} 

  
	/**
	*  Override default encoding UTF-8 for the transform results
	* @param  sEncoding new encoding.
	*
	*/
	public void setEncoding(String sEncoding) {
		msEncoding = sEncoding;
	} 
	
	
	/**
	*  Method used for debugging and tracing purposes
	* @param  baXSLContents the XSLMsg message to be traced
	*/
	protected void traceBadCreation(byte[] baXSLContents) {
		DocTrcBufferDump bd = new DocTrcBufferDump(this, baXSLContents, "Bad Input to Tranformer Factory");
		bd.dumpBuffer(0, 3);
	}

	protected void traceXformerExceptions() {
	} 
	
	

	/**
	*  Retrieves the encoding attribute from an xml text string
	* @param  sXML the xml text to process
	* @return the encoding value
	*/	
	public static String getEncodingFromXML(String sXML) {
		// Returns null when there is no declaration, no "encoding" in it, or no pair of double
		// quotes after it. For example, encoding="UTF-8" gives "UTF-8".
		String sEncoding = null;
		String sXMLDecl = getXMLDeclaration(sXML);
		if (sXMLDecl != null) {
			// now find encoding= then look for it
			int iB = sXMLDecl.indexOf("encoding");
			if (iB > -1) {
				iB = sXMLDecl.indexOf("\"", iB); // find first quote
				if (iB > -1) { // for now just look for double quote, SHOULD look for both single AND double
					int iE = sXMLDecl.indexOf("\"", iB + 1); // find the seond one
					if (iE > -1) {
						sEncoding = sXMLDecl.substring(iB + 1, iE);
					}
				}
			}
		}
		return sEncoding;
	}

	/**
	*  Currently does nothing.
	* @param sXSLName the name of the required stylesheet
	*  @see setXSLByFullPath
	*/
	public void setXSLByName(String sXSLName) {
	}

	public void setXSLByFullPath(String sFull) {
		// Templates are cached under "template:" plus the full path, for example
		// "template:/x/a.xsl". The compiled template is shared, and each call builds its own
		// Transformer from it.
		String sTemplateKey =
			(new StringBuffer()).append(XSL_TEMPLATE).append(sFull).toString();
		// check cache to see if this template was already created
		mt.tracePerformance(this, "Reset timestamp");
		mt.tracePerformance(this, "Start creating the transformer -- ");
		if (moCache.isThere(sTemplateKey)) {
			mxslTemplate = (StylesheetRoot) moCache.getObj(sTemplateKey);
		} else {
			mt.traceUser(this, 
				"Xalan Version: " + Version.getVersion());
			if (mbTestMode) {
			}
			mxslTemplate = createXSLTemplate(sFull);
			// Only successfully compiled templates are cached, so a failed path is compiled again
			// on the next call.
			if (mxslTemplate != null)
				moCache.cacheObj(sTemplateKey, mxslTemplate);
		}
		// On failure mbReady becomes false, and mTransformer keeps whatever value it had before.
		if (mxslTemplate == null) {
			mbReady = false;
			return;
		}
		mTransformer = mxslTemplate.newTransformer();
		mTransformer.setErrorListener(mXHelper);
		mt.tracePerformance(this, "Transformer created -- ");
		mbReady = true;
	}

	/**
	 * Returns null when compilation fails, with the exception traced and mbReady set to false.
	 */
	protected StylesheetRoot createXSLTemplate(String sFull) {
		StylesheetRoot ss = null;
		mt.traceUser(this, 
			"about to create the XSL Template for " + sFull);
		mtFactory = TransformerFactory.newInstance();
		mtFactory.setErrorListener(mXHelper);
		mtFactory.setURIResolver(mXHelper);
		StreamSource oStreamSource = new StreamSource(sFull);
		mt.traceUser(this, "Streamsource created");
		try {
			ss = 
				(StylesheetRoot) mtFactory.newTemplates(oStreamSource);
			mbReady = true;
		} catch (Exception e) {
			e.printStackTrace();
			DocTracer.getInstance().traceThrowable(this, e);
			mbReady = false;
		}
 
		mt.traceUser(this, "Transformer created");
		return ss;
	}

	/**
	 * Returns the text from the first "<?xml" through the first "?>" after it, or null when there
	 * is no "<?xml". For example, "<?xml version=\"1.0\"?><a/>" gives "<?xml version=\"1.0\"?>".
	 */
	public static String getXMLDeclaration(String sXML) {
		String sXMLDecl = null;
		int iB = sXML.indexOf("<?xml");
		if (iB > -1) {
			sXMLDecl =
				sXML.substring(
					iB,
					iB
						+ sXML.substring(iB).indexOf("?>")
						+ 2); // just go to end of ?>
		}
		return sXMLDecl;
	}
	

}
