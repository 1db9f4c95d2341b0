/*
 * From a commodity detail, menu entry 2 opens ConsultActivity, whose contact rows come from the
 * server. The test taps each row's open button, found with openButtonOf, and checks the clipboard
 * and the Intent left behind. WeChat copies the id and, after the dialog's positive button, starts
 * WeChat's package. QQ starts a chat URI and copies the commodity's name and ID, and the hotline
 * starts ACTION_DIAL. The order matters: each getNextStartedActivity takes one started Intent off
 * the queue, and the QQ check reads the clipboard content that its tap replaced.
 */
package com.miremex.common.kefu;

import static com.miremex.MallTestSupport.follow;
import static com.miremex.MallTestSupport.loginAs;
import static com.miremex.MallTestSupport.openDetailFromFeed;
import static com.miremex.MallTestSupport.pickDetailMenu;
import static com.miremex.MallTestSupport.startMain;
import static com.miremex.MallTestSupport.startMall;
import static com.miremex.MallTestSupport.visibleTexts;
import static com.miremex.MallTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.miremex.R;
import com.miremex.commodity.info_detail.InfoDetailActivityV2;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.concurrent.Callable;

/**
 * 咨询 on a commodity lists the trader's WeChat, QQ and phone contacts; WeChat copies the id
 * and opens WeChat, QQ opens a chat and copies the commodity, phone dials.
 */
@RunWith(RobolectricTestRunner.class)
public class ConsultJobTest {

    @Before
    public void setUp() throws Exception {
        startMall();
        loginAs(2001);
    }

    @Test
    public void contactsOfTheTraderFromACommodity() throws Exception {
        InfoDetailActivityV2 detail = openDetailFromFeed(startMain(), "施华洛世奇 天鹅项链");
        // Index 2 of the detail menu is 咨询; ShareJobTest uses index 0 for sharing.
        pickDetailMenu(detail, 2);
        final ConsultActivity consult = follow(detail, ConsultActivity.class);
        waitFor("the contacts", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Waits on the hotline row as a sign that the contact list has bound.
                return visibleTexts(consult.getWindow().getDecorView()).contains("客服热线：400-000-0002");
            }
        });
        assertTrue(visibleTexts(consult.getWindow().getDecorView()).contains("官方QQ：80002001"));
        ClipboardManager clipboard = (ClipboardManager) consult.getSystemService(Context.CLIPBOARD_SERVICE);

        openButtonOf(consult.getWindow().getDecorView(), "官方微信：mall_kefu").performClick();
        // The id is on the clipboard before the dialog is even answered.
        assertEquals("mall_kefu", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling runs the work the positive button posted to the main looper before the started
        // Intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("com.tencent.mm", shadowOf(consult).getNextStartedActivity().getComponent().getPackageName());

        openButtonOf(consult.getWindow().getDecorView(), "官方QQ：80002001").performClick();
        Intent qq = shadowOf(consult).getNextStartedActivity();
        // The QQ number goes into the chat URI as uin.
        assertEquals("mqqwpa://im/chat?chat_type=wpa&uin=80002001&version=1", qq.getDataString());
        String copied = clipboard.getPrimaryClip().getItemAt(0).getText().toString();
        // The copied text is the assertion message, so a failure shows exactly what was copied.
        assertTrue(copied, copied.contains("商品名称：施华洛世奇 天鹅项链") && copied.contains("商品ID：1001"));

        openButtonOf(consult.getWindow().getDecorView(), "客服热线：400-000-0002").performClick();
        Intent dial = shadowOf(consult).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // ACTION_DIAL with a tel: URI opens the dialer with the number filled in, without placing
        // the call.
        assertEquals("tel:400-000-0002", dial.getDataString());
    }

    /** The button in the contact row that shows this text. */
    private static View openButtonOf(View view, String text) {
        // At the contact list, each direct child row is checked for the text, and the first match
        // returns that row's open button.
        if (view.getId() == R.id.kefu_rv_item_consult) {
            ViewGroup rows = (ViewGroup) view;
            for (int i = 0; i < rows.getChildCount(); i++) {
                if (visibleTexts(rows.getChildAt(i)).contains(text)) {
                    return rows.getChildAt(i).findViewById(R.id.open_bn_item_kefulist);
                }
            }
        }
        // Otherwise the search goes depth first through the children and returns null when no row
        // shows the text.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = openButtonOf(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
