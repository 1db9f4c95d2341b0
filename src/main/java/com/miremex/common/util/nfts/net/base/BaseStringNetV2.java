/*
 * Same flow as BaseStringNet, except the body is a ready-made JSON string sent with postJson and
 * the URL comes from APIUtil.getUrlWithApiV2. getData stores the URL in api so closeListener and
 * stop can cancel it. Each outcome calls onQueryComplete before onQuerySuccess or onQueryTimeout.
 */
package com.miremex.common.util.nfts.net.base;

import android.content.Context;

import com.miremex.common.util.APIUtil;
import com.miremex.common.util.nfts.NftsOKhttpClient;
import com.miremex.common.util.nfts.net.inter.StringNetDataInterface;
import com.miremex.common.util.nfts.net.inter.TextHttpCallBack;
import com.miremex.library.Interface.StringDataListener;

public abstract class BaseStringNetV2 implements StringNetDataInterface,StringDataListener{



    protected String api;

    protected StringDataListener stringDataListener;
    protected Context mContext;

    protected NftsOKhttpClient nftsOKhttpClient;

    protected APIUtil apiUtil;

    /**
     * Holds the whole request body as one string, not key-value pairs; it is sent exactly as set.
     */
    protected String  params;



    public void setOnStringDataListener(StringDataListener stringDataListener){
        this.stringDataListener=stringDataListener;
    }

    public BaseStringNetV2(Context mContext) {

        this.mContext = mContext;

        nftsOKhttpClient =new NftsOKhttpClient();

        apiUtil=APIUtil.getApiUtil(mContext);

    }

    protected abstract String getApi();

    public void setParams(String map){
        this.params=map;

    }


    @Override
    public void getData() {

        // Recomputed on every call, so cancelling always targets the latest request's URL.
        api = apiUtil.getUrlWithApiV2(getApi());


        nftsOKhttpClient.postJson(api,params, new TextHttpCallBack() {
            @Override
            public void onSuccess(String s) {
                // Listener checked again before the second call because onQueryComplete may clear
                // it through closeListener.
                if(stringDataListener!=null){
                    stringDataListener.onQueryComplete();
                }

                if(stringDataListener!=null){
                    stringDataListener.onQuerySuccess(s);
                }


            }

            @Override
            public void onFailure() {
                if(stringDataListener!=null){
                    stringDataListener.onQueryComplete();
                }
                if(stringDataListener!=null){
                    stringDataListener.onQueryTimeout();
                }
            }
        });

    }

    /**
     * Clears the listener and cancels the latest request.
     */
    public void closeListener() {

        this.stringDataListener=null;
        nftsOKhttpClient.cancel(api);
    }

    /**
     * Cancels but keeps the listener.
     */
    public void stop() {

        nftsOKhttpClient.cancel(api);

    }
}
