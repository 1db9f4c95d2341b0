/*
 * Walks one seeded user's orders through the order center in a single long test, because each step
 * relies on the server state the one before left. Order 6001 is cancelled, 6002 received and 6004
 * deleted, which shrinks the list from five to four before 6003's detail, logistics and review are
 * opened. Order state is read back from the server's seed through order and waitForStatus. Rows
 * are found by order id through position and row, and confirmLatestDialog answers whichever alert
 * Robolectric recorded last.
 */
package com.miremex.usercenter.order;

import static com.miremex.MallTestSupport.allOrders;
import static com.miremex.MallTestSupport.follow;
import static com.miremex.MallTestSupport.layout;
import static com.miremex.MallTestSupport.loginAs;
import static com.miremex.MallTestSupport.openFromUserCenter;
import static com.miremex.MallTestSupport.startMain;
import static com.miremex.MallTestSupport.startMall;
import static com.miremex.MallTestSupport.visibleTexts;
import static com.miremex.MallTestSupport.waitFor;
import static com.miremex.MallTestSupport.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.miremex.R;
import com.miremex.buy.settlement.SettlementActivityV2;
import com.miremex.common.bean.usercenter.OrderModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.concurrent.Callable;

import mall.MallServer;

/**
 * The order center from the user-center tab: the all-orders tab lists the server's orders;
 * an unpaid one is paid or cancelled, a shipped one received, a closed one deleted; a received
 * one's detail shows its logistics (and the overseas carrier's) and takes a review of the trader;
 * back leaves the order center.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderJobTest {

    /**
     * Set at the start of the test and read by order; the helpers throw a NullPointerException if
     * they run before startMall has assigned it.
     */
    private MallServer server;

    @Test
    public void ordersAreListedPaidCancelledReceivedDeletedTrackedAndReviewed() throws Exception {
        server = startMall();
        loginAs(2001);
        final OrderManagerActivity manager = openFromUserCenter(startMain(), R.id.order_manage_user_center_v34, OrderManagerActivity.class);
        final ListView all = allOrders(manager);
        waitFor("the user's five orders, newest first", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The adapter's count includes footer views, so they are subtracted; 6005 at index
                // 0 checks that the newest order is listed first.
                return all.getAdapter() != null && all.getAdapter().getCount() - all.getFooterViewsCount() == 5
                        && ((OrderModel) all.getAdapter().getItem(0)).getiOrderID() == 6005;
            }
        });

        // Unpaid 6001: 马上付款 opens the settlement for it; 取消订单 closes it on the server.
        row(all, 6001).findViewById(R.id.btn3_ordermenu).performClick();
        SettlementActivityV2 settlement = follow(manager, SettlementActivityV2.class);
        assertEquals("订单号：6001", ((TextView) settlement.findViewById(R.id.orderid_tv_settlement)).getText().toString());
        // The total is compared with the rmb string resource followed by the amount, so the check
        // follows whatever currency sign the resources hold.
        assertEquals(manager.getString(R.string.rmb) + "794.00",
                ((TextView) settlement.findViewById(R.id.tv_bills_total_cost_value)).getText().toString());
        row(all, 6001).findViewById(R.id.btn1_ordermenu).performClick();
        OrderCancelDialogActivity cancel = follow(manager, OrderCancelDialogActivity.class);
        cancel.findViewById(R.id.submit_bn_ordercanceldialog).performClick();
        waitForToast("取消成功！");
        // The toast alone does not prove the write; the seed's order must now hold status 7.
        assertEquals(7, order(6001).getIntValue("iOrderStatus"));

        // Shipped 6002 is received; closed 6004 is deleted (both through the confirm dialogs).
        row(all, 6002).findViewById(R.id.btn3_ordermenu).performClick();
        // Each confirm must come right after its click, because the next row click makes a newer
        // dialog, and that is the one getLatestDialog would return.
        confirmLatestDialog();
        waitForStatus(6002, "iOrderStatus", 6);
        row(all, 6004).findViewById(R.id.btn1_ordermenu).performClick();
        confirmLatestDialog();
        // Deletion sets iIsDelete and leaves the order in the seed, which is why order(6004) can
        // still find it.
        waitForStatus(6004, "iIsDelete", 1);

        // Received 6003: its detail, its logistics and the overseas leg, then a review of the trader.
        waitFor("the refreshed list", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // After the delete the list reloads with four orders; waiting for that count keeps
                // the positions from going stale before 6003 is clicked.
                return all.getAdapter().getCount() - all.getFooterViewsCount() == 4;
            }
        });
        // performItemClick needs the adapter position, which position returns, and the matching
        // child view, which row returns.
        all.performItemClick(row(all, 6003), position(all, 6003), 0);
        final OrderDetailActivity detail = follow(manager, OrderDetailActivity.class);
        waitFor("the order's detail", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The third button's caption becomes 评价订单 only once the detail has loaded this
                // received order, so it also serves as the load signal.
                return "评价订单".equals(((TextView) detail.findViewById(R.id.btn3_ordermenu_orderdetail)).getText().toString());
            }
        });
        assertTrue(visibleTexts(detail.getWindow().getDecorView()).contains("订单编号：6003"));
        detail.findViewById(R.id.btn2_ordermenu_orderdetail).performClick();
        final LogisticActivity logistic = follow(detail, LogisticActivity.class);
        waitFor("the logistics", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                ListView events = (ListView) logistic.findViewById(R.id.listview_logistic);
                return events.getAdapter() != null && events.getAdapter().getCount() == 3;
            }
        });
        ListView events = (ListView) logistic.findViewById(R.id.listview_logistic);
        // The list goes through layout with 20000 before its texts are read, so rows beyond the
        // first are children too.
        assertTrue(visibleTexts(layout(events, 20000)).contains("已签收"));
        // The third event, index 2, is the one expected to open the overseas carrier's screen.
        events.performItemClick(events.getChildAt(2), 2, 2);
        final FremdnessLogisticActivity overseas = follow(logistic, FremdnessLogisticActivity.class);
        waitFor("the overseas carrier's events", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return visibleTexts(overseas.getWindow().getDecorView()).contains("乐天已发货");
            }
        });

        // The review starts from the detail screen, which the logistics screens were started from.
        detail.findViewById(R.id.btn3_ordermenu_orderdetail).performClick();
        OrderTraderReviewActivity review = follow(detail, OrderTraderReviewActivity.class);
        ((TextView) review.findViewById(R.id.reviewcontent_et_ordertraderreview)).setText("包装很好");
        review.findViewById(R.id.right_layout_barsetting).performClick();
        waitForToast("评价成功！");
        // The review is stored in the seed's traderReviews array under the order id, and the
        // order's first commodity must also have iIsReview set to 1.
        JSONObject stored = server.state().find(server.state().seed.getJSONArray("traderReviews"), "iOrderID", 6003);
        assertEquals("包装很好", stored.getString("strReviewContent"));
        assertEquals(1, order(6003).getJSONArray("commodities").getJSONObject(0).getIntValue("iIsReview"));

        // The title bar's back arrow leaves the order center for the main screen.
        manager.findViewById(R.id.back_bn_barsetting).performClick();
        // Only the finish of the order center is checked; the main screen itself is not followed.
        assertTrue(manager.isFinishing());
    }

    /**
     * Reads the live seed object, so each call sees the server's latest write for that order.
     */
    private JSONObject order(int id) {
        return server.state().find(server.state().seed.getJSONArray("orders"), "iOrderID", id);
    }

    /**
     * Waits on order(id) until the int field equals value; getIntValue gives 0 for a missing key,
     * so a wait for 0 would pass at once.
     */
    private void waitForStatus(final int id, final String key, final int value) throws Exception {
        waitFor("order " + id + " " + key + " " + value, new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return order(id).getIntValue(key) == value;
            }
        });
    }

    /**
     * Clicks the positive button of the AlertDialog created last, so it must run right after the
     * click that opened the dialog.
     */
    private static void confirmLatestDialog() {
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /**
     * Scans the adapter, skips items that are not OrderModel such as footers, and fails the test
     * with an AssertionError instead of returning -1.
     */
    private static int position(ListView list, int orderId) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            Object item = list.getAdapter().getItem(i);
            if (item instanceof OrderModel && ((OrderModel) item).getiOrderID() == orderId) {
                return i;
            }
        }
        throw new AssertionError("order " + orderId + " is not listed");
    }

    private static View row(ListView list, int orderId) {
        int position = position(list, orderId);
        // A ListView's children cover only the visible window, so the child index is the position
        // minus the first visible position: position 3 with first visible 0 gives child 3.
        return layout(list, 20000).getChildAt(position - list.getFirstVisiblePosition());
    }
}
