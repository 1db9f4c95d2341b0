/*
 * Extends the hot-tag bean with a selection flag that starts false and changes only through
 * setIsSelected or changeSelectStatus. Instances come from the parent's field-list constructors,
 * from a copy of another tag, or from a price pair that marks the group as Price.
 */
package com.miremex.common.bean.search;

public class SearchFilterBean extends HotTagGroupBean
{
    private boolean isSelected;

    public SearchFilterBean()
    {
    }

    public SearchFilterBean(String strGroupUrl, String strTagUrl, String strTagName, String strTagEngName, String strTagImage, int smallPrice, int bigPrice, int orderby)
    {
        super(strGroupUrl, strTagUrl, strTagName, strTagEngName, strTagImage, smallPrice, bigPrice, orderby);
    }

    public SearchFilterBean(SearchFilterBean hotTagGroupBean)
    {
        // Copies through initData, so the source's selection state is not carried over and the
        // copy starts unselected.
        initData(hotTagGroupBean);
    }

    public SearchFilterBean(HotTagGroupBean hotTagGroupBean)
    {
        initData(hotTagGroupBean);
    }

    public SearchFilterBean(String strGroupUrl, String strTagUrl, String strTagName)
    {
        super(strGroupUrl, strTagUrl, strTagName);
    }

    /**
     * The tag URL becomes "" and the order value is written straight into the inherited protected
     * field.
     */
    public SearchFilterBean(String strGroupUrl, int orderBy, String strTagName)
    {
        super(strGroupUrl, "", strTagName);
        this.orderby = orderBy;
    }

    /**
     * The group URL becomes "Price" from TagType.Price.name(), and the tag names stay "" from the
     * parent's defaults, so the full name of such an item is "".
     */
    public SearchFilterBean(int smallPrice, int bigPrice)
    {
        this.setSmallPrice(smallPrice);
        this.setBigPrice(bigPrice);
        this.setStrGroupUrl(TagType.Price.name());
    }

    /**
     * 根据HotTagGroupBean初始化SearchFilterBean的数据
     *
     * @param hotTagGroupBean           （不包括isSelected）
     */
    private void initData(HotTagGroupBean hotTagGroupBean)
    {
        // A null source leaves this bean with the parent's defaults. The description and full name
        // are not copied, so the full name is recomputed from the copied names on first read.
        if (hotTagGroupBean != null)
        {
            this.setStrGroupUrl(hotTagGroupBean.getStrGroupUrl());
            this.setStrTagUrl(hotTagGroupBean.getStrTagUrl());
            this.setStrTagName(hotTagGroupBean.getStrTagName());
            this.setStrTagEngName(hotTagGroupBean.getStrTagEngName());
            this.setStrTagImage(hotTagGroupBean.getStrTagImage());
            this.setSmallPrice(hotTagGroupBean.getSmallPrice());
            this.setBigPrice(hotTagGroupBean.getBigPrice());
            this.setOrderby(hotTagGroupBean.getOrderby());
        }
    }

    public SearchFilterBean(String mGroupUrl, String mTagUrl, String mTagName, String mTagEngName)
    {
        super(mGroupUrl, mTagUrl, mTagName, mTagEngName);
    }

    public boolean isSelected()
    {
        return isSelected;
    }

    public void setIsSelected(boolean isSelected)
    {
        this.isSelected = isSelected;
    }

    public void changeSelectStatus()
    {
        isSelected = !isSelected;
    }
}
