package com.neusoft.dxhospital.patient.utils;

import com.neusoft.dxhospital.patient.R;

/**
 * 就诊人头像
 */
public class NXPatientHedaImageUtils {
	
	/**
	 * 
	 * @param sex 性别
	 * @param relationid  关系id（未使用）
	 */
	public static int patientHeadImageResId(int sex, int relationid) {
		int id = 0;
		// Any sex value other than 0 or 1 returns 0, which is not a drawable. relationid is
		// ignored.
		if (sex == 0) {  // 女
			id = R.drawable.pic_female_me;
		} else if (1 == sex) {  // 男
			id = R.drawable.pic_male_me;
		}
		
		return id;
	}
}
