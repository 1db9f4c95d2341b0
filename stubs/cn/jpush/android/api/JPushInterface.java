/*
 * Stand-in for cn.jpush.android.api.JPushInterface (JPush SDK, not served by any registry). No push
 * service runs here and no notification is shown: it keeps the alias, tags, quiet time and stopped state
 * the app gives it in static state, answers isPushStopped from it, and calls a TagAliasCallback with 0 (success).
 */
package cn.jpush.android.api;

import android.content.Context;

import java.util.Set;

public class JPushInterface {
    private static boolean sStopped;
    private static String sAlias;
    private static Set<String> sTags;
    /** Quiet time as {startHour, startMinute, endHour, endMinute}; all 0 means none. */
    private static int[] sSilenceTime = new int[4];

    public static void init(Context context) {
    }

    public static void setDebugMode(boolean debug) {
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }

    public static void stopPush(Context context) {
        sStopped = true;
    }

    public static void resumePush(Context context) {
        sStopped = false;
    }

    public static boolean isPushStopped(Context context) {
        return sStopped;
    }

    public static void setAlias(Context context, String alias, TagAliasCallback callback) {
        setAliasAndTags(context, alias, null, callback);
    }

    /** As in JPush, a null alias or null tags leave the one held unchanged. */
    public static void setAliasAndTags(Context context, String alias, Set<String> tags, TagAliasCallback callback) {
        if (alias != null) {
            sAlias = alias;
        }
        if (tags != null) {
            sTags = tags;
        }
        if (callback != null) {
            // Answers at once on the caller's thread, always with 0 and with no check of alias or
            // tags; JPush answers later from its own thread and gives an error code for an invalid
            // alias or tag.
            callback.gotResult(0, alias, tags);
        }
    }

    public static void setSilenceTime(Context context, int startHour, int startMinute, int endHour, int endMinute) {
        sSilenceTime = new int[]{startHour, startMinute, endHour, endMinute};
    }

    public static void setLatestNotificationNumber(Context context, int maxNum) {
    }

    public static void setDefaultPushNotificationBuilder(BasicPushNotificationBuilder builder) {
    }

    /** For tests only: the alias last set. */
    public static String getAlias() {
        return sAlias;
    }

    /** For tests only: the tags last set. */
    public static Set<String> getTags() {
        return sTags;
    }

    /** For tests only: the quiet time last set, {startHour, startMinute, endHour, endMinute}. */
    public static int[] getSilenceTime() {
        return sSilenceTime.clone();
    }
}
