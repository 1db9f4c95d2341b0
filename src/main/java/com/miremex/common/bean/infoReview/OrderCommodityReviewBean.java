/*
 * Carries one page of review results: a row count, a page count, the total review count, that
 * total split into good, middle and bad counts, and the list of ReviewInfoListBean entries for the
 * page. The fields are independent, and nothing checks that the three counts add up to the total
 * or that the list size matches the row count.
 */
package com.miremex.common.bean.infoReview;

import java.util.List;

public class OrderCommodityReviewBean {

    private int iRowsCount;
    private int iPageCount;
    private int iReviewCount;
    private int iGoodCount;
    private int iMiddleCount;
    private int iBadCount;
    /**
     * The setter stores the given list reference itself, so the caller and this bean share one
     * list; it is null until setReviewInfoList is called.
     */
    private List<ReviewInfoListBean> ReviewInfoList;
    public int getiRowsCount() {
        return iRowsCount;
    }
    public void setiRowsCount(int iRowsCount) {
        this.iRowsCount = iRowsCount;
    }
    public int getiPageCount() {
        return iPageCount;
    }
    public void setiPageCount(int iPageCount) {
        this.iPageCount = iPageCount;
    }
    public int getiReviewCount() {
        return iReviewCount;
    }
    public void setiReviewCount(int iReviewCount) {
        this.iReviewCount = iReviewCount;
    }
    public int getiGoodCount() {
        return iGoodCount;
    }
    public void setiGoodCount(int iGoodCount) {
        this.iGoodCount = iGoodCount;
    }
    public int getiMiddleCount() {
        return iMiddleCount;
    }
    public void setiMiddleCount(int iMiddleCount) {
        this.iMiddleCount = iMiddleCount;
    }
    public int getiBadCount() {
        return iBadCount;
    }
    public void setiBadCount(int iBadCount) {
        this.iBadCount = iBadCount;
    }
    public List<ReviewInfoListBean> getReviewInfoList() {
        return ReviewInfoList;
    }
    public void setReviewInfoList(List<ReviewInfoListBean> reviewInfoList) {
        ReviewInfoList = reviewInfoList;
    }




}
