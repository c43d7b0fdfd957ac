/*
 * Keeps one process-wide least-recently-used map from string keys to arbitrary objects behind
 * static get, set and remove methods, logging each access.
 */
package com.telralor.logic.utils;

import android.util.LruCache;

public final class NXCacheUtils {

    private static final String TAG = "NXCacheUtils";

    private static LogUtils logUtil = LogUtils.getLog();

    // 定义缓存
    private static LruCache<String, Object> lruCache = new LruCache<>(1024 * 1024);

    public static Object getValue(String key) {
        Object obj = lruCache.get(key);
        logUtil.d(TAG, "in getValue(), key=" + key + ", obj=" + obj);
        return obj;
    }

    public static void setValue(String key, Object value) {
        // put returns the value previously stored under the key, or null, and that value is logged
        // as obj.
        Object obj = lruCache.put(key, value);
        logUtil.d(TAG, "in setValue(), key=" + key + ", value=" + value + ", obj=" + obj);
    }

    public static void remove(String key) {
        logUtil.d(TAG, "in remove(), key=" + key);
        lruCache.remove(key);
    }
}
