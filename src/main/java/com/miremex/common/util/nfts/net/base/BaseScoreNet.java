/*
 * Reports the result of a score-award request. On code 200 it decodes a ScoresBean, builds toast
 * text listing the non-zero points and coin gains, and passes both to AddScoreCallBack. Any other
 * code passes the server message to onError, and a failure calls onFailure. The constructor
 * registers this object as the typed callback of the inherited request path.
 */
package com.miremex.common.util.nfts.net.base;

import android.content.Context;

import com.miremex.common.bean.usercenter.ScoresBean;
import com.miremex.common.util.nfts.net.bean.BaseNetDataObjectBean;
import com.miremex.common.util.nfts.net.inter.AddScoreCallBack;
import com.miremex.common.util.nfts.net.inter.BaseNetCallBack;

public abstract class BaseScoreNet extends  BaseNet<BaseNetDataObjectBean> implements BaseNetCallBack<BaseNetDataObjectBean> {
    private AddScoreCallBack addScoreCallBack;

    public void setAddScoreCallBack(AddScoreCallBack addScoreCallBack) {
        this.addScoreCallBack = addScoreCallBack;
    }

    @Override
    protected String getApi() {
        return null;
    }

    public BaseScoreNet(Context mContext) {

        super(mContext, BaseNetDataObjectBean.class);
        setBaseNetCallBack(this);
    }

    @Override
    public void onSuccess(BaseNetDataObjectBean baseNetDataObjectBean) {
        if(baseNetDataObjectBean.getCode()==200){
            ScoresBean scoresBean= (ScoresBean) baseNetDataObjectBean.getJsonObject(ScoresBean.class);
            // For scores 5 and gold 2 the text is " +5积分 +2金币"; for scores 5 and gold 0 it is "
            // +5积分"; when both are 0 it is empty.
            StringBuffer toastString = new StringBuffer();
            if(scoresBean.getScores()!=0){
                toastString.append(" +"+scoresBean.getScores()+"积分");
            }
            if(scoresBean.getGold()!=0){

                toastString.append(" +"+scoresBean.getGold()+"金币");
            }
            // The callback receives the text even when it is empty.
            if(addScoreCallBack!=null){
                addScoreCallBack.onSuccess(scoresBean,toastString.toString());
            }

        }else {
            if(addScoreCallBack!=null){
                addScoreCallBack.onError(baseNetDataObjectBean.getMessage());
            }

        }

    }


    /**
     * Empty queries and completion produce no score callback; only success, error and failure are
     * reported.
     */
    @Override
    public void onEmpty() {

    }

    @Override
    public void onFailure() {
        if(addScoreCallBack!=null){
            addScoreCallBack.onFailure();
        }
    }

    @Override
    public void onComplete() {

    }
}
