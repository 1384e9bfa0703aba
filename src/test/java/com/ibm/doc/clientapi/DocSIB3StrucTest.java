package com.ibm.doc.clientapi;

import static org.junit.jupiter.api.Assertions.*;

import com.ibm.doc.asf.DocASFInvalidSIBException;
import java.util.Hashtable;
import org.junit.jupiter.api.Test;

/** The sign-on information block the session builds for a sign-on with data. */
class DocSIB3StrucTest {

  @Test
  void signonDataMakeTheBlockOrAnInvalidSIB() throws Exception {
    Hashtable data = new Hashtable();
    data.put("docdata", "CUSTNO=4711");
    data.put("returnurl", "http://localhost/back");
    DocSIB3Struc sib = new DocSIB3Struc(data, false);
    sib.setRequest("SIGNDATA");
    sib.setSIBType("2");
    assertEquals("http://localhost/back", sib.getReturnURL());
    assertTrue(sib.getStringData().startsWith("SIGNDATA2http://localhost/back "));
    assertTrue(sib.getStringData().endsWith(" CUSTNO=4711"));

    data.remove("docdata");
    assertThrows(DocASFInvalidSIBException.class, () -> new DocSIB3Struc(data, false));
  }
}
