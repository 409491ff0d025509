/*
 * Plain stand-in for the JPush push service's TagAliasCallback (cn.jpush.android.api): not rebuilt,
 * only what lets the app's code compile and run. See JPushInterface.
 */
package cn.jpush.android.api;

import java.util.Set;

public interface TagAliasCallback {
    void gotResult(int responseCode, String alias, Set<String> tags);
}
