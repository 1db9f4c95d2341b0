/*
 * Application subclass that sets up app-wide services when the process starts and exposes itself
 * as a static singleton for shared state. onCreate records the instance and sets the debug and
 * logging flags. It then installs the crash handler, starts the analytics SDKs, and resumes or
 * stops push according to the stored push switch. Next it drops invalid login data, loads the
 * logged-in user's info and syncs their collections, and finally clears the cropped-image cache on
 * a background thread. Other code reads user info, config, screen metrics and a share-coupon
 * object through the instance, and screen metrics are fetched lazily and then cached.
 */
package com.miremex.common.util;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.support.multidex.MultiDexApplication;
import android.util.DisplayMetrics;

import cn.jpush.android.api.JPushInterface;

import com.miremex.common.bean.usercenter.OrderSuccessShareCouponApp;
import com.miremex.common.bean.usercenter.UserInfoModel;
import com.miremex.common.util.cache.CollectInfoUtil;
import com.miremex.common.util.cache.VoteInfoUtil;
import com.miremex.common.util.push.PushUtil;
import com.miremex.library.ConfigUtil;
import com.miremex.library.DebugUtil;
import com.miremex.library.LogUtils;
import com.miremex.shareorder.jmodimage.util.ModImageConst;
import com.squareup.picasso.Picasso;
import com.tendcloud.appcpa.TalkingDataAppCpa;
import com.tendcloud.tenddata.TCAgent;
import com.umeng.analytics.AnalyticsConfig;
import com.umeng.socialize.utils.Log;

import java.io.File;

public class GlobalContext extends MultiDexApplication {

    /**
     * Assigned in onCreate; static so that code without a Context can reach the application.
     */
    private static GlobalContext globalContext;


    public static boolean hasPinfen = false;

    private UserInfoModel userinfo = null;

    private DisplayMetrics displayMetrics = null;

    private ConfigUtil config;

    private OrderSuccessShareCouponApp orderSuccessShareCouponApp;

    /**
     * Until onCreate assigns the field, this logs an error and returns null, so code that runs
     * that early must handle null.
     */
    public static GlobalContext getInstance() {
        if (globalContext == null) {
            LogUtils.e("Error");
        }
        return globalContext;
    }

    private UserDataUtil userDataUtil;

    @Override
    public void onCreate() {
        super.onCreate();
        userDataUtil = UserDataUtil.getInstance(this);
        globalContext = this;
        // isDebug is fixed at false, so DebugUtil, LogUtils, TCAgent and the social Log all run
        // with debugging off, and the crash handler below is always installed.
        boolean isDebug = false;
        DebugUtil.setDebug(isDebug);
        LogUtils.allowD = isDebug;
        Picasso.with(this).setLoggingEnabled(false);
        if (!isDebug) {
            CrashHandler crashHandler = CrashHandler.getInstance();
            crashHandler.init(this);
        }
        AnalyticsConfig.enableEncrypt(true);
        TCAgent.LOG_ON = isDebug;
        TCAgent.init(this);
        //设置错误日志捕获
        TCAgent.setReportUncaughtExceptions(true);

        // The channel ID comes from the manifest meta-data read by getTalkingDataChannelID.
        TalkingDataAppCpa.init(this, "YOUR_TALKINGDATA_APP_ID", getTalkingDataChannelID());
        Log.LOG = isDebug;
        config = new ConfigUtil(getApplicationContext());
        //极光推送
        PushUtil pushUtil = new PushUtil(getApplicationContext());
        // The push switch is read first; below, it decides whether push is resumed with tags and
        // notification style or stopped.
        boolean ispush = pushUtil.getPushSwitchState();

        // JPush is initialised before the resume or stop call that depends on the switch.
        JPushInterface.init(getApplicationContext());
        JPushInterface.setLatestNotificationNumber(getApplicationContext(), 2);
        JPushInterface.setDebugMode(DebugUtil.isDEBUG());

        if (ispush) {
            JPushInterface.resumePush(getApplicationContext());
            pushUtil.initTag();
            pushUtil.setStyleBasic(getApplicationContext());
        } else {
            JPushInterface.stopPush(getApplicationContext());
        }

        // Login data is cleared when nobody is logged in, or when a WEIXIN login has no union ID;
        // all other logged-in sessions are kept.
        UserDataUtil userDataUtil = UserDataUtil.getInstance(this);
        if (userDataUtil.isLogin()) {
            if (!userDataUtil.isHasUnionID()) {
                if (userDataUtil.getLoginType().equals("WEIXIN")) {
                    userDataUtil.clearUserdate();
                }
            }
        } else {
            userDataUtil.clearUserdate();
        }

        // Checked again because the block above may just have cleared the data; only a session
        // that survived loads user info and syncs collected item IDs.
        if (userDataUtil.isLogin()) {
            userinfo = userDataUtil.getUserInfo();
            CollectInfoUtil.getCollectInfoUtil(this, userinfo.getUserID()).syncUserCollectionInfoID();
        }

        ActivityManager activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        DebugUtil.i("getMemoryClass", "" + activityManager.getMemoryClass());
        DebugUtil.i("getLargeMemoryClass", "" + activityManager.getLargeMemoryClass());
        // Runs last and on its own thread, so startup does not wait for the files to be deleted.
        clearImageCacheFiles();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        DebugUtil.i("GlobalContext", "onLowMemory");
        // The null check covers a low-memory callback that arrives before onCreate sets
        // userDataUtil; vote data is synced only for a logged-in user.
        if (userDataUtil != null && userDataUtil.isLogin()) {
            VoteInfoUtil.getVoteInfoUtil(this, userDataUtil.getUserID()).sysnData();
        }
    }

    /**
     * Always reloads from UserDataUtil, so a value passed to setUserinfo is replaced on the next
     * call.
     */
    public UserInfoModel getUserinfo() {
        userinfo = userDataUtil.getUserInfo();
        return userinfo;
    }

    public void setUserinfo(UserInfoModel userinfo) {
        this.userinfo = userinfo;
    }

    public ConfigUtil getConfig() {
        return config;
    }

    public void setConfig(ConfigUtil config) {
        this.config = config;
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
    }

    public void setDisplayMetrics(DisplayMetrics DisplayMetrics) {
        this.displayMetrics = DisplayMetrics;
    }

    /**
     * The metrics are fetched from resources once and cached; width, height and density all share
     * this lazy load.
     */
    public int getScreenWidth() {
        if (displayMetrics == null) {
            setDisplayMetrics(getResources().getDisplayMetrics());
        }
        return displayMetrics.widthPixels;
    }

    public int getScreenHeight() {
        if (displayMetrics == null) {
            setDisplayMetrics(getResources().getDisplayMetrics());
        }
        return displayMetrics.heightPixels;
    }

    public float getScreenDensity() {
        if (displayMetrics == null) {
            setDisplayMetrics(getResources().getDisplayMetrics());
        }
        return displayMetrics.density;
    }

    /**
     * Rounds to the nearest pixel for positive values: 10dp at density 2.75 gives 27.5 + 0.5 =
     * 28.0, which is cast to 28.
     */
    public int dp2px(float dpValue) {
        float scale = getScreenDensity();
        int px = (int) (dpValue * scale + 0.5f);
        return px;
    }

    /**
     * 应用缓存目录路径
     *
     * @return
     */
    public String getCacheDirPath() {

        return getCacheDir().getAbsolutePath();
    }


    /**
     * Reads TD_CHANNEL_ID from the application's manifest meta-data; if the package lookup fails,
     * the stack trace is printed and the initial value is returned.
     */
    public String getTalkingDataChannelID() {

        String channelID = "";
        try {
            ApplicationInfo appInfo = this.getPackageManager().getApplicationInfo(this.getPackageName(), PackageManager.GET_META_DATA);
            channelID = appInfo.metaData.getString("TD_CHANNEL_ID");
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return channelID;
    }


    public OrderSuccessShareCouponApp getOrderSuccessShareCouponApp() {
        return orderSuccessShareCouponApp;
    }


    public void setOrderSuccessShareCouponApp(OrderSuccessShareCouponApp orderSuccessShareCouponApp) {
        this.orderSuccessShareCouponApp = orderSuccessShareCouponApp;
    }

    /**
     * 清理上次缓存的切图文件
     */
    public void clearImageCacheFiles() {
        // Deletes only the direct entries of the mod-image directory; File.delete fails on
        // non-empty subdirectories, so those remain. A missing directory is created instead, and
        // any exception is swallowed.
        new Thread() {
            @Override
            public void run() {
                try {
                    File files = new File(ModImageConst.MOD_IMG_SAVE_DIR);
                    if (files.exists()) {
                        File[] caches = files.listFiles();
                        if (caches != null && caches.length > 0) {
                            for (File c : caches) {
                                c.delete();
                            }
                        }
                    } else {
                        files.mkdirs();
                    }
                } catch (Exception e) {
                    //do nth.
                }
            }
        }.start();

    }
}
