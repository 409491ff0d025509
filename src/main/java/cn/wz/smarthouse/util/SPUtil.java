/*
 * Static helpers that read and write boolean, float, String, long and int values in one
 * SharedPreferences file named "mysp". Each method first calls getPreference so the shared
 * instance exists, then reads with a caller default or writes through an editor.
 */
package cn.wz.smarthouse.util;

import android.content.Context;
import android.content.SharedPreferences;

public class SPUtil {

	/**
	 * Shared by all methods and set at most once, so the Context passed in the first call decides
	 * which preferences object every later call uses.
	 */
	private static SharedPreferences preferences = null;

	/**
	 * Lazily opens the file on first use. Mode 0 is Context.MODE_PRIVATE, and later contexts are
	 * ignored once the field is set.
	 */
	public static void getPreference(Context ctx) {
		if (preferences == null) {
			preferences = ctx.getSharedPreferences("mysp", 0);
		}
	}

	public static void putBoolean(Context ctx, String key, boolean value) {

		getPreference(ctx);
		SharedPreferences.Editor edit = preferences.edit();
		// commit writes to disk synchronously before returning. Its boolean success result is
		// discarded.
		edit.putBoolean(key, value).commit();

	}

	public static boolean getBoolean(Context ctx, String key, boolean defValue) {
		getPreference(ctx);
		// Returns defValue when the key is absent. A key stored under a different type makes
		// SharedPreferences throw ClassCastException, and the same holds for the other getters.
		boolean boolean1 = preferences.getBoolean(key, defValue);
		return boolean1;

	}

	public static void putFloat(Context ctx, String key, float value) {

		getPreference(ctx);
		SharedPreferences.Editor edit = preferences.edit();
		edit.putFloat(key, value).commit();
	}

	public static float getFloat(Context ctx, String key, float defValue) {
		getPreference(ctx);

		float float1 = preferences.getFloat(key, defValue);
		return float1;
	}

	public static void putString(Context ctx, String key, String value) {

		getPreference(ctx);
		SharedPreferences.Editor edit = preferences.edit();
		edit.putString(key, value).commit();
	}

	public static String getString(Context ctx, String key, String defValue) {
		getPreference(ctx);
		String string = preferences.getString(key, defValue);
		return string;
	}

	public static void putLong(Context ctx, String key, long value) {

		getPreference(ctx);
		SharedPreferences.Editor edit = preferences.edit();
		edit.putLong(key, value).commit();
	}

	public static long getLong(Context ctx, String key, long defValue) {
		getPreference(ctx);
		long long1 = preferences.getLong(key, defValue);
		return long1;
	}

	public static void putInt(Context ctx, String key, int value) {

		getPreference(ctx);
		SharedPreferences.Editor edit = preferences.edit();
		edit.putInt(key, value).commit();
	}

	public static int getInt(Context ctx, String key, int defValue) {
		getPreference(ctx);

		return preferences.getInt(key, defValue);
	}

}
