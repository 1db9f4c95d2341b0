/*
 * Logs the outcome of a JPush tag and alias registration: code 0 at info level, and any other code
 * at error level with the code, alias and tags. Unlike the callback inside PushUtil.setTag, it
 * changes no stored setting.
 */
package com.miremex.common.util.push;

import cn.jpush.android.api.TagAliasCallback;

import com.miremex.library.DebugUtil;

import java.util.Set;

public class callback implements TagAliasCallback {
    private final String TAG = "callback ";

    @Override
    public void gotResult(int code, String alias, Set<String> tags) {
        String logs;
        switch (code) {
            case 0:
                logs = "Set tag and alias onSuccess, alias = " + alias + "; tags = " + tags;
                DebugUtil.i(TAG, logs);
                break;
            default:
                logs = "Failed with errorCode = " + code + " alias = " + alias + "; tags = " + tags;
                DebugUtil.e(TAG, logs);
                break;
        }
    }
}
