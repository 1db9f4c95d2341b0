/*
 * Stand-in for com.umeng.socialize.media.QQShareContent (umeng social SDK 4.x).
 */
package com.umeng.socialize.media;

public class QQShareContent extends BaseShareContent {
}
