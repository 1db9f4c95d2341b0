/*
 * Single callback, onImageClick, receiving the clicked image's URL as a string.
 */
package com.miremex.widget.web;

/**
 * 嵌入网页图片点击监听
 */
public interface OnWebViewImageListener {
    public void onImageClick(String url);
}
