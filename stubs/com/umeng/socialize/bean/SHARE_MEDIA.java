/*
 * Stand-in for com.umeng.socialize.bean.SHARE_MEDIA (umeng social SDK 4.x, not served by any registry):
 * the platforms the app shares to and signs in with.
 */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN, WEIXIN_CIRCLE, QQ, QZONE, SINA, TENCENT
}
