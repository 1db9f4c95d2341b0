/*
 * Shows a one-column list of InfoListModel items, loaded page by page through GetInfoListNoTop,
 * whose results go to the base class's refresh and load-more listeners. Its parameters arrive as a
 * serialized InfoListParams in the arguments bundle. Item taps open the detail screen for the
 * tapped entry.
 */
package com.miremex.commodity.home;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.miremex.common.adapter.CommodityLinearAdapter;
import com.miremex.common.adapter.CommonBaseRecyclerAdapter;
import com.miremex.common.base.common.BaseRecyclerViewFragment;
import com.miremex.common.bean.usercenter.InfoListParams;
import com.miremex.common.util.UIHelper;
import com.miremex.common.util.nfts.net.impl.GetInfoListNoTop;
import com.miremex.library.model.InfoListModel;

public class InfoListFragment extends BaseRecyclerViewFragment<InfoListModel, InfoListActivity> {
    private InfoListParams infoListParams;
    private GetInfoListNoTop getInfoList;
    private CommodityLinearAdapter commodityLinearAdapter;

    /**
     * Must be called before the fragment is attached, because initViewsAndEvents reads the params
     * back from getArguments.
     */
    public void setArgumensWithInfoListParams(InfoListParams infoListParams) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("InfoListParams", infoListParams);
        setArguments(bundle);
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
        // The loader is created and both listeners are set before beginRefresh, which calls
        // getInfoList.refresh with the params read from the arguments.
        getInfoList = new GetInfoListNoTop(baseActivity);
        infoListParams = (InfoListParams) getArguments().getSerializable("InfoListParams");
        getInfoList.setOnRefreshListDataListener(getOnRefreshListDataListener());
        getInfoList.setOnLoadMoreListDataListener(getOnLoadMoreListDataListener());
        beginRefresh();
        showLoadingBar();
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(mContext);
    }

    @Override
    protected CommonBaseRecyclerAdapter<InfoListModel> getRecyclerAdapter() {
        commodityLinearAdapter = new CommodityLinearAdapter(getActivity(), getListDatas());
        // The adapter adds a footer row in addition to the data rows.
        commodityLinearAdapter.setIsAddFooter(true);
        return commodityLinearAdapter;
    }

    @Override
    public void beginRefresh() {
        // Each refresh sends the same params from the arguments bundle.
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
                // The position indexes getListDatas directly, the same list the adapter was built
                // from in getRecyclerAdapter.
                InfoListModel infoListModel= getListDatas().get(position);
                UIHelper.showInfoDetailActivity((Activity)baseActivity,infoListModel.getInfoID(),infoListModel.getInfoType(),2);
            }
        });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes the listener of the loader created in initViewsAndEvents.
        getInfoList.closeListener();
    }
}
