package com.miremex.common.util.nfts.net.inter;

import com.miremex.common.bean.usercenter.ScoresBean;

/**
 * Reports the result of an add-score request: success with the new scores and a message, an error
 * message from the server, or a failure with no message.
 */
public interface AddScoreCallBack {

    void onSuccess(ScoresBean scoresBean, String message);

    void onError(String message);

    void onFailure();

}
