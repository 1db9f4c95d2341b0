/*
 * A popup sheet for sharing a link with a description and image to WeChat friends or moments, Sina
 * Weibo, QQ, Tencent Weibo, the system share chooser or the clipboard. The constructor stores the
 * share controller, text, URL and image, then init inflates the layout and routes every button to
 * onClick. Each platform branch first loads that platform's handler or content into the shared
 * controller, then posts and dismisses the popup from the result callback. While shown, the host
 * window is dimmed; dismiss restores it.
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.miremex.R;
import com.miremex.common.util.AppDataHelper;
import com.miremex.common.util.UIHelper;
import com.miremex.common.util.UserDataUtil;
import com.miremex.common.util.nfts.AppMetaData;
import com.miremex.library.DebugUtil;
import com.miremex.library.model.QuanModel;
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

/**
 * The Context given to the constructor must be an Activity, because the QQ branch, showAtLocation
 * and dismiss all cast it to one.
 */
public class SharePop_forQuan extends PopupWindow implements View.OnClickListener{

	private Context mContext;
	private LayoutInflater inflater;
	private View popView;
	private ImageView qqweibo,sina,qq,weixin,moment,close;
	private Button sharemorebn,copylinkbn;
	private LinearLayout biyabidownload_layout;
	
	private UMSocialService mController;
	/**
	 * Target link, appended to every text share, copied by the copy-link button and set as the
	 * jump URL for WeChat and QQ.
	 */
	private String ShareUrl;
	private String ShareContent;
	private UMImage umImage;
	private AppDataHelper appDataHelper;
	/**
	 * Empty prefix for QQ Weibo and the system chooser, so with content "A" and URL "u" their text
	 * becomes "【A】  u".
	 */
	private String shareContent_common="";
	private String shareContent_weibo = "#比呀比# ";
	private String miremexTile = "海外内知名电商各类优惠折扣券一网打尽！比呀比独家";
	private UserDataUtil userdata;
	private QuanModel quanModel;
	private int InfoId;
	
	
	/**
	 * Keeps its arguments unchanged and only builds the view; nothing is posted until a button is
	 * clicked.
	 */
	public SharePop_forQuan(Context context, UMSocialService controller,String shareUrl,String ShareContent,UMImage umimage){
		
		super(context);
		mContext = context;
		inflater = LayoutInflater.from(context);
		mController = controller;
		this.ShareContent = ShareContent;
		this.ShareUrl = shareUrl;
		this.umImage = umimage;
		init();
	}
	
	/**
	 * 初始化PopupWindow
	 */
	public void init(){
		
		// The inflated view has no parent, so its size comes from the popup's width and height set
		// below.
		popView = inflater.inflate(R.layout.pop_share, null);
		popView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		setContentView(popView); 
		//设置宽 
		setWidth(ViewGroup.LayoutParams.MATCH_PARENT); 
		//设置高 
		setHeight(ViewGroup.LayoutParams.WRAP_CONTENT); 
		// A background drawable is set so touching outside or pressing back can close the popup;
		// with a zero alpha channel it is fully transparent.
		setBackgroundDrawable(new ColorDrawable(0x000000));
		// Focus is needed both for the key listener below and for back-key dismissal.
		setFocusable(true);
		setAnimationStyle(R.style.umeng_socialize_dialog_animations); // 设置动画
		
		// The content view must be focusable in touch mode to receive key events at all.
		popView.setFocusableInTouchMode(true);
		popView.setOnKeyListener(new View.OnKeyListener() {
	        public boolean onKey(View v, int keyCode, KeyEvent event) {
	            // The menu key closes the popup only while it is showing; other keys are left to
	            // default handling.
	            if ((keyCode == KeyEvent.KEYCODE_MENU)&& isShowing()){ 
	                dismiss();
	                return true;
	            }
	            return false;
	        }
	     });
		
		// The share targets and buttons are looked up by id in the inflated layout, so the layout
		// must contain every one of these ids or the listener setup below throws.
		qq = (ImageView)popView.findViewById(R.id.qq_popshare);
		sina = (ImageView)popView.findViewById(R.id.sina_popshare);
		weixin = (ImageView)popView.findViewById(R.id.weixin_popshare);
		qqweibo = (ImageView)popView.findViewById(R.id.qqweibo_popshare);
		moment = (ImageView)popView.findViewById(R.id.moment_popshare);
		
		close = (ImageView)popView.findViewById(R.id.close_popshare);
		sharemorebn = (Button)popView.findViewById(R.id.sharemore_popshare);
		copylinkbn = (Button)popView.findViewById(R.id.copylink_popshare);
		biyabidownload_layout = (LinearLayout)popView.findViewById(R.id.biyabidownload_layout);
		
		//更多分享
		sharemorebn.setOnClickListener(this);
		copylinkbn.setOnClickListener(this);
		qq.setOnClickListener(this);
		sina.setOnClickListener(this);
		weixin.setOnClickListener(this);
		qqweibo.setOnClickListener(this);
		moment.setOnClickListener(this);
		close.setOnClickListener(this);
		
		//隐藏比呀比下载
		biyabidownload_layout.setVisibility(View.GONE);
		
	}

	
	@Override
	public void onClick(View v) {
		
		// Each share branch configures the shared controller right before posting, because the
		// controller holds the content and the last setting wins.
		switch(v.getId()){
		
			case R.id.close_popshare:
				dismiss();
				break;
			case R.id.weixin_popshare:
				// WeChat handlers and content must be registered before postShare, so this is
				// called on every click.
				addWXPlatform();
				mController.postShare(mContext, SHARE_MEDIA.WEIXIN,
						new SocializeListeners.SnsPostListener() {
							@Override
							public void onStart() {
								
							}
							@Override
							public void onComplete(SHARE_MEDIA platform, int eCode,
									SocializeEntity entity) {
								DebugUtil.i("onComplete", eCode+"");
								// Code 200 shows a success toast, code 40000 shows nothing, and
								// any other code shows a failure toast; in every case the popup is
								// dismissed afterwards.
								if (eCode == 200) {
									UIHelper.ToastMessage(mContext, "分享成功！");
									
								} else if(eCode == 40000){
									
								}else {
									UIHelper.ToastMessage(mContext, "分享失败，请稍候重试。");
								}
								dismiss();
							}
						});
				
				break;
			case R.id.moment_popshare:
				
				addWXPlatform();
				// Uses the same WeChat setup as the friend branch, only the platform constant
				// differs.
				mController.postShare(mContext, SHARE_MEDIA.WEIXIN_CIRCLE,
						new SocializeListeners.SnsPostListener() {
							@Override
							public void onStart() {
								
							}
							@Override
							public void onComplete(SHARE_MEDIA platform, int eCode,
									SocializeEntity entity) {
								DebugUtil.i("onComplete", eCode+"");
								if (eCode == 200) {
									UIHelper.ToastMessage(mContext, "分享成功！");
									
								} else if(eCode == 40000){
									
								}else {
									UIHelper.ToastMessage(mContext, "分享失败，请稍候重试。");
								}
								dismiss();
							}
						});
				
				break;
			case R.id.sina_popshare:
				
				// The Weibo text carries the hashtag prefix, so content "A" and URL "u" give
				// "#比呀比# 【A】  u".
				mController.setShareContent(shareContent_weibo+"【"+ShareContent+"】  "+ShareUrl);
				//设置分享图片
				mController.setShareImage(umImage);
				mController.postShare(mContext, SHARE_MEDIA.SINA, new SocializeListeners.SnsPostListener() {
					@Override
					public void onStart() {
						
					}
					@Override
					public void onComplete(SHARE_MEDIA platform, int eCode,
							SocializeEntity entity) {
						DebugUtil.i("onComplete", eCode+"");
						if (eCode == 200) {
							UIHelper.ToastMessage(mContext, "分享成功！");
							
						} else if(eCode == 40000){
							
						}else {
							UIHelper.ToastMessage(mContext, "分享失败，请稍候重试。");
						}
						dismiss();
					}
				});
				
				break;
			case R.id.qq_popshare:
				// A QQ handler is built and registered on each click with the app key and secret
				// from the app metadata.
				UMQQSsoHandler qqSsoHandler = new UMQQSsoHandler((Activity) mContext,AppMetaData.getAppMetaData(mContext).qq_AppKey(),
						AppMetaData.getAppMetaData(mContext).qq_AppSecret());
				qqSsoHandler.addToSocialSDK();
					QQShareContent qqShareContent = new QQShareContent();
					qqShareContent.setShareContent(ShareContent);
					qqShareContent.setTitle("比呀比 ");
					qqShareContent.setShareImage(umImage);
					qqShareContent.setTargetUrl(ShareUrl);
					// QQ receives structured content with its own title, image and target URL
					// instead of plain text.
					mController.setShareMedia(qqShareContent);
					
					mController.postShare(mContext, SHARE_MEDIA.QQ, new SocializeListeners.SnsPostListener() {
	
						@Override
						public void onStart() {
							
						}
	
						@Override
						public void onComplete(SHARE_MEDIA platform, int eCode, SocializeEntity entity) {
							
							if (eCode == 200) {
								UIHelper.ToastMessage(mContext, "分享成功！");
								
							} else if(eCode == 40000){
								
							}else {
								UIHelper.ToastMessage(mContext, "分享失败，请稍候重试。");
							}
							dismiss();
						}
					});
				
				break;
			case R.id.qqweibo_popshare:
				
				mController.setShareContent(shareContent_common+"【"+ShareContent+"】  "+ShareUrl);
				mController.setShareImage(umImage);
				 // The Tencent Weibo SSO handler is installed on the controller's config before
				 // posting.
				 mController.getConfig().setSsoHandler(new TencentWBSsoHandler()); 
				mController.postShare(mContext, SHARE_MEDIA.TENCENT, new SocializeListeners.SnsPostListener() {
					@Override
					public void onStart() {
						
					}
					@Override
					public void onComplete(SHARE_MEDIA platform, int eCode,
							SocializeEntity entity) {
						if (eCode == 200) {
							UIHelper.ToastMessage(mContext, "分享成功！");
							
						} else if(eCode == 40000){
							
						}else {
							UIHelper.ToastMessage(mContext, "分享失败，请稍候重试。");
						}
						dismiss();
					}
				});
				
				
				break;
			case R.id.sharemore_popshare:
				
				// A plain-text ACTION_SEND through a chooser lets any installed app receive the
				// share; the popup closes immediately without waiting for a result.
				Intent intent = new Intent(Intent.ACTION_SEND);
				intent.setType("text/plain");
				intent.putExtra(Intent.EXTRA_TEXT, shareContent_common+"【"+ShareContent+"】  "+ShareUrl);
				mContext.startActivity(Intent.createChooser(intent, "选择分享"));
				dismiss();
				break;
				
			case R.id.copylink_popshare:
				// The older text-only clipboard API stores just the URL, without the description.
				ClipboardManager cbm = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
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
		WindowManager.LayoutParams lp2 = ((Activity) mContext).getWindow().getAttributes();
		// Dims the host Activity window to half opacity while the popup is up; dismiss sets it
		// back to 1.
		lp2.alpha = 0.5f;
		lp2.dimAmount = 0.5f;
		((Activity) mContext).getWindow().setAttributes(lp2);
	}

	@Override
	public void dismiss() {
		super.dismiss();
		// Every close path passes through here, including the close button, the menu key and each
		// share callback, so the host window always gets its full opacity back.
		WindowManager.LayoutParams lp2 = ((Activity) mContext).getWindow().getAttributes();
		lp2.alpha = 1f;
		lp2.dimAmount = 1f;
		((Activity) mContext).getWindow().setAttributes(lp2);
	}
	
	/**
	 * 加载微信/微信朋友圈相关平台
	 */
	private void addWXPlatform() {
		
		// Both WeChat handlers use the same app ID and secret read from the app metadata.
		String appID =  AppMetaData.getAppMetaData(mContext).weixin_AppID();
		String appSecret = AppMetaData.getAppMetaData(mContext).weixin_AppSecret();
		
		// 添加微信平台
		UMWXHandler wxHandler = new UMWXHandler(mContext, appID,appSecret);
		// The friend handler uses the fixed promotional title, while the moments handler's title
		// is built from the share content.
		wxHandler.setTitle(miremexTile);
		wxHandler.setTargetUrl(ShareUrl);
		wxHandler.addToSocialSDK();

		// 支持微信朋友圈
		UMWXHandler wxCircleHandler = new UMWXHandler(mContext,
				appID, appSecret);
		// setToCircle marks this second handler as the moments target, so one helper serves both
		// the friend and moments buttons.
		wxCircleHandler.setToCircle(true);
		wxCircleHandler.setTitle("比呀比："+ShareContent+"  ");
		wxCircleHandler.setTargetUrl(ShareUrl);
		wxCircleHandler.addToSocialSDK();
		
		 //设置微信好友分享内容
		  WeiXinShareContent weixinContent = new WeiXinShareContent();
		  //设置分享文字
		  weixinContent.setShareContent(shareContent_common+ShareContent+"  ");
		  //设置title
		  weixinContent.setTitle(miremexTile);
		  //设置分享内容跳转URL
		  weixinContent.setTargetUrl(ShareUrl);
		  //设置分享图片
		  weixinContent.setShareImage(umImage);
		  // Friend content has the empty common prefix plus the description and two trailing
		  // spaces as its text.
		  mController.setShareMedia(weixinContent);

		  // 设置微信朋友圈分享内容
		  CircleShareContent circleMedia = new CircleShareContent();
		  circleMedia.setShareContent(ShareContent);
		  //设置朋友圈title
		  circleMedia.setTitle("比呀比 | "+ShareContent+"  ");
		  circleMedia.setShareImage(umImage);
		  circleMedia.setTargetUrl(ShareUrl);
		  // Moments content is registered last, with a title built as "比呀比 | " plus the
		  // description.
		  mController.setShareMedia(circleMedia);
	}
	
	private Handler handler = new Handler(){
		
		@Override
		public void handleMessage(Message msg){
			
			super.handleMessage(msg);
		}
		
	};
	
}
