/*
 * Receives WeChat Pay's result intent, lets the WeChat SDK decode it into this activity's
 * callbacks, and then closes. onCreate and onNewIntent both pass the delivered intent to an IWXAPI
 * built with the app ID from the app's metadata. The SDK then calls onResp, which forwards only
 * pay responses and finishes in every case.
 */
package com.solnora.haigou.android.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.miremex.buy.settlement.SettlementActivityV2;
import com.miremex.common.util.nfts.AppMetaData;
import com.tencent.mm.sdk.constants.ConstantsAPI;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

/**
 * WeChat Pay calls back here. The pay result goes on to the waiting SettlementActivityV2, whose
 * onNewIntent reads the int extras "WxPayStatus" (errCode) and "WxPayRespType" (the response type).
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, AppMetaData.getAppMetaData(this).weixin_AppID());
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent current when this activity is reused while still open.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    /**
     * Requests from WeChat are ignored.
     */
    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Other response types are dropped, and the activity still finishes so that no blank
        // screen remains.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            Intent intent = new Intent(this, SettlementActivityV2.class);
            intent.putExtra("WxPayStatus", resp.errCode);
            intent.putExtra("WxPayRespType", resp.getType());
            // CLEAR_TOP with SINGLE_TOP hands the result to the existing settlement screen through
            // onNewIntent instead of opening a new one.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
        }
        finish();
    }
}
