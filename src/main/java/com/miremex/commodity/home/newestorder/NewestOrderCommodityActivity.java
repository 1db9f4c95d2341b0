/*
 * Shows a paged two-column grid of the newest ordered commodities. The base activity supplies the
 * list, the refresh and load-more listeners and the loading bar, and it calls getLayoutManager and
 * getRecyclerAdapter. This class routes both kinds of load to one GetNewOrdersCommodityList
 * loader, whose results arrive through the base's listeners. onCreate starts the first refresh.
 * Load-more continues on the loader made by the latest refresh, and a tap opens the tapped item's
 * detail page.
 */
package com.miremex.commodity.home.newestorder;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.miremex.common.adapter.CommonBaseRecyclerAdapter;
import com.miremex.common.base.common.BaseRecyclerViewActivity;
import com.miremex.common.base.e_base.C;
import com.miremex.common.bean.homeshow.NewestOrderCommodityBean;
import com.miremex.common.util.UIHelper;
import com.miremex.common.util.nfts.net.impl.GetNewOrdersCommodityList;

/**
 * 最新订单: the newest ordered commodities (GetNewOrdersCommodityList) in a two-column grid, with
 * pull-to-refresh and load-more.
 */
public class NewestOrderCommodityActivity extends BaseRecyclerViewActivity<NewestOrderCommodityBean> {

    /**
     * The loader from the latest refresh. beginLoadMore pages on from it, and it is replaced and
     * detached on each new refresh.
     */
    private GetNewOrdersCommodityList getNewOrdersCommodityList;
    private NewestOrderCommodityAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title comes from the launching intent.
        setTitle(getIntent().getStringExtra(C.BUNDLE.KEY_TITLE));

        // The loading bar is shown before the first request, so the empty grid is not what the
        // user sees first.
        showLoadingBar();
        beginRefresh();
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        // The footer row spans both columns through LoadMoreRecyclerViewV2's span lookup.
        return new GridLayoutManager(this, 2);
    }

    @Override
    protected CommonBaseRecyclerAdapter<NewestOrderCommodityBean> getRecyclerAdapter() {
        // Built over getListDatas, the same list the click handler indexes, so a tapped position
        // maps to the right bean.
        adapter = new NewestOrderCommodityAdapter(this, getListDatas());
        // Adds the footer row that the grid spans across both columns.
        adapter.setIsAddFooter(true);
        return adapter;
    }

    @Override
    public void beginRefresh() {
        // GetNewOrdersCommodityList.refresh sends the loader's current page index and never resets
        // it, so each refresh starts a new loader at page 1; the old one is detached first.
        if (getNewOrdersCommodityList != null) {
            getNewOrdersCommodityList.closeListener();
        }
        getNewOrdersCommodityList = new GetNewOrdersCommodityList(this);
        // Both listeners come from the base class, so loaded pages go into its list.
        getNewOrdersCommodityList.setOnRefreshListDataListener(getOnRefreshListDataListener());
        getNewOrdersCommodityList.setOnLoadMoreListDataListener(getOnLoadMoreListDataListener());
        getNewOrdersCommodityList.refresh();
    }

    @Override
    public void beginLoadMore() {
        // Relies on beginRefresh having made the loader, which onCreate does before any load-more
        // can start.
        getNewOrdersCommodityList.loadMore();
    }

    @Override
    public void setAdapterListener() {
        adapter.setOnItemClickListener(new CommonBaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The position indexes getListDatas directly.
                NewestOrderCommodityBean commodityBean = getListDatas().get(position);
                UIHelper.showInfoDetailActivity(NewestOrderCommodityActivity.this, commodityBean.getiInfoID(), commodityBean.getInfoType(), 8);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // onCreate always made a loader, so it is non-null here; detaching it keeps a late
        // response from reaching the finished activity.
        getNewOrdersCommodityList.closeListener();
    }
}
