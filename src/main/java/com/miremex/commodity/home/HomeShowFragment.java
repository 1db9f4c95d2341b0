/*
 * Shows the home screen as a two-column grid that mixes home page sections with a pageable list of
 * info items, with pull-to-refresh, load-more and a tip after a long absence. A refresh first
 * fetches the sections through mGetHomePageShowNetData, and only once they arrive does it ask
 * getInfoList for the first page, so the two parts of the adapter update in that order. Load-more
 * goes straight to getInfoList and appends to the adapter. The visibility callbacks write a pause
 * time into the shared cache and read it back on return to decide whether to show hasNewInfo_tv.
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
import com.miremex.commodity.home.adapter.HomeShowAdapter;
import com.miremex.common.base.common.BaseFragmentV2;
import com.miremex.common.bean.Special.Special;
import com.miremex.common.bean.Special.listRecommendInfo;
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

public class HomeShowFragment extends BaseFragmentV2 implements SwipeRefreshLayout.OnRefreshListener, LoadMoreRecyclerView.OnLoadMoreListener {
    /**
     * The three view fields are filled by the view injector from these IDs and are null again
     * after its reset.
     */
    @InjectView(R.id.swipelayout_homeshow)
    MySwipeRefreshLayout swipeRefreshLayout;
    @InjectView(R.id.recyclerview_homeshow)
    LoadMoreRecyclerView recyclerView;
    @InjectView(R.id.hasnewinfo_tv)
    TextView hasNewInfo_tv;
    private GetHomePageShowNetData mGetHomePageShowNetData;
    private HomeShowAdapter mHomeShowAdapter;
    private GetInfoList getInfoList;
    private InfoListParams infoListParams;

    /**
     * Stays null until initViewsAndEvents runs, which is why the pause-time methods check it
     * first.
     */
    private NftsCacheUtil nftsCacheUtil;
    private Handler handler = new Handler();

    /**
     * Decides on the tip from the stored pause time before resuming the adapter.
     */
    @Override
    protected void onUserVisible() {
        if (shouldShowNewInfoTips()) {
            hasNewInfo_tv.setVisibility(View.VISIBLE);
            // Hides the tip on its own 10000 ms, or ten seconds, after it appears; tapping it
            // earlier refreshes instead.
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

    /**
     * Records when the user left so that shouldShowNewInfoTips can measure the absence on return.
     */
    @Override
    protected void onUserInvisible() {
        setPauseTime();
        mHomeShowAdapter.onPause();
    }

    /**
     * Stores whole seconds since the epoch under "pausetime", and does nothing before the cache
     * exists.
     */
    public void setPauseTime() {
        if (nftsCacheUtil != null) {
            long timestamp = new Date().getTime() / 1000;
            nftsCacheUtil.put("pausetime", timestamp);
        }
    }

    /**
     * Returns true only when a nonzero pause time is stored and at least 600 seconds, ten minutes,
     * have passed since then. Example: paused at 1000 and visible again at 1700 gives 700, which
     * is at least 600, so true; at 1500 the gap is 500, so false. A stored zero, the value
     * initViewsAndEvents writes, means no pause yet and gives false.
     */
    public boolean shouldShowNewInfoTips() {
        boolean shouldShow = false;
        if (nftsCacheUtil != null) {
            long pauseTimestap = nftsCacheUtil.getLong("pausetime", 0);
            if (pauseTimestap != 0L) {
                long timestamp = new Date().getTime() / 1000;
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

    /**
     * Creates the network helpers and cache, wires every listener, and only then starts the first
     * load, so the first responses reach listeners that are already set.
     */
    @Override
    protected void initViewsAndEvents() {

        getInfoList = new GetInfoList(mContext);
        nftsCacheUtil = NftsCacheUtil.getNftsCacheUtil(mContext);
        // Resets the pause time to zero so a value stored earlier cannot trigger the tip before
        // this fragment has been hidden once.
        nftsCacheUtil.put("pausetime", 0);
        mGetHomePageShowNetData = new GetHomePageShowNetData(mContext);

        // These params, channel ID 0, are used for every info list refresh.
        infoListParams = InfoListParams.creatWithChanelID(0);
        swipeRefreshLayout.setOnRefreshListener(this);
        recyclerView.setOnLoadMoreListener(this);
        recyclerView.setBacktopbn(getBackTopIv());
        mHomeShowAdapter = new HomeShowAdapter(mContext);
        recyclerView.setAdapter(mHomeShowAdapter);
        //设置GridLayout布局，2列
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2);
        recyclerView.setLayoutManager(gridLayoutManager);
        // Sets the span per view type in the two-column grid. Type 3 and any unlisted type take
        // one column, so those items sit two to a row. Types 1, 2 and 4 to 8 take both columns and
        // fill a whole row. Example: a position of type 5 returns 2, and one of type 3 returns 1.
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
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
                    default:
                        break;
                }
                return spanSize;
            }
        });

        // Each adapter click opens a screen through UIHelper, and the function-menu and promotion
        // clicks also log an event.
        mHomeShowAdapter.setOnItemClickListener(new HomeShowAdapter.OnItemClickListener() {

            //商品item点击
            @Override
            public void onCommodityViewItemClick(InfoListModel infoListModel) {
                UIHelper.showInfoDetailActivity((Activity) mContext, infoListModel.getInfoID(), infoListModel.getInfoType(), 1);
            }

            @Override
            public void onMainViewItemClick(int position, MainMenuModel mainMenuModel) {
                UIHelper.showFunctionView(getActivity(), mainMenuModel);
                // The "" + builds strings, so a null id or name is logged as the text "null"
                // instead of failing.
                Map<String, String> m = new HashMap<>();
                m.put("id", "" + mainMenuModel.getIcoID());
                m.put("name", "" + mainMenuModel.getIcoName());
                EventUtil.onEvent(mContext, EventUtil.EventID.HomeFunctionClick, m);
            }

            @Override
            public void onPromotionViewItemClick(int position, PromotionModel promotionModel) {
                if (promotionModel.getProWebsite().replace("http://", "").matches("user.miremex.com/userlogin(/)?")) {
                    if (UserDataUtil.getInstance(mContext).isLogin()) {
                        UIHelper.showAlertDialogSingleBtn((Activity) mContext, "温馨提示", mContext.getResources().getString(R.string.hadgetquantips), mContext.getResources().getString(R.string.hadgetquantips_bn));
                    } else {
                        UIHelper.showLoginActivity((Activity) mContext, true);
                    }
                } else {
                    UIHelper.gotoView(promotionModel.getProWebsite(), promotionModel.getProName(), (Activity) mContext, 15);
                }

                // Logged for every promotion click, whichever branch ran above.
                EventUtil.onEvent(mContext, EventUtil.EventID.Advertisement);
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
            public void onRefreshSuccess(BaseNetDataArrayBean data) {

                // Replaces the adapter's sections first, then starts the info list refresh, so the
                // info items are fetched only after the sections arrive; scrolling to position 0
                // shows the top of the new data.
                List<HomeShowBean> homeShowBeanList = (List<HomeShowBean>) data.getJsonArray(HomeShowBean.class);
                mHomeShowAdapter.setHomeShowBeanList(homeShowBeanList);
                getInfoList.refresh(infoListParams);
                recyclerView.scrollToPosition(0);

            }

            @Override
            public void onRefreshNoMore(BaseNetDataArrayBean data) {

            }

            @Override
            public void onRefreshTimeout() {
                if (mHomeShowAdapter.getHomeShowBeanList() != null && mHomeShowAdapter.getHomeShowBeanList().size() > 0) {
                    //已有数据时只提示网络错误
                    UIHelper.showNetErrorToast(mContext);
                } else {
                    // With no sections loaded, a full error view takes the place of the content;
                    // its retry shows the loading bar and runs onRefresh again.
                    showNetErrorView(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showLoadingBar();
                            onRefresh();
                        }
                    });
                }
            }

            @Override
            public void onLoadMoreSuccess(BaseNetDataArrayBean data) {

            }

            @Override
            public void onLoadMoreNoMore(BaseNetDataArrayBean data) {

            }

            @Override
            public void onLoadMoreTimeout() {

            }

            @Override
            public void onComplete() {
                // Clears both the loading bar and the pull spinner for the home page request.
                hideLoadingBar();
                swipeRefreshLayout.setRefreshing(false);
            }
        });
        // A refresh replaces the adapter's info items with the first page, and an empty result
        // leaves the current items as they are.
        getInfoList.setOnRefreshListDataListener(new OnRefreshListDataListener() {
            @Override
            public void onRefreshListDataSuccess(Object data) {

                // Unchecked cast: the listener must deliver an ArrayList of InfoListModel, or this
                // line throws ClassCastException.
                ArrayList<InfoListModel> infoListModels = (ArrayList<InfoListModel>) data;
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
            public void onLoadMoreListDataSuccess(Object data) {

                List<InfoListModel> infoListModels = (List<InfoListModel>) data;
                // Each further page is appended after the items already shown.
                mHomeShowAdapter.addInfoListModelList(infoListModels);


            }

            @Override
            public void onLoadMoreListDataEmpty() {

            }

            @Override
            public void onLoadMoreListDataTimeOut() {
                UIHelper.showToast(mContext, R.string.wangluobugeili);
                // Tells the adapter the page failed, pairing with the startLoading call in
                // onLoadMore.
                mHomeShowAdapter.loadTimeout();
            }
        });
        // Clears the pull spinner, the list's load-more state and the loading bar when an info
        // list request ends.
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
            public void onClick(View v) {
                // Tapping the tip reloads, and onRefresh hides the tip itself.
                onRefresh();
            }
        });
        // The request is issued first and the loading bar shown right after; the onComplete
        // callbacks hide the bar again.
        onRefresh();
        showLoadingBar();

    }


    /**
     * Called by the pull gesture, the tip tap and the error retry. It hides the tip, shows the
     * spinner and requests the home page data with an empty string and 0. The info list refresh
     * follows only from onRefreshSuccess.
     */
    @Override
    public void onRefresh() {
        hasNewInfo_tv.setVisibility(View.GONE);
        swipeRefreshLayout.setRefreshing(true);
        mGetHomePageShowNetData.getData("", 0);

    }

    /**
     * Requests the next info page, then puts the adapter into its loading state, which the timeout
     * listener or the complete listener ends.
     */
    @Override
    public void onLoadMore() {
        getInfoList.loadMore();
        mHomeShowAdapter.startLoading();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
