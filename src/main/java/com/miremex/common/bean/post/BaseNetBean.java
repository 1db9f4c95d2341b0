/*
 * Base of every POST request body. It holds a version code, a request type, an app block and a
 * user block. It serializes itself with fastjson.
 */
package com.miremex.common.bean.post;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.miremex.common.util.nfts.AppMetaData;

/**
 * POST提交基本值
 * 
 * 
 */
public class BaseNetBean {
	// 版本控制码
	private String strVerCode = "1.0.0.0";

	// 请求参数格式
	private int iRequstType = 1;

	private AppBean mApp = new AppBean();

	private UserBean mUser = new UserBean();

	public UserBean getmUser() {
		return mUser;
	}

	public void setmUser(UserBean mUser) {
		this.mUser = mUser;
	}

	public String getStrVerCode() {
		return strVerCode;
	}

	public void setStrVerCode(String strVerCode) {
		this.strVerCode = strVerCode;
	}

	/**
	 * Field initializers run before this body, so mApp and mUser already exist when fillBaseData
	 * receives this object.
	 */
	public BaseNetBean(Context ctx) {
		AppMetaData.getAppMetaData(ctx).fillBaseData(this);
	}

	public AppBean getmApp() {
		return mApp;
	}

	public void setmApp(AppBean mApp) {
		this.mApp = mApp;
	}

	/**
	 * fastjson reads the getters, so subclass fields that have getters are included.
	 */
	public String toJsonString() {
		return JSON.toJSONString(this);
	}
}
