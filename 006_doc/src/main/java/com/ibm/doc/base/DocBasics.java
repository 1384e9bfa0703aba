package com.ibm.doc.base;

import com.ibm.doc.util.DocTracer;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.text.MessageFormat;

/**
 * Every member is static and the class keeps no state, so callers use it without an instance. The
 * primitive and String fields are compile-time constants, which javac copies into each class that
 * reads them. After a value changes here, those classes must be recompiled or they keep the old
 * value.
 */
public class DocBasics
{
  public static final String DOC_PRODUCTNAME = "Document Connect for ASF";
  public static final String DOC_VERSION = "1.1.6.38.1060";
  /**
   * The three lines of license text are joined with "\n" so they print as separate lines.
   */
  public static final String DOC_LICENSETEXT_EN = "Licensed Materials - Property of Contoso\n"
                                                + "5655-002\n"
                                                + "(C) Copyright Contoso Corp. 2003 All Rights Reserved.";

  /**
   * YES and NO are the one-letter flag values; XML_ATTRIB_VALUE_ACTIVE and
   * XML_ATTRIB_VALUE_INACTIVE further down hold the same "Y" and "N".
   */
  public static final String YES = "Y";
  public static final String NO = "N";

  /**
   * Both declaration headers end in a newline, so the first element written after them starts on a
   * new line. They differ only in the declared encoding, and whoever writes the bytes must use
   * that same encoding or an XML parser will misread characters outside ASCII.
   */
  public static final String XML_IDENTIFICATION_TAG = "<?xml version=\"1.0\" encoding=\"WINDOWS-1252\"?>\n";
  public static final String XML_IDENTIFICATION_ISO8859_1_TAG = "<?xml version=\"1.0\" encoding=\"ISO-8859-1\"?>\n";
  /**
   * The {0} placeholder receives the stylesheet href when the template goes through completeString
   * or MessageFormat; an unfilled template still contains the literal braces.
   */
  public static final String XML_STYLESHEET_TEMPLATE_TAG = "<?xml-stylesheet type=\"text/xsl\" href=\"{0}\"?>";
  /**
   * These are separate pieces of a stylesheet location: a relative directory, a file prefix and
   * the file extension. XML_XML_EXTENSION is the matching extension for XML files.
   */
  public static final String XML_STYLESHEET_PATH = "./xsl/";
  public static final String XML_STYLESHEET_PREFIX = "doc";
  public static final String XML_STYLESHEET_EXTENSION = ".xsl";
  public static final String XML_XML_EXTENSION = ".xml";

  /**
   * Five placeholders fill the sid, lang, sigm, actcnt and ccmd attributes in that order. The
   * element name is the same "OLi" as XML_ASF_OBJECTLIST_TAG, so getIndexFromXMLTag maps it to 25,
   * and XML_ASF_OBJECTLIST_END_TAG closes it.
   */
  public static final String XML_ASF_OBJECTLIST_START_TAG = "<OLi sid=\"{0}\" lang=\"{1}\" sigm=\"{2}\" actcnt=\"{3}\" ccmd=\"{4}\">\n";
  public static final String XML_ASF_OBJECTLIST_END_TAG = "</OLi>\n";
  /**
   * {0} is the element name and must be passed again to XML_ASF_OBJECT_END_TAG to close it. {1}
   * follows the fixed "nv-" prefix in the id, and {4} is content placed on its own line after the
   * tag. For example, arguments {"Ref","7","Y","N","<Titl>x</Titl>"} give "<Ref id=\"nv-7\"
   * acti=\"Y\" ro=\"N\">\n<Titl>x</Titl>\n". Values are inserted verbatim, so markup characters in
   * attribute values must be escaped beforehand.
   */
  public static final String XML_ASF_OBJECT_START_TAG = "<{0} id=\"nv-{1}\" acti=\"{2}\" ro=\"{3}\">\n{4}\n";
  public static final String XML_ASF_OBJECT_END_TAG = "</{0}>\n";

  /**
   * The title text is inserted verbatim, so any &, < or > in it has to be replaced with
   * XML_SPECIALCHARACTER_REPLACEMENT_ARRAY before formatting or the output is not well-formed.
   */
  public static final String XML_ASF_OBJECT_TITLE_TAG = "<Titl>{0}</Titl>\n";
  /**
   * Unlike most tag constants here, these two carry no trailing newline, so text written around
   * them stays on the same line.
   */
  public static final String XML_ASF_OMINFO_STARTTAG = "<OMIn>";
  public static final String XML_ASF_OMINFO_ENDTAG = "</OMIn>";

  /**
   * A SubNvg wrapper encloses a sequence of Item elements built from XML_ASF_SUSBNAV_ITEMTAG,
   * where {0} is the name and {1} the id. The ps, pp and end strings are available as values for
   * those placeholders.
   */
  public static final String XML_ASF_SUBNAV_STARTTAG = "<SubNvg>\n";
  public static final String XML_ASF_SUBNAV_ENDTAG = "</SubNvg>\n";
  public static final String XML_ASF_SUSBNAV_ITEMTAG = "<Item name=\"{0}\" id=\"{1}\"/>\n";
  public static final String XML_ASF_SUSBNAV_PSATTR = "ps";
  public static final String XML_ASF_SUSBNAV_PPATTR = "pp";
  public static final String XML_ASF_SUSBNAV_ENDATTR = "end";
        
  /**
   * These are display labels that contain spaces, so they cannot serve as element names; they are
   * not in cXmlASFTagList.
   */
  public static final String XML_TREE_ROOT_TAG = "Doc XML Tree Root";
  public static final String XML_NVG_CONTENT_ENTRY_TAG = "ASF Navigation Node";

  /**
   * Entries are applied in row order, and "&" comes first so that the "&" inside entities added by
   * later rows is not escaped a second time. For example, "<" becomes "&lt;", not "&amp;lt;".
   */
  public static final String [][] XML_SPECIALCHARACTER_REPLACEMENT_ARRAY =
    {
     {"&","&amp;"},
     {">","&gt;"},
     {"<","&lt;"},
     {"'","&apos;"},
     {"\"","&quot;"}
    };

  /**
   * {0} is a path segment inside the help URL; HTML_PREVIEW_PATH is a fixed directory with a
   * trailing slash for appending file names.
   */
  public static final String HTML_HELP_PATH = "/help/{0}/fsn000en.htm";
  public static final String HTML_PREVIEW_PATH = "/html/preview/";
  /**
   * The page takes {0} as the title, {1} as the heading next to the image and {2} as the paragraph
   * text. MessageFormat treats braces as argument markers, so the CSS and script braces are
   * written as '{' and '}'. Quoted that way they come out as plain { and }. The raw constant is
   * not valid HTML until it has been formatted, and an apostrophe added to the markup would start
   * a quoted section and disappear.
   */
  public static final String HTML_LISTENER_ERROR_PAGE =
    "<!doctype html public \"-//w3c//dtd html 4.0//en\">"
  + "<html><head>"
  + "<meta http-equiv=\"Content-Type\" content=\"text/html; charset=WINDOWS-1252\">"
  + "<title>{0}</title>"
  + "<style type=\"text/css\"><!--BODY '{'font-family: arial'}'--></style>"
  + "<script language=\"JavaScript\">function fnStatus() '{'window.status = \"doc3458\";'}'</script>"
  + "</head>"
  + "<body ONLOAD=\"fnStatus()\">"
  + "<h1><img src=\"images/docgsmal.gif\" border=\"0\" width=\"100\" height=\"88\" alt=\"\">{1}</h1>"
  + "<p>{2}</p>"
  + "</body></html>";

  /**
   * This is the same layout and placeholder order as HTML_LISTENER_ERROR_PAGE without the script
   * and ONLOAD handler, so the quoting rule for braces applies here too.
   */
  public static final String HTML_ERROR_PAGE =
    "<!doctype html public \"-//w3c//dtd html 4.0//en\">"
  + "<html><head>"
  + "<meta http-equiv=\"Content-Type\" content=\"text/html; charset=WINDOWS-1252\">"
  + "<title>{0}</title>"
  + "<style type=\"text/css\"><!--BODY '{'font-family: arial'}'--></style>"
  + "</head>"
  + "<body>"
  + "<h1><img src=\"images/docgsmal.gif\" border=\"0\" width=\"100\" height=\"88\" alt=\"\">{1}</h1>"
  + "<p>{2}</p>"
  + "</body></html>";

  /**
   * Each tag name is paired with an index equal to its position in cXmlASFTagList, and
   * getIndexFromXMLTag returns exactly that position. For example, "EnLi" is at 0 and "Prop" at 3.
   * Adding a tag means appending it to the list and giving it the next free index.
   */
  public static final String XML_ASF_ENTRYLIST_TAG = "EnLi";
  public static final int XML_ASF_ENTRYLIST_TAG_IDX = 0;

  public static final String XML_ASF_HELP_TAG = "Help";
  public static final int XML_ASF_HELP_TAG_IDX = 1;

  public static final String XML_ASF_INFO_TAG = "Info";
  public static final int XML_ASF_INFO_TAG_IDX = 2;

  public static final String XML_ASF_PROPERTIES_TAG = "Prop";
  public static final int XML_ASF_PROPERTIES_TAG_IDX = 3;

  public static final String XML_ASF_QPREVIEW_TAG = "QPrv";
  public static final int XML_ASF_QPREVIEW_TAG_IDX = 4;

  public static final String XML_ASF_LRR_TAG = "LRR";
  public static final int XML_ASF_LRR_TAG_IDX = 5;

  public static final String XML_ASF_MENU_TAG = "Menu";
  public static final int XML_ASF_MENU_TAG_IDX = 6;

  public static final String XML_ASF_PARM_TAG = "Parm";
  public static final int XML_ASF_PARM_TAG_IDX = 7;

  public static final String XML_ASF_PARMLIST_TAG = "PaLi";
  public static final int XML_ASF_PARMLIST_TAG_IDX = 8;

  public static final String XML_ASF_SP_TAG = "SPar";
  public static final int XML_ASF_SP_TAG_IDX = 9;

  public static final String XML_ASF_SPPARM_TAG = "SPPa";
  public static final int XML_ASF_SPPARM_TAG_IDX = 10;

  public static final String XML_ASF_ATD_REF_TAG = "ATDR";
  public static final int XML_ASF_ATD_REF_TAG_IDX = 11;

  public static final String XML_ASF_COMMENT_REF_TAG = "CoRe";
  public static final int XML_ASF_COMMENT_REF_TAG_IDX = 12;

  public static final String XML_ASF_INFO_REF_TAG = "InRe";
  public static final int XML_ASF_INFO_REF_TAG_IDX = 13;

  public static final String XML_ASF_LTD_REF_TAG = "LTDR";
  public static final int XML_ASF_LTD_REF_TAG_IDX = 14;

  public static final String XML_ASF_MENU_REF_TAG = "MeRe";
  public static final int XML_ASF_MENU_REF_TAG_IDX = 15;

  public static final String XML_ASF_PARM_REF_TAG = "PaRe";
  public static final int XML_ASF_PARM_REF_TAG_IDX = 16;

  public static final String XML_ASF_REF_TAG = "Ref";
  public static final int XML_ASF_REF_TAG_IDX = 17;

  public static final String XML_ASF_SP_REF_TAG = "SPRe";
  public static final int XML_ASF_SP_REF_TAG_IDX = 18;

  public static final String XML_ASF_SPPARM_REF_TAG = "SPPR";
  public static final int XML_ASF_SPPARM_REF_TAG_IDX = 19;

  public static final String XML_ASF_SEARCHRESULT_TAG = "SRes";
  public static final int XML_ASF_SEARCHRESULT_TAG_IDX = 20;

  public static final String XML_ASF_HISTLIST_TAG = "HiLi";
  public static final int XML_ASF_HISTLIST_TAG_IDX = 21;

  public static final String XML_ASF_UNKNOWN_REF_TAG = "UnRe";
  public static final int XML_ASF_UNKNOWN_REF_TAG_IDX = 22;

  public static final String XML_ASF_LTD_CONTENT_TAG = "LRes";
  public static final int XML_ASF_LTD_CONTENT_TAG_IDX = 23;

  public static final String XML_ASF_TERMINATION_TAG = "Term";
  public static final int XML_ASF_TERMINATION_TAG_IDX = 24;

  public static final String XML_ASF_OBJECTLIST_TAG = "OLi";
  public static final int XML_ASF_OBJECTLIST_TAG_IDX = 25;

  public static final String XML_ASF_USER_PROP_TAG = "UPrp";
  public static final int XML_ASF_USER_PROP_TAG_IDX = 26;

  public static final String XML_ASF_RESULT_ENTRY_TAG = "ReEn";
  public static final int XML_ASF_RESULT_ENTRY_TAG_IDX = 27;

  public static final String XML_ASF_ADMIN_TAG = "Admin";
  public static final int XML_ASF_ADMIN_TAG_IDX = 28;

  /**
   * FDlg is declared among the ASF tags but has index 55 because it is the last entry in
   * cXmlASFTagList, after the configuration and NLS tags.
   */
  public static final String XML_ASF_SEARCHPARAMETER_TAG = "FDlg";
  public static final int XML_ASF_SEARCHPARAMETER_TAG_IDX = 55;

  /**
   * The configuration tags continue the same numbering at 29, right after Admin at 28, and run
   * through 52 in list order.
   */
  public static final String XML_CFG_NW_CONFIGURATION_TAG = "DocNetworkConfiguration";
  public static final int XML_CFG_NW_CONFIGURATION_TAG_IDX = 29;

  public static final String XML_CFG_HOST_TAG = "Host";
  public static final int XML_CFG_HOST_TAG_IDX = 30;

  public static final String XML_CFG_CONNECTION_TAG = "Connection";
  public static final int XML_CFG_CONNECTION_TAG_IDX = 31;

  public static final String XML_CFG_CONFIGURATION_TAG = "DocConfiguration";
  public static final int XML_CFG_CONFIGURATION_TAG_IDX = 32;

  public static final String XML_CFG_XSL_CONVERSION_TAG = "DocXSLConversion";
  public static final int XML_CFG_XSL_CONVERSION_TAG_IDX = 33;

  public static final String XML_CFG_LOGGING_TAG = "Logging";
  public static final int XML_CFG_LOGGING_TAG_IDX = 34;

  public static final String XML_CFG_TRACING_TAG = "Tracing";
  public static final int XML_CFG_TRACING_TAG_IDX = 35;

  public static final String XML_CFG_ASFSERVLET_TAG = "ASFServlet";
  public static final int XML_CFG_ASFSERVLET_TAG_IDX = 36;

  public static final String XML_CFG_PREVIEW_TAG = "Preview";
  public static final int XML_CFG_PREVIEW_TAG_IDX = 37;

  public static final String XML_CFG_PREVIEW_TRANSFORM_TAG = "Transform";
  public static final int XML_CFG_PREVIEW_TRANSFORM_TAG_IDX = 38;

  public static final String XML_CFG_SECURITY_TAG = "Security";
  public static final int XML_CFG_SECURITY_TAG_IDX = 39;

  public static final String XML_CFG_SPELLCHECK_TAG = "Spellcheck";
  public static final int XML_CFG_SPELLCHECK_TAG_IDX = 40;

  public static final String XML_CFG_NLS_TAG = "NLS";
  public static final int XML_CFG_NLS_TAG_IDX = 41;

  public static final String XML_CFG_NETWORK_TAG = "Network";
  public static final int XML_CFG_NETWORK_TAG_IDX = 42;

  public static final String XML_CFG_TESTENV_TAG = "TestEnv";
  public static final int XML_CFG_TESTENV_TAG_IDX = 43;

  public static final String XML_CFG_XSL_TAG = "XSL";
  public static final int XML_CFG_XSL_TAG_IDX = 44;

  public static final String XML_CFG_XSLCONVERSION_TAG = "XSLConversion";
  public static final int XML_CFG_XSLCONVERSION_TAG_IDX = 45;

  public static final String XML_CFG_BUTTON_LIST_TAG = "ButtonList";
  public static final int XML_CFG_BUTTON_LIST_TAG_IDX = 46;

  public static final String XML_CFG_CLIENT_BUTTONS_TAG = "ClientButtons";
  public static final int XML_CFG_CLIENT_BUTTONS_TAG_IDX = 47;

  public static final String XML_CFG_CLIENT_MENUS_TAG = "ClientMenus";
  public static final int XML_CFG_CLIENT_MENUS_TAG_IDX = 48;

  public static final String XML_CFG_CLIENT_TOOLBAR_TAG = "ClientToolbar";
  public static final int XML_CFG_CLIENT_TOOLBAR_TAG_IDX = 49;

  public static final String XML_CFG_EDITOR_BUTTONS_TAG = "EditorButtons";
  public static final int XML_CFG_EDITOR_BUTTONS_TAG_IDX = 50;

  public static final String XML_CFG_EDITOR_TOOLBAR_TAG = "EditorToolbar";
  public static final int XML_CFG_EDITOR_TOOLBAR_TAG_IDX = 51;

  public static final String XML_CFG_MAILING_TAG = "Mailing";
  public static final int XML_CFG_MAILING_TAG_IDX = 52;

  /**
   * The NLS tags take 53 and 54, which leaves 55 for FDlg at the end of the list.
   */
  public static final String XML_BASE_DOCNLS_TAG = "DocNLS";
  public static final int XML_BASE_DOCNLS_TAG_IDX = 53;

  public static final String XML_NLS_CFG_LABEL_TAG = "Label";
  public static final int XML_NLS_CFG_LABEL_TAG_IDX = 54;

  public static final String LANGUAGE_DANISH     = "DANISH";
  public static final String LANGUAGE_DUTCH      = "DUTCH";
  public static final String LANGUAGE_ENGLISH    = "ENGLISH";
  public static final String LANGUAGE_FRENCH     = "FRENCH";
  public static final String LANGUAGE_GERMAN     = "GERMAN";
  public static final String LANGUAGE_SPANISH    = "SPANISH";
  /**
   * LANGUAGE_ARRAY lists the six language names in alphabetical order. That order differs from
   * DOC_LANG_2DIGIT and DOC_LANG_3DIGIT, which start with English, so positions cannot be shared
   * between these arrays.
   */
  public static final String [] LANGUAGE_ARRAY = { LANGUAGE_DANISH,LANGUAGE_DUTCH,LANGUAGE_ENGLISH,
                                                   LANGUAGE_FRENCH,LANGUAGE_GERMAN,LANGUAGE_SPANISH };

  public static final String LANGUAGECODE_DANISH     = "da";
  public static final String LANGUAGECODE_DUTCH      = "nl";
  public static final String LANGUAGECODE_ENGLISH    = "en";
  public static final String LANGUAGECODE_FRENCH     = "fr";
  public static final String LANGUAGECODE_GERMAN     = "de";
  public static final String LANGUAGECODE_SPANISH    = "es";
  /**
   * Each row is {two-letter lower-case code, language name}, for example {"de","GERMAN"}, in the
   * same order as LANGUAGE_ARRAY.
   */
  public static final String [][] LANGUAGECODE_LANGUAGE_ARRAY = { {LANGUAGECODE_DANISH,LANGUAGE_DANISH},
                                                                  {LANGUAGECODE_DUTCH,LANGUAGE_DUTCH},
                                                                  {LANGUAGECODE_ENGLISH,LANGUAGE_ENGLISH},
                                                                  {LANGUAGECODE_FRENCH,LANGUAGE_FRENCH},
                                                                  {LANGUAGECODE_GERMAN,LANGUAGE_GERMAN},
                                                                  {LANGUAGECODE_SPANISH,LANGUAGE_SPANISH} };

  /**
   * The default code and the default name both point at English, so the two defaults agree with
   * each other.
   */
  public static final String DEFAULT_LANGUAGECODE = LANGUAGECODE_ENGLISH;
  public static final String DEFAULT_LANGUAGE = LANGUAGE_ENGLISH;

  /**
   * DICTFILE_EXTENSION is the suffix that every listed dictionary file name ends with.
   */
  public static final String DICTFILE_EXTENSION = ".dic";
  public static final String DICTFILE_ADDENDA = "addenda.dic";
  public static final String DICTFILE_AFRIKAAN = "afrikaan.dic";
  public static final String DICTFILE_AKTUEEL = "aktueel.dic";
  public static final String DICTFILE_AUS = "aus.dic";
  public static final String DICTFILE_BRASIL = "brasil.dic";
  public static final String DICTFILE_CANADIEN = "canadien.dic";
  public static final String DICTFILE_CATALA = "catala.dic";
  public static final String DICTFILE_DANSK = "dansk.dic";
  public static final String DICTFILE_DEUTSCH = "deutsch.dic";
  public static final String DICTFILE_DEUTSCH2 = "deutsch2.dic";
  public static final String DICTFILE_DSCHWEIZ = "dschweiz.dic";
  public static final String DICTFILE_ESPANA = "espana.dic";
  public static final String DICTFILE_FRANCAIS = "francais.dic";
  public static final String DICTFILE_ISLENSK = "islensk.dic";
  public static final String DICTFILE_ITALIANO = "italiano.dic";
  public static final String DICTFILE_NEDERLND = "nederlnd.dic";
  public static final String DICTFILE_NEDPLUS = "nedplus.dic";
  public static final String DICTFILE_NORBOK = "norbok.dic";
  public static final String DICTFILE_NORNYN = "nornyn.dic";
  public static final String DICTFILE_PORTUGAL = "portugal.dic";
  public static final String DICTFILE_SUOMI = "suomi.dic";
  public static final String DICTFILE_SVENSK = "svensk.dic";
  public static final String DICTFILE_UK = "uk.dic";
  public static final String DICTFILE_US = "us.dic";

  /**
   * Each key equals its own constant name as text, for example DICTNAME_UK is "DICTNAME_UK", so
   * the keys can be written out and matched as plain strings.
   */
  public static final String DICTNAME_ADDENDA = "DICTNAME_ADDENDA";
  public static final String DICTNAME_AFRIKAAN = "DICTNAME_AFRIKAAN";
  public static final String DICTNAME_AKTUEEL = "DICTNAME_AKTUEEL";
  public static final String DICTNAME_AUS = "DICTNAME_AUS";
  public static final String DICTNAME_BRASIL = "DICTNAME_BRASIL";
  public static final String DICTNAME_CANADIEN = "DICTNAME_CANADIEN";
  public static final String DICTNAME_CATALA = "DICTNAME_CATALA";
  public static final String DICTNAME_DANSK = "DICTNAME_DANSK";
  public static final String DICTNAME_DEUTSCH = "DICTNAME_DEUTSCH";
  public static final String DICTNAME_DEUTSCH2 = "DICTNAME_DEUTSCH2";
  public static final String DICTNAME_DSCHWEIZ = "DICTNAME_DSCHWEIZ";
  public static final String DICTNAME_ESPANA = "DICTNAME_ESPANA";
  public static final String DICTNAME_FRANCAIS = "DICTNAME_FRANCAIS";
  public static final String DICTNAME_ISLENSK = "DICTNAME_ISLENSK";
  public static final String DICTNAME_ITALIANO = "DICTNAME_ITALIANO";
  public static final String DICTNAME_NEDERLND = "DICTNAME_NEDERLND";
  public static final String DICTNAME_NEDPLUS = "DICTNAME_NEDPLUS";
  public static final String DICTNAME_NORBOK = "DICTNAME_NORBOK";
  public static final String DICTNAME_NORNYN = "DICTNAME_NORNYN";
  public static final String DICTNAME_PORTUGAL = "DICTNAME_PORTUGAL";
  public static final String DICTNAME_SUOMI = "DICTNAME_SUOMI";
  public static final String DICTNAME_SVENSK = "DICTNAME_SVENSK";
  public static final String DICTNAME_UK = "DICTNAME_UK";
  public static final String DICTNAME_US = "DICTNAME_US";

  /**
   * Despite its name, this array holds the 24 DICTNAME_ keys, not file names. Its order matches
   * DICTIONARYFILENAME_ARRAY one for one, so position i names the key for file i in that array;
   * reordering one array without the other breaks the pairing.
   */
  public static final String [] DICTIONARYFILE_ARRAY =
  {DICTNAME_ADDENDA,
   DICTNAME_AFRIKAAN,
   DICTNAME_AKTUEEL,
   DICTNAME_AUS,
   DICTNAME_BRASIL,
   DICTNAME_CANADIEN,
   DICTNAME_CATALA,
   DICTNAME_DANSK,
   DICTNAME_DEUTSCH,
   DICTNAME_DEUTSCH2,
   DICTNAME_DSCHWEIZ,
   DICTNAME_ESPANA,
   DICTNAME_FRANCAIS,
   DICTNAME_ISLENSK,
   DICTNAME_ITALIANO,
   DICTNAME_NEDERLND,
   DICTNAME_NEDPLUS,
   DICTNAME_NORBOK,
   DICTNAME_NORNYN,
   DICTNAME_PORTUGAL,
   DICTNAME_SUOMI,
   DICTNAME_SVENSK,
   DICTNAME_UK,
   DICTNAME_US};

  /**
   * These are the 24 file names in the same order as the keys above; for example, position 22
   * holds "uk.dic" here and "DICTNAME_UK" there.
   */
  public static final String [] DICTIONARYFILENAME_ARRAY =
  {DICTFILE_ADDENDA,
   DICTFILE_AFRIKAAN,
   DICTFILE_AKTUEEL,
   DICTFILE_AUS,
   DICTFILE_BRASIL,
   DICTFILE_CANADIEN,
   DICTFILE_CATALA,
   DICTFILE_DANSK,
   DICTFILE_DEUTSCH,
   DICTFILE_DEUTSCH2,
   DICTFILE_DSCHWEIZ,
   DICTFILE_ESPANA,
   DICTFILE_FRANCAIS,
   DICTFILE_ISLENSK,
   DICTFILE_ITALIANO,
   DICTFILE_NEDERLND,
   DICTFILE_NEDPLUS,
   DICTFILE_NORBOK,
   DICTFILE_NORNYN,
   DICTFILE_PORTUGAL,
   DICTFILE_SUOMI,
   DICTFILE_SVENSK,
   DICTFILE_UK,
   DICTFILE_US};

  /**
   * Each row is {file name, key}, which is the same pairing the two parallel arrays give by
   * position but kept in one table.
   */
  public static final String [][] DICTIONARYFILE_DICTIONARYNAME_ARRAY =
  {{DICTFILE_ADDENDA,DICTNAME_ADDENDA},
   {DICTFILE_AFRIKAAN, DICTNAME_AFRIKAAN},
   {DICTFILE_AKTUEEL, DICTNAME_AKTUEEL},
   {DICTFILE_AUS, DICTNAME_AUS},
   {DICTFILE_BRASIL, DICTNAME_BRASIL},
   {DICTFILE_CANADIEN, DICTNAME_CANADIEN},
   {DICTFILE_CATALA, DICTNAME_CATALA},
   {DICTFILE_DANSK, DICTNAME_DANSK},
   {DICTFILE_DEUTSCH, DICTNAME_DEUTSCH},
   {DICTFILE_DEUTSCH2, DICTNAME_DEUTSCH2},
   {DICTFILE_DSCHWEIZ, DICTNAME_DSCHWEIZ},
   {DICTFILE_ESPANA, DICTNAME_ESPANA},
   {DICTFILE_FRANCAIS, DICTNAME_FRANCAIS},
   {DICTFILE_ISLENSK, DICTNAME_ISLENSK},
   {DICTFILE_ITALIANO, DICTNAME_ITALIANO},
   {DICTFILE_NEDERLND, DICTNAME_NEDERLND},
   {DICTFILE_NEDPLUS, DICTNAME_NEDPLUS},
   {DICTFILE_NORBOK, DICTNAME_NORBOK},
   {DICTFILE_NORNYN, DICTNAME_NORNYN},
   {DICTFILE_PORTUGAL, DICTNAME_PORTUGAL},
   {DICTFILE_SUOMI, DICTNAME_SUOMI},
   {DICTFILE_SVENSK, DICTNAME_SVENSK},
   {DICTFILE_UK, DICTNAME_UK},
   {DICTFILE_US, DICTNAME_US} };

  /**
   * The default dictionary is the last row of the tables above, "us.dic".
   */
  public static final String DEFAULT_DICTIONARYFILE = DICTFILE_US;

  public static final int DEFAULT_MQ_TIMEOUT = 3600;
  public static final int DEFAULT_MQ_THRESHOLD = 50;
  public static final int DEFAULT_MQ_WAITINTERVALL = 120;

  /**
   * This is a fully qualified class name held as text, so the compiler does not check it. Renaming
   * or moving that class requires changing this string.
   */
  public static final String DEFAULT_PASSWORD_SECURITY_CLASS = "com.ibm.doc.security.DocSecurityImplementation";

  /**
   * This is the parser class name as text, and like the security class name it is not checked at
   * compile time.
   */
  public static final String XML_DEFAULT_PARSER_NAME = "org.apache.xerces.parsers.SAXParser";

  /**
   * These are attribute values for active and inactive states: letter forms Y, N and E, and digit
   * forms 0, 1 and 2.
   */
  public static final String XML_ATTRIB_VALUE_ACTIVE = "Y";
  public static final String XML_ATTRIB_VALUE_INACTIVE = "N";
  public static final String XML_ATTRIB_VALUE_ACTIVE_EXT = "E";
  public static final String XML_ATTRIB_VALUE_INACTIVE_NUM = "0";
  public static final String XML_ATTRIB_VALUE_ACTIVE_NUM = "1";
  public static final String XML_ATTRIB_VALUE_ACTIVE_2_NUM = "2";
  /**
   * XML_AMPCODE holds the entity text after the ampersand, without the "&" itself.
   */
  public static final String XML_TAG_START_CHAR = "<";
  public static final String XML_TAG_END_CHAR = ">";
  public static final String XML_NEWLINE = "\n";
  public static final String XML_AMPCODE = "amp;";
  public static final String XML_ENABLED_ATTRIB_NAME = "enable";
  public static final int NVG_CONTENT_ENTRY_INDEX = 0;
  /**
   * getIndexFromCommand drops everything up to and including the last of these hyphens, so
   * "fsn-lrrsave" is looked up as "lrrsave".
   */
  public static final String ASF_COMMAND_SEPARATOR_CHAR = "-";
  /**
   * Host commands are separated by ";", and coordinates appear as a comma-separated list inside
   * parentheses.
   */
  public static final String HOST_COMMAND_SEPARATOR_CHAR = ";";
  public static final String HOST_COORDINATE_SEPARATOR_CHAR = ",";
  public static final String HOST_COORDINATE_START_CHAR = "(";
  public static final String HOST_COORDINATE_END_CHAR = ")";
  /**
   * {0} receives a language value when formatted, giving a file name such as DocNLSResource_X.xml
   * for a value X.
   */
  public static final String NLS_RESOURCE_FILENAME_TEMPLATE = "DocNLSResource_{0}.xml";
  /**
   * These are the off and on values for a session trace, as text rather than booleans.
   */
  public static final String SESSION_TRACE_NOT_ACTIVE = "0";
  public static final String SESSION_TRACE_ACTIVE = "1";

  public static final String DEFAULT_CFG_CUSTOMERNAME = "Contoso";
  public static final String DEFAULT_CFG_LASTCHANGEDBY = "Contoso";
  public static final String DEFAULT_CFG_LASTCHANGED = "20030101000000000";

  /**
   * These are one-letter object type codes. The selection-state and selection-indicator groups
   * below reuse the digit strings "0", "1" and "2", and the Y/N pairs reuse the same two letters,
   * so equal values in different groups can only be told apart by context.
   */
  public static final String XML_ASF_OBJECT_TYPE_LTD = "L";
  public static final String XML_ASF_OBJECT_TYPE_SP = "P";
  public static final String XML_ASF_OBJECT_TYPE_COMMENT = "C";
  public static final String XML_ASF_OBJECT_TYPE_LTDROOT = "R";
  public static final String XML_ASF_OBJECT_TYPE_UNKOWN = "U";
  public static final String XML_ASF_OBJECT_NSELECTED = "0";
  public static final String XML_ASF_OBJECT_GRAY_SELECTED = "1";
  public static final String XML_ASF_OBJECT_SELECTED = "2";
  public static final String XML_ASF_OBJECT_NSELIND = "0";
  public static final String XML_ASF_OBJECT_SELIND = "1";
  public static final String XML_ASF_OBJECT_SELINDMANDATORY = "2";
  public static final String XML_ASF_OBJECT_ENTTY = "Y";
  public static final String XML_ASF_OBJECT_ENTTN = "N";
  public static final String XML_ASF_OBJECT_SELPROTY = "Y";
  public static final String XML_ASF_OBJECT_SELPROTN = "N";
  public static final String XML_ASF_OBJECT_ACTIONREQ = "Y";
  public static final String XML_ASF_OBJECT_ACTIONNREQ = "N";
  /**
   * This is a SimpleDateFormat pattern made of 17 digit positions: year, month, day, hour, minute,
   * second and milliseconds with no separators. Strings in this form sort in time order when
   * compared as text.
   */
  public static final String FORMATTED_TIMESTAMP = "yyyyMMddHHmmssSSS";

  /**
   * The alphabet has 62 characters: 26 upper-case letters, 26 lower-case letters and 10 digits.
   * SCRAMBLER_LENGTH sets the 8-character length that SCRAMBLER_DEFAULT also has.
   */
  public static final String SCRAMBLER_ALPHABET = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
  public static final int SCRAMBLER_LENGTH = 8;
  public static final long SCRAMBLER_SEED = 20000101000000000L;
  public static final String SCRAMBLER_DEFAULT = "IFBSMA33";

  /**
   * These are mode numbers 0, 1 and 2 for choosing whether a scrambler value is passed in, the
   * default one, or a random one.
   */
  public static final int GENERATE_RANDOMSCRAMBLER = 2;
  public static final int GENERATE_DEFAULTSCRAMBLER = 1;
  public static final int GENERATE_PASSINSCRAMBLER = 0;

  public static final String SCRAMBLE_TAG = "ScrambleTag";

  /**
   * This is the charset name, in the form java.nio and String.getBytes accept.
   */
  public static final String ENCODINGISO88591 = "ISO-8859-1";
  /**
   * ENCRYPTEDFORM and DECRYPTEDFORM are flag values 1 and 0, and "*" is a separator character.
   */
  public static final String CRYPTO_SEPARATOR = "*";
  public static final int ENCRYPTEDFORM = 1;
  public static final int DECRYPTEDFORM = 0;
  public static final String PADDING_CHAR = "?";
  public static final byte PADDING_BYTE = 63;
  public static final int EIGHT = 8;
  public static final int SIXTEEN = 16;
  public static final String ALPHANUMERIC = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
  /**
   * This is a JCE transformation string for javax.crypto.Cipher. With NoPadding, Cipher accepts
   * only input whose length is a multiple of the 16-byte AES block, so any padding must be added
   * by the caller before encrypting.
   */
  public static final String AESECBNOPADDING = "AES/ECB/NoPadding";

  /**
   * These are plain file names without a directory, together with two marker words written as
   * upper-case literals.
   */
  public static final String KEYFILENAME = "key.txt";
  public static final String HOSTNAMEPASSWORDFILENAME = "hnp.txt";
  public static final String ENCRYPTEDLITERAL = "ENCRYPTED";
  public static final String TIMESTAMPLITERAL = "TIMESTAMP";

  /**
   * These are init parameter names read by name, so they must match the names used in the servlet
   * configuration exactly, including case.
   */
  public static final String  DOC_CONFIG_SERVLET_CONFIGPATH              = "configpath";
  public static final String  DOC_CONFIG_SERVLET_CONFIGXSL               = "configxsl";
  public static final String  DOC_CONFIG_SERVLET_NETWORKCONFIGXSL        = "networkconfigxsl";
  public static final String  DOC_CONFIG_SERVLET_NETWORKCONFIGPROCESSPATH = "networkconfigprocesspath";

  /**
   * These are mode numbers that tell the trace output (1) apart from the log output (2).
   */
  public static final int     TRCMODE                                    = 1;
  public static final int     LOGMODE                                    = 2;

  /**
   * These are compile-time switches. Because javac inlines them, flipping one has effect only in
   * classes recompiled afterwards.
   */
  public static final boolean TRCASYNCH                                  = false;
  public static final boolean LOGASYNCH                                  = false;

  public static final boolean LOG_ENABLED                                = true;
  public static final boolean TRACE_ENABLED                              = true;
  public static final boolean LOG_HIDESENSITIVE                          = true;
  public static final boolean TRACE_HIDESENSITIVE                        = true;

  public static final boolean SESSIONTRACE_ENABLED                       = true;

  /**
   * These are column widths for formatted record fields. The class name start and end parts add up
   * to 16 of 18 characters and the thread name parts to 15 of 17, while the message number uses
   * all 8 characters as its start part with an empty end part.
   */
  public static final int     FORMATTED_CLASSNAME_LENGTH                 = 18;
  public static final int     FORMATTED_CLASSNAME_STARTPART_LENGTH       = 10;
  public static final int     FORMATTED_CLASSNAME_ENDPART_LENGTH         = 6;
  public static final int     FORMATTED_THREADNAME_LENGTH                = 17;
  public static final int     FORMATTED_THREADNAME_STARTPART_LENGTH      = 5;
  public static final int     FORMATTED_THREADNAME_ENDPART_LENGTH        = 10;
  public static final int     FORMATTED_MESSAGENUMBER_LENGTH             = 8;
  public static final int     FORMATTED_MESSAGENUMBER_STARTPART_LENGTH   = 8;
  public static final int     FORMATTED_MESSAGENUMBER_ENDPART_LENGTH     = 0;
  /**
   * Log records and trace records share the same minimum length of 100.
   */
  public static final int     LOG_RECORD_MINIMALLENGTH                   = 100;
  public static final int     TRC_RECORD_MINIMALLENGTH                   = 100;

  public static final String  TRACEFILE_TITLE                            = "ASF SERVER TRACE FILE";

  /**
   * Every label is padded to 32 characters ending in " : ", so the values printed after them line
   * up in one column in the file header.
   */
  public static final String  TRACEFILE_ASFSERVER_OSARCH_TEXT            = "OPERATION SYSTEM ARCHITECTURE : ";
  public static final String  TRACEFILE_ASFSERVER_OSNAME_TEXT            = "OPERATION SYSTEM NAME         : ";
  public static final String  TRACEFILE_ASFSERVER_OSVERS_TEXT            = "OPERATION SYSTEM VERSION      : ";
  public static final String  TRACEFILE_ASFSERVER_JAVA_VENDOR_TEXT       = "JAVA VENDOR                   : ";
  public static final String  TRACEFILE_ASFSERVER_JAVA_RTVERS_TEXT       = "JAVA RUNTIME VERSION          : ";
  public static final String  TRACEFILE_ASFSERVER_TIMEZONE_TEXT          = "TIMEZONE USED IN THIS FILE    : ";
  public static final String  TRACEFILE_ASFSERVER_USERREG_TEXT           = "USER REGION                   : ";
  public static final String  TRACEFILE_ASFSERVER_USERDIR_TEXT           = "USER DIRECTORY                : ";
  public static final String  TRACEFILE_ASFSERVER_USERHOME_TEXT          = "USER HOME                     : ";
  public static final String  TRACEFILE_ASFSERVER_ASFVERSION_TEXT        = "ASF PRODUCT VERSION           : ";
  public static final String  TRACEFILE_FILE_ENCODING_TEXT               = "FILE ENCODING                 : ";

  public static final String LOGFILE_TITLE                               = "ASF SERVER LOG FILE";

  /**
   * The log header uses the same labels as the trace header, minus the product version and file
   * encoding lines.
   */
  public static final String  LOGFILE_ASFSERVER_OSARCH_TEXT              = "OPERATION SYSTEM ARCHITECTURE : ";
  public static final String  LOGFILE_ASFSERVER_OSNAME_TEXT              = "OPERATION SYSTEM NAME         : ";
  public static final String  LOGFILE_ASFSERVER_OSVERS_TEXT              = "OPERATION SYSTEM VERSION      : ";
  public static final String  LOGFILE_ASFSERVER_JAVA_VENDOR_TEXT         = "JAVA VENDOR                   : ";
  public static final String  LOGFILE_ASFSERVER_JAVA_RTVERS_TEXT         = "JAVA RUNTIME VERSION          : ";
  public static final String  LOGFILE_ASFSERVER_TIMEZONE_TEXT            = "TIMEZONE USED IN THIS FILE    : ";
  public static final String  LOGFILE_ASFSERVER_USERREG_TEXT             = "USER REGION                   : ";
  public static final String  LOGFILE_ASFSERVER_USERDIR_TEXT             = "USER DIRECTORY                : ";
  public static final String  LOGFILE_ASFSERVER_USERHOME_TEXT            = "USER HOME                     : ";

  /**
   * All three use the same 17-digit pattern as FORMATTED_TIMESTAMP, for record stamps and for
   * trace file names.
   */
  public static final String  TRACEFILE_RECORDTIMESTAMP                  = "yyyyMMddHHmmssSSS";
  public static final String  TRACEFILE_FILENAMETIMESTAMP                = "yyyyMMddHHmmssSSS";
  public static final String  LOGFILE_RECORDTIMESTAMP                    = "yyyyMMddHHmmssSSS";

  /**
   * These defaults cover the generic log name, the extension (without a dot) and a single
   * generation. DEFAULT_LOGFILE_MINMAXSIZE at 100 is the lower counterpart of the 1000 default
   * maximum size, both in the same unit.
   */
  public static final String  DEFAULT_GENERICLOGNAME                     = "log";
  public static final String  DEFAULT_LOG_EXTENSION                      = "txt";
  public static final int     DEFAULT_LOG_NUMBEROFGENERATIONS            = 1;
  public static final long    DEFAULT_LOGFILE_MAXSIZE                    = 1000L;
  public static final long    DEFAULT_LOGFILE_MINMAXSIZE                 = 100L;

  public static final String  DEFAULT_GENERICTRCNAME                     = "trc";
  public static final String  DEFAULT_TRC_EXTENSION                      = "txt";

  /**
   * Trace types are two-letter codes. LOGTYPE_LOGTRACE and TRCTYPE_LOGTRACE share the value "LG",
   * so log traces and trace-type log records carry the same code.
   */
  public static final String  LOGTYPE_LOGTRACE                      = "LG";

  public static final String  TRCTYPE_ALLTRACES                     = "AL";
  public static final String  TRCTYPE_USERTRACE                     = "US";
  public static final String  TRCTYPE_LOGTRACE                      = "LG";
  public static final String  TRCTYPE_CONSTRUCTORTRACE              = "CN";
  public static final String  TRCTYPE_PERFORMANCETRACE              = "PF";
  public static final String  TRCTYPE_ERRORTRACE                    = "ER";
  public static final String  TRCTYPE_BUFFERTRACE                   = "BU";
  public static final String  TRCTYPE_MONITORTRACE                  = "MO";
  public static final String  TRCTYPE_ALWAYSTRACE                   = "AW";

  public static final String [] TRCTYPE_ARRAY = { DocBasics.TRCTYPE_ALLTRACES,
                                                  DocBasics.TRCTYPE_USERTRACE,
                                                  DocBasics.TRCTYPE_LOGTRACE,
                                                  DocBasics.TRCTYPE_CONSTRUCTORTRACE,
                                                  DocBasics.TRCTYPE_PERFORMANCETRACE,
                                                  DocBasics.TRCTYPE_ERRORTRACE,
                                                  DocBasics.TRCTYPE_BUFFERTRACE };// MONITORTRACE, ALWAYS are not listed


  /**
   * By default all trace types are selected, and "*" selects every class name.
   */
  public static final String  DEFAULT_TRCTYPE_ALLTRACES             = TRCTYPE_ALLTRACES;
  public static final String  DEFAULT_TRCCLASSNAME_ALLCLASSES       = "*";
  /**
   * The missing-message text ends in ": ", so the number that was not found can be appended
   * directly after it.
   */
  public static final String  DEFAULT_MISSINGMESSAGENUMBER_NUMBER   = "DOC0000E";
  public static final String  DEFAULT_MISSINGMESSAGENUMBER_MESSAGE  = "The following message number was not found in the NLS Resource File: ";

  /**
   * Each record indicator is one letter plus a blank, two characters wide, so record text after it
   * starts at the same column.
   */
  public static final String  RECORD_NEW_INDICATOR                  = "N ";
  public static final String  RECORD_CONTINUE_INDICATOR             = "C ";
  public static final String  RECORD_END_INDICATOR                  = "E ";
  public static final String  RECORD_HEX_INDICATOR                  = "X ";

  /**
   * These are dump mode values: 1 for EBCDIC and 0 for bytes as they are.
   */
  public static final int     DUMPEBCDIC                            = 1;
  public static final int     DUMPASIS                              = 0;

  public static final String  BLANK                                 = " ";
  public static final String  UNDERSCORE                            = "_";
  public static final String  DOT                                   = ".";
  public static final String  HYPHEN                                = "-";
  public static final String  THILDE                                = "~";
  public static final String  SLASH                                 = "/";
  public static final String  COLON                                 = ":";
  public static final String  EQUAL                                 = "=";

  public static final char    STAR                                  = '*';
  public static final char    ZEROCHAR                              = '0';
  public static final char    BLANKCHAR                             = ' ';
  public static final char    DOTCHAR                               = '.';
  public static final char    UNDERSCORECHAR                        = '_';
  public static final char    BACKSLASHCHAR                         = '\\';
  public static final char    QUOTECHAR                             = '"';
  public static final char    QUESTIONMARKCHAR                      = '?';
  public static final char    COLONCHAR                             = ':';
  public static final char    EXCLAMATIONMARKCHAR                   = '!';

  /**
   * Request codes count up from REQ_SERVER_SIGNON at 0 by offsets, so changing the base shifts all
   * of them. The offsets run 1 to 28, then resume at 30 with REQ_PROC_EX1, and no constant here
   * takes 29.
   */
  public static final int REQ_SERVER_SIGNON = 0;
  public static final int REQ_USER_SIGNON = REQ_SERVER_SIGNON+1;
  public static final int REQ_USER_SIGNOFF = REQ_SERVER_SIGNON+2;
  public static final int REQ_GET_GIL = REQ_SERVER_SIGNON+3;
  public static final int REQ_USER_SIGNON_IM = REQ_SERVER_SIGNON+4;
  public static final int REQ_USER_SIGNOFF_IM = REQ_SERVER_SIGNON+5;
  public static final int REQ_PROC_ATD = REQ_SERVER_SIGNON+6;
  public static final int REQ_GET_LRR = REQ_SERVER_SIGNON+7;
  public static final int REQ_GET_LRR_LTD = REQ_SERVER_SIGNON+8;
  public static final int REQ_GET_HELP = REQ_SERVER_SIGNON+9;
  public static final int REQ_SAVE_LRR = REQ_SERVER_SIGNON+10;
  public static final int REQ_FINISH_LRR = REQ_SERVER_SIGNON+11;
  public static final int REQ_UPDATE_LRR = REQ_SERVER_SIGNON+12;
  public static final int REQ_GET_PROPERTIES = REQ_SERVER_SIGNON+13;
  public static final int REQ_DESTROY_LRR = REQ_SERVER_SIGNON+14;
  public static final int REQ_UPDATE_PARMS = REQ_SERVER_SIGNON+15;
  public static final int REQ_SAVE_PARMS = REQ_SERVER_SIGNON+16;
  public static final int REQ_FINISH_PARMS = REQ_SERVER_SIGNON+17;
  public static final int REQ_FINISH_ALL = REQ_SERVER_SIGNON+18;
  public static final int REQ_GET_SEARCH = REQ_SERVER_SIGNON+19;
  public static final int REQ_GET_FIND = REQ_SERVER_SIGNON+20;
  public static final int REQ_RUN_CMDLINE = REQ_SERVER_SIGNON+21;
  public static final int REQ_GET_FORMAT = REQ_SERVER_SIGNON+22;
  public static final int REQ_LRR_PREVIEW = REQ_SERVER_SIGNON+23;
  public static final int REQ_PARAM_PREVIEW = REQ_SERVER_SIGNON+24;
  public static final int REQ_LRR_QUICK_PREVIEW = REQ_SERVER_SIGNON+25;
  public static final int REQ_PARAM_QUICK_PREVIEW = REQ_SERVER_SIGNON+26;
  public static final int REQ_GET_HELP_PARAM = REQ_SERVER_SIGNON+27;
  public static final int REQ_GET_PROP_PARAM = REQ_SERVER_SIGNON+28;
  public static final int REQ_PROC_EX1 = REQ_SERVER_SIGNON+30;
  public static final int REQ_PROC_EX2 = REQ_SERVER_SIGNON+31;
  public static final int REQ_GET_LTD_LIST = REQ_SERVER_SIGNON+32;
  public static final int REQ_SAVE_TERM = REQ_SERVER_SIGNON+33;
  public static final int REQ_TERM_QUICK_PREVIEW = REQ_SERVER_SIGNON+34;
  public static final int REQ_TERM_PREVIEW = REQ_SERVER_SIGNON+35;
  public static final int REQ_IMM_PRINT = REQ_SERVER_SIGNON+36;
  public static final int REQ_SIGNON_PREV = REQ_SERVER_SIGNON+37;
  public static final int REQ_SIGNON_QUICK_PREV = REQ_SERVER_SIGNON+38;
  public static final int REQ_GET_LRR_ID = REQ_SERVER_SIGNON+39;
  public static final int REQ_RUN_TRANSACTION = REQ_SERVER_SIGNON+40;
  public static final int REQ_RES_TRANSACTION = REQ_SERVER_SIGNON+41;
  public static final int REQ_DESTROY_LRR_GET_XML = REQ_SERVER_SIGNON+42;
  public static final int REQ_SIGNON_WITH_DATA = REQ_SERVER_SIGNON+43;

  /**
   * These are the command words a client sends. cASFCommandList below repeats 19 of them in its
   * own order.
   */
  public static final String DOC_CLIENT_CMD_ACTIVATE = "activate";
  public static final String DOC_CLIENT_CMD_DEACTIVATE = "deactivate";
  public static final String DOC_CLIENT_CMD_ACTIONREQUIRED = "actionrequired";
  public static final String DOC_CLIENT_CMD_NOACTIONREQUIRED = "noactionrequired";
  public static final String DOC_CLIENT_CMD_DOCSELECT = "docselect";
  public static final String DOC_CLIENT_CMD_EDITINVOKED = "editinvoked";
  public static final String DOC_CLIENT_CMD_ENTRYTOUCHED = "entrytouched";
  public static final String DOC_CLIENT_CMD_ENTRYUNTOUCHED = "entryuntouched";
  public static final String DOC_CLIENT_CMD_SELECT = "select";
  public static final String DOC_CLIENT_CMD_DESELECT = "deselect";
  public static final String DOC_CLIENT_CMD_EXPAND = "expand";
  public static final String DOC_CLIENT_CMD_COLLAPSE = "collapse";
  public static final String DOC_CLIENT_CMD_HELP = "help";
  public static final String DOC_CLIENT_CMD_PROPERTIES = "properties";
  public static final String DOC_CLIENT_CMD_DISPLAY = "display";
  public static final String DOC_CLIENT_CMD_EDIT = "edit";
  public static final String DOC_CLIENT_CMD_CREATEAFTER = "createafter";
  public static final String DOC_CLIENT_CMD_CREATEBEFORE = "createbefore";
  public static final String DOC_CLIENT_CMD_INSERTAFTER = "insertafter";
  public static final String DOC_CLIENT_CMD_INSERTBEFORE = "insertbefore";
  public static final String DOC_CLIENT_CMD_COPYAFTER = "copyafter";
  public static final String DOC_CLIENT_CMD_COPYBEFORE = "copybefore";
  public static final String DOC_CLIENT_CMD_MOVEAFTER = "moveafter";
  public static final String DOC_CLIENT_CMD_MOVEBEFORE = "movebefore";
  public static final String DOC_CLIENT_CMD_DELETE = "delete";
  public static final String DOC_CLIENT_CMD_FOCUS = "focus";
  public static final String DOC_CLIENT_CMD_NOFOCUS = "nofocus";
  public static final String DOC_CLIENT_CMD_SETTITLE = "settitle";
  public static final String DOC_CLIENT_CMD_SETVALUE = "setvalue";
  public static final String DOC_CLIENT_CMD_SETERROR = "seterror";
  public static final String DOC_CLIENT_CMD_UNSETERROR = "unseterror";
  public static final String DOC_CLIENT_CMD_MODIFIED = "modified";
  public static final String DOC_CLIENT_CMD_UNMODIFIED = "unmodified";
  public static final String DOC_CLIENT_CMD_IMPLICITCANCEL = "implicitcancel";
  /**
   * Some values differ from their constant names: HISTORYSELECT sends "hselect", SHORTCUTSON and
   * SHORTCUTSOFF send "showentrynames" and "hideentrynames", and RESETSP sends "reset".
   */
  public static final String DOC_CLIENT_CMD_HISTORYSELECT = "hselect";
  public static final String DOC_CLIENT_CMD_SHORTCUTSON = "showentrynames";
  public static final String DOC_CLIENT_CMD_SHORTCUTSOFF = "hideentrynames";
  public static final String DOC_CLIENT_CMD_SETSAVENAME = "setsavename";
  public static final String DOC_CLIENT_CMD_SETSAVEOWNER = "setsaveowner";
  public static final String DOC_CLIENT_CMD_SETSAVESUBJECT = "setsavesubject";
  public static final String DOC_CLIENT_CMD_SETSAVEREPLACE = "setsavereplace";
  public static final String DOC_CLIENT_CMD_RESETSP = "reset";
  public static final String DOC_CLIENT_CMD_SETGILKEY = "setgilkey";
  public static final String DOC_CLIENT_CMD_SETPRINTER_NAME = "setprintername";
  public static final String DOC_CLIENT_CMD_SETPRINTER_TYPE = "setprintertype";
  public static final String DOC_CLIENT_CMD_SETCOPIES = "setcopies";
  public static final String DOC_CLIENT_CMD_SETLEAVETERM = "setleaveterm";
  public static final String DOC_CLIENT_CMD_MAILONLY = "mailonly"; 
  public static final String DOC_CLIENT_CMD_SETPRINTACTIVATED = "setprintactivated";
  public static final String DOC_CLIENT_CMD_SETPRINTDOCPRINT = "setprintdocprint";
  public static final String DOC_CLIENT_CMD_SETMAILACTIVATED = "setmailactivated";
  public static final String DOC_CLIENT_CMD_SETMAILDOCMAIL = "setmaildocmail";
  public static final String DOC_CLIENT_CMD_SETMAILSENDER = "setmailsender";
  public static final String DOC_CLIENT_CMD_SETMAILRECIPIENTS = "setmailrecipients";
  public static final String DOC_CLIENT_CMD_SETMAILCCS = "setmailccs";
  public static final String DOC_CLIENT_CMD_SETMAILSUBJECT = "setmailsubject";
  public static final String DOC_CLIENT_CMD_SETMAILFORMATSELECTEDINDEX = "setmailformatselectedindex";
  public static final String DOC_CLIENT_CMD_SETMAILDOCTEMPLATENAME = "setmaildoctemplatename";

  /**
   * Most host commands come as a start keyword and an END-prefixed end keyword, such as
   * CREATEENTRY and ENDCREATEENTRY. BEFORE and AFTER give a position, while GILKEY and
   * FROMCOORDINATES name the form of the key.
   */
  public static final String DOC_HOST_CMD_DELETE = "DELETEENTRY";
  public static final String DOC_HOST_CMD_CREATE_START = "CREATEENTRY";
  public static final String DOC_HOST_CMD_CREATE_END = "ENDCREATEENTRY";
  /**
   * This is a complete XML document with the same WINDOWS-1252 declaration as
   * XML_IDENTIFICATION_TAG, an empty name and owner, the title "Template" and an empty EnTe
   * element. It holds no placeholders, so it is used as it stands.
   */
  public static final String DOC_HOST_CMD_SP_TEMPLATE = "<?xml version=\"1.0\" encoding=\"WINDOWS-1252\"?><SPar><Ref name=\"\" vers=\"0\" type=\"P\" stat=\"3\" accd=\"0\" own=\"\" lmu=\"\" lmd=\"197001\" lmt=\"000000\" help=\"\" actn=\"0\"><Titl>Template</Titl><EnTe></EnTe></Ref></SPar>";
  public static final String DOC_HOST_CMD_INSERT_START = "INSERTENTRY";
  public static final String DOC_HOST_CMD_INSERT_END = "ENDINSERTENTRY";
  public static final String DOC_HOST_CMD_MODIFY_START = "MODIFYENTRY";
  public static final String DOC_HOST_CMD_MODIFY_FA_START = "MODIFYENTRYFA";
  public static final String DOC_HOST_CMD_MODIFY_END = "ENDMODIFYENTRY";
  public static final String DOC_HOST_CMD_MODIFY_FA_END = "ENDMODIFYENTRYFA";
  public static final String DOC_HOST_CMD_MODIFYTEXT_START = "MODIFYTEXT";
  public static final String DOC_HOST_CMD_MODIFYTEXT_END = "ENDMODIFYTEXT";
  public static final String DOC_HOST_CMD_MOVE_START = "MOVEENTRY";
  public static final String DOC_HOST_CMD_MOVE_END = "ENDMOVEENTRY";
  public static final String DOC_HOST_CMD_BEFORE = "BEFORE";
  public static final String DOC_HOST_CMD_AFTER = "AFTER";
  public static final String DOC_HOST_CMD_GILKEY = "GILKEY";
  public static final String DOC_HOST_CMD_FROMCOORDINATES = "FROMCOORDINATES";
  public static final String DOC_HOST_CMD_MODIFY_PARM_START = "MODIFYPARMENTRY";
  public static final String DOC_HOST_CMD_MODIFY_PARM_END = "ENDMODIFYPARMENTRY";
  public static final String DOC_HOST_CMD_HISTORYLIST_START = "HISTORYLIST";
  public static final String DOC_HOST_CMD_HISTORYLIST_END = "ENDHISTORYLIST";
  public static final String DOC_HOST_CMD_HISTORYKEY = "HISTORYKEY";
  /**
   * Unlike the other host keywords, these two already end in ";", which is
   * HOST_COMMAND_SEPARATOR_CHAR, so no extra separator is needed after them.
   */
  public static final String DOC_HOST_CMD_PROPERTIES_START = "GETPROPERTIES;";
  public static final String DOC_HOST_CMD_PROPERTIES_END = "ENDGETPROPERTIES;";
  public static final String DOC_HOST_CMD_LRRNAME = "LRRNAME";
  public static final String DOC_HOST_CMD_LRRENTRY = "LRRENTRY";
  public static final String DOC_HOST_CMD_PARMENTRY = "PARMENTRY";
  public static final String DOC_HOST_CMD_GETLRRENTRYBYNAME = "GETLRRENTRYBYNAME";
  public static final String DOC_HOST_CMD_GETLRRITEXT = "GETITEXTBYNAME";
  public static final String DOC_HOST_CMD_RESETENTRY = "RESETENTRY";
  public static final String DOC_HOST_CMD_LRRENTRYFA = "LRRENTRYFA";
  public static final String DOC_HOST_CMD_BUILD_LRR = "BUILD_LRR";
  public static final String DOC_HOST_CMD_SHOW_QUICKPREVIEW = "SHOW_QPREV";
  public static final String DOC_HOST_CMD_SHOW_PRINTPREVIEW = "SHOW_PPREV";
  public static final String DOC_HOST_CMD_SHOW_INFO = "SHOW_INFO";

  /**
   * This is the name under which a document root value is kept in the servlet context.
   */
  public static final String DOC_SERVLETCONTEXT_DOCUMENTROOT="DocumentRoot";

  public static final String DOC_SERVLET_STARTMSG="DocASFServlet started";
  public static final String DOC_SERVLET_CONFIGPATH="configpath";
  /**
   * Names starting with java:comp/env are lookups in the component's JNDI environment naming
   * context. The ".ear" delimiter marks the end of an enterprise archive name inside a path.
   */
  public static final String DOC_SERVLET_WAS_5_REF_CFGPATH="java:comp/env/ConfigPath";
  public static final String DOC_SERVLET_WAS_5_REF_INSTALLPATH="java:comp/env/InstallPath";
  public static final String DOC_SERVLET_INSTALL_PATH_DELIM=".ear";

/** CFG_DIR support */
  public static final String DOC_SERVLET_CONFIG_FILE   = "DocConfiguration.xml";
  public static final String DOC_SERVLET_CONFIG_DIR    = "config";

  /**
   * These are further servlet init parameter names, matched by exact text.
   */
  public static final String DOC_SERVLET_DEFAULTLANGUAGE = "defaultlanguage";
  public static final String DOC_SERVLET_CLEANUPPERIOD = "cleanupperiod";
  public static final String DOC_SERVLET_MAXIMUMAGE = "maximumage";
  public static final String DOC_SERVLET_PREVIEWDIRECTORY = "previewdirectory";
  public static final String DOC_SERVLET_PREVIEWHTMLPATH = "previewhtmlpath";
  public static final String DOC_SERVLET_PRINTPREVIEWTYPE = "printpreviewtype";
  public static final String DOC_SERVLET_MAILSESSIONNAME = "mailsessionname";
  /**
   * This is the standard content type of an HTML form POST, whose body holds name=value pairs
   * joined by "&".
   */
  public static final String DOC_SERVLET_POSTCONTENTTYPE="application/x-www-form-urlencoded";
  /**
   * Each path has a {0} placeholder, for example a language, filled through completeString.
   * DOC_SERVLET_FRAMESETFOCUS has none.
   */
  public static final String DOC_SERVLET_INDEXFILENAME = "/index_{0}.html";
  public static final String DOC_SERVLET_W4WFILENAME = "/html/docw4w_{0}.html";
  public static final String DOC_SERVLET_W4ATDFILENAME = "/html/docatdinprogress_{0}.html";
  public static final String DOC_SERVLET_FRAMESETFOCUS = "/html/docframesetfocus.html";
  /**
   * These are one-letter codes for three save targets.
   */
  public static final String DOC_SERVLET_SAVE2CLL = "C";
  public static final String DOC_SERVLET_SAVE2SLL = "S";
  public static final String DOC_SERVLET_SAVE2WLL = "W";
  /**
   * This is a query string start: "?" followed by the resurl parameter name and "=", so the value
   * can be appended directly.
   */
  public static final String DOC_SERVLET_AFP_URL_KEYWORD="?resurl=";
  /**
   * These are short identifier strings. DOC_PRINT_PREVIEW_TMP_FILE_EXT is an extension without a
   * dot.
   */
  public static final String DOC_SERVLET_ASFIDENTIFIER="fsn";
  public static final String DOC_SERVLET_LRRPROMPTIDENTIFIER = "lpp";
  public static final String DOC_SERVLET_LRRPROMPTSPIDENTIFIER = "lsp";
  public static final String DOC_SERVLET_ATDPROMPTIDENTIFIER = "app";
  public static final String DOC_SERVLET_ROOTIDENTIFIER = "root";
  public static final String DOC_SERVLET_AFPIDENTIFIER = "afp";
  public static final String DOC_SERVLET_PDFIDENTIFIER="pdf";
  public static final String DOC_PRINT_PREVIEW_TMP_FILE_EXT = "tmp"; 

  /**
   * "cm" is a keyword name, and OK, RELOAD, BUSY and ERROR are status words; "---" stands for a
   * value that is not known.
   */
  public static final String DOC_SERVLET_CMD_KEYWORD = "cm";
  public static final String DOC_SERVLET_OK_KEYWORD = "OK";
  public static final String DOC_SERVLET_RELOAD_KEYWORD = "RELOAD";
  public static final String DOC_SERVLET_BUSY_KEYWORD = "BUSY";
  public static final String DOC_SERVLET_ERROR_KEYWORD = "ERROR";
  public static final String DOC_SERVLET_UNKNOWN_VALUE = "---";

  public static final String DOC_SERVLET_BUTTONTYPE_CLOSE = "close";
  public static final String DOC_SERVLET_BUTTONTYPE_BACK = "back";

  public static final String DOC_SERVLET_SIGNONMODE_EXPLICIT = "explicit";
  public static final String DOC_SERVLET_SIGNONMODE_IMPLICIT = "implicit";

  public static final String DOC_SERVLET_SHORTCUTS_ON = "show";
  public static final String DOC_SERVLET_SHORTCUTS_OFF = "hide";

  /**
   * "=" joins a name to its value, "&" separates arguments, as in form encoding, and ";" separates
   * list items within one value.
   */
  public static final String DOC_SERVLET_EQUALCHAR = "=";
  public static final String DOC_SERVLET_ARG_SEPERATORCHAR = "&";
  public static final String DOC_SERVLET_LIST_SEPERATORCHAR = ";";

  /**
   * These are fixed English error texts. Their four-digit numbers and trailing E are part of each
   * constant's name, not of the text.
   */
  public static final String DOC_SERVLET_1000E = "An error occurred during the initialization of the servlet parent class.";
  public static final String DOC_SERVLET_1010E = "An error occurred during the initialization of the servlet.";
  public static final String DOC_SERVLET_1011E = "The servlet init parameter configpath could not be read.";
  public static final String DOC_SERVLET_1012E = "The instance of the global configuration class could not be created";
  public static final String DOC_SERVLET_1013E = "The instance of the trace class could not be created";
  public static final String DOC_SERVLET_1014E = "The instance of the servlet configuration object could not be retrieved from the global configuration object";
  public static final String DOC_SERVLET_1015E = "The servlet default language could not be retrieved from the servlet configuration object";
  public static final String DOC_SERVLET_1016E = "The instance of the default language object could not be created";
  public static final String DOC_SERVLET_1017E = "The instance of the log object could not be created";
  public static final String DOC_SERVLET_1018E = "The instance of the spellcheck configuration object could not be retrieved from the global configuration object";
  public static final String DOC_SERVLET_1019E = "The dictionary path could not be retrieved from the spellcheck configuration object";
  public static final String DOC_SERVLET_1020E = "The list of active dictionaries could not be retrieved from the spellcheck configuration object";
  public static final String DOC_SERVLET_1021E = "The instance of the network configuration object could not be retrieved from the global configuration object";
  public static final String DOC_SERVLET_1022E = "The session control parameters could not be retrieved from the servlet configuration object";
  public static final String DOC_SERVLET_1023E = "The session control object could not be created";
  public static final String DOC_SERVLET_1024E = "No access to the HttpServletResponse object";
  public static final String DOC_SERVLET_1025E = "The list of supported languages could not be read from the global configuration object";
  public static final String DOC_SERVLET_1026E = "The list of configured host connections could not be read from the network configuration object";
  public static final String DOC_SERVLET_1027E = "The preview directory could not be retrieved from the servlet configuration object";
  public static final String DOC_SERVLET_1028E = "The preview HTML path could not be retrieved from the servlet configuration object";
  public static final String DOC_SERVLET_1029E = "The performance tools could not be loaded.";
  public static final String DOC_SERVLET_1030E = "A XSLT transformer configuration exception has occurred.";
  public static final String DOC_SERVLET_1031E = "A XSLT transformer exception has occurred.";
  public static final String DOC_SERVLET_1204E = "Print Preview: Initialization error (Configuration !!).";
  public static final String DOC_SERVLET_1205E = "Password Security: Initialization error (Configuration !!).";
  /**
   * Each IDX value is the row of its command in DOC_SERVLET_COMMANDS, and getIndexFromCommand
   * returns that row. For example, "lrrsave" is row 6, DOC_SERVLET_IDX_LRRSAVE. A new command
   * needs a row added at the position its IDX names.
   */
  public static final int DOC_SERVLET_IDX_INITAPPLET = 0;
  public static final String DOC_SERVLET_CMD_INITAPPLET = "initapplet";
  public static final int DOC_SERVLET_IDX_SIGNONEXPLICIT = 1;
  public static final String DOC_SERVLET_CMD_SIGNONEXPLICIT = "signonexplicit";
  public static final int DOC_SERVLET_IDX_SIGNONIMPLICIT = 2;
  public static final String DOC_SERVLET_CMD_SIGNONIMPLICIT = "signonimplicit";
  public static final int DOC_SERVLET_IDX_MENUSELECT = 3;
  public static final String DOC_SERVLET_CMD_MENUSELECT = "menuselect";
  public static final int DOC_SERVLET_IDX_LRRGETSP = 4;
  public static final String DOC_SERVLET_CMD_LRRGETSP = "lrrgetsp";
  public static final int DOC_SERVLET_IDX_LRRUPDATE = 5;
  public static final String DOC_SERVLET_CMD_LRRUPDATE = "lrrupdate";
  public static final int DOC_SERVLET_IDX_LRRSAVE = 6;
  public static final String DOC_SERVLET_CMD_LRRSAVE = "lrrsave";
  public static final int DOC_SERVLET_IDX_LRRFINISH = 7;
  public static final String DOC_SERVLET_CMD_LRRFINISH = "lrrfinish";
  public static final int DOC_SERVLET_IDX_LRRRESUME = 8;
  public static final String DOC_SERVLET_CMD_LRRRESUME = "lrrresume";
  public static final int DOC_SERVLET_IDX_LRRCANCEL = 9;
  public static final String DOC_SERVLET_CMD_LRRCANCEL = "lrrcancel";
  public static final int DOC_SERVLET_IDX_LRRRESET = 10;
  public static final String DOC_SERVLET_CMD_LRRRESET = "lrrreset";
  public static final int DOC_SERVLET_IDX_PARAMETERSAVE= 11;
  public static final String DOC_SERVLET_CMD_PARAMETERSAVE = "parametersave";
  public static final int DOC_SERVLET_IDX_PARAMETERFINISH = 12;
  public static final String DOC_SERVLET_CMD_PARAMETERFINISH = "parameterfinish";
  public static final int DOC_SERVLET_IDX_LRRPREVIEW = 13;
  public static final String DOC_SERVLET_CMD_LRRPREVIEW = "lrrpreview";
  public static final int DOC_SERVLET_IDX_PARAMETERPREVIEW = 14;
  public static final String DOC_SERVLET_CMD_PARAMETERPREVIEW = "parameterpreview";
  public static final int DOC_SERVLET_IDX_LRRQUICKPREVIEW = 15;
  public static final String DOC_SERVLET_CMD_LRRQUICKPREVIEW = "lrrquickpreview";
  public static final int DOC_SERVLET_IDX_PARAMETERQUICKPREVIEW = 16;
  public static final String DOC_SERVLET_CMD_PARAMETERQUICKPREVIEW = "parameterquickpreview";
  public static final int DOC_SERVLET_IDX_SPELLCHECK = 17;
  public static final String DOC_SERVLET_CMD_SPELLCHECK = "spellcheck";
  public static final int DOC_SERVLET_IDX_GETPROPERTIESBYKEY = 18;
  public static final String DOC_SERVLET_CMD_GETPROPERTIESBYKEY = "getpropertiesbykey";
  public static final int DOC_SERVLET_IDX_GETPROPERTIESBYCOOR = 19;
  public static final String DOC_SERVLET_CMD_GETPROPERTIESBYCOOR = "getpropertiesbycoor";
  public static final int DOC_SERVLET_IDX_GETHELP = 20;
  public static final String DOC_SERVLET_CMD_GETHELP = "gethelp";
  public static final int DOC_SERVLET_IDX_GETSPSEARCHPARAMETERS = 21;
  public static final String DOC_SERVLET_CMD_GETSPSEARCHPARAMETERS = "getspsearchparameters";
  public static final int DOC_SERVLET_IDX_GETSPSEARCHRESULTS = 22;
  public static final String DOC_SERVLET_CMD_GETSPSEARCHRESULTS = "getspsearchresults";
  public static final int DOC_SERVLET_IDX_CANCEL = 23;
  public static final String DOC_SERVLET_CMD_CANCEL = "cancel";
  public static final int DOC_SERVLET_IDX_STATUS = 24;
  public static final String DOC_SERVLET_CMD_STATUS = "status";
  public static final int DOC_SERVLET_IDX_RELOAD = 25;
  public static final String DOC_SERVLET_CMD_RELOAD = "reload";
  public static final int DOC_SERVLET_IDX_DELETESESSION = 26;
  public static final String DOC_SERVLET_CMD_DELETESESSION = "deletesession";
  public static final int DOC_SERVLET_IDX_LOGINPAGE = 27;
  public static final String DOC_SERVLET_CMD_LOGINPAGE = "login";
  public static final int DOC_SERVLET_IDX_EXIT1 = 28;
  public static final String DOC_SERVLET_CMD_EXIT1 = "exit1";
  public static final int DOC_SERVLET_IDX_EXIT2 = 29;
  public static final String DOC_SERVLET_CMD_EXIT2 = "exit2";
  public static final int DOC_SERVLET_IDX_TRACE = 30;
  public static final String DOC_SERVLET_CMD_TRACE = "trace";
  public static final int DOC_SERVLET_IDX_PERFORMANCETRACE = 31;
  public static final String DOC_SERVLET_CMD_PERFORMANCETRACE = "performancetrace";
  public static final int DOC_SERVLET_IDX_LISTGETSP = 32;
  public static final String DOC_SERVLET_CMD_LISTGETSP = "listgetsp";
  public static final int DOC_SERVLET_IDX_STANDALONEGETSP = 33;
  public static final String DOC_SERVLET_CMD_STANDALONEGETSP = "standalonegetsp";
  public static final int DOC_SERVLET_IDX_LISTGETLTD = 34;
  public static final String DOC_SERVLET_CMD_LISTGETLTD = "listgetltd";
  public static final int DOC_SERVLET_IDX_RETRIEVESEARCHRESULT = 35;
  public static final String DOC_SERVLET_CMD_RETRIEVESEARCHRESULT = "retrievesearchresult";
  public static final int DOC_SERVLET_IDX_RELEASESEARCHRESULT = 36;
  public static final String DOC_SERVLET_CMD_RELEASESEARCHRESULT = "releasesearchresult";
  public static final int DOC_SERVLET_IDX_COMMANDLINE = 37;
  public static final String DOC_SERVLET_CMD_COMMANDLINE = "commandline";
  public static final int DOC_SERVLET_IDX_RELOADHTML = 38;
  public static final String DOC_SERVLET_CMD_RELOADHTML = "reloadhtml";

/* support for prev+print_preview */
  public static final int DOC_SERVLET_IDX_TERMSAVE = 39;
  public static final String DOC_SERVLET_CMD_TERMSAVE = "termsave";
  public static final int DOC_SERVLET_IDX_TERMQUICKPREVIEW = 40;
  public static final String DOC_SERVLET_CMD_TERMQUICKPREVIEW = "termquickpreview";
  public static final int DOC_SERVLET_IDX_TERMPREVIEW = 41;
  public static final String DOC_SERVLET_CMD_TERMPREVIEW = "termpreview";
  public static final int DOC_SERVLET_IDX_TERMCOLLATEPRINT = 42;
  public static final String DOC_SERVLET_CMD_TERMCOLLATEPRINT = "termcollateprint";
  public static final int DOC_SERVLET_IDX_TERMIMMEDIATEPRINT = 43;
  public static final String DOC_SERVLET_CMD_TERMIMMEDIATEPRINT = "termimmediateprint";
  public static final int DOC_SERVLET_IDX_TERMFAX = 44;
  public static final String DOC_SERVLET_CMD_TERMFAX = "termfax";
  public static final int DOC_SERVLET_IDX_GETPREVIEWFRAMESET = 45;
  public static final String DOC_SERVLET_CMD_GETPREVIEWFRAMESET= "getpreviewframeset";

  public static final int DOC_SERVLET_IDX_STORESPTEXT = 46;
  public static final String DOC_SERVLET_CMD_STORESPTEXT = "storesptext";
  public static final int DOC_SERVLET_IDX_SESSIONUSERTRACE = 47;
  public static final String DOC_SERVLET_CMD_SESSIONUSERTRACE = "sessionusertrace";
  public static final int DOC_SERVLET_IDX_GET_FILE = 48;
  public static final String DOC_SERVLET_CMD_GET_FILE = "getfile";
  public static final int DOC_SERVLET_IDX_RELOAD_CONFIG = 49;
  public static final String DOC_SERVLET_CMD_RELOAD_CONFIG = "reloadconfig";
  public static final int DOC_SERVLET_IDX_IGNORE_REQUEST = 50;
  public static final String DOC_SERVLET_CMD_IGNORE_REQUEST = "ignorerequest";

  /**
   * These argument names appear in DOC_SERVLET_COMMANDS after the command name in each row.
   */
  public static final String DOC_SERVLET_ARG_SESSIONID = "sessionid";
  public static final String DOC_SERVLET_ARG_LANGUAGE = "language";
  public static final String DOC_SERVLET_ARG_COMMANDLIST = "commandlist";
  public static final String DOC_SERVLET_ARG_SEARCHPARAMETERS = "searchparameters";
  public static final String DOC_SERVLET_ARG_PROPERTIESKEY = "propertieskey";
  public static final String DOC_SERVLET_ARG_NUMBER = "number";
  public static final String DOC_SERVLET_ARG_TEXT = "text";
  public static final String DOC_SERVLET_ARG_USERID = "userid";
  public static final String DOC_SERVLET_ARG_PASSWORD = "password";
  public static final String DOC_SERVLET_ARG_HOSTNICKNAME = "hostnickname";
  public static final String DOC_SERVLET_ARG_ASFGILOBJECT = "asfgilobject";
  public static final String DOC_SERVLET_ARG_ASFSESSINFO = "asfsessinfo";
  public static final String DOC_SERVLET_ARG_TIMESTAMP = "timestamp";
  public static final String DOC_SERVLET_ARG_USINGAPPLET = "usingapplet";
  public static final String DOC_SERVLET_ARG_JAVAOBJREPLY = "javaobjreply";
  public static final String DOC_SERVLET_ARG_NEWWINDOW = "newwindow";
  public static final String DOC_SERVLET_ARG_CALLLEVEL = "calllevel";
  public static final String DOC_SERVLET_ARG_SESSIONTRACE = "sessiontrc";
  public static final String DOC_SERVLET_ARG_DELETOR = "deletor";

  /**
   * The two arrays are parallel: position i in one is the same language as position i in the
   * other, for example "DE" and "DEU" at 1. get2DigitLang and get3DigitLang rely on this.
   */
  public static final String [] DOC_LANG_2DIGIT= {"EN","DE","DA","FR","NL","ES"};
  public static final String [] DOC_LANG_3DIGIT= {"ENU","DEU","DAN","FRA","NLD","ESP"};

  /**
   * Row i has the command name in column 0 and the argument names that command uses after it. The
   * rows run 0 to 50 in DOC_SERVLET_IDX_ order, so inserting a row anywhere except the end shifts
   * every later index. The last four rows list only the command name and no arguments.
   */
  public static final String [][] DOC_SERVLET_COMMANDS = { {DOC_SERVLET_CMD_INITAPPLET,
                                                            DOC_SERVLET_ARG_LANGUAGE},
                                                           {DOC_SERVLET_CMD_SIGNONEXPLICIT,
                                                            DOC_SERVLET_ARG_USERID,
                                                            DOC_SERVLET_ARG_PASSWORD,
                                                            DOC_SERVLET_ARG_HOSTNICKNAME},
                                                           {DOC_SERVLET_CMD_SIGNONIMPLICIT,
                                                            DOC_SERVLET_ARG_SESSIONID,
                                                            DOC_SERVLET_ARG_USERID,
                                                            DOC_SERVLET_ARG_HOSTNICKNAME,
                                                            DOC_SERVLET_ARG_CALLLEVEL,
                                                            DOC_SERVLET_ARG_ASFGILOBJECT,
                                                            DOC_SERVLET_ARG_ASFSESSINFO},
                                                           {DOC_SERVLET_CMD_MENUSELECT,
                                                            DOC_SERVLET_ARG_SESSIONID,
                                                            DOC_SERVLET_ARG_COMMANDLIST},
                                                           {DOC_SERVLET_CMD_LRRGETSP,
                                                            DOC_SERVLET_ARG_SESSIONID,
                                                            DOC_SERVLET_ARG_COMMANDLIST},
                                                           {DOC_SERVLET_CMD_LRRUPDATE,
                                                            DOC_SERVLET_ARG_SESSIONID,
                                                            DOC_SERVLET_ARG_COMMANDLIST},
                                                           {DOC_SERVLET_CMD_LRRSAVE,
                                                            DOC_SERVLET_ARG_SESSIONID,
                                                            DOC_SERVLET_ARG_COMMANDLIST},
                                                           {DOC_SERVLET_CMD_LRRFINISH,
                                                            DOC_SERVLET_ARG_SESSIONID,
                                                            DOC_SERVLET_ARG_COMMANDLIST},
                                                           {DOC_SERVLET_CMD_LRRRESUME,
                                                            DOC_SERVLET_ARG_SESSIONID,
                                                            DOC_SERVLET_ARG_COMMANDLIST},
                                                           {DOC_SERVLET_CMD_LRRCANCEL,
                                                            DOC_SERVLET_ARG_SESSIONID},
                                                           {DOC_SERVLET_CMD_LRRRESET,
                                                            DOC_SERVLET_ARG_SESSIONID},
                                                           {DOC_SERVLET_CMD_PARAMETERSAVE,
                                                            DOC_SERVLET_ARG_SESSIONID},
                                                           {DOC_SERVLET_CMD_PARAMETERFINISH,
                                                            DOC_SERVLET_ARG_SESSIONID},
                                                           {DOC_SERVLET_CMD_LRRPREVIEW,
                                                            DOC_SERVLET_ARG_SESSIONID},
                                                           {DOC_SERVLET_CMD_PARAMETERPREVIEW,
                                                            DOC_SERVLET_ARG_SESSIONID},
                                                           {DOC_SERVLET_CMD_LRRQUICKPREVIEW,
                                                            DOC_SERVLET_ARG_SESSIONID},
                                                           {DOC_SERVLET_CMD_PARAMETERQUICKPREVIEW,
                                                            DOC_SERVLET_ARG_SESSIONID},
                                                           {DOC_SERVLET_CMD_SPELLCHECK,
                                                            DOC_SERVLET_ARG_SESSIONID,
                                                            DOC_SERVLET_ARG_TEXT},
                                                           {DOC_SERVLET_CMD_GETPROPERTIESBYKEY,
                                                            DOC_SERVLET_ARG_SESSIONID,
                                                            DOC_SERVLET_ARG_PROPERTIESKEY},
                                                           {DOC_SERVLET_CMD_GETPROPERTIESBYCOOR,
                                                            DOC_SERVLET_ARG_SESSIONID,
                                                            DOC_SERVLET_ARG_PROPERTIESKEY},
                                                           {DOC_SERVLET_CMD_GETHELP,
                                                            DOC_SERVLET_ARG_SESSIONID,
                                                            DOC_SERVLET_ARG_NUMBER},
                                                           {DOC_SERVLET_CMD_GETSPSEARCHPARAMETERS,
                                                            DOC_SERVLET_ARG_SESSIONID},
                                                           {DOC_SERVLET_CMD_GETSPSEARCHRESULTS,
                                                            DOC_SERVLET_ARG_SESSIONID,
                                                            DOC_SERVLET_ARG_SEARCHPARAMETERS},
                                                           {DOC_SERVLET_CMD_CANCEL,
                                                            DOC_SERVLET_ARG_SESSIONID},
                                                           {DOC_SERVLET_CMD_STATUS,
                                                            DOC_SERVLET_ARG_SESSIONID},
                                                           {DOC_SERVLET_CMD_RELOAD,
                                                            DOC_SERVLET_ARG_SESSIONID},
                                                           {DOC_SERVLET_CMD_DELETESESSION,
                                                            DOC_SERVLET_ARG_SESSIONID,
                                                            DOC_SERVLET_ARG_DELETOR},
                                                           {DOC_SERVLET_CMD_LOGINPAGE,
                                                            DOC_SERVLET_ARG_LANGUAGE},
                                                           {DOC_SERVLET_CMD_EXIT1,
                                                            DOC_SERVLET_ARG_SESSIONID},
                                                           {DOC_SERVLET_CMD_EXIT2,
                                                            DOC_SERVLET_ARG_SESSIONID},
                                                           {DOC_SERVLET_CMD_TRACE,
                                                            DOC_SERVLET_ARG_TEXT},
                                                           {DOC_SERVLET_CMD_PERFORMANCETRACE,
                                                            DOC_SERVLET_ARG_TEXT},
                                                           {DOC_SERVLET_CMD_LISTGETSP,
                                                            DOC_SERVLET_ARG_SESSIONID,
                                                            DOC_SERVLET_ARG_COMMANDLIST},
                                                           {DOC_SERVLET_CMD_STANDALONEGETSP,
                                                            DOC_SERVLET_ARG_SESSIONID,
                                                            DOC_SERVLET_ARG_COMMANDLIST},
                                                           {DOC_SERVLET_CMD_LISTGETLTD,
                                                            DOC_SERVLET_ARG_SESSIONID,
                                                            DOC_SERVLET_ARG_COMMANDLIST},
                                                           {DOC_SERVLET_CMD_RETRIEVESEARCHRESULT,
                                                            DOC_SERVLET_ARG_SESSIONID},
                                                           {DOC_SERVLET_CMD_RELEASESEARCHRESULT,
                                                            DOC_SERVLET_ARG_SESSIONID},
                                                           {DOC_SERVLET_CMD_COMMANDLINE,
                                                            DOC_SERVLET_ARG_SESSIONID,
                                                            DOC_SERVLET_ARG_COMMANDLIST},
                                                           {DOC_SERVLET_CMD_RELOADHTML,
                                                            DOC_SERVLET_ARG_SESSIONID},
/* support for prev+print_preview */
                                                           {DOC_SERVLET_CMD_TERMSAVE,
                                                            DOC_SERVLET_ARG_SESSIONID},
                                                           {DOC_SERVLET_CMD_TERMQUICKPREVIEW,
                                                            DOC_SERVLET_ARG_SESSIONID},
                                                           {DOC_SERVLET_CMD_TERMPREVIEW,
                                                            DOC_SERVLET_ARG_SESSIONID},
                                                           {DOC_SERVLET_CMD_TERMCOLLATEPRINT,
                                                            DOC_SERVLET_ARG_SESSIONID,
                                                            DOC_SERVLET_ARG_COMMANDLIST},
                                                           {DOC_SERVLET_CMD_TERMIMMEDIATEPRINT,
                                                            DOC_SERVLET_ARG_SESSIONID,
                                                            DOC_SERVLET_ARG_COMMANDLIST},
                                                           {DOC_SERVLET_CMD_TERMFAX,
                                                            DOC_SERVLET_ARG_SESSIONID,
                                                            DOC_SERVLET_ARG_COMMANDLIST},
                                                           {DOC_SERVLET_CMD_GETPREVIEWFRAMESET,
                                                            DOC_SERVLET_ARG_SESSIONID},
/* support for store STP Text */
                                                           {DOC_SERVLET_CMD_STORESPTEXT,
                                                            DOC_SERVLET_ARG_SESSIONID},
/* support for session trace */
                                                           {DOC_SERVLET_CMD_SESSIONUSERTRACE},
/* support for stream file fct. */
                                                           {DOC_SERVLET_CMD_GET_FILE},
/* support for reload config fct. */                                                           
                                                           {DOC_SERVLET_CMD_RELOAD_CONFIG},
/* support for ignore request fct. */                                                           
                                                           {DOC_SERVLET_CMD_IGNORE_REQUEST}
                                                          };

  /**
   * These are numeric error codes where 0 means no error, kept separately for the XML side and the
   * ASF side.
   */
  public static final int XML_ERR_NO_ERROR = 0;
  public static final int XML_ERR_INVALID_XML_STRUCTURE = 1;

  public static final int ASF_ERR_NO_ERROR = 0;
  public static final int ASF_ERR_INVALID_COMMAND = 1;

  /**
   * These are fixed English messages for when configuration or NLS resources are used before they
   * have been loaded.
   */
  public static final String DOC_ERR_NO_CONFIG_INSTANCE = "Error: Document Connect Configuration wasn't read yet";
  public static final String DOC_ERR_NO_NLS_INSTANCE = "Error: Document Connect NLS Resource File wasn't read yet";

  /**
   * These are 19 of the client command words, in an order that differs from their declarations
   * above.
   */
  public static final String [] cASFCommandList = { DOC_CLIENT_CMD_ACTIVATE,
                                                    DOC_CLIENT_CMD_DEACTIVATE,
                                                    DOC_CLIENT_CMD_SELECT,
                                                    DOC_CLIENT_CMD_DESELECT,
                                                    DOC_CLIENT_CMD_DOCSELECT,
                                                    DOC_CLIENT_CMD_EXPAND,
                                                    DOC_CLIENT_CMD_COLLAPSE,
                                                    DOC_CLIENT_CMD_ENTRYTOUCHED,
                                                    DOC_CLIENT_CMD_ENTRYUNTOUCHED,
                                                    DOC_CLIENT_CMD_ACTIONREQUIRED,
                                                    DOC_CLIENT_CMD_NOACTIONREQUIRED,
                                                    DOC_CLIENT_CMD_FOCUS,
                                                    DOC_CLIENT_CMD_NOFOCUS,
                                                    DOC_CLIENT_CMD_SETTITLE,
                                                    DOC_CLIENT_CMD_SETVALUE,
                                                    DOC_CLIENT_CMD_SETERROR,
                                                    DOC_CLIENT_CMD_UNSETERROR,
                                                    DOC_CLIENT_CMD_MODIFIED,
                                                    DOC_CLIENT_CMD_UNMODIFIED };

  // position in this list is the value of the matching *_TAG_IDX constant
  private static final String [] cXmlASFTagList = { XML_ASF_ENTRYLIST_TAG,
                                                    XML_ASF_HELP_TAG,
                                                    XML_ASF_INFO_TAG,
                                                    XML_ASF_PROPERTIES_TAG,
                                                    XML_ASF_QPREVIEW_TAG,
                                                    XML_ASF_LRR_TAG,
                                                    XML_ASF_MENU_TAG,
                                                    XML_ASF_PARM_TAG,
                                                    XML_ASF_PARMLIST_TAG,
                                                    XML_ASF_SP_TAG,
                                                    XML_ASF_SPPARM_TAG,
                                                    XML_ASF_ATD_REF_TAG,
                                                    XML_ASF_COMMENT_REF_TAG,
                                                    XML_ASF_INFO_REF_TAG,
                                                    XML_ASF_LTD_REF_TAG,
                                                    XML_ASF_MENU_REF_TAG,
                                                    XML_ASF_PARM_REF_TAG,
                                                    XML_ASF_REF_TAG,
                                                    XML_ASF_SP_REF_TAG,
                                                    XML_ASF_SPPARM_REF_TAG,
                                                    XML_ASF_SEARCHRESULT_TAG,
                                                    XML_ASF_HISTLIST_TAG,
                                                    XML_ASF_UNKNOWN_REF_TAG,
                                                    XML_ASF_LTD_CONTENT_TAG,
                                                    XML_ASF_TERMINATION_TAG,
                                                    XML_ASF_OBJECTLIST_TAG,
                                                    XML_ASF_USER_PROP_TAG,
                                                    XML_ASF_RESULT_ENTRY_TAG,
                                                    XML_ASF_ADMIN_TAG,
                                                    XML_CFG_NW_CONFIGURATION_TAG,
                                                    XML_CFG_HOST_TAG,
                                                    XML_CFG_CONNECTION_TAG,
                                                    XML_CFG_CONFIGURATION_TAG,
                                                    XML_CFG_XSL_CONVERSION_TAG,
                                                    XML_CFG_LOGGING_TAG,
                                                    XML_CFG_TRACING_TAG,
                                                    XML_CFG_ASFSERVLET_TAG,
                                                    XML_CFG_PREVIEW_TAG,
                                                    XML_CFG_PREVIEW_TRANSFORM_TAG,
                                                    XML_CFG_SECURITY_TAG,
                                                    XML_CFG_SPELLCHECK_TAG,
                                                    XML_CFG_NLS_TAG,
                                                    XML_CFG_NETWORK_TAG,
                                                    XML_CFG_TESTENV_TAG,
                                                    XML_CFG_XSL_TAG,
                                                    XML_CFG_XSLCONVERSION_TAG,
                                                    XML_CFG_BUTTON_LIST_TAG,
                                                    XML_CFG_CLIENT_BUTTONS_TAG,
                                                    XML_CFG_CLIENT_MENUS_TAG,
                                                    XML_CFG_CLIENT_TOOLBAR_TAG,
                                                    XML_CFG_EDITOR_BUTTONS_TAG,
                                                    XML_CFG_EDITOR_TOOLBAR_TAG,
                                                    XML_CFG_MAILING_TAG,
                                                    XML_BASE_DOCNLS_TAG,
                                                    XML_NLS_CFG_LABEL_TAG,
                                                    XML_ASF_SEARCHPARAMETER_TAG };

  /**
   * The constructor sets nothing, since the class holds only static members.
   */
  public DocBasics()
  {
  }

  /**
   * Fills the {n} placeholders of a MessageFormat pattern with the given strings. For example,
   * XML_ASF_OBJECT_TITLE_TAG with {"Intro"} gives "<Titl>Intro</Titl>\n". If the pattern or the
   * argument array is null, the pattern is returned untouched, with its quoted braces still in
   * place. An invalid pattern makes applyPattern throw IllegalArgumentException.
   */
  public static final String completeString(String original,
                                            String [] arguments)
  {
    String preparedString = original;

    if (original != null &&
        arguments != null)
    {
      // The argument array is normalized to exactly ten entries, so placeholders {0} to {9} always
      // receive a value. Passed arguments beyond the tenth are not copied.
      int maxNumberOfArgumenst = 10;
      String [] enhancedArguments = new String [maxNumberOfArgumenst];
      int numberOfArgumenst = arguments.length;

      // Missing positions are padded with a single blank instead of null, so unfilled placeholders
      // print as " " rather than "null". For example, HTML_ERROR_PAGE with only {"T"} gets a blank
      // heading and a blank paragraph.
      for (int i = 0; i < maxNumberOfArgumenst; i++)
      {
        if (i < numberOfArgumenst)
        {
          enhancedArguments[i] = arguments[i];
        }
        else
        {
          enhancedArguments[i] = DocBasics.BLANK;
        }
      }

      // A single apostrophe in the pattern starts quoted text and is not printed, and '' prints
      // one apostrophe. Patterns must follow this rule, which is also why the HTML templates quote
      // their braces.
      MessageFormat messagecompletor = new MessageFormat("");
      messagecompletor.applyPattern(original);
      preparedString = messagecompletor.format(enhancedArguments);
    }

    return preparedString;
  }

  public static final String fixUnicodeChars(String source) 
  {
    char uniChar = ' ';
    // In source the literal is backslash-backslash-u, which is the two-character text backslash
    // plus u. Escapes inside Java literals have already been turned into characters by the
    // compiler, so only escapes present as text in the string are found.
    String unicodeStartFlag = "\\u"; // unicode - start flag 

    String initialStr = source;

    if (source != null)
    {
      int sourceLength= source.length();
 
      if (source.toString().indexOf(unicodeStartFlag) > -1)
      {
        StringBuffer buffer= new StringBuffer(sourceLength);
        int fromIndex = 0;
        int toIndex = source.toString().indexOf(unicodeStartFlag);

        // Each pass copies the text between the previous escape and this one, then appends the
        // decoded character. Scanning resumes right after the four hex digits.
        while (toIndex > -1)
        {
          buffer.append(source.substring(fromIndex,toIndex)); 

          // Skipping 2 passes over the backslash and the u, and the next 4 characters are read as
          // a base-16 number, for example "00e9" gives 233.
          toIndex += 2;
          uniChar = (char) Integer.parseInt(source.substring(toIndex, toIndex + 4),16);
          buffer.append(uniChar);
          toIndex += 4;
          fromIndex = toIndex;
          toIndex = source.toString().indexOf(unicodeStartFlag, toIndex); 

          // The text after the last escape is appended only once no further marker is found, so
          // trailing characters are not lost.
          if (toIndex < 0) 
          {
             buffer.append(source.substring(fromIndex, sourceLength));
          }
        }

        return buffer.toString();
      }
    } 

    return initialStr; 
  }

  /**
   * Maps a three-letter code to its two-letter form by finding its position in DOC_LANG_3DIGIT and
   * reading the same position in DOC_LANG_2DIGIT. The match ignores case, so "deu" gives "DE". An
   * unknown code gives null. The argument must not be null, because equalsIgnoreCase is called on
   * it.
   */
  public static final String get2DigitLang(String qr_language)
  {
    String language_2Dig= null;
    boolean found = false;
    int tblen = DOC_LANG_3DIGIT.length;
    int i = 0;
    // The found flag ends the loop at the first match, though the codes in the table are distinct
    // anyway.
    while (i < tblen && !found)
    {
      if (qr_language.equalsIgnoreCase(DOC_LANG_3DIGIT[i]))
      {
        language_2Dig = DOC_LANG_2DIGIT[i];
        found = true;
      }
      i++;
    }
    return language_2Dig;
  }

  /**
   * This is the reverse lookup: a two-letter code, compared ignoring case, gives the three-letter
   * code at the same position, for example "fr" gives "FRA", and an unknown code gives null. A
   * null argument likewise causes a NullPointerException.
   */
  public static final String get3DigitLang(String qr_language)
  {
    String language_3Dig= null;
    boolean found = false;
    int tblen = DOC_LANG_2DIGIT.length;
    int i = 0;
    while (i < tblen && !found)
    {
      if (qr_language.equalsIgnoreCase(DOC_LANG_2DIGIT[i]))
      {
        language_3Dig = DOC_LANG_3DIGIT[i];
        found = true;
      }
      i++;
    }
    return language_3Dig;
  }
  
  /**
   * Returns the row in DOC_SERVLET_COMMANDS for a command, which equals its DOC_SERVLET_IDX_
   * value, or -1 if no row matches. Only the text after the last hyphen is used, and that text is
   * not lower-cased, so "LRRSAVE" finds nothing. With exactmatch false, the first row whose name
   * contains the text wins. For example, "save" returns 6 (lrrsave) before parametersave at 11 is
   * reached.
   */
  public static final int getIndexFromCommand(String command, boolean exactmatch)
  {
    int commandIndex = -1;

    // lastIndexOf returns -1 when there is no hyphen, so substring(0) keeps the whole command. A
    // trailing hyphen leaves an empty string, which returns -1.
    int lastIndexOfHyphen = command.lastIndexOf(ASF_COMMAND_SEPARATOR_CHAR);
    String cleanedCommand = command.substring(lastIndexOfHyphen + 1);

    if (cleanedCommand != null &&
        cleanedCommand.length() > 0)
    {
      for (int i = 0;
           i < DOC_SERVLET_COMMANDS.length && commandIndex == -1;
           i++)
      {
        // Table names are lower-cased before the comparison, so a mixed-case name added to the
        // table still matches a lower-case request.
        String currentCommand = DOC_SERVLET_COMMANDS[i][0].toLowerCase();

        if (exactmatch == true)
        {
          if (currentCommand.equals(cleanedCommand) == true)
          {
            commandIndex = i;
          }
        }
        else
        {
          // For a partial match, the request only has to appear somewhere inside the name.
          // "preview" therefore matches lrrpreview at 13 first.
          if (currentCommand.indexOf(cleanedCommand) > -1)
          {
            commandIndex = i;
          }
        }
      }
    }

    return commandIndex;
  }

  /**
   * Returns the position of an exact, case-sensitive tag name in cXmlASFTagList, which by
   * construction equals the tag's _TAG_IDX constant. For example, "Prop" gives 3, while "prop",
   * null or an empty name gives -1. The loop stops at the first hit.
   */
  public static final int getIndexFromXMLTag(String xmlTagName)
  {
    int commandIndex = -1;

    if (xmlTagName != null &&
        xmlTagName.length() > 0)
    {
      for (int i = 0;
           i < cXmlASFTagList.length && commandIndex == -1;
           i++)
      {
        String currentXMLTag = cXmlASFTagList[i];

        if (currentXMLTag.equals(xmlTagName) == true)
        {
          commandIndex = i;
        }
      }
    }

    return commandIndex;
  }

  /**
   * Parses a decimal int and returns -1 for null or unparsable text, such as " 12" with its
   * leading blank. Because the text "-1" also yields -1, a caller cannot tell that value apart
   * from a failure.
   */
  public static int getIntFromString(String wholeNumber)
  {
    int wholeInt = -1;

    if (wholeNumber != null)
    {
      try
      {
        wholeInt = Integer.parseInt(wholeNumber);
      }
      catch (NumberFormatException ne)
      {
        // do nothing
      }
    }

    return wholeInt;
  }

  /**
   * Returns a file's bytes, or null if the name is null or empty. The array is sized from
   * File.length() cast to int before the stream opens and is filled by one read call. A missing
   * file makes the FileInputStream constructor throw FileNotFoundException. The stream is closed
   * in finally even when read throws.
   */
  public static final byte [] readBinaryFile(String fileName) throws IOException
  {
    FileInputStream fileInputStream = null;
    byte [] fileContent = null;

    if (fileName != null &&
        fileName.length() > 0)
    {
      File currentFile = new File(fileName);
      int fileLength = (int) currentFile.length();
      fileContent = new byte [fileLength];
      fileInputStream = new FileInputStream(currentFile);
      try
      {
        fileInputStream.read(fileContent);
      }
      finally
      {
        fileInputStream.close();
      }
    }

    return fileContent;
  }

  /**
   * Returns the file's text with each line ending changed to "\n", including after the last line,
   * so "a\r\nb" becomes "a\nb\n". A null or empty name gives null. The InputStreamReader has no
   * charset argument, so bytes are decoded with the platform default charset. Reading continues
   * while the reader reports ready.
   */
  public static final String readFile(String fileName) throws IOException
  {
    FileInputStream fileinputstream = null;
    InputStreamReader inputstreamreader = null;
    BufferedReader bufferedreader = null;
    StringBuffer stringBuffer = null;

    if (fileName != null &&
        fileName.length() > 0)
    {
      fileinputstream = new FileInputStream(fileName);
      inputstreamreader = new InputStreamReader(fileinputstream);
      bufferedreader = new BufferedReader(inputstreamreader);
      stringBuffer = new StringBuffer();

      try
      {
        while (bufferedreader.ready() == true)
        {
          String currentLine = bufferedreader.readLine();

          if (currentLine != null)
          {
            stringBuffer.append(currentLine);
            stringBuffer.append('\n');
          }
        }
      }
      finally
      {
        // Closing the BufferedReader closes the reader chain beneath it. The FileInputStream is
        // then also closed directly in finally, so both are closed even when reading throws.
        if (bufferedreader != null)
        {
          bufferedreader.close();
          fileinputstream.close();
        }
      }
    }

    return stringBuffer == null ? null : stringBuffer.toString();
  }

  /**
   * Replaces every non-overlapping occurrence of searchString from left to right. For example,
   * ("a&b&c", "&", "&amp;") gives "a&amp;b&amp;c", and ("aaa", "aa", "b") gives "ba". The original
   * is returned unchanged if it is null, if searchString is null or empty, if the replacement is
   * null, or if nothing matches.
   */
  public static final String replaceString(String original,
                                           String searchString,
                                           String replacementString)
  {
    String copyOfOriginal = original;

    if (searchString != null &&
        searchString.length() > 0 &&
        replacementString != null &&
        original != null)
    {
      int endOfSearchString = searchString.length();
      int originalStringLength= original.length();

      if (original.toString().indexOf(searchString) > -1)
      {
        StringBuffer buffer= new StringBuffer(originalStringLength);
        int fromIndex = 0;
        int toIndex = original.toString().indexOf(searchString);

        while (toIndex > -1)
        {
          // Text before the match is copied, and then the replacement is added in place of the
          // match.
          buffer.append(original.substring(fromIndex,toIndex));
          buffer.append(replacementString);
          // The search resumes in the original string just past the matched text. Because of this,
          // a replacement that contains the search string is not replaced again, for example "&"
          // inside "&amp;".
          toIndex += endOfSearchString;
          fromIndex = toIndex;
          toIndex = original.toString().indexOf(searchString, toIndex);

          // Once no match follows, the rest of the original is appended, so the text after the
          // last match is kept.
          if (toIndex < 0)
          {
             buffer.append(original.substring(fromIndex, originalStringLength));
          }
        }

        return buffer.toString();
      }
    }

    return copyOfOriginal;
  }

  /**
   * Writes all bytes to the named file, creating it or truncating an existing one. It does nothing
   * if the name is null or empty or the data is null. An empty array leaves an empty file. A
   * directory that cannot be opened for writing makes the FileOutputStream constructor throw
   * FileNotFoundException. The stream is closed in finally.
   */
  public static final void writeBinaryFile(String fileName,
                                           byte [] binaryData) throws IOException
  {
    FileOutputStream fileOutputStream = null;

    if (fileName != null &&
        fileName.length() > 0 &&
        binaryData != null)
    {
      File currentFile = new File(fileName);
      fileOutputStream = new FileOutputStream(currentFile);
      try
      {
        fileOutputStream.write(binaryData);
      }
      finally
      {
        fileOutputStream.close();
      }
    }
  }

  /**
   * Joins the os.name and os.version system properties as "N, Version V". If a property is absent,
   * StringBuffer.append writes the text "null" in its place.
   */
  public static String getOS() {


    StringBuffer result= new StringBuffer();
    result.append(  System.getProperty("os.name"));
    result.append(", Version ");
    result.append( System.getProperty("os.version"));
    return result.toString();
    }

  /**
   * Reports whether the object's runtime class, or one of its superclasses, has exactly the given
   * fully qualified name. For example, an ArrayList matches "java.util.AbstractList", but not
   * "java.util.List", because interfaces are not checked. The object must not be null. Nested
   * classes need the binary name with "$".
   */
  public static boolean isOfType(Object objectToTest,
                                 String className)
  {
    boolean isClass = false;
    Class currentClass = objectToTest.getClass();

    // The walk goes up through getSuperclass until a match is found or java.lang.Object has been
    // checked, whose superclass is null.
    while (currentClass != null && isClass == false)
    {
      if (currentClass != null)
      {
        String currentClassName = currentClass.getName();
        // Each class name is traced through DocTracer before it is compared, so a deep hierarchy
        // produces one trace call per level visited.
        DocTracer.getInstance().traceUser(currentClassName, "Classname="+currentClassName);

        if (currentClassName.equals(className) == true)
        {
          isClass = true;
        }
        currentClass = currentClass.getSuperclass();
      }
    }
    return isClass;
  }
}
