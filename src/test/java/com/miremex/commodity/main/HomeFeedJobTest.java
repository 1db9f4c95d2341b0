/*
 * Exercises the home screen's category feed against a fresh MallServer. With buyer 2001 logged in,
 * the first test reads the message badge, takes the first category page's MultiColumnListFragment
 * from the home pager, and checks its first load. It then adds twenty clones of a ring to the
 * server's commodity list, refreshes, and scrolls to the end twice to see paging stop at the
 * no-more footer. The second test switches the static ChildAppUtil.Type to the mall type and
 * checks the home tabs it brings, resetting the type afterwards. The count helper reads the
 * adapter's size minus its footer row.
 */
package com.miremex.commodity.main;

import static com.miremex.MallTestSupport.loginAs;
import static com.miremex.MallTestSupport.startMain;
import static com.miremex.MallTestSupport.startMall;
import static com.miremex.MallTestSupport.visibleTexts;
import static com.miremex.MallTestSupport.waitFor;
import static com.miremex.commodity.BrowseViews.findText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.miremex.R;
import com.miremex.commodity.home.MultiColumnListFragment;
import com.miremex.common.MainActivity;
import com.miremex.common.adapter.HomeTabAdapter;
import com.miremex.common.util.ChildAppUtil;
import com.miremex.widget.MyViewPager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import mall.MallServer;

/** The home feed's category tabs (or a mall-type app's tabs), the unread badge, refresh and paging. */
@RunWith(RobolectricTestRunner.class)
public class HomeFeedJobTest {

    private MallServer server;

    @Before
    public void setUp() throws Exception {
        // Each test gets a new server, so the 20 commodities added by one test are gone in the
        // next.
        server = startMall();
    }

    @Test
    public void theFeedShowsTheTabsCategoryRefreshesAndPagesOn() throws Exception {
        loginAs(2001);
        final MainActivity main = startMain();
        // Tab 0 of the main pager's HomeTabAdapter is the home fragment, whose own pager holds the
        // category pages.
        MainPagerFragmentV3 home = (MainPagerFragmentV3) ((HomeTabAdapter) ((MyViewPager) main.findViewById(R.id.viewpager_main)).getAdapter()).getItem(0);
        // buyer01 has one unread system and one unread order message
        assertEquals("2", ((TextView) main.findViewById(R.id.badge_msgcenter).findViewById(R.id.badge_tv)).getText().toString());

        // instantiateItem returns the fragment the home pager holds for category page 0, so the
        // test watches the same list the screen shows.
        final MultiColumnListFragment jewellery = (MultiColumnListFragment) home.getViewPager().getAdapter().instantiateItem(home.getViewPager(), 0);
        // Five commodities in the first category, with the footer left out by count; the watch
        // from another category must not appear.
        waitFor("the first tab's commodities", () -> count(jewellery) == 5);
        assertTrue(visibleTexts(jewellery.recyclerView).contains("施华洛世奇 对戒"));
        assertTrue(findText(jewellery.recyclerView, "卡西欧 商务钢带表") == null);

        // 20 new rings arrive; a pull to refresh shows them as the first page
        synchronized (server.state()) {
            JSONObject ring = server.state().commodity(1005);
            for (int i = 1; i <= 20; i++) {
                // Each clone keeps commodity 1005's other fields, so it lands in the same
                // category. The copies get IDs 1101 to 1120, titles numbered 1 to 20, and a time
                // that grows with i.
                JSONObject c = (JSONObject) ring.clone();
                c.put("iInfoID", 1100 + i);
                c.put("strInfoTitle", "新款戒指 " + i);
                c.put("dtInfoTime", String.format("2026-12-%02d 10:00:00", i));
                server.state().commodities.add(c);
            }
        }
        jewellery.onRefresh();
        // The refresh shows 20 rows, one full page, and the newest clone, number 20, is at the
        // top.
        waitFor("the refreshed page", () -> count(jewellery) == 20);
        assertEquals("新款戒指 20", visibleTexts(jewellery.recyclerView).get(0));

        // scrolled to the end, the next page brings the five from before, then there is no more
        jewellery.recyclerView.smoothScrollToPosition(jewellery.recyclerView.getAdapter().getItemCount() - 1);
        // Scrolling to the last row loads the next page, which holds the five commodities seen
        // before: 20 + 5 = 25.
        waitFor("the second page", () -> count(jewellery) == 25);
        jewellery.recyclerView.smoothScrollToPosition(jewellery.recyclerView.getAdapter().getItemCount() - 1);
        // A second scroll brings the footer_loadnomore text into the footer, and the count stays
        // at 25.
        waitFor("the end of the list", () -> findText(jewellery.recyclerView, main.getString(R.string.footer_loadnomore)) != null);
        assertTrue(findText(jewellery.recyclerView, "施华洛世奇 天鹅项链") != null);
        assertEquals(25, count(jewellery));
    }

    @Test
    public void aMallTypeAppShowsTheMallTabs() throws Exception {
        // Type is static and outlives the test, so the finally block puts back the default for the
        // other tests.
        ChildAppUtil.Type = ChildAppUtil.ChildAppType.MALL;
        try {
            final MainActivity main = startMain();
            MainPagerFragmentV3 home = (MainPagerFragmentV3) ((HomeTabAdapter) ((MyViewPager) main.findViewById(R.id.viewpager_main)).getAdapter()).getItem(0);
            // The mall type gives three home pages, the third titled 专场, and its recommendation
            // page lists the latest orders together with a commodity.
            assertEquals(3, home.getViewPager().getAdapter().getCount());
            assertEquals("专场", home.getViewPager().getAdapter().getPageTitle(2));
            waitFor("the 推荐 page", () -> main.findViewById(R.id.recyclerview_homeshow) != null
                    && visibleTexts(main.findViewById(R.id.recyclerview_homeshow)).containsAll(Arrays.asList("最新订单", "施华洛世奇 对戒")));
        } finally {
            ChildAppUtil.Type = ChildAppUtil.ChildAppType.CATURL;
        }
    }

    /** The commodities the list holds (the adapter adds a footer). */
    private static int count(MultiColumnListFragment list) {
        // getItemCount includes one footer row, so an adapter reporting 6 counts as 5. Before the
        // first load there is no adapter, which counts as 0.
        return list.recyclerView.getAdapter() == null ? 0 : list.recyclerView.getAdapter().getItemCount() - 1;
    }
}
