/*
 * Stand-in of the gateway client (not the maker's code): a request that a JavaGateway flows to
 * the transaction region it reaches, here always the in-process LocalRegion.
 */
package com.ibm.ctg.client;

public abstract class GatewayRequest {

	/** Runs this request on the region and leaves the reply in the request. */
	protected abstract void serve(LocalRegion region);
}
