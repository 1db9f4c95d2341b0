/*
 * Runs paged list queries through appDataHelper.postListQuery, which receives the item class and
 * this object as an InfoListDataListener. Refresh results are passed on to
 * OnRefreshListDataListener, load-more results to OnLoadMoreListDataListener, and completion to
 * OnCompleteListener. Callers set params and listeners, then call beginRefresh or beginLoadMore.
 */
package com.miremex.common.util.nfts.net.base;

import android.content.Context;

import com.miremex.common.util.AppDataHelper;
import com.miremex.common.util.nfts.net.inter.ListNetDataInterface;
import com.miremex.common.util.nfts.net.inter.OnLoadMoreListDataListener;
import com.miremex.common.util.nfts.net.inter.OnRefreshListDataListener;
import com.miremex.library.Interface.InfoListDataListener;

import java.util.List;

public abstract class BaseListNet<T> implements ListNetDataInterface, InfoListDataListener {

    protected String api;
    protected Context mContext;
    protected Class<T> clazz;
    protected NftsRequestParams params;
    protected AppDataHelper appDataHelper;
    protected OnRefreshListDataListener onRefreshListDataListener;
    protected OnLoadMoreListDataListener onLoadMoreListDataListener;
    private OnCompleteListener onCompleteListener;

    /**
     * Starts at page 1 and only moves forward: nothing in this class resets it, not even
     * beginRefresh.
     */
    protected int pageIndex = 1;
    protected int pageSize = 20;

    protected boolean isSearchApi = false;

    protected List<T> listData;

    public BaseListNet(Context mContext, Class<T> clazz) {
        appDataHelper = AppDataHelper.getAppDataHelper(mContext);
        this.mContext = mContext;
        this.clazz = clazz;
    }

    public void setOnCompleteListener(OnCompleteListener onCompleteListener) {
        this.onCompleteListener = onCompleteListener;
    }

    public void setIsSearchApi(boolean isSearchApi) {
        this.isSearchApi = isSearchApi;
    }

    public void setOnRefreshListDataListener(final OnRefreshListDataListener onRefreshListDataListener) {
        this.onRefreshListDataListener = onRefreshListDataListener;
    }

    public void setOnLoadMoreListDataListener(OnLoadMoreListDataListener onLoadMoreListDataListener) {
        this.onLoadMoreListDataListener = onLoadMoreListDataListener;
    }

    protected abstract String getApi();

    private void getData(boolean isRefresh) {
        // The URL is rebuilt from getApi on every call, so the api field has no effect on the
        // request.
        String url = api;
        url = appDataHelper.getUrlWithApi(getApi());
        // The isRefresh flag travels with the query, and the helper reports back through the
        // matching onRefresh or onLoadMore methods below.
        appDataHelper.postListQuery(params, url, clazz, isRefresh, this);
    }

    @Override
    public void beginRefresh() {
        getData(true);
    }

    @Override
    public void beginLoadMore() {
        getData(false);
    }

    @Override
    public void onRefreshNoMore() {
        if (onRefreshListDataListener != null) {
            onRefreshListDataListener.onRefreshListDataEmpty();
        }
    }

    @Override
    public void onRefreshSuccess(Object object) {
        // pageIndex advances on every success, even with no listener attached. For example, a
        // refresh and then a load-more that both succeed leave it at 3.
        pageIndex++;
        if (onRefreshListDataListener != null) {
            onRefreshListDataListener.onRefreshListDataSuccess(object);
        }
    }

    @Override
    public void onRefreshTimeout() {
        if (onRefreshListDataListener != null) {
            onRefreshListDataListener.onRefreshListDataTimeOut();
        }
    }

    @Override
    public void onLoadMoreNoMore() {
        if (onLoadMoreListDataListener != null) {
            onLoadMoreListDataListener.onLoadMoreListDataEmpty();
        }
    }

    @Override
    public void onLoadMoreSuccess(Object object) {
        pageIndex++;
        if (onLoadMoreListDataListener != null) {
            onLoadMoreListDataListener.onLoadMoreListDataSuccess(object);
        }
    }

    @Override
    public void onLoadMoreTimeout() {
        if (onLoadMoreListDataListener != null) {
            onLoadMoreListDataListener.onLoadMoreListDataTimeOut();
        }
    }

    @Override
    public void onComplete() {
        if (onCompleteListener != null) {
            onCompleteListener.onComplete();
        }
    }

    /**
     * Notified from onComplete whether the query succeeded or not.
     */
    public interface OnCompleteListener {
        void onComplete();
    }

    public NftsRequestParams getParams() {
        return params;
    }

    public void setParams(NftsRequestParams params) {
        this.params = params;
    }

    /**
     * Clears all three listeners so late results are dropped; the pending query keeps running.
     */
    public void closeListener() {
        onCompleteListener = null;
        onLoadMoreListDataListener = null;
        onRefreshListDataListener = null;
    }

}
