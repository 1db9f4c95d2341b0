/*
 * Loads a list of recommended items related to one info item, narrowed by type, home-show flag,
 * count, category URL and keyword.
 */
package com.miremex.common.util.nfts.net.impl;

import android.content.Context;

import com.miremex.common.util.nfts.net.base.BaseListNet;
import com.miremex.common.util.nfts.net.base.NftsRequestParams;
import com.miremex.library.model.InfoListModel;

/**
 * @description:相近商品推荐
 */
public class GetMayLikeInfoListNetData extends BaseListNet<InfoListModel> {

	public GetMayLikeInfoListNetData(Context context) {
		super(context, InfoListModel.class);
	}

	@Override
	protected String getApi() {
		return "MayLikeCatInfoListQueryJson_V2";
	}

	public void refresh(int i_infoID,int i_infoType,int i_homeShow,int i_mayLikeCatCount,String i_catUrl,String i_keyword)
	{
		NftsRequestParams params=new NftsRequestParams();
		// The numeric arguments are concatenated into strings, so an infoID of 42 is sent as the
		// text 42. catUrl and keyword are added as given.
		params.add("infoID", ""+i_infoID);
		params.add("infoType",""+i_infoType);
		params.add("homeShow",""+i_homeShow);
		params.add("mayLikeCatCount",""+i_mayLikeCatCount);
		params.add("catUrl",i_catUrl);
		params.add("keyword",i_keyword);
		
		setParams(params);
		beginRefresh();
	}
}
