package com.miremex.commodity.info_detail;

import static com.miremex.MallTestSupport.follow;
import static com.miremex.MallTestSupport.loginAs;
import static com.miremex.MallTestSupport.settle;
import static com.miremex.MallTestSupport.startMain;
import static com.miremex.MallTestSupport.startMall;
import static com.miremex.MallTestSupport.visibleTexts;
import static com.miremex.MallTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.miremex.R;
import com.miremex.common.MainActivity;
import com.miremex.common.adapter.HomeTabAdapter;
import com.miremex.common.adapter.NftsPagerAdapter;
import com.miremex.usercenter.WebViewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.Callable;

import mall.MallServer;
import mall.MallState;

/**
 * J9: a home feed item opens the commodity detail (long view): price, reviews, may-like, cart
 * count; vote and favourite change the server; help opens the help page; a may-like item of type 7
 * opens the short view, whose translate button shows the translation.
 */
@RunWith(RobolectricTestRunner.class)
public class InfoDetailJobTest {

    private MallServer server;

    @Before
    public void setUp() throws Exception {
        server = startMall();
        loginAs(2001);
    }

    @Test
    public void feedItemToDetailThenMayLikeToTheShortView() throws Exception {
        MainActivity main = startMain();
        clickItem(findList(feedPage(main)), "施华洛世奇 天鹅项链");
        final InfoDetailActivityV2 detail = follow(main, InfoDetailActivityV2.class);
        waitForDetail(detail);
        List<String> texts = visibleTexts(detail.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("￥699.00~719.00"));
        assertTrue(texts.contains("比友跟帖(2)"));
        assertTrue(texts.contains("项链很闪，包装完好。"));
        assertEquals("2", ((TextView) detail.findViewById(R.id.tv_cart_count)).getText().toString());

        final JSONObject commodity = server.state().commodity(1001);
        detail.findViewById(R.id.btn_popup_vote).performClick();
        waitFor("the vote", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return commodity.getIntValue("iIsGood") == 1;
            }
        });
        assertEquals(121, server.state().user(2001).getIntValue("iUserScore"));
        detail.findViewById(R.id.btn_star).performClick();
        waitFor("the favourite", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return collected(1001);
            }
        });

        detail.findViewById(R.id.btn_top_more).performClick();
        ListView menu = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.lv_menu);
        menu.performItemClick(null, InfoDetailActivityV2.POP_MENU_HELP, 0);
        WebViewActivity help = follow(detail, WebViewActivity.class);
        assertEquals("http://www.shopsite.example/web/help.html",
                shadowOf((android.webkit.WebView) help.findViewById(R.id.agreement_wv)).getLastLoadedUrl());

        // The may-like grid holds the type-7 briefcase: its detail is the short view.
        RecyclerView mayLike = (RecyclerView) detail.findViewById(R.id.maylike_recyclerview_infodetail);
        clickItem(mayLike, "途明 男士公文包");
        final InfoDetailActivityV2 shortView = follow(detail, InfoDetailActivityV2.class);
        waitForDetail(shortView);
        assertEquals("途明 男士公文包", ((TextView) shortView.findViewById(R.id.tv_info_title)).getText().toString());
        shortView.findViewById(R.id.btn_translate).performClick();
        waitFor("the translation", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shortView.findViewById(R.id.tv_detail_translate_result).isShown();
            }
        });
        assertEquals("商务公文包，可收纳A4文件和笔记本电脑。",
                ((TextView) shortView.findViewById(R.id.tv_detail_translate_result)).getText().toString());
    }

    private boolean collected(int infoId) {
        for (JSONObject o : MallState.list(server.state().seed.getJSONArray("collects"))) {
            if (o.getIntValue("iUserID") == 2001 && o.getIntValue("iInfoID") == infoId) {
                return true;
            }
        }
        return false;
    }

    public static void waitForDetail(final InfoDetailActivityV2 detail) throws Exception {
        waitFor("the detail", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return detail.findViewById(R.id.bottom_layout_info_detail).getVisibility() == View.VISIBLE;
            }
        });
        settle();
    }

    /** The page the home tab's category pager shows (the feed of one category). */
    public static View feedPage(MainActivity main) {
        ViewPager home = (ViewPager) ((HomeTabAdapter) ((ViewPager) main.findViewById(R.id.viewpager_main)).getAdapter())
                .getItem(0).getView().findViewById(R.id.viewpager_main);
        return ((NftsPagerAdapter) home.getAdapter()).getItem(home.getCurrentItem()).getView();
    }

    /** The first RecyclerView under a view. */
    public static RecyclerView findList(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                RecyclerView found = findList(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Scrolls a commodity grid to the commodity with this title and clicks it, as a finger would. */
    public static void clickItem(final RecyclerView list, String title) throws Exception {
        waitFor("the list", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getAdapter() != null && list.getAdapter().getItemCount() > 1;
            }
        });
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            settle();
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            if (holder != null && visibleTexts(holder.itemView).contains(title)) {
                holder.itemView.performClick();
                return;
            }
        }
        throw new AssertionError("no " + title + " in the list");
    }
}
