/*
 * Checks the text of input fields against email, 18-digit ID card, mobile and landline formats,
 * plus required-input and minimum-length rules. validate() trims a field, writes the trimmed text
 * back when it changed, and then dispatches on the input type to the string validators. Those
 * validators can also be called directly. validateNoRequireIsNull also writes trimmed text back to
 * its field, while the other checks only read.
 */
package com.neusoft.dxhospital.patient.utils;

import android.content.Context;
import android.widget.EditText;

import com.telralor.logic.utils.LogUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stateless input checks for text fields; every validator returns false rather than throwing for
 * malformed input.
 */
public class ValidateUiIput {

	/**
	 * Set by the first instance constructed; later constructors leave it unchanged.
	 */
	private static Context mycontext = null;

	private static LogUtils logUtil = LogUtils.getLog();
	private final static String TAG = "ValidateUtil";

	public ValidateUiIput(Context context) {
		if (mycontext == null) {
			mycontext = context;
		}
	}

	public boolean validate(EditText edit,
			ValidateUiInputType validateUiInputType) {

		// Any input type not handled by the switch leaves this false.
		boolean bValue = false;
		String strEdit = edit.getText().toString().trim();

		if (edit.getText().length() != strEdit.length()) {
			edit.setText(strEdit);
		}

		switch (validateUiInputType) {
		case email:
			bValue = validateEmail(strEdit);
			break;
		case idCard:
			bValue = validateidCard(strEdit);
			break;
		case phone:
			bValue = validateidPhone(strEdit);
			break;
		case phoneNoHint:
			bValue = validateidPhoneNoHint(strEdit);
			break;
		case mobileAndTelPhone:
			bValue = validateidMobieAndTelPhone(strEdit);
			break;

		}

		return bValue;
	}

	// 验证最小输入长度
	public boolean validateMinLength(EditText edit, int iMinLength) {
		boolean returnValue = true;

		int minLength = iMinLength;

		// Counts the raw text, so surrounding spaces count toward the minimum.
		if (edit.length() < minLength) {
			returnValue = false;
		}

		return returnValue;
	}

	// 验证必须输入
	public boolean validateRequireIsNull(EditText edit) {

		boolean returnValue = false;
		String strText = edit.getText().toString().trim().replace(" ", "");

		// Returns true (treated as missing) only when nothing remains once spaces are removed.
		if (edit.getText().length() != strText.length()) {
			returnValue = strText.length() == 0;
		} else if (strText.length() == 0) {
			returnValue = true;
		} else {
			returnValue = false;
		}

		return returnValue;
	}

	// 验证不是必须输入
	public boolean validateNoRequireIsNull(EditText edit) {
		boolean returnValue = false;
		String strText = edit.getText().toString().trim();

		// Both branches store the trimmed text, so a field holding only spaces is emptied.
		if (strText.length() == 0) {
			edit.setText(strText);
			returnValue = true;
		} else {
			edit.setText(strText);
			returnValue = false;
		}

		return returnValue;
	}

	// 验证e-mail格式
	public boolean validateEmail(String str) {
		String checkemail;
		Pattern regexemail;
		Matcher matcheremail;
		boolean return_email = false;

		checkemail = "[\\w-]+@([\\w-]+\\.)+[\\w-]+";
		regexemail = Pattern.compile(checkemail);
		matcheremail = regexemail.matcher(str.trim());
		return_email = matcheremail.matches();

		return return_email;
	}

	// 验证e-mail输入为空或者格式正确
	public boolean validateEmailOrNull(String str) {
		String checkemail;
		Pattern regexemail;
		Matcher matcheremail;

		// A string made only of spaces counts as empty and passes.
		String strNoSpace = str.replace(" ", "");
		if (strNoSpace.equals("")) {
			return true;
		} else {
			checkemail = "[\\w-]+@([\\w-]+\\.)+[\\w-]+";
			regexemail = Pattern.compile(checkemail);
			matcheremail = regexemail.matcher(str.trim());
			return matcheremail.matches();
		}
	}

	// 验证是否是正确的身份证号（仅支持18位，按加权和校验最后一位校验码）
	public boolean validateidCard(String idCard) {
		boolean return_idCard = false;

		String idNo = idCard.toUpperCase();

		// 18位长度判断
		if (idNo.trim().length() != 18) {
			return_idCard = false;
		} else {
			int sum = 0;
			int[] w = { 7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2 };
			// Multiplies each of the first 17 digits by its weight; a non-digit returns false.
			for (int i = 0; i < idNo.length() - 1; i++) {
				int temp = Character.digit(idNo.charAt(i), 10);
				if (temp < 0) {
					return false;
				}
				sum += temp * w[i];
			}

			String[] idCode = new String[] { "1", "0", "X", "9", "8", "7", "6",
					"5", "4", "3", "2" };

			// The remainder picks the expected check character, e.g. a sum of 200 gives 200 % 11 =
			// 2, so the last character must be "X". toUpperCase lets a lowercase x pass.
			if (idCode[sum % 11].equals(idNo.substring(idNo.length() - 1,
					idNo.length()))) {
				return_idCard = true;
			} else {
				return_idCard = false;
			}
		}
		return return_idCard;
	}

	// 验证是否是手机号
	public boolean validateidPhone(String mobile) {
		boolean flag = false;
		try {
			Pattern p = Pattern.compile("^1([\\d]{10})$");
			// All whitespace is removed first, so "1 23 4567 8901" matches the pattern of 1
			// followed by ten digits.
			Matcher m = p.matcher(mobile.replaceAll("\\s*", ""));
			flag = m.matches();
		} catch (Exception e) {
			logUtil.e(TAG, "in isMobile() ERROR !!!", e);
		}
		return flag;
	}

	public boolean validateidPhoneNoHint(String str) {
		boolean return_phone = false;

		// Unlike validateidPhone, only outer spaces are trimmed, so digits separated by inner
		// spaces fail.
		String strNoChar = str.trim();
		// 设置规则，手机号：以1开头的11位数字
		String check = "^1([\\d]{10})$";
		// 编译正则表达式
		Pattern regex = Pattern.compile(check);
		// 操作给定的正则表达式匹配给定的字符序列
		Matcher matcher = regex.matcher(strNoChar);
		// 获取获取匹配结果
		return_phone = matcher.matches();
		return return_phone;
	}

	// 验证是否是手机加固定电话
	public boolean validateidMobieAndTelPhone(String num) {
		boolean flag = false;
		try {
			// Accepts 11 digits, or a 7–8 digit number with an optional 3–4 digit area code and
			// hyphen, plus an optional hyphenated 1–4 digit extension, e.g. "010-1234567-12".
			Pattern p = Pattern
					.compile("((\\d{11})|^((\\d{7,8})|(\\d{4}|\\d{3})-(\\d{7,8})|(\\d{4}|\\d{3})-(\\d{7,8})-(\\d{4}|\\d{3}|\\d{2}|\\d{1})|(\\d{7,8})-(\\d{4}|\\d{3}|\\d{2}|\\d{1}))$)");
			Matcher m = p.matcher(num.replaceAll("\\s*", ""));
			flag = m.matches();
		} catch (Exception e) {

		}
		return flag;
	}

}
