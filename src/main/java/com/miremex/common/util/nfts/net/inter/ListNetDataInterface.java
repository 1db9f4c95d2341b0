package com.miremex.common.util.nfts.net.inter;

/**
 * Starts a list refresh or the loading of more items.
 */
public interface ListNetDataInterface {
	public void beginRefresh();

	public void beginLoadMore();
}
