/*
 * Data holder for one collected item: id, a title with an English variant, image, collect time,
 * price text and three RMB price numbers, plus a timeout flag. Every member stores or returns its
 * field unchanged, with no validation or derived values.
 */
package com.miremex.library.model;

/**
 * 商品精选收藏实体
 */
public class UserCollectModel {
	private int InfoID;//精选Id
	private String InfoTitle;//商品名称
	private String InfoImage;//商品图片
	private String CollectTime;//收藏时间
	private String CommodityPrice;//商品价格
	/**
	 * Starts false and changes only through setIstimeout; nothing in this class sets it from the
	 * other fields.
	 */
	private boolean istimeout = false;
	private String EngInfoTitle;
	private String EngPrice;
	/**
	 * Plain doubles that read 0.0 when unset. Nothing rounds them or keeps min, max and original
	 * in order, and the CommodityPrice text is not derived from them.
	 */
	private double decMinPriceRMB;
	private double decMaxPriceRMB;
	private double decOrginalPriceRMB;

	public double getDecOrginalPriceRMB() {
		return decOrginalPriceRMB;
	}

	public void setDecOrginalPriceRMB(double decOrginalPriceRMB) {
		this.decOrginalPriceRMB = decOrginalPriceRMB;
	}

	public double getDecMaxPriceRMB() {
		return decMaxPriceRMB;
	}

	public void setDecMaxPriceRMB(double decMaxPriceRMB) {
		this.decMaxPriceRMB = decMaxPriceRMB;
	}

	public double getDecMinPriceRMB() {
		return decMinPriceRMB;
	}

	public void setDecMinPriceRMB(double decMinPriceRMB) {
		this.decMinPriceRMB = decMinPriceRMB;
	}

	public String getEngInfoTitle() {
		return EngInfoTitle;
	}

	public void setEngInfoTitle(String engInfoTitle) {
		EngInfoTitle = engInfoTitle;
	}

	public String getEngPrice() {
		return EngPrice;
	}

	public void setEngPrice(String engPrice) {
		EngPrice = engPrice;
	}

	public boolean isIstimeout() {
		return istimeout;
	}
	public void setIstimeout(boolean istimeout) {
		this.istimeout = istimeout;
	}
	/**
	 * Returns 0 when never set, the int default, so 0 cannot be told apart from a missing id.
	 */
	public int getInfoID() {
		return InfoID;
	}
	public void setInfoID(int infoID) {
		InfoID = infoID;
	}
	public String getInfoTitle() {
		return InfoTitle;
	}
	public void setInfoTitle(String infoTitle) {
		InfoTitle = infoTitle;
	}
	public String getInfoImage() {
		return InfoImage;
	}
	public void setInfoImage(String infoImage) {
		InfoImage = infoImage;
	}
	public String getCollectTime() {
		return CollectTime;
	}
	public void setCollectTime(String collectTime) {
		CollectTime = collectTime;
	}
	public String getCommodityPrice() {
		return CommodityPrice;
	}
	public void setCommodityPrice(String commodityPrice) {
		CommodityPrice = commodityPrice;
	}


}
