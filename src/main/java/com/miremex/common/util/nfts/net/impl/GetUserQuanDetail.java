/*
 * Requests the details of one voucher as a QuanModel, looked up by its ID, name and type; the
 * listener given to the constructor receives the result.
 */
package com.miremex.common.util.nfts.net.impl;

import android.content.Context;

import com.miremex.common.util.nfts.net.base.BaseBeanNet;
import com.miremex.common.util.nfts.net.base.NftsRequestParams;
import com.miremex.common.util.nfts.net.inter.OnBeanDataListener;
import com.miremex.library.model.QuanModel;

public class GetUserQuanDetail extends BaseBeanNet<QuanModel> {

	public GetUserQuanDetail(Context mContext,OnBeanDataListener<QuanModel> onBeanDataListener) {
		super(mContext, QuanModel.class);
		this.onBeanDataListener=onBeanDataListener;
	}

	
	/**
	 * 根据代金券类型，代金券id，代金券名称获取代金券详情
	 */
	public void getData(String giftID,String giftName,int giftType){
		params=new NftsRequestParams();
		params.add("giftID", giftID);
		params.add("giftName", giftName);
		params.add("giftType", giftType);
		
		// Delegates to the inherited no-argument getData, which sends the params built just above.
		getData();
	}
	
	@Override
	protected String getApi() {
		return "GetGiftDetailJson";
	}

}
