/*
 * Stores the login reply as Gson JSON under one key of a private preferences file. init must run
 * first, or getInstance returns null. getCurrentUserInfo parses the JSON back, and
 * clearAllCacheMessgae wipes the whole file.
 */
package cn.wz.smarthouse.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import cn.wz.smarthouse.model.me.MLoginRes;

/**
 * Keeps the stored login (the f_login reply) across starts, in the app's shared preferences.
 */
public class PreferenceManager {
    private static final String PREFS_NAME = "smarthouse";
    private static final String KEY_USER = "current_user";
    private static PreferenceManager instance;
    private final SharedPreferences prefs;

    private PreferenceManager(Context context) {
        prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static void init(Context context) {
        // Uses the application context, so no activity is held by the static instance.
        instance = new PreferenceManager(context.getApplicationContext());
    }

    public static PreferenceManager getInstance() {
        return instance;
    }

    /**
     * The stored login, or null when nobody is logged in.
     */
    public MLoginRes getCurrentUserInfo() {
        String json = prefs.getString(KEY_USER, null);
        return json == null ? null : new Gson().fromJson(json, MLoginRes.class);
    }

    public void setCurrentUserInfo(MLoginRes user) {
        // apply writes in the background; a read right after still sees the new value from memory.
        prefs.edit().putString(KEY_USER, new Gson().toJson(user)).apply();
    }

    public void clearAllCacheMessgae() {
        // Removes every key in this file, not only the login.
        prefs.edit().clear().apply();
    }
}
