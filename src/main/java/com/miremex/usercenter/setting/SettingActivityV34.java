/*
 * Settings menu screen. A fixed list of SettingBean rows, with spacer beans between groups, is
 * shown by SettingAdapter in a NoScrollListView. Each tap logs an event with the row title and
 * then dispatches on the bean's setting type to open the matching screen, the store page or a
 * share popup. The logout text is shown only while a user is logged in, checked again in onResume
 * so that it tracks logins made elsewhere. Confirming logout clears the stored user, the JPush
 * alias and cookies, then closes the screen.
 */
package com.miremex.usercenter.setting;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;

import cn.jpush.android.api.JPushInterface;

import com.miremex.R;
import com.miremex.common.base.common.BackBnBaseActivityV2;
import com.miremex.common.bean.setting.SettingBean;
import com.miremex.common.util.CookiesUtil;
import com.miremex.common.util.EventUtil;
import com.miremex.common.util.UIHelper;
import com.miremex.usercenter.SharePop_forUserCenter;
import com.miremex.widget.NoScrollListView;

import java.util.ArrayList;

public class SettingActivityV34 extends BackBnBaseActivityV2 {

    /**
     * These fields are assigned directly by SettingActivityV34$$ViewInjector, so they must stay
     * non-private.
     */
    @InjectView(R.id.lv)
    NoScrollListView lv;
    @InjectView(R.id.container_setting)
    LinearLayout containerSetting;
    ArrayList<SettingBean> list;
    SettingAdapter adapter;
    @InjectView(R.id.tv_logout)
    TextView tvLogout;
    SharePop_forUserCenter popShare;

    @Override
    protected void onResume() {
        super.onResume();
        if (userDataUtil.isLogin()) {
            tvLogout.setVisibility(View.VISIBLE);
        } else {
            tvLogout.setVisibility(View.GONE);
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_setting_v34);
        changeBarTheme(1);
        setTitle("设置");
        list = new ArrayList<SettingBean>();
        // setting types: 1 help, 2 app settings, 3 share, 4 rate, 5 about, 7 user data
        list.add(new SettingBean(true));
        list.add(new SettingBean("个人资料", 7));
        list.add(new SettingBean("应用设置", 2));
        list.add(new SettingBean(true));
        list.add(new SettingBean("推荐给朋友", 3));
        list.add(new SettingBean("给比呀比评分", 4));
        list.add(new SettingBean("关于", 5));
        list.add(new SettingBean(true));
        adapter = new SettingAdapter(this, list);
        lv.setAdapter(adapter);
        lv.setDivider(null);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The click position is the list index because the list has no header views, so
                // spacer rows reach this handler too.
                SettingBean settingBean = adapter.getItem(position);
                EventUtil.onEvent(mActivity, EventUtil.EventID.UserCenterAllButtonClick, "Name", settingBean.getTitle());

                switch (settingBean.getSettingType()) {

                    case 2:
                        UIHelper.showPushConfigActivity(mActivity);
                        break;
                    case 4:
                        // The market: URI names this app's own package, so the store opens on its
                        // listing. NEW_TASK lets it launch as a separate task.
                        Uri uri = Uri.parse("market://details?id=" + mActivity.getPackageName());
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        try {
                            startActivity(intent);
                        } catch (ActivityNotFoundException e) {
                            // No app on this device handles market: links.
                        }
                        break;
                    case 3:
                        showShareView(view);
                        break;
                    case 1:
                        UIHelper.showMiremexActivityActivity(mActivity, "帮助说明", getResources()
                                .getString(R.string.helplink));
                        break;
                    case 5:
                        UIHelper.showAboutActivity(mActivity);
                        break;
                    case 7:
                        UIHelper.showUserDataActivity(mActivity);
                        break;
                    default:
                        break;
                }
            }
        });
        tvLogout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                EventUtil.onEvent(mActivity, EventUtil.EventID.UserCenterAllButtonClick, "Name", "退出登录");
                // Only the positive button acts. Dismissing or choosing the negative button leaves
                // the user logged in.
                UIHelper.showAlertDialog(mActivity, "", "确定退出当前账号？", "确定", new UIHelper.OnAlertDialogClickListener() {

                    @Override
                    public void PositiveButtonClick() {
                        userDataUtil.clearUserdate();
                        // Setting an empty alias detaches the logged-out account from this
                        // device's push registration.
                        JPushInterface.setAlias(mActivity, "", null);// 清除别名
                        CookiesUtil.clearCookies(mActivity);
                        tvLogout.setVisibility(View.GONE);
                        finish();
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

    }

    /**
     * A new popup is built on every call. The tapped row is used only to reach its window, and the
     * popup sits at the window's bottom edge.
     */
    public void showShareView(View v) {
        popShare = new SharePop_forUserCenter(mActivity);

        popShare.showAtLocation(v, Gravity.BOTTOM, 0, 0);

    }

}
