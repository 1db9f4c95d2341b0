/*
 * Loads a paged list through AppDataHelper.postListQuery, which reports back through the
 * InfoListDataListener methods here. beginRefresh and beginLoadMore resolve the URL from getApi on
 * every call and post params together with the refresh flag and clazz. A successful reply arrives
 * as a list whose first element is a BaseShareOrderBean wrapping infolist. A non-empty infolist
 * goes to the matching listener, and an empty one takes the no-more path. pageIndex grows on every
 * success, and nothing in this class resets it.
 */
package com.miremex.common.util.nfts.net.base;

import android.content.Context;

import com.miremex.common.bean.usercenter.BaseShareOrderBean;
import com.miremex.common.util.AppDataHelper;
import com.miremex.common.util.nfts.net.inter.ListNetDataInterface;
import com.miremex.common.util.nfts.net.inter.OnLoadMoreListDataListener;
import com.miremex.common.util.nfts.net.inter.OnRefreshListDataListener;
import com.miremex.library.Interface.InfoListDataListener;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseShareOrderListNet<T> implements ListNetDataInterface, InfoListDataListener {
    protected String api;

    /**
     * Defaults to 0 and is only incremented here.
     */
    protected int pageIndex;

    protected int pageSize = 20;


    protected boolean isSearchApi = false;

    protected NftsRequestParams params;
    protected OnRefreshListDataListener onRefreshListDataListener;

    protected OnLoadMoreListDataListener onLoadMoreListDataListener;

    protected AppDataHelper appDataHelper;
    protected Context mContext;

    protected Class<T> clazz;

    public void setOnRefreshListDataListener(OnRefreshListDataListener onRefreshListDataListener) {
        this.onRefreshListDataListener = onRefreshListDataListener;
    }

    public void setOnLoadMoreListDataListener(OnLoadMoreListDataListener onLoadMoreListDataListener) {
        this.onLoadMoreListDataListener = onLoadMoreListDataListener;
    }


    public BaseShareOrderListNet(Context mContext,Class<T> clazz) {
        appDataHelper = AppDataHelper.getAppDataHelper(mContext);
        this.mContext = mContext;

        this.clazz=clazz;

    }

    protected abstract String getApi();


    private void getData(boolean isRefresh) {
        // Resolved on every call, not cached as in BaseObjectNet.
        String url = appDataHelper.getUrlWithApi(getApi());


        // Sends whatever params holds, so params must be set before beginRefresh or beginLoadMore.
        appDataHelper.postListQuery(params, url,clazz, isRefresh, this);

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
    public void onRefreshSuccess(Object o) {
        // Incremented before the list is checked, so even an empty page advances it, for example
        // from 0 to 1 on a refresh that returns nothing.
        pageIndex++;
        // Expects o to be a List with at least one element; an empty list or a non-list throws
        // here.
        BaseShareOrderBean<T> baseShareOrderBean= (BaseShareOrderBean<T>) ((List)o).get(0);

        ArrayList<T> list = baseShareOrderBean.getInfolist();

        if (list != null && list.size() > 0) {


            if (onRefreshListDataListener != null) {
                onRefreshListDataListener.onRefreshListDataSuccess(list);
            }

        } else {
            // Routed through onRefreshNoMore, so the listener sees an empty page and a server
            // no-more reply the same way.
            onRefreshNoMore();
        }
    }

    @Override
    public void onRefreshTimeout() {
        if (onRefreshListDataListener != null)
            onRefreshListDataListener.onRefreshListDataTimeOut();
    }

    @Override
    public void onLoadMoreNoMore() {
        if (onLoadMoreListDataListener != null) {
            onLoadMoreListDataListener.onLoadMoreListDataEmpty();
        }
    }

    @Override
    public void onLoadMoreSuccess(Object o) {
        // Same order as on refresh: the page counter advances whether or not the page holds items.
        pageIndex++;
        BaseShareOrderBean<T> baseShareOrderBean= (BaseShareOrderBean<T>) ((List)o).get(0);

        ArrayList<T> list = baseShareOrderBean.getInfolist();


        if (list != null && list.size() > 0) {


            if (onLoadMoreListDataListener != null) {
                onLoadMoreListDataListener.onLoadMoreListDataSuccess(list);
            }

        } else {
            onLoadMoreNoMore();
        }
    }


    @Override
    public void onLoadMoreTimeout() {
        if (onLoadMoreListDataListener != null)
            onLoadMoreListDataListener.onLoadMoreListDataTimeOut();
    }

    /**
     * Completion is not passed on to either listener.
     */
    @Override
    public void onComplete() {

    }

    /**
     * Only drops the listeners; the request itself is not cancelled and its results are discarded.
     */
    public void onCloseListener() {
        onRefreshListDataListener=null;
        onLoadMoreListDataListener=null;
    }
}
