/*
 * Pages through ReviewModel entries for one info item from GetInfoReviewWithClientLanTypeJson.
 * refresh stores infoID and clientLanType for later pages. Both calls take pageIndex and pageSize
 * from the caller and install a fresh parameter set with setParams before starting.
 */
package com.miremex.common.util.nfts.net.impl;

import android.content.Context;

import com.miremex.common.util.nfts.net.base.BaseListNet;
import com.miremex.common.util.nfts.net.base.NftsRequestParams;
import com.miremex.library.model.ReviewModel;

public class GetInfoReviewListNetData extends
        BaseListNet<ReviewModel> {
    int clientLanType;
    int infoID;
    public GetInfoReviewListNetData(Context mContext) {
        super(mContext, ReviewModel.class);
    }

    /**
     * The pageIndex and pageSize arguments shadow the inherited fields, which stay unchanged, so
     * the caller tracks paging, for example refresh(id, lan, 1, 20) and then loadMore(2, 20).
     */
    public void refresh(int infoID, int clientLanType, int pageIndex, int pageSize) {
        this.infoID = infoID;
        this.clientLanType = clientLanType;
        NftsRequestParams params = new NftsRequestParams();
        params.add("infoID", infoID);
        params.add("pageIndex", pageIndex);
        params.add("pageSize", pageSize);
        // Sent as a string, while infoID and the page values are added as ints.
        params.add("clientLanType", clientLanType + "");
        setParams(params);
        beginRefresh();
    }

    public void loadMore(int pageIndex, int pageSize) {
        NftsRequestParams params = new NftsRequestParams();
        params.add("infoID", infoID);
        params.add("pageIndex", pageIndex);
        params.add("pageSize", pageSize);
        params.add("clientLanType", clientLanType + "");
        setParams(params);
        beginLoadMore();
    }

    @Override
    protected String getApi() {
        return "GetInfoReviewWithClientLanTypeJson";
    }
}
