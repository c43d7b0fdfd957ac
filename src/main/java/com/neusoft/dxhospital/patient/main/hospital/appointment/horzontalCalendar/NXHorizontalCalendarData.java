/*
 * Holds one day of the date picker as a Calendar plus a selected flag. It also formats that day as
 * a weekday label, a day-of-month number, a 1-based month number or a yyyyMMdd string. The weekday
 * and day-of-month methods return an empty string when no calendar is set. The month and yyyyMMdd
 * methods read the calendar directly, so setCalendar must be called before them.
 */
package com.neusoft.dxhospital.patient.main.hospital.appointment.horzontalCalendar;

import android.content.Context;

import com.neusoft.dxhospital.patient.utils.DateUtils;
import com.neusoft.dxhospital.patient.utils.NXCalendarUtils;

import java.util.Calendar;

/**
 * 
 * 类描述：日期选择日历对应的数据
 */
public class NXHorizontalCalendarData {

	private Calendar calendar; // 具体日期时间
	
	boolean isSelected = false; // 是否被选中
	
	/** 获取是否被选中 */
	public boolean isSelected() {
		return isSelected;
	}
	
	/** 设置是否被选中 */
	public void setIsSelected(boolean isSelected) {
		this.isSelected = isSelected;
	}
	
	/** 获取具体日期*/
	public Calendar getCalendar() {
		return calendar;
	}
	
	/** 设置具体日期*/
	public void setCalendar(Calendar calendar) {
		this.calendar = calendar;
	}
	
	/** 获取星期字符串*/
	public String getWeekdayString(Context context) {
		String weekdayString = "";
		// The weekday text comes from NXCalendarUtils. It stays empty when either the helper or
		// the calendar is null.
		NXCalendarUtils calendarUtils = NXCalendarUtils.getInstance(context);
		if (calendarUtils != null) {
			if (calendar != null) {
				weekdayString = calendarUtils.getWeekdayString(calendar, context);
			}
		}
		return weekdayString;
	}
	
	/** 获取月份中的哪一天 */
	public String getDayOfMonth() {
		String dayOfMonth = "";
		if (calendar != null) {
			// The first day of the month has DAY_OF_MONTH equal to one
			//月份中的某一天
			int day = calendar.get(Calendar.DAY_OF_MONTH);
			// For example, the tenth of a month gives the text "10", with no leading zero.
			dayOfMonth = String.valueOf(day);
		}
		return dayOfMonth;
	}
	 
	/**
	 * Calendar.MONTH counts from zero, so adding one turns January's 0 into "1".
	 */
	public String getMonthString() {
		//月份(月)
		int month = calendar.get(Calendar.MONTH) + 1; // Note: zero based!
		return String.valueOf(month);
	}
	
	/** 获取日期字符串，格式为:yyyyMMdd*/
	public String getDataYYYYMMddString(Context context) {
		DateUtils dateUtils = DateUtils.getInstance(context);
		// The Calendar's current time is formatted through DateUtils as year, month and day with
		// no separators.
		return dateUtils.getYYYYMMDDString(calendar.getTime());
	}
	
}
