/*
 * Applies fonts bundled in the app's assets to a TextView: each public method names one asset file
 * and passes it to setTypeface.
 */
package com.neusoft.dxhospital.patient.utils;

import android.graphics.Typeface;
import android.util.Log;
import android.widget.TextView;

/**
 * 字体工具类
 *
 *
 */
public final class FontUtils {
    private static final String TAG = "FontUtils";

    public static void setHelveticaNeue(TextView textView) {
        setTypeface(textView, "fonts/Helvetica_Neue_CE_55_Roman.ttf");
    }
    
    
    public static void setBoldface(TextView textView) {
        setTypeface(textView, "fonts/SourceHanSansCN_Normal.ttf");
    }

    /**
     * The typeface is loaded from assets again on every call. A null view is ignored, and a font
     * that fails to load is logged, leaving the view's typeface as it was.
     */
    private static void setTypeface(TextView textView, String fontPath) {
        if (textView != null && fontPath != null) {
            try {
                Typeface typeFace = Typeface.createFromAsset(textView.getContext().getAssets(), fontPath);
                textView.setTypeface(typeFace);
            } catch (Exception e) {
                Log.e(TAG, "in setTypeface(), ERROR !!! fontPath="+fontPath, e);
            }
        }
    }
}
