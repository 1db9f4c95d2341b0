package com.miremex.common.util.nfts.net.inter;

/**
 * Receives the raw response bytes on success.
 */
public interface ByteHttpCallBack {
	
	public void onSuccess(byte[] b);
	
	public void onFailure();

}
