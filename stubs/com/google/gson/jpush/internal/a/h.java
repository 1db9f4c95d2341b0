/*
 * Stand-in for com.google.gson.jpush.internal.a.h, a class of the obfuscated Gson copy inside the JPush
 * SDK jar (Gson's JsonTreeReader). Only the member src/main/java/com/google/gson/jpush/b/b.java calls.
 */
package com.google.gson.jpush.internal.a;

public class h extends com.google.gson.jpush.b.a {
    public void o() {
    }
}
