/*
 * Serializable holder for one order or purchase listing as it is passed around in customer-service
 * chat. Each constructor fills a different set of fields, one for an existing order and one for a
 * listing. The listing constructor also builds the CommodityDes summary from its parts. Any field
 * a constructor does not set stays null, and IsPurchasing stays 0, until a setter is called.
 */
package com.miremex.common.bean.kefu;

import java.io.Serializable;

public class ChatOrderInfoModel implements Serializable {

	String InfoID;// 微海淘订单id
	int IsPurchasing;// 是否代购订单，1 代购，0 普通订单
	String OrderID; // 订单id
	String OrderStatus; // 订单状态
	String MallName; // 商城
	String CommodityDes; // 商品实例描述
	String CommodityImage; // 商品图片
	String InfoTitle; // 收购标题
	String CommodityTagName; // 型号
	String CommodityPrice; // 单价
	String Quantity; // 数量
	String InfoUrl;
	
	/**
	 * Fills only the order fields. InfoTitle, CommodityTagName, CommodityPrice, Quantity and
	 * InfoUrl stay null.
	 */
	public ChatOrderInfoModel(
			String orderID, String orderStatus,
			String mallName, String commodityDes,
			String commodityImage) {
		super();
		OrderID = orderID;
		OrderStatus = orderStatus;
		MallName = mallName;
		CommodityDes = commodityDes;
		CommodityImage = commodityImage;
	}
	
	public ChatOrderInfoModel(
			String infoTitle, String commodityImage, String commodityTagName,
			String commodityPrice, String quantity,
			String mallName, String infoUrl) {
		super();
		InfoTitle = infoTitle;
		CommodityTagName = commodityTagName;
		CommodityPrice = commodityPrice;
		CommodityImage = commodityImage;
		Quantity = quantity;
		MallName = mallName;
		InfoUrl = infoUrl;
		// Reads the Quantity field rather than the parameter, so it must come after the assignment
		// above. Title "Shoes", tag "42", price "99" and quantity "2" give "Shoes 42 99x2". A null
		// part appears as the text "null".
		CommodityDes = infoTitle + " "+commodityTagName + " "+commodityPrice + "x"+Quantity;
	}

	public String getInfoID() {
		return InfoID;
	}

	public void setInfoID(String infoID) {
		InfoID = infoID;
	}

	public String getCommodityImage() {
		return CommodityImage;
	}

	public void setCommodityImage(String commodityImage) {
		CommodityImage = commodityImage;
	}

	public int getIsPurchasing() {
		return IsPurchasing;
	}

	public void setIsPurchasing(int isPurchasing) {
		IsPurchasing = isPurchasing;
	}

	/**
	 * Leaves every field null and IsPurchasing at 0.
	 */
	public ChatOrderInfoModel() {
	}

	public String getOrderID() {
		return OrderID;
	}

	public void setOrderID(String orderID) {
		OrderID = orderID;
	}

	public String getOrderStatus() {
		return OrderStatus;
	}

	public void setOrderStatus(String orderStatus) {
		OrderStatus = orderStatus;
	}

	public String getInfoTitle() {
		return InfoTitle;
	}

	public void setInfoTitle(String infoTitle) {
		InfoTitle = infoTitle;
	}

	public String getCommodityTagName() {
		return CommodityTagName;
	}

	public void setCommodityTagName(String commodityTagName) {
		CommodityTagName = commodityTagName;
	}

	public String getCommodityPrice() {
		return CommodityPrice;
	}

	public void setCommodityPrice(String commodityPrice) {
		CommodityPrice = commodityPrice;
	}

	public String getQuantity() {
		return Quantity;
	}

	public void setQuantity(String quantity) {
		Quantity = quantity;
	}

	public String getMallName() {
		return MallName;
	}

	public void setMallName(String mallName) {
		MallName = mallName;
	}

	public String getCommodityDes() {
		return CommodityDes;
	}

	/**
	 * Overwrites the summary. Later setter calls on title, tag, price or quantity do not rebuild
	 * it.
	 */
	public void setCommodityDes(String commodityDes) {
		CommodityDes = commodityDes;
	}

	public String getInfoUrl() {
		return InfoUrl;
	}

	public void setInfoUrl(String infoUrl) {
		InfoUrl = infoUrl;
	}

}
