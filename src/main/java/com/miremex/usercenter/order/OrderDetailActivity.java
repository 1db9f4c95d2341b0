/*
 * Shows one order's details, loaded by the order id from the launching intent, and offers the
 * actions its status allows. onCreate builds the loader and registers its callback in setListener.
 * onResume, the net-error retry and a successful confirm all call getData, and each successful
 * load runs setValue, which fills every view, rebuilds the commodity adapter and rewires the menu
 * buttons. orderModel and commodityList are shared by the click handlers, so those handlers only
 * work after a successful load. A payment result received in onActivityResult changes both the
 * status text and what finish reports to the caller.
 */
package com.miremex.usercenter.order;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.InjectView;

import com.miremex.R;
import com.miremex.common.MainActivity;
import com.miremex.common.base.common.BackBnBaseActivityV2;
import com.miremex.common.bean.kefu.ChatOrderInfoModel;
import com.miremex.common.bean.usercenter.OrderCommodityListModel;
import com.miremex.common.bean.usercenter.OrderModel;
import com.miremex.common.bean.usercenter.UserInfoModel;
import com.miremex.common.util.UIHelper;
import com.miremex.common.util.currency.CurrencyDao;
import com.miremex.common.util.currency.CurrencyDaoImpl;
import com.miremex.common.util.nfts.net.impl.GetOrderDetailByOrderIDNetData;
import com.miremex.common.util.nfts.net.inter.ObjectNetDataCallBackV2;
import com.miremex.library.AppManager;
import com.miremex.library.DebugUtil;
import com.miremex.library.TimeFormatUtil;
import com.miremex.library.widget.MyScrollListView;
import com.miremex.usercenter.adapter.OrderCommodityListAdapter;

import java.math.BigDecimal;
import java.util.ArrayList;

public class OrderDetailActivity extends BackBnBaseActivityV2 {

    @InjectView(R.id.scrollview_orderdetail)
    ScrollView scrollView;
    @InjectView(R.id.ordertime_tv_orderdetail)
    TextView ordertime_tv;
    @InjectView(R.id.orderdiscount_tv_orderdetail)
    TextView orderdiscount_tv;
    @InjectView(R.id.orderdiscount_line)
    ImageView orderdiscount_line;
    @InjectView(R.id.orderdiscount_title)
    TextView orderdiscount_title;
    @InjectView(R.id.copyorderid_bn_orderdetail)
    Button copyOrderId_bn;//复制订单编号按钮
    @InjectView(R.id.returntax_line)
    ImageView returnTaxLine_iv;
    @InjectView(R.id.returntax_title)
    TextView returnTaxTitle_tv;

    @InjectView(R.id.returntax_tv_orderdetail)
    TextView returnTax_tv;
    @InjectView(R.id.btn1_ordermenu_orderdetail)
    Button btn1;
    @InjectView(R.id.btn2_ordermenu_orderdetail)
    Button btn2;
    @InjectView(R.id.btn3_ordermenu_orderdetail)
    Button btn3;
    @InjectView(R.id.orderid_tv_orderdetail)
    TextView orderID_tv;
    @InjectView(R.id.orderstatu_tv_orderdetail)
    TextView orderStatus_tv;
    @InjectView(R.id.contact_tv_orderdetail)
    TextView contact_tv;
    @InjectView(R.id.mobile_tv_orderdetail)
    TextView mobile_tv;
    @InjectView(R.id.idcardnum_tv_orderdetail)
    TextView idcard_tv;
    @InjectView(R.id.address_tv_orderdetail)
    TextView address_tv;
    @InjectView(R.id.mallname_orderdetail)
    TextView mallName_tv;
    @InjectView(R.id.tv_commodityprice)
    TextView commodityPrice_tv;
    @InjectView(R.id.tv_local_transport_price)
    TextView fremdnessFee_tv;
    @InjectView(R.id.purchasingfee_tv_orderdetail)
    TextView purchasingFee_tv;
    @InjectView(R.id.tax_price_tv_orderdetail)
    TextView tax_tv;
    @InjectView(R.id.total_price_tv_orderdetail)
    TextView totlePrice_tv;
    @InjectView(R.id.tradername_tv_orderdetail)
    TextView tradeName_tv;
    @InjectView(R.id.tradername_title_tv)
    TextView tradeName_title_tv;
    @InjectView(R.id.ordermenu_layout_orderdetail)
    RelativeLayout ordermenu_layout;
    @InjectView(R.id.commodity_listview_orderdetail)
    MyScrollListView listView;
    @InjectView(R.id.consult_bn_orderdetail)
    Button consult_bn;
    @InjectView(R.id.weixin_bn_orderdetail)
    Button weixinBn;

    private int orderID;
    private CurrencyDao currencyDao;
    private String currencyUnit;
    private UserInfoModel userInfoModel;

    private int oraderHadPayID;//支付返回的订单编号，非0表示有支付结果

    private ArrayList<OrderCommodityListModel> commodityList;
    private OrderCommodityListAdapter adapter;

    private OrderModel orderModel;
    private GetOrderDetailByOrderIDNetData getOrderDetailByOrderIDNetData;


    /**
     * Reloads on every resume, including the first one right after onCreate, so the order is
     * refreshed after returning from any screen opened from here.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getData();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_orderdetail);
        setTitle("订单详情");
        changeBarTheme(1);
        // The loading bar is shown before the first request, and only the callback's onComplete
        // hides it again.
        showLoadingBar();
        // The loader must exist before setListener attaches its callback, and both happen before
        // onResume sends the first request.
        getOrderDetailByOrderIDNetData = new GetOrderDetailByOrderIDNetData(this);
        appManager = AppManager.getAppManager();
        userInfoModel = userDataUtil.getUserInfo();
        // Defaults to 0 when the extra is missing, and that 0 is then sent as the order id.
        orderID = this.getIntent().getIntExtra("orderID", 0);
        currencyDao = CurrencyDaoImpl.getInstance(getApplicationContext());
        setRightbnTitleAndImage("咨询",0);//设置顶部右按钮
        setListener();
    }

    /**
     * Retry from the network error view: shows the loading bar again and repeats the request.
     */
    @Override
    public void clickNetErrorBn() {
        super.clickNetErrorBn();
        showLoadingBar();
        getData();
    }

    @Override
    public void clickRightbn() {
        super.clickRightbn();
        toConsultActivity();
    }


    /**
     * 跳转到咨询
     */
    private void toConsultActivity(){
        // orderModel is non-null only after a successful load, and setValue sets commodityList
        // during that same load, so this check covers both. Each commodity becomes a numbered
        // entry: title 'Tea', tag 'Green', unit '$', price '5.00' and quantity 2 give '1、Tea Green
        // $5.00x2' followed by a full-width space.
        if (orderModel != null){
            StringBuffer commodityDes = new StringBuffer();
            String mallName = orderModel.getStrMallName();
            for ( int i = 0; i < commodityList.size(); i++){
                OrderCommodityListModel orderCommodityListModel = commodityList.get(i);

                commodityDes.append( (i+1)+"、" + orderCommodityListModel.getStrInfoTitle() + " " + orderCommodityListModel.getStrCommodityTagName()
                        + " " + currencyUnit + orderCommodityListModel.getDecCommodityPrice() + "x" + orderCommodityListModel.getiQuantity() + "　");
            }

            // The status sent is the text currently shown in orderStatus_tv, so it includes the
            // refund and payment suffixes that setValue appends. The image is the first
            // commodity's main image.
            ChatOrderInfoModel chatOrderInfoModel = new ChatOrderInfoModel(""+orderID,""+orderStatus_tv.getText(),
                    mallName,commodityDes.toString(), orderModel.getListOrdersCommodity().get(0).getStrMainImage());

            UIHelper.showConsultActivity(OrderDetailActivity.this,orderModel.getiTraderID(),"",chatOrderInfoModel);
        }else{
            UIHelper.showToast(OrderDetailActivity.this,"信息未加载完成，请稍候");
        }
    }

    private void setListener() {
        consult_bn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toConsultActivity();
            }
        });
        DebugUtil.i("myScrollListView", listView.toString());
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The row position indexes commodityList directly, which matches because setValue
                // builds the adapter on that same list.
                OrderCommodityListModel orderCommodityListModel = commodityList.get(i);
                UIHelper.showInfoDetailActivity(OrderDetailActivity.this, orderCommodityListModel.getiInfoID(), 0, 11);
            }
        });

        copyOrderId_bn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager cmb = (ClipboardManager) getSystemService(
                         Context.CLIPBOARD_SERVICE);
                // Copies the id taken from the launching intent, not the id returned in
                // orderModel.
                ClipData clipData = ClipData.newPlainText("", orderID+"");
                cmb.setPrimaryClip(clipData);
                UIHelper.showToast(OrderDetailActivity.this, "订单编号已复制");
            }
        });

        // One callback serves every load, and each success overwrites orderModel.
        getOrderDetailByOrderIDNetData.setObjectNetDataCallBackV2(new ObjectNetDataCallBackV2<OrderModel>() {
            @Override
            public void onSuccess(OrderModel ordermodel) {
                orderModel = ordermodel;
                if (orderModel != null) {
                    setValue();
                }else{
                    showNetErrorView();
                }
            }

            @Override
            public void onEmpty() {
                // Shows the error view only if nothing has loaded yet, so a failed refresh on
                // resume keeps the previous details on screen.
                if (orderModel == null) {
                    showNetErrorView();
                }
            }

            @Override
            public void onFailure(String msg) {
                // Only shows a toast. The error view is not shown on this path.
                UIHelper.showToast(OrderDetailActivity.this, msg);
            }

            @Override
            public void onComplete() {
                // The only place in this class that hides the loading bar.
                hideLoadingBar();
            }

            @Override
            public void onTimeOut() {
                if (orderModel == null) {
                    showNetErrorView();
                }
            }
        });
    }

    private void setValue() {
        scrollView.setVisibility(View.VISIBLE);

        // currencyUnit must be set before the adapter below is built and before toConsultActivity
        // reads it. The currency is looked up by the string form of its code.
        currencyUnit = currencyDao.getCurrencyName("" +orderModel.getModelOrderCost().getiCurrency());
        orderID_tv.setText("订单编号：" + orderModel.getiOrderID());
        contact_tv.setText(orderModel.getStrContacts());
        String idCardNum = orderModel.getStrIDCardNumber();
        // When the number has at least 15 characters, the ten characters at indices 4 to 13 are
        // masked: 'ABCDEFGHIJKLMNOPQR' becomes 'ABCD**********OPQR'. Shorter numbers are shown
        // unchanged.
        if (idCardNum.length()>=15){
            idCardNum = idCardNum.replace(orderModel.getStrIDCardNumber().substring(4, 14), "**********");
        }
        idcard_tv.setText(idCardNum);
        mobile_tv.setText(orderModel.getStrMobilePhone());
        address_tv.setText(orderModel.getStrProvinceName() + orderModel.getStrCityName() + orderModel.getStrDistrictName() + "\n" + orderModel.getStrAddress());
        mallName_tv.setText(orderModel.getStrMallName());
        // With no channel nickname the trader title is hidden and the value cleared, so a name
        // from an earlier load does not remain.
        if(TextUtils.isEmpty(orderModel.getStrChannelNickName())){
            tradeName_title_tv.setVisibility(View.GONE);
            tradeName_tv.setText("");
        }else {
            tradeName_title_tv.setVisibility(View.VISIBLE);
            tradeName_tv.setText(orderModel.getStrChannelNickName());
        }

        // Amounts use a fixed ￥ prefix and the model's string value unchanged, whatever
        // currencyUnit is.
        totlePrice_tv.setText("订单金额：￥"  + orderModel.getModelOrderCost().getDecTotalPrice());
        fremdnessFee_tv.setText("+￥"  + orderModel.getModelOrderCost().getDecFremdnessFee());
        purchasingFee_tv.setText("+￥" + orderModel.getModelOrderCost().getDecPurchasingFee());
        tax_tv.setText("+￥" + orderModel.getModelOrderCost().getDecTax());
        commodityPrice_tv.setText("￥" + orderModel.getModelOrderCost().getDecCommodityPrice());
        orderdiscount_tv.setText("-￥" + orderModel.getModelOrderCost().getDecDiscounts());
        orderdiscount_tv.setVisibility(View.VISIBLE);
        orderdiscount_line.setVisibility(View.VISIBLE);
        orderdiscount_title.setVisibility(View.VISIBLE);
        // Any non-zero refund-tax flag shows the row. The status text further down tells the
        // values 1 and 2 apart.
        if(orderModel.getiIsRefundTax() != 0) {
            returnTax_tv.setVisibility(View.VISIBLE);
            returnTaxLine_iv.setVisibility(View.VISIBLE);
            returnTaxTitle_tv.setVisibility(View.VISIBLE);
            // The refund shown is tax before refund minus real tax, rounded half-up to two
            // decimals. '10.50' and '3.20' give about 7.2999997 as a float and 7.30 after
            // rounding, and the screen shows '-￥7.3' because the float prints without the trailing
            // zero.
            float tax = Float.parseFloat(orderModel.getModelOrderCost().getDecTax());//退税前实际税
            float realTax = Float.parseFloat(orderModel.getModelOrderCost().getDecRealTax());//退税后实际税
            float returnTax = tax - realTax;//退稅
            float roundedReturnTax = new BigDecimal(returnTax).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();//四舍五入，保留两位小数
            returnTax_tv.setText("-￥" + roundedReturnTax);
        }else{
            returnTax_tv.setVisibility(View.GONE);
            returnTaxLine_iv.setVisibility(View.GONE);
            returnTaxTitle_tv.setVisibility(View.GONE);
        }
        String orderTime = orderModel.getDtOrderTime();
        // Keeps the part before the first '.', which drops fractional seconds, and turns the 'T'
        // separator into a space before formatting.
        orderTime = orderTime.split("\\.")[0].replace("T", " ");
        ordertime_tv.setText(TimeFormatUtil.FormatTimeOrder(orderTime));

        // Each load replaces commodityList and builds a new adapter on it, so the item-click and
        // consult handlers index the list now shown.
        commodityList = orderModel.getListOrdersCommodity();
        adapter = new OrderCommodityListAdapter(getApplicationContext(), commodityList, currencyUnit);
        listView.setAdapter(adapter);
        weixinBn.setVisibility(View.GONE);
        //订单状态描述
        StringBuffer orderStatusString = new StringBuffer();
        //订单按钮
        switch (orderModel.getiOrderStatus()) {
            // Each status sets the menu's visibility and replaces the labels and listeners of btn1
            // to btn3. setOnClickListener overwrites the earlier listener instead of adding
            // another. Statuses 3 and 4 hide the menu, and any other value leaves it as it was.
            case 1://订单已形成
                ordermenu_layout.setVisibility(View.VISIBLE);
                btn1.setVisibility(View.VISIBLE);
                btn3.setVisibility(View.VISIBLE);

                btn1.setText("取消订单");
                btn3.setText("马上付款");
                btn1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        OrderCancel();
                    }
                });
                btn3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        OrderPay();
                    }
                });
                break;
            // A paid order can still be cancelled. OrderCancel passes the current status to the
            // dialog.
            case 2://支付完成
                ordermenu_layout.setVisibility(View.VISIBLE);
                btn3.setVisibility(View.GONE);
                btn2.setVisibility(View.GONE);
                btn1.setVisibility(View.VISIBLE);

                btn1.setText("取消订单");
                btn1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        OrderCancel();
                    }
                });
                break;
            case 3:
                ordermenu_layout.setVisibility(View.GONE);
                break;
            case 4:
                ordermenu_layout.setVisibility(View.GONE);
                break;
            case 5://商家已发货
                ordermenu_layout.setVisibility(View.VISIBLE);
                btn2.setVisibility(View.GONE);
                btn1.setVisibility(View.VISIBLE);
                btn1.setText("查看物流");
                btn3.setVisibility(View.VISIBLE);
                btn3.setText("确认收货");
                btn1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        OrderLogistic();
                    }
                });
                btn3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        OrderConfirm();
                    }
                });
                break;
            case 6:
                ordermenu_layout.setVisibility(View.VISIBLE);
                btn1.setVisibility(View.VISIBLE);
                btn2.setVisibility(View.VISIBLE);
                btn1.setText("删除订单");
                btn2.setText("查看物流");
                // Whether a review is offered depends only on the first commodity's review flag.
                if(commodityList.get(0).getiIsReview() == 1){//评论过
                    btn3.setVisibility(View.GONE);
                }else { //未评论
                    btn3.setVisibility(View.VISIBLE);
                    btn3.setText("评价订单");
                }
                btn1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        OrderDelete();
                    }
                });
                btn3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        OrderReview();
                    }
                });
                btn2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        OrderLogistic();
                    }
                });

                break;
            case 7://订单关闭
                ordermenu_layout.setVisibility(View.VISIBLE);
                btn1.setVisibility(View.VISIBLE);
                btn1.setText("删除订单");
                btn3.setVisibility(View.GONE);
                btn2.setVisibility(View.GONE);
                btn1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        OrderDelete();
                    }
                });
                break;
            default:
                break;
        }


        String orderStatusDes = orderModel.getStrOrderStatusDes();

        String closeTypeDes = orderModel.getStrCloseTypeDes();
        String closeMark = orderModel.getStrCloseMark();

        if(!TextUtils.isEmpty(orderStatusDes))        orderStatusString.append(orderStatusDes);

        // Description 'Cancelled', close type 'By user' and mark 'Too slow' give 'Cancelled (By
        // user，原因：Too slow)'. A mark that is empty or equal to the close type gives 'Cancelled (By
        // user)'.
        if(!TextUtils.isEmpty(closeTypeDes)){
            if(!TextUtils.isEmpty(closeMark)
                    && !closeMark.equals(closeTypeDes)){
                orderStatusString.append(" ("+closeTypeDes+"，原因："+closeMark+")");

            } else{
                orderStatusString.append(" ("+closeTypeDes+")");

            }
        }

        // A refund in progress hides the whole menu, overriding the choice the status switch made.
        if(orderModel.getiIsRefund() == 1){
            orderStatusString.append("，已退款");
        } else if(orderModel.getiIsRefund() == 2){
            ordermenu_layout.setVisibility(View.GONE);
            orderStatusString.append("，退款中");
        }
        if(orderModel.getiIsRefundTax() == 1){
            orderStatusString.append("，已退税费");
        } else if(orderModel.getiIsRefundTax() == 2){
            orderStatusString.append("，退税费中");
        }

        // oraderHadPayID is set only in onActivityResult, which Android calls before onResume, so
        // the reload on resume already sees it. This text is appended with no separator before it.
        if(this.orderID == oraderHadPayID && orderModel.getiOrderStatus() == 1) {//已支付但订单状态仍为未付款，支付结果确认中
            ordermenu_layout.setVisibility(View.GONE);
            orderStatusString.append("支付结果确认中...");
        }

        orderStatus_tv.setText("" + orderStatusString);
    }


    /**
     * Assigned in onCreate and read by finish to check whether MainActivity is still in the stack.
     */
    private AppManager appManager;

    /**
     * 取消订单
     */
    private void OrderCancel() {
        UIHelper.showOrderCancelDialogActivity(OrderDetailActivity.this, orderModel.getiOrderID(), orderModel.getiOrderStatus());
    }

    /**
     * 订单支付
     */
    private void OrderPay() {
        UIHelper.showSettlementActivityV2(OrderDetailActivity.this, orderModel);
    }


    /**
     * 订单物流
     */
    private void OrderLogistic() {
        // A single commodity opens its logistics view directly, with no extra argument. Several
        // commodities go through the per-order logistics list.
        if (orderModel.getListOrdersCommodity().size() == 1) {
            UIHelper.showLogisticActivity(OrderDetailActivity.this, orderModel.getiOrderID(), null);
        } else {
            UIHelper.showOrderLogisticListActivity(this, orderModel.getiOrderID());//订单物流列表
        }
    }

    /**
     * 确认收货
     */
    private void OrderConfirm() {
        // The dialog gets orderManagerHandler and reports back through it with message codes.
        UIHelper.showConfirmDialog(OrderDetailActivity.this, orderID, userInfoModel.getUserID(), userInfoModel.getStrAPPPwd(), orderManagerHandler, appDataHelper);
    }

    /**
     * Built with the no-argument Handler constructor during field initialisation, so it is bound
     * to the looper of the thread that constructs the activity. Code 100 reloads the order and
     * sets RESULT_OK so the caller can refresh. Codes 101 and 102 only show a toast, and any other
     * code is ignored.
     */
    private Handler orderManagerHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 100:
                    UIHelper.showToast(getApplicationContext(), "操作成功！");     // 执行成功处理
                    getData();
                    setResult(Activity.RESULT_OK);
                    break;
                case 101:
                    UIHelper.showToast(getApplicationContext(), "貌似网络不给力");     //返回错误处理
                    break;
                case 102:
                    UIHelper.showToast(getApplicationContext(), "貌似网络不给力");     //返回失败处理
                    break;
            }
        }
    };


    /**
     * 删除订单
     */
    private void OrderDelete() {
        UIHelper.showDeleteDialog(OrderDetailActivity.this, orderID, userInfoModel.getUserID(), userInfoModel.getStrAPPPwd(), DeleHandler, appDataHelper);
    }

    /**
     * Unlike orderManagerHandler, success here sets RESULT_OK and closes the screen, because a
     * deleted order has nothing left to show. finish then applies its own splash or payment-result
     * handling.
     */
    public Handler DeleHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 100:
                    UIHelper.showToast(OrderDetailActivity.this, "操作成功！");     // 执行成功处理
                    setResult(Activity.RESULT_OK);
                    finish();
                    break;
                case 101:
                    UIHelper.showToast(OrderDetailActivity.this, "貌似网络不给力");     //返回错误处理
                    break;
                case 102:
                    UIHelper.showToast(OrderDetailActivity.this, "貌似网络不给力");     //返回失败处理
                    break;
            }
        }
    };

    /**
     * 评价
     */
    private void OrderReview() {
        UIHelper.showOrderTraderReviewActivity(OrderDetailActivity.this, orderModel);
    }


    private void getData() {
        // Asynchronous: results arrive through the callback registered in setListener.
        getOrderDetailByOrderIDNetData.getData(orderID);//获取订单详情
    }


    /**
     * 接收回调数据（支付）
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        DebugUtil.i("OrderManagerActivity", "onActivityResult-resultCode=" + resultCode);
        // With request code 24 and result code 100, the order id from the result's extras is
        // remembered as paid. That result must come with an intent holding extras.
        if (requestCode == 24 && resultCode == 100) {

            oraderHadPayID = data.getExtras().getInt("orderID");
        }
        // Any child's RESULT_OK is passed on so that this screen's caller refreshes too.
        if (resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The loader is created in onCreate, so it is non-null here. Its listener is released as
        // the screen is destroyed.
        getOrderDetailByOrderIDNetData.closeListener();
    }


    /**
     * If MainActivity is no longer in the stack, the splash screen is opened and no payment result
     * is set. Otherwise a remembered payment sets result code 100 with an orderID extra, the same
     * shape that onActivityResult here reads. super.finish always runs last.
     */
    @Override
    public void finish() {
        //MainActivity不在栈中 || 有支付结果
        if(!appManager.isActivityExist(MainActivity.class)
                || oraderHadPayID != 0){
            //跳转到启动页
            if (!appManager.isActivityExist(MainActivity.class)) {
                UIHelper.showSplashActivity(this);
            } else if (oraderHadPayID != 0) {
                Bundle b = new Bundle();
                // The id reported is orderID, the one this screen was opened with, not the value
                // stored in oraderHadPayID.
                b.putInt("orderID", orderID);
                this.getIntent().putExtras(b);
                setResult(100, this.getIntent());
            }
        }
        super.finish();
    }
}
