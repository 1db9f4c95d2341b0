/*
 * Pages through hot commodities for one category from the GetHotCommoditysListByType API, reading
 * HotCommoditysBean items from the reply's infolist field. refreshData stores the category URL and
 * restarts at page 1. loadMoreData reuses that URL with the current page fields.
 */
package com.miremex.common.util.nfts.net.impl;

import android.content.Context;

import com.miremex.common.bean.homeshow.HotCommoditysBean;
import com.miremex.common.bean.post.HotSellBean;
import com.miremex.common.util.nfts.net.base.BaseObject2ArrayNetV3;

/*
* 按图标获取商品列表请求类(管家婆信息流)
*/
public class GetHotCommoditysListByTypeNetData  extends BaseObject2ArrayNetV3<HotCommoditysBean> {

    /**
     * Kept from the last refreshData so that loadMoreData asks for the same category. It stays
     * null until refreshData runs.
     */
    String catUrl;
    public GetHotCommoditysListByTypeNetData(Context mContext) {
        super(mContext, "infolist", HotCommoditysBean.class);
    }

    @Override
    protected String getApi() {
        return "GetHotCommoditysListByType";
    }

    public void refreshData(String catUrl) {
        this.catUrl = catUrl;
        HotSellBean hotSellBean = new HotSellBean(mContext);
        pageIndex = 1;
        hotSellBean.setiPageIndex(pageIndex);
        hotSellBean.setiPageSize(pageSize);
        hotSellBean.setStrCatUrl(catUrl);
        // The request body is the HotSellBean's JSON string rather than named parameters.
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
