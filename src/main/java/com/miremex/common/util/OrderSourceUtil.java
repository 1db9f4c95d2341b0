/*
 * Keeps the source of the user's current purchase and reports it to the server when an order is
 * submitted. The source is a source type code, category, mall and brand URLs, a search keyword,
 * and an info ID and title. Screens call the two setters first, then one of the three Insert
 * methods posts through its own net-data object. Each Insert resets the fields, so a recorded
 * source is reported once. The shared instance comes from getOrderSourceUtil, so every screen sees
 * the same pending source.
 */
package com.miremex.common.util;

import android.content.Context;

import com.miremex.common.bean.usercenter.UserInfoModel;
import com.miremex.common.util.nfts.AppMetaData;
import com.miremex.common.util.nfts.net.impl.PostOrderSourceByCarIDNetData;
import com.miremex.common.util.nfts.net.impl.PostOrderSourceInsertNetData;
import com.miremex.common.util.nfts.net.impl.PostOrderSourceInsertNoCarIDNetData;

/**
 * 提交订单时上报交易来源
 */

public class OrderSourceUtil {

    private UserDataUtil userDataUtil;
    private AppMetaData appMetaData;
    private Context mContext;

    private int soureType;
    private String catUrl;
    private String mallUrl;
    private String brandUrl;
    private String keyWord;
    private int infoID;
    private String infoTitle;

    /**
     * Codes passed as soureType and sent unchanged; DEFAULT is the value the field returns to
     * after each report.
     */
    public static class SourceType {

        public final static int DEFAULT = 0;  // 默认 非推荐来源
        public final static int REC = 1;  // 推荐来源
        public final static int HAI = 2;  //随海
        public final static int SHAREORDER = 3;  // 精选晒单
        public final static int SPECIAL = 4;  // 专题导航
        public final static int EXCLUSIVE = 5; // 独家信息
        public final static int SEARCH = 6; // 搜索
        public final static int MAYLIKE  =7; // 猜你喜欢
        public final static int NEWESTORDER = 8;// 最新晒单
        public final static int PUSH = 9;// 推送
        public final static int USERCOLLECT = 10; //用户收藏
        public final static int USERORDER = 11; // 个人中心-我的订单
        public final static int USEREVIEW = 12; // 个人中心-我的评论-相关晒单
        public final static int ACTIVITY = 13; // 活动
        public final static int CARTCOMMODITY = 14; // 购物车单品
        public final static int BANNER = 15; //首页Banner
        public final static int HOTSELL = 16; //首页单品区
    }

    public static OrderSourceUtil orderSourceUtil = null;

    /**
     * Creates the instance under a class lock on the first call and keeps that first context;
     * contexts passed later are ignored.
     */
    public static OrderSourceUtil getOrderSourceUtil(Context context){

        synchronized ((OrderSourceUtil.class)){
            if (orderSourceUtil == null)
                orderSourceUtil = new OrderSourceUtil(context);
        }
        return orderSourceUtil;
    }

    /**
     * Builds one poster per report kind so repeated reports reuse them; user and app data come
     * from their shared instances.
     */
    public OrderSourceUtil(Context context){

        mContext = context;
        userDataUtil = UserDataUtil.getInstance(context);
        appMetaData = AppMetaData.getAppMetaData(context);
        postOrderSourceInsertNoCarIDNetData = new PostOrderSourceInsertNoCarIDNetData(context);
        postOrderSourceByCarIDNetData = new PostOrderSourceByCarIDNetData(context);
        postOrderSourceInsertNetData = new PostOrderSourceInsertNetData(context);
    }

    private PostOrderSourceInsertNoCarIDNetData postOrderSourceInsertNoCarIDNetData;
    private PostOrderSourceByCarIDNetData postOrderSourceByCarIDNetData;
    private PostOrderSourceInsertNetData postOrderSourceInsertNetData;

    /**
     * 购物车提交订单时上报来源
     *
     *  */
    public void InsertOrderSourceWithOrderCarList(String ordercarlist) {

        // Only the cart list string is posted here, but the source fields are still reset, while
        // infoID and infoTitle keep their values.
        postOrderSourceInsertNetData.post(ordercarlist);
        setSourceType_CatUrl_MallUrl_BrandUrl_KeyWord(SourceType.DEFAULT,"","","","");
    }


    /**
     * 按订单号上报来源
     *
     * @param OrderID    订单号
     */
    public void InsertOrderSourceWithOrderID(int OrderID) {

        // Requires a saved user, because getUserInfo returns null when none has been stored.
        UserInfoModel userInfoModel = userDataUtil.getUserInfo();
        int userID = userInfoModel.getiUserID();
        String userName = userInfoModel.getUserName();
        String nickName = userInfoModel.getNickname();
        int appID = appMetaData.getAppID();
        // Name and version are joined by one space, e.g. name "Mall" and version "3.2" give "Mall
        // 3.2".
        String appname = appMetaData.getAppName() + " " + appMetaData.getVersion();
        int clientLanType = 1;

        // Uses the infoID and infoTitle last set; they are reset afterwards along with the
        // other source fields.
        postOrderSourceInsertNoCarIDNetData
                .post(OrderID, infoID, infoTitle, userID, userName, nickName,
                        soureType, 0, catUrl, mallUrl, brandUrl, keyWord, appID, appname,clientLanType);

        setSourceType_CatUrl_MallUrl_BrandUrl_KeyWord(SourceType.DEFAULT,"","","","");
        setInfoID_InfoTitle(0, "");
    }

    /**
     * 按购物车ID上报来源
     *
     * @param CarID      购物车ID
     */
    public void InsertOrderSourceByCarID(int CarID) {

        UserInfoModel userInfoModel = userDataUtil.getUserInfo();
        int userID = userInfoModel.getiUserID();
        String userName = userInfoModel.getUserName();
        String nickName = userInfoModel.getNickname();
        int appID = appMetaData.getAppID();
        String appname = appMetaData.getAppName() +" "+appMetaData.getVersion();
        int clientLanType = 1;

        // Sends the same payload as the order-ID report, keyed by cart ID and sent through the
        // car-ID poster; the reset below likewise clears both setter groups.
        postOrderSourceByCarIDNetData
                .post(CarID, infoID, infoTitle, userID, userName, nickName,
                        soureType, 0, catUrl, mallUrl, brandUrl, keyWord, appID, appname,clientLanType);

        setSourceType_CatUrl_MallUrl_BrandUrl_KeyWord(SourceType.DEFAULT,"","","","");
        setInfoID_InfoTitle(0, "");
    }


    /**
     * Before any call these fields hold 0 (DEFAULT) and null strings; the Insert methods reset
     * them to DEFAULT and empty strings instead.
     */
    public void setSourceType_CatUrl_MallUrl_BrandUrl_KeyWord(int soureType,String catUrl,String mallUrl,String brandUrl,String keyWord){

        this.soureType = soureType;
        this.catUrl = catUrl;
        this.mallUrl = mallUrl;
        this.brandUrl = brandUrl;
        this.keyWord = keyWord;
    }

    /**
     * Set separately from the source fields; only the order-ID and cart-ID reports read and clear
     * them.
     */
    public void setInfoID_InfoTitle(int infoID,String infoTitle){

        this.infoID = infoID;
        this.infoTitle = infoTitle;
    }

    @Override
    public String toString() {

        // Lists only the fields of the first setter group; infoID and infoTitle are left out.
        return "soureType:"+soureType+"\n"+
                "catUrl:"+catUrl+"\n"+
                "mallUrl:"+mallUrl+"\n"+
                "brandUrl:"+brandUrl+"\n"+
                "keyWord:"+keyWord;
    }
}
