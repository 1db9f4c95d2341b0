/*
 * Shows one coupon's details, fetched by the gift ID in the launching intent, and lets a logged-in
 * user spend points and gold to exchange it. onCreate sets up the social-share controller, binds
 * views, starts the asynchronous detail request and attaches click listeners. Replies arrive at
 * the shared handler, which fills the views, stores the coupon in quanModel and builds shareUrl.
 * The exchange button leads through a confirm dialog to doExchange, whose reply either opens the
 * coupon-code screen and refreshes the balance or shows a failure dialog; the click paths read
 * quanModel, so they rely on the detail reply having arrived first.
 */
package com.miremex.commodity.quan;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.miremex.R;
import com.miremex.common.base.common.BackBnBaseActivityV2;
import com.miremex.common.bean.usercenter.UserInfoModel;
import com.miremex.common.util.AppDataHelper;
import com.miremex.common.util.GlobalContext;
import com.miremex.common.util.SharePop;
import com.miremex.common.util.UIHelper;
import com.miremex.common.util.UserDataUtil;
import com.miremex.common.util.nfts.AppMetaData;
import com.miremex.common.util.nfts.ImageLoader;
import com.miremex.library.DebugUtil;
import com.miremex.library.model.ApplyQuanModel;
import com.miremex.library.model.QuanModel;
import com.miremex.usercenter.WebViewActivity;
import com.miremex.usercenter.login.OnLoginListener;
import com.miremex.widget.pop_window.SharePop_forQuan;
import com.umeng.socialize.bean.RequestType;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.sso.SinaSsoHandler;
import com.umeng.socialize.sso.UMSsoHandler;

/**
 * Lint's resource-as-color check is suppressed for the whole class; colors passed to
 * setBackgroundColor are first resolved through getResources().getColor.
 */
@SuppressLint("ResourceAsColor")
public class QuanDetailActivity extends BackBnBaseActivityV2 {
	private final String TAG = "QuanDetailActivity";
	private ImageView img_quan;
	private TextView name_quan, discount_quan, endtime_quan, count_quan,
			content_quan, reduce_quan;
	private Button submit_quan;
	private GlobalContext appUtil;
	private AppDataHelper appDataHelper;
	/**
	 * Set only when the handler receives the detail reply (case 51); null until then.
	 */
	private QuanModel quanModel;
	/**
	 * Starts as the application-wide user, then is replaced by refreshUserInfo, handler case 13,
	 * showExchangeDialog, or doExchange when still null.
	 */
	private UserInfoModel userinfo;
	private UserDataUtil userDataUtil;
	private TextView userscoreandgold_quan;
	private ScrollView quan_scrollview;
	private RelativeLayout loading_layout;
	private LinearLayout neterror_layout;
	/**
	 * Filled in handler case 53 just before showFailedDialog reads it as the dialog message.
	 */
	private String faildtext;
	private Button sharebn;
	/**
	 * Created on the first share click and reused afterwards, so its texts keep the coupon name
	 * and shareUrl from that first click.
	 */
	private SharePop sharePop;
	private SharePop_forQuan pop_share;
	private Button cancel_share;
	private String shareContent_common = "";
	private String shareContent_weibo = "";
	/**
	 * Stays empty until the detail reply sets it from the gift ID.
	 */
	private String shareUrl = "";
	private final String sharefrommobile = "";

	private UMSocialService mController;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentLayout(R.layout.ativity_quan_detail);
		setRightbnTitleAndImage("积分规则", 0);
		changeBarTheme(1);
		// Every config call below acts on the controller returned for this descriptor key.
		mController = UMServiceFactory.getUMSocialService(
				"com.umeng.share", RequestType.SOCIAL);
		// 关闭分享结果提示
		mController.getConfig().closeToast();

		// 分享时不附带地理位置
		mController.getConfig().setDefaultShareLocation(false);

		// The Sina SSO handler is registered only when the app is not a child app;
		// onActivityResult later looks handlers up by request code.
		if (!AppMetaData.getAppMetaData(mActivity).isChildApp())
		{
			// 设置新浪SSO handler
			mController.getConfig().setSsoHandler(new SinaSsoHandler());
		}
		// The cast requires the manifest's application class to be GlobalContext.
		appUtil = (GlobalContext) this.getApplication();
		userinfo = appUtil.getUserinfo();
		// Views are bound before initData starts the request, because the handler writes into them
		// when the reply comes back.
		initViewID();
		initData();
		// Runs after initData so userDataUtil already exists when the exchange button is clicked.
		setListener();
	}

	/**
	 * Fetches the user again with the stored ID and app password; on success it updates the app,
	 * the stored user data and this field, then redraws the balance line. Timeout and failure
	 * leave the current display unchanged.
	 */
	public void refreshUserInfo()
	{
		String userID = userDataUtil.getUserID();
		String appPwd = userDataUtil.getAppPwd();
		appDataHelper.getUserInfo(userID, appPwd, new OnLoginListener() {
			@Override
			public void loginTimeout()
			{
			}

			@Override
			public void loginSuccess(UserInfoModel userInfoModel, String loginType) {
				appUtil.setUserinfo(userInfoModel);
				userDataUtil.setUserInfo(userInfoModel);
				userinfo = userInfoModel;
				String usersag2 = "您的积分：<font color=\"red\">"
						+ userinfo.getUserScore()
						+ "</font>&nbsp;&nbsp;金币：<font color=\"red\">"
						+ userinfo.getUserGold() + "</font>";
				userscoreandgold_quan.setText(Html.fromHtml(usersag2));
			}

			@Override
			public void loginFailed(UserInfoModel userInfoModel) {
			}
		});
	}

	private void initViewID() {
		name_quan = (TextView) this.findViewById(R.id.name_quandetail);
		img_quan = (ImageView) this.findViewById(R.id.img_quandetail);
		discount_quan = (TextView) this.findViewById(R.id.discount_quandetail);
		endtime_quan = (TextView) this.findViewById(R.id.endtime_quandetail);
		count_quan = (TextView) this.findViewById(R.id.count_quandetail);
		content_quan = (TextView) this.findViewById(R.id.content_quandetail);
		submit_quan = (Button) this.findViewById(R.id.submit_quandetail);
		reduce_quan = (TextView) this.findViewById(R.id.reduce_quandetail);
		userscoreandgold_quan = (TextView) this
				.findViewById(R.id.userscoreandgold_quandetail);
		quan_scrollview = (ScrollView) this.findViewById(R.id.quan_scrollview);
		loading_layout = (RelativeLayout) this.findViewById(R.id.loading_layout);
		neterror_layout = (LinearLayout) this
				.findViewById(R.id.neterror_iv_quandetail);
		sharebn = (Button) this.findViewById(R.id.share_quandetail);
		LayoutInflater inflater = LayoutInflater.from(this);
		// Inflated with no parent, so this view is never shown; only the cancel button is looked
		// up from it.
		View view = inflater.inflate(R.layout.view_share, null);
		cancel_share = (Button) view.findViewById(R.id.cancel_sharelayout);
	}

	/**
	 * The right bar button opens the points-rules page in WebViewActivity, passing isCanGotoView
	 * as false.
	 */
	@Override
	public void clickRightbn()
	{
		super.clickRightbn();
		Intent helpActivity = new Intent();
		helpActivity.setClass(this, WebViewActivity.class);
		helpActivity.putExtra("barTitle", "积分规则");
		helpActivity.putExtra("activityUrl", "http://m.shop.example/hdgz.html");
		helpActivity.putExtra("isCanGotoView", false);
		startActivity(helpActivity);
	}

	/**
	 * Reads giftID from the intent extras and starts the detail request; its reply comes back to
	 * the handler as message 51 on success or 52 on failure.
	 */
	private void initData() {
		setTitle("优惠券详情");
		appDataHelper = AppDataHelper
				.getAppDataHelper(getApplicationContext());
		Intent intent = getIntent();
		Bundle bundle = intent.getExtras();
		String giftID = bundle.getString("giftID");
		appDataHelper.getGiftDetail(giftID, "", "0", handler);

		userDataUtil = new UserDataUtil(getApplicationContext());
		// Share texts are reset here; the share popup builds its own texts from quanModel.
		shareContent_common = "";
		shareContent_weibo = "#示例商城# ";
	}

	private void setListener() {

		sharebn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				// Only the first click builds the popup; later clicks show the same instance.
				if (sharePop == null) {
					sharePop = new SharePop(QuanDetailActivity.this, shareUrl, "“"
							+ quanModel.getGiftName() + "”免费领！", "海外内知名电商各类优惠折扣券"
							+ "一网打尽！示例商城独家", quanModel.getGiftImage());
					sharePop.setCircleContent("示例商城海外购 | “" + quanModel.getGiftName() + "”免费领！");
					sharePop.setWeiboShareContent("#示例商城海外购# " +
							"【“" + quanModel.getGiftName() + "”免费领！】 " + shareUrl);
				}
				sharePop.showAtLocation(view, Gravity.BOTTOM, 0, 0);
			}
		});

		submit_quan.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// Status 1 opens the confirm dialog, 2 and 3 show sold-out and expired toasts, and
				// any other value shows a generic failure toast.
				if (userDataUtil.isLogin()) {// 已经登录
					if (quanModel.getGiftStatus() == 1) {
						// 优惠券 提交逻辑分支
						showExchangeDialog();
					} else if (quanModel.getGiftStatus() == 2) {
						UIHelper.showToast(getApplicationContext(),
								"对不起，优惠券已兑换完", Toast.LENGTH_SHORT);
					} else if (quanModel.getGiftStatus() == 3) {
						UIHelper.showToast(getApplicationContext(),
								"对不起，优惠券已过期", Toast.LENGTH_SHORT);
					} else {
						UIHelper.showToast(getApplicationContext(),
								"优惠券兑换失败", Toast.LENGTH_SHORT);
					}
				} else {
					UIHelper.showToast(getApplicationContext(),
							"登陆后，可兑换优惠券", Toast.LENGTH_LONG);
					// Logged-out users get a toast and then the login dialog; nothing is
					// exchanged.
					UIHelper.showLoginDialog(QuanDetailActivity.this);
				}

			}
		});

	}

	/**
	 * Retries the same detail request as initData and shows the loading overlay again until the
	 * handler hides it.
	 */
	@Override
	public void clickNetErrorBn()
	{
		super.clickNetErrorBn();
		loading_layout.setVisibility(View.VISIBLE);
		Intent intent = getIntent();
		Bundle bundle = intent.getExtras();
		String giftID = bundle.getString("giftID");
		appDataHelper.getGiftDetail(giftID, "", "0", handler);
	}

	/**
	 * Re-checks status because the confirm dialog may run some time after the click. Status 1
	 * sends the user and coupon fields to the exchange request and shows a progress dialog, which
	 * handler case 53 or 54 dismisses.
	 */
	private void doExchange() {

		if (userinfo == null) {
			userinfo = userDataUtil.getUserInfo();
		}
		if (quanModel.getGiftStatus() == 1) {
			String i_userID = userinfo.getUserID();
			String i_userName = userinfo.getUserName();
			String i_nickname = userinfo.getNickname();
			String i_giftID = quanModel.getGiftID();
			String i_giftName = quanModel.getGiftName();
			String i_discounts = quanModel.getDiscounts();
			String i_startTime = quanModel.getStartTime();
			String i_endTime = quanModel.getRawEndTime();
			// Numeric coupon fields are turned into strings by concatenating with an empty string,
			// since the request takes only strings.
			String i_giftType = "" + quanModel.getGiftType();
			String i_reduceScore = "" + quanModel.getReduceScore();
			String i_reduceGold = "" + quanModel.getReduceGold();
			String i_mallUrl = quanModel.getMallUrl();
			String i_mallName = quanModel.getMallName();
			String i_isPublicGift = "" + quanModel.getIsPublicGift();
			appDataHelper.getUserExchangeApply(i_userID, i_userName, i_nickname,
					i_giftID, i_giftName, i_discounts, i_startTime, i_endTime,
					i_giftType, i_reduceScore, i_reduceGold, i_mallUrl,
					i_mallName, i_isPublicGift, handler);
			showPGDialog();

		} else if (quanModel.getGiftStatus() == 2) {

			UIHelper.showToast(getApplicationContext(), "优惠券已兑换完",
					Toast.LENGTH_SHORT);

		} else if (quanModel.getGiftStatus() == 3) {
			UIHelper.showToast(getApplicationContext(), "优惠券已过期",
					Toast.LENGTH_SHORT);

		} else {
			UIHelper.showToast(getApplicationContext(), "优惠券已暂停兑换",
					Toast.LENGTH_SHORT);
		}

	}

	/**
	 * Built while the activity is constructed, so its messages are handled on that thread's
	 * looper, where the views can be updated.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// A null view means initViewID has not run, so the message is ignored.
			if (content_quan == null)
				return;

			switch (msg.what) {

			case 13:// 同步用户信息 返回
				UserInfoModel userinfo_new = (UserInfoModel) msg.obj;
				appUtil.setUserinfo(userinfo_new);
				// The display uses the user reloaded from stored data, not the object carried in
				// the message.
				userinfo = userDataUtil.getUserInfo();
				String usersag2 = "您的积分：<font color=\"red\">"
						+ userinfo.getUserScore()
						+ "</font>&nbsp;&nbsp;金币：<font color=\"red\">"
						+ userinfo.getUserGold() + "</font>";
				userscoreandgold_quan.setText(Html.fromHtml(usersag2));

				break;

			case 51:// 获取优惠券详情 返回
				quanModel = (QuanModel) msg.obj;

				// 设置兑换按钮状态
				if (quanModel.getGiftStatus() == 2) {
					sharebn.setVisibility(View.GONE);
					submit_quan.setText("已兑换完");
					submit_quan
							.setBackgroundColor(getResources().getColor(R.color.deepgrey));
					submit_quan.setClickable(false); // 设置按钮不可点击
				} else if (quanModel.getGiftStatus() == 3) {
					sharebn.setVisibility(View.GONE);
					submit_quan.setText("已过期");
					submit_quan
							.setBackgroundColor(getResources().getColor(R.color.deepgrey));
					submit_quan.setClickable(false);// 设置按钮不可点击
				}

				name_quan.setText(quanModel.getGiftName());
				ImageLoader.getImageLoader(QuanDetailActivity.this).loadImage(
						quanModel.getGiftImage(), img_quan);
				String discounts = "优惠额度：" + quanModel.getDiscounts();
				discount_quan.setText(discounts);
				String endtime = "有效日期：" + quanModel.getValidTime();
				endtime_quan.setText(endtime);
				String giftcount = "剩余券数：" + quanModel.getGiftCount() + "张";
				count_quan.setText(giftcount);
				content_quan.setText(quanModel.getGiftContent());
				String reduce = "兑换积分：<font color=\"red\">"
						+ quanModel.getReduceScore()
						+ "</font>&nbsp;&nbsp;金币：<font color=\"red\">"
						+ quanModel.getReduceGold() + "</font>";
				reduce_quan.setText(Html.fromHtml(reduce));
				if (userinfo != null) {
					String usersag = "我的积分：<font color=\"red\">"
							+ userinfo.getUserScore()
							+ "</font>&nbsp;&nbsp;金币：<font color=\"red\">"
							+ userinfo.getUserGold() + "</font>";
					userscoreandgold_quan.setText(Html.fromHtml(usersag));
				}
				// Hides the loading overlay and error view and reveals the content once data is
				// shown.
				loading_layout.setVisibility(View.GONE);
				hideLoadingBar();
				quan_scrollview.setVisibility(View.VISIBLE);
				neterror_layout.setVisibility(View.GONE);
				// The share URL is formed from the gift ID, so sharing uses it only after this
				// reply.
				shareUrl = "http://m.shop.example/coupon/" + quanModel.getGiftID()
						+ "/";
				break;

			case 52:// 获取优惠券详情 失败
				loading_layout.setVisibility(View.GONE);
				showNetErrorView();
				break;

			case 53:// 提交兑换信息 返回
				dismissPGDialog();
				ApplyQuanModel applyquanModel = (ApplyQuanModel) msg.obj;
				// The check is exact and case-sensitive: only "True" counts as success; any other
				// value, including null, goes to the failure branch.
				if ("True".equals(applyquanModel.getResult())) {
					UIHelper.showToast(getApplicationContext(), "兑换成功！",
							Toast.LENGTH_SHORT);
					String mallurl = quanModel.getMallUrl();
					Intent intent = new Intent(QuanDetailActivity.this,
							ShowQuanDialogActivity.class);
					intent.putExtra("giftType", quanModel.getGiftType());
					intent.putExtra("mallurl", mallurl);
					intent.putExtra("CouponCode", applyquanModel.getCouponCode());
					intent.putExtra("CouponPwd", applyquanModel.getCouponPwd());
					startActivity(intent);

					// Shows an estimated balance before the server refresh, e.g. 500 points minus
					// a cost of 200 shows 300; refreshUserInfo then replaces it with the server's
					// values.
					int score = userinfo.getUserScore()
							- quanModel.getReduceScore();
					int gold = userinfo.getUserGold() - quanModel.getReduceGold();

					usersag2 = "我的积分：<font color=\"red\">" + score
							+ "</font>&nbsp;&nbsp;金币：<font color=\"red\">"
							+ gold + "</font>";
					userscoreandgold_quan.setText(Html.fromHtml(usersag2));
					refreshUserInfo();// 同步用户信息
				} else {

					faildtext = "对不起，优惠券兑换失败，可能原因："
							+ "\n1、优惠券已被兑换完或兑换次数限制"
							+ "\n2、您的积分或金币不足"
							+ "\n如有疑问，请联系示例商城微信客服：shopkefu";
					try {
						int userscore = userinfo.getUserScore();
						int usergold = userinfo.getUserGold();

						// The points check comes first: with points 100 against a cost of 200 and
						// gold also short, only the points message is shown. If neither is short,
						// the general list of reasons stays.
						if (quanModel.getReduceScore() > userscore) {
							faildtext = "对不起，您的积分不足";
						} else if (quanModel.getReduceGold() > usergold) {
							faildtext = "对不起，您的金币不足";
						}
					} catch (NumberFormatException e) {
						e.printStackTrace();
					}
					showFailedDialog();
				}
				break;

			// Also closes the progress dialog, so a timed-out exchange does not leave it open.
			case 54:// 请求超时
				DebugUtil.i(TAG, "GETQUANTIMEOUT");
				UIHelper.showToast(getApplicationContext(), "貌似网络不给力",
						Toast.LENGTH_LONG);
				dismissPGDialog();
				break;

			}
		}
	};

	/**
	 * A single confirm button only closes the dialog; the message is whatever faildtext last held.
	 */
	protected void showFailedDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage(faildtext);
		builder.setTitle("提示");
		builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});
		builder.create().show();
	}

	/**
	 * Reloads the user from stored data so the dialog compares costs with the current balance;
	 * confirming calls doExchange, cancelling only closes the dialog.
	 */
	protected void showExchangeDialog() {
		userinfo = userDataUtil.getUserInfo();
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage("需要积分：" + quanModel.getReduceScore() + "  金币："
				+ quanModel.getReduceGold() + "\n我的积分："
				+ userinfo.getUserScore() + "  金币：" + userinfo.getUserGold());
		builder.setTitle("确认兑换" + quanModel.getGiftName() + "？");
		builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				doExchange();
			}
		});

		builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});

		builder.create().show();

	}

	/**
	 * Shows the progress dialog with an empty message.
	 */
	public void showPGDialog() {
		showPGDialog("");
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The balance line is shown only when the user is logged in and a user object is already
		// loaded; otherwise it is hidden.
		if (userDataUtil.isLogin() && userinfo != null) {
			userscoreandgold_quan.setVisibility(View.VISIBLE);
			String usersag = "您的积分：<font color=\"red\">"
					+ userinfo.getUserScore()
					+ "</font>&nbsp;&nbsp;金币：<font color=\"red\">"
					+ userinfo.getUserGold() + "</font>";
			userscoreandgold_quan.setText(Html.fromHtml(usersag));
		} else {
			userscoreandgold_quan.setVisibility(View.GONE);
		}

	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Results not cancelled are passed to the SSO handler registered for this request code, so
		// the share login can finish; cancelled results and unknown codes are ignored.
		super.onActivityResult(requestCode, resultCode, data);
		/** 使用SSO授权必须添加如下代码 */
		if (resultCode != Activity.RESULT_CANCELED)
		{
			UMSsoHandler ssoHandler = mController.getConfig().getSsoHandler(
					requestCode);
			if (ssoHandler != null) {
				ssoHandler.authorizeCallBack(requestCode, resultCode, data);
			}
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

}
