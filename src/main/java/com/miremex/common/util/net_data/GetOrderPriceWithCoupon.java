/*
 * Requests the order price after the chosen coupons are applied and delivers it as one
 * BillConfirmCategory. send posts the commodity list, the selected coupon codes, the candidate
 * coupon lists, credentials, address and client details. The reply text goes to an AsyncTask: its
 * background step parses it with fastjson and reshapes it with
 * CommodityListPrice.fixCategoryBeanForUI, and its post-execute step hands over the result. Unlike
 * the other request classes here, this one has no shared instance, so each caller creates its own.
 */
package com.miremex.common.util.net_data;

import android.content.Context;
import android.os.AsyncTask;

import com.alibaba.fastjson.JSON;
import com.miremex.common.bean.buying.bill_confirm_page.BillConfirmCategory;
import com.miremex.common.util.APIUtil;
import com.miremex.common.util.AppDataHelper;
import com.miremex.common.util.GlobalContext;
import com.miremex.common.util.nfts.NftsOKhttpClient;
import com.miremex.common.util.nfts.net.inter.TextHttpCallBack;
import com.miremex.library.DebugUtil;
import com.miremex.library.LogUtils;

/**
 * 获取优惠之后的价格数据
 */
public class GetOrderPriceWithCoupon {
    private static Context context = GlobalContext.getInstance();
    /**
     * Starts from the APIUtil address; each send replaces it with the AppDataHelper lookup.
     */
    private String url = APIUtil.getApiUtil(GlobalContext.getInstance()).getUrlWithApi("GetOrderPriceWithCoupon");

    public void send(String p_Commoditylist, String fremdnessCode,
    				 String cashCode, String bybCode,
                     String fremdnessCouponList, String bybCouponList,
                     String cashCouponList, String p_iUserID, String p_strPwd,
                     String p_AddressNumber, String AppID, String AppName,
                     String ClientLanType, final Callback callback) {
        
    	NftsOKhttpClient oKhttpClient = new NftsOKhttpClient();
        MyRequestParams params = new MyRequestParams();
        
        params.addBodyParameter("p_Commoditylist", p_Commoditylist);
        params.addBodyParameter("fremdnessCode", fremdnessCode);
        params.addBodyParameter("cashCode", cashCode);
        params.addBodyParameter("bybCode", bybCode);
        params.addBodyParameter("fremdnessCouponList", fremdnessCouponList);
        params.addBodyParameter("bybCouponList", bybCouponList);
        params.addBodyParameter("cashCouponList", cashCouponList);
        params.addBodyParameter("p_iUserID", p_iUserID);
        params.addBodyParameter("p_strPwd", p_strPwd);
        params.addBodyParameter("p_AddressNumber", p_AddressNumber);	
        params.addBodyParameter("AppID", AppID);
        params.addBodyParameter("AppName", AppName);
        params.addBodyParameter("ClientLanType", ClientLanType);
        url = AppDataHelper.getAppDataHelper(context).getUrlWithApi("GetOrderPriceWithCoupon");

        DebugUtil.i("GetOrderPriceWithCoupon", url);
        oKhttpClient.post(url, params.getParams().getMap(), new TextHttpCallBack() {
			

			@Override
			public void onSuccess(String responseInfo) {
				String result  = responseInfo;
				// A new task is made for each reply because an AsyncTask instance can execute only
				// once; the callback is passed in so the task can deliver the parsed result.
				new AsyncTaskParseJson(callback).execute(result);
			}
			
			@Override
			public void onFailure() {
				if (callback != null) {
					callback.onFail();
				}
				
			}
		});
    }

    // 在后台解析数据
    class AsyncTaskParseJson extends
            AsyncTask<String, Integer, BillConfirmCategory> {
        /**
         * Kept so the task can reach the caller after parsing; it may be null, which onPostExecute
         * checks.
         */
        Callback mCallback;

        public AsyncTaskParseJson(Callback callback) {
            mCallback = callback;
        }

        // 回调参数：Params, Progress, Result
        // 在后台运行数据解析
        @Override
        protected BillConfirmCategory doInBackground(
                String... jsonResult) {
            // Runs off the main thread; a category without an order-cost object or commodity list
            // makes fixCategoryBeanForUI throw here.
            BillConfirmCategory billConfirmCategory = JSON.parseObject(jsonResult[0], BillConfirmCategory.class);
            CommodityListPrice.fixCategoryBeanForUI(billConfirmCategory);
            return billConfirmCategory;
        }

        // 在调用了publish后、doInBackground运行完毕前更新UI
        @Override
        protected void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);

            LogUtils.d(values[0].toString());
        }

        // 在doInBackground运行完毕后，调用callback更新UI
        @Override
        protected void onPostExecute(BillConfirmCategory billConfirmCategory) {
            // onPostExecute runs on the main thread, so the callback can update views directly.
            super.onPostExecute(billConfirmCategory);

            if (mCallback != null) {
                mCallback.onSuccess(billConfirmCategory);
            }
        }

    }

    public interface Callback {
        public void onSuccess(BillConfirmCategory billConfirmCategory);

        public void onFail();
    }
}
