/*
 * Walks one user's page and the people lists reached from it, checking both what the screens show
 * and the "fans" records in the mall server's state. It opens author 2002 from the newest page,
 * unfollows (confirming the dialog) and follows again. It then opens the likes received, the fans,
 * the fan's own page and that user's follow list, checking where each row click leads. The likers'
 * screen is opened through UIHelper directly, and follows scans the fans array for a follower and
 * followed pair.
 */
package com.miremex.shareorder.ui;

import static com.miremex.MallTestSupport.follow;
import static com.miremex.MallTestSupport.loginAs;
import static com.miremex.MallTestSupport.openShareOrderTab;
import static com.miremex.MallTestSupport.opened;
import static com.miremex.MallTestSupport.settle;
import static com.miremex.MallTestSupport.startMain;
import static com.miremex.MallTestSupport.startMall;
import static com.miremex.MallTestSupport.visibleTexts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.miremex.R;
import com.miremex.common.MainActivity;
import com.miremex.common.util.UIHelper;
import com.miremex.shareorder.view.FollowButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;
import java.util.List;

import mall.MallServer;
import mall.MallState;

/** A user's share-order page with its counts, fans, follows, likes received and likers; follow and unfollow. */
@RunWith(RobolectricTestRunner.class)
public class PeopleJobTest {

    @Test
    public void theAuthorsPageCountsAndListsPeopleAndTheViewerUnfollowsAndFollowsAgain() throws Exception {
        MallServer server = startMall();
        loginAs(2001);
        MainActivity main = startMain();
        ListView newest = (ListView) openShareOrderTab(main).getItem(1).getView().findViewById(R.id.lv);
        newest.getChildAt(0).findViewById(R.id.tv_username).performClick(); // 晒单达人 (2002)
        UserShareOrderListActivity author = follow(main, UserShareOrderListActivity.class);
        settle();
        // 2 approved share orders (one more under review), 1 like received, 1 fan (2001), following nobody
        List<String> header = visibleTexts(author.findViewById(R.id.lv));
        assertEquals("晒单达人", visibleTexts(author.getWindow().getDecorView()).get(0));
        // The first nine visible texts are the four counts, each followed by its caption, and then
        // the follow button's label, in the order visibleTexts returns them.
        assertEquals(Arrays.asList("2", "晒单", "1", "获赞", "1", "粉丝", "0", "关注", "已关注"), header.subList(0, 9));
        assertTrue(header.contains("周末逛街的收获"));

        FollowButton followButton = (FollowButton) author.findViewById(R.id.btn_follow);
        // Unfollowing asks for confirmation first; only the positive button sends it. After that,
        // both the button and the server's fans array must change.
        followButton.performClick();
        AlertDialog ask = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertFalse(followButton.isFollow());
        assertFalse(follows(server, 2001, 2002));
        // Following again takes a single click with no dialog to answer.
        followButton.performClick();
        settle();
        assertTrue(followButton.isFollow());
        assertTrue(follows(server, 2001, 2002));

        author.findViewById(R.id.container_likeCount).performClick();
        UserLikeListActivityV2 likes = follow(author, UserLikeListActivityV2.class);
        settle();
        ListView likeRows = (ListView) likes.findViewById(R.id.lv);
        assertTrue(visibleTexts(likeRows).containsAll(Arrays.asList("小买家", "赞了TA的晒单")));
        // A like row opens the liked share order, passing its id 3002 in the SSID extra.
        likeRows.performItemClick(likeRows.getChildAt(0), 0, 0); // the liked post
        assertEquals(3002, opened(likes, ShareOrderDetailActivity.class).getIntExtra("SSID", 0));

        author.findViewById(R.id.container_fans_count).performClick();
        FansListActivityV2 fans = follow(author, FansListActivityV2.class);
        settle();
        ListView fanRows = (ListView) fans.findViewById(R.id.lv);
        assertTrue(visibleTexts(fanRows).contains("小买家"));
        fanRows.performItemClick(fanRows.getChildAt(0), 0, 0); // the fan
        UserShareOrderListActivity own = follow(fans, UserShareOrderListActivity.class);
        settle();
        // On the viewer's own page the follow button is hidden.
        assertEquals(View.GONE, own.findViewById(R.id.btn_follow).getVisibility());
        own.findViewById(R.id.container_follow_count).performClick();
        FollowListActivityV2 following = follow(own, FollowListActivityV2.class);
        settle();
        ListView followRows = (ListView) following.findViewById(R.id.lv);
        assertTrue(visibleTexts(followRows).contains("晒单达人"));
        followRows.performItemClick(followRows.getChildAt(0), 0, 0); // the followed user
        // A follow row opens the followed user's page with 2002 in the USERID extra.
        assertEquals(2002, opened(following, UserShareOrderListActivity.class).getIntExtra("USERID", 0));

        // The likers' screen opens from the tenth like head on the detail screen (ten likers needed).
        UIHelper.showShareOrderLikeList(own, 3002);
        LikeListActivityV2 likers = follow(own, LikeListActivityV2.class);
        settle();
        // Only one user likes 3002, so the list has a single entry.
        assertEquals(Arrays.asList("1小买家"), visibleTexts(likers.findViewById(R.id.lv)));
    }

    private static boolean follows(MallServer server, int userId, int beUserId) {
        // Matches on both ids in order, so a record where 2002 follows 2001 does not count.
        for (JSONObject o : MallState.list(server.state().seed.getJSONArray("fans"))) {
            if (o.getIntValue("iUserID") == userId && o.getIntValue("iBeUserID") == beUserId) {
                return true;
            }
        }
        return false;
    }
}
