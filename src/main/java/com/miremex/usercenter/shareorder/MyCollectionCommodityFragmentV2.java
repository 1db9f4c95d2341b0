/*
 * Shows the user's collected items in a two-column grid, as one of the pages for choosing a
 * commodity to share. initViewsAndEvents creates the collection request, points its refresh and
 * load-more callbacks at the base fragment's listeners, and starts the first load.
 * getRecyclerAdapter stores the adapter it builds, and setAdapterListener later uses that stored
 * adapter to pass taps on to the hosting activity. Unlike the other pages, this one pages through
 * results with loadMore.
 */
package com.miremex.usercenter.shareorder;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.miremex.common.adapter.CommonBaseRecyclerAdapter;
import com.miremex.common.adapter.UserCollectAdapterV2;
import com.miremex.common.base.common.BaseRecyclerViewFragment;
import com.miremex.common.bean.usercenter.ShareCommodityInfo;
import com.miremex.common.util.nfts.net.impl.GetCollectInfoNetData;
import com.miremex.library.model.UserCollectModel;

public class MyCollectionCommodityFragmentV2 extends BaseRecyclerViewFragment<UserCollectModel, MyShareCommodityActivity> {

    /**
     * Created in initViewsAndEvents; beginRefresh and beginLoadMore use it and need it to exist
     * first.
     */
    private GetCollectInfoNetData getCollectInfoNetData;

    /**
     * Set only in getRecyclerAdapter, so setAdapterListener needs getRecyclerAdapter to have run
     * first, or it meets a null.
     */
    private UserCollectAdapterV2 adapter;

    @Override
    protected void initViewsAndEvents() {
        super.initViewsAndEvents();
        getCollectInfoNetData = new GetCollectInfoNetData(mContext);
        getCollectInfoNetData.setOnRefreshListDataListener(getOnRefreshListDataListener());
        getCollectInfoNetData.setOnLoadMoreListDataListener(getOnLoadMoreListDataListener());
        // The loading bar is shown before the first request; hiding it is left to the base
        // listeners when results arrive.
        showLoadingBar();
        getCollectInfoNetData.refresh(userInfoModel.getiUserID());
    }

    /**
     * Nothing reloads when the page becomes visible or hidden; data is only fetched on start,
     * pull-to-refresh and load-more.
     */
    @Override
    protected void onUserVisible() {

    }

    @Override
    protected void onUserInvisible() {

    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        // Two columns.
        return new GridLayoutManager(mContext, 2);
    }

    @Override
    protected CommonBaseRecyclerAdapter<UserCollectModel> getRecyclerAdapter() {
        adapter = new UserCollectAdapterV2(mContext, getListDatas());
        // Adds a footer row after the items, which the adapter can use for load-more state.
        adapter.setIsAddFooter(true);
        return adapter;
    }

    @Override
    public void beginRefresh() {
        getCollectInfoNetData.refresh(userInfoModel.getiUserID());
    }


    @Override
    public void beginLoadMore() {
        // Takes no page arguments, so the request object keeps track of its own next page.
        getCollectInfoNetData.loadMore();
    }

    @Override
    public void setAdapterListener() {
        adapter.setOnUserCollectItemClickListener(new UserCollectAdapterV2.OnUserCollectItemClickListener() {
            @Override
            public void onShowItemDialog(UserCollectModel userCollect) {

            }

            @Override
            public void onItemClick(UserCollectModel userCollectModel) {
                // Unlike the cart and order pages, the price goes in as given with no currency
                // prefix, and the mall name and URL are empty strings because the collection model
                // supplies none here.
                ShareCommodityInfo shareCommodityInfo = new ShareCommodityInfo(userCollectModel.getInfoID(), userCollectModel.getInfoTitle(),
                        userCollectModel.getInfoImage(), userCollectModel.getCommodityPrice(), "", "");
                baseActivity.selectCommodity(shareCommodityInfo);
            }
        });
    }
}
