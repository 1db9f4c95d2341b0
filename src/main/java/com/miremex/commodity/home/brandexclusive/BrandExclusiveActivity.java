/*
 * Shows a vertically scrolling list of brand-exclusive entries loaded page by page from the
 * network. The fetcher's callbacks route each result into the base list activity: a non-empty page
 * goes to the success listener and an empty one to the empty listener, for both refresh and
 * load-more. onCreate sets the title, registers the callback, shows the loading bar and requests
 * the first page. beginRefresh and beginLoadMore send later requests to the same fetcher, and
 * onDestroy closes its listener.
 */
package com.miremex.commodity.home.brandexclusive;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import com.miremex.common.adapter.CommonBaseRecyclerAdapter;
import com.miremex.common.base.common.BaseRecyclerViewActivity;
import com.miremex.common.bean.homeshow.BrandExclusiveBean;
import com.miremex.common.util.nfts.net.bean.BaseNetDataArrayBean;
import com.miremex.common.util.nfts.net.impl.GetBrandExclusiveListNetData;
import com.miremex.common.util.nfts.net.inter.ArrayNetDataCallBack;

import java.util.List;

/**
 * 专场之家主页
 */

public class BrandExclusiveActivity extends BaseRecyclerViewActivity<BrandExclusiveBean> {

    GetBrandExclusiveListNetData getBrandExclusiveListNetData;
    BrandExclusiveAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The title comes from the "title" extra; a missing or empty extra falls back to the
        // default label.
        String title = getIntent().getStringExtra("title");
        if (TextUtils.isEmpty(title)) {
            title = "所有专场";
        }
        setTitle(title);

        // The callback is registered before the first refresh call below, so the first response
        // already has a receiver.
        getBrandExclusiveListNetData = new GetBrandExclusiveListNetData(this);
        getBrandExclusiveListNetData.setArrayNetDataCallBack(new ArrayNetDataCallBack<BaseNetDataArrayBean>() {
            // A "no more" response on refresh or load-more reaches no listener here.
            @Override
            public void onRefreshNoMore(BaseNetDataArrayBean dataArrayBean) {

            }


            @Override
            public void onRefreshSuccess(BaseNetDataArrayBean dataArrayBean) {
                // An empty parsed page is reported as empty rather than as a success with no
                // items: 0 beans calls onRefreshListDataEmpty, 3 beans calls
                // onRefreshListDataSuccess.
                List<BrandExclusiveBean> brandExclusiveBeanList = dataArrayBean.getJsonArray(BrandExclusiveBean.class);
                if (brandExclusiveBeanList.size() > 0) {
                    getOnRefreshListDataListener().onRefreshListDataSuccess(brandExclusiveBeanList);
                } else {
                    getOnRefreshListDataListener().onRefreshListDataEmpty();
                }
            }

            @Override
            public void onRefreshTimeout() {
                getOnRefreshListDataListener().onRefreshListDataTimeOut();
            }

            @Override
            public void onLoadMoreNoMore(BaseNetDataArrayBean dataArrayBean) {

            }

            @Override
            public void onLoadMoreSuccess(BaseNetDataArrayBean dataArrayBean) {
                // Follows the same rule for paging: 0 beans calls onLoadMoreListDataEmpty, and any
                // other count is appended through the success call.
                List<BrandExclusiveBean> brandExclusiveBeanList = dataArrayBean.getJsonArray(BrandExclusiveBean.class);
                if (brandExclusiveBeanList.size() > 0) {
                    getOnLoadMoreListDataListener().onLoadMoreListDataSuccess(brandExclusiveBeanList);
                } else {
                    getOnLoadMoreListDataListener().onLoadMoreListDataEmpty();
                }
            }

            @Override
            public void onLoadMoreTimeout() {
                getOnLoadMoreListDataListener().onLoadMoreListDataTimeOut();
            }

            @Override
            public void onComplete() {
                // The fetcher's completion signal is passed on to onAllComplete.
                onAllComplete();
            }
        });

        // The first page is requested as soon as the activity is created, with the loading bar
        // already showing.
        showLoadingBar();
        getBrandExclusiveListNetData.refresh();
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(this);
    }

    @Override
    protected CommonBaseRecyclerAdapter<BrandExclusiveBean> getRecyclerAdapter() {
        // The adapter is built over the list from getListDatas(). setIsAddFooter(true) asks the
        // adapter to add a footer row.
        adapter = new BrandExclusiveAdapter(this, getListDatas());
        adapter.setIsAddFooter(true);
        return adapter;
    }

    @Override
    public void beginRefresh() {
        getBrandExclusiveListNetData.refresh();
    }

    @Override
    public void beginLoadMore() {
        getBrandExclusiveListNetData.loadMore();
    }

    @Override
    public void setAdapterListener() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The fetcher's listener is closed when the activity is destroyed, after the base class
        // has run its own teardown.
        getBrandExclusiveListNetData.closeListener();
    }
}
