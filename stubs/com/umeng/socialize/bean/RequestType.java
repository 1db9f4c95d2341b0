/*
 * Stand-in for com.umeng.socialize.bean.RequestType (umeng social SDK 4.x): the kind of service asked of
 * UMServiceFactory.
 */
package com.umeng.socialize.bean;

public enum RequestType {
    SOCIAL
}
