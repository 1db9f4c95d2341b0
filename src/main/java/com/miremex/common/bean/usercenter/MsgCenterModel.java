/*
 * Holds one message-center entry: an int icon resource ID, a display title and a target Class, or
 * an entry marked blank.
 */
package com.miremex.common.bean.usercenter;

public class MsgCenterModel  {


    /**
     * isBlank keeps its initializer value of false.
     */
    public MsgCenterModel(int iconResId,String displayTitle,Class intentClass){
        this.iconResId = iconResId;
        this.displayTitle = displayTitle;
        this.intentClass = intentClass;
    }
    /**
     * Only the flag is set; iconResId stays 0 and displayTitle and intentClass stay null. The
     * field initializer runs before this body, so the argument wins.
     */
    public MsgCenterModel(boolean isBlank){
        this.isBlank = isBlank;
    }
    public int getIconResId() {
        return iconResId;
    }

    public void setIconResId(int iconResId) {
        this.iconResId = iconResId;
    }

    public String getDisplayTitle() {
        return displayTitle;
    }

    public void setDisplayTitle(String displayTitle) {
        this.displayTitle = displayTitle;
    }

    private int iconResId;

    private String displayTitle;

    private Class intentClass;

    public boolean isBlank() {
        return isBlank;
    }

    public void setBlank(boolean blank) {
        isBlank = blank;
    }

    private boolean isBlank = false;
    public Class getIntentClass() {
        return intentClass;
    }

    public void setIntentClass(Class intentClass) {
        this.intentClass = intentClass;
    }




}
