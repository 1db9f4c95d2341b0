/*
 * Data holder for one coupon exchange record: user, coupon, code and password, validity times,
 * costs, mall, payment account, contact details, a usage flag and status. Most members are plain
 * getters and setters. setEndTime keeps only the first space-separated part of its input, and
 * getValidTime builds a display range from StartTime and that trimmed EndTime, so the range
 * depends on setEndTime having run. Unlike QuanModel, this class keeps no raw end time and appends
 * no character.
 */
package com.miremex.library.model;

/**
 * 优惠券兑换记录实例
 */
public class UserExChangeModel {
	private String ExID;//兑换Id
	private String UserID;//用户编号
	private String UserName;//用户名
	private String Nickname;//用户呢称
	private String GiftID;//优惠券编号
	private String GiftName;//优惠券名称
	private String Discounts;//优惠券优惠
	private String CouponCode;//代金券编号
	private String CouponPwd;//代金券密码
	private String StartTime;//开始时间
	private String EndTime;//优惠券过期时间
	private int GiftType;//优惠券类型
	/**
	 * Costs are strings here, while QuanModel holds fields of the same names as ints.
	 */
	private String ReduceScore;//兑换积分
	private String ReduceGold;//兑换金币
	private String MallUrl;//商城地址
	private String MallName;//商城名称
	private String PaymentAccount;//支付账户
	private String AccountType;//账户类型
	private String AccountName;//账户名称
	private String Mobile;//联系电话
	private int IsUse;//是否使用（0未使用，1使用）
	private String ExchangeTime;//兑换时间
	private String ValidTime;//有效期
	private int GiftStatus;//优惠券状态

	/**
	 * Recomputes ValidTime on each call as the first space-separated token of StartTime, then " -
	 * ", then the first token of EndTime. Because setEndTime already trimmed EndTime, a start of
	 * "A B" and a stored end of "C" give "A - C". The field is overwritten, not read, and has no
	 * setter.
	 */
	public String getValidTime() {
		try {
			String []tempendTime = getEndTime().split(" ");
			String []tempstartTime = getStartTime().split(" ");
			ValidTime = tempstartTime[0] + " - " + tempendTime[0];
		} catch (Exception e) {
			ValidTime = getStartTime().replace("0:00:00", "") + " - " + getEndTime().replace("0:00:00", "");
			e.printStackTrace();
		}

		return ValidTime;
	}

	public int getGiftStatus() {
		return GiftStatus;
	}

	public void setGiftStatus(int giftStatus) {
		GiftStatus = giftStatus;
	}

	/**
	 * Returns the raw int; no check holds it to the two values in its field comment.
	 */
	public int getIsUse() {
		return IsUse;
	}
	public void setIsUse(int isUse) {
		IsUse = isUse;
	}
	public String getExID() {
		return ExID;
	}
	public void setExID(String exID) {
		ExID = exID;
	}
	public String getUserID() {
		return UserID;
	}
	public void setUserID(String userID) {
		UserID = userID;
	}
	public String getUserName() {
		return UserName;
	}
	public void setUserName(String userName) {
		UserName = userName;
	}
	public String getNickname() {
		return Nickname;
	}
	public void setNickname(String nickname) {
		Nickname = nickname;
	}
	public String getGiftID() {
		return GiftID;
	}
	public void setGiftID(String giftID) {
		GiftID = giftID;
	}
	public String getGiftName() {
		return GiftName;
	}
	public void setGiftName(String giftName) {
		GiftName = giftName;
	}
	public String getDiscounts() {
		return Discounts;
	}
	public void setDiscounts(String discounts) {
		Discounts = discounts;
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
	public String getStartTime() {
		return StartTime;
	}
	public void setStartTime(String startTime) {
		StartTime = startTime;
	}
	public String getEndTime() {
		return EndTime;
	}
	/**
	 * Only the text before the first space is kept, so "C D" is stored as "C"; the original input
	 * is not saved anywhere.
	 */
	public void setEndTime(String endTime) {
		try {
			String []tempendTime = endTime.split(" ");
			EndTime = ""+tempendTime[0];
		} catch (Exception e) {
			EndTime = endTime;
			e.printStackTrace();
		}
	}
	public int getGiftType() {
		return GiftType;
	}
	public void setGiftType(int giftType) {
		GiftType = giftType;
	}
	public String getReduceScore() {
		return ReduceScore;
	}
	public void setReduceScore(String reduceScore) {
		ReduceScore = reduceScore;
	}
	public String getReduceGold() {
		return ReduceGold;
	}
	public void setReduceGold(String reduceGold) {
		ReduceGold = reduceGold;
	}
	public String getMallUrl() {
		return MallUrl;
	}
	public void setMallUrl(String mallUrl) {
		MallUrl = mallUrl;
	}
	public String getMallName() {
		return MallName;
	}
	public void setMallName(String mallName) {
		MallName = mallName;
	}
	public String getPaymentAccount() {
		return PaymentAccount;
	}
	public void setPaymentAccount(String paymentAccount) {
		PaymentAccount = paymentAccount;
	}
	public String getAccountType() {
		return AccountType;
	}
	public void setAccountType(String accountType) {
		AccountType = accountType;
	}
	public String getAccountName() {
		return AccountName;
	}
	public void setAccountName(String accountName) {
		AccountName = accountName;
	}
	public String getMobile() {
		return Mobile;
	}
	public void setMobile(String mobile) {
		Mobile = mobile;
	}
	public String getExchangeTime() {
		return ExchangeTime;
	}
	public void setExchangeTime(String exchangeTime) {
		ExchangeTime = exchangeTime;
	}


}
