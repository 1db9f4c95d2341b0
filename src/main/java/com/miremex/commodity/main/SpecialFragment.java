/*
 * Shows a paged vertical list of specials on the shared recycler fragment base. Setup lets the
 * base build the list, then creates the loader with the base's refresh and load-more listeners,
 * shows the loading bar and starts the first refresh. Taps open the topic commodity screen with
 * the special's name and id.
 */
package com.miremex.commodity.main;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.miremex.R;
import com.miremex.commodity.home.specialview.SpecialAdapter;
import com.miremex.common.MainActivity;
import com.miremex.common.adapter.CommonBaseRecyclerAdapter;
import com.miremex.common.base.common.BaseRecyclerViewFragment;
import com.miremex.common.bean.Special.Special;
import com.miremex.common.inter.OnBackTopBtnClickListener;
import com.miremex.common.util.UIHelper;
import com.miremex.common.util.nfts.net.impl.GetSpecialList;

/**
 * 专辑fragment
 */
public class SpecialFragment extends BaseRecyclerViewFragment<Special, MainActivity> {

    private GetSpecialList getSpecialList;
    private SpecialAdapter specialAdapter;
    private OnBackTopBtnClickListener onBackTopBtnClickListener;

    public void setOnBackTopBtnClickListener(OnBackTopBtnClickListener onBackTopBtnClickListener) {
        this.onBackTopBtnClickListener = onBackTopBtnClickListener;
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(mContext);
    }

    @Override
    protected CommonBaseRecyclerAdapter<Special> getRecyclerAdapter() {
        // The adapter is built over getListDatas(), the list that item clicks index into, with a
        // footer row enabled. It is kept in a field so setAdapterListener can attach the click
        // listener.
        specialAdapter = new SpecialAdapter(mContext, getListDatas());
        specialAdapter.setIsAddFooter(true);
        return specialAdapter;
    }

    @Override
    protected void initViewsAndEvents() {
        super.initViewsAndEvents();
        // Created after super.initViewsAndEvents and before beginRefresh, which needs
        // getSpecialList to be non-null.
        getSpecialList = new GetSpecialList(mContext, getOnRefreshListDataListener(), getOnLoadMoreListDataListener());
        showLoadingBar();
        beginRefresh();
        recyclerView.setBackgroundColor(getResources().getColor(R.color.bgcolor));
    }

    @Override
    public void beginRefresh() {
        getSpecialList.refresh(0,2);
    }

    @Override
    public void beginLoadMore() {
        // Load-more goes to the same loader, which reports through the load-more listener passed
        // at construction.
        getSpecialList.loadMore();
    }

    @Override
    protected void onUserVisible() {

    }


    @Override
    public void setAdapterListener() {
        specialAdapter.setOnItemClickListener(new CommonBaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The clicked position is used directly as an index into the list the adapter was
                // built on.
                Special special = getListDatas().get(position);
                UIHelper.showTopicCommodityActivity((Activity) mContext, special.getStrSpecialName(), special.getiSpecialID());
            }
        });
    }

    @Override
    protected void onUserInvisible() {

    }
}
