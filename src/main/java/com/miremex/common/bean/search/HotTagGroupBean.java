/*
 * Describes one selectable tag within a tag group: group and tag URLs, local and English names,
 * description, image, a price range and an order value. The group URL is compared against TagType
 * constant names to choose how the name is formatted, and getStrFullTagName derives and caches a
 * display name from the two name fields. The order value is protected so subclasses can set it
 * directly.
 */
package com.miremex.common.bean.search;

import android.text.TextUtils;

import com.miremex.common.bean.usercenter.BaseBean;

public class HotTagGroupBean extends BaseBean
{

    /**
     * Each constant's name() is the string compared with strGroupUrl, so a group URL of "BrandUrl"
     * matches BrandUrl.
     */
    public enum TagType
    {
        CatUrl, BrandUrl, MallUrl, KeyWord, Sort, Price;
    }

    private String strGroupUrl;
    private String strTagUrl;
    /**
     * Both name fields start empty rather than null, though constructors and setters can still
     * store null.
     */
    private String strTagName = "";
    private String strTagEngName = "";
    private String strTagDes;
    private String strTagImage;
    /**
     * Filled on demand by getStrFullTagName and kept until set again; changing the names
     * afterwards does not refresh it.
     */
    private String strFullTagName;
    private int smallPrice;
    private int bigPrice;

    protected int orderby = 0;

    public HotTagGroupBean()
    {
    }

    public HotTagGroupBean(String strGroupUrl, String strTagUrl, String strTagName)
    {
        super();
        this.strGroupUrl = strGroupUrl;
        this.strTagUrl = strTagUrl;
        this.strTagName = strTagName;
    }

    public HotTagGroupBean(String strGroupUrl, String strTagUrl, String strTagName, String strTagEngName)
    {
        super();
        this.strGroupUrl = strGroupUrl;
        this.strTagUrl = strTagUrl;
        this.strTagName = strTagName;
        this.strTagEngName = strTagEngName;
    }

    public HotTagGroupBean(String strGroupUrl, String strTagUrl, String strTagName, String strTagEngName, String strTagImage, int smallPrice, int bigPrice, int orderby)
    {
        super();
        this.strGroupUrl = strGroupUrl;
        this.strTagUrl = strTagUrl;
        this.strTagName = strTagName;
        this.strTagEngName = strTagEngName;
        this.strTagDes = strTagDes;
        this.strTagImage = strTagImage;
        this.strFullTagName = strFullTagName;
        this.smallPrice = smallPrice;
        this.bigPrice = bigPrice;
        this.orderby = orderby;
    }

    public HotTagGroupBean(String strGroupUrl, String strTagUrl, String strTagName, String strTagEngName, String strTagDes, String strTagImage)
    {
        super();
        this.strGroupUrl = strGroupUrl;
        this.strTagUrl = strTagUrl;
        this.strTagName = strTagName;
        this.strTagEngName = strTagEngName;
        this.strTagDes = strTagDes;
        this.strTagImage = strTagImage;
    }

    /**
     * Computes the name only while the cached value is null or empty. The English and local names
     * are joined with two spaces only in the BrandUrl group, when they differ and the English name
     * is non-empty. For example, group "BrandUrl" with "耐克" and "Nike" gives "Nike  耐克", while
     * group "CatUrl" gives "耐克". strGroupUrl must be non-null whenever the first two checks pass,
     * because equals is called on it.
     */
    public String getStrFullTagName()
    {
        if (TextUtils.isEmpty(strFullTagName))
        {
            if (!TextUtils.equals(getStrTagName(), getStrTagEngName()) && !TextUtils.isEmpty(getStrTagEngName()) && strGroupUrl.equals(TagType.BrandUrl.name()))
                strFullTagName = getStrTagEngName() + "  " + getStrTagName();
            else
                strFullTagName = getStrTagName();
        }
        return strFullTagName;
    }

    /**
     * Setting null or "" makes the next getStrFullTagName call recompute the name from the current
     * names.
     */
    public void setStrFullTagName(String strFullTagName)
    {
        this.strFullTagName = strFullTagName;
    }

    public String getStrGroupUrl()
    {
        return strGroupUrl;
    }

    public void setStrGroupUrl(String strGroupUrl)
    {
        this.strGroupUrl = strGroupUrl;
    }

    public String getStrTagUrl()
    {
        return strTagUrl;
    }

    public void setStrTagUrl(String strTagUrl)
    {
        this.strTagUrl = strTagUrl;
    }

    public String getStrTagName()
    {
        return strTagName;
    }

    public void setStrTagName(String strTagName)
    {
        this.strTagName = strTagName;
    }

    public String getStrTagEngName()
    {
        return strTagEngName;
    }

    public void setStrTagEngName(String strTagEngName)
    {
        this.strTagEngName = strTagEngName;
    }

    public String getStrTagDes()
    {
        return strTagDes;
    }

    public void setStrTagDes(String strTagDes)
    {
        this.strTagDes = strTagDes;
    }

    public String getStrTagImage()
    {
        return strTagImage;
    }

    public void setStrTagImage(String strTagImage)
    {
        this.strTagImage = strTagImage;
    }

    public int getOrderby()
    {
        return orderby;
    }

    public void setOrderby(int orderby)
    {
        this.orderby = orderby;
    }

    /*--------------------区间筛选项部分------------------------*/

    public int getSmallPrice()
    {
        return smallPrice;
    }

    public void setSmallPrice(int smallPrice)
    {
        this.smallPrice = smallPrice;
    }

    public int getBigPrice()
    {
        return bigPrice;
    }

    public void setBigPrice(int bigPrice)
    {
        this.bigPrice = bigPrice;
    }

    /**
     * Reads the cached field directly, so it prints null until getStrFullTagName has run or a
     * value has been set.
     */
    @Override
    public String toString()
    {
        return "strGroupUrl:" + strGroupUrl + " strFullTagName:" + strFullTagName;
    }


}
