/*
 * Checks the three DocSecurityInterface implementations, each storing host passwords in hnp.txt
 * inside the folder given to init. storeAndReadBack writes with one instance and reads with a new
 * one, so the values must survive a trip through the file rather than stay in memory. It also
 * checks that a second write overwrites HOSTA, that an unknown host reads as null, and that the
 * file starts with ENCRYPTED=Y. The other tests cover the AES store's key file and its refusal of
 * a trailing question mark, accented and punctuated passwords, and a refused entry that leaves
 * earlier ones.
 */
package com.ibm.doc.security;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.function.Supplier;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Each password store keeps the passwords of two hosts in its folder and reads them back. */
class DocSecurityImplementationTest {
  @TempDir
  Path dir;

  private void storeAndReadBack(Supplier<DocSecurityInterface> store, Path folder) throws Exception {
    DocSecurityInterface writer = store.get();
    writer.init(folder.toString());
    writer.setPassword("HOSTA", "passA1", true);
    // Overwrites HOSTA's password from passA1 to passA2 and adds HOSTB, so the read back shows
    // which write won.
    writer.setPasswordArray(new String[] {"HOSTA", "HOSTB"}, new String[] {"passA2", "passB2"}, true);
    DocSecurityInterface reader = store.get();
    reader.init(folder.toString());
    assertArrayEquals(new String[] {"passA2", "passB2"}, reader.getPasswordArray(new String[] {"HOSTA", "HOSTB"}));
    assertNull(reader.getPassword("HOSTC"));
    String file = new String(Files.readAllBytes(folder.resolve("hnp.txt")), StandardCharsets.ISO_8859_1);
    assertTrue(file.startsWith("ENCRYPTED=Y"));
  }

  @Test
  void vigenereStore() throws Exception {
    storeAndReadBack(DocSecurityImplementation::new, dir);
    assertFalse(Files.readString(dir.resolve("hnp.txt"), StandardCharsets.ISO_8859_1).contains("passB2"));
  }

  @Test
  void aesStoreWithItsKeyFile() throws Exception {
    // The AES store reads its key from key.txt in the same folder; the 16 bytes are the size of an
    // AES-128 key.
    Files.write(dir.resolve("key.txt"), "0123456789abcdef".getBytes(StandardCharsets.ISO_8859_1));
    storeAndReadBack(DocSecurityImplementationAES128::new, dir);
    assertFalse(Files.readString(dir.resolve("hnp.txt"), StandardCharsets.ISO_8859_1).contains("passB2"));
  }

  @Test
  void aesStoreRefusesAPasswordThatEndsWithAQuestionMark() throws Exception {
    Files.write(dir.resolve("key.txt"), "0123456789abcdef".getBytes(StandardCharsets.ISO_8859_1));
    DocSecurityInterface store = new DocSecurityImplementationAES128();
    store.init(dir.toString());
    store.setPassword("HOSTA", "a?b", true);
    // A question mark inside the password is accepted and a trailing one makes setPassword throw.
    // After that, HOSTA still reads back and HOSTB stays unset.
    assertThrows(Exception.class, () -> store.setPassword("HOSTB", "why?", true));
    assertEquals("a?b", store.getPassword("HOSTA"));
    assertNull(store.getPassword("HOSTB"));
  }

  @Test
  void sampleStore() throws Exception {
    storeAndReadBack(DocSecurityImplementationSample::new, dir);
  }

  @Test
  void vigenereStoreKeepsPunctuationAndAccents() throws Exception {
    DocSecurityInterface store = new DocSecurityImplementation();
    store.init(dir.toString());
    store.setPassword("HOSTA", "P\u00e4ss.wort!", true);
    assertEquals("P\u00e4ss.wort!", store.getPassword("HOSTA"));
  }

  @Test
  void anEntryThatCannotBeStoredLeavesTheStoredPasswords() throws Exception {
    DocSecurityInterface store = new DocSecurityImplementation();
    store.init(dir.toString());
    store.setPassword("HOSTA", "passA1", true);
    // Whether the entry is refused or stored does not matter here; only HOSTA's stored password is
    // checked afterwards.
    try {
      store.setPassword("HOSTB", "pass*1", true); // "*" is the separator of the stored form
    } catch (Exception refused) {
    }
    assertEquals("passA1", store.getPassword("HOSTA"));
  }

}
