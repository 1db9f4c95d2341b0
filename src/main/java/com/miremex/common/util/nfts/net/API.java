/*
 * Holds the request identifiers used by the networking classes as string constants; nothing here
 * runs or changes at run time. Most values are bare server method names, and two of them,
 * ZhiGouLiuChen and ShareOrderDetailBaseUrl, are complete web addresses instead. Several constant
 * names differ from the value they hold, so search by value when tracing a request to the server,
 * and change a value only together with the server method it names.
 */
package com.miremex.common.util.nfts.net;

/**
 * Used only through its static fields; the class has no instance state and no methods.
 */
public class API {
	//获取公告
	public static final String GetInfoListWithHomeshowAndIstop_exceptMallUrlJsonNoTop = "GetInfoListWithHomeshowAndIstop_exceptMallUrlJsonNoTop";
	/**
	 * The field name and its value are spelled differently; the server only ever sees the value
	 * GetMessageListHtmlJson.
	 */
	public static final String MESSAGEHTMLURL="GetMessageListHtmlJson";
	/**
	 * 验证手机是否已注册
	 */
	public static final String ValidPhoneCode = "ValidPhoneCode";
	/**
	 * The value matches the field name, as it does for most plain entries below; renaming a field
	 * does not change the request, but editing the value does.
	 */
	public static final String HomePageShow = "HomePageShow";
	/**
	 * 获取商家列表
	 */
	public static final String GetBrandList = "GetBrandList";
	public static final String UpdatePrice = "UpdatePrice";
	public static final String GetUserInfo = "GetUserInfo";
	/**
	 * 代购流程界面
	 */
	public static final String ZhiGouLiuChen = "http://app.shop.example/daigoushuomingjson.txt";
	/**
	 * 设置收藏
	 */
	public static final String SETCOLLECTINFO = "SetCollectInfoJson";
	/**
	 * 得到个人收藏
	 */
	public static final String GetCollectInfoJson = "GetCollectInfoJson";
	/**
	 * 得到个人收藏
	 */
	public static final String GetCollectInfoIDJson = "GetCollectInfoIDJson";
	/**
	 * 获取收藏详情
	 */
	public static final String GetCollectInfoByUserID = "GetCollectInfoByUserID";
	/**
	 * 活动信息
	 */
	public static final String GetActivityInfo = "GetActivityInfo";

	/**
	 * Category requests: each constant is sent as its own method name, and nothing here encodes a
	 * level or parameter into the string.
	 */
	public static final String GetChildCatagoryListJson="GetChildCatagoryListJson";
	public static final String GetMallCatagoryListJson="GetMallCatagoryListJson";
	public static final String GetThreeLevelCatagoryListJson="GetThreeLevelCatagoryListJson";
	public static final String GetParentCatagoryListJson="GetParentCatagoryListJson";
	public static final String GetHotTagGroupJson="GetHotTagGroupJson";
	public static final String GetFunctionIcoJson="GetFunctionIcoJson";
	/**
	 * 获取攻略、活动
	 */
	public static final String GetInfoListWithBrandJson="GetInfoListWithBrandJson";
	/**
	 * The _V2 form sits beside the unsuffixed GetInfoListWithBrandJson above; both stay defined,
	 * so a caller picks the version by which constant it references.
	 */
	public static final String GetInfoListWithBrandJson_V2="GetInfoListWithBrandJson_V2";
	public static final String GetInfoReviewWithClientLanTypeJson = "GetInfoReviewWithClientLanTypeJson";

	/**
	 * The name and value differ: GetInfoDetail sends GetInfoDetailForVideoJson.
	 */
	public static final String GetInfoDetail = "GetInfoDetailForVideoJson";

	public static final String GetInfoListWithCountry = "GetInfoListWithCountry";
	//获取热销排行版
	public static final String GetHotCommoditysTypeV2 = "GetAppHotCommoditysType";

	//根据排行版类型Json,获取商品列表信息
	public static final String GetHotCommoditysListByTypeV2 = "GetAppHotCommoditysListByType";

	//我的爱购(猜你喜欢)
	public static final String MayLikeCatInfoListQuery = "MayLikeCatInfoListQueryJson_V2";

	/**
	 * 添加错误日志
	 */
	public static final String InsertErrorMessage="InsertErrorMessage";
	/**
	 * ----------------------------------- 动态请求任务 ----------------
	 */
	/**
	 * 获取公告
	 */
	public static final String GetInfoListWithHomeshowAndIstop_exceptMallUrlJson = "GetInfoListWithHomeshowAndIstop_exceptMallUrlJson";
	/**
	 * This and the next constant differ only by the Get prefix, yet they are two distinct values
	 * and must not be merged.
	 */
	public static final String InfoWithCommodityTagListQuery = "InfoWithCommodityTagListQuery";
	public static final String GetInfoWithCommodityTagListQuery = "GetInfoWithCommodityTagListQuery";

	// 获取必备店铺分类，商家列表信息集合
	public static final String GetInfoListCatAndBrandAndMallJson="GetInfoListCatAndBrandAndMallJson";

	/**
	 * Three brand-exclusive requests: lookup by ID, list with info, and plain list, each with its
	 * own value.
	 */
	public static final String BrandExclusiveInfoByBrandExclusiveID = "BrandExclusiveInfoByBrandExclusiveID";
	public static final String BrandExclusiveListQueryWithInfo = "BrandExclusiveListQueryWithInfo";
	public static final String BrandExclusiveListQuery = "BrandExclusiveListQuery";

	/**
	 * These three special-list requests follow the same ID, list-with-info and plain-list pattern
	 * as the brand-exclusive group above.
	 */
	public static final String SpecialInfoBySpecialID = "SpecialInfoBySpecialID";
	public static final String SpecialListQueryWithInfo = "SpecialListQueryWithInfo";
	public static final String SpecialListQuery = "SpecialListQuery";


	/**
	 * The field name ends in URL but its value is a method name ending in Json, like its
	 * neighbours; the V2 form follows it as a separate value.
	 */
	public static final String ReviewInfoInsertWithAppIDAndAppNameURL = "ReviewInfoInsertWithAppIDAndAppNameJson";

	public static final String ReviewInfoInsertWithAppIDAndAppNameJsonV2 = "ReviewInfoInsertWithAppIDAndAppNameJsonV2";

	/**
	 * 个人主页—>忘记密码
	 */
	public static final String ResetPassWordWithClientLanTypeJson = "ResetPassWordWithClientLanTypeJson";

	/**
	 * VOTE sends VoteJson and VoteJsonV2 sends VoteJsonV2; the two are separate requests, not
	 * aliases.
	 */
	public static final String VOTE = "VoteJson";

	public static final String VoteJsonV2 = "VoteJsonV2";

	// 用户注册
	public static final String MobileRegister = "MobileRegister";
	// 获取验证码
	public static final String MobileSendCaptcha = "MobileSendCaptcha";
	// 用户登陆
	public static final String MobileLogin = "MobileLogin ";
	// 验证，是否完整注册
	public static final String MobileComplete = "MobileComplete";

	public static final String APPVerifyLogin = "APPVerifyLogin";// 正常网站用户登陆

	public static final String GetGiftDetailJson = "GetGiftDetailJson";

	public static final String InsertFeedback = "InsertFeedback";

	public static final String GetPhoneValidCode = "GetPhoneValidCode";

	public static final String UpdatePwdNicknameByMobile = "UpdatePwdNicknameByMobile";

	/**
	 * Only the V2 check-in value is defined here.
	 */
	public static final String CheckInJsonV2 = "CheckInJsonV2";

	public static final String GetNewOrdersCommodityList = "GetNewOrdersCommodityList";// 获取新版的订单列表

	public static final String GetOrdersByOrderID = "GetOrdersByOrderID";// 根据订单ID,获取订单的详情信息

	public static final String InsertPraiseV2 = "InsertPraiseV2";

	public static final String InviteUserReceiveCoupon = "InviteUserReceiveCoupon";//邀请码

	public static final String UploadShareShoppingImageBase64 = "UploadShareShoppingImageBase64";//通过APP分享流程上传数据

	public static final String UserAddressListDefault = "UserAddressListDefault";

	public static final String UserAddressSetDefault = "UserAddressSetDefault";// 默认收货地址设置

	/**
	 * 获取订单价格(是最终价格)
	 */
	public final static String GetOrderPriceWithCoupon = "GetOrderPriceWithCoupon";

	/**
	 * GetAddCart and AddCartV2 below are separate values, not an unsuffixed and versioned pair of
	 * one name.
	 */
	public static final String GetAddCart = "GetAddCart";

	/**
	 * 提交订单
	 */
	public static final String AddOrderWithCouponV2 = "AddOrderWithCouponV2";

	public static final String GetTraderListByCommodity = "GetTraderListByCommodity";

	public static final String AddCartV2 = "AddCartV2";

	public static final String GetAssociationTagJson = "GetAssociationTagJson";

	public static final String GetTraderKefuListJson = "GetTraderKefuListJson"; // 获取新版的在线客服列表信息

	/**
	 * 热门必败品牌获取接口
	 */
	public static final String GetHotCatBrand = "GetHotCatBrand";

	/**
	 * 提交订单结果后提示优惠券
	 */
	public static final String OrderSuccessShareCouponApp = "OrderSuccessShareCouponApp";

	/**
	 * This unsuffixed pair differs from the V2 fields near the top, which send
	 * GetAppHotCommoditysType and GetAppHotCommoditysListByType, so the two pairs reach different
	 * server methods.
	 */
	public static final String GetHotCommoditysType = "GetHotCommoditysType";

	public static final String GetHotCommoditysListByType = "GetHotCommoditysListByType";

	/**
	 * The name and value differ: GetBillConfirmList sends GetOrderTransferLineFeeByCommodityList.
	 */
	public static final String GetBillConfirmList = "GetOrderTransferLineFeeByCommodityList";

	public static final String GetOrderCommodityListByUserID = "GetOrderCommodityListByUserID";

	/**
	 * 商品评论信息
	 */
	public static final String OrdersCommodityReviewForInfo = "OrdersCommodityReviewForInfo";

	/**
	 * 商品评论提交
	 */
	public static final String OrdersCommodityReviewInsertV2 = "OrdersCommodityReviewInsertV2";

	// 用于打开浏览器分享订单页面
	public static final String ShareOrderDetailBaseUrl = "http://m.shop.example/mshareshoppingdetail/";

	//获取购物车商品数量
	public static final String GetCartCount = "GetCartCount";

	/**
	 * Two cart list queries, with and without the Get prefix, each sent under its own value.
	 */
	public static final String GetCartCommodityListQuery = "GetCartCommodityListQuery";
	public static final String CartCommodityListQuery = "CartCommodityListQuery";

	public static final String CommodityListPriceV2 = "CommodityListPriceV2";
	public static final String UserOrderList = "UserOrderList";
	public static final String UserLogin = "UserLogin";
	/**
	 * The OAuth login pair again differs only by the Get prefix, and each value is distinct.
	 */
	public static final String APPOAuthVerifyLogin = "APPOAuthVerifyLogin";
	public static final String GetAPPOAuthVerifyLogin = "GetAPPOAuthVerifyLogin";
	/**
	 * AddOrderWithCoupon coexists with AddOrderWithCouponV2 above; both remain addressable, and
	 * the caller chooses one.
	 */
	public static final String AddOrderWithCoupon = "AddOrderWithCoupon";
	public static final String GetOrderListByUser = "GetOrderListByUser";
	public static final String BindUserAndCouponCode = "BindUserAndCouponCode";
	public static final String AddScoreOrGold = "AddScoreOrGold";
	public static final String UserMessageCountQueryForNoReadJson = "UserMessageCountQueryForNoReadJson";
	public static final String UserMessageReadStatusUpdateByMessageID = "UserMessageReadStatusUpdateByMessageID";
	public static final String UserMessageReadStatusUpdateJson = "UserMessageReadStatusUpdateJson";

	/**
	 * Three order-source inserts: a plain one, one that carries a cart, and one without a cart ID.
	 */
	public static final String OrderSourceInsert = "OrderSourceInsert";
	public static final String OrderSourceByCarInsert = "OrderSourceByCarInsert";
	public static final String OrderSourceInsertNoCarID = "OrderSourceInsertNoCarID";

}
