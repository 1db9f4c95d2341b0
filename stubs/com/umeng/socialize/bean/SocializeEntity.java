/*
 * Stand-in for com.umeng.socialize.bean.SocializeEntity (umeng social SDK 4.x): the service's descriptor,
 * handed to share listeners with each result.
 */
package com.umeng.socialize.bean;

public class SocializeEntity {
    private final String mDescriptor;
    private final RequestType mType;

    public SocializeEntity(String descriptor, RequestType type) {
        mDescriptor = descriptor;
        mType = type;
    }
}
