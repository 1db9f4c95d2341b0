/*
 * Keeps an application crash log as one growing string under a single key in the "crashlog"
 * preferences file. Each insert reads the whole log, appends a line and writes it back
 * synchronously; clearCrashLog empties the file.
 */
package com.miremex.common.util.cache;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 应用崩溃日志缓存
 * 
 * 
 */

public class CrashLogCacheUtil {

	private Context mContext;
	private static SharedPreferences sharedPreferences;
	private static final String CRASHLOGCACHEKEY = "crashlogcachekey";
	private static final String SHAREDPREFERENCENAME = "crashlog";
	private static CrashLogCacheUtil crashLogCacheUtil = null;

	public static CrashLogCacheUtil getCrashLogCacheUtil(Context mContext) {

		if (crashLogCacheUtil == null) {
			crashLogCacheUtil = new CrashLogCacheUtil(mContext);
		}

		return crashLogCacheUtil;

	}

	/**
	 * 构造函数
	 * 
	 * @param mContext
	 */
	public CrashLogCacheUtil(Context mContext) {
		this.mContext = mContext;
		sharedPreferences = mContext.getSharedPreferences(SHAREDPREFERENCENAME,
				Context.MODE_PRIVATE);
	}

	/**
	 * 插入日志
	 * 
	 * @param log
	 */
	public void insertLog(String log) {

		StringBuffer sb = new StringBuffer(getCrashLog());

		// Each entry ends with a newline, so two inserts "a" and "b" give "a\nb\n".
		sb.append(log + "\n");
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putString(CRASHLOGCACHEKEY, sb.toString());
		// commit writes before returning, so the appended entry is stored once insertLog returns.
		editor.commit();
	}

	/**
	 * @return 获取日志缓存的string log
	 */
	public String getCrashLog() {

		// An empty string means nothing has been logged since the last clear.
		String crashLog = sharedPreferences.getString(CRASHLOGCACHEKEY, "");

		return crashLog;
	}

	/**
	 * 清空日志缓存
	 */
	public void clearCrashLog() {
		SharedPreferences.Editor editor = sharedPreferences.edit();
		// clear removes every key in the "crashlog" file, which this class only writes under its
		// one log key.
		editor.clear();
		editor.commit();
	}
}
