/*
 * Stand-in for the host program call connector (com.ibm.connector.as400), which is the maker's
 * and can't be had. The call of a host program, and a plain stand-in of the host behind it:
 * it knows one program, DetailPage, which looks up the product with the PRODNO it is given in the
 * product file PRODUCT.txt beside this class and returns that product's fields. A program that
 * fails leaves its messages and ends the call with InvalidTransactionException.
 */
package com.ibm.connector.as400;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;

import com.ibm.as400.access.AS400Message;
import com.ibm.connector.Communication;
import com.ibm.connector.CommunicationException;
import com.ibm.connector.ConnectionSpec;
import com.ibm.connector.InteractionSpec;
import com.ibm.connector.InvalidTransactionException;

class AS400Communication implements Communication {

	/** The product file's fields that hold text; the others are decimal. */
	private static final String TEXT_FIELDS = " PRODNAME COLOR IMAGE STYLE ";

	private ConnectionSpec connectionSpec;
	private AS400Message[] messages = new AS400Message[0];

	AS400Communication(AS400ConnectionSpec connectionSpec) {
		this.connectionSpec = connectionSpec;
	}

	public ConnectionSpec getConnectionSpec() {
		return connectionSpec;
	}

	public void setConnectionSpec(ConnectionSpec connectionSpec) {
		this.connectionSpec = connectionSpec;
	}

	public void connect() {
		((AS400ConnectionSpec) connectionSpec).getAS400().connect();
	}

	/** The host job stays for the session; AffinityBindingListener ends it. */
	public void disconnect() {
	}

	public void execute(InteractionSpec interactionSpec, Object input, Object output) {
		String program = ((AS400InteractionSpec) interactionSpec).getProgramName();
		if (!"DetailPage".equals(program)) {
			fail("Program " + program + " not found.");
		}
		try {
			detailPage(program, (ProgramCallRecord) input, (ProgramCallRecord) output);
		} catch (IOException e) {
			throw new CommunicationException(e.toString());
		}
	}

	/** The messages the host sent back for the last call. */
	AS400Message[] getMessages() {
		return messages;
	}

	private void detailPage(String program, ProgramCallRecord input, ProgramCallRecord output) throws IOException {
		BigDecimal prodno = (BigDecimal) input.getValue(program + ".PRODNO");
		BufferedReader file = new BufferedReader(new InputStreamReader(
			AS400Communication.class.getResourceAsStream("PRODUCT.txt"), StandardCharsets.UTF_8));
		try {
			String[] names = null;
			for (String line = file.readLine(); line != null; line = file.readLine()) {
				if (line.startsWith("#")) {
					continue;
				}
				String[] values = line.split("\\|");
				if (names == null) {
					names = values;
				} else if (new BigDecimal(values[0]).compareTo(prodno) == 0) {
					for (int i = 0; i < names.length; i++) {
						output.setValue(program + "." + names[i],
							TEXT_FIELDS.contains(" " + names[i] + " ") ? (Object) values[i] : new BigDecimal(values[i]));
					}
					return;
				}
			}
		} finally {
			file.close();
		}
		fail("Product " + prodno + " not found in the product file.");
	}

	private void fail(String text) {
		messages = new AS400Message[] { new AS400Message(text) };
		throw new InvalidTransactionException(text);
	}
}
