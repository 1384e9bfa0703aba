package com.ibm.connector.cics;

import com.ibm.connector.Communication;

import java.nio.charset.StandardCharsets;

/**
 * Runs one program through the connector: builds a CICSConnectionSpec for the gateway at "local:",
 * connects a Communication, calls the program (first argument, UPCASE by default) with a commarea
 * holding the text (second argument) and prints the reply, then disconnects.
 */
public class CICSConnectorExample {

    public static void main(String[] args) {
        String program = args.length > 0 ? args[0] : "UPCASE";
        String text = args.length > 1 ? args[1] : "hello from the connector example";

        CICSConnectionSpec connectionSpec = new CICSConnectionSpec();
        connectionSpec.setURL("local:");
        Communication communication = connectionSpec.createCommunication();
        communication.connect();
        try {
            ECIInteractionSpec interactionSpec = new ECIInteractionSpec();
            interactionSpec.setProgramName(program);
            byte[] commarea = text.getBytes(StandardCharsets.ISO_8859_1);
            byte[] reply = new byte[commarea.length];
            communication.execute(interactionSpec, commarea, reply);
            System.out.println("program: " + program);
            System.out.println("sent:    " + text);
            System.out.println("reply:   " + new String(reply, StandardCharsets.ISO_8859_1));
        } catch (CICSResourceException e) {
            System.out.println("program " + program + " failed: return code " + e.getCICSReturnCode()
                + " (" + e.getCICSReturnCodeString() + "), abend " + e.getCICSAbendCode());
        } finally {
            communication.disconnect();
        }
    }
}
