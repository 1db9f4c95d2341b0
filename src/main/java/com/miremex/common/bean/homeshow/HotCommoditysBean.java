/*
 * Holds one hot commodity: ids, title, category, images, prices, mall, country, sales, links,
 * times, purchasing state, order id and hot degree. Every method is a plain getter or setter with
 * no checks.
 */
package com.miremex.common.bean.homeshow;

public class HotCommoditysBean  {

	/**
	 * The price is kept as text, separate from the RMB price doubles below.
	 */
	private String CommodityPrice;
	/**
	 * A plain int, 0 until set.
	 */
	private int rownumber;
	private int infoid;// 资讯Id
	private String InfoTitle;// 标题
	private String CatName;// 分类名
	private String CatUrl;// 分类首页
	private String MainImage;// 主图列表
	/**
	 * The three RMB prices are doubles that start at 0.0. Nothing checks that MinPriceRMB is at
	 * most MaxPriceRMB.
	 */
	private double OrginalPriceRMB;// 转换成人民币价格
	private double MaxPriceRMB;// 最高价格
	private double MinPriceRMB;// 最低价格
	/**
	 * Held as one String; this class does not split it into separate images.
	 */
	private String ImageArray;// 缩略图
	private String MallUrl;// 商家首页
	private String MallName;// 商家名称
	/**
	 * The country and the purchasing state are int codes; the class does not restrict their
	 * values.
	 */
	private int Country;// 国家
	private int Sales;// 销量
	private String CommodityUrl;// 跳转链接
	private String CommoditySourceUrl;
	private String RedirectUrl;// 重定向链接
	private String SourceUrl;// 资源链接
	/**
	 * These times are kept as raw strings and are never parsed.
	 */
	private String InfoTime;// 录入时间
	private int IsPurchasing;// 抢购状态
	private String UpdateTime;// 报价信息更新时间
	/**
	 * The order id is text here, while HotCommoditysBeanV2 holds it as an int.
	 */
	private String OrderID;
	/**
	 * The hot degree is an int here, while HotCommoditysBeanV2 holds it as a double.
	 */
	private int HotDegree;

	public String getCommodityPrice() {
		return CommodityPrice;
	}

	public void setCommodityPrice(String commodityPrice) {
		CommodityPrice = commodityPrice;
	}

	public int getRownumber() {
		return rownumber;
	}

	public void setRownumber(int rownumber) {
		this.rownumber = rownumber;
	}

	/**
	 * The accessors for the lower-case infoid field are getInfoid and setInfoid.
	 */
	public int getInfoid() {
		return infoid;
	}

	public void setInfoid(int infoid) {
		this.infoid = infoid;
	}

	public String getOrderID() {
		return OrderID;
	}

	public void setOrderID(String orderID) {
		OrderID = orderID;
	}

	public int getSales() {
		return Sales;
	}

	public void setSales(int sales) {
		Sales = sales;
	}

	public String getInfoTitle() {
		return InfoTitle;
	}

	public void setInfoTitle(String infoTitle) {
		InfoTitle = infoTitle;
	}

	public String getCatName() {
		return CatName;
	}

	public void setCatName(String catName) {
		CatName = catName;
	}

	public String getCatUrl() {
		return CatUrl;
	}

	public void setCatUrl(String catUrl) {
		CatUrl = catUrl;
	}

	public String getMainImage() {
		return MainImage;
	}

	public void setMainImage(String mainImage) {
		MainImage = mainImage;
	}

	public double getOrginalPriceRMB() {
		return OrginalPriceRMB;
	}

	public void setOrginalPriceRMB(double orginalPriceRMB) {
		OrginalPriceRMB = orginalPriceRMB;
	}

	public double getMaxPriceRMB() {
		return MaxPriceRMB;
	}

	public void setMaxPriceRMB(double maxPriceRMB) {
		MaxPriceRMB = maxPriceRMB;
	}

	public double getMinPriceRMB() {
		return MinPriceRMB;
	}

	public void setMinPriceRMB(double minPriceRMB) {
		MinPriceRMB = minPriceRMB;
	}

	public String getImageArray() {
		return ImageArray;
	}

	public void setImageArray(String imageArray) {
		ImageArray = imageArray;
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

	public int getCountry() {
		return Country;
	}

	public void setCountry(int country) {
		Country = country;
	}

	public String getCommodityUrl() {
		return CommodityUrl;
	}

	public void setCommodityUrl(String commodityUrl) {
		CommodityUrl = commodityUrl;
	}

	public String getCommoditySourceUrl() {
		return CommoditySourceUrl;
	}

	public void setCommoditySourceUrl(String commoditySourceUrl) {
		CommoditySourceUrl = commoditySourceUrl;
	}

	public String getRedirectUrl() {
		return RedirectUrl;
	}

	public void setRedirectUrl(String redirectUrl) {
		RedirectUrl = redirectUrl;
	}

	public String getSourceUrl() {
		return SourceUrl;
	}

	public void setSourceUrl(String sourceUrl) {
		SourceUrl = sourceUrl;
	}

	public String getInfoTime() {
		return InfoTime;
	}

	public void setInfoTime(String infoTime) {
		InfoTime = infoTime;
	}

	public int getIsPurchasing() {
		return IsPurchasing;
	}

	public void setIsPurchasing(int isPurchasing) {
		IsPurchasing = isPurchasing;
	}

	public String getUpdateTime() {
		return UpdateTime;
	}

	public void setUpdateTime(String updateTime) {
		UpdateTime = updateTime;
	}

	public int getHotDegree() {
		return HotDegree;
	}

	public void setHotDegree(int hotDegree) {
		HotDegree = hotDegree;
	}

}
