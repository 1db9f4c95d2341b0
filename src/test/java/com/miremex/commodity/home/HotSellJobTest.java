/*
 * Drives the home screen's 榜单 tab against the mall server started in setUp. It first adds twenty
 * lower-ranked copies of a seed watch, then opens the board activity and checks the tab strip and
 * the overall ranking. It then switches to the watch board, opens one watch's detail, and scrolls
 * until the second page loads. Every check reads the screen through visibleTexts, and waitFor
 * polls until the server's replies have been rendered.
 */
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

import com.alibaba.fastjson.JSONObject;
import com.miremex.R;
import com.miremex.commodity.home.HotSell.HotSellFragment;
import com.miremex.commodity.info_detail.InfoDetailActivityV2;
import com.miremex.common.MainActivity;
import com.miremex.widget.MyViewPager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import mall.MallServer;

/** The home pager's 榜单 tab opens the boards; each board ranks its category by hot degree. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class HotSellJobTest {

    private MallServer server;

    @Before
    public void setUp() throws Exception {
        server = startMall();
    }

    @Test
    public void theBoardTabOpensBoardsRankedByHotDegree() throws Exception {
        // 20 cooler watches join the six of the seed: the watch board runs to a second page
        synchronized (server.state()) {
            // Clone i gets id 1100+i and hot degree 30−i, so the ids run from 1101 to 1120 and the
            // degrees from 29 down to 10. The assertions expect all six seed watches to rank above
            // every clone.
            for (int i = 1; i <= 20; i++) {
                // Copying commodity 1008 carries its other fields over, and the later assertions
                // expect each copy on the watch board.
                JSONObject c = (JSONObject) server.state().commodity(1008).clone();
                c.put("iInfoID", 1100 + i);
                c.put("strInfoTitle", "卡西欧 新款腕表 " + i);
                c.put("doubleHotDegree", 30 - i);
                server.state().commodities.add(c);
            }
        }
        MainActivity main = startMain();
        clickText(main.findViewById(R.id.tab_main), "榜单");
        final HotSellBoardActivity board = follow(main, HotSellBoardActivity.class);
        final View root = board.getWindow().getDecorView();
        // The board fills in only after the server answers, so the test polls for the first title
        // rather than reading at once.
        waitFor("the boards", () -> findText(root, "蔻驰 真皮手提包") != null);
        List<String> tabs = visibleTexts(board.findViewById(R.id.hotsell_tabstrip));
        assertEquals("[总榜, 珠宝首饰, 腕表, 箱包]", tabs.toString());
        // 总榜: the hottest of all first
        List<String> all = visibleTexts(board.findViewById(R.id.pager));
        assertEquals("No.1", all.get(0));
        assertEquals("蔻驰 真皮手提包", all.get(1));

        clickText(board.findViewById(R.id.hotsell_tabstrip), "腕表");
        final MyViewPager pager = (MyViewPager) board.findViewById(R.id.pager);
        // The tab order 总榜, 珠宝首饰, 腕表, 箱包 puts 腕表 at pager index 2.
        assertEquals(2, pager.getCurrentItem());
        final View watches = ((FragmentPagerAdapter) pager.getAdapter()).getItem(2).getView();
        waitFor("the watch board", () -> findText(watches, "卡西欧 玫瑰金女表") != null);
        List<String> shown = visibleTexts(watches);
        int first = shown.indexOf("精工 自动机械腕表");
        int second = shown.indexOf("卡西欧 商务钢带表");
        assertTrue(first >= 0 && second > first && shown.indexOf("精工 夜光机械表") > second);
        // The text shown just before a title is its rank label, so this pins 卡西欧 商务钢带表 to second
        // place.
        assertEquals("No.2", shown.get(second - 1));

        clickText(watches, "精工 自动机械腕表");
        Intent detail = shadowOf(board).getNextStartedActivity();
        assertEquals(InfoDetailActivityV2.class.getName(), detail.getComponent().getClassName());
        // getIntExtra returns its default of 0 when INFOID is missing, so a missing extra also
        // fails the check against 1006.
        assertEquals(1006, detail.getIntExtra(InfoDetailActivityV2.INFOID, 0));

        // scrolled to the end, the second page follows the first: No.21 after No.20
        final HotSellFragment watchBoard = (HotSellFragment) ((FragmentPagerAdapter) pager.getAdapter()).getItem(2);
        // Scrolling to the last adapter position, the footer, is what asks the board for its next
        // page.
        watchBoard.recyclerView.smoothScrollToPosition(watchBoard.recyclerView.getAdapter().getItemCount() - 1);
        // The count of 27 is six seed watches plus twenty clones plus the footer row.
        waitFor("the second page", () -> watchBoard.recyclerView.getAdapter().getItemCount() == 27); // and a footer
        List<String> end = visibleTexts(watches);
        // Clone 15 has hot degree 15 and ranks 6 + 15 = 21, so its label No.21 appears only once
        // the second page is appended.
        assertEquals("No.21", end.get(end.indexOf("卡西欧 新款腕表 15") - 1));
    }
}
