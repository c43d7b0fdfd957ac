/*
 * Shortens a string to at most the given number of characters and appends three dots when it was
 * longer; shorter or equal strings come back unchanged.
 */
package com.telralor.logic.utils;

public class EllipsizeUtils {

    static String TAG = "EllipsizeUtils";

    static LogUtils logUtils = LogUtils.getLog();

    public static String getEllipsizeString(String string, int length) {

        logUtils.d(TAG, string.length() + " : s.length() in EllipsizeUtils");

        int i = 0;
        String newString = "";
        if (string.length() == 0) {
            newString = "";
        } else if (string.length() <= length) {
            newString = string;
        } else {
            // With length 5, "abcdefgh" becomes "abcde...", so a cut result is three characters
            // longer than length.
            i = length;
            newString = string.substring(0, i) + "...";
        }
        return newString;
    }

}
