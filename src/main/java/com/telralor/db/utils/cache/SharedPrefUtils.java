/*
 * Wraps a named private SharedPreferences file. Each getInstance call builds a new wrapper from
 * the given context, or from the one stored by init. Writes go through commit, so each put or
 * remove waits until the value is saved.
 */
package com.telralor.db.utils.cache;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.List;

/**
 * 类描述：按文件名取得的SharedPreferences读写封装。
 * init 记下应用的 Context，getInstance 传入 null 时使用它。
 */
public class SharedPrefUtils {

    private static Context appContext;

    private final SharedPreferences sp;

    private SharedPrefUtils(SharedPreferences sp) {
        this.sp = sp;
    }

    public static void init(Context context) {
        if (context != null) {
            // Prefers the application context so that a stored Activity is not kept alive, and
            // falls back to the given context if that is null.
            appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }
    }

    public static SharedPrefUtils getInstance(String name, Context context) {
        // If both the argument and the stored context are null, getSharedPreferences is called on
        // null and throws, so init must run first.
        Context cxt = context != null ? context : appContext;
        return new SharedPrefUtils(cxt.getSharedPreferences(name, Context.MODE_PRIVATE));
    }

    public String getString(String key, String defValue) {
        return sp.getString(key, defValue);
    }

    public void putString(String key, String value) {
        sp.edit().putString(key, value).commit();
    }

    public int getInt(String key, int defValue) {
        return sp.getInt(key, defValue);
    }

    public void putInt(String key, int value) {
        sp.edit().putInt(key, value).commit();
    }

    public long getLong(String key, long defValue) {
        return sp.getLong(key, defValue);
    }

    public void putLong(String key, long value) {
        sp.edit().putLong(key, value).commit();
    }

    public void remove(String key) {
        sp.edit().remove(key).commit();
    }

    public void remove(List<String> keys) {
        SharedPreferences.Editor editor = sp.edit();
        for (String key : keys) {
            editor.remove(key);
        }
        // All the keys are removed in one commit, instead of one write per key.
        editor.commit();
    }
}
