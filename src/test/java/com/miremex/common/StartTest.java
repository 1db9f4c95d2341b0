/*
 * Checks the app's start against a fresh MallServer: SplashActivity hands on either to the guide
 * (when ChildAppUtil.IS_USE_GUIDE is on and the run is a first one) or to MainActivity. Other
 * tests skip the guide, drag past the last Guide2Activity page, show the activity pop-up after the
 * app has gone to the background, and, for a logged-in buyer, check the five tabs, the cart badge
 * and a jump back to the cart tab through UIHelper. IS_USE_GUIDE is static, so it is reset after
 * each test. The tests wait with waitFor or advance the main looper for work that is delayed or
 * arrives from the server.
 */
package com.miremex.common;

import static com.miremex.MallTestSupport.follow;
import static com.miremex.MallTestSupport.loginAs;
import static com.miremex.MallTestSupport.startFromSplash;
import static com.miremex.MallTestSupport.startMain;
import static com.miremex.MallTestSupport.startMall;
import static com.miremex.MallTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.miremex.R;
import com.miremex.buy.cart.CartFragmentV3;
import com.miremex.common.starting_guide.Guide2Activity;
import com.miremex.common.starting_guide.GuideActivityV2;
import com.miremex.common.util.ChildAppUtil;
import com.miremex.common.util.UIHelper;
import com.miremex.commodity.main.MainPagerFragmentV3;
import com.miremex.widget.MyViewPager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import mall.MallServer;

/**
 * The start through SplashActivity (and the guide on a first run) into MainActivity, whose activity
 * pop-up still shows when its answer comes after the user has left the app.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private MallServer server;

    @Before
    public void setUp() throws Exception {
        server = startMall();
    }

    @After
    public void tearDown() {
        // Switched on by some tests, so it is switched off again before the next one.
        ChildAppUtil.IS_USE_GUIDE = false;
    }

    @Test
    public void firstRunWithGuideGoesThroughTheGuideToTheMainScreen() throws Exception {
        ChildAppUtil.IS_USE_GUIDE = true;
        // startFromSplash returns the intent the splash screen started next, which here names the
        // guide.
        Intent next = startFromSplash();
        assertEquals(GuideActivityV2.class.getName(), next.getComponent().getClassName());
        GuideActivityV2 guide = Robolectric.buildActivity(GuideActivityV2.class, next).setup().get();
        guide.findViewById(R.id.btn_skip_guide_v2).performClick();
        // Idling one second lets delayed work after the skip run before follow picks up the
        // started MainActivity.
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        MainActivity main = follow(guide, MainActivity.class);
        assertTrue(guide.isFinishing());
        assertTrue(main.findViewById(R.id.tab_home_main).isShown());
    }

    @Test
    public void aLongDragOnTheLastGuidePageOpensTheMainScreenOnce() throws Exception {
        Guide2Activity guide = Robolectric.buildActivity(Guide2Activity.class).setup().get();
        ViewPager pages = (ViewPager) guide.findViewById(R.id.vp);
        // Page 3 is shown at once, without animation, so the drag starts on that page.
        pages.setCurrentItem(3, false);
        long now = SystemClock.uptimeMillis();
        // A press at x=600 is followed by moves to x=450, 400, 350 and 300, timed at now+250,
        // +300, +350 and +400 ms: a 300-pixel leftward drag.
        pages.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 600, 400, 0));
        for (int x = 450; x >= 300; x -= 50) {
            pages.dispatchTouchEvent(MotionEvent.obtain(now, now + 700 - x, MotionEvent.ACTION_MOVE, x, 400, 0));
        }
        // The first recorded start is MainActivity. The second poll returns null, so the four move
        // events started it only once.
        assertEquals(MainActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(guide).getNextStartedActivity());
    }

    @Test
    public void theActivityPopUpThatAnswersAfterTheUserLeftTheAppIsStillShown() throws Exception {
        // A copy is edited, so the seed's own activity record keeps its top-level fields.
        final JSONObject activity = (JSONObject) server.state().seed.getJSONObject("activity").clone();
        activity.put("iActivityID", 12);
        activity.put("strActivityTitle", "双十二");
        activity.put("strActivityImageUrl", "http://img.mall.example/a/12.jpg");
        activity.put("strActivityCloseImageUrl", "http://img.mall.example/a/close.png");
        // The registered handler replaces GetActivityInfo. Its one-second sleep makes the answer
        // arrive after the controller has paused, saved state and stopped.
        server.register("GetActivityInfo", new MallServer.Method() {
            @Override
            public MallServer.Reply call(MallServer.Request request) throws Exception {
                Thread.sleep(1000);
                return MallServer.Reply.ok(activity);
            }
        });
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, startFromSplash()).setup();
        // State is saved before stop, as when the user leaves the app. The wait then looks up the
        // fragment tagged activity_info, which must appear anyway.
        controller.pause().saveInstanceState(new Bundle()).stop();
        final MainActivity main = controller.get();
        waitFor("the activity pop-up", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return main.getFragmentManager().findFragmentByTag("activity_info") != null;
            }
        });
    }

    @Test
    public void loggedInUserSeesTheTabsWithTheCartCountFromTheServer() throws Exception {
        loginAs(2001);
        // not the first run: the guide is skipped even when it is switched on
        new com.miremex.common.util.FirstTimeUtil(org.robolectric.RuntimeEnvironment.getApplication()).setIsFristTimeRun(false);
        ChildAppUtil.IS_USE_GUIDE = true;
        final MainActivity main = startMain();
        final MyViewPager pager = (MyViewPager) main.findViewById(R.id.viewpager_main);
        // Five tabs, with the home fragment first; the cart badge reads "2" once the server's cart
        // count has arrived.
        assertEquals(5, pager.getAdapter().getCount());
        assertTrue(((com.miremex.common.adapter.HomeTabAdapter) pager.getAdapter()).getItem(0) instanceof MainPagerFragmentV3);
        waitFor("the cart badge", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "2".equals(((TextView) main.findViewById(R.id.badge_cart_main).findViewById(R.id.badge_tv)).getText().toString());
            }
        });

        // The cart tab from the tab bar, and back to home through UIHelper's home code for the cart.
        main.findViewById(R.id.tab_cart_main).performClick();
        assertTrue(((com.miremex.common.adapter.HomeTabAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()) instanceof CartFragmentV3);
        // Going to page 0 first makes the jump back to the cart a visible change of page.
        main.setCurrentPage(0);
        UIHelper.gotoHomeView(main, MainActivity.OPEN_CART);
        // The shadow only records the intent gotoHomeView started, so it is handed to onNewIntent
        // by hand. The pager must then show page 3, the cart.
        Intent again = shadowOf(main).getNextStartedActivity();
        main.onNewIntent(again);
        assertEquals(3, pager.getCurrentItem());
        assertEquals(View.VISIBLE, main.findViewById(R.id.viewpager_main).getVisibility());
    }
}
