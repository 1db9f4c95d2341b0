/*
 * Drives the message screens against the mall server as user 2001. One test opens the third
 * user-menu entry and switches tabs by clicking the tab strip's children. It taps an unread row
 * and the title bar's right button, then checks the read flags in the server's message store. The
 * other test follows the home screen's message button and reads the message center's rows. Each
 * test starts its own server and login, so the two share no state.
 */
package com.miremex.usercenter.message;

import static com.miremex.MallTestSupport.follow;
import static com.miremex.MallTestSupport.loginAs;
import static com.miremex.MallTestSupport.openUserMenu;
import static com.miremex.MallTestSupport.settle;
import static com.miremex.MallTestSupport.startMain;
import static com.miremex.MallTestSupport.startMall;
import static com.miremex.MallTestSupport.visibleTexts;
import static com.miremex.MallTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.miremex.R;
import com.miremex.common.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import mall.MallServer;

/** 我的 -> 消息 (and the message center behind the home screen's 消息 button): the tabs list the user's messages by type; a tap and "标为已读" mark them read on the server. */
@RunWith(RobolectricTestRunner.class)
public class UserMessageJobTest {

    @Test
    public void messagesAreListedByTypeAndMarkedRead() throws Exception {
        final MallServer server = startMall();
        loginAs(2001);
        // The 2 picks the third user-menu entry, which this test expects to start
        // UserMessageActivity.
        final UserMessageActivity messages = openUserMenu(startMain(), 2, UserMessageActivity.class); // 消息

        // 商品 tab: the order message, unread
        ViewGroup tabStrip = (ViewGroup) ((ViewGroup) messages.findViewById(R.id.tabs_userreview)).getChildAt(0);
        // The tab layout's first child holds the tab views, so child 1 is the second tab, and
        // fragments.get(1) must match that same index.
        tabStrip.getChildAt(1).performClick();
        final UserMessageFragment commodityTab = (UserMessageFragment) messages.fragments.get(1);
        // The fragment fills its list later, so the list view and its adapter may still be null;
        // the condition checks both before counting.
        waitFor("the commodity messages", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                ListView list = (ListView) commodityTab.getView().findViewById(R.id.listview_baselist);
                return list != null && list.getAdapter() != null && list.getAdapter().getCount() > 0;
            }
        });
        ListView list = (ListView) commodityTab.getView().findViewById(R.id.listview_baselist);
        // The row is built straight from the adapter with no convertView, so it shows the
        // adapter's current item, not an old drawn view.
        View row = list.getAdapter().getView(0, null, list);
        assertTrue(((android.widget.TextView) row.findViewById(R.id.messagecontent_tv)).getText().toString().contains("您的订单已发货"));
        assertEquals(View.VISIBLE, row.findViewById(R.id.new_tv_item_mymessage).getVisibility());
        list.performItemClick(row, 0, 0);
        // The click must reach the server, so the test waits on message 7002's flag in the server
        // state rather than on the view.
        waitFor("message 7002 read", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return server.state().find(server.state().messages, "iMessageID", 7002).getBooleanValue("bIsRead");
            }
        });
        // A freshly built row is checked, so the hidden unread badge proves the adapter's item
        // changed.
        assertEquals(View.GONE, list.getAdapter().getView(0, null, list).findViewById(R.id.new_tv_item_mymessage).getVisibility());

        // 系统 tab, 标为已读
        tabStrip.getChildAt(2).performClick();
        settle();
        // Message 7001 must still be unread here, otherwise the wait below would pass without the
        // mark-read call.
        assertFalse(server.state().find(server.state().messages, "iMessageID", 7001).getBooleanValue("bIsRead"));
        messages.findViewById(R.id.right_layout_barsetting).performClick();
        waitFor("system messages read", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return server.state().find(server.state().messages, "iMessageID", 7001).getBooleanValue("bIsRead");
            }
        });
    }

    @Test
    public void homeMessageButtonOpensTheMessageCenter() throws Exception {
        startMall();
        loginAs(2001);
        MainActivity main = startMain();
        main.findViewById(R.id.msg_bn_mainpager).performClick();
        MessageCenterActivity center = follow(main, MessageCenterActivity.class);
        // containsAll ignores order and extra rows; the list's toString is the failure message, so
        // a miss shows what was rendered.
        RecyclerView rows = (RecyclerView) center.findViewById(R.id.recyclerview_message_center);
        List<String> texts = visibleTexts(rows);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("新的粉丝", "通知", "订单/物流助手", "最新活动")));
    }
}
