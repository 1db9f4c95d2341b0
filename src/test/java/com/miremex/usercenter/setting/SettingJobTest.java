/*
 * Tests the settings screen opened from the user-center tab as user 2001. It clicks rows by
 * position to clear a planted cache file, share, rate the app and open the about screen, then logs
 * out. A second test raises the seeded update version so that starting the main screen shows the
 * update prompt. The After method clears the user-data singletons, and the update test restores
 * the seeded version in a finally block.
 */
package com.miremex.usercenter.setting;

import static com.miremex.MallTestSupport.follow;
import static com.miremex.MallTestSupport.forgetUserData;
import static com.miremex.MallTestSupport.loginAs;
import static com.miremex.MallTestSupport.openFromUserCenter;
import static com.miremex.MallTestSupport.settle;
import static com.miremex.MallTestSupport.startMain;
import static com.miremex.MallTestSupport.startMall;
import static com.miremex.MallTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.miremex.R;
import com.miremex.common.MainActivity;
import com.miremex.common.util.UserDataUtil;
import com.miremex.usercenter.AboutActivity;
import com.miremex.usercenter.PushConfigActivity;
import com.miremex.usercenter.ShowUpdateActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.concurrent.Callable;

import cn.jpush.android.api.JPushInterface;
import mall.MallServer;

/** The settings screen from the 我的 tab (clear the cache, share, rate, about, log out), and the update prompt. */
@RunWith(RobolectricTestRunner.class)
public class SettingJobTest {

    /** The app's user-data singletons outlive the test's application: the next test starts without them. */
    @After
    public void forgetTheUserData() throws Exception {
        forgetUserData();
    }

    @Test
    public void settingsRowsAndLogout() throws Exception {
        startMall();
        loginAs(2001);
        final SettingActivityV34 settings = openFromUserCenter(startMain(), R.id.iv_setting, SettingActivityV34.class);
        ListView rows = (ListView) settings.findViewById(R.id.lv);

        // 应用设置 -> 清除缓存 empties the picture cache.
        final File cached = new File(settings.getCacheDir(), "picasso-cache/1.jpg");
        // The parent directories are created first, otherwise createNewFile throws IOException;
        // the file gives the clear action something to delete.
        cached.getParentFile().mkdirs();
        assertTrue(cached.createNewFile());
        // Rows are clicked at fixed positions 2, 4, 5 and 6, so reordering the settings list
        // changes which action each click reaches.
        rows.performItemClick(rows.getChildAt(2), 2, 2);
        PushConfigActivity config = follow(settings, PushConfigActivity.class);
        config.findViewById(R.id.cache_clear_layout).performClick();
        // Clearing the cache asks for confirmation first, and the file's absence is the only
        // effect checked.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor("the cache to be cleared", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !cached.exists();
            }
        });

        // 推荐给朋友 shares through the pop-up; 评分 opens the store page; 关于 the about screen.
        rows.performItemClick(rows.getChildAt(4), 4, 4);
        // The share row shows popShare, and its weixin_popshare button is clicked inside the
        // pop-up's content view.
        settings.popShare.getContentView().findViewById(R.id.weixin_popshare).performClick();
        settle();
        assertEquals("分享成功！", ShadowToast.getTextOfLatestToast());
        rows.performItemClick(rows.getChildAt(5), 5, 5);
        // The rating row starts a view intent for the store entry of the app's package.
        Intent rate = shadowOf(settings).getNextStartedActivity();
        assertEquals("market://details?id=com.miremex", rate.getDataString());
        rows.performItemClick(rows.getChildAt(6), 6, 6);
        follow(settings, AboutActivity.class);

        // 退出登录
        settings.findViewById(R.id.tv_logout).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The logout is confirmed in a dialog, and settle runs the pending work before the finish,
        // the cleared login and the empty push alias are checked.
        settle();
        assertTrue(settings.isFinishing());
        assertFalse(UserDataUtil.getInstance(settings).isLogin());
        assertEquals("", JPushInterface.getAlias());
    }

    @Test
    public void newerVersionOnTheServerIsOffered() throws Exception {
        MallServer server = startMall();
        // Version 2 is above the 1 restored below, so the app is expected to offer the update on
        // startup.
        server.state().seed.getJSONObject("appUpdate").put("VersionCode", 2);
        server.state().seed.getJSONObject("appUpdate").put("UpdateInfo", "新增签到奖励");
        try {
            MainActivity main = startMain();
            ShowUpdateActivity update = follow(main, ShowUpdateActivity.class);
            assertEquals("新增签到奖励", ((TextView) update.findViewById(R.id.message_dialog)).getText().toString());
            update.findViewById(R.id.positiveButton).performClick();
            // The positive button starts a view intent whose data must equal the seeded
            // DownloadUrl.
            Intent download = shadowOf(update).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, download.getAction());
            assertEquals(server.state().seed.getJSONObject("appUpdate").getString("DownloadUrl"), download.getDataString());
        } finally {
            // The version is reset even when an assertion fails, so the next test sees the seed
            // unchanged.
            server.state().seed.getJSONObject("appUpdate").put("VersionCode", 1);
        }
    }
}
