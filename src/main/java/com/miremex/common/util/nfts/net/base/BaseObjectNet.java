/*
 * Sends form-parameter POST requests through AppDataHelper and parses each text reply into a
 * BaseNetDataObjectBean. doPost resolves the URL from getApi once, caches it in api, and posts
 * params with this object as the string listener. The results then map onto BaseObjectNetCallBack.
 * Non-empty text goes to onSuccess; empty text, a timeout and an empty query all go to onFailure;
 * completion goes to onComplete.
 */
package com.miremex.common.util.nfts.net.base;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.miremex.common.util.AppDataHelper;
import com.miremex.common.util.nfts.net.bean.BaseNetDataObjectBean;
import com.miremex.common.util.nfts.net.inter.BaseObjectNetCallBack;
import com.miremex.library.Interface.StringDataListener;

public abstract class BaseObjectNet implements StringDataListener{

    protected String api;
    protected BaseObjectNetCallBack baseObjectNetCallBack;
    protected Context mContext;
    protected NftsRequestParams params;
    protected AppDataHelper appDataHelper;


    public BaseObjectNet(Context mContext) {
        this.mContext = mContext;
        appDataHelper=AppDataHelper.getAppDataHelper(mContext);
    }



    protected void setBaseObjectNetCallBack(BaseObjectNetCallBack baseObjectNetCallBack) {
        this.baseObjectNetCallBack = baseObjectNetCallBack;
    }

    public void setParams(NftsRequestParams params) {
        this.params = params;
    }

    public void doPost() {
        // Resolved only while api is empty, so later changes to getApi's value are not picked up
        // on the same instance.
        if(TextUtils.isEmpty(api)){
            api=appDataHelper.getUrlWithApi(getApi());
        }

        appDataHelper.postStringQuery(params,api,this);
    }

    protected abstract String getApi();

    @Override
    public void onQuerySuccess(String result) {
        if(!TextUtils.isEmpty(result)){
            // Nothing here catches a parse error, so malformed text throws out of this method.
            BaseNetDataObjectBean baseNetDataBean= JSON.parseObject(result,BaseNetDataObjectBean.class);

            if(baseObjectNetCallBack!=null){
                baseObjectNetCallBack.onSuccess(baseNetDataBean);
            }
        }else {
            if(baseObjectNetCallBack!=null){
                baseObjectNetCallBack.onFailure();
            }
        }
    }

    @Override
    public void onQueryTimeout() {
        if(baseObjectNetCallBack!=null){
            baseObjectNetCallBack.onFailure();
        }
    }

    @Override
    public void onQueryEmpty() {
        if(baseObjectNetCallBack!=null){
            baseObjectNetCallBack.onFailure();
        }
    }

    @Override
    public void onQueryComplete() {
        if(baseObjectNetCallBack!=null){
            baseObjectNetCallBack.onComplete();
        }
    }

    /**
     * Drops the callback and also asks the helper to cancel, whereas closeListener only drops the
     * callback and leaves the request running.
     */
    public void cancelCallBack() {
        baseObjectNetCallBack=null;
        appDataHelper.cancelRequest();
    }

    public void closeListener() {
        baseObjectNetCallBack=null;
    }
}
