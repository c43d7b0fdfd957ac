/*
 * Overwrites DisplayMetrics density values so that layouts scale with the screen's width or
 * height. setDensity records the system's own density and scaledDensity before anything is
 * changed, and keeps the font ratio current through a configuration callback. setOrientation
 * derives the new density from the pixel size and the design size. It writes the result into both
 * the application's and the activity's metrics, so both resource sets agree.
 */
package com.neusoft.dxhospital.patient.ui;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentCallbacks;
import android.content.res.Configuration;
import android.util.DisplayMetrics;

/**
 * 屏幕适配：按设计稿尺寸（宽360dp、高640dp）改写 density，使设计稿的 dp 值在各种屏幕上占同样比例。
 * 在 Application.onCreate 中调用 setDensity，在需要适配的 Activity 的 super.onCreate 之前调用 setOrientation。
 */
public class NDensity {

    private static final float DESIGN_WIDTH_DP = 360f;

    private static final float DESIGN_HEIGHT_DP = 640f;

    private static Application sApplication;

    /** 系统原本的 density 与 scaledDensity（字体缩放随系统设置变化） */
    private static float sNonCompatDensity;

    private static float sNonCompatScaledDensity;

    public static void setDensity(final Application application) {
        sApplication = application;
        DisplayMetrics appMetrics = application.getResources().getDisplayMetrics();
        // These are captured before setOrientation rewrites the metrics; setOrientation calls
        // setDensity only while sApplication is null, so the originals are recorded once.
        sNonCompatDensity = appMetrics.density;
        sNonCompatScaledDensity = appMetrics.scaledDensity;
        application.registerComponentCallbacks(new ComponentCallbacks() {
            @Override
            public void onConfigurationChanged(Configuration newConfig) {
                if (newConfig != null && newConfig.fontScale > 0) {
                    // After a font scale change, the stored scaledDensity is read again so that
                    // later setOrientation calls keep the user's font size.
                    sNonCompatScaledDensity = application.getResources().getDisplayMetrics().scaledDensity;
                }
            }

            @Override
            public void onLowMemory() {
            }
        });
    }

    /**
     * @param orientation "height" 按设计稿高度适配，其他值按宽度适配
     */
    public static void setOrientation(Activity activity, String orientation) {
        // Without a prior setDensity call, it initializes from this activity's application.
        if (sApplication == null) {
            setDensity(activity.getApplication());
        }
        DisplayMetrics appMetrics = sApplication.getResources().getDisplayMetrics();
        // Example: 1080 pixels wide gives 1080 / 360 = 3.0, so 360 design dp fill the width; with
        // a font ratio of 1.15, scaledDensity becomes 3.45 and densityDpi 480.
        float targetDensity = "height".equals(orientation)
                ? appMetrics.heightPixels / DESIGN_HEIGHT_DP
                : appMetrics.widthPixels / DESIGN_WIDTH_DP;
        float targetScaledDensity = targetDensity * (sNonCompatScaledDensity / sNonCompatDensity);
        int targetDensityDpi = (int) (160 * targetDensity);

        appMetrics.density = targetDensity;
        appMetrics.scaledDensity = targetScaledDensity;
        appMetrics.densityDpi = targetDensityDpi;

        DisplayMetrics activityMetrics = activity.getResources().getDisplayMetrics();
        activityMetrics.density = targetDensity;
        activityMetrics.scaledDensity = targetScaledDensity;
        activityMetrics.densityDpi = targetDensityDpi;
    }
}
