package com.miremex.common.util.nfts.net.inter;

import java.util.List;

/**
 * Like ArrayNetDataCallBack, but passes typed lists, and the no-more events carry no data.
 */
public interface ArrayNetDataCallBackV2<T> {

	public void onRefreshTimeout();

	public void onLoadMoreTimeout();

	public void onComplete();

	public void onRefreshSuccess(List<T> t);

	public void onRefreshNoMore();

	public void onLoadMoreSuccess(List<T> t);

	public void onLoadMoreNoMore();

}
