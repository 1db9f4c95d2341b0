/*
 * Requests prices for a set of cart commodities from the CommodityListPriceV2 API and prepares the
 * reply for the order confirmation screen. The instance is its own BaseNetCallBack. On a code-200
 * reply it reads the ordercarlist string and the orderlist array, copies and fills in the
 * categories through fixBeans, and passes both to the caller. Any other code forwards the server
 * message to onFailure. A network failure and an empty reply both become onTimeOut. fixBeans and
 * fixCategoryBeanForUI are static and need no instance.
 */
package com.miremex.common.util.nfts.net.impl;

import android.content.Context;

import com.miremex.common.bean.buying.bill_confirm_page.BillConfirmCategory;
import com.miremex.common.bean.buying.bill_confirm_page.BillConfirmCommodity;
import com.miremex.common.bean.buying.bill_confirm_page.BillConfirmOrderCost;
import com.miremex.common.bean.coupon.Coupon;
import com.miremex.common.util.nfts.net.base.BaseNet;
import com.miremex.common.util.nfts.net.base.NftsRequestParams;
import com.miremex.common.util.nfts.net.bean.BaseNetDataObjectBean;
import com.miremex.common.util.nfts.net.inter.BaseNetCallBack;

import java.util.ArrayList;
import java.util.List;

/**
 *类名：GetCommodityListPriceNetData
 *描述：申请获得传入购物车商品报价
 */
public class GetCommodityListPriceNetData extends BaseNet<BaseNetDataObjectBean> implements BaseNetCallBack<BaseNetDataObjectBean> {

    /**
     * Caller's listener. Every use is null-checked, so replies that arrive with no listener set
     * are dropped.
     */
    private CommodityListPriceDataCallBack commodityListPriceDataCallBack;

    public void setCommodityListPriceDataCallBack(
            CommodityListPriceDataCallBack commodityListPriceDataCallBack) {
        this.commodityListPriceDataCallBack = commodityListPriceDataCallBack;
    }

    public GetCommodityListPriceNetData(Context mContext) {
        super(mContext, BaseNetDataObjectBean.class);
        setBaseNetCallBack(this);
    }

    /**
     * The commodity and car list strings are passed through unchanged, alongside the user ID and
     * password.
     */
    public void getData(int p_iUserID, String p_strPwd, String p_Commoditylist, String p_CarList) {
        NftsRequestParams params = new NftsRequestParams();
        params.add("p_iUserID", p_iUserID);
        params.add("p_strPwd", p_strPwd);
        params.add("p_Commoditylist", p_Commoditylist);
        params.add("p_CarList", p_CarList);
        setParams(params);
        getData();
    }

    @Override
    protected String getApi() {
        return "CommodityListPriceV2";
    }

    @Override
    public void onSuccess(BaseNetDataObjectBean t) {
        // Only code 200 counts as success. For example, a reply with code 500 never reads
        // orderlist and reports its message instead.
        if (t.getCode() == 200) {
            String ordercarlist = t.getResult().getString("ordercarlist");
            List<BillConfirmCategory> billConfirmCategoryList = t.getJsonArray("orderlist", BillConfirmCategory.class);
            if (commodityListPriceDataCallBack != null) {
                commodityListPriceDataCallBack.onSuccess(ordercarlist, fixBeans(billConfirmCategoryList));
            }


        } else {
            if (commodityListPriceDataCallBack != null) {
                commodityListPriceDataCallBack.onFailure(t.getMessage());
            }
        }
    }

    @Override
    public void onFailure() {
        if (commodityListPriceDataCallBack != null) {
            commodityListPriceDataCallBack.onTimeOut();
        }
    }

    @Override
    public void onComplete() {

    }

    public interface CommodityListPriceDataCallBack {

        void onSuccess(String ordercarlist, List<BillConfirmCategory> billConfirmCategoryList);

        void onFailure(String t);

        void onTimeOut();
    }

    @Override
    public void onEmpty() {
        if (commodityListPriceDataCallBack != null) {
            commodityListPriceDataCallBack.onTimeOut();
        }
    }

    // 复制服务器返回的分类列表，并补全界面所需的字段
    public static List<BillConfirmCategory> fixBeans(List<BillConfirmCategory> billConfirmCategoriesTemp) {

        // The returned list is never null, because a null input yields an empty list. The category
        // objects are shared with the input, so the fixes below change those beans in place.
        List<BillConfirmCategory> billConfirmCategories = new ArrayList<>();
        if (billConfirmCategoriesTemp != null) {
            billConfirmCategories.addAll(billConfirmCategoriesTemp);

            for (BillConfirmCategory category : billConfirmCategories) {
                fixCategoryBeanForUI(category);
                // A missing coupon array is replaced with a two-slot array whose entries are null,
                // so every returned category carries an array.
                if (category.getCoupon() == null) {
                    category.setCoupon(new Coupon[2]);
                }
            }
        }
        return billConfirmCategories;
    }

    /**
     * Copies the cost fields from the nested order cost onto the category and stamps the order's
     * currency on every commodity. The model order cost and the commodity list are read without
     * null checks, so both must be present.
     */
    public static void fixCategoryBeanForUI(BillConfirmCategory category) {
        BillConfirmOrderCost orderCost = category.getModelOrderCost();
        category.setCommoditiesPrice(orderCost.getDecCommodityPrice());
        category.setInternationalYunfei(orderCost.getDecTransportCost());
        category.setPlatfomShouxu(orderCost.getDecPurchasingFee());
        category.setTotalCost(orderCost.getDecTotalPrice());
        category.setDecDiscounts(orderCost.getDecDiscounts());

        for (BillConfirmCommodity commodity : category.getListOrdersCommodity()) {
            commodity.setiCurrency(category.getModelOrderCost().getiCurrency());
        }
    }
}
