package com.vector.emvp.model;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Key-value store over one SharedPreferences file shared by all instances.
 */
public class DataPool {

    private final SharedPreferences mPreferences;

    public DataPool(Context context) {
        mPreferences = context.getSharedPreferences("data_pool", Context.MODE_PRIVATE);
    }

    /**
     * A missing key gives an empty string rather than null, so it cannot be told apart from a
     * stored empty value.
     */
    public String getString(String key) {
        return mPreferences.getString(key, "");
    }

    public boolean getBoolean(String key, boolean def) {
        return mPreferences.getBoolean(key, def);
    }

    /**
     * A missing key reads as 0, the same as a stored 0.
     */
    public int getInt(String key) {
        return mPreferences.getInt(key, 0);
    }

    public long getLong(String key) {
        return mPreferences.getLong(key, 0);
    }

    /**
     * apply() updates the in-memory values at once and writes to disk in the background, so a
     * process kill right after can lose the write.
     */
    public void putString(String key, String value) {
        mPreferences.edit().putString(key, value).apply();
    }

    public void putBoolean(String key, boolean value) {
        mPreferences.edit().putBoolean(key, value).apply();
    }

    public void putInt(String key, int value) {
        mPreferences.edit().putInt(key, value).apply();
    }

    public void putLong(String key, long value) {
        mPreferences.edit().putLong(key, value).apply();
    }

    public void remove(String key) {
        mPreferences.edit().remove(key).apply();
    }
}
