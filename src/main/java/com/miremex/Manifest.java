/*
 * Holds the fully qualified name of the app's custom message permission as a constant.
 */
package com.miremex;

public final class Manifest {
  public static final class permission {
    public static final String JPUSH_MESSAGE="com.solnora.shechipin.android.permission.JPUSH_MESSAGE";
  }
}
