/*
 * Declares the setup steps an implementer provides: preparing local and asynchronously fetched
 * data, finding views, attaching listeners and creating message handlers.
 */
package com.miremex.buy;

public interface BaseBuyingInterface {

    /**
     * 初始化本地配置型数据
     */
    public void initDatas();

    /**
     * 初始化异步获取数据
     */
    public void initAsyncDatas();

    /**
     * 初始化UI，主要是findViewById
     */
    public void  initViews();

    /**
     * 初始化控件监听事件
     */
    public void setListeners();

    /**
     * 初始化消息处理Handler
     */
    public void initHandlers();
}
