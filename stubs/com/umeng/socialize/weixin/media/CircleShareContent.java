/*
 * Stand-in for com.umeng.socialize.weixin.media.CircleShareContent (umeng social SDK 4.x): a share to
 * WeChat Moments.
 */
package com.umeng.socialize.weixin.media;

import com.umeng.socialize.media.BaseShareContent;

public class CircleShareContent extends BaseShareContent {
}
