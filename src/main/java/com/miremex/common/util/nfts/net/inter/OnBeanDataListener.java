package com.miremex.common.util.nfts.net.inter;

/**
 * Typed data listener; onMessage carries text from the server.
 */
public interface OnBeanDataListener<T> {

    public void onTimeout();

    public void onComplete();

    public void onSuccess(T result);

    public void onEmpty();

    public void onMessage(String message);
}
