/*
 * Asks the server to send an SMS verification code to a phone number and parses the reply as an
 * AppResultBean.
 */
package com.miremex.common.util.nfts.net.impl;

import android.content.Context;

import com.miremex.common.bean.usercenter.AppResultBean;
import com.miremex.common.util.nfts.net.base.BaseBeanNet;
import com.miremex.common.util.nfts.net.base.NftsRequestParams;

/**
 * @description:获取短信验证码接口
 */
public class GetPhoneValidCodeNetData extends BaseBeanNet<AppResultBean> {

	public GetPhoneValidCodeNetData(Context context) {
		super(context, AppResultBean.class);
	}

	@Override
	protected String getApi() {
		return "GetPhoneValidCode";
	}

	/**
	 * The number is sent under the key MobilePhone exactly as passed. No format check happens
	 * here.
	 */
	public void getData(String mobile) {
		NftsRequestParams params=new NftsRequestParams();
		params.add("MobilePhone", mobile);
		setParams(params);
		getData();
	}
}
