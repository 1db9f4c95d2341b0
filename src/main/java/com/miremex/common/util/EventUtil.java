/*
 * Sends each analytics call to two SDKs at once, MobclickAgent and TCAgent, so every event,
 * activity resume/pause and page start/end reaches both under the same name. Events are identified
 * by the EventID enum, and the constant's name is the event key sent to each SDK. The
 * single-parameter overload wraps its pair in a one-entry map and reuses the map overload. Page
 * tracking takes either a fragment, whose simple class name becomes the page name, or a
 * caller-supplied string, so a start and its end for the same fragment class always produce
 * matching names.
 */
package com.miremex.common.util;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;

import com.tendcloud.tenddata.TCAgent;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

/**
 * 
 * @Description: 数据统计的上报工具类
 * @ClassName EventUtil 
 */
public class EventUtil {

    public static void onEvent(Context context, EventID id) {
        MobclickAgent.onEvent(context, id.name());
        TCAgent.onEvent(context, id.name());
    }

    public static void onEvent(Context context, EventID id, Map<String, String> map) {
        MobclickAgent.onEvent(context, id.name(), map);
        TCAgent.onEvent(context, id.name(), "", map);
    }

    /**
     * The pair becomes a one-entry map and is reported exactly like a caller-built map; for
     * example ("from", "home") is sent as {from=home}.
     */
    public static void onEvent(Context context, EventID id, String paramName, String paramValue) {
        Map<String, String> map = new HashMap<String, String>();
        map.put(paramName, paramValue);
        onEvent(context, id, map);
    }

    public static void onResume(Activity activity) {
        MobclickAgent.onResume(activity);
        TCAgent.onResume(activity);
    }

    public static void onPause(Activity activity) {
        MobclickAgent.onPause(activity);
        TCAgent.onPause(activity);
    }

    /**
     * The page name is the fragment's simple class name, so two fragment classes in different
     * packages with the same simple name are reported as one page.
     */
    public static void onPageStart(Context activity, Fragment fragment) {
        MobclickAgent.onPageStart(fragment.getClass().getSimpleName());
        TCAgent.onPageStart(activity, fragment.getClass().getSimpleName());
    }

    public static void onPageEnd(Context activity, Fragment fragment) {
        MobclickAgent.onPageEnd(fragment.getClass().getSimpleName());
        TCAgent.onPageEnd(activity, fragment.getClass().getSimpleName());
    }

    public static void onPageStart(Context activity, String fragmentName) {
        MobclickAgent.onPageStart(fragmentName);
        TCAgent.onPageStart(activity, fragmentName);
    }

    public static void onPageEnd(Context activity, String fragmentName) {
        MobclickAgent.onPageEnd(fragmentName);
        TCAgent.onPageEnd(activity, fragmentName);
    }

    /**
     * Constant names are sent verbatim as event IDs, so renaming a constant changes the event key
     * that both SDKs receive.
     */
    public enum EventID {
        Advertisement,//广告页面统计
        HomeFunctionClick,//首页功能区按钮点击量
        HomeSpecialImageClick,//首页专场广告位点击量
        HomeSpecialCommodityClick,//首页专场商品点击量
        ListSpecialCommodityClick,//专场列表商品点击量
        MainPageAllOfSpecialListClick,//首页全部专场显示容器点击量
        MaxYOfHome,//首页内容最大滚动值（百分比：滚动值/最大）
        HomeCommodityClick,//首页推荐区点击量
        HaitaoCommodityClick,//海淘商品点击量
        SearchCategoryCellClick,//搜索分类点击量
        ShareOrderDetail,//晒单详情访问

        ShareOrderTabbarClick,//晒单tabbar点击量
        CommodityMayLikeClick,//商品详情页、 晒单详情页  “可能喜欢” 点击量
        AddCartClick,//详情页 加购物车 点击量 
        AddOrderClick,//详情页 添加到订单 点击量 
        ShareOrderCommodityLinkClick,//晒单页 提交订单 点击量  

        HomeLoadPage,//首页载入次数
        DetailCommodityLinkClick,//商品详情页 提交订单 点击量 
        UserCenterAllButtonClick //个人中心页所有按钮点击量
    }
}
