/*
 * Stores the app's settings in one private SharedPreferences file named "bybconfig" and exposes
 * each setting as a typed getter and setter pair. Every setter opens a new editor on the shared
 * sp, writes one key (setMapValue writes several) and saves it with commit() or apply(); every
 * getter reads the key with a fixed default, so unset keys never come back null. Push tags are
 * kept as a single comma-joined string that getPushTagList splits and delePushTag rewrites. API
 * address lists are also stored as comma-separated strings and split on read. The update-alert
 * check compares against DateTimeUtil.getNowDateOnly, so both sides use the same date format.
 */
package com.miremex.library;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Objects made with the public constructor and the one held by getInstance all read and write the
 * same "bybconfig" file, so a value written through one is seen by the others.
 */
public class ConfigUtil {

    /**
     * Set only when the constructor receives a non-null context; otherwise it stays null and every
     * getter and setter would throw NullPointerException on first use.
     */
    private SharedPreferences sp;
    @SuppressWarnings("unused")
    private Context context;
    /**
     * Replaced by a fresh editor at the start of each setter, so nothing carries over between
     * calls; writes reach the file only at that setter's own commit() or apply().
     */
    private SharedPreferences.Editor editor;

    /**
     * Filled on the first getInstance call and kept for the life of the process.
     */
    private static ConfigUtil configUtil;

    /**
     * TEXTSIZEKEY, SWIPEBACKKEY and CHECKUPDATADAYKEY name the stored keys; the other settings use
     * string literals directly, so renaming one key means editing both its getter and its setter.
     */
    private final String TEXTSIZEKEY = "textsize";
    private final String SWIPEBACKKEY = "swipeback";
    private final String CHECKUPDATADAYKEY = "checkupdataday";

    /**
     * Callers must pass a non-null context, because no method here checks sp before using it.
     */
    public ConfigUtil(Context context) {
        if (context != null) {
            this.context = context;
            this.sp = context.getSharedPreferences("bybconfig",
                    Context.MODE_PRIVATE);
        }
    }

    /**
     * Only the context from the first call is used; later calls return the cached object and
     * ignore their argument. The null check is not synchronized, so two threads calling first at
     * the same moment could each build an instance, though both point at the same file.
     */
    public static ConfigUtil getInstance(Context context) {
        if (configUtil == null) {
            configUtil = new ConfigUtil(context);
        }
        return configUtil;
    }

    /**
     * 是否已经显示过爆料提示
     */
    public boolean isHadShowBaoliaoTips() {
        // False until setIsHadShowBaoliaoTips stores true.
        return sp.getBoolean("IsHadShowBaoliaoTips", false);
    }


    public void setIsHadShowBaoliaoTips(boolean b) {
        // apply() queues the write and returns without waiting, unlike the commit() used by most
        // setters here, which blocks until the write finishes and returns whether it succeeded.
        this.editor = sp.edit();
        this.editor.putBoolean("IsHadShowBaoliaoTips", b);
        this.editor.apply();
    }

    /**
     * Records today's date string so that isShowUpDataAlertToday returns false for the rest of the
     * day.
     */
    public void setCheckUpdataDay() {
        this.editor = sp.edit();
        String today = DateTimeUtil.getNowDateOnly();
        this.editor.putString(CHECKUPDATADAYKEY, today);
        this.editor.commit();
    }

    public boolean isShowUpDataAlertToday() {
        // The empty default never equals a formatted date, so the method returns true until
        // setCheckUpdataDay has run; once the stored string matches today's, it returns false
        // until the date changes.
        String beforeDay = sp.getString(CHECKUPDATADAYKEY, "");
        String today = DateTimeUtil.getNowDateOnly();
        if (!beforeDay.equals(today)) {
            return true;
        }
        return false;
    }

    public void setSwipeBack(boolean swipeback) {
        editor = sp.edit();
        editor.putBoolean(SWIPEBACKKEY, swipeback);
        editor.commit();
    }

    public boolean IsSwipeBack() {
        // Off by default.
        return sp.getBoolean(SWIPEBACKKEY, false);
    }

    public void setTextSize(int textsize) {
        editor = sp.edit();
        editor.putInt(TEXTSIZEKEY, textsize);
        editor.commit();
    }

    public int getTextSize() {
        // Defaults to 100 when no size has been saved; kept apart from the WebViewTextSize
        // setting.
        return sp.getInt(TEXTSIZEKEY, 100);
    }


    public void setDeviceInfoState(boolean state) {
        this.editor = sp.edit();
        this.editor.putBoolean("hasSendDeviceInfo", state);
        this.editor.apply();
    }

    // 判断tag是否已推送
    @SuppressLint("NewApi")
    public boolean getPushTagState() {
        // Read under the literal key "hasPushTag1.2.1", the same key setPushTagState writes; false
        // until set.
        return sp.getBoolean("hasPushTag1.2.1", false);
    }

    // 设置tag是否已推送的状态
    @SuppressLint("NewApi")
    public void setPushTagState(boolean state) {
        editor = sp.edit();
        editor.putBoolean("hasPushTag1.2.1", state);
        editor.apply();
    }

    /**
     * 如果存在Push失败，则需要进行重试 设置重试状态
     */
    public void setShouldPushTagRetry(boolean state) {
        // Saved with commit(), so the retry flag is on disk when this returns, while
        // setPushTagState saves the tag flag with apply().
        editor = sp.edit();
        editor.putBoolean("ShouldPushTagRetry", state);
        editor.commit();
    }

    /**
     * 如果存在Push失败，则需要进行重试 获取重试状态
     */
    public boolean getShouldPushTagRetry() {
        return sp.getBoolean("ShouldPushTagRetry", false);
    }


    public boolean getDeviceInfoState() {
        return sp.getBoolean("hasSendDeviceInfo", false);
    }

    /**
     * SetPushSwitchState, SetPushSwitchOn and SetPushSwitchOff all write the same "pushon" key, so
     * the On and Off methods are fixed-value forms of this one.
     */
    public void SetPushSwitchState(boolean bool) {
        editor = sp.edit();
        editor.putBoolean("pushon", bool);
        editor.commit();
    }

    public void SetPushSwitchOn() {
        editor = sp.edit();
        editor.putBoolean("pushon", true);
        editor.commit();
    }

    public void SetPushSwitchOff() {
        editor = sp.edit();
        editor.putBoolean("pushon", false);
        editor.commit();
    }

    public boolean getPushState() {
        boolean result;
        // Push is on by default when the key has never been written.
        result = sp.getBoolean("pushon", true);
        return result;
    }

    public void setSoundsState(boolean bool) {
        editor = sp.edit();
        editor.putBoolean("Sounds", bool);
        editor.commit();
    }

    public void SetSoundsOn() {
        editor = sp.edit();
        editor.putBoolean("Sounds", true);
        editor.commit();
    }

    public void SetSoundsOff() {
        editor = sp.edit();
        editor.putBoolean("Sounds", false);
        editor.commit();
    }

    public boolean getSoundsState() {
        // Sounds and vibration, read next, are both on by default.
        return sp.getBoolean("Sounds", true);
    }

    public void SetVibrationState(boolean bool) {
        editor = sp.edit();
        editor.putBoolean("vibration", bool);
        editor.commit();
    }

    public void SetVibrationOn() {
        editor = sp.edit();
        editor.putBoolean("vibration", true);
        editor.commit();
    }

    public void SetVibrationOff() {
        editor = sp.edit();
        editor.putBoolean("vibration", false);
        editor.commit();
    }

    public boolean getVibrationState() {
        return sp.getBoolean("vibration", true);
    }

    public void setQuietTimeState(boolean bool) {
        editor = sp.edit();
        editor.putBoolean("quiettime", bool);
        editor.commit();
    }

    public void SetQuietTimeOn() {
        editor = sp.edit();
        editor.putBoolean("quiettime", true);
        editor.commit();
    }

    public void SetQuietTimeOff() {
        editor = sp.edit();
        editor.putBoolean("quiettime", false);
        editor.commit();
    }

    public boolean getQuietTimeState() {
        boolean result;
        // Quiet time is on by default.
        result = sp.getBoolean("quiettime", true);
        return result;
    }

    public void setQuietTimeStart(int value) {
        this.editor = sp.edit();
        this.editor.putInt("quiettimestart", value);
        this.editor.commit();
    }

    public int getQuietTimeStart() {
        int result;
        // Defaults to 23 when no start value has been saved.
        result = sp.getInt("quiettimestart", 23);
        return result;
    }

    public void setQuietTimeEnd(int value) {
        this.editor = sp.edit();
        this.editor.putInt("quiettimeend", value);
        this.editor.commit();
    }

    public int getQuietTimeEnd() {
        int result;
        // Defaults to 8 when no end value has been saved.
        result = sp.getInt("quiettimeend", 8);
        return result;
    }

    public void setIsBigImage(boolean is) {
        this.editor = sp.edit();
        this.editor.putBoolean("isbigimage", is);
        this.editor.commit();
    }

    public boolean getIsBigImage() {
        boolean result;
        result = sp.getBoolean("isbigimage", false);
        return result;
    }

    public void setIsNoImage(boolean is) {
        this.editor = sp.edit();
        this.editor.putBoolean("isnoimage", is);
        this.editor.commit();
    }

    public boolean getIsNoImage() {
        boolean result;
        // No-image mode is on by default, while big-image mode above is off by default.
        result = sp.getBoolean("isnoimage", true);
        return result;
    }

    /**
     * Builds a new StringBuffer on each call, so changing the returned buffer does not change the
     * stored tags.
     */
    public StringBuffer getPushTag() {
        StringBuffer pushTag = new StringBuffer();
        String str = sp.getString("pushTag", "");
        pushTag.append(str);
        return pushTag;
    }

    /**
     * Prepends the new tag and a comma to the stored string. For example, starting from "" with
     * addPushTag("a") stores "a,", and a later addPushTag("b") stores "b,a,".
     */
    public void addPushTag(String tag) {
        StringBuffer test = new StringBuffer();
        test.append(getPushTag());
        // The duplicate check is a substring test on the whole joined string, so a tag contained
        // in an already stored tag, or spanning a comma, is not added.
        if (!test.toString().contains(tag)) {
            editor = sp.edit();
            editor.putString("pushTag", tag + "," + test);
            editor.commit();
        }
    }

    /**
     * Prepends the given text with no duplicate check, so the same tags can appear more than once
     * in the stored string.
     */
    public void setPushTags(String strs) {
        StringBuffer test = new StringBuffer();
        test.append(getPushTag());
        editor = sp.edit();
        editor.putString("pushTag", strs + "," + test);
        editor.commit();
    }

    public List<String> getPushTagList() {
        List<String> taglist = new ArrayList<String>();
        StringBuffer test = new StringBuffer();
        test.append(getPushTag());
        // String.split drops trailing empty strings, so "b,a," gives ["b","a"]. An empty stored
        // string gives a one-element list holding "".
        String[] sbarr = (test.toString()).split(",");
        for (int i = 0; i < sbarr.length; i++) {
            taglist.add(sbarr[i]);
        }
        return taglist;
    }

    /**
     * Removes every tag that contains the given text as a substring, not just an exact match, then
     * saves the remaining list back in comma-joined form.
     */
    public void delePushTag(String tag) {
        List<String> taglist = getPushTagList();
        for (int i = 0; i < taglist.size(); i++) {
            if (taglist.get(i).contains(tag)) {
                taglist.remove(i);
                // Stepping the index back after a removal makes the loop check the element that
                // shifted into position i.
                i--;
            }
        }
        editor = sp.edit();
        // List.toString gives "[b, a]"; dropping the brackets and spaces turns it into "b,a". This
        // also strips any space inside a tag, and the result has no trailing comma, unlike strings
        // built by addPushTag.
        String sucstr = taglist.toString().replace("[", "").replace("]", "").replace(" ", "");
        editor.putString("pushTag", sucstr);
        editor.commit();
    }

    public void clearPushTag() {
        editor = sp.edit();
        editor.putString("pushTag", "");
        editor.commit();
    }

    public void setUserName(String username) {
        this.editor = sp.edit();
        this.editor.putString("username", username);
        this.editor.commit();
    }

    public String getUserName() {
        String result;
        result = sp.getString("username", "");
        return result;
    }

    public void setPassword(String password) {
        this.editor = sp.edit();
        // Stores the value returned by BaseUtil.enCode, not the raw password; getPassword reverses
        // it with BaseUtil.deCode.
        this.editor.putString("password", BaseUtil.enCode(password));
        this.editor.commit();
    }

    public String getPassword() {
        String result;
        result = sp.getString("password", "");
        // An empty stored value is returned as is, without calling deCode.
        if (!result.equals("")) {
            result = BaseUtil.deCode(result);
        }
        return result;
    }

    /**
     * Every entry is written through one editor and saved with a single commit(), so all keys are
     * saved together. Map keys share the namespace of the fixed keys in this class, so a matching
     * key overwrites that setting.
     */
    public void setMapValue(Map<String, String> map) {
        this.editor = sp.edit();
        Iterator<Map.Entry<String, String>> iter = map.entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry<String, String> entry = iter.next();
            String key = entry.getKey();
            String val = entry.getValue();
            this.editor.putString(key, val);
        }
        this.editor.commit();
    }

    /**
     * Reads any string key, such as those written by setMapValue, and returns defaultValue when
     * the key is absent.
     */
    public String getValue(String key, String defaultValue) {
        return sp.getString(key, defaultValue);
    }

    public void setAutoLogin(boolean bool) {
        this.editor = sp.edit();
        this.editor.putBoolean("autologin", bool);
        this.editor.commit();
    }

    public boolean getAutoLoginState() {
        boolean result;
        result = sp.getBoolean("autologin", false);
        return result;
    }

    public void setLoginState(boolean bool) {
        this.editor = sp.edit();
        this.editor.putBoolean("loginstate", bool);
        this.editor.commit();
    }

    public boolean getLoginState() {
        boolean result;
        result = sp.getBoolean("loginstate", false);
        return result;
    }

    public void setUserID(String userid) {
        this.editor = sp.edit();
        this.editor.putString("userid", userid);
        this.editor.commit();
    }

    public String getUserID() {
        String result;
        result = sp.getString("userid", "");
        return result;
    }

    public void setRecShouldRefresh(boolean bool) {
        this.editor = sp.edit();
        this.editor.putBoolean("recShouldRefresh", bool);
        this.editor.commit();
    }

    public boolean getRecShouldRefresh() {
        return sp.getBoolean("recShouldRefresh", false);
    }

    public void setDisShouldRefresh(boolean bool) {
        this.editor = sp.edit();
        this.editor.putBoolean("disShouldRefresh", bool);
        this.editor.commit();
    }

    public boolean getDisShouldRefresh() {
        return sp.getBoolean("disShouldRefresh", false);
    }

    public void setHaiShouldRefresh(boolean bool) {
        this.editor = sp.edit();
        this.editor.putBoolean("haiShouldRefresh", bool);
        this.editor.commit();
    }

    public boolean getHaiShouldRefresh() {
        return sp.getBoolean("haiShouldRefresh", false);
    }

    public void setManualLogin(boolean bool) {
        this.editor = sp.edit();
        this.editor.putBoolean("ManualLogin", bool);
        this.editor.commit();
    }

    public boolean getManualLogin() {
        return sp.getBoolean("ManualLogin", false);
    }

    public void setIsCanRefresh(boolean bool) {
        this.editor = sp.edit();
        this.editor.putBoolean("IsCanRefresh", bool);
        this.editor.commit();
    }

    public boolean getIsCanRefresh() {
        // Defaults to true, unlike the other refresh and retry flags near it, which default to
        // false.
        return sp.getBoolean("IsCanRefresh", true);
    }

    public void setDetailTips(boolean bool) {
        this.editor = sp.edit();
        this.editor.putBoolean("DetailTips", bool);
        this.editor.commit();
    }

    public boolean getDetailTips() {
        return sp.getBoolean("DetailTips", false);
    }

    public void setWebTips(boolean bool) {
        this.editor = sp.edit();
        this.editor.putBoolean("WebTips", bool);
        this.editor.commit();
    }

    public boolean getWebTips() {
        return sp.getBoolean("WebTips", false);
    }

    public void setRecTimeoutRetry(boolean bool) {
        this.editor = sp.edit();
        this.editor.putBoolean("RecTimeoutRetry", bool);
        this.editor.commit();
    }

    public boolean getRecTimeoutRetry() {
        return sp.getBoolean("RecTimeoutRetry", false);
    }

    public void setDisTimeoutRetry(boolean bool) {
        this.editor = sp.edit();
        this.editor.putBoolean("DisTimeoutRetry", bool);
        this.editor.commit();
    }

    public boolean getDisTimeoutRetry() {
        return sp.getBoolean("DisTimeoutRetry", false);
    }

    public void setHaiTimeoutRetry(boolean bool) {
        this.editor = sp.edit();
        this.editor.putBoolean("HaiTimeoutRetry", bool);
        this.editor.commit();
    }

    public boolean getHaiTimeoutRetry() {
        return sp.getBoolean("HaiTimeoutRetry", false);
    }

    public boolean isFirstRun() {
        // True until setIsntFirstRun has stored false; nothing here sets it back to true.
        return sp.getBoolean("isfirstrun", true);
    }

    public void setIsntFirstRun() {
        this.editor = sp.edit();
        this.editor.putBoolean("isfirstrun", false);
        this.editor.commit();
    }

    public boolean hasNewVersion() {
        return sp.getBoolean("hasNewVersion", false);
    }

    public void sethasNewVersion(boolean flag) {
        this.editor = sp.edit();
        this.editor.putBoolean("hasNewVersion", flag);
        this.editor.commit();
    }

    public String getNewVersion() {
        return sp.getString("NewVersion", "");
    }

    /**
     * Stored as given; hasNewVersion is a separate flag and is not updated here.
     */
    public void setNewVersion(String data) {
        this.editor = sp.edit();
        this.editor.putString("NewVersion", data);
        this.editor.commit();
    }

    // 多个Api地址以","进行分隔
    public void setApi(String api) {
        this.editor = sp.edit();
        this.editor.putString("api", api);
        this.editor.commit();
    }

    public void setApiV2(String api) {
        this.editor = sp.edit();
        this.editor.putString("apiV2", api);
        this.editor.commit();
    }

    /**
     * Returns null, not an empty array, when no api string is stored, so callers must check for
     * null. For example, "a,b" gives ["a","b"] and "a" gives ["a"].
     */
    public String[] getApi() {
        String temp = sp.getString("api", "");
        String[] api = null;
        if (!"".equals(temp)) {
            if (temp.contains(",")) {
                api = temp.split(",");
            } else {
                api = new String[]{temp};
            }
        }
        return api;
    }

    /**
     * Same parsing as getApi, applied to the "apiV2" key.
     */
    public String[] getApiV2() {
        String temp = sp.getString("apiV2", "");
        String[] api = null;
        if (!"".equals(temp)) {
            if (temp.contains(",")) {
                api = temp.split(",");
            } else {
                api = new String[]{temp};
            }
        }
        return api;
    }

    public void setSoApi(String api) {
        this.editor = sp.edit();
        this.editor.putString("soapi", api);
        this.editor.commit();
    }

    /**
     * Same parsing as getApi, applied to the "soapi" key.
     */
    public String[] getSoApi() {
        String temp = sp.getString("soapi", "");
        String[] api = null;
        if (!"".equals(temp)) {
            if (temp.contains(",")) {
                api = temp.split(",");
            } else {
                api = new String[]{temp};
            }
        }
        return api;
    }

    public void setGoApi(String api) {
        this.editor = sp.edit();
        this.editor.putString("goapi", api);
        this.editor.commit();
    }

    /**
     * Same parsing as getApi, applied to the "goapi" key.
     */
    public String[] getGoApi() {
        String temp = sp.getString("goapi", "");
        String[] api = null;
        if (!"".equals(temp)) {
            if (temp.contains(",")) {
                api = temp.split(",");
            } else {
                api = new String[]{temp};
            }
        }
        return api;
    }

    public boolean getISshouldCheckApiInfo() {
        return sp.getBoolean("ISshouldCheckApiInfo", false);
    }

    public void setISshouldCheckApiInfo(boolean bool) {
        this.editor = sp.edit();
        this.editor.putBoolean("ISshouldCheckApiInfo", bool);
        this.editor.commit();
    }

    public void setIsShouldCheckUpGoApiInfo(boolean bool) {
        this.editor = sp.edit();
        this.editor.putBoolean("IsShouldCheckUpGoApiInfo", bool);
        this.editor.commit();
    }

    public boolean getIsShouldCheckUpGoApiInfo() {
        // Defaults to true, while ISshouldCheckApiInfo above defaults to false.
        return sp.getBoolean("IsShouldCheckUpGoApiInfo", true);
    }

    public void setSplashImageUrl(String data) {
        this.editor = sp.edit();
        this.editor.putString("SplashImageUrl", data);
        this.editor.commit();
    }

    public String getSplashImageUrl() {
        return sp.getString("SplashImageUrl", "");
    }

    public void setWebViewTextSize(int size) {
        this.editor = sp.edit();
        this.editor.putInt("WebViewTextSize", size);
        this.editor.commit();
    }

    public int getWebViewTextSize() {
        // Defaults to 100 and is stored separately from getTextSize.
        return sp.getInt("WebViewTextSize", 100);
    }

    public void setIgnoreVersion(int versionCode) {
        this.editor = sp.edit();
        this.editor.putInt("IgnoreVersion", versionCode);
        this.editor.commit();
    }

    public int getIgnoreVersion() {
        // Returns 0 when no version code has been ignored.
        return sp.getInt("IgnoreVersion", 0);
    }
}
