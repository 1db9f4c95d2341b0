/*
 * Requests every page as a BaseNetDataArrayBean, checks its status code, pulls out a list of
 * aClass items, and reports refresh or load-more success, no-more or timeout to an
 * ArrayNetDataCallBackV2. isRefresh, set by the last begin call, decides which of each pair of
 * callbacks fires. The server's message for a rejected reply is kept for getMessage.
 */
package com.miremex.common.util.nfts.net.base;

import android.content.Context;

import com.miremex.common.util.nfts.net.bean.BaseNetDataArrayBean;
import com.miremex.common.util.nfts.net.inter.ArrayNetDataCallBackV2;
import com.miremex.common.util.nfts.net.inter.BaseNetCallBack;

import java.util.ArrayList;

public abstract class BaseArrayNetV3<T> extends BaseNetV2<BaseNetDataArrayBean> implements BaseNetCallBack<BaseNetDataArrayBean>{

    protected int pageIndex = 1;

    protected int pageSize = 20;

    private boolean isRefresh;

    private Class<T> aClass;

    private ArrayNetDataCallBackV2<T> arrayNetDataCallBack;

    public void setArrayNetDataCallBack(ArrayNetDataCallBackV2<T> arrayNetDataCallBack) {
        this.arrayNetDataCallBack = arrayNetDataCallBack;
    }

    private String message;

    public String getMessage() {
        return message;
    }

    public void beginRefresh() {
        isRefresh = true;
        pageIndex = 1;
        getData();
    }

    public void beginLoadMore() {
        isRefresh = false;
        getData();
    }

    public BaseArrayNetV3(Context mContext, Class<T> aClass) {
        super(mContext, BaseNetDataArrayBean.class);
        this.aClass = aClass;
        setBaseNetCallBack(this);
    }

    @Override
    public void onSuccess(BaseNetDataArrayBean baseNetDataArrayBean) {

        // Any code other than 200 is reported the same way as a timeout. message is stored after
        // the callback runs, so a getMessage call made inside that callback still returns the
        // earlier value.
        if (baseNetDataArrayBean.getCode() != 200) {
            if (arrayNetDataCallBack != null) {
                if (isRefresh) {
                    arrayNetDataCallBack.onRefreshTimeout();
                } else {
                    arrayNetDataCallBack.onLoadMoreTimeout();
                }
            }
            message = baseNetDataArrayBean.getMessage();

            return;
        }


        if (arrayNetDataCallBack != null) {
            // The page count advances before the list is checked, so it also grows on a no-more
            // result.
            pageIndex++;

            // The decoded list is cast without a check to ArrayList of T, using the item class
            // passed to the constructor.
            ArrayList<T> tempList = (ArrayList<T>) baseNetDataArrayBean.getJsonArray(aClass);

            // A null or empty list means no more data. For example, a refresh that gets code 200
            // with an empty array calls onRefreshNoMore and leaves pageIndex at 2.
            if (tempList != null && tempList.size() > 0) {
                if (isRefresh) {
                    arrayNetDataCallBack.onRefreshSuccess(tempList);
                } else {
                    arrayNetDataCallBack.onLoadMoreSuccess(tempList);
                }
            } else {
                if (isRefresh) {
                    arrayNetDataCallBack.onRefreshNoMore();
                } else {
                    arrayNetDataCallBack.onLoadMoreNoMore();
                }
            }

        }
    }

    /**
     * Transport failures report the same refresh or load-more timeout as a non-200 code, but leave
     * message unchanged.
     */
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
