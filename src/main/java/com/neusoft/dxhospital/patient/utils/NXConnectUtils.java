/*
 * Reports whether the device's active network is a connected Wi‑Fi link, by reading the active
 * network info from the connectivity service.
 */
package com.neusoft.dxhospital.patient.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 网络连接状态
 */
public class NXConnectUtils {

    /**
     * 当前是否经由WIFI连接
     */
    public static boolean isWifi(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing service or no active network both give null, which makes the result false.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }
}
