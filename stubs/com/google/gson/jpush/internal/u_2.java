/*
 * Stand-in for com.google.gson.jpush.internal.u_2, a class of the obfuscated Gson copy inside the JPush
 * SDK jar (Gson's JsonReaderInternalAccess). Only what src/main/java/com/google/gson/jpush/b/b.java needs
 * to compile: the method it overrides. Nothing in the app uses these classes.
 */
package com.google.gson.jpush.internal;

import java.io.IOException;

public abstract class u_2 {
    public abstract void a(com.google.gson.jpush.b.a reader) throws IOException;
}
