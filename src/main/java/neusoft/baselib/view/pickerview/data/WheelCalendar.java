/*
 * Splits a millisecond timestamp into year, month, day, hour and minute in the default time zone.
 */
package neusoft.baselib.view.pickerview.data;

import java.util.Calendar;

/**
 * 滚轮选择器上的一个时间点（年月日时分，月份从1起）
 */
public class WheelCalendar {

    public int year, month, day, hour, minute;

    public WheelCalendar(long millseconds) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millseconds);
        year = calendar.get(Calendar.YEAR);
        // Calendar months start at 0, so January becomes 1.
        month = calendar.get(Calendar.MONTH) + 1;
        day = calendar.get(Calendar.DAY_OF_MONTH);
        hour = calendar.get(Calendar.HOUR_OF_DAY);
        minute = calendar.get(Calendar.MINUTE);
    }
}
