/*
 * Runs document sessions end to end against a TransactionHost on a loopback port, and against the
 * file proxy when the configuration's TestEnv FileProxy entry is switched on. setUp starts the
 * host on a daemon thread and writes a network file naming its port, a small stylesheet and a
 * configuration into the shared temp folder. It then resets the logger, tracer and configuration
 * singletons, loads them through DocDC4ASF.init and stores the DOCHOST password. Most tests build
 * a DocASFSession, drive it with semicolon-separated command strings, and check its XML stream,
 * error array, host return code or preview files. Tests that change the shared configuration undo
 * the change in a finally block.
 */
package com.ibm.doc.asf;

import static org.junit.jupiter.api.Assertions.*;

import com.ibm.doc.base.DocXMLObject;
import com.ibm.doc.util.DocCfgPreviewTransform;
import com.ibm.doc.util.DocConfigObject;
import com.ibm.doc.util.DocDC4ASF;
import com.ibm.doc.util.DocInfoPrintTransform;
import com.ibm.doc.util.DocLogger;
import com.ibm.doc.util.DocTracer;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Hashtable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import standin.TransactionHost;

/**
 * Document sessions as the front end drives them, through DocASFProxy and the imstoc
 * connector to the document host stand-in on a loopback port, and through DocASFFileProxy when the
 * configuration's TestEnv turns it on.
 */
class DocASFSessionTest {
  @TempDir
  static Path dir;

  static TransactionHost host;

  @BeforeAll
  static void setUp() throws Exception {
    // Port 0 together with the later getPort call lets the host take a free port, so the network
    // file can only be written after this line. The wrong-password test relies on "SECRET" being
    // the only password accepted here for USER1.
    host = new TransactionHost(0, "USER1", "SECRET");
    Thread thread = new Thread(host);
    // A daemon thread does not keep the JVM alive, which matters because tearDown never stops the
    // host.
    thread.setDaemon(true);
    thread.start();
    // Maps the nickname DOCHOST to localhost and the host's actual port. The configuration names
    // this file only by its bare name, so it is looked up in the folder passed to init.
    Files.writeString(dir.resolve("DocNetworkConfiguration.xml"), "<?xml version=\"1.0\" encoding=\"ISO-8859-1\"?>"
        + "<DocNetworkConfiguration><Host><Nickname>DOCHOST</Nickname><Connection><Hostname>localhost</Hostname>"
        + "<Port>" + host.getPort() + "</Port><DataStore>IMSA</DataStore><Transaction>DOCASF</Transaction>"
        + "<User>USER1</User></Connection></Host></DocNetworkConfiguration>");
    Files.createDirectory(dir.resolve("xsl"));
    // Stored as xsl/doclrr.xsl, the name the XML stream's stylesheet instruction points to. It
    // prints the active LRR's title in an h1 and one p for each SPRe with sel='2'; the rendering
    // test asserts exactly these.
    Files.writeString(dir.resolve("xsl/doclrr.xsl"), "<xsl:stylesheet version=\"1.0\" xmlns:xsl=\"http://www.w3.org/1999/XSL/Transform\">"
        + "<xsl:output method=\"html\"/><xsl:template match=\"/\"><html><body><h1><xsl:value-of select=\"//LRR[@acti='Y']/Ref/Titl\"/></h1>"
        + "<xsl:for-each select=\"//LRR[@acti='Y']//SPRe[@sel='2']\"><p><xsl:value-of select=\"Titl\"/></p></xsl:for-each>"
        + "</body></html></xsl:template></xsl:stylesheet>");
    // Traces every class, logs to dir, keeps the security store in dir and leaves FileProxy off.
    // The conversion file and hostdocs paths are relative to the working directory, so the tests
    // must run from the folder that holds 006_doc.
    String config = "<?xml version=\"1.0\" encoding=\"ISO-8859-1\"?><DocConfiguration>"
        + "<ASFServlet><DefaultLanguage>en</DefaultLanguage></ASFServlet>"
        + "<Tracing enable=\"Y\"><Filename>" + dir.resolve("doctrc") + "</Filename><Extension>txt</Extension>"
        + "<Recordlength>200</Recordlength><ClassList>*</ClassList><TypeList>AL</TypeList></Tracing>"
        + "<Logging enable=\"Y\"><Filename>" + dir.resolve("doclog") + "</Filename><Extension>txt</Extension>"
        + "<Recordlength>200</Recordlength><Generations>2</Generations><Filesize>100</Filesize></Logging>"
        + "<Security><ClassName>com.ibm.doc.security.DocSecurityImplementation</ClassName><Path>" + dir + "</Path>"
        + "<ClientIPAddrCheck enable=\"N\"/><Encryption enable=\"N\"/></Security>"
        + "<Network><Filename>DocNetworkConfiguration.xml</Filename></Network>"
        + "<TestEnv><FileProxy enable=\"N\"><Path>006_doc/src/main/resources/hostdocs</Path></FileProxy></TestEnv>"
        + "<XSL><Path>xsl/</Path></XSL><XSLConversion><Filename>"
        + new File("006_doc/src/main/resources/config/DocXSLConversion.xml").getAbsolutePath()
        + "</Filename></XSLConversion></DocConfiguration>";
    // Encoded as ISO-8859-1 so the bytes match the encoding the XML declaration names.
    Files.write(dir.resolve("DocConfiguration.xml"), config.getBytes(StandardCharsets.ISO_8859_1));
    // Drops any singletons a previous test class left behind, so init builds them from this
    // configuration alone.
    DocLogger.deleteInstance();
    DocTracer.deleteInstance();
    DocConfigObject.deleteInstance();
    // init returns 0 on success. After it, the configuration, tracer and logger singletons are
    // live for every test in the class.
    assertEquals(0, new DocDC4ASF().init(dir.resolve("DocConfiguration.xml").toString(), dir.toString()));
    // Has to follow init, because the password class and its folder (dir) come from the loaded
    // configuration.
    DocConfigObject.getInstance().getPasswordSecurityClass().setPassword("DOCHOST", "SECRET", false);
  }

  @AfterAll
  static void tearDown() throws Exception {
    DocLogger.deleteInstance();
    DocTracer.deleteInstance();
    DocConfigObject.deleteInstance();
  }

  /**
   * Explicit signon as USER1 to DOCHOST in English, with preview files written to dir using the
   * txt extension and no signon data. Each caller passes its own session ID.
   */
  private static DocASFSession signOn(String sessionID, String password) {
    return new DocASFSession(DocASFSession.DOC_ASF_SIGNONEXPLICIT, "test", sessionID, "USER1", password,
        "DOCHOST", "EN", null, null, dir.toString(), "txt", null, new Hashtable());
  }

  /** The tag of SP0002 in the active document of the session's XML stream. */
  private static String offer(DocASFSession session) {
    // The stream can hold several documents; only the part after the last acti="Y" marker is
    // searched.
    String xml = session.getXMLStream();
    // If the stream has no acti="Y", lastIndexOf returns -1 and substring throws, which fails the
    // test before the regex runs.
    Matcher tag = Pattern.compile("<SPRe[^>]*\"SP0002\"[^>]*>").matcher(xml.substring(xml.lastIndexOf("acti=\"Y\"")));
    assertTrue(tag.find(), xml);
    return tag.group();
  }

  /**
   * Sign on, select the LTD of the menu, select an SP by its coordinates, save, quick preview,
   * fetch the LRR again from the host, sign off.
   *
   * @return the SP's tag in the LRR fetched after the save
   */
  private static String edit(String sessionID) {
    // edit shows whether a saved selection survives a round trip. Selecting SP0002 moves its sel
    // from 0 to 2, and the LRR fetched afterwards tells whether the proxy kept that change.
    DocASFSession session = signOn(sessionID, "SECRET");
    assertFalse(session.checkError(), () -> String.join(" ", session.getError()));
    assertTrue(session.getXMLStream().contains("<Ref name=\"STARTMENU\""));
    // Selects entry 1 of the start menu, which opens the customer letter as the active document.
    session.process("test", "1-select;menuselect");
    assertEquals("Customer letter (LRR)", session.getActiveName());
    assertTrue(offer(session).contains("sel=\"0\""));
    // "1-2" addresses SP0002 by its coordinates; lrrupdate applies the selection, changing sel
    // from "0" to "2".
    session.process("test", "1-2-select;lrrupdate");
    assertFalse(session.checkError(), () -> String.join(" ", session.getError()));
    assertTrue(offer(session).contains("sel=\"2\""));
    session.process("test", "lrrquickpreview");
    // The quick preview is a one-time object; its QPrv element is in the stream only while it is
    // active.
    assertTrue(session.activeOneTimeObject());
    assertTrue(session.getXMLStream().contains("<QPrv"));
    // Loads LRR0001 from the host again, so the next offer call reads the proxy's copy rather than
    // the session's edited one.
    session.process("test", "setgilkey=LRR0001;commandline");
    assertFalse(session.checkError(), () -> String.join(" ", session.getError()));
    String fetched = offer(session);
    // Signs off; the checks that follow confirm that sign-off raised no error and that the host
    // returned 0.
    session.terminate();
    assertFalse(session.checkError());
    assertEquals(0, session.getHostRC());
    return fetched;
  }

  @Test
  void sessionThroughTheHostKeepsTheSavedEdit() {
    // Through the host, the document fetched again still carries sel="2", so the update reached
    // the host.
    assertTrue(edit("SESSIONHOST").contains("sel=\"2\""));
  }

  @Test
  void sessionThroughTheFileProxyReadsTheHostDocuments() {
    // Switches new sessions to DocASFFileProxy, which reads from the hostdocs folder. The fetched
    // copy shows sel="0", so this proxy returns its file unchanged after the update.
    DocConfigObject.getInstance().getTestEnvConfigObject().getFirstObject("FileProxy").setAttribActive("enable", true);
    try {
      assertTrue(edit("SESSIONFILE").contains("sel=\"0\""));
    } finally {
      // The configuration singleton is shared by every test, so the switch is turned off even when
      // an assertion fails.
      DocConfigObject.getInstance().getTestEnvConfigObject().getFirstObject("FileProxy").setAttribActive("enable", false);
    }
  }

  /** A resumed LRR, not the host's first copy, is the one the next commands work on. */
  @Test
  void resumedLRRIsCarriedIntoItsPreview() throws Exception {
    // The first session saves its edited LRR under the name RESUMED and signs off. A second
    // session then resumes it by that name.
    DocASFSession saver = signOn("SESSIONSAVE", "SECRET");
    saver.process("test", "1-select;menuselect");
    saver.process("test", "1-2-select;lrrupdate");
    saver.process("test", "setsavename=RESUMED;lrrsave");
    saver.terminate();
    DocASFSession session = signOn("SESSIONRESUME", "SECRET");
    session.process("test", "setsavename=RESUMED;lrrresume");
    assertTrue(offer(session).contains("sel=\"2\""));
    session.process("test", "lrrpreview");
    // getPreviewFileName(true) returns a name relative to dir, where the session writes its
    // preview.
    String preview = Files.readString(dir.resolve(session.getPreviewFileName(true)), StandardCharsets.ISO_8859_1);
    // The lookahead requires "SP0002" somewhere in the same SPRe tag, and sel="2" must follow
    // inside that tag, so a sel="2" on another SP cannot satisfy the match.
    assertTrue(preview.matches("(?s).*<SPRe(?=[^>]*\"SP0002\")[^>]* sel=\"2\".*"), preview);
    session.terminate();
  }

  @Test
  void wrongPasswordGivesTheSignonError() {
    DocASFSession session = signOn("SESSIONPWD1", "WRONG");
    assertTrue(session.checkError());
    // The first two entries of the error array hold the message numbers; the host's own reason is
    // kept separately as the host message.
    assertEquals("DOC1116E", session.getError()[0]);
    assertEquals("DOC1130E", session.getError()[1]);
    assertTrue(session.getHostMessage().contains("wrong user or password"), session.getHostMessage());
  }

  /**
   * The rules of a host document as the session applies the user's commands to it: the menu entry
   * selected last is the one taken, the entry state the host keeps goes to it, a command the entry
   * refuses is the command's error, a saved LRR comes back with its history.
   */
  @Test
  void commandsFollowTheRulesOfTheDocument() {
    DocASFSession session = signOn("SESSIONRULE", "SECRET");
    // Two entries are selected before menuselect; the stream shows the INFO1 document, so the
    // entry selected last is the one opened.
    session.process("test", "1-select;2-select;menuselect");
    assertTrue(session.getXMLStream().contains("<Ref name=\"INFO1\""));
    session.process("test", "1-select;menuselect");
    // the rescan of a new LRR marks the action SP0002 asks for (actn); a touched entry goes to the host
    assertTrue(offer(session).contains("actr=\"Y\""));
    // The touched state is sent with lrrupdate. The copy fetched again through commandline shows
    // entt="Y", so the host keeps it.
    session.process("test", "1-2-entrytouched;lrrupdate;setgilkey=LRR0001;commandline");
    assertTrue(offer(session).contains("entt=\"Y\""), offer(session));
    // Each pair is a command the entry refuses and the text the error's reason must contain: entry
    // 3 is protected, entry 1 is mandatory and entry 4 takes no value.
    String[][] refused = {{"1-3-deselect", "is protected"}, {"1-1-deselect", "is mandatory"},
        {"1-4-setvalue=x", "holds no value"}};
    for (String[] command : refused) {
      session.process("test", command[0]);
      // Every refusal carries the same message number at index 1; the reason text at index 3 tells
      // the cases apart.
      assertEquals("DOC1103E", session.getError()[1]);
      assertTrue(session.getError()[3].contains(command[1]), session.getError()[3]);
      // Clears the error so the next command is judged only by its own result.
      session.resetError();
    }
    // One command string saves the LRR as MINE, selects from the history and resumes MINE, all
    // inside the same session.
    session.process("test", "setsavename=MINE;lrrsave;1-hselect;setsavename=MINE;lrrresume");
    assertFalse(session.checkError(), () -> String.join(" ", session.getError()));
    assertEquals("Customer letter (LRR)", session.getActiveName());
    session.terminate();
  }

  /** A parameter's value: refused past its length, escaped in the XML stream, kept by the host. */
  @Test
  void parameterValueIsCheckedEscapedAndKeptByTheHost() {
    DocASFSession session = signOn("SESSIONPARM", "SECRET");
    // lrrfinish moves from the LRR on to its parameter list, where parameter 2 has len="20".
    session.process("test", "1-select;menuselect;lrrfinish");
    // 21 characters is one past the length of 20; the value is refused with host return code 4.
    session.setValue("test", "2-setvalue=" + "x".repeat(21));
    assertEquals(4, session.getHostRC());
    session.setValue("test", "2-setvalue=Boston & Co's");
    // Both the ampersand and the apostrophe are escaped as entities in the attribute value.
    assertTrue(session.getXMLStream().contains("pos=\"2\" len=\"20\" valu=\"Boston &amp; Co&apos;s\""));
    // back to the LRR and on to its parameters again: the host's copy holds the value
    session.process("test", "parameterfinish;2-hselect;lrrfinish");
    assertTrue(Pattern.compile("<PaRe[^>]*name=\"CITY\"[^>]*valu=\"Boston").matcher(session.getXMLStream()).find());
    session.terminate();
  }

  @Test
  void signonWithDataKeepsTheReturnURLOrFailsOnAnInvalidSIB() {
    // The constructor takes a raw Hashtable. docdata carries the signon data and returnurl the
    // address that getReturnURL gives back.
    Hashtable data = new Hashtable();
    data.put("docdata", "CUSTNO=4711");
    data.put("returnurl", "http://localhost/back");
    DocASFSession session = new DocASFSession(DocASFSession.DOC_ASF_SIGNONEXPLICIT, "test", "SESSIONSIB1",
        "USER1", "SECRET", "DOCHOST", "EN", null, null, dir.toString(), "txt", null, data);
    assertFalse(session.checkError(), () -> String.join(" ", session.getError()));
    assertTrue(session.wasSignonwithdata());
    assertEquals("http://localhost/back", session.getReturnURL());
    assertTrue(session.getXMLStream().contains("<Ref name=\"STARTMENU\""));
    session.terminate();

    // The same table is reused with docdata emptied; an empty signon data block makes the
    // constructor fail with DOC1122E as its first error.
    data.put("docdata", "");
    DocASFSession invalid = new DocASFSession(DocASFSession.DOC_ASF_SIGNONEXPLICIT, "test", "SESSIONSIB2",
        "USER1", "SECRET", "DOCHOST", "EN", null, null, dir.toString(), "txt", null, data);
    assertEquals("DOC1122E", invalid.getError()[0]);
  }

  @Test
  void sessionRendersAsXMLAndThroughItsStylesheet() {
    DocASFSession session = signOn("SESSIONXSL1", "SECRET");
    session.process("test", "1-select;menuselect;1-2-select");
    String xml = session.getXMLStream();
    // The stream opens with a WINDOWS-1252 declaration, then the stylesheet instruction, then the
    // OLi root carrying the session ID as sid.
    assertTrue(xml.startsWith("<?xml version=\"1.0\" encoding=\"WINDOWS-1252\"?>\n"
        + "<?xml-stylesheet type=\"text/xsl\" href=\"./xsl/doclrr.xsl\"?>\n<OLi sid=\"SESSIONXSL1\""), xml);
    // Removes the whitespace between tags, so the contains checks below do not depend on how the
    // transformer indents its output.
    String html = session.getHTMLStream().replaceAll(">\\s+<", "><");
    assertTrue(html.contains("<h1>Customer letter</h1>"), html);
    assertTrue(html.contains("<p>Greeting</p><p>Offer</p><p>Closing</p>"), html);
    session.terminate();
  }

  /** A print preview runs the active transform's command on what the host sent. */
  @Test
  void printPreviewRunsTheConfiguredTransform() throws Exception {
    // The script writes "converted" followed by a copy of its first argument into its second. It
    // needs /bin/sh and the execute bit.
    Path script = dir.resolve("pdfconvert.sh");
    Files.writeString(script, "#!/bin/sh\n(echo converted; cat \"$1\") > \"$2\"\n");
    assertTrue(script.toFile().setExecutable(true));
    // A PDF transform handled by DocInfoPrintTransform, with the script as its command. It is
    // activated and added to the shared preview configuration.
    DocCfgPreviewTransform transform = new DocCfgPreviewTransform(null, "PDF", "pdf",
        "com.ibm.doc.util.DocInfoPrintTransform", "", script.toString(), "");
    transform.setActive(true);
    DocConfigObject.getInstance().getASFServletConfigObject().getPreviewObject().addPreviewTransform(transform);
    try {
      // The "pdf" extension given here is what gives the preview file its .pdf ending.
      DocASFSession session = new DocASFSession(DocASFSession.DOC_ASF_SIGNONEXPLICIT, "test", "SESSIONPREV",
          "USER1", "SECRET", "DOCHOST", "EN", null, null, dir.toString(), "pdf", null, new Hashtable());
      session.process("test", "1-select;menuselect");
      session.process("test", "lrrpreview");
      String file = session.getPreviewFileName(true);
      assertTrue(file.endsWith(".pdf"), file);
      String preview = Files.readString(dir.resolve(file), StandardCharsets.ISO_8859_1);
      assertTrue(preview.startsWith("converted") && preview.contains("<LRR"), preview);

      // Points the transform's command at a script that does not exist. The next preview then
      // leaves no file name and reports DOC1180E in the host message.
      DocXMLObject.setElementToChild(transform, DocCfgPreviewTransform.XML_CMD_TAG, dir.resolve("missing.sh").toString());
      session.process("test", "lrrpreview");
      assertNull(session.getPreviewFileName(true));
      assertTrue(session.getHostMessage().contains("DOC1180E"), session.getHostMessage());
      session.terminate();
    } finally {
      // Only deactivated, not removed, so the transform stays in the shared configuration but no
      // longer runs.
      transform.setActive(false);
    }
  }

  /** The configured command gets the file names whole, also where they hold a blank. */
  @Test
  void printTransformCommandGetsFileNamesWithBlanks() throws Exception {
    // Both the tools folder and the file names contain blanks. A command that split its arguments
    // on spaces would pass the script the wrong paths.
    Path tools = Files.createDirectories(dir.resolve("pdf tools"));
    Path script = Files.writeString(tools.resolve("pdfconvert.sh"), "#!/bin/sh\n(echo converted; cat \"$1\") > \"$2\"\n");
    assertTrue(script.toFile().setExecutable(true));
    Files.writeString(tools.resolve("host file"), "<LRR/>");
    DocInfoPrintTransform transform = new DocInfoPrintTransform();
    transform.init("", script.toString(), "");
    // transformData returns 0 on success, and the output must be exactly the marker line followed
    // by the input.
    assertEquals(0, transform.transformData(tools.resolve("host file").toString(), tools.resolve("pre view.pdf").toString()));
    assertEquals("converted\n<LRR/>", Files.readString(tools.resolve("pre view.pdf")));
  }
}
