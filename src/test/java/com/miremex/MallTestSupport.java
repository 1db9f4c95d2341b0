/*
 * Holds the shared steps of the Robolectric job tests. startMall has to run before loginAs,
 * because loginAs reads seed users from the server that startMall keeps in a static field.
 * startMain and the navigation helpers then drive real activities by clicking views, and follow
 * and opened build whichever activity the last click started. Network answers arrive on other
 * threads and are posted to the main looper, so waitFor and settle repeatedly idle that looper
 * with short sleeps in between. forgetUserData clears the app's static singletons so one test's
 * login doesn't leak into the next.
 */
package com.miremex;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.miremex.buy.bill.BillConfirmActivityV3;
import com.miremex.commodity.info_detail.InfoDetailActivityV2;
import com.miremex.common.MainActivity;
import com.miremex.common.SplashActivity;
import com.miremex.common.adapter.HomeTabAdapter;
import com.miremex.common.adapter.NftsPagerAdapter;
import com.miremex.common.bean.usercenter.UserInfoModel;
import com.miremex.common.util.AppDataHelper;
import com.miremex.common.util.UserDataUtil;
import com.miremex.library.ConfigUtil;
import com.miremex.shareorder.fragment.ShareOrderMainFragment;
import com.miremex.usercenter.UserCenterFragmentV34;
import com.miremex.usercenter.login.ImageCaptchaDialog;
import com.miremex.usercenter.order.OrderListFragmentV2;
import com.miremex.usercenter.order.OrderManagerActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import mall.MallServer;

/**
 * What the job tests share: the mall server stand-in (one per test JVM), the app pointed at it
 * through its stored API host lists, a user who logged in earlier, and waiting for the app's
 * requests (their callbacks come back through the main looper); and the steps many jobs take on
 * their way from MainActivity (a commodity from the home feed, the cart, the 我的 tab, the 晒单 tab).
 */
public final class MallTestSupport {

    /**
     * Kept across tests in the same JVM; the first startMall creates it, and loginAs reads from
     * it.
     */
    private static MallServer server;

    private MallTestSupport() {
    }

    /** Starts the stand-in once and stores its address as the app's API host lists. */
    public static MallServer startMall() throws IOException {
        // Only the first call starts a server; every later call reuses it.
        if (server == null) {
            server = MallServer.start();
        }
        // The host is written on every call, not only when the server starts, so each test's
        // application sees it.
        ConfigUtil config = new ConfigUtil(RuntimeEnvironment.getApplication());
        config.setApi(server.getHost());
        config.setApiV2(server.getHost());
        return server;
    }

    /** Stores a seed user as the login screen does after a successful login. */
    public static UserInfoModel loginAs(int userId) {
        // Fields are copied one by one from the seed JSON; for a missing key, fastjson's getString
        // gives null and getIntValue gives 0.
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
        // Stored through the app's singleton, so forgetUserData is needed to drop it before the
        // next test.
        UserDataUtil userDataUtil = UserDataUtil.getInstance(context);
        userDataUtil.setUserID(user.getUserID());
        userDataUtil.setAppPwd(user.getStrAPPPwd());
        userDataUtil.setUserInfo(user);
        userDataUtil.setLoginState(true);
        return user;
    }

    /**
     * Runs the main looper until the condition holds (requests answer on OkHttp's threads).
     * A view the condition looks up may be missing while a loading view stands in for the
     * content; that counts as "not yet".
     */
    public static void waitFor(String what, Callable<Boolean> condition) throws Exception {
        // A fixed 15 s budget in wall-clock time, because the answers come from real threads and
        // not from the paused looper's clock.
        long deadline = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(15);
        while (true) {
            // Idling runs every callback posted so far before the condition is checked.
            shadowOf(Looper.getMainLooper()).idle();
            NullPointerException missing = null;
            try {
                if (condition.call()) {
                    return;
                }
            } catch (NullPointerException e) {
                missing = e;
            }
            // The deadline is checked after the condition, so a condition that becomes true on the
            // last pass still succeeds.
            if (System.currentTimeMillis() > deadline) {
                throw (AssertionError) new AssertionError("timed out waiting for " + what).initCause(missing);
            }
            // The short sleep gives the network threads time to post their answers.
            Thread.sleep(20);
        }
    }

    /** Lets pending requests answer and their callbacks run. */
    public static void settle() throws Exception {
        // About half a second of idling and sleeping, then one last idle for anything posted
        // during the final sleep; unlike waitFor, it has no condition and never fails.
        for (int i = 0; i < 25; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The app's start: SplashActivity, its 2 s wait, then the screen it routes to. */
    public static Intent startFromSplash() {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        // Advances the paused main looper's clock by two seconds, which fires the splash's delayed
        // routing without waiting in real time.
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);
        // getNextStartedActivity removes the intent it returns, so each started screen can be read
        // only once.
        Intent next = shadowOf(splash.get()).getNextStartedActivity();
        if (next == null) {
            throw new AssertionError("SplashActivity started nothing");
        }
        return next;
    }

    /** Starts the app and follows it into MainActivity, whose first requests have answered. */
    public static MainActivity startMain() throws Exception {
        Intent next = startFromSplash();
        // Any other route fails here, with the component named in the message.
        if (!MainActivity.class.getName().equals(next.getComponent().getClassName())) {
            throw new AssertionError("splash routed to " + next.getComponent());
        }
        // Built from the splash's own intent so MainActivity sees the extras the splash put in it.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        settle();
        return main;
    }

    /** The next screen an activity started, built and shown. */
    public static <T extends Activity> T follow(Activity from, Class<T> type) {
        // Goes through opened, which takes the started intent, so each started screen can be
        // followed only once.
        return Robolectric.buildActivity(type, opened(from, type)).setup().get();
    }

    /** The intent of the next screen an activity started, which must be of the given type. */
    public static Intent opened(Activity from, Class<? extends Activity> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        // With nothing started, next is null and the message reads "but got null".
        if (next == null || !type.getName().equals(next.getComponent().getClassName())) {
            throw new AssertionError("expected " + type.getSimpleName() + " but got " + next);
        }
        return next;
    }

    /** Asks for a code, answers the image captcha and reads the SMS, as the user does. */
    public static String smsCode(MallServer server, final FragmentActivity screen, int getCodeButton, String mobile,
            int captchaType) throws Exception {
        // The captcha dialog appears only after this click has been handled, so it is looked up by
        // its fragment tag inside a waitFor.
        screen.findViewById(getCodeButton).performClick();
        waitFor("the captcha dialog", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return screen.getSupportFragmentManager().findFragmentByTag("ImageCaptchaDialog") != null;
            }
        });
        ImageCaptchaDialog dialog = (ImageCaptchaDialog) screen.getSupportFragmentManager().findFragmentByTag("ImageCaptchaDialog");
        // The server's record for this mobile gives the captcha the dialog shows; the same object
        // is then polled until the server fills in strCode.
        final JSONObject sent = server.state().find(server.state().seed.getJSONArray("phoneCodes"), "strMobile", mobile);
        ((EditText) dialog.getView().findViewById(R.id.et_captcha)).setText(sent.getString("strImageCaptcha"));
        dialog.getView().findViewById(R.id.btn_confirm_captcha).performClick();
        waitFor("the SMS code", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return sent.getString("strCode") != null;
            }
        });
        // Fails when the screen asked for a code of another kind than the one expected.
        assertEquals(captchaType, sent.getIntValue("iCaptchaType"));
        return sent.getString("strCode");
    }

    /** Waits until the latest toast shows the text. */
    public static void waitForToast(final String text) throws Exception {
        waitFor("the toast " + text, new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Only the latest toast counts; an earlier toast with this text is not enough if
                // another toast came after it.
                return text.equals(ShadowToast.getTextOfLatestToast());
            }
        });
    }

    /** Measures and lays a view out 1080 wide and at most the given height, as a screen would show it. */
    public static ViewGroup layout(View view, int height) {
        // Example: with height 1920, the content may size itself up to 1920, and layout then gives
        // it the full 1920 whatever it measured.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, 1080, height);
        // The cast throws for a view that is not a ViewGroup.
        return (ViewGroup) view;
    }

    /** The app's user-data singletons outlive the test's application: the next test starts without them. */
    public static void forgetUserData() throws Exception {
        // The names must match the static fields in those classes, or getDeclaredField throws
        // NoSuchFieldException.
        forgetSingleton(UserDataUtil.class, "ourInstance");
        forgetSingleton(AppDataHelper.class, "appdatahelper");
    }

    private static void forgetSingleton(Class<?> type, String field) throws Exception {
        java.lang.reflect.Field f = type.getDeclaredField(field);
        // setAccessible lets the write through whatever the field's access; set with a null target
        // works because the field is static.
        f.setAccessible(true);
        f.set(null, null);
    }

    /** The page the home tab's category pager shows (the feed of one category). */
    public static View feedPage(MainActivity main) {
        // Tab 0 of the outer pager is the home fragment, and the lookup inside its view finds the
        // inner category pager that uses the same id.
        ViewPager home = (ViewPager) ((HomeTabAdapter) ((ViewPager) main.findViewById(R.id.viewpager_main)).getAdapter())
                .getItem(0).getView().findViewById(R.id.viewpager_main);
        // The current category's fragment supplies the view that findList searches.
        return ((NftsPagerAdapter) home.getAdapter()).getItem(home.getCurrentItem()).getView();
    }

    /** The first RecyclerView under a view. */
    private static RecyclerView findList(View view) {
        // Depth-first in child order; the view passed in counts too, and null means no
        // RecyclerView was found.
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                RecyclerView found = findList(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Scrolls a commodity grid to the commodity with this title and clicks it, as a finger would. */
    public static void clickItem(final RecyclerView list, String title) throws Exception {
        waitFor("the list", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Needs more than one item, not just an adapter, so a list with a single entry
                // still counts as not loaded.
                return list.getAdapter() != null && list.getAdapter().getItemCount() > 1;
            }
        });
        // Each position is scrolled to and laid out first, because
        // findViewHolderForAdapterPosition only finds attached holders. Example: a title at
        // position 5 takes six scroll-and-settle rounds of about half a second each.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            settle();
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            // The title has to equal one trimmed visible text of the item.
            if (holder != null && visibleTexts(holder.itemView).contains(title)) {
                holder.itemView.performClick();
                return;
            }
        }
        throw new AssertionError("no " + title + " in the list");
    }

    /** Waits until a commodity's detail has loaded (its bottom bar shows) and its other requests answered. */
    public static void waitForDetail(final InfoDetailActivityV2 detail) throws Exception {
        waitFor("the detail", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return detail.findViewById(R.id.bottom_layout_info_detail).getVisibility() == View.VISIBLE;
            }
        });
        settle();
    }

    /** Taps the commodity with this title in the home feed's current page: its detail, loaded. */
    public static InfoDetailActivityV2 openDetailFromFeed(MainActivity main, String title) throws Exception {
        // The feed's list is the first RecyclerView found depth-first in the current page.
        clickItem(findList(feedPage(main)), title);
        InfoDetailActivityV2 detail = follow(main, InfoDetailActivityV2.class);
        waitForDetail(detail);
        return detail;
    }

    /** Picks an item of a commodity detail's top-right menu (0 share, 2 consult, POP_MENU_HELP help). */
    public static void pickDetailMenu(InfoDetailActivityV2 detail, int position) {
        detail.findViewById(R.id.btn_top_more).performClick();
        // The menu lives in a popup window, outside the activity's views, so it is reached through
        // Robolectric's latest popup.
        ListView menu = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.lv_menu);
        // A null view and id 0, so only the position reaches the item listener.
        menu.performItemClick(null, position, 0);
    }

    /** The cart tab, once it lists the server's cart: its list. */
    public static ListView openCart(final MainActivity main) throws Exception {
        main.findViewById(R.id.tab_cart_main).performClick();
        waitFor("the cart", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                ListView list = (ListView) main.findViewById(R.id.lv_cart);
                // The list view may not exist until the tab's content has loaded, hence the null
                // check; it needs more than one row before it counts as loaded.
                return list != null && list.getAdapter() != null && list.getAdapter().getCount() > 1;
            }
        });
        return (ListView) main.findViewById(R.id.lv_cart);
    }

    /** The whole cart selected and checked out (结算): the bill confirmation it opens. */
    public static BillConfirmActivityV3 checkOutCart(MainActivity main) throws Exception {
        openCart(main);
        // Select-all comes before checkout, so the bill screen gets every cart item.
        main.findViewById(R.id.iv_select_all).performClick();
        main.findViewById(R.id.btn_jiesuan).performClick();
        return follow(main, BillConfirmActivityV3.class);
    }

    /** The 我的 tab's own views (other tabs use the same ids). */
    public static View userCenterTab(MainActivity main) {
        // Found by type among the activity's fragments; the first UserCenterFragmentV34 wins.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof UserCenterFragmentV34) {
                return f.getView();
            }
        }
        throw new AssertionError("no user center tab");
    }

    /** A tap on the 我的 tab: its own views. */
    public static View openUserCenter(MainActivity main) {
        main.findViewById(R.id.tab_usercenter_main).performClick();
        return userCenterTab(main);
    }

    /** The screen a view of the 我的 tab opens (the name or avatar, the settings, the orders). */
    public static <T extends Activity> T openFromUserCenter(MainActivity main, final int viewId, Class<T> type) throws Exception {
        final View tab = openUserCenter(main);
        // The tab's views can arrive later than the tab itself, so the view id is waited for
        // before the click.
        waitFor("the user center", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return tab.findViewById(viewId) != null;
            }
        });
        tab.findViewById(viewId).performClick();
        return follow(main, type);
    }

    /** The screen an item of the 我的 tab's menu grid opens (0 收藏, 1 优惠券, 2 消息, 3 评论). */
    public static <T extends Activity> T openUserMenu(MainActivity main, int position, Class<T> type) throws Exception {
        openUserCenter(main);
        // Lets the tab's requests answer before the grid is looked up and clicked.
        settle();
        ((GridView) userCenterTab(main).findViewById(R.id.gv_usermenu)).performItemClick(null, position, position);
        return follow(main, type);
    }

    /** The list of the order center's 全部 tab. */
    public static ListView allOrders(OrderManagerActivity manager) {
        for (Fragment fragment : manager.getSupportFragmentManager().getFragments()) {
            // orderStatus 0 picks the 全部 tab out of the order list fragments.
            if (fragment instanceof OrderListFragmentV2 && fragment.getArguments().getInt("orderStatus") == 0) {
                return (ListView) fragment.getView().findViewById(R.id.listview_orderlist);
            }
        }
        throw new AssertionError("no 全部 tab");
    }

    /** The 晒单 tab, its first requests answered: its pages (精选, 最新, 我的). */
    public static FragmentPagerAdapter openShareOrderTab(MainActivity main) throws Exception {
        main.findViewById(R.id.tab_shareorder_main).performClick();
        settle();
        // Reached through ShareOrderMainFragment.instance rather than through the fragment
        // manager.
        return (FragmentPagerAdapter) ShareOrderMainFragment.instance.getViewPager().getAdapter();
    }

    /** The texts a user sees in a view tree, in layout order. */
    public static List<String> visibleTexts(View view) {
        List<String> texts = new ArrayList<String>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // A view that is not VISIBLE hides its whole subtree, so its children are skipped too;
        // only the subtree from the view passed in is checked, not its parents.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            // Texts are trimmed and blank ones dropped, so whitespace-only labels never appear.
            if (text != null && text.toString().trim().length() > 0) {
                texts.add(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                // Depth-first in child order, which gives the layout order.
                collect(group.getChildAt(i), texts);
            }
        }
    }
}
