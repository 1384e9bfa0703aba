/*
 * Builds the runtime once through DocDC4ASF.init, then checks the trace and log files it writes
 * into a shared temp folder. Tracing is limited to the nested Kept class and the types US and ER.
 * Logging uses the smallest file size and two generations. Every test reads the same trace file,
 * so the checks look for contained records rather than the whole contents. The singletons are
 * deleted before setup and after the last test, so other test classes start clean.
 */
package com.ibm.doc.util;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Tracing, logging and buffer dump, through the runtime as DocDC4ASF.init sets it up
 * from a configuration: configuration, tracer, cache, messages, logger.
 */
class DocRuntimeTest {
  @TempDir
  static Path dir;

  /** A traced class named in the configuration's class list. */
  static class Kept {
  }

  @BeforeAll
  static void setUp() throws Exception {
    DocLogger.deleteInstance();
    DocTracer.deleteInstance();
    DocConfigObject.deleteInstance();
    String config = "<?xml version=\"1.0\" encoding=\"ISO-8859-1\"?><DocConfiguration>"
        + "<ASFServlet><DefaultLanguage>EN</DefaultLanguage></ASFServlet>"
        + "<Tracing enable=\"Y\"><Filename>" + dir.resolve("trc") + "</Filename><Extension>txt</Extension>"
        + "<Recordlength>200</Recordlength><ClassList>DocRuntimeTest$Kept</ClassList>"
        + "<TypeList>US ER</TypeList></Tracing>"
        + "<Logging enable=\"Y\"><Filename>" + dir.resolve("log") + "</Filename><Extension>txt</Extension>"
        + "<Recordlength>200</Recordlength><Generations>2</Generations><Filesize>1</Filesize></Logging>"
        + "<Security><Path>" + dir + "</Path></Security><Network><Filename>" + shipped("DocNetworkConfiguration.xml")
        + "</Filename></Network><XSLConversion><Filename>" + shipped("DocXSLConversion.xml")
        + "</Filename></XSLConversion></DocConfiguration>";
    File file = dir.resolve("DocConfiguration.xml").toFile();
    Files.write(file.toPath(), config.getBytes(StandardCharsets.ISO_8859_1));
    DocDC4ASF servlet = new DocDC4ASF();
    // init returns 0 on success, and mInitError must stay false. Otherwise mInitErrorText becomes
    // the failure message.
    assertEquals(0, servlet.init(file.getPath(), dir.toString()));
    assertFalse(servlet.mInitError, servlet.mInitErrorText);
  }

  private static String shipped(String name) {
    return new File("006_doc/src/main/resources/config", name).getAbsolutePath();
  }

  @AfterAll
  static void tearDown() {
    DocLogger.deleteInstance();
    DocTracer.deleteInstance();
    DocConfigObject.deleteInstance();
  }

  private static String traceFile() throws Exception {
    // Exactly one file named trc_*.txt must exist, so every test reads the same trace file.
    File[] files = dir.toFile().listFiles((d, name) -> name.startsWith("trc_") && name.endsWith(".txt"));
    assertEquals(1, files.length);
    return new String(Files.readAllBytes(files[0].toPath()), StandardCharsets.ISO_8859_1);
  }

  @Test
  void traceFileGetsHeaderAndFilteredRecords() throws Exception {
    DocTracer tracer = DocTracer.getInstance();
    // Of these four records, only the US record of Kept and the error record of Object reach the
    // file.
    tracer.traceUser(new Kept(), "kept user record");
    tracer.traceUser(new Object(), "record of a class not listed");
    // Kept is listed, but the constructor record's type is not in the type list, so it is dropped.
    tracer.traceConstructor(new Kept(), "record of a type not listed");
    tracer.traceError(new Object(), "error record of any class");
    String trace = traceFile();
    assertTrue(trace.contains("ASF SERVER TRACE FILE"));
    assertTrue(trace.contains("ASF PRODUCT VERSION"));
    // A record is the type, a 17-digit field, the shortened class name and then the text. The
    // class name is cut with ".." in its middle to fit its column.
    assertTrue(trace.matches("(?s).*\nUS \\d{17} DocRuntime\\.\\.t\\$Kept .* N kept user record.*"));
    assertTrue(trace.contains("N error record of any class"));
    assertFalse(trace.contains("not listed"));
  }

  @Test
  void bufferIsDumpedAsHexAndText() throws Exception {
    DocTracer tracer = DocTracer.getInstance();
    // An ASIS dump prints an 8-digit offset and then the bytes as hex in groups of four, followed
    // by the text column.
    tracer.traceBufferDump(new Kept(), DocTrcBufferDump.DUMPASIS, "US", "Hello ASCII".getBytes("ISO-8859-1"), "ascii");
    byte[] ebcdic = {(byte) 0xC8, (byte) 0x85, (byte) 0x93, (byte) 0x93, (byte) 0x96};
    // Traced against Object yet still written, like the error record in the test above. The text
    // column is converted from EBCDIC, as the matched "Hello" shows.
    tracer.traceBuffer(new Object(), DocTrcBufferDump.DUMPEBCDIC, "ER", ebcdic, "ebcdic");
    String trace = traceFile();
    assertTrue(trace.contains("Begin \"ascii\" - Buffer Dump, type = ASIS"));
    assertTrue(trace.contains("00000000 48656c6c 6f204153 434949"));
    assertTrue(trace.matches("(?s).*434949 +Hello ASCII.*"));
    assertTrue(trace.contains("Begin \"ebcdic\" - Buffer Dump, type = EBCDIC"));
    assertTrue(trace.matches("(?s).*00000000 C8859393 96 +Hello.*"));
    assertTrue(trace.contains("End   \"ebcdic\" - Buffer Dump, type EBCDIC"));
  }

  @Test
  void logRecordsCarryMessageTextsAndRollOverToANewGeneration() throws Exception {
    DocLogger logger = DocLogger.getInstance();
    // An unknown message number still writes a record, DOC0000E naming the missing number.
    logger.log("DOC9999X", null, this);
    File current = dir.resolve("log.txt").toFile();
    String log = new String(Files.readAllBytes(current.toPath()), StandardCharsets.ISO_8859_1);
    // The first record in log.txt is the servlet-started message that init wrote.
    assertTrue(log.matches("(?s)\\d{17} DocDC4ASF .* DOC1070I N Document servlet version 1.1.6.38.1060 started.\\R.*"));
    assertTrue(log.contains("DOC0000E N The following message number was not found in the NLS Resource File: DOC9999X"));
    // The file holds 100 KB (the smallest size); more records start a new generation.
    for (int i = 0; i < 1200; i++) {
      logger.log("DOC1076I", new String[] {"user" + i, "HOST"}, this);
    }
    File older = dir.resolve("log_1.txt").toFile();
    assertTrue(older.exists());
    String first = new String(Files.readAllBytes(older.toPath()), StandardCharsets.ISO_8859_1);
    assertTrue(first.contains("version 1.1.6.38.1060 started"));
    assertTrue(older.length() <= 100 * 1024);
    String now = new String(Files.readAllBytes(current.toPath()), StandardCharsets.ISO_8859_1);
    // The new log.txt no longer has the start record but does hold the last sign-on, so it was
    // started after the rollover.
    assertFalse(now.contains("version 1.1.6.38.1060 started"));
    assertTrue(now.contains("User user1199 signs on explicitly to host HOST."));
  }
}
