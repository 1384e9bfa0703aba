package com.ibm.doc.ptf;

import com.ibm.doc.base.DocBasics;
import com.ibm.doc.base.DocInvalidXMLDocException;
import com.ibm.doc.base.DocXMLObject;
import com.ibm.doc.security.DocSecurityImplementation;
import com.ibm.doc.security.DocSecurityImplementationBase;
import com.ibm.doc.util.DocCfgHostObject;
import com.ibm.doc.util.DocCfgLogBaseObject;
import com.ibm.doc.util.DocCfgSecurityObject;
import com.ibm.doc.util.DocConfigObject;
import com.ibm.doc.util.DocNetworkConfigObject;
import com.ibm.doc.util.DocScramble;
import com.ibm.doc.util.DocTracer;

import java.io.IOException;

/**
 * Post installation program for Fixpack 6, item 1.001:
 * Add configuration data that is required by the new features introduced with FP6:
 * - Password encryption
 * - IP Address check
 */
public class DocFixpack6001001PostInstall extends DocPTFBase {

    // XML TAGS FROM CONFIGURATION OBSOLETE IN THIS FIXPACK
    
    // SERVLET GROUP
    private static final String XML_ASF_SERVLET_TAG = "ASFServlet";
    private static final String XML_CLIENT_IP_ADDR_CHECK_TAG = "ClientIPAddrCheck";
    // NETWORK CONFIGURATION FILE TAGS
    private static final String XML_PASSWORD_ELEMENT = "Password";
    private static final String ENCRYPTED_KEYWORD = "ENCRYPTED";
    private static final String PASSWORD_FILENAME = "hnp.txt";
    // NETWORK GROUP v1.0
    private static final String XML_PWS_ELEMENT = "PWS";

    /**
     * Constructor
     * 
     * @param inFile String
     * @throws Exception
     */
    public DocFixpack6001001PostInstall(String inFile) throws Exception {
        super(inFile);
        // check if one of the new tags is present
        DocConfigObject.createInstance(inFile);
        // A config whose text contains "Security" anywhere counts as already migrated, and main
        // then exits without changing any file.
        checkPTFAlreadyApplied(DocConfigObject.getInstance());
    }

    /**
     * Applies the changes required by the fixpack to the configuration file ASF.XML
     */
    public void applyPTFRework() throws Exception {

        try {
            // save client IP address check enabled state
            DocConfigObject config = DocConfigObject.createInstance(getConfigFilename());
            // The enable attribute must be read before removeOldData deletes the ClientIPAddrCheck
            // element from the file.
            DocXMLObject check = config.getASFServletConfigObject().getFirstObject(XML_CLIENT_IP_ADDR_CHECK_TAG);
            String enableClientIPAddrCheck;
            // A missing ClientIPAddrCheck element means the check was disabled.
            if (check == null) {
                enableClientIPAddrCheck = "N";
            } else {
                enableClientIPAddrCheck = check.getAttributeValue("enable");
            }
            boolean enabled = false;
            // Only the exact value "Y" enables the check; "y", "N" or any other value leaves it
            // disabled.
            if (enableClientIPAddrCheck.equals("Y")) {
                enabled = true;
            }
            // remove values from config file
            byte[] oldData = DocBasics.readBinaryFile(getConfigFilename());
            removeOldData();
            // reload config file
            DocConfigObject.deleteInstance();
            // The cached instance no longer matches the file, because removeOldData edited the
            // file text directly. Reloading drops the old state.
            DocConfigObject.createInstance(getConfigFilename());
            config = DocConfigObject.getInstance();
            // determine the path of the network configuration
            String networkFilename = config.getNetworkConfigFile();
            // The path is everything before the last separator, without a trailing separator:
            // "/opt/asf/net.xml" gives "/opt/asf".
            int index = networkFilename.lastIndexOf(System.getProperty("file.separator"));
            String path = "";
            if (index < 0) {
                System.out.println("path to network configuration file couldn't be determined. Current directory is assumed.");
                path = ".";
                path += System.getProperty("file.separator");
            } else {
                path = networkFilename.substring(0, index);
            }
            // These settings live only in memory until the write below.
            DocCfgSecurityObject securityObject = config.getSecurityObject();
            securityObject.setClientIPAddrCheckEnabled(enabled);
            securityObject.setPath(path);
            // convert passwords from data in network file
            if (movePasswords(networkFilename, path, securityObject)){
                DocConfigObject.getInstance().write();
            } else {
                // put the ClientIPAddrCheck element back, so that a new run still finds its state
                DocBasics.writeBinaryFile(getConfigFilename(), oldData);
                throw new Exception("Passwords could not be moved from " + networkFilename);
            }
        } catch (Exception e) {
            // The error is reported here and rethrown; main turns it into exit code 2.
            e.printStackTrace();
            System.err.println("\nError processing Fixpack post installation for file " + getConfigFilename() + ": ");
            throw e;
        }
    }
    
    /**
     * check if Fixpack was already applied
     * @param config
     */
    private void checkPTFAlreadyApplied(DocConfigObject config) {
        // the Security group is added by this fixpack
        if (config.getXML().indexOf("Security") > -1) {
            setPTFApplied();
        }
    }
    
     /**
     * Get element PWS from the root of the network configuration document
     * @param node XML Node from network configuration file
     * @return boolean
     */
    private boolean getNetworkPWS(DocXMLObject node) {
        // Without a PWS element, passwords are treated as plain text.
        boolean pwsEncrypted = false;
        // check root of network file for PWS element
        DocXMLObject networkObject = node.getRoot().getFirstObject(XML_PWS_ELEMENT);
        if (networkObject != null) {
            // Only the exact value "Y" marks the passwords as encrypted.
            if (networkObject.getElement().equals("Y")) {
                pwsEncrypted = true;
            } else {
                pwsEncrypted = false;
            }
        }
        return pwsEncrypted;
    }
    

    /**
     * Move passwords contained in the old network configuration file
     * to the security implementation and set the encryption flag in the security object
     * 
     * 
     * @return true if Passwords could be moved to SecurityImplemnetation
     */
    private boolean movePasswords(String networkFilename, String path, DocCfgSecurityObject securityObject) {
        DocNetworkConfigObject networkConfigObject = null;
        DocCfgHostObject hosts[] = null;
        DocScramble scrambler = null;
        DocCfgHostObject.ConnectionList connectionList;
        DocXMLObject passwordObject;
        boolean result = true;
        String curHostname;
        String curPassword;
        // flag for old password encryption method
        boolean encrypted = false;
        try {
            // create DocTracer object with tracing temporarily disabled
            DocCfgLogBaseObject traceConfigObject = DocConfigObject.getInstance().getTraceConfigObject();
            // Tracing is switched off only while the tracer is created. It is then restored to the
            // state it had before.
            boolean traceEnabled = traceConfigObject.isEnabled();
            if (traceEnabled) {
                traceConfigObject.disable();
            }
            DocTracer.createInstance();
            if (traceEnabled) {
                traceConfigObject.enable();
            }
            // get host configuration
            DocNetworkConfigObject.createInstance(networkFilename);
            networkConfigObject = DocNetworkConfigObject.getInstance();
            // scrambler for decrypting password
            scrambler = new DocScramble("IFBSMA33" , 1);
            // instantiate security object and initialize
            DocSecurityImplementationBase securityImplementation = new DocSecurityImplementation();
            // The password store is set up in the same directory as the network configuration
            // file.
            securityImplementation.init(path);
            hosts = networkConfigObject.getHostList();
            if (hosts != null) {
                // create password file entry for each host
                for (int i = 0; i < hosts.length; i++) {
                    // check for encrypted password
                    if (i == 0) {
                        // The encryption flag is read once, at the first host, and applies to
                        // every host and connection.
                        encrypted = getNetworkPWS(hosts[i]);
                    }
                    curHostname = hosts[i].getNickname();
                    // get connection list of host
                    connectionList = hosts[i].new ConnectionList();
                    // loop through all connections of the host
                    for (int j = 0; j < connectionList.getConnectionNbr(); ++j) {
                        // read password of user
                        passwordObject = connectionList.getConnection(j).getFirstObject(XML_PASSWORD_ELEMENT);
                        // The values of getElement and descramble are checked for null or empty
                        // before any password is stored.
                        curPassword = (passwordObject == null) ? null : passwordObject.getElement();
                        // decrypt
                        if (encrypted && (curPassword != null)) {
                            curPassword = scrambler.descramble(curPassword);
                        }
                        // A connection without a password gets no entry in the password store. The
                        // move still counts as successful.
                        if ((curPassword == null) || (curPassword.length() == 0)) {
                            System.err.println("Warning: No password for found for hostname: " + curHostname);
                            System.err.println("(password file will not contain a host entry)");
                        } else {
                            // write password in target file
                            securityImplementation.setPassword(curHostname, curPassword, encrypted);
                            // check that the password can be read back
                            String testPwd = securityImplementation.getPassword(curHostname);
                            // A failed read-back is only reported. The loop goes on, and the
                            // result stays true.
                            if ((testPwd == null) || (testPwd.length() == 0)) {
                                System.err.println("Error reading password for hostname: "+curHostname);
                            }
                        }
                    }
                }
            } else {
                System.err.println("Warning: No configured host objects found !! ");
            }
            // The flag is stored even when no hosts were found; it is then false.
            securityObject.setEncryptionEnabled(encrypted);
            // remove XML groups Password
            // and PWS from network configuration file
            String xml = networkConfigObject.getXML();
            // Password and PWS are removed only after every host has been processed. If any
            // exception occurs earlier, the network file stays unchanged.
            xml = removeTag("DocNetworkConfiguration", xml, XML_PASSWORD_ELEMENT);
            xml = removeTag("DocNetworkConfiguration", xml, XML_PWS_ELEMENT);
            // write to file
            DocBasics.writeBinaryFile(networkFilename, xml.getBytes("ISO-8859-1"));
        } catch (DocInvalidXMLDocException idxe) {
            System.err.println("error parsing " + networkFilename);
            // A false result stops applyPTFRework from writing the main config.
            result = false;
        } catch (Exception e) {
            System.err.println("error moving passwords: " + e.toString());
            e.printStackTrace();
            result = false;
        }
        return result;
    }

    /**
     * Remove element ClientIPAddrCheck from Configuration file asf.xml
     * @throws IOException
     */
    public void removeOldData() throws IOException {
        // load cfg file and remove client IP address check element
        String data = new String(DocBasics.readBinaryFile(getConfigFilename()), "ISO-8859-1");
        // ISO-8859-1 maps every byte to one char and back. Bytes outside the removed element are
        // written back unchanged.
        data = removeTag(XML_ASF_SERVLET_TAG, data, XML_CLIENT_IP_ADDR_CHECK_TAG);

        // write cfg file
        DocBasics.writeBinaryFile(getConfigFilename(), data.getBytes("ISO-8859-1"));
    }
    

    public static void main(String[] args) {
        DocFixpack6001001PostInstall config = null;
            int returnCode = 0;
            // Exit codes: 0 for success or already applied, 1 for a usage error, 2 for a failure.
            if (args.length < 2) {
                System.err.println("Usage: DocFixpack6001001PostInstall <ASF configfile> <ASF Network configfile>");
                returnCode = 1;
            } else {
                try {
                    config = new DocFixpack6001001PostInstall(args[0]);
                    // check if fixpack was already applied before
                    if (config.isPTFApplied()) {
                        System.out.println("Fixpack 6 Post Installation 1.001 was already applied. Exiting ...");
                    } else {
                        config.applyPTFRework();
                        System.out.println("Fixpack 6 Post Installation 1.001 ended successfully !!");
                    }
                } catch (Exception e) {
                    System.err.println(e.getMessage());
                    returnCode = 2;
                }
            }

            System.exit(returnCode);     
    }
}
