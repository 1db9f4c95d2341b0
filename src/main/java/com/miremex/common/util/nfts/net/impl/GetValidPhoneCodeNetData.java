/*
 * Checks a verification code with the server. The target string, the code and the current time in
 * seconds are joined with '|', then encrypted with RSAUtil. The encrypted text is sent as
 * validCode together with the captcha type.
 */
package com.miremex.common.util.nfts.net.impl;

import android.content.Context;
import android.util.Log;

import com.miremex.common.bean.usercenter.AppResultBean;
import com.miremex.common.util.nfts.net.base.BaseBeanNet;
import com.miremex.common.util.nfts.net.base.NftsRequestParams;
import com.miremex.library.RSAUtil;

import java.util.Date;

/**
 * 验证验证码是否正确
 */
public class GetValidPhoneCodeNetData extends BaseBeanNet<AppResultBean> {

	public GetValidPhoneCodeNetData(Context mContext) {
		super(mContext, AppResultBean.class);
	}

	public void getData(String validStr, String validCode, int captchaType){
		long unix = 0;
		try {
			// Dividing milliseconds by 1000 gives whole seconds, so 12345678 ms becomes 12345.
			unix = (new Date()).getTime() / 1000;
			Log.i("unix", unix + "");
		} catch (Exception e) {
			e.printStackTrace();
		}

		// For example, "abc" and "1234" at 12345 seconds give "abc|1234|12345".
		validStr = validStr + "|" + validCode + "|" + unix;

		String entryStr = RSAUtil.encryptToString(validStr);

		NftsRequestParams params = new NftsRequestParams();
		params.add("validCode", entryStr);
		params.add("captchaType", captchaType);
		
		setParams(params);
		getData();
	}
	
	@Override
	protected String getApi() {
		return "ValidPhoneCode";
	}

}
