/*
 * Stand-in of the transaction region behind the gateway's "local:" URL (a plain replacement of the
 * server, not the maker's code). It knows one program, UPCASE, which answers with its commarea in
 * upper case and records the text it was sent in the unit of work it runs in; any other program
 * abends. A unit of work is written to the journal when it commits and dropped when it is backed
 * out or its program abends. Terminals get an 80x24 screen whose Enter key runs UPCASE on the
 * input field; any other key clears the screen's fields.
 */
package com.ibm.ctg.client;

import com.ibm.ctg.epi.Field;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class LocalRegion {

	public static final int OK = 0, NO_REPLY = -5, ABEND = -7, UNKNOWN_LUW = -30;
	public static final int ENTER = 0x7D;
	public static final String PROGRAM = "UPCASE";

	private static final LocalRegion region = new LocalRegion();

	private final Map<Integer, List<String>> units = new HashMap<>();
	private final Map<Short, Reply> replies = new HashMap<>();
	private final List<String> journal = new ArrayList<>();
	private int lastToken;

	/** A program's outcome, handed to its caller or kept for the get-reply call. */
	private static class Reply {
		int rc;
		String abend;
		int token;
		byte[] data;
	}

	public static LocalRegion get() {
		return region;
	}

	/** The records of the committed units of work, oldest first. */
	public synchronized List<String> journal() {
		return new ArrayList<>(journal);
	}

	static String describe(int rc) {
		switch (rc) {
		case OK:
			return "OK";
		case NO_REPLY:
			return "NO_REPLY";
		case ABEND:
			return "TRANSACTION_ABEND";
		case UNKNOWN_LUW:
			return "UNKNOWN_LUW";
		default:
			return "RC " + rc;
		}
	}

	synchronized void call(ECIRequest request) {
		Reply reply;
		if (request.callType == 5) {
			reply = replies.remove(request.messageQualifier);
			if (reply == null) {
				request.rc = NO_REPLY;
				return;
			}
		} else {
			byte[] commarea = request.Commarea == null ? new byte[0] : request.Commarea;
			reply = run(request.program, Arrays.copyOf(commarea, Math.min(commarea.length,
					request.outboundLength)), request.extendMode, request.Luw_Token);
			if (request.callType == 2 || request.callType == 13) {
				replies.put(request.messageQualifier, reply);
				request.rc = OK;
				return;
			}
		}
		request.rc = reply.rc;
		request.Abend_Code = reply.abend;
		request.Luw_Token = reply.token;
		if (reply.data != null && request.Commarea != null) {
			System.arraycopy(reply.data, 0, request.Commarea, 0, Math.min(reply.data.length,
					Math.min(request.Commarea.length, request.inboundLength)));
		}
	}

	private Reply run(String program, byte[] commarea, int extendMode, int token) {
		Reply reply = new Reply();
		List<String> unit = token == 0 ? new ArrayList<>() : units.remove(token);
		if (unit == null) {
			reply.rc = UNKNOWN_LUW;
			return reply;
		}
		if (program != null && !program.trim().isEmpty()) {
			if (!program.trim().equals(PROGRAM)) {
				reply.rc = ABEND;
				reply.abend = "APCT";
				return reply;
			}
			String text = new String(commarea, StandardCharsets.ISO_8859_1);
			unit.add(text.trim());
			reply.data = text.toUpperCase(Locale.ROOT).getBytes(StandardCharsets.ISO_8859_1);
		}
		if (extendMode == 1) {
			reply.token = token != 0 ? token : ++lastToken;
			units.put(reply.token, unit);
		} else if (extendMode != 4) {
			journal.addAll(unit);
		}
		return reply;
	}

	/**
	 * The screen a terminal shows after connecting (sent is null) or after sending its fields
	 * with an attention key: a title, the input field and the result of the last Enter.
	 */
	public synchronized Field[] converse(Field[] sent, int aid) {
		String input = "";
		String result = "";
		if (sent != null && aid == ENTER) {
			input = sent[2].getText() == null ? "" : sent[2].getText().trim();
			byte[] data = run(PROGRAM, input.getBytes(StandardCharsets.ISO_8859_1), 0, 0).data;
			result = new String(data, StandardCharsets.ISO_8859_1);
		}
		return new Field[] {
			new Field(0, 80, true, PROGRAM + " TERMINAL"),
			new Field(160, 6, true, "TEXT:"),
			new Field(166, 31, false, input),
			new Field(240, 8, true, "RESULT:"),
			new Field(248, 31, true, result) };
	}
}
