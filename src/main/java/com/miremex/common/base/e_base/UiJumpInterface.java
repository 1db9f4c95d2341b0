/*
 * Declares three ways to open a screen by its Class, each also taking an optional Bundle of
 * extras; deprecated, so uses draw warnings.
 */
package com.miremex.common.base.e_base;

import android.os.Bundle;

@Deprecated
public interface UiJumpInterface {

	public void forwardTo(Class<?> cls);

	public void forwardTo(Class<?> cls, Bundle extras);

	public void overlay(Class<?> cls);

	public void overlay(Class<?> cls, Bundle extras);

	public void startStardard(Class<?> cls);

	public void startStardard(Class<?> cls, Bundle extras);
}
