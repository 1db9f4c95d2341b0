/*
 * Holds one attribute value with an optional Chinese label and three flags, enabled, clicked and
 * selected, which the class stores independently and never links.
 */
package com.miremex.common.bean.buying.commodity;

import com.miremex.common.bean.usercenter.BaseBean;

public class TagValueDataBean  extends BaseBean{
    private String TagValueData;
    private String TagValueDataCN;

    public String getTagValueDataCN() {
        return TagValueDataCN;
    }

    public void setTagValueDataCN(String tagValueDataCN) {
        TagValueDataCN = tagValueDataCN;
    }

    /**
     * 是否是选中了的
     */
    private boolean hasBeanSelect;

    public boolean isHasBeanSelect() {
        return hasBeanSelect;
    }

    public void setHasBeanSelect(boolean hasBeanSelect) {
        this.hasBeanSelect = hasBeanSelect;
    }

    /**
     * Sets the value and the enabled and clicked flags; hasBeanSelect starts false and the Chinese
     * label null. AttributeSelectBean creates each item enabled and unclicked.
     */
    public TagValueDataBean(String tagValueData, boolean isEnable, boolean isCheck) {
        super();
        TagValueData = tagValueData;
        this.isEnable = isEnable;
        this.isCheck = isCheck;
    }

    public String getTagValueData() {
        return TagValueData;
    }

    public void setTagValueData(String tagValueData) {
        TagValueData = tagValueData;
    }

    /**
     * 是否可用
     */
    private boolean isEnable;

    public boolean isEnable() {
        return isEnable;
    }

    /**
     * The setters are named setIsEnable and setIsCheck after the fields, while the getters are
     * isEnable and isCheck.
     */
    public void setIsEnable(boolean isEnable) {
        this.isEnable = isEnable;
    }

    /**
     * 是否已经点击
     */
    private boolean isCheck;

    public boolean isCheck() {
        return isCheck;
    }

    public void setIsCheck(boolean isCheck) {
        this.isCheck = isCheck;
    }

}
