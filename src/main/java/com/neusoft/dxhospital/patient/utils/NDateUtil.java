/*
 * Compares two dates written as digit strings by numeric value, returning -1, 0 or 1.
 */
package com.neusoft.dxhospital.patient.utils;

public class NDateUtil {
	
	/**
	 * 日期比较
	 * 
	 * @param date0
	 * @param date1
	 */
	public static int compare(String date0, String date1) {
		long d0 = 0;
		long d1 = 0;
		int result = 0;
		// A failed parse leaves that value, and any later one, at 0.
		try {
			d0 = Long.parseLong(date0);
			d1 = Long.parseLong(date1);
		} catch (Exception e) {
		}
		
		if (d0<d1) {
			result = -1;
		}
		else if (d0==d1) {
			result = 0;
		}
		else {
			result = 1;
		}
		return result;
	}
	
	
}
