/*
 * Checks the coupon screens as user 2001: the order of the coupon list and the used state of one
 * coupon, a coupon's detail button, and binding a code that the server must assign to the user.
 * The invite screen is started directly through Robolectric. Coupons are found by gift name
 * through position, which returns -1 when a coupon is absent, so callers can both wait for a
 * coupon and compare positions.
 */
package com.miremex.usercenter.quan;

import static com.miremex.MallTestSupport.follow;
import static com.miremex.MallTestSupport.loginAs;
import static com.miremex.MallTestSupport.openUserMenu;
import static com.miremex.MallTestSupport.startMain;
import static com.miremex.MallTestSupport.startMall;
import static com.miremex.MallTestSupport.visibleTexts;
import static com.miremex.MallTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.miremex.R;
import com.miremex.library.model.UserExChangeModel;
import com.miremex.usercenter.ShareCouponActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;

import mall.MallServer;

/** 我的 -> 优惠券: the coupons the user holds, one coupon's detail, binding a code; the invite screen. */
@RunWith(RobolectricTestRunner.class)
public class UserQuanJobTest {

    @Test
    public void couponsAreListedShownAndACodeIsBound() throws Exception {
        final MallServer server = startMall();
        loginAs(2001);
        // Index 1 of the user menu is expected to open the coupon list.
        final UserQuanActivity quans = openUserMenu(startMain(), 1, UserQuanActivity.class); // 优惠券
        final ListView list = (ListView) quans.findViewById(R.id.listview_userquan);
        waitFor("the coupon list", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // At least three, not exactly three, so the seed may hold more coupons without
                // breaking the order checks below.
                return list.getAdapter() != null && list.getAdapter().getCount() >= 3;
            }
        });
        // newest first: 10元红包, 全场通用满300减30 (unused), then the used mall coupon
        int redPacket = position(list, "10元红包");
        int general = position(list, "全场通用满300减30");
        int used = position(list, "梅西百货满100减10美元");
        // An absent coupon gives -1 and fails this: a missing red packet fails the first test, a
        // missing general or used coupon breaks the ordering.
        assertTrue(redPacket >= 0 && redPacket < general && general < used);
        // The row is built fresh from the adapter at the used coupon's position, so its texts come
        // from that item.
        assertTrue(visibleTexts(list.getAdapter().getView(used, null, list)).contains("已使用"));

        // The click carries only the position, with no row view.
        list.performItemClick(null, general, 0);
        UserQuanDetailActivity detail = follow(quans, UserQuanDetailActivity.class);
        final Button use = (Button) detail.findViewById(R.id.usequan_bn_userquandetail);
        waitFor("the coupon detail", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The caption turning to 去使用 marks the loaded detail, and only then is isEnabled
                // checked.
                return "去使用".contentEquals(use.getText());
            }
        });
        assertTrue(use.isEnabled());

        quans.findViewById(R.id.bindquan_bn_userquan).performClick();
        // Binding starts from the list screen, so follow is given quans as the starter.
        final BindQuanActivity bind = follow(quans, BindQuanActivity.class);
        ((EditText) bind.findViewById(R.id.quanma_et_bindquan)).setText("DH20C004");
        bind.findViewById(R.id.submit_bn_bindquan).performClick();
        waitFor("the bound coupon's list", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The bind screen finishing is the success signal; the server record is checked
                // only after it.
                return bind.isFinishing();
            }
        });
        assertEquals(2001, server.state().find(server.state().seed.getJSONArray("userCoupons"), "strCouponCode", "DH20C004").getIntValue("iUserID"));
        // The bind screen starts a new coupon list, so follow is given bind, and the new list is
        // waited on until the bound 20元兑换码 appears.
        UserQuanActivity again = follow(bind, UserQuanActivity.class);
        final ListView list2 = (ListView) again.findViewById(R.id.listview_userquan);
        waitFor("the coupon list with the bound code", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list2.getAdapter() != null && position(list2, "20元兑换码") >= 0;
            }
        });
    }

    @Test
    public void theInviteScreenSharesTheRunningInvitation() throws Exception {
        startMall();
        loginAs(2001);
        // nothing in the app starts ShareCouponActivity; it is declared, so it is opened as the system would
        final ShareCouponActivity invite = Robolectric.buildActivity(ShareCouponActivity.class).setup().get();
        waitFor("the invitation", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The share button's caption is the load signal; the period text is read only
                // after it.
                return "分享给朋友".contentEquals(((Button) invite.findViewById(R.id.share_bn_sharecoupon)).getText());
            }
        });
        assertTrue(invite.findViewById(R.id.share_bn_sharecoupon).isEnabled());
        assertTrue(((TextView) invite.findViewById(R.id.activity_time_sharecoupon)).getText().toString().contains("2026-01-01"));
    }

    /** Where the list shows a coupon, or -1. */
    private static int position(ListView list, String giftName) {
        // Items that are not UserExChangeModel, such as footers, are skipped; if names repeat, the
        // first match wins.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            Object item = list.getAdapter().getItem(i);
            if (item instanceof UserExChangeModel && giftName.equals(((UserExChangeModel) item).getGiftName())) {
                return i;
            }
        }
        return -1;
    }
}
