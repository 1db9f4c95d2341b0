/*
 * Shows a paged list of hot-selling items for one category URL, passed in through the fragment's
 * arguments. The factory stores the URL in a Bundle. initViewsAndEvents builds the network loader,
 * wires in the base fragment's callback and reads the URL back, so the loader must exist before
 * any refresh, load-more or first-visible call. First visibility fetches only when the list is
 * empty, while refresh and load-more go straight to the loader. A tapped row opens the detail
 * screen for its info ID, and onDestroy detaches the loader's listener.
 */
package com.miremex.commodity.home.HotSell;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.miremex.common.adapter.CommonBaseRecyclerAdapter;
import com.miremex.common.base.common.BaseRecyclerViewFragment;
import com.miremex.common.bean.homeshow.HotCommoditysBeanV2;
import com.miremex.common.util.UIHelper;
import com.miremex.common.util.nfts.net.impl.GetHotCommoditysListByTypeNetDataV2;

public class HotSellFragment extends BaseRecyclerViewFragment<HotCommoditysBeanV2, Activity> {

    /**
     * Created in initViewsAndEvents and null until then, which is why onDestroy checks it before
     * closing the listener.
     */
    private GetHotCommoditysListByTypeNetDataV2 getHotCommoditysListByTypeNetData;

    private HotSellAdapter adapter;
    private String catUrl;

    /**
     * When set to true before the views are initialised, initViewsAndEvents starts the first load
     * at once instead of waiting for the first-visible callback.
     */
    public boolean shouldRefesh;

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (getHotCommoditysListByTypeNetData != null) {
            getHotCommoditysListByTypeNetData.closeListener();
        }
    }

    public static HotSellFragment creatHotSellFragmentWithCatUrl(String catUrl) {
        HotSellFragment hotSellFragment = new HotSellFragment();
        Bundle bundle = new Bundle();
        bundle.putString("catUrl", catUrl);
        hotSellFragment.setArguments(bundle);
        return hotSellFragment;
    }

    public boolean isShouldRefesh() {
        return shouldRefesh;
    }

    public void setShouldRefesh(boolean shouldRefesh) {
        this.shouldRefesh = shouldRefesh;
    }

    @Override
    protected void initViewsAndEvents() {
        super.initViewsAndEvents();
        getHotCommoditysListByTypeNetData = new GetHotCommoditysListByTypeNetDataV2(mContext);
        getHotCommoditysListByTypeNetData.setArrayNetDataCallBack(getArrayNetDataCallBackV2());

        // Read after the loader is set up and before the first-visible call below, since that call
        // passes catUrl to refreshData; getArguments is null unless the factory built the
        // fragment.
        catUrl = getArguments().getString("catUrl");
        if (shouldRefesh) {
            onFirstUserVisible();
        }
    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    protected void onUserInvisible() {

    }

    @Override
    public void onFirstUserVisible() {
        // Fetches only while the list is missing or empty, so repeated calls after data has
        // arrived do not reload it.
        if (getListDatas() == null || getListDatas().size() == 0) {
            // A failure to show the loading bar is printed and ignored, so the request is still
            // sent.
            try {
                showLoadingBar();
            } catch (Exception e) {
                e.printStackTrace();
            }
            getHotCommoditysListByTypeNetData.refreshData(catUrl);
        }

    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(mContext);
    }

    @Override
    protected CommonBaseRecyclerAdapter<HotCommoditysBeanV2> getRecyclerAdapter() {
        // Built once and reused on later calls, with a footer row enabled and a click handler
        // attached.
        if (adapter == null) {
            adapter = new HotSellAdapter(mContext, getListDatas());
            adapter.setIsAddFooter(true);
            adapter.setOnItemClickListener(new CommonBaseRecyclerAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    // Looks up the clicked item in the fragment's list by position and opens its
                    // detail screen by info ID.
                    HotCommoditysBeanV2 hotCommoditysBean = getListDatas().get(position);
                    UIHelper.showInfoDetailActivity((Activity) baseActivity, hotCommoditysBean.getiInfoid(), 0,
                            16);
                }
            });
        }

        return adapter;
    }

    @Override
    public void beginRefresh() {

        getHotCommoditysListByTypeNetData.refreshData(catUrl);
    }

    @Override
    public void beginLoadMore() {
        getHotCommoditysListByTypeNetData.loadMoreData();
    }

    @Override
    public void setAdapterListener() {

    }

}
