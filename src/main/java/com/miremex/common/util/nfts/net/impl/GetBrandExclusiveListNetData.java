package com.miremex.common.util.nfts.net.impl;

import android.content.Context;

import com.miremex.common.util.nfts.net.base.BaseArrayNetV2;
import com.miremex.common.util.nfts.net.base.NftsRequestParams;
import com.miremex.common.util.nfts.net.bean.BaseNetDataArrayBean;

/**
 * 品牌专享列表
 */
public class GetBrandExclusiveListNetData extends BaseArrayNetV2<BaseNetDataArrayBean> {
    public GetBrandExclusiveListNetData(Context mContext) {
        super(mContext, BaseNetDataArrayBean.class);
    }

    /**
     * pageSize comes from the base class and refresh always requests page 1. beginRefresh is called
     * after the parameters are set, so these values are what gets sent.
     */
    public void refresh(){
        NftsRequestParams params = new NftsRequestParams();
        params.add("p_iPageIndex",1);
        params.add("p_iPageSize",pageSize);
        setParams(params);
        beginRefresh();
    }

    /**
     * Reads the current pageIndex; any change to the page number is made in the base class.
     */
    public void loadMore(){
        NftsRequestParams params = new NftsRequestParams();
        params.add("p_iPageIndex",pageIndex);
        params.add("p_iPageSize",pageSize);
        setParams(params);
        beginLoadMore();
    }

    @Override
    protected String getApi() {
        return "BrandExclusiveListQuery";
    }
}
