package com.miremex.common.util.nfts.net.impl;

import android.content.Context;

import com.miremex.common.util.nfts.net.base.BaseNet;
import com.miremex.common.util.nfts.net.base.NftsRequestParams;
import com.miremex.common.util.nfts.net.bean.BaseNetDataObjectBean;

/**
 * Marks a single message as read by its ID; the reply is not handled here.
 */
public class UserMessageReadStatusUpdateByMessageIDNetData extends
        BaseNet<BaseNetDataObjectBean> {

    public UserMessageReadStatusUpdateByMessageIDNetData(Context mContext) {
        super(mContext, BaseNetDataObjectBean.class);
    }

    public void setUserMessageReadStatusByMessageID(int iMessageID) {
        NftsRequestParams params = new NftsRequestParams();
        // The ID is added as an int, unlike the string-built values in the other requests.
        params.add("iMessageID", iMessageID);
        setParams(params);
        getData();
    }

    @Override
    protected String getApi() {
        return "UserMessageReadStatusUpdateByMessageID";
    }

}
