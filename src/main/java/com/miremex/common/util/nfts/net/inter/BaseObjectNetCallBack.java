package com.miremex.common.util.nfts.net.inter;

import com.miremex.common.util.nfts.net.bean.BaseNetDataObjectBean;

/**
 * Reports the raw object bean from one request.
 */
public interface BaseObjectNetCallBack {

    public void onSuccess(BaseNetDataObjectBean t);

    public void onFailure();

    public void onComplete();
}
