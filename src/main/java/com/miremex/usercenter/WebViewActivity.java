/*
 * Shows a web page whose address, title and share image arrive as intent extras. onCreate builds a
 * share link with from=web, adds a userid for logged-in users on pages whose URL contains
 * "activity", configures the WebView and wires callbacks. The WebViewClient intercepts share,
 * login and in-app navigation links; the WebChromeClient keeps the title and progress bar in sync
 * and detects pages without a share script. The share button runs the page's doShare script, with
 * a native share as fallback, and login results return through onActivityResult to reload the
 * page.
 */
package com.miremex.usercenter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.miremex.R;
import com.miremex.common.base.common.BackBnBaseActivityV2;
import com.miremex.common.bean.ShareBean;
import com.miremex.common.share.SharePopV2;
import com.miremex.common.util.CookiesUtil;
import com.miremex.common.util.UIHelper;
import com.miremex.common.util.UserDataUtil;
import com.miremex.library.DebugUtil;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * 通用网页页面，支持活动页分享与登录跳转
 */
public class WebViewActivity extends BackBnBaseActivityV2 {

    /**
     * Intent extra keys read in onCreate; ISCANGOTOVIEW defaults to true when absent.
     */
    public final static String URL = "activityUrl";
    public final static String TITLE = "barTitle";
    public final static String ACTIVITYIMAGEURL = "activityImageUrl";
    public final static String ISCANGOTOVIEW = "isCanGotoView";
    private WebView webview;
    private String barTitle;
    private String activityUrl;
    private String activityImageUrl;
    private boolean isCanGotoView;
    private ProgressBar progressBar;
    private SharePopV2 sharePop;
    /**
     * Built from the incoming URL before any userid is added, so the shared link never carries the
     * user id.
     */
    private String shareUrl;
    /**
     * Cleared in onPageStarted when the progress bar exists and set in onPageFinished;
     * clickRightbn only runs the page's share script when it is true.
     */
    private boolean isLoadFinish;

    @Override
    protected void onPause() {
        super.onPause();
        if (webview != null) {
            webview.onPause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (webview != null) {
            webview.onResume();
        }
        // Passes the stored user name and app password to CookiesUtil on every resume, so a login
        // made on another screen is reflected without recreating this one.
        if (userDataUtil.isLogin()) {
            userInfoModel = userDataUtil.getUserInfo();
            CookiesUtil.synUserCookies(this, userInfoModel.getUserName(), userInfoModel.getStrAPPPwd());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.ativity_agreement);
        changeBarTheme(1);
        barTitle = getIntent().getStringExtra(TITLE);
        activityUrl = getIntent().getStringExtra(URL);
        activityImageUrl = getIntent().getStringExtra(ACTIVITYIMAGEURL);
        isCanGotoView = getIntent().getBooleanExtra(ISCANGOTOVIEW, true);
        sharePop = new SharePopV2(WebViewActivity.this);

        // The separator depends on whether a query already exists. Example: "page?x=1" becomes
        // "page?x=1&from=web", while "page" becomes "page?from=web".
        if (activityUrl.contains("?")) {
            shareUrl = activityUrl + "&from=web";
        } else {
            shareUrl = activityUrl + "?from=web";
        }

        UserDataUtil userDataUtil = UserDataUtil.getInstance(this);
        /*  如果有用户ID再去传用户ID，做APP判断条件 */
        if (activityUrl.toLowerCase().contains("activity")) {
            setRightbnImage(R.drawable.listitem_share);
            if (userDataUtil.isLogin()) {
                if (activityUrl.contains("?")) {
                    activityUrl = activityUrl + "&userid=" + userDataUtil.getUserID();
                } else {
                    activityUrl = activityUrl + "?userid=" + userDataUtil.getUserID();
                }
            }
        }

        setTitle(barTitle);
        webview = (WebView) findViewById(R.id.agreement_wv);
        progressBar = (ProgressBar) findViewById(R.id.progressBar_horizontal);
        webview.loadUrl(activityUrl);
        WebSettings webSettings = webview.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(true);
        webSettings.setDatabaseEnabled(true);
        // One app-private directory serves as both the web database path and the geolocation
        // database path.
        String dir = getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath();
        webSettings.setDatabasePath(dir);
        webSettings.setGeolocationEnabled(true);
        webSettings.setGeolocationDatabasePath(dir);
        webSettings.setDomStorageEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setUserAgentString(getResources().getString(R.string.useragent));
        webview.setWebViewClient(new WebViewClient() {
            /**
             * 拦截分享链接、登录链接和可跳转到应用内页面的链接，其余交给WebView处理。
             */
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Matching uses this lowercased copy, while share and login parsing use the
                // original URL so query values keep their case.
                String otherUrl = url.toLowerCase();
                if (otherUrl.toLowerCase().contains("/share?")) {

                    doShareWithShareLink(url);

                } else if (otherUrl.toLowerCase().contains("userlogin")) {
                    Uri uri = Uri.parse(url);
                    String redirecturl = null;
                    // Parameter names are compared ignoring case, so any spelling of redirecturl
                    // is found; if none is present, null is passed to the login screen.
                    for (String name : uri.getQueryParameterNames()) {
                        if (name.equalsIgnoreCase("redirecturl")) {
                            redirecturl = uri.getQueryParameter(name);
                            break;
                        }
                    }
                    UIHelper.showLoginActivity(mActivity, redirecturl);
                } else if (isCanGotoView && !otherUrl.toLowerCase().contains("activity")
                        && UIHelper.gotoView(otherUrl, "", WebViewActivity.this, 13)) {
                    // Reached only when in-app jumps are allowed, the URL has no "activity" and
                    // gotoView returns true, since gotoView is evaluated last; activity pages
                    // therefore always stay in the WebView.
                    return true;
                } else {
                    DebugUtil.i("shouldOverrideUrlLoading", otherUrl);
                    return super.shouldOverrideUrlLoading(view, otherUrl);
                }
                // Share and login links end here with true, so the WebView never loads them
                // itself.
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                if (progressBar != null) {
                    progressBar.setVisibility(View.VISIBLE);
                    DebugUtil.i("onPageStarted", url);
                    isLoadFinish = false;
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                isLoadFinish = true;
                if (progressBar != null) {
                    progressBar.setVisibility(View.GONE);
                    DebugUtil.i("onPageFinished", url);
                    // The close button appears only when there is history to go back through,
                    // because the back button then steps through pages instead of leaving.
                    if (view.canGoBack()) {
                        setCloseBnVisible(true);
                    } else {
                        setCloseBnVisible(false);
                    }
                }
            }
        });

        webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                String message = consoleMessage.message();
                // A console error saying doShare is not defined means the page has no share
                // script; only then is the native share built from the intent data, so the share
                // button works on both kinds of page.
                if (message.contains("doShare") && message.contains("not") && message.contains("defined")) {
                    doOldShare();
                }
                return super.onConsoleMessage(consoleMessage);
            }

            /**
             * 通知宿主应用程序接收此WebView中当前页面标题已更改。
             * @param view 收到新标题的Web视图。
             * @param title 标题。
             */
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // The page's own title replaces the intent title and is also what doOldShare puts
                // into the share text.
                barTitle = title;
                setTitle(barTitle);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                if (progressBar != null) {
                    progressBar.setProgress(newProgress);
                }
            }
        });


        sharePop.setShareCallBack(new SharePopV2.ShareCallBack() {
            @Override
            public void onSuccess(SHARE_MEDIA platform) {
                // Reports success to the page by calling its onShareSuccess script function;
                // failure and cancel are not reported.
                webview.loadUrl("javascript:onShareSuccess()");
            }

            @Override
            public void onFail(SHARE_MEDIA platform) {

            }

            @Override
            public void onCancel(SHARE_MEDIA platform) {

            }
        });
    }

    @Override
    public void clickRightbn() {
        super.clickRightbn();
        // Before the page finishes, its doShare function may not exist yet, so the user gets a
        // toast instead.
        if (isLoadFinish) {
            webview.loadUrl("javascript:doShare()");
        } else {
            UIHelper.showToast(mActivity, "页面未加载完成");
        }
    }

    private void doShareWithShareLink(String otherUrl) {
        Uri uri = Uri.parse(otherUrl);
        String title = uri.getQueryParameter("title");
        String url = uri.getQueryParameter("url");
        String image = uri.getQueryParameter("image");
        String content = uri.getQueryParameter("content");
        String shareTo = uri.getQueryParameter("shareTo");
        ShareBean shareBean = new ShareBean(url, image, content, title);
        if (!TextUtils.isEmpty(shareTo)) {
            // Only the value "moment" changes the popup's platform, to 1; any other value leaves
            // whatever platform the popup already had.
            if (shareTo.equals("moment")) {
                sharePop.setPlatForm(1);
            }
        }
        sharePop.setShareData(shareBean);
        sharePop.showAtBottom(getBackbn());
    }

    public void doOldShare() {
        String title = "比呀比海外购：" + barTitle;
        String message = "比呀比海外购这个活动太赞了，立即来抢~";
        ShareBean shareBean;

        // Without an image URL the share uses the bundled icon136 drawable instead.
        if (TextUtils.isEmpty(activityImageUrl)) {
            shareBean = new ShareBean(shareUrl, R.drawable.icon136, message, title);
        } else {
            shareBean = new ShareBean(shareUrl, activityImageUrl, message, title);
        }

        sharePop.setShareData(shareBean);
        sharePop.setCircleContent("比呀比海外购：" + barTitle);
        sharePop.showAtBottom(getTopBar_layout());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // A non-empty REDIRECTURL in the result wins and is loaded directly. Otherwise the
            // start URL is reloaded, with userid added for activity pages. Example: user id 42 and
            // activityUrl "page_activity" reload as "page_activity?userid=42".
            case 20://登录成功
                if (resultCode == RESULT_OK) {
                    if (data != null) {
                        String stringExtra = data.getStringExtra("REDIRECTURL");
                        if (!TextUtils.isEmpty(stringExtra)) {
                            webview.loadUrl(stringExtra);
                            break;
                        }
                    }
                    if (activityUrl.toLowerCase().contains("activity")) {
                        // Skips appending when the id is already present, as it is when the user
                        // was logged in during onCreate.
                        if (!activityUrl.contains(userDataUtil.getUserID())) {
                            if (activityUrl.contains("?")) {
                                activityUrl = activityUrl + "&userid=" + userDataUtil.getUserID();
                            } else {
                                activityUrl = activityUrl + "?userid=" + userDataUtil.getUserID();
                            }
                        }
                    }
                    webview.loadUrl(activityUrl);
                }
                break;
        }
    }

    @Override
    public void clickLeftbn() {
        // Top-bar back steps through web history first and leaves the screen only when there is
        // none.
        if (webview.canGoBack()) {
            webview.goBack();
        } else {
            super.clickLeftbn();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back steps through web history while there is any; other keys, and back with no history,
        // go to the screen's own handling.
        if (webview.canGoBack() && keyCode == KeyEvent.KEYCODE_BACK) {
            webview.goBack();
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops any load still in progress as the screen is destroyed.
        if (webview != null) {
            webview.stopLoading();
        }
    }
}
