/*
 * Covers the 分类 tab. Hot tag groups lead through a child-category screen to search results. The 品牌
 * tab indexes brands by letter and opens one brand's commodities, and it still lists brands when
 * the hot-brand answer is empty. 全部商城 lists the overseas malls. One test sets the static
 * ChildAppUtil.IS_USE_MAINAPP_CAT_PAGE to false to get the child app's category page, and tearDown
 * sets it back. Every screen is reached by clicks and follow, and each check waits for server-fed
 * text before reading visibleTexts.
 */
package com.miremex.commodity.search;

import static com.miremex.MallTestSupport.follow;
import static com.miremex.MallTestSupport.startMain;
import static com.miremex.MallTestSupport.startMall;
import static com.miremex.MallTestSupport.visibleTexts;
import static com.miremex.MallTestSupport.waitFor;
import static com.miremex.commodity.BrowseViews.clickText;
import static com.miremex.commodity.BrowseViews.findText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.alibaba.fastjson.JSONArray;
import com.miremex.R;
import com.miremex.commodity.search.category_fragments.CatChildActivity;
import com.miremex.commodity.search.category_fragments.SearchMallActivity;
import com.miremex.common.MainActivity;
import com.miremex.common.adapter.HomeTabAdapter;
import com.miremex.common.util.ChildAppUtil;
import com.miremex.widget.MyViewPager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

import mall.MallServer;

/** The 分类 tab's hot tag groups, a category's child categories, and their commodities; the brand tab. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class CategoryJobTest {

    private MallServer server;

    @Before
    public void setUp() throws Exception {
        // The server is kept in a field so a test can register its own handler before the app
        // asks.
        server = startMall();
    }

    @After
    public void tearDown() {
        // The flag is static, so without this reset a false value set by one test would carry into
        // later tests in the same JVM.
        ChildAppUtil.IS_USE_MAINAPP_CAT_PAGE = true;
    }

    @Test
    public void aCategoryTagLeadsThroughItsChildCategoriesToTheirCommodities() throws Exception {
        final MainActivity main = startMain();
        main.findViewById(R.id.tab_category_main).performClick();
        // The category list is null until the tab's fragment has created its view, so the wait
        // checks for it before searching.
        waitFor("the hot tag groups", () -> main.findViewById(R.id.recyclerview_category) != null
                && findText(main.findViewById(R.id.recyclerview_category), "男表") != null);
        View groups = main.findViewById(R.id.recyclerview_category);
        List<String> shown = visibleTexts(groups);
        assertTrue(shown.containsAll(Arrays.asList("珠宝首饰", "女包", "全部类别", "全部商城")));
        // the brand group has the 品牌 tab to itself
        assertFalse(shown.contains("全部品牌"));

        clickText(groups, "男表");
        final CatChildActivity child = follow(main, CatChildActivity.class);
        final View cells = child.getWindow().getDecorView();
        waitFor("the child categories", () -> findText(cells, "机械表") != null);
        // The child screen shows exactly 全部 and the one child 机械表, in that order.
        assertEquals(Arrays.asList("全部", "机械表"), visibleTexts(child.findViewById(R.id.recycler_activity_base_recyclerview)));

        clickText(cells, "机械表");
        final SearchResultActivityV3 result = follow(child, SearchResultActivityV3.class);
        final View list = result.getWindow().getDecorView();
        waitFor("the commodities", () -> findText(list, "精工 夜光机械表") != null);
        List<String> found = visibleTexts(list);
        assertTrue(found.contains("精工 自动机械腕表"));
        // The results are limited to 机械表, so 卡西欧 商务钢带表 is left out.
        assertFalse(found.contains("卡西欧 商务钢带表"));
    }

    @Test
    public void theBrandTabIndexesBrandsByLetterAndABrandShowsItsCommodities() throws Exception {
        final MainActivity main = openBrandTab();
        // The letter index must list exactly C, S and T, in this order.
        assertEquals(Arrays.asList("C", "S", "T"), visibleTexts(main.findViewById(R.id.letter_lv_searchbrand)));

        // The brand label has two spaces between its names and is matched exactly.
        clickText(main.findViewById(R.id.recyclerview_fragment_brand), "Coach  蔻驰");
        SearchResultActivityV3 result = follow(main, SearchResultActivityV3.class);
        final View list = result.getWindow().getDecorView();
        waitFor("the brand's commodities", () -> findText(list, "蔻驰 链条包") != null);
        List<String> found = visibleTexts(list);
        // All three Coach commodities show, while a commodity of another brand does not.
        assertTrue(found.containsAll(Arrays.asList("蔻驰 真皮手提包", "蔻驰 托特包", "蔻驰 斜挎小包")));
        assertFalse(found.contains("途明 旅行背包"));
    }

    @Test
    public void theBrandTabListsTheBrandsWhenNoCategoryHasHotBrands() throws Exception {
        // Replaces the GetHotCatBrand handler with a 200 envelope that carries an empty array. The
        // test passes only if openBrandTab still finds the Coach row.
        server.register("GetHotCatBrand", request -> MallServer.Reply.envelope(200, "", new JSONArray()));
        openBrandTab();
    }

    /** The 分类 tab's 品牌 tab, once its brand list shows. */
    private static MainActivity openBrandTab() throws Exception {
        // Shared by the brand tests. The wait ends only when the Coach row is drawn, so callers
        // can click it at once.
        final MainActivity main = startMain();
        main.findViewById(R.id.tab_category_main).performClick();
        clickText(main.findViewById(R.id.tabs_fragment_searchandcategory_v2), "品牌");
        waitFor("the brand list", () -> main.findViewById(R.id.recyclerview_fragment_brand) != null
                && findText(main.findViewById(R.id.recyclerview_fragment_brand), "Coach  蔻驰") != null);
        return main;
    }

    @Test
    public void allMallsListsTheOverseasMallsAndAMallShowsItsCommodities() throws Exception {
        final MainActivity main = startMain();
        main.findViewById(R.id.tab_category_main).performClick();
        waitFor("the hot tag groups", () -> main.findViewById(R.id.recyclerview_category) != null
                && findText(main.findViewById(R.id.recyclerview_category), "全部商城") != null);
        clickText(main.findViewById(R.id.recyclerview_category), "全部商城");
        final SearchMallActivity malls = follow(main, SearchMallActivity.class);
        final View rows = malls.getWindow().getDecorView();
        waitFor("the malls", () -> findText(rows, "乐天") != null);
        List<String> shown = visibleTexts(rows);
        // 日本亚马逊 must be listed above 乐天.
        assertTrue(shown.indexOf("日本亚马逊") < shown.indexOf("乐天"));
        // the app's own domestic mall is not an overseas one
        assertFalse(shown.contains("奢品自营"));

        clickText(rows, "乐天");
        SearchResultActivityV3 result = follow(malls, SearchResultActivityV3.class);
        final View list = result.getWindow().getDecorView();
        waitFor("the mall's commodities", () -> findText(list, "途明 男士公文包") != null);
        List<String> found = visibleTexts(list);
        // The mall's results mix several brands, while 施华洛世奇 天鹅项链 is left out.
        assertTrue(found.containsAll(Arrays.asList("蔻驰 斜挎小包", "精工 自动机械腕表", "施华洛世奇 珍珠吊坠")));
        assertFalse(found.contains("施华洛世奇 天鹅项链"));
    }

    @Test
    public void theChildAppsCategoryTabListsTheThirdLevelBelowItsCategory() throws Exception {
        // Switches the category tab to the child app's page; tearDown restores the flag after this
        // test.
        ChildAppUtil.IS_USE_MAINAPP_CAT_PAGE = false;
        final MainActivity main = startMain();
        main.findViewById(R.id.tab_category_main).performClick();
        // Page 1 of the main pager is the category tab's fragment, and its view holds the cell
        // list.
        final View tab = ((HomeTabAdapter) ((MyViewPager) main.findViewById(R.id.viewpager_main)).getAdapter()).getItem(1).getView();
        waitFor("the categories below 配饰", () -> findText(tab, "双肩包") != null);
        View cells = tab.findViewById(R.id.recycler_activity_base_recyclerview);
        // The cells are 全部 followed by six categories of the third level, compared as an exact
        // ordered list.
        assertEquals(Arrays.asList("全部", "项链", "戒指", "机械表", "石英表", "手提包", "双肩包"), visibleTexts(cells));

        clickText(cells, "戒指");
        SearchResultActivityV3 result = follow(main, SearchResultActivityV3.class);
        final View list = result.getWindow().getDecorView();
        waitFor("the rings", () -> findText(list, "施华洛世奇 对戒") != null);
        assertTrue(visibleTexts(list).contains("施华洛世奇 银戒指"));
        assertFalse(visibleTexts(list).contains("施华洛世奇 天鹅项链"));
    }
}
