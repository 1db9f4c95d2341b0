/*
 * Pairs a list of commodity entries with a separate count; nothing ties infocount to
 * infolist.size(), and infolist stays null until set.
 */
package com.miremex.common.bean.usercenter;

import java.util.List;

public class ShareOrderCommodityListBean
{
	private int infocount;

	public int getInfocount()
	{
		return infocount;
	}

	public void setInfocount(int infocount)
	{
		this.infocount = infocount;
	}

	/**
	 * Stored by reference, so later changes to the caller's list show up here.
	 */
	private List<ShareOrderCommodityBean> infolist;

	public List<ShareOrderCommodityBean> getInfolist()
	{
		return infolist;
	}

	public void setInfolist(List<ShareOrderCommodityBean> infolist)
	{
		this.infolist = infolist;
	}
}
