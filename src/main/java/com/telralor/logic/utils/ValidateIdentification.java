/*
 * Checks resident identity card numbers and reads fields from them. validate() routes by length:
 * an 18-character number needs 17 digits and a matching check code, and a 15-character one must be
 * all digits. In both cases the embedded birth date is rebuilt as yyyyMMdd and checked by
 * isValidBirth(). getGender() and isCountryLevel() read single fields without validating the whole
 * number.
 */
package com.telralor.logic.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 类描述：居民身份证号码校验（15位/18位）
 * 18位：17位数字本体码 + 1位校验码（ISO 7064 MOD 11-2）；15位：全数字，出生年份为19xx。
 */
public class ValidateIdentification {

    private static final String TAG = "ValidateIdentification";

    private static LogUtils logUtil = LogUtils.getLog();

    /** 加权因子 */
    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};

    /** 校验码：下标为加权和对11取模 */
    private static final char[] CHECK_CODES = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

    private static final String MALE = "男";

    private static final String FEMALE = "女";

    /**
     * 是否为有效的身份证号码：长度、数字、出生日期及18位的校验码
     */
    public static boolean validate(String id) {
        if (TextUtils.isEmpty(id)) {
            return false;
        }
        String birth;
        if (id.length() == 18) {
            // Only the first 17 must be digits; the last may be X.
            if (!id.substring(0, 17).matches("\\d{17}")) {
                return false;
            }
            // The last character is upper-cased, so x is accepted. For example, a weighted sum of
            // 167 gives 167 % 11 = 2, which selects X.
            if (Character.toUpperCase(id.charAt(17)) != getCheckCode(id)) {
                logUtil.d(TAG, "in validate(), wrong check code");
                return false;
            }
            // Characters 6 to 13 hold the birth date as yyyyMMdd.
            birth = id.substring(6, 14);
        } else if (id.length() == 15) {
            if (!id.matches("\\d{15}")) {
                return false;
            }
            // A 15-character number carries a two-digit year at 6 to 11, so 19 is prefixed to get
            // yyyyMMdd.
            birth = "19" + id.substring(6, 12);
        } else {
            return false;
        }
        return isValidBirth(birth);
    }

    /**
     * 由第17位（15位号码为末位）的奇偶取性别：奇数为男，偶数为女；号码长度不对时返回空串
     */
    public static String getGender(String id) {
        if (id == null || (id.length() != 18 && id.length() != 15)) {
            return "";
        }
        // This is index 16 of 18 characters or index 14 of 15; a non-digit there yields an empty
        // string.
        char c = id.charAt(id.length() == 18 ? 16 : 14);
        if (!Character.isDigit(c)) {
            return "";
        }
        // For example, 7 gives 7 % 2 = 1, male; 0 gives female.
        return ((c - '0') % 2 == 1) ? MALE : FEMALE;
    }

    /**
     * 是否为直辖市的行政区划代码：与列表中任一代码的省级前两位相同
     */
    public static boolean isCountryLevel(String adCode, String[] countryLevelCities) {
        if (TextUtils.isEmpty(adCode) || adCode.length() < 2 || countryLevelCities == null) {
            return false;
        }
        for (String city : countryLevelCities) {
            // For example, adCode 110105 against an entry 110000 shares the prefix 11 and returns
            // true; null or one-character entries are skipped.
            if (city != null && city.length() >= 2 && adCode.startsWith(city.substring(0, 2))) {
                return true;
            }
        }
        return false;
    }

    private static char getCheckCode(String id) {
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            // Callers pass only strings whose first 17 characters are digits, so each term is a
            // digit times its weight.
            sum += (id.charAt(i) - '0') * WEIGHTS[i];
        }
        return CHECK_CODES[sum % 11];
    }

    /**
     * yyyyMMdd 须为真实存在且不晚于今天的日期
     */
    private static boolean isValidBirth(String birth) {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
        // Non-lenient parsing rejects impossible dates such as 19990230 instead of rolling them
        // into March.
        format.setLenient(false);
        try {
            Date date = format.parse(birth);
            // Strings compare lexicographically: 19000101 extends 1900 and compares greater, while
            // 18991231 compares less, so years before 1900 fail, as do dates after now.
            return date.getTime() <= System.currentTimeMillis() && birth.compareTo("1900") > 0;
        } catch (ParseException e) {
            return false;
        }
    }
}
