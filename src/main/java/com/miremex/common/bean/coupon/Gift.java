/*
 * Holds one gift record with many fields: id, name, content, discount text, start and end times,
 * images, cost values, counts, ordering, several status codes, a remark, and show and delete
 * flags. It is Serializable, so it can be written out on its own or inside a Coupon that holds it.
 * Every method is a plain getter or setter. No value is validated, and no time string is parsed.
 */
package com.miremex.common.bean.coupon;

import com.miremex.common.bean.BaseBean;

import java.io.Serializable;

public class Gift extends BaseBean implements Serializable {

	/**
	 * The ints start at 0 and the Strings at null until a setter runs.
	 */
	private int iGiftID;
	private String strGiftName;
	private String strGiftContent;
	private String strDiscounts;
	/**
	 * Start and end times are kept as raw strings. Nothing here compares them or checks that the
	 * start comes before the end.
	 */
	private String dtStartTime;
	private String dtEndTime;
	private String strGiftImage;
	/**
	 * A plain int code; the class does not restrict which values it may take.
	 */
	private int giftType;

	public int getiGiftID() {
		return iGiftID;
	}

	public void setiGiftID(int iGiftID) {
		this.iGiftID = iGiftID;
	}

	public String getStrGiftName() {
		return strGiftName;
	}

	public void setStrGiftName(String strGiftName) {
		this.strGiftName = strGiftName;
	}

	public String getStrGiftContent() {
		return strGiftContent;
	}

	public void setStrGiftContent(String strGiftContent) {
		this.strGiftContent = strGiftContent;
	}

	public String getStrDiscounts() {
		return strDiscounts;
	}

	public void setStrDiscounts(String strDiscounts) {
		this.strDiscounts = strDiscounts;
	}

	public String getDtStartTime() {
		return dtStartTime;
	}

	public void setDtStartTime(String dtStartTime) {
		this.dtStartTime = dtStartTime;
	}

	public String getDtEndTime() {
		return dtEndTime;
	}

	public void setDtEndTime(String dtEndTime) {
		this.dtEndTime = dtEndTime;
	}

	public String getStrGiftImage() {
		return strGiftImage;
	}

	public void setStrGiftImage(String strGiftImage) {
		this.strGiftImage = strGiftImage;
	}

	public int getGiftType() {
		return giftType;
	}

	public void setGiftType(int giftType) {
		this.giftType = giftType;
	}

	/**
	 * The score and gold fields are stored as given; nothing stops a negative value.
	 */
	private int iReduceScore;
	private int iReduceGold;
	private String strMallImage;
	/**
	 * iGiftTotal, iGiftCount and iMaxExchangeCount are independent ints. No setter checks them
	 * against each other, so a count larger than the total is accepted as is.
	 */
	private int iGiftTotal;
	private int iGiftCount;
	private int iMaxExchangeCount;
	private int iOrderby;
	/**
	 * The bt-prefixed fields are all plain ints with no range checks, so any int value set through
	 * the setters is kept.
	 */
	private int btGiftStatus;
	private int btIsPublicGift;
	private int btGiftMold;
	private int btGiftTarget;
	private int btGiftClient;
	private int btGiftRange;

	public int getiReduceScore() {
		return iReduceScore;
	}

	public void setiReduceScore(int iReduceScore) {
		this.iReduceScore = iReduceScore;
	}

	public int getiReduceGold() {
		return iReduceGold;
	}

	public void setiReduceGold(int iReduceGold) {
		this.iReduceGold = iReduceGold;
	}

	public String getStrMallImage() {
		return strMallImage;
	}

	public void setStrMallImage(String strMallImage) {
		this.strMallImage = strMallImage;
	}

	public int getiGiftTotal() {
		return iGiftTotal;
	}

	public void setiGiftTotal(int iGiftTotal) {
		this.iGiftTotal = iGiftTotal;
	}

	public int getiGiftCount() {
		return iGiftCount;
	}

	public void setiGiftCount(int iGiftCount) {
		this.iGiftCount = iGiftCount;
	}

	public int getiMaxExchangeCount() {
		return iMaxExchangeCount;
	}

	public void setiMaxExchangeCount(int iMaxExchangeCount) {
		this.iMaxExchangeCount = iMaxExchangeCount;
	}

	public int getiOrderby() {
		return iOrderby;
	}

	public void setiOrderby(int iOrderby) {
		this.iOrderby = iOrderby;
	}

	public int getBtGiftStatus() {
		return btGiftStatus;
	}

	public void setBtGiftStatus(int btGiftStatus) {
		this.btGiftStatus = btGiftStatus;
	}

	public int getBtIsPublicGift() {
		return btIsPublicGift;
	}

	public void setBtIsPublicGift(int btIsPublicGift) {
		this.btIsPublicGift = btIsPublicGift;
	}

	public int getBtGiftMold() {
		return btGiftMold;
	}

	public void setBtGiftMold(int btGiftMold) {
		this.btGiftMold = btGiftMold;
	}

	public int getBtGiftTarget() {
		return btGiftTarget;
	}

	public void setBtGiftTarget(int btGiftTarget) {
		this.btGiftTarget = btGiftTarget;
	}

	public int getBtGiftClient() {
		return btGiftClient;
	}

	public void setBtGiftClient(int btGiftClient) {
		this.btGiftClient = btGiftClient;
	}

	public int getBtGiftRange() {
		return btGiftRange;
	}

	public void setBtGiftRange(int btGiftRange) {
		this.btGiftRange = btGiftRange;
	}

	/**
	 * A free-text remark, null until setStrGiftRemark is called.
	 */
	private String strGiftRemark;

	public String getStrGiftRemark() {
		return strGiftRemark;
	}

	public void setStrGiftRemark(String strGiftRemark) {
		this.strGiftRemark = strGiftRemark;
	}

	/**
	 * Both flags start false and are independent; setting one does not change the other.
	 */
	private boolean bShowFlag;
	private boolean bDeleteFlag;

	public boolean isbShowFlag() {
		return bShowFlag;
	}

	public void setbShowFlag(boolean bShowFlag) {
		this.bShowFlag = bShowFlag;
	}

	public boolean isbDeleteFlag() {
		return bDeleteFlag;
	}

	public void setbDeleteFlag(boolean bDeleteFlag) {
		this.bDeleteFlag = bDeleteFlag;
	}

}
