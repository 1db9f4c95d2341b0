/*
 * Loads one InfoDetailModel from GetInfoDetailForVideoJson for a given info ID. getDataWithInfoID
 * builds a fresh parameter set holding only infoID, installs it with setParams and then calls
 * getData, so each call replaces the previous parameters.
 */
package com.miremex.common.util.nfts.net.impl;

import android.content.Context;

import com.miremex.common.bean.infodetail.InfoDetailModel;
import com.miremex.common.util.nfts.net.base.BaseBeanNet;
import com.miremex.common.util.nfts.net.base.NftsRequestParams;

public class GetInfoDetailNetData extends
        BaseBeanNet<InfoDetailModel> {
    public GetInfoDetailNetData(Context mContext) {
        super(mContext, InfoDetailModel.class);
    }

    public void getDataWithInfoID(int infoID) {
        NftsRequestParams params = new NftsRequestParams();
        params.add("infoID", infoID);
        setParams(params);
        getData();
    }

    @Override
    protected String getApi() {
        return "GetInfoDetailForVideoJson";
    }

}
