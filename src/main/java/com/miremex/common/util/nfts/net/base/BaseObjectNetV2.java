/*
 * Fetches a single object over the JSON path. The constructor has BaseNetV2 parse the reply into
 * BaseNetDataObjectBean and registers this object as the typed callback. onSuccess then decodes
 * the payload into tClass. Code 200 with an object goes to onSuccess, code 200 without one goes to
 * onEmpty, and other codes go to onFailure with the server message. Transport failures and parse
 * errors go to onTimeOut.
 */
package com.miremex.common.util.nfts.net.base;

import android.content.Context;

import com.miremex.common.util.nfts.net.bean.BaseNetDataObjectBean;
import com.miremex.common.util.nfts.net.inter.BaseNetCallBack;
import com.miremex.common.util.nfts.net.inter.ObjectNetDataCallBackV2;

public abstract class BaseObjectNetV2<T> extends BaseNetV2<BaseNetDataObjectBean> implements BaseNetCallBack<BaseNetDataObjectBean> {

    private ObjectNetDataCallBackV2<T> objectNetDataCallBackV2;


    public void setObjectNetDataCallBackV2(ObjectNetDataCallBackV2<T> objectNetDataCallBackV2) {
        this.objectNetDataCallBackV2 = objectNetDataCallBackV2;
    }

    private Class<T> tClass;

    public BaseObjectNetV2(Context mContext, Class<T> tClass) {
        super(mContext, BaseNetDataObjectBean.class);

        this.tClass=tClass;

        setBaseNetCallBack(this);
    }


    @Override
    public void onSuccess(BaseNetDataObjectBean baseNetDataObjectBean) {
        if(baseNetDataObjectBean.getCode()==200){
            // A null result here is reported as empty, not as an error.
            T t= (T) baseNetDataObjectBean.getJsonObject(tClass);
            if(t!=null){
                if(objectNetDataCallBackV2!=null){
                    objectNetDataCallBackV2.onSuccess(t);
                }
            }else {
                if(objectNetDataCallBackV2!=null){
                    objectNetDataCallBackV2.onEmpty();
                }
            }
        }else {
            if(objectNetDataCallBackV2!=null){
                objectNetDataCallBackV2.onFailure(baseNetDataObjectBean.getMessage());
            }
        }
    }


    /**
     * Empty queries forwarded by BaseNetV2 are ignored, so the data callback gets nothing for
     * them.
     */
    @Override
    public void onEmpty() {
    }


    @Override
    public void onFailure() {
        if(objectNetDataCallBackV2!=null){
            objectNetDataCallBackV2.onTimeOut();
        }
    }

    @Override
    public void onComplete() {
        if(objectNetDataCallBackV2!=null){
            objectNetDataCallBackV2.onComplete();
        }
    }
}
