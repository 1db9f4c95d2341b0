/*
 * Places user 2001's two cart orders and walks the settlement screen through three payment
 * attempts. A PayGateway runs beside the MallServer to answer the app's payment requests. The
 * Alipay SDK's answer comes from PayTask.setResultForTests, and the UnionPay plug-in's from
 * PayActivity's own result handed back to the settlement activity. Unpaid answers are checked on
 * toasts and on order 6102's stored status. The paid answer is followed to PayOKActivity, then
 * through its share-coupon dialog to the share screen.
 */
package com.miremex.buy.settlement;

import static com.miremex.MallTestSupport.checkOutCart;
import static com.miremex.MallTestSupport.follow;
import static com.miremex.MallTestSupport.layout;
import static com.miremex.MallTestSupport.loginAs;
import static com.miremex.MallTestSupport.startMain;
import static com.miremex.MallTestSupport.startMall;
import static com.miremex.MallTestSupport.visibleTexts;
import static com.miremex.MallTestSupport.waitFor;
import static com.miremex.MallTestSupport.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DialogFragment;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.miremex.R;
import com.miremex.buy.bill.BillConfirmActivityV3;
import com.unionpay.uppay.PayActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import mall.MallServer;
import mall.PayGateway;

/**
 * The orders just placed are paid through the shop's gateways: Alipay and UnionPay answer
 * unpaid as their stand-ins do, the orders stay unpaid; an Alipay success (set by this test) leads
 * to the pay-OK screen with its recommendations and the share-coupon dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class SettlementJobTest {

    /**
     * Set inside the test so that tearDown can stop it; it stays null if the test fails before
     * starting it.
     */
    private PayGateway gateway;

    @After
    public void tearDown() {
        // PayTask's result is static, so it is put back to cancelled after every test, including
        // one that failed after setting success.
        PayTask.setResultForTests(PayTask.RESULT_CANCELLED);
        if (gateway != null) {
            gateway.stop();
        }
    }

    @Test
    public void paysThePlacedOrdersThroughTheGateways() throws Exception {
        final MallServer server = startMall();
        gateway = PayGateway.start(server);
        loginAs(2001);
        final BillConfirmActivityV3 bill = checkOutCart(startMain());
        waitFor("the default address", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ((TextView) bill.findViewById(R.id.tv_addr_name)).getText().length() > 0;
            }
        });
        bill.findViewById(R.id.btn_submit_bill).performClick();
        waitFor("the placed orders", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Any started activity means the orders were placed; follow below expects it to be
                // the settlement screen.
                return shadowOf(bill).peekNextStartedActivity() != null;
            }
        });
        final SettlementActivityV2 settlement = follow(bill, SettlementActivityV2.class);
        // Both orders together: 774.00 + 663.00 = 1437.00.
        assertEquals(settlement.getString(R.string.rmb) + "1437.00", ((TextView) settlement.findViewById(R.id.tv_bills_total_cost_value)).getText().toString());
        // Two pay-way rows, each showing a name, a hint and a pay button, in that order.
        final ViewGroup payWays = layout(settlement.findViewById(R.id.lv_pay), 4000);
        // This build is a child app (manifest IsChildApp): WeChat Pay is not offered.
        assertEquals(java.util.Arrays.asList("支付宝", "推荐支付宝用户使用", "去支付", "银联在线支付", "支持信用卡/储蓄卡，无需开通网银", "去支付"),
                visibleTexts(payWays));
        // A key other than back leaves the payment screen open.
        settlement.onKeyDown(KeyEvent.KEYCODE_VOLUME_DOWN, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN));
        // A key other than back must not finish the screen.
        assertFalse(settlement.isFinishing());

        // Alipay: the gateway answers the order string, the SDK stand-in answers cancelled.
        payWays.getChildAt(0).findViewById(R.id.btn_goto_pay).performClick();
        waitForToast("未完成支付");
        // Status 1 is the value the placed order still holds after the cancelled payment.
        assertEquals(1, server.state().find(server.state().seed.getJSONArray("orders"), "iOrderID", 6102).getIntValue("iOrderStatus"));

        // UnionPay: the gateway answers a TN, the plug-in stand-in answers cancel.
        payWays.getChildAt(1).findViewById(R.id.btn_goto_pay).performClick();
        final ShadowActivity.IntentForResult[] started = new ShadowActivity.IntentForResult[1];
        waitFor("the UnionPay plug-in", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // getNextStartedActivityForResult removes what it returns, so each poll drops
                // earlier started activities until the plug-in's appears. The one-element array
                // lets the anonymous Callable hand the match out.
                started[0] = shadowOf(settlement).getNextStartedActivityForResult();
                return started[0] != null && PayActivity.class.getName().equals(started[0].intent.getComponent().getClassName());
            }
        });
        ShadowActivity.IntentForResult plugin = started[0];
        // The TN must be a run of at least twenty digits.
        assertTrue(plugin.intent.getStringExtra("tn").matches("\\d{20,}"));
        PayActivity uppay = follow(settlement, PayActivity.class);
        // The plug-in's result code and intent reach the settlement activity only through
        // receiveResult.
        shadowOf(settlement).receiveResult(plugin.intent, shadowOf(uppay).getResultCode(), shadowOf(uppay).getResultIntent());
        assertEquals("取消支付", ShadowToast.getTextOfLatestToast());

        // A paid answer (this test's own) opens the pay-OK screen for both orders.
        PayTask.setResultForTests("resultStatus={9000};memo={};result={}");
        payWays.getChildAt(0).findViewById(R.id.btn_goto_pay).performClick();
        waitFor("the pay-OK screen", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                Intent next = shadowOf(settlement).peekNextStartedActivity();
                return next != null && PayOKActivity.class.getName().equals(next.getComponent().getClassName());
            }
        });
        final PayOKActivity payOK = follow(settlement, PayOKActivity.class);
        // The pay-OK screen gets both order ids joined by a comma, in placement order.
        assertEquals("6102,6103", payOK.getIntent().getStringExtra(PayOKActivity.ORDERID_KEY));
        waitFor("the recommendations and the share-coupon dialog", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Both the grid's adapter and the dialog appear after the screen starts, so they
                // are polled together.
                return ((android.widget.GridView) payOK.findViewById(R.id.listview_payok)).getAdapter() != null
                        && payOK.getFragmentManager().findFragmentByTag("ShareCouponDialog") != null;
            }
        });
        DialogFragment dialog = (DialogFragment) payOK.getFragmentManager().findFragmentByTag("ShareCouponDialog");
        // Tapping the dialog's image opens the share screen.
        dialog.getView().findViewById(R.id.imageview_notification_dialog).performClick();
        OrderSuccessShareCouponActivity share = follow(payOK, OrderSuccessShareCouponActivity.class);
        String des = ((TextView) share.findViewById(R.id.des_tv_sharecoupon)).getText().toString();
        assertTrue(des, des.startsWith("分享红包给好友"));
    }
}
