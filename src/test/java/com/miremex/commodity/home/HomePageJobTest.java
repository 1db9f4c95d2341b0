/*
 * Starts on the main app's home page and checks the texts of its tabs and sections. It then opens
 * the newest-orders list from that section's last tile and checks the list's titles. The rule
 * switches the home page for the length of the test. The tall-screen qualifier and the GIF shadow
 * let the whole home recycler lay out under Robolectric.
 */
package com.miremex.commodity.home;

import static com.miremex.MallTestSupport.follow;
import static com.miremex.MallTestSupport.visibleTexts;
import static com.miremex.MallTestSupport.waitFor;
import static com.miremex.commodity.BrowseViews.findText;
import static com.miremex.commodity.BrowseViews.mainAppHomePage;
import static com.miremex.commodity.BrowseViews.startOnHomePage;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.miremex.R;
import com.miremex.commodity.ShadowGifInfoHandle;
import com.miremex.commodity.home.newestorder.NewestOrderCommodityActivity;
import com.miremex.common.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The main-app home page's sections, its mall's grid, and the newest orders' own list. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h3000dp", shadows = ShadowGifInfoHandle.class, instrumentedPackages = "pl.droidsonroids.gif")
public class HomePageJobTest {

    @Rule
    public final TestRule homePage = mainAppHomePage();

    @Test
    public void theHomePageShowsItsSectionsAndTheNewestOrdersOpenTheirList() throws Exception {
        // The start waits for a commodity title far down the page, so the later sections are laid
        // out before the texts are read.
        final MainActivity main = startOnHomePage("施华洛世奇 水晶耳钉");
        View home = main.findViewById(R.id.recyclerview_homeshow);
        List<String> shown = visibleTexts(home);
        assertEquals("[推荐, 最新, 专场, 榜单]", visibleTexts(main.findViewById(R.id.tab_main)).toString());
        // icons, newest orders (newest paid order first), specials, brand exclusives, then this app's mall
        assertTrue(shown.containsAll(Arrays.asList("优惠券", "专题", "男表", "女包", "精选专题", "精工 百年制表", "施华洛世奇 闪耀冬日")));
        int newest = shown.indexOf("最新订单");
        // In the newest-orders section each title is followed by one other text, so titles sit at
        // offsets 1 and 3 after the heading.
        assertEquals(Arrays.asList("施华洛世奇 锁骨链", "施华洛世奇 对戒"), Arrays.asList(shown.get(newest + 1), shown.get(newest + 3)));
        List<String> grid = shown.subList(shown.indexOf("您可能感兴趣"), shown.size());
        // The grid runs from its heading to the end of the page; it must contain one commodity and
        // lack another.
        assertTrue(grid.contains("途明 真皮钱包") && !grid.contains("蔻驰 链条包"));

        // the newest orders' last tile opens the whole list
        RecyclerView orders = (RecyclerView) findText(home, "施华洛世奇 对戒").getParent().getParent();
        while (!(orders instanceof RecyclerView)) {
            orders = (RecyclerView) ((View) orders.getParent());
        }
        final RecyclerView tiles = orders;
        // The last tile may be off screen, so the list is scrolled and polled until that tile's
        // view exists.
        tiles.scrollToPosition(tiles.getAdapter().getItemCount() - 1);
        waitFor("the more tile", () -> tiles.getLayoutManager().findViewByPosition(tiles.getAdapter().getItemCount() - 1) != null);
        tiles.getLayoutManager().findViewByPosition(tiles.getAdapter().getItemCount() - 1).performClick();
        final NewestOrderCommodityActivity list = follow(main, NewestOrderCommodityActivity.class);
        waitFor("the newest ordered commodities", () -> findText(list.getWindow().getDecorView(), "精工 自动机械腕表") != null);
        List<String> titles = new ArrayList<String>();
        for (String text : visibleTexts(list.findViewById(R.id.recycler_activity_base_recyclerview))) {
            // Keeps only titles: texts of four characters or fewer, prices starting with ￥ and
            // labels ending in 供货 are dropped.
            if (text.length() > 4 && !text.startsWith("￥") && !text.endsWith("供货")) {
                titles.add(text);
            }
        }
        assertEquals(Arrays.asList("施华洛世奇 锁骨链", "施华洛世奇 对戒", "蔻驰 链条包", "蔻驰 真皮手提包", "精工 自动机械腕表"), titles);
    }
}
