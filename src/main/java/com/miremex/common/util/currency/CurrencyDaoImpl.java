/*
 * Looks up currency unit strings in the bundled currencyunit table through one readable database
 * kept open by a single shared instance. The query matches the Currency column against the given
 * value.
 */
package com.miremex.common.util.currency;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class CurrencyDaoImpl implements CurrencyDao {
	private SQLiteDatabase sqLiteDatabase;

	private static final String CurrencyUnit = "CurrencyUnit";

	private static CurrencyDaoImpl instance = null;

	public static CurrencyDaoImpl getInstance(Context context) {
		if (instance == null)
			instance = new CurrencyDaoImpl(context);
		return instance;
	}

	private CurrencyDaoImpl(Context context) {
		sqLiteDatabase = new CurrencyDBHelper(context).getReadableDatabase();
	}

	@Override
	public String getCurrencyName(String cc) {
		String currencyUnitString = "";
		Cursor cursor = sqLiteDatabase.rawQuery(
				"select CurrencyUnit from currencyunit where Currency = ?",
				new String[] { cc });
		// If several rows match, the unit of the last one is kept; with no match the result stays
		// an empty string.
		while (cursor.moveToNext()) {
			currencyUnitString = cursor.getString(cursor
					.getColumnIndex(CurrencyUnit));
		}
		cursor.close();
		return currencyUnitString;
	}

}
