package com.miremex.common.util.nfts.net.inter;

/**
 * Receives the response body as text on success.
 */
public interface TextHttpCallBack {
    public void onSuccess(String content);

    public void onFailure();
}
