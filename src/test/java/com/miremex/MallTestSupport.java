package com.miremex;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.miremex.common.MainActivity;
import com.miremex.common.SplashActivity;
import com.miremex.common.bean.usercenter.UserInfoModel;
import com.miremex.common.util.UserDataUtil;
import com.miremex.library.ConfigUtil;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import mall.MallServer;

/**
 * What the job tests share: the mall server stand-in (one per test JVM), the app pointed at it
 * through its stored API host lists, a user who logged in earlier, and waiting for the app's
 * requests (their callbacks come back through the main looper).
 */
public final class MallTestSupport {

    private static MallServer server;

    private MallTestSupport() {
    }

    /** Starts the stand-in once and stores its address as the app's API host lists. */
    public static MallServer startMall() throws IOException {
        if (server == null) {
            server = MallServer.start();
        }
        ConfigUtil config = new ConfigUtil(RuntimeEnvironment.getApplication());
        config.setApi(server.getHost());
        config.setApiV2(server.getHost());
        return server;
    }

    /** Stores a seed user as the login screen does after a successful login. */
    public static UserInfoModel loginAs(int userId) {
        JSONObject seedUser = server.state().user(userId);
        Context context = RuntimeEnvironment.getApplication();
        UserInfoModel user = new UserInfoModel();
        user.setiUserID(userId);
        user.setStrUserName(seedUser.getString("strUserName"));
        user.setStrNickname(seedUser.getString("strNickname"));
        user.setStrMobile(seedUser.getString("strMobile"));
        user.setStrDesTime(seedUser.getString("strDesTime"));
        user.setStrPassword(seedUser.getString("password"));
        user.setDtCheckInDate(seedUser.getString("dtCheckInDate"));
        user.setStrHeadImage(seedUser.getString("strHeadImage"));
        user.setiUserScore(seedUser.getIntValue("iUserScore"));
        user.setiUserGold(seedUser.getIntValue("iUserGold"));
        user.setiUserRank(seedUser.getIntValue("iUserRank"));
        UserDataUtil userDataUtil = UserDataUtil.getInstance(context);
        userDataUtil.setUserID(user.getUserID());
        userDataUtil.setAppPwd(user.getStrAPPPwd());
        userDataUtil.setUserInfo(user);
        userDataUtil.setLoginState(true);
        return user;
    }

    /** Runs the main looper until the condition holds (requests answer on OkHttp's threads). */
    public static void waitFor(String what, Callable<Boolean> condition) throws Exception {
        long deadline = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(15);
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("timed out waiting for " + what);
            }
            Thread.sleep(20);
        }
    }

    /** Lets pending requests answer and their callbacks run. */
    public static void settle() throws Exception {
        for (int i = 0; i < 25; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The app's start: SplashActivity, its 2 s wait, then the screen it routes to. */
    public static Intent startFromSplash() {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);
        Intent next = shadowOf(splash.get()).getNextStartedActivity();
        if (next == null) {
            throw new AssertionError("SplashActivity started nothing");
        }
        return next;
    }

    /** Starts the app and follows it into MainActivity, whose first requests have answered. */
    public static MainActivity startMain() throws Exception {
        Intent next = startFromSplash();
        if (!MainActivity.class.getName().equals(next.getComponent().getClassName())) {
            throw new AssertionError("splash routed to " + next.getComponent());
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        settle();
        return main;
    }

    /** The next screen an activity started, built and shown. */
    public static <T extends Activity> T follow(Activity from, Class<T> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null || !type.getName().equals(next.getComponent().getClassName())) {
            throw new AssertionError("expected " + type.getSimpleName() + " but got " + next);
        }
        return Robolectric.buildActivity(type, next).setup().get();
    }

    /** The texts a user sees in a view tree, in layout order. */
    public static List<String> visibleTexts(View view) {
        List<String> texts = new ArrayList<String>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                texts.add(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }
}
