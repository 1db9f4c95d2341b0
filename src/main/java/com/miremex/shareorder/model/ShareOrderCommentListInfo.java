/*
 * Holds a total count and a list of ShareOrderCommentInfo records; the count is set separately and
 * need not match the list's size, and the list is null until set.
 */
package com.miremex.shareorder.model;

import java.util.List;

public class ShareOrderCommentListInfo {

    private int infocount;

    private List<ShareOrderCommentInfo> infolist;

    public int getInfocount() {
        return infocount;
    }

    public void setInfocount(int infocount) {
        this.infocount = infocount;
    }

    public List<ShareOrderCommentInfo> getInfolist() {
        return infolist;
    }

    public void setInfolist(List<ShareOrderCommentInfo> infolist) {
        this.infolist = infolist;
    }

    /**
     * Each element is printed through ShareOrderCommentInfo.toString.
     */
    @Override
    public String toString() {
        return "ShareOrderCommentListInfo{" +
                "infocount=" + infocount +
                ", infolist=" + infolist +
                '}';
    }

}
