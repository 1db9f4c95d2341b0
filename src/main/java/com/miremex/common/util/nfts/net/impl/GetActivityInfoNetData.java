/*
 * Fetches the current activity through the GetActivityInfo API and shows it only when its ID
 * differs from the last one seen. The ID is kept in NftsCacheUtil under "ActivityID" across calls.
 * checkInfo() sends the request with no parameters, and onSuccess compares the IDs and updates the
 * cache. Failure, completion and empty replies are ignored.
 */
package com.miremex.common.util.nfts.net.impl;

import android.content.Context;

import com.miremex.common.bean.ActivityInfoBean;
import com.miremex.common.util.cache.NftsCacheUtil;
import com.miremex.common.util.nfts.net.base.BaseNet;
import com.miremex.common.util.nfts.net.bean.BaseNetDataObjectBean;
import com.miremex.common.util.nfts.net.inter.BaseNetCallBack;

public class GetActivityInfoNetData extends BaseNet<BaseNetDataObjectBean> implements BaseNetCallBack<BaseNetDataObjectBean> {
    /**
     * Receives activities that need to be shown; it may be null.
     */
    private ActivityInfoCallBack activityInfoCallBack;

    public void setActivityInfoCallBack(ActivityInfoCallBack activityInfoCallBack) {
        this.activityInfoCallBack = activityInfoCallBack;
    }

    /**
     * Remembers the last activity ID so that the same activity is not shown twice.
     */
    private NftsCacheUtil nftsCacheUtil;

    public interface ActivityInfoCallBack{
        void showActivityInfo(ActivityInfoBean activityInfoBean);
    }

    public GetActivityInfoNetData(Context mContext) {
        super(mContext, BaseNetDataObjectBean.class);
        setBaseNetCallBack(this);
        nftsCacheUtil = NftsCacheUtil.getNftsCacheUtil(mContext);
    }

    /**
     * Clears any earlier parameters so that the request is sent without any.
     */
    public void checkInfo(){
        setParams(null);
        getData();
    }

    @Override
    protected String getApi() {
        return "GetActivityInfo";
    }

    @Override
    public void onSuccess(BaseNetDataObjectBean baseNetDataObjectBean) {
        // Parses the whole result object as the bean; the code is not checked first.
        ActivityInfoBean activityInfoBean = (ActivityInfoBean) baseNetDataObjectBean.getJsonObject(ActivityInfoBean.class);
        if (activityInfoBean!=null) {
            // An activity ID of 0 is neither shown nor cached.
            if (activityInfoBean.getiActivityID()!=0){
            int activityID = nftsCacheUtil.getInt("ActivityID", 0);
            // If the cache holds 5 and the server sends 7, the activity is shown and 7 is stored;
            // a later reply with 7 is not shown.
            if (activityID != activityInfoBean.getiActivityID()) {//活动ID不相久下弹出，否则不弹出
                if (activityInfoCallBack!=null){
                    activityInfoCallBack.showActivityInfo(activityInfoBean);
                }
            }
            // Stored even when no callback is set, so an activity that arrives without a listener
            // is never shown later.
            nftsCacheUtil.put("ActivityID",activityInfoBean.getiActivityID());
            }
        }

    }

    @Override
    public void onFailure() {

    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onEmpty() {

    }
}
