/*
 * Starts Jetty on a loopback port with a copy of the web app. An override descriptor points
 * DocASFServlet at a configuration rewritten for a temporary folder and for a TransactionHost on a
 * free port. Tests then drive the servlet with plain HTTP requests through sign-on, letter
 * editing, saving, preview, parameter entry and sign-off; a form post in a single-byte encoding;
 * and the error replies for missing sessions, unknown commands and failing session commands. All
 * tests share the one server and configuration started before them.
 */
package com.ibm.doc.asf;

import static org.junit.jupiter.api.Assertions.*;

import com.ibm.doc.util.DocConfigObject;
import com.ibm.doc.util.DocLogger;
import com.ibm.doc.util.DocTracer;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import javax.xml.parsers.DocumentBuilderFactory;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.webapp.WebAppContext;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import standin.TransactionHost;

/**
 * The front end through DocASFServlet in Jetty, from the web app's web.xml and views, on the shipped
 * configuration pointed at the document host stand-in on a loopback port.
 */
class DocASFServletTest {

  /**
   * Static, so a single temporary folder serves all tests and holds the rewritten configurations,
   * the override and the web app copy.
   */
  @TempDir
  static Path dir;

  private static TransactionHost host;
  private static Server server;
  private static String servlet;

  @BeforeAll
  static void startJetty() throws Exception {
    host = new TransactionHost(0, "USER1", "SECRET");
    Thread thread = new Thread(host);
    thread.setDaemon(true);
    thread.start();
    String configDir = new File("target/classes/config").getAbsolutePath();
    // The network configuration is copied with its port 9999 replaced by the host's port.
    Files.writeString(dir.resolve("DocNetworkConfiguration.xml"), Files.readString(Path.of(configDir, "DocNetworkConfiguration.xml"))
        .replace("<Port>9999</Port>", "<Port>" + host.getPort() + "</Port>"));
    // Relative names in the shipped configuration become absolute. Path goes to the temporary
    // folder, the network file to the rewritten copy, and the XSL conversion file to the shipped
    // one.
    String config = Files.readString(Path.of(configDir, "DocConfiguration.xml"), StandardCharsets.ISO_8859_1)
        .replace("<Path>target</Path>", "<Path>" + dir + "</Path>")
        .replace("<Filename>DocNetworkConfiguration.xml", "<Filename>" + dir.resolve("DocNetworkConfiguration.xml"))
        .replace("<Filename>DocXSLConversion.xml", "<Filename>" + configDir + "/DocXSLConversion.xml");
    Files.write(dir.resolve("DocConfiguration.xml"), config.getBytes(StandardCharsets.ISO_8859_1));
    // The override descriptor sets the servlet's configpath init parameter to the rewritten
    // configuration.
    Files.writeString(dir.resolve("override.xml"), "<web-app xmlns=\"http://xmlns.jcp.org/xml/ns/javaee\" version=\"3.1\">"
        + "<servlet><servlet-name>DocASFServlet</servlet-name><init-param><param-name>configpath</param-name>"
        + "<param-value>" + dir.resolve("DocConfiguration.xml") + "</param-value></init-param></servlet></web-app>");
    // Removes singletons left by earlier tests before the server and servlet start.
    DocLogger.deleteInstance();
    DocTracer.deleteInstance();
    DocConfigObject.deleteInstance();
    server = new Server();
    // No port is set, so the connector takes a free one when it starts; getLocalPort reads that
    // port afterwards.
    ServerConnector connector = new ServerConnector(server);
    connector.setHost("127.0.0.1");
    server.addConnector(connector);
    // A copy of the web app, so that the preview files the servlet writes stay out of the sources.
    Path sources = Path.of("001_QDDSSRC/src/main/webapp");
    try (Stream<Path> files = Files.walk(sources)) {
      // Files.walk lists a directory before its contents, and copying a directory creates an empty
      // one, so each folder exists before its files arrive. The root relativizes to the empty path
      // and so becomes the webapp folder itself.
      for (Path file : (Iterable<Path>) files::iterator) {
        Files.copy(file, dir.resolve("webapp").resolve(sources.relativize(file).toString()));
      }
    }
    WebAppContext webapp = new WebAppContext(dir.resolve("webapp").toString(), "/");
    webapp.addOverrideDescriptor(dir.resolve("override.xml").toString());
    server.setHandler(webapp);
    server.start();
    // Runs after start, on the configuration instance current at that point, and sets the password
    // for host nickname LOCAL.
    DocConfigObject.getInstance().getPasswordSecurityClass().setPassword("LOCAL", "SECRET", false);
    servlet = "http://127.0.0.1:" + connector.getLocalPort() + "/DocASFServlet?";
  }

  @AfterAll
  static void stopJetty() throws Exception {
    server.stop();
    DocLogger.deleteInstance();
    DocTracer.deleteInstance();
    DocConfigObject.deleteInstance();
  }

  /** Sends the query; returns the status, the body and the redirect target. */
  private static String[] get(String query) throws Exception {
    // Redirects are not followed, so a 302 and its Location header reach the caller. Bodies for
    // statuses of 400 and above come from the error stream, because getInputStream throws for
    // them.
    HttpURLConnection c = (HttpURLConnection) new URL(servlet + query).openConnection();
    c.setInstanceFollowRedirects(false);
    int status = c.getResponseCode();
    byte[] body = (status < 400 ? c.getInputStream() : c.getErrorStream()).readAllBytes();
    return new String[] { String.valueOf(status), new String(body, StandardCharsets.UTF_8), c.getHeaderField("Location") };
  }

  private static String signOn() throws Exception {
    String[] reply = get("cm=signonexplicit&userid=USER1&password=SECRET&hostnickname=LOCAL");
    assertEquals("200", reply[0], reply[1]);
    assertTrue(reply[1].contains("<title>Correspondence</title>"), reply[1]);
    // The session id is the 16 uppercase hexadecimal characters that follow sessionid= in the
    // sign-on page.
    Matcher m = Pattern.compile("sessionid=([0-9A-F]{16})").matcher(reply[1]);
    assertTrue(m.find(), reply[1]);
    return m.group(1);
  }

  @Test
  void signOnSelectEditSaveSignOff() throws Exception {
    String sid = "sessionid=" + signOn() + "&";
    // The link prefix as it appears in the HTML, with each & escaped as &amp;.
    String link = "<a href=\"DocASFServlet?" + sid.replace("&", "&amp;") + "cm=lrrupdate&amp;commandlist=1-2-";
    String[] reply = get(sid + "cm=menuselect&commandlist=1-select");
    assertTrue(reply[1].contains("<title>Customer letter</title>"), reply[1]);
    assertTrue(reply[1].contains("[ ] " + link + "select\">Offer</a>"), reply[1]);
    // the mandatory Greeting and the protected Closing offer no deselect, which the session refuses
    assertTrue(reply[1].contains("[x] Greeting <a") && reply[1].contains("[x] Closing <a"), reply[1]);
    assertTrue(get(sid + "cm=getpropertiesbykey&propertieskey=SP0001,1")[1].contains("name: SP0001<br>vers: 1<br>type: P<br>"));
    reply = get(sid + "cm=lrrupdate&commandlist=1-2-select");
    assertTrue(reply[1].contains("[x] " + link + "deselect\">Offer</a>"), reply[1]);
    reply = get(sid + "cm=lrrsave&commandlist=setsavename=MYLETTER");
    assertEquals("200", reply[0], reply[1]);
    assertTrue(reply[1].contains("[x] " + link + "deselect\">Offer</a>"), reply[1]);
    assertTrue(get(sid + "cm=gethelp&number=1-1")[1].contains("The greeting opens every customer letter"));
    assertTrue(get(sid + "cm=gethelp&number=1-2")[1].contains("<body><p>No help is available for this entry.</p>"));
    // The query is the URL-encoded form of name=SP;title=special;, so only entries matching both
    // filters come back, such as SP0004 but not SP0002.
    reply = get(sid + "cm=getspsearchresults&searchparameters=name%3DSP%3Btitle%3Dspecial%3B");
    assertTrue(reply[1].contains("SP0004: Special offer") && !reply[1].contains("SP0002"), reply[1]);
    // The preview answers with a redirect to an .afp file under html/preview. Its name is ten hex
    // characters, an underscore and a number.
    assertTrue(get(sid + "cm=lrrpreview")[2].matches(".*/html/preview/[0-9A-F]{10}_[0-9]+\\.afp"));

    reply = get(sid + "cm=lrrfinish");
    assertTrue(reply[1].contains("<input maxlength=\"30\" value=\"Miller\" name=\"1-setvalue\">"), reply[1]);
    reply = get(sid + "cm=parameterfinish&1-setvalue=Smith");
    assertTrue(reply[1].contains("<title>Customer letter: print and save</title>"), reply[1]);
    assertTrue(get(sid + "cm=termfax")[1].contains("<title>Customer letter: print and save</title>"));
    // reloadhtml with 3-hselect brings back the parameter page holding Smith, the value set
    // before, instead of the default Miller.
    reply = get(sid + "cm=reloadhtml&commandlist=3-hselect");
    assertTrue(reply[1].contains("<input maxlength=\"30\" value=\"Smith\" name=\"1-setvalue\">"), reply[1]);
    assertTrue(get(sid + "cm=reloadhtml&commandlist=1-hselect")[1].contains("<title>Correspondence</title>"));
    assertEquals("OK", get(sid + "cm=status")[1]);

    reply = get(sid + "cm=deletesession");
    assertEquals("302", reply[0]);
    assertTrue(reply[2].endsWith("/index_en.html"), reply[2]);
    assertEquals("400", get(sid + "cm=reloadhtml")[0]);
  }

  /** A value posted in the encoding the pages declare reaches the host, and its reply comes back in it. */
  @Test
  void parameterValueKeepsTheDeclaredEncoding() throws Exception {
    String sid = "sessionid=" + signOn() + "&";
    get(sid + "cm=menuselect&commandlist=1-select");
    get(sid + "cm=lrrfinish");
    // setDoOutput makes this a POST. The value is encoded in windows-1252, so the body stays ASCII
    // while the byte for ü is percent-escaped.
    HttpURLConnection c = (HttpURLConnection) new URL(servlet).openConnection();
    c.setDoOutput(true);
    c.getOutputStream().write((sid + "usingapplet=Y&cm=parameterquickpreview&1-setvalue="
        + URLEncoder.encode("M\u00fcller", "windows-1252")).getBytes(StandardCharsets.US_ASCII));
    // The quick preview answers with XML. Its first PaRe element's valu attribute must hold the
    // value exactly as sent.
    Document preview = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(c.getInputStream());
    assertEquals("M\u00fcller", ((Element) preview.getElementsByTagName("PaRe").item(0)).getAttribute("valu"));
  }

  @Test
  void requestsWithoutSessionOrCommandGetTheErrorReply() throws Exception {
    // Without a session id the reply is a 400 with the ERROR page. Below, a valid session with an
    // unknown command also gets a 400 that names the command.
    String[] reply = get("cm=menuselect&commandlist=1-select");
    assertEquals("400", reply[0]);
    assertTrue(reply[1].contains("<title>ERROR</title>"), reply[1]);
    reply = get("sessionid=" + signOn() + "&cm=frobnicate");
    assertEquals("400", reply[0]);
    assertTrue(reply[1].contains("<title>ERROR</title>") && reply[1].contains("DOC1199E: The command frobnicate is unknown."), reply[1]);
  }

  @Test
  void sessionErrorGetsTheErrorReply() throws Exception {
    String sid = "sessionid=" + signOn() + "&";
    String[] reply = get(sid + "cm=menuselect&commandlist=9-select");
    assertEquals("500", reply[0]);
    // A failing session command gives a 500, and the session still answers reloadhtml with its
    // main page afterwards.
    assertTrue(reply[1].contains("<title>ERROR</title>") && reply[1].contains("DOC1119E"), reply[1]);
    assertTrue(get(sid + "cm=reloadhtml")[1].contains("<title>Correspondence</title>"));
  }
}
