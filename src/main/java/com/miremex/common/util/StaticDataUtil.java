/*
 * Holds the app's shared constants and a small amount of mutable endpoint state. This includes
 * Handler message codes for each network request, web service method names, the host names that
 * base URLs are built from, channel and menu type ids, and regex patterns that classify a web link
 * and pull out its id. Base URLs are rebuilt from the domain fields, either by the domain setters
 * or, for BASEURL and BASESOURL, every time their getters run. The list getters lazily pair each
 * URL pattern with a menu type and a parameter pattern in RegExpModel objects. They cache each
 * list in a public static field, so all callers share one list per channel.
 */
package com.miremex.common.util;

import android.os.Build;

import com.miremex.library.model.RegExpModel;

import java.util.ArrayList;

/**
 * Every member is static, and the non-final String fields act as process-wide mutable state, so a
 * domain change made anywhere is seen by every later reader of these fields.
 */
public class StaticDataUtil {

	// 数据加载失败时的提示语句
	public static final String WANGLUOBUGEILI = "貌似网络不给力";
	public static final String ALREADYLOADINGALL = "已经到底了";

	/**
	 * 通过code加载数据时的标识
	 */
	public static final int ONREFRESH = 100;
	public static final int ONLOADMORE = 2;

	public static final int STARTINIT = 10;

	public static final int LOADNOMORE = 75;

	/**
	 * 通过Message来进行handler的定义 0、推广联盟数据handler 1、主页数据handler 2、登录返回 3、签到 4、
	 * 搜索结果
	 */
	// i、消息类型:
	public static final int PROMOTIONDATAOK = 6;
	public static final int PROMOTIONDATAFAILED = 7;

	public static final int PROMOTIONDATAFROMCACHE = 700;
	
	public static final int TOPINFODATAOK = 8;
	public static final int TOPINFODATANULL = 9;

	public static final int LOGINSUCCESS = 13;
	public static final int LOGINFAILED = 14;
	public static final int LOGINTIMEOUT = 15;

	public static final int CHECKINSUCCESS = 16;
	public static final int CHECKINFAILED = 17;
	public static final int CHECKINTIMEOUT = 18;
	public static final int CHECKINALREADY = 19;

	public static final int VOTESUCCESS = 21;
	public static final int VOTEFAIL = 22;
	public static final int VOTEARLEADY = 23;

	public static final int COLLECTLISTREFRESHTIMEOUT = 24;
	public static final int COLLECTLISTLOADMORETIMEOUT = 25;
	public static final int COLLECTLISTNOMORE = 26;

	public static final int SETCOLLECTSUCCESS = 27;
	public static final int SETCOLLECTALREADY = 28;
	public static final int SETCOLLECTTIMEOUT = 29;

	public static final int POSTREVIEWTIMEOUT = 30;
	public static final int POSTREVIEWSUCCESS = 31;
	public static final int CANNOTBENULL = 32;

	public static final int INFODETAILSUCCESS = 33;
	public static final int INFODETAILTIMEOUT = 34;
	public static final int INFODETAILNUll = 35;

	public static final int REGISTERSUCCESS = 35;
	public static final int REGISTERFAILED = 36;

	public static final int COLLECTLISTSUCCESS = 37;
	public static final int COLLECTLISTTIMEOUT = 38;

	public static final int CHECKUPDATESUCCESS = 36;
	public static final int CHECKUPDATEFAILED = 37;

	public static final int USERMESSAGECOUNTQUERYSUCCESS = 38;
	public static final int USERMESSAGECOUNTQUERYFAILED = 39;

	public static final int UserMessageReadStatusUpdateSUCCESS = 40;
	public static final int UserMessageReadStatusUpdateFAILED = 41;

	// 发布一条资讯或者一个优惠
	public static final int POSTINFOSUCCESS = 39;
	public static final int POSTINFOTIMEOUT = 40;
	public static final int POSTINFOFAILED = 41;

	// 获取相关购物分享
	public static final int MayLikeCatInfoListQuerySUCCESS = 42;
	public static final int MayLikeCatInfoListQueryFAILED = 43;

	// 刷新优惠券列表
	public static final int REFRESHQUANLISTSUCCESS = 42;
	public static final int REFRESHQUANLISTTIMEOUT = 43;
	public static final int REFRESHQUANLISTNULL = 44;

	// 加载更多优惠券列表
	public static final int LOADMOREQUANLISTSUCCESS = 45;
	public static final int LOADMOREQUANLISTTIMEOUT = 46;
	public static final int LOADMOREQUANLISTNULL = 47;

	// 获取商城优惠券列表
	public static final int GETCOUPONMALLLISTSUCCESS = 48;
	public static final int GETCOUPONMALLLISTTIMEOUT = 49;
	public static final int GETCOUPONMALLLISTNULL = 50;

	// 获取优惠券详情
	public static final int GETGIFTDETAILSUCCESS = 51;
	public static final int GETGIFTDETAILTIMEOUT = 52;

	// 获取优惠券
	public static final int GETQUANSUCCESS = 53;
	public static final int GETQUANTIMEOUT = 54;

	// 刷新用户兑换记录
	public static final int REFRESHUSEREXCHANGESUCCESS = 55;
	public static final int REFRESHUSEREXCHANGETIMEOUT = 56;
	public static final int REFRESHUSEREXCHANGENULL = 57;

	// 加载更多兑换记录
	public static final int LOADMOREUSEREXCHANGESUCCESS = 58;
	public static final int LOADMOREUSEREXCHANGETIMEOUT = 59;
	public static final int LOADMOREUSEREXCHANGENULL = 60;

	// 发送忘记密码的邮件
	public static final int RESETPASSWORDEMAILSENDSUCCESS = 61;
	public static final int RESETPASSWORDEMAILSENDFAILD = 62;
	public static final int RESETPASSWORDEMAILSENDTIMEOUT = 63;

	// 刷新资讯/优惠 评论列表
	public static final int REFRESHINFOREVIEWLISTSUCCESS = 64;
	public static final int REFRESHINFOREVIEWLISTTIMEOUT = 65;
	public static final int REFRESHINFOREVIEWLISTNULL = 66;

	// 加载更多资讯/优惠 评论列表
	public static final int LOADMOREINFOREVIEWLISTSUCCESS = 67;
	public static final int LOADMOREINFOREVIEWLISTTIMEOUT = 68;
	public static final int LOADMOREINFOREVIEWLISTNULL = 69;

	/**
	 * 网络数据请求状态相关 0、下拉刷新handler 1、下拉加载更多handler
	 */

	// 刷新或加载成功
	public static final int REFRESHSUCCESS = 70;
	/**
	 * Refresh codes use 70, 71 and 72, and load-more codes use 73, 74 and 75 (the last through
	 * LOADNOMORE). A receiver can therefore tell which flow a result belongs to from the value
	 * alone.
	 */
	public static final int LOADMORESUCCESS = 73;

	// 访问超时
	public static final int REFRESHTIMEOUT = 71;
	public static final int LOADMORETIMEOUT = 74;

	// 暂无更多
	public static final int REFRESHNOMORE = 72;

	/**
	 * Deprecated alias with the same value 72 as REFRESHNOMORE, so a receiver cannot tell the two
	 * apart.
	 */
	@Deprecated
	public static final int REFRESHNULL = 72;

	/**
	 * Deprecated alias with the same value 75 as LOADNOMORE, so code that still sends it is
	 * handled exactly like LOADNOMORE.
	 */
	@Deprecated
	public static final int LOADMORENULL = 75;

	public static final int OAUTHLOGINSUCCESS = 76;
	public static final int OAUTHLOGINFAILD = 77;

	public static final int USERUPDATESUCCESS = 78;
	public static final int USERUPDATEFAILD = 79;
	public static final int USERUPDATETIMEOUT = 80;
	public static final int USERUPDATENICKNAMEEXIST = 81;
	public static final int USERUPDATEEMAILEXIST = 82;
	
	public static final int CHECKAPIINFOSUCCESS = 83;
	public static final int CHECKAPIINFOFAILED = 84;
	
	public static final int GetMenuListQueryFAILED = 85;
	public static final int GetMenuListQuerySUCCESS = 86;
	public static final int GetPushTagListQueryFAILED = 87;
	public static final int GetPushTagListQuerySUCCESS = 88;
	
	public static final int GETMALLLISTSUCCESS = 89;
	public static final int GETMALLLISTTIMEOUT = 90;
	public static final int GETMALLLISTNULL = 91;
	
	@Deprecated
	public static final String LOGINURL = "Login";
	/**
	 * Like the other *URL strings here, this holds only a service method name with no scheme or
	 * host; BASEURL and BASESOURL end in a slash, so such a name can follow them directly.
	 */
	public static final String APPOAuthVerifyLoginURL = "APPOAuthVerifyLogin";
	public static final String APPVerifyLoginURL = "APPVerifyLogin";
	public static final String APPVerifyRegisterURL = "APPVerifyRegister";
	public static final String ResetPassWordWithClientLanTypeJson = "ResetPassWordWithClientLanTypeJson";

	// 回复资讯或者优惠
	public static final String POSTREVIEWURL = "ReviewInfoInsert";
	@Deprecated
	public static final String ReviewInfoInsertWithclientLanTypeURL = "ReviewInfoInsertWithclientLanType";
	@Deprecated
	public static final String ReviewInfoInsertSimplifyURL = "ReviewInfoInsertSimplify";
	public static final String ReviewInfoInsertWithAppIDAndAppNameURL = "ReviewInfoInsertWithAppIDAndAppNameJson";

	// 根据类型获取资讯或者优惠
	public static final String GETINFOLISTURL = "GetInfoListWithHomeshowAndIstop";
	public static final String GetInfoListWithHomeshowAndIstop_exceptMallUrlURL = "GetInfoListWithHomeshowAndIstop_exceptMallUrlJson";
	public static final String GetTraderListNotDeleteURL = "GetTraderListNotDelete";
	public static final String GetMenuListQueryURL = "GetMenuListQuery";
	public static final String GETMallListQueryURL = "GetMallListQuery";
	public static final String GetPushTagListQueryURL = "GetPushTagListQuery";
	
	//优惠数据url
	public static final String PROMOTIONURL = "GetPromotionsList";
	public static final String PROMOTIONWITHMALLURLURL = "GetPromotionsListWithInfoNationJson";
	// 获取商城优惠券列表
	public static final String GETCOUPONMALLLISTQUERYURL = "GetCouponMallListQuery";
	// 获取优惠券列表
	public static final String GETQUANLISTURL = "GetGiftListQueryJson";
	// 获取优惠详情
	public static final String GETGIFTDETAILURL = "GetGiftDetailJson";
	// 用户兑换优惠券
	public static final String GetUserExchangeApplyURL = "UserExchangeApplyJson";
	// 获取用户兑换的优惠列表
	public static final String GetUserExChangeListQueryURL = "GetUserExChangeListQueryJson";
	// 获取用户收到的评论
	public static final String GetUserReceiveReviewURL = "GetUserReceiveReviewJson";
	// 获取资讯详情
	public static final String GetInfoDetailForVideoURL = "GetInfoDetailForVideoJson";
	// 获取资讯评论列表
	public static final String GetInfoReviewWithClientLanTypeURL = "GetInfoReviewWithClientLanTypeJson";
	// 获取应用版本更新信息
	public static final String GetAppUpdateInfoWithPackageNameURL = "GetAppUpdateInfoWithPackageNameJson";

	// 更新用户信息
	public static final String UserUpdateURL = "UserUpdateWithAppIDAndAppNameJson";

	// 商品评论列表
	@Deprecated
	public static final String INFOREVIEWLISTURL = "GetInfoReview";
	
	public static final int fromMainActivity = 2000;
	/**
	 * Not final, unlike the constants around it, so any code can reassign this key at run time.
	 */
	public static String KEY_SCROLLTOPAGE = "scrollToPage";

	public static final String SEARCHCOUNTURL = "GetSearchCountJson";

	// 签到
	public static final String CHECKINURL = "CheckInJson";
	
	public static final String UserAddressListQueryURL = "UserAddressListQuery";
	public static final String UserAddressDeleteURL = "UserAddressDelete";
	public static final String UserAddressInsertURL = "UserAddressInsert";
	public static final String UserAddressUpdateURL = "UserAddressUpdate";
	

	// 发布资讯
	@Deprecated
	public static final String POSTINFOURL = "PostInfoInsert";
	
	@Deprecated
	public static final String POSTINFOURLWITHDEVICENAME = "PostInfoInsertWithDeviceName";
	
	public static final String PostInfoInsertWithAppIDAndAppNameURL = "PostInfoInsertWithAppIDAndAppNameJson";

	// 投票
	public static final String VOTEURL = "VoteJson";

	// 收藏
	public static final String GETCOLLECTLISTURL = "GetCollectInfoJson";
	public static final String GETCOLLECTLISTURL_English = "GetCollectInfo_English";

	// 设置收藏
	public static final String SETCOLLECTURL = "SetCollectInfoJson";
	// 用户评论
	public static final String GetUSERREVIEWURL = "GetUserReviewJson";
	public static final String USERREVIEWURL_English = "GetUserReview_English";
	
	// 发表评论中的自动回复功能
	@Deprecated
	public static final String ReviewInfoInsertWithReplyURL = "ReviewInfoInsertWithReply";


	//获取用户消息数量
	public static final String UserMessageCountQueryURL = "UserMessageCountQueryJson";
	//获取用户的消息列表
	@Deprecated
	public static final String MESSAGEURL = "GetMessageList";
	//同上获取消息的列表，但返回的是html标签格式
	public static final String MESSAGEHTMLURL = "GetMessageListHtmlJson";

	//修改消息状态
	public static final String UserMessageReadStatusUpdateURL = "UserMessageReadStatusUpdateJson";
	
	public static final String DeleteOrderURL = "DeleteOrder";
	public static final String UserOrderListURL = "UserOrderList";
	public static final String CancelOrderURL = "CancelOrder";
	public static final String ReceiptOrderURL = "ReceiptOrder";
	public static final String OrdersLogisticsListQueryURL = "OrdersLogisticsListQuery";
	public static final String OrdersFremdnessLogisticsListQueryURL = "OrdersFremdnessLogisticsListQuery";
	public static final String OrdersWithCommodityListByOrderIDURL = "OrdersWithCommodityListByOrderID";
	public static final String OrdersCommodityReviewInsertURL = "OrdersCommodityReviewInsert";
	
	public static final String UploadIDCartImageBase64URL = "UploadIDCartImageBase64";
	
	//根据商品id获取相似商品
	public static final String MayLikeCatInfoListQueryURL = "MayLikeCatInfoListQueryJson";
	/**
	 * Matches an opening tag containing script through a closing tag containing a slash and
	 * script. It uses [\s\S] instead of a dot so the match can span line breaks, and the lazy
	 * quantifiers keep each part as short as possible.
	 */
	public static final String JavaScriptRegExp = "<[\\s\\S]*?script[\\s\\S]*?[^>]*>[\\s\\S]*?<[\\s\\S]*/[\\s\\S]*?[^>]*script[\\s\\S]*?>";
	
	public static final String MBIYABIURL = "http://m.shop.example/detail/";
	
	/**
	 * 网核相关
	 */
	public static String MainDomain = "mws.shop.example";
	/**
	 * Not final: setMainSoDomain replaces it, but BASESOURL picks up the new host only when
	 * getBASESOURL next runs.
	 */
	public static String MainSoDomain="203.0.113.20:8088";
	public static String MainGoDomain = "go.shop.example";
	/**
	 * Static initializers run in textual order, so this reads MainDomain's initial value. If
	 * MainDomain were declared below this line it would still be null here, and the URL would
	 * contain the text null. After start-up this field is rewritten by setMainDomain and by every
	 * getBASEURL call.
	 */
	public static String BASEURL = "http://" + MainDomain + "/WebService.asmx/";	
	public static String BASESOURL = "http://" + MainSoDomain + "/soservice.asmx/";
	public static String GOBASEURL = "http://" + MainGoDomain + "/to/";
	/**
	 * Computed once at class load from the initial MainDomain. setMainDomain rebuilds only
	 * BASEURL, so APIURL and GOAPIURL keep the starting host.
	 */
	public static String APIURL = "http://"+ MainDomain + "/api_info.txt";
	public static String GOAPIURL = "http://"+MainDomain+"/goapi_info.txt";
	
	public static String HaiWaiGou = "直购";
	public static String HaiWaiZhiGou = "海外直购";
	
	/**
	 * 频道ID
	 * 0=推荐 
	 * 1=海外 
	 * 2=发现 
	 * 4=直购
	 */
	public static class ChanelID{
		/**
		 * The Javadoc above lists four ids, but the class also defines Quan as 3 and GUONEI as 5.
		 */
		public static final int Rec=0;
		public static final int Hai=1;
		public static final int Dis=2;
		public static final int Quan=3;
		public static final int DaiGou=4;
		public static final int GUONEI = 5;
	}
	
	public static class KeFuID{
		public static final String Miremex = "miremex";
		public static final String MiremexApp = "miremex_app";
		public static final String MiremexWeixin = "biyabikefu";
		
		public static final int Miremex_Huhai = 168921;
	}
	public static class LoginType{
		public static final String MIREMEX = "Miremex";
		public static final String ACCOUNT = "Acount";//通过手机号注册登录
		public static final String MOBILE = "Mobile";
		public static final String QQ = "QQ";
		public static final String SINAWEIBO = "SINAWEIBO";
		public static final String WEIXIN = "WEIXIN";
		public static final String USERINFO = "UserInfo"; // 微博，微信，qq
		
	}
	
	public static class UmengEventID{
		public static final String Detail = "Detail";
		public static final String Review = "Review";
		public static final String Collect = "Collect";
		public static final String Share = "Share";
		public static final String Redirect = "Redirect";
		public static final String Vote = "Vote";
		public static final String download_miremex = "download_miremex";
		public static final String push = "push";
	}
	
	//字体大小
	public static final int TEXTSIZESMALL = 80;
	public static final int TEXTSIZEMID = 100;
	public static final int TEXTSIZELARGE = 120;
	
	
	public static String getBASEURL() {
		setBASEURL("http://" + MainDomain + "/WebService.asmx/");

		return BASEURL;
	}
	/**
	 * Rebuilds BASESOURL the same way getBASEURL does. This is the only place MainSoDomain reaches
	 * BASESOURL, so code that reads the BASESOURL field directly after a domain change sees the
	 * old URL until this getter runs.
	 */
	public static String getBASESOURL() {
	      setBASESOURL("http://" + MainSoDomain + "/soservice.asmx/");
	      return BASESOURL;
	    }

	/**
	 * The stored value lasts only until the next getBASESOURL call, which overwrites it.
	 */
	public static void setBASESOURL(String bASESOURL) {
		BASESOURL = bASESOURL;
	}
	/**
	 * Besides outside callers, getBASEURL and setMainDomain also write through here, so a value
	 * set directly lasts only until one of them runs.
	 */
	public static void setBASEURL(String bASEURL) {
		BASEURL = bASEURL;
	}
	
	/**
	 * Returns the field as stored, unlike getBASEURL; it follows MainGoDomain only through
	 * setMainGoDomain or setGOBASEURL.
	 */
	public static String getGOBASEURL() {
		return GOBASEURL;
	}

	/**
	 * Overrides GOBASEURL until setMainGoDomain rebuilds it; reading with getGOBASEURL does not
	 * reset it.
	 */
	public static void setGOBASEURL(String bASEURL) {
		GOBASEURL = bASEURL;
	}
	
	public static String getMainDomain() {
		return MainDomain;
	}
	
	public static String getMainGoDomain() {
		return MainGoDomain;
	}

	public static void setMainGoDomain(String mainDomain) {
		MainGoDomain = mainDomain;
		setGOBASEURL("http://" + MainGoDomain + "/to/");
	}
	
	
	/**
	 * Stores only the host; BASESOURL changes at the next getBASESOURL call, not here.
	 */
	public static void setMainSoDomain(String mainSoDomain) {
      MainSoDomain = mainSoDomain;
  }
	
	/**
	 * Rebuilds BASEURL at once, but not APIURL or GOAPIURL, which still hold the host set at class
	 * load.
	 */
	public static void setMainDomain(String mainDomain) {
		MainDomain = mainDomain;
		setBASEURL("http://" + MainDomain + "/WebService.asmx/");
		
	}

	/**
	 * 获取当前Android的版本号
	 */
	public static int getAndroidSDKVersion() {
		// Stays 0 when the SDK string does not parse, so callers get 0 instead of an exception.
		// Integer.valueOf also throws NumberFormatException on null, which lands in the same
		// catch.
		int version = 0;
		try {
			// Build.VERSION.SDK holds the API level as a string; for example, "21" gives 21,
			// auto-unboxed from the Integer.
			version = Integer.valueOf(Build.VERSION.SDK);
		} catch (NumberFormatException e) {
		}
		return version;
	}
	/**
	 * 推荐 自定义跳转 正则表达式 
	 * 
	 */

	public static class RegExpForUrl{
		public static final String RecRegExp_1="www\\S?.shop.example/cn(/)?$";					//推荐首页1
		/**
		 * \\? escapes the question mark so it is matched literally, and (\d+) captures the page
		 * number, for example 3 from /?page=3.
		 */
		public static final String RecWithPageRegExp_2="www\\S?.shop.example/\\?page=(\\d+)(/)?$";//推荐首页分页
		/**
		 * With no $ after (/)?, this also finds a match on a tag path that is followed by further
		 * segments or query text.
		 */
		public static final String RecWithTagRegExp_3="www\\S?.shop.example/tag/([^/]+)(/)?";	//推荐二级标签页(有数字id) 2
		public static final String RecWithBrightRegExp_4="www\\S?.shop.example/bright/([^/]+)(/)?";//推荐二级商城聚焦页(有id) 3
		public static final String RecWithMallRegExp_5="www\\S?.shop.example/mall/([^/]+)(/)?";	//推荐二级商城页面（有id） 4
		/**
		 * Requires #review at the very end. The plain detail pattern below also finds a match in
		 * the same URL, so in the list getters this entry comes before the plain one.
		 */
		public static final String RecDetailRegExp_5_5 = "www\\S?.shop.example/youhui/(\\d+)(/)?(#review)$"; //优惠详情评论（有id)
		public static final String RecDetailRegExp_6="www\\S?.shop.example/youhui/(\\d+)(/)?";	//优惠详情（有id）
		
		public static final String RecAboutRegExp_7="www\\S?.shop.example/about(/)?";			//关于我们
		public static final String RecContactRegExp_8="www\\S?.shop.example/contact_us(/)?";	//联系我们
		/**
		 * Catch-all for the first path segment. With a partial match it also hits tag, bright,
		 * mall, youhui and keyword URLs; for example, /tag/x gives tag as group 1. For that reason
		 * the list getter adds it last.
		 */
		public static final String RecWithCatUrlRegExp_9="www\\S?.shop.example/([^/]+)(/)?";		//推荐一级标签页(没有数字id)(放在类的最后)  6
		/**
		 * [^/]+ takes everything after keyword= up to the next slash, including any following
		 * query text such as &page=2.
		 */
		public static final String RecWithKeyWordRegExp_10="www\\S?.shop.example/\\?keyword=([^/]+)(/)?";	//搜索(有id） 7
		

		/**
		 * Unlike the www and haitao sets, most of these have no \S? after faxian; only the review
		 * and keyword entries allow one extra character there.
		 */
		public static final String DisRegExp_1="faxian.shop.example(/)?$";					//发现一级首页1
		public static final String DisWithPageRegExp_2="faxian.shop.example/\\?page=(\\d+)(/)?$";//发现首页后续页
		public static final String DisWithTagRegExp_3="faxian.shop.example/tag/([^/]+)(/)?";	//发现一级标签(有数字id) 2
		public static final String DisWithBrightRegExp_4="faxian.shop.example/bright/([^/]+)(/)?";	//发现二级商城聚焦页(有id) 3
		public static final String DisWithMallRegExp_5="faxian.shop.example/mall/([^/]+)(/)?";	//发现二级商城页面（有id） 4
		public static final String DisDetailRegExp_5_5 = "faxian\\S?.shop.example/youhui/(\\d+)(/)?(#review)$"; //发现优惠详情评论（有id)
		/**
		 * This detail pattern uses a detail/ path while the review entry above uses youhui/, so
		 * the two do not overlap on the same URL.
		 */
		public static final String DisDetailRegExp_6="faxian.shop.example/detail/([^/]+)(/)?";	//发现详情页（有数字id） 5
		public static final String DisWithCatUrlRegExp_7="faxian.shop.example/([^/]+)(/)?";		//发现二级标签页(没有数字id) 6	
		public static final String DisWithKeyWordRegExp_8="faxian\\S?.shop.example/\\?keyword=([^/]+)(/)?";	//发现搜索()	7	
		

		/**
		 * Same scheme as the www set, plus two fixed pages (jiaocheng, nav) that carry no id.
		 */
		public static final String HaiRegExp_1="haitao\\S?.shop.example(/)?$";					//海淘一级首页1
		public static final String HaiWithPageRegExp_2="haitao\\S?.shop.example/\\?page=(\\d+)(/)?$";//海淘首页后续页
		public static final String HaiWithTagRegExp_3="haitao\\S?.shop.example/tag/([^/]+)(/)?";	//海淘一级标签(有数字id) 2
		public static final String HaiWithBrightRegExp_4="haitao\\S?.shop.example/bright/([^/]+)(/)?";	//海淘二级商城聚焦页(有id) 3
		public static final String HaiWithMallRegExp_5="haitao\\S?.shop.example/mall/([^/]+)(/)?";	//海淘二级商城页面（有id） 4
		public static final String HaiDetailRegExp_5_5 = "haitao\\S?.shop.example/youhui/(\\d+)(/)?(#review)$"; //海淘优惠详情评论（有id)
		public static final String HaiDetailRegExp_6="haitao\\S?.shop.example/youhui/(\\d+)(/)?";	//海淘详情页（有数字id） 5
		public static final String HaiJiaoChengRegExp_7="haitao\\S?.shop.example/jiaocheng(/)?";	//海淘教程 6
		public static final String HaiNavRegExp_8="haitao\\S?.shop.example/nav(/)?";	//海淘导航 7
		/**
		 * Catch-all like RecWithCatUrlRegExp_9; it also matches jiaocheng, nav and keyword URLs,
		 * so the Hai list getter adds it after all of them.
		 */
		public static final String HaiWithCatUrlRegExp_9="haitao\\S?.shop.example/([^/]+)(/)?";		//海淘二级标签页(没有数字id) 8	
		public static final String HaiWithKeyWordRegExp_10="haitao\\S?.shop.example/\\?keyword=([^/]+)(/)?";	//海淘搜索()	9
		
		
		/**
		 * The home and page entries end with $, so they match only the bare home or page URL.
		 */
		public static final String QuanRegExp_1="quan.shop.example(/)?$";					//优惠券商品一级首页1
		public static final String QuanWithPageRegExp_2="quan.shop.example/\\?page=(\\d+)(/)?$";	//优惠券商城筛选页面
		public static final String QuanWithMallRegExp_3="quan.shop.example/mall/([^/]+)(/)?";		//优惠券屏城页面（有id） 2
		/**
		 * Captures digits only, so a detail path with a non-numeric id does not match.
		 */
		public static final String QuanDetailRegExp_4="quan.shop.example/detail/(\\d+)(/)?";	//优惠券详情页
		
		/**
		 * \S? after m lets a host with one extra character after m match as well; $ limits this
		 * entry to the bare home URL.
		 */
		public static final String MInfoList = "m\\S?.shop.example(/)?$";
		public static final String MInfoDetail = "m\\S?.shop.example/detail/(\\d+)(/)?";
		
		public static final String SpecialListRegExp_1="m.shop.example/specialperson/(\\d+)(/)?$";	//  特卖商品列表页（有数字id） 10
		/**
		 * special/ and specialperson/ differ right after special, so this detail pattern cannot
		 * match a list URL.
		 */
		public static final String SpecialDetailRegExp_1="m.shop.example/special/(\\d+)(/)?$";	//	特卖商品详情页 (有数字id） 7
		
		public static final String BrandExclusiveDetailRegExp_1="m.shop.example/brandexclusive/(\\d+)(/)?$";	//  品牌独家详情（有id)  12
		/**
		 * Allows only an optional trailing slash before the end, so it does not match a detail URL
		 * that carries an id.
		 */
		public static final String BrandExclusiveListRegExp_1="m.shop.example/brandexclusive(/)?$";	// 品牌独家列表 11
		
		public static final String ShareOrderDetailRegExp_0_5 = "m.shop.example/mshareshoppingdetail/(\\d+)(/)?(#review)$";		//老单模块(带#review)  18
		/**
		 * Both share-order patterns end with $, so a URL ending in #review matches only the one
		 * above, and a URL ending in the id or a slash matches only this one.
		 */
		public static final String ShareOrderDetailRegExp_1="m.shop.example/mshareshoppingdetail/(\\d+)(/)?$";	//老单模块(没有#review)  8	
		
		/**
		 * Not anchored, so query text or further segments after userlogin still match.
		 */
		public static final String LoginRegExp = "user.shop.example/userlogin(/)?";
		public static final String LoginRegExp2 = "m.shop.example/userlogin(/)?";
		
		/**
		 * Alternation of two host forms; each branch carries its own $, since | splits the whole
		 * pattern.
		 */
		public static final String UserQuanListRegExp = "m.shop.example/usercouponlist(/)?$|m2.shop.example/usercouponlist(/)?$";
		
		/**
		 * The lookbehind for href=" and the lookahead for the closing quote keep the quotes out of
		 * the match, so the match is just the link. [^\"<>]+ stops at a quote or a tag bracket,
		 * and here the dots are escaped, so the host is matched literally.
		 */
		public static final String ShareRegExp_1 = "(?<=(href=\"))http://m\\.shop\\.example/share[^\"<>]+(?=(\"))";
	}
	/**
	 * Companion patterns whose whole match is the id, because the host and path sit in a
	 * lookbehind. For example, the mall pattern on a URL ending /mall/77/ matches just 77, since
	 * [^/]+ stops at the slash. Java accepts these lookbehinds only because \S? has a bounded
	 * length; an unbounded quantifier inside one makes Pattern.compile throw.
	 */
	public static class RegExpForParameter{
		//推荐
		public static final String Empty = ""; 
		public static final String RecWithTagRegExp_3="(?<=(www\\S?.shop.example/tag/))([^/]+)";	//推荐二级标签页(有数字id) 2
		public static final String RecWithBrightRegExp_4="(?<=(www\\S?.shop.example/bright/))([^/]+)";//推荐二级商城聚焦页(有id) 3
		public static final String RecWithMallRegExp_5="(?<=(www\\S?.shop.example/mall/))([^/]+)";	//推荐二级商城页面（有id） 4
		public static final String RecDetailRegExp_6="(?<=(www\\S?.shop.example/youhui/))([^/]+)";	//优惠详情（有id）
		public static final String RecWithCatUrlRegExp_9="(?<=(www\\S?.shop.example/))([^/]+)";
		public static final String RecWithKeyWordRegExp_10="(?<=(www\\S?.shop.example/\\?keyword=))([^/]+)(/)?";	//搜索(有id）
		/**
		 * Not a lookbehind pattern: its match is the whole about path, not an id.
		 */
		public static final String RecAboutRegExp_7="www\\S?.shop.example/about(/)?";			//关于我们
		public static final String RecContactRegExp_8="www\\S?.shop.example/contact_us(/)?";	//联系我们
		
		//发现
		public static final String DisWithTagRegExp_3="(?<=(faxian.shop.example/tag/))([^/]+)";	//发现一级标签(有数字id) 2
		public static final String DisWithBrightRegExp_4="(?<=(faxian.shop.example/bright/))([^/]+)";	//发现二级商城聚焦页(有id) 3
		public static final String DisWithMallRegExp_5="(?<=(faxian.shop.example/mall/))([^/]+)";	//发现二级商城页面（有id） 4
		/**
		 * Digits only, so for a URL ending /youhui/123#review the match stops at 123, before the
		 * #.
		 */
		public static final String DisDetailRegExp_5_5="(?<=(faxian\\S?.shop.example/youhui/))[\\d]+";	//发现优惠详情评论（有id)
		public static final String DisDetailRegExp_6="(?<=(faxian.shop.example/detail/))([^/]+)";	//发现详情页（有数字id） 5
		/**
		 * The lookbehind covers only the host, so the match is the first path segment, whatever it
		 * is.
		 */
		public static final String DisWithCatUrlRegExp_7="(?<=(faxian.shop.example/))([^/]+)";
		public static final String DisWithKeyWordRegExp_8="(?<=(faxian\\S?.shop.example/\\?keyword=))([^/]+)(/)?";	//发现搜索()
		
		//海淘
		public static final String HaiWithTagRegExp_3="(?<=(haitao\\S?.shop.example/tag/))([^/]+)";	//海淘一级标签(有数字id) 2
		public static final String HaiWithBrightRegExp_4="(?<=(haitao\\S?.shop.example/bright/))([^/]+)";	//海淘二级商城聚焦页(有id) 3
		public static final String HaiWithMallRegExp_5="(?<=(haitao\\S?.shop.example/mall/))([^/]+)";	//海淘二级商城页面（有id） 4
		public static final String HaiDetailRegExp_6="(?<=(haitao\\S?.shop.example/youhui/))([^/]+)";	//海淘详情页（有数字id） 5
		public static final String HaiJiaoChengRegExp_7="haitao\\S?.shop.example/jiaocheng(/)?";	//海淘教程 6
		public static final String HaiNavRegExp_8="haitao\\S?.shop.example/nav(/)?";	//海淘导航 7
		public static final String HaiWithCatUrlRegExp_9="(?<=(haitao\\S?.shop.example/))([^/]+)";
		public static final String HaiWithKeyWordRegExp_10="(?<=(haitao\\S?.shop.example/\\?keyword=))([^/]+)(/)?";	//海淘搜索()
		
		//优惠券商城
		public static final String QuanWithMallRegExp_3="(?<=(quan.shop.example/mall/))([^/]+)";	//优惠券屏城页面（有id） 2
		public static final String QuanDetailRegExp_4="(?<=(quan.shop.example/detail/))([^/]+)";	//优惠券详情页
	
		//m重定向
		public static final String SpecialDetailRegExpForParameter_1="(?<=(m.shop.example/special/))[\\d]+";//	特卖商品详情页 (有数字id） 7
		public static final String SpecialListRegExp_1="(?<=(m.shop.example/specialperson/))[\\d]+";	//  特卖商品列表页（有数字id） 10
		public static final String BrandExclusiveDetailRegExp_1="(?<=(m.shop.example/brandexclusive/))[\\d]+";//品牌独家详情 12
		/**
		 * The lookbehind names only the path segment with no host, so it works for any host; both
		 * share-order list entries use it.
		 */
		public static final String ShareOrderDetailRegExpForParameter_1="(?<=(mshareshoppingdetail/))[\\d]+";		//老单模块 (有数字id） 18;8	
		public static final String MInfoDetail = "(?<=(m\\S?.shop.example/detail/))[\\d]+";
	}
	
	/**
	 * Caches filled on the first call to the matching getter. Null means not yet built, so setting
	 * a field back to null makes the next getter call build a fresh list.
	 */
	public static ArrayList<RegExpModel> RecRegExpForUrllist = null;
	public static ArrayList<RegExpModel> HaiRegExpForUrllist = null;
	public static ArrayList<RegExpModel> DisRegExpForUrllist = null;
	public static ArrayList<RegExpModel> QuanRegExpForUrllist = null;
	public static ArrayList<RegExpModel> SpecialRegExpForUrllist = null;
	public static ArrayList<RegExpModel> ShareOrderRegExpForUrllist = null;
	public static ArrayList<RegExpModel> BrandExclusiveRegExpForUrllist = null;
	public static ArrayList<RegExpModel> UserRegExpForUrllist = null;
	public static ArrayList<RegExpModel> MRegExpForUrllist = null;
	
	/**
	 * 获取推荐所用的正则表达式集合
	 */
	public static ArrayList<RegExpModel> getRecRegExplist(){
		// Builds the list once and returns the same instance afterwards, so changes a caller makes
		// to it are seen by every later caller. Order matters where patterns overlap: review comes
		// before detail, keyword before the catch-all category entry, which is last. The literal
		// types are MenuType_* values: 5 Tag, 2 Bright, 3 Mall, 17 InfoDetailReview, 15 InfoDetail
		// and 9 Keyword.
		if(RecRegExpForUrllist==null)
		{
			RecRegExpForUrllist = new ArrayList<RegExpModel>();
			
			// Home and paged home carry type 0 (MenuType_Null) and the Empty parameter pattern,
			// since there is no id to extract.
			RecRegExpForUrllist.add(new RegExpModel(0, RegExpForUrl.RecRegExp_1,RegExpForParameter.Empty));
			RecRegExpForUrllist.add(new RegExpModel(0, RegExpForUrl.RecWithPageRegExp_2, RegExpForParameter.Empty));
			RecRegExpForUrllist.add(new RegExpModel(5, RegExpForUrl.RecWithTagRegExp_3, RegExpForParameter.RecWithTagRegExp_3));
			RecRegExpForUrllist.add(new RegExpModel(2, RegExpForUrl.RecWithBrightRegExp_4, RegExpForParameter.RecWithBrightRegExp_4));
			RecRegExpForUrllist.add(new RegExpModel(3, RegExpForUrl.RecWithMallRegExp_5, RegExpForParameter.RecWithMallRegExp_5)); 
			RecRegExpForUrllist.add(new RegExpModel(17, RegExpForUrl.RecDetailRegExp_5_5, RegExpForParameter.RecDetailRegExp_6)); 
			RecRegExpForUrllist.add(new RegExpModel(15, RegExpForUrl.RecDetailRegExp_6, RegExpForParameter.RecDetailRegExp_6));
			// For fixed web pages the parameter slot gets the URL pattern itself, so it matches
			// the page path rather than an id.
			RecRegExpForUrllist.add(new RegExpModel(StaticDataUtil.MenuType_web, RegExpForUrl.RecAboutRegExp_7,RegExpForUrl.RecAboutRegExp_7));
			RecRegExpForUrllist.add(new RegExpModel(StaticDataUtil.MenuType_web, RegExpForUrl.RecContactRegExp_8,RegExpForUrl.RecContactRegExp_8));
			RecRegExpForUrllist.add(new RegExpModel(9, RegExpForUrl.RecWithKeyWordRegExp_10, RegExpForParameter.RecWithKeyWordRegExp_10));
			// The MenuType_* constants are declared further down. As compile-time constants they
			// are inlined, so their position in the class does not matter here.
			RecRegExpForUrllist.add(new RegExpModel(StaticDataUtil.MenuType_Cat, RegExpForUrl.RecWithCatUrlRegExp_9, RegExpForParameter.RecWithCatUrlRegExp_9));
		
		}
      
		return RecRegExpForUrllist;
	}
	/**
	 * 获取海外所用的正则表达式集合
	 */
	public static ArrayList<RegExpModel> getHaiRegExplist(){
		// Same lazy build and ordering as the Rec list; the literals 17, 9 and 1 are
		// MenuType_InfoDetailReview, MenuType_Keyword and MenuType_Cat.
		if(HaiRegExpForUrllist==null)
		{
			HaiRegExpForUrllist = new ArrayList<RegExpModel>();
			
			// 海外正则
			HaiRegExpForUrllist.add(new RegExpModel(StaticDataUtil.MenuType_Null,RegExpForUrl.HaiRegExp_1,RegExpForParameter.Empty));
			HaiRegExpForUrllist.add(new RegExpModel(StaticDataUtil.MenuType_Null,RegExpForUrl.HaiWithPageRegExp_2,RegExpForParameter.Empty));
			HaiRegExpForUrllist.add(new RegExpModel(StaticDataUtil.MenuType_Tag,RegExpForUrl.HaiWithTagRegExp_3,RegExpForParameter.HaiWithTagRegExp_3));
			HaiRegExpForUrllist.add(new RegExpModel(StaticDataUtil.MenuType_Bright,RegExpForUrl.HaiWithBrightRegExp_4,RegExpForParameter.HaiWithBrightRegExp_4));
			HaiRegExpForUrllist.add(new RegExpModel(StaticDataUtil.MenuType_Mall,RegExpForUrl.HaiWithMallRegExp_5,RegExpForParameter.HaiWithMallRegExp_5));
			// The review entry comes before the plain detail entry, which would also find a match
			// in a #review URL; both use the same detail parameter pattern.
			HaiRegExpForUrllist.add(new RegExpModel(17, RegExpForUrl.HaiDetailRegExp_5_5, RegExpForParameter.HaiDetailRegExp_6));
			HaiRegExpForUrllist.add(new RegExpModel(StaticDataUtil.MenuType_InfoDetail,RegExpForUrl.HaiDetailRegExp_6,RegExpForParameter.HaiDetailRegExp_6));
			// The two fixed pages come before the catch-all category entry, which would otherwise
			// also match their paths.
			HaiRegExpForUrllist.add(new RegExpModel(StaticDataUtil.MenuType_web,RegExpForUrl.HaiJiaoChengRegExp_7,RegExpForUrl.HaiJiaoChengRegExp_7));
			HaiRegExpForUrllist.add(new RegExpModel(StaticDataUtil.MenuType_web,RegExpForUrl.HaiNavRegExp_8,RegExpForUrl.HaiNavRegExp_8));
			HaiRegExpForUrllist.add(new RegExpModel(9,RegExpForUrl.HaiWithKeyWordRegExp_10,RegExpForParameter.HaiWithKeyWordRegExp_10));
			HaiRegExpForUrllist.add(new RegExpModel(1,RegExpForUrl.HaiWithCatUrlRegExp_9,RegExpForParameter.HaiWithCatUrlRegExp_9));
			
		}
		return HaiRegExpForUrllist;
	}
	
	/**
	 * 获取发现所用的正则表达式集合
	 */
	public static ArrayList<RegExpModel> getDisRegExplist(){
		// Nine entries with no fixed web pages; the catch-all is again last. Unlike Rec and Hai,
		// the review entry has its own digits-only parameter pattern.
		if(DisRegExpForUrllist==null)
		{
			DisRegExpForUrllist = new ArrayList<RegExpModel>();
			
			//发现正则
			DisRegExpForUrllist.add(new RegExpModel(StaticDataUtil.MenuType_Null,RegExpForUrl.DisRegExp_1,RegExpForParameter.Empty));
			DisRegExpForUrllist.add(new RegExpModel(StaticDataUtil.MenuType_Null,RegExpForUrl.DisWithPageRegExp_2,RegExpForParameter.Empty));
			DisRegExpForUrllist.add(new RegExpModel(StaticDataUtil.MenuType_Tag,RegExpForUrl.DisWithTagRegExp_3,RegExpForParameter.DisWithTagRegExp_3));
			DisRegExpForUrllist.add(new RegExpModel(StaticDataUtil.MenuType_Bright,RegExpForUrl.DisWithBrightRegExp_4,RegExpForParameter.DisWithBrightRegExp_4));
			DisRegExpForUrllist.add(new RegExpModel(StaticDataUtil.MenuType_Mall,RegExpForUrl.DisWithMallRegExp_5,RegExpForParameter.DisWithMallRegExp_5));
			DisRegExpForUrllist.add(new RegExpModel(17, RegExpForUrl.DisDetailRegExp_5_5, RegExpForParameter.DisDetailRegExp_5_5));
			DisRegExpForUrllist.add(new RegExpModel(StaticDataUtil.MenuType_InfoDetail,RegExpForUrl.DisDetailRegExp_6,RegExpForParameter.DisDetailRegExp_6));
			DisRegExpForUrllist.add(new RegExpModel(9,RegExpForUrl.DisWithKeyWordRegExp_8,RegExpForParameter.DisWithKeyWordRegExp_8));
			DisRegExpForUrllist.add(new RegExpModel(1,RegExpForUrl.DisWithCatUrlRegExp_7,RegExpForParameter.DisWithCatUrlRegExp_7));
			
		}
		
		return DisRegExpForUrllist;
	}
	
	/**
	 * 获取优惠券所用的正则表达式集合
	 */
	public static ArrayList<RegExpModel> getQuanRegExplist(){
		// Home, paged and per-mall URLs all map to MenuType_QuanList; only the detail URL yields
		// MenuType_QuanDetail, with its numeric id taken by the parameter pattern.
		if(QuanRegExpForUrllist==null)
		{
			QuanRegExpForUrllist = new ArrayList<RegExpModel>();
			//优惠券正则		
			QuanRegExpForUrllist.add(new RegExpModel(StaticDataUtil.MenuType_QuanList,RegExpForUrl.QuanRegExp_1,RegExpForParameter.Empty));
			QuanRegExpForUrllist.add(new RegExpModel(StaticDataUtil.MenuType_QuanList,RegExpForUrl.QuanWithPageRegExp_2,RegExpForParameter.Empty));
			QuanRegExpForUrllist.add(new RegExpModel(StaticDataUtil.MenuType_QuanList,RegExpForUrl.QuanWithMallRegExp_3,RegExpForParameter.QuanWithMallRegExp_3));
			QuanRegExpForUrllist.add(new RegExpModel(StaticDataUtil.MenuType_QuanDetail,RegExpForUrl.QuanDetailRegExp_4,RegExpForParameter.QuanDetailRegExp_4));
		}
		return QuanRegExpForUrllist;
	}
	
	/**
	 * 获取m版的商品详情所用的正则表达式集合
	 */
	public static ArrayList<RegExpModel> getMRegexplist(){
		// Two entries: the anchored home URL with no parameter, and the detail URL whose parameter
		// pattern takes the numeric id.
		if(MRegExpForUrllist==null)
		{
			MRegExpForUrllist = new ArrayList<RegExpModel>();
			//m版正则	
			MRegExpForUrllist.add(new RegExpModel(StaticDataUtil.MenuType_Null,RegExpForUrl.MInfoList,RegExpForParameter.Empty));
			MRegExpForUrllist.add(new RegExpModel(StaticDataUtil.MenuType_InfoDetail,RegExpForUrl.MInfoDetail,RegExpForParameter.MInfoDetail));
		}
		return MRegExpForUrllist;
	}
	
	/**
	 * 获取特卖商品列表所用的正则表达式集合
	 */
	public static ArrayList<RegExpModel> getSpecialRegExplist(){
		// Order here is not forced, because the two URL patterns never match the same URL.
		if(SpecialRegExpForUrllist==null)
		{
			SpecialRegExpForUrllist = new ArrayList<RegExpModel>();
			//特卖商品列表、详情
			SpecialRegExpForUrllist.add(new RegExpModel(StaticDataUtil.MenuType_SpecialDetail,RegExpForUrl.SpecialDetailRegExp_1,RegExpForParameter.SpecialDetailRegExpForParameter_1));
			SpecialRegExpForUrllist.add(new RegExpModel(StaticDataUtil.MenuType_SpecialList,RegExpForUrl.SpecialListRegExp_1,RegExpForParameter.SpecialListRegExp_1));
		}
		return SpecialRegExpForUrllist;
	}
	
	/**
	 * 获取品牌独家+列表+详情所用的正则表达式集合
	 */
	public static ArrayList<RegExpModel> getBrandExclusiveRegExpList(){
		// The list entry has no parameter pattern; the detail entry takes the digits after
		// brandexclusive/.
		if(BrandExclusiveRegExpForUrllist==null)
		{
			BrandExclusiveRegExpForUrllist = new ArrayList<RegExpModel>();
			//品牌独家正则
			BrandExclusiveRegExpForUrllist.add(new RegExpModel(StaticDataUtil.MenuType_BrandExclusiveDetail,RegExpForUrl.BrandExclusiveDetailRegExp_1,RegExpForParameter.BrandExclusiveDetailRegExp_1));
			BrandExclusiveRegExpForUrllist.add(new RegExpModel(StaticDataUtil.MenuType_BrandExclusiveList,RegExpForUrl.BrandExclusiveListRegExp_1,RegExpForParameter.Empty));
		}
		return BrandExclusiveRegExpForUrllist;
	}
	
	/**
	 * 获取老单模块所用的正则表达式集合
	 */
	public static ArrayList<RegExpModel> getShareOrderRegExplist(){
		// 18 and 8 are MenuType_ShareOrderDetailReview and MenuType_ShareOrderDetail. Both use one
		// digits-only parameter pattern, so a URL ending mshareshoppingdetail/88#review yields 88.
		if(ShareOrderRegExpForUrllist==null)
		{
			ShareOrderRegExpForUrllist = new ArrayList<RegExpModel>();
			//老单模块
			ShareOrderRegExpForUrllist.add(new RegExpModel(18,RegExpForUrl.ShareOrderDetailRegExp_0_5,RegExpForParameter.ShareOrderDetailRegExpForParameter_1));
			ShareOrderRegExpForUrllist.add(new RegExpModel(8,RegExpForUrl.ShareOrderDetailRegExp_1,RegExpForParameter.ShareOrderDetailRegExpForParameter_1));	
		}
		return ShareOrderRegExpForUrllist;
	}
	/**
	 * 16 is MenuType_Login, and both login URL forms map to it. None of the three entries extracts
	 * a parameter.
	 */
	public static ArrayList<RegExpModel> getUserRegExplist(){
		if(UserRegExpForUrllist==null)
		{
			UserRegExpForUrllist = new ArrayList<RegExpModel>();
			//登录、我的优惠券
			UserRegExpForUrllist.add(new RegExpModel(16,RegExpForUrl.LoginRegExp,RegExpForParameter.Empty));
			UserRegExpForUrllist.add(new RegExpModel(16,RegExpForUrl.LoginRegExp2,RegExpForParameter.Empty));
			UserRegExpForUrllist.add(new RegExpModel(MenuType_UserQuanList, RegExpForUrl.UserQuanListRegExp, RegExpForParameter.Empty));
		}
		return UserRegExpForUrllist;
	}
	
	//m菜单
	public static final int MenuType_Null=0;//菜单类型
	public static final int MenuType_Cat=1;//菜单类型
	public static final int MenuType_Bright=2;//菜单类型
	public static final int MenuType_Mall=3;//菜单类型
	public static final int MenuType_InfoNation=4;//菜单类型
	public static final int MenuType_Tag=5;//菜单类型
	public static final int MenuType_web=6;//菜单类型
	public static final int MenuType_SpecialDetail=7;//菜单类型
	public static final int MenuType_ShareOrderDetail=8;//菜单类型
	public static final int MenuType_Keyword=9;//菜单类型
	public static final int MenuType_SpecialList=10;//特卖商品列表
	public static final int MenuType_BrandExclusiveList=11;//菜单类型,首页品牌独家列表
	public static final int MenuType_BrandExclusiveDetail=12;//菜单类型，品牌独家详情
	public static final int MenuType_QuanDetail = 13;//优惠券详情页
	public static final int MenuType_QuanList = 14;//优惠券列表
	public static final int MenuType_InfoDetail=15;//菜单类型，资讯或优惠详情页 
	public static final int MenuType_Login=16;//菜单类型，登陆
	public static final int MenuType_InfoDetailReview=17;//菜单类型，资讯或优惠详情页评论
	public static final int MenuType_ShareOrderDetailReview = 18; //老单模块详情页评论跳转
	

	public static final int MenuType_UserQuanList = 19;//我的优惠券列表
		
	public static final int QUERYSUCCESS=100;
	public static final int QUERYNULL=101;
	public static final int QUERYFAILED=102;
	
}
