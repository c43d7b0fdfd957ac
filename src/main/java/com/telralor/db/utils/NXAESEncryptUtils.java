/*
 * Encrypts and decrypts strings with AES in CBC mode, using a fixed key and IV built into the
 * class, and outputs Base64 text without line wraps. Both directions build a fresh Cipher through
 * one helper. Both turn null, empty or failing input into an empty string, so callers cannot tell
 * a failure from an empty value.
 */
package com.telralor.db.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import com.telralor.logic.utils.LogUtils;

import java.nio.charset.Charset;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * 类描述：本地偏好设置中敏感值的AES加解密（AES/CBC/PKCS5Padding，结果为Base64）
 */
public class NXAESEncryptUtils {

    private static final String TAG = "NXAESEncryptUtils";

    private static LogUtils logUtil = LogUtils.getLog();

    private static final Charset UTF8 = Charset.forName("UTF-8");

    private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";

    /**
     * The key is the UTF-8 bytes of this string. AES accepts 16, 24 or 32 bytes; any other length
     * makes init fail, and every call would then return an empty string.
     */
    private static final byte[] KEY = "nx.pref.aes.key!".getBytes(UTF8);

    private static final byte[] IV = "nx.pref.aes.iv.0".getBytes(UTF8);

    /**
     * 加密；null 或空串返回空串，失败时也返回空串
     */
    public static String encrypt(String plain) {
        if (TextUtils.isEmpty(plain)) {
            return "";
        }
        try {
            byte[] out = cipher(Cipher.ENCRYPT_MODE).doFinal(plain.getBytes(UTF8));
            return Base64.encodeToString(out, Base64.NO_WRAP);
        } catch (Exception e) {
            logUtil.e(TAG, "in encrypt() ERROR!!!", e);
            return "";
        }
    }

    /**
     * 解密；空串返回空串，内容无法解密（非本类加密的值）时返回空串
     */
    public static String decrypt(String encrypted, Context context) {
        if (TextUtils.isEmpty(encrypted)) {
            return "";
        }
        try {
            // NO_WRAP is used on both sides, so the Base64 text stays on one line and decodes the
            // same way it was encoded.
            byte[] out = cipher(Cipher.DECRYPT_MODE).doFinal(Base64.decode(encrypted, Base64.NO_WRAP));
            return new String(out, UTF8);
        } catch (Exception e) {
            // context is used only in this log message.
            logUtil.e(TAG, "in decrypt() ERROR!!! context=" + context, e);
            return "";
        }
    }

    private static Cipher cipher(int mode) throws Exception {
        // A new Cipher is built on each call, because a Cipher instance holds state between init
        // and doFinal.
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(mode, new SecretKeySpec(KEY, "AES"), new IvParameterSpec(IV));
        return cipher;
    }
}
