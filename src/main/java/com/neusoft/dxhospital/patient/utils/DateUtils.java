/*
 * Converts between Date, Calendar and fixed-pattern date strings, and builds the display texts for
 * ages, chat times and server dates. One instance is created on the first getInstance call, which
 * also stores that context's Resources in static fields. toDate and the chat-time methods read
 * those resources, so getInstance must run first. Most parsing goes through
 * getDateFromStringByFormat and most formatting through getStringFromeDateByFormat; both catch
 * errors and give null or an empty string. getDaysBetween and getDiff supply the day and
 * hour/minute gaps that the chat-time and health-card age texts branch on.
 */
package com.neusoft.dxhospital.patient.utils;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;

import com.neusoft.dxhospital.patient.R;
import com.telralor.logic.utils.LogUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtils {
	private static final String TAG = "DateUtils";
	private static LogUtils logUtil = LogUtils.getLog();
	/**
	 * Set only on the first getInstance call. Later calls return the same instance and keep the
	 * first context's Resources, whatever context they pass.
	 */
	private static DateUtils util = null;
	private static Context cxt = null;
	private static Resources res = null;

	/**
	 * Unit selectors for getDiff; any other value makes getDiff return -1.
	 */
	public static final int SECOND = 0;
	public static final int MINUTE = 1;
	public static final int HOUR = 2;
	public static final int DAY = 3;

	/**
	 * 获取单例
	 * 
	 * @param context
	 * @return
	 */
	public static synchronized DateUtils getInstance(Context context) {

		if (util == null) {
			cxt = context;
			res = cxt.getResources();
			if (cxt != null) {
				util = new DateUtils();
			}
		}

		return util;
	}

	/**
	 * 获取两个日期间隔的天数，d1, d2的顺序变化不会影响结果的正负号。
	 * 
	 * @param d1
	 * @param d2
	 * @return
	 */
	public int getDaysBetween(Calendar d1, Calendar d2) {
		// Swapping means the result is never negative, whatever the argument order.
		if (d1.after(d2)) { // swap dates so that d1 is start and d2 is
							// end
			java.util.Calendar swap = d1;
			d1 = d2;
			d2 = swap;
		}
		// Counts calendar days, so times of day are ignored. Across years the day-of-year
		// difference is corrected by adding the length of each year crossed. Example: day 360 of a
		// 365-day year to day 5 of the next year is 5 - 360 = -355, plus 365 = 10.
		int days = d2.get(Calendar.DAY_OF_YEAR)
				- d1.get(Calendar.DAY_OF_YEAR);
		int y2 = d2.get(Calendar.YEAR);
		if (d1.get(Calendar.YEAR) != y2) {
			// Cloned so that stepping the year forward does not move the caller's Calendar.
			// getActualMaximum counts a leap year as 366 days.
			d1 = (Calendar) d1.clone();
			do {
				days += d1.getActualMaximum(Calendar.DAY_OF_YEAR);
				d1.add(Calendar.YEAR, 1);
			} while (d1.get(Calendar.YEAR) != y2);
		}
		return days;
	}
	/**
	 * 获取两个日期间的时间差
	 * 
	 * @param d1
	 * @param d2
	 * @param unit
	 *            间隔的指定单位来获取间隔时间
	 * @return
	 */
	public long getDiff(Calendar d1, Calendar d2, int unit) {
		if (d1.after(d2)) { // swap dates so that d1 is start and d2 is
			// end
			java.util.Calendar swap = d1;
			d1 = d2;
			d2 = swap;
		}
		long diff = -1;
		Date startDate = d1.getTime();
		Date endDate = d2.getTime();
		// 毫秒ms
		long dealMillionSeconds = endDate.getTime() - startDate.getTime();

		long secondInMillis = 1000;
		long minuteInMillis = secondInMillis * 60;
		long hourInMillis = minuteInMillis * 60;
		long dayInMillis = hourInMillis * 24;

		// The span is split into days, hours, minutes and seconds, and only the component for the
		// requested unit is returned, not the total in that unit. Example: 1 day 3 h 20 min 5 s
		// gives DAY 1, HOUR 3, MINUTE 20, SECOND 5. A 90-minute span gives MINUTE 30.
		long elapsedDays = dealMillionSeconds / dayInMillis;
		dealMillionSeconds = dealMillionSeconds % dayInMillis;
		long elapsedHours = dealMillionSeconds / hourInMillis;
		dealMillionSeconds = dealMillionSeconds % hourInMillis;
		long elapsedMinutes = dealMillionSeconds / minuteInMillis;
		dealMillionSeconds = dealMillionSeconds % minuteInMillis;
		long elapsedSeconds = dealMillionSeconds / secondInMillis;

		switch (unit) {
		case SECOND:
			diff = elapsedSeconds;
			break;
		case MINUTE:
			diff = elapsedMinutes;
			break;
		case HOUR:
			diff = elapsedHours;
			break;
		case DAY:
			diff = elapsedDays;
			break;
		default:
			break;
		}

		return diff;
	}
	
	/**
	 * 转化为yyyyMMddHHmmss格式的字符串
	 * 
	 * @param date
	 * @return
	 */
	public String getYYYYMMDDHHMMSSString(Date date) {
		String yyyyMMdd = "";
		if (date != null) {
			yyyyMMdd = getStringFromeDateByFormat(date, "yyyyMMddHHmmss");
		}
		return yyyyMMdd;
	}
	
	/**
	 * 转化为yyyy-MM-dd HH:mm:ss格式的字符串
	 * 
	 * @param date
	 * @return
	 */
	public String getYYYY_MM_DD_HHMMSSString(Date date) {
		String yyyyMMdd = "";
		if (date != null) {
			yyyyMMdd = getStringFromeDateByFormat(date, "yyyy-MM-dd HH:mm:ss");
		}
		return yyyyMMdd;
	}
	

	/**
	 * 转化为yyyyMMdd格式的字符串
	 * 
	 * @param date
	 * @return
	 */
	public String getYYYYMMDDString(Date date) {
		String yyyyMMdd = "";
		if (date != null) {
			yyyyMMdd = getStringFromeDateByFormat(date, "yyyyMMdd");
		}
		return yyyyMMdd;
	}
	
	/**
	 * 转化为yyyy-MM-dd格式的字符串
	 * 
	 * @param date
	 * @return
	 */
	public String getYYYY_MM_DDString(Date date) {
		String yyyyMMdd = "";
		if (date != null) {
			yyyyMMdd = getStringFromeDateByFormat(date, "yyyy-MM-dd");
		}
		return yyyyMMdd;
	}
	
	/**
	 * 转化为HH:mm格式的字符串
	 * 
	 * @param date
	 * @return
	 */
	public String getHHMMString(Date date) {
		String yyyyMMdd = "";
		if (date != null) {
			yyyyMMdd = getStringFromeDateByFormat(date, "HH:mm");
		}
		return yyyyMMdd;
	}

	/**
	 * Builds a new SimpleDateFormat in the default locale on each call. Any exception, such as a
	 * malformed pattern, is printed and yields an empty string.
	 */
	public String getStringFromeDateByFormat(Date date, String format) {
		String stringValue = "";
		try {
			SimpleDateFormat dateFormater = new SimpleDateFormat(format);
			stringValue = dateFormater.format(date);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return stringValue;
	}
	
	/**
	 * 将yyyyMMdd的字符串转为Date
	 * 
	 * @param yyyyMMddString
	 * @return
	 */
	public Date getDateByYYYYMMDDString(String yyyyMMddString) {
		// Empty or null input returns null without parsing. A string that fails to parse also
		// gives null, through getDateFromStringByFormat.
		if (TextUtils.isEmpty(yyyyMMddString)) {
			return null;
		} else {
			return getDateFromStringByFormat(yyyyMMddString, "yyyyMMdd");
		}
	}
	
	/**
	 * 将yyyy-MM-dd的字符串转为Date
	 * 
	 * @param yyyyMMddString
	 * @return
	 */
	public Date getDateByYYYY_MM_DDString(String yyyyMMddString) {
		if (TextUtils.isEmpty(yyyyMMddString)) {
			return null;
		} else {
			return getDateFromStringByFormat(yyyyMMddString, "yyyy-MM-dd");
		}
	}
	
	/**
	 * 将hh:mm的字符串转为Date
	 * 
	 * @param hhMMString
	 * @return
	 */
	public Date getDateByHHMMString(String hhMMString) {
		if (TextUtils.isEmpty(hhMMString)) {
			return null;
		} else {
			// "HH" is the 24-hour field, matching the "HH:mm" used by getHHMMString.
			return getDateFromStringByFormat(hhMMString, "HH:mm");
		}
	}
	
	/**
	 * 将yyyyMMdd的字符串转为MM-dd格式的字符串
	 * 
	 * @param yyyyMMddString
	 * @return
	 */
	public String getDateByMM_DDString(String yyyyMMddString) {
		if (TextUtils.isEmpty(yyyyMMddString)) {
			return null;
		} else {
			// Example: a yyyyMMdd string with month 03 and day 15 gives "03-15".
			Date date =getDateFromStringByFormat(yyyyMMddString, "yyyyMMdd");
			
			return getStringFromeDateByFormat(date, "MM-dd");
		}
		
	}

	/**
	 * 将YYYYMMDDHHMMSS的字符串转为Date
	 * 
	 * @param YYYYMMDDHHMMSSString
	 * @return
	 */
	public Date getDateByYYYYMMDDHHMMSSString(String YYYYMMDDHHMMSSString) {
		if (TextUtils.isEmpty(YYYYMMDDHHMMSSString)) {
			return null;
		} else {
			return getDateFromStringByFormat(YYYYMMDDHHMMSSString,
					"yyyyMMddHHmmss");
		}
	}

	/**
	 * 通过身份证获取生日
	 * 
	 * @param id
	 * @return
	 */
	public Date getBirth(String id) {
		Date date = null;
		if (id != null) {
			try {
				// The birth digits sit at fixed positions of the ID: indices 6 to 11 as yyMMdd for
				// 15 characters, and 6 to 13 as yyyyMMdd for 18. Any other length returns null,
				// and parse errors are logged and also give null.
				if (15 == id.length()) {
					id = id.substring(6, 12);
					date = new SimpleDateFormat("yyMMdd", Locale.CHINA)
							.parse(id);
				} else if (18 == id.length()) {
					id = id.substring(6, 14);
					date = new SimpleDateFormat("yyyyMMdd", Locale.CHINA)
							.parse(id);
				}
			} catch (Exception e) {
				logUtil.e(TAG, "in getBirth() ERROR !!",e);
			}
		}
		return date;
	}

	

	/**
	 * 功能描述：根据服务器端传回的8位或14位日期字符串生成一个新的 {@linkplain Date}<br>
	 * 
	 * @param source
	 *            服务器返回的日期字符串，不能为空
	 * @return 返回生成的Date，
	 * @throws ParseException
	 *             传入的源字符串无法按格式解析时抛出异常。
	 * @throws NullPointerException
	 *             当传入的源字符串为空或者null时抛出异常。
	 * @throws IllegalArgumentException
	 *             传入的源字符串长度不是8或14时抛出异常。
	 * 
	 */
	public Date toDate(String source) throws ParseException {
		Date date = null;
		String format = "";
		// Reads the static Resources, so getInstance must have been called with a non-null
		// context. Both patterns come from string resources and are parsed in the default locale.
		if (TextUtils.isEmpty(source)) {
			throw new NullPointerException(res.getString(R.string.empty_source));
		}
		int sourceLength = source.length();
		if (8 == sourceLength) {
			format = res.getString(R.string.server_date_format_8);
			date = new SimpleDateFormat(format, Locale.getDefault())
					.parse(source);
		} else if (14 == sourceLength) {
			format = res.getString(R.string.server_date_format_14);
			date = new SimpleDateFormat(format, Locale.getDefault())
					.parse(source);
		} else {
			throw new IllegalArgumentException(
					res.getString(R.string.unknown_date_format));
		}

		return date;
	}

	/**
	 * Only ParseException is caught; it is printed and yields null.
	 */
	private Date getDateFromStringByFormat(String dateString, String format) {
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format);
		Date date = null;
		try {
			date = simpleDateFormat.parse(dateString);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return date;
	}



	public String getMonthAndDate(String serverDate, Context context) {
		String monthAndDate;
		if (context != null) {
			Resources resource = context.getResources();
			String pattern = resource.getString(R.string.recipe_date_format);

			try {
				// The month comes from characters 4–5 and the day from 6–7, so the input must
				// start as yyyyMMdd. A string shorter than 8 characters gives the unknown_date
				// text, and a null context gives an empty string.
				String month = serverDate.substring(4, 6);
				String day = serverDate.substring(6, 8);
				monthAndDate = String.format(pattern, month, day);
			} catch (IndexOutOfBoundsException e) {
				monthAndDate = resource.getString(R.string.unknown_date);
			}
		} else {
			monthAndDate = "";
		}

		return monthAndDate;
	}
	
	public String getDateByCustom(String dateString, String byFormat,
			String toFotmat) {
		if (TextUtils.isEmpty(dateString)) {
			return null;
		} else {
			SimpleDateFormat simpleDateFormat = new SimpleDateFormat(byFormat);
			SimpleDateFormat sdf = new SimpleDateFormat(toFotmat);
			Date date = null;
			try {
				date = simpleDateFormat.parse(dateString);
			} catch (ParseException e) {
				e.printStackTrace();
			}

			// A parse failure leaves date null, so null is returned.
			return date == null ? null : sdf.format(date);
		}
	}

	/**
	 * A null context gives an empty string instead of formatting.
	 */
	public String getChineseDateFormat(Date date, Context context) {
		String chineseDate;
		if (context != null) {
			String chineseDateFormat = context
					.getString(R.string.inhosptials_done_time_format);
			SimpleDateFormat sdf = new SimpleDateFormat(chineseDateFormat);
			chineseDate = sdf.format(date);
		} else {
			chineseDate = "";
		}

		return chineseDate;
	}

	public String getChineseDateFormat(String yyyyMMddHHmmSS, Context context) {
		String chineseDate;
		// An empty or unparseable string gives a null date, which yields an empty string.
		Date date = getDateByYYYYMMDDHHMMSSString(yyyyMMddHHmmSS);
		chineseDate = date == null ? "" : getChineseDateFormat(date, context);

		return chineseDate;
	}

	/**
	 * 
	 * getDisplayTimeForConsultingDetail:( 查询聊天详情显示时间 ). <br />
	 * 
	 * @param msgDate
	 *            毫秒时间戳
	 * @return
	 * 
	 */
	public String getDisplayTimeForConsultingDetail(long msgDate) {
		// Round-trips the timestamp through the yyyyMMddHHmmss text that the string overload
		// expects, which drops milliseconds.
		Date d = new Date(msgDate);
		DateFormat dateformat = new SimpleDateFormat("yyyyMMddHHmmss",
				Locale.CHINA);
		String strDate = dateformat.format(d);
		return getDisplayTimeForConsultingDetail(strDate);
	}

	/**
	 * Picks the text by the gap between the send time and now. A different year gives a full
	 * yyyy-MM-dd HH:mm stamp, and more than one calendar day apart gives the date_format pattern.
	 * One day back gives yesterday plus HH:mm. Within the same day, at least an hour gives am/pm
	 * plus time, and at least a minute gives a minute count; otherwise it shows just now.
	 * Exceptions are printed and give an empty string.
	 */
	public String getDisplayTimeForConsultingDetail(String date) {
		String strTime = "";
		try {
			if (TextUtils.isEmpty(date)) {
				return "";
			}

			// 后台传过来的时间
			DateFormat format = new SimpleDateFormat("yyyyMMddHHmmss",
					Locale.CHINA);
			Date sendTime = format.parse(date);
			Calendar mCalendar = Calendar.getInstance();
			mCalendar.setTime(sendTime);

			// 当日零开始时间
			DateFormat formatYearDay = new SimpleDateFormat("yyyyMMdd",
					Locale.CHINA);

			Calendar other2Calendar = Calendar.getInstance();
			other2Calendar
					.setTime(formatYearDay
							.parse(formatYearDay.format(other2Calendar
									.getTime())));
			Calendar other1Calendar = Calendar.getInstance();
			logUtil.d(TAG, "in getDisplayTimeForConsultingDetail(), current="+other1Calendar.getTime());

			if (other1Calendar.get(Calendar.YEAR) != mCalendar
					.get(Calendar.YEAR)) {
				DateFormat formatCurrentYearDate = new SimpleDateFormat(
						"yyyy-MM-dd HH:mm", Locale.CHINA);
				strTime = formatCurrentYearDate.format(sendTime);
			} else if (1 < getDaysBetween(mCalendar, other1Calendar)) {
				DateFormat formatCurrentYearDate = new SimpleDateFormat(
						res.getString(R.string.date_format), Locale.CHINA);
				strTime = formatCurrentYearDate.format(sendTime);
			} else if (0 < getDaysBetween(mCalendar, other1Calendar)) {
				strTime = res.getString(R.string.date_yesterday)
						+ " "
						+ String.format("%02d",
								mCalendar.get(Calendar.HOUR_OF_DAY))
						+ ":"
						+ String.format("%02d", mCalendar.get(Calendar.MINUTE));
			} else if (0 < getDiff(mCalendar, other1Calendar, HOUR)) {
				// Calendar.HOUR is the 12-hour field, running 0 to 11, and is paired with the
				// AM_PM marker.
				String strMidDay = mCalendar.get(Calendar.AM_PM) == Calendar.AM ? res
						.getString(R.string.date_am) : res
						.getString(R.string.date_pm);
				strTime = strMidDay
						+ " "
						+ String.format("%02d",
								mCalendar.get(Calendar.HOUR))
						+ ":"
						+ String.format("%02d", mCalendar.get(Calendar.MINUTE));
			} else if (1 <= getDiff(mCalendar, other1Calendar, MINUTE)) {
				// On the same day and under an hour, the MINUTE component equals the whole gap.
				// Example: sent 09:10 and read 09:35 gives 25 followed by the date_minute_hip
				// text.
				strTime = getDiff(mCalendar, other1Calendar, MINUTE)
						+ res.getString(R.string.date_minute_hip);
			} else {
				strTime = res.getString(R.string.just_now);
			}
		} catch (ParseException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return strTime;
	}

	/**
	 * 获取年龄
	 * 
	 * @param dateOfBirth
	 * @return
	 */
	public static int getAge(Date dateOfBirth) {
		// Gives 0 for a null birth date and -1 for a birth date in the future.
		int age = 0;
		Calendar born = Calendar.getInstance();
		Calendar now = Calendar.getInstance();
		if (dateOfBirth != null) {
			now.setTime(new Date());
			born.setTime(dateOfBirth);
			if (born.after(now)) {
				return -1;
			}
			age = now.get(Calendar.YEAR) - born.get(Calendar.YEAR);
			// Subtracts a year while today's day of year is before the birth's. Example: a year
			// difference of 24, with today on day 61 and birth on day 167, gives 23.
			if (now.get(Calendar.DAY_OF_YEAR) < born.get(Calendar.DAY_OF_YEAR)) {
				age -= 1;
			}
		}
		logUtil.d(TAG, "in getAge(), age="+age);
		return age;
	}

	/**
	 * 用于健康卡显示的age
	 * 
	 * @param strBornDate
	 * @param res
	 * @return
	 */
	public String getAge4HealthCard(String strBornDate, Context res) {
		// The display stays as the unknown_date text if anything below throws. A null or
		// unparseable birth string makes getAge return 0, and calendar.setTime(null) then throws.
		String displayStr = res.getString(R.string.unknown_date);
		Date bornDate = getDateByYYYYMMDDString(strBornDate);
		int age = getAge(bornDate);
		try {
			String formatStr;
			if (2 < age) {// 3岁之前按照年月日显示
				formatStr = res.getString(R.string.personal_age_year);
				displayStr = String.format(formatStr, age);
			} else {
				Calendar calendar = Calendar.getInstance();
				calendar.setTime(bornDate);
				int bYear = calendar.get(Calendar.YEAR);
				int bMonth = calendar.get(Calendar.MONTH);
				calendar.get(Calendar.DAY_OF_YEAR);
				int bDay = calendar.get(Calendar.DAY_OF_MONTH);
				Calendar now = Calendar.getInstance();
				int nYear = now.get(Calendar.YEAR);
				int nMonth = now.get(Calendar.MONTH);
				now.get(Calendar.DAY_OF_YEAR);
				int nDay = now.get(Calendar.DAY_OF_MONTH);
				// month:年月份
				int month = (nYear - bYear) * 12 + nMonth - bMonth;
				// Whole months lived: the raw month difference, less one when today's day of month
				// is before the birth day.
				if (bDay > nDay) {
					month -= 1;
				}
				// Moves the birth Calendar forward by the whole months. MONTH may exceed 11, and
				// the lenient Calendar rolls it into the next year. Example: birth at month index
				// 10, day 20, and today at month index 1 of the next year, day 5. That gives 12 +
				// 1 - 10 = 3, minus 1 for the day = 2. MONTH is set to 12, which rolls to the next
				// January 20th, 16 days before today.
				calendar.set(Calendar.YEAR, bYear+(month/12));
				calendar.set(Calendar.MONTH,bMonth+(month%12));
				
				// getDiff orders the two Calendars itself and returns the days since the last
				// whole-month mark.
				long days = getDiff(now,calendar, DAY);
				logUtil.d(TAG, "in getAge4HealthCard(), age ="+age+", diffMonths ="+month+", diffDays ="+days);
				// Twelve months or more show years plus months, with the month part raised to at
				// least 1, so exactly 12 months shows 1. The branches below raise days to at least
				// 1.
				if (11 < month) {
					formatStr = res.getString(R.string.personal_age_year_month);
					month %= 12;
					month = (1 > month) ? 1 : month;
					displayStr = String.format(formatStr, age, month);
				} else if (0 < month) {
					formatStr = res.getString(R.string.personal_age_month_day_date);
					days = (1 > days) ? 1 : days;
					displayStr = String.format(formatStr, month, days);
				} else {
					days = (1 > days) ? 1 : days;
					formatStr = res.getString(R.string.personal_age_day);
					displayStr = String.format(formatStr, days);
				}
			}
		} catch (Exception e) {
			logUtil.d(TAG, "in getAge4HealthCard(), ERROR !!",e);
		}

		return displayStr;
	}
}
