/*
 * Keeps one lazily created instance, built from the static global application context and returned
 * by every getInstance call.
 */
package com.miremex.common.util.nfts;

import android.content.Context;

import com.miremex.common.util.GlobalContext;

/**
 *		客服工具类
 */
public class KefuUtils {

	private static Context context = GlobalContext.getInstance();
	private static KefuUtils kefuUtils = null;

	public static KefuUtils getInstance(Context mcontext) {
		if (kefuUtils == null) {
			kefuUtils = new KefuUtils(context);
		}
		return kefuUtils;
	}

	public KefuUtils(Context context) {
	}

	public void login() {
	}

	public void logout() {
	}

}
