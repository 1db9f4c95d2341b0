/*
 * Shows the goods of one order in a list for tracking their shipment. onCreate reads the order id
 * from the intent, finds the views and calls getData, which posts the user id, password and order
 * id to the OrdersLogisticsListQuery API with handler as the callback. handler parses the reply
 * into orderModel and infoList and fills the list through OrderLogisticAdapter, or shows an empty
 * view or a network-error view. Tapping a row opens the detail screen for that item.
 * Pull-to-refresh and the network-error button both run getData again, so each reply replaces
 * infoList and orderModel.
 */
package com.miremex.usercenter.order;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.miremex.R;
import com.miremex.common.MainActivity;
import com.miremex.common.base.common.BackBnBaseActivityV2;
import com.miremex.common.bean.usercenter.OrderCommodityListModel;
import com.miremex.common.bean.usercenter.OrderModel;
import com.miremex.common.bean.usercenter.UserInfoModel;
import com.miremex.common.util.UIHelper;
import com.miremex.common.util.nfts.net.base.NftsRequestParams;
import com.miremex.library.AppManager;
import com.miremex.library.widget.MyListView;
import com.miremex.usercenter.adapter.OrderLogisticAdapter;
import com.miremex.widget.MySwipeRefreshLayout;

import java.util.ArrayList;

// 物流查询界面
public class OrderLogisticListActivity extends BackBnBaseActivityV2 implements SwipeRefreshLayout.OnRefreshListener {
    private MyListView listView;

    /**
     * Read from the ORDERID extra. It is 0 when the extra is absent, and it is sent to the server
     * unchanged.
     */
    private int orderID;
    private OrderLogisticAdapter adapter;
    /**
     * Set from the last parsed reply; the click listener reads it by row position, so it must hold
     * the same items the adapter shows.
     */
    private ArrayList<OrderCommodityListModel> infoList;// 商品list
    private UserInfoModel userInfoModel;
    private OrderModel orderModel; //订单数据模型
    /**
     * Intent extra key under which callers put the int order id.
     */
    public static final String ORDERID = "orderID";

    AppManager appManager = AppManager.getAppManager();

    private MySwipeRefreshLayout swipeRefreshLayout;
    private TextView orderID_tv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitle("物流查询");
        changeBarTheme(1);

        setContentLayout(R.layout.activity_orderlogisticlist);

        orderID = getIntent().getIntExtra(ORDERID, 0);

        userInfoModel  = userDataUtil.getUserInfo();

        initViewID();

        initData();

        setListener();

        // The loading bar is shown before the first request; handler hides it when any message
        // arrives.
        showLoadingBar();
        getData();


    }

    @Override
    public void clickNetErrorBn() {
        super.clickNetErrorBn();
        getData();
    }

    private void initViewID() {
        swipeRefreshLayout = (MySwipeRefreshLayout) findViewById(R.id.swiperefreshlayout_orderlogisticlist);
        swipeRefreshLayout.setColorSchemeColors(getResources().getIntArray(R.array.swipethemecolor));

        listView = (MyListView) findViewById(R.id.listview_orderlogisticlist);
        // No paging here: load-more is turned off, and a refresh reloads the whole list.
        listView.setCanLoadMore(false);
        orderID_tv = (TextView) findViewById(R.id.orderid_tv_orderlogisticslist);
    }

    private void initData() {

    }

    private void setListener() {
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                // Ignores taps before the first reply, or after a reply whose list was null or
                // empty.
                if(infoList == null||infoList.size() == 0){
                    return ;
                }
                OrderCommodityListModel orderCommodityListModel = infoList.get(position);
                // Uses the order id from the parsed orderModel, not the orderID field read from
                // the intent.
                UIHelper.showLogisticActivity(OrderLogisticListActivity.this
                        , orderModel.getiOrderID(), orderCommodityListModel);

            }
        });

        swipeRefreshLayout.setOnRefreshListener(this);

    }

    /**
     * 获取数据
     */
    private void getData() {
        NftsRequestParams params = new NftsRequestParams();
        params.add("p_iUserID", userInfoModel.getUserID());
        params.add("p_strPwd", userInfoModel.getStrAPPPwd());
        // The int id is sent as a string, e.g. a missing extra is sent as "0".
        params.add("p_iOrderID", orderID + "");

        appDataHelper.StringQuery(params, appDataHelper.getUrlWithApi("OrdersLogisticsListQuery"), handler);
    }

    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            // Both indicators are cleared before the switch, so any message code stops the
            // spinners, even an unknown one.
            swipeRefreshLayout.setRefreshing(false);
            hideLoadingBar();
            super.handleMessage(msg);

            switch (msg.what) {
                case 100:
                    // msg.obj must be the JSON text of an OrderModel; if its goods list is null or
                    // empty, the empty view below is shown.
                    orderModel = JSON.parseObject((String) msg.obj, OrderModel.class);
                    infoList = orderModel.getListOrdersCommodity();

                    if (infoList != null && infoList.size() > 0) {
                        adapter = new OrderLogisticAdapter(getApplicationContext(), infoList);
                        listView.setAdapter(adapter);
                        // The header shows the id from the reply, and it is set only when there
                        // are items.
                        orderID_tv.setText("订单编号：" + orderModel.getiOrderID());
                    } else {
                        showEmptyView("暂无物流信息","",R.drawable.icon_zhaobudaoshangpin);
                    }

                    break;
                case 101:
                    showEmptyView("暂无物流信息", "", R.drawable.icon_zhaobudaoshangpin);
                    break;
                case 102:
                    showNetErrorView();
                    break;

                default:
                    break;
            }
        }

        ;
    };


    @Override
    public void finish() {
        // When no MainActivity is open, the splash screen is started before this screen closes.
        if(!appManager.isActivityExist(MainActivity.class)){
            UIHelper.showSplashActivity(this);
        }
        super.finish();
    }

    @Override
    public void onRefresh() {
        getData();
    }
}
