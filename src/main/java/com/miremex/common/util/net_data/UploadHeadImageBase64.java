/*
 * Uploads a Base64 avatar image with the user id to the UploadHeadImageBase64 endpoint and hands
 * back the comma-separated URLs from the reply. The endpoint URL is resolved once in the
 * constructor. send calls onStart before the request is issued, then onSuccess or onFail.
 */
package com.miremex.common.util.net_data;

import com.miremex.common.util.APIUtil;
import com.miremex.common.util.GlobalContext;
import com.miremex.common.util.nfts.NftsOKhttpClient;
import com.miremex.common.util.nfts.net.inter.TextHttpCallBack;

public class UploadHeadImageBase64 {
    private static UploadHeadImageBase64 instance = null;
    private String url;

    public static UploadHeadImageBase64 getInstance(){
        if(instance == null){
            instance = new UploadHeadImageBase64();
        }
        return instance;
    }
    public UploadHeadImageBase64(){
        url = APIUtil.getApiUtil(GlobalContext.getInstance()).getUrlWithApi("UploadHeadImageBase64");
    }

    public void send(String imageBase64, String _iUserID, final Callback uploadHeadImageBase64Callback){
        NftsOKhttpClient nftsOKhttpClient = new NftsOKhttpClient();
        // Arguments are read, write, connect in milliseconds, so the connect limit is 30 s here.
        // This replaces the shared OkHttp client, and the next NftsOKhttpClient constructed sets
        // all three back to 10 s.
        nftsOKhttpClient.setTimeOut(10000, 10000, 30000);
        MyRequestParams params = new MyRequestParams();
        params.addBodyParameter("_Image",imageBase64);
        params.addBodyParameter("_userid",_iUserID);
        if (uploadHeadImageBase64Callback != null) {
            // Runs on the caller's thread before the request is issued.
            uploadHeadImageBase64Callback.onStart();
        }
        nftsOKhttpClient.post(url, params.getParams().getMap(), new TextHttpCallBack() {
            @Override
            public void onSuccess(String result) {
                // For example, "a.jpg,b.jpg" gives two entries, and an empty body gives one empty
                // string.
                String[] avatarUrls = result.split(",");
                if (uploadHeadImageBase64Callback != null) {
                    uploadHeadImageBase64Callback.onSuccess(avatarUrls);
                }
            }

            @Override
            public void onFailure() {
                if (uploadHeadImageBase64Callback != null) {
                    uploadHeadImageBase64Callback.onFail();
                }
            }
        });
    }

    public interface Callback {
        void onStart();

        void onSuccess(String[] avatarUrls);

        void onFail();
    }
}
