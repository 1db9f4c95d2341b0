/*
 * Wraps the "NftsCache" preferences file as a shared key-value store for strings, ints, longs and
 * string sets. One instance is created on first request and reused. When the instance was built
 * with a null context there is no preferences handle, so every put does nothing and every get
 * returns its default or an empty set.
 */
package com.miremex.common.util.cache;

import android.content.Context;
import android.content.SharedPreferences;

import com.miremex.common.util.GlobalContext;

import java.util.Set;
import java.util.TreeSet;

/**
 * NFTS缓存SharePerference工具类
 */
public class NftsCacheUtil {

	private SharedPreferences sharedPreferences;
	private final String SHAREPERFERENCESNAME = "NftsCache";
	private static NftsCacheUtil nftsCacheUtil = null;

	private Context mContext = GlobalContext.getInstance();

	public NftsCacheUtil(Context context) {
		// A null context leaves sharedPreferences null, which each put and get below checks before
		// use.
		if (context != null)
			sharedPreferences = context.getSharedPreferences(
					SHAREPERFERENCESNAME, Context.MODE_PRIVATE);
	}

	public static NftsCacheUtil getNftsCacheUtil(Context context) {

		if (nftsCacheUtil == null) {
			synchronized (NftsCacheUtil.class) {
				// Checked again inside the lock so two threads making the first call at once build
				// only one instance.
				if (nftsCacheUtil == null) {
					nftsCacheUtil = new NftsCacheUtil(context);
				}
			}
		}

		return nftsCacheUtil;
	}

	public void put(String key, String cache) {
		if (sharedPreferences != null) {
			SharedPreferences.Editor editor = sharedPreferences.edit();
			editor.putString(key, cache);
			// All puts use apply, so the value is visible to later gets at once while the disk
			// write finishes in the background.
			editor.apply();
		}
	}

	public void put(String key, int cache) {
		if (sharedPreferences != null) {
			SharedPreferences.Editor editor = sharedPreferences.edit();
			editor.putInt(key, cache);
			editor.apply();
		}
	}

	public void put(String key, long cache) {
		if (sharedPreferences != null) {
			SharedPreferences.Editor editor = sharedPreferences.edit();
			editor.putLong(key, cache);
			editor.apply();
		}
	}

	public String getString(String key, String defaultstr) {
		String cachestr = defaultstr;
		if (sharedPreferences != null) {
			cachestr = sharedPreferences.getString(key, cachestr);
		}
		return cachestr;
	}

	public int getInt(String key, int defaultInt) {
		int cacheInt = defaultInt;
		if (sharedPreferences != null) {
			cacheInt = sharedPreferences.getInt(key, cacheInt);
		}
		return cacheInt;
	}

	public long getLong(String key, long defaultLong) {
		long cacheLong = defaultLong;
		try {
			if (sharedPreferences != null) {
				cacheLong = sharedPreferences.getLong(key, cacheLong);

			}
		} catch (Exception e) {
			// On failure, such as the key holding a value of another type, this returns 0 rather
			// than the caller's default.
			cacheLong = 0;
			e.printStackTrace();
		}
		return cacheLong;
	}
	
	public void put(String key, Set<String> cacheSet) {
		if (sharedPreferences != null) {
			SharedPreferences.Editor editor = sharedPreferences.edit();
			editor.putStringSet(key, cacheSet);
			editor.apply();
		}
	}
	public Set<String> getStringSet(String key){
		// Returned as it stands when there is no preferences handle, so callers get an empty set
		// rather than null.
		Set<String> set = new TreeSet<String>();
		if (sharedPreferences != null) {
			 set = sharedPreferences.getStringSet(key, new TreeSet<String>());

		}		

		return set;
	}

}
