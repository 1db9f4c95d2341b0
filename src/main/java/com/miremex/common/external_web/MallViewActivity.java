/*
 * Shows a web page in an embedded WebView with back, forward, refresh, open-in-browser and share
 * buttons, taking the start URL and title from the launching intent's extras. onCreate sets the
 * layout, caches the arrow drawables, registers listeners and loads the page. After that, the
 * WebViewClient and WebChromeClient callbacks drive shared state: the isfinishLoad flag, the last
 * intercepted URL in postUrl, the title in sharecontent and the progress bar. The right bar button
 * hands that state to a posting screen only once loading counts as finished. Some links are
 * diverted: non-HTTP schemes go to other apps, and store product links go to the AssociatesAPI
 * link service.
 */
package com.miremex.common.external_web;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.DownloadListener;
import android.webkit.GeolocationPermissions;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.InjectView;

import com.amazon.device.associates.AssociatesAPI;
import com.amazon.device.associates.LinkService;
import com.amazon.device.associates.NotInitializedException;
import com.amazon.device.associates.OpenProductPageRequest;
import com.miremex.R;
import com.miremex.common.base.common.BackBnBaseActivityV2;
import com.miremex.common.util.EventUtil;
import com.miremex.common.util.UIHelper;
import com.miremex.library.ConfigUtil;
import com.miremex.library.DebugUtil;
import com.miremex.library.DensityUtil;
import com.miremex.library.RedirectUtil;
import com.miremex.library.widget.MarqueTextView;

@SuppressLint("ResourceAsColor")
public class MallViewActivity extends BackBnBaseActivityV2 implements
		View.OnClickListener {

	@InjectView(R.id.backward_bn)
	ImageView backward;
	@InjectView(R.id.forward_bn)
	ImageView forward;
	@InjectView(R.id.refresh_bn)
	ImageView refresh;
	@InjectView(R.id.browser_bn)
	ImageView browser;
	@InjectView(R.id.share_bn_web)
	ImageView sharebn;
	@InjectView(R.id.web_content)
	WebView webview;
	@InjectView(R.id.back_bn_barsetting)
	ImageView backbn;
	@InjectView(R.id.title_web)
	MarqueTextView title_web;
	@InjectView(R.id.progressBar_horizontal)
	ProgressBar pb_horizontal;

	/**
	 * Start URL from the intent; the share and browser buttons always use this, not the page
	 * currently shown.
	 */
	private String url_web;
	/**
	 * Starts as the intent title and is replaced by each title the WebChromeClient receives; used
	 * as share text and post content.
	 */
	private String sharecontent;
	private String shareUrl;
	/**
	 * Arrow icons that onPageFinished swaps according to canGoBack and canGoForward; loaded once
	 * by init.
	 */
	private Drawable bw_enable, fw_enable;
	private Drawable bw_unable, fw_unable;

	/**
	 * Product ID last handed to the link service and the one just parsed; comparing them sends a
	 * repeated consecutive ID to the WebView instead of reopening the retail page.
	 */
	private String oldurID = "";
	private String currentID = "";

	private final String sharefrommobile = "";

	/**
	 * Set when the page finishes or progress passes 80; cleared on page start and on load error.
	 * Gates clickRightbn.
	 */
	private boolean isfinishLoad = false;
	/**
	 * Most recent URL passed to shouldOverrideUrlLoading; it stays null until the first
	 * intercepted navigation.
	 */
	private String postUrl;
	private ConfigUtil config;

	/**
	 * Created lazily by showPopUp and never cleared, so the tip shows at most once per activity
	 * instance.
	 */
	PopupWindow popupWindow;

	/**
	 * Toasts a network-problem message for any message it receives, whatever its what code.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			UIHelper.ToastMessage(getApplicationContext(), "貌似网络不给力");
		}
	};

	@Override
	protected void onPause() {
		super.onPause();
		EventUtil.onPause(this);
		if (webview != null) {
			webview.stopLoading();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		EventUtil.onResume(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentLayout(R.layout.main_web);
		changeBarTheme(1);
		config = new ConfigUtil(getApplicationContext());

		setRightbnTitleAndImage("爆料", 0);

		setSwipeBackEnable(false);
		// init must run before any page finishes, because onPageFinished reads the cached
		// drawables. setListener dereferences the injected views, so the layout must already be
		// set.
		init();

		setListener();

		// Expects extras carrying url and title; the title is shown until the page supplies its
		// own.
		Intent i = getIntent();
		Bundle b = i.getExtras();
		url_web = b.getString("url");
		String title = b.getString("title");
		sharecontent = title;
		setTitle(title);

		webview.loadUrl(url_web);
		DebugUtil.i("webstart", url_web);

		WebSettings webSettings = webview.getSettings();

		webSettings.setJavaScriptEnabled(true);
		webSettings.setSupportZoom(true);
		webSettings.setBuiltInZoomControls(true);
		webview.setInitialScale(39);
		webSettings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
		webSettings.setDatabaseEnabled(true);
		webSettings.setUseWideViewPort(true);
		webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
		// Web databases and geolocation permissions share one private app directory.
		String dir = this.getApplicationContext().getDir("database",
				Context.MODE_PRIVATE).getPath();
		webSettings.setDatabasePath(dir);
		webSettings.setGeolocationEnabled(true);
		webSettings.setGeolocationDatabasePath(dir);
		webSettings.setDomStorageEnabled(true);
		webSettings.setPluginState(WebSettings.PluginState.ON_DEMAND);
		webSettings.setUserAgentString(getResources().getString(
				R.string.useragent));

	}

	/**
	 * Opens the posting screen with the current title and last intercepted URL only when
	 * isfinishLoad is set; otherwise it toasts a please-wait message.
	 */
	@Override
	public void clickRightbn() {
		super.clickRightbn();

		if (isfinishLoad) {
			UIHelper.showPostInfoActivity(this, sharecontent, postUrl, "");
		} else {
			UIHelper.showToast(this, "页面未加载完成，请稍候...");
		}
	}

	/**
	 * Builds a 250 by 60 dp tip bubble under v. The stored flag is set first, so
	 * onProgressChanged's later checks see it and stop asking.
	 */
	private void showPopUp(View v) {
		if (popupWindow == null) {

			config.setIsHadShowBaoliaoTips(true);

			LinearLayout layout = new LinearLayout(this);
			layout.setGravity(Gravity.CENTER);
			TextView tv = new TextView(this);
			tv.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT));
			tv.setText("爆料赚金币，点击爆料按钮，即可自动获取商品链接，轻松爆料");
			tv.setTextColor(Color.WHITE);
			layout.addView(tv);
			popupWindow = new PopupWindow(layout, DensityUtil.dip2px(this, 250),
					DensityUtil.dip2px(this, 60));
			// Focusable and outside-touchable with a background drawable, so a touch outside the
			// bubble dismisses it.
			popupWindow.setFocusable(true);
			popupWindow.setOutsideTouchable(true);
			popupWindow.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.tips_bg));

			popupWindow.showAsDropDown(v);
		}

	}

	/**
	 * Caches the enabled and disabled arrow drawables once, so onPageFinished can swap them
	 * without new lookups.
	 */
	private void init() {
		Resources res = getApplicationContext().getResources();

		bw_enable = res.getDrawable(R.drawable.backward_selector);
		bw_unable = res.getDrawable(R.drawable.backwardunable);

		fw_enable = res.getDrawable(R.drawable.forward_selector);
		fw_unable = res.getDrawable(R.drawable.forwardunable);
	}

	private void setListener() {

		backward.setOnClickListener(this);
		forward.setOnClickListener(this);
		refresh.setOnClickListener(this);
		browser.setOnClickListener(this);
		backbn.setOnClickListener(this);
		sharebn.setOnClickListener(this);

		webview.setWebViewClient(new WebViewClient() {

			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				super.onPageStarted(view, url, favicon);
				// Every new page clears the flag until it finishes or its progress passes 80.
				isfinishLoad = false;
			}

			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);

				if (webview != null) {
					isfinishLoad = true;

					if (pb_horizontal != null) {
						pb_horizontal.setVisibility(View.GONE);
					}

					// Arrow icons and clickability mirror the WebView history after each page.
					if (webview.canGoBack()) {
						backward.setImageDrawable(bw_enable);
						backward.setClickable(true);
					} else {
						backward.setImageDrawable(bw_unable);
						backward.setClickable(false);
					}
					if (webview.canGoForward()) {
						forward.setImageDrawable(fw_enable);
						forward.setClickable(true);
					} else {
						forward.setImageDrawable(fw_unable);
						forward.setClickable(false);
					}
				}
			}

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				if (pb_horizontal != null) {
					pb_horizontal.setVisibility(View.VISIBLE);
				}

				// Recorded before any diversion, so even a URL sent to another app becomes
				// postUrl.
				postUrl = url;

				// URLs containing this host are opened by a view intent, and control still reaches
				// the final super call.
				if (url.contains("app.miremex.com")) {
					Uri uri = Uri.parse(url);
					Intent intent = new Intent(Intent.ACTION_VIEW, uri);
					startActivity(intent);
				}
				else if (url.toLowerCase().contains("amazon.com")) {
					// The pattern matches B00 followed by seven capital letters or digits,
					// directly after a slash.
					String amazonid = RedirectUtil.GetParamFromUrl(
							"(?<=(/))B00([A-Z\\d]{7})", url);
					if (!"".equals(amazonid) || amazonid.length() > 5) {
						OpenProductPageRequest request = new OpenProductPageRequest(
								amazonid);
						LinkService linkService;
						try {
							currentID = amazonid;
							// A new ID opens the retail page and blocks the WebView load; the same
							// ID twice in a row loads in the WebView. For example, X then X gives
							// the retail page, then the WebView; X, Y, X opens the retail page
							// each time.
							if (!currentID.equals(oldurID)) {
								linkService = AssociatesAPI.getLinkService();
								linkService.openRetailPage(request);
								oldurID = currentID;
								return true;
							} else {
								return super.shouldOverrideUrlLoading(view, url);
							}
						} catch (NotInitializedException e) {
							e.printStackTrace();
							return true;
						}
					}
				} else if (!url.startsWith("http") && !url.startsWith("https")) {
					try {
						Intent in = new Intent(Intent.ACTION_VIEW, Uri
								.parse(url));
						startActivity(in);
						finish();
						return true;
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				return super.shouldOverrideUrlLoading(view, url);
			}

			// Hides the progress bar, toasts a load-failed message and clears the flag, but only
			// when the progress bar is bound.
			@Override
			public void onReceivedError(WebView view, int errorCode,
					String description, String failingUrl) {
				super.onReceivedError(view, errorCode, description, failingUrl);
				if (pb_horizontal != null) {
					pb_horizontal.setVisibility(View.GONE);
					UIHelper.ToastMessage(getApplicationContext(), "加载失败，请刷新重试");
					isfinishLoad = false;
				}
			}
		});

		// Downloads are not handled here; the URL goes to the system as a view intent.
		webview.setDownloadListener(new DownloadListener() {

			@Override
			public void onDownloadStart(String url, String userAgent,
					String contentDisposition, String mimetype,
					long contentLength) {
				Uri uri = Uri.parse(url);
				Intent intent = new Intent(Intent.ACTION_VIEW, uri);
				startActivity(intent);
			}
		});

		webview.setWebChromeClient(new WebChromeClient() {
			@Override
			public void onReceivedTitle(WebView view, String title) {
				super.onReceivedTitle(view, title);
				setTitle(title);
				sharecontent = title;
			}

			@Override
			public void onProgressChanged(WebView view, int newProgress) {
				super.onProgressChanged(view, newProgress);
				if (pb_horizontal != null) {
					pb_horizontal.setProgress(newProgress);
					if (newProgress != 100 && newProgress > 70) {

						if (newProgress > 80) {
							pb_horizontal.setVisibility(View.GONE);
							isfinishLoad = true;

							if (!config.isHadShowBaoliaoTips()) {
								showPopUp(getRightbn_layout());
							}
						}
					}
				}
			}

			@Override
			public void onExceededDatabaseQuota(String url,
					String databaseIdentifier, long currentQuota,
					long estimatedSize, long totalUsedQuota,
					WebStorage.QuotaUpdater quotaUpdater) {
				// Grants twice the estimated size; for example, a 5 MB estimate yields a 10 MB
				// quota.
				quotaUpdater.updateQuota(estimatedSize * 2);
			}

			@Override
			public boolean onJsAlert(WebView view, String url, String message,
					JsResult result) {
				result.confirm();
				return true;
			}

			@Override
			public void onGeolocationPermissionsShowPrompt(String origin,
					GeolocationPermissions.Callback callback) {
				// Grants geolocation to every origin without prompting; the false argument means
				// the grant is not retained.
				callback.invoke(origin, true, false);
				super.onGeolocationPermissionsShowPrompt(origin, callback);
			}
		});
	}

	/**
	 * Dispatches by view ID; the history and reload buttons show the progress bar, which the page
	 * callbacks hide again.
	 */
	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.back_bn_barsetting:
			finish();
			break;
		case R.id.share_bn_web:
			// Shares the title and the start URL, each followed by two spaces, through a chooser.
			shareUrl = url_web;
			Intent shareintent = new Intent(android.content.Intent.ACTION_SEND);
			shareintent.setType("text/plain");
			shareintent.putExtra(android.content.Intent.EXTRA_TEXT,
					sharecontent + "  " + shareUrl + "  ");
			startActivity(Intent.createChooser(shareintent, "选择分享"));
			break;
		case R.id.backward_bn:
			webview.goBack();
			pb_horizontal.setVisibility(View.VISIBLE);
			break;
		case R.id.forward_bn:
			webview.goForward();
			pb_horizontal.setVisibility(View.VISIBLE);
			break;
		case R.id.refresh_bn:
			webview.reload();
			pb_horizontal.setVisibility(View.VISIBLE);
			break;
		case R.id.browser_bn:
			Uri uri = Uri.parse(url_web);
			Intent intent = new Intent(Intent.ACTION_VIEW, uri);
			// NEW_TASK opens the start URL in an external app's task.
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(intent);
			break;
		default:
			break;

		}

	}

	/**
	 * Back steps through WebView history first and closes the screen only when there is none;
	 * every key, back included, returns false without calling super.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if ((keyCode == KeyEvent.KEYCODE_BACK)) {
			if (webview.canGoBack()) {
				webview.goBack();
				pb_horizontal.setVisibility(View.VISIBLE);
			} else {
				finish();
			}
			return false;
		}
		return false;
	}

	/**
	 * Tears the WebView down in order: stop loading, detach it from its parent, clear the cache
	 * including disk files, remove child views, clear history, then destroy. The early return
	 * skips finish, so finish runs only when the WebView is null or one of these steps threw.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (webview != null) {
			try {
				webview.stopLoading();
				ViewGroup viewGroup = (ViewGroup) webview.getParent();
				if (viewGroup != null) {
					viewGroup.removeView(webview);
				}
				webview.clearCache(true);// 清理缓存
				webview.removeAllViews();
				webview.clearHistory();
				webview.destroy();
				return;
			} catch (Exception e) {
			}
		}
		finish();
	}
}
