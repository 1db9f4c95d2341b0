/*
 * Shows the splash screen, points the API helper at a stored or default domain for two API
 * generations, and after a two-second delay sends the user to either the guide or the main screen.
 * On the very first run it also settles the saved login data before leaving. Once per install it
 * may ask the launcher to add a home-screen shortcut, but only if the launcher's settings provider
 * shows none with the app's name. Pause and resume are forwarded to the event tracker and the push
 * SDK so both see the screen's lifecycle.
 */
package com.miremex.common;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;

import cn.jpush.android.api.JPushInterface;

import com.miremex.R;
import com.miremex.common.bean.usercenter.UserInfoModel;
import com.miremex.common.starting_guide.GuideActivityV2;
import com.miremex.common.util.APIUtil;
import com.miremex.common.util.ChildAppUtil;
import com.miremex.common.util.EventUtil;
import com.miremex.common.util.FirstTimeUtil;
import com.miremex.common.util.UserDataUtil;
import com.miremex.library.ConfigUtil;
import com.miremex.library.SystemBarTintManager;
import com.umeng.analytics.MobclickAgent;

public class SplashActivity extends Activity {

    /**
     * Default address string for the first API generation, passed whole to initApi only when
     * ConfigUtil has no stored value.
     */
    private String api = "mws1.mall.example,203.0.113.10:8089";
    /**
     * Default host for the second API generation, used the same way when ConfigUtil returns no
     * stored value.
     */
    private String apiV2 = "api.mall.example";
    private FirstTimeUtil firstTimeUtil;
    private UserDataUtil userDataUtil;
    private ConfigUtil config;// 用来放API地址
    protected SystemBarTintManager mTintManager;

    @Override
    protected void onPause() {

        super.onPause();
        EventUtil.onPause(this);
        JPushInterface.onPause(this);

    }

    @Override
    protected void onResume() {

        super.onResume();
        EventUtil.onResume(this);
        JPushInterface.onResume(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Full-screen flag is set before setContentView so the splash layout is laid out without
        // the status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);


        initAppData();


        firstTimeUtil = new FirstTimeUtil(this);

        userDataUtil = UserDataUtil.getInstance(this);


        config = new ConfigUtil(getApplicationContext());


        View startView = View.inflate(SplashActivity.this, R.layout.activity_splash, null);

        setContentView(startView);


        // A stored config wins: only its first array element becomes the main domain; the
        // hard-coded default is used only when nothing is stored.
        if (config.getApi() == null) {

            APIUtil.getApiUtil(getApplicationContext()).initApi(api);

        } else {

            APIUtil.getApiUtil(getApplicationContext()).setMainDomain(config.getApi()[0]);
        }

        if (config.getApiV2() == null) {

            APIUtil.getApiUtil(getApplicationContext()).initApiV2(apiV2);
        } else {
            APIUtil.getApiUtil(getApplicationContext()).setMainDomainV2(config.getApiV2()[0]);
        }


        // The Handler is created on the main thread in onCreate, so the delayed task already runs
        // there; runOnUiThread then executes its body at once. The 2000 ms delay is how long the
        // splash stays visible.
        new Handler().postDelayed(new Runnable() {


            @Override
            public void run() {

                SplashActivity.this.runOnUiThread(new Runnable() {

                    @Override
                    public void run() {

                        // First-run branch: a logged-out user has their saved data cleared, while
                        // a logged-in user has the ID and app password copied from the stored
                        // UserInfoModel into their own slots.
                        if (firstTimeUtil.isFirstTimeRun()) {
                            if (userDataUtil.isLogin() == false) {

                                userDataUtil.clearUserdate();

                            } else {
                                UserInfoModel userInfoModel = userDataUtil.getUserInfo();
                                userDataUtil.setUserID(userInfoModel.getUserID());
                                userDataUtil.setAppPwd(userInfoModel.getStrAPPPwd());
                            }

                            // The first-run flag is cleared before navigating, so the guide is
                            // offered at most once even if the user leaves it early.
                            firstTimeUtil.setIsFristTimeRun(false);

                            if (ChildAppUtil.IS_USE_GUIDE ) {

                                loadGuide();

                            } else {

                                loadmainui();
                            }
                        } else {
                            loadmainui();
                        }


                    }

                });

            }
        }, 2000);


        MobclickAgent.updateOnlineConfig(getApplicationContext());


        // The shortcut is attempted only when the launcher shows none and ConfigUtil still reports
        // a first run; marking it done afterwards stops later launches from sending the broadcast
        // again.
        if (!isAddShortCut() && config.isFirstRun()) {
            createShortCut();
            config.setIsntFirstRun();
        }
    }

    private void initAppData() {


    }

    /**
     * 进入主页面
     */
    private void loadmainui() {


        // Both navigation helpers finish the splash after starting the next screen, so Back from
        // there does not return here.
        Intent intent = new Intent();
        intent.setClass(SplashActivity.this, MainActivity.class);
        startActivity(intent);

        finish();
    }

    /**
     * 第一次，进入引导页面
     */
    private void loadGuide() {
        /**
         * 进入V2引导页面
         */
        Intent intent = new Intent();
        intent.setClass(SplashActivity.this, GuideActivityV2.class);
        startActivity(intent);

        finish();
    }

    /**
     * 判断桌面上是否已有本应用的快捷方式，根据启动器中是否有同名图标来判断
     */
    public boolean isAddShortCut() {
        boolean isInstallShortcut = false;
        ContentResolver cr = getContentResolver();
        // The provider authority is chosen by SDK level: API 8 and above query launcher2's
        // settings, older versions the original launcher's.
        String AUTHORITY = "com.android.launcher.settings";
        Cursor c = null;
        if (Build.VERSION.SDK_INT >= 8) {
            AUTHORITY = "com.android.launcher2.settings";
        }
        try {
            Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/favorites?notify=true");
            // Matches favorites whose title equals the trimmed app name; any query failure is
            // caught and logged, and the method then reports no shortcut.
            c = cr.query(CONTENT_URI, new String[]{"title", "iconResource"},
                    "title=?",
                    new String[]{getString(R.string.app_name).trim()}, null);
            if (c != null && c.getCount() > 0) {
                isInstallShortcut = true;
                c.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (c != null) {
                c.close();
            }
        }
        return isInstallShortcut;
    }

    /**
     * 创建快捷方式（使用Intent）
     */
    public void createShortCut() {

        // The launcher builds the shortcut from this broadcast; duplicate=false asks it not to add
        // a second one with the same name.
        Intent shortcutintent = new Intent("com.android.launcher.action.INSTALL_SHORTCUT");
        // 不允许重复创建
        shortcutintent.putExtra("duplicate", false);
        // 需要现实的名称
        shortcutintent.putExtra(Intent.EXTRA_SHORTCUT_NAME, getString(R.string.app_name));
        // 快捷图片
        Parcelable icon = Intent.ShortcutIconResource.fromContext(getApplicationContext(), R.mipmap.ic_launcher);
        shortcutintent.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, icon);

        //点击快捷方式的操作
        Intent intent = new Intent(Intent.ACTION_MAIN);


        intent.setFlags(0x200000);
        intent.addFlags(Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        // 设置关联程序
        intent.setClass(getApplicationContext(), SplashActivity.class);
        shortcutintent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, intent);
        // 发送广播
        sendBroadcast(shortcutintent);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returns false without calling super, so Activity's own onKeyDown handling is skipped for
        // every key while the splash is shown.
        return false;
    }


    @Override
    protected void onDestroy() {

        super.onDestroy();
    }

}
