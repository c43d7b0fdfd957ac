/*
 * Calendar helpers behind a synchronized, lazily created singleton. The first getInstance call
 * stores its context and resources; later calls return the same instance and ignore the argument.
 */
package neusoft.baselib.utils;

import android.content.Context;
import android.content.res.Resources;

import java.util.Calendar;

import neusoft.baselib.R;

/**
 * 日历工具类，适用于客户端
 */
public class CalendarUtils {
    private final static String TAG = "NXCalendarUtils";

    private static LogUtils logUtil = LogUtils.getLog();

    private static CalendarUtils util = null;

    private static Context cxt = null;
    private static Resources res = null;

    public static synchronized CalendarUtils getInstance(Context context) {
        if (util == null) {
            cxt = context;
            res = cxt.getResources();
            if (cxt != null) {
                util = new CalendarUtils();
            }
        }
        return util;
    }

    public Calendar now() {
        Calendar today = Calendar.getInstance();
        return today;
    }

    /**
     * Copies the time into a new default-zone Calendar, so source is unchanged; negative amounts
     * go back and months roll over.
     */
    public Calendar addDays(Calendar source, int amount) {
        Calendar dest = Calendar.getInstance();
        dest.setTime(source.getTime());
        dest.add(Calendar.DAY_OF_MONTH, amount);
        return dest;
    }

    /**
     *
     * @param targetCalendar
     *            目标日期的Calendar对象
     * @return
     */
    public String getWeekdayString(Calendar targetCalendar, Context context) {
        String weekday = "";
        if (context != null) {
            // DAY_OF_WEEK runs 1 (Sunday) to 7, so weekday_short must start with Sunday; Wednesday
            // gives 4 - 1 = 3. Short array or null context yields an empty string.
            int weekIndex = targetCalendar.get(Calendar.DAY_OF_WEEK) - 1;
            String[] weekdays = context.getResources().getStringArray(R.array.weekday_short);
            if (weekIndex < weekdays.length)
                weekday = weekdays[weekIndex];
        }
        return weekday;
    }

    public String getMonthString(Calendar targetCalendar) {
        // MONTH is zero-based, so January (0) becomes 1, with no leading zero.
        int month = targetCalendar.get(Calendar.MONTH) + 1;
        return String.valueOf(month);
    }

}
