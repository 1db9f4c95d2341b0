/*
 * Holds one cart line item: user, trader, category, product, brand and mall details, country and
 * currency codes, price, quantity, weight, volume and an edit flag. Six properties are bound by
 * fastjson's JSONField to JSON key names that differ from their Java names, while the rest keep
 * their own names. The class is also its own Comparator, ordering items by mall name and then by
 * trader name.
 */
package com.miremex.common.bean.buying.cart;

import com.alibaba.fastjson.annotation.JSONField;

import java.math.BigDecimal;
import java.util.Comparator;

//实现Comparator接口注意继承该接口的类需要实现接口的compare方法
public class CartCommodity extends BaseCartItemBean implements Comparator<CartCommodity>{
	private String strUserName;
	private String strNickname;
	private int iTraderID;
	private String strTraderName;
	private int iCommodityTagID;
	private String strCatUrl;
	private String strCatName;
	private String strCatEngName;
	private String strParentUrl;
	private String strParentName;
	private String strParentEngName;
	private String strProUrl;
	private String strProName;
	private String strProEngName;
	private int iCountry;
	private String strCountryName;
	private int iCurrency;
	/**
	 * Numbers in this class come in three types: decFremdnes, decVolume and decWeight are
	 * BigDecimal, decChinaPrice is a String and commodityPrice is a double, so arithmetic across
	 * them needs explicit conversion.
	 */
	private BigDecimal decFremdnes;
	private String dtCartTime;
	private String iUserID;
	private int iIsInvalid;
	/**
	 * Kept as a String here, whereas InfoCommodityTagBean holds its decChinaPrice as a BigDecimal,
	 * so copying between the two needs a conversion.
	 */
	private String decChinaPrice;
	private int iCartCommodityID;

	/**
	 * No constructor sets this flag, so it starts false; the getter is isEditable() but the setter
	 * is named setIsEditable rather than setEditable.
	 */
	private boolean isEditable;

	public boolean isEditable() {
		return isEditable;
	}

	public void setIsEditable(boolean isEditable) {
		this.isEditable = isEditable;
	}

	/**
	 * The JSONField name on this field and on its getter and setter makes fastjson read and write
	 * the property under the key iInfoID instead of infoID; the five properties below follow the
	 * same pattern, and the three annotations for each must be changed together.
	 */
	@JSONField(name = "iInfoID")
	private int infoID;

	@JSONField(name = "strInfoTitle")
	private String infoTitle;

	@JSONField(name = "strMainImage")
	private String mainImage;

	@JSONField(name = "decCommodityPrice")
	private double commodityPrice;

	@JSONField(name = "iQuantity")
	private int count = 1;

	@JSONField(name = "strCommodityTagName")
	private String commodityTag;

	/**
	 * Weight and volume are BigDecimal here but String in InfoCommodityTagBean.
	 */
	private BigDecimal decVolume;
	private BigDecimal decWeight;
	private String strMallName;
	private String strMallUrl;
	private String strBrandUrl;
	private String strBrandName;
	private String strBrandEngName;

	public String getDecChinaPrice() {
		return decChinaPrice;
	}

	public void setDecChinaPrice(String decChinaPrice) {
		this.decChinaPrice = decChinaPrice;
	}

	public int getiIsInvalid() {
		return iIsInvalid;
	}

	public void setiIsInvalid(int iIsInvalid) {
		this.iIsInvalid = iIsInvalid;
	}

	public int getiCartCommodityID() {
		return iCartCommodityID;
	}

	public void setiCartCommodityID(int iCartCommodityID) {
		this.iCartCommodityID = iCartCommodityID;
	}

	public String getiUserID() {
		return iUserID;
	}

	public void setiUserID(String iUserID) {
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

	public int getiCommodityTagID() {
		return iCommodityTagID;
	}

	public void setiCommodityTagID(int iCommodityTagID) {
		this.iCommodityTagID = iCommodityTagID;
	}

	public String getStrCatUrl() {
		return strCatUrl;
	}

	public void setStrCatUrl(String strCatUrl) {
		this.strCatUrl = strCatUrl;
	}

	public String getStrCatName() {
		return strCatName;
	}

	public void setStrCatName(String strCatName) {
		this.strCatName = strCatName;
	}

	public String getStrCatEngName() {
		return strCatEngName;
	}

	public void setStrCatEngName(String strCatEngName) {
		this.strCatEngName = strCatEngName;
	}

	public String getStrParentUrl() {
		return strParentUrl;
	}

	public void setStrParentUrl(String strParentUrl) {
		this.strParentUrl = strParentUrl;
	}

	public String getStrParentName() {
		return strParentName;
	}

	public void setStrParentName(String strParentName) {
		this.strParentName = strParentName;
	}

	public String getStrParentEngName() {
		return strParentEngName;
	}

	public void setStrParentEngName(String strParentEngName) {
		this.strParentEngName = strParentEngName;
	}

	public String getStrProUrl() {
		return strProUrl;
	}

	public void setStrProUrl(String strProUrl) {
		this.strProUrl = strProUrl;
	}

	public String getStrProName() {
		return strProName;
	}

	public void setStrProName(String strProName) {
		this.strProName = strProName;
	}

	public String getStrProEngName() {
		return strProEngName;
	}

	public void setStrProEngName(String strProEngName) {
		this.strProEngName = strProEngName;
	}

	public int getiCountry() {
		return iCountry;
	}

	public void setiCountry(int iCountry) {
		this.iCountry = iCountry;
	}

	public String getStrCountryName() {
		return strCountryName;
	}

	public void setStrCountryName(String strCountryName) {
		this.strCountryName = strCountryName;
	}

	public int getiCurrency() {
		return iCurrency;
	}

	public void setiCurrency(int iCurrency) {
		this.iCurrency = iCurrency;
	}

	public BigDecimal getDecFremdnes() {
		return decFremdnes;
	}

	public void setDecFremdnes(BigDecimal decFremdnes) {
		this.decFremdnes = decFremdnes;
	}

	public String getStrMallName() {
		return strMallName;
	}

	public void setStrMallName(String strMallName) {
		this.strMallName = strMallName;
	}

	public String getStrMallUrl() {
		return strMallUrl;
	}

	public void setStrMallUrl(String strMallUrl) {
		this.strMallUrl = strMallUrl;
	}

	public String getStrBrandUrl() {
		return strBrandUrl;
	}

	public void setStrBrandUrl(String strBrandUrl) {
		this.strBrandUrl = strBrandUrl;
	}

	public String getStrBrandName() {
		return strBrandName;
	}

	public void setStrBrandName(String strBrandName) {
		this.strBrandName = strBrandName;
	}

	public String getStrBrandEngName() {
		return strBrandEngName;
	}

	public void setStrBrandEngName(String strBrandEngName) {
		this.strBrandEngName = strBrandEngName;
	}

	public BigDecimal getDecWeight() {
		return decWeight;
	}

	public void setDecWeight(BigDecimal decWeight) {
		this.decWeight = decWeight;
	}

	public BigDecimal getDecVolume() {
		return decVolume;
	}

	public void setDecVolume(BigDecimal decVolume) {
		this.decVolume = decVolume;
	}

	public String getDtCartTime() {
		return dtCartTime;
	}

	public void setDtCartTime(String dtCartTime) {
		this.dtCartTime = dtCartTime;
	}

	@JSONField(name = "iQuantity")
	public int getCount() {
		return count;
	}

	@JSONField(name = "iQuantity")
	public void setCount(int count) {
		this.count = count;
	}

	@JSONField(name = "strInfoTitle")
	public String getInfoTitle() {
		return infoTitle;
	}

	@JSONField(name = "strInfoTitle")
	public void setInfoTitle(String infoTitle) {
		this.infoTitle = infoTitle;
	}

	@JSONField(name = "iInfoID")
	public int getInfoID() {
		return infoID;
	}

	@JSONField(name = "iInfoID")
	public void setInfoID(int infoID) {
		this.infoID = infoID;
	}

	@JSONField(name = "strMainImage")
	public String getMainImage() {
		return mainImage;
	}

	@JSONField(name = "strCommodityTagName")
	public String getCommodityTag() {
		return commodityTag;
	}

	@JSONField(name = "strCommodityTagName")
	public void setCommodityTag(String commodityTag) {
		this.commodityTag = commodityTag;
	}

	@JSONField(name = "strMainImage")
	public void setMainImage(String mainImage) {
		this.mainImage = mainImage;
	}

	@JSONField(name = "decCommodityPrice")
	public double getCommodityPrice() {
		return commodityPrice;
	}

	@JSONField(name = "decCommodityPrice")
	public void setCommodityPrice(double commodityPrice) {
		this.commodityPrice = commodityPrice;
	}

	/**
	 * Leaves every field at its default except count, which keeps its initial 1; compare never
	 * reads the receiver's fields, so an instance made here can serve as the Comparator.
	 */
	public CartCommodity() {

	}

	/**
	 * Sets image, title, price and tag name only; count stays 1.
	 */
	public CartCommodity(String MainImage, String InfoTitle, double CommodityPrice, String CommodityTag) {
		this.mainImage = MainImage;
		this.infoTitle = InfoTitle;
		this.commodityPrice = CommodityPrice;
		this.commodityTag = CommodityTag;
	}

	/**
	 * Same as the four-argument form but also sets count from ProductNum, which fastjson writes
	 * under the iQuantity key.
	 */
	public CartCommodity(String MainImage, String InfoTitle, double CommodityPrice, String CommodityTag,
			int ProductNum) {
		this.mainImage = MainImage;
		this.infoTitle = InfoTitle;
		this.commodityPrice = CommodityPrice;
		this.commodityTag = CommodityTag;
		this.count = ProductNum;

	}

	//定制排序，通过重写compare方法
	@Override
	public int compare(CartCommodity lhs, CartCommodity rhs) {
		// Starts at -1; items with equal mall names are ordered by trader name, and compare as 0
		// when both names are equal.
		int ret = -1;
		// Both mall names must be non-null, since compareTo is called on the left one and given
		// the right one; when the left name sorts first neither branch runs and ret stays -1, e.g.
		// mall "Alpha" against "Beta" gives -1.
		if (lhs.getStrMallName().compareTo(rhs.getStrMallName()) >= 0) {
			// The same comparison runs a second time to split greater from equal: "Beta" against
			// "Alpha" gives 1 whatever the trader names are.
			if (lhs.getStrMallName().compareTo(rhs.getStrMallName()) > 0) {
				ret = 1;
			} else {
				// Trader names are read only when the mall names match, and the raw compareTo
				// result is returned without clamping to -1 or 1: traders "Xa" and "Xc" give -2.
				ret = lhs.getStrTraderName().compareTo(rhs.getStrTraderName());
			}
		}
		return ret;
	}

}
