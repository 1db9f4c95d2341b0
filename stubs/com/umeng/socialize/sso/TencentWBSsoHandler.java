/*
 * Stand-in for com.umeng.socialize.sso.TencentWBSsoHandler (umeng social SDK 4.x): Tencent Weibo.
 */
package com.umeng.socialize.sso;

public class TencentWBSsoHandler extends UMSsoHandler {
}
