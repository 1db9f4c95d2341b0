/*
 * Follows one commodity from the feed to its detail screen. The image opens in a zoom dialog that
 * saves the picture into a folder under PathUtil's SD path. The commodity's link then opens in
 * MallViewActivity. Robolectric's WebView loads nothing, so the test calls the WebViewClient and
 * WebChromeClient with the callbacks a real redirect and page load would bring. The browser's 爆料
 * button hands the page reached on to PostInfoActivity, and submitting the post stores it in the
 * server seed's tipoffs array, which the test polls.
 */
package com.miremex.common.external_web;

import static com.miremex.MallTestSupport.follow;
import static com.miremex.MallTestSupport.loginAs;
import static com.miremex.MallTestSupport.openDetailFromFeed;
import static com.miremex.MallTestSupport.startMain;
import static com.miremex.MallTestSupport.startMall;
import static com.miremex.MallTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.widget.EditText;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.miremex.R;
import com.miremex.commodity.info_detail.InfoDetailActivityV2;
import com.miremex.common.util.ImageZoomDialog;
import com.miremex.library.PathUtil;
import com.miremex.usercenter.PostInfoActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.util.concurrent.Callable;

import mall.MallServer;

/**
 * The commodity's image opens zoomed and is saved; its original link opens in the in-app
 * browser, where 爆料 sends the page the user reached as a tip-off.
 */
@RunWith(RobolectricTestRunner.class)
public class MallViewJobTest {

    private MallServer server;

    @Before
    public void setUp() throws Exception {
        // The server handle is kept to read the stored tip-offs at the end.
        server = startMall();
        // The login makes user 2001 the author recorded on the tip-off.
        loginAs(2001);
    }

    @Test
    public void zoomAndSaveTheImageThenTipOffTheMallPage() throws Exception {
        InfoDetailActivityV2 detail = openDetailFromFeed(startMain(), "施华洛世奇 天鹅项链");

        detail.findViewById(R.id.infoimage_iv_infodetail).performClick();
        ImageZoomDialog zoom = follow(detail, ImageZoomDialog.class);
        // The zoom dialog is an activity that receives the image URL as the img_url extra.
        assertEquals("http://img.mall.example/c/1001.jpg", zoom.getIntent().getStringExtra("img_url"));
        File pictures = new File(PathUtil.getSDPath() + "Miremex/Picture/");
        zoom.findViewById(R.id.btn_save).performClick();
        File[] saved = pictures.listFiles();
        // The check runs right after the click, so the file must already be written when
        // performClick returns.
        assertTrue(saved != null && saved.length == 1 && saved[0].getName().endsWith(".jpg") && saved[0].length() > 0);

        detail.findViewById(R.id.zhidalianjie_layout).performClick();
        MallViewActivity browser = follow(detail, MallViewActivity.class);
        WebView web = (WebView) browser.findViewById(R.id.web_content);
        ShadowWebView page = shadowOf(web);
        // The browser first loads the commodity's go link, not the mall page it leads to.
        assertEquals("http://go.shop.example/to/1001/", page.getLastLoadedUrl());
        // What the web engine reports: the go link redirects to the mall's page, which loads.
        String mallPage = "http://www.macys.example/shop/product/swan-necklace?ID=1001";
        // Calls the redirect, title and page-finished callbacks in the order a real load brings
        // them, so the browser knows the final URL and the page title.
        page.getWebViewClient().shouldOverrideUrlLoading(web, mallPage);
        page.getWebChromeClient().onReceivedTitle(web, "天鹅项链 - 梅西百货");
        page.getWebViewClient().onPageFinished(web, mallPage);

        browser.findViewById(R.id.right_layout_barsetting).performClick();
        final PostInfoActivity post = follow(browser, PostInfoActivity.class);
        // The URL field is prefilled with the final page the browser reached, not the go link it
        // started from.
        assertEquals(mallPage, ((EditText) post.findViewById(R.id.baoliao_url)).getText().toString());
        ((EditText) post.findViewById(R.id.baoliao_reason)).setText("梅西百货天鹅项链七折");
        post.findViewById(R.id.baoliao_submit_bn).performClick();
        // This is the live seed array, so it grows when the server stores the post.
        final JSONArray tipoffs = server.state().seed.getJSONArray("tipoffs");
        waitFor("the tip-off", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return tipoffs.size() == 1;
            }
        });
        JSONObject tip = tipoffs.getJSONObject(0);
        // The title comes from the page title the browser received, not from the commodity.
        assertEquals("天鹅项链 - 梅西百货", tip.getString("strPostInfoTitle"));
        assertEquals(mallPage, tip.getString("strCommodityUrl"));
        assertEquals(2001, tip.getIntValue("iUserID"));
        waitFor("the screen to close", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The post screen closes itself once the submit has gone through.
                return post.isFinishing();
            }
        });
    }
}
