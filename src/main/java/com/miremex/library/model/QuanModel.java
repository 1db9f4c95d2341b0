/*
 * Data holder for one coupon: names, discount text, start and end times, costs in score and gold,
 * mall details, counts and status. Most members store and return values unchanged. setEndTime
 * differs: it keeps its raw input in rawEndTime and stores a shortened EndTime, which getValidTime
 * then combines with StartTime into a display range. getEndTime and getValidTime therefore depend
 * on setEndTime having run, while getRawEndTime returns the untouched input.
 */
package com.miremex.library.model;

public class QuanModel {
	private String GiftID;//优惠券ID
	private String GiftName;//优惠券名称
	private String GiftContent;//优惠券描述
	private String Discounts;//优惠券优惠
	private String StartTime;//开始时间
	private String EndTime;//优惠券过期时间
	private String rawEndTime;//原始过期时间
	private String GiftImage;//优惠券图片
	private int GiftType;//优惠券类型
	/**
	 * The exchange costs are ints here, while UserExChangeModel keeps fields of the same names as
	 * strings.
	 */
	private int ReduceScore;//兑换积分
	private int ReduceGold;//兑换金币
	private String MallUrl;
	private String MallName;
	private String MallLetter;
	private String MallCatUrl;
	private String MallCatName;
	private String MallNation;
	private String ValidTime;//有效期
	private String GiftTotal;
	private String GiftCount;
	private int GiftStatus;//优惠券状态
	private int IsPublicGift;

	/**
	 * Rebuilds ValidTime on every call from the first space-separated token of StartTime and of
	 * EndTime, joined by " - ". A start of "A B" gives "A", and the end token still carries the
	 * character setEndTime appended. The field is only overwritten, never read first, and has no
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

	public int getIsPublicGift() {
		return IsPublicGift;
	}

	public void setIsPublicGift(int isPublicGift) {
		IsPublicGift = isPublicGift;
	}

	public int getGiftStatus() {
		return GiftStatus;
	}

	public void setGiftStatus(int giftStatus) {
		GiftStatus = giftStatus;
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

	public String getGiftContent() {
		return GiftContent;
	}

	public void setGiftContent(String giftContent) {
		GiftContent = giftContent;
	}

	public String getDiscounts() {
		return Discounts;
	}

	public void setDiscounts(String discounts) {
		Discounts = discounts;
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
	 * Saves the unmodified input first, so getRawEndTime still returns it even if the split below
	 * fails.
	 */
	public void setEndTime(String endTime) {
		rawEndTime = endTime;
		try {
			// Keeps only the text before the first space and appends one fixed character, so "A B"
			// becomes "A" plus that character. A null input throws here and the catch stores null.
			// An all-space input gives an empty array, and the catch stores it unchanged.
			String []tempendTime = endTime.split(" ");
			EndTime = tempendTime[0]+"\u05b9";
		} catch (Exception e) {
			EndTime = endTime;
			e.printStackTrace();
		}
	}

	public String getGiftImage() {
		return GiftImage;
	}

	public void setGiftImage(String giftImage) {
		GiftImage = giftImage;
	}

	public int getGiftType() {
		return GiftType;
	}

	public void setGiftType(int giftType) {
		GiftType = giftType;
	}

	public int getReduceScore() {
		return ReduceScore;
	}

	public void setReduceScore(int reduceScore) {
		ReduceScore = reduceScore;
	}

	public int getReduceGold() {
		return ReduceGold;
	}

	public void setReduceGold(int reduceGold) {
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

	public String getMallLetter() {
		return MallLetter;
	}

	public void setMallLetter(String mallLetter) {
		MallLetter = mallLetter;
	}

	public String getMallCatName() {
		return MallCatName;
	}

	public void setMallCatName(String mallCatName) {
		MallCatName = mallCatName;
	}

	public String getMallCatUrl() {
		return MallCatUrl;
	}

	public void setMallCatUrl(String mallCatUrl) {
		MallCatUrl = mallCatUrl;
	}

	public String getMallNation() {
		return MallNation;
	}

	public void setMallNation(String mallNation) {
		MallNation = mallNation;
	}

	public String getGiftTotal() {
		return GiftTotal;
	}

	public void setGiftTotal(String giftTotal) {
		GiftTotal = giftTotal;
	}

	public String getGiftCount() {
		return GiftCount;
	}

	public void setGiftCount(String giftCount) {
		GiftCount = giftCount;
	}

	public String getRawEndTime() {
		return rawEndTime;
	}
}
