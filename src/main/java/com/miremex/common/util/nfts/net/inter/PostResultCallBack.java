package com.miremex.common.util.nfts.net.inter;

/**
 * Reports a post result as success or failure with no data.
 */
public interface PostResultCallBack {
    void onSuccess();

    void onFailure();
}
