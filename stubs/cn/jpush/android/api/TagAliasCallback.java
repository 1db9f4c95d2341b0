/*
 * Stand-in for cn.jpush.android.api.TagAliasCallback (JPush SDK): the result of setting alias and tags,
 * 0 meaning success.
 */
package cn.jpush.android.api;

import java.util.Set;

public interface TagAliasCallback {
    void gotResult(int code, String alias, Set<String> tags);
}
