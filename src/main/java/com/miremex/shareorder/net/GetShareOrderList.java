/*
 * Fetches paged share-order lists from three endpoints: the general list filtered by selection and
 * tag, one user's list as seen by the logged-in user, and the circle list for the logged-in user.
 * Each method fills its own parameter set and posts it with a fresh client. All three forward the
 * raw response text through the same callback type, so callers tell the lists apart only by which
 * callback object they pass. The three URLs are resolved once, when the lazily created singleton
 * is constructed.
 */
package com.miremex.shareorder.net;

import com.miremex.common.util.APIUtil;
import com.miremex.common.util.GlobalContext;
import com.miremex.common.util.nfts.NftsOKhttpClient;
import com.miremex.common.util.nfts.net.base.NftsRequestParams;
import com.miremex.common.util.nfts.net.inter.TextHttpCallBack;
import com.miremex.library.LogUtils;

public class GetShareOrderList {
	private static GetShareOrderList instance;

	public static GetShareOrderList getInstance() {
		if (instance == null) {
			instance = new GetShareOrderList();
		}
		return instance;
	}

	private String url = APIUtil.getApiUtil(GlobalContext.getInstance())
			.getUrlWithApi("GetShareShoppingInfo");

	/**
	 * Backs getUserShareOrderListUseOkHttp.
	 */
	private String urlByUserId=APIUtil.getApiUtil(GlobalContext.getInstance())
			.getUrlWithApi("GetShareShoppingInfoByUserIDs");
	/**
	 * Backs getQuanziShareOrderListUseOkHttp, which sends only the logged-in user and paging.
	 */
	private String urlQuanzi=APIUtil.getApiUtil(GlobalContext.getInstance())
			.getUrlWithApi("GetShareShoppingInfoByBeUserIDs");
	/**
	 * 获取晒单列表数据
	 * @param type 作为 Selected 参数提交
	 * @param tagUrl 顶部tag，为空时提交空字符串
	 */
	@SuppressWarnings("deprecation")
	public void getListUseOkHttp(final int userId, final int type,String tagUrl,
			int page, int pageSize, final GetShareOrderListCallback callback) {
		NftsOKhttpClient client = new NftsOKhttpClient();
		NftsRequestParams params = new NftsRequestParams();
		params.add("UserID", "" + userId);
		params.add("Selected", "" + type);
		// A null tag is replaced by an empty string, so the TagURL key is always present in the
		// form.
		if(tagUrl!=null){
			params.add("TagURL", tagUrl);
		}else{
			params.add("TagURL", "");
		}
		params.add("Page", "" + page);
		params.add("PageSize", "" + pageSize);
		client.post(url, params, new TextHttpCallBack() {

			@Override
			public void onSuccess(String result) {
				LogUtils.d(result);
				if (callback != null) {
					callback.onSuccess(result);
				}
			}

			@Override
			public void onFailure() {
				if (callback != null) {
					callback.onFailure("");
				}
			}
		});
	}
	/**
	 * 我的晒单
	 * @param userId 用户id
	 * @param logUserId 登陆用户id
	 */
	@SuppressWarnings("deprecation")
	public void getUserShareOrderListUseOkHttp(final int userId,final int logUserId ,int status,int showFlag,
			int page, int pageSize, final GetShareOrderListCallback callbackByUser) {
		
		NftsOKhttpClient client = new NftsOKhttpClient();
		NftsRequestParams params = new NftsRequestParams();
		// Both the owner id and the logged-in id are sent; status and showFlag pass through
		// unchecked as decimal text.
		params.add("UserID", "" + userId);
		params.add("LogUserID", "" + logUserId);
		params.add("Status", "" + status);
		params.add("ShowFlag", "" + showFlag);
		params.add("Page", "" + page);
		params.add("PageSize", "" + pageSize);
		client.post(urlByUserId, params, new TextHttpCallBack() {

			@Override
			public void onSuccess(String result) {
				LogUtils.d(result);
				if (callbackByUser != null) {
					callbackByUser.onSuccess(result);
				}
			}

			@Override
			public void onFailure() {
				// As in the other two methods, failure gives the callback an empty message, and a
				// null callback is ignored.
				if (callbackByUser != null) {
					callbackByUser.onFailure("");
				}
			}
		});
	}
	/**
	 *  晒单圈
	 */
	@SuppressWarnings("deprecation")
	public void getQuanziShareOrderListUseOkHttp(final int logUserId ,
			int page, int pageSize, final GetShareOrderListCallback callbackByUser) {
		NftsOKhttpClient client = new NftsOKhttpClient();
		NftsRequestParams params = new NftsRequestParams();
		params.add("LogUserID", "" + logUserId);
		params.add("Page", "" + page);
		params.add("PageSize", "" + pageSize);
		client.post(urlQuanzi, params, new TextHttpCallBack() {

			@Override
			public void onSuccess(String result) {
				LogUtils.d(result);
				if (callbackByUser != null) {
					callbackByUser.onSuccess(result);
				}
			}

			@Override
			public void onFailure() {
				if (callbackByUser != null) {
					callbackByUser.onFailure("");
				}
			}
		});
	}
	
	/**
	 * Shared by all three methods; onSuccess receives the response body as returned, with no
	 * parsing.
	 */
	public interface GetShareOrderListCallback {
		public abstract void onSuccess(String jsonString);

		public abstract void onFailure(String errorMsg);
	}

}
