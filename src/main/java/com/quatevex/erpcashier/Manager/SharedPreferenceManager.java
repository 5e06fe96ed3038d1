/*
 * Static facade over one private SharedPreferences file named by PREF_NAME, with typed save, read
 * and delete methods keyed by Key constants. init creates the single instance, whose constructor
 * fills the static mSharedPreferences, so it must run before any other method that dereferences
 * that field. Readers differ only in the fallback for a missing key: the general ones return
 * empty, zero or false, while the label, brand and time readers supply their own defaults.
 */
package com.quatevex.erpcashier.Manager;

import android.content.Context;
import android.content.SharedPreferences;

import com.quatevex.erpcashier.Constant.Key;

public class SharedPreferenceManager {
    private static SharedPreferences mSharedPreferences;
    private static SharedPreferenceManager instance;
    private static final String PREF_NAME = "shared_preference";

    private SharedPreferenceManager(Context context) {
        mSharedPreferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Synchronized and guarded by the null check, so only the first call's context is used and
     * later calls do nothing.
     */
    public static synchronized void init(Context context) {
        if (instance == null) {
            instance = new SharedPreferenceManager(context);
        }
    }

    /*保存数据*/
    public static void setSharedPreferencesData(String content, Key key) {
        // commit() writes synchronously and its boolean result is discarded. Passing null content
        // to putString removes the key, so the reader then returns its default.
        mSharedPreferences.edit().putString(key.getValue(), content).commit();
    }

    public static void setSharedPreferencesData(int content, Key key) {
        mSharedPreferences.edit().putInt(key.getValue(), content).commit();
    }

    public static void setSharedPreferencesData(boolean content, Key key) {
        mSharedPreferences.edit().putBoolean(key.getValue(), content).commit();
    }

    public static void setSharedPreferencesData(long content, Key key) {
        mSharedPreferences.edit().putLong(key.getValue(), content).commit();
    }
    /*保存数据*/

    /*获取数据*/
    public static String getSharedPreferenceStringData(Key key) {
        // A key must be read with the type it was saved with; reading an int key as a string
        // throws ClassCastException.
        return mSharedPreferences.getString(key.getValue(), "");
    }

    public static int getSharedPreferenceIntegerData(Key key) {
        return mSharedPreferences.getInt(key.getValue(), 0);
    }

    public static boolean getSharedPreferenceBooleanData(Key key) {
        return getSharedPreferenceBooleanData(key, false);
    }

    public static boolean getSharedPreferenceBooleanData(Key key, boolean defaultBoolean) {
        return mSharedPreferences.getBoolean(key.getValue(), defaultBoolean);
    }

    /*标签相关信息  默认为true*/
    public static boolean getLabelSharedPreferenceBooleanData(Key key) {
        return mSharedPreferences.getBoolean(key.getValue(), true);
    }

    /*标签打印份数  默认为1*/
    public static int getLabelSharedPreferenceIntegerData(Key key) {
        return mSharedPreferences.getInt(key.getValue(), 1);
    }

    /*标签尺寸 默认60X40*/
    public static String getLabelSharedPreferenceStringData(Key key) {
        return mSharedPreferences.getString(key.getValue(), "60X40");
    }

    /*打印品牌*/
    public static String getBrandSharedPreferenceStringData(Key key) {
        return mSharedPreferences.getString(key.getValue(), "佳博");
    }

    /*获取时间，默认为0*/
    public static long getTimeSharedPreferenceStringData(Key key) {
        return mSharedPreferences.getLong(key.getValue(), 0);
    }
    /*获取数据*/

    public static void del(Key key) {
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.remove(key.getValue());
        // Unlike the setters, removal uses apply(), which updates memory at once and writes to
        // disk in the background.
        editor.apply();
    }
}
