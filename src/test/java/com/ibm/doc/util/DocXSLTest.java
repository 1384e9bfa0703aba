/*
 * Runs the XSL processor, the editor-document conversion and test-data file I/O against singletons
 * built once in setUp. The configuration comes first and is read from the built classpath copy.
 * The tracer, object cache and NLS object follow, then the logger, which takes the English NLS
 * object, and last the conversion object. Teardown deletes the logger, tracer and configuration.
 * Every test writes its scratch files into one shared temporary folder.
 */
package com.ibm.doc.util;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * XSL transform, editor document and test data, on the
 * shipped configuration and XSL conversion settings, set up in DocDC4ASF.init's order.
 */
class DocXSLTest {
  @TempDir
  static Path dir;

  static final String XML = "<?xml version=\"1.0\" encoding=\"UTF-8\"?><list><item>a</item><item>b</item></list>";
  static final String XSL = "<xsl:stylesheet version=\"1.0\" xmlns:xsl=\"http://www.w3.org/1999/XSL/Transform\">"
      + "<xsl:param name=\"title\"/><xsl:template match=\"/list\"><out title=\"{$title}\">"
      + "<xsl:value-of select=\"count(item)\"/></out></xsl:template></xsl:stylesheet>";

  @BeforeAll
  static void setUp() throws Exception {
    // Deletes any instances left by other test classes, so the createInstance calls below build
    // fresh objects from this configuration.
    DocLogger.deleteInstance();
    DocTracer.deleteInstance();
    DocConfigObject.deleteInstance();
    // The path is relative to the working folder and needs the build to have copied the resources
    // into target/classes.
    DocConfigObject.createInstance("target/classes/config/DocConfiguration.xml");
    DocTracer.createInstance();
    DocObjCache.createInstance();
    DocNLSObject.createInstance();
    // The logger is handed the NLS object, so NLSObject must be created before it.
    DocLogger.createInstance(DocNLSObject.getInstance("en"));
    DocXSLConversionObject.createInstance();
  }

  @AfterAll
  static void tearDown() {
    DocLogger.deleteInstance();
    DocTracer.deleteInstance();
    DocConfigObject.deleteInstance();
  }

  @Test
  void xmlIsTransformedByStylesheetFileAndString() throws Exception {
    // the file includes its template from a file beside it
    Files.write(dir.resolve("part.xsl"), XSL.getBytes(StandardCharsets.UTF_8));
    File main = dir.resolve("main.xsl").toFile();
    Files.write(main.toPath(), ("<xsl:stylesheet version=\"1.0\" xmlns:xsl=\"http://www.w3.org/1999/XSL/Transform\">"
        + "<xsl:include href=\"part.xsl\"/></xsl:stylesheet>").getBytes(StandardCharsets.UTF_8));
    DocXSLProcessor proc = new DocXSLProcessor();
    // main.xsl includes part.xsl by relative href, which resolves against main.xsl's own folder.
    proc.setXSLByFullPath(main.getPath());
    // The title parameter becomes Parts, and count(item) over the two items gives 2.
    assertEquals("<out title=\"Parts\">2</out>", proc.runTransformWithParms(XML, new String[][] {{"title", "Parts"}}));

    proc = new DocXSLProcessor("en");
    assertTrue(proc.setStringXSL(XSL));
    // No parameters are passed, so $title is empty and the attribute comes out as title="".
    assertEquals("<out title=\"\">2</out>", proc.runTransform(XML));

    proc = new DocXSLProcessor();
    // A truncated stylesheet makes setByteArrayXSL return false. runTransform then returns null
    // instead of throwing, and so does a path to a missing file.
    assertFalse(proc.setByteArrayXSL("<xsl:stylesheet".getBytes(StandardCharsets.UTF_8)));
    assertNull(proc.runTransform(XML));
    proc.setXSLByFullPath(dir.resolve("missing.xsl").toString());
    assertNull(proc.runTransform(XML));
  }

  @Test
  void editorDocumentIsConvertedToTaggedDocument() throws Exception {
    DocEditorDocument doc = new DocEditorDocument(
        "Hi<P Class=x>one <B>two</P>\n<TABLE><TD>3</TD></TABLE><FONT face=a>4</FONT><B>5</B> <I>6</I><BR><HR/><!-- c -->end");
    String head = "<![CDATA[<!DOCTYPE BODY[<!ENTITY nbsp '&#160;'>]><BODY>";
    // Traced from the input: a default CONFIGSECTION is added, Class=x becomes class="x", the open
    // B is closed before </P> and a TR is added around the TD. FONT is dropped but its text kept,
    // the space between </B> and <I> becomes U+00A0, BR is self-closed and the comment is removed.
    // The whole result is wrapped in CDATA with a DOCTYPE that defines nbsp.
    assertEquals(head + "<CONFIGSECTION usergroup=\"Any\"><OPTION name=\"toolbar\" value=\"full\"/></CONFIGSECTION>"
        + "Hi<P class=\"x\">one <B>two</B></P>\n<TABLE><TR><TD>3</TD></TR></TABLE>4<B>5</B>\u00a0<I>6</I><BR/><HR/>end</BODY>]]>",
        doc.returnXML());

    doc = new DocEditorDocument("<P>unsafe</P>");
    // Marking the document unsafe adds unsafe="Y" to the default section and switches its toolbar
    // option from full to text.
    doc.setUnsafeSP();
    assertTrue(doc.returnXML().contains("<CONFIGSECTION usergroup=\"Any\" unsafe=\"Y\"><OPTION name=\"toolbar\" value=\"text\"/>"));

    // A CONFIGSECTION already in the input is kept in place of the default one, with its unquoted
    // attribute values quoted.
    doc = new DocEditorDocument("<CONFIGSECTION usergroup=Mine><OPTION name=a/></CONFIGSECTION><P>kept</P>");
    assertEquals(head + "<CONFIGSECTION usergroup=\"Mine\"><OPTION name=\"a\"/></CONFIGSECTION><P>kept</P></BODY>]]>",
        doc.returnXML());
  }

  @Test
  void editorTextWithGreaterThanAndAnUnclosedTagIsConvertedOnce() {
    // The preemptive timeout turns an endless conversion loop on the stray '>' or the trailing
    // unclosed '<B' into a test failure.
    String xml = assertTimeoutPreemptively(Duration.ofSeconds(10),
        () -> new DocEditorDocument("a > b<P>c</P><B").returnXML());
    // The expected ending keeps '>' as text and drops the unclosed <B entirely.
    assertTrue(xml.endsWith("</CONFIGSECTION>a > b<P>c</P></BODY>]]>"), xml);
  }

  @Test
  void testDataIsWrittenWithByteOrderMarkAndReadBackAsLines() throws Exception {
    String file = dir.resolve("dcflines.txt").toString();
    String text = "  one & two  " + System.lineSeparator() + "<x>\u00e4" + System.lineSeparator() + "last";
    DocTestData out = new DocTestData();
    assertTrue(out.setOutputFile(file));
    assertTrue(out.writeData(text));
    // 0xEF is the first byte of the UTF-8 byte order mark.
    assertEquals((byte) 0xEF, Files.readAllBytes(Path.of(file))[0]);

    DocTestData in = new DocTestData();
    assertTrue(in.setInputFile(file));
    // Reading back strips the byte order mark, so the content equals the written text and its
    // length counts characters.
    assertEquals(text, in.returnStringContent());
    assertEquals(text.length(), in.getInputLen());
    // Each line becomes a Line element with &, < and > escaped. Leading spaces are kept and
    // trailing spaces dropped: "  one & two  " gives "  one &amp; two".
    assertEquals("<Line>  one &amp; two</Line><Line>&lt;x&gt;\u00e4</Line><Line>last</Line>", in.returnLineXML());
    // A missing input file makes setInputFile return false.
    assertFalse(new DocTestData().setInputFile(dir.resolve("none.txt").toString()));
  }

  @Test
  void utf16TestDataIsReadBackWithItsIndentation() {
    String file = dir.resolve("dcflines16.txt").toString();
    DocTestData out = new DocTestData();
    assertTrue(out.setOutputFile(file));
    // Written as UTF-16; reading back keeps the leading tab and drops the two trailing spaces.
    assertTrue(out.writeData16("Ab" + System.lineSeparator() + "\tindented  "));
    DocTestData in = new DocTestData();
    assertTrue(in.setInputFile(file));
    assertEquals("<Line>Ab</Line><Line>\tindented</Line>", in.returnLineXML());
  }
}
