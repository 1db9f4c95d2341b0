package com.miremex.common.util.nfts.net.inter;

/**
 * Reports the outcome of a refresh request with an untyped result.
 */
public interface OnRefreshListDataListener {

	public void onRefreshListDataEmpty();

	public void onRefreshListDataTimeOut();

	public void onRefreshListDataSuccess(Object result);

}
