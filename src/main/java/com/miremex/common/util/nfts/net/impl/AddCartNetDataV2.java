/*
 * Adds a commodity tag and count to the cart through the GetAddCart API of the V2 base, and
 * returns the new cart commodity ID through AddCartCallBack. Unlike the first version, post()
 * takes the callback and registers the instance with the base class on each call. Parameters are a
 * JSON string built by AddCartBean from the context, not named form fields.
 */
package com.miremex.common.util.nfts.net.impl;

import android.content.Context;

import com.miremex.common.bean.post.AddCartBean;
import com.miremex.common.util.nfts.net.base.BaseNetV2;
import com.miremex.common.util.nfts.net.bean.BaseNetDataObjectBean;
import com.miremex.common.util.nfts.net.inter.BaseNetCallBack;

/**
 * 将商品添加到购物车
 */
public class AddCartNetDataV2 extends BaseNetV2<BaseNetDataObjectBean> implements BaseNetCallBack<BaseNetDataObjectBean> {
    /**
     * Replaced on every post(), so only the latest caller's callback receives replies.
     */
    private AddCartCallBack addCartCallBack;

    public void setAddCartCallBack(AddCartCallBack addCartCallBack) {
        this.addCartCallBack = addCartCallBack;
    }

    public interface AddCartCallBack {
        void onSuccess(int cartCmdtID);

        void onFailure(String msg);

        void onTimeOut();
    }

    /**
     * Does not register a base callback; replies are not handled until post() has been called.
     */
    public AddCartNetDataV2(Context mContext) {
        super(mContext, BaseNetDataObjectBean.class);
    }

    /**
     * Registers both callbacks before getData(), so the reply is routed to this call's receiver.
     */
    public void post(int p_iCommodityTagID, int p_iCount, AddCartCallBack addCartCallBack) {
        setBaseNetCallBack(this);
        setAddCartCallBack(addCartCallBack);
        // AddCartBean is built from the context, and only the tag and count are set here; no user
        // ID or password is passed.
        AddCartBean addCartBean = new AddCartBean(mContext);
        addCartBean.setiCommodityTagID(p_iCommodityTagID);
        addCartBean.setiCount(p_iCount);
        setParams(addCartBean.toJsonString());
        getData();
    }

    @Override
    protected String getApi() {
        return "GetAddCart";
    }

    @Override
    public void onSuccess(BaseNetDataObjectBean baseNetDataObjectBean) {
        // A reply code of 200 yields the CartCommodityID from the result; any other code forwards
        // the server message.
        if (baseNetDataObjectBean.getCode() == 200) {
            int cartCommodityId = baseNetDataObjectBean.getResult().getInteger("CartCommodityID");
            if (addCartCallBack != null) {
                addCartCallBack.onSuccess(cartCommodityId);
            }
        } else {
            if (addCartCallBack != null) {
                addCartCallBack.onFailure(baseNetDataObjectBean.getMessage());
            }
        }
    }

    @Override
    public void onFailure() {
        if (addCartCallBack != null) {
            addCartCallBack.onTimeOut();
        }
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onEmpty() {

    }
}
