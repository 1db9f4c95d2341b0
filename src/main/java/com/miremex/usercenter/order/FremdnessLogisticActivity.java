/*
 * Shows the foreign-leg tracking trail for one order item passed in the intent. onCreate loads the
 * stored user and the item and builds a centred footer note, then getData posts a list query
 * carrying the user credentials, the order and item IDs, and the item's foreign carrier and
 * tracking number. Replies arrive at LogisticHandler, which hides the loading bar and either fills
 * the list or shows the network-error view. The error view's retry button calls getData again.
 */
package com.miremex.usercenter.order;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.miremex.R;
import com.miremex.common.base.common.BackBnBaseActivityV2;
import com.miremex.common.bean.usercenter.LogisticsListModel;
import com.miremex.common.bean.usercenter.OrderCommodityListModel;
import com.miremex.common.bean.usercenter.UserInfoModel;
import com.miremex.common.util.UserDataUtil;
import com.miremex.common.util.nfts.net.base.NftsRequestParams;
import com.miremex.usercenter.adapter.LogisticAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FremdnessLogisticActivity extends BackBnBaseActivityV2{
    private ListView listView;
    private List<LogisticsListModel> FremdnessList;
    private LogisticAdapter adapter;
    private UserInfoModel userInfoModel;
    private TextView shuoming_tv;
    private OrderCommodityListModel orderCommodityListModel;
    /**
     * Created at field initialisation so it already exists when getData runs inside onCreate.
     */
    private LogisticHandler handler = new LogisticHandler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_fremdnesslogistic);
        
        changeBarTheme(1);
        listView = (ListView) findViewById(R.id.listview_fremdnesslogistic);
        userInfoModel = UserDataUtil.getInstance(FremdnessLogisticActivity.this).getUserInfo();
        // The key matches LogisticActivity.ORDERCOMMODITYLISTMODEL, which is the key that activity
        // uses when it opens this screen.
        orderCommodityListModel = (OrderCommodityListModel) getIntent().getSerializableExtra("orderCommodityListModel");
        shuoming_tv = new TextView(this);
        shuoming_tv.setTextSize(15);
        shuoming_tv.setText("数据来自快递100");
        shuoming_tv.setTextColor(getResources().getColor(R.color.listitem_source));
        shuoming_tv.setGravity(Gravity.CENTER);
        // ListView footers need AbsListView.LayoutParams; match_parent width lets the centred
        // gravity place the note in the middle of the list.
        shuoming_tv.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
                AbsListView.LayoutParams.WRAP_CONTENT));
        shuoming_tv.setPadding(20,20,20,20);
        getData();
        setTitle("境外物流信息");
    }

    private void getData(){
        NftsRequestParams params = new NftsRequestParams();
        params.add("p_iUserID",userInfoModel.getUserID());
        params.add("p_strPwd",userInfoModel.getStrAPPPwd());
        // Numeric IDs become strings by concatenating an empty string, because the request params
        // take strings.
        params.add("p_iOrderID",orderCommodityListModel.getiOrderID()+"");
        params.add("p_iOrdersCommodityID",orderCommodityListModel.getiOrdersCommodityID() + "");
        params.add("strFremdness",orderCommodityListModel.getOrdersLogistics().getStrFremdness());
        params.add("strFremdnessNumber",orderCommodityListModel.getOrdersLogistics().getStrFremdnessNumber());
        // The reply is delivered to handler instead of a callback, so the UI work happens in
        // handleMessage.
        appDataHelper.ListQuery(params,appDataHelper.getUrlWithApi("OrdersFremdnessLogisticsListQuery"),
                LogisticsListModel.class,true,handler);
        showLoadingBar();
    }

    @Override
    public void clickNetErrorBn() {
        super.clickNetErrorBn();
        getData();
    }

    class LogisticHandler extends Handler{
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The loading bar is hidden for every message type, so neither success nor failure
            // leaves it spinning.
            hideLoadingBar();
            switch (msg.what){
                case 70:
                    FremdnessList = (ArrayList<LogisticsListModel>)msg.obj;
                    // A null list leaves the screen blank, with no error or empty view.
                    if(FremdnessList != null){

                        // The list is reversed in place before display; a server order of a, b, c
                        // is shown as c, b, a.
                        Collections.reverse(FremdnessList);

                        adapter = new LogisticAdapter(FremdnessLogisticActivity.this,FremdnessList);
                        listView.setAdapter(adapter);
                        // The footer is added after the adapter, so it sits below the last
                        // tracking entry.
                        listView.addFooterView(shuoming_tv);
                    }
                    break;
                case 71:
                    // The base class's error view offers a retry, and clickNetErrorBn above
                    // re-runs getData.
                    showNetErrorView();
                    break;
            }
        }
    }
}
