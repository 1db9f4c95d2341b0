/*
 * Carries one commodity entry as a flat set of mutable properties, each with its own getter and
 * setter, with no validation and no logic linking them. Unset strings stay null and unset numbers
 * stay zero, so callers must treat null and 0 as "not provided".
 */
package com.miremex.common.bean.usercenter;

public class ShareOrderCommodityBean
{
	/**
	 * An int code, not a symbol or name; this class never interprets its value.
	 */
	private int Currency;

	public int getCurrency()
	{
		return Currency;
	}

	public void setCurrency(int currency)
	{
		Currency = currency;
	}

	private String MallUrl;

	public String getMallUrl()
	{
		return MallUrl;
	}

	public void setMallUrl(String mallUrl)
	{
		MallUrl = mallUrl;
	}

	private String MallName;

	public String getMallName()
	{
		return MallName;
	}

	public void setMallName(String mallName)
	{
		MallName = mallName;
	}

	/**
	 * Held as a double, so binary rounding applies: a value such as 0.1 is stored only
	 * approximately, and any display must round it.
	 */
	private double CommodityPrice;

	public double getCommodityPrice()
	{
		return CommodityPrice;
	}

	public void setCommodityPrice(double commodityPrice)
	{
		CommodityPrice = commodityPrice;
	}

	/**
	 * Each ID or URL here is stored apart from its matching name, and setting one never updates
	 * the other, so a pair such as TraderID and TraderName can disagree.
	 */
	private int TraderID;

	public int getTraderID()
	{
		return TraderID;
	}

	public void setTraderID(int traderID)
	{
		TraderID = traderID;
	}

	private String TraderName;

	public String getTraderName()
	{
		return TraderName;
	}

	public void setTraderName(String traderName)
	{
		TraderName = traderName;
	}

	private int InfoID;

	public int getInfoID()
	{
		return InfoID;
	}

	public void setInfoID(int infoID)
	{
		InfoID = infoID;
	}

	private String InfoTitle;

	public String getInfoTitle()
	{
		return InfoTitle;
	}

	public void setInfoTitle(String infoTitle)
	{
		InfoTitle = infoTitle;
	}

	private String MainImage;

	public String getMainImage()
	{
		return MainImage;
	}

	public void setMainImage(String mainImage)
	{
		MainImage = mainImage;
	}

	private String ParentUrl;

	public String getParentUrl()
	{
		return ParentUrl;
	}

	public void setParentUrl(String parentUrl)
	{
		ParentUrl = parentUrl;
	}

	private String ParentName;

	public String getParentName()
	{
		return ParentName;
	}

	public void setParentName(String parentName)
	{
		ParentName = parentName;
	}

	private String ProUrl;

	public String getProUrl()
	{
		return ProUrl;
	}

	public void setProUrl(String proUrl)
	{
		ProUrl = proUrl;
	}

	private String ProName;

	public String getProName()
	{
		return ProName;
	}

	public void setProName(String proName)
	{
		ProName = proName;
	}
}
