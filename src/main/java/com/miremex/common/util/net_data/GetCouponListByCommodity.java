/*
 * Requests the coupons usable for a set of commodities and returns them as three Coupon lists.
 * send packs the commodity list, the coupons already chosen, credentials, address and client
 * details into form parameters. It posts them to the endpoint resolved through AppDataHelper and
 * reads the JSON object reply with org.json to reach each named array before fastjson builds the
 * Coupon objects. Each parsed coupon gets its title and end time copied from its gift, and the
 * singleton keeps one HTTP client, which cancel uses to stop requests.
 */
package com.miremex.common.util.net_data;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.miremex.common.bean.coupon.Coupon;
import com.miremex.common.util.APIUtil;
import com.miremex.common.util.AppDataHelper;
import com.miremex.common.util.GlobalContext;
import com.miremex.common.util.nfts.NftsOKhttpClient;
import com.miremex.common.util.nfts.net.inter.TextHttpCallBack;
import com.miremex.library.DebugUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取优惠卷列表
 */
public class GetCouponListByCommodity {
    private static Context context = GlobalContext.getInstance();
    /**
     * Shared by every call; send overwrites it with the AppDataHelper lookup before posting.
     */
    private static String url = APIUtil.getApiUtil(context).getUrlWithApi("GetCouponListByCommodity");
    private static GetCouponListByCommodity instance = null;

    public static GetCouponListByCommodity getInstance() {
        if (instance == null) {
            instance = new GetCouponListByCommodity();
        }
        return instance;
    }

    private GetCouponListByCommodity() {
        super();
    }

    /**
     * All three lists arrive together in one onSuccess, or onFail fires on transport failure; a
     * reply that cannot be parsed triggers neither.
     */
    public interface Callback {
        public void onSuccess(List<Coupon> listCouponFremdness,
                              List<Coupon> listCouponByb, List<Coupon> listCouponCash);

        public void onFail(String msgInfo);
    }
    
    /**
     * One client per instance, and because getInstance returns the same instance each time, every
     * send and cancel go through this single client.
     */
    NftsOKhttpClient nftsOKhttpClient = new NftsOKhttpClient();

    /**
	 * @param p_Commoditylist			商品列表
	 * @param fremdnessCouponList		已选外币优惠券
	 * @param bybCouponList				已选Byb优惠券
	 * @param cashCouponList			已选现金优惠券
	 * @param p_iUserID					用户ID
	 * @param p_strPwd					密码
	 * @param p_AddressNumber			选中的地址ID
	 * @param AppID						客户端产品ID
	 * @param AppName					客户端名称
	 * @param ClientLanType				客户端语言类型
	 * @param callback					结果回调
	 */
    public void send(String p_Commoditylist, String fremdnessCouponList,
                     String bybCouponList, String cashCouponList, String p_iUserID, String p_strPwd,
                     String p_AddressNumber, String AppID, String AppName,
                     String ClientLanType, final Callback callback) {
    	MyRequestParams mParams = new MyRequestParams();
    	mParams.addBodyParameter("p_Commoditylist", p_Commoditylist);
    	mParams.addBodyParameter("fremdnessCouponList", fremdnessCouponList);
    	mParams.addBodyParameter("bybCouponList", bybCouponList);
    	mParams.addBodyParameter("cashCouponList", cashCouponList);
    	mParams.addBodyParameter("p_iUserID", p_iUserID);
    	mParams.addBodyParameter("p_strPwd", p_strPwd);
    	mParams.addBodyParameter("p_AddressNumber", p_AddressNumber);
    	mParams.addBodyParameter("AppID", AppID);
    	mParams.addBodyParameter("AppName", AppName);
    	mParams.addBodyParameter("ClientLanType", ClientLanType);
    	
        url = AppDataHelper.getAppDataHelper(context).getUrlWithApi("GetCouponListByCommodity");

        DebugUtil.i("GetCouponListByCommodity", url);
        
        
        nftsOKhttpClient.post( url, mParams.getParams().getMap(), new TextHttpCallBack() {

			@Override
			public void onSuccess(String responseInfo) {
				String result = responseInfo;
				List<Coupon> listFremdness = new ArrayList<Coupon>();
                List<Coupon> listBeiyong = new ArrayList<Coupon>();
                List<Coupon> listCash = new ArrayList<Coupon>();
                try {
                    // JSONObject.get throws JSONException for a missing key, which stops parsing
                    // there; the catch below only prints the trace, so no callback runs.
                    JSONObject mJSONObject = new JSONObject(result);
                    listFremdness = JSON.parseArray(mJSONObject.get("BybCouponList").toString(), Coupon.class);
                    // 修改优惠信息字段
                    for (Coupon couponTag : listFremdness) {
                        // Copies display fields from the nested gift; a coupon without a gift
                        // throws NullPointerException, which the JSONException handler does not
                        // catch.
                        couponTag.setTitle(couponTag.getGift().getStrGiftName());
                        couponTag.setDtEndTime(couponTag.getGift().getDtEndTime());
                    }
                    listCash = JSON.parseArray(mJSONObject.get("CashCouponList").toString(), Coupon.class);
                    // 修改优惠信息字段
                    for (Coupon couponTag : listCash) {
                        couponTag.setTitle(couponTag.getGift().getStrGiftName());
                        couponTag.setDtEndTime(couponTag.getGift().getDtEndTime());
                    }
                    listBeiyong = JSON.parseArray(mJSONObject.get("BybCouponList").toString(), Coupon.class);
                    // 修改优惠信息字段
                    for (Coupon couponTag : listBeiyong) {
                        couponTag.setTitle(couponTag.getGift().getStrGiftName());
                        couponTag.setDtEndTime(couponTag.getGift().getDtEndTime());
                    }
                    if (callback != null)
                        callback.onSuccess(listFremdness, listCash, listBeiyong);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
			}
			
			@Override
			public void onFailure() {
				// Transport failure passes an empty message string.
				if (callback != null)
                    callback.onFail("");
				
			}
		});
    }
    
    /**
     * The context argument is not used; cancellation goes through the shared client field.
     */
    public void cancel(Context context) {
		nftsOKhttpClient.cancel();
	}
}
