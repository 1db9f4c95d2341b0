/*
 * Presenter between the register screen and the model. It reads all inputs from the view at call
 * time, sends them to the model, and receives the outcome itself as the OnRegisterListener. Code
 * requests bypass the model, going through GetValidPhoneCodeNetData, and report progress to the
 * view's RequestCode methods. On success the entered password and the returned account data are
 * saved to UserDataUtil, and the user is marked logged in before the view is told.
 */
package com.miremex.usercenter.register;

import android.content.Context;

import com.miremex.R;
import com.miremex.common.bean.usercenter.AppResultBean;
import com.miremex.common.bean.usercenter.UserInfoModel;
import com.miremex.common.util.UserDataUtil;
import com.miremex.common.util.nfts.net.impl.GetValidPhoneCodeNetData;
import com.miremex.common.util.nfts.net.inter.OnBeanDataListener;

public class UserRegisterPresenter implements OnRegisterListener {

    private IUserRegisterUserView iUserRegisterView;
    private IUserRegisterModel iUserRegisterModel;
    private Context mContext;
    private UserDataUtil userDataUtil;
    private GetValidPhoneCodeNetData getValidPhoneCodeNetData;
    public UserRegisterPresenter(IUserRegisterUserView iUserRegisterView, Context mContext) {
        this.iUserRegisterView = iUserRegisterView;
        this.iUserRegisterModel = new UserRegisterModel(mContext);
        this.mContext = mContext;
        userDataUtil = UserDataUtil.getInstance(mContext);
        getValidPhoneCodeNetData = new GetValidPhoneCodeNetData(mContext);
    }

    public void mobileRegister() {
        // Passes this presenter as the listener, so onSuccess, onFailure and onTimeOut below
        // handle the reply.
        iUserRegisterModel.register(iUserRegisterView.getMobileNum(), iUserRegisterView.getCode(), iUserRegisterView.getNickname(), iUserRegisterView.getPassword(), this);

    }
    public void nickNameComplete() {
        iUserRegisterModel.nickNameComplete(iUserRegisterView.getMobileNum(), iUserRegisterView.getCode(), iUserRegisterView.getNickname(), iUserRegisterView.getPassword(), this);
    }

    /**
     * The codeType argument is forwarded with the request.
     */
    public void requestCode(String captchaCode ,final int codeType) {
        // Marks the get-code button busy, then sends the number, captcha and code type.
        iUserRegisterView.RequestCodeStart();
        getValidPhoneCodeNetData.getData(iUserRegisterView.getMobileNum(),captchaCode,codeType);
        getValidPhoneCodeNetData.setOnBeanDataListener(new OnBeanDataListener<AppResultBean>() {
            @Override
            public void onSuccess(AppResultBean appResultBean) {
                // Either way the server's description is toasted, so the reason for a failure
                // reaches the user along with the retry state.
                if (appResultBean.getiResultCode()==0)
                iUserRegisterView.RequestCodeSuccess();
                else
                    iUserRegisterView.RequestCodeFaild();
                iUserRegisterView.showToast(appResultBean.getStrResultDescription());
            }

            @Override
            public void onEmpty() {

            }

            @Override
            public void onTimeout() {
                iUserRegisterView.showToast(R.string.sendfail);
                iUserRegisterView.RequestCodeTimeOut();
            }

            @Override
            public void onMessage(String message) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void onSuccess(UserInfoModel userInfoModel) {
        // The password typed in the view is stored on the returned model; then the user ID, app
        // password, model and login state are saved before the view finishes.
        userInfoModel.setStrPassword((iUserRegisterView.getPassword()));//保存用户输入的密码
        userDataUtil.setUserID(userInfoModel.getUserID());
        userDataUtil.setAppPwd(userInfoModel.getStrAPPPwd());
        userDataUtil.setUserInfo(userInfoModel);
        userDataUtil.setLoginState(true);
        iUserRegisterView.RegisterSuccess();
    }

    @Override
    public void onFailure(UserInfoModel userLoginInfo) {
        // Shows the server's result description in an alert, which also closes the progress
        // dialog.
        iUserRegisterView.showAlert("提示", userLoginInfo.getAppResult().getStrResultDescription());
    }

    @Override
    public void onTimeOut() {
        iUserRegisterView.RegisterTimeOut();
    }
}
