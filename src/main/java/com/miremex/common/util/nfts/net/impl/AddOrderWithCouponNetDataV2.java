/*
 * Submits an order with coupons through the AddOrderWithCoupon API. The request is sent as JSON
 * from a BillPriceConfirmRequestBean, and the reply is parsed by BaseObjectNetV2 into a
 * BillPriceConfirmResultBean. Results reach whatever callback the caller registered on the base
 * class.
 */
package com.miremex.common.util.nfts.net.impl;

import android.content.Context;

import com.miremex.common.bean.buying.bill_confirm_page.BillPriceConfirmRequestBean;
import com.miremex.common.bean.buying.bill_confirm_page.BillPriceConfirmResultBean;
import com.miremex.common.util.nfts.net.base.BaseObjectNetV2;

/**
 * 生成定单（带优惠券）
 */
public class AddOrderWithCouponNetDataV2 extends BaseObjectNetV2<BillPriceConfirmResultBean> {

    public AddOrderWithCouponNetDataV2(Context mContext) {
        super(mContext, BillPriceConfirmResultBean.class);
    }

    /**
     * The parameters must be set before getData() so that this bean's JSON is the request body.
     */
    public void addOrder(BillPriceConfirmRequestBean billPriceConfirmRequestBean) {
        setParams(billPriceConfirmRequestBean.toJsonString());
        getData();
    }

    @Override
    protected String getApi() {
        return "AddOrderWithCoupon";
    }
}
