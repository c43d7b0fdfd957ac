/*
 * Holds screen pixel sizes that are set from outside, and converts dip to px using the display
 * density.
 */
package com.neusoft.dxhospital.patient.utils;

import android.content.Context;

/**
 * 屏幕尺寸（启动页记下的像素宽高）与单位换算
 */
public class ScreenUtils {

    private static int screenWidth;

    private static int screenHeight;

    public static void setScreenWidth(int width) {
        screenWidth = width;
    }

    public static void setScreenHeight(int height) {
        screenHeight = height;
    }

    /**
     * dip转px，四舍五入
     */
    public static int dip2px(Context context, int dip) {
        // Adding 0.5f before the int cast rounds positive values: 3 dip at density 1.5 gives 4.5 +
        // 0.5 = 5.0, so 5.
        return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
