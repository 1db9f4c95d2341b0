package com.miremex.common.util.nfts.net.inter;

/**
 * Reports the outcome of a load-more request with an untyped result.
 */
public interface OnLoadMoreListDataListener {

	public void onLoadMoreListDataEmpty();

	public void onLoadMoreListDataTimeOut();

	public void onLoadMoreListDataSuccess(Object result);

}
