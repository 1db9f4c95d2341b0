/*
 * Turns the raw text reply of a JSON POST into an object of the class given at construction and
 * hands it to a typed BaseNetCallBack. setBaseNetCallBack registers this object as its own string
 * listener, so the inherited getData path reports back into the onQuery methods here. Each of
 * those forwards to the callback only when one is set.
 */
package com.miremex.common.util.nfts.net.base;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.miremex.common.util.nfts.net.inter.BaseNetCallBack;

public abstract class BaseNetV2<T>  extends BaseStringNetV2 {


    protected BaseNetCallBack<T> baseNetCallBack;
    private Class<T> tClass;

    public void setBaseNetCallBack(BaseNetCallBack<T> baseNetCallBack) {
        this.baseNetCallBack = baseNetCallBack;
        // Without this the inherited string listener stays null, and getData's replies would be
        // dropped.
        setOnStringDataListener(this);
    }

    public BaseNetV2(Context mContext, Class<T> tClass) {
        super(mContext);
        this.tClass = tClass;
    }




    @Override
    public void onQuerySuccess(String result) {
        if (baseNetCallBack != null) {


            try {
                // A parse error lands in the catch. So does any exception thrown from inside the
                // callback's onSuccess, in which case onFailure runs after onSuccess has already
                // partly run.
                baseNetCallBack.onSuccess(JSON.parseObject(result, tClass));
            } catch (Exception e) {
                e.printStackTrace();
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
