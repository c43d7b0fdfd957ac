/*
 * Masks the middle digits of a phone number for display.
 */
package com.neusoft.dxhospital.patient.utils;

/**
 * 界面显示值的处理
 */
public class ValueShowUtil {

    /**
     * 隐去手机号第4到7位，如 "13812345678" 显示为 "138****5678"；不足8位的原样返回，null 返回空串
     */
    public static String showPrivatePhone(String phone) {
        if (phone == null) {
            return "";
        }
        if (phone.length() < 8) {
            return phone;
        }
        // Keeps the first 3 chars and everything from index 7, so "123456789" becomes "123****89".
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }
}
