/*
 * Holds one collected item: a row id, the item's id, title, image, link, collect time, price and a
 * starred flag. The class only stores values and hands them back through plain getters and
 * setters. It has no logic beyond the field defaults.
 */
package com.miremex.common.bean.common;

import com.miremex.common.bean.BaseBean;

public class CollectInfoBean extends BaseBean {
	/**
	 * The static key's value is the same as its own name, and get_InfoId returns it unchanged.
	 */
	public final static String _InfoId = "_InfoId";
	/**
	 * This row id is separate from InfoId, and the six-argument constructor does not set it, so it
	 * stays 0 until setId is called.
	 */
	private int id;
	private int InfoId;// 资讯ID
	private String InfoTitle;// 标题
	private String InfoImage;// 图片
	private String InfoUrl;// 链接
	private String CollectTime;// 收藏时间
	private String CommodityPrice;// 商品价格
	
	/**
	 * Starts true, so a new instance from either constructor reads as starred until
	 * setIsStared(false) is called.
	 */
	private boolean isStared = true;

	public CollectInfoBean() {
	}

	/**
	 * Fills every field except id and isStared, leaving id at 0 and isStared at true.
	 */
	public CollectInfoBean(int InfoId, String InfoTitle, String InfoImage,
			String InfoUrl, String CollectTime, String CommodityPrice) {
		super();
		this.InfoId = InfoId;
		this.InfoTitle = InfoTitle;
		this.InfoImage = InfoImage;
		this.InfoUrl = InfoUrl;
		this.CollectTime = CollectTime;
		this.CommodityPrice = CommodityPrice;

	}

	public static String get_InfoId() {
		return _InfoId;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getInfoId() {
		return InfoId;
	}

	public boolean isStared() {
		return isStared;
	}
	

	public void setIsStared(boolean isStared) {
		this.isStared = isStared;
	}

	public void setInfoId(int infoId) {
		InfoId = infoId;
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

	public String getInfoUrl() {
		return InfoUrl;
	}

	public void setInfoUrl(String infoUrl) {
		InfoUrl = infoUrl;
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
