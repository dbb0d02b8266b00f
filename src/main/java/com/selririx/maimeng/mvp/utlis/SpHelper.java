/*
 * Thin wrapper over one named SharedPreferences file, opened in private mode through the context
 * from MTC.getContext(). getInstance builds a new wrapper on every call. Writes use apply(), which
 * updates the in-memory values at once and saves to disk in the background.
 */
package com.selririx.maimeng.mvp.utlis;

import android.content.Context;
import android.content.SharedPreferences;

import com.selririx.maimeng.MTC;

/**
 * 按名字取得的 SharedPreferences
 */
public class SpHelper {

    private SharedPreferences sp;

    private SpHelper(String name) {
        sp = MTC.getContext().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static SpHelper getInstance(String name) {
        return new SpHelper(name);
    }

    public int getInt(String key, int defValue) {
        return sp.getInt(key, defValue);
    }

    public boolean getBoolean(String key) {
        // A key that was never written reads as false.
        return sp.getBoolean(key, false);
    }

    public void put(String key, int value) {
        sp.edit().putInt(key, value).apply();
    }

    public void put(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }
}
