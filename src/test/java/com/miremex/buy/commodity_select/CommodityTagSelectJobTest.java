/*
 * Opens a commodity's detail from the cart's first commodity row and goes through its tag-select
 * popup twice. The first pass adds the silver variant to the cart; the second buys it directly.
 * pickSilver serves both paths and reads the latest popup window, so each call must come right
 * after the tap that opens the popup. The add-to-cart path is checked on MallServer's state, the
 * buy-now path on the intent started for the bill screen.
 */
package com.miremex.buy.commodity_select;

import static com.miremex.MallTestSupport.follow;
import static com.miremex.MallTestSupport.layout;
import static com.miremex.MallTestSupport.loginAs;
import static com.miremex.MallTestSupport.openCart;
import static com.miremex.MallTestSupport.startMain;
import static com.miremex.MallTestSupport.startMall;
import static com.miremex.MallTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.miremex.R;
import com.miremex.buy.bill.BillConfirmActivityV3;
import com.miremex.commodity.info_detail.InfoDetailActivityV2;
import com.miremex.common.MainActivity;
import com.miremex.common.base.e_base.C;
import com.miremex.widget.flowlayout.TagFlowLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

import mall.MallServer;
import mall.MallState;

/** From a commodity's detail, pick a colour and add it to the cart, then buy it at once. */
@RunWith(RobolectricTestRunner.class)
public class CommodityTagSelectJobTest {

    @Test
    public void pickedColourGoesToTheCartAndToBuyNow() throws Exception {
        final MallServer server = startMall();
        loginAs(2001);
        final MainActivity main = startMain();
        // The cart's first commodity (1001, 金色) opens its detail.
        layout(openCart(main), 4000).getChildAt(1).findViewById(R.id.tv_commodity_title).performClick();
        final InfoDetailActivityV2 detail = follow(main, InfoDetailActivityV2.class);
        waitFor("the detail's buttons", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return detail.findViewById(R.id.btn_goto_mart).getVisibility() == View.VISIBLE;
            }
        });

        detail.findViewById(R.id.btn_goto_mart).performClick();
        View pop = pickSilver();
        pop.findViewById(R.id.next_bn_commodity_tag_select).performClick();
        waitFor("the cart row and its source", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The cart grows from two entries to three, and the add also records an order
                // source; both are polled together since either may land later.
                return server.state().cartOf(2001).size() == 3
                        && !server.state().seed.getJSONArray("orderSources").isEmpty();
            }
        });
        // The new entry is appended, so index 2 holds the silver variant, tag 5002.
        JSONObject added = server.state().cartOf(2001).get(2);
        assertEquals(5002, added.getIntValue("iCommodityTagID"));
        JSONObject source = MallState.list(server.state().seed.getJSONArray("orderSources")).get(0);
        // The order source ties the new cart entry back to commodity 1001, the one it was added
        // from.
        assertEquals(added.getIntValue("iCartCommodityID"), source.getIntValue("iCartCommodityID"));
        assertEquals(1001, source.getIntValue("iInfoID"));

        detail.findViewById(R.id.btn_zhijie_goumai).performClick();
        // Buy now opens a new popup, which pickSilver reads afresh as the latest one.
        pickSilver().findViewById(R.id.next_bn_commodity_tag_select).performClick();
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(BillConfirmActivityV3.class.getName(), next.getComponent().getClassName());
        JSONObject commodity = JSON.parseObject(next.getStringExtra(C.BUNDLE.KEY_p_CartCommoditylistJson))
                .getJSONArray("listCommodity").getJSONObject(0);
        assertEquals(5002, commodity.getIntValue("iCommodityTagID"));
        // Buy now orders a single piece of the picked variant.
        assertEquals(1, commodity.getIntValue("iQuantity"));
    }

    /** Waits for the pop's groups (size preset, the only one), taps 银色 and checks the price. */
    private static View pickSilver() throws Exception {
        // The application's latest popup window is the one the button tapped just before opened.
        final PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        final View pop = popup.getContentView();
        waitFor("the size and colour groups", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                ListView tags = (ListView) pop.findViewById(R.id.tag_lv_commodity_tag_select);
                // The list holds two groups, size and colour; size comes preset, so only the
                // colour needs a tap.
                return tags != null && tags.getAdapter() != null && tags.getAdapter().getCount() == 2;
            }
        });
        // Child 1 of the tag list is the colour group, and child 1 inside its flow layout is the
        // second colour, 银色.
        ViewGroup colours = (TagFlowLayout) layout(pop.findViewById(R.id.tag_lv_commodity_tag_select), 4000)
                .getChildAt(1).findViewById(R.id.tag_layout_item_commodity_tag);
        colours.getChildAt(1).performClick();
        String price = ((TextView) pop.findViewById(R.id.commodity_price_tv_commodity_tag_select)).getText().toString();
        // The price follows the picked variant and shows 719.00 once silver is chosen.
        assertTrue(price, price.contains("719.00"));
        return pop;
    }
}
