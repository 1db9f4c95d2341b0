/*
 * Shows the payment-success screen. It reads the order id string from the launching Intent and
 * wires two buttons that leave the screen for the order list or the home view. It fills a grid
 * with items fetched from the MayLikeCatInfoListQueryJson_V2 API, and tapping an item opens its
 * detail page. A second request, keyed by the user id and the first id in the order id string,
 * decides whether a share-coupon dialog appears. The back key also routes to the home view.
 */
package com.miremex.buy.settlement;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.alibaba.fastjson.JSON;
import com.miremex.R;
import com.miremex.common.adapter.MultiColumnListAdapter;
import com.miremex.common.base.common.BackBnBaseActivityV2;
import com.miremex.common.bean.usercenter.OrderSuccessShareCouponApp;
import com.miremex.common.bean.usercenter.UserInfoModel;
import com.miremex.common.util.AppDataHelper;
import com.miremex.common.util.GlobalContext;
import com.miremex.common.util.UIHelper;
import com.miremex.common.util.UserDataUtil;
import com.miremex.common.util.nfts.net.base.NftsRequestParams;
import com.miremex.common.util.nfts.net.impl.GetOrderSuccessShareCouponApp;
import com.miremex.common.util.nfts.net.inter.OnRefreshListDataListener;
import com.miremex.library.Interface.StringDataListener;
import com.miremex.library.model.InfoListModel;
import com.miremex.library.widget.MyScrollGridView;
import com.miremex.usercenter.order.OrderManagerActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 业务：显示支付成功的状态，并提供用户持续购物的推荐信息
 * 模块：收银台
 */
public class PayOKActivity extends BackBnBaseActivityV2 {

    @InjectView(R.id.btn_bill)
    Button btnBill;
    @InjectView(R.id.btn_main)
    Button btnMain;
    @InjectView(R.id.listview_payok)
    MyScrollGridView mlistView;
    private List<InfoListModel> mData;

    public static final String ORDERID_KEY = "orderID";
    private String p_orderID;
    private MultiColumnListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The content layout has to be set before ButterKnife.inject below, because inject looks
        // up btnBill, btnMain and mlistView by id in this layout.
        setContentLayout(R.layout.activity_payok);

        //获得订单号
        p_orderID = getIntent().getExtras().getString(ORDERID_KEY, "0");

        setCanSwipeBack(false);

        //导航栏
        setTitle("支付成功");
        changeBarTheme(1);
        // With the back button hidden, the only ways out are the two buttons and the hardware back
        // key handled in onKeyDown.
        getBackbn().setVisibility(View.GONE);
        // The injected fields stay null until this call, so every use of btnMain, btnBill or
        // mlistView has to come after it.
        ButterKnife.inject(this);

        btnMain.setSelected(true);

        // Read once here and used only at the end of onCreate, for the user id in the share-coupon
        // request.
        UserInfoModel userInfoModel = UserDataUtil.getInstance(this).getUserInfo();

        btnBill.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startStardard(OrderManagerActivity.class);
                // finish() closes this screen once the order list has been started; the home
                // button does the same after gotoHomeView.
                finish();
            }
        });

        btnMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UIHelper.gotoHomeView(PayOKActivity.this, 29);
                finish();
            }
        });
        mlistView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The cast assumes the grid's adapter, the MultiColumnListAdapter built from
                // mData, returns InfoListModel items.
                InfoListModel infomodel = (InfoListModel) parent.getAdapter()
                        .getItem(position);
                UIHelper.showInfoDetailActivity(PayOKActivity.this,
                        infomodel.getInfoID(), infomodel.getInfoType(), 7);

            }
        });

        //请求新数据
        NftsRequestParams params=new NftsRequestParams();
        // The query is fixed: zeros and empty strings for the item, category URL and keyword
        // fields, and 8 as mayLikeCatCount.
        params.add("infoID", "0");
        params.add("infoType", "0");
        params.add("homeShow", "0");
        params.add("mayLikeCatCount", "8");
        params.add("catUrl", "");
        params.add("keyword", "");
        String Url = appDataHelper.getUrlWithApi("MayLikeCatInfoListQueryJson_V2");
        appDataHelper.postStringQuery(params, Url,
                new StringDataListener() {

                    @Override
                    public void onQuerySuccess(String result) {
                        // The result is parsed only when checkResultForJson accepts it. Otherwise
                        // the grid gets no adapter, and the timeout, empty and complete callbacks
                        // below also leave it empty.
                        if (AppDataHelper.checkResultForJson(result)) {
                            mData = JSON.parseArray(result, InfoListModel.class);
                            // A new adapter wraps the freshly parsed list each time a query
                            // succeeds.
                            adapter = new MultiColumnListAdapter(PayOKActivity.this, mData);
                            mlistView.setAdapter(adapter);
                        }
                    }

                    @Override
                    public void onQueryTimeout() {
                    }

                    @Override
                    public void onQueryEmpty() {
                    }

                    @Override
                    public void onQueryComplete() {
                    }
                });

        GetOrderSuccessShareCouponApp getOrderSuccessShareCouponApp = new GetOrderSuccessShareCouponApp(PayOKActivity.this);
        getOrderSuccessShareCouponApp.setOnRefreshListDataListener(new OnRefreshListDataListener() {
            @Override
            public void onRefreshListDataSuccess(Object data) {
                // Expects data to be a non-empty ArrayList and uses only its first element as the
                // share-coupon result.
                OrderSuccessShareCouponApp orderSuccessShareCouponApp = (OrderSuccessShareCouponApp) ((ArrayList) data).get(0);
                // The dialog opens only when getIsShare() is 1; any other value shows nothing.
                if (orderSuccessShareCouponApp.getIsShare() == 1) {
                    String mainImageUrl = "file:///android_asset/hongbao.png";
                    String closeImageUrl = "file:///android_asset/guanbi.png";
                    GlobalContext mGlobalContext = GlobalContext.getInstance();
                    // The coupon object is stored in the GlobalContext singleton because
                    // showShareCouponDialog receives only the two asset image paths and an empty
                    // string.
                    mGlobalContext.setOrderSuccessShareCouponApp(orderSuccessShareCouponApp);
                    UIHelper.showShareCouponDialog(PayOKActivity.this, mainImageUrl, closeImageUrl, "");
                }
            }

            @Override
            public void onRefreshListDataEmpty() {

            }

            @Override
            public void onRefreshListDataTimeOut() {

            }
        });

        //如果是合并的，取第一个
        String orderID = p_orderID;
        // A merged order id holds several ids joined by commas, and only the first is sent; for
        // example "1001,1002" becomes "1001".
        if (p_orderID.contains(",")) {
            orderID = p_orderID.split(",")[0];
        }

        // The request is sent only after the listener is set, so the result always has a callback
        // to reach.
        getOrderSuccessShareCouponApp.getData(userInfoModel.getUserID(), orderID);

    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    /**
     * 拦截物理返回键，回到首页
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only KEYCODE_BACK is handled, and it opens the home view with the same argument the home
        // button uses; other keys are passed over.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                UIHelper.gotoHomeView(PayOKActivity.this, 29);
                break;
        }
        return false;
    }
}
