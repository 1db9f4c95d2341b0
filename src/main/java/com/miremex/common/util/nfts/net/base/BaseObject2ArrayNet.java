/*
 * Adds paging to BaseObjectNet. refreshData and loadMoreData each take parameters from a subclass
 * hook, record which kind of request is running, then post. The constructor registers this object
 * as its own object callback, so parsed replies return to onSuccess and onFailure here. The
 * isRefresh flag then routes each reply to the refresh or the load-more variant of the list
 * callback. Code 404 means no more data.
 */
package com.miremex.common.util.nfts.net.base;

import android.content.Context;

import com.miremex.common.util.nfts.net.bean.BaseNetDataObjectBean;
import com.miremex.common.util.nfts.net.inter.BaseObjectNetCallBack;
import com.miremex.common.util.nfts.net.inter.Object2ArratNetDataCallBack;

public abstract class BaseObject2ArrayNet extends BaseObjectNet implements BaseObjectNetCallBack {
    /**
     * Starts at 1 and is only ever increased; nothing in this class resets it on refresh.
     */
    public int pageIndex = 1;
    public int pageSize = 20;
    /**
     * Holds the kind of the most recently started request, and replies are routed by it.
     */
    private boolean isRefresh;
    protected Object2ArratNetDataCallBack object2ArratNetDataCallBack;

    public void setObject2ArratNetDataCallBack(Object2ArratNetDataCallBack object2ArratNetDataCallBack) {
        this.object2ArratNetDataCallBack = object2ArratNetDataCallBack;
    }

    public BaseObject2ArrayNet(Context mContext) {
        super(mContext);
        setBaseObjectNetCallBack(this);
    }

    protected abstract NftsRequestParams refreshParams();

    protected abstract NftsRequestParams loadMoreParams();

    protected void refreshData() {
        // Must come before doPost, which sends whatever the params field holds at that moment.
        setParams(refreshParams());
        isRefresh = true;
        doPost();
    }

    protected void loadMoreData() {
        setParams(loadMoreParams());
        isRefresh = false;
        doPost();
    }

    @Override
    public void onSuccess(BaseNetDataObjectBean baseNetDataBean) {
        if (baseNetDataBean.getCode() == 404) {
            if (object2ArratNetDataCallBack != null) {
                if (isRefresh) {
                    object2ArratNetDataCallBack.onRefreshNoMore(baseNetDataBean);
                }
                if (!isRefresh) {
                    object2ArratNetDataCallBack.onLoadMoreNoMore();
                }
            }
        } else {
            // Advances even when no callback is set: after the first successful page it goes from
            // 1 to 2.
            pageIndex++;
            if (object2ArratNetDataCallBack != null) {
                if (isRefresh) {
                    object2ArratNetDataCallBack.onRefreshSuccess(baseNetDataBean);
                }
                if (!isRefresh) {
                    object2ArratNetDataCallBack.onLoadMoreSuccess(baseNetDataBean);
                }
            }
        }
    }

    @Override
    public void onFailure() {
        if (object2ArratNetDataCallBack != null) {
            if (isRefresh) {
                object2ArratNetDataCallBack.onRefreshTimeout();
            }
            if (!isRefresh) {
                object2ArratNetDataCallBack.onLoadMoreTimeout();
            }
        }

    }

    @Override
    public void onComplete() {
        if (object2ArratNetDataCallBack != null) {
            object2ArratNetDataCallBack.onComplete();
        }
    }
}
