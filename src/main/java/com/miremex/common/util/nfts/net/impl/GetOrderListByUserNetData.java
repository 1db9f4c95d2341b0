/*
 * Pages through the current user's orders filtered by status, reusing one UserOrderBean as the
 * JSON request body for every page. refresh stores the status and resets to page 1. loadMore
 * resends the stored status with the current page index, so it uses the status of the last
 * refresh, or 0 if none ran.
 */
package com.miremex.common.util.nfts.net.impl;

import android.content.Context;

import com.miremex.common.bean.post.UserOrderBean;
import com.miremex.common.bean.usercenter.OrderModel;
import com.miremex.common.util.nfts.net.base.BaseArrayNetV3;

public class GetOrderListByUserNetData extends BaseArrayNetV3<OrderModel>
{
	/**
	 * Status from the most recent refresh, resent by loadMore.
	 */
	private int iOrderStatus;
	
	/**
	 * Shared request body, created once in the constructor. Each call overwrites its status and
	 * paging fields before serializing.
	 */
	UserOrderBean userOrderBean;
    @Override
    protected String getApi()
    {
        return "GetOrderListByUser";
    }

    public GetOrderListByUserNetData(Context context)
    {
        super(context, OrderModel.class);
        this.userOrderBean=new UserOrderBean(context);
    }

    public void refresh(int iOrderStatus)
    {
        this.iOrderStatus = iOrderStatus;
        this.pageIndex = 1;
        userOrderBean.setiOrderStatus(this.iOrderStatus);
        userOrderBean.setiPageIndex(this.pageIndex);
        userOrderBean.setiPageSize(this.pageSize);
        setParams(userOrderBean.toJsonString());
        beginRefresh();
    }

    public void loadMore()
    {
    	 userOrderBean.setiOrderStatus(this.iOrderStatus);
         userOrderBean.setiPageIndex(this.pageIndex);
         userOrderBean.setiPageSize(this.pageSize);
        setParams(userOrderBean.toJsonString());
        beginLoadMore();
    }

}
