package com.miremex.commodity.home;

import static com.miremex.MallTestSupport.follow;
import static com.miremex.MallTestSupport.startMain;
import static com.miremex.MallTestSupport.startMall;
import static com.miremex.MallTestSupport.visibleTexts;
import static com.miremex.MallTestSupport.waitFor;
import static com.miremex.commodity.BrowseViews.clickText;
import static com.miremex.commodity.BrowseViews.findText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;

import com.miremex.R;
import com.miremex.commodity.info_detail.InfoDetailActivityV2;
import com.miremex.common.MainActivity;
import com.miremex.widget.MyViewPager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

/** J4: the home pager's 榜单 tab opens the boards; each board ranks its category by hot degree. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class HotSellJobTest {

    @Before
    public void setUp() throws Exception {
        startMall();
    }

    @Test
    public void theBoardTabOpensBoardsRankedByHotDegree() throws Exception {
        MainActivity main = startMain();
        clickText(main.findViewById(R.id.tab_main), "榜单");
        final HotSellBoardActivity board = follow(main, HotSellBoardActivity.class);
        final View root = board.getWindow().getDecorView();
        waitFor("the boards", () -> findText(root, "蔻驰 真皮手提包") != null);
        List<String> tabs = visibleTexts(board.findViewById(R.id.hotsell_tabstrip));
        assertEquals("[总榜, 珠宝首饰, 腕表, 箱包]", tabs.toString());
        // 总榜: the hottest of all first
        List<String> all = visibleTexts(board.findViewById(R.id.pager));
        assertEquals("No.1", all.get(0));
        assertEquals("蔻驰 真皮手提包", all.get(1));

        clickText(board.findViewById(R.id.hotsell_tabstrip), "腕表");
        final MyViewPager pager = (MyViewPager) board.findViewById(R.id.pager);
        assertEquals(2, pager.getCurrentItem());
        final View watches = ((FragmentPagerAdapter) pager.getAdapter()).getItem(2).getView();
        waitFor("the watch board", () -> findText(watches, "卡西欧 玫瑰金女表") != null);
        List<String> shown = visibleTexts(watches);
        int first = shown.indexOf("精工 自动机械腕表");
        int second = shown.indexOf("卡西欧 商务钢带表");
        assertTrue(first >= 0 && second > first && shown.indexOf("精工 夜光机械表") > second);
        assertEquals("No.2", shown.get(second - 1));

        clickText(watches, "精工 自动机械腕表");
        Intent detail = shadowOf(board).getNextStartedActivity();
        assertEquals(InfoDetailActivityV2.class.getName(), detail.getComponent().getClassName());
        assertEquals(1006, detail.getIntExtra(InfoDetailActivityV2.INFOID, 0));
    }
}
