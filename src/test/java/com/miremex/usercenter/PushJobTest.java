/*
 * Drives the push settings end to end through the real screens under Robolectric, checking each
 * step through JPushInterface and PushUtil's stored tag set. It logs in, subscribes to two tags,
 * stops and resumes pushes, and sets then toggles a quiet time. Everything runs in one method
 * because each screen is opened from the one before. The MallTestSupport helpers start the mall,
 * log in and open the user-center tab. follow then picks up whichever screen the previous click
 * opened.
 */
package com.miremex.usercenter;

import static com.miremex.MallTestSupport.follow;
import static com.miremex.MallTestSupport.loginAs;
import static com.miremex.MallTestSupport.openUserCenter;
import static com.miremex.MallTestSupport.startMain;
import static com.miremex.MallTestSupport.startMall;
import static com.miremex.MallTestSupport.userCenterTab;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.GridView;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.miremex.R;
import com.miremex.common.MainActivity;
import com.miremex.common.util.push.PushUtil;
import com.miremex.usercenter.setting.SettingActivityV34;
import com.miremex.usercenter.setting.TimeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;
import java.util.LinkedHashSet;

import cn.jpush.android.api.JPushInterface;

/** The push alias of the logged-in user, tag subscription (订阅), and push stop/resume and quiet time (应用设置). */
@RunWith(RobolectricTestRunner.class)
public class PushJobTest {

    @Test
    public void aliasTagsStopResumeAndQuietTime() throws Exception {
        startMall();
        loginAs(2001);
        MainActivity main = startMain();
        openUserCenter(main);
        // Logging in alone has already set the alias to "miremex_" plus the user id, so user 2001
        // yields miremex_2001.
        assertEquals("miremex_2001", JPushInterface.getAlias());

        // 订阅: pick 男表 and 女包.
        ((ListView) userCenterTab(main).findViewById(R.id.lv_menu)).performItemClick(null, 3, 3);
        // Row 3 of the tab's menu is 订阅, and follow returns the subscription screen that click
        // opened.
        PushSubActivity subscribe = follow(main, PushSubActivity.class);
        GridView tags = (GridView) subscribe.findViewById(R.id.gridview_pushsub);
        // Grid positions 1 and 4 hold 男表 and 女包; each click toggles that tag's selection.
        tags.performItemClick(null, 1, 1);
        tags.performItemClick(null, 4, 4);
        // The counter shows the number picked, 2, against 5.
        assertEquals("2/5", ((TextView) subscribe.findViewById(R.id.selectcount_tv_pushsub)).getText().toString());
        subscribe.findViewById(R.id.finish_bn_pushsub).performClick();
        // PushUtil keeps the bare tag names. Set equality ignores order, so only membership is
        // checked here.
        assertEquals(new LinkedHashSet<String>(Arrays.asList("男表", "女包")), new PushUtil(subscribe).getPushTagSet());
        // The tags sent to JPush carry the 海淘_ prefix and also include 全体; containsAll leaves room
        // for other tags.
        assertTrue(JPushInterface.getTags().containsAll(Arrays.asList("海淘_男表", "海淘_女包", "全体")));
        // Saving the tags must not disturb the alias set at login.
        assertEquals("miremex_2001", JPushInterface.getAlias());

        // 设置 -> 应用设置: stop and resume pushes, then a quiet time of 22:00 to 7:00.
        userCenterTab(main).findViewById(R.id.iv_setting).performClick();
        SettingActivityV34 settings = follow(main, SettingActivityV34.class);
        ListView rows = (ListView) settings.findViewById(R.id.lv);
        // Row 2 of the settings list is 应用设置; the row's own child view is passed as the clicked
        // view.
        rows.performItemClick(rows.getChildAt(2), 2, 2);
        // A controller, rather than follow, is kept here so the test can pause and resume this
        // screen around the time picker.
        ActivityController<PushConfigActivity> config =
                Robolectric.buildActivity(PushConfigActivity.class, shadowOf(settings).getNextStartedActivity()).setup();
        // The switch row toggles, so the first click stops pushes and the second resumes them.
        config.get().findViewById(R.id.pushswitch_layout).performClick();
        assertTrue(JPushInterface.isPushStopped(config.get()));
        config.get().findViewById(R.id.pushswitch_layout).performClick();
        assertFalse(JPushInterface.isPushStopped(config.get()));

        config.get().findViewById(R.id.timepicker_pushconfig).performClick();
        // The config screen is paused while the time screen is in front, as it would be on a
        // device.
        config.pause();
        TimeActivity time = follow(config.get(), TimeActivity.class);
        ((NumberPicker) time.findViewById(R.id.start_np_time)).setValue(22);
        ((NumberPicker) time.findViewById(R.id.end_np_time)).setValue(7);
        time.findViewById(R.id.save_bn_time).performClick();
        // Saving finishes the time screen; control returns to the config screen once it is
        // resumed.
        assertTrue(time.isFinishing());
        // The quiet-time label is asserted only after resume, so the screen must refresh it on
        // returning.
        config.resume();
        assertEquals("从22:00到7:00", ((TextView) config.get().findViewById(R.id.quiettime_tv)).getText().toString());
        config.get().findViewById(R.id.quiettime_layout).performClick();
        // The quiet-time row toggles, and this first click switches it off, giving all zeros.
        assertArrayEquals(new int[]{0, 0, 0, 0}, JPushInterface.getSilenceTime());
        config.get().findViewById(R.id.quiettime_layout).performClick();
        // The second click restores it as {start hour, start minute, end hour, end minute}, so
        // 22:00 to 7:00 becomes {22, 0, 7, 0}.
        assertArrayEquals(new int[]{22, 0, 7, 0}, JPushInterface.getSilenceTime());
    }
}
