/*
 * Logs in as user 2001, opens MainActivity's share-order tab and reads the list of each of its
 * three pages through contents. From the own page it follows the author name into
 * UserShareOrderListActivity, presses the circle button there and checks the circle screen's list.
 * settle is called after each screen opens and before its lists are read.
 */
package com.miremex.shareorder.fragment;

import static com.miremex.MallTestSupport.loginAs;
import static com.miremex.MallTestSupport.openShareOrderTab;
import static com.miremex.MallTestSupport.settle;
import static com.miremex.MallTestSupport.startMain;
import static com.miremex.MallTestSupport.startMall;
import static org.junit.Assert.assertEquals;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.miremex.R;
import com.miremex.common.MainActivity;
import com.miremex.shareorder.model.ShareOrderListCombineInfo;
import com.miremex.shareorder.ui.QuanziActivity;
import com.miremex.shareorder.ui.UserShareOrderListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.miremex.MallTestSupport.follow;

/** The share-order tab (精选 / 最新 / 我的) and the circle of followed users' share orders. */
@RunWith(RobolectricTestRunner.class)
public class ShareOrderTabJobTest {

    @Test
    public void theTabsListSelectedNewestAndOwnShareOrdersAndTheCircleListsTheFollowed() throws Exception {
        startMall();
        loginAs(2001);
        MainActivity main = startMain();
        FragmentPagerAdapter pages = openShareOrderTab(main);

        // Page 0 lists only the selected share orders, and here just one of them qualifies.
        assertEquals(Arrays.asList("入手天鹅项链，闪闪的很好看"), contents(pages.getItem(0)));
        // newest first; 3004 is still under review, so only its author sees it
        assertEquals(Arrays.asList("周末逛街的收获", "入手天鹅项链，闪闪的很好看", "第一次晒单"), contents(pages.getItem(1)));
        assertEquals(Arrays.asList("第一次晒单"), contents(pages.getItem(2)));

        // the user's own page (the name on an own share order) holds the circle's button
        ((ListView) pages.getItem(2).getView().findViewById(R.id.lv)).getChildAt(0).findViewById(R.id.tv_username).performClick();
        UserShareOrderListActivity own = follow(main, UserShareOrderListActivity.class);
        settle();
        View circleButton = own.findViewById(R.id.lv).findViewById(R.id.btn_quanzi);
        assertEquals(View.VISIBLE, circleButton.getVisibility());
        circleButton.performClick();
        QuanziActivity circle = follow(own, QuanziActivity.class);
        settle();
        // The circle lists share orders by followed users, newest first; the user's own share
        // order is not among them.
        assertEquals(Arrays.asList("周末逛街的收获", "入手天鹅项链，闪闪的很好看"),
                contents(circle.getSupportFragmentManager().findFragmentById(R.id.viewMain)));
    }

    /** The texts of the share orders a list page shows, in order. */
    private static List<String> contents(Fragment page) {
        // Reads from the adapter rather than from the child views, so rows scrolled out of view
        // still count. Entries of any other type, such as a header or footer, are skipped.
        ListAdapter adapter = ((ListView) page.getView().findViewById(R.id.lv)).getAdapter();
        List<String> result = new ArrayList<String>();
        for (int i = 0; i < adapter.getCount(); i++) {
            Object item = adapter.getItem(i);
            if (item instanceof ShareOrderListCombineInfo.ShareOrderListItemCombineInfo) {
                result.add(((ShareOrderListCombineInfo.ShareOrderListItemCombineInfo) item).getInfoContent());
            }
        }
        return result;
    }
}
