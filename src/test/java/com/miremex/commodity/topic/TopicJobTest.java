/*
 * Checks two routes that end on a special's commodity list. The first goes from a home-page tile
 * to TopicActivity's sub-topic list, then to SpecialDetailActivityV2. The second goes through the
 * 专场 tab's fragment inside the home pager. Both confirm that the special's own commodities show
 * and that a commodity from another special does not. The config shadows the GIF handle, and
 * instrumentedPackages lets Robolectric apply that shadow to the pl.droidsonroids.gif classes. The
 * tall-screen qualifier lets more rows lay out so that findText can reach them.
 */
package com.miremex.commodity.topic;

import static com.miremex.MallTestSupport.follow;
import static com.miremex.MallTestSupport.visibleTexts;
import static com.miremex.MallTestSupport.waitFor;
import static com.miremex.commodity.BrowseViews.clickText;
import static com.miremex.commodity.BrowseViews.findText;
import static com.miremex.commodity.BrowseViews.mainAppHomePage;
import static com.miremex.commodity.BrowseViews.startOnHomePage;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewParent;
import android.widget.ListView;

import com.miremex.R;
import com.miremex.commodity.ShadowGifInfoHandle;
import com.miremex.commodity.home.specialview.HomeShowZhuanchangFragment;
import com.miremex.commodity.home.specialview.SpecialDetailActivityV2;
import com.miremex.commodity.main.MainPagerFragmentV3;
import com.miremex.common.adapter.HomeTabAdapter;
import com.miremex.widget.MyViewPager;
import com.miremex.common.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

/** The home page's topics and the 专场 tab, down to a special's commodities. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h3000dp", shadows = ShadowGifInfoHandle.class, instrumentedPackages = "pl.droidsonroids.gif")
public class TopicJobTest {

    /**
     * The rule from BrowseViews wraps each test with the home-page setup that startOnHomePage
     * relies on.
     */
    @Rule
    public final TestRule homePage = mainAppHomePage();

    @Test
    public void aHomeTopicListsItsSubTopicsAndOneShowsItsCommodities() throws Exception {
        final MainActivity main = startOnHomePage("精选专题");
        // the first tile under 精选专题 opens the topic it belongs to
        RecyclerView tiles = recyclerAround(findText(main.findViewById(R.id.recyclerview_homeshow), "精选专题"));
        // findViewByPosition returns null for a position that isn't laid out, so this tile must
        // already be on screen when it is clicked.
        tiles.getLayoutManager().findViewByPosition(1).performClick();
        final TopicActivity topics = follow(main, TopicActivity.class);
        final ListView rows = (ListView) topics.findViewById(R.id.listview_baselist);
        // Waits for an adapter with at least two rows, the sub-topics the topic holds.
        waitFor("the sub-topics", () -> rows.getAdapter() != null && rows.getAdapter().getCount() >= 2);
        // The section title on the topic screen shows it is the topic the tile belonged to.
        assertTrue(visibleTexts(topics.getWindow().getDecorView()).contains("精选专题"));

        // 冬季腕表 holds commodities
        rows.performItemClick(rows.getChildAt(rows.getHeaderViewsCount()), rows.getHeaderViewsCount(), 0);
        final SpecialDetailActivityV2 special = follow(topics, SpecialDetailActivityV2.class);
        // One of the special's titles appearing means its commodity list has bound.
        waitFor("the special's commodities", () -> findText(special.getWindow().getDecorView(), "精工 简约女表") != null);
        List<String> shown = visibleTexts(special.getWindow().getDecorView());
        assertTrue(shown.containsAll(Arrays.asList("冬季腕表", "精工 自动机械腕表", "精工 夜光机械表", "卡西欧 商务钢带表")));
        // A commodity outside this special must not show, so the list belongs to the special
        // alone.
        assertFalse(shown.contains("施华洛世奇 天鹅项链"));
    }

    @Test
    public void theSpecialsTabOpensASpecialsCommodities() throws Exception {
        final MainActivity main = startOnHomePage("精选专题");
        // Tapping the tab moves the pager; the fragment is then taken from the adapters rather
        // than searched for in the view tree.
        clickText(main.findViewById(R.id.tab_main), "专场");
        MainPagerFragmentV3 home = (MainPagerFragmentV3) ((HomeTabAdapter) ((MyViewPager) main.findViewById(R.id.viewpager_main)).getAdapter()).getItem(0);
        // Asks the home fragment's inner pager adapter for page 2, the 专场 fragment whose
        // recyclerView field is read next.
        final HomeShowZhuanchangFragment tab = (HomeShowZhuanchangFragment) home.getViewPager().getAdapter().instantiateItem(home.getViewPager(), 2);
        // Waiting for more than one child makes sure the first special's row is laid out before
        // position 0 is clicked.
        waitFor("the specials", () -> tab.recyclerView.getChildCount() > 1);
        RecyclerView specials = tab.recyclerView;
        specials.getLayoutManager().findViewByPosition(0).performClick();
        final SpecialDetailActivityV2 special = follow(main, SpecialDetailActivityV2.class);
        waitFor("the special's commodities", () -> findText(special.getWindow().getDecorView(), "蔻驰 斜挎小包") != null);
        List<String> shown = visibleTexts(special.getWindow().getDecorView());
        assertTrue(shown.containsAll(Arrays.asList("蔻驰专场", "蔻驰 真皮手提包", "蔻驰 托特包", "蔻驰 链条包")));
        // A commodity of another brand must not appear in this special.
        assertFalse(shown.contains("途明 旅行背包"));
    }

    /**
     * Walks up through the parents until it reaches a RecyclerView, so the given view must sit
     * inside one.
     */
    private static RecyclerView recyclerAround(View view) {
        ViewParent parent = view.getParent();
        while (!(parent instanceof RecyclerView)) {
            parent = parent.getParent();
        }
        return (RecyclerView) parent;
    }
}
