/*
 * Sends the user's credentials and a cart quantity list to the UpdateCart endpoint and reports the
 * outcome to an Android Handler as a message code. One lazily created instance is shared through
 * getInstance, and its url field is looked up again from AppDataHelper at the start of each send.
 */
package com.miremex.common.util.net_data;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.miremex.common.util.APIUtil;
import com.miremex.common.util.AppDataHelper;
import com.miremex.common.util.GlobalContext;
import com.miremex.common.util.nfts.NftsOKhttpClient;
import com.miremex.common.util.nfts.net.inter.TextHttpCallBack;
import com.miremex.library.DebugUtil;

public class UpdateCart {
    private String url;
    private static UpdateCart instance = null;
    private static Context context = GlobalContext.getInstance();

    private UpdateCart(){
        url = APIUtil.getApiUtil(GlobalContext.getInstance()).getUrlWithApi("UpdateCart");
    }

    /**
     * Creates the instance on the first call and returns that same instance on later calls.
     */
    public static UpdateCart getInstance(){
        if(instance == null){
            instance = new UpdateCart();
        }
        return instance;
    }

    public void send(
            String p_iUserID,
            String p_strPwd,
            String CartIDCountList,
            final Handler handler){
        NftsOKhttpClient oKhttpClient = new NftsOKhttpClient();
        MyRequestParams params = new MyRequestParams();
        params.addBodyParameter("p_iUserID",p_iUserID);
        params.addBodyParameter("p_strPwd",p_strPwd);
        params.addBodyParameter("CartIDCountList",CartIDCountList);
        url = AppDataHelper.getAppDataHelper(context).getUrlWithApi("UpdateCart");
        DebugUtil.i("UpdateCart", url );
        oKhttpClient.post(url, params.getParams().getMap(), new TextHttpCallBack() {
            @Override
            public void onSuccess(String result) {
                // Reply codes: a body of exactly "true" after trimming gives 21 and "false" gives
                // 22; any other body leaves what at 0, and the handler still receives that
                // message.
                if(handler != null){
                    Message msg = new Message();
                    if ("true".equals(result.trim())) {
                        msg.what = 21;
                    }else if ("false".equals(result.trim())) {
                        msg.what = 22;
                    }
                    handler.sendMessage(msg);
                }
            }

            @Override
            public void onFailure() {
                if(handler != null){
                    Message msg = new Message();
                    // 201 marks a network failure, kept apart from the two server answers above.
                    msg.what = 201;
                    handler.sendMessage(msg);
                }
            }
        });
    }
}
