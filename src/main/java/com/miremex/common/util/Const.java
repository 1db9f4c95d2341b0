/*
 * Groups of shared constants, each in its own nested class: view-type codes for lists, Bundle key
 * strings, and code sets for sale status, messages, share targets, order filters, user-center
 * menus and settings. Values repeat across groups, and 1 appears in every int group. A code only
 * has meaning together with the nested class it belongs to.
 */
package com.miremex.common.util;

public class Const {
    /**
     * Two row kinds, a title and an item, for lists that mix headers with content.
     */
    public static class ViewType {
        public static final int TITLE = 1;
        public static final int ITEM = 2;
    }


    /**
     * Row kinds for a brand list: the all-brands and hot-brands sections, letter headers and brand
     * items.
     */
    public static class BrandViewType {
        public static final int AllBrand = 1;
        public static final int HotBrand = 2;
        public static final int BrandLetter = 3;
        public static final int BrandItem = 4;
    }
    /**
     * Inside Const, this nested class hides android.os.Bundle by its simple name. Each key's
     * string value equals its field name.
     */
    public static class Bundle {
        public static final String USERMESSAGECOUNT="USERMESSAGECOUNT";
        public static final String ORDERTYPE = "ORDERTYPE";
        public static final String REDIRECTURL="REDIRECTURL";

    }

    /**
     * The only group that starts at 0, with NORMAL as the zero value.
     */
    public static class SaleStatus {
        public static final int NORMAL = 0;
        public static final int PRICERISE = 1;
        public static final int SOLDOUT = 2;
        public static final int EXPIRE = 3;
    }

    public static class MessageViewType {

        public static final int ITEM = 1;
        public static final int DIVIDER = 2;
        /**
         * Its divider code is 2 here, while MessageItemType uses 7 for Divider, so the two sets
         * cannot be used in place of each other.
         */
        public static final int PROMOTIOM=3;
    }

    public static class MessageItemType {
        public static final int NewFans=1;
        public static final int NewReview = 2;
        public static final int NewZan = 3;
        public static final int NewNotice = 4;
        public static final int Logistics = 5;
        public static final int MySub = 6;
        public static final int Divider = 7;
    }

    public static class SharePlatFormType {
        public static final int Moment = 1;//朋友圈
        public static final int Session = 2;//微信好友
        public static final int QQ = 3;
        public static final int Sina = 4;//微博
        public static final int CopyLink = 5;//复制链接
        public static final int More = 6;//更多
    }

    /**
     * All is 4 and comes after the three specific order states, not before them.
     */
    public static class OrderType {
        public static final int WeiFuKuan = 1;
        public static final int JinXingZhong = 2;
        public static final int YiWanCheng = 3;
        public static final int All = 4;
    }

    public static class UserCenterMenuType {
        public static final int ShouCang = 1;
        public static final int YouHuiQuan = 2;
        public static final int PingLun = 3;
        public static final int XiaoXi = 4;
        public static final int DiZhi = 5;
        public static final int KeFu = 6;
        public static final int BaoLiao = 7;
        public static final int Bangzhu = 8;
        public static final int DingYue = 9;
    }
    /**
     * Bangzhu is 1 here but 8 in UserCenterMenuType, so the same name maps to different codes in
     * each group.
     */
    public static class  SettingType{
        public static final int Bangzhu = 1;
                public static final int AppSetting=2;
                public static final int Tuijian=3;
                public static final int PingFen=4;
                public static final int About=5;
                public static final int Logout=6;
                public static final int UserData=7;
    }
}
