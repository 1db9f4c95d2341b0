package com.miremex.common.util.nfts.net.inter;

/**
 * Typed object callback whose failure event carries an error message.
 */
public interface ObjectNetDataCallBackV2<T> {

    public void onTimeOut();

    public void onComplete();

    public void onSuccess(T t);

    public void onEmpty();

    public void onFailure(String errorMsg);

}
