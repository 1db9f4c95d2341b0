/*
 * Stand-in for com.tencent.mm.sdk.openapi.IWXAPI (old WeChat SDK). In place of the WeChat app it answers
 * every pay request as WeChat would answer a user who cancels: errCode -2, sent, as WeChat does, to the
 * app's declared ".wxapi.WXPayEntryActivity", whose handleIntent turns it back into a PayResp for the
 * handler. Nothing is paid; only a test's own call to setPayErrCodeForTests gives another answer.
 */
package com.tencent.mm.sdk.openapi;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;

import com.tencent.mm.sdk.constants.ConstantsAPI;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelpay.PayResp;

public class IWXAPI {
    public static final int ERR_USER_CANCEL = -2;

    private static final String EXTRA_COMMAND_TYPE = "_wxapi_command_type";
    private static final String EXTRA_ERR_CODE = "_wxapi_baseresp_errcode";
    private static final String PAY_ENTRY = ".wxapi.WXPayEntryActivity";

    private static int sPayErrCode = ERR_USER_CANCEL;

    private final Context mContext;

    IWXAPI(Context context) {
        mContext = context;
    }

    public boolean registerApp(String appId) {
        return true;
    }

    public boolean isWXAppSupportAPI() {
        // Fixed true; the WeChat SDK checks that the installed WeChat supports the API.
        return true;
    }

    /** Answers a pay request at the app's pay entry; false when the app declares none to answer to. */
    public boolean sendReq(BaseReq req) {
        // Any request type is answered at once as a pay answer; the real SDK passes the request on
        // to the WeChat app.
        try {
            ActivityInfo[] activities = mContext.getPackageManager()
                    .getPackageInfo(mContext.getPackageName(), PackageManager.GET_ACTIVITIES).activities;
            if (activities != null) {
                for (ActivityInfo activity : activities) {
                    if (activity.name.endsWith(PAY_ENTRY)) {
                        Intent intent = new Intent();
                        intent.setComponent(new ComponentName(mContext.getPackageName(), activity.name));
                        intent.putExtra(EXTRA_COMMAND_TYPE, req.getType());
                        intent.putExtra(EXTRA_ERR_CODE, sPayErrCode);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        mContext.startActivity(intent);
                        return true;
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return false;
    }

    /** Hands an answer sent by sendReq to the handler; false for an intent that holds none. */
    public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
        // Only pay answers reach the handler; the real SDK also builds share and login answers and
        // calls onReq for requests.
        if (intent.getIntExtra(EXTRA_COMMAND_TYPE, 0) != ConstantsAPI.COMMAND_PAY_BY_WX) {
            return false;
        }
        PayResp resp = new PayResp();
        resp.errCode = intent.getIntExtra(EXTRA_ERR_CODE, ERR_USER_CANCEL);
        handler.onResp(resp);
        return true;
    }

    /** For tests only: the errCode every later pay is answered with (0 = paid). */
    public static void setPayErrCodeForTests(int errCode) {
        sPayErrCode = errCode;
    }
}
