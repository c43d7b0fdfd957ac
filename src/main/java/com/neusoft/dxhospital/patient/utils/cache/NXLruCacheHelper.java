/*
 * Keeps one process-wide bitmap LRU cache in a static field, and every method synchronizes on the
 * class. openCache must run before dump or load have any effect. closeCache clears the cache, so a
 * later openCache starts fresh with a new size.
 */
package com.neusoft.dxhospital.patient.utils.cache;

import android.graphics.Bitmap;
import android.util.LruCache;

import com.telralor.logic.utils.LogUtils;

/**
 * 内存级图片缓存帮助类（按字节数计算容量的LRU）
 */
public class NXLruCacheHelper {

    private static final String TAG = "NXLruCacheHelper";

    private static LogUtils logUtil = LogUtils.getLog();

    private static LruCache<String, Bitmap> mCache;

    private NXLruCacheHelper() {
    }

    /**
     * 打开缓存，maxSize 为容量（字节）；已打开时保留原有内容
     */
    public static synchronized void openCache(int maxSize) {
        if (mCache == null) {
            mCache = new LruCache<String, Bitmap>(maxSize) {
                @Override
                protected int sizeOf(String key, Bitmap value) {
                    // Each entry is weighed by its bitmap byte count, so maxSize is in bytes: a
                    // 100×100 ARGB_8888 bitmap weighs 40,000.
                    return value.getByteCount();
                }
            };
        }
    }

    public static synchronized void dump(String key, Bitmap bitmap) {
        // A null key or bitmap, or a closed cache, skips the store silently.
        if (mCache != null && key != null && bitmap != null) {
            mCache.put(key, bitmap);
            // size() sums sizeOf, so this logs the bytes held, not the number of entries.
            logUtil.d(TAG, "in dump(), key=" + key + ", size=" + mCache.size());
        }
    }

    /**
     * 未打开或未缓存时返回 null
     */
    public static synchronized Bitmap load(String key) {
        return (mCache == null || key == null) ? null : mCache.get(key);
    }

    /**
     * 清空并关闭缓存
     */
    public static synchronized void closeCache() {
        if (mCache != null) {
            // Entries are evicted first, then the field is cleared, so load returns null until the
            // cache is reopened.
            mCache.evictAll();
            mCache = null;
        }
    }
}
