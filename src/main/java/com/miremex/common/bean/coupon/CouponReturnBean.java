/*
 * Carries the result of using a coupon: a success flag, false by default, and a text description
 * for the failure case, null until set.
 */
package com.miremex.common.bean.coupon;

public class CouponReturnBean {
	private boolean CouponReturnResult;// 是否成功使用优惠券结果
	private String CouponReturnDes;// 失败说明


	public boolean isCouponReturnResult() {
		return CouponReturnResult;
	}

	public void setCouponReturnResult(boolean couponReturnResult) {
		CouponReturnResult = couponReturnResult;
	}

	public String getCouponReturnDes() {
		return CouponReturnDes;
	}

	public void setCouponReturnDes(String couponReturnDes) {
		CouponReturnDes = couponReturnDes;
	}
}
