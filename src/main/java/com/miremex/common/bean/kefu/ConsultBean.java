/*
 * Groups one trader with three lists of customer-service contacts, split into WeChat, QQ and
 * phone. Each getter returns the stored list reference itself, and a list stays null until its
 * setter is called.
 */
package com.miremex.common.bean.kefu;

import com.miremex.common.bean.buying.trader.TraderBean;

import java.util.List;

public class ConsultBean {
    private TraderBean ModelTrader;
    private List<KeFuBean> WeiXinKefuList;
    private List<KeFuBean> QQKefuList;
    private List<KeFuBean> PhoneKefuList;

    public TraderBean getModelTrader() {
        return ModelTrader;
    }

    public void setModelTrader(TraderBean modelTrader) {
        ModelTrader = modelTrader;
    }

    public List<KeFuBean> getWeiXinKefuList() {
        return WeiXinKefuList;
    }

    public void setWeiXinKefuList(List<KeFuBean> weiXinKefuList) {
        WeiXinKefuList = weiXinKefuList;
    }

    public List<KeFuBean> getQQKefuList() {
        return QQKefuList;
    }

    public void setQQKefuList(List<KeFuBean> QQKefuList) {
        this.QQKefuList = QQKefuList;
    }

    public List<KeFuBean> getPhoneKefuList() {
        return PhoneKefuList;
    }

    public void setPhoneKefuList(List<KeFuBean> phoneKefuList) {
        PhoneKefuList = phoneKefuList;
    }
}
