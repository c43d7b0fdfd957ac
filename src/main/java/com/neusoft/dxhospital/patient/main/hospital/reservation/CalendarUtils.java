/*
 * Gives the first and last days, as yyyyMMdd, of the month holding a date; for the current month
 * the first day moves up to today.
 */
package com.neusoft.dxhospital.patient.main.hospital.reservation;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 可预约日期的月份范围（yyyyMMdd）
 */
public class CalendarUtils {

    private static final String FORMAT = "yyyyMMdd";

    /**
     * date 所在月可预约的第一天：该月1日；若为本月，则为今天
     */
    public static String getSupportBeginDayofMonth(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        Calendar today = Calendar.getInstance();
        // Only the current month is clipped to today. A past or later month starts on its 1st.
        if (calendar.get(Calendar.YEAR) == today.get(Calendar.YEAR)
                && calendar.get(Calendar.MONTH) == today.get(Calendar.MONTH)) {
            calendar = today;
        }
        // The locale is fixed, so the output does not follow the device locale.
        return new SimpleDateFormat(FORMAT, Locale.CHINA).format(calendar.getTime());
    }

    /**
     * date 所在月的最后一天
     */
    public static String getSupportEndDayofMonth(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // getActualMaximum gives 28, 29, 30 or 31 by month and year, for example 29 for February
        // of a leap year.
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        return new SimpleDateFormat(FORMAT, Locale.CHINA).format(calendar.getTime());
    }
}
