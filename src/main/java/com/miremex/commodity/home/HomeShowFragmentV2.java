/*
 * Shows a home feed in a two-column grid, refreshed at startup, by pull-to-refresh or by tapping a
 * "new info" banner. A refresh first fetches the home page modules. On success it expands each
 * brand-exclusive module into its child items plus a trailing load-more row and appends a final
 * row. It hands that list to the adapter and only then requests the first page of recommended info
 * items, which later pages extend when the list reaches its end. A pause time cached when the
 * fragment goes invisible decides, on return, whether the banner shows for ten seconds. The
 * visibility callbacks use the adapter built in initViewsAndEvents, so they depend on it having
 * run first.
 */
package com.miremex.commodity.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;

import com.miremex.R;
import com.miremex.commodity.home.adapter.HomeShowAdapterV2;
import com.miremex.common.base.common.BaseFragmentV2;
import com.miremex.common.bean.Special.Special;
import com.miremex.common.bean.Special.listRecommendInfo;
import com.miremex.common.bean.homeshow.BaseHomeBean;
import com.miremex.common.bean.homeshow.BrandExclusiveBean;
import com.miremex.common.bean.homeshow.HomeShowBean;
import com.miremex.common.bean.homeshow.MainMenuModel;
import com.miremex.common.bean.homeshow.NewestOrderBean;
import com.miremex.common.bean.usercenter.InfoListParams;
import com.miremex.common.util.EventUtil;
import com.miremex.common.util.UIHelper;
import com.miremex.common.util.UserDataUtil;
import com.miremex.common.util.cache.NftsCacheUtil;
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
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeShowFragmentV2 extends BaseFragmentV2 implements SwipeRefreshLayout.OnRefreshListener, LoadMoreRecyclerView.OnLoadMoreListener {


    @InjectView(R.id.swipelayout_homeshow)
    MySwipeRefreshLayout swipeRefreshLayout;

    @InjectView(R.id.recyclerview_homeshow)
    LoadMoreRecyclerView recyclerView;

    @InjectView(R.id.hasnewinfo_tv)
    TextView hasNewInfo_tv;

    /**
     * Holds both the home module rows and the recommended info rows, so span sizes and click
     * callbacks all go through it.
     */
    private HomeShowAdapterV2 mHomeShowAdapter;

    private GetHomePageShowNetData mGetHomePageShowNetData;

    /**
     * Serves both the first page (refresh) and later pages (loadMore) of recommended info, using
     * the same params object.
     */
    private GetInfoList getInfoList;
    private InfoListParams infoListParams;

    /**
     * Stores "pausetime" in seconds since the epoch, and a value of 0 means no pause has been
     * recorded.
     */
    private NftsCacheUtil nftsCacheUtil;
    /**
     * Posts the delayed hide of the new-info banner.
     */
    private Handler handler = new Handler();


    @Override
    protected void onUserVisible() {

        // The banner appears only after an absence of at least ten minutes and hides itself 10000
        // ms later.
        if (shouldShowNewInfoTips()) {
            hasNewInfo_tv.setVisibility(View.VISIBLE);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    hasNewInfo_tv.setVisibility(View.GONE);
                }
            }, 10000);
        } else {
            hasNewInfo_tv.setVisibility(View.GONE);
        }

        mHomeShowAdapter.onResume();
    }

    @Override
    protected void onUserInvisible() {
        // The time is recorded before pausing the adapter, so the next onUserVisible can measure
        // how long the user was away.
        setPauseTime();

        mHomeShowAdapter.onPause();
    }


    /**
     * Does nothing until initViewsAndEvents has created the cache, and stores whole seconds, not
     * milliseconds.
     */
    public void setPauseTime() {
        if (nftsCacheUtil != null) {
            long timestamp = new Date().getTime() / 1000;
            nftsCacheUtil.put("pausetime", timestamp);
        }
    }

    /**
     * Example: a pause stored at 1,000,000 s and a return at 1,000,600 s give a difference of 600
     * = 10*60, which is true, while a return at 1,000,599 s is false. A stored 0 always yields
     * false.
     */
    public boolean shouldShowNewInfoTips() {
        boolean shouldShow = false;
        if (nftsCacheUtil != null) {
            long pauseTimestap = nftsCacheUtil.getLong("pausetime", 0L);
            if (pauseTimestap != 0) {
                long timestamp = new Date().getTime() / 1000;
                if (timestamp - pauseTimestap >= 10 * 60) {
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

        // Resets the pause mark, so the first visibility after setup does not show the banner,
        // because shouldShowNewInfoTips treats 0 as no pause.
        nftsCacheUtil.put("pausetime", 0);
        mGetHomePageShowNetData = new GetHomePageShowNetData(mContext);


        // Params for channel id 0, reused for every refresh and load-more of the info list.
        infoListParams = InfoListParams.creatWithChanelID(0);

        swipeRefreshLayout.setOnRefreshListener(this);
        recyclerView.setOnLoadMoreListener(this);

        // The back-to-top button comes from the base fragment and is driven by the list's
        // scrolling.
        recyclerView.setBacktopbn(getBackTopIv());


        mHomeShowAdapter = new HomeShowAdapterV2(mContext);

        recyclerView.setAdapter(mHomeShowAdapter);

        // Two spans per row: full-width items take both spans and half-width items take one.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2);

        recyclerView.setLayoutManager(gridLayoutManager);

        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {

                // Unlisted view types fall back to one span. Only type 3 is set to one span, so
                // two type-3 items share a row, while types 1, 2 and 4 to 10 each fill a whole
                // row.
                int spanCount = 1;
                int itemType = mHomeShowAdapter.getItemViewType(position);
                switch (itemType) {
                    case 1:
                        spanCount = 2;
                        break;
                    case 2:
                        spanCount = 2;
                        break;
                    case 3:
                        spanCount = 1;
                        break;
                    case 4:
                        spanCount = 2;
                        break;
                    case 5:
                        spanCount = 2;
                        break;
                    case 6:
                        spanCount = 2;
                        break;
                    case 7:
                        spanCount = 2;
                        break;
                    case 8:
                        spanCount = 2;
                        break;
                    case 9:
                        spanCount = 2;
                        break;
                    case 10:
                        spanCount = 2;
                        break;
                }

                return spanCount;
            }
        });
        mHomeShowAdapter.setOnItemClickListener(new HomeShowAdapterV2.OnItemClickListener() {

            @Override
            public void onPromotionViewItemClick(int postion, PromotionModel promotionModel) {
                if (promotionModel.getProWebsite().replace("http://", "").matches("user.miremex.com/userlogin(/)?")) {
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
                UIHelper.showFunctionView(getActivity(), mainMenuModel);//点击事件

                Map<String, String> map = new HashMap<>();
                // Appending "" turns the values into strings, so a null value is sent as "null".
                map.put("id", mainMenuModel.getIcoID() + "");
                map.put("name", mainMenuModel.getIcoName() + "");
                EventUtil.onEvent(mContext, EventUtil.EventID.HomeFunctionClick, map);
            }

            @Override
            public void onCommodityViewItemClick(InfoListModel infoListModel) {
                // The final argument differs by entry point: 1 here, 8 for newest orders and 5 for
                // exclusive items.
                UIHelper.showInfoDetailActivity((Activity) mContext, infoListModel.getInfoID(), infoListModel.getInfoType(), 1);
            }

            @Override
            public void onNewestOrderItemClick(NewestOrderBean newestOrderBean) {
                UIHelper.showInfoDetailActivity(mContext, newestOrderBean.getiInfoID(), newestOrderBean.getInfoType(), 8);
            }

            @Override
            public void onNewestOrderLoadMoreItemClick(String pageTitle) {
                UIHelper.showNewestOrderCommodityActivity((Activity) mContext, pageTitle);//进入到新晒单详情页面
            }

            @Override
            public void onSpecialViewItemClick(Special special) {
                UIHelper.showSpecialActivity((Activity) mContext, special.getiParentSpecialID(), special.getBtSpecialType(), special.getStrParentSpecialName());//点击专题事件（专题详情）

            }

            @Override
            public void onExclusiveImageClick(BrandExclusiveBean brandExclusiveBean) {
                UIHelper.showBrandExclusiveDetailActivity((Activity) mContext, brandExclusiveBean.getiBrandExclusiveID(), brandExclusiveBean.getStrBrandExclusiveTitle());
            }

            @Override
            public void onExclusiveCommodityClick(listRecommendInfo listRecommendInfo) {
                UIHelper.showInfoDetailActivity(mContext, listRecommendInfo.getiInfoID(), listRecommendInfo.getInfoType(), 5);
            }

            @Override
            public void onExclusiveLoadMoreClick(String pageTitle) {
                UIHelper.showBrandExclusiveWithInfoActivity((Activity) mContext, pageTitle);
            }
        });



        /**
         * set http get homepage show data request call back.
         */
        mGetHomePageShowNetData.setArrayNetDataCallBack(new ArrayNetDataCallBack<BaseNetDataArrayBean>() {
            @Override
            public void onRefreshSuccess(BaseNetDataArrayBean bean) {

                // A raw cast: every element is really a HomeShowBean, which the loop below relies
                // on when it casts back.
                List<BaseHomeBean> tempHomeShowBeanList = (List) bean.getJsonArray(HomeShowBean.class);
                // Insertions go into this copy, so the loop can keep iterating the original list
                // without a concurrent-modification failure.
                List<BaseHomeBean> homeShowBeanList = new ArrayList<BaseHomeBean>(tempHomeShowBeanList);
                for (BaseHomeBean baseHomeBean : tempHomeShowBeanList) {
                    if (((HomeShowBean) baseHomeBean).getModelType().equals(HomeShowBean.ModelType.BrandExclusiveData.name()))//如果查找到BrandExclusiveData
                    {
                        // Example: modules [A, B (exclusive, 3 children), C] yield [A, B, b1, b2,
                        // b3, more, C]. Index 1 puts the children at 2 to 4 and the load-more row
                        // (type 10, carrying B's title) at 1 + 1 + 3 = 5. lastIndexOf uses equals
                        // on the growing copy.
                        int index = homeShowBeanList.lastIndexOf(baseHomeBean);
                        homeShowBeanList.addAll(index + 1, ((HomeShowBean) baseHomeBean).getBrandExclusiveBeanlist());//add its sub class model type views
                        HomeShowBean loadMore = new HomeShowBean();
                        loadMore.setTitle(((HomeShowBean) baseHomeBean).getTitle());
                        loadMore.setViewType(10);
                        homeShowBeanList.add(index + 1 + ((HomeShowBean) baseHomeBean).getBrandExclusiveBeanlist().size(), loadMore);//add brand exclusive load more view.
                    }
                }//中间穿插了一个专场视图
                // View type 7 is a full-width row closing the module section.
                homeShowBeanList.add(new BaseHomeBean(7));//最后加一个占位或者是标题
                /**
                 * update adapter view models.
                 */
                mHomeShowAdapter.setHomeShowBeanList(homeShowBeanList);//首页数据请求正确传递给adater.
                // The info list is requested only after the modules are in place, so a refresh
                // always reloads both in that order.
                getInfoList.refresh(infoListParams);//获取推荐的资讯页面
                recyclerView.scrollToPosition(0);
            }

            @Override
            public void onRefreshNoMore(BaseNetDataArrayBean bean) {
            }

            @Override
            public void onRefreshTimeout() {
                // With content already shown, a toast is enough. With nothing shown, a full error
                // view offers a retry that shows the loading bar and refreshes again.
                if (mHomeShowAdapter.getHomeShowBeanList() != null && mHomeShowAdapter.getHomeShowBeanList().size() > 0) {
                    UIHelper.showNetErrorToast(mContext);
                } else {
                    showNetErrorView(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            showLoadingBar();
                            onRefresh();
                        }
                    });
                }
            }

            @Override
            public void onLoadMoreSuccess(BaseNetDataArrayBean bean) {
            }

            @Override
            public void onLoadMoreNoMore(BaseNetDataArrayBean bean) {
            }

            @Override
            public void onLoadMoreTimeout() {
            }

            // Clears both the loading bar and the pull spinner once the home request ends.
            @Override
            public void onComplete() {
                hideLoadingBar();
                swipeRefreshLayout.setRefreshing(false);
            }
        });


        /**
         * set news info refresh and load more call backs.
         */
        getInfoList.setOnRefreshListDataListener(new OnRefreshListDataListener() {
            @Override
            public void onRefreshListDataSuccess(Object listData) {

                // Replaces the adapter's info rows with the first page.
                ArrayList<InfoListModel> infoListModels = (ArrayList<InfoListModel>) listData;
                mHomeShowAdapter.setInfoListModelList(infoListModels);
            }

            @Override
            public void onRefreshListDataEmpty() {

            }

            @Override
            public void onRefreshListDataTimeOut() {
                UIHelper.showToast(mContext, R.string.wangluobugeili);

            }
        });//推荐页面数据传递传过来，patams,通过param去请求，用的是同一个类，通过设置不同的setter不同的接口回调处理
        getInfoList.setOnLoadMoreListDataListener(new OnLoadMoreListDataListener() {
            @Override
            public void onLoadMoreListDataSuccess(Object listData) {
                // Appends the next page after the rows already shown.
                mHomeShowAdapter.addInfoListModelList((List<InfoListModel>) listData);

            }

            @Override
            public void onLoadMoreListDataEmpty() {

            }

            @Override
            public void onLoadMoreListDataTimeOut() {
                UIHelper.showToast(mContext, R.string.wangluobugeili);
                // Besides the toast, the adapter is told the page failed to load.
                mHomeShowAdapter.loadTimeout();
            }
        });
        // Shared by refresh and load-more, so it clears the pull spinner, the list's loading state
        // and the loading bar together.
        getInfoList.setOnCompleteListener(new BaseListNet.OnCompleteListener() {
            @Override
            public void onComplete() {
                swipeRefreshLayout.setRefreshing(false);
                recyclerView.onLoadingComplete();
                hideLoadingBar();
            }
        });
        hasNewInfo_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onRefresh();
            }
        });

        // Starts the first load as soon as setup finishes and shows the loading bar until a
        // completion callback hides it.
        onRefresh();
        showLoadingBar();
    }

    @Override
    public void onRefresh() {
        // Hides the banner, since a refresh answers it, and shows the spinner until onComplete
        // clears it.
        hasNewInfo_tv.setVisibility(View.GONE);
        swipeRefreshLayout.setRefreshing(true);
        mGetHomePageShowNetData.getData("", 0);
    }

    @Override
    public void onLoadMore() {
        // Continues from the params used by the last refresh. The adapter's loading state is later
        // closed by loadTimeout or by the completion listener.
        getInfoList.loadMore();
        mHomeShowAdapter.startLoading();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

}
