/*
 * Opens a commodity's detail from the home feed as user 2001 and checks the price range, the
 * comment count, one buyer comment and the cart badge. It then votes and favourites, confirming
 * each on the server's live JSON state. Next it opens the help page from the detail's menu and
 * checks the URL loaded into its WebView. Last, a may-like item opens a second
 * InfoDetailActivityV2 in its short form, whose translate button reveals the translated text. The
 * server's effects are polled through waitFor until the app's requests have landed.
 */
package com.miremex.commodity.info_detail;

import static com.miremex.MallTestSupport.clickItem;
import static com.miremex.MallTestSupport.follow;
import static com.miremex.MallTestSupport.loginAs;
import static com.miremex.MallTestSupport.openDetailFromFeed;
import static com.miremex.MallTestSupport.pickDetailMenu;
import static com.miremex.MallTestSupport.startMain;
import static com.miremex.MallTestSupport.startMall;
import static com.miremex.MallTestSupport.visibleTexts;
import static com.miremex.MallTestSupport.waitFor;
import static com.miremex.MallTestSupport.waitForDetail;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.miremex.R;
import com.miremex.usercenter.WebViewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.Callable;

import mall.MallServer;
import mall.MallState;

/**
 * A home feed item opens the commodity detail (long view): price, reviews, may-like, cart
 * count; vote and favourite change the server; help opens the help page; a may-like item of type 7
 * opens the short view, whose translate button shows the translation.
 */
@RunWith(RobolectricTestRunner.class)
public class InfoDetailJobTest {

    private MallServer server;

    @Before
    public void setUp() throws Exception {
        server = startMall();
        // The vote, the favourite and the cart count all belong to user 2001, the same id that
        // collected() looks for.
        loginAs(2001);
    }

    @Test
    public void feedItemToDetailThenMayLikeToTheShortView() throws Exception {
        final InfoDetailActivityV2 detail = openDetailFromFeed(startMain(), "施华洛世奇 天鹅项链");
        List<String> texts = visibleTexts(detail.getWindow().getDecorView());
        // The visible texts are passed as the failure message, so a missing price range prints
        // everything on screen.
        assertTrue(texts.toString(), texts.contains("￥699.00~719.00"));
        assertTrue(texts.contains("比友跟帖(2)"));
        assertTrue(texts.contains("项链很闪，包装完好。"));
        assertEquals("2", ((TextView) detail.findViewById(R.id.tv_cart_count)).getText().toString());

        // The live server object is kept so that the poll below sees the vote as soon as the
        // server applies it.
        final JSONObject commodity = server.state().commodity(1001);
        detail.findViewById(R.id.btn_popup_vote).performClick();
        waitFor("the vote", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return commodity.getIntValue("iIsGood") == 1;
            }
        });
        // The vote also changes the voter's score on the server, which must read 121 afterwards.
        assertEquals(121, server.state().user(2001).getIntValue("iUserScore"));
        detail.findViewById(R.id.btn_star).performClick();
        waitFor("the favourite", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return collected(1001);
            }
        });

        pickDetailMenu(detail, InfoDetailActivityV2.POP_MENU_HELP);
        WebViewActivity help = follow(detail, WebViewActivity.class);
        assertEquals("http://www.shopsite.example/web/help.html",
                shadowOf((android.webkit.WebView) help.findViewById(R.id.agreement_wv)).getLastLoadedUrl());

        // The may-like grid holds the type-7 briefcase: its detail is the short view.
        RecyclerView mayLike = (RecyclerView) detail.findViewById(R.id.maylike_recyclerview_infodetail);
        clickItem(mayLike, "途明 男士公文包");
        // The short view is the same activity class, so follow picks up the second
        // InfoDetailActivityV2 started from the first.
        final InfoDetailActivityV2 shortView = follow(detail, InfoDetailActivityV2.class);
        waitForDetail(shortView);
        assertEquals("途明 男士公文包", ((TextView) shortView.findViewById(R.id.tv_info_title)).getText().toString());
        shortView.findViewById(R.id.btn_translate).performClick();
        waitFor("the translation", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The result view already exists, since no null check guards it, and only becomes
                // visible once the translation arrives; so the poll waits on isShown.
                return shortView.findViewById(R.id.tv_detail_translate_result).isShown();
            }
        });
        assertEquals("商务公文包，可收纳A4文件和笔记本电脑。",
                ((TextView) shortView.findViewById(R.id.tv_detail_translate_result)).getText().toString());
    }

    /**
     * Scans the seed's collects array for an entry that pairs user 2001 with infoId. A match means
     * the favourite was stored on the server.
     */
    private boolean collected(int infoId) {
        for (JSONObject o : MallState.list(server.state().seed.getJSONArray("collects"))) {
            if (o.getIntValue("iUserID") == 2001 && o.getIntValue("iInfoID") == infoId) {
                return true;
            }
        }
        return false;
    }
}
