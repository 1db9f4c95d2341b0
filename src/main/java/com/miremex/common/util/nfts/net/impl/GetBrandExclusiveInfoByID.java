/*
 * Fetches brand-exclusive details by ID through the BrandExclusiveInfoByBrandExclusiveID API. No
 * callback is registered here, so the caller must set one on the base class before calling
 * getData.
 */
package com.miremex.common.util.nfts.net.impl;

import android.content.Context;

import com.miremex.common.util.nfts.net.base.BaseNet;
import com.miremex.common.util.nfts.net.base.NftsRequestParams;
import com.miremex.common.util.nfts.net.bean.BaseNetDataObjectBean;

/**
 * 品牌专享信息
 */
public class GetBrandExclusiveInfoByID extends BaseNet<BaseNetDataObjectBean> {
    public GetBrandExclusiveInfoByID(Context mContext) {
        super(mContext, BaseNetDataObjectBean.class);
    }

    /**
     * Overloads the inherited getData(): it sets the single ID parameter and then calls the
     * no-argument getData() to send the request.
     */
    public void getData(int iBrandExclusiveID){
        NftsRequestParams params = new NftsRequestParams();
        params.add("iBrandExclusiveID",iBrandExclusiveID);
        setParams(params);
        getData();
    }

    @Override
    protected String getApi() {
        return "BrandExclusiveInfoByBrandExclusiveID";
    }
}
