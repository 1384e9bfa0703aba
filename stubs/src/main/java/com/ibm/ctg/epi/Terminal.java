/*
 * Stand-in of the gateway client's terminal (not the maker's code). Connecting through an open
 * gateway installs it in the region, which sends its first screen; send hands the screen's fields
 * and attention key to the region's transaction and shows the screen it answers with.
 */
package com.ibm.ctg.epi;

import com.ibm.ctg.client.GatewayRequest;
import com.ibm.ctg.client.JavaGateway;
import com.ibm.ctg.client.LocalRegion;

import java.io.IOException;

public class Terminal {

	public static final int IDLE = 1, DISCONNECTED = 6;

	private final Screen screen = new Screen();
	private JavaGateway gateway;
	private String serverName;
	private String deviceType;
	private int state = DISCONNECTED;

	public void setServerName(String serverName) {
		this.serverName = serverName;
	}

	public void setDeviceType(String deviceType) {
		this.deviceType = deviceType;
	}

	public void setGateway(JavaGateway gateway) {
		this.gateway = gateway;
	}

	public void connect() throws EPIException {
		exchange(false);
		state = IDLE;
	}

	public void send() throws EPIException {
		if (state != IDLE) {
			throw new EPIException("The terminal is not connected");
		}
		exchange(true);
	}

	public void disconnect() throws EPIException {
		if (state == DISCONNECTED) {
			throw new EPIException("The terminal is not connected");
		}
		state = DISCONNECTED;
	}

	public int getState() {
		return state;
	}

	public Screen getScreen() {
		return screen;
	}

	private void exchange(final boolean sendFields) throws EPIException {
		if (gateway == null) {
			throw new EPIException("No gateway is set for terminal " + deviceType + " on " + serverName);
		}
		try {
			gateway.flow(new GatewayRequest() {
				protected void serve(LocalRegion region) {
					screen.fields = region.converse(sendFields ? screen.fields : null, screen.aid);
				}
			});
		} catch (IOException e) {
			throw new EPIException(e.toString());
		}
	}
}
