/*
 * Generic holder of an int count and an ArrayList of T, exposed through accessors and also as
 * public fields.
 */
package com.miremex.common.bean.usercenter;

import java.util.ArrayList;

public class BaseShareOrderBean<T> extends BaseBean {

    public int getInfocount() {
        return infocount;
    }

    public void setInfocount(int infocount) {
        this.infocount = infocount;
    }

    public ArrayList<T> getInfolist() {
        return infolist;
    }

    public void setInfolist(ArrayList<T> infolist) {
        this.infolist = infolist;
    }

    public int infocount;
    /**
     * Null until setInfolist or a direct assignment runs.
     */
    public ArrayList<T> infolist;

}
