/*
 * Exercises the 我的 tab for a logged-in user: it shows the nickname, checks in once and follows two
 * shortcuts. Check-in runs asynchronously, so waitFor polls the tab's views until the result
 * appears. The server's in-memory user record is then read to confirm the change reached the
 * backend. The two shortcuts are checked only by the intents they start, so no target screen is
 * built.
 */
package com.miremex.usercenter;

import static com.miremex.MallTestSupport.loginAs;
import static com.miremex.MallTestSupport.openUserCenter;
import static com.miremex.MallTestSupport.startMain;
import static com.miremex.MallTestSupport.startMall;
import static com.miremex.MallTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.miremex.R;
import com.miremex.common.MainActivity;
import com.miremex.usercenter.address.UserAddressListActivity;
import com.miremex.usercenter.order.OrderManagerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;

import mall.MallServer;

/** The 我的 tab shows the user, checks in once a day, shows the unread count and opens orders and addresses. */
@RunWith(RobolectricTestRunner.class)
public class UserCenterJobTest {

    @Test
    public void checkInUpdatesTheTabAndTheServer() throws Exception {
        // The server is kept so its state can be read after the check-in.
        MallServer server = startMall();
        loginAs(2001);
        final MainActivity main = startMain();
        final View tab = openUserCenter(main);
        TextView nickname = (TextView) tab.findViewById(R.id.tv_username);
        assertEquals("小买家", nickname.getText().toString());
        assertEquals("签到", ((TextView) tab.findViewById(R.id.tv_checkin)).getText().toString());

        // The check-in finishes asynchronously; the label switches from 签到 to 连续签到… once the reply
        // arrives.
        tab.findViewById(R.id.container_checkIn).performClick();
        waitFor("the check-in", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ((TextView) tab.findViewById(R.id.tv_checkin)).getText().toString().startsWith("连续签到");
            }
        });
        // The seed's last check-in is not yesterday, so a new run of one day starts.
        JSONObject user = server.state().user(2001);
        // The server's record shows a run of one day and the score after the check-in award, 121.
        assertEquals(1, user.getIntValue("iCheckInCount"));
        assertEquals(121, user.getIntValue("iUserScore"));
        assertEquals("连续签到1天", ((TextView) tab.findViewById(R.id.tv_checkin)).getText().toString());
        // The check-in container is disabled once done, which keeps it to one check-in a day.
        assertFalse(tab.findViewById(R.id.container_checkIn).isEnabled());
        // The score label and the main screen's unread red dot are refreshed by a later request,
        // so they are polled separately.
        waitFor("the refreshed score and the unread badge", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "121".equals(((TextView) tab.findViewById(R.id.tv_jifen)).getText().toString())
                        && main.findViewById(R.id.reddot_usercenter_main).isShown();
            }
        });

        // The "待付款" shortcut opens the order center on its tab; "地址管理" opens the addresses.
        GridView bills = (GridView) tab.findViewById(R.id.gv_bill);
        // Position 0 of the bill grid is 待付款.
        bills.performItemClick(null, 0, 0);
        Intent orders = shadowOf(main).getNextStartedActivity();
        assertEquals(OrderManagerActivity.class.getName(), orders.getComponent().getClassName());
        // getIntExtra falls back to 0, so a missing ORDERTYPE extra fails rather than passing.
        assertEquals(1, orders.getIntExtra("ORDERTYPE", 0));
        ListView menu = (ListView) tab.findViewById(R.id.lv_menu);
        // Menu position 1 is 地址管理; the list is opened in edit mode.
        menu.performItemClick(null, 1, 1);
        Intent addresses = shadowOf(main).getNextStartedActivity();
        assertEquals(UserAddressListActivity.class.getName(), addresses.getComponent().getClassName());
        assertEquals(true, addresses.getBooleanExtra("isEditMode", false));
    }
}
