/*
 * Fetches the order confirmation with transfer-line fees for a commodity list through the
 * GetOrderTransferLineFeeByCommodityList API. The reply is parsed into a
 * BillPriceConfirmResultBean by BaseObjectNetV2.
 */
package com.miremex.common.util.nfts.net.impl;

import android.content.Context;

import com.miremex.common.bean.buying.bill_confirm_page.BillPriceConfirmRequestBean;
import com.miremex.common.bean.buying.bill_confirm_page.BillPriceConfirmResultBean;
import com.miremex.common.util.nfts.net.base.BaseObjectNetV2;

/**
 * 获取订单确认列表
 */
public class GetBillConfirmListNetData extends BaseObjectNetV2<BillPriceConfirmResultBean> {
    public GetBillConfirmListNetData(Context mContext) {
        super(mContext, BillPriceConfirmResultBean.class);
    }

    /**
     * Serialises the request bean and then behaves like the string overload.
     */
    public void getData(BillPriceConfirmRequestBean billPriceConfirmRequestBean) {
        String strJson = billPriceConfirmRequestBean.toJsonString();
        setParams(strJson);
        getData();
    }

    /**
     * Sends an order JSON that the caller has already built, unchanged, as the request body.
     */
    public void getData(String orderJson) {
        setParams(orderJson);
        getData();
    }

    @Override
    protected String getApi() {
        return "GetOrderTransferLineFeeByCommodityList";
    }


}
