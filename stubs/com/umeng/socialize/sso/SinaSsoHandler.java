/*
 * Stand-in for com.umeng.socialize.sso.SinaSsoHandler (umeng social SDK 4.x): Sina Weibo.
 */
package com.umeng.socialize.sso;

public class SinaSsoHandler extends UMSsoHandler {
}
