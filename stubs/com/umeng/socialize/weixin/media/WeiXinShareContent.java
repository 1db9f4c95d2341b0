/*
 * Stand-in for com.umeng.socialize.weixin.media.WeiXinShareContent (umeng social SDK 4.x): a share to a
 * WeChat chat.
 */
package com.umeng.socialize.weixin.media;

import com.umeng.socialize.media.BaseShareContent;

public class WeiXinShareContent extends BaseShareContent {
}
