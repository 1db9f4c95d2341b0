/*
 * Fetches one special's details by its ID and parses the result as SpecialInfo.
 */
package com.miremex.common.util.nfts.net.impl;

import android.content.Context;

import com.miremex.common.bean.Special.SpecialInfo;
import com.miremex.common.util.nfts.net.base.BaseBeanNet;
import com.miremex.common.util.nfts.net.base.NftsRequestParams;

public class GetSpecialInfoBySpecialIDNetData extends BaseBeanNet<SpecialInfo>
{

    public GetSpecialInfoBySpecialIDNetData(Context context)
    {
        super(context, SpecialInfo.class);
    }

    @Override
    protected String getApi()
    {
        return "SpecialInfoBySpecialID";
    }

    /**
     * Puts the ID under the key p_iSpecialID in a new parameter set, then starts the request with
     * the inherited getData.
     */
    public void getData(int p_iSpecialID)
    {
        NftsRequestParams params = new NftsRequestParams();
        params.add("p_iSpecialID", p_iSpecialID);
        setParams(params);
        getData();
    }
}
