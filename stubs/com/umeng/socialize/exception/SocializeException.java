/*
 * Stand-in for com.umeng.socialize.exception.SocializeException (umeng social SDK 4.x).
 */
package com.umeng.socialize.exception;

public class SocializeException extends RuntimeException {
    public SocializeException(String message) {
        super(message);
    }
}
