/*
 * Moves the ASF servlet configuration from three flat preview elements to a nested Preview group.
 * The constructor fetches the ASFServlet object through the base class and marks the fixpack as
 * applied if that object already has a Preview child, and main calls applyPTFRework only when it
 * is not marked. applyPTFRework reads the old values from the object taken at construction,
 * deletes the old elements from the file as text, reloads the configuration singleton from disk
 * and writes the values into Preview before saving. The old values must be read before the text
 * edit, and the reload must come after it, so that the saved file no longer holds the removed
 * elements.
 */
package com.ibm.doc.ptf;

import com.ibm.doc.base.DocBasics;
import com.ibm.doc.base.DocXMLObject;
import com.ibm.doc.util.DocCfgASFServletObject;
import com.ibm.doc.util.DocConfigObject;

import java.io.IOException;

public class DocPTF4PostInstall extends DocPTFBase
{
	// XML TAGS FROM CONFIGURATION OBSOLETE IN THIS FIXPACK
	
	// SERVLET GROUP
	private static final String XML_ASF_SERVLET_TAG					= "ASFServlet";

	// PREVIEW GROUP
	// Remove obsolete configuration entries
	private static final String XML_PREVIEW_TAG						= "Preview";
	private static final String XML_PREVIEW_DIRECTORY_TAG			= "PreviewDirectory";
	private static final String XML_PREVIEW_HTML_PATH_TAG			= "PreviewHTMLPath";
	private static final String XML_PREVIEW_TYPE_TAG				= "PrintPreviewType";

	// NEW FIXPACK TAGS
	private static final String XML_PREVIEW_X_TAG					= "Preview";
	private static final String XML_PREVIEW_X_TYPE_TAG				= "Type";
	private static final String XML_PREVIEW_X_INFOPRINT_TAG			= "InfoPrintServer";
	private static final String XML_PREVIEW_X_CLASS_TAG				= "TransformClass";
	private static final String XML_PREVIEW_X_INFOP_CMD_TAG			= "Cmd";
	
	/**
	 * ASFServlet object taken from the file as it stood in the constructor; applyPTFRework reads
	 * the old preview values from it, and it is not refreshed after removeOldPreviewData rewrites
	 * the file.
	 */
	private DocXMLObject mSrcServletConfigXMLObj;
	
	public DocPTF4PostInstall(String file) throws Exception
	{
		super(file);

		mSrcServletConfigXMLObj = checkGetTagObject(XML_ASF_SERVLET_TAG);
		checkPTFAlreadyApplied();
	}

	private void checkPTFAlreadyApplied()
	{
		// XML_PREVIEW_X_TAG is "Preview", the same text as XML_PREVIEW_TAG; a Preview child under
		// ASFServlet is the only marker that this fixpack has already run.
		if (mSrcServletConfigXMLObj.getFirstObject(XML_PREVIEW_X_TAG) != null)
		{
			setPTFApplied();
		}
	}

	public void applyPTFRework() throws Exception
	{
		try
		{
			// Store old values
			DocXMLObject.getElementFromChild(mSrcServletConfigXMLObj, XML_PREVIEW_DIRECTORY_TAG);
			String htmlPath = DocXMLObject.getElementFromChild(mSrcServletConfigXMLObj, XML_PREVIEW_HTML_PATH_TAG);
			String previewType = DocXMLObject.getElementFromChild(mSrcServletConfigXMLObj, XML_PREVIEW_TYPE_TAG);

			// Remove old XML elements
			removeOldPreviewData();

			// Reload config
			DocCfgASFServletObject srcCfgObj = DocConfigObject.createInstance(getConfigFilename()).getASFServletConfigObject();

			// Store HTML Path in new Preview element
			srcCfgObj.getPreviewObject().setHTMLPath(htmlPath);

			// Store old Preview Type
			setPreviewType(srcCfgObj, previewType);			

			// Initialize new Preview elements
			setInfoPrintTransformCmd(srcCfgObj, "");
			// Empty strings are not null, so this call and the one above both create their
			// elements with empty content; passing null would skip them.
			setPreviewClass(srcCfgObj, "");
			
			// Write the changed config
			DocConfigObject.getInstance().write();
		}
		// Error handling
		catch (Exception e)
		{
			// The trace is printed here and the exception is rethrown, so main prints its message
			// and exits with code 2.
			e.printStackTrace();
			System.err.println("\nError processing PTF post installation for file " + getConfigFilename() + ": ");
			throw e;
		}
	}
	
	public void removeOldPreviewData() throws IOException
	{
		// Load config file
		String data = new String(DocBasics.readBinaryFile(getConfigFilename()), "ISO-8859-1");

		// Remove old elements
		data = removeTag(XML_ASF_SERVLET_TAG, data, XML_PREVIEW_DIRECTORY_TAG);
		// Each removal works on the string returned by the previous one, so all three removals end
		// up in the single write below.
		data = removeTag(XML_ASF_SERVLET_TAG, data, XML_PREVIEW_HTML_PATH_TAG);
		data = removeTag(XML_ASF_SERVLET_TAG, data, XML_PREVIEW_TYPE_TAG);

		// Write back the changed data
		DocBasics.writeBinaryFile(getConfigFilename(), data.getBytes("ISO-8859-1"));
	}
	
	/** Switch between old and new elements by storing old value
	 * 
	 * @param srcCfgObj
	 * @param type
	 */
	public void setPreviewType(DocCfgASFServletObject srcCfgObj, String type)
	{
		// A null type leaves Type unset in Preview.
		if (type != null)
		{
			DocXMLObject previewObj = getPreviewObject(srcCfgObj);
			if (previewObj != null)
			{
				DocXMLObject.setElementToChild(previewObj, XML_PREVIEW_X_TYPE_TAG, type);
			}
		}
	}

	public void setInfoPrintTransformCmd(DocCfgASFServletObject srcCfgObj, String cmd)
	{
		if (cmd != null)
		{
			DocXMLObject previewObj = getPreviewObject(srcCfgObj);
			if (previewObj != null)
			{
				DocXMLObject infoPrintObj = previewObj.getFirstObject(XML_PREVIEW_X_INFOPRINT_TAG);
				// An InfoPrintServer child is created under Preview when none exists, and Cmd is
				// then set inside it.
				if (infoPrintObj == null)
				{
					infoPrintObj = new DocXMLObject(XML_PREVIEW_X_INFOPRINT_TAG, previewObj);
					previewObj.addChildObject(infoPrintObj);
				}
	
				if (infoPrintObj != null)
				{
					DocXMLObject.setElementToChild(infoPrintObj, XML_PREVIEW_X_INFOP_CMD_TAG, cmd);	
				}
			}
		}
	}

	public void setPreviewClass(DocCfgASFServletObject srcCfgObj, String cls)
	{
		if (cls != null)
		{
			DocXMLObject previewObj = getPreviewObject(srcCfgObj);
			if (previewObj != null)
			{
				DocXMLObject.setElementToChild(previewObj, XML_PREVIEW_X_CLASS_TAG, cls);
			}
		}
	}
	
	private DocXMLObject getPreviewObject(DocCfgASFServletObject srcCfgObj)
	{
		// Create Preview Object if it does not exist
		DocXMLObject previewObj = srcCfgObj.getFirstObject(XML_PREVIEW_X_TAG);
		// Preview is created under ASFServlet on first use, so each setter can write into it even
		// though the old file had no such group.
		if (previewObj == null)
		{
			previewObj = new DocXMLObject(XML_PREVIEW_X_TAG, srcCfgObj);
			srcCfgObj.addChildObject(previewObj);
		}
		return previewObj;
	}
	
	public static void main(String[] args)
	{
		DocPTF4PostInstall ptf4PostInstall = null;
		int returnCode = 0;

		// Exactly one argument is accepted; any other count exits with code 1, an exception exits
		// with 2, and success or an earlier run exits with 0.
		if (args.length != 1)
		{
			System.out.println("Usage: PTF4PostInstall ASF configfile");
			returnCode = 1;
		}
		else
		{
			try
			{
				// Do the PTF Post Install element rework
				ptf4PostInstall = new DocPTF4PostInstall(args[0]);

				// Check if PTF was already applied before
				if (ptf4PostInstall.isPTFApplied())
				{
					System.out.println("Fixpack 4 Post Installation was already applied. Exiting ...");
				}
				else
				{
					ptf4PostInstall.applyPTFRework();
					System.out.println("Fixpack 4 Post Installation ended successfully !!");
				}
			}
			catch( Exception e )
			{
				System.err.println(e.getMessage());
				returnCode = 2;
			}
		}
		
		System.exit(returnCode);
	}
}
