package com.miremex.common.bean.search;

import com.miremex.common.bean.usercenter.BaseBean;

import java.util.List;

/**
 * Has the same fields as HotTagGroupListBean, but its list holds SearchFilterBean items, and the
 * two types share no subtype.
 */
public class SearchFilterListBean extends BaseBean
{
    private String strGroupUrl;
    private String strGroupName;
    private String strGroupEngName;
    private String strGroupImage;
    /**
     * The values of the display fields come from the source and are not checked here.
     */
    private int    iShowType;
    private int    iShowFlag;
    private int    iOrderBy;

    /**
     * The list stays null until it is set, so callers must check for null before using it.
     */
    private List<SearchFilterBean> ListHotTag;

    /**
     * @return the strGroupUrl
     */
    public String getStrGroupUrl()
    {
        return strGroupUrl;
    }

    /**
     * @param strGroupUrl
     *            the strGroupUrl to set
     */
    public void setStrGroupUrl(String strGroupUrl)
    {
        this.strGroupUrl = strGroupUrl;
    }

    /**
     * @return the strGroupName
     */
    public String getStrGroupName()
    {
        return strGroupName;
    }

    /**
     * @param strGroupName
     *            the strGroupName to set
     */
    public void setStrGroupName(String strGroupName)
    {
        this.strGroupName = strGroupName;
    }

    /**
     * @return the strGroupEngName
     */
    public String getStrGroupEngName()
    {
        return strGroupEngName;
    }

    /**
     * @param strGroupEngName
     *            the strGroupEngName to set
     */
    public void setStrGroupEngName(String strGroupEngName)
    {
        this.strGroupEngName = strGroupEngName;
    }

    /**
     * @return the strGroupImage
     */
    public String getStrGroupImage()
    {
        return strGroupImage;
    }

    /**
     * @param strGroupImage
     *            the strGroupImage to set
     */
    public void setStrGroupImage(String strGroupImage)
    {
        this.strGroupImage = strGroupImage;
    }

    /**
     * @return the iShowType
     */
    public int getiShowType()
    {
        return iShowType;
    }

    /**
     * @param iShowType
     *            the iShowType to set
     */
    public void setiShowType(int iShowType)
    {
        this.iShowType = iShowType;
    }

    /**
     * @return the iShowFlag
     */
    public int getiShowFlag()
    {
        return iShowFlag;
    }

    /**
     * @param iShowFlag
     *            the iShowFlag to set
     */
    public void setiShowFlag(int iShowFlag)
    {
        this.iShowFlag = iShowFlag;
    }

    /**
     * @return the iOrderBy
     */
    public int getiOrderBy()
    {
        return iOrderBy;
    }

    /**
     * @param iOrderBy
     *            the iOrderBy to set
     */
    public void setiOrderBy(int iOrderBy)
    {
        this.iOrderBy = iOrderBy;
    }

    /**
     * @return the ListHotTag
     */
    public List<SearchFilterBean> getListHotTag()
    {
        return ListHotTag;
    }

    /**
     * @param ListHotTag
     *            the ListHotTag to set
     */
    public void setListHotTag(List<SearchFilterBean> ListHotTag)
    {
        this.ListHotTag = ListHotTag;
    }

}
