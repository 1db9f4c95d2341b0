/*
 * Shows a share popup whose icons post a preset text, link, image and title to WeChat friends,
 * WeChat Moments, Sina Weibo, QQ and Tencent Weibo through a Umeng UMSocialService. Its two
 * buttons send the text to the system share chooser or copy the link. A constructor stores or
 * builds the share data and controller, then init() inflates the layout and wires every view to
 * onClick. Each platform branch writes its content into the one controller right before postShare,
 * so the controller holds whatever the last branch set. showAtLocation dims the host window and
 * dismiss restores it, so the host context must be an Activity.
 */
package com.miremex.usercenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Message;
import android.text.ClipboardManager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.miremex.R;
import com.miremex.common.util.UIHelper;
import com.miremex.common.util.nfts.AppMetaData;
import com.miremex.library.DebugUtil;
import com.umeng.socialize.bean.RequestType;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.media.QQShareContent;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.sso.TencentWBSsoHandler;
import com.umeng.socialize.sso.UMQQSsoHandler;
import com.umeng.socialize.weixin.controller.UMWXHandler;
import com.umeng.socialize.weixin.media.CircleShareContent;
import com.umeng.socialize.weixin.media.WeiXinShareContent;

public class SharePop_forUserCenter extends PopupWindow implements
		View.OnClickListener {
	/**
	 * Used as the share SDK's context and, cast to Activity, for window dimming and the QQ
	 * handler.
	 */
	private Context mContext;
	private LayoutInflater inflater;
	private View popView;
	private ImageView qq, sina, weixin, qqweibo, moment, close;
	private Button sharemorebn, copylinkbn;
	/**
	 * Receives content and media before each post; when a caller passes one in, it is the caller's
	 * controller that gets changed here.
	 */
	private UMSocialService mController;

	private String miremexTile = "海淘神器！";
	private String ShareContent;
	private String ShareUrl;
	private String ShareTitle;
	private UMImage umImage;
	private AppMetaData appMetaData;
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
		}
	};

	/**
	 * Leaves ShareTitle null, so addWXPlatform passes a null title to the WeChat handlers and
	 * content.
	 */
	public SharePop_forUserCenter(Context mContext,
			UMSocialService mController, String ShareUrl, String ShareContent,
			UMImage umImage) {
		super(mContext);
		this.mContext = mContext;
		inflater = LayoutInflater.from(mContext);
		this.mController = mController;
		this.ShareContent = ShareContent;
		this.ShareUrl = ShareUrl;
		this.umImage = umImage;

		init();

	}

	public SharePop_forUserCenter(Context mContext,
			UMSocialService mController, String ShareUrl, String ShareContent,
			String ShareTitle, UMImage umImage) {
		super(mContext);
		this.mContext = mContext;
		inflater = LayoutInflater.from(mContext);
		this.mController = mController;
		this.ShareContent = ShareContent;
		this.ShareUrl = ShareUrl;
		this.umImage = umImage;
		this.ShareTitle = ShareTitle;
		init();

	}

	/**
	 * Builds its own controller with built-in text, download link, app icon image and title, so
	 * callers need only a context; the controller's toast is turned off and no share location is
	 * attached by default.
	 */
	public SharePop_forUserCenter(Context maContext) {
		super(maContext);
		this.mContext = maContext;
		inflater = LayoutInflater.from(mContext);
		mController = UMServiceFactory.getUMSocialService(
                "com.umeng.share", RequestType.SOCIAL);
		mController.getConfig().closeToast();
		mController.getConfig().setDefaultShareLocation(false);
		ShareContent = "好物通是领先的高品质跨境购物入口平台，专注创造更安心、更快速、更实惠的海外购物体验。";
		ShareUrl = "http://m.app.example/down/";
		umImage = new UMImage(mContext, R.drawable.icon136);
		ShareTitle = "买遍全球好货的海淘神器！国际大牌低价秒杀！";
		init();

	}

	/**
	 * Runs from every constructor after the fields are set, because it loads the app keys the QQ
	 * and WeChat branches read and creates every view that onClick depends on.
	 */
	public void init() {
		appMetaData = AppMetaData.getAppMetaData(mContext);
		popView = inflater.inflate(R.layout.pop_share, null);
		popView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		setContentView(popView);
		// Fills the screen width but is only as tall as the layout.
		setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		// ARGB 0, a fully transparent background.
		setBackgroundDrawable(new ColorDrawable(0x00000000));

		this.setFocusable(true);
		this.setAnimationStyle(R.style.umeng_socialize_dialog_animations);
		// Lets popView hold focus so it receives the key events handled below.
		popView.setFocusableInTouchMode(true);
		popView.setOnKeyListener(new View.OnKeyListener() {

			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				// The menu key closes the popup and consumes the event; any other key returns
				// false and gets normal handling.
				if (keyCode == KeyEvent.KEYCODE_MENU
						&& SharePop_forUserCenter.this.isShowing()) {
					SharePop_forUserCenter.this.dismiss();
					return true;
				}
				return false;
			}
		});

		qq = (ImageView) popView.findViewById(R.id.qq_popshare);
		sina = (ImageView) popView.findViewById(R.id.sina_popshare);
		weixin = (ImageView) popView.findViewById(R.id.weixin_popshare);
		qqweibo = (ImageView) popView.findViewById(R.id.qqweibo_popshare);
		moment = (ImageView) popView.findViewById(R.id.moment_popshare);
		close = (ImageView) popView.findViewById(R.id.close_popshare);

		sharemorebn = (Button) popView.findViewById(R.id.sharemore_popshare);
		copylinkbn = (Button) popView.findViewById(R.id.copylink_popshare);
		
		sharemorebn.setOnClickListener(this);
		copylinkbn.setOnClickListener(this);
		qq.setOnClickListener(this);
		sina.setOnClickListener(this);
		weixin.setOnClickListener(this);
		qqweibo.setOnClickListener(this);
		moment.setOnClickListener(this);
		close.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Share branches configure the controller and post, and the popup stays open until the SDK
		// reports completion; the chooser and copy branches close it at once.
		switch (v.getId()) {
		case R.id.close_popshare:
			dismiss();
			break;

		case R.id.weixin_popshare:
			// Must come before postShare so the WeChat handlers and content are in the controller
			// when it posts.
			addWXPlatform();
			mController.postShare(mContext, SHARE_MEDIA.WEIXIN,
					new SocializeListeners.SnsPostListener() {

						@Override
						public void onStart() {

						}

						@Override
						public void onComplete(SHARE_MEDIA platform, int eCode,
								SocializeEntity entity) {
							DebugUtil.i("onComplete", eCode + "");
							// All five platforms map results the same way: 200 shows a success
							// toast, 40000 shows nothing, and any other code, such as 500, shows a
							// failure toast. The popup is dismissed in every case.
							if (eCode == 200) {
								UIHelper.ToastMessage(mContext, "分享成功！");
							} else if (eCode != 40000) {
								UIHelper.ToastMessage(mContext, "分享失败，请稍候重试。");
							}
							dismiss();
						}
					});
			break;

		case R.id.moment_popshare:
			// Same setup as the friends branch, since addWXPlatform registers both handlers on
			// every call; only the media type passed to postShare differs.
			addWXPlatform();
			mController.postShare(mContext, SHARE_MEDIA.WEIXIN_CIRCLE,
					new SocializeListeners.SnsPostListener() {

						@Override
						public void onStart() {

						}

						@Override
						public void onComplete(SHARE_MEDIA platform, int eCode,
								SocializeEntity entity) {
							DebugUtil.i("onComplete", eCode + "");
							if (eCode == 200) {
								UIHelper.ToastMessage(mContext, "分享成功！");
							} else if (eCode != 40000) {
								UIHelper.ToastMessage(mContext, "分享失败，请稍候重试。");
							}
							dismiss();
						}
					});
			break;
		case R.id.sina_popshare:

			// Sina gets the link inside the text, after a label, plus the image, rather than as a
			// separate target URL.
			mController.setShareContent(ShareContent + "下载地址："
					+ ShareUrl);
			mController.setShareImage(umImage);
			mController.postShare(mContext, SHARE_MEDIA.SINA,
					new SocializeListeners.SnsPostListener() {

						@Override
						public void onStart() {

						}

						@Override
						public void onComplete(SHARE_MEDIA platform, int eCode,
								SocializeEntity entity) {
							DebugUtil.i("onComplete", eCode + "");
							if (eCode == 200) {
								UIHelper.ToastMessage(mContext, "分享成功！");
							} else if (eCode != 40000) {
								UIHelper.ToastMessage(mContext, "分享失败，请稍候重试。");
							}
							dismiss();
						}
					});
			break;

		case R.id.qq_popshare:
			// The cast requires mContext to be an Activity. The QQ title always uses the fixed
			// miremexTile, not ShareTitle.
			UMQQSsoHandler qqSsoHandler = new UMQQSsoHandler(
					(Activity) mContext, appMetaData.qq_AppKey(),
					appMetaData.qq_AppSecret());
			// Registers QQ SSO with the app's keys each time this branch runs, before the content
			// is set and posted.
			qqSsoHandler.addToSocialSDK();
			QQShareContent qqShareContent = new QQShareContent();
			qqShareContent.setShareContent(ShareContent);
			qqShareContent.setTitle(miremexTile);
			qqShareContent.setShareImage(umImage);
			qqShareContent.setTargetUrl(ShareUrl);
			mController.setShareMedia(qqShareContent);
			mController.postShare(mContext, SHARE_MEDIA.QQ,
					new SocializeListeners.SnsPostListener() {

						@Override
						public void onStart() {

						}

						@Override
						public void onComplete(SHARE_MEDIA platform, int eCode,
								SocializeEntity entity) {
							if (eCode == 200) {
								UIHelper.ToastMessage(mContext, "分享成功！");
							} else if (eCode != 40000) {
								UIHelper.ToastMessage(mContext, "分享失败，请稍候重试。");
							}
							dismiss();
						}
					});

			break;

		case R.id.qqweibo_popshare:
			// Tencent Weibo gets the text and link joined by two spaces, the same form the system
			// chooser receives.
			mController.setShareContent(ShareContent + "  " + ShareUrl);
			mController.setShareImage(umImage);
			// The SSO handler is set on the config before postShare so the post can use it.
			mController.getConfig().setSsoHandler(new TencentWBSsoHandler());
			mController.postShare(mContext, SHARE_MEDIA.TENCENT,
					new SocializeListeners.SnsPostListener() {

						@Override
						public void onStart() {

						}

						@Override
						public void onComplete(SHARE_MEDIA platform, int eCode,
								SocializeEntity entity) {
							if (eCode == 200) {
								UIHelper.ToastMessage(mContext, "分享成功！");
							} else if (eCode != 40000) {
								UIHelper.ToastMessage(mContext, "分享失败，请稍候重试。");
							}
							dismiss();
						}
					});

			break;
		case R.id.sharemore_popshare:
			// Sends plain text through a chooser; the popup closes right after startActivity, not
			// after the user picks a target.
			Intent intent = new Intent(android.content.Intent.ACTION_SEND);
			intent.setType("text/plain");
			intent.putExtra(Intent.EXTRA_TEXT, ShareContent + "  " + ShareUrl);
			mContext.startActivity(Intent.createChooser(intent, "选择分享"));
			dismiss();
			break;
		case R.id.copylink_popshare:
			// Uses the older android.text.ClipboardManager, whose setText puts only the link on
			// the clipboard.
			ClipboardManager cbm = (ClipboardManager) mContext
					.getSystemService(Context.CLIPBOARD_SERVICE);
			cbm.setText(ShareUrl);
			UIHelper.ToastMessage(mContext, "链接复制成功");
			dismiss();
			break;
		}
	}

	/**
	 * Shows the popup, then sets the host window's alpha and dimAmount to 0.5; the Activity cast
	 * throws ClassCastException for any other Context.
	 */
	public void showAtLocation(View parent, int gravity, int x, int y) {
		super.showAtLocation(parent, gravity, x, y);
		WindowManager.LayoutParams lp = ((Activity) mContext).getWindow()
				.getAttributes();
		lp.alpha = 0.5f;
		lp.dimAmount = 0.5f;
		((Activity) mContext).getWindow().setAttributes(lp);
	}

	/**
	 * Closes the popup and sets alpha and dimAmount back to 1, undoing showAtLocation; every share
	 * callback ends here.
	 */
	public void dismiss() {
		super.dismiss();
		WindowManager.LayoutParams lp = ((Activity) mContext).getWindow()
				.getAttributes();
		lp.alpha = 1f;
		lp.dimAmount = 1f;
		((Activity) mContext).getWindow().setAttributes(lp);
	}

	/**
	 * Builds two UMWXHandler instances from the same app ID and secret, one marked for Moments,
	 * and sets both friend and Moments media on the controller, so one call prepares either WeChat
	 * target.
	 */
	private void addWXPlatform() {
		String appId = appMetaData.weixin_AppID();
		String appSecret = appMetaData.weixin_AppSecret();
		// 添加微信平台
		UMWXHandler wxHandler = new UMWXHandler(mContext, appId, appSecret);
		wxHandler.setTitle(ShareTitle);
		wxHandler.setTargetUrl(ShareUrl);
		wxHandler.addToSocialSDK();

		// 支持微信朋友圈
		UMWXHandler wxCircleHandler = new UMWXHandler(mContext, appId,
				appSecret);
		wxCircleHandler.setToCircle(true);
		wxCircleHandler.setTitle(ShareTitle);
		wxCircleHandler.setTargetUrl(ShareUrl);
		wxCircleHandler.addToSocialSDK();

		// 设置微信好友分享内容
		WeiXinShareContent weixinContent = new WeiXinShareContent();
		// 设置分享文字
		weixinContent.setShareContent(ShareContent);
		// 设置title
		weixinContent.setTitle(ShareTitle);
		// 设置分享内容跳转URL
		weixinContent.setTargetUrl(ShareUrl);
		// 设置分享图片

		weixinContent.setShareImage(umImage);
		mController.setShareMedia(weixinContent);

		// 设置朋友圈分享的内容
		CircleShareContent circleMedia = new CircleShareContent();
		circleMedia.setShareContent(ShareContent);
		// 设置朋友圈title
		circleMedia.setTitle(ShareContent);
		circleMedia.setShareImage(umImage);
		circleMedia.setTargetUrl(ShareUrl);
		mController.setShareMedia(circleMedia);
	}

}
