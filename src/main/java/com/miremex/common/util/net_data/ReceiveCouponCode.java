/*
 * Posts a coupon request built from the cart, coupon lists, user credentials and app identity to
 * the ReceiveCouponCode endpoint, then turns the text reply into a single Coupon or a failure
 * message. The reply is read twice: org.json first checks the couponReturn status, and only on
 * success does fastjson map the whole reply onto Coupon. Each reply is reported to the optional
 * Callback at most once, through onSuccess or onFail.
 */
package com.miremex.common.util.net_data;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.miremex.common.bean.coupon.Coupon;
import com.miremex.common.util.AppDataHelper;
import com.miremex.common.util.GlobalContext;
import com.miremex.common.util.nfts.NftsOKhttpClient;
import com.miremex.common.util.nfts.net.inter.TextHttpCallBack;
import com.miremex.library.DebugUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class ReceiveCouponCode {
    /**
     * Static application context, used only to look up the endpoint URL through AppDataHelper on
     * each send.
     */
    private static Context context = GlobalContext.getInstance();
    /**
     * Every argument is sent as a form body field under the same name; callback may be null, in
     * which case the reply is still parsed but nothing is reported.
     */
    public void send(String p_Commoditylist,
                     String couponCode,
                     String fremdnessCouponList,
                     String bybCouponList,
                     String cashCouponList,
                     String p_iUserID,
                     String p_strPwd,
                     String p_AddressNumber,
                     String AppID,
                     String AppName,
                     String ClientLanType,
                     final Callback callback){
        NftsOKhttpClient nftsOKhttpClient = new NftsOKhttpClient();
        MyRequestParams params = new MyRequestParams();
        params.addBodyParameter("p_Commoditylist",p_Commoditylist);
        params.addBodyParameter("couponCode",couponCode);
        params.addBodyParameter("fremdnessCouponList",fremdnessCouponList);
        params.addBodyParameter("bybCouponList",bybCouponList);
        params.addBodyParameter("cashCouponList",cashCouponList);
        params.addBodyParameter("p_iUserID",p_iUserID);
        params.addBodyParameter("p_strPwd",p_strPwd);
        params.addBodyParameter("p_AddressNumber",p_AddressNumber);
        params.addBodyParameter("AppID",AppID);
        params.addBodyParameter("AppName",AppName);
        params.addBodyParameter("ClientLanType",ClientLanType);
        String url = AppDataHelper.getAppDataHelper(context).getUrlWithApi("ReceiveCouponCode");
        DebugUtil.i("ReceiveCouponCode", url );
        nftsOKhttpClient.post(url, params.getParams().getMap(), new TextHttpCallBack() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject jo = new JSONObject(result);
                    // A reply with no couponReturn object, or no boolean CouponReturnResult inside
                    // it, throws JSONException and ends in the catch below, which reports the
                    // parser's message.
                    boolean CouponReturnResult = jo.getJSONObject("couponReturn").getBoolean("CouponReturnResult");
                    if(!CouponReturnResult){
                        String CouponReturnDes = jo.getJSONObject("couponReturn").getString("CouponReturnDes");
                        if (callback != null){
                            callback.onFail(CouponReturnDes);
                        }
                    }else{
                        Coupon couponAdding = JSON.parseObject(result,Coupon.class);
                        // The coupon title is filled from the nested gift name, so the caller
                        // receives a coupon that already carries a display title.
                        couponAdding.setTitle(couponAdding.getGift().getStrGiftName());
                        if (callback != null){
                            callback.onSuccess(couponAdding);
                        }
                    }
                } catch (JSONException e) {
                    if (callback != null){
                        callback.onFail(e.getMessage());
                    }
                }
            }

            @Override
            public void onFailure() {
                if (callback != null){
                    // Transport errors carry no text, so onFail gets an empty string here, unlike
                    // the server-side failure above, which passes CouponReturnDes.
                    callback.onFail("");
                }
            }
        });
    }

    public interface Callback{
        void onSuccess(Coupon couponList);
        void onFail(String str);
    }
}
