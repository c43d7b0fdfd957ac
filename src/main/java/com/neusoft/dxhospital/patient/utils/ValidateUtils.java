/*
 * Validates phone numbers and passwords by matching the whole string against fixed regular
 * expressions, and null or empty input fails.
 */
package com.neusoft.dxhospital.patient.utils;

import android.text.TextUtils;

/**
 * 输入校验
 */
public class ValidateUtils {

    /** 11位手机号：1开头，第二位3-9 */
    private static final String CELLPHONE = "^1[3-9]\\d{9}$";

    /** 密码：字母、数字、下划线，6到20位 */
    private static final String PASSWORD = "^[a-zA-Z0-9_]{6,20}$";

    public static boolean checkCellphone(String phone) {
        // String.matches needs the whole input to match, so a trailing space makes a number fail.
        return !TextUtils.isEmpty(phone) && phone.matches(CELLPHONE);
    }

    public static boolean checkPassword(String pwd) {
        return !TextUtils.isEmpty(pwd) && pwd.matches(PASSWORD);
    }
}
