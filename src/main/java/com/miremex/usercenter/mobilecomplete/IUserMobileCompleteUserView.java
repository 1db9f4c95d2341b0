package com.miremex.usercenter.mobilecomplete;

import com.miremex.common.base.usercenter.IBaseUserView;

public interface IUserMobileCompleteUserView extends IBaseUserView {
    public String getMobileNum();
    public String getCode();
    public String getUserID();


    public void mobileCompleteSuccess();

    public void mobileCompleteTimeout();

}
