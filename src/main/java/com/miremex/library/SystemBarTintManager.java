package com.miremex.library;

/**
 * Status-bar tint holder. SplashActivity only declares a field of this type and never creates or
 * calls one, so it has no members.
 */
public class SystemBarTintManager {
}
