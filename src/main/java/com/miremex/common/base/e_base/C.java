/*
 * Holds the app's shared settings as public static final fields, grouped by topic into nested
 * classes: preference keys, feature flags, Handler message ids, request and result codes, Intent
 * and Bundle extra keys, server parameter and response key names, server action names, asset
 * paths, channel ids and a list of clothing category slugs. Every field except the slug array is a
 * primitive or String compile-time constant. javac copies such a value into each class that reads
 * it, so a changed value reaches only callers that are recompiled. The groups share no state and
 * need no call order.
 */
package com.miremex.common.base.e_base;

/**
 * 系统变量参数‘容器类’ 包含以下静态类：
 * <ul>
 * <li>{@link sp} SharedPreferences相关的键值
 * <li>{@link APP} App相关参数
 * <li>{@link API} API接口的地址与相关参数
 * <li>{@link pkg} 与App相关的包名
 * <li>{@link config} 配置相关参数
 * <li>{@link MSG} Message相关参数
 * <li>{@link CODE} 请求/响应代码
 * <li>{@link INTENT} Intent相关的键值
 * <li>{@link BUNDLE} Bundle相关的键值
 * <li>{@link VALUE} 值相关的记录
 * <li>{@link MSG_UI} MainUI相关Handler的消息常量标识
 * <li>{@link URL_ACTION} API相关的URL地址,
 * <li>{@link API_PARAMS} API相关参数的常量标识
 * <li>{@link API_RESULT} API相关参数GSON解析的常量标识
 * <li>{@link JSON} 服务器JSON文件相关的常量标识
 * <li>{@link assets} asset文件夹相关的路径标识
 * <li>{@link APP_KEY} 极光Key（JPush Key），其他App Key
 * <li>{@link CHANELID} ChanelID 频道ID
 * </ul>
 */
public class C {

    /**
     * Declared static and empty, so it can be named as C.API but holds no constants.
     */
    public static class API {
    }

    /**
     * An inner class, not a static one. Java still lets it declare constant fields like these, so
     * callers read C.APP.DEBUG without creating any object. The flags are constant booleans, so an
     * if on one of them lets javac drop the branch that can never run.
     */
    public class APP {
        public static final boolean CODING = true;
        /**
         * App 处于调试模式
         */
        public static final boolean DEBUG = true;

        /** 新浪分享模块 */
        public static final boolean SINA_SSO_ENABLE = false;
        /** 微信SDK是否可用 */
        public static final boolean WEIXIN_SDK_ENABLE = true;

        public static final boolean WITHOUT_NET_API = true;
    }

    /**
     * The stored key is the string value, not the field name. Changing a string leaves values
     * saved under the old string unreachable through this constant.
     */
    public class sp {
        /**
         * The key string ends in digits that the field name lacks. Editing those digits starts a
         * fresh key, so earlier stored values are no longer found under it.
         */
        public static final String KEY_FirstTimeRun = "firsttimerun340";
        public static final String KEY_PING_FEN_ALREADY = "key_pingfen_has_shown";
        public static final String KEY_PING_FEN_ALREADY_THIS_RUN = "pingfen_this_run";
        public static final String KEY_PING_FEN_ENABLE = "pingfen_enable";
        public static final String KEY_PING_FEN_INFO_DETAIL_BACK_TIME = "key_pingfen_infodetail_back_time";

        /** 评分的文件名 */
        public static final String FILE_Pingfen = "pingfen";
        /**
         * SharedPreferences Key名称，“InfoDetail的‘添加备注’提示已经显示完毕”
         */
        public static final String INFO_DETAIL_GUIDE_HAS_SHOWN = "InfoDetail_Guide_Has_show";
    }

    /**
     * Package names kept only as text; nothing in this class checks that such packages exist.
     */
    public class pkg {
        public static final String miremex_cn = "com.miremex";
        public static final String miremex_en = "com.biyabien";
        public static final String UMENG_SHARE = "com.umeng.share";
    }

    /**
     * HTTP_TIMEOUT is written as 10 * 1000, which javac folds to the single constant 10000. The
     * unit is whatever the consuming client expects.
     */
    public class config {
        /** 网络连接超时时间 */
        public static final int HTTP_TIMEOUT = 10 * 1000;
    }

    /**
     * Message codes 0 to 7, each distinct within this class. They share the numbers 1 and 2 with
     * CODE, so a handler should compare a message only against one group.
     */
    public class MSG {

        /**
         * The list load reports 0 on success and 1 on failure.
         */
        public static final int COLLECTION_INFO_LIST_SUCCESS = 0;
        public static final int COLLECTION_INFO_LIST_FAIL = 1;
        /**
         * Values 2 and 3 both come from a successful star request and are split by the resulting
         * starred state; 4 is the failure case.
         */
        public static final int COLLECTION_INFO_STAR_SUCCESS_STARED = 2;
        public static final int COLLECTION_INFO_STAR_SUCCESS_NOT_STARED = 3;
        public static final int COLLECTION_INFO_STAR_FAIL = 4;
        public static final int COLLECTION_INFO_IS_STARRED = 5;

        /**
         * Avatar upload results continue the sequence at 6 and 7, so they do not collide with the
         * collection codes above.
         */
        public static final int UC_AVATAR_UPLOAD_SUCCESS = 6;
        public static final int UC_AVATAR_UPLOAD_FAIL = 7;

    }

    /**
     * Request codes are distinct from one another (2, 20, 101, 103, 104, 202, 203), so one switch
     * can tell them apart. RESULT_CHOOSEN_COUPON shares 202 with REQUEST_ALBUM, so request and
     * result values must not be mixed in one switch.
     */
    public class CODE {
        /* 响应代码 */
        public static final int RESULT_LOGIN_SUCCESS = 1;
        /**
         * 201 and 202 do not reuse Android's own Activity.RESULT_OK (-1) or RESULT_CANCELED (0).
         */
        public static final int RESULT_SUMMIT_CROP = 201;
        public static final int RESULT_CHOOSEN_COUPON = 202;

        /* 请求代码 */
        public static final int REQUEST_CAMERA = 101;
        /**
         * The two crop requests take 103 and 104, next to REQUEST_CAMERA's 101.
         */
        public static final int REQUEST_IMAGE_CROPPER_FROM_CAM = 103;
        public static final int REQUEST_IMAGE_CROPPER_FROM_ALBUM = 104;
        /** 结算请求代码 */
        public static final int REQUEST_JIESUAN = 2;
        /** 登录请求代码 */
        public static final int REQUEST_LOGIN = 20;
        public static final int REQUEST_ALBUM = 202;
        public static final int REQUEST_CHOOSE_COUPON = 203;
    }

    public class APP_KEY {

    }

    public class INTENT {
        public static final String TYPE_IMAGE = "image/*";
        /**
         * The stored keys are bitmap_to_crop and bitmap_had_been_cropped, not the field names.
         * Sender and receiver must both go through these same constants.
         */
        public static final String IMAGE_FILE_PATH_AVATAR_TO_CROP = "bitmap_to_crop";
        public static final String IMAGE_FILE_PATH_AVATAR_CROPPED = "bitmap_had_been_cropped";
        public static final String KEY_FROMER_PAGE_INFO = "FormerPageInfo";
    }

    /**
     * Keys for Bundle extras passed between screens, with some VAL_ values meant for them. The
     * Bundle stores the string, not the field name; for example, KEY_TRADER_ID stores under
     * merchant_id.
     */
    public class BUNDLE {
        /** 购物车，传结算界面的 购物车ID字符串 */
        public static final String KEY_CartIDList = "CartIDList";
        /** 订单提交成功的结果 */
        public static final String KEY_ADD_ORDER_SUCCESS_RESULT = "add_order_success_result";
        /**
         * Same string as API_PARAMS.KEY_infoType, so the two fields are interchangeable as keys.
         */
        public static final String KEY_infoType = "infoType";
        public static final String KEY_p_Commoditylist = "p_Commoditylist";
        /** 当前界面标题 */
        public static final String KEY_TITLE = "title";
        public static final String KEY_p_CartCommoditylistJson = "p_CartCommoditylistJson";
        /** 商家Id */
        public static final String KEY_TRADER_ID = "merchant_id";
        /** 店铺名 */
        public static final String KEY_TRADER_NAME = "trader_name";
        public static final String KEY_TRADER_IMAGE = "trader_image";
        /** 商品价格 */
        public static final String KEY_COMMODITY_PRICE = "commodity_price";

        /* Type标示类 */
        public static final String KEY_REVIEW_TYPE = "review_type";
        public static final String KEY_PAGE_TYPE = "page_type";

        public static final String KEY_TAG_BEAN = "tag_bean";
        public static final String KEY_COUPON_CHOOSEN = "coupon_choosen";
        public static final String KEY_COUPON_CHOOSEN_HONGBAO = "coupon_choosen_hongbao";

        public static final String KEY_COUPON_CHOOSEN_PULIC = "coupon_choosen_public";
        public static final String KEY_infoId = "infoId";
        /**
         * The two int values that follow, 17 and 18, go with this key. A missing key read with
         * Bundle.getInt returns its default of 0, which matches neither.
         */
        public static final String KEY_CategoryFramgnet_TYPE = "category_fragment_type";
        public static final int VAL_CategoryFragment_Commodity = 17;
        public static final int VAL_CategoryFragment_Mall = 18;

        public static final String VAL_AGREEMENT_TAXJP = "#taxjp";

        public static final String KEY_AGREEMENT_FLAG = "agreement_flag";

        /**
         * The key is lower-case keyword, while API_PARAMS.KEY_keyWord is keyWord. Bundle and map
         * keys are case-sensitive, so the two keys do not match.
         */
        public static final String KEY_search_keyword = "keyword";

        public static final String KEY_OPEN_MAIN_PAGE = "open_main_page_i";

        public static final String KEY_CurrentTagPrice = "current_tag_price";

        /**
         * A single int value, 1. A Bundle without KEY_PAGE_TYPE yields getInt's default of 0, not
         * this value.
         */
        public static final int VAL_PAGE_TYPE_CATEGORY_RESULT = 1;

        public static final String KEY_commodityTitle = "commodity_title";
        public static final String KEY_commodityUrl = "commodityUrl";

        /**
         * These three strings equal the API_PARAMS coupon list keys character for character.
         * API_RESULT's forms start with a capital, such as CashCouponList, so a response key never
         * equals one of these.
         */
        public static final String KEY_cashCouponList = "cashCouponList";
        public static final String KEY_bybCouponList = "bybCouponList";
        public static final String KEY_fremdnessCouponList = "fremdnessCouponList";

        public static final String KEY_iCurrency = "iCurrency";

        public static final String KEY_info_detail_url = "info_detail_url";
        public static final String KEY_info_detail_catUrl = "info_detail_catUrl";

        /**
         * KEY_SIZE_README takes 1 for child, 2 for mens and 3 for womens. They are declared out of
         * numeric order, so compare against the named constant, not the position.
         */
        public static final String KEY_SIZE_README = "size_readme";
        public static final int VAL_SIZE_README_CHILD = 1;
        public static final int VAL_SIZE_README_WOMENS = 3;
        public static final int VAL_SIZE_README_MENS = 2;

        /**
         * The two keys differ in case after "info": infotype_tabs versus infoType_titles.
         */
        public static final String KEY_infoType_tabs = "infotype_tabs";
        public static final String KEY_infoType_titles = "infoType_titles";

        /**
         * The update address and its checksum travel as two separate String extras, and a reader
         * must fetch both.
         */
        public static final String KEY_APP_UPDATE_URL = "app_update_url";
        public static final String KEY_APP_UPDATE_MD5 = "app_update_md5";
    }

    public class VALUE {
        /**
         * -1 marks that no merchant is chosen, so an int holding it must be checked before being
         * used as an id.
         */
        public static final int NO_MERCHANT_SELECTED = -1;

        /** ID代表 ：获取日元 */
        public static final int CURENCY_JP = 11;

    }

    /**
     * Handler message what values grouped by screen. They are not all unique: 21 is both
     * CART_UPDATE_SUCCESS and LIST_LOAD_MORE, so a switch holding both cases will not compile, and
     * a handler that gets 21 cannot tell the two apart. Numbers from 201 up also reuse values from
     * CODE.
     */
    public class MSG_UI {

        /* 结算相关 */
        public static final int CART_COMMODITY_NO_SELECTED = 31;

        /**
         * 32 and 33 are the two outcomes of a cart emptiness check; 31 and 34 cover no selection
         * and not logged in.
         */
        public static final int CART_EMPTY = 32;
        public static final int CART_NOT_EMPTY = 33;

        /** 未登录 购物车 */
        public static final int CART_LOGIN_NOT = 34;
        /** 结算 - 商品地址未填写 */
        public static final int BILL_CONFIRM_ADDR_FILL = 41;

        /** 购物车 更新成功 */
        public static final int CART_UPDATE_SUCCESS = 21;
        /** 购物车 更新失败 */
        public static final int CART_UPDATE_FAIL = 22;

        /** 加车成功 */
        public static final int CART_ADD_SUCCESS = 11;
        /** 加车失败 */
        public static final int CART_ADD_FAIL = 12;
        /** 加车失败 - 商品已不可购买 */
        public static final int CART_ADD_FAIL_FULL = 209;

        /** 删除购物车成功 */
        public static final int CART_DEL_SUCCESS = 202;

        /** 请求解析成功，但是没有任何数据 */
        public static final int TRADER_LIST_NULL = 204;
        /** 商家评论 空数据 */
        public static final int TRADER_COMMENT_EMPTY = 203;
        /** 商家评论 过滤后 有数据 */
        public static final int TRADER_COMMENT_FILL = 211;

        /* 网络错误 */
        /** 网络连接出错 */
        public static final int NETWORK_FAIL = 201;

        /* 首页刷新类相关 */
        /** 列表刷新 */
        public static final int LIST_REFRESH = 20;
        /** 列表加载更多 */
        public static final int LIST_LOAD_MORE = 21;
        /** 首页初次加载 */
        public static final int CM_INIT_LOAD = 100;
        /** 首页刷新 */
        public static final int CM_REFRESH = 101;

        /** 主页 购物车 提示 */
        public static final int MAIN_HINT_CART_FILL = 205;
        /** 购物车为 空 */
        public static final int MAIN_HINT_CART_EMPTY = 206;
        /** 主页 我的 信息 提示 */
        public static final int MAIN_HINT_USER_MSG_FILL = 207;
        /** 我的 信息为空 */
        public static final int MAIN_HINT_USER_MSG_EMPTY = 208;

        /* 商品详情相关 */
        /** 商品详情加载成功 */
        public static final int COMMODITY_INFO_LOAD_SUCCESS = 210;

    }

    /**
     * Request parameter names sent to the server, plus some allowed values. Several strings appear
     * under more than one field: mallUrl appears as KEY_mallUrl and VAL_mallUrl, and exceptMallUrl
     * has four fields. Editing one field leaves its twins unchanged, and the KEY_, VAL_ and VALUE_
     * prefixes follow no single rule.
     */
    public class API_PARAMS {

        /** 推荐 文章的 infoType */
        public static final int VAL_infoType_tuijian = 1;
        /** 发现 文章的 infoType */
        public static final int VAL_infoType_faxian = 2;
        /** 海淘 文章的 infoType */
        public static final int VAL_infoType_haitao = 5;
        /** 代购 文章的 infoType */
        public static final int VAL_infoType_daigou = 100;
        /**
         * The infoType values are not contiguous (0, 1, 2, 5, 100), so they cannot serve as
         * indexes into an array of types.
         */
        public static final int VAL_infoType_All = 0;
        public static final String KEY_infoType = "infoType";
        public static final String KEY_cashCode = "cashCode";

        public static final String KEY_bybCode = "bybCode";
        public static final String KEY_fremdnessCode = "fremdnessCode";
        public static final String KEY_couponCode = "couponCode";

        public static final String KEY_bybCouponList = "bybCouponList";
        public static final String KEY_cashCouponList = "cashCouponList";
        public static final String KEY_fremdnessCouponList = "fremdnessCouponList";

        /**
         * These names are sent exactly as written, capitals included, such as UserName and UserID.
         * The camel-case keys further down are separate strings.
         */
        public static final String KEY_so_userName = "UserName";
        public static final String KEY_so_userId = "UserID";
        public static final String KEY_so_password = "pwd";
        public static final String KEY_so_ssid = "SSID";
        public static final String KEY_so_infoId = "InfoID";
        public static final String KEY_so_sstitle = "SSTitle";
        public static final String KEY_so_infoTitle = "InfoTitle";
        /** “分享订单” 的 infoType */
        public static final String KEY_so_infoType = "InfoType";
        public static final String KEY_so_orderId = "OrderID";
        public static final String KEY_so_praiseVal = "PraiseVal";
        /**
         * The parameter sent is CiteReviewID, which is not derived from the field name.
         */
        public static final String KEY_so_replayId = "CiteReviewID";
        /**
         * Three spellings of the info id are in use: InfoID, iInfoID and infoID.
         * KEY_translate_infoID is also infoID. Pick the field the call needs, as the spellings are
         * not interchangeable.
         */
        public static final String KEY_info_infoID = "iInfoID";
        public static final String KEY_so_infoId_getInfo = "infoID";
        /** 翻译接口的 信息ID */
        public static final String KEY_translate_infoID = "infoID";

        /** 列表的【起始位置】 */
        public static final String KEY_so_page = "Page";
        /** 不带图片：传0 带图片：传1 为空默认为1 */
        public static final String KEY_so_showFlag = "ShowFlag";
        /** 选择上传图片后返回给服务器的图片名称 */
        public static final String KEY_so_mainimage = "MainImage";
        /** 主题内容 HTML代码 */
        public static final String KEY_so_infoContent = "InfoContent";
        /** 分享订单视频路径 */
        public static final String KEY_so_videoUrl = "VideoURL";
        /** 分享订单标签 */
        public static final String KEY_so_tagUrl = "TagURL";
        /** 图片像素 宽/高（ 例： “400/300” ）多个图片中间用 “|” 分离 */
        public static final String KEY_so_imagetags = "ImageTags";
        /** 图片路径（ 逗号 “，” 分离 多次上传的图片名称） */
        public static final String KEY_so_infoImage = "InfoImage";

        /**
         * The three location parts are sent as separate parameters.
         */
        public static final String KEY_so_locationCountry = "LocationCountry";
        public static final String KEY_so_locationCity = "LocationCity";
        public static final String KEY_so_locationArea = "LocationArea";
        /** 评论内容 */
        public static final String KEY_so_reviewContent = "ReviewContent";
        /** 评论ID， 为0时为新评论， 不为0时修改评论 */
        public static final String KEY_so_reviewId = "ReviewID";

        public static final String KEY_so_appname = "APPName";

        public static final String KEY_so_appid = "APPID";

        public static final String KEY_so_selected = "Selected";
        public static final String KEY_so_status = "Status";
        /**
         * KEY_so_beUserId and KEY_so_viewUserId, two lines down, hold the same lower-case string,
         * so either field sends the same parameter.
         */
        public static final String KEY_so_beUserId = "beuserid";

        public static final String KEY_so_viewUserId = "beuserid";

        public static final String KEY_so_loguserId = "LogUserID";

        /**
         * 分享 订单、商品等列表 的 TYPE
         */
        public static final String KEY_tagUrl = "tagUrl";
        /** 商城接口里的，唯一标识 【mallUrl】 */
        public static final String KEY_mallUrl = "mallUrl";
        /** 商城接口 key “brightUrl” */
        public static final String KEY_brightUrl = "brightUrl";
        /** 商城 接口里的 KEY */
        public static final String KEY_MENU_URL = "MenuUrl";
        public static final String KEY_exceptMallUrl = "exceptMallUrl";
        public static final String KEY_EXCEPT_MALL_URL = "exceptMallUrl";
        public static final String KEY_catUrl = "catUrl";

        public static final String VALUE_mallUrl_OTHERS = "others";
        public static final String VALUE_mallUrl_GLOBAL = "";
        public static final String VALUE_mallUrl = "";

        public static final String VAL_mallUrl = "mallUrl";
        public static final String VAL_MENU_URL = "MenuUrl";

        public static final String VAL_exceptMallUrl = "exceptMallUrl";
        public static final String VAL_infoNation = "infoNation";
        public static final String VAL_isTop = "isTop";
        public static final String VAL_homeShow = "homeShow";
        public static final String VAL_tagUrl = "tagUrl";
        public static final String VAL_keyWord = "keyWord";
        public static final String VAL_catUrl = "catUrl";
        public static final String VAL_pageIndex = "pageIndex";
        public static final String VAL_pageSize = "pageSize";
        public static final String VAL_brightUrl = "brightUrl";

        public static final String KEY_keyWord = "keyWord";
        public static final String KEY_page = "page";
        public static final String KEY_pageIndex = "pageIndex";
        public static final String KEY_pageSize = "pageSize";
        public static final String KEY_infoNation = "infoNation";
        public static final String KEY_isTop = "isTop";
        public static final String KEY_homeShow = "homeShow";
        public static final String KEY_parentUrl = "parentUrl";
        /**
         * Both this name and KEY_Image begin with an underscore, which is part of the name sent.
         */
        public static final String KEY_userid = "_userid";
        public static final String KEY_Image = "_Image";

        /** 国内-商城-京东 推送标签 */
        public static final String VALUE_PUSH_TAG_JD = "国内_商城_京东";

        /**
         * Cart item validity is 1 for invalid and 2 for valid. An unset int of 0 matches neither
         * state.
         */
        public static final int VAL_CART_COMMODITY_INVALID = 1;
        public static final int VAL_CART_COMMODITY_VALID = 2;

        /** 礼金券 */
        public static final int VAL_GIFT_TYPE_MIREMEX = 8;
        /** 红包 */
        public static final int VAL_GIFT_TYPE_HONG_BAO = 7;
        /** 好优惠券 */
        public static final int VAL_GIFT_TYPE_FREDNESS = 6;

        /**
         * The p_ parameter set. KEY_p_CartIDList still sends CartIDList without the prefix, the
         * same string as BUNDLE.KEY_CartIDList.
         */
        public static final String KEY_p_iUserID = "p_iUserID";
        public static final String KEY_p_iCommodityTagID = "p_iCommodityTagID";
        public static final String KEY_p_iCount = "p_iCount";
        public static final String KEY_p_AddressNumber = "p_AddressNumber";
        public static final String KEY_p_appID = "p_appID";
        public static final String KEY_p_appName = "p_appName";
        public static final String KEY_p_iTraderID = "p_iTraderID";
        public static final String KEY_p_strPwd = "p_strPwd";
        public static final String KEY_p_clientLanType = "p_clientLanType";
        public static final String KEY_p_CartIDList = "CartIDList";
        public static final String KEY_CartIDCountList = "CartIDCountList";

        /** 列表的【项数量】 */
        public static final String KEY_so_pageSize = "PageSize";

        /**
         * AppID and AppName differ only in case from KEY_so_appid and KEY_so_appname (APPID,
         * APPName), and p_appID and p_appName are a third form.
         */
        public static final String KEY_AppID = "AppID";
        public static final String KEY_AppName = "AppName";

        /**
         * ClientLanType has no prefix, while KEY_p_clientLanType sends p_clientLanType.
         */
        public static final String KEY_ClientLanType = "ClientLanType";

        /*
        * 必传 : int p_iTraderID = 商家ID p_iReviewType = 1是好评，
        * 2是中评，3是差评，为0或任何其他代表所有评论 p_iPageIndex = int型，代表页数 p_iPageSize = int型，代表每页的条数
        */
        public static final String p_iTraderID = "p_iTraderID";
        public static final String p_iReviewType = "p_iReviewType";
        public static final String p_iPageIndex = "p_iPageIndex";
        public static final String p_iPageSize = "p_iPageSize";

        /* 商家评论的不同状态判断 */

        /** 第一次加载 */
        public static final int MODE_TRADER_REVIEW_NEW = 17;
        /** 第N次加载 */
        public static final int MODE_TRADER_REVIEW_REFRESH = 18;
        /** 切换 fragment 页面 */
        public static final int MODE_TRADER_REVIEW_OLD = 19;

        /**
         * These give names to the p_iReviewType codes, so a request can pass VAL_REVIEW_TYPE_BAD
         * instead of a bare 3.
         */
        public static final int VAL_REVIEW_TYPE_ALL = 0;
        public static final int VAL_REVIEW_TYPE_GOOD = 1;
        public static final int VAL_REVIEW_TYPE_MEDIUM = 2;
        public static final int VAL_REVIEW_TYPE_BAD = 3;

        public static final String KEY_p_Commoditylist = "p_Commoditylist";

        public static final String VALUE_EXCEPT_MALL_URL = "";
        public static final String VAL_EXCEPT_MALL_URL = "exceptMallUrl";

        /**
         * POST is 1 and GET is 2. A default int of 0 selects neither method.
         */
        public static final int METHOD_POST = 1;
        public static final int METHOD_GET = 2;
    }

    /**
     * Response keys and literal values. TRUE and FALSE are the lower-case strings, so a string
     * field compared with equals will not match "True".
     */
    public class API_RESULT {
        public static final String KEY_BybCouponList = "BybCouponList";

        public static final String KEY_FremdnessCouponList = "BybCouponList";

        public static final String KEY_CashCouponList = "CashCouponList";

        public static final String TRUE = "true";

        public static final String FALSE = "false";
    }

    /**
     * Keys in the trader review response must match exactly, including the leading i of the count
     * keys.
     */
    public class JSON {
        /* 商家评论 JSON 的键 */
        public static final String KEY_ReviewInfoList = "ReviewInfoList";
        /**
         * By name, the four count keys pair with VAL_REVIEW_TYPE_ALL, GOOD, MEDIUM and BAD in
         * API_PARAMS.
         */
        public static final String KEY_iReviewCount = "iReviewCount";
        public static final String KEY_iGoodCount = "iGoodCount";
        public static final String KEY_iMiddleCount = "iMiddleCount";
        public static final String KEY_iBadCount = "iBadCount";
    }

    /**
     * Server action names. The sent string can differ from the field name; for example,
     * GetShareOrderList sends GetShareShoppingInfo. Search by the string when matching server-side
     * names.
     */
    public class URL_ACTION {
        /** 查询购物车商品列表 */
        public static final String CartCommodityListQuery = "CartCommodityListQuery";

        /** 更新商品购物车数量 StringPost */
        public static final String UpdateCart = "UpdateCart";

        /** 取消商品购物车 StringPost */
        public static final String CancelCart = "CancelCart";

        /** 商品价格列表 */
        public static final String CommodityListPrice = "CommodityListPrice";

        /** 商家收到的评分统计 */
        public static final String PurchasingTradersDetailQuery = "PurchasingTradersDetailQuery";

        /** 订单产品评分 */
        public static final String OrdersCommodityReviewForTrader = "OrdersCommodityReviewForTrader";

        /* 分享订单 */
        /** 分享订单列表 */
        public static final String GetShareOrderList = "GetShareShoppingInfo";
        /** 按用户ID获取分享订单列表 */
        public static final String GetShareOrderListByUserId = "GetShareShoppingInfoByUserIDs";
        /** 圈子列表 */
        public static final String GetShareOrderQuanziList = "GetShareShoppingInfoByBeUserIDs";
        /** 点赞get请求 (GET) */
        public static final String SendLikeOrNot = "InsertPraise";
        /** 删除赞get请求 (GET) */
        public static final String DelLikeOrNot = "DelPraise";
        /** 分享订单点赞列表 */
        public static final String GetShareOrderLikeList = "GetPraise";
        /** 获取分享订单评论 回复列表 (GET) */
        public static final String GetShareOrderCommentFloorList = "GetReviewAndFloodInfoJson";
        /** 新建分享订单 */
        public static final String PublishNewShareOrder = "InsertShareShoppingInfo";
        /** 删除（自己的）分享订单 (GET) */
        public static final String delShareOrder = "DelShareShoppingInfo";
        /** 返回json的分享订单详情 */
        public static final String GetShareOrderBySSID = "GetShareShoppingInfoBySSID";
        /** 获取分享订单内容（以html返回结果以供读取） */
        public static final String GetShareOrderBySSIDToRead = "GetShareShoppingInfoBySSIDToRead";

        /** 分享订单的评论提交 (GET) */
        public static final String newComment = "InsertReviewShareShopping";
        /** 修改发布的订单 */
        public static final String reeditShareOrder = "UpdateShareShoppingInfo";
        /** 关注ta */
        public static final String addFollow = "InsertFans";
        /** 取消关注ta （GET） */
        public static final String delFollow = "CancelFans";
        /** 关注列表 */
        public static final String getFollowList = "GetFansByUserID";
        /** 查询粉丝列表 */
        public static final String getFansList = "GetFansByBeUserID";

        /** 用户的点赞列表 */
        public static final String getUserLikeList = "GetPraiseByInfoUserID";

        /* 社交相关 begin */
        /** 用户社交信息 （GET） */
        public static final String getUserSocialBasicInfo = "GetOtherCount";

        /** 基本用户信息(GET) */
        public static final String getUserBasicInfo = "GetUserQueryByUserID";
        /* 社交相关 end */

        /** 收藏或取消收藏 get方法 CollectInfoInsertOrDel */
        public static final String SendStarOrNot = "CollectInfoInsertOrDel";
        /** 获取用户的收藏列表 */
        public static final String getCollectInfoByUserID = "GetCollectInfoByUserID";
        /** 上传头像 */
        public static final String UploadHeadImageBase64 = "UploadHeadImageBase64";
        /** 上传分享订单图片 */
        public static final String UploadShareOrderPic = "UploadShareShoppingImageBase64";
        /** 获取使用优惠券后的订单价格 */
        public static final String GetOrderPriceWithCoupon = "GetOrderPriceWithCoupon";
        /** 按商品获取优惠券列表 */
        public static final String GetCouponListByCommodity = "GetCouponListByCommodity";
        /** 领取优惠券 */
        public static final String ReceiveCouponCode = "ReceiveCouponCode";
        /** 翻译信息内容 */
        public static final String getTranslate = "TransLateContent";
        /** 信息 【PartVal】 */
        public static final String getInfo = "GetInfoQueryByInfoIDPartVal";
        /** 信息详情 【V32】 */
        public static final String getInfoDetailV32 = "GetNewInfoDetial";
    }

    /**
     * Relative paths with no leading slash. The two JSON paths spell out APP_PROMTION_URL's folder
     * instead of building on it, so moving that folder means editing all three strings.
     */
    public class assets {
        /** promotion root */
        public static final String APP_PROMTION_URL = "app_promotion";
        /** hot app information */
        public static final String APP_HOT_PROMOTION_INFOS_URL = "app_promotion/hot_app_infos.json";
        /** good app information */
        public static final String APP_GOOD_PROMOTION_INFOS_URL = "app_promotion/good_app_infos.json";
    }

    /**
     * Channel ids 193 to 200, each used once.
     */
    public class CHANELID {
        /** 美亚推荐 */
        public static final int REC_MEIYA = 193;
        /** 美亚更多 */
        public static final int MEIYA_MORE_HAITAO = 194;
        /** 国内 */
        public static final int GUONEI = 195;
        /** 海淘 */
        public static final int HAI_TAO = 196;
        /**
         * DIS_JD is 198 and REC_JD_TEJIA is 197, so declaration order does not follow value order.
         */
        public static final int DIS_JD = 198;
        public static final int REC_JD_TEJIA = 197;
        /** 代购 */
        public static final int DAI_GOU = 199;
        public static final int HAI_TAO_JD = 200;
    }

    /** 服饰类的 URL */
    public static final String[] fushiUrls = { "buxiexiuhuaxie",
            "chuantongbuxie", "danxie", "dengshanxie", "dingzhixie",
            "ertongliangxie", "fanbuxie", "gaogenxie", "gongnengxie",
            "gongzhuangxie", "huaixue", "huwaiwa", "liangxie",
            "liangxieshatanxie", "madingxue", "nanfanbuxie", "nangongnengxie",
            "nanxiepeijian", "nanxiuxianxie", "nanxue", "neizenggao",
            "pixiefanbuxie", "pogenxie", "renzituo", "shatanliangtuo",
            "songgaoxie", "suxixie", "tongxue", "tubuxie", "tuoxierenzituo",
            "xiepeijian", "xiuxianxie", "xuebuxie", "xuedexue", "xuezi",
            "yueyepaoxie", "yundongxie", "yuxie", "yuxieyuxue", "zenggaoxie",
                "zhengzhuangxie", "nanxie",
            "huwaixiewa", "nvxie", "tongxie", "yundongxiewa", "banxie",
            "lanqiuxie", "paobuxie", "pingyuwangxie", "xunlianxie",
            "yundongbao", "zuqiuxie" };

}
