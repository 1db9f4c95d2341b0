/*
 * Opens the currencyunit.db database shipped with the app through SQLiteAssetHelper, at schema
 * version 1.
 */
package com.miremex.common.util.currency;

import android.content.Context;

import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

public class CurrencyDBHelper extends SQLiteAssetHelper {
	public static final String DATABASE_NAME = "currencyunit.db";
	private static final int DATABASE_VERSION = 1;

	public CurrencyDBHelper(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

}
