/*
 * Fetches suggestion tags for a search keyword through the GetAssociationTagJson API. The reply is
 * parsed into HotTagGroupListBean by BaseListNet.
 */
package com.miremex.common.util.nfts.net.impl;

import android.content.Context;

import com.miremex.common.bean.search.HotTagGroupListBean;
import com.miremex.common.util.nfts.net.base.BaseListNet;
import com.miremex.common.util.nfts.net.base.NftsRequestParams;

/**
 * 获取联想标签
 */
public class GetAssociationTagNetData extends BaseListNet<HotTagGroupListBean> {
    public GetAssociationTagNetData(Context mContext) {
        super(mContext, HotTagGroupListBean.class);
    }

    /**
     * Starts a refresh with the keyword as the only parameter. The parameters must be set before
     * beginRefresh() so they are used.
     */
    public void refreshData(String keyWord){
        NftsRequestParams params = new NftsRequestParams();
        params.add("keyWord",keyWord);
        setParams(params);
        beginRefresh();
    }

    @Override
    protected String getApi() {
        return "GetAssociationTagJson";
    }
}
