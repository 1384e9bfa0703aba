/*
 * Checks that DocXMLParser.scan turns an XML stream into a root object whose tree holds
 * configuration nodes typed by tag name. Tags with no typed class stay plain DocXMLObject.
 * Malformed input ends in DocInvalidXMLDocException.
 */
package com.ibm.doc.util;

import static org.junit.jupiter.api.Assertions.*;

import com.ibm.doc.base.DocInvalidXMLDocException;
import com.ibm.doc.base.DocXMLObject;
import java.io.ByteArrayInputStream;
import java.io.InputStream;
import org.junit.jupiter.api.Test;

/** The parser's rules: typed nodes by tag, the tree below its root object, broken documents. */
class DocXMLParserTest {

  private static DocXMLRootObject scan(String xml) throws Exception {
    // Encodes the text as ISO-8859-1 bytes so string documents go through the same stream entry
    // point as the resource test.
    return DocXMLParser.scan(new ByteArrayInputStream(xml.getBytes("ISO-8859-1")));
  }

  @Test
  void shippedConfigurationParsesIntoTypedNodes() throws Exception {
    DocXMLRootObject root;
    // The resource must be on the test classpath; try-with-resources closes the stream once scan
    // has read it.
    try (InputStream in = getClass().getResourceAsStream("/config/DocConfiguration.xml")) {
      root = DocXMLParser.scan(in);
    }
    DocXMLObject top = root.getXMLTreeRoot();
    assertEquals("DocConfiguration", top.getTagName());
    assertSame(root, top.getRoot());
    assertTrue(top.getFirstObject("ASFServlet") instanceof DocCfgASFServletObject);
    assertTrue(top.getFirstObject("Preview") instanceof DocCfgPreviewObject);
    assertTrue(top.getFirstObject("Transform") instanceof DocCfgPreviewTransform);
    assertTrue(top.getFirstObject("Tracing") instanceof DocCfgTracingObject);
    assertTrue(top.getFirstObject("Logging") instanceof DocCfgLoggingObject);
    assertTrue(top.getFirstObject("Security") instanceof DocCfgSecurityObject);
    assertTrue(top.getFirstObject("TestEnv") instanceof DocCfgTestEnvObject);
    // Network has no typed class, so the node is the base class itself; comparing getClass rules
    // out any subclass.
    assertEquals(DocXMLObject.class, top.getFirstObject("Network").getClass());
  }

  @Test
  void brokenDocumentIsRejected() {
    // The first document closes a with b still open; the second has no root element at all.
    assertThrows(DocInvalidXMLDocException.class, () -> scan("<a><b></a>"));
    assertThrows(DocInvalidXMLDocException.class, () -> scan("no xml"));
  }
}
