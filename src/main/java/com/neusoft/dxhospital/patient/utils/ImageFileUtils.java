/*
 * Builds the File for a camera photo, named IMG_ plus the local time to the second plus .jpg.
 */
package com.neusoft.dxhospital.patient.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 拍照文件
 */
public class ImageFileUtils {

    /**
     * 拍照保存的文件：外部存储可用时放在应用外部图片目录，否则放在应用缓存目录；文件名带时间戳，目录不存在时建立
     */
    public static File createCameraFile(Context context) {
        File dir = null;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            // getExternalFilesDir can return null, which falls through to the cache directory.
            dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        }
        if (dir == null) {
            dir = context.getCacheDir();
        }
        if (!dir.exists()) {
            // Only the directory is created, not the file; two calls in the same second return the
            // same name.
            dir.mkdirs();
        }
        String name = "IMG_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA).format(new Date()) + ".jpg";
        return new File(dir, name);
    }
}
