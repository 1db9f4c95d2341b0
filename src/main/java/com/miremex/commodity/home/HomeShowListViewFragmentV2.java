/*
 * Shows info items for channel 1 as a single-column list. The base recycler fragment owns the data
 * list and drives paging through beginRefresh and beginLoadMore. GetInfoList reports its results
 * through the base class's listeners, which update that data list. Tapping an item opens its
 * detail screen and logs an event.
 */
package com.miremex.commodity.home;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.miremex.common.MainActivity;
import com.miremex.common.adapter.CommodityLinearAdapter;
import com.miremex.common.adapter.CommonBaseRecyclerAdapter;
import com.miremex.common.base.common.BaseRecyclerViewFragment;
import com.miremex.common.bean.usercenter.InfoListParams;
import com.miremex.common.util.EventUtil;
import com.miremex.common.util.UIHelper;
import com.miremex.common.util.nfts.net.impl.GetInfoList;
import com.miremex.library.model.InfoListModel;

/**
 * 首页列表
 */

public class HomeShowListViewFragmentV2 extends BaseRecyclerViewFragment<InfoListModel, MainActivity> {

    private GetInfoList getInfoList;
    private InfoListParams infoListParams;
    private CommodityLinearAdapter commodityLinearAdapter;

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(getActivity());
    }

    @Override
    protected CommonBaseRecyclerAdapter<InfoListModel> getRecyclerAdapter() {
        // The adapter is built on the base class's data list, so it shows whatever the refresh and
        // load-more listeners put there.
        commodityLinearAdapter = new CommodityLinearAdapter(getActivity(), getListDatas());
        // Adds a footer row after the items.
        commodityLinearAdapter.setIsAddFooter(true);
        return commodityLinearAdapter;
    }

    @Override
    protected void onFirstUserVisible() {
    }

    @Override
    protected void onUserVisible() {
    }

    @Override
    protected void onUserInvisible() {
    }

    @Override
    protected void initViewsAndEvents() {
        super.initViewsAndEvents();
        getInfoList = new GetInfoList(getActivity());
        infoListParams = InfoListParams.creatWithChanelID(1);

        // The base class supplies these listeners, so results land in the shared data list without
        // code here.
        getInfoList.setOnRefreshListDataListener(getOnRefreshListDataListener());
        getInfoList.setOnLoadMoreListDataListener(getOnLoadMoreListDataListener());

        // Starts the first page as soon as the views exist, with a loading bar until the base
        // listeners clear it.
        beginRefresh();
        showLoadingBar();
    }

    @Override
    public void beginRefresh() {
        getInfoList.refresh(infoListParams);
    }

    @Override
    public void beginLoadMore() {
        getInfoList.loadMore();
    }

    @Override
    public void setAdapterListener() {
        commodityLinearAdapter.setOnItemClickListener(new CommonBaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The position indexes the same list the adapter draws from, so it resolves to the
                // clicked item.
                InfoListModel infoListModel = (InfoListModel) getListDatas().get(position);
                // Source code 2 is passed here, while the grid home feed uses other values.
                UIHelper.showInfoDetailActivity((Activity) baseActivity, infoListModel.getInfoID(),
                        infoListModel.getInfoType(),2);

                EventUtil.onEvent((Context) baseActivity, EventUtil.EventID.HaitaoCommodityClick);
            }
        });
    }

}
