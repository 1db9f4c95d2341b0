package com.miremex.usercenter.login;

import com.miremex.common.bean.usercenter.AppResultBean;

/**
 * Progress callbacks for an SMS code request.
 */
public interface OnRequestCodeListener {
    void onStart();
    void onSuccess(AppResultBean appResultBean);
    void onFaild();
}
