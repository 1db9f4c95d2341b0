/*
 * Connects the mobile-number completion view to its model and to a phone-code request helper.
 * mobileComplete reads the user ID, number and code from the view and passes them to the model,
 * with this presenter as the OnLoginListener callback. The model then answers through
 * loginSuccess, loginFailed or loginTimeout. On success the stored user data and login state are
 * updated before the view hears of it. requestCode is a separate flow that asks for a verification
 * code and reports back through toasts and view calls.
 */
package com.miremex.usercenter.mobilecomplete;

import android.content.Context;

import com.miremex.R;
import com.miremex.common.bean.usercenter.AppResultBean;
import com.miremex.common.bean.usercenter.UserInfoModel;
import com.miremex.common.util.UserDataUtil;
import com.miremex.common.util.nfts.net.impl.GetValidPhoneCodeNetData;
import com.miremex.common.util.nfts.net.inter.OnBeanDataListener;
import com.miremex.usercenter.login.OnLoginListener;

public class UserMobileCompletePresenter implements OnLoginListener {

    private IUserMobileCompleteUserView iUserMobileCompleteView;
    private IUserMobileCompleteModel iUserMobileCompleteModel;
    private Context mContext;
    private UserDataUtil userDataUtil;
    /**
     * A single helper is kept for the presenter's lifetime; each requestCode call installs a fresh
     * listener on it.
     */
    private GetValidPhoneCodeNetData getValidPhoneCodeNetData;
    public UserMobileCompletePresenter(IUserMobileCompleteUserView iUserMobileCompleteView,
                                       Context mContext) {
        this.iUserMobileCompleteView = iUserMobileCompleteView;
        // The model is built here from the context rather than passed in, so tests cannot swap it
        // through the constructor.
        this.iUserMobileCompleteModel = new UserMobileCompeteModel(mContext);
        this.mContext = mContext;
        this.userDataUtil = UserDataUtil.getInstance(mContext);
        getValidPhoneCodeNetData  = new GetValidPhoneCodeNetData(mContext);
    }

    public void mobileComplete(){
        iUserMobileCompleteModel.mobileComplete(iUserMobileCompleteView.getUserID(),
                                                iUserMobileCompleteView.getMobileNum(),
                                                iUserMobileCompleteView.getCode(),this);
    }

    @Override
    public void loginSuccess(UserInfoModel userInfoModel,String loginType) {
        // The number typed in the view is written into the returned model before it is stored, so
        // the saved user info holds the newly bound mobile.
        userInfoModel.setStrMobile(iUserMobileCompleteView.getMobileNum());
        userDataUtil.setUserID(userInfoModel.getUserID());
        userDataUtil.setAppPwd(userInfoModel.getStrAPPPwd());
        userDataUtil.setUserInfo(userInfoModel);
        // Login state is set only after ID, password and info are saved, and the view is told
        // last.
        userDataUtil.setLoginState(true);
        iUserMobileCompleteView.mobileCompleteSuccess();
    }

    @Override
    public void loginFailed(UserInfoModel userInfoModel) {
        // The alert text comes from the server's result description inside the returned model.
        iUserMobileCompleteView.showAlert("提示", userInfoModel.getAppResult().getStrResultDescription());
    }

    @Override
    public void loginTimeout() {
        iUserMobileCompleteView.mobileCompleteTimeout();
    }


    public void requestCode(String captchaCode){
        getValidPhoneCodeNetData.getData(
                iUserMobileCompleteView.getMobileNum(), captchaCode, 4);
        getValidPhoneCodeNetData.setOnBeanDataListener(new OnBeanDataListener<AppResultBean>() {

            @Override
            public void onEmpty() {

            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onSuccess(AppResultBean appResultBean) {
                // A result code of 0 is the only success value; any other code counts as failure,
                // and both paths then show the server's description as a toast.
                if(appResultBean.getiResultCode() == 0) {
                    iUserMobileCompleteView.RequestCodeSuccess();
                }else{
                    iUserMobileCompleteView.RequestCodeFaild();
                }
                iUserMobileCompleteView.showToast(appResultBean.getStrResultDescription());
            }

            @Override
            public void onMessage(String msg) {

            }

            @Override
            public void onTimeout() {
                // A timeout shows a string-resource toast rather than a server message, because no
                // result bean exists.
                iUserMobileCompleteView.showToast(R.string.sendfail);
                iUserMobileCompleteView.RequestCodeTimeOut();
            }
        });
    }
}
