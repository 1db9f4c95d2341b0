/*
 * Shows the logged-in user's coupons as a paged list with pull-to-refresh and load-more. onRefresh
 * and onLoading both call getData, which posts one page request and receives the result through an
 * InfoListDataListener. pageIndex is the shared cursor: it is reset to 1 on refresh and advanced
 * after each successful page. infoList is the single backing list given to the adapter once, so
 * later refreshes and pages change it in place and only notify the adapter. onDestroy cancels any
 * list request still pending by its URL tag.
 */
package com.miremex.usercenter.quan;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;

import butterknife.InjectView;

import com.miremex.R;
import com.miremex.common.MainActivity;
import com.miremex.common.base.common.BackBnBaseActivityV2;
import com.miremex.common.bean.usercenter.UserInfoModel;
import com.miremex.common.util.UIHelper;
import com.miremex.common.util.nfts.net.base.NftsRequestParams;
import com.miremex.library.AppManager;
import com.miremex.library.Interface.InfoListDataListener;
import com.miremex.library.model.UserExChangeModel;
import com.miremex.library.widget.MyListView;
import com.miremex.library.widget.PagerSlidingTabStrip;
import com.miremex.usercenter.adapter.UserQuanAdapter;
import com.miremex.widget.MySwipeRefreshLayout;

import java.util.ArrayList;

public class UserQuanActivity extends BackBnBaseActivityV2 implements SwipeRefreshLayout.OnRefreshListener
        ,MyListView.OnLoadingListener {

    @InjectView(R.id.tab_strip_userquan)
    PagerSlidingTabStrip tabStrip;
    @InjectView(R.id.pull_refresh_view_userquan)
    MySwipeRefreshLayout swipeRefreshLayout;
    @InjectView(R.id.listview_userquan)
    MyListView listview;
    @InjectView(R.id.bindquan_bn_userquan)
    Button bindquan_bn;

    private ArrayList<UserExChangeModel> infoList;
    private UserQuanAdapter adapter;
    /**
     * Number of rows requested per page, sent as pageSize.
     */
    private int pageSize = 20;
    /**
     * Next page to request. A refresh sets it to 1 and a successful response increments it, so the
     * first load-more after a refresh asks for page 2.
     */
    private int pageIndex;
    /**
     * giftId and giftType go out as "0" with every request; this class never changes them.
     */
    private String giftId = "0";
    private String giftType = "0";
    private UserInfoModel userInfoModel;
    private final String TAG="UserQuanActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.main_userquan);
        setRightbnTitleAndImage("领券",0);
        changeBarTheme(1);
        showLoadingBar();
        initViewID();
        setListener();
        initData();
        // The first page loads immediately, so initData must already have set userInfoModel and
        // infoList.
        onRefresh();
        showLoadingBar();
    }

    @Override
    public void clickRightbn(){
        super.clickRightbn();
        UIHelper.showQuanListActivity(this, "");
    }

    private void initViewID(){
        setTitle("我的优惠券");
    }

    private void initData(){
        userInfoModel = userDataUtil.getUserInfo();
        infoList = new ArrayList<>();
    }

    private void setListener(){
        swipeRefreshLayout.setOnRefreshListener(this);
        listview.setOnLoadingListener(this);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped row's gift id, use state, code and password are passed on to the
                // detail screen.
                UserExChangeModel userExChangeModel = (UserExChangeModel)parent.getAdapter().getItem(position);
                UIHelper.showUserQuanDetail(UserQuanActivity.this,userExChangeModel.getGiftID(),userExChangeModel.getIsUse(),userExChangeModel.getCouponCode(),userExChangeModel.getCouponPwd());
            }
        });
        bindquan_bn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UIHelper.showBindQuanActivity(UserQuanActivity.this);
            }
        });
    }

    @Override
    public void clickNetErrorBn(){
        super.clickNetErrorBn();
        onRefresh();
    }

    /**
     * With isRefresh true the request starts again at page 1; with false it asks for the current
     * pageIndex. userInfoModel must be non-null here because its user id is read.
     */
    private void getData(Boolean isRefresh){
        if (isRefresh) { // 刷新
            pageIndex = 1;
        }
        NftsRequestParams params = new NftsRequestParams();
        params.add("pageIndex", pageIndex + "");
        params.add("pageSize", pageSize + "");
        params.add("userID", "" + userInfoModel.getUserID());
        params.add("giftID", "" + giftId);
        params.add("giftType", "" + giftType);
        params.add("auditType", "1");
        String URL = appDataHelper.getUrlWithApi("GetUserExChangeListQueryJson");
        // postListQuery receives the isRefresh flag together with the listener, whose refresh and
        // load-more callbacks handle the two kinds of response.
        appDataHelper.postListQuery(params,URL,UserExChangeModel.class,isRefresh,new InfoListDataListener() {
            @Override
            public void onRefreshNoMore() {
                showEmptyView("暂无优惠券", "", R.drawable.icon_zanwuyouhuiquan);
            }

            @Override
            public void onRefreshSuccess(Object o) {
                if (listview != null) {
                    ++pageIndex;
                    // A refresh replaces the whole list. The adapter is created on the first
                    // success and only notified afterwards, since it already holds infoList.
                    infoList.clear();
                    ArrayList<UserExChangeModel> templist = (ArrayList<UserExChangeModel>)o;
                    infoList.addAll(templist);
                    if (adapter == null) {
                        adapter = new UserQuanAdapter(UserQuanActivity.this,infoList);
                        listview.setAdapter(adapter);
                    } else {
                        adapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onRefreshTimeout() {
                // The network error view replaces only an empty list; if a refresh fails while
                // rows are shown, the rows stay.
                if (infoList == null || infoList.size() == 0) {
                    showNetErrorView();
                }
            }

            @Override
            public void onLoadMoreNoMore() {
                listview.onLoadingNoMore();
            }

            @Override
            public void onLoadMoreSuccess(Object o) {
                ++pageIndex;
                ArrayList<UserExChangeModel> templist = (ArrayList<UserExChangeModel>)o;
                // A null or empty page adds nothing to infoList.
                if (templist!=null&&templist.size()!=0){
                    infoList.addAll(templist);
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onLoadMoreTimeout() {
                if (listview != null) {
                    UIHelper.showToast(getApplicationContext(), "貌似网络不给力");
                    listview.onLoadingFaild();
                }
            }

            @Override
            public void onComplete() {
                // onComplete ends every request, whatever its outcome: it stops the refresh
                // spinner, resets the list footer, and hides the loading bar and any progress
                // dialog.
                if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.setRefreshing(false);
                    listview.onLoadingComplete();
                    hideLoadingBar();
                    dismissPGDialog();
                }
            }
        });
    }
    private void showPGDialog(){
        showPGDialog("努力加载中...");
    }

    @Override
    public void onRefresh() {
        swipeRefreshLayout.setRefreshing(true);
        getData(true);
    }
    @Override
    public void onLoading(MyListView listView) {
        getData(false);
    }
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Receiving a new intent while this screen exists reloads the list from page 1.
        onRefresh();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        String URL=appDataHelper.getUrlWithApi("GetUserExChangeListQueryJson");
        // The list request is tagged with its URL, so stopping by that same URL cancels a request
        // that is still in flight when the screen is destroyed.
        appDataHelper.stopRequestByTag(URL);
    }

    @Override
    public void finish() {
        // As in the bind screen's back handling, the splash screen is opened before finishing when
        // MainActivity is not alive.
        AppManager appManager = AppManager.getAppManager();
        if(!appManager.isActivityExist(MainActivity.class))
            UIHelper.showSplashActivity(this);
        super.finish();
    }
}
