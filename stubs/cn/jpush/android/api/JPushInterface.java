/*
 * Plain stand-in for the JPush push service's JPushInterface (cn.jpush.android.api): not rebuilt,
 * only what lets the app's code run. There is no push server here, so nothing is registered: init
 * and setDebugMode only note their arguments, setTags and setAliasAndTags keep the alias and tags in
 * memory, and the TagAliasCallback is never called, since no server ever answers.
 */
package cn.jpush.android.api;

import android.content.Context;
import android.util.Log;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public class JPushInterface {

    private static final String TAG = "JPushInterface";

    private static boolean debugMode;
    private static String alias;
    private static Set<String> tags = Collections.emptySet();

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void init(Context context) {
        if (debugMode) {
            Log.d(TAG, "init: no push service in this build");
        }
    }

    public static void setTags(Context context, Set<String> newTags, TagAliasCallback callback) {
        tags = newTags == null ? Collections.<String>emptySet() : new LinkedHashSet<>(newTags);
        if (debugMode) {
            Log.d(TAG, "tags kept locally: " + tags);
        }
    }

    /** A null alias or null tags leave the current value as it is. */
    public static void setAliasAndTags(Context context, String newAlias, Set<String> newTags, TagAliasCallback callback) {
        if (newAlias != null) {
            alias = newAlias;
        }
        if (newTags != null) {
            tags = new LinkedHashSet<>(newTags);
        }
        if (debugMode) {
            Log.d(TAG, "alias and tags kept locally: " + alias + " " + tags);
        }
    }
}
