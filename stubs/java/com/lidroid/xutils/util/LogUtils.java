// Stand-in for xUtils 2's LogUtils: level switches and debug logging through android.util.Log.
package com.lidroid.xutils.util;

import android.util.Log;

public class LogUtils {

    public static boolean allowD = true;
    public static boolean allowE = true;
    public static boolean allowI = true;
    public static boolean allowV = true;
    public static boolean allowW = true;
    public static boolean allowWtf = true;

    public static void d(String content) {
        if (allowD) {
            // Fixed tag here; the library builds the tag from the caller.
            Log.d("xUtils", content);
        }
    }
}
