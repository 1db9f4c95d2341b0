/*
 * Static entry points that build Intents for the app's screens and start them, plus the shared
 * dialogs, toasts, clipboard, dialer and small view helpers. The router gotoView tests a URL
 * against StaticDataUtil's ordered regex lists, takes a parameter out of the URL and hands it to
 * the matching show method. The other show methods attach named extras and call startActivity, or
 * startActivityForResult with the request codes listed below, so the caller's onActivityResult
 * must check the same numbers. Two static fields hold the one progress dialog and the one exit
 * dialog, so hide or dismiss calls made from anywhere close the dialog shown last. Order actions
 * confirmed in a dialog post through AppDataHelper, and their result reaches the caller's Handler.
 */
package com.miremex.common.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.TouchDelegate;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.miremex.buy.bill.BillConfirmActivityV3;
import com.miremex.buy.settlement.OrderSuccessShareCouponActivity;
import com.miremex.buy.settlement.PayOKActivity;
import com.miremex.buy.settlement.SettlementActivityV2;
import com.miremex.commodity.home.HotSellBoardActivity;
import com.miremex.commodity.home.InfoListActivity;
import com.miremex.commodity.home.brandexclusive.BrandExclusiveDetailActivity;
import com.miremex.commodity.home.brandexclusive.BrandExclusiveWithInfoActivity;
import com.miremex.commodity.home.newestorder.NewestOrderCommodityActivity;
import com.miremex.commodity.home.specialview.SpecialDetailActivityV2;
import com.miremex.commodity.info_detail.InfoDetailActivityV2;
import com.miremex.commodity.info_detail.InfoReviewActivity;
import com.miremex.commodity.quan.QuanDetailActivity;
import com.miremex.commodity.quan.QuanListActivity;
import com.miremex.commodity.search.SearchHistoryActivityV2;
import com.miremex.commodity.search.SearchResultActivityV3;
import com.miremex.commodity.search.category_fragments.CatChildActivity;
import com.miremex.commodity.search.category_fragments.SearchBrandActivity;
import com.miremex.commodity.search.category_fragments.SearchCategoryActivity;
import com.miremex.commodity.search.category_fragments.SearchMallActivity;
import com.miremex.commodity.topic.TopicActivity;
import com.miremex.common.MainActivity;
import com.miremex.common.SplashActivity;
import com.miremex.common.base.e_base.C;
import com.miremex.common.bean.homeshow.MainMenuModel;
import com.miremex.common.bean.infodetail.InfoDetailModel;
import com.miremex.common.bean.kefu.ChatOrderInfoModel;
import com.miremex.common.bean.search.HotTagGroupBean;
import com.miremex.common.bean.usercenter.InfoListParams;
import com.miremex.common.bean.usercenter.OrderCommodityListModel;
import com.miremex.common.bean.usercenter.OrderModel;
import com.miremex.common.bean.usercenter.UserMessageCountBean;
import com.miremex.common.external_web.MallViewActivity;
import com.miremex.common.inter.OnImageCaptchaDialogClick;
import com.miremex.common.kefu.ConsultActivity;
import com.miremex.common.util.nfts.net.base.NftsRequestParams;
import com.miremex.library.RedirectUtil;
import com.miremex.library.model.RegExpModel;
import com.miremex.shareorder.ui.FansListActivityV2;
import com.miremex.shareorder.ui.FollowListActivityV2;
import com.miremex.shareorder.ui.LikeListActivityV2;
import com.miremex.shareorder.ui.QuanziActivity;
import com.miremex.shareorder.ui.ShareOrderDetailActivity;
import com.miremex.shareorder.ui.UserLikeListActivityV2;
import com.miremex.shareorder.ui.UserShareOrderListActivity;
import com.miremex.usercenter.AboutActivity;
import com.miremex.usercenter.PostInfoActivity;
import com.miremex.usercenter.PushConfigActivity;
import com.miremex.usercenter.PushSubActivity;
import com.miremex.usercenter.ReSetPassWordActivity;
import com.miremex.usercenter.ShareCouponDialog;
import com.miremex.usercenter.UserDataActivity;
import com.miremex.usercenter.UserDataCompleteActivity;
import com.miremex.usercenter.WebViewActivity;
import com.miremex.usercenter.address.UserAddressListActivity;
import com.miremex.usercenter.collect.UserCollectActivity;
import com.miremex.usercenter.login.ImageCaptchaDialog;
import com.miremex.usercenter.login.UserLoginActivity;
import com.miremex.usercenter.message.MessageCenterActivity;
import com.miremex.usercenter.message.UserMessageActivity;
import com.miremex.usercenter.mobilecomplete.UserMobileCompleteActivity;
import com.miremex.usercenter.order.LogisticActivity;
import com.miremex.usercenter.order.OrderCancelDialogActivity;
import com.miremex.usercenter.order.OrderDetailActivity;
import com.miremex.usercenter.order.OrderLogisticListActivity;
import com.miremex.usercenter.order.OrderManagerActivity;
import com.miremex.usercenter.order.OrderTraderReviewActivity;
import com.miremex.usercenter.quan.BindQuanActivity;
import com.miremex.usercenter.quan.UserQuanActivity;
import com.miremex.usercenter.quan.UserQuanDetailActivity;
import com.miremex.usercenter.register.UserRegisterActivity;
import com.miremex.usercenter.review.UserReviewActivity;
import com.miremex.usercenter.setting.SettingActivityV34;
import com.miremex.usercenter.shareorder.MyShareCommodityActivity;
import com.miremex.widget.dialog.MyProgressDialogA5Style;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 界面跳转、对话框和提示的公共入口。
 *
 * Request codes the callers read back in onActivityResult: 20 login (C.CODE.REQUEST_LOGIN), 21
 * register, 23 profile completion, 26 mobile binding (the login screen's own codes), 2 bill
 * confirm (C.CODE.REQUEST_JIESUAN), 24 the order screens (order detail answers 100 with
 * "orderID"), 123 linking a commodity to a share order, 512 picking an address (answers 515).
 */
public class UIHelper {

	/** Order list/detail/pay/cancel/review: OrderManagerActivity and OrderDetailActivity check 24. */
	private static final int REQUEST_ORDER = 24;

	/**
	 * At most one progress dialog at a time: showPGDialog replaces it and hidePGDialog clears it,
	 * so both must be called on the UI thread that shows dialogs.
	 */
	private static MyProgressDialogA5Style pgDialog;
	/**
	 * Set by showAskExitDialog and cleared by dismissAskExitDialog; a second show overwrites the
	 * reference, so only the latest exit dialog can be closed through this class.
	 */
	private static AlertDialog askExitDialog;

	/**
	 * Callback for showAlertDialog: each button calls its own method, and Cancel runs when the
	 * dialog is cancelled rather than answered. Implementors must supply all four methods, even
	 * for buttons that are never shown.
	 */
	public interface OnAlertDialogClickListener {
		void PositiveButtonClick();

		void NegativeButtonClick();

		void NeutralButtonClick();

		void Cancel();
	}

	/* ======================== URL 路由 ======================== */

	public static boolean gotoView(String url, String title, Activity act) {
		// Source type 0 is passed on to a detail page.
		return gotoView(url, title, act, 0);
	}

	/**
	 * Opens the in-app screen a site URL stands for: the first rule of StaticDataUtil's lists whose
	 * urlRegex is found in the URL gives the menu type, and its paramRegex takes the parameter out
	 * of the URL. logType is the source type a detail page is opened with.
	 *
	 * @return true when an in-app screen was opened. A web page (an unknown URL or a web-type rule)
	 *         opens the web view screen and returns false; inside the web view screen itself it
	 *         opens nothing, so that screen loads the page in place.
	 */
	public static boolean gotoView(String url, String title, Activity act, int logType) {
		// Null or empty URLs open nothing at all, not even the web view.
		if (TextUtils.isEmpty(url)) {
			return false;
		}
		RegExpModel model = null;
		// The recommended channel is the default; only a match in the second or third list changes
		// it.
		int chanelID = InfoListParams.RECCHANELID;
		// Order matters: the first list holding a matching rule wins, and within it the first
		// matching rule. A URL matched by rules in two lists is therefore routed by the earlier
		// list.
		ArrayList<ArrayList<RegExpModel>> lists = new ArrayList<ArrayList<RegExpModel>>();
		lists.add(StaticDataUtil.getRecRegExplist());
		lists.add(StaticDataUtil.getHaiRegExplist());
		lists.add(StaticDataUtil.getDisRegExplist());
		lists.add(StaticDataUtil.getQuanRegExplist());
		lists.add(StaticDataUtil.getMRegexplist());
		lists.add(StaticDataUtil.getSpecialRegExplist());
		lists.add(StaticDataUtil.getBrandExclusiveRegExpList());
		lists.add(StaticDataUtil.getShareOrderRegExplist());
		lists.add(StaticDataUtil.getUserRegExplist());
		// The outer loop stops as soon as a model is set; the inner break stops at the first match
		// within a list.
		for (int i = 0; i < lists.size() && model == null; i++) {
			for (RegExpModel item : lists.get(i)) {
				// find() rather than matches(): the rule's regex may match anywhere in the URL, so
				// extra host, path or query text around it does not stop a match.
				if (Pattern.compile(item.getUrlRegex()).matcher(url).find()) {
					// The list index i is what decides the channel below; matches in the coupon,
					// special, brand, share-order or user lists keep the recommended channel.
					model = item;
					// 推荐、海淘、发现三个列表对应各自的频道
					if (i == 1) {
						chanelID = InfoListParams.HAICHANELID;
					} else if (i == 2) {
						chanelID = InfoListParams.DISCHANELID;
					}
					break;
				}
			}
		}
		// No rule matched: the web fallback runs, and false is returned.
		if (model == null) {
			return showWebPage(act, title, url);
		}
		// The parameter is taken for every menu type, including the ones that ignore it, such as
		// Null, web, BrandExclusiveList, Login and UserQuanList.
		String param = RedirectUtil.GetParamFromUrl(model.getParamRegex(), url);
		switch (model.getMenuType()) {
			// Home opens with code 0, not the cart's 27.
			case StaticDataUtil.MenuType_Null:
				gotoHomeView(act, 0);
				break;
			// Only the category case fills the CatUrlKey extra with the parameter; the bright,
			// mall, tag and keyword cases pass an empty catUrl and carry the parameter inside
			// InfoListParams.
			case StaticDataUtil.MenuType_Cat:
				showInfoListActivity(act, title, param, chanelID,
						InfoListParams.creatWithChanelIDAndCatUrl(chanelID, param));
				break;
			case StaticDataUtil.MenuType_Bright:
				showInfoListActivity(act, title, "", chanelID,
						InfoListParams.creatWithChanelIDAndBrightUrl(chanelID, param));
				break;
			case StaticDataUtil.MenuType_Mall:
				showInfoListActivity(act, title, "", chanelID,
						InfoListParams.creatWithChanelIDAndMallUrl(chanelID, param));
				break;
			case StaticDataUtil.MenuType_Tag:
				showInfoListActivity(act, title, "", chanelID,
						InfoListParams.creatWithChanelIDAndTagUrl(chanelID, param));
				break;
			case StaticDataUtil.MenuType_Keyword:
				// One trailing slash is dropped before percent-decoding; for example,
				// "tv%20stand/" becomes the keyword "tv stand".
				String keyword = Uri.decode(param.endsWith("/") ? param.substring(0, param.length() - 1) : param);
				showInfoListActivity(act, title, "", chanelID,
						InfoListParams.creatWithChanelIDAndKeyWord(chanelID, keyword));
				break;
			case StaticDataUtil.MenuType_web:
				// A web-type rule behaves like an unmatched URL and returns false.
				return showWebPage(act, title, url);
			case StaticDataUtil.MenuType_SpecialDetail:
				// Special, share-order, brand and info IDs go through getIntParam, so a parameter
				// without leading digits opens the screen with ID 0.
				showTopicCommodityActivity(act, title, getIntParam(param));
				break;
			case StaticDataUtil.MenuType_SpecialList:
				showTopicActivity(act, title, getIntParam(param));
				break;
			case StaticDataUtil.MenuType_ShareOrderDetail:
				showShareOrderDetailActivity(act, getIntParam(param));
				break;
			case StaticDataUtil.MenuType_ShareOrderDetailReview:
				// The review variants build their intents inline so that they can add the
				// jump-to-comments flag, which the helper methods do not set.
				Intent shareOrderIntent = new Intent(act, ShareOrderDetailActivity.class);
				shareOrderIntent.putExtra("SSID", getIntParam(param));
				shareOrderIntent.putExtra("JUMP_TO_COMMENT", true);
				act.startActivity(shareOrderIntent);
				break;
			case StaticDataUtil.MenuType_BrandExclusiveList:
				showBrandExclusiveWithInfoActivity(act, title);
				break;
			case StaticDataUtil.MenuType_BrandExclusiveDetail:
				showBrandExclusiveDetailActivity(act, getIntParam(param), title);
				break;
			case StaticDataUtil.MenuType_QuanDetail:
				// Coupon screens take the raw parameter string, not a number, because giftID and
				// mallUrl are strings.
				showQuanDetailActivity(act, param);
				break;
			case StaticDataUtil.MenuType_QuanList:
				showQuanListActivity(act, param);
				break;
			case StaticDataUtil.MenuType_InfoDetail:
				// Info type 0 is sent, and logType is the source type.
				showInfoDetailActivity(act, getIntParam(param), 0, logType);
				break;
			case StaticDataUtil.MenuType_InfoDetailReview:
				Intent infoIntent = new Intent(act, InfoDetailActivityV2.class);
				infoIntent.putExtra(InfoDetailActivityV2.INFOID, getIntParam(param));
				infoIntent.putExtra(InfoDetailActivityV2.SOURCETYPE, logType);
				// The whole URL goes along as INFOURL; unlike the plain detail case, no INFOTYPE
				// extra is set.
				infoIntent.putExtra(InfoDetailActivityV2.INFOURL, url);
				infoIntent.putExtra(InfoDetailActivityV2.ISJUMPTOCOMMENT, true);
				act.startActivity(infoIntent);
				break;
			case StaticDataUtil.MenuType_Login:
				showLoginActivity(act);
				break;
			case StaticDataUtil.MenuType_UserQuanList:
				showUserQuanActivity(act);
				break;
			// Menu types this switch does not know fall back to the web view, so newer rule types
			// still open something.
			default:
				return showWebPage(act, title, url);
		}
		// Reached only by cases that started an in-app screen, including home.
		return true;
	}

	/**
	 * 首页功能图标: the icon's link goes through the same router as a banner.
	 */
	public static void showFunctionView(Activity act, MainMenuModel mainMenuModel) {
		// The boolean result is dropped: a web icon link has already opened the web view by the
		// time gotoView returns.
		gotoView(mainMenuModel.getIcoUrl(), mainMenuModel.getIcoName(), act);
	}

	/**
	 * Inside WebViewActivity nothing is started, and the caller is left to load the URL itself. In
	 * both cases the result is false, meaning that no in-app screen opened.
	 */
	private static boolean showWebPage(Activity act, String title, String url) {
		if (!(act instanceof WebViewActivity)) {
			showWebView(act, title, url);
		}
		return false;
	}

	/** The leading digits of a URL parameter ("123", "123#review"), or 0. */
	private static int getIntParam(String param) {
		// The pattern is anchored, so only leading digits count: "0042x" gives 42, while "abc123"
		// or an empty string gives 0.
		Matcher matcher = Pattern.compile("^\\d+").matcher(param);
		return matcher.find() ? Integer.parseInt(matcher.group()) : 0;
	}

	private static void showInfoListActivity(Activity act, String title, String catUrl, int chanelID,
			InfoListParams infoListParams) {
		// InfoListActivity reads the title, catUrl and channel from its key constants, and the
		// list query from the literal key "InfoListParams".
		Intent intent = new Intent(act, InfoListActivity.class);
		intent.putExtra(InfoListActivity.BarTitleKey, title);
		intent.putExtra(InfoListActivity.CatUrlKey, catUrl);
		intent.putExtra(InfoListActivity.ChanelIDKey, chanelID);
		intent.putExtra("InfoListParams", infoListParams);
		act.startActivity(intent);
	}

	/**
	 * 回到主界面; MainActivity picks the tab from the code (27 = cart).
	 */
	public static void gotoHomeView(Activity act, int code) {
		Intent intent = new Intent(act, MainActivity.class);
		intent.putExtra(C.BUNDLE.KEY_OPEN_MAIN_PAGE, code);
		// CLEAR_TOP with SINGLE_TOP finishes every screen above an existing MainActivity and hands
		// it this intent through onNewIntent instead of recreating it, so MainActivity must read
		// the tab code there too.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
		act.startActivity(intent);
	}

	public static void showSplashActivity(Activity act) {
		act.startActivity(new Intent(act, SplashActivity.class));
	}

	/* ======================== 商品、搜索、专题 ======================== */

	public static void showInfoDetailActivity(Context context, int infoID, int infoType, int sourceType) {
		// No FLAG_ACTIVITY_NEW_TASK is added, so the context passed in should be an Activity.
		Intent intent = new Intent(context, InfoDetailActivityV2.class);
		intent.putExtra(InfoDetailActivityV2.INFOID, infoID);
		intent.putExtra(InfoDetailActivityV2.INFOTYPE, infoType);
		intent.putExtra(InfoDetailActivityV2.SOURCETYPE, sourceType);
		context.startActivity(intent);
	}

	/**
	 * From a search result: the search filters go along for the order source; infoUrl and
	 * isJumpToComment open the reviews first.
	 */
	public static void showInfoDetailActivity(Activity act, int infoID, int infoType, int sourceType,
			String catUrl, String mallUrl, String brandUrl, String keyword, String infoUrl, boolean isJumpToComment) {
		// A search result passes its filters and, optionally, the info URL and the jump flag;
		// empty strings and false give the same screen as the four-argument form.
		Intent intent = new Intent(act, InfoDetailActivityV2.class);
		intent.putExtra(InfoDetailActivityV2.INFOID, infoID);
		intent.putExtra(InfoDetailActivityV2.INFOTYPE, infoType);
		intent.putExtra(InfoDetailActivityV2.SOURCETYPE, sourceType);
		intent.putExtra(InfoDetailActivityV2.CATURL, catUrl);
		intent.putExtra(InfoDetailActivityV2.MALLURL, mallUrl);
		intent.putExtra(InfoDetailActivityV2.BRANDURL, brandUrl);
		intent.putExtra(InfoDetailActivityV2.KEYWORD, keyword);
		intent.putExtra(InfoDetailActivityV2.INFOURL, infoUrl);
		intent.putExtra(InfoDetailActivityV2.ISJUMPTOCOMMENT, isJumpToComment);
		act.startActivity(intent);
	}

	/**
	 * The detail screen for a review's commodity; the detail screen shows its own title.
	 */
	public static void showInfoDetailBaseActivity(Activity act, String barTitle, String infoTitle, int infoID) {
		// Only infoID reaches the screen; info type and source type are sent as 0, and neither
		// title is attached.
		showInfoDetailActivity(act, infoID, 0, 0);
	}

	public static void showInfoReviewActivity(Activity act, int infoID, String infoUrl, int isPurchasing) {
		// Commodity reviews are not shown first by default.
		showInfoReviewActivity(act, infoID, infoUrl, isPurchasing, false);
	}

	public static void showInfoReviewActivity(Activity act, int infoID, String infoUrl, int isPurchasing,
			boolean iscommodityReviewFirst) {
		// The lower-case literal keys must match what InfoReviewActivity reads.
		Intent intent = new Intent(act, InfoReviewActivity.class);
		intent.putExtra("infoid", infoID);
		intent.putExtra("infourl", infoUrl);
		intent.putExtra("ispurchasing", isPurchasing);
		intent.putExtra("iscommodityReviewFirst", iscommodityReviewFirst);
		act.startActivity(intent);
	}

	public static void showImageZoomDialog(Context context, String imageUrl) {
		// ImageZoomDialog is started as an Activity, with the picture address under "img_url".
		Intent intent = new Intent(context, ImageZoomDialog.class);
		intent.putExtra("img_url", imageUrl);
		context.startActivity(intent);
	}

	public static void showSearchHistoryActivityV2(Activity act, String catTagJson) {
		Intent intent = new Intent(act, SearchHistoryActivityV2.class);
		intent.putExtra(SearchHistoryActivityV2.CATTAGJSON, catTagJson);
		act.startActivity(intent);
	}

	public static void showSearchResultV2(Activity act, HotTagGroupBean hotTagGroupBean) {
		// The V2 name forwards to V3, so both open the same search result screen.
		showSearchResultV3(act, hotTagGroupBean);
	}

	public static void showSearchResultV3(Activity act, HotTagGroupBean hotTagGroupBean) {
		Intent intent = new Intent(act, SearchResultActivityV3.class);
		intent.putExtra(SearchResultActivityV3.TAGBEAN, hotTagGroupBean);
		act.startActivity(intent);
	}

	public static void showCatChildActivity(Activity act, String parentUrl, String parentName) {
		Intent intent = new Intent(act, CatChildActivity.class);
		intent.putExtra("parentUrl", parentUrl);
		intent.putExtra("parentName", parentName);
		act.startActivity(intent);
	}

	public static void showSearchCategoryActivity(Activity act) {
		act.startActivity(new Intent(act, SearchCategoryActivity.class));
	}

	public static void showSearchBrandActivity(Activity act) {
		act.startActivity(new Intent(act, SearchBrandActivity.class));
	}

	public static void showSearchMallActivity(Activity act) {
		act.startActivity(new Intent(act, SearchMallActivity.class));
	}

	public static void showHotSellBoardActivity(Activity act) {
		act.startActivity(new Intent(act, HotSellBoardActivity.class));
	}

	/** 首页专场: the special's sub-topics, listed by TopicActivity (it reads no type). */
	public static void showSpecialActivity(Activity act, int parentSpecialID, int specialType, String parentSpecialName) {
		// The arguments change order here: the parent name becomes the bar title, and the parent
		// ID becomes the special to list.
		showTopicActivity(act, parentSpecialName, parentSpecialID);
	}

	public static void showTopicActivity(Activity act, String barTitle, int parentSpecialID) {
		Intent intent = new Intent(act, TopicActivity.class);
		intent.putExtra(TopicActivity.ParentSpecialIDKey, parentSpecialID);
		intent.putExtra(TopicActivity.BarTitleKey, barTitle);
		act.startActivity(intent);
	}

	public static void showTopicCommodityActivity(Activity act, String barTitle, int specialID) {
		// Shows one special's commodities; gotoView's SpecialDetail rule lands here, while
		// SpecialList goes to TopicActivity.
		Intent intent = new Intent(act, SpecialDetailActivityV2.class);
		intent.putExtra(SpecialDetailActivityV2.SpecialIDKey, specialID);
		intent.putExtra(SpecialDetailActivityV2.BarTitleKey, barTitle);
		act.startActivity(intent);
	}

	public static void showBrandExclusiveWithInfoActivity(Activity act, String title) {
		Intent intent = new Intent(act, BrandExclusiveWithInfoActivity.class);
		intent.putExtra("title", title);
		act.startActivity(intent);
	}

	public static void showBrandExclusiveDetailActivity(Activity act, int brandExclusiveID, String barTitle) {
		Intent intent = new Intent(act, BrandExclusiveDetailActivity.class);
		intent.putExtra(BrandExclusiveDetailActivity.BRANDEXCLUSIVEID, brandExclusiveID);
		intent.putExtra(BrandExclusiveDetailActivity.BARTITLE, barTitle);
		act.startActivity(intent);
	}

	/**
	 * 最新订单 list (GetNewOrdersCommodityList).
	 */
	public static void showNewestOrderCommodityActivity(Activity act, String title) {
		Intent intent = new Intent(act, NewestOrderCommodityActivity.class);
		intent.putExtra(C.BUNDLE.KEY_TITLE, title);
		act.startActivity(intent);
	}

	public static void showQuanListActivity(Activity act, String mallUrl) {
		Intent intent = new Intent(act, QuanListActivity.class);
		// gotoView passes its raw parameter here for the QuanList rule.
		intent.putExtra("mallUrl", mallUrl);
		act.startActivity(intent);
	}

	public static void showQuanDetailActivity(Activity act, String giftID) {
		Intent intent = new Intent(act, QuanDetailActivity.class);
		intent.putExtra("giftID", giftID);
		act.startActivity(intent);
	}

	/* ======================== 客服、网页 ======================== */

	public static void showConsultActivity(Activity act, int traderID, String barTitle) {
		// The three consult overloads differ only in the extra object attached: none, a commodity
		// or an order.
		Intent intent = new Intent(act, ConsultActivity.class);
		intent.putExtra(ConsultActivity.TRADERIDKEY, traderID);
		intent.putExtra(ConsultActivity.BARTITLEKEY, barTitle);
		act.startActivity(intent);
	}

	public static void showConsultActivity(Activity act, int traderID, String barTitle, InfoDetailModel infoDetailModel) {
		Intent intent = new Intent(act, ConsultActivity.class);
		intent.putExtra(ConsultActivity.TRADERIDKEY, traderID);
		intent.putExtra(ConsultActivity.BARTITLEKEY, barTitle);
		intent.putExtra(ConsultActivity.INFODETAILMODELKEY, infoDetailModel);
		act.startActivity(intent);
	}

	public static void showConsultActivity(Activity act, int traderID, String barTitle, ChatOrderInfoModel chatOrderInfoModel) {
		Intent intent = new Intent(act, ConsultActivity.class);
		intent.putExtra(ConsultActivity.TRADERIDKEY, traderID);
		intent.putExtra(ConsultActivity.BARTITLEKEY, barTitle);
		intent.putExtra(ConsultActivity.CHATORDERINFOKEY, chatOrderInfoModel);
		act.startActivity(intent);
	}

	/** 平台客服 (no trader of its own): the consult screen titles itself from the trader data. */
	public static void showTraderConsultActivity(Activity act) {
		Intent intent = new Intent(act, ConsultActivity.class);
		// The platform service ID goes alone, with no bar title.
		intent.putExtra(ConsultActivity.TRADERIDKEY, StaticDataUtil.KeFuID.Miremex_Huhai);
		act.startActivity(intent);
	}

	public static void showWebView(Activity act, String title, String url) {
		showWebView(act, title, url, true);
	}

	/**
	 * The three-argument form always passes true for ISCANGOTOVIEW.
	 */
	public static void showWebView(Activity act, String title, String url, boolean isCanGotoView) {
		Intent intent = new Intent(act, WebViewActivity.class);
		intent.putExtra(WebViewActivity.TITLE, title);
		intent.putExtra(WebViewActivity.URL, url);
		intent.putExtra(WebViewActivity.ISCANGOTOVIEW, isCanGotoView);
		act.startActivity(intent);
	}

	/** 活动页 (help, activities) open in the web view screen, which handles activity pages. */
	public static void showMiremexActivityActivity(Activity act, String title, String url) {
		// The same call as showWebView with its default ISCANGOTOVIEW of true.
		showWebView(act, title, url);
	}

	public static void showMallViewActivity(Activity act, String url, String title) {
		// The parameter order is (url, title), the reverse of showWebView's (title, url); the keys
		// are literal lower-case strings.
		Intent intent = new Intent(act, MallViewActivity.class);
		intent.putExtra("url", url);
		intent.putExtra("title", title);
		act.startActivity(intent);
	}

	public static void showPostInfoActivity(Activity act) {
		act.startActivity(new Intent(act, PostInfoActivity.class));
	}

	public static void showPostInfoActivity(Activity act, String postTitle, String postUrl, String postContent) {
		// The empty overload opens the post screen with no pre-filled title, URL or content.
		Intent intent = new Intent(act, PostInfoActivity.class);
		intent.putExtra(PostInfoActivity.POSTTITLE, postTitle);
		intent.putExtra(PostInfoActivity.POSTURL, postUrl);
		intent.putExtra(PostInfoActivity.POSTCONTENT, postContent);
		act.startActivity(intent);
	}

	/* ======================== 购买、订单 ======================== */

	public static void showBillConfirmActivityV3(Activity act, String cartCommodityJson) {
		Intent intent = new Intent(act, BillConfirmActivityV3.class);
		intent.putExtra(C.BUNDLE.KEY_p_CartCommoditylistJson, cartCommodityJson);
		// Request code 2 lets the caller's onActivityResult pick up the bill screen's answer.
		act.startActivityForResult(intent, C.CODE.REQUEST_JIESUAN);
	}

	/** Pay the orders just placed (Order list JSON). */
	public static void showSettlementActivityV2(Activity act, String addOrderSuccessResult) {
		Intent intent = new Intent(act, SettlementActivityV2.class);
		// Started without a result code, unlike the OrderModel overload below, which answers under
		// the order code 24 so that the order screens hear back.
		intent.putExtra(C.BUNDLE.KEY_ADD_ORDER_SUCCESS_RESULT, addOrderSuccessResult);
		act.startActivity(intent);
	}

	/** Pay an unpaid order from the order list or detail. */
	public static void showSettlementActivityV2(Activity act, OrderModel orderModel) {
		Intent intent = new Intent(act, SettlementActivityV2.class);
		intent.putExtra(SettlementActivityV2.ORDERMODELKEY, orderModel);
		act.startActivityForResult(intent, REQUEST_ORDER);
	}

	public static void showPayOKActivity(Activity act, String orderID) {
		Intent intent = new Intent(act, PayOKActivity.class);
		intent.putExtra(PayOKActivity.ORDERID_KEY, orderID);
		act.startActivity(intent);
	}

	public static void showShareCouponDialog(Activity act, String mainImageUrl, String closeImageUrl, String infoUrl) {
		ShareCouponDialog dialog = new ShareCouponDialog();
		// The fourth argument is always empty. The dialog goes through the platform
		// FragmentManager, not the support one used for the captcha dialog.
		dialog.setArguments(mainImageUrl, closeImageUrl, infoUrl, "");
		// commitAllowingStateLoss lets this run after onSaveInstanceState without
		// IllegalStateException; the cost is that the dialog may be missing when the screen's
		// state is restored.
		act.getFragmentManager().beginTransaction().add(dialog, "ShareCouponDialog").commitAllowingStateLoss();
	}

	public static void showOrderSuccessShareCouponActivity(Activity act) {
		act.startActivity(new Intent(act, OrderSuccessShareCouponActivity.class));
	}

	public static void showOrderManagerActivity(Activity act) {
		act.startActivity(new Intent(act, OrderManagerActivity.class));
	}

	/** orderType 1-4 picks the tab the order center opens on. */
	public static void showOrderManagerActivity(Activity act, int orderType) {
		Intent intent = new Intent(act, OrderManagerActivity.class);
		// The no-type overload sends no ORDERTYPE, leaving the tab to OrderManagerActivity's
		// default.
		intent.putExtra("ORDERTYPE", orderType);
		act.startActivity(intent);
	}

	public static void showOrderDetailActivity(Context context, int orderID) {
		Intent intent = new Intent(context, OrderDetailActivity.class);
		// The context is cast to Activity for startActivityForResult, so passing any other Context
		// throws ClassCastException.
		intent.putExtra("orderID", orderID);
		((Activity) context).startActivityForResult(intent, REQUEST_ORDER);
	}

	public static void showOrderCancelDialogActivity(Activity act, int orderID, int orderStatus) {
		Intent intent = new Intent(act, OrderCancelDialogActivity.class);
		intent.putExtra(OrderCancelDialogActivity.ORDERID, orderID);
		// The cancel screen answers under the order code 24, like the other order screens.
		intent.putExtra(OrderCancelDialogActivity.ORDERSTATUS, orderStatus);
		act.startActivityForResult(intent, REQUEST_ORDER);
	}

	public static void showOrderTraderReviewActivity(Activity act, OrderModel orderModel) {
		Intent intent = new Intent(act, OrderTraderReviewActivity.class);
		// The whole order travels under the literal key "orderModel".
		intent.putExtra("orderModel", orderModel);
		act.startActivityForResult(intent, REQUEST_ORDER);
	}

	public static void showOrderLogisticListActivity(Activity act, int orderID) {
		Intent intent = new Intent(act, OrderLogisticListActivity.class);
		intent.putExtra(OrderLogisticListActivity.ORDERID, orderID);
		act.startActivity(intent);
	}

	public static void showLogisticActivity(Activity act, int orderID, OrderCommodityListModel orderCommodityListModel) {
		Intent intent = new Intent(act, LogisticActivity.class);
		intent.putExtra(LogisticActivity.ORDERID, orderID);
		intent.putExtra(LogisticActivity.ORDERCOMMODITYLISTMODEL, orderCommodityListModel);
		act.startActivity(intent);
	}

	/**
	 * 确认收货: asks first, then posts ReceiptOrder. The handler gets 100 (done), 101 (refused) or
	 * 102 (network failure), as AppDataHelper.StringQuery sends them.
	 */
	public static void showConfirmDialog(Activity act, final int orderID, final String userID, final String pwd,
			final Handler handler, final AppDataHelper appDataHelper) {
		// Nothing is sent until the user confirms; "取消" only closes the dialog.
		new AlertDialog.Builder(act).setTitle("提示").setMessage("确认已收到商品？")
				.setPositiveButton("确认收货", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// The user ID and password given to the dialog are posted as the request's
						// credentials.
						orderQuery(StaticDataUtil.ReceiptOrderURL, orderID, userID, pwd, handler, appDataHelper);
					}
				}).setNegativeButton("取消", null).show();
	}

	/** 删除订单: asks first, then posts DeleteOrder; the handler gets the same codes as above. */
	public static void showDeleteDialog(Activity act, final int orderID, final String userID, final String pwd,
			final Handler handler, final AppDataHelper appDataHelper) {
		new AlertDialog.Builder(act).setTitle("提示").setMessage("确定删除该订单？")
				.setPositiveButton("删除", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						orderQuery(StaticDataUtil.DeleteOrderURL, orderID, userID, pwd, handler, appDataHelper);
					}
				}).setNegativeButton("取消", null).show();
	}

	/** Same form as CancelOrder (OrderCancelDialogActivity). */
	private static void orderQuery(String api, int orderID, String userID, String pwd, Handler handler,
			AppDataHelper appDataHelper) {
		// The three form fields are the same for receipt and delete; only the API path differs,
		// and it is turned into a full URL by getUrlWithApi.
		NftsRequestParams params = new NftsRequestParams();
		params.add("p_iUserID", userID);
		params.add("p_strPwd", pwd);
		// The order ID is sent as its decimal string, for example 1234 becomes "1234".
		params.add("p_OrderID", orderID + "");
		appDataHelper.StringQuery(params, appDataHelper.getUrlWithApi(api), handler);
	}

	/* ======================== 用户中心 ======================== */

	public static void showLoginActivity(Context context) {
		((Activity) context).startActivityForResult(new Intent(context, UserLoginActivity.class),
				C.CODE.REQUEST_LOGIN);
	}

	public static void showLoginActivity(Activity act, boolean isShowRedBagTips) {
		Intent intent = new Intent(act, UserLoginActivity.class);
		// The red-packet tips flag rides along, and the result comes back under the login code
		// like every other login entry.
		intent.putExtra("isShowRedBagTips", isShowRedBagTips);
		act.startActivityForResult(intent, C.CODE.REQUEST_LOGIN);
	}

	/** From a web page's login link; the login screen hands REDIRECTURL back with its result. */
	public static void showLoginActivity(Activity act, String redirectUrl) {
		Intent intent = new Intent(act, UserLoginActivity.class);
		intent.putExtra("REDIRECTURL", redirectUrl);
		act.startActivityForResult(intent, C.CODE.REQUEST_LOGIN);
	}

	public static void showLoginDialog(final Activity act) {
		new AlertDialog.Builder(act).setTitle("提示").setMessage("登录后才能继续操作，是否登录？")
				.setPositiveButton("登录", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// With one Activity argument this resolves to the Context overload, so the
						// login result comes back to act under the login request code.
						showLoginActivity(act);
					}
				}).setNegativeButton("取消", null).show();
	}

	/** @return whether the user is logged in; if not, the login dialog is shown. */
	public static boolean showLoginDialogIfUnlogin(Activity act) {
		// A false return means the dialog is only on screen; the caller must stop its action here,
		// and a login made later arrives through onActivityResult.
		if (UserDataUtil.getInstance(act).isLogin()) {
			return true;
		}
		showLoginDialog(act);
		return false;
	}

	public static void showRegister(Activity act) {
		// Register uses the literal code 21 in all three overloads, matching the login screen's
		// own code.
		act.startActivityForResult(new Intent(act, UserRegisterActivity.class), 21);
	}

	public static void showRegisterActivity(Activity act, String mobileNum) {
		Intent intent = new Intent(act, UserRegisterActivity.class);
		intent.putExtra(UserRegisterActivity.MOBLIENUMKEY, mobileNum);
		act.startActivityForResult(intent, 21);
	}

	/** With a code: the nickname completion of a mobile login. */
	public static void showRegisterActivity(Activity act, String mobileNum, String code) {
		Intent intent = new Intent(act, UserRegisterActivity.class);
		intent.putExtra(UserRegisterActivity.MOBLIENUMKEY, mobileNum);
		// With a code attached, the register screen finishes a mobile login instead of a plain
		// sign-up.
		intent.putExtra(UserRegisterActivity.CODEKEY, code);
		act.startActivityForResult(intent, 21);
	}

	public static void showReSetPassWordActivity(Activity act) {
		act.startActivity(new Intent(act, ReSetPassWordActivity.class));
	}

	/** Profile completion after a third-party login. */
	public static void showUserUpdateActivity(Activity act, String userName, String platform, String headImage) {
		Intent intent = new Intent(act, UserDataCompleteActivity.class);
		intent.putExtra("username", userName);
		intent.putExtra("platform", platform);
		intent.putExtra("headimage", headImage);
		// Profile completion answers under 23; the third-party user name, platform and avatar go
		// as literal keys.
		act.startActivityForResult(intent, 23);
	}

	public static void showMobileCompleteActivity(Activity act, String userID) {
		Intent intent = new Intent(act, UserMobileCompleteActivity.class);
		intent.putExtra(UserMobileCompleteActivity.USERIDKEY, userID);
		// Mobile binding answers under 26 for the given user.
		act.startActivityForResult(intent, 26);
	}

	public static void showUserDataActivity(Activity act) {
		act.startActivity(new Intent(act, UserDataActivity.class));
	}

	public static void showSettingActivity(Context context) {
		// Takes a plain Context and adds no NEW_TASK flag, so it should be given an Activity.
		context.startActivity(new Intent(context, SettingActivityV34.class));
	}

	public static void showPushConfigActivity(Activity act) {
		act.startActivity(new Intent(act, PushConfigActivity.class));
	}

	public static void showPushSubActivity(Activity act) {
		act.startActivity(new Intent(act, PushSubActivity.class));
	}

	public static void showAboutActivity(Activity act) {
		act.startActivity(new Intent(act, AboutActivity.class));
	}

	public static void showUserCollectActivity(Activity act) {
		act.startActivity(new Intent(act, UserCollectActivity.class));
	}

	public static void showUserReviewActivity(Activity act) {
		act.startActivity(new Intent(act, UserReviewActivity.class));
	}

	public static void showMessageCenter(Activity act) {
		act.startActivity(new Intent(act, MessageCenterActivity.class));
	}

	public static void showUserMessageActivity(Activity act, UserMessageCountBean userMessageCountBean) {
		Intent intent = new Intent(act, UserMessageActivity.class);
		// The unread counts travel under the literal key "USERMESSAGECOUNT".
		intent.putExtra("USERMESSAGECOUNT", userMessageCountBean);
		act.startActivity(intent);
	}

	/** isEditMode false: pick an address for an order; the pick comes back as 515 with "UserAddressModel". */
	public static void showUserAddressListActivity(Activity act, boolean isEditMode) {
		Intent intent = new Intent(act, UserAddressListActivity.class);
		intent.putExtra("isEditMode", isEditMode);
		// ADDRESS_REQUEST_CODE is the 512 the caller checks; a picked address answers with 515.
		act.startActivityForResult(intent, UserAddressListActivity.ADDRESS_REQUEST_CODE);
	}

	public static void showUserAddressListActivity(Activity act, boolean isEditMode, int addressNum) {
		Intent intent = new Intent(act, UserAddressListActivity.class);
		intent.putExtra("isEditMode", isEditMode);
		// addressNum tells the address list how many addresses the caller already knows of.
		intent.putExtra(UserAddressListActivity.ADDRESSNUM, addressNum);
		act.startActivityForResult(intent, UserAddressListActivity.ADDRESS_REQUEST_CODE);
	}

	public static void showUserQuanActivity(Activity act) {
		act.startActivity(new Intent(act, UserQuanActivity.class));
	}

	public static void showBindQuanActivity(Activity act) {
		act.startActivity(new Intent(act, BindQuanActivity.class));
	}

	public static void showUserQuanDetail(Activity act, String giftID, int isUse, String couponCode, String couponPwd) {
		Intent intent = new Intent(act, UserQuanDetailActivity.class);
		// A Bundle handed to putExtras gives the same extras as separate putExtra calls; isUse is
		// an int, and the other three are strings.
		Bundle bundle = new Bundle();
		bundle.putString(UserQuanDetailActivity.GIFTIDKEY, giftID);
		bundle.putInt(UserQuanDetailActivity.ISUSEKEY, isUse);
		bundle.putString(UserQuanDetailActivity.COUPONCODEKEY, couponCode);
		bundle.putString(UserQuanDetailActivity.COUPONPWDKEY, couponPwd);
		intent.putExtras(bundle);
		act.startActivity(intent);
	}

	/* ======================== 晒单 ======================== */

	public static void showShareOrderDetailActivity(Activity act, int ssid) {
		Intent intent = new Intent(act, ShareOrderDetailActivity.class);
		// "SSID" is also the key that gotoView and the like list use, so all of them must keep
		// that spelling.
		intent.putExtra("SSID", ssid);
		act.startActivity(intent);
	}

	public static void showShareOrderDetailActivity(Activity act, int ssid, int shareUserID) {
		Intent intent = new Intent(act, ShareOrderDetailActivity.class);
		intent.putExtra("SSID", ssid);
		// shareUserID rides along as "SHAREUSERID" in addition to the share order ID.
		intent.putExtra("SHAREUSERID", shareUserID);
		act.startActivity(intent);
	}

	public static void showShareOrderLikeList(Activity act, int ssid) {
		Intent intent = new Intent(act, LikeListActivityV2.class);
		intent.putExtra("SSID", ssid);
		act.startActivity(intent);
	}

	public static void showUserShareOrderListActivity(Activity act, int userID) {
		Intent intent = new Intent(act, UserShareOrderListActivity.class);
		// The user lists all key the user ID as "USERID".
		intent.putExtra("USERID", userID);
		act.startActivity(intent);
	}

	public static void showUserLikeList(Activity act, int userID) {
		Intent intent = new Intent(act, UserLikeListActivityV2.class);
		intent.putExtra("USERID", userID);
		act.startActivity(intent);
	}

	public static void showFansList(Activity act, int userID) {
		Intent intent = new Intent(act, FansListActivityV2.class);
		intent.putExtra("USERID", userID);
		act.startActivity(intent);
	}

	public static void showFollowList(Activity act, int userID) {
		Intent intent = new Intent(act, FollowListActivityV2.class);
		intent.putExtra("USERID", userID);
		act.startActivity(intent);
	}

	public static void showQuanzi(Activity act) {
		act.startActivity(new Intent(act, QuanziActivity.class));
	}

	/** Link a commodity to the photo; the pick comes back as RESULT_OK with "ShareCommodityInfo". */
	public static void showMyShareCommodityActivity(Activity act) {
		// The literal 123 is the code the share-order caller checks.
		act.startActivityForResult(new Intent(act, MyShareCommodityActivity.class), 123);
	}

	/* ======================== 提示 ======================== */

	public static void showToast(Context context, String msg) {
		// Every toast helper shows a short toast except the duration overloads, which take
		// LENGTH_SHORT or LENGTH_LONG.
		Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
	}

	public static void showToast(Context context, int resId) {
		Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
	}

	public static void showToast(Context context, String msg, int duration) {
		Toast.makeText(context, msg, duration).show();
	}

	public static void ToastMessage(Context context, String msg) {
		// The ToastMessage names forward to showToast unchanged.
		showToast(context, msg);
	}

	public static void ToastMessage(Context context, String msg, int duration) {
		showToast(context, msg, duration);
	}

	public static void showToastAtCenter(Context context, String msg) {
		Toast toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
		// Centred with zero offsets, instead of the platform's default position near the bottom.
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.show();
	}

	public static void showNetErrorToast(Context context) {
		// One fixed network-error text from StaticDataUtil, shown as a short toast.
		showToast(context, StaticDataUtil.WANGLUOBUGEILI);
	}

	/* ======================== 对话框 ======================== */

	/** Positive button plus a "取消" negative button. */
	public static void showAlertDialog(Activity act, String title, String msg, String positive,
			OnAlertDialogClickListener listener) {
		// The neutral text is empty, so only two buttons appear and NeutralButtonClick is never
		// called.
		showAlertDialog(act, title, msg, positive, "取消", "", listener);
	}

	/** Each button shows only when its text is not empty. */
	public static void showAlertDialog(Activity act, String title, String msg, String positive, String negative,
			String neutral, final OnAlertDialogClickListener listener) {
		// The listener is dereferenced inside each click and in the cancel callback, so a null
		// listener fails only when the user acts, not when the dialog is shown.
		AlertDialog.Builder builder = new AlertDialog.Builder(act);
		if (!TextUtils.isEmpty(title)) {
			builder.setTitle(title);
		}
		// The message is set even when empty; only the title and the buttons are skipped when
		// empty.
		builder.setMessage(msg);
		if (!TextUtils.isEmpty(positive)) {
			builder.setPositiveButton(positive, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					listener.PositiveButtonClick();
				}
			});
		}
		if (!TextUtils.isEmpty(negative)) {
			builder.setNegativeButton(negative, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					listener.NegativeButtonClick();
				}
			});
		}
		if (!TextUtils.isEmpty(neutral)) {
			builder.setNeutralButton(neutral, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					listener.NeutralButtonClick();
				}
			});
		}
		// Cancel fires on the back key or a touch outside the dialog; a button click dismisses the
		// dialog without cancelling it, so a click never triggers Cancel as well.
		builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface dialog) {
				listener.Cancel();
			}
		});
		builder.show();
	}

	public static void showAlertDialogSingleBtn(Activity act, String title, String msg, String button) {
		AlertDialog.Builder builder = new AlertDialog.Builder(act);
		if (!TextUtils.isEmpty(title)) {
			builder.setTitle(title);
		}
		// A null click listener means the button just closes the dialog, with no callback of any
		// kind.
		builder.setMessage(msg).setPositiveButton(button, null).show();
	}

	public static void showAlertDialogSingleBtn(Activity act, String title, String msg, String button,
			OnAlertDialogClickListener listener) {
		// Negative and neutral are empty, so this gives one button whose click goes to
		// PositiveButtonClick; a cancel still reaches listener.Cancel.
		showAlertDialog(act, title, msg, button, "", "", listener);
	}

	public static void showAskExitDialog(Activity act, String title, String msg, String exitText,
			DialogInterface.OnClickListener exitListener, String cancelText, DialogInterface.OnClickListener cancelListener) {
		// show() returns the dialog it displays, which is kept so that dismissAskExitDialog can
		// close it from elsewhere.
		askExitDialog = new AlertDialog.Builder(act).setTitle(title).setMessage(msg)
				.setPositiveButton(exitText, exitListener).setNegativeButton(cancelText, cancelListener).show();
	}

	public static void dismissAskExitDialog() {
		if (askExitDialog != null) {
			askExitDialog.dismiss();
			// Cleared after dismissing, so a second call does nothing.
			askExitDialog = null;
		}
	}

	public static void showPGDialog(Activity act) {
		// Hiding first ensures that a repeated show never leaves an older dialog on screen with no
		// reference left to close it.
		hidePGDialog();
		// Always the same fixed loading text; it takes no message from callers.
		pgDialog = new MyProgressDialogA5Style(act, "加载中");
		pgDialog.show();
	}

	public static void hidePGDialog() {
		if (pgDialog != null) {
			if (pgDialog.isShowing()) {
				pgDialog.dismiss();
			}
			// The reference is dropped even when the dialog was already gone, so the next show
			// starts fresh.
			pgDialog = null;
		}
	}

	/** The image captcha asked for before an SMS code is sent; the caller keeps it to refresh or close it. */
	public static ImageCaptchaDialog showImageCaptchaDialog(FragmentActivity act, String mobile, String imageUrl,
			OnImageCaptchaDialogClick listener) {
		ImageCaptchaDialog dialog = ImageCaptchaDialog.creatWithMobile(mobile, imageUrl);
		// The listener is attached before show, so no click can arrive before it is in place.
		dialog.setOnImageCaptchaDialogClick(listener);
		// Uses the support FragmentManager, which is why a FragmentActivity is required; the
		// returned dialog lets the caller refresh or close it later.
		dialog.show(act.getSupportFragmentManager(), "ImageCaptchaDialog");
		return dialog;
	}

	/* ======================== 其他 ======================== */

	public static void copyString(Context context, String text) {
		ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
		// Replaces whatever is on the clipboard; the clip gets no label.
		clipboard.setPrimaryClip(ClipData.newPlainText(null, text));
	}

	public static void copyString(Context context, String text, String toast) {
		copyString(context, text);
		showToast(context, toast);
	}

	public static void tel(Activity act, String phoneNum) {
		// ACTION_DIAL opens the dialer with the number filled in and does not place the call, so
		// no calling permission is needed.
		act.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNum)));
	}

	/**
	 * Enlarges a small view's touch area by the given pixels, through a TouchDelegate on its parent
	 * (set once the parent is laid out).
	 */
	public static void expandViewTouchDelegate(final View view, final int top, final int bottom, final int left,
			final int right) {
		// The view must already be attached to a parent View; the parent is the view that receives
		// the TouchDelegate.
		final View parent = (View) view.getParent();
		// Posting waits until the queued layout has run, so getHitRect reads real bounds instead
		// of an empty rectangle.
		parent.post(new Runnable() {
			@Override
			public void run() {
				Rect bounds = new Rect();
				// getHitRect gives bounds in the parent's coordinates, which is what a
				// TouchDelegate on that parent expects.
				view.getHitRect(bounds);
				// Top and left shrink while bottom and right grow, so the area spreads outward;
				// for example, a hit rect from (100,200) to (140,240) with 20 on every side
				// becomes (80,180) to (160,260), an 80 by 80 target.
				bounds.top -= top;
				bounds.bottom += bottom;
				bounds.left -= left;
				bounds.right += right;
				// A parent holds a single TouchDelegate, so enlarging two children of the same
				// parent leaves only the last one enlarged.
				parent.setTouchDelegate(new TouchDelegate(bounds, view));
			}
		});
	}

	/** Whether the device draws an on-screen navigation bar. */
	public static boolean checkDeviceHasNavigationBar(Context context) {
		boolean hasNavigationBar = false;
		Resources rs = context.getResources();
		// getIdentifier returns 0 when the framework has no such resource, and the answer then
		// stays false.
		int id = rs.getIdentifier("config_showNavigationBar", "bool", "android");
		if (id > 0) {
			hasNavigationBar = rs.getBoolean(id);
		}
		try {
			// The hidden SystemProperties class is reached by reflection; any failure is caught,
			// and the resource answer stands.
			Class<?> systemPropertiesClass = Class.forName("android.os.SystemProperties");
			Method m = systemPropertiesClass.getMethod("get", String.class);
			// get is static, so the receiver passed to invoke is ignored.
			String navBarOverride = (String) m.invoke(systemPropertiesClass, "qemu.hw.mainkeys");
			// "1" means hardware keys and therefore no on-screen bar, "0" forces a bar, and any
			// other value keeps the resource answer.
			if ("1".equals(navBarOverride)) {
				hasNavigationBar = false;
			} else if ("0".equals(navBarOverride)) {
				hasNavigationBar = true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return hasNavigationBar;
	}

	/** A spinning progress view, centred in the RelativeLayout it is added to. */
	public static View getCircleProgressBar(Context context) {
		ProgressBar progressBar = new ProgressBar(context);
		// Indeterminate, so it spins without progress values.
		progressBar.setIndeterminate(true);
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		// CENTER_IN_PARENT works only inside a RelativeLayout; other parents do not apply this
		// rule.
		lp.addRule(RelativeLayout.CENTER_IN_PARENT);
		progressBar.setLayoutParams(lp);
		return progressBar;
	}
}
