/*
 * Runs each post-install program in a separate JVM with this test's class path, then checks the
 * configuration files it leaves in a temp folder. run builds the java command from java.home,
 * merges the error stream into the output, reads all of it, then asserts the exit code. apply runs
 * a program twice and requires the second run to report the step as already applied and leave the
 * file byte for byte unchanged. The first test chains the five programs in order on one
 * configuration. The other two cover only the 6001001 step, which moves host passwords out of the
 * network file.
 */
package com.ibm.doc.ptf;

import static org.junit.jupiter.api.Assertions.*;

import com.ibm.doc.security.DocSecurityImplementation;
import com.ibm.doc.util.DocTracer;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The five post-install programs, each run as its own program on the configuration the
 * one before it left, starting from a configuration older than all of them; a second run of each
 * reports that it was already applied and leaves the file alone.
 */
class DocPostInstallTest {
  /**
   * A fresh folder for each test method, so the configuration files and hnp.txt never carry over
   * between tests.
   */
  @TempDir
  Path dir;

  private String run(String program, String... args) throws Exception {
    return run(0, program, args);
  }

  /**
   * Reading the merged stream to its end before waitFor keeps the child from blocking on a full
   * pipe. The output becomes the failure message when the exit code differs.
   */
  private String run(int exitCode, String program, String... args) throws Exception {
    List<String> cmd = new ArrayList<>(Arrays.asList(
        new File(System.getProperty("java.home"), "bin/java").getPath(),
        "-cp", System.getProperty("java.class.path"), "com.ibm.doc.ptf." + program));
    cmd.addAll(Arrays.asList(args));
    Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
    String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.ISO_8859_1);
    assertEquals(exitCode, p.waitFor(), out);
    return out;
  }

  private String read(Path file) throws Exception {
    return new String(Files.readAllBytes(file), StandardCharsets.ISO_8859_1);
  }

  /** Runs the program twice: it migrates, then reports the migration as already applied. */
  private String apply(String program, String ending, String... args) throws Exception {
    // args[0] is always the configuration file, the one compared before and after the second run.
    assertTrue(run(program, args).contains(" ended successfully !!"));
    String migrated = read(Path.of(args[0]));
    assertTrue(run(program, args).contains(ending + " was already applied. Exiting ..."));
    assertEquals(migrated, read(Path.of(args[0])));
    return migrated;
  }

  /** A configuration before 6001001, its network file named "net.xml" beside it and holding the hosts. */
  private Path configBefore6001001(String hosts) throws Exception {
    // The network file is named by a bare name, so it is found beside the configuration. With null
    // hosts no network file is written at all, which the failure test needs.
    Path config = dir.resolve("DocConfiguration.xml");
    Files.writeString(config, "<?xml version=\"1.0\" encoding=\"ISO-8859-1\"?>\n<DocConfiguration><ASFServlet>"
        + "<ClientIPAddrCheck enable=\"Y\"/></ASFServlet><Tracing enable=\"N\"><Filename>" + dir.resolve("trc")
        + "</Filename></Tracing><Network><Filename>net.xml</Filename></Network></DocConfiguration>\n");
    if (hosts != null) {
      Files.writeString(dir.resolve("net.xml"), "<DocNetworkConfiguration><PWS>N</PWS>" + hosts + "</DocNetworkConfiguration>");
    }
    return config;
  }

  @Test
  void programsMigrateAConfigurationLevelByLevel() throws Exception {
    // The start file holds every old form the five steps convert: preview settings directly under
    // ASFServlet, ClientIPAddrCheck there too, an XSLConversion Path and two dictionaries.
    Path config = dir.resolve("DocConfiguration.xml");
    Path netDir = Files.createDirectories(dir.resolve("config"));
    Path network = netDir.resolve("DocNetworkConfiguration.xml");
    Files.write(config, ("<?xml version=\"1.0\" encoding=\"ISO-8859-1\"?>\n<DocConfiguration>\n"
        + "<ASFServlet><DefaultLanguage>en</DefaultLanguage><ClientIPAddrCheck enable=\"Y\"/>"
        + "<PreviewDirectory>/tmp/prv</PreviewDirectory><PreviewHTMLPath>/html/preview/</PreviewHTMLPath>"
        + "<PrintPreviewType>afp</PrintPreviewType></ASFServlet>\n"
        + "<Tracing enable=\"Y\"><Filename>" + dir.resolve("trc") + "</Filename></Tracing>\n"
        + "<Network><Filename>config/DocNetworkConfiguration.xml</Filename></Network>\n"
        + "<XSLConversion><Path>/opt/asf/www/xsl/</Path></XSLConversion>\n"
        + "<Spellcheck><Dictionaries><Dictionary>aktueel.dic</Dictionary><Dictionary>us.dic</Dictionary>"
        + "</Dictionaries></Spellcheck>\n</DocConfiguration>\n").getBytes(StandardCharsets.ISO_8859_1));
    // passwords "passA1" and "passB2word", scrambled with the default scrambler
    Files.write(network, ("<?xml version=\"1.0\" encoding=\"ISO-8859-1\"?>\n<DocNetworkConfiguration><PWS>Y</PWS>"
        + "<Host><Nickname>HOSTA</Nickname><Connection><Hostname>localhost</Hostname><Password>xftAM1</Password></Connection></Host>"
        + "<Host><Nickname>HOSTB</Nickname><Connection><Hostname>localhost</Hostname><Password>xftAN2phzi</Password></Connection></Host>"
        + "</DocNetworkConfiguration>\n").getBytes(StandardCharsets.ISO_8859_1));
    String cfg = config.toString();

    // Fixpack 4 replaces PreviewDirectory and PrintPreviewType with a Preview element holding
    // HTMLPath and Type, keeping their values.
    String ptf4 = apply("DocPTF4PostInstall", "Fixpack 4 Post Installation", cfg);
    assertFalse(ptf4.contains("PreviewDirectory") || ptf4.contains("PrintPreviewType"));
    assertTrue(ptf4.matches("(?s).*<Preview>\\s*<HTMLPath>\\s*/html/preview/\\s*</HTMLPath>\\s*<Type>\\s*afp\\s*</Type>.*"));

    // Fixpack 6 replaces the afp Type with three Transform entries, exactly one of them active,
    // and its command lies under dir/bin beside the configuration.
    String ptf6 = apply("DocPTF6PostInstall", "Fixpack 6 Post Installation 1.000", cfg);
    assertFalse(ptf6.contains("<Type>\n        afp") || ptf6.contains("InfoPrintServer"));
    assertEquals(3, ptf6.split("<Transform active").length - 1);
    assertTrue(ptf6.contains("<Transform active=\"Y\">"));
    assertTrue(ptf6.contains(dir + File.separator + "bin" + File.separator + "pdfconvert"));

    // This step also takes the network file path. It moves ClientIPAddrCheck into Security, sets
    // Security's Path to the network file's folder and turns encryption on.
    String fp1 = apply("DocFixpack6001001PostInstall", "Fixpack 6 Post Installation 1.001", cfg, network.toString());
    assertFalse(fp1.matches("(?s).*<ASFServlet>.*ClientIPAddrCheck.*</ASFServlet>.*"));
    assertTrue(fp1.matches("(?s).*<Security>.*<ClientIPAddrCheck enable=\"Y\"/>.*<Path>\\s*" + netDir + "\\s*</Path>.*"
        + "<Encryption enable=\"Y\"/>.*</Security>.*"));
    String net = read(network);
    // The Password elements and the PWS flag leave the network file, while the hosts themselves
    // stay.
    assertFalse(net.contains("Password") || net.contains("PWS"));
    assertTrue(net.contains("HOSTB"));
    DocTracer.deleteInstance();
    // Reads the password store in the network folder directly in this JVM, to see what the child
    // process stored.
    DocSecurityImplementation store = new DocSecurityImplementation();
    store.init(netDir.toString());
    // The passwords come back in clear text, the order following the nicknames asked for.
    assertArrayEquals(new String[] {"passA1", "passB2word"}, store.getPasswordArray(new String[] {"HOSTA", "HOSTB"}));

    // Renames XSLConversion's Path to HTMLPath, adds an XSL Path of xsl/ and records a
    // LastChangeBuildNumber.
    String fp2 = apply("DocFixpack6001002PostInstall", "Fixpack 6 Post Installation 1.002", cfg);
    assertTrue(fp2.matches("(?s).*<XSLConversion>\\s*<HTMLPath>\\s*/opt/asf/www/xsl/\\s*</HTMLPath>.*"));
    assertTrue(fp2.matches("(?s).*<XSL>\\s*<Path>\\s*xsl/\\s*</Path>\\s*</XSL>.*"));
    assertTrue(fp2.matches("(?s).*<LastChangeBuildNumber>\\s*1.1.6.38.1060\\s*</LastChangeBuildNumber>.*"));

    // Removes the aktueel.dic dictionary entry and keeps us.dic.
    String fp3 = apply("DocFixpack6001003PostInstall", "Fixpack 6 Post Installation 1.003", cfg);
    assertFalse(fp3.contains("aktueel.dic"));
    assertTrue(fp3.contains("us.dic"));
  }

  @Test
  void hostsWithoutAPasswordStayAndTheOthersPasswordsMove() throws Exception {
    String hosts = "";
    // HOSTA has no Password element, HOSTB and HOSTC have empty ones, and only HOSTD has a value.
    // All four hosts stay, and only HOSTD gets a line in hnp.txt.
    for (String[] host : new String[][] {{"HOSTA", ""}, {"HOSTB", "<Password/>"}, {"HOSTC", "<Password/>"},
        {"HOSTD", "<Password>passD1</Password>"}}) {
      hosts += "<Host><Nickname>" + host[0] + "</Nickname><Connection><Hostname>localhost</Hostname>" + host[1]
          + "</Connection></Host>";
    }
    Path config = configBefore6001001(hosts);
    run("DocFixpack6001001PostInstall", config.toString(), dir.resolve("net.xml").toString());
    assertTrue(read(config).contains("<Security>"));
    String net = read(dir.resolve("net.xml"));
    assertFalse(net.contains("Password"));
    assertTrue(net.contains("HOSTA") && net.contains("HOSTB") && net.contains("HOSTC") && net.contains("HOSTD"), net);
    assertTrue(read(dir.resolve("hnp.txt")).contains("HOSTD:"));
  }

  @Test
  void passwordsThatCannotMoveFailTheRunAndLeaveTheConfiguration() throws Exception {
    // No network file exists, so the passwords cannot be moved. The run must exit with 2 and leave
    // the configuration exactly as it was.
    Path config = configBefore6001001(null);
    String before = read(config);
    run(2, "DocFixpack6001001PostInstall", config.toString(), dir.resolve("net.xml").toString());
    assertEquals(before, read(config));
  }
}
