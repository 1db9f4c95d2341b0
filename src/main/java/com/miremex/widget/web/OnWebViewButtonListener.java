/*
 * Single callback, onButtonClick, passing the clicked button's type and id as strings.
 */
package com.miremex.widget.web;

/**
 * 嵌入网页中按钮点击监听。
 */
public interface OnWebViewButtonListener {
    public void onButtonClick(String type, String id);
}
