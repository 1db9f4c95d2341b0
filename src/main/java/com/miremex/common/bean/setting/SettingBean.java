/*
 * Holds one settings entry: a title paired with either a target Class or an int type code, or an
 * entry flagged blank. Each constructor fills only its own fields, so the others keep Java
 * defaults (null, 0, false).
 */
package com.miremex.common.bean.setting;

public class SettingBean {

    private String title;

    private Class intentClass;

    private int settingType;
    public int getSettingType() {
        return settingType;
    }

    public void setSettingType(int settingType) {
        this.settingType = settingType;
    }



    private boolean isBlank;

    /**
     * Title and intentClass stay null here.
     */
    public SettingBean(boolean isBlank){
        this.isBlank = isBlank;
    }
    /**
     * Built this way, settingType stays 0 and isBlank stays false.
     */
    public SettingBean(String title,Class intentClass){
        this.title = title;
        this.intentClass  = intentClass;
    }
    public SettingBean(String title,int settingType){
        this.title = title;
        this.settingType  = settingType;
    }
    public boolean isBlank() {
        return isBlank;
    }

    public void setBlank(boolean blank) {
        isBlank = blank;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }


    public Class getIntentClass() {
        return intentClass;
    }

    public void setIntentClass(Class intentClass) {
        this.intentClass = intentClass;
    }
}
