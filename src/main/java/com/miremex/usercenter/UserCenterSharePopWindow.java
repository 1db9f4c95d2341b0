/*
 * Shows a share sheet in a PopupWindow and sends each button tap down one share path: WeChat
 * friends or Moments, Sina, QQ or Tencent Weibo through the shared UMSocialService, the system
 * chooser through an ACTION_SEND intent, or a clipboard copy of the link. The constructor stores
 * the text, link and image, and then init inflates the layout and wires every button to onClick.
 * Each SDK path sets its content on the controller just before postShare, so what the controller
 * holds changes with each tap. showAtLocation dims the host window and dismiss restores it, so
 * mContext must be an Activity or those casts throw.
 */
package com.miremex.usercenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Message;
import android.text.ClipboardManager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.miremex.R;
import com.miremex.common.bean.infodetail.InfoDetailModel;
import com.miremex.common.util.AppDataHelper;
import com.miremex.common.util.UIHelper;
import com.miremex.common.util.UserDataUtil;
import com.miremex.common.util.nfts.AppMetaData;
import com.miremex.library.DebugUtil;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.media.QQShareContent;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.sso.TencentWBSsoHandler;
import com.umeng.socialize.sso.UMQQSsoHandler;
import com.umeng.socialize.weixin.controller.UMWXHandler;
import com.umeng.socialize.weixin.media.CircleShareContent;
import com.umeng.socialize.weixin.media.WeiXinShareContent;

public class UserCenterSharePopWindow extends PopupWindow implements
		View.OnClickListener {

	private Context mContext;
	private LayoutInflater inflater;
	private View popView;
	private View sharemorebn, copylinkbn;
	private ImageView qq, sina, weixin, qqweibo, moment, close;
	private String ShareUrl;
	private UMSocialService mController;
	private UMImage umImage;
	private String ShareContent;

	// 初始化，数据接收
	public UserCenterSharePopWindow(Context mContext, UMSocialService controller, String shareUrl, String ShareContent, UMImage umimage) {
		super(mContext);
		this.mContext = mContext;
		inflater = LayoutInflater.from(mContext);
		mController = controller;
		this.ShareContent = ShareContent;
		this.ShareUrl = shareUrl;
		this.umImage = umimage;
		// init must run after inflater and the share fields are assigned, because it inflates
		// popView through the inflater and the click paths read those fields.
		init();
	}

	public void init() {
		// 获取布局
		popView = inflater.inflate(R.layout.pop_share, null);
		// The view is inflated with a null parent, so its layout params are set here by hand.
		popView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		// popView中的布局设置
		this.setContentView(popView);
		// The sheet fills the screen width, and its height follows the content.
		this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		// A background drawable is set together with setFocusable(true) so that the PopupWindow
		// handles outside touches and the back key; being transparent, it lets the layout's own
		// background show.
		this.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		this.setFocusable(true);
		this.setAnimationStyle(R.style.umeng_socialize_dialog_animations);
        // 按菜单键退出pop
        popView.setFocusableInTouchMode(true);
        popView.setOnKeyListener(new View.OnKeyListener() {
			
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				boolean ischange = false;
				if(keyCode == KeyEvent.KEYCODE_MENU && isShowing()){
					dismiss();
					ischange = true;
				}
				// Returns true only when the menu key closed a showing popup, so every other key
				// passes on unconsumed.
				return ischange;
			}
		});
		qq = (ImageView) popView.findViewById(R.id.qq_popshare);
		sina = (ImageView) popView.findViewById(R.id.sina_popshare);
		weixin = (ImageView) popView.findViewById(R.id.weixin_popshare);
		qqweibo = (ImageView) popView.findViewById(R.id.qqweibo_popshare);
		moment = (ImageView) popView.findViewById(R.id.moment_popshare);
		close = (ImageView) popView.findViewById(R.id.close_popshare);

		sharemorebn = popView.findViewById(R.id.sharemore_popshare);
		copylinkbn = popView.findViewById(R.id.copylink_popshare);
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
		switch (v.getId()) {
		case R.id.close_popshare:
			dismiss();
			break;

		case R.id.weixin_popshare:
			// addWXPlatform registers the WeChat handlers and sets the share media before
			// postShare reads them.
			addWXPlatform();

			mController.postShare(mContext, SHARE_MEDIA.WEIXIN, new SocializeListeners.SnsPostListener() {
						@Override
						public void onStart() {
						}

						@Override
						public void onComplete(SHARE_MEDIA platform, int eCode,SocializeEntity entity) {
							DebugUtil.i("onComplete", ""+eCode);
							// An eCode of 200 shows the success toast, 40000 shows no toast, and
							// any other code shows the failure toast; the popup is dismissed in
							// every case.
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

			// Moments uses the same setup as friends, because addWXPlatform prepares both the
			// friends content and the circle content in one call.
			addWXPlatform();
			
			mController.postShare(mContext, SHARE_MEDIA.WEIXIN_CIRCLE, new SocializeListeners.SnsPostListener() {
						@Override
						public void onStart() {

						}

						@Override
						public void onComplete(SHARE_MEDIA platform, int eCode, SocializeEntity entity) {
							DebugUtil.i("onComplete", ""+eCode);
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

			mController.setShareContent(ShareContent + "下载地址：" + ShareUrl);
			mController.setShareImage(umImage);

			mController.postShare(mContext, SHARE_MEDIA.SINA, new SocializeListeners.SnsPostListener() {
						@Override
						public void onStart() {

						}

						@Override
						public void onComplete(SHARE_MEDIA platform, int eCode, SocializeEntity entity) {
							DebugUtil.i("onComplete", ""+eCode);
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

			// 重要：添加到SDK
			UMQQSsoHandler qqSsoHandler = new UMQQSsoHandler((Activity) mContext, "YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");
			qqSsoHandler.addToSocialSDK();

			QQShareContent qqShareContent = new QQShareContent();
			qqShareContent.setShareContent(ShareContent);
			qqShareContent.setTitle("比呀比网购分享：");
			qqShareContent.setShareImage(umImage);
			qqShareContent.setTargetUrl(ShareUrl);
			// QQ content carries the title, image and target URL as separate fields rather than
			// putting the link into the text.
			mController.setShareMedia(qqShareContent);

			mController.postShare(mContext, SHARE_MEDIA.QQ, new SocializeListeners.SnsPostListener() {

				@Override
				public void onStart() {
					
				}
				
				@Override
				public void onComplete(SHARE_MEDIA platform, int eCode, SocializeEntity entity) {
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

			// Here the link is joined to the text with two spaces and no label.
			mController.setShareContent(ShareContent + "  " + ShareUrl);
			mController.setShareImage(umImage);

			// The Tencent Weibo SSO handler is installed on the controller config before posting,
			// so it is in place when postShare runs.
			mController.getConfig().setSsoHandler(new TencentWBSsoHandler());

			mController.postShare(mContext, SHARE_MEDIA.TENCENT, new SocializeListeners.SnsPostListener() {
						@Override
						public void onStart() {

						}

						@Override
						public void onComplete(SHARE_MEDIA platform, int eCode, SocializeEntity entity) {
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

			// No SDK is involved, so the popup is dismissed right after the chooser opens instead
			// of waiting for a callback.
			Intent send = new Intent(android.content.Intent.ACTION_SEND);
			send.setType("text/plain");
			send.putExtra(Intent.EXTRA_TEXT, ShareContent + "  " + ShareUrl);
			mContext.startActivity(Intent.createChooser(send, "选择分享"));
			dismiss();
			break;

		case R.id.copylink_popshare:
			// This uses the android.text ClipboardManager; only the link goes to the clipboard,
			// not the share text.
			ClipboardManager cbm = (ClipboardManager) mContext
					.getSystemService(Context.CLIPBOARD_SERVICE);
			cbm.setText(ShareUrl);
			UIHelper.ToastMessage(mContext, "链接复制成功");
			dismiss();
			break;

		default:
			break;
		}

	}

	@Override
	public void showAtLocation(View parent, int gravity, int x, int y) {
		super.showAtLocation(parent, gravity, x, y);
		// After the popup is shown, the host Activity window is faded to half alpha, so the
		// content behind the sheet looks dimmed.
		WindowManager.LayoutParams lp2 = ((Activity) mContext).getWindow()
				.getAttributes();
		lp2.alpha = 0.5f;
		lp2.dimAmount = 0.5f;
		((Activity) mContext).getWindow().setAttributes(lp2);
	}

	@Override
	public void dismiss() {
		super.dismiss();
		// Every close path, including each share callback, ends here, which brings the host window
		// back to full opacity.
		WindowManager.LayoutParams lp2 = ((Activity) mContext).getWindow()
				.getAttributes();
		lp2.alpha = 1f;
		lp2.dimAmount = 1f;
		((Activity) mContext).getWindow().setAttributes(lp2);
	}

	private Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
		};
	};

	private InfoDetailModel infodetailModel;
	private int InfoId;
	private AppDataHelper appDataHelper;
	private UserDataUtil userdata;

	/**
	 * 微信分享的添加
	 */

	private void addWXPlatform() {
		// appID和appSecret从AppMetaData中获取
		String appId = AppMetaData.getAppMetaData(mContext).weixin_AppID();
		String appSecret = AppMetaData.getAppMetaData(mContext).weixin_AppSecret();
		// 添加微信好友
		UMWXHandler wxHandler = new UMWXHandler(mContext, appId, appSecret);
		wxHandler.setTitle("比呀比网购分享：");
		wxHandler.setTargetUrl(ShareUrl);
		wxHandler.addToSocialSDK();
		// 添加微信朋友圈
		UMWXHandler wxCircleHandler = new UMWXHandler(mContext, appId,appSecret);
		// setToCircle(true) is what makes this second handler target Moments rather than friends.
		wxCircleHandler.setToCircle(true);
		wxCircleHandler.setTitle(ShareContent);
		wxCircleHandler.setTargetUrl(ShareUrl);
		wxCircleHandler.addToSocialSDK();

		WeiXinShareContent weixinContent = new WeiXinShareContent();
		weixinContent.setShareContent(ShareContent);
		weixinContent.setTitle("比呀比网购分享：");
		weixinContent.setTargetUrl(ShareUrl);
		weixinContent.setShareImage(umImage);
		// The friends content object is handed to the controller first, and the Moments content
		// follows it below.
		mController.setShareMedia(weixinContent);

		CircleShareContent circleMedia = new CircleShareContent();
		circleMedia.setShareContent(ShareContent);
		// The Moments title puts the fixed heading, a newline, and ShareContent in corner
		// brackets; for example, "Shoes" gives heading + "\n【Shoes】  ".
		circleMedia.setTitle("比呀比网购分享：\n【" + ShareContent + "】  ");
		circleMedia.setShareImage(umImage);
		circleMedia.setTargetUrl(ShareUrl);
		mController.setShareMedia(circleMedia);
	}

}
