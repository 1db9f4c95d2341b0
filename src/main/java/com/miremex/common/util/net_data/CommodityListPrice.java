/*
 * Asks the server to price a set of commodities and turns the JSON reply into BillConfirmCategory
 * objects for the bill-confirmation screen. getInfo posts the credentials and commodity list, then
 * hands the body to fixBeans. fixBeans parses the array and runs fixCategoryBeanForUI on each
 * category, which copies cost totals and currency from the nested order-cost object into display
 * fields. GetOrderPriceWithCoupon reuses fixCategoryBeanForUI for its single-category reply.
 */
package com.miremex.common.util.net_data;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.miremex.common.bean.buying.bill_confirm_page.BillConfirmCategory;
import com.miremex.common.bean.buying.bill_confirm_page.BillConfirmCommodity;
import com.miremex.common.bean.buying.bill_confirm_page.BillConfirmOrderCost;
import com.miremex.common.bean.coupon.Coupon;
import com.miremex.common.util.APIUtil;
import com.miremex.common.util.AppDataHelper;
import com.miremex.common.util.GlobalContext;
import com.miremex.common.util.nfts.NftsOKhttpClient;
import com.miremex.common.util.nfts.net.inter.TextHttpCallBack;
import com.miremex.library.DebugUtil;
import com.miremex.library.LogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 获取订单金额信息
 */
public class CommodityListPrice {

    private static CommodityListPrice instance = null;
    private static Context context = GlobalContext.getInstance();
    private String url = APIUtil.getApiUtil(GlobalContext.getInstance()).getUrlWithApi("CommodityListPrice");

    /**
     * Lazily created shared instance; the class declares no constructor, so callers can also
     * create their own with new.
     */
    public static CommodityListPrice getInstance() {
        if (instance == null) {
            instance = new CommodityListPrice();
        }
        return instance;
    }

    public interface GetInfoCallback {
        public void onSuccess(List<BillConfirmCategory> activityCategoryBean);

        public void onFail();
    }

    /**
     * @param p_iUserID  用户ID
     * @param p_strPwd  密码
     * @param p_Commoditylist  比价参数
     * @param getInfoCallback  结果回调
     */
    public void getInfo(String p_iUserID, String p_strPwd, String p_Commoditylist, final GetInfoCallback getInfoCallback) {
        
    	NftsOKhttpClient oKhttpClient = new NftsOKhttpClient();
        MyRequestParams params = new MyRequestParams();
        params.addBodyParameter("p_iUserID", p_iUserID);
        params.addBodyParameter("p_strPwd", p_strPwd);
        params.addBodyParameter("p_Commoditylist", p_Commoditylist);
        url = AppDataHelper.getAppDataHelper(context).getUrlWithApi("CommodityListPrice");

        DebugUtil.i("CommodityListPrice", url);
        oKhttpClient.post(url, params.getParams().getMap(), new TextHttpCallBack() {

			@Override
			public void onSuccess(String responseInfo) {
				String result  = responseInfo;
				// Parsing runs inside the network callback, and the resulting list, possibly
				// empty, is what onSuccess receives.
				List<BillConfirmCategory> listResult = CommodityListPrice
						.fixBeans(result);
				if (getInfoCallback != null)
					getInfoCallback.onSuccess(listResult);
			}
			
			@Override
			public void onFailure() {
				getInfoCallback.onFail();
				
			}
		});
    }

    /**
     * 修改代购接口的数据对象，变为UI界面数据模型
     * 
     * @param result 接口返回的JSON数据
     * @return 修改后的数据列表
     */
    public static List<BillConfirmCategory> fixBeans(String result) {
    	LogUtils.d(result);
        List<BillConfirmCategory> listResult = new ArrayList<BillConfirmCategory>();
        
        List<BillConfirmCategory> listTemp =  JSON.parseArray(
                result, BillConfirmCategory.class);
        
        	// When parsing yields null, the empty list made above is returned instead, so callers
        	// never receive null from this method.
        	if (listTemp != null) {
        		listResult.addAll(listTemp);
        		for (BillConfirmCategory billConfirmCategory : listResult) {
        			fixCategoryBeanForUI(billConfirmCategory);
        			// A category without coupons gets a two-slot array whose entries are both
        			// null, so later code reading the coupons always finds an array of length 2.
        			if (billConfirmCategory.getCoupon() == null) {
						billConfirmCategory.setCoupon(new Coupon[2]);
					}
        		}
        	}
        
        return listResult;
    }

    public static void fixCategoryBeanForUI(BillConfirmCategory billConfirmCategory) {
        // Precondition: the category must carry an order-cost object and a commodity list,
        // otherwise this throws NullPointerException. Example: if the order cost has a total price
        // of 120 and currency 1, the category ends with totalCost 120 and every commodity's
        // currency set to 1.
        BillConfirmOrderCost orderCost = billConfirmCategory.getModelOrderCost();
        // 修改价格信息
        billConfirmCategory.setCommoditiesPrice(orderCost.getDecCommodityPrice());
        billConfirmCategory.setInternationalYunfei(orderCost.getDecTransportCost());
        billConfirmCategory.setPlatfomShouxu(orderCost.getDecPurchasingFee());
        billConfirmCategory.setTotalCost(orderCost.getDecTotalPrice());
        billConfirmCategory.setDecDiscounts(orderCost.getDecDiscounts());
        // 修改商品币种
        for (BillConfirmCommodity billConfirmCommodity : billConfirmCategory.getListOrdersCommodity()) {
        	billConfirmCommodity.setiCurrency(billConfirmCategory.getModelOrderCost().getiCurrency());
		}
    }
}
