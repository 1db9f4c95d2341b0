package com.miremex.common.util.nfts.net.inter;

/**
 * Generic result callback; onEmpty is kept separate from onFailure.
 */
public interface BaseNetCallBack<T> {

    public void onSuccess(T t);

    public void onFailure();

    public void onEmpty();

    public void onComplete();

}
