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
    return DocXMLParser.scan(new ByteArrayInputStream(xml.getBytes("ISO-8859-1")));
  }

  @Test
  void shippedConfigurationParsesIntoTypedNodes() throws Exception {
    DocXMLRootObject root;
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
    assertEquals(DocXMLObject.class, top.getFirstObject("Network").getClass());
    DocCfgTracingObject tracing = (DocCfgTracingObject) top.getFirstObject("Tracing");
    assertTrue(tracing.isEnabled());
    assertEquals("target/doctrc", tracing.getFilename());
    assertArrayEquals(new String[] {"AL"}, tracing.getTypeList());
  }

  @Test
  void attributesTextAndWrittenXmlRoundTrip() throws Exception {
    DocXMLRootObject root = scan("<?xml version=\"1.0\" encoding=\"WINDOWS-1252\"?>"
        + "<a x=\"1\"><b>t\u00e4xt</b><c y=\"Y\"/><b>two</b></a>");
    DocXMLObject a = root.getXMLTreeRoot();
    assertEquals("1", a.getAttributeValue("x"));
    assertEquals(3, a.getChildNumber());
    assertEquals("t\u00e4xt", a.getChildObject(0).getElement());
    assertTrue(a.getChildObject(1).isAttribActive("y"));
    assertSame(a, a.getChildObject(2).getParent());
    DocXMLObject again = scan(com.ibm.doc.base.DocBasics.XML_IDENTIFICATION_ISO8859_1_TAG
        + root.getXML(true, true)).getXMLTreeRoot();
    assertEquals(root.getXML(true, false), again.getXML(true, false));
  }

  @Test
  void brokenDocumentIsRejected() {
    assertThrows(DocInvalidXMLDocException.class, () -> scan("<a><b></a>"));
    assertThrows(DocInvalidXMLDocException.class, () -> scan("no xml"));
  }
}
