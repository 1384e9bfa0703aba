package com.ibm.doc.proxy;

import com.ibm.doc.clientapi.DocSIB3Struc;

/**
 * DocASFProxyBase
 * 
 * The requests a session sends to the ASF host, and the state of the host's last reply. Each
 * request returns the XML stream the host sent, or null when the host sent none.
 */
public interface DocASFProxyBase {

	public String loginExplicit(String user, String password, String hostNickName,
			String sessionID, String language) throws Exception;

	public String loginwithData(String user, String password, String hostNickName,
			String sessionID, String language, DocSIB3Struc sib) throws Exception;

	/**
	 * @param type 0 build LRR, 1 print preview into previewFile, 2 quick preview or info
	 */
	public String loginImplicit(String user, String password, String hostNickName,
			String queryString, String sessionID, String target, int type,
			String previewFile, String language) throws Exception;

	public void logoffExplicit(String user, String password, String hostNickName,
			String sessionID, boolean destroy, String destroyMode, String gilKey,
			String language) throws Exception;

	public void logoffImplicit(String user, String hostNickName, String queryString,
			String sessionID, boolean destroy, String destroyMode, String gilKey,
			String language) throws Exception;

	public String getXMLStreamFromGILKey(String gilKey, String language) throws Exception;

	public String getXMLStreamFromLTDKey(String ltdKey, String language) throws Exception;

	public String getXMLStreamFromLRRKey(String saveName, String language) throws Exception;

	public String getXMLStreamFromLRRid(String lrrName, String spCommand, String language)
			throws Exception;

	public String getXMLStreamFromHelpKey(String helpKey, String language) throws Exception;

	public String getXMLStreamFromProperties(String propertiesCommand, String language)
			throws Exception;

	public String getXMLStreamFromProcessATD(String gilKey, String language) throws Exception;

	public String getXMLStreamFromProcessEx1(String language) throws Exception;

	public String getXMLStreamFromProcessEx2(String language) throws Exception;

	public String getLTDList(String spName, String language) throws Exception;

	public String getSPSearchParameters(String language) throws Exception;

	public String getSPList(String searchArguments, String language) throws Exception;

	public void destroyLRR(String lrrName, String destroyMode, String language) throws Exception;

	public String destroyLRRgetXML(String lrrName, String gilKey, String destroyMode,
			String language) throws Exception;

	public String updateLRR(String lrrName, String commands, String language) throws Exception;

	public String updateParameters(String lrrName, String commands, String language)
			throws Exception;

	public String finishLRR(String lrrName, String commands, String language) throws Exception;

	public String finishParameters(String lrrName, String commands, String language)
			throws Exception;

	public String saveLRR(String lrrName, String commands, String saveName, String owner,
			String subject, boolean replace, String database, String language) throws Exception;

	public String saveParameters(String lrrName, String commands, String saveName, String owner,
			String subject, boolean replace, String database, String language) throws Exception;

	public String saveTermination(String lrrName, String commands, String saveName,
			String owner, String subject, boolean replace, String database, String printerType,
			String printerName, int copies, String language) throws Exception;

	public String immediatePrint(String lrrName, String commands, String printerType,
			String printerName, int copies, String language) throws Exception;

	public String getLRRQuickPreviewStream(String lrrName, String commands, String language)
			throws Exception;

	public String getParameterQuickPreviewStream(String lrrName, String commands,
			String language) throws Exception;

	public String getTerminationQuickPreviewStream(String lrrName, String commands,
			String language) throws Exception;

	public String getLRRPreviewStream(String lrrName, String commands, String previewFile,
			String language) throws Exception;

	public String getParameterPreviewStream(String lrrName, String commands, String previewFile,
			String language) throws Exception;

	public String getTerminationPreviewStream(String lrrName, String commands,
			String previewFile, String language) throws Exception;

	/**
	 * @param suppress true: the host sends no XML stream with the replies to the next requests,
	 *            except for the previews
	 */
	public void suppressXML(boolean suppress);

	/**
	 * Sets whether a save may replace a saved LRR of the same name.
	 */
	public void setReplace(boolean replace);

	public boolean isBusy();

	public int getHostRC();

	public String getHostMessage();

	public String getLanguageID();

	/**
	 * @return 1 when the host asks the client to continue in the main window, else 0
	 */
	public int isRequestCont();

	/**
	 * @return 1 when the LRR below became invalid by the last request, else 0
	 */
	public int isLRRUpdate();

	/**
	 * @return how much of the object stack the last request left: 0 nothing ... 4 termination
	 */
	public int isLeaveLCF();

	/**
	 * @return 1 when the last request processed an ATD, else 0
	 */
	public int getATDProcessing();

	public boolean hasAdminComp();
}
