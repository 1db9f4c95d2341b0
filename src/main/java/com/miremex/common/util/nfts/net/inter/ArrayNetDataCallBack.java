package com.miremex.common.util.nfts.net.inter;

/**
 * Reports paged list results, with separate events for a refresh and for a load-more.
 */
public interface ArrayNetDataCallBack<T> {

	public void onRefreshTimeout();

	public void onLoadMoreTimeout();

	public void onComplete();

	public void onRefreshSuccess(T t);

	/**
	 * The no-more events still carry the last data received.
	 */
	public void onRefreshNoMore(T t);

	public void onLoadMoreSuccess(T t);

	public void onLoadMoreNoMore(T t);

}
