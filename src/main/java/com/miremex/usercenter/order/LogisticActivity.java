/*
 * Shows the logistics details of an order: a transfer-company header, a list of tracking entries
 * and a button that copies the transfer number. When the intent carries an item whose tracking
 * list is not empty, initData renders it at once. Otherwise getData, which pull-to-refresh and the
 * error retry also call, queries by order ID, parses the reply into OrderModel, takes its first
 * commodity and calls initData. initData sets orderLogisticModel and infoList, and both click
 * handlers read these fields. Tapping the last row when a foreign carrier is set opens
 * FremdnessLogisticActivity for the current item.
 */
package com.miremex.usercenter.order;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.miremex.R;
import com.miremex.common.base.common.BackBnBaseActivityV2;
import com.miremex.common.bean.usercenter.LogisticsListModel;
import com.miremex.common.bean.usercenter.OrderCommodityListModel;
import com.miremex.common.bean.usercenter.OrderLogisticModel;
import com.miremex.common.bean.usercenter.OrderModel;
import com.miremex.common.bean.usercenter.UserInfoModel;
import com.miremex.common.util.UIHelper;
import com.miremex.common.util.UserDataUtil;
import com.miremex.common.util.nfts.net.base.NftsRequestParams;
import com.miremex.library.Interface.StringDataListener;
import com.miremex.usercenter.adapter.LogisticAdapter;
import com.miremex.widget.MySwipeRefreshLayout;

import java.util.List;

public class LogisticActivity extends BackBnBaseActivityV2 implements SwipeRefreshLayout.OnRefreshListener{

    private TextView aboutlogistic_tv;
    private ListView listView;
    private Button copyOrderId_bn;
    private UserInfoModel userInfoModel;
    private int orderID;
    private List<LogisticsListModel>infoList;
    private LogisticAdapter adapter;
    private OrderLogisticModel orderLogisticModel;
    private OrderCommodityListModel orderCommodityListModel;
    private MySwipeRefreshLayout swipeRefreshLayout;
    private OrderModel orderModel;
    /**
     * Intent keys shared with callers; the item key is reused when starting
     * FremdnessLogisticActivity.
     */
    public static final String ORDERCOMMODITYLISTMODEL = "orderCommodityListModel";
    public static final String ORDERID = "orderID";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_logistic);
        setTitle("物流详情");
        changeBarTheme(1);
        orderCommodityListModel = (OrderCommodityListModel)getIntent().getSerializableExtra(ORDERCOMMODITYLISTMODEL);
        // Defaults to 0 when the extra is absent, and getData sends that value as the order ID.
        orderID = getIntent().getIntExtra(ORDERID,0);
        userInfoModel = UserDataUtil.getInstance(LogisticActivity.this).getUserInfo();
        initViewID();
        setListener();

        // The network path is taken only when there is no item or its tracking list is empty; an
        // item with three entries renders immediately without a request.
        if(orderCommodityListModel == null || orderCommodityListModel.getOrdersLogistics().getLogisticsInfoList().size() == 0){
            showLoadingBar();
            getData();
        }else{
            initData();
        }
    }

    private void initViewID(){
        listView = (ListView) findViewById(R.id.listview_logistic);
        aboutlogistic_tv = (TextView) findViewById(R.id.aboutlogistic_logistic);
        swipeRefreshLayout = (MySwipeRefreshLayout) findViewById(R.id.swipelayout_logistic);
        swipeRefreshLayout.setColorSchemeColors(getResources().getIntArray(R.array.swipethemecolor));
        copyOrderId_bn = (Button) findViewById(R.id.copyorderid_bn_logistic);
    }

    private void setListener(){
        swipeRefreshLayout.setOnRefreshListener(this);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Only the final row opens the foreign view, and only when a foreign carrier name
                // is present; with five entries only i == 4 qualifies.
                if((!TextUtils.isEmpty(orderLogisticModel.getStrFremdness())) && (i == infoList.size()-1)){
                    Intent intent = new Intent(LogisticActivity.this, FremdnessLogisticActivity.class);
                    intent.putExtra(ORDERCOMMODITYLISTMODEL,orderCommodityListModel);
                    startActivity(intent);
                }
            }
        });

        copyOrderId_bn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // orderLogisticModel is set only in initData, so a tap before any data loads shows
                // the error toast instead.
                if(orderLogisticModel != null) {
                    ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    // Concatenating "" always produces a String; a null number becomes the text
                    // "null".
                    ClipData clip = ClipData.newPlainText("", orderLogisticModel.getStrTransportNumber() + "");
                    clipboard.setPrimaryClip(clip);
                    UIHelper.showToast(LogisticActivity.this, "转运单号已复制");
                }else{
                    UIHelper.showToast(LogisticActivity.this, "对不起，复制出错");
                }
            }
        });
    }

    private void initData(){
        orderLogisticModel = orderCommodityListModel.getOrdersLogistics();
        StringBuffer stringBuffer = new StringBuffer();
        String Fremdness = orderLogisticModel.getStrFremdness();
        String FremdnessNumber = orderLogisticModel.getStrFremdnessNumber();
        String International = orderLogisticModel.getStrInternational();
        String InternationalNumber = orderLogisticModel.getStrInternationalNumber();
        String TransportCompanyName = orderLogisticModel.getStrTransportCompanyName();
        String TransportNumber = orderLogisticModel.getStrTransportNumber();
        String Domestic = orderLogisticModel.getStrDomestic();
        String DomesticNumber = orderLogisticModel.getStrDomesticNumber();

        // The header appears only when a company name exists; the transport number is appended
        // without its own check.
        if(!TextUtils.isEmpty(TransportCompanyName)){
            stringBuffer.append("转运公司：" + TransportCompanyName + "\n");
            stringBuffer.append("转运单号：" + TransportNumber);
        }

        aboutlogistic_tv.setText(stringBuffer.toString());
        // infoList is kept in a field because the item-click handler compares positions against
        // its size.
        infoList = orderCommodityListModel.getOrdersLogistics().getLogisticsInfoList();
        if(infoList != null && infoList.size() > 0){
            if(!TextUtils.isEmpty(orderCommodityListModel.getOrdersLogistics().getStrFremdness())){
                // The third adapter argument is true exactly when the foreign carrier name is
                // non-empty.
                adapter = new LogisticAdapter(getApplicationContext(),infoList,true);
            }else {
                adapter = new LogisticAdapter(getApplicationContext(), infoList,false);
            }
            listView.setAdapter(adapter);
        }else{
            // With no entries the empty view replaces the list.
            showEmptyView("暂无物流信息","", R.drawable.icon_zanwuwuliuxinxi);
        }
    }

    @Override
    public void clickNetErrorBn() {
        super.clickNetErrorBn();
        getData();
    }

    @Override
    public void onRefresh() {
        // A refresh always refetches by orderID, even when the first data came from the intent.
        getData();
    }

    void getData(){
        // The refresh spinner is switched on here and off in onQueryComplete, together with the
        // loading bar.
        swipeRefreshLayout.setRefreshing(true);
        NftsRequestParams params = new NftsRequestParams();
        params.add("p_iUserID",userInfoModel.getUserID());
        params.add("p_strPwd",userInfoModel.getStrAPPPwd());
        params.add("p_iOrderID",orderID+"");
        appDataHelper.postStringQuery(params,appDataHelper.getUrlWithApi("OrdersLogisticsListQuery"),
                new StringDataListener() {
                     @Override
                     public void onQuerySuccess(String result) {
                         orderModel = JSON.parseObject(result,OrderModel.class);
                         // Only the first commodity of the parsed order is used; it replaces the
                         // intent item, so later clicks and the foreign screen use the fresh data.
                         orderCommodityListModel = (OrderCommodityListModel) orderModel.getListOrdersCommodity().get(0);
                         initData();
                     }

                     @Override
                     public void onQueryTimeout() {
                         showNetErrorView();
                     }

                     @Override
                     public void onQueryEmpty() {
                         showEmptyView("暂无物流信息","",R.drawable.icon_zanwuwuliuxinxi);
                     }

                     @Override
                     public void onQueryComplete() {
                         hideLoadingBar();
                         swipeRefreshLayout.setRefreshing(false);
                     }
        });
    }
}
