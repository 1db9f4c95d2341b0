/*
 * Shows one user's orders for a single order status as a paged list with pull-to-refresh and
 * load-more. onRefresh and onLoading both call getData. getData builds request parameters from the
 * user's id and password, the status, pageIndex and a page size of 20, and passes them with the
 * handler to AppDataHelper.ListQuery. The handler takes list replies (codes 70 to 75) and
 * order-action replies (codes 100 to 102). Each reply first stops every progress indicator, then
 * replaces or appends rows or shows an empty or error view. pageIndex and IsShouldRefresh are
 * shared between the requests, the handler and the visibility callbacks.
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
import com.miremex.common.util.nfts.net.base.NftsRequestParams;
import com.miremex.library.DebugUtil;
import com.miremex.library.widget.MyListView;
import com.miremex.usercenter.adapter.OrderListAdapter;
import com.miremex.widget.MySwipeRefreshLayout;

import java.util.ArrayList;

public class OrderListFragment extends BaseFragmentV2 implements SwipeRefreshLayout.OnRefreshListener,MyListView.OnLoadingListener{
    /**
     * Both view fields are filled by the view injector and nulled by its reset, so they are usable
     * only between those calls.
     */
    @InjectView(R.id.swiperefreshlayout_orderlist)
    MySwipeRefreshLayout swipeRefreshLayout;
    @InjectView(R.id.listview_orderlist)
    MyListView listView;
    /**
     * The handler clears and refills this single instance, which is created in initData and passed
     * to the adapter's constructor, and it calls notifyDataSetChanged after each change.
     */
    private ArrayList<OrderModel> infoList;
    private AppDataHelper appDataHelper;
    private int orderStatus;
    /**
     * This is the page number sent with each request. getData sets it to 1 for a refresh, and each
     * successful refresh or load-more adds 1. After a refresh it is therefore 2, and the next
     * load-more asks for page 2.
     */
    private int pageIndex;
    private final int pageSize=20;
    private OrderListAdapter adapter;
    /**
     * This flag is checked by onUserVisible, cleared by a successful refresh and set from outside
     * through setIsShouldRefresh.
     */
    private boolean IsShouldRefresh=false;
    private final String TAG = "OrderListFragment";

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
        userInfoModel = userDataUtil.getUserInfo();
        // getArguments must not be null here; a missing "orderStatus" key gives status 0.
        orderStatus=getArguments().getInt("orderStatus", 0);
        // The host activity must be an OrderManagerActivity, or this cast throws a
        // ClassCastException.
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
        // On later visits the list reloads only if the flag is set, for example after
        // setIsShouldRefresh(true).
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
                // A tapped position can lie past the data, so such taps are ignored rather than
                // indexing out of range.
                if (i<infoList.size()){
                    OrderModel orderModel=infoList.get(i);
                    UIHelper.showOrderDetailActivity(getActivity(),orderModel.getiOrderID());
                }
            }
        });
        listView.setOnLoadingListener(this);

    }

    private void showDeleteDialog(int orderID){
        // The user's credentials and this handler are passed in, so the dialog's outcome arrives
        // as code 100, 101 or 102.
        UIHelper.showDeleteDialog(getActivity(),orderID,userInfoModel.getUserID(),userInfoModel.getStrAPPPwd(),handler,appDataHelper);
    }

    private void showConfirmDialog(int orderID){
        UIHelper.showConfirmDialog(getActivity(), orderID, userInfoModel.getUserID(), userInfoModel.getStrAPPPwd(), handler, appDataHelper);
    }

    private Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            // After reset has nulled the views, a late reply is dropped instead of touching
            // destroyed views.
            if (swipeRefreshLayout==null){
                return;
            }
            // These reset steps run before every case, so any case that wants an empty or error
            // view must show it afterwards, as cases 72 and 71 do.
            swipeRefreshLayout.setRefreshing(false);
            listView.onLoadingComplete();
            hideLoadingBar();
            hideEmptyView();
            switch(msg.what){
                case 70:
                    //刷新成功
                    IsShouldRefresh=false;
                    // Page 1 has just been loaded, so pageIndex goes from 1 to 2.
                    pageIndex++;
                    infoList.clear();
                    // msg.obj must really be an ArrayList of OrderModel; any other type throws a
                    // ClassCastException here.
                    ArrayList<OrderModel> templist1=(ArrayList<OrderModel>)msg.obj;
                    infoList.addAll(templist1);
                    if (adapter==null){
                        // If the activity is gone, infoList is already refilled but no adapter is
                        // made; adapter stays null, so the next successful refresh tries again.
                        if (getActivity()==null){//在fragment使用getactivity有时候出现空指针？
                            break;
                        }
                        // The adapter and its menu listener are created only once, and later
                        // refreshes only notify it.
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
                                // The host activity's refresh flag is set before the settlement
                                // screen opens.
                                orderManagerActivity.setIsShouldRefresh(true);
                                UIHelper.showSettlementActivityV2(orderManagerActivity, orderModel);
                            }

                            @Override
                            public void OrderLogistic(OrderModel orderModel) {
                                // An order with exactly one commodity opens a single logistics
                                // screen; any other count opens the logistics list.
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
                    break;
                case 72:
                    //刷新无数据
                    infoList.clear();
                    // This reply can arrive before any success, when no adapter exists yet.
                    if (adapter!=null) {
                        adapter.notifyDataSetChanged();
                    }
                    showEmptyView();
                    break;
                case 71:
                    //刷新超时
                    if (infoList==null||infoList.size()==0){
                        showNetErrorView(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                clickNetErrorBn();
                            }
                        });
                    }
                    break;
                case 73:
                    //加载更多成功
                    pageIndex++;
                    ArrayList<OrderModel> templist=(ArrayList<OrderModel>)msg.obj;
                    if (templist!=null&&templist.size()!=0){
                        infoList.addAll(templist);
                    }
                    // Load-more depends on the adapter made by an earlier successful refresh.
                    adapter.notifyDataSetChanged();
                    break;
                case 75:
                    //没有更多
                    listView.onLoadingNoMore();
                    break;
                case 74:
                    //加载更多超时
                    UIHelper.showToast(getActivity(),"貌似网络不给力");
                    listView.onLoadingFaild();
                    break;
                case 100:
                    //操作成功
                    UIHelper.showToast(getActivity(),"操作成功！");
                    // After a successful action the host activity is flagged and this list reloads
                    // from page 1.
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
    }

    @Override
    public void onRefresh() {
        // The layout is enabled and the spinner shown before the request, so the spinner is
        // visible while the reply is pending.
        swipeRefreshLayout.setEnabled(true);
        swipeRefreshLayout.setRefreshing(true);
        getData(true);
    }

    @Override
    public void onLoading(MyListView view) {
        // Load-more sends the current pageIndex without resetting it.
        getData(false);
        swipeRefreshLayout.setRefreshing(true);
    }

    private void getData(boolean isRefresh){
        if (isRefresh){
            // Only the page number is reset here; infoList is cleared only when the reply arrives,
            // so old rows stay visible in the meantime.
            pageIndex=1;
        }
        NftsRequestParams params=new NftsRequestParams();
        params.add("p_iUserID", userInfoModel.getUserID());
        params.add("p_strPwd", userInfoModel.getStrAPPPwd());
        params.add("p_iOrderStatus", "" + orderStatus);
        params.add("p_iPageIndex",pageIndex+"");
        params.add("p_iPageSize",pageSize+"");
        // isRefresh goes to ListQuery along with the handler that receives its replies.
        appDataHelper.ListQuery(params, appDataHelper.getUrlWithApi("UserOrderList"), OrderModel.class,isRefresh, handler);


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        DebugUtil.i(TAG, "onActivityResult-resultCode=" + resultCode);
        // A result code of 1 from a started activity sets the host activity's refresh flag, not
        // this fragment's flag.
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
    }
}
