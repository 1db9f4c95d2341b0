/*
 * Describes logistics for an order commodity: foreign, international and domestic carrier codes
 * with their tracking numbers, a transfer line id, a transport company name and link, a tracking
 * number, a time string and a list of LogisticsListModel entries. Every accessor passes values
 * through unchanged except setLogisticsInfoList, which reverses the given list in place before
 * storing it. Because that list is stored and returned by reference, the reversal is also visible
 * to whoever supplied it.
 */
package com.miremex.common.bean.usercenter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;

public class OrderLogisticModel implements Serializable {

    /**
     * Same pair of int ids as in OrderCommodityListModel; both read 0 until set.
     */
    private int iOrdersCommodityID;
    private int iOrderID;
    private String strFremdness;//境外物流公司代码
    private String strFremdnessNumber;//境外物流公司单号
    private String strInternational;//国际物流公司代码
    private String strInternationalNumber;//国际物流公司运单号
    private String strDomestic;//境内物流公司代码
    private String strDomesticNumber;//境内物流公司运单号
    
    private int iTransferLineID;
	private String strTransportCompanyUrl;
    private String strTransportCompanyName;//物流公司名称
    private String strTransportNumber;//物流单号
    /**
     * Time kept as text, with no parsing or format check.
     */
    private String dtLogisticsTime; //物流时间
    
    /**
     * Holds entries in the reverse of the order they were supplied in; stays null until the setter
     * runs.
     */
    private ArrayList<LogisticsListModel> logisticsInfoList;
    
    
	/**
	 * Returns the stored list itself, so edits by the caller change this model's list.
	 */
	public ArrayList<LogisticsListModel> getLogisticsInfoList() {
		return logisticsInfoList;
	}
	public void setLogisticsInfoList(ArrayList<LogisticsListModel> logisticsInfoList) {
		// Reverses the caller's own list before storing it: [A, B, C] passed in is stored as [C,
		// B, A], and the caller's reference shows [C, B, A] too. Passing the same list again, such
		// as one taken from the getter, flips it back to [A, B, C]. A null argument makes
		// Collections.reverse throw NullPointerException, so this setter cannot set the field to
		// null.
		Collections.reverse(logisticsInfoList);
		this.logisticsInfoList = logisticsInfoList;
	}
	public int getiOrdersCommodityID() {
		return iOrdersCommodityID;
	}
	public void setiOrdersCommodityID(int iOrdersCommodityID) {
		this.iOrdersCommodityID = iOrdersCommodityID;
	}
	public int getiOrderID() {
		return iOrderID;
	}
	public void setiOrderID(int iOrderID) {
		this.iOrderID = iOrderID;
	}
	public String getStrFremdness() {
		return strFremdness;
	}
	public void setStrFremdness(String strFremdness) {
		this.strFremdness = strFremdness;
	}
	public String getStrFremdnessNumber() {
		return strFremdnessNumber;
	}
	public void setStrFremdnessNumber(String strFremdnessNumber) {
		this.strFremdnessNumber = strFremdnessNumber;
	}
	public String getStrInternational() {
		return strInternational;
	}
	public void setStrInternational(String strInternational) {
		this.strInternational = strInternational;
	}
	public String getStrInternationalNumber() {
		return strInternationalNumber;
	}
	public void setStrInternationalNumber(String strInternationalNumber) {
		this.strInternationalNumber = strInternationalNumber;
	}
	public int getiTransferLineID() {
		return iTransferLineID;
	}
	public void setiTransferLineID(int iTransferLineID) {
		this.iTransferLineID = iTransferLineID;
	}
	public String getStrTransportCompanyUrl() {
		return strTransportCompanyUrl;
	}
	public void setStrTransportCompanyUrl(String strTransportCompanyUrl) {
		this.strTransportCompanyUrl = strTransportCompanyUrl;
	}
	public String getStrTransportCompanyName() {
		return strTransportCompanyName;
	}
	public void setStrTransportCompanyName(String strTransportCompanyName) {
		this.strTransportCompanyName = strTransportCompanyName;
	}
	public String getStrTransportNumber() {
		return strTransportNumber;
	}
	public void setStrTransportNumber(String strTransportNumber) {
		this.strTransportNumber = strTransportNumber;
	}
	public String getStrDomestic() {
		return strDomestic;
	}
	public void setStrDomestic(String strDomestic) {
		this.strDomestic = strDomestic;
	}
	public String getStrDomesticNumber() {
		return strDomesticNumber;
	}
	public void setStrDomesticNumber(String strDomesticNumber) {
		this.strDomesticNumber = strDomesticNumber;
	}
	public String getDtLogisticsTime() {
		return dtLogisticsTime;
	}
	public void setDtLogisticsTime(String dtLogisticsTime) {
		this.dtLogisticsTime = dtLogisticsTime;
	}
	
    
}
