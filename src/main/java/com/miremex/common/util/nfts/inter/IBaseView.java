package com.miremex.common.util.nfts.inter;

/**
 * 所有View的基接口
 */
public interface IBaseView {
    /**
     * 显示加载框
     */
    void showLoading();

    /**
     * 隐藏加载框
     */
    void hideLoading();

    /**
     * 无数据时显示
     */
    void showEmpty();

    /**
     * 网络错误时显示
     */
    void showNetError();
}
