package com.miremex.common.base.usercenter;

/**
 * This view also needs mobile-number and code input, plus callbacks for each stage of requesting a
 * code.
 */
public interface IBaseUserView extends IBaseView {
    /**
     * get mobile number or validate string;
     *
     * @return mobile number
     */
    String getMobileNum();

    String getCode();

    /**
     * active when mobile number was show up validate faild
     */
    void MobileNumVaildFaild();

    /**
     * active when validate code was show up validate faild or near <b>MobileNumVaildFaild()<b/>
     */
    void RequestCodeFaild();

    /**
     * request code start
     */
    void RequestCodeStart();

    /**
     * request code time out
     */
    void RequestCodeTimeOut();

    /**
     * request code success , all mobile number request should do this
     */
    void RequestCodeSuccess();

    /**
     * show alert dialog to user
     */
    void showAlert(String message, String title);
}
