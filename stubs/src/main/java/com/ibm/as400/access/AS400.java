/*
 * Stand-in for the host access classes (com.ibm.as400.access), which are the maker's and can't be
 * had. The host is a plain stand-in on this machine: a system object connects to it when its name is this
 * machine, starting a job whose number it keeps until it disconnects. Any sign-on is taken.
 */
package com.ibm.as400.access;

import java.io.IOException;
import java.io.Serializable;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.concurrent.atomic.AtomicInteger;

import com.ibm.connector.CommunicationException;

public class AS400 implements Serializable {

	private static final long serialVersionUID = 1L;
	private static final AtomicInteger lastJob = new AtomicInteger(1000000);

	private final String systemName;
	private String jobNumber;

	public AS400(String systemName, String userId, String password) {
		this.systemName = systemName;
	}

	public synchronized void connect() {
		if (jobNumber != null) {
			return;
		}
		try {
			InetAddress address = InetAddress.getByName(systemName);
			if (systemName == null || !address.isLoopbackAddress() && NetworkInterface.getByInetAddress(address) == null) {
				throw new CommunicationException("No host at " + systemName);
			}
		} catch (IOException e) {
			throw new CommunicationException("Host " + systemName + " not reachable: " + e);
		}
		jobNumber = String.valueOf(lastJob.incrementAndGet());
	}

	public synchronized void disconnect() {
		jobNumber = null;
	}

	/** The number of the job this object runs on the host; connects first. */
	public synchronized String getJobNumber() {
		connect();
		return jobNumber;
	}
}
