/*
 * Pages through a user's order commodities, identified by user ID, order status and password.
 * refresh stores these three values in fields and sends them with the given page and size.
 * loadMore resends the stored values with a new page and size, so it depends on an earlier
 * refresh. Each call builds a new parameter object in the inherited params field before starting
 * the request.
 */
package com.miremex.common.util.nfts.net.impl;

import android.content.Context;

import com.miremex.common.bean.usercenter.ShareOrderCommodityListBean;
import com.miremex.common.util.nfts.net.base.BaseListNet;
import com.miremex.common.util.nfts.net.base.NftsRequestParams;

/**
 * 获取晒单商品列表
 *
 */
public class GetShareOrderCommodityList extends BaseListNet<ShareOrderCommodityListBean> {

    /**
     * Remembered from refresh so that loadMore can repeat the same filter.
     */
    private String p_iUserID;

    private int p_iOrderStatus;

    private String password;

    public GetShareOrderCommodityList(Context context) {
        super(context, ShareOrderCommodityListBean.class);
    }

    public void refresh(String p_iUserID, int p_iOrderStatus, String password, int p_iPageIndex, int p_iPageSize) {
        this.params=new NftsRequestParams();
        this.p_iUserID = p_iUserID;
        this.p_iOrderStatus = p_iOrderStatus;
        this.password = password;
        this.params.add("userID",this.p_iUserID);
        this.params.add("orderstatus",this.p_iOrderStatus);
        this.params.add("password",this.password);
        // Page and size are sent as decimal strings, while orderstatus is added as an int.
        this.params.add("page",p_iPageIndex+"");
        this.params.add("pagesize",p_iPageSize+"");
        beginRefresh();
    }

    public void loadMore(int p_iPageIndex,int p_iPageSize){
        this.params=new NftsRequestParams();
        this.params.add("userID",this.p_iUserID);
        this.params.add("orderstatus",this.p_iOrderStatus);
        this.params.add("password",this.password);
        this.params.add("page",p_iPageIndex+"");
        this.params.add("pagesize",p_iPageSize+"");
        beginLoadMore();
    }

    @Override
    protected String getApi() {
        return "GetOrderCommodityListByUserID";
    }
}
