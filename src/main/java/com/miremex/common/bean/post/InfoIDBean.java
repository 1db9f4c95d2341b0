/*
 * Request body that adds a single integer info id to the shared data.
 */
package com.miremex.common.bean.post;

import android.content.Context;

public class InfoIDBean extends BaseNetBean {

	private int iInfoID;

	public int getiInfoID() {
		return iInfoID;
	}

	public void setiInfoID(int iInfoID) {
		this.iInfoID = iInfoID;
	}

	public InfoIDBean(Context ctx) {
		super(ctx);
	}
}
