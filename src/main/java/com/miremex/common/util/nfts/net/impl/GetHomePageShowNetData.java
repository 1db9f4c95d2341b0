/*
 * Loads the home page content for a mall and nation from the HomePageShow API through the
 * BaseArrayNetV2 refresh path.
 */
package com.miremex.common.util.nfts.net.impl;

import android.content.Context;

import com.miremex.common.util.nfts.net.base.BaseArrayNetV2;
import com.miremex.common.util.nfts.net.base.NftsRequestParams;
import com.miremex.common.util.nfts.net.bean.BaseNetDataArrayBean;

public class GetHomePageShowNetData extends BaseArrayNetV2<BaseNetDataArrayBean> {
    public GetHomePageShowNetData(Context mContext) {
        super(mContext, BaseNetDataArrayBean.class);
    }

    @Override
    protected String getApi() {
        return "HomePageShow";
    }

    /**
     * Each call builds new parameters from mallUrl and infoNation only. There are no paging
     * fields, so every call starts a refresh.
     */
    public void getData(String mallUrl,int infoNation) {
        NftsRequestParams params = new NftsRequestParams();
        params.add("mallUrl", mallUrl);
        params.add("infoNation", infoNation);
        setParams(params);
        beginRefresh();
    }


}
