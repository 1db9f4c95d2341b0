package com.miremex.common.util.nfts.net.inter;

/**
 * One method that starts a request.
 */
public interface StringNetDataInterface {
	public void getData();
}
