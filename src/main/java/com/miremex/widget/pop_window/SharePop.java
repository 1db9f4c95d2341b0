/*
 * Shows a bottom share sheet for one listing and sends its title, price, image and link to a
 * chosen target. A constructor fills the shared text fields and then calls init, which inflates
 * the layout and registers this object as the click listener for every button. onClick either
 * posts through the supplied UMSocialService, opens the system chooser, or copies the link, and
 * each path ends by dismissing the sheet. showAtLocation dims the host Activity window, and the
 * overridden dismiss restores it, so the context must be an Activity.
 */
package com.miremex.widget.pop_window;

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

public class SharePop extends PopupWindow implements View.OnClickListener {

	private View popView;
	private Context mContext;
	private InfoDetailModel infodetailModel;
	private UMSocialService mController;
	
	private LayoutInflater inflater;
	private String shareContent_common = "";
	private String shareContent_weibo = "";
	/**
	 * Built by the first constructor from the info ID, or passed in directly by the second; it is
	 * the target link for every platform and the only text the copy button places on the
	 * clipboard.
	 */
	private String ShareUrl = "";
	private String ImageUrl = "";
	/**
	 * The second constructor leaves title and price empty, so the composed texts still carry the
	 * brackets and spaces, for example weibo "Hi" gives "Hi【 】  " followed by the link.
	 */
	private String InfoTitle = "";
	private String InfoPrice = "";
	private ImageView qq, sina, weixin, qqweibo, moment, close;
	private View sharemorebn, copylinkbn;
	private AppDataHelper appDataHelper;
	private AppMetaData appMetaData;
	private UserDataUtil userdata;
	private int InfoId;

	
	/**
	 * Every field read by the share paths is set before init runs, because init needs the
	 * inflater, and the clicks it wires read these strings later.
	 */
	public SharePop(Context context, InfoDetailModel model,UMSocialService Controller,String common,String weibo) {
		super(context);
		infodetailModel = model;
		mContext = context;
		inflater = LayoutInflater.from(context);
		mController = Controller;
		shareContent_common = common;
		shareContent_weibo =weibo;
		// The ID is appended between the fixed detail prefix and a trailing slash, so ID 42 gives
		// a link ending in "/detail/42/".
		ShareUrl = "http://m.deals.example/detail/" +model.getInfoID()+"/";
		ImageUrl = model.getMainImage();
		InfoTitle = model.getInfoTitle();
		InfoPrice = model.getCommodityPrice();
		init();
	}
	/**
	 * Used when no listing model exists; title and price keep their empty defaults.
	 */
	public SharePop(Context context,UMSocialService Controller,String common,String weibo,String ImageUrl,String URl) {
		super(context);
		mContext = context;
		inflater = LayoutInflater.from(context);
		mController = Controller;
		shareContent_common = common;
		shareContent_weibo =weibo;
		ShareUrl = URl;
		this.ImageUrl = ImageUrl;
		init();
	}

	public void init() {
		appMetaData = AppMetaData.getAppMetaData(mContext);
		popView = inflater.inflate(R.layout.pop_share_at_info_detail, null);
		popView.setLayoutParams(new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		// The content view is set before sizing so the popup measures the inflated layout: full
		// width, and height wrapped to the buttons.
		this.setContentView(popView);
		// 设置弹出窗体的宽
		this.setWidth(ViewGroup.LayoutParams.FILL_PARENT);
		// 设置弹出窗体的高
		this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		this.setBackgroundDrawable(new ColorDrawable(0x00000000));
		// Focus lets the popup window receive key events; without it the key listener below would
		// never fire.
		this.setFocusable(true);
		this.setAnimationStyle(R.style.umeng_socialize_dialog_animations);

		// 使其聚集
		popView.setFocusableInTouchMode(true);
		// 设置监听
		popView.setOnKeyListener(new View.OnKeyListener() {

			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				boolean flag = false;
				// Only the menu key is consumed, and only while showing; other keys return false
				// so normal handling such as back still applies.
				if ((keyCode == KeyEvent.KEYCODE_MENU) && (isShowing())) {
					dismiss();// 这里写明模拟menu的PopupWindow退出就行
					flag = true;
				}
				return flag;
			}
		});

		qq = (ImageView) popView.findViewById(R.id.qq_popshare);

		sina = (ImageView) popView.findViewById(R.id.sina_popshare);
		weixin = (ImageView) popView.findViewById(R.id.weixin_popshare);
		qqweibo = (ImageView) popView.findViewById(R.id.qqweibo_popshare);
		moment = (ImageView) popView.findViewById(R.id.moment_popshare);
		close = (ImageView) popView.findViewById(R.id.close_popshare);
		sharemorebn=popView.findViewById(R.id.sharemore_popshare);
		copylinkbn=popView.findViewById(R.id.copylink_popshare);
		sharemorebn.setOnClickListener(this);
		copylinkbn.setOnClickListener(this);
		qq.setOnClickListener(this);
		sina.setOnClickListener(this);
		weixin.setOnClickListener(this);
		qqweibo.setOnClickListener(this);
		moment.setOnClickListener(this);
		close.setOnClickListener(this);

	}

	private Handler handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
		}
	};

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.close_popshare:
			SharePop.this.dismiss();
			break;
		case R.id.weixin_popshare:
			// Handlers and content must be registered before postShare, since the post reads
			// whatever the controller holds at that moment.
			addWXPlatform();
			mController.postShare(mContext, com.umeng.socialize.bean.SHARE_MEDIA.WEIXIN,
					new SocializeListeners.SnsPostListener() {
						@Override
						public void onStart() {
						}

						@Override
						public void onComplete(SHARE_MEDIA platform, int eCode,
								SocializeEntity entity) {
							DebugUtil.i("onComplete", eCode + "");
							// No toast is shown on success or for code 40000; any other code shows
							// the failure toast, and the sheet closes in every case.
							if (eCode != 200&&eCode!=40000) {
								UIHelper.ToastMessage(mContext, "分享失败，请稍候重试。");
							} 
							SharePop.this.dismiss();
						}
					});
			break;
		case R.id.moment_popshare:
			addWXPlatform();
			mController.postShare(mContext,
					com.umeng.socialize.bean.SHARE_MEDIA.WEIXIN_CIRCLE,
					new SocializeListeners.SnsPostListener() {
						@Override
						public void onStart() {
						}

						@Override
						public void onComplete(SHARE_MEDIA platform, int eCode,
								SocializeEntity entity) {
							DebugUtil.i("onComplete", eCode + "");
							if (eCode != 200&&eCode!=40000) {
								UIHelper.ToastMessage(mContext, "分享失败，请稍候重试。");
							} 
							SharePop.this.dismiss();
						}
					});
			break;

		case R.id.sina_popshare:
			// The text is composed as weibo prefix, bracketed title and price, two spaces, then
			// the link; for "Look", "Lamp", "9.9" this gives "Look【Lamp 9.9】  " plus the link.
			mController.setShareContent(shareContent_weibo+ "【" + InfoTitle + " " + InfoPrice + "】  "
					+ ShareUrl);
			mController.setShareImage(new UMImage(mContext,ImageUrl ));
			mController.postShare(mContext, com.umeng.socialize.bean.SHARE_MEDIA.SINA,
					new SocializeListeners.SnsPostListener() {
						@Override
						public void onStart() {

						}

						@Override
						public void onComplete(SHARE_MEDIA platform, int eCode,
								SocializeEntity entity) {
							DebugUtil.i("onComplete", eCode + "");
							// Unlike the WEIXIN paths, 200 shows a success toast; 40000 stays
							// silent and other codes show the failure toast.
							if (eCode == 200) {
								UIHelper.ToastMessage(mContext, "分享成功！");
							} else {
								if (eCode != 40000) {
									UIHelper.ToastMessage(mContext, "分享失败，请稍候重试。");
								}
								
							}
							SharePop.this.dismiss();
						}
					});
			
			break;
		case R.id.qq_popshare:
			// The cast throws ClassCastException unless the context is an Activity; the handler is
			// registered with the SDK on each click before posting.
			UMQQSsoHandler handler = new UMQQSsoHandler((Activity) mContext, appMetaData.qq_AppKey(),appMetaData.qq_AppSecret());
			handler.addToSocialSDK();
			QQShareContent qqShareContent =new QQShareContent();
			// QQ content uses only title and price as text, without the common prefix, and carries
			// the link as its target URL.
			qqShareContent.setShareContent(InfoTitle  + " " + InfoPrice );
			qqShareContent.setTitle("比呀比：");
			qqShareContent.setShareImage(new UMImage(mContext,ImageUrl ));
			qqShareContent.setTargetUrl(ShareUrl);
			mController.setShareMedia(qqShareContent);  
			mController.postShare(mContext, com.umeng.socialize.bean.SHARE_MEDIA.QQ,
					new SocializeListeners.SnsPostListener() {
						@Override
						public void onStart() {
						}

						@Override
						public void onComplete(SHARE_MEDIA platform, int eCode,
								SocializeEntity entity) {
							if (eCode == 200) {
								UIHelper.ToastMessage(mContext, "分享成功！");
							} else {
								if (eCode != 40000) {
									UIHelper.ToastMessage(mContext, "分享失败，请稍候重试。");
								}
								
							}
							SharePop.this.dismiss();
						}
					});
			break;
		case R.id.qqweibo_popshare:
			// Composed like the SINA text but with the common prefix rather than the weibo one.
			mController.setShareContent(shareContent_common+ "【" + InfoTitle + " " + InfoPrice + "】  "
					+ ShareUrl);
			mController.setShareImage(new UMImage(mContext,ImageUrl ));
			// A new TencentWBSsoHandler replaces whatever SSO handler the shared config held, and
			// it stays set for later posts on this controller.
			mController.getConfig().setSsoHandler(new TencentWBSsoHandler());
			mController.postShare(mContext, com.umeng.socialize.bean.SHARE_MEDIA.TENCENT,
					new SocializeListeners.SnsPostListener() {
						@Override
						public void onStart() {

						}

						@Override
						public void onComplete(SHARE_MEDIA platform, int eCode,
								SocializeEntity entity) {
							if (eCode == 200) {
								UIHelper.ToastMessage(mContext, "分享成功！");
							} else {
								if (eCode != 40000) {
									UIHelper.ToastMessage(mContext, "分享失败，请稍候重试。");
								}
								
							}
							SharePop.this.dismiss();
						}
					});
			break;
		case R.id.sharemore_popshare:
			// Plain-text send with the same composed text as the TENCENT post; the sheet closes
			// right after launching the chooser, without waiting for a result.
			Intent intent = new Intent(android.content.Intent.ACTION_SEND);
			intent.setType("text/plain"); // 纯文本
			intent.putExtra(Intent.EXTRA_TEXT, shareContent_common+ "【" + InfoTitle + " " + InfoPrice + "】  "
					+ ShareUrl);
			mContext.startActivity(Intent.createChooser(intent, "选择分享"));
			SharePop.this.dismiss();

			break;
		case R.id.copylink_popshare:
			// Uses the android.text ClipboardManager, which accepts a plain string through
			// setText.
			ClipboardManager cbm = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
			cbm.setText(ShareUrl);
			UIHelper.ToastMessage(mContext, "链接复制成功");
			SharePop.this.dismiss();

			break;
		default:
			break;
		}
	}

	/**
	 * The window attributes change after the popup is shown, so the Activity behind it fades to
	 * half opacity.
	 */
	@Override
	public void showAtLocation(View parent, int gravity, int x, int y) {
		super.showAtLocation(parent, gravity, x, y);
		WindowManager.LayoutParams lp = ((Activity) mContext).getWindow()
				.getAttributes();
		lp.alpha = 0.5f;
		lp.dimAmount = 0.5f;
		((Activity) mContext).getWindow().setAttributes(lp);
	}

	/**
	 * Every close path, including the menu key and each share callback, goes through this
	 * override, so the host window always gets its full alpha and dim back.
	 */
	@Override
	public void dismiss() {
		super.dismiss();
		WindowManager.LayoutParams lp = ((Activity) mContext).getWindow()
				.getAttributes();
		lp.alpha = 1.0f;
		lp.dimAmount = 1.0f;
		((Activity) mContext).getWindow().setAttributes(lp);
	}
	
	/**
	 * @功能描述 : 添加微信平台分享
	 */
	private void addWXPlatform() {
		// Keys are read from app metadata on every call, so a WEIXIN or WEIXIN_CIRCLE click
		// registers fresh handlers each time.
		String appID = appMetaData.weixin_AppID();
		String appSecret = appMetaData.weixin_AppSecret();
		
		// 添加微信平台
		UMWXHandler wxHandler = new UMWXHandler(mContext, appID, appSecret);
	    wxHandler.setTitle(InfoTitle);
		wxHandler.setTargetUrl(ShareUrl);
		wxHandler.addToSocialSDK();
		
		// 支持微信朋友圈
		UMWXHandler wxCircleHandler = new UMWXHandler(mContext,appID,appSecret);
		// The second handler differs from the first only by the circle flag, which routes it to
		// WEIXIN_CIRCLE rather than direct chats.
		wxCircleHandler.setToCircle(true);
		wxCircleHandler.setTitle(InfoTitle);
		wxCircleHandler.setTargetUrl(ShareUrl);
		wxCircleHandler.addToSocialSDK();
		
				
		// 设置微信好友分享内容
		WeiXinShareContent weixinContent = new WeiXinShareContent();
		// 设置分享文字
		weixinContent.setShareContent(shareContent_common +InfoTitle+" "+InfoPrice+" ");
		// 设置title
		weixinContent.setTitle(InfoTitle);
		// 设置分享内容跳转URL
		weixinContent.setTargetUrl(ShareUrl);
		// 设置分享图片
		weixinContent.setShareImage(new UMImage(mContext,ImageUrl));
		// Both content objects are given to the controller one after another, friend content first
		// and circle content second.
		mController.setShareMedia(weixinContent);
		
		// 设置朋友圈分享内容
		CircleShareContent circleMedia = new CircleShareContent();
		// 设置朋友圈分享文字
		circleMedia.setShareContent("比呀比 | "+InfoTitle+" "+InfoPrice+" " );
		//设置朋友圈title
		circleMedia.setTitle("比呀比 | "+InfoTitle+" "+InfoPrice+" " );
		circleMedia.setShareImage(new UMImage(mContext,ImageUrl));
		circleMedia.setTargetUrl(ShareUrl);
		mController.setShareMedia(circleMedia);			
	}	
}
