/*
 * Builds a SHA-256 hex signature from a key, a timestamp and a nonce, and provides the lowercase
 * hex encoder that MD5Util also uses.
 */
package com.telralor.logic.utils;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 类描述：请求签名。签名 = SHA-256(signingKey + timestamp + nonce) 的小写十六进制串，
 * 服务端以同样的方式校验。
 */
public class StringEncrypt {

    private static final String TAG = "StringEncrypt";

    private static LogUtils logUtil = LogUtils.getLog();

    private static final char[] HEX = "0123456789abcdef".toCharArray();

    public static String sha256Hex(String signingKey, long timeStamp, String nonce) {
        // A null key or nonce counts as empty, and the timestamp is appended as decimal text, so
        // key "k", 123 and nonce "n" hash the text "k123n".
        String text = (signingKey == null ? "" : signingKey) + timeStamp + (nonce == null ? "" : nonce);
        try {
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            return toHex(md.digest(text.getBytes(Charset.forName("UTF-8"))));
        } catch (NoSuchAlgorithmException e) {
            logUtil.e(TAG, "in sha256Hex()", e);
            return "";
        }
    }

    static String toHex(byte[] bytes) {
        char[] out = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            // The mask after the shift cancels sign extension: byte 0xAB is -85, and -85 >> 4 is
            // -6, which & 0x0f gives 10, so 'a'; the low nibble, 11, gives 'b'.
            out[2 * i] = HEX[(bytes[i] >> 4) & 0x0f];
            out[2 * i + 1] = HEX[bytes[i] & 0x0f];
        }
        return new String(out);
    }
}
