/*
 * Logs in user 2001 and goes from the user center's coupons to the catalogue, into one coupon's
 * detail and through its exchange, checking the server's state and the screens along the way. To
 * reach the net error view, the test renames the gift's id on the server so the detail request
 * finds nothing, then restores the id and presses retry. The exchange must be confirmed in an
 * alert dialog. The server then stores a user coupon, takes score and gold, and lowers the gift
 * count, and the app starts the code dialog. clickListItem and clickIn find and click a list row
 * by its text anywhere in a view tree.
 */
package com.miremex.commodity.quan;

import static com.miremex.MallTestSupport.follow;
import static com.miremex.MallTestSupport.loginAs;
import static com.miremex.MallTestSupport.openUserMenu;
import static com.miremex.MallTestSupport.startMain;
import static com.miremex.MallTestSupport.startMall;
import static com.miremex.MallTestSupport.visibleTexts;
import static com.miremex.MallTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.miremex.R;
import com.miremex.usercenter.quan.UserQuanActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.concurrent.Callable;

import mall.MallServer;

/**
 * From the user center's coupons, 领券 lists the catalogue; a coupon the server no longer has shows
 * the net error view and its retry loads it once it is back; a coupon is exchanged for score:
 * the user gets its code, shown with its password, and copies the code.
 */
@RunWith(RobolectricTestRunner.class)
public class QuanJobTest {

    private MallServer server;

    @Before
    public void setUp() throws Exception {
        server = startMall();
        loginAs(2001);
    }

    @Test
    public void exchangeACouponFromTheCatalogue() throws Exception {
        // Entry 1 of the user menu is the coupon screen.
        UserQuanActivity mine = openUserMenu(startMain(), 1, UserQuanActivity.class); // 优惠券
        // The bar's right-hand button opens the catalogue.
        mine.findViewById(R.id.right_layout_barsetting).performClick();
        final QuanListActivity catalogue = follow(mine, QuanListActivity.class);
        waitFor("the catalogue", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return visibleTexts(catalogue.getWindow().getDecorView()).contains("梅西百货满100减10美元");
            }
        });
        // The coupon is gone from the server when its detail is asked for: an empty reply shows
        // the net error view; once it is back, the retry shows the coupon.
        JSONObject gift = server.state().find("gifts", "iGiftID", 3002);
        // With the id set to 93002, no gift has id 3002 when the detail asks, and the empty reply
        // brings up the error view.
        gift.put("iGiftID", 93002);
        clickListItem(catalogue.getWindow().getDecorView(), "日本亚马逊9折码");
        final QuanDetailActivity detail = follow(catalogue, QuanDetailActivity.class);
        waitFor("the net error view", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return detail.findViewById(R.id.button_tips).isShown();
            }
        });
        // Restoring the id before pressing retry lets the same request succeed.
        gift.put("iGiftID", 3002);
        detail.findViewById(R.id.button_tips).performClick();
        waitFor("the coupon", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                TextView count = (TextView) detail.findViewById(R.id.count_quandetail);
                // The detail shows 10 coupons left before the exchange; the server's count is
                // expected to drop to 9 below.
                return count.isShown() && "剩余券数：10张".equals(count.getText().toString());
            }
        });
        detail.findViewById(R.id.submit_quandetail).performClick();
        // The exchange goes ahead only through the dialog's positive button.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor("the coupon's code", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // peekNextStartedActivity leaves the intent in place, so follow can still take it
                // once it has appeared.
                Intent next = shadowOf(detail).peekNextStartedActivity();
                return next != null && next.getComponent().getClassName().equals(ShowQuanDialogActivity.class.getName());
            }
        });
        ShowQuanDialogActivity shown = follow(detail, ShowQuanDialogActivity.class);

        JSONArray coupons = server.state().seed.getJSONArray("userCoupons");
        // The server appends new user coupons, so the newest is the last entry.
        JSONObject got = coupons.getJSONObject(coupons.size() - 1);
        assertEquals(2001, got.getIntValue("iUserID"));
        assertEquals(3002, got.getIntValue("iGiftID"));
        // Score, gold and stock after the exchange; the gift's stock falls from the 10 shown
        // before to 9.
        assertEquals(20, server.state().user(2001).getIntValue("iUserScore"));
        assertEquals(3, server.state().user(2001).getIntValue("iUserGold"));
        assertEquals(9, server.state().find(server.state().seed.getJSONArray("gifts"), "iGiftID", 3002).getIntValue("iGiftCount"));
        String message = ((TextView) shown.findViewById(R.id.message_dialog)).getText().toString();
        // The dialog text must begin with the code line, a newline, then the password line, both
        // taken from the stored coupon.
        assertTrue(message, message.startsWith("券码：" + got.getString("strCouponCode") + "\n密码：" + got.getString("strCouponPwd")));
        shown.findViewById(R.id.copycode_bn).performClick();
        ClipboardManager clipboard = (ClipboardManager) shown.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(got.getString("strCouponCode"), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    /** Clicks the row of a list or grid that shows this text, as a finger would. */
    public static void clickListItem(View view, String text) {
        // When no row anywhere shows the text, the search's false result becomes an AssertionError
        // that names the text.
        if (!clickIn(view, text)) {
            throw new AssertionError("no row shows " + text);
        }
    }

    /**
     * Searches depth first and returns true right after the first click, so at most one row is
     * ever clicked.
     */
    private static boolean clickIn(View view, String text) {
        // Only a shown list is searched row by row. A hidden list, or one with no matching row,
        // still falls through to the child walk below, so a list nested inside a row can match.
        if (view instanceof AbsListView && view.isShown()) {
            AbsListView list = (AbsListView) view;
            for (int i = 0; i < list.getChildCount(); i++) {
                if (visibleTexts(list.getChildAt(i)).contains(text)) {
                    // The children cover only the visible rows, so the adapter position adds the
                    // first visible position: first visible 3 and child 2 give position 5.
                    int position = list.getFirstVisiblePosition() + i;
                    // Passing the row and its adapter id goes through the list's item-click
                    // listener, just as a tap would.
                    list.performItemClick(list.getChildAt(i), position, list.getItemIdAtPosition(position));
                    return true;
                }
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (clickIn(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
