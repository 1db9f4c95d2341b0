/*
 * Holds one collected info ID, read through getInfoID when the server list is synced.
 */
package com.miremex.common.util.cache.bean;

public class CollectionInfoBean {
	private int InfoID;

	public void setInfoID(int InfoID) {
		this.InfoID = InfoID;
	}

	public int getInfoID() {
		return InfoID;
	}
}
