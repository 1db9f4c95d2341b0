/*
 * Adds a commodity tag to a user's cart through the AddCartV2 API and reports the new cart
 * commodity ID through its own callback interface. The constructor registers the instance as the
 * base class's callback. post() then sets form parameters and calls getData(), and the reply
 * arrives in the BaseNetCallBack methods. Those methods turn it into AddCartCallBack calls. The
 * callback must be set before the reply arrives, or the outcome is dropped.
 */
package com.miremex.common.util.nfts.net.impl;

import android.content.Context;

import com.miremex.common.util.nfts.net.base.BaseNet;
import com.miremex.common.util.nfts.net.base.NftsRequestParams;
import com.miremex.common.util.nfts.net.bean.BaseNetDataObjectBean;
import com.miremex.common.util.nfts.net.inter.BaseNetCallBack;

/**
 * 将商品添加到购物车
 */
public class AddCartNetData extends BaseNet<BaseNetDataObjectBean> implements BaseNetCallBack<BaseNetDataObjectBean> {
    /**
     * Receiver for the outcome; it may be null, and every forwarding method checks for that.
     */
    private AddCartCallBack addCartCallBack;

    public void setAddCartCallBack(AddCartCallBack addCartCallBack) {
        this.addCartCallBack = addCartCallBack;
    }

    public interface AddCartCallBack{
        void onSuccess(int cartCmdtID);
        void onFailure(String msg);
        void onTimeOut();
    }

    /**
     * Sends the user ID and password with each request, together with the tag, trader and count,
     * as named parameters. Parameters must be set before getData() so that this request uses them.
     */
    public void post(int p_iUserID,String p_strPwd,int p_iCommodityTagID,int p_iTraderID,int p_iCount){
        NftsRequestParams params = new NftsRequestParams();
        params.add("p_iUserID",p_iUserID);
        params.add("p_strPwd",p_strPwd);
        params.add("p_iCommodityTagID",p_iCommodityTagID);
        params.add("p_iTraderID",p_iTraderID);
        params.add("p_iCount",p_iCount);
        setParams(params);
        getData();
    }

    /**
     * Registering itself here means every reply of this request is handled by the overrides below.
     */
    public AddCartNetData(Context mContext) {
        super(mContext, BaseNetDataObjectBean.class);
        setBaseNetCallBack(this);
    }

    @Override
    protected String getApi() {
        return "AddCartV2";
    }

    @Override
    public void onSuccess(BaseNetDataObjectBean baseNetDataObjectBean) {
        // Only code 200 counts as success; any other code passes the server message to onFailure.
        if (baseNetDataObjectBean.getCode()==200){
            // Reads the ID straight from the result object instead of parsing a bean.
            int cartCommodityId = baseNetDataObjectBean.getResult().getInteger("CartCommodityID") ;
            if (addCartCallBack!=null){
                addCartCallBack.onSuccess(cartCommodityId);
            }
        }else{
            if (addCartCallBack!=null){
                addCartCallBack.onFailure(baseNetDataObjectBean.getMessage());
            }
        }
    }

    @Override
    public void onFailure() {
        if (addCartCallBack!=null){
            addCartCallBack.onTimeOut();
        }
    }

    /**
     * No completion or empty handling is forwarded to the caller.
     */
    @Override
    public void onComplete() {

    }

    @Override
    public void onEmpty() {

    }

    /**
     * Holder with the same field name as the CartCommodityID key in the result.
     */
    class CartCommodityIDBean{
        int CartCommodityID;

        public CartCommodityIDBean() {
        }

        public int getCartCommodityID() {
            return CartCommodityID;
        }

        public void setCartCommodityID(int cartCommodityID) {
            CartCommodityID = cartCommodityID;
        }
    }
}
