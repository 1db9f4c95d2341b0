/*
 * Calls UIHelper.gotoView from a bare Activity with a URL, the title 标题 and the log type 15, then
 * reads the Intent it started through the activity's shadow. route checks the boolean result and
 * that something was started, opens adds the check on the target class, and listParams adds the
 * InfoListActivity target with its InfoListParams extra and channel ID. A true result means a
 * native screen matched the URL; the web-view fallback returns false but still starts an activity.
 */
package com.miremex.common.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.miremex.commodity.home.InfoListActivity;
import com.miremex.commodity.home.brandexclusive.BrandExclusiveDetailActivity;
import com.miremex.commodity.home.brandexclusive.BrandExclusiveWithInfoActivity;
import com.miremex.commodity.home.specialview.SpecialDetailActivityV2;
import com.miremex.commodity.info_detail.InfoDetailActivityV2;
import com.miremex.commodity.quan.QuanDetailActivity;
import com.miremex.commodity.quan.QuanListActivity;
import com.miremex.commodity.topic.TopicActivity;
import com.miremex.common.MainActivity;
import com.miremex.common.base.e_base.C;
import com.miremex.common.bean.usercenter.InfoListParams;
import com.miremex.shareorder.ui.ShareOrderDetailActivity;
import com.miremex.usercenter.WebViewActivity;
import com.miremex.usercenter.login.UserLoginActivity;
import com.miremex.usercenter.quan.UserQuanActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * UIHelper.gotoView, the router over StaticDataUtil's URL rules: a URL of each kind the lists hold
 * opens its screen with the parameter taken out of the URL; any other URL opens the web view.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UIHelperRouterTest {

    /**
     * A plain activity set up fresh for each test, so its queue of started Intents begins empty.
     */
    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.setupActivity(Activity.class);
    }

    private Intent route(String url, boolean expectedResult) {
        // The URL is the assertion message, so a failure names the URL that routed wrongly.
        assertEquals(url, expectedResult, UIHelper.gotoView(url, "标题", activity, 15));
        // getNextStartedActivity removes the Intent it returns, so each route call takes exactly
        // one Intent and the next call sees only later starts.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertTrue("nothing opened for " + url, next != null);
        return next;
    }

    private Intent opens(String url, Class<?> screen) {
        Intent next = route(url, true);
        assertEquals(url, screen.getName(), next.getComponent().getClassName());
        return next;
    }

    private InfoListParams listParams(String url, int chanelID) {
        Intent next = opens(url, InfoListActivity.class);
        // The list screen receives all its filter values in a single serializable InfoListParams.
        InfoListParams params = (InfoListParams) next.getSerializableExtra("InfoListParams");
        assertEquals(url, chanelID, params.getChanelID());
        return params;
    }

    @Test
    public void eachKindOfSiteUrlOpensItsScreenWithTheParameter() {
        // The root of this host opens MainActivity with main-page key 0 rather than a list.
        assertEquals(0, opens("http://faxian.shop.example/", MainActivity.class)
                .getIntExtra(C.BUNDLE.KEY_OPEN_MAIN_PAGE, -1));
        // Each list URL fills one field from the path segment after the host, /bright/, /mall/ or
        // /tag/, or from the keyword query parameter; the channel ID depends on the host, for
        // example the shoes path gives cat "shoes" and HAICHANELID.
        assertEquals("shoes", listParams("http://haitao.shop.example/shoes/", InfoListParams.HAICHANELID).getCatUrl());
        assertEquals("sale", listParams("http://www.shop.example/bright/sale/", InfoListParams.RECCHANELID).getBrightUrl());
        assertEquals("amazon", listParams("http://faxian.shop.example/mall/amazon/", InfoListParams.DISCHANELID).getMallUrl());
        assertEquals("123", listParams("http://www.shop.example/tag/123/", InfoListParams.RECCHANELID).getTagUrl());
        assertEquals("bag", listParams("http://www.shop.example/?keyword=bag", InfoListParams.RECCHANELID).getKeyWord());

        // A numeric ID at the end of the path comes out as an int extra, with or without a
        // trailing slash.
        assertEquals(45, opens("http://m.shop.example/special/45", SpecialDetailActivityV2.class)
                .getIntExtra(SpecialDetailActivityV2.SpecialIDKey, 0));
        assertEquals(12, opens("http://m.shop.example/specialperson/12", TopicActivity.class)
                .getIntExtra(TopicActivity.ParentSpecialIDKey, 0));
        assertEquals(77, opens("http://m.shop.example/mshareshoppingdetail/77/", ShareOrderDetailActivity.class)
                .getIntExtra("SSID", 0));
        // The #review fragment adds JUMP_TO_COMMENT as true next to the same ID.
        Intent shareOrderReview = opens("http://m.shop.example/mshareshoppingdetail/78/#review",
                ShareOrderDetailActivity.class);
        assertEquals(78, shareOrderReview.getIntExtra("SSID", 0));
        assertTrue(shareOrderReview.getBooleanExtra("JUMP_TO_COMMENT", false));
        // /brandexclusive with no ID opens the list screen, and with an ID it opens the detail
        // screen.
        opens("http://m.shop.example/brandexclusive", BrandExclusiveWithInfoActivity.class);
        assertEquals(9, opens("http://m.shop.example/brandexclusive/9", BrandExclusiveDetailActivity.class)
                .getIntExtra(BrandExclusiveDetailActivity.BRANDEXCLUSIVEID, 0));
        // The coupon ID stays a string in the giftID extra.
        assertEquals("321", opens("http://quan.shop.example/detail/321/", QuanDetailActivity.class)
                .getStringExtra("giftID"));
        opens("http://quan.shop.example/mall/jd/", QuanListActivity.class);

        Intent detail = opens("http://m.shop.example/detail/1001", InfoDetailActivityV2.class);
        assertEquals(1001, detail.getIntExtra(InfoDetailActivityV2.INFOID, 0));
        // The last gotoView argument, 15, is passed on as SOURCETYPE.
        assertEquals("the caller's log type is the source type", 15,
                detail.getIntExtra(InfoDetailActivityV2.SOURCETYPE, 0));
        // A /youhui/ path also opens the commodity detail, and #review sets ISJUMPTOCOMMENT.
        Intent detailReview = opens("http://www.shop.example/youhui/1002/#review", InfoDetailActivityV2.class);
        assertEquals(1002, detailReview.getIntExtra(InfoDetailActivityV2.INFOID, 0));
        assertTrue(detailReview.getBooleanExtra(InfoDetailActivityV2.ISJUMPTOCOMMENT, false));

        opens("http://user.shop.example/userlogin", UserLoginActivity.class);
        opens("http://m.shop.example/usercouponlist", UserQuanActivity.class);

        // A path on a known host that matches no rule falls through to the web view, and gotoView
        // returns false.
        Intent web = route("http://haitao.shop.example/jiaocheng", false);
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
    }

    @Test
    public void unknownUrlOpensTheWebView() {
        Intent web = route("http://example.org/page", false);
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        // The URL and title are passed to the web view unchanged.
        assertEquals("http://example.org/page", web.getStringExtra(WebViewActivity.URL));
        assertEquals("标题", web.getStringExtra(WebViewActivity.TITLE));
        // Since route already took the first Intent, any further started Intent would show up
        // here.
        assertFalse("only the web view opens", shadowOf(activity).getNextStartedActivity() != null);
    }
}
