/*
 * Creates an order with coupon support through the AddOrderWithCouponV2 API and returns the order
 * cart list string and the parsed orders. add() collects the user, commodity list and address,
 * together with app metadata read from AppMetaData. It then starts the request, and the overrides
 * below pass the reply on to AddOrderCallBack. Unlike the cart classes, this class also forwards
 * completion, and it reports an empty reply as a time-out.
 */
package com.miremex.common.util.nfts.net.impl;

import android.content.Context;

import com.miremex.common.bean.usercenter.OrderModel;
import com.miremex.common.util.nfts.AppMetaData;
import com.miremex.common.util.nfts.net.base.BaseNet;
import com.miremex.common.util.nfts.net.base.NftsRequestParams;
import com.miremex.common.util.nfts.net.bean.BaseNetDataObjectBean;
import com.miremex.common.util.nfts.net.inter.BaseNetCallBack;

import java.util.List;

/**
 * 生成定单（带优惠券）
 */
public class AddOrderWithCouponNetData extends BaseNet<BaseNetDataObjectBean> implements BaseNetCallBack<BaseNetDataObjectBean> {
    private AddOrderCallBack addOrderCallBack;

    public void setAddOrderCallBack(AddOrderCallBack addOrderCallBack) {
        this.addOrderCallBack = addOrderCallBack;
    }

    /**
     * Receives the order outcome; onComplete is forwarded from the base class in addition to
     * success and failure.
     */
    public interface AddOrderCallBack {
        void onSuccess(String ordercarlist,List<OrderModel> orderlist);

        void onFailure(String msg);

        void onTimeOut();

        void onComplete();
    }

    /**
     * p_Commoditylist is passed through as an already-formatted string. p_appName joins the app
     * name and version with a space, for example "Shop 2.1".
     */
    public void add(int p_iUserID, String p_strPwd, String p_Commoditylist, int p_AddressNumber) {
        AppMetaData appMetaData = AppMetaData.getAppMetaData(mContext);
        NftsRequestParams params = new NftsRequestParams();
        params.add("p_iUserID", p_iUserID);
        params.add("p_strPwd", p_strPwd);
        params.add("p_Commoditylist", p_Commoditylist);
        params.add("p_AddressNumber", p_AddressNumber);
        params.add("p_appID", appMetaData.getAppID());
        params.add("p_appName", appMetaData.getAppName() + " " + appMetaData.getVersion());
        // The client language type is always sent as 1.
        params.add("p_clientLanType", 1);
        setParams(params);
        getData();
    }

    /**
     * Registers this instance so that the base class reports results to the overrides below.
     */
    public AddOrderWithCouponNetData(Context mContext) {
        super(mContext, BaseNetDataObjectBean.class);
        setBaseNetCallBack(this);
    }

    @Override
    protected String getApi() {
        return "AddOrderWithCouponV2";
    }

    @Override
    public void onSuccess(BaseNetDataObjectBean baseNetDataObjectBean) {
        // On code 200 both fields are read from the result; any other code forwards the server
        // message to onFailure.
        if (baseNetDataObjectBean.getCode() == 200) {
            String ordercarlist = baseNetDataObjectBean.getResult().getString("ordercarlist");
            // getJsonArray returns null for a missing or empty orderlist, or when orderlist is a
            // single object, so the callback may receive a null list.
            List<OrderModel> orderModelList = (List<OrderModel>) baseNetDataObjectBean.getJsonArray("orderlist",OrderModel.class);
            if (addOrderCallBack != null) {
                addOrderCallBack.onSuccess(ordercarlist,orderModelList);
            }
        } else {
            if (addOrderCallBack != null) {
                addOrderCallBack.onFailure(baseNetDataObjectBean.getMessage());
            }
        }
    }

    @Override
    public void onFailure() {
        if (addOrderCallBack != null) {
            addOrderCallBack.onTimeOut();
        }
    }

    @Override
    public void onComplete() {
        if (addOrderCallBack != null) {
            addOrderCallBack.onComplete();
        }
    }

    @Override
    public void onEmpty() {
        if (addOrderCallBack != null) {
            addOrderCallBack.onTimeOut();
        }
    }
}
