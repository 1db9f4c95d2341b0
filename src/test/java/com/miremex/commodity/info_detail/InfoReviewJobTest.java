/*
 * Drives the app against a local MallServer started before each test, with buyer 2001 logged in,
 * from a handbag's detail page into InfoReviewActivity. The path is shared: askForTheReviews opens
 * the detail from the feed and taps the review button. One test checks that the screen opens on
 * the order reviews, then switches to the comments page, replies to the first comment and checks
 * both the server's stored review and the reloaded list. The other test tears the screen down
 * before a delayed keyboard request runs. Every server answer is awaited with waitFor polling
 * rather than assumed to have landed.
 */
package com.miremex.commodity.info_detail;

import static com.miremex.MallTestSupport.follow;
import static com.miremex.MallTestSupport.loginAs;
import static com.miremex.MallTestSupport.openDetailFromFeed;
import static com.miremex.MallTestSupport.opened;
import static com.miremex.MallTestSupport.startMain;
import static com.miremex.MallTestSupport.startMall;
import static com.miremex.MallTestSupport.visibleTexts;
import static com.miremex.MallTestSupport.waitFor;
import static com.miremex.commodity.BrowseViews.findText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.view.ViewPager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.miremex.R;
import com.miremex.common.MainActivity;
import com.miremex.common.bean.usercenter.UserInfoModel;
import com.miremex.common.util.UserDataUtil;
import com.miremex.library.model.ReviewModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import mall.MallServer;

/**
 * From a commodity's 到手评价 the review screen opens on the buyers' order reviews; its
 * 比友跟帖 tab lists the comments, and a reply to one is posted and listed with the quote.
 */
@RunWith(RobolectricTestRunner.class)
public class InfoReviewJobTest {

    /**
     * A fresh server for each test; the test reads its state() directly to check what the app
     * sent.
     */
    private MallServer server;

    @Before
    public void setUp() throws Exception {
        server = startMall();
        // As the login answer leaves it: the seed user has no head image ("").
        UserInfoModel user = loginAs(2001);
        user.setStrHeadImage("");
        // The edited model is stored back through UserDataUtil, because that is where the app
        // reads the logged-in user from.
        UserDataUtil.getInstance(RuntimeEnvironment.getApplication()).setUserInfo(user);
    }

    @Test
    public void orderReviewsThenReplyToAComment() throws Exception {
        InfoDetailActivityV2 detail = askForTheReviews();
        final InfoReviewActivity reviews = follow(detail, InfoReviewActivity.class);
        final ViewPager pager = (ViewPager) reviews.findViewById(R.id.viewpager_inforeviewactivity);
        // Page 1 of the review pager holds the order reviews and page 0 holds the comments, so the
        // screen opening on 1 is part of what is checked.
        assertEquals(1, pager.getCurrentItem());
        waitFor("the order reviews", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return visibleTexts(pager).contains("发货快，包装好");
            }
        });

        pager.setCurrentItem(0);
        waitFor("the comments", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                View list = reviews.findViewById(R.id.listview_inforeview);
                // The list is looked up on each poll because the comments page may not have built
                // its view yet, which is why null is checked. isShown keeps a page that is not on
                // screen from matching.
                return list != null && list.isShown() && visibleTexts(list).contains("皮质很软，容量也够。");
            }
        });
        final ListView list = (ListView) reviews.findViewById(R.id.listview_inforeview);
        // The first data row sits after the header rows, both as child index and as adapter
        // position, so with one header this clicks child 1 at position 1.
        list.performItemClick(list.getChildAt(list.getHeaderViewsCount()), list.getHeaderViewsCount(), 0);
        // The row click opens a pop-up window. The application shadow's latest pop-up is that
        // window, and its reply button is pressed before the reply text is typed.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.reply_bn).performClick();
        ((EditText) reviews.findViewById(R.id.reviewcontent_et_inforeview)).setText("同问，背起来重吗？");
        reviews.findViewById(R.id.send_bn_inforeview).performClick();
        // while the post is under way, the quoted comment still shows its own text
        assertEquals("皮质很软，容量也够。",
                ((ReviewModel) list.getItemAtPosition(list.getHeaderViewsCount())).getReviewContent());
        // The seed's review array is held by reference, so the poll sees the server's own list
        // grow. A size of 4 is the sign that the reply has been stored.
        final JSONArray all = server.state().seed.getJSONArray("reviews");
        waitFor("the reply on the server", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return all.size() == 4;
            }
        });
        // the list reloads half a second after the post
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        // Idling one second has already run the half-second reload. The poll then waits for the
        // rebuilt rows, where the cited comment shows its author and text joined by a colon.
        waitFor("the reply listed with its quote", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return visibleTexts(list).contains("晒单达人：皮质很软，容量也够。");
            }
        });
        // The reply is the last entry: it cites comment 8003 and belongs to user 2001, and
        // commodity 1012's iInfoReview counter then reads 2.
        JSONObject reply = all.getJSONObject(all.size() - 1);
        assertEquals("同问，背起来重吗？", reply.getString("strReviewContent"));
        assertEquals(8003, reply.getIntValue("iCiteReviewID"));
        assertEquals(2001, reply.getIntValue("iUserID"));
        assertEquals(2, server.state().commodity(1012).getIntValue("iInfoReview"));
        assertTrue(visibleTexts(list).contains("同问，背起来重吗？"));
    }

    @Test
    public void leavingTheReviewsBeforeTheKeyboardComesUp() throws Exception {
        InfoDetailActivityV2 detail = askForTheReviews();
        // opened() returns the intent the detail started, and a controller is built on it here
        // instead of using follow, so the test can drive the lifecycle itself.
        ActivityController<InfoReviewActivity> reviews =
                Robolectric.buildActivity(InfoReviewActivity.class, opened(detail, InfoReviewActivity.class)).setup();
        assertTrue(reviews.get().findViewById(R.id.reviewcontent_et_inforeview) != null);
        // The screen is destroyed while the delayed keyboard request is still queued. The idle
        // below then runs that request against a destroyed screen, and the test passes if nothing
        // is thrown.
        reviews.pause().stop().destroy();
        // the comment tab asks for the keyboard half a second after it is built
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
    }

    /** From the feed's 女包 tab to a handbag's detail, whose 到手评价 is tapped. */
    private static InfoDetailActivityV2 askForTheReviews() throws Exception {
        MainActivity main = startMain();
        // findText searches the whole decor view and finds the category tab by its label.
        findText(main.getWindow().getDecorView(), "女包").performClick();
        InfoDetailActivityV2 detail = openDetailFromFeed(main, "蔻驰 真皮手提包");
        detail.findViewById(R.id.btn_daoshoupingjia).performClick();
        return detail;
    }
}
