/*
 * Calendar helpers on a lazily created singleton that copy and shift dates and turn a date into a
 * weekday label or a month number. getInstance keeps only the first non-null context; with a null
 * context no instance is made, so it returns null and a later call tries again.
 */
package com.neusoft.dxhospital.patient.utils;

import android.content.Context;
import android.content.res.Resources;

import com.neusoft.dxhospital.patient.R;
import com.telralor.logic.utils.LogUtils;

import java.util.Calendar;

/**
 * @Package com.neusoft.dxhospital.patient.utils
 */
public class NXCalendarUtils {

    private static final String TAG = "NXCalendarUtils";

    private static LogUtils logUtil = LogUtils.getLog();

    private static NXCalendarUtils util = null;
    private static Context cxt = null;
    private static Resources res = null;

    public static synchronized NXCalendarUtils getInstance(Context context) {
        if (util == null) {
            cxt = context;

            boolean ready = (cxt != null);
            if (ready) {
                res = cxt.getResources();
                util = new NXCalendarUtils();
            }
        }
        return util;
    }

    public Calendar now() {
        Calendar nowCalendar = Calendar.getInstance();
        return nowCalendar;
    }

    public Calendar addDays(Calendar calendar, int days) {
        // Works on a copy, so the passed calendar stays unchanged; Calendar.add rolls over fields,
        // e.g. Jan 31 plus 1 day gives Feb 1.
        Calendar newCalendar = Calendar.getInstance();
        newCalendar.setTime(calendar.getTime());
        newCalendar.add(Calendar.DATE, days);
        return newCalendar;
    }

    public String getWeekdayString(Calendar targetCalendar, Context context) {
        String s = "";
        if (null != context) {
            // DAY_OF_WEEK runs from 1 (Sunday) to 7, so the index is 0 to 6 and entry 0 of
            // weekday_short is used for Sunday; a shorter array, or a null context, yields "".
            int dayIndex = targetCalendar.get(Calendar.DAY_OF_WEEK) - 1;

            String[] weekday = context.getResources().getStringArray(R.array.weekday_short);
            if (dayIndex < weekday.length) {
                s = weekday[dayIndex];
            }
        }

        return s;
    }

    public String getMonthString(Calendar targetCalendar) {
        // MONTH is zero-based, so January gives "1".
        int month = targetCalendar.get(Calendar.MONTH) + 1;
        return String.valueOf(month);
    }
}
