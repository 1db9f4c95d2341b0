/*
 * Reads the province, city and area hierarchy from a local SQLite table named address through one
 * shared read-only connection. Each lookup narrows the next: a province's code is bound as
 * provincecode in selectCities, and a city's code is bound as citycode in selectAreas. Every row
 * becomes an AddressMeta tagged with its level. selectAddressByAreaCode goes the other way,
 * filling all three names and codes from one area row.
 */
package com.miremex.usercenter.address.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.miremex.common.bean.usercenter.AddressMeta;
import com.miremex.common.bean.usercenter.UserAddressModel;

import java.util.ArrayList;
import java.util.List;

public class AddressDaoImpl implements AddressDao {
	/**
	 * These constants are both column names and result keys. Each one must match a column in the
	 * SELECT list, because getColumnIndex returns -1 for a column that is not in the cursor.
	 */
	public static final String areacode = "areacode";
	public static final String cityname = "cityname";
	public static final String citycode = "citycode";
	public static final String provincename = "provincename";
	public static final String provincecode = "provincecode";
	public static final String areaname = "areaname";

	private static AddressDaoImpl mInstance;
	private AddressDBHelper addressDBHelper;
	private SQLiteDatabase sqLiteDatabase;

	private AddressDaoImpl(Context context) {
		addressDBHelper = new AddressDBHelper(context);
		// The database is opened once here and kept open for as long as the singleton lives. Only
		// the cursors are closed after each query.
		sqLiteDatabase = addressDBHelper.getReadableDatabase();
	}

	/**
	 * The singleton is created lazily. Only the context from the first call is used, and later
	 * contexts are ignored.
	 */
	public static AddressDaoImpl getInstance(Context context) {
		if (mInstance == null) {
			mInstance = new AddressDaoImpl(context);
		}
		return mInstance;
	}

	@Override
	public List<AddressMeta> selectProvinces() {

		List<AddressMeta> provinceList = new ArrayList<AddressMeta>();
		Cursor cursor = sqLiteDatabase
				.rawQuery(
						"select provincecode,provincename from address where levelid = 1",
						null);
		while (cursor.moveToNext()) {
			AddressMeta addressMeta = new AddressMeta();
			addressMeta.setName(cursor.getString(cursor
					.getColumnIndex(provincename)));
			addressMeta.setCode(cursor.getString(cursor
					.getColumnIndex(provincecode)));
			// The type mirrors the levelid filter: 1 for provinces, 2 for cities and 3 for areas.
			// Callers can tell a list's level from it.
			addressMeta.setType(1);
			provinceList.add(addressMeta);
		}
		cursor.close();
		return provinceList;
	}

	@Override
	public List<AddressMeta> selectCities(AddressMeta province) {
		List<AddressMeta> cityList = new ArrayList<AddressMeta>();
		Cursor cursor = sqLiteDatabase
				.rawQuery(
						"select citycode,cityname from address where provincecode =? and levelid =2",
						new String[] { province.getCode() });
		while (cursor.moveToNext()) {
			AddressMeta addressMeta = new AddressMeta();
			addressMeta.setName(cursor.getString(cursor
					.getColumnIndex(cityname)));
			addressMeta.setCode(cursor.getString(cursor
					.getColumnIndex(citycode)));
			addressMeta.setType(2);
			cityList.add(addressMeta);
		}
		cursor.close();
		return cityList;
	}

	@Override
	public List<AddressMeta> selectAreas(AddressMeta city) {
		List<AddressMeta> areaList = new ArrayList<AddressMeta>();
		Cursor cursor = sqLiteDatabase
				.rawQuery(
						"select areacode,areaname from address where citycode =? and levelid = 3",
						new String[] { city.getCode() });
		while (cursor.moveToNext()) {
			AddressMeta addressMeta = new AddressMeta();
			addressMeta.setName(cursor.getString(cursor
					.getColumnIndex(areaname)));
			addressMeta.setCode(cursor.getString(cursor
					.getColumnIndex(areacode)));
			addressMeta.setType(3);
			areaList.add(addressMeta);
		}
		cursor.close();
		return areaList;

	}

	@Override
	public UserAddressModel selectAddressByAreaCode(String areaCode) {
		UserAddressModel userAddressModel = new UserAddressModel();
		List<AddressMeta> areaList = new ArrayList<AddressMeta>();
		Cursor cursor = sqLiteDatabase.rawQuery(
				"select * from address where areacode = ?",
				new String[] { areaCode });
		// Only the first matching row is read. It must be positioned before any getString call.
		cursor.moveToFirst();

		userAddressModel.setStrProvinceName(cursor.getString(cursor
				.getColumnIndex(provincename)));
		userAddressModel.setStrProvinceCode(cursor.getString(cursor
				.getColumnIndex(provincecode)));
		userAddressModel.setStrDistrictName(cursor.getString(cursor
				.getColumnIndex(areaname)));
		userAddressModel.setStrDistrictCode(cursor.getString(cursor
				.getColumnIndex(areacode)));
		userAddressModel.setStrCityCode(cursor.getString(cursor
				.getColumnIndex(citycode)));
		userAddressModel.setStrCityName(cursor.getString(cursor
				.getColumnIndex(cityname)));
		cursor.close();
		return userAddressModel;
	}

}
