/*
 * Wraps one class-wide NftsRequestParams; each new MyRequestParams replaces it, so parameters must
 * be added and read back before another is created.
 */
package com.miremex.common.util.net_data;

import com.miremex.common.util.nfts.net.base.NftsRequestParams;

class MyRequestParams extends NftsRequestParams {
    private static NftsRequestParams params = null;
    public NftsRequestParams getParams() {
        return params;
    }
    public MyRequestParams() {
        params = new NftsRequestParams();
    }
    public void addBodyParameter(String key, String value) {
        params.put(key, value);
    }

}
