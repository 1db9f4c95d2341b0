/*
 * Shows a share-for-coupon campaign: loads its data for the current user, fills the image,
 * description and dates, and sets the share button by campaign state. onCreate sizes the image and
 * starts the first load, and the refresh button and the network-error button call getData again.
 * Its listener stores the result in orderSuccessShareCouponApp, which initData, Share, showrule
 * and Copy all read. The share popup is built once, from the first data loaded.
 */
package com.miremex.usercenter;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.miremex.R;
import com.miremex.common.base.common.BackBnBaseActivityV2;
import com.miremex.common.bean.usercenter.OrderSuccessShareCouponApp;
import com.miremex.common.util.GlobalContext;
import com.miremex.common.util.SharePop;
import com.miremex.common.util.UIHelper;
import com.miremex.common.util.nfts.ImageLoader;
import com.miremex.common.util.nfts.net.inter.OnBeanDataListener;

public class ShareCouponActivity extends BackBnBaseActivityV2 {
	public static final String BARTITLE="bartitle";
	@InjectView(R.id.mainimage_iv_sharecoupon)
	ImageView mainImage_iv;
	@InjectView(R.id.des_tv_sharecoupon)
	TextView des_tv;
	@InjectView(R.id.share_bn_sharecoupon)
	Button share_bn;
	@InjectView(R.id.copylink_sharecoupon)
	Button copylink_bn;
	@InjectView(R.id.activity_time_sharecoupon)
	TextView activity_time_tv;
	OrderSuccessShareCouponApp orderSuccessShareCouponApp;
	/**
	 * Values of getIsShare that getData maps to the three button states; any other value shows the
	 * empty view instead.
	 */
	private final int Start = 1, End = 2, NotStart = 3;
	private SharePop sharePop;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentLayout(R.layout.activity_ordersuccesssharecoupon);
		ButterKnife.inject(this);
		// The title comes from the BARTITLE extra, falling back to the default when it is missing
		// or empty.
		String bartitle=getIntent().getStringExtra(BARTITLE);
		setRightbnTitleAndImage("", R.drawable.refresh);
		if(TextUtils.isEmpty(bartitle)){
			setTitle("分享有礼");
		}else{
			setTitle(bartitle);
		}
		changeBarTheme(1);
		initView();
		showLoadingBar();
		getData();
	}

	@Override
	public void clickRightbn() {
		super.clickRightbn();
		showPGDialog("正在刷新...");
		getData();
	}

	private void getData() {
		// appDataHelper and userInfoModel are not declared here and come from the base activity.
		appDataHelper.InviteUserReceiveCoupon(userInfoModel.getUserID(), new OnBeanDataListener<OrderSuccessShareCouponApp>() {
			
			@Override
			public void onSuccess(OrderSuccessShareCouponApp ShareCouponApp) {
				orderSuccessShareCouponApp=ShareCouponApp;
				// initData runs before the state switch, so the image and text are filled even
				// when the default branch then shows the empty view.
				initData();
				switch (ShareCouponApp.getIsShare()) {
				case Start:
					share_bn.setText("分享给朋友");
					share_bn.setBackgroundResource(R.drawable.shape_redbutton);
					share_bn.setEnabled(true);
					break;
				case End:
					share_bn.setText("活动已结束");
					share_bn.setEnabled(false);
					share_bn.setBackgroundResource(R.drawable.shape_greybutton);
					break;
				case NotStart:
					share_bn.setText("活动即将开始");
					share_bn.setBackgroundResource(R.drawable.shape_redbutton);
					share_bn.setEnabled(false);
					break;

				default:
					showEmptyView("亲~活动已结束", "下次早点来哦", R.drawable.icon_zhaobudaoshangpin);
					break;
				}										
			}
			
			@Override
			public void onMessage(String message) {
				
			}
			
			@Override
			public void onEmpty() {
				showEmptyView("亲~活动已结束", "下次早点来哦", R.drawable.icon_zhaobudaoshangpin);
			}
			
			@Override
			public void onComplete() {
				hideLoadingBar();
				dismissPGDialog();
			}

			@Override
			public void onTimeout() {
				UIHelper.showToast(ShareCouponActivity.this, R.string.wangluobugeili);
				showNetErrorView();
			}
		});
	}
	@Override
	public void clickNetErrorBn() {
		super.clickNetErrorBn();
		getData();
	}

	private void initView() {
		int width= GlobalContext.getInstance().getScreenWidth();
		RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) mainImage_iv
				.getLayoutParams();
		param.width = width;
		// Keeps a 5:4 frame at full screen width; for example, 1080 pixels wide gives 864 high.
		param.height = (int) (width * 0.8);
		mainImage_iv.setLayoutParams(param);
		
		
	}

	private void initData() {
		ImageLoader.getImageLoader(this).loadImage(orderSuccessShareCouponApp.getImageUrl(), mainImage_iv);
		String xiangqing="<font color = \"#55b1f2\"> 详情</font>";
		// Appends a blue 详情 label to the description; tapping this text opens the rules dialog.
		des_tv.setText(Html.fromHtml(orderSuccessShareCouponApp.getShareDes()+xiangqing));
		activity_time_tv.setText("活动时间：\n"+orderSuccessShareCouponApp.getActivityTime());
		String shareLink = orderSuccessShareCouponApp.getShareLink();
		String shareContent = orderSuccessShareCouponApp.getShareContent();
		String shareTitle = orderSuccessShareCouponApp.getShareTitle();
		String shareImageUrl = orderSuccessShareCouponApp.getImageUrl();

		// Created only on the first successful load; later refreshes update the page, but the
		// popup keeps the link, text, title and image it was built with.
		if (sharePop == null) {
			sharePop = new SharePop(this, shareLink, shareContent,
					shareTitle, shareImageUrl);
		}		
	}
	@OnClick(R.id.share_bn_sharecoupon)
	void Share(View v) {
		// Does nothing until data has loaded and the popup exists.
		if (sharePop != null) {
			sharePop.showAtLocation(v, Gravity.BOTTOM, 0, 0);
		}
	}
	@OnClick(R.id.des_tv_sharecoupon)
	void showrule(){
		UIHelper.showAlertDialogSingleBtn(this, "详情", orderSuccessShareCouponApp.getShareRule(), "确定");
	}
	@OnClick(R.id.copylink_sharecoupon)
	void Copy(){
		String shareUrl = orderSuccessShareCouponApp.getShareLink();
		// Copies the share content and the link on two lines.
		UIHelper.copyString(this, (orderSuccessShareCouponApp.getShareContent()+"\n"+shareUrl));
		UIHelper.showToast(this, "复制成功！");		
	}
}
