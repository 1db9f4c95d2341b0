/*
 * View contract driven by UserLoginPresenter. The presenter reads the typed account, password,
 * login type and social platform from the view, then calls back with an outcome or sends the user
 * on to a completion or registration screen.
 */
package com.miremex.usercenter.login;

import com.miremex.common.base.usercenter.IBaseUserView;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.UMSocialService;

public interface IUserLoginUserView extends IBaseUserView {
    String getMulitAccount();
    String getPassword();
    String getLoginType();
    SHARE_MEDIA getShare_Media();
    UMSocialService getSocialService();
    void LoginSuccess();
    void LoginFaild();
    void LoginTimeOut();
    void AccountVaildFaild();
    void toNickNameComplete(String mobile, String code);
    void toUserDataCompleteActivity(String mobile, String loginType, String headImage);
    void toMobileCompleteActivity(String userID);
    void toRegisterActivity(String mobile);
}
