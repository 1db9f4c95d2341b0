/*
 * Fetches the hot tag group list from GetHotTagGroupJson as HotTagGroupListBean items. refreshData
 * clears the parameters with setParams(null) before starting, so the request carries no filter
 * values.
 */
package com.miremex.common.util.nfts.net.impl;

import android.content.Context;

import com.miremex.common.bean.search.HotTagGroupListBean;
import com.miremex.common.util.nfts.net.base.BaseListNet;

public class GetHotTagGroupNetData extends BaseListNet<HotTagGroupListBean> {
    public GetHotTagGroupNetData(Context mContext) {
        super(mContext, HotTagGroupListBean.class);
    }

    public void refreshData() {
        setParams(null);
        beginRefresh();
    }

    @Override
    protected String getApi() {
        return "GetHotTagGroupJson";
    }
}
