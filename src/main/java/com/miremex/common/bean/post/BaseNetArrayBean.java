/*
 * Adds paging to a request. Unless changed, it asks for page 1 with 20 items.
 */
package com.miremex.common.bean.post;

import android.content.Context;

public class BaseNetArrayBean extends BaseNetBean {
	public int iPageIndex = 1;
	public int iPageSize = 20;

	public int getiPageIndex() {
		return iPageIndex;
	}

	public void setiPageIndex(int iPageIndex) {
		this.iPageIndex = iPageIndex;
	}

	public int getiPageSize() {
		return iPageSize;
	}

	public void setiPageSize(int iPageSize) {
		this.iPageSize = iPageSize;
	}

	public BaseNetArrayBean(Context ctx) {
		super(ctx);
	}
}
