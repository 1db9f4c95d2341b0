/*
 * Shows a checkout screen for one or more orders and starts payment through Alipay, UnionPay or
 * WeChat. onCreate reads either an existing OrderModel or a JSON order list from the intent, and
 * initData turns it into the bill list, the comma-joined order id string p_orderID and the total;
 * initView then fills the views from these. Tapping a pay method calls getPayDatas, which posts
 * the user's credentials and p_orderID to that method's URL and reports back to a per-method
 * Handler as message 100, 101 or 102. Each handler hands its data to the matching SDK; results
 * come back through the Alipay handler, onNewIntent for the WeChat status extras, or
 * onActivityResult for a pay_result extra. Leaving through the topbar, the left button or Back
 * asks for confirmation only when no OrderModel was passed.
 */
package com.miremex.buy.settlement;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;

import com.alibaba.fastjson.JSON;
import com.alipay.sdk.app.PayTask;
import com.miremex.R;
import com.miremex.common.base.common.BackBnBaseActivityV2;
import com.miremex.common.bean.buying.bill.Bill;
import com.miremex.common.bean.buying.bill.BillPayWay;
import com.miremex.common.bean.buying.bill_confirm_page.ModelOrderCost;
import com.miremex.common.bean.buying.bill_confirm_page.Order;
import com.miremex.common.bean.usercenter.OrderModel;
import com.miremex.common.bean.usercenter.UserInfoModel;
import com.miremex.common.util.AppDataHelper;
import com.miremex.common.util.UIHelper;
import com.miremex.common.util.UserDataUtil;
import com.miremex.common.util.nfts.AppMetaData;
import com.miremex.common.util.nfts.NftsOKhttpClient;
import com.miremex.common.util.nfts.net.base.NftsRequestParams;
import com.miremex.common.util.nfts.net.inter.TextHttpCallBack;
import com.miremex.common.util.pay.PayResult;
import com.miremex.library.DebugUtil;
import com.miremex.widget.dialog.MyProgressDialogA5Style;
import com.miremex.widget.topbar.BybTopbarCompat;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.unionpay.UPPayAssistEx;
import com.unionpay.uppay.PayActivity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SettlementActivityV2 extends BackBnBaseActivityV2 {

    private final String TAG = "SettlementActivity";

    @InjectView(R.id.iv_hint_icon)
    ImageView ivHintIcon;
    @InjectView(R.id.tv_hint_text)
    TextView tvHint;
    @InjectView(R.id.lv_bills)
    ListView lvBill;
    @InjectView(R.id.lv_pay)
    ListView lvPay;
    @InjectView(R.id.tv_bills_total_cost_value)
    TextView tvTotal;
    @InjectView(R.id.miremex_topbar)
    BybTopbarCompat topbar;
    @InjectView(R.id.zhifutips_layout)
    RelativeLayout zhifutips_layout;
    @InjectView(R.id.orderid_tv_settlement)
    TextView orderID_tv;

    /**
     * Read once in onCreate; supplies the UserID and SourcePwd that getPayDatas sends with every
     * pay request.
     */
    private UserInfoModel userInfoModel;
    AppDataHelper appDataHelper;

    /**
     * Registered with the WeChat app id in onCreate. The pay-method click uses it to check WeChat
     * support, and wxPay uses it to send the request.
     */
    private IWXAPI wxAPI;

    /**
     * Created on the first showLoading and reused afterwards, so one dialog spans a whole request.
     */
    private MyProgressDialogA5Style progressDialog;

    public void showLoading() {
        if (progressDialog == null) {
            progressDialog = new MyProgressDialogA5Style(this, "加载中");
        }
        progressDialog.show();
    }

    /**
     * Does nothing when no dialog exists yet or it is already hidden, so every handler branch can
     * call it without checking.
     */
    public void dismissLoading() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    private BillListAdapter billListAdapter;
    private List<Bill> bills;

    private BillPayWayListAdapter billPayWayListAdapter;
    private List<BillPayWay> billPayWays;


    /**
     * Null means a fresh checkout built from the JSON order list; non-null means paying one
     * existing order. This choice drives initData, the total shown by initView and how leaving the
     * screen behaves.
     */
    private OrderModel orderModel;

    private boolean canShowTips;

    /**
     * Intent extra keys under which callers pass the tips flag and the existing order.
     */
    public final static String CANSHOWTIPSKEY = "CanShowTips";
    public final static String ORDERMODELKEY = "OrderModel";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_settlement);
        setTitle("支付订单");
        changeBarTheme(1);

        // The app id is registered before any payment can start, because wxPay and
        // isWXAppSupportAPI both go through wxAPI.
        AppMetaData appMetaData = AppMetaData.getAppMetaData(this);
        wxAPI = WXAPIFactory.createWXAPI(this, appMetaData.weixin_AppID());
        wxAPI.registerApp(appMetaData.weixin_AppID());

        // userInfoModel must be set before any pay tap, because getPayDatas dereferences it.
        userInfoModel = UserDataUtil.getInstance(getApplicationContext()).getUserInfo();
        appDataHelper = AppDataHelper.getAppDataHelper(getApplicationContext());

        // getSerializableExtra gives null when the extra is absent, which selects the
        // fresh-checkout branch everywhere else.
        orderModel = (OrderModel) getIntent().getSerializableExtra(ORDERMODELKEY);
        canShowTips = getIntent().getBooleanExtra(CANSHOWTIPSKEY, false);

        setSwipeBackEnable(false);
        // initData runs first because it creates the adapters, p_orderID and totalCost that
        // initView then uses. It already writes to topbar, orderID_tv and zhifutips_layout, so
        // those views must be bound before this call.
        initData();
        initView();
    }


    /**
     * Each URL is paired with its own handler in the pay-method click listener.
     */
    String AliPayUrl = "https://alipay.shop.example/Alimobilepay/mobileinfosend.aspx";
    String YinilianPayUrl = "https://gnetepay.shop.example/UPPayPage/AppConsume.aspx";
    String WeixinPayUrl="https://weixinpay.shop.example/webservice.asmx/GetPrepayInfo";

    /**
     * Shows the loading dialog and leaves dismissing it to the handler. The response is turned
     * into a message code: 100 carries the body when checkResult accepts it, 101 means it was
     * rejected, and 102 means the request failed. p_orderID must already be built by initData.
     */
    void getPayDatas(String strPayURL, final Handler handler) {

        showLoading();

        NftsRequestParams nftsRequestParams = new NftsRequestParams();
        nftsRequestParams.add("UserID", userInfoModel.getUserID());
        nftsRequestParams.add("SourcePwd", userInfoModel.getStrAPPPwd());
        nftsRequestParams.add("orderlist", p_orderID);

        NftsOKhttpClient nftsOKhttpClient = new NftsOKhttpClient();
        nftsOKhttpClient.post(strPayURL, nftsRequestParams, new TextHttpCallBack() {
            @Override
            public void onSuccess(String response) {
                // obtainMessage ties the message to the given handler, so sendMessage runs that
                // handler's handleMessage on the thread that created it, here the main thread,
                // whichever thread ran the callback.
                Message msg = handler.obtainMessage();
                if (appDataHelper.checkResult(response)) {
                    msg.obj = response;
                    msg.what = 100;
                } else {
                    msg.what = 101;
                }
                handler.sendMessage(msg);
            }

            @Override
            public void onFailure() {
                Message msg = handler.obtainMessage();
                msg.what = 102;
                handler.sendMessage(msg);
            }
        });
    }


    /*支付宝接口返回支付的数据后而进行的操作*/
    private static final int SDK_PAY_FLAG = 1;
    /**
     * Handles both the server reply (100 to 102) and the Alipay SDK result (what 1, SDK_PAY_FLAG).
     * The loading dialog stays up from the request through the SDK call and is dismissed on the
     * result or on an error.
     */
    Handler AliPayHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1: {
                    dismissLoading();

                    // PayResult parses the raw result string returned by PayTask.pay.
                    PayResult payResult = new PayResult((String) msg.obj);
                    String resultStatus = payResult.getResultStatus();
                    DebugUtil.i("PayResult", payResult.toString());
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        UIHelper.showToast(SettlementActivityV2.this, "支付成功");
                        UIHelper.showPayOKActivity(SettlementActivityV2.this, p_orderID);

                    } else {
                        // 判断resultStatus 为非"9000"则代表可能支付失败
                        // "8000"代表支付结果还在等待确认
                        if (TextUtils.equals(resultStatus, "8000")) {
                            // All four dialog callbacks are empty, so every choice just closes the
                            // dialog and the user stays on this screen.
                            UIHelper.showAlertDialog(SettlementActivityV2.this, "提示",
                                    "支付结果确认中，您可以前往订单中心查看订单状态",
                                    "查看状态",
                                    "取消",
                                    "",
                                    new UIHelper.OnAlertDialogClickListener() {
                                        @Override
                                        public void PositiveButtonClick() {

                                        }

                                        @Override
                                        public void NegativeButtonClick() {

                                        }

                                        @Override
                                        public void Cancel() {

                                        }

                                        @Override
                                        public void NeutralButtonClick() {

                                        }
                                    });
                        } else {
                            // 其他值就可以判断为支付失败，包括用户主动取消支付，或者系统返回的错误
                            UIHelper.showToast(SettlementActivityV2.this, "未完成支付");
                        }
                    }

                    break;
                }
                // The payment data is the body as the server sent it. An empty body ends here, and
                // loading is dismissed because no SDK call follows.
                case 100:
                    DebugUtil.i("AliPayHandler", msg.obj + "");

                    final String payInfo = (String) msg.obj;
                    if (TextUtils.isEmpty(payInfo)) {
                        UIHelper.showToast(SettlementActivityV2.this, "貌似网络不给力");
                        dismissLoading();
                        return;
                    }

                    //根据支付宝接口URL实现支付
                    Runnable payRunnable = new Runnable() {

                        @Override
                        public void run() {
                            // PayTask.pay blocks until the Alipay flow ends, which is why it runs
                            // on its own thread rather than inside handleMessage.
                            PayTask alipay = new PayTask(SettlementActivityV2.this);
                            String result = alipay.pay(payInfo, true);

                            Message msg = new Message();
                            msg.what = SDK_PAY_FLAG;
                            msg.obj = result;
                            // This sendMessage is the enclosing handler's, so the result comes
                            // back to the main thread as case 1.
                            sendMessage(msg);
                        }
                    };

                    // The thread is not kept; its only output is the message it posts back.
                    Thread payThread = new Thread(payRunnable);
                    payThread.start();

                    break;
                case 101:
                    UIHelper.showToast(SettlementActivityV2.this, "貌似网络不给力");
                    dismissLoading();
                    break;
                case 102:
                    UIHelper.showToast(SettlementActivityV2.this, "貌似网络不给力");
                    dismissLoading();
                    break;
                // Any unexpected code only closes the loading dialog.
                default:
                    dismissLoading();
                    break;
            }
        }
    };

    /*银联接口返回支付的数据后而进行的操作*/
    Handler YinLianHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Dismisses first, for every code, because the UnionPay flow opens its own screen
            // rather than waiting here.
            dismissLoading();
            super.handleMessage(msg);
            switch (msg.what) {
                case 100:
                    DebugUtil.i("YinLianHandler", msg.obj + "");

                    String YinLianTN = (String) msg.obj;

                    //银联支付跳转
                    UPPayAssistEx.startPayByJAR(SettlementActivityV2.this, PayActivity.class, null, null, YinLianTN, "00");

                    break;
                case 101:
                    UIHelper.showToast(SettlementActivityV2.this, "貌似网络不给力");

                    break;
                case 102:
                    UIHelper.showToast(SettlementActivityV2.this, "貌似网络不给力");
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Dismisses loading on every message; a successful reply is handed straight to wxPay.
     */
    private Handler WeixinHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            dismissLoading();
            switch (msg.what) {
                case 100:

                    final String payInfo = (String) msg.obj;

                    wxPay(payInfo);

                    break;

                case 101:
                    UIHelper.showToast(SettlementActivityV2.this, "貌似网络不给力");

                    break;
                case 102:
                    UIHelper.showToast(SettlementActivityV2.this, "貌似网络不给力");

                    break;
                default:

                    break;
            }
        }

    };

    /**
     * The body is parsed as JSON. Without a retcode key it must carry all six prepay fields; with
     * one, retmsg is shown, e.g. retmsg "x" gives the toast "返回错误x". Bad JSON or a missing field
     * throws JSONException, which is only printed, so no request is sent and nothing is shown.
     */
    private void wxPay(String string) {

        try {

            JSONObject jsonObject = new JSONObject(string);

            if (jsonObject != null) {// 返回数据json有数据
                if (!jsonObject.has("retcode")) {

                    PayReq request = new PayReq();
                    // Uses the same app id that onCreate registered with wxAPI.
                    request.appId = AppMetaData.getAppMetaData(this).weixin_AppID();
                    request.partnerId = jsonObject.getString("partnerid");
                    request.prepayId = jsonObject.getString("prepayid");
                    request.nonceStr = jsonObject.getString("noncestr");
                    request.timeStamp = jsonObject.getString("timestamp");
                    request.packageValue = jsonObject.getString("package");
                    request.sign = jsonObject.getString("sign");
                    request.extData = "app data";
                    // Hands the request to the WeChat app. The outcome arrives later through
                    // onNewIntent, not as a return value.
                    wxAPI.sendReq(request);

                } else {
                    Toast.makeText(this, "返回错误" + jsonObject.getString("retmsg"), Toast.LENGTH_SHORT).show();
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /*初始化订单类*/
    BigDecimal totalCost = new BigDecimal(0);
    /**
     * Comma-separated order ids, sent as orderlist and passed to the pay-OK screen. It holds a
     * single id when an OrderModel was given.
     */
    String p_orderID = "";

    /**
     * Fills bills, billPayWays, p_orderID and totalCost, and wires the pay-method click listener.
     * It must run after the views are bound and before initView.
     */
    private void initData() {

        bills = new ArrayList<>();
        billPayWays = new ArrayList<>();
        if (orderModel != null) {

            topbar.setTitle("支付订单");
            orderID_tv.setText("订单号：" + (orderModel.getiOrderID()));
            // Concatenating with "" turns the id into its string form.
            p_orderID = orderModel.getiOrderID() + "";
            zhifutips_layout.setVisibility(View.GONE);

        } else {

            List<Order> orderList = null;
            // The order list comes from the add_order_success_result JSON extra; with no extras
            // bundle orderList stays null and no bills are added.
            Bundle oBundle = getIntent().getExtras();
            if (oBundle != null) {
                String add_order_success_result = oBundle.getString("add_order_success_result");
                orderList = JSON.parseArray(add_order_success_result, Order.class);
            }

            if (orderList != null) {

                for (Order item : orderList) {

                    ModelOrderCost modelOrderCost = item.getModelOrderCost();
                    // Each bill keeps the unrounded price as a double, while totalCost adds each
                    // price rounded up to two places. For example, 10.001 and 5.004 become 10.01
                    // and 5.01, so the total is 15.02.
                    Bill bill = new Bill(Long.valueOf(item.getiOrderID()), modelOrderCost.getDecTotalPrice().doubleValue());
                    bills.add(bill);
                    totalCost = totalCost.add(modelOrderCost.getDecTotalPrice().setScale(2,BigDecimal.ROUND_UP));

                    // Each id is followed by a comma, e.g. ids 101 and 102 build "101,102,", which
                    // the trim below turns into "101,102".
                    p_orderID += (item.getiOrderID() + ",");
                }

            }
            // 去掉末尾的逗号
            try {

                // With no orders p_orderID is "", so substring(0, -1) throws; the catch shows the
                // busy toast and p_orderID stays "".
                p_orderID = p_orderID.substring(0, p_orderID.length() - 1);

            } catch (Exception e) {
                UIHelper.showToast(SettlementActivityV2.this, "系统繁忙，请稍候重试。");
                e.printStackTrace();
            }
        }

        AppMetaData appMetaData = AppMetaData.getAppMetaData(this);

        // The list order fixes the positions the click switch relies on: 0 Alipay, 1 UnionPay, 2
        // WeChat. WeChat is appended only when isChildApp is false, so position 2 exists only
        // then.
        billPayWays.add(new BillPayWay("支付宝", "推荐支付宝用户使用", R.drawable.icon_zhifubao));
        billPayWays.add(new BillPayWay("银联在线支付", "支持信用卡/储蓄卡，无需开通网银", R.drawable.icon_yinhangka));

        if (!appMetaData.isChildApp()) {
            billPayWays.add(new BillPayWay("微信支付", "推荐安装微信5.0及以上版本的用户使用", R.drawable.icon64_appwx_logo));
        }


        billListAdapter = new BillListAdapter(this, bills);
        billPayWayListAdapter = new BillPayWayListAdapter(this, billPayWays, SettlementActivityV2.this);

        billPayWayListAdapter.setOnItemClickListener(new BillPayWayListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Positions match the order in which billPayWays was filled; any other position
                // does nothing.
                switch (position) {
                    //支付宝支付
                    case 0:
                        getPayDatas(AliPayUrl, AliPayHandler);
                        break;
                    //银联支付
                    case 1:
                        getPayDatas(YinilianPayUrl, YinLianHandler);
                        break;
                    //微信支付
                    case 2:
                        // Support is checked before contacting the server, so no prepay request is
                        // made when the installed WeChat cannot pay.
                        if (wxAPI.isWXAppSupportAPI()) {
                            getPayDatas(WeixinPayUrl, WeixinHandler);
                        } else {

                            UIHelper.showToast(SettlementActivityV2.this, "请升级到微信最新版");

                        }
                        break;
                }
            }
        });
    }


    private void initView() {

        // With an existing order the left click just finishes. Otherwise a dialog asks first: the
        // positive choice keeps the user here, the negative goes home and the neutral opens the
        // order manager, and unlike clickLeftbn neither calls finish.
        topbar.setOnTopbarClickListener(new BybTopbarCompat.OnTopbarClickListener() {
            @Override
            public void onLeftClick() {
                if(orderModel == null) {
                    UIHelper.showAlertDialog(SettlementActivityV2.this, "提示",
                            "该订单未完成支付，确定离开？",
                            "我要付款",
                            "去意已决",
                            "查看订单",
                            new UIHelper.OnAlertDialogClickListener() {
                                @Override
                                public void PositiveButtonClick() {

                                }

                                @Override
                                public void NegativeButtonClick() {
                                    UIHelper.gotoHomeView(SettlementActivityV2.this, 29);
                                }

                                @Override
                                public void Cancel() {

                                }

                                @Override
                                public void NeutralButtonClick() {
                                    UIHelper.showOrderManagerActivity(SettlementActivityV2.this);
                                }
                            });
                }else{
                    finish();
                }

            }

            @Override
            public void onTitleClick() {

            }

            @Override
            public void onRightClick() {

            }

            @Override
            public void onTitleLongClick() {

            }
        });


        lvBill.setAdapter(billListAdapter);
        lvPay.setAdapter(billPayWayListAdapter);

        if(orderModel != null){
            // An existing order shows the server's total as it is; a fresh checkout shows the sum
            // of rounded-up totals, "0" when there were no orders.
            tvTotal.setText(getResources().getString(R.string.rmb) + orderModel.getModelOrderCost().getDecTotalPrice());
        }else{
            tvTotal.setText(getResources().getString(R.string.rmb) + totalCost);
        }
    }

    /**
     * 当Activity get一个intent的时候
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        /**
         * 微信支付接口返回支付的结果进行的操作
         */

        int errCode = intent.getExtras().getInt("WxPayStatus");
        // Only a WxPayRespType of 5 is handled. Code 0 toasts and opens the pay-OK screen for
        // p_orderID, -2 toasts the cancel, and every other code is only logged.
        int errType = intent.getExtras().getInt("WxPayRespType");
        if (errType == 5) {

            switch (errCode) {
                case 0:// 支付成功
                    UIHelper.showToast(this, "支付成功");
                    UIHelper.showPayOKActivity(this, p_orderID);
                    break;
                case -1:// 支付失败
                    DebugUtil.i(TAG, "ERR_COMM");
                    break;
                case -2:// 支付取消
                    //未完成支付
                    UIHelper.showToast(this, "取消支付");
                    break;
                case -3:
                    DebugUtil.i(TAG, "ERR_SENT_FAILED");
                    break;
                case -4:
                    DebugUtil.i(TAG, "ERR_AUTH_DENIED");
                    break;
                case -5:
                    DebugUtil.i(TAG, "ERR_UNSUPPORT");
                    break;
                default:
                    DebugUtil.i(TAG, "error");
                    break;
            }

        }


    }

    /**
     * Returns silently when no data comes back. Otherwise pay_result is compared ignoring case:
     * success opens the pay-OK screen, fail shows a dialog whose positive button opens the order
     * manager, and cancel sets a cancel message.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (data == null) {
            return;
        }
        String msg = "";


        String payResult = data.getExtras().getString("pay_result");

        //支付成功
        if (payResult.equalsIgnoreCase("success")) {

            msg = "支付成功！";
            UIHelper.showPayOKActivity(this, p_orderID);

        } else if (payResult.equalsIgnoreCase("fail")) {
            msg = "";
            UIHelper.showAlertDialog(this, "提示",
                    "支付确认中，您可以前往订单中心查看订单状态",
                    "查看状态",
                    "取消",
                    "",
                    new UIHelper.OnAlertDialogClickListener() {
                        @Override
                        public void PositiveButtonClick() {
                            UIHelper.showOrderManagerActivity(SettlementActivityV2.this);
                        }

                        @Override
                        public void NegativeButtonClick() {

                        }

                        @Override
                        public void Cancel() {

                        }

                        @Override
                        public void NeutralButtonClick() {

                        }
                    });

        } else if (payResult.equalsIgnoreCase("cancel")) {
            //未完成支付
            msg = "取消支付";
        }
        // Reached on every path past the null check, so fail and unknown results show a toast with
        // an empty message.
        UIHelper.showToast(getApplicationContext(), msg);

    }

    /**
     * Same choices as the topbar's left click, except that going home or to the order manager also
     * finishes this activity.
     */
    @Override
    public void clickLeftbn() {

        if(orderModel == null) {
            UIHelper.showAlertDialog(this, "提示",
                "该订单未完成支付，确定离开？",
                "我要付款",
                "去意已决",
                "查看订单",
                new UIHelper.OnAlertDialogClickListener() {
                    @Override
                    public void PositiveButtonClick() {

                    }

                    @Override
                    public void NegativeButtonClick() {
                        UIHelper.gotoHomeView(SettlementActivityV2.this, 29);
                        finish();
                    }

                    @Override
                    public void Cancel() {

                    }

                    @Override
                    public void NeutralButtonClick() {
                        UIHelper.showOrderManagerActivity(SettlementActivityV2.this);
                        finish();
                    }
                });
        }else{
            finish();
        }


    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back on a fresh checkout only shows the confirmation dialog and stays open. Back on an
        // existing order finishes the activity, and other keys are left alone.
        if(keyCode == KeyEvent.KEYCODE_BACK && orderModel == null) {

            UIHelper.showAlertDialog(this, "提示",
                "该订单未完成支付，确定离开？",
                "我要付款",
                "去意已决",
                "查看订单",
                new UIHelper.OnAlertDialogClickListener() {
                    @Override
                    public void PositiveButtonClick() {

                    }

                    @Override
                    public void NegativeButtonClick() {
                        UIHelper.gotoHomeView(SettlementActivityV2.this, 29);
                        finish();
                    }

                    @Override
                    public void Cancel() {

                    }

                    @Override
                    public void NeutralButtonClick() {
                        UIHelper.showOrderManagerActivity(SettlementActivityV2.this);
                        finish();
                    }
                });
        }else if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        // Returning false for every key means no key event is reported as consumed.
        return false;
    }

}
