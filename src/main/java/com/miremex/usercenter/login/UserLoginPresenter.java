/*
 * Presenter for the login screen's three login routes and its code request; it turns each result
 * into view calls. Account and mobile login go through UserLoginModel. Third-party login runs
 * social authorization, then a platform profile lookup, then GetAPPOAuthVerifyLoginNetData. All
 * three routes report back to this object as the OnLoginListener. Each route shows the loading bar
 * first, and loginSuccess, loginFailed and loginTimeout hide it. On success the user data and
 * cookies are stored and the login state is set, then cleared again when a nickname or profile
 * still has to be completed.
 */
package com.miremex.usercenter.login;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.miremex.R;
import com.miremex.common.bean.usercenter.AppResultBean;
import com.miremex.common.bean.usercenter.UserInfoModel;
import com.miremex.common.util.CookiesUtil;
import com.miremex.common.util.UserDataUtil;
import com.miremex.common.util.nfts.net.impl.GetAPPOAuthVerifyLoginNetData;
import com.miremex.common.util.nfts.net.impl.GetValidPhoneCodeNetData;
import com.miremex.common.util.nfts.net.inter.OnBeanDataListener;
import com.miremex.library.DebugUtil;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.exception.SocializeException;

import java.util.Map;
import java.util.Set;

public class UserLoginPresenter implements OnLoginListener {

    private IUserLoginUserView iUserLoginView;
    private IUserLoginModel iUserLogin;
    /**
     * Sends the platform uid, WeChat unionid, login type and nickname for server-side third-party
     * login.
     */
    private GetAPPOAuthVerifyLoginNetData getAPPOAuthVerifyLoginNetData;
    /**
     * A single instance is reused, and each requestCode call sets its listener again.
     */
    private GetValidPhoneCodeNetData getValidPhoneCodeNetData;
    private Context mContext;
    private UserDataUtil userDataUtil;

    public UserLoginPresenter(IUserLoginUserView iUserLoginView, Context mContext) {
        this.iUserLoginView = iUserLoginView;
        this.iUserLogin = new UserLoginModel(mContext);
        this.getAPPOAuthVerifyLoginNetData = new GetAPPOAuthVerifyLoginNetData(mContext);
        this.getValidPhoneCodeNetData = new GetValidPhoneCodeNetData(mContext);
        this.userDataUtil = UserDataUtil.getInstance(mContext);
        this.mContext = mContext;
    }

    /**
     * Reads account and password at call time; the model reports back through this presenter's
     * OnLoginListener methods.
     */
    public void loginWithAcount() {
        iUserLoginView.ShowLoadingBar();
        String acount = iUserLoginView.getMulitAccount();
        String password = iUserLoginView.getPassword();
        iUserLogin.loginWithAcount(acount, password, this);
    }

    public void loginWithMobileNum() {
        iUserLoginView.ShowLoadingBar();
        // Uses the view's mobile number and typed code; loginSuccess later reads the same code
        // when routing to nickname completion.
        iUserLogin.loginWithMobileNum(iUserLoginView.getMobileNum(),iUserLoginView.getCode(),this);
    }

    /**
     * 第三方登录
     */
    public void oAuthLogin() {
        iUserLoginView.ShowLoadingBar();
        // Authorizes first, then on success fetches the platform profile, then logs in with the
        // uid. Each failure along the way ends in LoginTimeOut, while a user cancel only hides the
        // loading bar.
        iUserLoginView.getSocialService().doOauthVerify(mContext, iUserLoginView.getShare_Media(), new SocializeListeners.UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {

            }

            @Override
            public void onComplete(Bundle bundle, SHARE_MEDIA share_media) {
                // A missing bundle or empty uid means there is no usable authorization, and it is
                // reported like a timeout.
                if (bundle == null || TextUtils.isEmpty(bundle.getString("uid"))) {
                    iUserLoginView.LoginTimeOut();
                    return;
                }
                Toast.makeText(mContext, "授权成功", Toast.LENGTH_SHORT).show();
                // The profile supplies the nickname and, for WeChat, the unionid; the uid still
                // comes from the authorization bundle.
                iUserLoginView.getSocialService().getPlatformInfo(mContext, iUserLoginView.getShare_Media(), new SocializeListeners.UMDataListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onComplete(int status, Map<String, Object> info) {

                        DebugUtil.i("OAuthLogin", "status:" + status);
                        // Only status 200 with a non-null map proceeds; any other status ends in
                        // LoginTimeOut.
                        if (status == 200 && info != null) {
                            StringBuilder sb = new StringBuilder();
                            Set<String> keys = info.keySet();
                            for (String key : keys) {
                                // Null values are logged as the text "null"; this loop sits outside
                                // the try block.
                                sb.append(key + "=" + info.get(key) + "\r\n");
                            }
                            DebugUtil.i("getPlatformInfo", sb.toString());
                            String unionid = "";
                            // Only WeChat logins send a unionid. Other platforms send an empty
                            // string, and a missing WeChat value also becomes empty.
                            if (share_media == SHARE_MEDIA.WEIXIN) {
                                Object unionValue = info.get("unionid");
                                unionid = unionValue == null ? "" : unionValue.toString();
                                DebugUtil.i("unionid", unionid);
                            }

                            try {
                                // Concatenating with "" turns a missing screen_name into the text
                                // "null", which the next check treats as absent.
                                String screen_name = "" + info.get("screen_name");
                                // Falls back to nickname; if that key is missing, toString throws
                                // and the catch reports LoginTimeOut. Example: {screen_name=null,
                                // nickname=abc} logs in as abc.
                                if (TextUtils.isEmpty(screen_name) || screen_name.equals("null"))
                                    screen_name = info.get("nickname").toString();
                                // A blank nickname falls back to a fixed default name.
                                if (TextUtils.isEmpty(screen_name))
                                    screen_name = "miremex";
                                doOauthLogin(bundle.getString("uid"), unionid, screen_name);
                            } catch (Exception e) {
                                e.printStackTrace();
                                iUserLoginView.LoginTimeOut();
                            }
                        } else {
                            iUserLoginView.LoginTimeOut();
                        }
                    }
                });
            }

            @Override
            public void onError(SocializeException e, SHARE_MEDIA share_media) {
                iUserLoginView.LoginTimeOut();
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media) {
                iUserLoginView.HideLoadingBar();
            }
        });
    }

    //　请求登陆验证码
    public void requestCode(String imageCaptcha) {
        // Sends the view's mobile number with the image captcha text and the fixed 2.
        iUserLoginView.RequestCodeStart();
        getValidPhoneCodeNetData.getData(iUserLoginView.getMobileNum(), imageCaptcha,2);
        getValidPhoneCodeNetData.setOnBeanDataListener(new OnBeanDataListener<AppResultBean>() {
            @Override
            public void onSuccess(AppResultBean appResultBean) {
                // Result code 0 counts as success for the view. Either way, the server's
                // description is shown as a toast.
                if (appResultBean.getiResultCode() == 0)
                    iUserLoginView.RequestCodeSuccess();
                else
                    iUserLoginView.RequestCodeFaild();
                iUserLoginView.showToast(appResultBean.getStrResultDescription());
            }

            @Override
            public void onEmpty() {

            }

            @Override
            public void onTimeout() {
                iUserLoginView.showToast(R.string.sendfail);
                iUserLoginView.RequestCodeTimeOut();
            }

            @Override
            public void onMessage(String err) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * The login type comes from the view, and this presenter receives the result like any other
     * login.
     */
    private void doOauthLogin(String open_id, String unionid, String nickname) {
        getAPPOAuthVerifyLoginNetData.login(open_id, unionid, iUserLoginView.getLoginType(), nickname, this);
    }

    @Override
    public void loginSuccess(UserInfoModel userInfoModel, String loginType) {
        // Stores password, user name and mobile from the view's fields for every route, alongside
        // the server's user ID and app password.
        iUserLoginView.HideLoadingBar();
        userInfoModel.setStrPassword(iUserLoginView.getPassword());
        userDataUtil.setUserName(iUserLoginView.getMulitAccount());
        userDataUtil.setMobile(iUserLoginView.getMobileNum());
        userDataUtil.setUserID(userInfoModel.getUserID());
        userDataUtil.setAppPwd(userInfoModel.getStrAPPPwd());
        userDataUtil.setUserInfo(userInfoModel);
        userDataUtil.setLoginState(true);
        // Cookies are synced with the server's user name and app password before any of the
        // routing below.
        CookiesUtil.synUserCookies(mContext, userInfoModel.getUserName(), userInfoModel.getStrAPPPwd());
        // Routing: nickname empty with a mobile goes to nickname completion with login state
        // false; both empty goes to user data completion, also false. A nickname with a mobile
        // goes to LoginSuccess, and a nickname without a mobile goes to mobile completion with
        // login state left true.
        if (TextUtils.isEmpty(userInfoModel.getStrNickname()) && !TextUtils.isEmpty(userInfoModel.getStrMobile())) {
            userDataUtil.setLoginState(false);
            iUserLoginView.toNickNameComplete(userInfoModel.getStrMobile(), iUserLoginView.getCode());
            return;
        }
        if (TextUtils.isEmpty(userInfoModel.getStrNickname()) && TextUtils.isEmpty(userInfoModel.getStrMobile())) {
            iUserLoginView.toUserDataCompleteActivity(userInfoModel.getUserName(), loginType, userInfoModel.getHeadImage());
            userDataUtil.setLoginState(false);
            return;
        }
        if (!TextUtils.isEmpty(userInfoModel.getStrMobile())) {
            iUserLoginView.LoginSuccess();
        } else {
            // Login state stays true here, unlike the two completion branches above.
            iUserLoginView.toMobileCompleteActivity(userInfoModel.getUserID());
            return;
        }
    }

    @Override
    public void loginFailed(UserInfoModel userInfoModel) {
        iUserLoginView.HideLoadingBar();
        // Expects userInfoModel and its app result to be non-null. Result code 105 with a mobile
        // number in the view sends the user to registration with that number and shows a toast;
        // any other failure shows an alert and calls LoginFaild.
        if (userInfoModel.getAppResult().getiResultCode() == 105 && !TextUtils.isEmpty(iUserLoginView.getMobileNum())){
            iUserLoginView.toRegisterActivity(iUserLoginView.getMobileNum());
            iUserLoginView.showToast(userInfoModel.getAppResult().getStrResultDescription());
        }else {
            iUserLoginView.showAlert("提示", userInfoModel.getAppResult().getStrResultDescription());
            iUserLoginView.LoginFaild();

        }
    }

    @Override
    public void loginTimeout() {
        // Hides the loading bar before reporting, matching the other two outcomes.
        iUserLoginView.HideLoadingBar();
        iUserLoginView.LoginTimeOut();
    }
}
