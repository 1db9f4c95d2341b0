/*
 * Represents one order as a serializable bean: user and contact details, identity card number and
 * images, a delivery address split into province, city and district codes and names, order time
 * and status, close, refund, payment and delete flags, trader and mall details, and a channel
 * nickname. It nests an OrderCostModel for the price breakdown and a list of
 * OrderCommodityListModel lines, each of which can nest an OrderLogisticModel. Every accessor
 * copies one field in or out with no checks, so codes and their description strings are not kept
 * in step here.
 */
package com.miremex.common.bean.usercenter;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 订单
 * @ClassName: OrderModel
 */
public class OrderModel implements Serializable{
    

    /**
     * Numeric ids in this class default to 0 until set; nothing here tells 0 apart from a real id.
     */
    private int iUserID ;
    
    private String strUserName;
    private String strNickname ;
    private String strContacts;
    private String strMobilePhone ;
    /**
     * Identity card number and image fields are plain strings, stored and returned as given with
     * no format check.
     */
    private String strIDCardNumber ; //身份证号
    private String strIDCardFrontImage; //身份证正面照
    private String strIDCardBackImage ;//身份证反面照
    /**
     * Each address level keeps a code and a name side by side; setting a code never fills in its
     * name, so both must be set together to stay consistent.
     */
    private String strProvinceCode ;//省级编码
    private String strProvinceName ;//省级信息
    private String strCityCode; //市级编码
    private String strCityName ; //市级信息
    private String strDistrictCode ;//区县级编码
    private String strDistrictName ;//区县级信息
    private String strZipCode ; //邮编
    private String strAddress ; //详细地址
    /**
     * Stored separately from ListOrdersCommodity and never computed from the lines' iQuantity
     * values, so the two can differ if only one is updated.
     */
    private int iStockCount ; //商品总数量
    /**
     * Order time is text; no parsing or time-zone handling is done here.
     */
    private String dtOrderTime ; //下单时间
    /**
     * Status code and strOrderStatusDes are independent fields; changing the code does not refresh
     * the description.
     */
    private int iOrderStatus ;
    private String strOrderStatusDes ;
    /**
     * iCloseType, strCloseTypeDes and strCloseMark are set one by one and never derived from each
     * other.
     */
    private int iCloseType ; //关闭原因类型
    private String strCloseTypeDes ;
    private String strCloseMark ; //关闭原因
    /**
     * Int flags with no range check; anything can be stored, and an unset flag reads 0.
     */
    private int iIsRefund ; //订单是否可退
    private int iRefundType; //订单退换类型
    private int iIsPay ;//是否支付
    private int iIsDelete; //订单是否删除

    private int iIsRefundTax;//订单是否可退税款
    private String strOrderInfo;
    private int iOrderID; //订单ID
    private int iTraderID;
    private String strTraderName; //商家名称
    private String strMallUrl;
    private String strMallName;//商城名称
    
    private String strChannelNickName;
    
    
    
    
    
    /**
     * Both nested fields start as null and are held by reference, so the getters below can return
     * null.
     */
    private OrderCostModel ModelOrderCost;//订单价格信息
    private ArrayList<OrderCommodityListModel> ListOrdersCommodity;//商品列表
    
    public String getStrChannelNickName() {
		return strChannelNickName;
	}
	public void setStrChannelNickName(String strChannelNickName) {
		this.strChannelNickName = strChannelNickName;
	}
	public String getStrCloseTypeDes() {
		return strCloseTypeDes;
	}
	public void setStrCloseTypeDes(String strCloseTypeDes) {
		this.strCloseTypeDes = strCloseTypeDes;
	}
	public int getiIsRefundTax() {
		return iIsRefundTax;
	}
	public void setiIsRefundTax(int iIsRefundTax) {
		this.iIsRefundTax = iIsRefundTax;
	}
	public String getStrOrderInfo() {
		return strOrderInfo;
	}
	public void setStrOrderInfo(String strOrderInfo) {
		this.strOrderInfo = strOrderInfo;
	}
	public int getiOrderID() {
		return iOrderID;
	}
	public void setiOrderID(int iOrderID) {
		this.iOrderID = iOrderID;
	}
	public int getiTraderID() {
		return iTraderID;
	}
	public void setiTraderID(int iTraderID) {
		this.iTraderID = iTraderID;
	}
	public String getStrTraderName() {
		return strTraderName;
	}
	public void setStrTraderName(String strTraderName) {
		this.strTraderName = strTraderName;
	}
	public String getStrMallUrl() {
		return strMallUrl;
	}
	public void setStrMallUrl(String strMallUrl) {
		this.strMallUrl = strMallUrl;
	}
	public String getStrMallName() {
		return strMallName;
	}
	public void setStrMallName(String strMallName) {
		this.strMallName = strMallName;
	}
	public int getiUserID() {
		return iUserID;
	}
	public void setiUserID(int iUserID) {
		this.iUserID = iUserID;
	}
	public String getStrUserName() {
		return strUserName;
	}
	public void setStrUserName(String strUserName) {
		this.strUserName = strUserName;
	}
	public String getStrNickname() {
		return strNickname;
	}
	public void setStrNickname(String strNickname) {
		this.strNickname = strNickname;
	}
	public String getStrContacts() {
		return strContacts;
	}
	public void setStrContacts(String strContacts) {
		this.strContacts = strContacts;
	}
	public String getStrMobilePhone() {
		return strMobilePhone;
	}
	public void setStrMobilePhone(String strMobilePhone) {
		this.strMobilePhone = strMobilePhone;
	}
	public String getStrIDCardNumber() {
		return strIDCardNumber;
	}
	public void setStrIDCardNumber(String strIDCardNumber) {
		this.strIDCardNumber = strIDCardNumber;
	}
	public String getStrIDCardFrontImage() {
		return strIDCardFrontImage;
	}
	public void setStrIDCardFrontImage(String strIDCardFrontImage) {
		this.strIDCardFrontImage = strIDCardFrontImage;
	}
	public String getStrIDCardBackImage() {
		return strIDCardBackImage;
	}
	public void setStrIDCardBackImage(String strIDCardBackImage) {
		this.strIDCardBackImage = strIDCardBackImage;
	}
	public String getStrProvinceCode() {
		return strProvinceCode;
	}
	public void setStrProvinceCode(String strProvinceCode) {
		this.strProvinceCode = strProvinceCode;
	}
	public String getStrProvinceName() {
		return strProvinceName;
	}
	public void setStrProvinceName(String strProvinceName) {
		this.strProvinceName = strProvinceName;
	}
	public String getStrCityCode() {
		return strCityCode;
	}
	public void setStrCityCode(String strCityCode) {
		this.strCityCode = strCityCode;
	}
	public String getStrCityName() {
		return strCityName;
	}
	public void setStrCityName(String strCityName) {
		this.strCityName = strCityName;
	}
	public String getStrDistrictCode() {
		return strDistrictCode;
	}
	public void setStrDistrictCode(String strDistrictCode) {
		this.strDistrictCode = strDistrictCode;
	}
	public String getStrDistrictName() {
		return strDistrictName;
	}
	public void setStrDistrictName(String strDistrictName) {
		this.strDistrictName = strDistrictName;
	}
	public String getStrZipCode() {
		return strZipCode;
	}
	public void setStrZipCode(String strZipCode) {
		this.strZipCode = strZipCode;
	}
	public String getStrAddress() {
		return strAddress;
	}
	public void setStrAddress(String strAddress) {
		this.strAddress = strAddress;
	}
	public int getiStockCount() {
		return iStockCount;
	}
	public void setiStockCount(int iStockCount) {
		this.iStockCount = iStockCount;
	}
	public String getDtOrderTime() {
		return dtOrderTime;
	}
	public void setDtOrderTime(String dtOrderTime) {
		this.dtOrderTime = dtOrderTime;
	}
	public int getiOrderStatus() {
		return iOrderStatus;
	}
	public void setiOrderStatus(int iOrderStatus) {
		this.iOrderStatus = iOrderStatus;
	}
	public String getStrOrderStatusDes() {
		return strOrderStatusDes;
	}
	public void setStrOrderStatusDes(String strOrderStatusDes) {
		this.strOrderStatusDes = strOrderStatusDes;
	}
	public int getiCloseType() {
		return iCloseType;
	}
	public void setiCloseType(int iCloseType) {
		this.iCloseType = iCloseType;
	}
	public String getStrCloseMark() {
		return strCloseMark;
	}
	public void setStrCloseMark(String strCloseMark) {
		this.strCloseMark = strCloseMark;
	}
	public int getiIsRefund() {
		return iIsRefund;
	}
	public void setiIsRefund(int iIsRefund) {
		this.iIsRefund = iIsRefund;
	}
	public int getiRefundType() {
		return iRefundType;
	}
	public void setiRefundType(int iRefundType) {
		this.iRefundType = iRefundType;
	}
	public int getiIsPay() {
		return iIsPay;
	}
	public void setiIsPay(int iIsPay) {
		this.iIsPay = iIsPay;
	}
	public int getiIsDelete() {
		return iIsDelete;
	}
	public void setiIsDelete(int iIsDelete) {
		this.iIsDelete = iIsDelete;
	}
	/**
	 * Returns the nested cost object itself, so changes made to it show in this order.
	 */
	public OrderCostModel getModelOrderCost() {
		return ModelOrderCost;
	}
	/**
	 * No this. prefix is needed because the field name starts with a capital letter and so differs
	 * from the lower-case parameter.
	 */
	public void setModelOrderCost(OrderCostModel modelOrderCost) {
		ModelOrderCost = modelOrderCost;
	}
	/**
	 * Returns the list itself, not a copy; adding or removing lines through it changes this order.
	 */
	public ArrayList<OrderCommodityListModel> getListOrdersCommodity() {
		return ListOrdersCommodity;
	}
	public void setListOrdersCommodity(
			ArrayList<OrderCommodityListModel> listOrdersCommodity) {
		// Keeps the caller's list by reference; null is accepted, and later changes by the caller
		// appear here.
		ListOrdersCommodity = listOrdersCommodity;
	}


    
    
}
