/*
 * Limits what can be typed into a recharge amount field to digits and at most one decimal point,
 * with no more than two digits after the point. Android calls filter for each edit with the
 * incoming text and the span of the current text it replaces; returning "" rejects the change, and
 * any other value is inserted in its place. Edits that put a point at the start of an empty field,
 * add a second point, or fall more than two places after an existing point are rejected.
 */
package com.neusoft.dxhospital.patient.main.user.medicalcard;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * <p>
 * Title: CashierInputFilter
 * </p>
 * <p>
 * Description: 充值输入框最多两位小数
 * </p>
 */

public class CashierInputFilter implements InputFilter {

    /**
     * Matches text made only of digits and dots, including the empty string; pasted text with any
     * other character fails it.
     */
    Pattern mPattern = Pattern.compile("([0-9]|\\.)*");

    private static final String POINTER = ".";
    private static final String ZERO = "0";
    private static final int POINTER_LENGTH = 2;
    private static final int MAX_VALUE = 2147483647;

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

        String sourceText = source.toString();
        String destText = dest.toString();

        // 验证删除等按键
        if (TextUtils.isEmpty(sourceText)) {
            return "";
        }
        // 验证非数字或者小数点的情况
        Matcher matcher = mPattern.matcher(source);
        if (destText.contains(POINTER)) {
            if (!matcher.matches()) {
                return "";
            } else {
                if (POINTER.equals(sourceText)) { // 只允许一个小数点
                    return "";
                }
                // 验证小数点精确位数
                int index = destText.indexOf(POINTER);
                // Distance from the existing point to the end of the replaced range; for "12.34"
                // with the point at index 2 and the cursor at the end (dend 5), length is 3, so a
                // third decimal digit is refused.
                int length = dend - index;
                if (length > POINTER_LENGTH) {
                    // For a plain insert dstart equals dend, so this subsequence is empty and the
                    // new digit is dropped.
                    return dest.subSequence(dstart, dend);
                }
            }
        } else {
            if (!matcher.matches()) {
                return "";
            } else {
                if (POINTER.equals(sourceText) && TextUtils.isEmpty(destText)) {
                    // 首位不能输入小数点
                    return "";
                }
            }
        }
        // For a plain insert the prefix is empty, so the accepted source text is inserted as
        // typed.
        return dest.subSequence(dstart, dend) + sourceText;
    }
}
