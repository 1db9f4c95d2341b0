/*
 * Loads the detail record of one trader by ID. A lazily created singleton puts the trader ID into
 * form parameters, resolves the endpoint through AppDataHelper and posts. The reply body is parsed
 * by fastjson into a TraderBean and passed to the callback.
 */
package com.miremex.common.util.net_data;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.miremex.common.bean.buying.trader.TraderBean;
import com.miremex.common.util.APIUtil;
import com.miremex.common.util.AppDataHelper;
import com.miremex.common.util.GlobalContext;
import com.miremex.common.util.nfts.NftsOKhttpClient;
import com.miremex.common.util.nfts.net.inter.TextHttpCallBack;
import com.miremex.library.DebugUtil;

/**
 * 获取代购商详情
 */
public class PurchasingTradersDetailQuery {
    private static final String p_iTraderID = "p_iTraderID";

    private static Context context = GlobalContext.getInstance();
    private static PurchasingTradersDetailQuery instance = null;

    String url = APIUtil.getApiUtil(GlobalContext.getInstance()).getUrlWithApi("PurchasingTradersDetailQuery");

    private PurchasingTradersDetailQuery() {
        super();
    }

    /**
     * Creates the instance on the first call and returns that same object afterwards.
     */
    public static PurchasingTradersDetailQuery getInstance() {
        if (instance == null) {
            instance = new PurchasingTradersDetailQuery();
        }
        return instance;
    }

    public interface GetPurchasingTradersDetailCallback {
        public void onSuccess(TraderBean traderBean);
        public void onFail();
    }
    
    /**
     * The parameter p_iTraderID shadows the class constant of the same name, so the value sent is
     * the caller's ID.
     */
    public void getPurchasingTradersDetail(String p_iTraderID,
    		final GetPurchasingTradersDetailCallback getPurchasingTradersDetailCallback) {
    	
    	NftsOKhttpClient oKhttpClient = new NftsOKhttpClient();
        url = APIUtil.getApiUtil(GlobalContext.getInstance()).getUrlWithApi("PurchasingTradersDetailQuery");
        
        MyRequestParams requestParams = new MyRequestParams();
        requestParams.addBodyParameter("p_iTraderID", p_iTraderID);
        
        // The AppDataHelper address replaces the earlier assignment and is the one posted.
        url = AppDataHelper.getAppDataHelper(context).getUrlWithApi("PurchasingTradersDetailQuery");

        DebugUtil.i("PurchasingTradersDetailQuery", url);
        
        oKhttpClient.post(url, requestParams.getParams().getMap(), new TextHttpCallBack() {

			@Override
			public void onSuccess(String responseInfo) {
				String result  = responseInfo;
				TraderBean traderBean = JSON.parseObject(result, TraderBean.class);
				// The callback is called without a null check, so callers must supply one; the
				// bean is passed on exactly as fastjson returned it.
				getPurchasingTradersDetailCallback.onSuccess(traderBean);
			}
			
			@Override
			public void onFailure() {
				
			}
		});
    
}
}
