/*
 * Carries a single string, strJson_ApiOrdersByOrderID, on top of what BaseNetBean holds, and needs
 * an Android Context because its only constructor passes one to the superclass.
 */
package com.miremex.common.bean.buying.commodity;

import android.content.Context;

import com.miremex.common.bean.post.BaseNetBean;

public class ApiOrdersByOrderIDBean extends BaseNetBean {

	private String strJson_ApiOrdersByOrderID;

	public ApiOrdersByOrderIDBean(Context context) {
		super(context);
	}

	public String getStrJson_ApiOrdersByOrderID() {
		return strJson_ApiOrdersByOrderID;
	}

	public void setStrJson_ApiOrdersByOrderID(String strJson_ApiOrdersByOrderID) {
		this.strJson_ApiOrdersByOrderID = strJson_ApiOrdersByOrderID;
	}
}
