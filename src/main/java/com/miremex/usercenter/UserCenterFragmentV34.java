package com.miremex.usercenter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.InjectView;

import cn.jpush.android.api.JPushInterface;

import com.miremex.R;
import com.miremex.common.MainActivity;
import com.miremex.common.base.common.BaseFragmentV2;
import com.miremex.common.bean.usercenter.UserCenterMenuAdapter;
import com.miremex.common.bean.usercenter.UserCenterMenuBean;
import com.miremex.common.bean.usercenter.UserInfoModel;
import com.miremex.common.bean.usercenter.UserMessageCountBean;
import com.miremex.common.bean.usercenter.UserScoreBean;
import com.miremex.common.util.CookiesUtil;
import com.miremex.common.util.EventUtil;
import com.miremex.common.util.FirstTimeUtil;
import com.miremex.common.util.GlobalContext;
import com.miremex.common.util.UIHelper;
import com.miremex.common.util.cache.CollectInfoUtil;
import com.miremex.common.util.cache.VoteInfoUtil;
import com.miremex.common.util.nfts.ImageLoader;
import com.miremex.common.util.nfts.net.impl.CheckInNetData;
import com.miremex.common.util.nfts.net.impl.UserMessageCountQueryForNoReadJsonNetData;
import com.miremex.usercenter.adapter.UserCenterBillMenuAdapter;
import com.miremex.usercenter.login.OnLoginListener;
import com.miremex.widget.NoScrollListView;

import java.util.ArrayList;

/**
 * Profile tab of MainActivity: shows the signed-in user's stats, check-in state, order shortcuts
 * and menus, and receives login and unread-message callbacks.
 */
public class UserCenterFragmentV34 extends BaseFragmentV2 implements OnLoginListener,UserMessageCountQueryForNoReadJsonNetData.UserMessageCountCallBack{

    @InjectView(R.id.sv)
    ScrollView sv;
    UserCenterBillMenuAdapter userMenuGridAdapter;
    UserCenterBillMenuAdapter orderAdapter;
    UserCenterMenuAdapter menuAdapter;
    private MainActivity mainActivity;
    @InjectView(R.id.viewMain_userinfo)
    View viewMainUserInfo;
    @InjectView(R.id.iv_head)
    ImageView ivHead;
    @InjectView(R.id.tv_username)
    TextView tvNickName;
    @InjectView(R.id.tv_jifen)
    TextView tvJifen;
    @InjectView(R.id.tv_dengji)
    TextView tvDengji;
    @InjectView(R.id.tv_jinbi)
    TextView tvJinbi;
    @InjectView(R.id.container_checkIn)
    View containerCheckIn;
    @InjectView(R.id.iv_checkin)
    ImageView ivCheckIn;
    @InjectView(R.id.tv_checkin)
    TextView tvCheckIn;
    @InjectView(R.id.iv_setting)
    ImageView ivSetting;
    @InjectView(R.id.gv_bill)
    GridView gvBill;
    @InjectView(R.id.gv_usermenu)
    GridView gvUserMenu;
    @InjectView(R.id.lv_menu)
    NoScrollListView lvMenu;
    @InjectView(R.id.order_manage_user_center_v34)
    View order_manage_layout;

    private CheckInNetData checkInNetData;
    ArrayList<UserCenterBillBean> billButtonList;
    private FirstTimeUtil firstTimeUtil;
    private UserMessageCountQueryForNoReadJsonNetData userMessageCountQuery;
    private UserMessageCountBean userMessageCountBean;


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_user_center_v34;
    }

    @Override
    protected void initViewsAndEvents() {
        // The cast requires this fragment to be hosted by MainActivity, and the listeners below
        // rely on mainActivity.
        mainActivity = (MainActivity) mContext;
        checkInNetData = new CheckInNetData(mContext);
        firstTimeUtil = new FirstTimeUtil(mContext);
        userMessageCountQuery = new UserMessageCountQueryForNoReadJsonNetData(mContext);
        // Set before any login callback runs, since loginSuccess starts a count query that reports
        // back through this fragment.
        userMessageCountQuery.setUserMessageCountCallBack(this);

        tvNickName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if( !userDataUtil.isLogin()){
                    UIHelper.showLoginActivity(mainActivity);
                }
            }
        });
        //头像
        ivHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UIHelper.showUserDataActivity(mainActivity);
                EventUtil.onEvent(mainActivity, EventUtil.EventID.UserCenterAllButtonClick,"Name","头像");
            }
        });
        //设置
        ivSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UIHelper.showSettingActivity(mContext);
                EventUtil.onEvent(mainActivity, EventUtil.EventID.UserCenterAllButtonClick,"Name","设置");
            }
        });
        //签到
        containerCheckIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if( userDataUtil.isLogin() ) {
                    doCheckIn();
                } else {
                    toLoginView();
                }
                EventUtil.onEvent(mainActivity, EventUtil.EventID.UserCenterAllButtonClick,"Name","签到");

            }
        } );
        gvUserMenu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                UserCenterBillBean userCenterBillBean = userMenuGridAdapter.getItem(position);
                toUserSecendMenu(userCenterBillBean.getMenuType());
                EventUtil.onEvent(mainActivity, EventUtil.EventID.UserCenterAllButtonClick,"Name",userCenterBillBean.getTitle());

            }
        });
        order_manage_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UIHelper.showOrderManagerActivity((Activity) mContext);
                EventUtil.onEvent(mainActivity, EventUtil.EventID.UserCenterAllButtonClick,"Name","订单管理");
            }
        });

        gvBill.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                UserCenterBillBean userCenterBillBean = orderAdapter.getItem(position);
                UIHelper.showOrderManagerActivity((Activity) mContext,userCenterBillBean.getMenuType());
                EventUtil.onEvent(mainActivity, EventUtil.EventID.UserCenterAllButtonClick,"Name",userCenterBillBean.getTitle());
            }
        });
        lvMenu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                UserCenterMenuBean userCenterMenuBean = menuAdapter.getItem(position);
                toUserSecendMenu(userCenterMenuBean.getMenuType());
                EventUtil.onEvent(mainActivity, EventUtil.EventID.UserCenterAllButtonClick,"Name",userCenterMenuBean.getDisplayTitle());
            }
        });

        //收藏、优惠券、消息、评论
        ArrayList<UserCenterBillBean> userMenuGridArrayList = new ArrayList<>(4);
        userMenuGridArrayList.add(new UserCenterBillBean(getContext(), R.drawable.usercenter_shoucang, "收藏", 0, 1));
        userMenuGridArrayList.add(new UserCenterBillBean(getContext(), R.drawable.usercenter_youhuiquan, "优惠券", 0, 2));
        userMenuGridArrayList.add(new UserCenterBillBean(getContext(), R.drawable.usercenter_xiaoxi, "消息", 0, 4));
        // Menu type 3 sits last here, so item position and menu type differ for the last two
        // entries.
        userMenuGridArrayList.add(new UserCenterBillBean(getContext(),R.drawable.usercenter_pinglun,"评论",0,3));
        userMenuGridAdapter = new UserCenterBillMenuAdapter(mContext, userMenuGridArrayList, R.color.textcolor_565656);
        gvUserMenu.setAdapter(userMenuGridAdapter);

        //订单管理
        billButtonList = new ArrayList<>();
        // In this grid the last argument is passed on to the order manager screen as its tab, not
        // to toUserSecendMenu.
        billButtonList.add(new UserCenterBillBean(getContext(), R.drawable.usercenter_weifukuan, "待付款", 0, 1));
        billButtonList.add(new UserCenterBillBean(getContext(), R.drawable.usercenter_jinxingzhong, "进行中", 0, 2));
        billButtonList.add(new UserCenterBillBean(getContext(), R.drawable.usercenter_yiwancheng, "已完成", 0, 3));
        billButtonList.add(new UserCenterBillBean(getContext(), R.drawable.usercenter_suoyoudingdan, "所有订单", 0, 4));
        orderAdapter = new UserCenterBillMenuAdapter(getContext(), billButtonList, R.color.textcolor_acacac);
        gvBill.setAdapter(orderAdapter);

        //用户菜单
        ArrayList<UserCenterMenuBean> list = new ArrayList<>();
        // Entries built with true carry no menu type of their own; they open the list and close
        // it.
        list.add(new UserCenterMenuBean(true));
        list.add(new UserCenterMenuBean(R.drawable.usercenter_dizhi, "地址管理", 5));
        list.add(new UserCenterMenuBean(R.drawable.usercenter_kefu, "联系客服", 6));
        list.add(new UserCenterMenuBean(R.drawable.usercenter_dingyue, "订阅", 9));
        list.add(new UserCenterMenuBean(R.drawable.usercenter_baoliao, "爆料", 7));
        list.add(new UserCenterMenuBean(R.drawable.usercenter_help, "帮助说明", 8));
        list.add(new UserCenterMenuBean(true));
        menuAdapter = new UserCenterMenuAdapter(getContext(), list);
        lvMenu.setAdapter(menuAdapter);
    }

    @Override
    protected void onFirstUserVisible() {
        refreshData();
    }

    @Override
    protected void onUserVisible() {
        getUserNetData();
    }

    @Override
    protected void onUserInvisible() {

    }

    /**
     * 跳到二级菜单
     */
    private void toUserSecendMenu(int menuType) {
        // Menu type codes are shared by the grid and list beans: 1 collect, 2 coupons, 3 reviews,
        // 4 messages, 5 to 9 list items. A code with no case does nothing.
        switch (menuType) {
            case 1:
                UIHelper.showUserCollectActivity((Activity) mContext);
                break;
            case 2:
                UIHelper.showUserQuanActivity(mainActivity);
                break;
            case 3:
                UIHelper.showUserReviewActivity(mainActivity);
                break;
            case 4://消息
                UIHelper.showUserMessageActivity(mainActivity,userMessageCountBean);
                break;
            case 5:
                UIHelper.showUserAddressListActivity(mainActivity, true);
                break;
            case 6:
                UIHelper.showConsultActivity(mainActivity, 168921, "比呀比");
                break;
            case 7:
                UIHelper.showPostInfoActivity(mainActivity);
                break;
            case 8:
                UIHelper.showWebView(mainActivity, "帮助说明", getResources().getString(R.string.helplink), false);
                break;
            case 9:
                UIHelper.showPushSubActivity(mainActivity);
                break;
        }
    }

    @Override
    public void loginSuccess(UserInfoModel userInfoModel, String loginType) {
        refreshUserInfo(userInfoModel);
        // Cookies are synced with the user name and app password so later requests carry the
        // session.
        CookiesUtil.synUserCookies(mContext, userInfoModel.getUserName(), userInfoModel.getStrAPPPwd());
        mainActivity.initAsyncDatas_CartCount();
        // Collection IDs are synced per user ID so saved-item state matches the new account.
        CollectInfoUtil.getCollectInfoUtil(getActivity(), userInfoModel.getUserID()).syncUserCollectionInfoID();
        userMessageCountQuery.getUserMessageCount();
    }

    @Override
    public void loginFailed(UserInfoModel userInfoModel) {
        // Takes the message from the model's app result, so a model without a result would fail
        // here.
        UIHelper.showToast(mainActivity, userInfoModel.getAppResult().getStrResultDescription());
    }

    /**
     * On timeout a user with a stored session and a non-zero ID is treated as logged in from that
     * stored session.
     */
    @Override
    public void loginTimeout() {
        //登录超时
        if( userDataUtil.isLogin() ) {
            UserInfoModel userInfoModel = userDataUtil.getUserInfo();
            if( userInfoModel != null && userInfoModel.getiUserID() != 0 ) {
                loginSuccess(userInfoModel, userDataUtil.getLoginType());
            }
        }
    }

    @Override
    public void onSuccess(UserMessageCountBean userMessageCountBean) {
        // Kept so the message screen (menu type 4) opens with the latest counts; it stays null
        // until the first successful query.
        this.userMessageCountBean = userMessageCountBean;

        // Badge total is the sum of system, mine and share counts, e.g. 2 + 0 + 3 gives 5.
        int countSum = userMessageCountBean.getSystemMessageCount() + userMessageCountBean.getMineMessageCount() + userMessageCountBean.getShareMessageCount();
        // Index 2 is the "消息" entry, third in userMenuGridArrayList; reordering that list means
        // changing this index and the one in resetBadge together.
        UserCenterBillBean userCenterBillBean = userMenuGridAdapter.getItem(2);
        userCenterBillBean.setNewEventCount(countSum);
        userMenuGridAdapter.notifyDataSetChanged();

        // A positive total turns the tab red dot on with the count; zero turns it off.
        if( mainActivity instanceof MainActivity  && countSum > 0){
            ((MainActivity)mainActivity).setHintReddotUserCenterVisiable(true,countSum);
        }
        else  if( mainActivity instanceof MainActivity  ){
            ((MainActivity)mainActivity).setHintReddotUserCenterVisiable(false,countSum);
        }

    }

    @Override
    public void onFailure() {

    }

    /**
     * 刷新数据
     */
    public void getUserNetData() {
        if (userDataUtil.isLogin()) {
            appDataHelper.getUserInfo(userDataUtil.getUserID(), userDataUtil.getAppPwd(), this);
        } else {
            resetUserInfo();
            mainActivity.handleActivityResult(200, -1, mainActivity.getIntent());
        }

    }

    public void refreshData() {
        if (userDataUtil.isLogin()) {
            UserInfoModel userInfoModel = userDataUtil.getUserInfo();
            refreshUserInfo(userInfoModel);
        } else {
            resetUserInfo();
        }
    }

    /**
     * 重置用户信息
     */
    private void resetUserInfo() {
        ivHead.setImageResource(R.drawable.user_head);
        tvNickName.setText("点击登录");
        tvDengji.setText("-");
        tvJifen.setText("-");
        tvJinbi.setText("-");

        containerCheckIn.setEnabled(true);
        tvCheckIn.setText("签到");

        mainActivity.initAsyncDatas_CartCount();
        mainActivity.handleActivityResult(200, -1, mainActivity.getIntent());
        CookiesUtil.clearCookies(mainActivity);
        // An empty alias unbinds this device from the signed-out user's pushes.
        JPushInterface.setAlias(mainActivity, "", null);
        resetBadge();
        VoteInfoUtil.getVoteInfoUtil(mContext, "0").logout();
    }

    /**
     * 重置badge
     */
    private void resetBadge() {
        UserCenterBillBean userCenterBillBean = userMenuGridAdapter.getItem(2);
        userCenterBillBean.setNewEventCount(0);
        userMenuGridAdapter.notifyDataSetChanged();

        if( mainActivity instanceof MainActivity ){
            ((MainActivity)mainActivity).setHintReddotUserCenterVisiable(false,0);
        }
    }

    private void refreshUserInfo(UserInfoModel userInfoModel) {
        // Push alias is "miremex_" plus the user ID, e.g. user 42 gets "miremex_42".
        JPushInterface.setAlias(GlobalContext.getInstance(), "miremex_" + userInfoModel.getUserID(), null);
        ImageLoader.getImageLoader(mContext).loadImage(userInfoModel.getHeadImage(), ivHead);
        tvNickName.setText((userInfoModel.getStrNickname()));
        tvDengji.setText("Lv." + userInfoModel.getiUserRank());
        tvJifen.setText("" + userInfoModel.getiUserScore());
        tvJinbi.setText("" + userInfoModel.getiUserGold());
        // Once checked in today the button is disabled and shows the streak, e.g. "连续签到5天".
        if (userInfoModel.isHadCheckIn()) {
            tvCheckIn.setText("连续签到" + userInfoModel.getCheckInCount() + "天");
            containerCheckIn.setEnabled(false);
        } else {
            tvCheckIn.setText("签到");
            containerCheckIn.setEnabled(true);
        }
        showMobileCompleteTips();
    }

    /**
     * 跳到登录页面
     */
    private void toLoginView() {
        UIHelper.showLoginActivity(mContext);
    }

    /**
     * 执行签到
     */
    private void doCheckIn() {
        // Only reached while logged in; a null stored user info would fail here.
        UserInfoModel userInfoModel = userDataUtil.getUserInfo();
        checkInNetData.checkIn(userInfoModel.getiUserID(), userInfoModel.getUserName());
        checkInNetData.setCheckInCallBack(new CheckInNetData.CheckInCallBack() {
            @Override
            public void onSuccess(UserScoreBean userScoreBean, String msg) {
                dismissPGDialog();
                getUserNetData();
                UIHelper.showToast(mContext, msg);
            }

            @Override
            public void onError(String msg) {
                UIHelper.showToast(mContext, msg);
                dismissPGDialog();
            }

            @Override
            public void onFailure() {
                UIHelper.showNetErrorToast(mContext);
                dismissPGDialog();
            }
        });
        showPGDialog("正在签到...");
    }

    private void showMobileCompleteTips() {
        if (firstTimeUtil == null || firstTimeUtil.hasShowMobileComleteTips())
            return;
        // userInfoModel is not a parameter here; it is resolved outside this method, and a null
        // value skips the prompt.
        if (userInfoModel == null || !TextUtils.isEmpty(userInfoModel.getStrMobile()))
            return; //已经绑定了手机号

        UIHelper.showAlertDialog(getActivity(), "温馨提示", getResources().getString(R.string.bangdingshoujihaotips), "立即绑定",
                new UIHelper.OnAlertDialogClickListener() {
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
                }
        );
        // Saved after the dialog is shown whichever button is pressed, so it never appears again.
        firstTimeUtil.sethasShowMobileCompleteTips(true);
    }
}
