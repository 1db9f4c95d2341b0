/*
 * Takes payment for one order, either through the Alipay SDK or, from the bank-card button,
 * directly via paySuccess. Tapping Alipay posts the user's credentials and the order ID to a
 * server through AppDataHelper, and the reply arrives on AliPayHandler. A non-empty reply is
 * passed to PayTask on a worker thread, and the SDK's result comes back to the same handler under
 * SDK_PAY_FLAG. YinLianHandler and onActivityResult handle the UnionPay plugin, which starts from
 * a transaction string and reports back through the pay_result extra. A progress dialog spans each
 * round trip, and whichever handler branch ends the trip dismisses it.
 */
package com.miremex.usercenter;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import com.alipay.sdk.app.PayTask;
import com.miremex.R;
import com.miremex.common.base.common.BaseDialogActivity;
import com.miremex.common.bean.usercenter.UserInfoModel;
import com.miremex.common.util.AppDataHelper;
import com.miremex.common.util.UIHelper;
import com.miremex.common.util.UserDataUtil;
import com.miremex.common.util.nfts.net.base.NftsRequestParams;
import com.miremex.common.util.pay.PayResult;
import com.miremex.library.DebugUtil;
import com.unionpay.UPPayAssistEx;
import com.unionpay.uppay.PayActivity;

public class PayDialogActivity extends BaseDialogActivity {
    /**
     * Intent extra key for the order ID; if the extra is missing, orderID stays 0.
     */
    public static final String ORDERID = "orderID";
    /**
     * msg.what value for a reply that carries data; both handlers treat PAY_SUCCESS + 1 and
     * PAY_SUCCESS + 2 as network failures.
     */
    public static final int PAY_SUCCESS = 100;
    private UserInfoModel userInfoModel;
    private AppDataHelper appDataHelper;
    private String AliPayUrl = "http://pay.shop.example/Alimobilepay/mobileinfosend.aspx";
    private String YinLanUrl = "http://203.0.113.10:5000/UPPayPage/AppConsume.aspx";
    private Button zhifubaobn, yinhangkabn;
    private int orderID;
    /**
     * Kept apart from 100, 101 and 102 so AliPayHandler can tell the SDK's result from the server
     * reply; if it were 100, the result string would be fed back into PayTask as a new order.
     */
    private static final int SDK_PAY_FLAG = 1000;

    /**
     * Built during construction on the main thread, so handleMessage runs on the UI thread; the
     * lint suppression covers the reference this inner Handler holds to the activity.
     */
    @SuppressLint("HandlerLeak")
    private Handler AliPayHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case PAY_SUCCESS:
                    DebugUtil.i("AliPayHandler", "" + msg.obj);
                    final String payInfo = (String) msg.obj;
                    // An empty reply leaves nothing to pay, so the progress dialog opened in
                    // getData is closed here.
                    if (TextUtils.isEmpty(payInfo)) {
                        dismissPGDialog();
                        UIHelper.showToast(getApplicationContext(), "貌似网络不给力");
                    } else {
                        // PayTask.pay waits for the Alipay flow to end, so it runs on a new thread
                        // and posts its result string back as SDK_PAY_FLAG; the progress dialog
                        // stays up until that message arrives.
                        Runnable payRunnable = new Runnable() {

                            @Override
                            public void run() {
                                PayTask alipay = new PayTask(PayDialogActivity.this);
                                String result = alipay.pay(payInfo, true);
                                Message msg = new Message();
                                msg.what = SDK_PAY_FLAG;
                                msg.obj = result;
                                AliPayHandler.sendMessage(msg);
                            }
                        };
                        Thread payThread = new Thread(payRunnable);
                        payThread.start();
                    }
                    break;
                case PAY_SUCCESS + 1:
                    dismissPGDialog();
                    UIHelper.showToast(getApplicationContext(), "貌似网络不给力");
                    break;
                case PAY_SUCCESS + 2:
                    dismissPGDialog();
                    UIHelper.showToast(getApplicationContext(), "貌似网络不给力");
                    break;
                case SDK_PAY_FLAG: {
                    dismissPGDialog();
                    PayResult payResult = new PayResult((String) msg.obj);
                    DebugUtil.i("PayResult", payResult.toString());
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (resultStatus.equals("9000") && payResult.getResult().contains("onSuccess=\"true\"")) {
                        UIHelper.showToast(getApplicationContext(), "支付成功");
                        paySuccess();
                    } else {
                        UIHelper.showToast(getApplicationContext(), "未完成支付");
                    }
                    break;
                }
            }
        }
    };

    @SuppressLint("HandlerLeak")
    private Handler YinLianHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Unlike AliPayHandler, every message here closes the progress dialog before the
            // switch.
            dismissPGDialog();
            switch (msg.what) {
                case PAY_SUCCESS:
                    DebugUtil.i("YinLianHandler", "" + msg.obj);
                    String YinLianTN = (String) msg.obj;
                    // The reply string is handed to the UnionPay plugin as the transaction number;
                    // the plugin's outcome returns through onActivityResult.
                    UPPayAssistEx.startPayByJAR(PayDialogActivity.this, PayActivity.class, null, null, YinLianTN, "00");
                    break;
                case PAY_SUCCESS + 1:
                    UIHelper.showToast(getApplicationContext(), "貌似网络不给力");
                    break;
                case PAY_SUCCESS + 2:
                    UIHelper.showToast(getApplicationContext(), "貌似网络不给力");
                    break;

            }
        }

    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.part_paydialog);
        setDialogTitle("选择支付方式");
        // User info and the order ID are read once here, so every later tap sends the same order.
        userInfoModel = UserDataUtil.getInstance(getApplicationContext()).getUserInfo();
        appDataHelper = AppDataHelper.getAppDataHelper(getApplicationContext());
        orderID = getIntent().getIntExtra(ORDERID, 0);
        zhifubaobn = (Button) findViewById(R.id.zhifubao_bn_paydialog);
        yinhangkabn = (Button) findViewById(R.id.yinhangka_bn_paydialog);
        zhifubaobn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                getData(AliPayUrl, AliPayHandler);
            }
        });
        yinhangkabn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // This button calls paySuccess with no server request and no SDK call.
                paySuccess();
            }
        });

    }

    /**
     * Common end point of every successful path: opens the pay-OK screen with the order ID as text
     * (42 becomes "42"), then finishes so this dialog is not left beneath it.
     */
    public void paySuccess() {
        UIHelper.showPayOKActivity(PayDialogActivity.this, orderID + "");

        finish();
    }

    /**
     * Posts the user ID, the password and the order ID to url and shows the progress dialog; the
     * reply goes to handler, whose branches must dismiss the dialog.
     */
    void getData(String url, Handler handler) {
        NftsRequestParams params = new NftsRequestParams();
        params.add("UserID", userInfoModel.getUserID());
        params.add("SourcePwd", userInfoModel.getStrAPPPwd());
        params.add("orderlist", orderID + "");
        appDataHelper.StringQuery(params, url, handler);
        showPGDialog("努力加载中...");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A null Intent carries no pay_result, so nothing is shown.
        if (data == null) {
            return;
        }

        String msg = "";
        /*
         * 支付控件返回的字符串分别代表支付成功，支付失败，支付取消
         */
        String str = data.getExtras().getString("pay_result");
        // Matching ignores case; any value other than the three listed leaves msg empty, so the
        // toast has no text.
        if (str.equalsIgnoreCase("onSuccess")) {
            msg = "支付成功！";
            paySuccess();
        } else if (str.equalsIgnoreCase("fail")) {
            msg = "支付失败！";
        } else if (str.equalsIgnoreCase("cancel")) {
            msg = "用户取消了支付";
        }
        UIHelper.showToast(getApplicationContext(), msg);
    }
}
