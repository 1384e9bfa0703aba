package com.ibm.doc.asf;

import static org.junit.jupiter.api.Assertions.*;

import com.ibm.doc.util.DocConfigObject;
import com.ibm.doc.util.DocTracer;
import com.ibm.doc.util.DocXMLParser;
import com.ibm.doc.util.DocXSLConversionObject;
import java.io.ByteArrayInputStream;
import java.io.InputStream;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The host document model as DocASFSession works on it, read from the shipped samples. */
class DocASFRootObjectTest {

  @BeforeAll
  static void setUp() throws Exception {
    DocTracer.deleteInstance();
    DocConfigObject.deleteInstance();
    DocConfigObject.createInstance("target/classes/config/DocConfiguration.xml");
    DocTracer.createInstance();
    DocXSLConversionObject.createInstance();
  }

  @AfterAll
  static void tearDown() {
    DocTracer.deleteInstance();
    DocConfigObject.deleteInstance();
  }

  private static DocASFRootObject sample(String name) throws Exception {
    try (InputStream in = DocASFRootObjectTest.class.getResourceAsStream("/hostdocs/" + name)) {
      return (DocASFRootObject) DocXMLParser.scan(in);
    }
  }

  @Test
  void sampleDocumentParsesIntoTypedTree() throws Exception {
    DocASFRootObject lrr = sample("lrr.xml");
    assertEquals("LRR", lrr.getASFObjectTagName());
    assertEquals("LRR0001", lrr.getASFObjectGILKey());
    assertEquals("Customer letter", lrr.getASFObjectTitle());
    assertEquals("LETTER", lrr.getASFObjectReference().getLTDName());
    assertEquals("EnLi", lrr.getNavigationTree().getTagName());
    assertFalse(lrr.getUserPropObject().doReplaceSaveName());
    DocASFHistList.HistoryEntry[] history = lrr.getASFHistList();
    assertEquals(1, history.length);
    assertEquals("STARTMENU", history[0].getName());
    assertEquals("Correspondence", history[0].getTitle());
    assertTrue(lrr.getASFObjectByCoordinates("1") instanceof DocASFLtdRef);
    DocASFSPRef offer = (DocASFSPRef) lrr.getASFObjectByCoordinates("1-2-edit");
    assertEquals("'SP0002'", offer.getQuotedName());
    assertEquals("3", offer.getVersion());
    assertFalse(((DocASFSPRef) lrr.getASFObjectByCoordinates("1-3")).isEditable());
    assertEquals("C0001", lrr.getGILKeyByCoordinates("1-4-getpropertiesbycoor"));
    assertTrue(lrr.isHelpAvailableByCoordinates("1-1-gethelp"));
    assertFalse(lrr.isHelpAvailableByCoordinates("1-2-gethelp"));

    DocASFRootObject parms = sample("parameters.xml");
    assertEquals("2", ((DocASFParmRef) parms.getASFObjectByCoordinates("2")).getPosition());
    assertNull(sample("menu.xml").getASFHistList());
    assertEquals("LRR0001", sample("term.xml").getASFObjectGILKey());
  }

  @Test
  void commandsByCoordinatesChangeTheDocumentAndTheModificationList() throws Exception {
    DocASFRootObject lrr = sample("lrr.xml");
    assertTrue(lrr.checkCommand("1-2-select"));
    assertFalse(lrr.checkCommand("menuselect"));
    lrr.applyCommand("1-2-select", "EN");
    lrr.applyCommand("1-2-expand", "EN");
    assertEquals("2", lrr.getASFObjectByCoordinates("1-2").getAttributeValue("sel"));
    assertArrayEquals(new String[] {"MODIFYENTRY(1,2);SEL(2);ENDMODIFYENTRY(1,2);"},
                      lrr.getASFModAttribList(true, "EN"));
    assertEquals(0, lrr.getASFModAttribList(true, "EN").length);

    lrr.checkRescanRequired();
    assertArrayEquals(new String[] {"MODIFYENTRY(1,2);SEL(2);ACTR(Y);ENDMODIFYENTRY(1,2);"},
                      lrr.getASFModAttribList(false, "EN"));

    lrr.applyCommand("1-1-setvalue=<p>Hello</p>", "EN");
    String text = lrr.getASFModAttribList(true, "EN")[0];
    assertTrue(text.startsWith("MODIFYENTRY(1,1);SEL(2);ENDMODIFYENTRY(1,1);MODIFYTEXT(1,1);TEXT('<![CDATA["), text);
    assertTrue(text.endsWith("<P>Hello</P></BODY>]]>');ENDMODIFYTEXT(1,1);"), text);

    DocASFRootObject parms = sample("parameters.xml");
    parms.applyCommand("2-setvalue=Boston's", "EN");
    assertArrayEquals(new String[] {"MODIFYPARMENTRY(2);VALUE('Boston&apos;s');ENDMODIFYPARMENTRY(2);"},
                      parms.getASFModAttribList(true, "EN"));

    DocASFRootObject menu = sample("menu.xml");
    menu.applyCommand("1-select", "EN");
    menu.applyCommand("2-select", "EN");
    assertEquals("INFO1", menu.getGILKeyOfSelectedObj());
    assertEquals("InRe", menu.getXMLTagOfSelectedObj());
  }

  @Test
  void invalidCoordinatesAndRejectedCommandsRaiseTheirExceptions() throws Exception {
    DocASFRootObject lrr = sample("lrr.xml");
    assertThrows(DocASFInvalidCoordinatesException.class, () -> lrr.applyCommand("1-9-select", "EN"));
    assertThrows(DocASFInvalidCoordinatesException.class, () -> lrr.applyCommand("select", "EN"));
    assertThrows(DocASFInvalidCoordinatesException.class, () -> lrr.getASFObjectByCoordinates("0-getpropertiesbycoor"));
    assertThrows(DocASFApplyCommandException.class, () -> lrr.applyCommand("1-3-deselect", "EN"));
    assertThrows(DocASFApplyCommandException.class, () -> lrr.applyCommand("1-1-deselect", "EN"));
    assertThrows(DocASFApplyCommandException.class, () -> lrr.applyCommand("1-4-setvalue=x", "EN"));
    DocASFRootObject parms = sample("parameters.xml");
    assertThrows(DocASFApplyCommandException.class,
                 () -> parms.applyCommand("2-setvalue=" + "x".repeat(21), "EN"));
    assertEquals(0, lrr.getASFModAttribList(true, "EN").length + parms.getASFModAttribList(true, "EN").length);
  }

  @Test
  void getXMLRendersWhatWasApplied() throws Exception {
    DocASFRootObject parms = sample("parameters.xml");
    parms.applyCommand("2-setvalue=Boston & Co", "EN");
    parms.applyCommand("1-settitle=Name", "EN");
    String xml = parms.getXML(0, false);
    assertTrue(xml.startsWith("<PaLi>"), xml);
    DocASFRootObject again = (DocASFRootObject) DocXMLParser.scan(new ByteArrayInputStream(xml.getBytes("UTF-8")));
    assertEquals("Boston & Co", again.getASFObjectByCoordinates("2").getAttributeValue("valu"));
    assertEquals("Name", ((DocASFReference) again.getASFObjectByCoordinates("1")).getTitle());
  }

  @Test
  void spDocumentGivesTheEditorText() throws Exception {
    String sp;
    try (InputStream in = getClass().getResourceAsStream("/hostdocs/sp.xml")) {
      sp = new String(in.readAllBytes(), "windows-1252");
    }
    String section = "<CONFIGSECTION usergroup=\"Any\"><OPTION name=\"toolbar\" value=\"full\"/></CONFIGSECTION>";
    DocASFDCFDocument dcf = new DocASFDCFDocument(sp, true);
    dcf.setRootObject(sample("lrr.xml"));
    assertEquals(section + "<P>Dear customer,</P>", dcf.returnXML());
    assertFalse(dcf.isUnsafeSP());
    assertEquals(section + "<DIV contenteditable=\"false\"><P>Dear customer,</P></DIV>",
                 new DocASFDCFDocument(sp, false).returnXML());
    DocASFDCFDocument unsafe = new DocASFDCFDocument(sp.replace("<BODY>", ""), true);
    assertTrue(unsafe.isUnsafeSP());
    assertTrue(unsafe.returnXML().contains("value=\"text\""));

    // the editor document the host keeps for an edited SP gives the editor its text again
    String stored = sp.replace("<![CDATA[<BODY><P>Dear customer,</P></BODY>]]>",
                               new com.ibm.doc.util.DocEditorDocument("<p>Hello</p>").returnXML());
    assertEquals(section + "<P>Hello</P>", new DocASFDCFDocument(stored, true).returnXML());

    // a created SP starts from the template the session adds below its reference
    DocASFRootObject lrr = sample("lrr.xml");
    DocASFSPRef created = (DocASFSPRef) lrr.getASFObjectByCoordinates("1-2");
    created.addChildObject(DocXMLParser.scan(new ByteArrayInputStream(sp.getBytes("windows-1252"))));
    assertEquals(section + "<P>Dear customer,</P>", created.setInitialText());
    assertEquals(created.setInitialText(), created.getText());
  }
}
