/*
 * Stand-in of the gateway client (not the maker's code). A gateway opened on a URL starting with
 * "local:" reaches the in-process LocalRegion; no other gateway can be had, so other URLs fail to
 * open. Requests flow only while the gateway is open.
 */
package com.ibm.ctg.client;

import java.io.IOException;

public class JavaGateway {

	private String url = "";
	private String clientSecurity;
	private String serverSecurity;
	private boolean open;

	public void setURL(String url) {
		this.url = url;
	}

	/** Names the client and server security classes; the local region signs no one on. */
	public void setSecurity(String clientSecurity, String serverSecurity) {
		this.clientSecurity = clientSecurity;
		this.serverSecurity = serverSecurity;
	}

	public void open() throws IOException {
		if (url == null || !url.startsWith("local:")) {
			throw new IOException("No gateway at " + url + ": only local: is served");
		}
		open = true;
	}

	public void flow(GatewayRequest request) throws IOException {
		if (!open) {
			IOException failure = new IOException("The gateway is not open");
			T.stack(failure);
			throw failure;
		}
		T.entry("JavaGateway.flow(" + request + ")");
		request.serve(LocalRegion.get());
		T.exit("JavaGateway.flow(" + request + ")");
	}

	public void close() throws IOException {
		open = false;
	}
}
