/*
 * Shows one user's orders for a single status as a paged list with pull-to-refresh and load-more,
 * with the paging handled by GetOrderListByUserNetData. getData calls refresh(orderStatus) for
 * pull-to-refresh and loadMore() for the next page. Replies reach the typed callback installed in
 * setListener: onComplete stops the indicators, and the other callbacks replace or append rows or
 * show an empty or error view. The Handler is kept only for the order-action dialogs (codes 100 to
 * 102). The net data object is created in initViewsAndEvents and has its listener closed in
 * onDestroy, so it lives as long as the fragment.
 */
package com.miremex.usercenter.order;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AdapterView;

import butterknife.InjectView;

import com.miremex.R;
import com.miremex.common.base.common.BaseFragmentV2;
import com.miremex.common.bean.usercenter.OrderModel;
import com.miremex.common.bean.usercenter.UserInfoModel;
import com.miremex.common.util.AppDataHelper;
import com.miremex.common.util.UIHelper;
import com.miremex.common.util.nfts.net.impl.GetOrderListByUserNetData;
import com.miremex.common.util.nfts.net.inter.ArrayNetDataCallBackV2;
import com.miremex.library.DebugUtil;
import com.miremex.library.widget.MyListView;
import com.miremex.usercenter.adapter.OrderListAdapter;
import com.miremex.widget.MySwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class OrderListFragmentV2 extends BaseFragmentV2 implements SwipeRefreshLayout.OnRefreshListener,MyListView.OnLoadingListener{
    /**
     * The injector fills these views and its reset nulls them again.
     */
    @InjectView(R.id.swiperefreshlayout_orderlist)
    MySwipeRefreshLayout swipeRefreshLayout;
    @InjectView(R.id.listview_orderlist)
    MyListView listView;
    /**
     * This one instance, created in initData, is cleared and refilled by the callbacks and passed
     * to the adapter's constructor.
     */
    private ArrayList<OrderModel> infoList;
    private AppDataHelper appDataHelper;
    private int orderStatus;
    private int pageIndex;
    private final int pageSize = 20;
    private OrderListAdapter adapter;
    /**
     * This flag is checked by onUserVisible, cleared by a successful refresh and set from outside
     * through setIsShouldRefresh.
     */
    private boolean IsShouldRefresh = false;
    private final String TAG = "OrderListFragment";
    private GetOrderListByUserNetData getOrderListByUserNetData;

    public OrderListAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(OrderListAdapter adapter) {
        this.adapter = adapter;
    }


    private UserInfoModel userInfoModel;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_order_list;
    }


    @Override
    protected void initViewsAndEvents() {
        showLoadingBar();
        appDataHelper = AppDataHelper.getAppDataHelper(getActivity());
        // The net data object must exist before setListener installs its callback and before any
        // getData call.
        getOrderListByUserNetData = new GetOrderListByUserNetData(mContext);
        userInfoModel = userDataUtil.getUserInfo();
        // getArguments must not be null here; a missing "orderStatus" key gives status 0.
        orderStatus=getArguments().getInt("orderStatus", 0);
        // The host must be an OrderManagerActivity, or this cast throws a ClassCastException.
        orderManagerActivity=(OrderManagerActivity)getActivity();
        initViewID();
        initData();
        setListener();

    }

    @Override
    protected void onFirstUserVisible() {
        onRefresh();
    }

    @Override
    protected void onUserVisible() {
        // Later visits reload only if the flag is set.
        if (IsShouldRefresh){
            onRefresh();
        }
    }

    @Override
    protected void onUserInvisible() {

    }

    private void initViewID() {
        listView.setBacktopbn(getBackTopIv());
    }
    private OrderManagerActivity orderManagerActivity ;
    private void initData() {
        infoList=new ArrayList<OrderModel>();
    }
    private void setListener(){
        swipeRefreshLayout.setOnRefreshListener(this);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Positions past the data are ignored, so infoList.get never goes out of range.
                if (i<infoList.size()){
                    OrderModel orderModel=infoList.get(i);
                    UIHelper.showOrderDetailActivity(getActivity(),orderModel.getiOrderID());
                }
            }
        });
        listView.setOnLoadingListener(this);
        // This callback is the only path by which list data reaches this fragment.
        getOrderListByUserNetData.setArrayNetDataCallBack(new ArrayNetDataCallBackV2<OrderModel>() {
            @Override
            public void onRefreshNoMore() {
                // An empty refresh also clears rows from earlier loads; the adapter may not exist
                // yet.
                infoList.clear();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                showEmptyView();
            }

            @Override
            public void onRefreshSuccess(List<OrderModel> orderModels) {
                // A successful refresh replaces every row and clears the reload flag.
                IsShouldRefresh = false;
                infoList.clear();
                // The list passed in must be an ArrayList, or this cast throws a
                // ClassCastException.
                ArrayList<OrderModel> templist1 = (ArrayList<OrderModel>)orderModels;
                infoList.addAll(templist1);
                if (adapter==null){
                    // If the activity is gone, the rows are kept but no adapter is made; adapter
                    // stays null, so the next success tries again.
                    if (getActivity()==null){//在fragment使用getactivity有时候出现空指针？
                        return;
                    }
                    // The adapter and its menu listener are created once, and later refreshes only
                    // call notifyDataSetChanged.
                    adapter=new OrderListAdapter(getActivity(),infoList);
                    listView.setAdapter(adapter);
                    adapter.setOnOrderListMenuClickListener(new OrderListAdapter.OnOrderListMenuClickListener() {
                        @Override
                        public void OrderReview(OrderModel orderModel) {
                            UIHelper.showOrderTraderReviewActivity(getActivity(),orderModel);
                        }

                        @Override
                        public void OrderCancel(OrderModel orderModel) {
                            UIHelper.showOrderCancelDialogActivity(getActivity(),orderModel.getiOrderID(),orderModel.getiOrderStatus());
                        }

                        @Override
                        public void OrderPay(OrderModel orderModel) {
                            // The host activity's refresh flag is set before the settlement screen
                            // opens.
                            orderManagerActivity.setIsShouldRefresh(true);
                            UIHelper.showSettlementActivityV2(orderManagerActivity, orderModel);
                        }

                        @Override
                        public void OrderLogistic(OrderModel orderModel) {
                            // An order with exactly one commodity opens a single logistics screen;
                            // any other count opens the logistics list.
                            if (orderModel.getListOrdersCommodity().size()==1) {
                                UIHelper.showLogisticActivity(getActivity(), orderModel.getiOrderID(), null);
                            }else{
                                UIHelper.showOrderLogisticListActivity(getActivity(),orderModel.getiOrderID());
                            }
                        }

                        @Override
                        public void OrderConfirm(OrderModel orderModel) {
                            showConfirmDialog(orderModel.getiOrderID());
                        }

                        @Override
                        public void OrderDelete(OrderModel orderModel) {
                            showDeleteDialog(orderModel.getiOrderID());
                        }
                    });

                }else{
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onRefreshTimeout() {
                // On a refresh timeout, loaded rows stay on screen; the error view appears only
                // when there are none.
                if (infoList==null||infoList.size()==0){
                    showNetErrorView(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            clickNetErrorBn();
                        }
                    });
                }

            }

            @Override
            public void onLoadMoreNoMore() {
                listView.onLoadingNoMore();
            }

            @Override
            public void onLoadMoreSuccess(List<OrderModel> orderModels) {
                pageIndex++;
                ArrayList<OrderModel> templist=(ArrayList<OrderModel>)orderModels;
                // A null or empty page adds nothing, but the adapter is still notified.
                if (templist!=null&&templist.size()!=0){
                    infoList.addAll(templist);
                }
                // Load-more relies on the adapter made by an earlier successful refresh.
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onLoadMoreTimeout() {
                UIHelper.showToast(getActivity(),"貌似网络不给力");
                listView.onLoadingFaild();
            }

            @Override
            public void onComplete() {
                // All four indicator and empty-view resets are grouped here rather than repeated
                // in each callback.
                swipeRefreshLayout.setRefreshing(false);
                listView.onLoadingComplete();
                hideLoadingBar();
                hideEmptyView();
            }
        });
    }

    private void showDeleteDialog(int orderID) {
        UIHelper.showDeleteDialog(getActivity(), orderID, userInfoModel.getUserID(), userInfoModel.getStrAPPPwd(), handler, appDataHelper);
    }

    private void showConfirmDialog(int orderID) {
        UIHelper.showConfirmDialog(getActivity(), orderID, userInfoModel.getUserID(), userInfoModel.getStrAPPPwd(), handler, appDataHelper);
    }


    private Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            // Replies after reset has nulled the views are dropped.
            if (swipeRefreshLayout==null){
                return;
            }
            // These resets run before the switch, so any toast or reload happens after the spinner
            // has stopped.
            swipeRefreshLayout.setRefreshing(false);
            listView.onLoadingComplete();
            hideLoadingBar();
            hideEmptyView();
            switch(msg.what){
                case 100:
                    //操作成功
                    UIHelper.showToast(getActivity(),"操作成功！");
                    // After a successful action the host activity is flagged and the list reloads.
                    orderManagerActivity.setIsShouldRefresh(true);
                    onRefresh();
                    break;
                case 101:
                    UIHelper.showToast(getActivity(),"貌似网络不给力");
                    break;
                case 102:
                    UIHelper.showToast(getActivity(),"貌似网络不给力");
                    break;
            }
        }
    };

    public void clickNetErrorBn(){
        onRefresh();
        // The full loading bar is shown only when nothing is on screen: no adapter yet, or an
        // adapter with zero rows.
        if (adapter == null || adapter.getCount() == 0) {
            showLoadingBar();
        }
    }

    @Override
    public void onRefresh() {
        // The layout is enabled and the spinner shown before the request starts.
        swipeRefreshLayout.setEnabled(true);
        swipeRefreshLayout.setRefreshing(true);
        getData(true);
    }

    @Override
    public void onLoading(MyListView view) {
        getData(false);
        swipeRefreshLayout.setRefreshing(true);
    }

    private void getData(boolean isRefresh){
        if (isRefresh){
            // Only refresh receives this fragment's status; loadMore is called without arguments.
            getOrderListByUserNetData.refresh(orderStatus);
        }else {
            getOrderListByUserNetData.loadMore();
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        DebugUtil.i(TAG, "onActivityResult-resultCode=" + resultCode);
        // A result code of 1 flags the host activity, not this fragment.
        if(resultCode == 1){
            orderManagerActivity.setIsShouldRefresh(true);
        }
    }

    public boolean isShouldRefresh() {
        return IsShouldRefresh;
    }

    public void setIsShouldRefresh(boolean isShouldRefresh) {
        IsShouldRefresh = isShouldRefresh;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The net data object is told to close its listener when the fragment is destroyed; the
        // Handler has no such step and relies on its null check instead.
        getOrderListByUserNetData.closeListener();
    }
}
