/*
 * Opens a size-capped LRU disk cache in a named subfolder of the app cache directory, and makes
 * its keys as MD5 hex of a string.
 */
package com.neusoft.dxhospital.patient.utils;

import android.content.Context;

import com.lidroid.xutils.cache.LruDiskCache;
import com.telralor.logic.utils.LogUtils;
import com.telralor.logic.utils.MD5Util;

import java.io.File;
import java.io.IOException;

/**
 * 磁盘缓存（LruDiskCache）的打开与缓存键
 */
public class NXLruDiskCacheUtil {

    private static final String TAG = "NXLruDiskCacheUtil";

    private static LogUtils logUtil = LogUtils.getLog();

    /** 每个缓存目录的容量上限 */
    private static final long MAX_SIZE = 20 * 1024 * 1024;

    /**
     * 打开应用缓存目录下名为 uniqueName 的磁盘缓存（每个键一个值）；应用版本变化时旧缓存作废。打开失败时返回 null
     */
    public static LruDiskCache createLruDiskCache(Context context, String uniqueName) {
        File dir = new File(context.getCacheDir(), uniqueName);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        try {
            // The app version is the cache version, with one value per key and a cap of 20 * 1024
            // * 1024 = 20,971,520 bytes.
            return LruDiskCache.open(dir, AppUtils.getAppVersion(context), 1, MAX_SIZE);
        } catch (IOException e) {
            // The IOException is logged with the directory and swallowed, so callers must handle a
            // null cache.
            logUtil.e(TAG, "in createLruDiskCache(), dir=" + dir, e);
            return null;
        }
    }

    /**
     * 缓存键：字符串的MD5（小写十六进制）
     */
    public static String hashKeyForDisk(String key) {
        return MD5Util.MD5(key);
    }
}
