/*
 * Asks the AddScoreOrGold API to add score or gold for a user's action on an item. Reply handling
 * is left entirely to BaseScoreNet.
 */
package com.miremex.common.util.nfts.net.impl;

import android.content.Context;

import com.miremex.common.util.nfts.net.base.BaseScoreNet;
import com.miremex.common.util.nfts.net.base.NftsRequestParams;

public class AddScoreOrGoldNetData extends BaseScoreNet {

    public AddScoreOrGoldNetData(Context mContext) {
        super(mContext);
    }

    /**
     * Each call builds new parameters from the credentials, the item ID, the vote rate and the
     * action type, then starts the request.
     */
    public void addScore(int iUserID,String strPassword,int iInfoID,int iVoteRate,int iActionType){
        NftsRequestParams params = new NftsRequestParams();
        params.add("iUserID",iUserID);
        params.add("strPassword",strPassword);
        params.add("iInfoID",iInfoID);
        params.add("iVoteRate",iVoteRate);
        params.add("iActionType",iActionType);
        setParams(params);
        getData();
    }

    @Override
    protected String getApi() {
        return "AddScoreOrGold";
    }
}
