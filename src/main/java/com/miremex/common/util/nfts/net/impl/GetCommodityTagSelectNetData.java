/*
 * Fetches the commodity tags for one info item from the InfoWithCommodityTagListQuery API as a
 * single CommodityTagSelectBean.
 */
package com.miremex.common.util.nfts.net.impl;

import android.content.Context;

import com.miremex.common.bean.buying.commodity.CommodityTagSelectBean;
import com.miremex.common.util.nfts.net.base.BaseBeanNet;
import com.miremex.common.util.nfts.net.base.NftsRequestParams;
import com.miremex.common.util.nfts.net.inter.OnBeanDataListener;

/**
 * 申请获得按顺延获得商品标签
 */
public class GetCommodityTagSelectNetData extends BaseBeanNet<CommodityTagSelectBean>{
    public GetCommodityTagSelectNetData(Context mContext) {
        super(mContext, CommodityTagSelectBean.class);
    }

    /**
     * The listener is set before the request starts, so the result goes to the listener passed
     * with this call. params is replaced each time, so only p_iInfoID is sent.
     */
    public void getData(int infoID, OnBeanDataListener<CommodityTagSelectBean> onBeanDataListener){
        setOnBeanDataListener(onBeanDataListener);
        params = new NftsRequestParams();
        params.add("p_iInfoID",infoID);
        getData();
    }

    @Override
    protected String getApi() {
        return "InfoWithCommodityTagListQuery";
    }
}
