/*
 * Walks from the home page's brand-exclusive section to the full list of brand exclusives, then
 * into one brand's exclusive. Each screen's texts are checked once the server has answered. The
 * mainAppHomePage rule and startOnHomePage put MainActivity on its home page, and follow takes
 * over each activity the previous one started. The tall-screen qualifier and the gif shadow let
 * the home list lay out and draw its rows under Robolectric.
 */
package com.miremex.commodity.home.brandexclusive;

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

import com.miremex.R;
import com.miremex.commodity.ShadowGifInfoHandle;
import com.miremex.common.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

/** The home page's 品牌尖货 leads to all brand exclusives and one brand's commodities. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h3000dp", shadows = ShadowGifInfoHandle.class, instrumentedPackages = "pl.droidsonroids.gif")
public class BrandExclusiveJobTest {

    @Rule
    public final TestRule homePage = mainAppHomePage();

    @Test
    public void allBrandExclusivesAndOneBrandsCommodities() throws Exception {
        final MainActivity main = startOnHomePage("精工 百年制表");
        // the row below the home page's brand exclusives opens them all
        RecyclerView home = (RecyclerView) main.findViewById(R.id.recyclerview_homeshow);
        int more = 0;
        // The row that opens all exclusives is found as the first position of view type 10, not at
        // a fixed index.
        while (home.getAdapter().getItemViewType(more) != 10) {
            more++;
        }
        // findViewByPosition returns null for a row that is not laid out. The 3000dp-tall screen
        // set in the config gives the home list room to lay this row out.
        home.getLayoutManager().findViewByPosition(more).performClick();
        final BrandExclusiveWithInfoActivity all = follow(main, BrandExclusiveWithInfoActivity.class);
        final View list = all.getWindow().getDecorView();
        waitFor("all brand exclusives", () -> findText(list, "蔻驰 新季手袋") != null);
        assertTrue(visibleTexts(list).containsAll(Arrays.asList("品牌尖货", "精工 百年制表", "施华洛世奇 闪耀冬日")));

        clickText(list, "蔻驰 新季手袋");
        final BrandExclusiveDetailActivity detail = follow(all, BrandExclusiveDetailActivity.class);
        waitFor("the brand's commodities", () -> findText(detail.getWindow().getDecorView(), "蔻驰 链条包") != null);
        List<String> shown = visibleTexts(detail.getWindow().getDecorView());
        assertTrue(shown.containsAll(Arrays.asList("蔻驰 真皮手提包", "蔻驰 托特包")));
        // 蔻驰 斜挎小包 is also a Coach commodity, so its absence shows that the detail lists this
        // exclusive's commodities and not the whole brand.
        assertFalse(shown.contains("蔻驰 斜挎小包"));
    }
}
