/*
 * Plain holder of one address, with one getter and setter per field and no logic. It is
 * Serializable, so a whole address can be passed to another screen in an Intent or Bundle; with no
 * serialVersionUID declared, the stream id is computed from the class and changes when fields are
 * added or removed.
 */
package com.miremex.common.bean.usercenter;

import java.io.Serializable;

/**
 * A delivery address of the user, with the ID card the customs declaration needs.
 * iIsDefault is 1 for the default address.
 */
public class UserAddressModel implements Serializable {
	private int iAddressNumber;
	/**
	 * An int, not a boolean: only 1 marks the default, and a fresh object reads 0.
	 */
	private int iIsDefault;
	private String strContacts;
	private String strMobilePhone;
	/**
	 * The ID card number and both card images are plain strings; nothing here checks the number's
	 * format or whether both images are present.
	 */
	private String strIDCardNumber;
	private String strIDCardFrontImage;
	private String strIDCardBackImage;
	private String strZipCode;
	private String strAddress;
	/**
	 * Each region level keeps its code and its name in separate fields that are set one by one,
	 * and nothing keeps them in step; changing the province code leaves the old province name in
	 * place until setStrProvinceName runs too. Codes are text, so leading zeros are kept.
	 */
	private String strProvinceCode;
	private String strProvinceName;
	private String strCityCode;
	private String strCityName;
	private String strDistrictCode;
	private String strDistrictName;

	public UserAddressModel() {

	}

	public int getiAddressNumber() {
		return iAddressNumber;
	}

	public void setiAddressNumber(int iAddressNumber) {
		this.iAddressNumber = iAddressNumber;
	}

	public int getiIsDefault() {
		return iIsDefault;
	}

	public void setiIsDefault(int iIsDefault) {
		this.iIsDefault = iIsDefault;
	}

	public String getStrContacts() {
		return strContacts;
	}

	public void setStrContacts(String strContacts) {
		this.strContacts = strContacts;
	}

	public String getStrMobilePhone() {
		return strMobilePhone;
	}

	public void setStrMobilePhone(String strMobilePhone) {
		this.strMobilePhone = strMobilePhone;
	}

	public String getStrIDCardNumber() {
		return strIDCardNumber;
	}

	public void setStrIDCardNumber(String strIDCardNumber) {
		this.strIDCardNumber = strIDCardNumber;
	}

	public String getStrIDCardFrontImage() {
		return strIDCardFrontImage;
	}

	public void setStrIDCardFrontImage(String strIDCardFrontImage) {
		this.strIDCardFrontImage = strIDCardFrontImage;
	}

	public String getStrIDCardBackImage() {
		return strIDCardBackImage;
	}

	public void setStrIDCardBackImage(String strIDCardBackImage) {
		this.strIDCardBackImage = strIDCardBackImage;
	}

	public String getStrZipCode() {
		return strZipCode;
	}

	public void setStrZipCode(String strZipCode) {
		this.strZipCode = strZipCode;
	}

	public String getStrAddress() {
		return strAddress;
	}

	public void setStrAddress(String strAddress) {
		this.strAddress = strAddress;
	}

	public String getStrProvinceCode() {
		return strProvinceCode;
	}

	public void setStrProvinceCode(String strProvinceCode) {
		this.strProvinceCode = strProvinceCode;
	}

	public String getStrProvinceName() {
		return strProvinceName;
	}

	public void setStrProvinceName(String strProvinceName) {
		this.strProvinceName = strProvinceName;
	}

	public String getStrCityCode() {
		return strCityCode;
	}

	public void setStrCityCode(String strCityCode) {
		this.strCityCode = strCityCode;
	}

	public String getStrCityName() {
		return strCityName;
	}

	public void setStrCityName(String strCityName) {
		this.strCityName = strCityName;
	}

	public String getStrDistrictCode() {
		return strDistrictCode;
	}

	public void setStrDistrictCode(String strDistrictCode) {
		this.strDistrictCode = strDistrictCode;
	}

	public String getStrDistrictName() {
		return strDistrictName;
	}

	public void setStrDistrictName(String strDistrictName) {
		this.strDistrictName = strDistrictName;
	}

}
