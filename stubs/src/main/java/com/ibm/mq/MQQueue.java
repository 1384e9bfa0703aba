/*
 * Stand-in for the maker's queue client (com.ibm.mq): a queue kept as a folder with one file per
 * message, named so that the files sort in the order they were put.
 */
package com.ibm.mq;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicLong;

public class MQQueue {
	private static final AtomicLong sequence = new AtomicLong();
	private final File folder;

	MQQueue(File folder) {
		this.folder = folder;
	}

	/** Stores a copy of the message with its header fields, after giving it a new message id. */
	public void put(MQMessage message, MQPutMessageOptions options) throws MQException {
		UUID uuid = UUID.randomUUID();
		message.messageId = ByteBuffer.allocate(24).putLong(uuid.getMostSignificantBits())
				.putLong(uuid.getLeastSignificantBits()).putLong(System.nanoTime()).array();
		String name = String.format("%013d-%09d-%s", System.currentTimeMillis(), sequence.incrementAndGet(), uuid);
		File tmp = new File(folder, name + ".tmp");
		try (DataOutputStream out = new DataOutputStream(new BufferedOutputStream(new FileOutputStream(tmp)))) {
			message.writeTo(out);
		} catch (IOException e) {
			throw new MQException(MQC.MQCC_FAILED, MQC.MQRC_Q_MGR_NOT_AVAILABLE, this);
		}
		if (!tmp.renameTo(new File(folder, name + ".msg")))
			throw new MQException(MQC.MQCC_FAILED, MQC.MQRC_Q_MGR_NOT_AVAILABLE, this);
	}

	/**
	 * Takes the first message off the queue (with MQC.MQMO_MATCH_CORREL_ID, the first whose
	 * correlation id equals the given message's) into the given message, or fails with
	 * MQC.MQRC_NO_MSG_AVAILABLE.
	 */
	public void get(MQMessage message, MQGetMessageOptions options) throws MQException {
		String[] names = folder.list((dir, n) -> n.endsWith(".msg"));
		if (names != null) {
			Arrays.sort(names);
			boolean matchCorrelId = (options.matchOptions & MQC.MQMO_MATCH_CORREL_ID) != 0;
			for (String name : names) {
				File file = new File(folder, name);
				File taken = new File(folder, name + ".got");
				MQMessage stored = new MQMessage();
				// A file that can't be read or renamed was taken by another reader meanwhile.
				if (!read(file, stored) || matchCorrelId && !stored.correlationIdEquals(message.correlationId)
						|| !file.renameTo(taken) || !read(taken, message))
					continue;
				taken.delete();
				return;
			}
		}
		throw new MQException(MQC.MQCC_FAILED, MQC.MQRC_NO_MSG_AVAILABLE, this);
	}

	private static boolean read(File file, MQMessage message) {
		try (DataInputStream in = new DataInputStream(new BufferedInputStream(new FileInputStream(file)))) {
			message.readFrom(in);
			return true;
		} catch (IOException e) {
			return false;
		}
	}

	public void close() {
	}
}
