/*
 * Posts a parameter set to one endpoint and turns the string reply into a BaseNetDataArrayBean for
 * a single BaseArrayNetCallBack. Callers set params and the callback, then call doPost;
 * appDataHelper runs the query and calls back into this object through StringDataListener. An
 * empty reply, an empty query and a timeout all end in onFailure, so the callback cannot tell them
 * apart; onQueryComplete is passed on as onComplete.
 */
package com.miremex.common.util.nfts.net.base;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.miremex.common.util.AppDataHelper;
import com.miremex.common.util.nfts.net.bean.BaseNetDataArrayBean;
import com.miremex.common.util.nfts.net.inter.BaseArrayNetCallBack;
import com.miremex.library.Interface.StringDataListener;

public abstract class BaseArrayNet implements StringDataListener {

    protected String api;
    protected Context mContext;
    protected NftsRequestParams params;
    protected AppDataHelper appDataHelper;
    protected BaseArrayNetCallBack baseArrayNetCallBack;

    public void setBaseArrayNetCallBack(BaseArrayNetCallBack baseArrayNetCallBack) {
        this.baseArrayNetCallBack = baseArrayNetCallBack;
    }

    public BaseArrayNet(Context mContext) {
        this.mContext = mContext;
        this.appDataHelper = AppDataHelper.getAppDataHelper(mContext);
    }

    public void setParams(NftsRequestParams params) {
        this.params = params;
    }

    public void doPost() {
        // The URL is built from getApi only while api is empty. After the first doPost the stored
        // value is reused, so a later change to what getApi returns does not change where this
        // object posts.
        if (TextUtils.isEmpty(api)) {
            api = appDataHelper.getUrlWithApi(getApi());
        }

        appDataHelper.postStringQuery(params, api, this);
    }

    @Override
    public void onQuerySuccess(String result) {

        // A null or empty reply skips parsing and is reported as a failure.
        if (!TextUtils.isEmpty(result)) {
            //解析数据



            BaseNetDataArrayBean baseNetDataArrayBean = JSON.parseObject(result, BaseNetDataArrayBean.class);
            // Parsing happens before the callback check, so the reply is decoded even when no
            // callback is set.
            if (baseArrayNetCallBack != null) {
                baseArrayNetCallBack.onSuccess(baseNetDataArrayBean);
            }

        } else {
            if (baseArrayNetCallBack != null) {
                baseArrayNetCallBack.onFailure();

            }
        }
    }

    @Override
    public void onQueryTimeout() {
        if (baseArrayNetCallBack != null) {
            baseArrayNetCallBack.onFailure();

        }
    }

    @Override
    public void onQueryEmpty() {
        if (baseArrayNetCallBack != null) {
            baseArrayNetCallBack.onFailure();

        }
    }

    @Override
    public void onQueryComplete() {
        if (baseArrayNetCallBack != null) {
            baseArrayNetCallBack.onComplete();
        }
    }

    /**
     * The callback is cleared before cancelling, so any reply the helper still delivers reaches no
     * caller.
     */
    public void cancelCallBack() {
        baseArrayNetCallBack = null;
        appDataHelper.cancelRequest();
    }

    protected abstract String getApi();
}
