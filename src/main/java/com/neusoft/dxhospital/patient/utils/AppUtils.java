/*
 * Reads the installed package's versionCode from the PackageManager, logging and returning 0 when
 * the package lookup fails.
 */
package com.neusoft.dxhospital.patient.utils;

import android.content.Context;
import android.content.pm.PackageManager;

import com.telralor.logic.utils.LogUtils;

/**
 * 应用信息
 */
public class AppUtils {

    private static final String TAG = "AppUtils";

    private static LogUtils logUtil = LogUtils.getLog();

    /**
     * 当前安装包的版本号（versionCode）；取不到时返回 0
     */
    public static int getAppVersion(Context context) {
        try {
            // Looks up the app's own package with no extra flags; only versionCode is used.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            logUtil.e(TAG, "in getAppVersion()", e);
            return 0;
        }
    }
}
