package com.miremex.common.util.nfts.net.impl;

import android.content.Context;

import com.miremex.common.bean.infodetail.PriceBean;
import com.miremex.common.bean.post.InfoIDBean;
import com.miremex.common.util.nfts.net.base.BaseObjectNetV2;

/**
 * Asks the server to refresh the price of one info item and parses the reply as a PriceBean.
 */
public class UpdatePriceNetData extends BaseObjectNetV2<PriceBean> {

	public UpdatePriceNetData(Context mContext) {
		super(mContext, PriceBean.class);

	}

	public void getDataWithInfoID(int InfoID){
		InfoIDBean bean = new InfoIDBean(mContext);
		// The ID goes inside an InfoIDBean and is sent as a JSON string, not as form parameters.
		bean.setiInfoID(InfoID);
		setParams(bean.toJsonString());
		getData();
	};

	@Override
	protected String getApi() {

		return "UpdatePrice";
	}

}
