/*
 * Stand-in for com.umeng.socialize.media.BaseShareContent (umeng social SDK 4.x): the text, title, link
 * and image of one platform's share.
 */
package com.umeng.socialize.media;

public abstract class BaseShareContent {
    protected String mShareContent;
    protected String mTitle;
    protected String mTargetUrl;
    protected UMImage mShareImage;

    public void setShareContent(String content) {
        mShareContent = content;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public void setTargetUrl(String url) {
        mTargetUrl = url;
    }

    public void setShareImage(UMImage image) {
        mShareImage = image;
    }
}
