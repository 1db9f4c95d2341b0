package com.miremex.usercenter.address.db;

import android.content.Context;

import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

/**
 * Opens the bundled region database (provinces, cities, areas), shipped as
 * assets/databases/address.db and copied into place by SQLiteAssetHelper on first use.
 */
public class AddressDBHelper extends SQLiteAssetHelper {
	public static final String DATABASE_NAME = "address.db";
	private static final int DATABASE_VERSION = 1;

	public AddressDBHelper(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

}
