/*
 * Formats an amount string to two decimals and returns it as a SpannableString whose integer
 * digits are drawn at 1.5 times the TextView's text size.
 */
package com.neusoft.dxhospital.patient.utils;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.widget.TextView;

import java.text.DecimalFormat;

/**
 * 金额展示--费用整数和小数展示方式
 *
 */

public class NXShowFeeUtils {
	/**
	 * 
	 * @param Fee 要展示的金额
	 * @param tvView 金额显示的控件
	 * @return 按要求设置好的金额展示
	 */
	public static SpannableString format(String Fee, TextView tvView) {
		// 格式化成保留两位小数
		try {
			// Input that does not parse as a number is shown unchanged; otherwise "12.5" becomes
			// "12.50".
			double totalFee = Double.parseDouble(Fee);
			DecimalFormat df = new DecimalFormat("0.00");
			Fee = df.format(totalFee);
		} catch (Exception e) {
		}

		SpannableString num = new SpannableString(Fee);
		// 取出整数
		try {
			String intNumber = Fee.substring(0, Fee.indexOf("."));
			// 将整数字体设置稍大
			int position = Fee.length() - intNumber.length();
			num.setSpan(new AbsoluteSizeSpan((int) (tvView.getTextSize() * 1.5)), 0, Fee.length() - position,
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		} catch (Exception e) {
		}

		return num;
	}
}
