/*
 * Extends BaseStringNet to turn a reply holding one JSON object wrapped in an array into a single
 * tClass instance for an OnBeanDataListener. The constructor registers this object as its own
 * string listener; timeout, empty and complete signals are passed straight through to the bean
 * listener.
 */
package com.miremex.common.util.nfts.net.base;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.miremex.common.util.AppDataHelper;
import com.miremex.common.util.nfts.net.inter.OnBeanDataListener;

public abstract class BaseBeanNet<T> extends BaseStringNet{

    private Class<T> tClass;
    protected OnBeanDataListener<T> onBeanDataListener;

    public BaseBeanNet(Context mContext, Class<T> tClass) {
        super(mContext);
        this.tClass = tClass;
        setOnStringDataListener(this);
    }

    @Override
    public void onQuerySuccess(String result) {
        String userJsonStr;
        // A reply that fails checkResultForJson gets no callback at all from this method.
        if (AppDataHelper.checkResultForJson(result)) {
            // 去首尾
            userJsonStr = result.replaceFirst("^\\[\\{", "{");
            // Together with the line above, this swaps a leading "[{" and a trailing "}]" for
            // plain braces, so [{"a":1}] becomes {"a":1}. An array holding two objects becomes
            // {..},{..}, which fails to parse.
            userJsonStr = userJsonStr.replaceFirst("\\}\\]$", "}");

            // 解析
            try {
                // The listener call sits inside the try, so an exception thrown by onSuccess is
                // also caught and reported as onTimeout.
                if (onBeanDataListener != null) {
                    onBeanDataListener.onSuccess(JSON.parseObject(userJsonStr, tClass));
                }

            } catch (Exception e) {
                e.printStackTrace();
                if (onBeanDataListener != null) {

                    onBeanDataListener.onTimeout();
                }
            }

        }

    }

    @Override
    public void onQueryTimeout() {
        if (onBeanDataListener != null) {

            onBeanDataListener.onTimeout();
        }
    }

    @Override
    public void onQueryEmpty() {
        if (onBeanDataListener != null) {

            onBeanDataListener.onEmpty();
        }
    }

    @Override
    public void onQueryComplete() {
        if (onBeanDataListener != null) {

            onBeanDataListener.onComplete();
        }
    }

    public void setOnBeanDataListener(OnBeanDataListener<T> onBeanDataListener) {
        this.onBeanDataListener = onBeanDataListener;
    }

    @Override
    public void closeListener() {
        onBeanDataListener = null;
    }

}
