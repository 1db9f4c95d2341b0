/*
 * Pages through a user's collected items as UserCollectModel entries from the GetCollectInfoJson
 * API. refresh stores the user ID and restarts at page 1. loadMore reuses that stored ID with the
 * current page fields, so without an earlier refresh it sends user ID 0.
 */
package com.miremex.common.util.nfts.net.impl;

import android.content.Context;

import com.miremex.common.util.nfts.net.base.BaseListNet;
import com.miremex.common.util.nfts.net.base.NftsRequestParams;
import com.miremex.library.model.UserCollectModel;

public class GetCollectInfoNetData extends BaseListNet<UserCollectModel> {

    int userID;

    public GetCollectInfoNetData(Context mContext) {
        super(mContext, UserCollectModel.class);
    }

    @Override
    protected String getApi() {
        return "GetCollectInfoJson";
    }

    public void refresh(int userID) {
        pageIndex = 1;
        this.userID = userID;

        NftsRequestParams params = new NftsRequestParams();
        // The page fields are sent as strings while userID goes in as an int, and infoType is the
        // fixed string "0" on every request.
        params.add("pageIndex", pageIndex + "");
        params.add("pageSize", pageSize + "");
        params.add("userID", userID);
        params.add("infoType", "0");
        setParams(params);
        beginRefresh();
    }

    public void loadMore() {
        NftsRequestParams params = new NftsRequestParams();
        params.add("pageIndex", pageIndex + "");
        params.add("pageSize", pageSize + "");
        params.add("userID", userID);
        params.add("infoType", "0");
        setParams(params);
        beginLoadMore();
    }
}
