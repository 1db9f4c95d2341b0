/*
 * Empty activity that inherits all of its behavior from WXCallbackActivity, adding no code of its
 * own.
 */
package com.solnora.haigou.android.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {
}
