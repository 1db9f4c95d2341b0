/*
 * Drives the search flow end to end in Robolectric against the mall server that startMall brings
 * up. Typing into the search-history screen fetches suggestions, and tapping the brand suggestion
 * opens the result screen. The test then sorts by price and applies the price-range drawer. Each
 * step waits with waitFor until the list has changed before asserting, because the lists fill in
 * only after the server answers. The titles helper reads the result list's visible texts and keeps
 * only commodity titles, so labels, prices and other row texts don't disturb the count and order
 * checks.
 */
package com.miremex.commodity.search;

import static com.miremex.MallTestSupport.follow;
import static com.miremex.MallTestSupport.settle;
import static com.miremex.MallTestSupport.startMain;
import static com.miremex.MallTestSupport.startMall;
import static com.miremex.MallTestSupport.visibleTexts;
import static com.miremex.MallTestSupport.waitFor;
import static com.miremex.commodity.BrowseViews.clickText;
import static com.miremex.commodity.BrowseViews.findText;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;

import com.miremex.R;
import com.miremex.common.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** From the home search bar, a suggestion, then the results sorted and narrowed to a price range. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class SearchJobTest {

    /**
     * The three titles the brand search is expected to return; titles() recognises them by exact
     * match.
     */
    private static final List<String> SEIKO = Arrays.asList("精工 自动机械腕表", "精工 夜光机械表", "精工 简约女表");

    @Before
    public void setUp() throws Exception {
        // Starts the mall server with its seeded data before each test, so every run sees the same
        // brand commodities.
        startMall();
    }

    @Test
    public void aSuggestedBrandIsSearchedSortedByPriceAndNarrowedToARange() throws Exception {
        MainActivity main = startMain();
        // Tapping the home search bar starts the history screen; follow returns that started
        // activity so the test can drive it.
        main.findViewById(R.id.search_bar_layout_merge).performClick();
        final SearchHistoryActivityV2 history = follow(main, SearchHistoryActivityV2.class);
        ((EditText) history.findViewById(R.id.search_et_search_history)).setText("seiko");
        final View suggestions = history.findViewById(R.id.asso_recyclerview_search_history);
        // The typed text brings back a list holding a header row and the brand entry; waiting on
        // the brand row keeps the assertion off a half-filled list.
        waitFor("the suggestions", () -> findText(suggestions, "Seiko  精工") != null);
        assertEquals(Arrays.asList("品牌", "Seiko  精工"), visibleTexts(suggestions));

        clickText(suggestions, "Seiko  精工");
        final SearchResultActivityV3 result = follow(history, SearchResultActivityV3.class);
        // Three recognised titles means the brand's full result set has loaded.
        waitFor("the brand's commodities", () -> titles(result).size() == 3);

        // 价格由低到高
        result.findViewById(R.id.right_bn_view_filter).performClick();
        // settle lets the sort pop-up opened by the filter button lay out before its option text
        // is looked up.
        settle();
        clickText(result.findViewById(R.id.pop_backview_search_result_v2), "价格由低到高");
        waitFor("the sorted list", () -> titles(result).get(0).equals("精工 自动机械腕表"));
        // Ascending price puts this title first, and the last entry is the dearest of the three.
        assertEquals(Arrays.asList("精工 自动机械腕表", "精工 简约女表", "精工 夜光机械表"), titles(result));

        // the drawer's price range, 1000 to 2000
        result.findViewById(R.id.filter_ivbn_search_result_v2).performClick();
        ((EditText) result.findViewById(R.id.fromprice_et_item_price_filter)).setText("1000");
        ((EditText) result.findViewById(R.id.toprice_et_item_price_filter)).setText("2000");
        // Confirming the drawer applies both bounds; of the three commodities, only one price
        // falls within 1000 to 2000, so the list shrinks to one row.
        result.findViewById(R.id.confirm_bn_search_filter).performClick();
        waitFor("the range", () -> titles(result).size() == 1);
        assertEquals(Arrays.asList("精工 简约女表"), titles(result));
    }

    /** The commodity titles the result list shows, in order. */
    private static List<String> titles(SearchResultActivityV3 result) {
        // An empty list comes back when the result view isn't found, so size checks in waitFor
        // simply read zero.
        List<String> titles = new ArrayList<String>();
        View list = result.findViewById(R.id.recyclerview_search_result_v3);
        if (list == null) {
            return titles;
        }
        for (String text : visibleTexts(list)) {
            // Keeps a text only if it is one of the expected titles or starts with another seeded
            // brand's prefix, so a commodity of another brand that shows up breaks the size and
            // order assertions.
            if (SEIKO.contains(text) || text.startsWith("卡西欧") || text.startsWith("施华洛世奇") || text.startsWith("蔻驰") || text.startsWith("途明")) {
                titles.add(text);
            }
        }
        return titles;
    }
}
