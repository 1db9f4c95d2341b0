/*
 * Lets the user review the trader of an order: choose one of three review types, score four rating
 * bars, write text and submit. onCreate reads the OrderModel from the intent, injects the views,
 * then runs initViewID, setListener and initData. The click and rating callbacks only store
 * ReviewType and four scores in fields. The title bar's right button calls sendData, which posts
 * those fields with the user's credentials to the OrdersCommodityReviewInsert API. The reply
 * reaches handler, which closes the progress dialog and, on code 100, sets result 1 and finishes.
 */
package com.miremex.usercenter.order;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.miremex.R;
import com.miremex.common.base.common.BackBnBaseActivityV2;
import com.miremex.common.bean.usercenter.OrderCommodityListModel;
import com.miremex.common.bean.usercenter.OrderModel;
import com.miremex.common.bean.usercenter.UserInfoModel;
import com.miremex.common.util.UIHelper;
import com.miremex.common.util.currency.CurrencyDao;
import com.miremex.common.util.currency.CurrencyDaoImpl;
import com.miremex.common.util.nfts.net.base.NftsRequestParams;
import com.miremex.library.DebugUtil;
import com.miremex.library.widget.MyScrollListView;
import com.miremex.usercenter.adapter.OrderCommodityListAdapter;

import java.util.ArrayList;

public class OrderTraderReviewActivity extends BackBnBaseActivityV2 implements View.OnClickListener, RatingBar.OnRatingBarChangeListener {

    /**
     * onClick sets 1, 2 or 3 for the good, medium and bad buttons; the default 1 matches goodbn
     * being preselected in initViewID.
     */
    int ReviewType = 1;
    /**
     * Each score changes only through onRatingChanged, so a bar the user never moves is sent as
     * "1.0".
     */
    float DeliverySpeed = 1f;
    float LogisticsSpeed = 1f;
    float Service = 1f;
    float AccordWithDescription = 1f;
    /**
     * Number of commodity rows the adapter shows: 1 when collapsed, the full list size when
     * expanded.
     */
    int count = 1;
    /**
     * Every message first dismisses the progress dialog shown by sendData. Code 100 leads to
     * setResult and finish, 101 shows a toast, 102 only logs, and any other code just closes the
     * dialog.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {

            super.handleMessage(msg);
            dismissPGDialog();
            switch (msg.what) {

                case 102:
                    DebugUtil.i("QUERYFAILED");
                    break;
                case 101:
                    DebugUtil.i("QUERYNULL");
                    UIHelper.showToast(getApplicationContext(), "您已经评价过了哦");
                    break;
                case 100:
                    DebugUtil.i("QUERYSUCCESS", (String) msg.obj);
                    // Result code 1 goes back to the launching activity before finish closes this
                    // screen.
                    setResult(1);
                    UIHelper.showToast(getApplicationContext(), "评价成功！");
                    finish();

                    break;


            }

        }
    };
    @InjectView(R.id.good_bn_ordertradereview)
    Button goodbn;
    @InjectView(R.id.medium_bn_ordertradereview)
    Button mediumbn;
    @InjectView(R.id.bad_bn_ordertradereview)
    Button badbn;
    @InjectView(R.id.toggle_bn_ordertraderreview)
    Button toggleBn;
    @InjectView(R.id.listview_ordertraderreview)
    MyScrollListView listView;
    @InjectView(R.id.ratingBar_des)
    RatingBar AccordWithDescription_Bar;
    @InjectView(R.id.ratingBar_service)
    RatingBar Service_Bar;
    @InjectView(R.id.ratingBar_logistics)
    RatingBar LogisticsSpeed_Bar;
    @InjectView(R.id.ratingBar_delivery)
    RatingBar DeliverySpeed_Bar;
    @InjectView(R.id.reviewcontent_et_ordertraderreview)
    EditText reviewContent_et;
    @InjectView(R.id.orderid_tv_ordertraderreview)
    TextView orderId_tv;
    @InjectView(R.id.tradername_tv_ordertraderreview)
    TextView traderName_tv;
    OrderCommodityListAdapter adapter;
    private String currencyUnit;
    private OrderModel orderModel;
    /**
     * The order's commodity list, taken from orderModel and handed to the adapter; its size
     * decides whether the toggle appears and what it reads.
     */
    private ArrayList<OrderCommodityListModel> OrderCommodityListModel;
    private UserInfoModel userInfoModel;
    private CurrencyDao currencyDao;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_ordertraderreview);
        ButterKnife.inject(this);
        userInfoModel = userDataUtil.getUserInfo();
        currencyDao = CurrencyDaoImpl.getInstance(getApplicationContext());
        // The launching intent must carry an OrderModel under "orderModel", because the next line
        // dereferences it.
        orderModel = (OrderModel) getIntent().getSerializableExtra("orderModel");
        OrderCommodityListModel = orderModel.getListOrdersCommodity();
        setTitle("评价订单");
        setRightbnImage(R.drawable.cart_wancheng_2x);
        // This order matters: initViewID needs the injected views and the list, and initData must
        // create adapter before the toggle listener can use it.
        initViewID();
        setListener();
        initData();
    }

    private void initViewID() {

        if (OrderCommodityListModel.size() > 1) {
            toggleBn.setVisibility(View.VISIBLE);
            // The label embeds size minus count; with 3 commodities and count 1 it shows 2.
            toggleBn.setText("显示其余" + (OrderCommodityListModel.size() - count) + "条信息");
        } else {
            toggleBn.setVisibility(View.GONE);
        }
        // Preselecting good matches the default ReviewType of 1.
        goodbn.setSelected(true);
        goodbn.setTextColor(getResources().getColor(R.color.white));
    }

    @Override
    public void clickRightbn() {

        super.clickRightbn();
        // Submission happens only from this button; editing the fields sends nothing.
        sendData();
    }

    private void setListener() {

        goodbn.setOnClickListener(this);
        mediumbn.setOnClickListener(this);
        badbn.setOnClickListener(this);
        AccordWithDescription_Bar.setOnRatingBarChangeListener(this);
        DeliverySpeed_Bar.setOnRatingBarChangeListener(this);
        LogisticsSpeed_Bar.setOnRatingBarChangeListener(this);
        Service_Bar.setOnRatingBarChangeListener(this);
        toggleBn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // count equal to 1 means collapsed. A click expands to the full list size, and
                // another click collapses back to 1 and restores the remaining-count label.
                if (count == 1) {
                    count = orderModel.getListOrdersCommodity().size();
                    toggleBn.setText("隐藏");
                } else {
                    count = 1;
                    toggleBn.setText("显示其余" + (OrderCommodityListModel.size() - count) + "条信息");
                }
                // The adapter is given the new row limit before notifyDataSetChanged, so the list
                // redraws with it.
                adapter.setCount(count);
                adapter.notifyDataSetChanged();
            }
        });
    }

    private void initData() {

        // The order's numeric currency id becomes a string key for the lookup; the resulting name
        // goes to the adapter.
        currencyUnit = currencyDao.getCurrencyName(orderModel.getModelOrderCost().getiCurrency() + "");
        adapter = new OrderCommodityListAdapter(getApplicationContext(), OrderCommodityListModel, count, currencyUnit);
        listView.setAdapter(adapter);

        // Appending "" turns the id into text, so setText receives a CharSequence and does not
        // treat a number as a resource id.
        orderId_tv.setText(orderModel.getiOrderID() + "");
        traderName_tv.setText(orderModel.getStrTraderName());

    }

    @Override
    public void onClick(View v) {

        // All three buttons are first reset to unselected in their own colors, then the switch
        // reselects the clicked one in white, leaving exactly one selected.
        goodbn.setSelected(false);
        goodbn.setTextColor(getResources().getColor(R.color.barcolor));
        mediumbn.setSelected(false);
        mediumbn.setTextColor(getResources().getColor(R.color.yellowcolor));
        badbn.setSelected(false);
        badbn.setTextColor(getResources().getColor(R.color.greycolor));
        switch (v.getId()) {
            case R.id.medium_bn_ordertradereview:
                mediumbn.setSelected(true);
                mediumbn.setTextColor(getResources().getColor(R.color.white));
                ReviewType = 2;
                break;
            case R.id.good_bn_ordertradereview:
                goodbn.setSelected(true);
                goodbn.setTextColor(getResources().getColor(R.color.white));
                ReviewType = 1;
                break;
            case R.id.bad_bn_ordertradereview:
                badbn.setSelected(true);
                badbn.setTextColor(getResources().getColor(R.color.white));
                ReviewType = 3;

                break;
        }
    }

    private void sendData() {
        // 提交数据

        String reviewContent = reviewContent_et.getText().toString();

        // Empty text becomes a fixed default review; text of only spaces is not replaced.
        if ("".equals(reviewContent)) {
            reviewContent = "好评";
        }
        // The check ignores case and matches substrings, so "Description" is rejected too: its
        // lowercase form contains "script". A rejected text shows a toast and sends nothing.
        if (reviewContent.toLowerCase().contains("script")) {
            UIHelper.showToast(getApplicationContext(), "包含敏感字符");
        } else {
            NftsRequestParams mParams = new NftsRequestParams();
            // The user id and app password go with every submission.
            mParams.add("p_iUserID", userInfoModel.getUserID());
            mParams.add("p_strPwd", userInfoModel.getStrAPPPwd());
            mParams.add("iOrderID", orderModel.getiOrderID() + "");
            mParams.add("strReviewContent", reviewContent);
            mParams.add("iReviewType", ReviewType + "");
            // Float concatenation produces strings such as "3.5", or "1.0" for an untouched bar.
            mParams.add("decDeliverySpeed", DeliverySpeed + "");
            mParams.add("decLogisticsSpeed", LogisticsSpeed + "");
            mParams.add("decService", Service + "");
            mParams.add("decAccordWithDescription", AccordWithDescription + "");
            // The reply comes back later through handler, which dismisses the dialog shown next.
            appDataHelper.StringQuery(mParams, appDataHelper.getUrlWithApi("OrdersCommodityReviewInsert"), handler);
            showPGDialog("正在提交...");
        }

    }

    @Override
    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {

        DebugUtil.i("onRatingChanged", rating + "");
        // Each bar's id selects the score field it updates. fromUser is ignored, so rating changes
        // made in code are stored too.
        switch (ratingBar.getId()) {
            case R.id.ratingBar_des:
                AccordWithDescription = rating;
                break;
            case R.id.ratingBar_service:
                Service = rating;
                break;
            case R.id.ratingBar_delivery:
                DeliverySpeed = rating;
                break;
            case R.id.ratingBar_logistics:
                LogisticsSpeed = rating;
                break;
        }

    }

}
