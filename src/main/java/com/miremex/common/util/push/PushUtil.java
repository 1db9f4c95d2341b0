/*
 * Stores push notification preferences in a private SharedPreferences file and applies them to
 * JPush. Getters fall back to defaults when a key is absent: every switch defaults to on, and the
 * quiet hours default to 23 and 8. Subscribed tags are kept as one comma-joined string, which
 * getPushTagSet and applyPushTag convert to and from an ordered set. initTag reads that set,
 * expands it with formatPushTag and registers it with an alias through setTag, then builds the
 * notification style from the sound, vibration and quiet-hour settings.
 */
package com.miremex.common.util.push;

import android.app.Notification;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import cn.jpush.android.api.BasicPushNotificationBuilder;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.miremex.R;
import com.miremex.common.bean.usercenter.UserInfoModel;
import com.miremex.common.util.UserDataUtil;
import com.miremex.library.DebugUtil;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PushUtil {

    /**
     * Shared by all setters. Each one takes a fresh editor from sp before writing, so no pending
     * edits carry over between calls.
     */
    private SharedPreferences.Editor editor;
    private Context context;
    private SharedPreferences sp;
    private  final String PUSHUTIL = "pushUtil";
    private  final String PUSHTAGKEY = "pushTagString";
    private  final String PUSHQUIETSTARTTIMEKEY = "pushQuietStartTime";
    private  final String PUSHQUIETENDTIMEKEY = "pushQuietEndTime";
    private  final String PUSHSWITCHKEY = "pushSwitch";
    private  final String PUSHQUIETSWITCHKEY = "pushQuietSwitch";
    private  final String PUSHSOUNDSWITCHKEY = "pushSoundSwitch";
    private  final String PUSHVIRBRATIONSWITCHKEY = "pushVirbrationSwitch";
    private  final String ISFIRSTTIME = "isFirstTime";

    public PushUtil(Context context) {
        sp = context.getSharedPreferences(PUSHUTIL, Context.MODE_PRIVATE);
        this.context = context;
    }

    public boolean isFirstTime() {
        return sp.getBoolean(ISFIRSTTIME, true);
    }

    /**
     * commit writes synchronously, so the value is on disk when this returns. The other
     * single-value setters below do the same, while applyPushTag uses apply instead.
     */
    public void setIsFirstTime(boolean value) {
        editor = sp.edit();
        editor.putBoolean(ISFIRSTTIME, value);
        editor.commit();
    }
    //设置推送安静开始时间，开启勿扰免打扰
    public void setQuietStartTime(int startTime){
        editor= sp.edit();
        editor.putInt(PUSHQUIETSTARTTIMEKEY,startTime);
        editor.commit();
    }
    //设置推送安静结束时间，结束勿扰免打扰
    public void setQuietEndTime(int endTime){
        editor= sp.edit();
        editor.putInt(PUSHQUIETENDTIMEKEY,endTime);
        editor.commit();
    }
    //获取开始免打扰时间
    public int getQuietStartTime(){
        // Read as an hour of day. setStyleBasic passes it to JPush with minute 0, so the default
        // quiet window runs from 23:00 to 8:00.
        return sp.getInt(PUSHQUIETSTARTTIMEKEY,23);
    }
    //获取结束免打扰时间
    public int getQuietEndTime(){
        return sp.getInt(PUSHQUIETENDTIMEKEY,8);
    }
    //设置推送时间开关状态
    public void setPushQuietTimeSwitchState(boolean state){
        editor = sp.edit();
        editor.putBoolean(PUSHQUIETSWITCHKEY,state);
        editor.commit();
    }
    //获取推送时间开关状态
    public boolean getPushQuietTimeSwitchState(){
        return sp.getBoolean(PUSHQUIETSWITCHKEY,true);
    }
    //设置推送开关状态
    public void setPushSwitchState(boolean state){
        editor = sp.edit();
        editor.putBoolean(PUSHSWITCHKEY,state);
        editor.commit();
    }
    //获取推送开关
    public boolean getPushSwitchState(){
        return sp.getBoolean(PUSHSWITCHKEY,true);
    }
    //设置推送声音开关
    public void setPushSoundState(boolean state){
        editor = sp.edit();
        editor.putBoolean(PUSHSOUNDSWITCHKEY,state);
        editor.commit();
    }
    //获取声音开关状态
    public boolean getPushSoundState(){
        return sp.getBoolean(PUSHSOUNDSWITCHKEY,true);
    }
    //设置推送震动开关
    public void setPushVirbrationState(boolean state){
        editor = sp.edit();
        editor.putBoolean(PUSHVIRBRATIONSWITCHKEY,state);
        editor.commit();
    }
    //获取震动开关
    public boolean getPushVirbrationState(){
        return sp.getBoolean(PUSHVIRBRATIONSWITCHKEY ,true);
    }
    /**
     * Splits the stored string on commas. An empty or missing value yields an empty set rather
     * than a set holding one empty tag, and the set keeps the stored order.
     */
    public Set<String> getPushTagSet() {
        String pushTagString = sp.getString(PUSHTAGKEY, "");

        Set<String> pushTagSet = new LinkedHashSet<>();

        if (!TextUtils.isEmpty(pushTagString)) {
            String[] pushTagStringArray = pushTagString.split(",");
            for (String pushtag : pushTagStringArray) {
                pushTagSet.add(pushtag);
            }
        }
        return pushTagSet;
    }

    public void applyPushTag(Set<String> pushTagSet) {
        // Tags are joined with commas and no trailing comma, so {"a","b"} becomes "a,b". A tag
        // that itself contains a comma is read back by getPushTagSet as two tags.
        String[] pushTagStringArray = pushTagSet.toArray(new String[pushTagSet.size()]);
        editor = sp.edit();
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < pushTagStringArray.length; i++) {
            if (i != pushTagStringArray.length - 1) {
                sb.append(pushTagStringArray[i] + ",");

            } else {
                sb.append(pushTagStringArray[i]);
            }
        }
        editor.putString(PUSHTAGKEY, sb.toString());
        // apply writes asynchronously, unlike the commit used by the other setters.
        editor.apply();
    }

    /**
     * True for null, for "", and for strings of only whitespace such as "  ".
     */
    public static boolean isEmpty(String s){
        if (null == s)
            return true;
        if (s.length() == 0)
            return true;
        if (s.trim().length() == 0)
            return true;
        return false;
    }

    // 校验Tag Alias 只能是数字、英文字母、中文、下划线和减号
    public static boolean isValidTagAndAlias(String s){
        // Allows CJK unified ideographs, ASCII digits and letters, underscore and hyphen. The {0,}
        // quantifier lets the empty string pass, and a null argument throws from matcher.
        Pattern p = Pattern.compile("^[\u4E00-\u9FA50-9a-zA-Z_-]{0,}$");
        Matcher m = p.matcher(s);
        return m.matches();
    }

    public static String GetVersion(Context context)
    {
        String version="Unknown";
        try {
            // Falls back to "Unknown" only when this lookup throws NameNotFoundException.
            PackageInfo manager = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            version = manager.versionName;
        } catch (PackageManager.NameNotFoundException e) {

        }
        return version;
    }

    public void setStyleBasic(Context context) {
        BasicPushNotificationBuilder builder = new BasicPushNotificationBuilder(context);
        // Below API 21 the launcher icon is used in the status bar; from 21 on, a separate status
        // icon is used.
        if (Build.VERSION.SDK_INT < 21) {
            builder.statusBarDrawable = R.mipmap.ic_launcher;
        }
        else {
            builder.statusBarDrawable = R.drawable.icon_pushstatus;
        }
        builder.notificationFlags = Notification.FLAG_AUTO_CANCEL;  //设置为点击后自动消失
        boolean issounds = getPushSoundState();
        boolean isvibrate = getPushVirbrationState();
        // Maps the two switches to notification defaults: both on gives sound and vibration, one
        // on gives that one alone, and both off leaves only the lights default.
        if (issounds && isvibrate) {
            builder.notificationDefaults = Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE;  //设置为声音与震动都要
        }else if (issounds){
            builder.notificationDefaults = Notification.DEFAULT_SOUND;  //设置为声音
        }else if (isvibrate){
            builder.notificationDefaults = Notification.DEFAULT_VIBRATE;  //震动
        }else {
            builder.notificationDefaults = Notification.DEFAULT_LIGHTS;  //都不要
        }

        JPushInterface.setDefaultPushNotificationBuilder(builder);
        //设置推送免打扰时间
        JPushInterface.setSilenceTime(context,getQuietStartTime(),0,getQuietEndTime(),0);
        //设置状态栏最大可显示Push数量，设置为两条
        JPushInterface.setLatestNotificationNumber(context,2);
    }

    /**
     * Copies the caller's set rather than changing it, adds the fixed default tags, prefixes every
     * tag with 海淘_ and finally appends 全体 without the prefix. Example: input {"x"} gives 海淘_x,
     * 海淘_今日头条, then one prefixed entry per fixed category, then 全体. A user tag equal to a default
     * appears once, and a null set throws at addAll.
     */
    public Set<String> formatPushTag(Set<String> pushTagSet) {
        Set<String> temppushTagSet = new LinkedHashSet<>();
        temppushTagSet.addAll(pushTagSet);
        Set<String> tempSet = new LinkedHashSet<>();
        //获取默认的推送标签
        temppushTagSet.add("今日头条");
        String defaultPushTag = "珠宝首饰,男表,女表,男包,女包";

        if (defaultPushTag.contains(",")) {
            String[] tags = defaultPushTag.split(",");
            for (String tag : tags) {
                temppushTagSet.add(tag);
            }
        } else {
            temppushTagSet.add(defaultPushTag);
        }

        if (temppushTagSet != null && temppushTagSet.size() > 0) {
            for (String pushtag : temppushTagSet) {
                tempSet.add("海淘_" + pushtag);
            }
        }
        tempSet.add("全体");
        return tempSet;
    }

    /**
     * Without a logged-in user the alias is the empty string. Otherwise it is "miremex_" followed
     * by the user ID.
     */
    public void setTag(Context context, Set<String> pushTagSet) {
        UserInfoModel userInfoModel = UserDataUtil.getInstance(context).getUserInfo();
        String alias = "";
        if (userInfoModel != null)
            alias = "miremex_" + userInfoModel.getUserID();
        // The tags sent are the expanded set from formatPushTag, not the stored one. On result
        // code 0 the push switch is also persisted as on; any other code is only logged.
        JPushInterface.setAliasAndTags(context,alias,formatPushTag(pushTagSet),new TagAliasCallback() {
            @Override
            public void gotResult(int code, String alias, Set<String> tags) {
                String logs;
                switch (code) {
                    case 0:
                        logs = "Set tag and alias onSuccess, alias = " + alias + "; tags = " + tags;
                        DebugUtil.i(TAG, logs);
                        setPushSwitchState(true);
                        break;
                    default:
                        logs = "Failed with errorCode = " + code + " alias = " + alias + "; tags = " + tags;
                        DebugUtil.e(TAG, logs);
                        break;
                }
            }
        });
   }
    /**
     * Sends the stored tags and alias first, then installs the notification builder, the silence
     * hours and the two-notification limit.
     */
    public void initTag(){
        setTag(context, getPushTagSet());
        setStyleBasic(context);
    }

    /**
     * Log tag used by the registration callback in setTag.
     */
    private static final String TAG = "PushUtil";
}
