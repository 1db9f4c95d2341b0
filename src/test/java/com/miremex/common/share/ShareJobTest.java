/*
 * From a commodity detail, menu index 0 opens a share pop-up window, and the test clicks its QQ
 * platform row. It then polls the server's live record of user 2001 until the score is credited,
 * waits for the toast that announces the points, and checks that the pop-up has closed and the
 * gold value is 5.
 */
package com.miremex.common.share;

import static com.miremex.MallTestSupport.loginAs;
import static com.miremex.MallTestSupport.openDetailFromFeed;
import static com.miremex.MallTestSupport.pickDetailMenu;
import static com.miremex.MallTestSupport.settle;
import static com.miremex.MallTestSupport.startMain;
import static com.miremex.MallTestSupport.startMall;
import static com.miremex.MallTestSupport.visibleTexts;
import static com.miremex.MallTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.widget.PopupWindow;

import com.alibaba.fastjson.JSONObject;
import com.miremex.R;
import com.miremex.commodity.info_detail.InfoDetailActivityV2;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import mall.MallServer;

/** A commodity shared to QQ through the share stand-in earns the signed-in user score. */
@RunWith(RobolectricTestRunner.class)
public class ShareJobTest {

    private MallServer server;

    @Before
    public void setUp() throws Exception {
        server = startMall();
        loginAs(2001);
    }

    @Test
    public void sharingACommodityEarnsScore() throws Exception {
        InfoDetailActivityV2 detail = openDetailFromFeed(startMain(), "施华洛世奇 天鹅项链");
        pickDetailMenu(detail, 0);
        // settle lets the pop-up show, so it can then be fetched as the application's latest
        // PopupWindow.
        settle();

        PopupWindow share = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView platforms = (RecyclerView) share.getContentView().findViewById(R.id.recyclerview_pop_share_v2);
        // Scans the platform rows that are laid out and clicks the one labelled QQ; if none shows,
        // nothing is clicked and the waits below run out.
        for (int i = 0; i < platforms.getChildCount(); i++) {
            if (visibleTexts(platforms.getChildAt(i)).contains("QQ")) {
                platforms.getChildAt(i).performClick();
            }
        }
        // The live JSON record for user 2001, whose fields change as the server handles the share.
        final JSONObject user = server.state().user(2001);
        waitFor("the score", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // 122 is the score the server stores after the share; the toast below reports the
                // 2 points it added.
                return user.getIntValue("iUserScore") == 122;
            }
        });
        waitFor("the toast", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "分享成功 +2积分".equals(ShadowToast.getTextOfLatestToast());
            }
        });
        // The share pop-up closes itself once the share has gone through.
        assertFalse(share.isShowing());
        assertEquals(5, user.getIntValue("iUserGold"));
    }
}
