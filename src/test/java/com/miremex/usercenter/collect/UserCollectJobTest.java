/*
 * Opens 收藏 from the user-center menu and removes one favourite from each of its two tabs. 商品 and
 * 晒单 are separate fragments, each listing items in a RecyclerView. A deletion is a long press
 * followed by the dialog's first item. The server's seed arrays are then polled until the record
 * for user 2001 is gone. firstItem waits for data and forces a layout so a ViewHolder exists to
 * press.
 */
package com.miremex.usercenter.collect;

import static com.miremex.MallTestSupport.loginAs;
import static com.miremex.MallTestSupport.openUserMenu;
import static com.miremex.MallTestSupport.startMain;
import static com.miremex.MallTestSupport.startMall;
import static com.miremex.MallTestSupport.visibleTexts;
import static com.miremex.MallTestSupport.waitFor;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSONObject;
import com.miremex.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.concurrent.Callable;

import mall.MallServer;
import mall.MallState;

/** 我的 -> 收藏: favourite commodities and share orders, each removed by a long press and 删除. */
@RunWith(RobolectricTestRunner.class)
public class UserCollectJobTest {

    @Test
    public void favouritesAreListedAndRemoved() throws Exception {
        final MallServer server = startMall();
        loginAs(2001);
        // Menu position 0 is 收藏.
        UserCollectActivity collect = openUserMenu(startMain(), 0, UserCollectActivity.class); // 收藏

        // 商品: the newest favourite first
        RecyclerView.ViewHolder first = firstItem(collect.fragments.get(0));
        // The visible texts double as the failure message.
        assertTrue(visibleTexts(first.itemView).toString(), visibleTexts(first.itemView).contains("施华洛世奇 对戒"));
        delete(first);
        waitFor("the favourite removed", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !holds(server, "collects", "iInfoID", 1005);
            }
        });
        // The other favourite, 1002, stays, so only the pressed item was removed.
        assertTrue(holds(server, "collects", "iInfoID", 1002));

        // 晒单
        ((ViewGroup) ((ViewGroup) collect.findViewById(R.id.tabs_userreview)).getChildAt(0)).getChildAt(1).performClick();
        delete(firstItem(collect.fragments.get(1)));
        waitFor("the share order favourite removed", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Share-order favourites are keyed by iSSID in their own seed array.
                return !holds(server, "shareOrderCollects", "iSSID", 3002);
            }
        });
    }

    /**
     * Waits until the tab's adapter reports more than one item. It then measures and lays the
     * RecyclerView out at 480x1600, because without a layout no ViewHolder exists and position 0
     * would return null.
     */
    private static RecyclerView.ViewHolder firstItem(Fragment tab) throws Exception {
        final RecyclerView recycler = (RecyclerView) tab.getView().findViewById(R.id.recycler_activity_base_recyclerview);
        waitFor("a favourite", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return recycler.getAdapter() != null && recycler.getAdapter().getItemCount() > 1;
            }
        });
        recycler.measure(0, 0);
        recycler.layout(0, 0, 480, 1600);
        return recycler.findViewHolderForAdapterPosition(0);
    }

    /** A long press, then 删除 in the dialog. */
    private static void delete(RecyclerView.ViewHolder item) {
        item.itemView.performLongClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Dialog item 0 is 删除.
        dialog.getListView().performItemClick(null, 0, 0);
    }

    /**
     * Reports whether the seed array named kind still holds a record of user 2001 whose key equals
     * value, by linear scan.
     */
    private static boolean holds(MallServer server, String kind, String key, int value) {
        for (JSONObject o : MallState.list(server.state().seed.getJSONArray(kind))) {
            if (o.getIntValue("iUserID") == 2001 && o.getIntValue(key) == value) {
                return true;
            }
        }
        return false;
    }
}
