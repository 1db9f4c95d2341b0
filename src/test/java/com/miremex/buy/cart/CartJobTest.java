/*
 * Exercises the cart tab against user 2001's server cart. The list is grouped by mall, so its rows
 * mix mall headers and commodity rows, and the rows helper counts both without footers. Each
 * action is followed by a check on the screen: deleting through a confirm dialog, raising a
 * quantity, selecting all and checking out. Where the change goes to the server, a waitFor on
 * MallServer's state follows as well. Checkout is read from the intent it starts, whose extra
 * carries the bill as JSON.
 */
package com.miremex.buy.cart;

import static com.miremex.MallTestSupport.layout;
import static com.miremex.MallTestSupport.loginAs;
import static com.miremex.MallTestSupport.openCart;
import static com.miremex.MallTestSupport.startMain;
import static com.miremex.MallTestSupport.startMall;
import static com.miremex.MallTestSupport.visibleTexts;
import static com.miremex.MallTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.miremex.R;
import com.miremex.buy.bill.BillConfirmActivityV3;
import com.miremex.common.MainActivity;
import com.miremex.common.base.e_base.C;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;
import java.util.concurrent.Callable;

import mall.MallServer;

/** The cart tab lists the server's cart by mall; quantity, delete, totals, badge and checkout. */
@RunWith(RobolectricTestRunner.class)
public class CartJobTest {

    @Test
    public void cartTabEditsTheServersCartAndChecksOut() throws Exception {
        final MallServer server = startMall();
        loginAs(2001);
        final MainActivity main = startMain();
        openCart(main);
        waitFor("the cart, grouped by mall", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Four rows: two mall headers with one commodity under each.
                return rows((ListView) main.findViewById(R.id.lv_cart)) == 4;
            }
        });
        final ListView list = (ListView) main.findViewById(R.id.lv_cart);
        List<String> texts = visibleTexts(commodityRow(list, 0).getRootView());
        assertTrue(texts.toString(), texts.contains("梅西百货") && texts.contains("日本亚马逊"));
        assertTrue(texts.toString(), texts.contains("单价：￥699.00"));

        // Delete the second commodity from its row.
        commodityRow(list, 3).findViewById(R.id.del_cart_commodity).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Deleting row 3, the second mall's commodity, leaves one header and one commodity, so two
        // rows, and the cart badge drops to 1; the server's cart must follow.
        waitFor("the deletion and the new badge", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return rows(list) == 2 && "1".equals(((TextView) main.findViewById(R.id.badge_cart_main).findViewById(R.id.badge_tv)).getText().toString());
            }
        });
        assertEquals(1, server.state().cartOf(2001).size());

        // One more of the other: the cart saves it at checkout.
        ViewGroup count = (ViewGroup) commodityRow(list, 1).findViewById(R.id.ed_commodity_count);
        // The quantity widget shows its value in child 1, and child 2 is the button tapped here.
        // One tap raises the shown count to 2, which the server only receives at checkout.
        count.getChildAt(2).performClick();
        assertEquals("2", ((TextView) count.getChildAt(1)).getText().toString());

        // Select all: the button counts the selected commodities; checkout saves the quantity and confirms.
        main.findViewById(R.id.iv_select_all).performClick();
        TextView checkout = (TextView) main.findViewById(R.id.btn_jiesuan);
        // Only one commodity is left, so select-all puts a count of 1 on the button.
        assertEquals("结算 (1)", checkout.getText().toString());
        checkout.performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(BillConfirmActivityV3.class.getName(), next.getComponent().getClassName());
        // The bill JSON carries the commodity's tag 5001 with the new quantity 2, and
        // strOrderCarlist names the cart entry 9001 being ordered.
        JSONObject bill = JSON.parseObject(next.getStringExtra(C.BUNDLE.KEY_p_CartCommoditylistJson));
        assertEquals(5001, bill.getJSONArray("listCommodity").getJSONObject(0).getIntValue("iCommodityTagID"));
        assertEquals(2, bill.getJSONArray("listCommodity").getJSONObject(0).getIntValue("iQuantity"));
        assertEquals("9001", bill.getString("strOrderCarlist"));
        waitFor("the new quantity on the server", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The quantity is saved to the server after checkout has started, so it is polled
                // rather than asserted at once.
                return server.state().cartOf(2001).get(0).getIntValue("iCount") == 2;
            }
        });
    }

    private static int rows(ListView list) {
        // A null list or adapter counts as zero rows so that waitFor can poll before the tab has
        // built its list.
        return list == null || list.getAdapter() == null ? 0 : list.getAdapter().getCount() - list.getFooterViewsCount();
    }

    /** The row view of a list position, laid out as the list shows it. */
    private static View commodityRow(ListView list, int position) {
        // Subtracting the first visible position turns a list position into a child index, since
        // only laid-out rows are children; position 3 with the list at its top is child 3.
        return layout(list, 4000).getChildAt(position - list.getFirstVisiblePosition());
    }
}
