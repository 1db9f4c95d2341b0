/*
 * Posts article requests with a fresh NftsOKhttpClient on each call, independent of BaseBeanNet.
 * One request fetches the article detail and one fetches a translation. Each builds its URL from
 * an API name, posts one id parameter, logs the raw response, parses it with fastjson and reports
 * the outcome through its own callback interface.
 */
package com.miremex.commodity.info_detail.net;

import com.alibaba.fastjson.JSON;
import com.miremex.common.bean.infodetail.InfoDetailModelV32;
import com.miremex.common.bean.infodetail.TranslateModel;
import com.miremex.common.util.APIUtil;
import com.miremex.common.util.GlobalContext;
import com.miremex.common.util.nfts.NftsOKhttpClient;
import com.miremex.common.util.nfts.net.base.NftsRequestParams;
import com.miremex.common.util.nfts.net.inter.TextHttpCallBack;
import com.miremex.library.LogUtils;

public class InfoDetailPostUtil {

    /**
     * Each call builds its own client and parameters, so nothing is shared between requests. The
     * id is sent under "iInfoID" as a decimal string, e.g. 42 becomes "42".
     */
    public static void getInfoDetailUseOkHttp(int infoId, final GetInfoDetailCallback callback) {
        String url = APIUtil.getApiUtil(GlobalContext.getInstance()).getUrlWithApi("GetNewInfoDetial");
        NftsOKhttpClient client = new NftsOKhttpClient();
        NftsRequestParams params = new NftsRequestParams();
        params.add("iInfoID", "" + infoId);
        client.post(url, params, new TextHttpCallBack() {
            @Override
            public void onSuccess(String response) {
                LogUtils.d(response);
                // With a null callback the response is only logged and never parsed.
                if (callback != null) {
                    // The callback's own onSuccess runs inside this try block. An exception thrown
                    // there is therefore also reported as onFailure, after onSuccess has already
                    // been called.
                    try {
                        InfoDetailModelV32 info = JSON.parseObject(response, InfoDetailModelV32.class);
                        callback.onSuccess(info);
                    } catch (Exception e) {
                        e.printStackTrace();
                        callback.onFailure("解析错误");
                    }
                }
            }

            @Override
            public void onFailure() {
                LogUtils.d("getInfoDetailUseOkHttp failure");
                // Network failure reaches the caller as a fixed message, not the underlying error.
                if (callback != null) {
                    callback.onFailure("getInfoDetailUseOkHttp failure");
                }
            }
        });
    }

    /**
     * Same flow as getInfoDetailUseOkHttp, but against the TransLateContent API. Note that the id
     * key here is "infoID", not "iInfoID".
     */
    public static void getTranslateResultUseOkHttp(int infoId, final GetTranslateCallback callback){
        String url = APIUtil.getApiUtil(GlobalContext.getInstance()).getUrlWithApi("TransLateContent");
        NftsOKhttpClient client = new NftsOKhttpClient();
        NftsRequestParams params = new NftsRequestParams();
        params.add("infoID", "" + infoId);
        client.post(url, params, new TextHttpCallBack() {
            @Override
            public void onSuccess(String response) {
                LogUtils.d(response);
                if (callback != null) {
                    try {
                        TranslateModel info = JSON.parseObject(response, TranslateModel.class);
                        callback.onSuccess(info);
                    } catch (Exception e) {
                        e.printStackTrace();
                        callback.onFailure("解析错误");
                    }
                }
            }

            @Override
            public void onFailure() {
                LogUtils.d("getTranslateResult failure");
                if (callback != null) {
                    callback.onFailure("getTranslateResult failure");
                }
            }
        });
    }

    /**
     * Exactly one of onSuccess or onFailure is called per request, unless the callback passed in
     * is null.
     */
    public interface GetInfoDetailCallback {
        void onSuccess(InfoDetailModelV32 info);
        void onFailure(String result);
    }

    public interface GetTranslateCallback {
        void onSuccess(TranslateModel translateModel);
        void onFailure(String result);
    }
}
