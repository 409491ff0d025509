/*
 * Static cache helpers whose bodies perform no I/O: saveObject always returns true and readObject
 * always returns null.
 */
package cn.wz.smarthouse.util;

import android.content.Context;

import java.io.Serializable;

@SuppressWarnings("ResultOfMethodCallIgnored")
public class CacheManager {
    private CacheManager() {
    }

    public static boolean saveObject(Context context, Serializable ser, String fileName) {
        return true;
    }

    public static Serializable readObject(Context context, String key, long livetime) {
        return null;
    }

}
