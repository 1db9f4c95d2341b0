/*
 * Getter/setter holder with no logic. All three values are Strings, so Result is compared as text
 * rather than read as a boolean, and unset fields are null.
 */
package com.miremex.library.model;

/**
 * 兑换优惠券的结果（UserExchangeApplyJson），Result 为 "True" 时成功。
 */
public class ApplyQuanModel {
	private String Result;
	private String CouponCode;//券码
	private String CouponPwd;//券密码

	public String getResult() {
		return Result;
	}

	public void setResult(String result) {
		Result = result;
	}

	public String getCouponCode() {
		return CouponCode;
	}

	public void setCouponCode(String couponCode) {
		CouponCode = couponCode;
	}

	public String getCouponPwd() {
		return CouponPwd;
	}

	public void setCouponPwd(String couponPwd) {
		CouponPwd = couponPwd;
	}
}
