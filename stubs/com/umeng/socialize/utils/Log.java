/*
 * Stand-in for com.umeng.socialize.utils.Log (umeng social SDK 4.x): the SDK's log switch.
 */
package com.umeng.socialize.utils;

public class Log {
    public static boolean LOG = false;
}
