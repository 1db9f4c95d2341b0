/*
 * Plain data holder for one item within an order, with a getter and setter for each field and no
 * other logic. Values such as the price, quantity and IDs are kept as strings and returned
 * unchanged, so callers must convert them to use them as numbers. IsReview is the only numeric
 * field.
 */
package com.miremex.usercenter.order;

/**
 * 订单中的商品对象
 */
public class OrderCommodityModel {
    private String OrdersCommodityID;
    private String CommodityTagID;
    private String CommodityTagName;
    private String InfoID;
    private String InfoTitle;
    private String MainImage;
    private String CommodityPrice;
    private String Quantity;
    /**
     * Holds 0 until it is set; no other values are checked or interpreted here.
     */
    private int IsReview;

    public int getIsReview() {
        return IsReview;
    }

    /**
     * The setter accepts any int without range checks.
     */
    public void setIsReview(int isReview) {
        IsReview = isReview;
    }

    public String getOrdersCommodityID() {
        return OrdersCommodityID;
    }

    public void setOrdersCommodityID(String ordersCommodityID) {
        OrdersCommodityID = ordersCommodityID;
    }

    public String getCommodityTagID() {
        return CommodityTagID;
    }

    public void setCommodityTagID(String commodityTagID) {
        CommodityTagID = commodityTagID;
    }

    public String getCommodityTagName() {
        return CommodityTagName;
    }

    public void setCommodityTagName(String commodityTagName) {
        CommodityTagName = commodityTagName;
    }

    public String getInfoID() {
        return InfoID;
    }

    public void setInfoID(String infoID) {
        InfoID = infoID;
    }

    public String getInfoTitle() {
        return InfoTitle;
    }

    public void setInfoTitle(String infoTitle) {
        InfoTitle = infoTitle;
    }

    public String getMainImage() {
        return MainImage;
    }

    public void setMainImage(String mainImage) {
        MainImage = mainImage;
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

    /**
     * Quantity is stored as given, including null or non-numeric text.
     */
    public void setQuantity(String quantity) {
        Quantity = quantity;
    }
}
