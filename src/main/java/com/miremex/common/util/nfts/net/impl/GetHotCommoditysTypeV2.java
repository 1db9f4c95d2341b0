/*
 * Requests hot-commodity category tags from the GetAppHotCommoditysType endpoint, page by page,
 * with HotSellTagBean as the item type. refreshData stores the category URL, resets pageIndex to 1
 * and starts a refresh. loadMoreData reuses the stored URL, so refreshData has to run first;
 * otherwise the category sent is an empty string.
 */
package com.miremex.common.util.nfts.net.impl;

import android.content.Context;

import com.miremex.common.bean.Special.HotSellTagBean;
import com.miremex.common.bean.post.HotSellTypeRequestBean;
import com.miremex.common.util.nfts.AppMetaData;
import com.miremex.common.util.nfts.net.base.BaseObject2ArrayNetV3;

public class GetHotCommoditysTypeV2 extends BaseObject2ArrayNetV3<HotSellTagBean> {

    /**
     * Remembered from the last refreshData call so that later pages stay in the same category. It
     * stays empty until refreshData runs.
     */
    String catUrl = "";

    public GetHotCommoditysTypeV2(Context mContext) {
        super(mContext, "infolist", HotSellTagBean.class);
    }

    public void refreshData(String catUrl) {
        this.catUrl = catUrl;
        HotSellTypeRequestBean hotSellBean = new HotSellTypeRequestBean(mContext);
        pageIndex = 1;
        hotSellBean.setiPageIndex(pageIndex);
        hotSellBean.setiPageSize(pageSize);
        hotSellBean.setStrCatUrl(catUrl);
        // Only the refresh request carries the app ID, name and version. loadMoreData sends just
        // the page and category fields.
        AppMetaData appMetaData = AppMetaData.getAppMetaData(mContext);
        hotSellBean.setiAppID(appMetaData.getAppID());
        hotSellBean.setStrAppName(appMetaData.getAppName());
        hotSellBean.setStrAppVersion(appMetaData.getVersion());
        setParams(hotSellBean.toJsonString());
        beginRefresh();
    }

    public void loadMoreData() {
        HotSellTypeRequestBean hotSellBean = new HotSellTypeRequestBean(mContext);
        hotSellBean.setiPageIndex(pageIndex);
        hotSellBean.setiPageSize(pageSize);
        hotSellBean.setStrCatUrl(catUrl);
        setParams(hotSellBean.toJsonString());
        beginLoadMore();
    }

    @Override
    protected String getApi() {
        return "GetAppHotCommoditysType";
    }
}
