/*
 * Walks the bill-confirmation screen that checking out user 2001's cart opens, against the
 * MallServer's seeded data. Each step taps a view and runs the started activity through follow.
 * Its result code and intent are then handed back to the bill with receiveResult, since
 * Robolectric does not route activity results on its own. waitFor polls wherever the screen fills
 * from server replies: the default address and total, the address list, the coupon list and the
 * re-priced total. The end checks the server's stored orders and the emptied cart.
 */
package com.miremex.buy.bill;

import static com.miremex.MallTestSupport.checkOutCart;
import static com.miremex.MallTestSupport.follow;
import static com.miremex.MallTestSupport.layout;
import static com.miremex.MallTestSupport.loginAs;
import static com.miremex.MallTestSupport.startMain;
import static com.miremex.MallTestSupport.startMall;
import static com.miremex.MallTestSupport.visibleTexts;
import static com.miremex.MallTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.miremex.R;
import com.miremex.buy.settlement.SettlementActivityV2;
import com.miremex.buy.youhui.ChooseCouponActivityV2;
import com.miremex.common.bean.usercenter.UserAddressModel;
import com.miremex.usercenter.address.UserAddressListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowActivity;

import java.util.List;
import java.util.concurrent.Callable;

import mall.MallServer;
import mall.MallState;

/**
 * The cart's checkout confirms two orders (one per mall) with the default address; another
 * address is picked, a redeemed coupon code re-prices one order, and submitting places both.
 */
@RunWith(RobolectricTestRunner.class)
public class BillConfirmJobTest {

    @Test
    public void checkoutConfirmsPricesWithACouponAndPlacesTheOrders() throws Exception {
        final MallServer server = startMall();
        loginAs(2001);
        final BillConfirmActivityV3 bill = checkOutCart(startMain());
        final TextView total = bill.tvTotalCostValue;
        waitFor("the two orders and the default address", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The total label carries a currency prefix, so only its ending is compared:
                // 774.00 + 663.00 = 1437.00 for the two orders.
                return "王小明".equals(((TextView) bill.findViewById(R.id.tv_addr_name)).getText().toString())
                        && total.getText().toString().endsWith("1437.00");
            }
        });
        // macys 699 + 15 fee + 60 line; amazon_jp 2 x 299 + 20 fee + 45 line
        ListView orders = (ListView) bill.findViewById(R.id.lv_commodity_bills);
        // There is one row per mall, so two rows. Row 0 is the macys order, whose shown total is
        // the first sum in the comment above, prefixed by the rmb string.
        assertEquals(2, orders.getAdapter().getCount());
        assertTrue(visibleTexts(row(orders, 0)).contains(bill.getString(R.string.rmb) + "774.00"));

        // Another of the user's addresses, picked on the address list.
        bill.findViewById(R.id.vg_addr).performClick();
        // The request is taken before follow so its intent can be passed to receiveResult; the
        // address list's answer reaches the bill only through that call.
        ShadowActivity.IntentForResult pick = shadowOf(bill).getNextStartedActivityForResult();
        final UserAddressListActivity addresses = follow(bill, UserAddressListActivity.class);
        final ListView addressList = (ListView) addresses.findViewById(R.id.address_lv_useraddress);
        waitFor("the addresses", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return addressList.getAdapter() != null && addressList.getAdapter().getCount() >= 2;
            }
        });
        // Every row whose model is address 3002 gets clicked, and rows of any other type are
        // passed over by the instanceof check. The click sets the list activity's result, which
        // receiveResult below delivers.
        for (int i = 0; i < addressList.getAdapter().getCount(); i++) {
            Object item = addressList.getAdapter().getItem(i);
            if (item instanceof UserAddressModel && ((UserAddressModel) item).getiAddressNumber() == 3002) {
                addressList.performItemClick(null, i, i);
            }
        }
        shadowOf(bill).receiveResult(pick.intent, shadowOf(addresses).getResultCode(), shadowOf(addresses).getResultIntent());
        assertEquals("文三路10号", ((TextView) bill.findViewById(R.id.tv_addr_detail)).getText().toString());

        // A coupon code for the first order, redeemed on the coupon screen, then chosen.
        row(orders, 0).findViewById(R.id.vg_coupon).performClick();
        ShadowActivity.IntentForResult choose = shadowOf(bill).getNextStartedActivityForResult();
        final ChooseCouponActivityV2 coupons = follow(bill, ChooseCouponActivityV2.class);
        coupons.findViewById(R.id.tv_add_youhuima).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The dialog's first EditText, found depth-first from its decor view, takes the coupon
        // code.
        editText(dialog.getWindow().getDecorView()).setText("DH20C004");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor("the redeemed coupon", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // A count of two is taken as the sign that the redemption reply has been applied
                // to the list.
                return ((ListView) coupons.findViewById(R.id.lv_youhuijuan)).getAdapter().getCount() == 2;
            }
        });
        coupons.findViewById(R.id.btn_submit).performClick();
        shadowOf(bill).receiveResult(choose.intent, shadowOf(coupons).getResultCode(), shadowOf(coupons).getResultIntent());
        waitFor("the price with the coupon", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The coupon applies to the macys order only: 1437.00 − 20.00 = 1417.00, and that
                // order alone drops from 774 to 754.
                return total.getText().toString().endsWith("1417.00");
            }
        });

        bill.findViewById(R.id.btn_submit_bill).performClick();
        waitFor("the settlement screen", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // peek, not get, so the settlement intent stays queued.
                Intent next = shadowOf(bill).peekNextStartedActivity();
                return next != null && SettlementActivityV2.class.getName().equals(next.getComponent().getClassName());
            }
        });
        List<JSONObject> placed = MallState.list(server.state().seed.getJSONArray("orders"));
        // There are eight orders after submission, and index 6 is read as the first of the two new
        // ones, the macys one. This relies on the seeded orders coming first and the new ones
        // being appended in mall order.
        assertEquals(8, placed.size());
        JSONObject first = placed.get(6);
        assertEquals("macys", first.getString("strMallUrl"));
        assertEquals("DH20C004", first.getJSONObject("cost").getString("strBybCoupon"));
        assertEquals(754.0, first.getJSONObject("cost").getDoubleValue("decTotalPrice"), 0.001);
        assertEquals("文三路10号", first.getJSONObject("address").getString("strAddress"));
        // Submitting also empties the server-side cart of user 2001.
        assertTrue(server.state().cartOf(2001).isEmpty());
    }

    /**
     * Depth-first search for the first EditText under a view; it returns null when there is none,
     * and the caller's setText would then throw.
     */
    private static EditText editText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = editText(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static View row(ListView list, int position) {
        // getChildAt takes a child index, which equals the list position only while the list is
        // laid out from its first row, as it is at these call sites.
        return layout(list, 8000).getChildAt(position);
    }
}
