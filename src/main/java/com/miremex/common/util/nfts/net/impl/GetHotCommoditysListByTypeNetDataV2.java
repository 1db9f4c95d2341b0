/*
 * Pages through the same kind of hot-commodity feed from the GetAppHotCommoditysListByType API,
 * parsing the infolist field into HotCommoditysBeanV2 items. refreshData stores the category URL
 * and restarts at page 1. loadMoreData sends the stored URL with the current page fields.
 */
package com.miremex.common.util.nfts.net.impl;

import android.content.Context;

import com.miremex.common.bean.homeshow.HotCommoditysBeanV2;
import com.miremex.common.bean.post.HotSellBean;
import com.miremex.common.util.nfts.net.base.BaseObject2ArrayNetV3;

/**
 * 获取管家婆信息流列表，使用的是HotCommoditysBeanV2来解析数据
 */
public class GetHotCommoditysListByTypeNetDataV2 extends BaseObject2ArrayNetV3<HotCommoditysBeanV2> {

    /**
     * The category from the last refreshData, reused by loadMoreData. It is null until refreshData
     * runs.
     */
    String catUrl;

    public GetHotCommoditysListByTypeNetDataV2(Context mContext) {
        super(mContext, "infolist", HotCommoditysBeanV2.class);
    }

    @Override
    protected String getApi() {
        return "GetAppHotCommoditysListByType";
    }

    public void refreshData(String catUrl) {
        this.catUrl = catUrl;
        HotSellBean hotSellBean = new HotSellBean(mContext);
        // pageIndex is reset before it is copied into the bean, so a refresh always requests the
        // first page with the current page size.
        pageIndex = 1;
        hotSellBean.setiPageIndex(pageIndex);
        hotSellBean.setiPageSize(pageSize);
        hotSellBean.setStrCatUrl(catUrl);
        setParams(hotSellBean.toJsonString());
        beginRefresh();
    }

    public void loadMoreData() {
        HotSellBean hotSellBean = new HotSellBean(mContext);
        hotSellBean.setiPageIndex(pageIndex);
        hotSellBean.setiPageSize(pageSize);
        hotSellBean.setStrCatUrl(catUrl);
        setParams(hotSellBean.toJsonString());
        beginLoadMore();
    }
}
