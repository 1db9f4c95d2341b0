/*
 * Fetches one article's V3.2 detail through the shared BaseBeanNet request, aimed at the
 * GetNewInfoDetial API and parsed into InfoDetailModelV32.
 */
package com.miremex.commodity.info_detail.net;

import android.content.Context;

import com.miremex.common.bean.infodetail.InfoDetailModelV32;
import com.miremex.common.util.nfts.net.base.BaseBeanNet;
import com.miremex.common.util.nfts.net.base.NftsRequestParams;

public class GetInfoDetailV32 extends BaseBeanNet<InfoDetailModelV32> {

    public GetInfoDetailV32(Context mContext) {
        super(mContext, InfoDetailModelV32.class);
    }

    @Override
    protected String getApi() {
        return "GetNewInfoDetial";
    }

    /**
     * setParams must run before getData so that the request carries the id. The id is added as an
     * int here, while InfoDetailPostUtil sends it as a string.
     */
    public void getDataWithInfoID(int iInfoID) {
        NftsRequestParams params = new NftsRequestParams();
        params.add("iInfoID", iInfoID);
        setParams(params);
        getData();
    }
}
