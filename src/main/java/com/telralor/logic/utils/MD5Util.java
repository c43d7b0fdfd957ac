/*
 * Computes the MD5 of a string's UTF-8 bytes and renders it as lowercase hex through
 * StringEncrypt.toHex.
 */
package com.telralor.logic.utils;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 类描述：MD5摘要
 */
public class MD5Util {

    private static final String TAG = "MD5Util";

    private static LogUtils logUtil = LogUtils.getLog();

    /**
     * 返回 UTF-8 字符串的 MD5 值（32位小写十六进制）；null 按空串处理
     */
    public static String MD5(String s) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] digest = md.digest((s == null ? "" : s).getBytes("UTF-8"));
            // The 16 digest bytes become 32 hex chars. A missing algorithm or charset gives null
            // here, whereas sha256Hex gives an empty string.
            return StringEncrypt.toHex(digest);
        } catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
            logUtil.e(TAG, "in MD5()", e);
            return null;
        }
    }
}
