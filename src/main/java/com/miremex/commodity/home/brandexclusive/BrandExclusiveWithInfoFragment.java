/*
 * Fragment counterpart of the brand-exclusive list, built on the base recycler fragment.
 * initViewsAndEvents wires the network loader to the base refresh and load-more callbacks and
 * starts the first refresh. It also installs a scroll listener that posts string events on the
 * EventBus to hide or show the bars. The adapter is created once and reused, and its click
 * listener opens the record or commodity detail through the hosting activity. The back-to-top
 * button is forwarded to an optional outside listener.
 */
package com.miremex.commodity.home.brandexclusive;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.miremex.R;
import com.miremex.common.adapter.CommonBaseRecyclerAdapter;
import com.miremex.common.base.common.BaseRecyclerViewFragment;
import com.miremex.common.bean.Special.listRecommendInfo;
import com.miremex.common.bean.homeshow.BrandExclusiveBean;
import com.miremex.common.inter.OnBackTopBtnClickListener;
import com.miremex.common.util.UIHelper;
import com.miremex.common.util.nfts.net.impl.GetBrandExclusiveListQueryWithInfoNetData;
import com.orhanobut.logger.Logger;

import de.greenrobot.event.EventBus;

public class BrandExclusiveWithInfoFragment extends BaseRecyclerViewFragment<BrandExclusiveBean, Activity> {


    /**
     * Optional. clickBackTopBtn calls it after the base behaviour, and only when it is set.
     */
    private OnBackTopBtnClickListener onBackTopBtnClickListener;

    public void setOnBackTopBtnClickListener(OnBackTopBtnClickListener onBackTopBtnClickListener) {
        this.onBackTopBtnClickListener = onBackTopBtnClickListener;
    }

    @Override
    protected void clickBackTopBtn() {
        super.clickBackTopBtn();
        if (onBackTopBtnClickListener != null) {
            onBackTopBtnClickListener.onBackTopBtnClick();
        }
    }

    @Override
    protected void initViewsAndEvents() {
        super.initViewsAndEvents();
        getBrandExclusiveListQueryWithInfoNetData = new GetBrandExclusiveListQueryWithInfoNetData(mContext);
        getBrandExclusiveListQueryWithInfoNetData.setOnRefreshListDataListener(getOnRefreshListDataListener());
        getBrandExclusiveListQueryWithInfoNetData.setOnLoadMoreListDataListener(getOnLoadMoreListDataListener());
        showLoadingBar();
        getBrandExclusiveListQueryWithInfoNetData.refresh();
        recyclerView.setBackgroundColor(getResources().getColor(R.color.white));
        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {

            // Running sum of vertical scroll since this listener was installed. Upward steps
            // subtract, so it follows the offset from where scrolling began.
            int totalDy = 0;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Logs every scroll step's dy before the thresholds are checked.
                Logger.d("dy: " + dy);

                totalDy += dy;

                recyclerView.getScrollY();

                // Hide the bars on a fast downward scroll past the threshold, show them again on scroll up
                if(totalDy > 300 && dy > 20) {
                    // Posted on every qualifying step, so a long fast scroll sends it repeatedly.
                    // For example, after 290 px down, a 25 px step brings the total to 315 and
                    // posts it, while steps between -10 and 20 post nothing.
                    EventBus.getDefault().post("MSG_HIDE");

                }
                // Independent of totalDy: any upward step of more than 10 px shows the bars, even
                // near the top.
                if (dy < -10) {
                    EventBus.getDefault().post("MSG_SHOW");

                }
            }
        });
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(mContext);
    }

    BrandExclusiveWithInfoAdapterV3 adapter;
    GetBrandExclusiveListQueryWithInfoNetData getBrandExclusiveListQueryWithInfoNetData;

    @Override
    protected CommonBaseRecyclerAdapter<BrandExclusiveBean> getRecyclerAdapter() {
        // Created only once, so later calls return the same adapter and the listener set in
        // setAdapterListener stays attached.
        if (adapter == null) {
            adapter = new BrandExclusiveWithInfoAdapterV3(mContext, getListDatas());
            adapter.setIsAddFooter(true);
        }
        return adapter;
    }

    @Override
    public void beginRefresh() {
        getBrandExclusiveListQueryWithInfoNetData.refresh();
    }

    @Override
    public void beginLoadMore() {
        getBrandExclusiveListQueryWithInfoNetData.loadMore();
    }

    @Override
    public void setAdapterListener() {

        adapter.setOnExclusiveViewClickListener(new BrandExclusiveWithInfoAdapterV3.OnExclusiveViewClickListener() {
            @Override
            public void onMainImageClick(BrandExclusiveBean brandExclusiveBean) {
                // baseActivity is cast to Activity for UIHelper, and the record's ID and title
                // select the detail screen.
                UIHelper.showBrandExclusiveDetailActivity( (Activity)baseActivity, brandExclusiveBean.getiBrandExclusiveID(), brandExclusiveBean.getStrBrandExclusiveTitle());
            }

            @Override
            public void onCommodityItemClick(listRecommendInfo listRecommendInfo) {
                // Opens the commodity's detail with its info ID and type, passing the same fixed 5
                // as the activity version.
                UIHelper.showInfoDetailActivity((Activity)baseActivity, listRecommendInfo.getiInfoID(), listRecommendInfo.getInfoType(), 5);
            }
        });
    }

    @Override
    protected void onUserVisible() {
    }

    @Override
    protected void onUserInvisible() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Releases the loader's listeners after the base teardown.
        getBrandExclusiveListQueryWithInfoNetData.closeListener();
    }
}
