/*
 * Paged hot-sell request with a category URL. Its extra setters write into the nested app block
 * rather than into fields of this class.
 */
package com.miremex.common.bean.post;

import android.content.Context;

public class HotSellTypeRequestBean extends BaseNetArrayBean {

	public HotSellTypeRequestBean(Context ctx) {
		super(ctx);
	}

	String strCatUrl;

	public String getStrCatUrl() {
		return strCatUrl;
	}

	public void setStrCatUrl(String strCatUrl) {
		this.strCatUrl = strCatUrl;
	}

	/**
	 * The argument is ignored, and the app id is always set to 1. If mApp was replaced with null,
	 * the exception is caught and the call does nothing.
	 */
	public void setiAppID(int iAppID) {
		try{
		((BaseNetBean) this).getmApp().setiAppID(1);
		}catch(Exception e){
			
		}
	}

	public void setStrAppName(String strAppName) {
		try{
		((BaseNetBean) this).getmApp().setStrAppName(strAppName);
		}catch(Exception e){
			
		}
	}

	public void setStrAppVersion(String strAppVersion) {
		try{
		((BaseNetBean) this).getmApp().setStrAppVersion(strAppVersion);
		}catch(Exception e){
			
		}
	}

	public void setiClientLanType(int iClientLanType) {
		try{
		((BaseNetBean) this).getmApp().setiClientLanType(iClientLanType);
		}catch(Exception e){
			
		}
	}

}
