/*
 * Callbacks for the refresh and load-more outcomes of a list; results arrive untyped as Object, so
 * implementers must cast them.
 */
package com.miremex.library.Interface;

public interface InfoListDataListener {
    void onRefreshTimeout();

	void onRefreshSuccess(Object result);

	void onRefreshNoMore();
	
	void onLoadMoreNoMore();

	void onLoadMoreSuccess(Object result);

	void onLoadMoreTimeout();

	void onComplete();
}
