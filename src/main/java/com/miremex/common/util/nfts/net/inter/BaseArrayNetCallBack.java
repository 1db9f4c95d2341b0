package com.miremex.common.util.nfts.net.inter;

import com.miremex.common.util.nfts.net.bean.BaseNetDataArrayBean;

/**
 * Reports the raw array bean from one request.
 */
public interface BaseArrayNetCallBack {
    public void onSuccess(BaseNetDataArrayBean t);

    public void onFailure();

    public void onComplete();

}
