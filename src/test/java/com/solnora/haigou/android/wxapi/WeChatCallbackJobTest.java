/*
 * Runs a WeChat Pay round trip under Robolectric: it starts the mall and pay servers, logs in,
 * opens the order list and taps pay on the unpaid order, then drives the settlement screen that
 * tap would start. Each WeChat pay tap is expected to start WXPayEntryActivity; backFromWeChat
 * builds it and returns the intent it sends back, which the test hands to the same settlement
 * screen. IWXAPI's pay answer is static, so the second tap's paid answer must be undone in
 * tearDown.
 */
package com.solnora.haigou.android.wxapi;

import static com.miremex.MallTestSupport.allOrders;
import static com.miremex.MallTestSupport.layout;
import static com.miremex.MallTestSupport.loginAs;
import static com.miremex.MallTestSupport.openFromUserCenter;
import static com.miremex.MallTestSupport.startMain;
import static com.miremex.MallTestSupport.startMall;
import static com.miremex.MallTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ListView;

import com.miremex.R;
import com.miremex.buy.settlement.PayOKActivity;
import com.miremex.buy.settlement.SettlementActivityV2;
import com.miremex.common.bean.usercenter.OrderModel;
import com.miremex.usercenter.order.OrderManagerActivity;
import com.tencent.mm.sdk.openapi.IWXAPI;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import mall.MallServer;
import mall.PayGateway;

/**
 * WeChat's callbacks. In the app flavour that offers WeChat Pay (manifest IsChildApp false),
 * paying an unpaid order through WeChat comes back through WXPayEntryActivity to the settlement
 * screen's onNewIntent: cancelled (the stand-in's answer) stays there, paid (this test's own
 * answer) goes on to the pay-OK screen. WXEntryActivity, the share/login callback, closes at once.
 */
@RunWith(RobolectricTestRunner.class)
public class WeChatCallbackJobTest {

    private PayGateway gateway;

    @After
    public void tearDown() {
        // The answer was set to 0 below, so it goes back to the cancel code before any later test;
        // gateway is still null if the test failed before starting it.
        IWXAPI.setPayErrCodeForTests(IWXAPI.ERR_USER_CANCEL);
        if (gateway != null) {
            gateway.stop();
        }
    }

    @Test
    public void weChatPayResultReachesTheSettlementScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Changed in the package's own meta-data before any screen starts, so every screen opened
        // later that reads IsChildApp sees false.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                .applicationInfo.metaData.putBoolean("IsChildApp", false);
        MallServer server = startMall();
        gateway = PayGateway.start(server);
        loginAs(2001);
        OrderManagerActivity manager = openFromUserCenter(startMain(), R.id.order_manage_user_center_v34, OrderManagerActivity.class);
        final ListView orders = allOrders(manager);
        // getItem(1) is read and cast only once the adapter exists and holds an OrderModel at that
        // position.
        waitFor("the orders", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return orders.getAdapter() != null && orders.getAdapter().getItem(1) instanceof OrderModel;
            }
        });
        // 6001, unpaid, is the second newest: 马上付款
        assertEquals(6001, ((OrderModel) orders.getAdapter().getItem(1)).getiOrderID());
        // layout gives the list its children; child 1 is the row of the order checked above. The
        // started settlement intent is only queued, so it is taken from the queue and built for
        // real with setup.
        layout(orders, 4000).getChildAt(1).findViewById(R.id.btn3_ordermenu).performClick();
        Intent pay = shadowOf(manager).getNextStartedActivity();
        ActivityController<SettlementActivityV2> controller = Robolectric.buildActivity(SettlementActivityV2.class, pay).setup();
        final SettlementActivityV2 settlement = controller.get();
        ViewGroup payWays = layout(settlement.findViewById(R.id.lv_pay), 4000);
        // Index 2 is the pay way whose tap leads to WXPayEntryActivity, as backFromWeChat checks.
        assertEquals(3, payWays.getChildCount());

        payWays.getChildAt(2).findViewById(R.id.btn_goto_pay).performClick();
        // newIntent delivers the answer to this same settlement instance rather than starting
        // another one.
        controller.newIntent(backFromWeChat(settlement));
        assertEquals("取消支付", ShadowToast.getTextOfLatestToast());

        // From here on every pay request is answered with 0, paid.
        IWXAPI.setPayErrCodeForTests(0);
        payWays.getChildAt(2).findViewById(R.id.btn_goto_pay).performClick();
        controller.newIntent(backFromWeChat(settlement));
        Intent ok = shadowOf(settlement).getNextStartedActivity();
        assertEquals(PayOKActivity.class.getName(), ok.getComponent().getClassName());
        assertEquals("6001", ok.getStringExtra(PayOKActivity.ORDERID_KEY));

        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        assertTrue(entry.isFinishing());
    }

    /** WeChat answers at the app's pay entry, which hands the result back to the settlement screen. */
    private static Intent backFromWeChat(final SettlementActivityV2 settlement) throws Exception {
        // A one-element array lets the anonymous Callable hand out the intent it finds, as it
        // cannot assign to a captured local.
        final Intent[] started = new Intent[1];
        waitFor("WeChat's answer", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Each call takes the next intent off Robolectric's queue, so any started before
                // WXPayEntryActivity's are dropped while polling.
                started[0] = shadowOf(settlement).getNextStartedActivity();
                return started[0] != null && WXPayEntryActivity.class.getName().equals(started[0].getComponent().getClassName());
            }
        });
        // Built from the intent IWXAPI started, which carries the pay answer in its extras; after
        // setup it must be finishing and have started the settlement screen.
        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class, started[0]).setup().get();
        assertTrue(entry.isFinishing());
        Intent back = shadowOf(entry).getNextStartedActivity();
        assertEquals(SettlementActivityV2.class.getName(), back.getComponent().getClassName());
        return back;
    }
}
