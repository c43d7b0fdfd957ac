/*
 * Builds a spannable copy of the text with every case-insensitive occurrence of the key colored.
 * It returns the copy uncolored when either the text or the key is empty.
 */
package com.neusoft.dxhospital.patient.main.guide.multidimensionsearch;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import java.util.Locale;

/**
 * 搜索结果中关键字的高亮
 */
public class TextUtilTools {

    /** 高亮颜色 */
    private static final int HIGHLIGHT_COLOR = Color.parseColor("#4ba1ff");

    /**
     * 把 text 中出现的每一处 key（不分大小写）标成高亮色；text 为 null 时按空串处理
     */
    public static SpannableStringBuilder highlight(String text, String key) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text == null ? "" : text);
        // An empty key would match at every index, so it is returned uncolored.
        if (TextUtils.isEmpty(text) || TextUtils.isEmpty(key)) {
            return builder;
        }
        // Both strings are lowered with the same locale, so matching ignores case while the spans
        // go on the original text.
        String lowerText = text.toLowerCase(Locale.getDefault());
        String lowerKey = key.toLowerCase(Locale.getDefault());
        int start = lowerText.indexOf(lowerKey);
        while (start >= 0) {
            builder.setSpan(new ForegroundColorSpan(HIGHLIGHT_COLOR), start, start + key.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Searching resumes after each match, so matches never overlap: "aa" in "aaaa" colors
            // indexes 0 to 2 and 2 to 4.
            start = lowerText.indexOf(lowerKey, start + key.length());
        }
        return builder;
    }
}
