/*
 * Stand-in for com.tencent.mm.sdk.modelbase.BaseResp (old WeChat SDK): WeChat's answer to a request,
 * errCode 0 = done, -2 = cancelled by the user.
 */
package com.tencent.mm.sdk.modelbase;

public abstract class BaseResp {
    public int errCode;

    public abstract int getType();
}
