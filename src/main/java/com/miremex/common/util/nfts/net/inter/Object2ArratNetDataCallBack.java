package com.miremex.common.util.nfts.net.inter;

import com.miremex.common.util.nfts.net.bean.BaseNetDataObjectBean;

/**
 * Paged callback for responses that arrive as one object bean; here, unlike a refresh that ends
 * the list, the last load-more carries no data.
 */
public interface Object2ArratNetDataCallBack {

	public void onRefreshTimeout();

	public void onLoadMoreTimeout();

	public void onComplete();

	public void onRefreshSuccess(BaseNetDataObjectBean t);

	public void onRefreshNoMore(BaseNetDataObjectBean t);

	public void onLoadMoreSuccess(BaseNetDataObjectBean t);

	public void onLoadMoreNoMore();

}
