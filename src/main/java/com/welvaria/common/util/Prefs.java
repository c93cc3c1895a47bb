/*
 * Wraps one private SharedPreferences file, and each with() call builds a new wrapper over it.
 * Writes use apply(), which updates the in-memory values at once, saves to disk in the background
 * and reports no failure.
 */
package com.welvaria.common.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Fluent access to the app's shared preferences, e.g. {@code Prefs.with(context).read("token")}.
 * Missing keys read as "", 0 or false.
 */
public class Prefs {

    /**
     * Every Prefs instance opens this same file, so a value written through one wrapper can be
     * read through any other.
     */
    private static final String NAME = "welvaria_prefs";

    private final SharedPreferences mPrefs;

    private Prefs(Context context) {
        mPrefs = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static Prefs with(Context context) {
        return new Prefs(context);
    }

    public String read(String key) {
        return mPrefs.getString(key, "");
    }

    public int readInt(String key) {
        return mPrefs.getInt(key, 0);
    }

    public boolean readBoolean(String key) {
        return mPrefs.getBoolean(key, false);
    }

    public void write(String key, String value) {
        mPrefs.edit().putString(key, value).apply();
    }

    public void writeInt(String key, int value) {
        mPrefs.edit().putInt(key, value).apply();
    }

    public void writeBoolean(String key, boolean value) {
        mPrefs.edit().putBoolean(key, value).apply();
    }

    /**
     * Removes every stored value (used on logout).
     */
    public void clear() {
        mPrefs.edit().clear().apply();
    }
}
