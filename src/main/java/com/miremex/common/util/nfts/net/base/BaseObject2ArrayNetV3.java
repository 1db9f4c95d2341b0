/*
 * Fetches a paged list over the JSON POST path. beginRefresh resets pageIndex to 1 and
 * beginLoadMore keeps it, and both then call getData. The parsed BaseNetDataObjectBean reply
 * returns to onSuccess, because the constructor registers this object as the typed callback. On
 * code 200, the array stored under arrayKey is decoded into aClass elements: a non-empty list is
 * reported as success, and a null or empty one as no more. Any other code is reported as a
 * timeout, and the server message is kept for getMessage.
 */
package com.miremex.common.util.nfts.net.base;

import android.content.Context;

import com.miremex.common.util.nfts.net.bean.BaseNetDataObjectBean;
import com.miremex.common.util.nfts.net.inter.ArrayNetDataCallBackV2;
import com.miremex.common.util.nfts.net.inter.BaseNetCallBack;

import java.util.ArrayList;

public abstract class BaseObject2ArrayNetV3<T> extends BaseNetV2<BaseNetDataObjectBean> implements BaseNetCallBack<BaseNetDataObjectBean> {


    /**
     * True while a refresh is the latest request; it selects which callback variant receives each
     * reply.
     */
    private boolean isRefresh;


    private ArrayNetDataCallBackV2<T> arrayNetDataCallBack;

    private Class<T> aClass;

    /**
     * Name of the field in the reply that holds the array to decode.
     */
    private String arrayKey;

    protected int pageIndex=1;

    protected int pageSize=20;


    /**
     * Written only on a non-200 reply, so after a later success it still holds the older message.
     */
    private String message;



    public void setArrayNetDataCallBack(ArrayNetDataCallBackV2<T> arrayNetDataCallBack) {
        this.arrayNetDataCallBack = arrayNetDataCallBack;
    }



    public BaseObject2ArrayNetV3(Context mContext,String arrayKey,final Class<T> aClass) {
        super(mContext, BaseNetDataObjectBean.class);

        this.aClass=aClass;
        this.arrayKey=arrayKey;
        setBaseNetCallBack(this);

    }

    public String getMessage() {
        return message;
    }

    public void beginRefresh() {
        isRefresh=true;
        // A refresh always starts again from the first page, whatever earlier loads advanced it
        // to.
        pageIndex=1;
        getData();
    }


    public void beginLoadMore() {
        isRefresh=false;

        getData();
    }


    @Override
    public void onSuccess(BaseNetDataObjectBean baseNetDataObjectBean) {
        // Server errors are reported through the timeout callbacks, the same as transport
        // failures.
        if(baseNetDataObjectBean.getCode()!=200){
            if(arrayNetDataCallBack!=null)
            {
                if(isRefresh)
                    arrayNetDataCallBack.onRefreshTimeout();
                else
                    arrayNetDataCallBack.onLoadMoreTimeout();
            }
            // Set after the callbacks run, so inside onRefreshTimeout or onLoadMoreTimeout
            // getMessage still returns the previous value.
            message=baseNetDataObjectBean.getMessage();


        }else {
            if (arrayNetDataCallBack != null) {
                // Advanced only when a callback is set, so with no callback the page number does
                // not move. A refresh's reply is page 1, so the next page is 2 after it.
                pageIndex = isRefresh ? 2 : pageIndex + 1;

                ArrayList<T> tempList= (ArrayList<T>) baseNetDataObjectBean.getJsonArray(arrayKey,aClass);

                // A null list and an empty list both count as the end of the data.
                if(tempList!=null&&tempList.size()>0){
                    if(isRefresh){
                        arrayNetDataCallBack.onRefreshSuccess(tempList);

                    }else {
                        arrayNetDataCallBack.onLoadMoreSuccess(tempList);
                    }

                }else {
                    if(isRefresh)
                        arrayNetDataCallBack.onRefreshNoMore();
                    else
                        arrayNetDataCallBack.onLoadMoreNoMore();


                }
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
    public void onComplete() {
        if (arrayNetDataCallBack != null) {
            arrayNetDataCallBack.onComplete();
        }
    }

    /**
     * Empty queries forwarded by BaseNetV2 produce no list callback at all.
     */
    @Override
    public void onEmpty() {
    }
}
