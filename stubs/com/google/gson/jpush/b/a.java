/*
 * Stand-in for com.google.gson.jpush.b.a, a class of the obfuscated Gson copy inside the JPush SDK jar
 * (Gson's JsonReader). Only the members src/main/java/com/google/gson/jpush/b/b.java uses: the peeked
 * token i, the peek accessor, peek, and the line, column and path of the position.
 */
package com.google.gson.jpush.b;

public class a {
    int i;

    static int access$5600(a reader) {
        return reader.i;
    }

    static int access$6400(a reader) {
        return 0;
    }

    public Object f() {
        return i;
    }

    public int u() {
        return 0;
    }

    public String q() {
        return "$";
    }
}
