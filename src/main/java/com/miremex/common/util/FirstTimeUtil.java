/*
 * Stores one-time UI hint flags as booleans in a private SharedPreferences file named "firsttime",
 * with one setter and one getter per flag. The "shown" getters default to false, while the "is
 * first time" getters default to true, so on a fresh install both styles read as not yet seen.
 * Some setters use commit, which writes synchronously, and others use apply, which writes in the
 * background. Because the file is opened by name, every instance reads and writes the same stored
 * flags.
 */
package com.miremex.common.util;

import android.content.Context;
import android.content.SharedPreferences;

public class FirstTimeUtil {
	/**
	 * Handle to the "firsttime" preferences file, opened in the constructor and used by every
	 * getter and setter.
	 */
	SharedPreferences sp ;
	
	private static final String SHOWMOBILECOMPLETETIPS = "mobilecompletetips";
	private static final String GUIDE01SHOWN = "guide01shown";
	private static final String GUIDE_POP_MENU_SHOWN = "guide_pop_menu";
	private static final String GUIDE02SHOWN = "guide02shown";
	private static final String GUIDE03SHOWN = "guide03shown";
	private static final String LIJIGOUMAI_TIPS = "lijigoumaitips";
	private static final String ZHIGOUBUZHOU_TIPS = "zhigoubuzhoutips";
	private static final String SHOWSHAIDANTABTIPS = "showshaidantabtips";
	private static final String SHOWSHAIDANBNTIPS = "showshaidanbntips";
	
	/**
	 * MODE_PRIVATE limits the file to this app.
	 */
	public FirstTimeUtil(Context context){
		sp = context.getSharedPreferences("firsttime", Context.MODE_PRIVATE);
	}
	
	
	
	/**
	 * apply returns at once and writes asynchronously, unlike the commit-based setters below,
	 * which block until the write finishes.
	 */
	public void sethasShowMobileCompleteTips(boolean isShown) {
		SharedPreferences.Editor editor = sp.edit();
		editor.putBoolean(SHOWMOBILECOMPLETETIPS, isShown);
		editor.apply();
	}
	
	/**
	 * Defaults to false, so with no stored value the tip counts as not yet shown.
	 */
	public boolean hasShowMobileComleteTips(){
		return sp.getBoolean(SHOWMOBILECOMPLETETIPS, false);
	}
	
	
	public void setGuide01shown(boolean isShown) {
		SharedPreferences.Editor editor = sp.edit();
		editor.putBoolean(GUIDE01SHOWN, isShown);
		editor.commit();
	}
	
	public boolean isGuide01shown(){
		return sp.getBoolean(GUIDE01SHOWN, false);
	}
	

	
	public void setGuide02shown(boolean isShown) {
		SharedPreferences.Editor editor = sp.edit();
		editor.putBoolean(GUIDE02SHOWN, isShown);
		editor.commit();
	}
	
	public boolean isGuide02shown(){
		return sp.getBoolean(GUIDE02SHOWN, false);
	}
	
	public void setGuide03shown(boolean isShown) {
		SharedPreferences.Editor editor = sp.edit();
		editor.putBoolean(GUIDE03SHOWN, isShown);
		editor.commit();
	}
	
	public boolean isGuide03shown(){
		return sp.getBoolean(GUIDE03SHOWN, false);
	}
	
	/**
	 * The key is a literal rather than a constant, so the setter and getter must keep the same
	 * string or the flag falls back to its default.
	 */
	public void setIsFristTimeRun(boolean value){
		SharedPreferences.Editor editor = sp.edit();	
		editor.putBoolean("firsttimerun340", value);
		editor.commit();
	}
	
	public boolean isFirstTimeRun(){
		// Defaults to true, so with no stored value the app counts as on its first run.
		return sp.getBoolean("firsttimerun340",true);
	}
	
	
	public void setGuideOfPopMenushown(boolean isShown) {
		SharedPreferences.Editor editor = sp.edit();
		editor.putBoolean(GUIDE_POP_MENU_SHOWN, isShown);
		editor.commit();
	}
	
	public boolean isGuideOfPopMenushown(){
		return sp.getBoolean(GUIDE_POP_MENU_SHOWN, false);
	}
	
	public void setIsFirstTimeShowLijigoumaiTips(boolean value){
		SharedPreferences.Editor editor = sp.edit();	
		editor.putBoolean(LIJIGOUMAI_TIPS, value);
		editor.commit();
	}
	
	/**
	 * Like the other isFirstTime getters this defaults to true, the opposite sense of the "shown"
	 * getters, so storing false marks the tip as seen.
	 */
	public boolean isFirstTimeShowLijigoumaiTips(){
		return sp.getBoolean(LIJIGOUMAI_TIPS,true);
	}
	
	public void setIsFirstTimeShowZhiGouBuZhouTips(boolean value){
		SharedPreferences.Editor editor = sp.edit();	
		editor.putBoolean(ZHIGOUBUZHOU_TIPS, value);
		editor.commit();
	}
	
	public boolean isFirstTimeShowZhiGouBuZhouTips(){
		return sp.getBoolean(ZHIGOUBUZHOU_TIPS,true);
	}
	
	
	public boolean isFirstTimeShowShaiDanTabTips(){
		return sp.getBoolean(SHOWSHAIDANTABTIPS,true);
	}
	public void setIsFirstTimeShowShaiDanTabTips(boolean value){
		SharedPreferences.Editor editor = sp.edit();	
		editor.putBoolean(SHOWSHAIDANTABTIPS, value);
		editor.apply();
	}
	
	
	public boolean isFirstTimeShowShaiDanBnTips(){
		return sp.getBoolean(SHOWSHAIDANBNTIPS,true);
	}
	public void setIsFirstTimeShowShaiDanBnTips(boolean value){
		SharedPreferences.Editor editor = sp.edit();	
		editor.putBoolean(SHOWSHAIDANBNTIPS, value);
		editor.apply();
	}
	
}
