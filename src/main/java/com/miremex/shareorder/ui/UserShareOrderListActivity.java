/*
 * Shows one user's share orders under a profile header. On create it starts three network
 * requests: basic profile for the title and avatar, social info for the header, and the first page
 * of orders. The whole content view stays hidden behind a loading bar until a list response is
 * handled. Any failure shows a net-error view whose retry repeats all three requests. Pages
 * accumulate in the info field; pull-to-refresh and retry reset page to 1 and clear info so the
 * next result starts a new list, and reaching the list end requests the next page. Two header
 * helpers, one on the list and one on the no-content panel, receive the same profile data.
 */
package com.miremex.shareorder.ui;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.miremex.R;
import com.miremex.common.base.common.BackBnBaseActivityV2;
import com.miremex.common.util.UIHelper;
import com.miremex.common.util.UserDataUtil;
import com.miremex.library.widget.MyListView;
import com.miremex.shareorder.adapter.ShareOrderAdapter;
import com.miremex.shareorder.imagepick.view.FooterLoadingView;
import com.miremex.shareorder.model.ShareOrderListCombineInfo;
import com.miremex.shareorder.model.UserBasicInfo;
import com.miremex.shareorder.model.UserSocialBasicInfo;
import com.miremex.shareorder.net.GetShareOrderList;
import com.miremex.shareorder.net.ShareOrderPostUtil;
import com.miremex.shareorder.util.FunctionBarLinkUtil;
import com.miremex.shareorder.view.helper.SocialHeaderHelper;

import de.hdodenhof.circleimageview.CircleImageView;

public class UserShareOrderListActivity extends BackBnBaseActivityV2 {

    /**
     * Id of the user whose orders are shown, read from the "USERID" intent extra; 0 when the extra
     * is absent.
     */
    private int userId;

    View view;
    TextView tvTitle;
    View btnReturn;

    View header, containerNotiNoContent;

    MyListView lv;
    SwipeRefreshLayout swipeRL;
    CircleImageView ivHeaderUser;

    /**
     * Page size sent with every list request made through the one-argument overload.
     */
    static final int PAGESIZE_DEFAULT = 10;

    /**
     * headerHelper drives the list header, notiHeaderHelper the header inside the no-content
     * panel; both get the same avatar and social info.
     */
    SocialHeaderHelper headerHelper, notiHeaderHelper;
    FooterLoadingView footer;
    ShareOrderAdapter adapter;
    /**
     * 1-based number of the page last requested; loadNextPage pre-increments it, and
     * onGetListInfoSuccess treats page 1 differently when a result is empty.
     */
    int page = 1;

    RelativeLayout containerNotiNoContentHeader;

    private ShareOrderListCombineInfo info;// 曝光订单列表信息

    private int logUserId = 0;// 当前登陆用户id

    /**
     * True only when a logged-in user's id string equals userId; both header helpers are built
     * with it.
     */
    private boolean isMine = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Both must run before initView, because the header helpers are constructed with userId
        // and isMine.
        getUserId_2();
        checkIsMine();

        setContentLayout(R.layout.activity_user_shareorder_list);

        view = contentView;

        changeBarTheme(1);

        initView();
        // Stays hidden until the first list response is handled without error and showView is
        // called.
        hideView();
        showLoadingBar();

        getUserBasicInfo();

        getUserSocialInfo();
        getShareOrderList(1);

    }

    /**
     * logUserId is set only for a logged-in user, so a logged-out viewer keeps 0, and that 0 is
     * compared with userId when choosing the list status.
     */
    private void getUserId_2() {
        userId = getIntent().getIntExtra("USERID", 0);

        UserDataUtil userDataUtil = UserDataUtil.getInstance(this);
        if (userDataUtil.isLogin())
            logUserId = userDataUtil.getUserInfo().getiUserID();
    }

    private void checkIsMine() {
        UserDataUtil userDataUtil = UserDataUtil.getInstance(this);
        if (userDataUtil.isLogin()) {
            // String comparison: userId 42 matches only when getUserID() returns "42".
            if (userDataUtil.getUserID().equals("" + userId))
                isMine = true;
            else
                isMine = false;
        } else {
            isMine = false;
        }
    }

    private void initView() {
        tvTitle = (TextView) view.findViewById(R.id.tv_title);

        btnReturn = view.findViewById(R.id.btn_return);
        btnReturn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });
        swipeRL = (SwipeRefreshLayout) view.findViewById(R.id.swipelayout);
        swipeRL.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                swipeRL.setRefreshing(true);

                // Clearing page and the accumulated info makes onGetListInfoSuccess rebuild the
                // list instead of appending to it.
                page = 1;
                info = null;
                getShareOrderList(page);
            }
        });
        lv = (MyListView) view.findViewById(R.id.lv);
        footer = new FooterLoadingView(this);
        lv.addFooterView(footer);

        // Header and footer are added around the adapter, so list positions include one header row
        // ahead of the items.
        headerHelper = new SocialHeaderHelper(this, isMine, userId);
        header = headerHelper.getView();

        // Adapter starts with no list; onGetListInfoSuccess hands it the accumulated info.
        adapter = new ShareOrderAdapter(this, null, false, true);

        header.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

            }
        });
        lv.addHeaderView(header);

        lv.setAdapter(adapter);

        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Positions above 0 are shifted down by one to skip the header row, e.g. list
                // position 3 becomes adapter item 2.
                if (position > 0) {
                    position -= 1;
                }
                ShareOrderListCombineInfo.ShareOrderListItemCombineInfo info = adapter.getItem(position);

                // Registers the clicked item, adapter and list with the shared
                // FunctionBarLinkUtil, so later like or star results update this item and redraw
                // this list.
                FunctionBarLinkUtil.getInstance().onClick(info, adapter, lv);

                UIHelper.showShareOrderDetailActivity(UserShareOrderListActivity.this, info.getSSID(),
                        info.getUserID());

            }
        });

        lv.setOnLoadingListener(new MyListView.OnLoadingListener() {

            @Override
            public void onLoading(MyListView listview) {
                // The footer shows loading while loadNextPage requests the next page.
                footer.startLoading();
                loadNextPage();

            }
        });

        initNotiNoContent(view);
    }

    private void initNotiNoContent(View view) {
        containerNotiNoContent = view.findViewById(R.id.container_notify_no_content);
        containerNotiNoContentHeader = (RelativeLayout) view.findViewById(R.id.container_notify_no_content_header);

        // This constructor binds the helper to the existing header container in the no-content
        // panel.
        notiHeaderHelper = new SocialHeaderHelper(this, containerNotiNoContentHeader, isMine, userId);
    }

    private void hideView() {
        view.setVisibility(View.GONE);
    }

    private void showView() {

        view.setVisibility(View.VISIBLE);

    }

    private void getShareOrderList(int page) {
        getShareOrderList(page, PAGESIZE_DEFAULT);
    }

    private void getShareOrderList(int page, int pageSize) {
        // Status is 3 only when userId equals logUserId, including both being 0 for a logged-out
        // viewer without the extra; otherwise 1.
        int Status = 3;
        if (userId != logUserId)
            Status = 1;
        GetShareOrderList.getInstance().getUserShareOrderListUseOkHttp(userId, logUserId,
                Status, 1, page, pageSize, new GetShareOrderList.GetShareOrderListCallback() {
                    @Override
                    public void onSuccess(String s) {
                        try {
                            // The response has its first and last characters removed before JSON
                            // parsing; a string shorter than two characters throws and ends in the
                            // catch below.
                            ShareOrderListCombineInfo info = JSON.parseObject(s.substring(1, s.length() - 1), ShareOrderListCombineInfo.class);

                            onGetListInfoSuccess(info);
                            swipeRL.setRefreshing(false);
                            hideLoadingBar();
                            showView();

                        } catch (Exception e) {
                            e.printStackTrace();
                            swipeRL.setRefreshing(false);
                            hideLoadingBar();

                            showNetErrorView(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    reloadOnNetError();
                                }
                            });
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        swipeRL.setRefreshing(false);
                        hideLoadingBar();
                        showNetErrorView(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                reloadOnNetError();
                            }
                        });
                    }
                });

    }

    private void reloadOnNetError() {
        // Retry repeats all three startup requests, not only the list.
        getUserBasicInfo();
        getUserSocialInfo();
        // Reloads everything from page 1; page and info are reset so the result replaces the list.
        page = 1;
        info = null;
        getShareOrderList(1);
    }

    private void loadNextPage() {
        // Pre-increment: after page 1 the first load-more asks for page 2, and page stays advanced
        // even if that request fails.
        getShareOrderList(++page);
    }

    private void notiNothingShow() {
        containerNotiNoContent.setVisibility(
                View.VISIBLE);
    }

    /**
     * A non-empty result, or any result once page is past 1, goes to the merge branch; a null or
     * empty first page only shows the no-content panel. A null result on a later page throws at
     * getInfolist and is handled by the caller's catch.
     */
    private void onGetListInfoSuccess(ShareOrderListCombineInfo info) {
        if ((info != null && info.getInfolist().size() >= 1) || page != 1) {
            if (this.info == null) {
                this.info = new ShareOrderListCombineInfo();
            }

            // An empty later page leaves the list unchanged and switches the footer to its no-more
            // state.
            if (info.getInfolist().size() < 1) {
                swipeRL.setRefreshing(false);
                footer.loadNoMore();
            } else {

                for (ShareOrderListCombineInfo.ShareOrderListItemCombineInfo item : info
                        .getInfolist()) {
                    // Items are appended to the accumulated info, so pages add up across load-more
                    // calls without any duplicate check.
                    this.info.add(item);
                }
                adapter.setList(this.info);

                lv.onLoadingComplete();
                footer.loadComplete();
                // Load-more is re-enabled after every non-empty page.
                lv.setCanLoadMore(true);

                // The reported infocount, not the number of items received, decides whether the
                // list or the no-content panel is shown.
                if (info.getInfocount() < 1) {
                    containerNotiNoContent.setVisibility(View.VISIBLE);
                    lv.setVisibility(View.GONE);

                } else {
                    containerNotiNoContent.setVisibility(View.GONE);
                    lv.setVisibility(View.VISIBLE);

                }

            }
        } else {
            notiNothingShow();
        }
    }

    // 获取用户信息
    private void getUserBasicInfo() {
        // On success sets the activity title to the nickname and the avatar in both headers; a
        // null result or a failure changes nothing.
        ShareOrderPostUtil.getUserBasicInfo(userId, new ShareOrderPostUtil.GetUserBasicInfoCallback() {

            @Override
            public void onSuccess(UserBasicInfo info) {
                if (info != null) {
                    setTitle(info.getNickname());
                    headerHelper.setUserHeadImage(info.getHeadImage());
                    notiHeaderHelper.setUserHeadImage(info.getHeadImage());

                }
            }

            @Override
            public void onFailure(String errorMsg) {

            }
        });
    }

    /**
     * Refreshes logUserId and sends the logged-in id and app password with userId, or 0 and an
     * empty password when logged out.
     */
    private void getUserSocialInfo() {
        // 获取登录用户信息

        String logUserPwd = "";
        UserDataUtil userDataUtil = UserDataUtil.getInstance(this);
        if (userDataUtil.isLogin()) {
            logUserId = userDataUtil.getUserInfo().getiUserID();
            logUserPwd = userDataUtil.getUserInfo().getStrAPPPwd();
        }

        ShareOrderPostUtil.getUserSocialBasicInfo(logUserId, logUserPwd, userId,
                new ShareOrderPostUtil.GetUserSocialBasicInfoCallback() {

                    @Override
                    public void onSuccess(UserSocialBasicInfo info) {
                        headerHelper.setInfo(info);
                        notiHeaderHelper.setInfo(info);
                    }

                    @Override
                    public void onFailure(String msg) {
                        // Only social info failures are reported to the user, as a toast.
                        toast("获取社交信息错误");
                    }
                });
    }
}
