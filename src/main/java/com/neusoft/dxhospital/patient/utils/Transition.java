/*
 * Converts dp to px through the display density: 3 dp at 2.75 gives 8.25 + 0.5, which casts to 8.
 */
package com.neusoft.dxhospital.patient.utils;

import android.content.Context;

/**
 * 单位换算
 */
public class Transition {

    /**
     * dp转px，四舍五入
     */
    public static int dp2px(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
