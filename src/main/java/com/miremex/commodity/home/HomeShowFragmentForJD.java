/*
 * Shows the home screen as a two-column grid fed by two network requests. A refresh first loads
 * the home sections, and only when they arrive does it refresh the commodity list; scrolling to
 * the end appends more commodities. The single adapter receives both data sets and reports item
 * clicks, which this fragment turns into screen navigation and event logging. When the fragment is
 * hidden, the time in seconds is stored in the cache under "pausetime", and it is read again when
 * the fragment is shown to decide whether a new-info tip appears. initViewsAndEvents sets every
 * listener before its closing onRefresh call, so the first results already reach the adapter.
 */
package com.miremex.commodity.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;

import com.miremex.R;
import com.miremex.commodity.home.adapter.HomeShowAdapterForJD;
import com.miremex.common.base.common.BaseFragmentV2;
import com.miremex.common.bean.Special.Special;
import com.miremex.common.bean.Special.listRecommendInfo;
import com.miremex.common.bean.homeshow.BrandExclusiveBean;
import com.miremex.common.bean.homeshow.HomeShowBean;
import com.miremex.common.bean.homeshow.MainMenuModel;
import com.miremex.common.bean.homeshow.NewestOrderBean;
import com.miremex.common.bean.usercenter.InfoListParams;
import com.miremex.common.util.EventUtil;
import com.miremex.common.util.GlobalContext;
import com.miremex.common.util.UIHelper;
import com.miremex.common.util.UserDataUtil;
import com.miremex.common.util.cache.NftsCacheUtil;
import com.miremex.common.util.nfts.AppMetaData;
import com.miremex.common.util.nfts.net.base.BaseListNet;
import com.miremex.common.util.nfts.net.bean.BaseNetDataArrayBean;
import com.miremex.common.util.nfts.net.impl.GetHomePageShowNetData;
import com.miremex.common.util.nfts.net.impl.GetInfoList;
import com.miremex.common.util.nfts.net.inter.ArrayNetDataCallBack;
import com.miremex.common.util.nfts.net.inter.OnLoadMoreListDataListener;
import com.miremex.common.util.nfts.net.inter.OnRefreshListDataListener;
import com.miremex.library.model.InfoListModel;
import com.miremex.library.model.PromotionModel;
import com.miremex.widget.MySwipeRefreshLayout;
import com.miremex.widget.recyclerview.LoadMoreRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeShowFragmentForJD extends BaseFragmentV2 implements SwipeRefreshLayout.OnRefreshListener, LoadMoreRecyclerView.OnLoadMoreListener {
    // 下拉刷新成分
    @InjectView(R.id.swipelayout_homeshow)
    MySwipeRefreshLayout swipeRefreshLayout;
    //加载更多的recycleview
    @InjectView(R.id.recyclerview_homeshow)
    LoadMoreRecyclerView recyclerView;
    /**
     * Tip shown when the user comes back after a long absence; tapping it refreshes.
     */
    @InjectView(R.id.hasnewinfo_tv)
    TextView hasNewInfo_tv;
    /**
     * Holds both the home sections and the commodity list; every adapter call in this class goes
     * to this one instance.
     */
    private HomeShowAdapterForJD mHomeShowAdapter;
    /**
     * Loads the home sections; its success callback starts the commodity list refresh.
     */
    private GetHomePageShowNetData mGetHomePageShowNetData;
    /**
     * Pages through commodities with infoListParams: refresh replaces the list and loadMore
     * appends to it.
     */
    private GetInfoList getInfoList;
    private InfoListParams infoListParams;
    /**
     * Stays null until initViewsAndEvents runs, which is why both pause-time methods check it
     * first.
     */
    private NftsCacheUtil nftsCacheUtil;

    /**
     * Used only to schedule hiding the tip after a delay.
     */
    private Handler handler = new Handler();


    @Override
    protected void onUserVisible() {
        // The tip is decided from the stored pause time. The posted hide runs 10000 ms later even
        // if a refresh has already hidden the tip; in that case it only sets GONE again.
        if (shouldShowNewInfoTips()) {
            hasNewInfo_tv.setVisibility(View.VISIBLE);
            // hide the tip again after 10 seconds
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    hasNewInfo_tv.setVisibility(View.GONE);
                }
            }, 10000);
        } else {
            hasNewInfo_tv.setVisibility(View.GONE);
        }
        // Resumes the adapter created in initViewsAndEvents.
        mHomeShowAdapter.onResume();

    }

    @Override
    protected void onUserInvisible() {
        // Records the moment of leaving before pausing the adapter, so the next onUserVisible can
        // measure the absence.
        setPauseTime();
        mHomeShowAdapter.onPause();

    }

    public void setPauseTime() {

        if (nftsCacheUtil != null) {
            // Milliseconds divided by 1000 give whole seconds, the unit shouldShowNewInfoTips
            // compares against.
            long timestamp = new java.util.Date().getTime() / 1000;
            nftsCacheUtil.put("pausetime", timestamp);
        }
    }


    // true when the fragment was left at least 600 seconds ago
    public boolean shouldShowNewInfoTips() {
        boolean shouldShow = false;
        if (nftsCacheUtil != null) {
            long pauseTimestap = nftsCacheUtil.getLong("pausetime", 0);
            // A stored 0 means the fragment has not been hidden since initViewsAndEvents reset the
            // value, so the tip stays hidden on the first showing.
            if (pauseTimestap != 0) {
                long timestamp = new java.util.Date().getTime() / 1000;


                // Example: paused at 1000 s and shown at 1600 s gives 600, so the tip shows; shown
                // at 1599 s gives 599, so it does not.
                if (timestamp - pauseTimestap >= 600) {
                    shouldShow = true;
                }
            }
        }


        return shouldShow;
    }

    @Override
    protected void onFirstUserVisible() {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_homeshow;
    }

    @Override
    protected void initViewsAndEvents() {
        getInfoList = new GetInfoList(mContext);
        nftsCacheUtil = NftsCacheUtil.getNftsCacheUtil(mContext);
        // Clears any pause time already in the cache, so the tip cannot appear until this fragment
        // has actually been hidden once.
        nftsCacheUtil.put("pausetime", 0);
        mGetHomePageShowNetData = new GetHomePageShowNetData(mContext);
        // Request parameters reused by every commodity list refresh and load-more.
        infoListParams = InfoListParams.creatWithChanelIDAndMallUrl(101, AppMetaData.getAppMetaData(GlobalContext.getInstance()).mallUrl());

        swipeRefreshLayout.setOnRefreshListener(this);
        recyclerView.setOnLoadMoreListener(this);
        recyclerView.setBacktopbn(getBackTopIv());

        mHomeShowAdapter = new HomeShowAdapterForJD(mContext);
        recyclerView.setAdapter(mHomeShowAdapter);
        // Two spans per row; the lookup below decides how many spans each item takes.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2);
        recyclerView.setLayoutManager(gridLayoutManager);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Type 3 takes one span, so two such items share a row. Types 1, 2 and 4 to 8 fill
                // the whole row, and any other type falls back to one span.
                int spanSize = 1;
                switch (mHomeShowAdapter.getItemViewType(position)) {
                    case 1:
                        spanSize = 2;
                        break;
                    case 2:
                        spanSize = 2;
                        break;
                    case 3:
                        spanSize = 1;
                        break;
                    case 4:
                        spanSize = 2;
                        break;
                    case 5:
                        spanSize = 2;
                        break;
                    case 6:
                        spanSize = 2;
                        break;
                    case 7:
                        spanSize = 2;
                        break;
                    case 8:
                        spanSize = 2;
                        break;
                }
                return spanSize;
            }
        });


        mHomeShowAdapter.setOnItemClickListener(new HomeShowAdapterForJD.OnItemClickListener() {
            @Override
            public void onPromotionViewItemClick(int position, PromotionModel promotionModel) {
                if (promotionModel.getProWebsite().replace("http://", "").matches("user.shop.example/userlogin(/)?")) {
                    // A logged-in user only gets an alert; a guest is sent to the login screen.
                    if (UserDataUtil.getInstance(mContext).isLogin()) {
                        UIHelper.showAlertDialogSingleBtn((Activity) mContext, "温馨提示", mContext.getResources().getString(R.string.hadgetquantips), mContext.getResources().getString(R.string.hadgetquantips_bn));
                    } else {
                        UIHelper.showLoginActivity((Activity) mContext, true);
                    }
                } else {
                    UIHelper.gotoView(promotionModel.getProWebsite(), promotionModel.getProName(), (Activity) mContext);
                }
                // Logged for every promotion click, whichever branch ran.
                EventUtil.onEvent(mContext, EventUtil.EventID.Advertisement);
            }

            @Override
            public void onMainViewItemClick(int position, MainMenuModel mainMenuModel) {
                UIHelper.showFunctionView(getActivity(), mainMenuModel);
                Map<String, String> map = new HashMap<>();
                // Appending "" turns the id into text; a null name would be recorded as the string
                // "null".
                map.put("id", mainMenuModel.getIcoID() + "");
                map.put("name", mainMenuModel.getIcoName() + "");
                EventUtil.onEvent(mContext, EventUtil.EventID.HomeFunctionClick, map);
            }

            @Override
            public void onCommodityViewItemClick(InfoListModel infoListModel) {
                UIHelper.showInfoDetailActivity((Activity) mContext, infoListModel.getInfoID(), infoListModel.getInfoType(), 1);

            }


            @Override
            public void onNewestOrderItemClick(NewestOrderBean newestOrderBean) {
                UIHelper.showInfoDetailActivity((Context) mContext, newestOrderBean.getiInfoID(), newestOrderBean.getInfoType(), 8);
            }

            @Override
            public void onNewestOrderLoadMoreItemClick(String title) {
                UIHelper.showNewestOrderCommodityActivity((Activity) mContext, title);
            }

            @Override
            public void onSpecialViewItemClick(Special special) {
                UIHelper.showSpecialActivity((Activity) mContext, special.getiParentSpecialID(), special.getBtSpecialType(), special.getStrParentSpecialName());
            }

            @Override
            public void onExclusiveImageClick(BrandExclusiveBean brandExclusiveBean) {
                UIHelper.showBrandExclusiveDetailActivity((Activity) mContext, brandExclusiveBean.getiBrandExclusiveID(), brandExclusiveBean.getStrBrandExclusiveTitle());

            }

            @Override
            public void onExclusiveCommodityClick(listRecommendInfo recommendInfo) {
                UIHelper.showInfoDetailActivity((Context) mContext, recommendInfo.getiInfoID(), recommendInfo.getInfoType(), 5);
            }

            @Override
            public void onExclusiveLoadMoreClick(String title) {
                UIHelper.showBrandExclusiveWithInfoActivity((Activity) mContext, title);
            }


        });
        mGetHomePageShowNetData.setArrayNetDataCallBack(new ArrayNetDataCallBack<BaseNetDataArrayBean>() {
            @Override
            public void onRefreshSuccess(BaseNetDataArrayBean baseNetDataArrayBean) {

                List<HomeShowBean> homeShowBeanList = baseNetDataArrayBean.getJsonArray(HomeShowBean.class);
                // Replaces the home sections, then refreshes the commodity list so it follows
                // them, and jumps back to the top.
                mHomeShowAdapter.setHomeShowBeanList(homeShowBeanList);
                getInfoList.refresh(infoListParams);
                recyclerView.scrollToPosition(0);
            }

            @Override
            public void onRefreshTimeout() {
                // The retry click shows the loading bar and repeats the whole refresh, home
                // sections first.
                showNetErrorView(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showLoadingBar();
                        onRefresh();
                    }
                });
            }

            @Override
            public void onRefreshNoMore(BaseNetDataArrayBean baseNetDataArrayBean) {

            }

            @Override
            public void onLoadMoreSuccess(BaseNetDataArrayBean baseNetDataArrayBean) {

            }

            @Override
            public void onLoadMoreTimeout() {

            }

            @Override
            public void onLoadMoreNoMore(BaseNetDataArrayBean baseNetDataArrayBean) {

            }

            @Override
            public void onComplete() {
                hideLoadingBar();
                swipeRefreshLayout.setRefreshing(false);
            }
        });
        getInfoList.setOnRefreshListDataListener(new OnRefreshListDataListener() {
            @Override
            public void onRefreshListDataSuccess(Object o) {
                // Refresh results replace the adapter's commodity list, while load-more results
                // below are appended to it.
                ArrayList<InfoListModel> infoListModels = (ArrayList<InfoListModel>) o;
                mHomeShowAdapter.setInfoListModelList(infoListModels);
            }

            @Override
            public void onRefreshListDataEmpty() {

            }

            @Override
            public void onRefreshListDataTimeOut() {
                UIHelper.showToast(mContext, R.string.wangluobugeili);
            }
        });
        getInfoList.setOnLoadMoreListDataListener(new OnLoadMoreListDataListener() {
            @Override
            public void onLoadMoreListDataSuccess(Object o) {

                List<InfoListModel> infoListModels = (List<InfoListModel>) o;
                mHomeShowAdapter.addInfoListModelList(infoListModels);

            }

            @Override
            public void onLoadMoreListDataEmpty() {


            }

            @Override
            public void onLoadMoreListDataTimeOut() {
                UIHelper.showToast(mContext, R.string.wangluobugeili);
                // Reports the failed page to the adapter, pairing with the startLoading call in
                // onLoadMore.
                mHomeShowAdapter.loadTimeout();

            }
        });
        getInfoList.setOnCompleteListener(new BaseListNet.OnCompleteListener() {
            @Override
            public void onComplete() {
                // Ends the pull spinner, tells the recycler that loading finished and hides the
                // loading bar after any list request.
                swipeRefreshLayout.setRefreshing(false);
                recyclerView.onLoadingComplete();
                hideLoadingBar();
            }
        });
        hasNewInfo_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the tip runs the same refresh as a pull, which also hides the tip.
                onRefresh();
            }
        });

        // Runs only after every callback above is set, so the first response is handled.
        onRefresh();
        showLoadingBar();
    }


    @Override
    public void onRefresh() {

        // Hides the tip because the refresh it announces is now running, and shows the spinner
        // even when the refresh is started by code rather than by a pull.
        hasNewInfo_tv.setVisibility(View.GONE);
        swipeRefreshLayout.setRefreshing(true);
        // Only the home sections are requested here; the commodity list is refreshed from their
        // success callback.
        mGetHomePageShowNetData.getData("", 0);

    }

    @Override
    public void onLoadMore() {
        // Asks for the next commodity page and marks the adapter as loading; a timeout is reported
        // back through loadTimeout.
        getInfoList.loadMore();
        mHomeShowAdapter.startLoading();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only passes the result on to the base class.
        super.onActivityResult(requestCode, resultCode, data);

    }
}
