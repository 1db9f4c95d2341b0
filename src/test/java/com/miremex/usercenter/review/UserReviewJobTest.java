/*
 * Seeds a reply to one of user 2001's reviews into the server before logging in, then opens the
 * review screen from the user menu and checks its two tabs. The first tab lists replies received.
 * The second lists the user's own reviews, and a click on one of its rows starts the commodity
 * detail. Both tabs are read through rows and firstRow, which wait for a row that is not a footer
 * and return the texts of a freshly built first row.
 */
package com.miremex.usercenter.review;

import static com.miremex.MallTestSupport.loginAs;
import static com.miremex.MallTestSupport.openUserMenu;
import static com.miremex.MallTestSupport.startMain;
import static com.miremex.MallTestSupport.startMall;
import static com.miremex.MallTestSupport.visibleTexts;
import static com.miremex.MallTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.miremex.R;
import com.miremex.commodity.info_detail.InfoDetailActivityV2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.Callable;

import mall.MallServer;

/** 我的 -> 评论: replies others wrote to the user's reviews, and the reviews the user wrote. */
@RunWith(RobolectricTestRunner.class)
public class UserReviewJobTest {

    @Test
    public void receivedAndSentReviewsAreListed() throws Exception {
        MallServer server = startMall();
        // shopper02 answers buyer01's question (review 8002) on commodity 1001
        JSONObject reply = new JSONObject();
        // The reply comes from user 2002 and cites review 8002 through iCiteReviewID, so it
        // belongs on the received tab.
        reply.put("iReviewID", 8101);
        reply.put("iInfoID", 1001);
        reply.put("iUserID", 2002);
        reply.put("strNickname", "晒单达人");
        reply.put("strReviewContent", "@小买家 45厘米。");
        reply.put("iCiteReviewID", 8002);
        reply.put("dtReviewTime", "2026-12-04T08:00:00");
        // It is added to the seed before login, so the screen's first load already includes it.
        server.state().seed.getJSONArray("reviews").add(reply);
        loginAs(2001);
        UserReviewActivity reviews = openUserMenu(startMain(), 3, UserReviewActivity.class); // 评论

        List<String> received = firstRow(reviews.fragments.get(0));
        assertTrue(received.toString(), received.contains("@小买家 45厘米。") && received.contains("来自“晒单达人”"));
        // Exactly one received reply; footer views are subtracted from the adapter's count.
        assertEquals(1, rows(reviews.fragments.get(0)).getAdapter().getCount() - rows(reviews.fragments.get(0)).getFooterViewsCount());

        List<String> sent = firstRow(reviews.fragments.get(1));
        assertTrue(sent.toString(), sent.contains("请问链子长度多少？") && sent.contains("2026-12-03 09:00:00"));
        ListView sentList = rows(reviews.fragments.get(1));
        sentList.performItemClick(sentList.getAdapter().getView(0, null, sentList), 0, 0);
        // getNextStartedActivity removes the intent it returns, so this checks the next start
        // recorded after the click.
        assertEquals(InfoDetailActivityV2.class.getName(), shadowOf(reviews).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Both tabs use the same list id, so one lookup serves either fragment.
     */
    private static ListView rows(Fragment tab) {
        return (ListView) tab.getView().findViewById(R.id.listview_usersendreview);
    }

    private static List<String> firstRow(final Fragment tab) throws Exception {
        waitFor("a review", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The count must exceed the footer views, so a list holding only its footer does
                // not pass.
                return rows(tab).getAdapter() != null && rows(tab).getAdapter().getCount() > rows(tab).getFooterViewsCount();
            }
        });
        return visibleTexts(rows(tab).getAdapter().getView(0, null, rows(tab)));
    }
}
