/*
 * Fixes BaseShareOrderBean's type parameter to CollectionShareOrderBean; each override only
 * delegates to super, so behaviour matches the base class.
 */
package com.miremex.common.bean.usercenter;

import java.util.ArrayList;

public class CollectionShareOrderListBean extends BaseShareOrderBean<CollectionShareOrderBean> {

    /**
     * The inherited public fields stay reachable directly and bypass these overrides.
     */
    @Override
    public void setInfolist(ArrayList<CollectionShareOrderBean> infolist) {
        super.setInfolist(infolist);
    }

    @Override
    public ArrayList<CollectionShareOrderBean> getInfolist() {
        return super.getInfolist();
    }

    @Override
    public void setInfocount(int infocount) {
        super.setInfocount(infocount);
    }

    @Override
    public int getInfocount() {
        return super.getInfocount();
    }
}
