/*
 * Opens share order 3001 from the newest page and acts on its detail screen as user 2001: a like,
 * a favourite, a blank and then a real comment, a reply, and unfollowing the author. Each action
 * is checked both on screen and in the mall server's state, using record for likes and favourites
 * and follows for the fans array. The like is also checked on the newest list's row the post was
 * opened from.
 */
package com.miremex.shareorder.ui;

import static com.miremex.MallTestSupport.follow;
import static com.miremex.MallTestSupport.loginAs;
import static com.miremex.MallTestSupport.openShareOrderTab;
import static com.miremex.MallTestSupport.settle;
import static com.miremex.MallTestSupport.startMain;
import static com.miremex.MallTestSupport.startMall;
import static com.miremex.MallTestSupport.visibleTexts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.miremex.R;
import com.miremex.common.MainActivity;
import com.miremex.shareorder.view.FollowButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import mall.MallServer;
import mall.MallState;

/** A share order's detail: like, favourite, comment and reply, follow, the likers, may-like. */
@RunWith(RobolectricTestRunner.class)
public class ShareOrderDetailJobTest {

    @Test
    public void aViewerLikesCollectsCommentsRepliesAndUnfollowsTheAuthor() throws Exception {
        MallServer server = startMall();
        loginAs(2001);
        MainActivity main = startMain();
        ListView newest = (ListView) openShareOrderTab(main).getItem(1).getView().findViewById(R.id.lv);
        newest.performItemClick(null, 1, 1); // 3001 by 2002, whom 2001 follows
        ShareOrderDetailActivity detail = follow(main, ShareOrderDetailActivity.class);
        settle();

        // Before any action, the scroll view's texts must include the post text, the linked
        // commodity name, and the existing comments and reply.
        List<String> texts = visibleTexts(detail.findViewById(R.id.sv));
        assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList("入手天鹅项链，闪闪的很好看", "施华洛世奇 天鹅项链",
                "谢谢喜欢", "回复", "小买家", "好漂亮！")));
        assertTrue(((GridView) detail.findViewById(R.id.gv_guess_you_like)).getAdapter().getCount() > 0);
        FollowButton followButton = (FollowButton) detail.findViewById(R.id.btn_follow);
        // 2001 already follows 2002, so the button starts in the followed state.
        assertTrue(followButton.isFollow());

        detail.findViewById(R.id.like_container).performClick();
        settle();
        // A like adds a shareOrderPraises record for this post and viewer, the count shows 1 and
        // one liker head appears.
        assertNotNull(record(server, "shareOrderPraises", 3001, 2001));
        assertEquals("1", ((TextView) detail.findViewById(R.id.tv_like_totalCount)).getText().toString());
        assertEquals(1, ((GridView) detail.findViewById(R.id.gv_like_user_heads)).getAdapter().getCount());
        // the like reaches the row the post was opened from
        View row = newest.getAdapter().getView(1, null, newest);
        assertTrue(row.findViewById(R.id.iv_like).isSelected());
        assertEquals("1", ((TextView) row.findViewById(R.id.tv_like_count)).getText().toString());

        detail.findViewById(R.id.star_container).performClick();
        settle();
        assertNotNull(record(server, "shareOrderCollects", 3001, 2001));
        assertTrue(detail.findViewById(R.id.iv_star).isSelected());

        EditText et = (EditText) detail.findViewById(R.id.et);
        et.performClick();
        et.onEditorAction(EditorInfo.IME_ACTION_SEND); // blank: refused, and the next comment still goes
        settle();
        et.setText("真好看");
        et.onEditorAction(EditorInfo.IME_ACTION_SEND);
        settle();
        // a reply to 2002's answer (the list is newest first: 真好看, 谢谢喜欢, 好漂亮！)
        ListView comments = (ListView) detail.findViewById(R.id.lv_comment_list);
        assertEquals(3, comments.getAdapter().getCount());
        // Clicking the comment at position 1 makes the next send a reply to it, stored with
        // iCiteReviewID 4002.
        comments.performItemClick(null, 1, 1);
        et.setText("不客气");
        et.onEditorAction(EditorInfo.IME_ACTION_SEND);
        settle();
        JSONObject reply = null;
        // The loop does not stop at a match, so if several records have this text, the last one is
        // used.
        for (JSONObject r : MallState.list(server.state().seed.getJSONArray("shareOrderReviews"))) {
            if ("不客气".equals(r.getString("strReviewContent"))) {
                reply = r;
            }
        }
        assertEquals(4002, reply.getIntValue("iCiteReviewID"));
        assertTrue(visibleTexts(comments).contains("真好看"));

        // No confirmation is answered here; the single click must remove the fans record.
        followButton.performClick();
        settle();
        assertTrue(!followButton.isFollow());
        assertNull(follows(server, 2001, 2002));
    }

    /**
     * kind names an array in the server's seed. The method returns the first record whose post id
     * and user id both match, or null.
     */
    private static JSONObject record(MallServer server, String kind, int ssid, int userId) {
        for (JSONObject o : MallState.list(server.state().seed.getJSONArray(kind))) {
            if (o.getIntValue("iSSID") == ssid && o.getIntValue("iUserID") == userId) {
                return o;
            }
        }
        return null;
    }

    /**
     * Returns the record itself, or null, so the caller can check absence with assertNull.
     */
    private static JSONObject follows(MallServer server, int userId, int beUserId) {
        for (JSONObject o : MallState.list(server.state().seed.getJSONArray("fans"))) {
            if (o.getIntValue("iUserID") == userId && o.getIntValue("iBeUserID") == beUserId) {
                return o;
            }
        }
        return null;
    }
}
