/*
 * Turns BaseNet's single-request callbacks into refresh and load-more paging. The constructor
 * registers this object as its own BaseNetCallBack, and each result is routed to
 * ArrayNetDataCallBack according to the isRefresh flag set by the most recent begin call. Both
 * begin methods then fetch through the inherited getData.
 */
package com.miremex.common.util.nfts.net.base;

import android.content.Context;

import com.miremex.common.util.nfts.net.inter.ArrayNetDataCallBack;
import com.miremex.common.util.nfts.net.inter.BaseNetCallBack;

public abstract class BaseArrayNetV2<T> extends BaseNet<T> implements BaseNetCallBack<T>{

    protected int pageIndex = 1;

    protected int pageSize = 20;

    private boolean isRefresh;

    private ArrayNetDataCallBack<T> arrayNetDataCallBack;

    public void setArrayNetDataCallBack(ArrayNetDataCallBack<T> arrayNetDataCallBack) {
        this.arrayNetDataCallBack = arrayNetDataCallBack;
    }

    public void beginRefresh() {
        isRefresh = true;
        // A refresh restarts at page 1, while a load-more keeps the current pageIndex.
        pageIndex = 1;
        getData();
    }

    public void beginLoadMore() {
        isRefresh = false;
        getData();
    }

    public BaseArrayNetV2(Context mContext, Class<T> tClass) {
        super(mContext, tClass);
        setBaseNetCallBack(this);
    }

    @Override
    public void onSuccess(T t) {
        if (arrayNetDataCallBack != null) {
            // pageIndex advances only on success and only while a callback is set. For example, a
            // refresh that succeeds leaves pageIndex at 2 for the next beginLoadMore.
            pageIndex++;
            if (isRefresh) {
                arrayNetDataCallBack.onRefreshSuccess(t);
            } else {
                arrayNetDataCallBack.onLoadMoreSuccess(t);
            }
        }
    }

    @Override
    public void onFailure() {
        if (arrayNetDataCallBack != null) {
            if (isRefresh) {
                arrayNetDataCallBack.onRefreshTimeout();
            } else {
                arrayNetDataCallBack.onLoadMoreTimeout();
            }
        }
    }

    @Override
    public void onEmpty() {

    }

    @Override
    public void onComplete() {
        if (arrayNetDataCallBack != null) {
            arrayNetDataCallBack.onComplete();
        }
    }
}
