/*
 * Holds one coupon: title, selection flag, end time, id, code, password, exchange time, receive
 * status, show flag and an optional linked Gift. It is Serializable, and so is Gift, so a coupon
 * can be serialized together with its gift. Nothing here checks or changes values; every member is
 * a plain accessor.
 */
package com.miremex.common.bean.coupon;

import com.miremex.common.bean.BaseBean;

import java.io.Serializable;

public class Coupon extends BaseBean implements Serializable {

	/**
	 * The title starts as a non-null value, so the no-argument constructor leaves a title that can
	 * be used at once. Coupon(String) replaces it with whatever is passed, null included.
	 */
	private String title = "";
	/**
	 * Starts false, and only setIsSelected changes it.
	 */
	private boolean isSelected = false; // 是否被选中
	private String dtEndTime;
	private int iCuID;

	public Coupon() {
	}

	public Coupon(String title) {
		this.title = title;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public boolean isSelected() {
		return isSelected;
	}

	public void setIsSelected(boolean isSelected) {
		this.isSelected = isSelected;
	}

	public String getDtEndTime() {
		return dtEndTime;
	}

	public void setDtEndTime(String dtEndTime) {
		this.dtEndTime = dtEndTime;
	}

	public int getiCuID() {
		return iCuID;
	}

	public void setiCuID(int iCuID) {
		this.iCuID = iCuID;
	}

	/**
	 * Stays null until setGift is called.
	 */
	private Gift gift;

	public Gift getGift() {
		return gift;
	}

	public void setGift(Gift gift) {
		this.gift = gift;
	}

	/**
	 * This field and the four below it have package access, so classes in this package can read or
	 * write them without the accessors.
	 */
	String strCouponCode;

	public String getStrCouponCode() {
		return strCouponCode;
	}

	public void setStrCouponCode(String strCouponCode) {
		this.strCouponCode = strCouponCode;
	}

	String strCouponPwd;

	public String getStrCouponPwd() {
		return strCouponPwd;
	}

	public void setStrCouponPwd(String strCouponPwd) {
		this.strCouponPwd = strCouponPwd;
	}

	String dtExchangeTime;

	public String getDtExchangeTime() {
		return dtExchangeTime;
	}

	public void setDtExchangeTime(String dtExchangeTime) {
		this.dtExchangeTime = dtExchangeTime;
	}

	/**
	 * A plain int that starts at 0; no range or meaning of its values is checked here.
	 */
	int receiveStatus;

	public int getReceiveStatus() {
		return receiveStatus;
	}

	public void setReceiveStatus(int receiveStatus) {
		this.receiveStatus = receiveStatus;
	}

	/**
	 * Starts false until setbShowFlag(true) is called.
	 */
	boolean bShowFlag;

	public boolean isbShowFlag() {
		return bShowFlag;
	}

	public void setbShowFlag(boolean bShowFlag) {
		this.bShowFlag = bShowFlag;
	}

}
