/*
 * Measures the pixel width of a TextView's current text using the view's own Paint, so its text
 * size and typeface are applied.
 */
package com.neusoft.dxhospital.patient.utils;

import android.graphics.Paint;
import android.text.TextUtils;
import android.widget.TextView;

import com.telralor.logic.utils.LogUtils;

/**
 * 用于获取文字对应的长度的工具类
 */
public class TextMeasureUtil {

	private static LogUtils logUtils = LogUtils.getLog();
	private static String TAG = "TextMeasureUtil";

	/**
	 * 
	* @param textView
	* @return 小于0 则代表获取失败
	 */
	public static float getTextWidth(TextView textView) {
		// A null view and empty text both return -1, so callers treat any negative result as
		// failure.
		if (textView == null) {
			logUtils.d(TAG, "textview is null");
			return -1;
		}
		String text = textView.getText().toString();
		if (TextUtils.isEmpty(text)) {
			logUtils.d(TAG, "text is null");
			return -1;
		}
		Paint paint = textView.getPaint();
		logUtils.d(TAG, paint.measureText(text) + " : paint.measureText(text)");
		return paint.measureText(text);
	}
}
