/*
 * Shortens large numeric strings into units of ten thousand followed by a localized suffix.
 */
package com.neusoft.dxhospital.patient.utils;

import android.content.Context;
import android.text.TextUtils;

import com.neusoft.dxhospital.patient.R;

import java.text.DecimalFormat;

public class NXNumberUtil {
	
	/**
	 * 通过万字表示返回数字
	 * 
	 * @param cxt
	 * @param sourceData
	 * @param format 数字格式 0.0
	 */
	public static String format(Context cxt, String sourceData, String format) {
		String formatData = "";
		// Null, empty or unparseable input, or a bad pattern, all yield "".
		try {
			if (!TextUtils.isEmpty(sourceData)) {
				float data = Float.parseFloat(sourceData);
				if (data < 1000000) { // 一百万以下不做处理
					formatData = sourceData;
				}
				else {
					// E.g. "1234567" with pattern "0.0" gives 123.4567, formatted as "123.5" plus
					// the suffix.
					float newData = data / 10000;
					DecimalFormat decimalFormat = new DecimalFormat(format);
					formatData = decimalFormat.format(newData) + cxt.getString(R.string.inhospitals_ten_thousand);
				}
			}
		} catch (Exception e) {
		}
		return formatData;
	}
}
