/*
 * Requests a paged list of BrandExclusiveBean items from the BrandExclusiveListQueryWithInfo API
 * through the BaseListNet base class. refresh resets the paging fields and starts the refresh
 * path, while loadMore resends the current paging fields and starts the load-more path.
 */
package com.miremex.common.util.nfts.net.impl;

import android.content.Context;

import com.miremex.common.bean.homeshow.BrandExclusiveBean;
import com.miremex.common.util.nfts.net.base.BaseListNet;
import com.miremex.common.util.nfts.net.base.NftsRequestParams;

/**
 * 品牌专属
 */
public class GetBrandExclusiveListQueryWithInfoNetData extends BaseListNet<BrandExclusiveBean> {

    public GetBrandExclusiveListQueryWithInfoNetData(Context mContext) {
        super(mContext, BrandExclusiveBean.class);
    }

    @Override
    protected String getApi() {
        return "BrandExclusiveListQueryWithInfo";
    }

    public void refresh() {
        // Resetting to page 1 with size 10 means a refresh always asks for the first ten items,
        // whatever earlier loads left in these fields.
        pageIndex = 1;
        pageSize = 10;
        NftsRequestParams params = new NftsRequestParams();
        params.add("p_iPageIndex", pageIndex);
        params.add("p_iPageSize", pageSize);
        setParams(params);
        beginRefresh();
    }

    /**
     * Sends whatever pageIndex and pageSize currently hold; this method does not change either
     * field itself.
     */
    public void loadMore() {
        NftsRequestParams params = new NftsRequestParams();
        params.add("p_iPageIndex", pageIndex);
        params.add("p_iPageSize", pageSize);
        setParams(params);
        beginLoadMore();
    }
}
