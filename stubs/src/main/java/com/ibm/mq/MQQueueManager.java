/*
 * Stand-in for the maker's queue client (com.ibm.mq): a queue manager. There is no server: each
 * queue manager is a folder under the folder that the system property "mq.queues.dir" names
 * (default: "mq-queues" in the temporary folder), and each of its queues a folder in it, so that
 * separate processes on this machine share the queues.
 */
package com.ibm.mq;

import java.io.File;

public class MQQueueManager {
	private final File folder;

	public MQQueueManager(String queueManagerName) throws MQException {
		folder = folderOf(queueManagerName);
		if (!folder.isDirectory() && !folder.mkdirs())
			throw new MQException(MQC.MQCC_FAILED, MQC.MQRC_Q_MGR_NOT_AVAILABLE, this);
	}

	private static File folderOf(String queueManagerName) {
		String root = System.getProperty("mq.queues.dir", new File(System.getProperty("java.io.tmpdir"), "mq-queues").getPath());
		String name = queueManagerName == null || queueManagerName.trim().isEmpty() ? "default" : queueManagerName.trim();
		return new File(root, name);
	}

	/** Opens a queue of this queue manager, or of the one named by queueManagerName when given. */
	public MQQueue accessQueue(String queueName, int openOptions, String queueManagerName, String dynamicQueueName,
			String alternateUserId) throws MQException {
		File qmgr = queueManagerName == null || queueManagerName.trim().isEmpty() ? folder : folderOf(queueManagerName);
		File queue = new File(qmgr, queueName.trim());
		if (!queue.isDirectory() && !queue.mkdirs())
			throw new MQException(MQC.MQCC_FAILED, MQC.MQRC_Q_MGR_NOT_AVAILABLE, this);
		return new MQQueue(queue);
	}

	public void disconnect() throws MQException {
	}
}
