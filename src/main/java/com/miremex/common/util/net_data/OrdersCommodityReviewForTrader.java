/*
 * Fetches one page of reviews for a trader, together with the review totals by rating. The lazily
 * created singleton builds paging parameters, resolves the endpoint through AppDataHelper, signals
 * onStart and posts. The counts and review array are read from the JSON reply with org.json, and
 * fastjson turns that array into TraderReviewBean objects. requestMode is not sent; it is carried
 * through to onSuccess so the caller can tell which request a reply belongs to.
 */
package com.miremex.common.util.net_data;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.miremex.common.bean.buying.trader.TraderReviewBean;
import com.miremex.common.util.APIUtil;
import com.miremex.common.util.AppDataHelper;
import com.miremex.common.util.GlobalContext;
import com.miremex.common.util.nfts.NftsOKhttpClient;
import com.miremex.common.util.nfts.net.inter.TextHttpCallBack;
import com.miremex.library.DebugUtil;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 查询代购商的商品评论
 */
public class OrdersCommodityReviewForTrader {
	private static Context context = GlobalContext.getInstance();
    private static OrdersCommodityReviewForTrader instance = null;

    private String url = APIUtil.getApiUtil(GlobalContext.getInstance()).getUrlWithApi("OrdersCommodityReviewForTrader");
    private OrdersCommodityReviewForTrader(){
        super();
    }

    public static OrdersCommodityReviewForTrader getInstance() {
        if (instance == null) {
            instance = new OrdersCommodityReviewForTrader();
        }
        return instance;
    }

    public interface GetOrdersCommodityReviewForTraderListCallback {
        public void onSuccess(int requestMode,List<TraderReviewBean> reviewBeans, int iReviewCount, int iGoodCount, int iMiddleCount, int iBadCount);
        public void onFail();
        public void onStart();
    }

	/**
	 * @param requestMode       请求模式，原样回传给回调
	 * @param p_iTraderID       代购行商编号
	 * @param p_iReviewType     评论类型
	 * @param p_iPageIndex      页码
	 * @param p_iPageSize       分页大小
	 */
    public void getOrdersCommodityReviewForTraderList(final int requestMode,
			String p_iTraderID, int p_iReviewType, int p_iPageIndex,
			int p_iPageSize,
			final GetOrdersCommodityReviewForTraderListCallback getOrdersCommodityReviewForTraderListCallback) {
    	
    	NftsOKhttpClient oKhttpClient = new NftsOKhttpClient();

        url = APIUtil.getApiUtil(GlobalContext.getInstance()).getUrlWithApi("OrdersCommodityReviewForTrader");
        
        MyRequestParams requestParams = new MyRequestParams();
        
        // String concatenation turns each value into text: a null trader ID is sent as the string
        // "null", and a page index of 2 becomes "2".
        requestParams.addBodyParameter("p_iTraderID", p_iTraderID+"");
        requestParams.addBodyParameter("p_iReviewType", p_iReviewType+"");
        requestParams.addBodyParameter("p_iPageIndex", p_iPageIndex+"");
        requestParams.addBodyParameter("p_iPageSize", p_iPageSize+"");
        
        
        // This AppDataHelper address is the one the post uses.
        url = AppDataHelper.getAppDataHelper(context).getUrlWithApi("OrdersCommodityReviewForTrader");

        DebugUtil.i("OrdersCommodityReviewForTrader", url);
        
        // onStart fires synchronously on the calling thread before the request is posted, so it
        // comes before onSuccess or onFail.
        if (getOrdersCommodityReviewForTraderListCallback != null) {
        	getOrdersCommodityReviewForTraderListCallback.onStart();
		}
        
        oKhttpClient.post(url, requestParams.getParams().getMap(), new TextHttpCallBack() {

			@Override
			public void onSuccess(String responseInfo) {
				String result  = responseInfo;
				try {
					// getJSONArray and getInt throw JSONException when a key is missing or has the
					// wrong type; the catch only prints the trace, so neither onSuccess nor onFail
					// is called.
					JSONObject jo = new JSONObject(result);
					JSONArray jaReviewInfoList = jo.getJSONArray("ReviewInfoList");
					List<TraderReviewBean> lisTraderReviewBeans = JSON.parseArray( 
							jaReviewInfoList.toString(), TraderReviewBean.class);
					int iReviewCount = jo.getInt("iReviewCount");
					int iGoodCount = jo.getInt("iGoodCount");
					int iMiddleCount = jo.getInt("iMiddleCount");
					int iBadCount = jo.getInt("iBadCount");
				    if (getOrdersCommodityReviewForTraderListCallback != null) {
						// Example: a reply with three reviews and counts 10, 7, 2 and 1 yields a
						// three-element list plus those four numbers, next to the requestMode
						// given to this call.
						getOrdersCommodityReviewForTraderListCallback.onSuccess(requestMode, lisTraderReviewBeans, iReviewCount, iGoodCount, iMiddleCount, iBadCount);
					}
				    
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
			
			@Override
			public void onFailure() {
				if (getOrdersCommodityReviewForTraderListCallback != null) {
					getOrdersCommodityReviewForTraderListCallback.onFail();
				}
			}
		});
    }

}
