/*
 * Verifies a third-party login through the GetAPPOAuthVerifyLogin API and reports the result
 * through OnLoginListener. login() stores the platform and union ID in fields and saves the login
 * type and code in UserDataUtil. It then sends an AppOAuthVerifyLoginBean as JSON. The callback
 * set in the constructor reads those fields when the reply arrives, so it depends on login()
 * having stored them first. A failure can still end in loginSuccess when UserDataUtil already
 * holds a logged-in user with saved info.
 */
package com.miremex.common.util.nfts.net.impl;

import android.content.Context;
import android.text.TextUtils;

import com.miremex.common.bean.post.AppOAuthVerifyLoginBean;
import com.miremex.common.bean.usercenter.UserInfoModel;
import com.miremex.common.util.UserDataUtil;
import com.miremex.common.util.nfts.net.base.BaseObjectNetV2;
import com.miremex.common.util.nfts.net.inter.ObjectNetDataCallBackV2;
import com.miremex.usercenter.login.OnLoginListener;

/**
 * 第三方登陆验证
 */
public class GetAPPOAuthVerifyLoginNetData extends BaseObjectNetV2<UserInfoModel> {

    /**
     * Public and set on each login(), so the most recent login() call decides who receives the
     * result.
     */
    public OnLoginListener onLoginListener;

    public void setOnLoginListener(OnLoginListener onLoginListener) {
        this.onLoginListener = onLoginListener;
    }

    /**
     * Stored by login() for use in the asynchronous callback: platForm is passed to the listener,
     * and unionID decides the union-ID flag.
     */
    private String platForm;
    private String unionID;

    public GetAPPOAuthVerifyLoginNetData(Context mContext) {
        super(mContext, UserInfoModel.class);
        //设置自定义的接口
        setObjectNetDataCallBackV2(new ObjectNetDataCallBackV2<UserInfoModel>() {
            @Override
            public void onSuccess(UserInfoModel result) {
                if (onLoginListener != null) {
                    onLoginListener.loginSuccess(result, platForm);
                }
                UserDataUtil userDataUtil = UserDataUtil.getInstance(mContext);
                // The flag is only ever set to true here, never cleared, so an empty unionID
                // leaves any earlier value in place.
                if (!TextUtils.isEmpty(unionID)) {
                    userDataUtil.setHasUnionID(true);
                }
            }

            @Override
            public void onEmpty() {
                if (onLoginListener != null) {
                    onLoginListener.loginTimeout();
                }
            }

            @Override
            public void onFailure(String msg) {
                UserDataUtil userDataUtil = UserDataUtil.getInstance(mContext);
                // If the user is logged in but the saved info is null, neither listener method is
                // called.
                if (userDataUtil.isLogin()) {
                    UserInfoModel userInfoModel = UserDataUtil.getInstance(mContext).getUserInfo();
                    //获取数据不为null说明用户已登陆
                    if (userInfoModel != null) {
                        //有用户数据就设置为登陆状态
                        userDataUtil.setLoginState(true);
                        if (onLoginListener != null) {
                            onLoginListener.loginSuccess(userInfoModel, platForm);
                        }
                    }
                } else {
                    if (onLoginListener != null) {
                        onLoginListener.loginTimeout();
                    }
                }
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onTimeOut() {
                if (onLoginListener != null) {
                    onLoginListener.loginTimeout();
                }
            }
        });
    }

    /**
     * The login type and code are saved before the request is sent, so they are stored even if the
     * request fails.
     */
    public void login(String openID, String unionID, String platForm, String platFormNickName, OnLoginListener onLoginListener) {
        //设置回调
        setOnLoginListener(onLoginListener);
        this.platForm = platForm;
        this.unionID = unionID;
        UserDataUtil userDataUtil = UserDataUtil.getInstance(mContext);
        //保存登陆类型
        userDataUtil.setLoginType(platForm);
        //保存登陆code
        userDataUtil.setLoginCode(openID);
        AppOAuthVerifyLoginBean appOAuthVerifyLoginBean = new AppOAuthVerifyLoginBean(mContext);
        appOAuthVerifyLoginBean.setStrOpenID(openID);
        appOAuthVerifyLoginBean.setStrUnionID(unionID);
        appOAuthVerifyLoginBean.setStrPlatform(platForm);
        appOAuthVerifyLoginBean.setStrPlatformNickname(platFormNickName);
        // The app's package name is sent as the source of the login.
        appOAuthVerifyLoginBean.setStrSource(mContext.getPackageName());//应用包名
        setParams(appOAuthVerifyLoginBean.toJsonString());
        getData();
    }


    @Override
    protected String getApi() {
        // Endpoint name used by the base class for this request.
        return "GetAPPOAuthVerifyLogin";
    }
}
