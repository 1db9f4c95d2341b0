/*
 * Stand-in for com.tencent.mm.sdk.constants.ConstantsAPI (old WeChat SDK): the command type of a WeChat
 * Pay request and response.
 */
package com.tencent.mm.sdk.constants;

public interface ConstantsAPI {
    int COMMAND_PAY_BY_WX = 5;
}
