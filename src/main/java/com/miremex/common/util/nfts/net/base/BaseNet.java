/*
 * Parses each string reply into tClass with fastjson and passes the result to a BaseNetCallBack.
 * The constructor registers this object as its own string listener, so the inherited query
 * machinery calls back here.
 */
package com.miremex.common.util.nfts.net.base;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.miremex.common.util.nfts.net.inter.BaseNetCallBack;

public abstract class BaseNet<T> extends BaseStringNet {

    private Class<T> tClass;
    protected BaseNetCallBack<T> baseNetCallBack;

    public void setBaseNetCallBack(BaseNetCallBack<T> baseNetCallBack) {
        this.baseNetCallBack = baseNetCallBack;
    }

    public BaseNet(Context mContext, Class<T> tClass) {
        super(mContext);
        this.tClass = tClass;
        setOnStringDataListener(this);
    }

    @Override
    public void onQuerySuccess(String result) {
        // Parsing only happens when a callback is set; otherwise the reply is ignored.
        if (baseNetCallBack != null) {
            try {
                // The callback runs inside the try, so an exception thrown by its onSuccess is
                // also turned into onFailure.
                baseNetCallBack.onSuccess(JSON.parseObject(result, tClass));

            } catch (Exception e) {
                e.printStackTrace();
                // A parse error also triggers apiUtil.changeApi before the failure is reported.
                apiUtil.changeApi();
                baseNetCallBack.onFailure();
            }
        }
    }

    @Override
    public void onQueryTimeout() {
        if (baseNetCallBack != null) {
            baseNetCallBack.onFailure();
        }
    }

    @Override
    public void onQueryEmpty() {
        if (baseNetCallBack != null) {
            baseNetCallBack.onEmpty();
        }
    }

    @Override
    public void onQueryComplete() {
        if (baseNetCallBack != null) {
            baseNetCallBack.onComplete();
        }
    }
}
