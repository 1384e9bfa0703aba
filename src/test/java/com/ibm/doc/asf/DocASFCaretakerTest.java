/*
 * Writes files of chosen ages into a trace folder and a preview folder, starts DocASFCaretaker,
 * and checks which files survive its first pass. A second case starts it with a trace file name
 * that has no folder. Each test builds the configuration and tracer singletons from its own file
 * and deletes them afterwards.
 */
package com.ibm.doc.asf;

import static org.junit.jupiter.api.Assertions.*;

import com.ibm.doc.util.DocConfigObject;
import com.ibm.doc.util.DocTracer;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The caretaker removes the trace and preview files older than two days from the folders it watches. */
class DocASFCaretakerTest {

  /**
   * Writes a file holding its own name and moves its modification time back by ageDays days of
   * 86,400,000 ms each. ageDays is a long, so 3 days gives 259,200,000 ms computed in long
   * arithmetic.
   */
  private static File file(Path dir, String name, long ageDays) throws Exception {
    File file = Files.writeString(dir.resolve(name), name).toFile();
    file.setLastModified(System.currentTimeMillis() - ageDays * 24 * 60 * 60 * 1000);
    return file;
  }

  /** Sets up the configuration and tracer from a configuration in dir with these Tracing settings. */
  private static void configure(Path dir, String tracing) throws Exception {
    String config = "<?xml version=\"1.0\" encoding=\"ISO-8859-1\"?><DocConfiguration>"
        + "<Tracing enable=\"N\">" + tracing + "</Tracing></DocConfiguration>";
    Files.write(dir.resolve("DocConfiguration.xml"), config.getBytes(StandardCharsets.ISO_8859_1));
    // The tracer is deleted first and created last, around a configuration read from the new file,
    // whose Tracing element is set to disabled.
    DocTracer.deleteInstance();
    DocConfigObject.deleteInstance();
    DocConfigObject.createInstance(dir.resolve("DocConfiguration.xml").toString());
    DocTracer.createInstance();
  }

  @Test
  void oldTraceAndPreviewFilesAreRemoved(@TempDir Path dir) throws Exception {
    Path trc = Files.createDirectory(dir.resolve("trc"));
    Path prv = Files.createDirectory(dir.resolve("prv"));
    configure(dir, "<Filename>" + trc.resolve("doctrc") + "</Filename><Extension>txt</Extension>"
        + "<Recordlength>200</Recordlength><ClassList>*</ClassList><TypeList>AL</TypeList>");
    File oldTrace = file(trc, "doctrc_1.txt", 3);
    File newTrace = file(trc, "doctrc_2.txt", 1);
    File otherFile = file(trc, "notes.txt", 3);
    File oldPreview = file(prv, "S1_1.pdf", 3);
    File newPreview = file(prv, "S1_2.pdf", 0);

    DocASFCaretaker caretaker = new DocASFCaretaker(prv.toString());
    try {
      // the first pass runs at once; then the caretaker sleeps until its next pass
      for (int i = 0; i < 100 && caretaker.getState() != Thread.State.TIMED_WAITING; i++) {
        Thread.sleep(50);
      }
      assertFalse(oldTrace.exists());
      assertFalse(oldPreview.exists());
      // The one-day trace, the file not named like a trace file and the new preview survive. Only
      // the three-day-old trace and preview are removed.
      assertTrue(newTrace.exists());
      assertTrue(otherFile.exists());
      assertTrue(newPreview.exists());
    } finally {
      caretaker.terminate();
      // Joins for at most five seconds, so a caretaker that does not stop fails the isAlive check
      // rather than blocking the test.
      caretaker.join(5000);
      DocTracer.deleteInstance();
      DocConfigObject.deleteInstance();
    }
    assertFalse(caretaker.isAlive());
  }

  /** A trace file named without a folder lies in the working folder. */
  @Test
  void traceFileWithoutFolderStartsTheCaretaker(@TempDir Path dir) throws Exception {
    configure(dir, "<Filename>caretakertrc</Filename><Extension>txt</Extension>");
    try {
      DocASFCaretaker caretaker = new DocASFCaretaker(dir.toString());
      caretaker.terminate();
      caretaker.join(5000);
      assertFalse(caretaker.isAlive());
    } finally {
      DocTracer.deleteInstance();
      DocConfigObject.deleteInstance();
    }
  }
}
