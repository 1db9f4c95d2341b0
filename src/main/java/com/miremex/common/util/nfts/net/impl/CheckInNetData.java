/*
 * Checks a user in through the CheckInJsonV2 API and reports the updated score bean with a
 * ready-made summary text. The constructor registers the instance as the base callback. checkIn()
 * sets the parameters and starts the request, and onSuccess or onFailure pass the result on to
 * CheckInCallBack. A non-200 code goes to onError, while a transport failure goes to onFailure.
 */
package com.miremex.common.util.nfts.net.impl;

import android.content.Context;

import com.miremex.common.bean.usercenter.UserScoreBean;
import com.miremex.common.util.nfts.net.base.BaseNet;
import com.miremex.common.util.nfts.net.base.NftsRequestParams;
import com.miremex.common.util.nfts.net.bean.BaseNetDataObjectBean;
import com.miremex.common.util.nfts.net.inter.BaseNetCallBack;

public class CheckInNetData extends BaseNet<BaseNetDataObjectBean> implements BaseNetCallBack<BaseNetDataObjectBean> {
    private CheckInCallBack checkInCallBack;

    public void setCheckInCallBack(CheckInCallBack checkInCallBack) {
        this.checkInCallBack = checkInCallBack;
    }

    public interface CheckInCallBack {
        void onSuccess(UserScoreBean userScoreBean, String point);

        void onError(String msg);

        void onFailure();
    }

    /**
     * Only the user ID and user name are sent; no password is sent.
     */
    public void checkIn(int userID, String userName) {
        NftsRequestParams params = new NftsRequestParams();
        params.add("userID", userID);
        params.add("userName", userName);
        setParams(params);
        getData();
    }

    public CheckInNetData(Context mContext) {
        super(mContext, BaseNetDataObjectBean.class);
        setBaseNetCallBack(this);
    }

    @Override
    protected String getApi() {
        return "CheckInJsonV2";
    }

    @Override
    public void onSuccess(BaseNetDataObjectBean baseNetDataObjectBean) {
        // Only code 200 is parsed; other codes forward the server message to onError.
        if (baseNetDataObjectBean.getCode() == 200) {
            // Parses the "user" object of the result; the key must hold an object, or
            // getJsonObject cannot read it.
            UserScoreBean userScoreBean = (UserScoreBean) baseNetDataObjectBean.getJsonObject("user", UserScoreBean.class);
            if (checkInCallBack != null) {
                // Builds the summary from the streak and the added score. A count of 3 and a score
                // of 5 give "连续签到3天 +5积分".
                checkInCallBack.onSuccess(userScoreBean, "连续签到" + userScoreBean.getCheckInCount() + "天" + " +" + userScoreBean.getAddScore() + "积分");
            }
        } else {
            if (checkInCallBack != null) {
                checkInCallBack.onError(baseNetDataObjectBean.getMessage());
            }
        }

    }

    @Override
    public void onFailure() {
        if (checkInCallBack != null) {
            checkInCallBack.onFailure();
        }
    }

    /**
     * Completion and empty replies are not forwarded.
     */
    @Override
    public void onComplete() {

    }

    @Override
    public void onEmpty() {

    }
}
