/*
 * Shows the home feed as a two-column, pull-to-refresh grid. A refresh first fetches the home-page
 * sections, expands each brand-exclusive section inline with a trailing load-more item, and
 * appends a footer marker. Only after that does it ask GetInfoList for the first page of info
 * items, and later pages arrive through load-more. The fragment stores the time the user left the
 * screen in a shared cache. If the user comes back after at least ten minutes, a "new info" tip
 * appears for ten seconds, and tapping it refreshes. initViewsAndEvents must run before the
 * visibility callbacks, because they use the adapter it creates.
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
import com.miremex.commodity.home.adapter.HomeShowAdapterV3;
import com.miremex.common.base.common.BaseFragmentV2;
import com.miremex.common.bean.Special.Special;
import com.miremex.common.bean.Special.listRecommendInfo;
import com.miremex.common.bean.homeshow.BaseHomeBean;
import com.miremex.common.bean.homeshow.BrandExclusiveBean;
import com.miremex.common.bean.homeshow.HomeShowBean;
import com.miremex.common.bean.homeshow.MainMenuModel;
import com.miremex.common.bean.homeshow.NewestOrderBean;
import com.miremex.common.bean.usercenter.InfoListParams;
import com.miremex.common.util.ChildAppUtil;
import com.miremex.common.util.EventUtil;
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
import com.miremex.widget.recyclerview.LoadMoreRecyclerViewV2;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeShowFragmentV3 extends BaseFragmentV2 implements
        SwipeRefreshLayout.OnRefreshListener,
        LoadMoreRecyclerViewV2.OnLoadMoreListener {

    @InjectView(R.id.swipelayout_homeshow)
    MySwipeRefreshLayout swipeRefreshLayout;
    @InjectView(R.id.recyclerview_homeshow)
    LoadMoreRecyclerViewV2 recyclerView;
    @InjectView(R.id.hasnewinfo_tv)
    TextView hasNewInfo_tv;

    /**
     * Holds both the home sections and the info items, so the two network sources write into one
     * list view.
     */
    private HomeShowAdapterV3 mHomeShowAdapter;
    private GetHomePageShowNetData mGetHomePageShowNetData;
    private GetInfoList getInfoList;
    private InfoListParams infoListParams;
    /**
     * Used only to post the delayed hide of the new-info tip.
     */
    private Handler handler = new Handler();
    /**
     * Cache holding the "pausetime" value in seconds; 0 means no pause has been recorded.
     */
    private NftsCacheUtil nftsCacheUtil;
    /**
     * Set when an automatic first load starts, so initViewsAndEvents and onUserVisible do not both
     * start one; it is cleared only in the home-page timeout path.
     */
    private boolean isRefreshing = false;
    @Override
    protected void onUserVisible() {
        // An empty adapter means nothing has loaded yet, so a full load replaces the tip logic.
        if (mHomeShowAdapter != null && mHomeShowAdapter.getItemCount() == 0 && !isRefreshing) {
            onRefresh();
            showLoadingBar();
            isRefreshing = true;
        } else {
            if (shouldShowNewInfoTips()) {
                hasNewInfo_tv.setVisibility(View.VISIBLE);
                // Hides the tip again after 10000 ms, that is 10 seconds, even if the user never
                // taps it.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        hasNewInfo_tv.setVisibility(View.GONE);
                    }
                }, 10000);
            } else {
                hasNewInfo_tv.setVisibility(View.GONE);
            }
        }

        // Forwards the visibility change to the adapter, paired with onPause below.
        mHomeShowAdapter.onResume();
    }

    @Override
    protected void onUserInvisible() {
        // Records when the user left, for shouldShowNewInfoTips to measure against on return.
        setPauseTime();
        mHomeShowAdapter.onPause();
    }

    public void setPauseTime(){
        if(null != nftsCacheUtil){
            // Milliseconds divided by 1000, so the stored value is whole seconds.
            long  timestamp = (new Date()).getTime() / 1000;
            nftsCacheUtil.put("pausetime",timestamp);
        }
    }

    public  boolean  shouldShowNewInfoTips(){
        boolean shouldShow = false;
        if(null != nftsCacheUtil){
            long pausetimestap = nftsCacheUtil.getLong("pausetime",0);
            // A zero value, as written at init, never shows the tip, so a first visit shows no
            // tip.
            if(pausetimestap != 0){
                long  timestamp = (new Date()).getTime() / 1000;
                // Needs at least 600 seconds away, e.g. paused at 1000 and back at 1600 shows the
                // tip, but back at 1599 does not.
                if(timestamp - pausetimestap >= 10 * 60 ){
                    shouldShow = true;
                }
            }
        }
        return shouldShow;
    }




    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_homeshow;
    }

    @Override
    protected void initViewsAndEvents() {
        getInfoList = new GetInfoList(mContext);
        nftsCacheUtil = NftsCacheUtil.getNftsCacheUtil(mContext);
        // Resets the stored pause time on every view setup, so a value left from an earlier
        // session cannot trigger the tip.
        nftsCacheUtil.put("pausetime",0);
        mGetHomePageShowNetData = new GetHomePageShowNetData(mContext);
        // The main-app homepage mode asks for channel 101 together with the app's mall URL;
        // otherwise channel 0 is used.
        infoListParams = ChildAppUtil.IS_USE_MAINAPP_HOMEPAGE ?
                InfoListParams.creatWithChanelIDAndMallUrl(101, AppMetaData.getAppMetaData(mContext).mallUrl())
                : InfoListParams.creatWithChanelID(0);

        swipeRefreshLayout.setOnRefreshListener(this);
        recyclerView.setOnLoadMoreListener(this);
        // Hands the base fragment's back-to-top image to the list so it can show and hide it while
        // scrolling.
        recyclerView.setBacktopbn(getBackTopIv());

        mHomeShowAdapter = new HomeShowAdapterV3(mContext);
        recyclerView.setAdapter(mHomeShowAdapter);
        // Two columns; the span lookup below decides which items fill a whole row.
        final GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2);
        recyclerView.setLayoutManager(gridLayoutManager);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // View types 1, 2 and 4 to 10 span both columns, while type 3 and any unknown type
                // take one, so consecutive type-3 items sit side by side.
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
                    case 9:
                        spanSize = 2;
                        break;
                    case 10:
                        spanSize = 2;
                        break;
                    default:
                        break;
                }

                return spanSize;
            }
        });
        mHomeShowAdapter.setOnItemClickListener(new HomeShowAdapterV3.OnItemClickListener() {
            @Override
            public void onPromotionViewItemClick(final int position, PromotionModel promotionModel) {
                // Removes the scheme and matches the user-login promotion link, with an optional
                // trailing slash, so that link gets special handling instead of opening as a web
                // page.
                if (promotionModel.getProWebsite().replace("http://", "").matches(
                        "user.miremex.com/userlogin(/)?")) {
                    // A logged-in user sees a single-button notice, and a logged-out user is sent
                    // to the login screen.
                    if (UserDataUtil.getInstance(mContext).isLogin()) {
                        UIHelper.showAlertDialogSingleBtn(
                                (Activity) mContext,
                                "温馨提示",
                                mContext.getResources().getString(
                                        R.string.hadgetquantips),
                                mContext.getResources().getString(
                                        R.string.hadgetquantips_bn));
                    } else {
                        UIHelper.showLoginActivity((Activity) mContext, true);
                    }
                } else {
                    UIHelper.gotoView(promotionModel.getProWebsite(),
                            promotionModel.getProName(), (Activity) mContext);
                }
                // Logged for every promotion click, whichever branch ran.
                EventUtil.onEvent(mContext, EventUtil.EventID.Advertisement);
            }

            @Override
            public void onMainViewItemClick(int position, MainMenuModel mainMenuModel) {
                UIHelper.showFunctionView(getActivity(), mainMenuModel);
                Map<String,String> map = new HashMap<String, String>();
                // The string concatenation turns the numeric id and a null name into text for the
                // event map.
                map.put("id",""+mainMenuModel.getIcoID());
                map.put("name",""+mainMenuModel.getIcoName());
                EventUtil.onEvent(mContext, EventUtil.EventID.HomeFunctionClick, map);
            }

            @Override
            public void onCommodityViewItemClick(InfoListModel infoListModel) {
                // The last argument differs by entry point: 1 here, 8 for newest orders and 5 for
                // exclusive items.
                UIHelper.showInfoDetailActivity((Activity) mContext, infoListModel.getInfoID(),
                        infoListModel.getInfoType(),1);
            }

            @Override
            public void onNewestOrderItemClick(NewestOrderBean newestOrderBean) {
                UIHelper.showInfoDetailActivity(mContext, newestOrderBean.getiInfoID(), newestOrderBean.getInfoType(), 8);
            }

            @Override
            public void onNewestOrderLoadMoreItemClick(String title) {
                UIHelper.showNewestOrderCommodityActivity((Activity) mContext, title);
            }

            @Override
            public void onSpecialViewItemClick(Special special) {
                UIHelper.showSpecialActivity((Activity) mContext, special.getiParentSpecialID(),
                        special.getBtSpecialType(), special.getStrParentSpecialName());
            }

            @Override
            public void onExclusiveImageClick(BrandExclusiveBean brandExclusiveBean) {
                UIHelper.showBrandExclusiveDetailActivity((Activity) mContext, brandExclusiveBean.getiBrandExclusiveID(),
                        brandExclusiveBean.getStrBrandExclusiveTitle());
            }

            @Override
            public void onExclusiveCommodityClick(listRecommendInfo listRecommendInfo) {
                UIHelper.showInfoDetailActivity((Activity) mContext, listRecommendInfo.getiInfoID(), listRecommendInfo.getInfoType(), 5);
            }

            @Override
            public void onExclusiveLoadMoreClick(String title) {
                UIHelper.showBrandExclusiveWithInfoActivity((Activity) mContext, title);
            }
        });

        mGetHomePageShowNetData.setArrayNetDataCallBack(new ArrayNetDataCallBack<BaseNetDataArrayBean>() {
            @Override
            public void onRefreshNoMore(BaseNetDataArrayBean baseNetDataArrayBean) {

            }

            @Override
            public void onRefreshSuccess(BaseNetDataArrayBean baseNetDataArrayBean) {
                // Raw cast so the parsed HomeShowBean list can be handled as BaseHomeBean.
                List<BaseHomeBean> tempHomeShowBeanList = (List) baseNetDataArrayBean.getJsonArray(HomeShowBean.class);
                // Iterates the original list while inserting into a copy, so the loop is not
                // disturbed by the insertions.
                List<BaseHomeBean> homeShowBeanList = new ArrayList<>(tempHomeShowBeanList);
                for (BaseHomeBean baseHomeBean : tempHomeShowBeanList) {

                    // Brand exclusive sections are expanded inline, followed by a "load more" item
                    if (((HomeShowBean) baseHomeBean).getModelType().equals(HomeShowBean.ModelType.BrandExclusiveData.name())) {
                        // Looks the section up in the copy, because earlier expansions have
                        // shifted its position. For example, a section at index 2 with three brand
                        // beans places them at 3 to 5 and the load-more item at 6.
                        int index = homeShowBeanList.lastIndexOf(baseHomeBean);
                        homeShowBeanList.addAll(index + 1, ((HomeShowBean) baseHomeBean).getBrandExclusiveBeanlist());
                        HomeShowBean loadMore = new HomeShowBean();
                        loadMore.setTitle(((HomeShowBean) baseHomeBean).getTitle());
                        // View type 10 is laid out full width by the span lookup.
                        loadMore.setViewType(10);
                        homeShowBeanList.add(index + 1 + ((HomeShowBean) baseHomeBean).getBrandExclusiveBeanlist().size(), loadMore);
                    }

                }
                // A type-7 item always ends the section part of the list.
                homeShowBeanList.add(new BaseHomeBean(7));
                mHomeShowAdapter.setHomeShowBeanList(homeShowBeanList);
                // The info list is requested only after the home sections succeed, so a failed
                // home fetch leaves the feed without info items.
                getInfoList.refresh(infoListParams);
                // Returns to the top so the user sees the freshly replaced content.
                recyclerView.scrollToPosition(0);
            }

            @Override
            public void onRefreshTimeout() {
                isRefreshing = false;
                // With nothing on screen, a full error view offers a retry; otherwise existing
                // content stays and only a toast appears.
                if (mHomeShowAdapter.getHomeShowBeanList() == null || mHomeShowAdapter.getHomeShowBeanList().size() <= 0) {
                    showNetErrorView(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            showLoadingBar();
                            onRefresh();
                        }
                    });
                } else {
                    UIHelper.showNetErrorToast(mContext);
                }
            }

            @Override
            public void onLoadMoreNoMore(BaseNetDataArrayBean baseNetDataArrayBean) {

            }

            @Override
            public void onLoadMoreSuccess(BaseNetDataArrayBean baseNetDataArrayBean) {

            }

            @Override
            public void onLoadMoreTimeout() {

            }

            @Override
            public void onComplete() {
                // Runs after success or timeout, so the loading indicators are always cleared for
                // the home-page request.
                hideLoadingBar();
                swipeRefreshLayout.setRefreshing(false);
            }
        });

        getInfoList.setOnRefreshListDataListener(new OnRefreshListDataListener() {
            @Override
            public void onRefreshListDataSuccess(Object datas) {
                // Unchecked cast; the listener delivers the page as an untyped object.
                ArrayList<InfoListModel> infoListModels = (ArrayList<InfoListModel>) datas;
                // Replaces the info items, while addInfoListModelList below appends a page.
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
            public void onLoadMoreListDataSuccess(Object datas) {
                mHomeShowAdapter.addInfoListModelList((List<InfoListModel>) datas);
            }

            @Override
            public void onLoadMoreListDataEmpty() {

            }

            @Override
            public void onLoadMoreListDataTimeOut() {
                UIHelper.showToast(mContext, R.string.wangluobugeili);
                // Lets the adapter leave its loading-footer state after a failed page.
                mHomeShowAdapter.loadTimeout();
            }
        });

        getInfoList.setOnCompleteListener(new BaseListNet.OnCompleteListener() {
            @Override
            public void onComplete() {
                swipeRefreshLayout.setRefreshing(false);
                // Tells the list that loading has finished, whether the page succeeded or failed.
                recyclerView.onLoadingComplete();
                hideLoadingBar();
            }
        });

        hasNewInfo_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the tip starts the same refresh as a pull gesture.
                onRefresh();
            }
        });
        // Starts the first load right after setup and marks it, so onUserVisible does not start a
        // second one.
        if (!isRefreshing) {
            onRefresh();
            showLoadingBar();
            isRefreshing = true;
        }
    }

    @Override
    protected void onFirstUserVisible() {

    }

    @Override
    public void onRefresh() {
        // Hides the tip, because the content it announces is now being fetched.
        hasNewInfo_tv.setVisibility(View.GONE);
        swipeRefreshLayout.setRefreshing(true);
        // Only the home sections are fetched here, and the info list follows from
        // onRefreshSuccess.
        mGetHomePageShowNetData.getData("", 0);
    }

    @Override
    public void onLoadMore() {
        getInfoList.loadMore();
        // Puts the adapter into its loading state while the next info page is requested.
        mHomeShowAdapter.startLoading();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
