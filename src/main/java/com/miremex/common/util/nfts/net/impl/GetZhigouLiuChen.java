/*
 * Fetches a fixed document as a ZhiGouLiuChenBean. The constructor assigns a full address straight
 * to the api field and clears params, and getApi returns null.
 */
package com.miremex.common.util.nfts.net.impl;

import android.content.Context;

import com.miremex.common.bean.buying.ZhiGouLiuChenBean;
import com.miremex.common.util.nfts.net.base.BaseBeanNet;
import com.miremex.common.util.nfts.net.inter.OnBeanDataListener;

public class GetZhigouLiuChen extends BaseBeanNet<ZhiGouLiuChenBean> {

	public GetZhigouLiuChen(Context mContext) {
		super(mContext, ZhiGouLiuChenBean.class);

		// 直接请求固定地址，不带参数
		api = "http://app.mall.example/daigoushuomingjson.txt";
		params = null;
	}

	public void getData(OnBeanDataListener onBeanDataListener) {
		setOnBeanDataListener(onBeanDataListener);
		getData();
	}

	@Override
	protected String getApi() {
		return null;
	}

}
