/*
 * Static switches and tab setup for one child app. Flags turn shared pages on or off, Cat names
 * the category the app is built around, and TabTitles and TabType hold index-aligned arrays that
 * describe each tab.
 */
package com.miremex.common.util;

public class ChildAppUtil {

    public static final boolean IS_TOO_MUCH_IN_HOMEPAGE = true;

    /**
     * Not final, so it can be changed at runtime. ChildAppType's MALL and CATURL values match
     * TabType's MALL and CATURL.
     */
    public static int Type = ChildAppType.CATURL;

    /**
     * 是否不使用顶部 渐变平移特效
     */
    public static boolean IS_HOMEPAGE_NOTOP = true;

    /**
     * 是否在本项目中 使用主项目的页面:
     * 主页
     */
    public static boolean IS_USE_MAINAPP_HOMEPAGE = false;

    public static boolean IS_USE_MAINAPP_CAT_PAGE = true;

    public static boolean IS_USE_SHARE_ORDER_PAGE = true;//晒单页面

    public static boolean IS_USE_GUIDE = false;//引导页

    public static boolean IS_USE_DINGYUE_PAGE = false;

    public static boolean IS_USE_HOTSELL_BOARD_ACTIVITY = true;

    public static class Cat {
        public static final String Name = "配饰";
        public static final String Url = "peishi";
        /**
         * 是否是二级页面
         */
        public static final boolean isSecondLevel = false;
    }

    public static class TabTitles {
        /**
         * catNames, catUrls and TabType.Types all have six entries that line up by index; for
         * example, index 5 pairs 榜单 with bangdan and CATURL.
         */
        public static final String[] catNames = {"珠宝首饰", "男表", "女表", "男包", "女包","榜单"};
        public static final String[] catUrls = {"zhubaoshoushi","nanbiao", "nubiao",  "nanbao", "nvbao","bangdan"};
        public static final String[] MallNames = {"推荐", "最新", "专场"};

    }

    public static class TabType {
        public static final int MALL = 1;
        public static final int CATURL = 2;
        public static final int KEYWORD = 3;
        /**
         * Any tab added to TabTitles needs an entry here at the same index.
         */
        public static final int[] Types = {CATURL, CATURL, CATURL, CATURL, CATURL, CATURL};

    }

    public static class Push {
        /**
         * One comma-separated string naming the first five tabs, without 榜单.
         */
        public static final String Tag = "珠宝首饰,男表,女表,男包,女包";
    }

    public static class ChildAppType {
        public static final int MALL = 1;
        public static final int CATURL = 2;
    }

}
