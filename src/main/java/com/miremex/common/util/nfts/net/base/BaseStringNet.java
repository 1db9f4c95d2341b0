/*
 * Sends a form POST through its own NftsOKhttpClient and forwards the raw text reply to a
 * StringDataListener. getData resolves the URL through APIUtil on every call and stores it in api,
 * so closeListener and stop can cancel by that URL. Each outcome calls onQueryComplete first and
 * then onQuerySuccess or onQueryTimeout, so listeners see completion before data.
 */
package com.miremex.common.util.nfts.net.base;

import android.content.Context;

import com.miremex.common.util.APIUtil;
import com.miremex.common.util.nfts.NftsOKhttpClient;
import com.miremex.common.util.nfts.net.inter.StringNetDataInterface;
import com.miremex.common.util.nfts.net.inter.TextHttpCallBack;
import com.miremex.library.Interface.StringDataListener;

public abstract class BaseStringNet implements StringNetDataInterface,StringDataListener{



    protected String api;

    protected StringDataListener stringDataListener;

    protected Context mContext;

    protected NftsOKhttpClient nftsOKhttpClient;

    protected APIUtil apiUtil;

    protected NftsRequestParams params;



    public void setOnStringDataListener(StringDataListener stringDataListener){
        this.stringDataListener=stringDataListener;
    }

    public BaseStringNet(Context mContext) {

        this.mContext = mContext;

        nftsOKhttpClient =new NftsOKhttpClient();

        apiUtil=APIUtil.getApiUtil(mContext);

    }

    protected abstract String getApi();

    public void setParams(NftsRequestParams map){
        this.params=map;

    }


    @Override
    public void getData() {

        // Overwritten on each call, so a cancel targets only the most recent URL.
        api = apiUtil.getUrlWithApi(getApi());


        nftsOKhttpClient.post(api,params, new TextHttpCallBack() {
            @Override
            public void onSuccess(String s) {
                // Checked again before the second call because onQueryComplete may call
                // closeListener and clear the listener; the second check then skips the data call.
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
     * Clears the listener and cancels, so no further callbacks reach it.
     */
    public void closeListener() {


        this.stringDataListener=null;
        nftsOKhttpClient.cancel(api);
    }

    /**
     * Cancels without clearing the listener.
     */
    public void stop() {

        nftsOKhttpClient.cancel(api);

    }
}
