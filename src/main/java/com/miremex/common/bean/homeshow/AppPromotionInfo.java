/*
 * Describes one app for display: name, intro, icon name, download link, package name and version,
 * plus an optional loaded icon. All fields are public with non-null defaults except appIcon. print
 * writes a few of them to the verbose log.
 */
package com.miremex.common.bean.homeshow;

import android.graphics.drawable.Drawable;
import android.util.Log;

public  class AppPromotionInfo {
    private final  static String TAG="AppPromotionInfo"; 
    public String appName="";
    public String appIntro="";
    public String iconName="";
    public String downUrl="";
    public String packageName="";
    public String versionName="";
    public int versionCode=0;
    /**
     * Stays null until code assigns an icon Drawable directly.
     */
    public Drawable appIcon=null;
    
    /**
     * Writes four verbose log lines, each prefixed with appName: package, version name, version
     * code and intro. The icon name, download link and icon are not logged.
     */
    public void print() {
        Log.v(TAG, appName+" Package:"+packageName
                        );
        Log.v(TAG, appName+" versionName:"+versionName
                );
        Log.v(TAG, appName+" versionCode:"+versionCode
                );
        Log.v(TAG, appName+" appIntro:"+appIntro
                );

    }

}
