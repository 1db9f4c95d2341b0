/*
 * Fetches a user's cart contents and sorts the outcome into three callbacks: items, empty or
 * failure. The lazily created singleton puts the credentials into NftsRequestParams, resolves the
 * endpoint through AppDataHelper on every call and posts them. The reply is checked as JSON,
 * parsed into CartCommodity objects and handed over as a list of BaseCartItemBean.
 */
package com.miremex.common.util.net_data;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.miremex.common.bean.buying.cart.BaseCartItemBean;
import com.miremex.common.bean.buying.cart.CartCommodity;
import com.miremex.common.util.APIUtil;
import com.miremex.common.util.AppDataHelper;
import com.miremex.common.util.GlobalContext;
import com.miremex.common.util.nfts.NftsOKhttpClient;
import com.miremex.common.util.nfts.net.base.NftsRequestParams;
import com.miremex.common.util.nfts.net.inter.TextHttpCallBack;
import com.miremex.library.LogUtils;

import java.util.List;

/**
 * 
 * 获取购物车数据
 */
public class CartCommodityListQuery {

    private static String url = APIUtil.getApiUtil(GlobalContext.getInstance()).getUrlWithApi("CartCommodityListQuery");
    private static Context context = GlobalContext.getInstance();
    private static CartCommodityListQuery instance = null;
    
    private CartCommodityListQuery(){
    	super();
    }
    
    public static CartCommodityListQuery getInstance() {
    	if (instance == null) {
    		instance =  new CartCommodityListQuery();
    	}
    	return instance;
    }
    
    public void getCartCommodityList(String p_iUserID, String p_strPwd, final GetCartCommodityListCallback getCartCommodityListCallback) {
    	NftsOKhttpClient nftsOKhttpClient = new NftsOKhttpClient();
        NftsRequestParams params = new NftsRequestParams();
        params.add("p_iUserID", p_iUserID);
        params.add("p_strPwd", p_strPwd);
        // Replaces the class-wide URL with the AppDataHelper lookup, so the static initializer
        // value is only a starting value.
        url = AppDataHelper.getAppDataHelper(context).getUrlWithApi("CartCommodityListQuery");
        nftsOKhttpClient.post(url, params, new TextHttpCallBack() {
        	
			@Override
			public void onSuccess(String responseInfo) {
				String result  = responseInfo;
				// A body that fails AppDataHelper's JSON check is reported as onEmpty, the same as
				// an empty array, so callers cannot tell the two cases apart.
				if (AppDataHelper.checkResultForJson(result)) {
					List<CartCommodity> cartCommodities = JSON.parseArray(result, CartCommodity.class);
					LogUtils.d(""+cartCommodities.size());
					if (cartCommodities.size() <= 0) {
						getCartCommodityListCallback.onEmpty();
					} else {
						@SuppressWarnings("unchecked")
						List<BaseCartItemBean> items = (List<BaseCartItemBean>) (List<?>) cartCommodities;
						getCartCommodityListCallback.onSuccess(items);
					}
				} else {
					getCartCommodityListCallback.onEmpty();
				}
			}
			
			@Override
			public void onFailure() {
				// Transport failure goes to onFail with no detail; none of these callback calls
				// check for null, so callers must pass a callback.
				getCartCommodityListCallback.onFail();
				
			}
		});
    }
    
    /**
     * 接口数据回调
     */
    public interface GetCartCommodityListCallback{
        public void onSuccess(List<BaseCartItemBean> cartCommodities);
        public void onFail();
        public void onEmpty();
    }
}
