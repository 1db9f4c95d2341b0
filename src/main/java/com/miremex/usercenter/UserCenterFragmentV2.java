package com.miremex.usercenter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.miremex.R;
import com.miremex.common.MainActivity;
import com.miremex.common.base.common.BaseFragment;
import com.miremex.common.bean.usercenter.UserInfoModel;
import com.miremex.common.bean.usercenter.UserMessageCountBean;
import com.miremex.common.bean.usercenter.UserScoreBean;
import com.miremex.common.util.AppDataHelper;
import com.miremex.common.util.CookiesUtil;
import com.miremex.common.util.EventUtil;
import com.miremex.common.util.FirstTimeUtil;
import com.miremex.common.util.GlobalContext;
import com.miremex.common.util.UIHelper;
import com.miremex.common.util.UserDataUtil;
import com.miremex.common.util.cache.CollectInfoUtil;
import com.miremex.common.util.nfts.ImageLoader;
import com.miremex.common.util.nfts.KefuUtils;
import com.miremex.common.util.nfts.net.impl.CheckInNetData;
import com.miremex.common.util.nfts.net.impl.UserMessageCountQueryForNoReadJsonNetData;
import com.miremex.library.ConfigUtil;
import com.miremex.library.DebugUtil;
import com.miremex.library.widget.MyScrollListView;
import com.miremex.usercenter.adapter.SettingMenuAdapter;
import com.miremex.usercenter.address.UserAddressListActivity;
import com.miremex.usercenter.collect.UserCollectActivity;
import com.miremex.usercenter.login.OnLoginListener;
import com.miremex.usercenter.message.UserMessageActivity;
import com.miremex.usercenter.order.OrderManagerActivity;
import com.miremex.usercenter.quan.UserQuanActivity;
import com.miremex.usercenter.review.UserReviewActivity;
import com.tendcloud.appcpa.TalkingDataAppCpa;
import com.umeng.socialize.bean.RequestType;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.sso.TencentWBSsoHandler;
import com.umeng.socialize.sso.UMSsoHandler;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class UserCenterFragmentV2 extends BaseFragment implements OnLoginListener,UserMessageCountQueryForNoReadJsonNetData.UserMessageCountCallBack{

	private final String TAG = "UserCenterFragmentV2";

	public boolean isShouldRefresh = true;

	private UserDataUtil userDataUtil;
	private GlobalContext globalContext;
	private AppDataHelper appDataHelper;
	private FirstTimeUtil firstTimeUtil;

	/** 用户个人信息 */
	private UserInfoModel userInfoModel;

	private UserMessageCountQueryForNoReadJsonNetData userMessageCountQuery;

	private LinearLayout rightBn_layout;
	private LinearLayout leftBn_layout;
	private ImageView backBn_iv;
	private Button checkInBn;
	private Button logoutBn;

	private TextView title_tv;
	private TextView scores_tv;
	private TextView gold_tv;
	private TextView rank_tv;

	private TextView rightTextView;
	private ImageView rightImageView;

	private TextView leftTextView;
	private ImageView leftImageView;

	/** 用户中心菜单列表 */
	private MyGridView gridView;

	/** 设置收藏菜单列表 */
	private MyScrollListView settingListView;

	private UserMenuAdapter menuAdapter;

	private ArrayList<UserMenuModel> userMenuList;

	private SettingMenuAdapter settingMenuAdapter;

	private ArrayList<SettingMenuModel> settingMenuList;

	private CircleImageView userhead_iv;

	private RelativeLayout topBar_layout;

	private CheckInNetData checkInNetData;

	private final String shareContent = "优选购是领先的高品质跨境购物入口平台，专注创造更安心、更快速、更实惠的海外购物体验。";
	private final String shareTitle = "买遍全球好货的海淘神器！国际大牌低价秒杀！";
	private final String shareUrl = "http://m.shopportal.example/down/";

	private MainActivity mainActivity;
	private UMSocialService mController;
	private UMImage umImage;

	private SharePop_forUserCenter popShare;
	private ConfigUtil configUtil;

	/**
	 * Re-fetches the profile only while logged in and while isShouldRefresh is set. The result
	 * comes back through the OnLoginListener callbacks, because this fragment is passed as the
	 * listener. The flag is then cleared, so later calls only redraw the settings list until
	 * something sets it again.
	 */
	public void refreshUserData() {
		settingMenuAdapter.notifyDataSetChanged();
		// 1、判断当前是否登录、 2、判断该页面是否要重新刷新
		if (userDataUtil.isLogin() && isShouldRefresh) {
			userInfoModel = userDataUtil.getUserInfo();
			if (userInfoModel != null) {
				refreshUserInfoWithModel(userInfoModel);
			}

			// 网络更新个人信息
			KefuUtils.getInstance(getActivity()).login();
			appDataHelper.getUserInfo(userDataUtil.getUserID(), userDataUtil.getAppPwd(), this);
			isShouldRefresh = false; // 刷新完毕不再刷新
		} else if (!userDataUtil.isLogin()) {
			// 登录失效
			resetUserInfo();
		}

	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
	}

	@Override
	public void onCreateView(View view) {
		super.onCreateView(view);
		View contentView = setContentLayout(R.layout.fragment_user_center_v2);
		appDataHelper = AppDataHelper.getAppDataHelper(getActivity());
		globalContext = (GlobalContext) getActivity().getApplication();
		configUtil = new ConfigUtil(getActivity());
		firstTimeUtil = new FirstTimeUtil(getActivity());
		mainActivity = (MainActivity) getActivity();
		userMessageCountQuery = new UserMessageCountQueryForNoReadJsonNetData(mainActivity);
		this.userMessageCountQuery.setUserMessageCountCallBack(this);
		
		initViewID(contentView);
		initData();
		setListener();
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// The share service is created here rather than in onCreateView, which is why
		// onActivityResult and showShareView depend on this step having run.
		umImage = new UMImage(getActivity(), R.drawable.icon136);
		mController = UMServiceFactory.getUMSocialService("com.umeng.share", RequestType.SOCIAL);
		mController.getConfig().closeToast();
		mController.getConfig().setDefaultShareLocation(false);
		mController.getConfig().setSsoHandler(new TencentWBSsoHandler());

		this.checkInNetData = new CheckInNetData(getActivity());
	}

	/**
	 * 绑定ID
	 */
	private void initViewID(View view) {
		gridView = (MyGridView) view.findViewById(R.id.usermenu_gv_usercenter);
		settingListView = (MyScrollListView) view.findViewById(R.id.settings_lv_usercenter);

		userhead_iv = (CircleImageView) view.findViewById(R.id.iv_usercenter);
		topBar_layout = (RelativeLayout) view.findViewById(R.id.topbar_layout_barsetting);

		checkInBn = (Button) view.findViewById(R.id.checkin_bn_usercenter);

		rank_tv = (TextView) view.findViewById(R.id.rank_tv_usercenter);
		scores_tv = (TextView) view.findViewById(R.id.scores_tv_usercenter);
		gold_tv = (TextView) view.findViewById(R.id.gold_tv_usercenter);

		title_tv = (TextView) view.findViewById(R.id.title_barsetting);
		title_tv.setGravity(Gravity.CENTER);
		backBn_iv = (ImageView) view.findViewById(R.id.back_bn_barsetting);
		backBn_iv.setVisibility(View.GONE);

		rightBn_layout = (LinearLayout) view.findViewById(R.id.right_layout_barsetting);
		rightBn_layout.setVisibility(View.VISIBLE);
		rightImageView = (ImageView) view.findViewById(R.id.imageview_right);
		rightTextView = (TextView) view.findViewById(R.id.textview_right);
		rightImageView.setImageResource(R.drawable.usercenter_icon_liuyan);
		rightTextView.setText("客服");

		leftBn_layout = (LinearLayout) view.findViewById(R.id.left_layout_barsetting);
		leftBn_layout.setVisibility(View.VISIBLE);
		leftImageView = (ImageView) view.findViewById(R.id.imageview_left);
		leftTextView = (TextView) view.findViewById(R.id.textview_left);
		leftImageView.setImageResource(R.drawable.usercenter_icon_baoliao);
		leftTextView.setText("爆料");

		// The list gets one header view. The item click handler subtracts one from positions to
		// account for it.
		TextView settingheader = new TextView(getActivity());
		settingheader.setBackgroundColor(getActivity().getResources().getColor(R.color.white));
		settingheader.setTextSize(15);
		settingheader.setText("常用设置");
		settingheader.setTextColor(getActivity().getResources().getColor(R.color.black));
		settingheader.setPadding(20, 20, 20, 20);
		settingListView.addHeaderView(settingheader);

		// The logout button is built once and reused as the list footer. refreshUserInfoWithModel
		// adds it and resetUserInfo removes it, depending on login state.
		logoutBn = new Button(getActivity());
		logoutBn.setText("退出账号");
		logoutBn.setTextSize(15);
		logoutBn.setTextColor(getActivity().getResources().getColor(R.color.barcolor));
		logoutBn.setWidth(LayoutParams.MATCH_PARENT);
		logoutBn.setHeight(45);
		logoutBn.setBackgroundResource(R.drawable.shape_white_greyborder);
	}

	/**
	 * 初始化数据
	 */
	private void initData() {
		userDataUtil = UserDataUtil.getInstance(getActivity());

		title_tv.setText("我");
		// 初始化用户中心菜单数据
		userMenuList = new ArrayList<UserMenuModel>();
		userMenuList.add(new UserMenuModel(R.drawable.usercenter_icon_dingdan, OrderManagerActivity.class, "订单"));
		userMenuList.add(new UserMenuModel(R.drawable.usercenter_icon_shoucang, UserCollectActivity.class, "收藏"));
		userMenuList.add(new UserMenuModel(R.drawable.usercenter_icon_youhuiquan, UserQuanActivity.class, "优惠券"));
		userMenuList.add(new UserMenuModel(R.drawable.usercenter_icon_pinglun, UserReviewActivity.class, "评论"));
		userMenuList.add(new UserMenuModel(R.drawable.usercenter_icon_xiaoxi, UserMessageActivity.class, "消息"));
		userMenuList.add(new UserMenuModel(R.drawable.usercenter_icon_dizhiguanli, UserAddressListActivity.class, "地址管理"));

		// 初始化设置收藏菜单数据
		settingMenuList = new ArrayList<SettingMenuModel>();
		// The first argument is the menu ID. The last flag is true for entries handled by ID in
		// the click switch (3 = share, 4 = store rating). Entries with false open their activity
		// class instead.
		settingMenuList.add(new SettingMenuModel(0, R.drawable.usercenter_icon_bangzhu, "帮助说明", WebViewActivity.class, false));
		settingMenuList.add(new SettingMenuModel(5, R.drawable.usercenter_icon_setting, "设置", PushConfigActivity.class, false));
		settingMenuList.add(new SettingMenuModel(3, R.drawable.usercenter_icon_fenxiang, "推荐给朋友", true));
		settingMenuList.add(new SettingMenuModel(4, R.drawable.usercenter_icon_haoping, "给优选购好评", true));
		settingMenuList.add(new SettingMenuModel(0, R.drawable.usercenter_icon_guanyu, "关于", AboutActivity.class, false));

		menuAdapter = new UserMenuAdapter(getActivity(), userMenuList);
		gridView.setAdapter(menuAdapter);

		settingMenuAdapter = new SettingMenuAdapter(getActivity(), settingMenuList);
		settingListView.setAdapter(settingMenuAdapter);
	}

	@Override
	public void loginSuccess(UserInfoModel userInfoModel, String loginType) {
		this.userInfoModel = userInfoModel;
		refreshUserInfoWithModel(this.userInfoModel);
		userDataUtil.setUserInfo(this.userInfoModel);
		CollectInfoUtil.getCollectInfoUtil(getActivity(), userInfoModel.getUserID()).syncUserCollectionInfoID();
		mainActivity.initAsyncDatas_CartCount();
		// TalkingData
		TalkingDataAppCpa.onLogin(userInfoModel.getNickname());
		// 同步登录态
		CookiesUtil.synUserCookies(mainActivity, userInfoModel.getUserName(), userInfoModel.getStrAPPPwd());
	}

	@Override
	public void loginFailed(UserInfoModel userInfoModel) {
		// Marking the login invalid and setting isShouldRefresh makes the next resume try again
		// from scratch.
		userDataUtil.setLoginState(false);
		isShouldRefresh = true;
		resetUserInfo();
	}

	@Override
	public void loginTimeout() {
		// On timeout the cached profile is still shown if one exists. The user is logged out only
		// when there is nothing cached.
		userInfoModel = userDataUtil.getUserInfo();
		if (userInfoModel != null) {
			refreshUserInfoWithModel(userInfoModel);
		} else {
			userDataUtil.setLoginState(false);
		}
		isShouldRefresh = true;
	}

	/**
	 * 通过获取用户信息Model刷新数据
	 * 
	 * @param userInfoModel
	 */
	private void refreshUserInfoWithModel(UserInfoModel userInfoModel) {
		// The push alias is the user ID with a prefix. For example, user 42 becomes "miremex_42".
		// Logout clears it with an empty alias.
		JPushInterface.setAlias(GlobalContext.getInstance(), "miremex_" + userInfoModel.getUserID(), null);
		//查询消息数量
		this.userMessageCountQuery.getUserMessageCount();
		title_tv.setText(userInfoModel.getNickname());
		rank_tv.setText(userInfoModel.getiUserRank() + "");
		scores_tv.setText(userInfoModel.getUserScore() + "");
		gold_tv.setText(userInfoModel.getUserGold() + "");

		ImageLoader.getImageLoader(globalContext).loadImage(userInfoModel.getHeadImage(), userhead_iv);

		if (userInfoModel.isHadCheckIn()) {
			checkInBn.setText("连续签到" + userInfoModel.getCheckInCount() + "天");
			checkInBn.setEnabled(false);
		} else {
			checkInBn.setText("签到");
			checkInBn.setEnabled(true);
		}

		// The footer count check stops the logout button being added twice when the profile is
		// redrawn repeatedly.
		if (settingListView.getFooterViewsCount() == 0) {
			settingListView.addFooterView(logoutBn);
		}
	}

	/**
	 * 重置用户信息
	 */
	private void resetUserInfo() {
		checkInBn.setEnabled(true);
		checkInBn.setText("登录");
		title_tv.setText("我");
		rank_tv.setText("-");
		scores_tv.setText("-");
		gold_tv.setText("-");
		userhead_iv.setImageResource(R.drawable.user_head);
		if (settingListView.getFooterViewsCount() > 0) {
			settingListView.removeFooterView(logoutBn);
		}
		// After a reset the next resume fetches again. The unread badge in the grid and the red
		// dot in MainActivity are cleared to zero as well.
		isShouldRefresh = true;
		//设置未读消息数量
		this.menuAdapter.setHasNewMsg(false, 0);
		this.menuAdapter.notifyDataSetChanged();
		Activity context = getActivity();
		if (context instanceof MainActivity) {
			Message msg = new Message();
			msg.what = 208;
			((MainActivity) context).setHintReddotUserCenterVisiable(false, 0);
		}
		
		KefuUtils.getInstance(GlobalContext.getInstance()).logout();
	}

	/**
	 * 设置事件
	 */
	private void setListener() {
		userhead_iv.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Only a logged-in user opens the profile screen. Otherwise the login dialog is
				// shown.
				if (!userDataUtil.isLogin()) {
					UIHelper.showLoginDialog(getActivity());
				} else {
					Intent intent = new Intent(getActivity(), UserDataActivity.class);
					startActivity(intent);
				}
			}
		});

		this.rightBn_layout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				UIHelper.showConsultActivity(getActivity(), 168921, "优选购");
			}
		});

		this.leftBn_layout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				UIHelper.showPostInfoActivity(getActivity());
			}
		});

		logoutBn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				UIHelper.showAlertDialog(getActivity(), "", "确定退出当前账号？", "确定", new UIHelper.OnAlertDialogClickListener() {

					@Override
					public void PositiveButtonClick() {
						userDataUtil.clearUserdate();
						settingListView.removeFooterView(logoutBn);
						resetUserInfo();
						JPushInterface.setAlias(mainActivity, "", null);
						mainActivity.initAsyncDatas_CartCount();
						mainActivity.handleActivityResult(200, Activity.RESULT_OK, mainActivity.getIntent());
						CookiesUtil.clearCookies(mainActivity);

					}

					@Override
					public void NegativeButtonClick() {
					}

					@Override
					public void Cancel() {

					}

					@Override
					public void NeutralButtonClick() {
					}
				});
			}
		});

		checkInBn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Check-in needs a login. The same button reads "登录" after resetUserInfo, so when
				// logged out it opens the login screen.
				if (userDataUtil.isLogin()) {
					doCheckIn();
				} else {
					UIHelper.showLoginActivity(getActivity());
				}
			}
		});

		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				if (userDataUtil.isLogin()) {
					UserMenuModel userMenuModel = userMenuList.get(position);
					@SuppressWarnings("rawtypes")
					Class menuClass = userMenuModel.getMenuClass();
					DebugUtil.i(menuClass.getName() + "");
					// Classes are compared by name. The address list and message screens need
					// extra arguments, so they are not started with a plain Intent.
					if (menuClass.getName().equals(UserAddressListActivity.class.getName())) {
						UIHelper.showUserAddressListActivity(getActivity(), true);
					}else if (menuClass.getName().equals(UserMessageActivity.class.getName())) {
						UIHelper.showUserMessageActivity(mainActivity, menuAdapter.getUserMessageCountBean());
					}else {
						Intent intent = new Intent(getActivity(), menuClass);
						startActivity(intent);
					}
				} else {
					UIHelper.showLoginDialog(getActivity());
				}

			}
		});
		settingListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {

				// 列表有一个头部视图，需减去偏移
				int menuPosition = position;
				// Position 0 is the header. It is not shifted, so tapping the header acts like
				// tapping the first entry.
				if (position > 0) {
					menuPosition = menuPosition - 1;
				}
				SettingMenuModel settingMenuModel = settingMenuList.get(menuPosition);
				DebugUtil.i(TAG, settingMenuModel.getMenuID() + "  " + settingMenuModel.isMenu() + " " + settingMenuModel.getMenuName());
				if (!settingMenuModel.isMenu()) {
					Class menuClass = settingMenuModel.getMenuClass();
					if (menuClass.getName().equals(WebViewActivity.class.getName())) {
						UIHelper.showMiremexActivityActivity(mainActivity, "帮助说明", "http://www.shopportal.example/web/help.html");
					} else {
						Intent intent = new Intent(getActivity(), menuClass);
						startActivity(intent);
					}
				} else {
					// Only entries with the menu flag set reach this switch. IDs that are not
					// listed do nothing.
					switch (settingMenuModel.getMenuID()) {
					case 1:
						showItemDialog();
						break;
					case 2:
						DebugUtil.i(TAG, "右滑返回");
						break;
					case 3:
						showShareView(getView());
						break;
					case 4:
						try {
							// The app store is opened with this package's own ID. The catch covers
							// devices where no app handles a market URI.
							Uri uri = Uri.parse("market://details?id=" + getActivity().getPackageName());
							Intent intent = new Intent(Intent.ACTION_VIEW, uri);
							intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
							startActivity(intent);
						} catch (Exception e) {

						}
						break;
					default:
						break;
					}
				}
			}
		});
	}

	public void showShareView(View v) {
		popShare = new SharePop_forUserCenter(getActivity(), mController, shareUrl, shareContent, shareTitle, umImage);
		popShare.showAtLocation(v, Gravity.BOTTOM, 0, 0);
	}

	public void showItemDialog() {
		final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		// Choices map to text size percentages: 大 → 120, 中 → 100, 小 → 80. Any index other than 0
		// or 1 falls to 80.
		String[] items = { "大", "中", "小", };
		builder.setItems(items, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				if (which == 0) {
					configUtil.setTextSize(120);
				} else if (which == 1) {
					configUtil.setTextSize(100);
				} else {
					configUtil.setTextSize(80);
				}
				// The settings list is redrawn so its rows take the new text size.
				settingMenuAdapter.notifyDataSetChanged();
				dialog.cancel();
			}
		});
		builder.create().show();
	}

	/**
	 * 执行签到
	 */
	private void doCheckIn() {
		// Falls back to the stored profile when no model has been loaded yet in this fragment.
		if (userInfoModel == null) {
			userInfoModel = userDataUtil.getUserInfo();
		}

		this.checkInNetData.checkIn(userInfoModel.getiUserID(), userInfoModel.getUserName());
		this.checkInNetData.setCheckInCallBack(new CheckInNetData.CheckInCallBack() {

			@Override
			public void onSuccess(UserScoreBean userScoreBean, String msg) {
				dismissPGDialog();
				// On both success and error, the flag is set and onResume is called directly, so
				// the profile is fetched again and the button shows the new check-in state.
				isShouldRefresh = true;
				onResume();
				UIHelper.showToast(mainActivity, msg);
			}

			@Override
			public void onError(String msg) {
				dismissPGDialog();
				UIHelper.showToast(mainActivity, msg);
				isShouldRefresh = true;
				onResume();
			}

			@Override
			public void onFailure() {
				// A network failure only shows a toast. The profile is not refetched.
				UIHelper.showNetErrorToast(mainActivity);
				dismissPGDialog();
			}
		});

		showPGDialog("正在签到...");
	}

	@Override
	public void onResume() {
		super.onResume();
		DebugUtil.i(TAG, "isVisible:" + isVisible());
		DebugUtil.i(TAG, "isHidden:" + isHidden());
		EventUtil.onPageStart(getActivity(), this);
		// A resume while the fragment is visible always forces a fetch. A resume while it is
		// hidden only redraws from cached state, unless the flag was already set.
		if(isVisible()){
			//如果当前界面可视，那么就可以刷新界面
			this.isShouldRefresh = true;
		}
		refreshUserData();
	}

	@Override
	public void onPause() {
		super.onPause();
		Log.i(TAG, "onPause");
		EventUtil.onPageEnd(getActivity(), this);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Result code 0 is RESULT_CANCELED. Cancelled results return here and never reach the SSO
		// handler below.
		if (resultCode == 0) {
			return;
		}
		switch (requestCode) {
		case 20:
			if (resultCode == Activity.RESULT_OK) {
				if(userDataUtil == null){
					this.userDataUtil = UserDataUtil.getInstance(mainActivity);
				}
				userInfoModel = userDataUtil.getUserInfo();
				if (userInfoModel != null) {
					// The profile is redrawn and the mobile tip marked as shown only when the
					// stored nickname is empty.
					if (TextUtils.isEmpty(userInfoModel.getStrNickname())) {
						refreshUserInfoWithModel(userInfoModel);
						firstTimeUtil.sethasShowMobileCompleteTips(true);
						refreshUserData();
					}
				}

			}
			break;

		}

		// mController is null until onActivityCreated has run. Only request codes that belong to a
		// registered SSO handler are forwarded to it.
		if (this != null && mController != null) {
			UMSsoHandler ssoHandler = mController.getConfig().getSsoHandler(requestCode);
			if (ssoHandler != null) {
				ssoHandler.authorizeCallBack(requestCode, resultCode, data);
			}
		}

	}

	/**
	 * Besides setting the flag, this shows the bind-mobile prompt at most once. That happens only
	 * when the user has no mobile number and the tip has not been shown before. The tip is marked
	 * as shown immediately, whatever button is pressed.
	 */
	public void setIsShouldRefresh(boolean b) {
		isShouldRefresh = b;

		if (firstTimeUtil != null && !firstTimeUtil.hasShowMobileComleteTips() && userInfoModel != null && TextUtils.isEmpty(userInfoModel.getStrMobile())) {
			UIHelper.showAlertDialog(getActivity(), "温馨提示", getResources().getString(R.string.bangdingshoujihaotips), "立即绑定", new UIHelper.OnAlertDialogClickListener() {

				@Override
				public void PositiveButtonClick() {
					UIHelper.showMobileCompleteActivity(getActivity(), userInfoModel.getUserID());
				}

				@Override
				public void NegativeButtonClick() {
					UIHelper.showAlertDialogSingleBtn(getActivity(), "温馨提示", "点击您的头像也可以绑定手机号。", "好的");
				}

				@Override
				public void Cancel() {

				}

				@Override
				public void NeutralButtonClick() {
				}
			});
			firstTimeUtil.sethasShowMobileCompleteTips(true);
		}
	}

	@Override
	public void onSuccess(UserMessageCountBean userMessageCountBean) {
		// Unread total is system plus mine plus share. For example, 2 + 1 + 0 = 3 lights the red
		// dot and grid badge with 3. A total of 0 clears them.
		int countSum = userMessageCountBean.getSystemMessageCount() + userMessageCountBean.getMineMessageCount() + userMessageCountBean.getShareMessageCount();
		if (countSum > 0) {
			if (mainActivity instanceof MainActivity) {
				mainActivity.setHintReddotUserCenterVisiable(true,countSum);
			}
			//设置未读消息数量
			this.menuAdapter.setHasNewMsg(true, countSum);
			this.menuAdapter.notifyDataSetChanged();
		} else {
			if (mainActivity instanceof MainActivity) {
				mainActivity.setHintReddotUserCenterVisiable(false,countSum);
			}
			//设置未读消息数量
			this.menuAdapter.setHasNewMsg(false, countSum);
			this.menuAdapter.notifyDataSetChanged();
		}
		//设置未读消息数量
		this.menuAdapter.setUserMessageCountBean(userMessageCountBean);
	}

	@Override
	public void onFailure() {

	}
}
