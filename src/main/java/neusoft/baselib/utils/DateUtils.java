/*
 * Date helpers behind one lazily created, synchronized singleton: they format Date values to
 * strings, parse strings back to Date, measure the span between two Calendars, read the birth date
 * from a 15- or 18-digit ID number and compute an age. Formatting helpers return an empty string
 * on null or failure, and the parsing helpers return null. getInstance() returns null until setUp
 * has stored a context, while getInstance(Context) creates the instance whenever it gets a
 * non-null argument. getAge is static and needs no instance.
 */
package neusoft.baselib.utils;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtils {
    private final static String TAG = "DateUtils";

    private static LogUtils logUtil = LogUtils.getLog();

    /**
     * Shared instance; once created, both getInstance overloads return it whatever they are
     * passed.
     */
    private static DateUtils util = null;

    /**
     * Stored only by setUp; getInstance() checks it before creating the instance.
     */
    private static Context cxt = null;
    private static Resources res = null;

    /**
     * 单例模式，需先调用setUp
     *
     * @return
     */
    public static synchronized DateUtils getInstance() {
        if (util == null) {
            if (cxt != null) {
                util = new DateUtils();
            }
        }
        return util;
    }

    /**
     * 单例模式
     *
     * @param cxt
     * @return
     */
    public static synchronized DateUtils getInstance(Context cxt) {
        if (util == null) {
            if (cxt != null) {
                util = new DateUtils();
            }
        }
        return util;
    }

    /**
     * Calls getResources on the argument right away, so a null context throws here.
     */
    public static synchronized void setUp(Context context) {
        cxt = context;
        res = cxt.getResources();
    }

    /**
     * Selectors for getDiff, naming which component of the split difference it returns.
     */
    public static final int SECOND = 0;
    public static final int MINUTE = 1;
    public static final int HOUR = 2;
    public static final int DAY = 3;

    /**
     * 获取两个Calendar之间相隔多少天的数值
     *
     * @param d1
     * @param d2
     * @return
     */
    public int getDaysBetween(Calendar d1, Calendar d2) {
        // Swapping only the local references makes the result non-negative whatever the argument
        // order.
        if (d1.after(d2)) { // swap dates so that d1 is start and d2 is end
            Calendar swap = d1;
            d1 = d2;
            d2 = swap;
        }

        // Begins with the day-of-year difference, which is negative across a year boundary: from
        // day 364 of a 365-day year to day 2 of the next gives 2 - 364 = -362.
        int days = d2.get(Calendar.DAY_OF_YEAR) - d1.get(Calendar.DAY_OF_YEAR);
        int y2 = d2.get(Calendar.YEAR);

        if (d1.get(Calendar.YEAR) != y2) {
            // Cloned so that advancing the year leaves the caller's Calendar untouched.
            d1 = (Calendar) d1.clone();

            // Adds the actual length of each year from the start year up to the year before the
            // end year; in the example one pass adds 365, giving 3, and a leap year would add 366.
            do {
                days += d1.getActualMaximum(Calendar.DAY_OF_YEAR);
                d1.add(Calendar.YEAR, 1);
            } while (d1.get(Calendar.YEAR) != y2);

        }
        return days;
    }

    /**
     * 获取两个Calendar之间差值中指定单位的部分，未知单位返回-1
     *
     * @param d1
     * @param d2
     * @param datetype SECOND、MINUTE、HOUR或DAY
     * @return
     */
    public long getDiff(Calendar d1, Calendar d2, int datetype) {
        // Stays -1 when datetype matches none of the four selectors.
        long back = -1;
        if (d1.after(d2)) { // swap dates so that d1 is start and d2 is end
            Calendar swap = d1;
            d1 = d2;
            d2 = swap;
        }

        Date startDate = d1.getTime();
        Date endDate = d2.getTime();
        // milliseconds
        long different = endDate.getTime() - startDate.getTime();

        long secondsInMilli = 1000;
        long minutesInMilli = secondsInMilli * 60;
        long hoursInMilli = minutesInMilli * 60;
        long daysInMilli = hoursInMilli * 24;

        // Splits the span into days, hours, minutes and seconds, each remainder feeding the next
        // unit, so every result is one component and not a total. A span of 1 day 2 h 30 min 45 s
        // gives DAY 1, HOUR 2, MINUTE 30, SECOND 45. Days are fixed 24-hour blocks, and leftover
        // milliseconds are dropped.
        long elapsedDays = different / daysInMilli;
        different = different % daysInMilli;

        long elapsedHours = different / hoursInMilli;
        different = different % hoursInMilli;

        long elapsedMinutes = different / minutesInMilli;
        different = different % minutesInMilli;

        long elapsedSeconds = different / secondsInMilli;

        switch (datetype) {
            case SECOND:
                back = elapsedSeconds;
                break;
            case MINUTE:
                back = elapsedMinutes;
                break;
            case HOUR:
                back = elapsedHours;
                break;
            case DAY:
                back = elapsedDays;
                break;
        }

        return back;
    }

    /**
     * 获取格式为String型的日期，精确到秒
     *
     * @param date
     * @return
     */
    public String getYYYYMMDDHHMMSSString(Date date) {
        // A null date gives an empty string; otherwise a 14-digit year-to-second string.
        String datetimeString = "";
        if (date != null) {
            datetimeString = this.getStringFromeDateByFormat(date, "yyyyMMddHHmmss");
        }
        return datetimeString;
    }

    /**
     * 获取格式为String型的日期，精确到日
     *
     * @param date
     * @return
     */
    public String getYYYYMMDDString(Date date) {
        String datetimeString = "";
        if (date != null) {
            datetimeString = this.getStringFromeDateByFormat(date, "yyyyMMdd");
        }
        return datetimeString;
    }

    /**
     * 获取格式为String型的日期，精确到日
     *
     * @param date
     * @return
     */
    public String getYYYY_MM_DDString(Date date) {
        String datetimeString = "";
        if (date != null) {
            datetimeString = this.getStringFromeDateByFormat(date, "yyyy-MM-dd");
        }
        return datetimeString;
    }

    /**
     * 获取格式为String型的时间，精确到分钟
     *
     * @param date
     * @return
     */
    public String getHHMMString(Date date) {
        String datetimeString = "";
        if (date != null) {
            datetimeString = this.getStringFromeDateByFormat(date, "HH:mm");
        }
        return datetimeString;
    }


    /**
     * 根据Format将Date转换为String型并返回
     *
     * @param date
     * @param format
     * @return
     */
    public String getStringFromeDateByFormat(Date date, String format) {
        String stringValue = "";
        try {
            // The formatter uses the default locale; any exception, for example from an invalid
            // pattern, leaves the empty string as the result.
            SimpleDateFormat dateFormater = new SimpleDateFormat(format);
            stringValue = dateFormater.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return stringValue;
    }

    /**
     * YYYYMMDD String转成Date
     *
     * @param yyyyMMddString
     * @return
     */
    public Date getDateByYYYYMMDDString(String yyyyMMddString) {
        // Null or empty input returns null without parsing; unparsable text also ends as null
        // through getDateFromStringByFormat.
        if (TextUtils.isEmpty(yyyyMMddString))
            return null;
        return getDateFromStringByFormat(yyyyMMddString, "yyyyMMdd");
    }

    /**
     * yyyy-MM-dd String转成Date
     *
     * @param yyyyMMddString
     * @return
     */
    public Date getDateByYYYY_MM_DDString(String yyyyMMddString) {
        if (TextUtils.isEmpty(yyyyMMddString))
            return null;
        return getDateFromStringByFormat(yyyyMMddString, "yyyy-MM-dd");
    }

    /**
     * 根据YYYYMMDDHHMMSS String转成Date
     *
     * @param YYYYMMDDHHMMSSString
     * @return
     */
    public Date getDateByYYYYMMDDHHMMSSString(String YYYYMMDDHHMMSSString) {
        if (TextUtils.isEmpty(YYYYMMDDHHMMSSString))
            return null;
        return getDateFromStringByFormat(YYYYMMDDHHMMSSString, "yyyyMMddHHmmss");
    }

    /**
     * 从15位或18位身份证号中取出生日期
     *
     * @param id
     * @return
     */
    public Date getBirth(String id) {
        Date date = null;
        if (id != null) {
            String birthday;
            try {
                // A 15-digit number holds the birth date as yyMMdd at positions 6 to 11, an
                // 18-digit one as yyyyMMdd at positions 6 to 13; any other length returns null.
                if (15 == id.length()) {
                    birthday = id.substring(6, 12);
                    // SimpleDateFormat maps the two-digit year to a century placing it within 80
                    // years before and 20 years after the current time.
                    date = new SimpleDateFormat("yyMMdd", Locale.CHINA).parse(birthday);
                } else if (18 == id.length()) {
                    birthday = id.substring(6, 14);
                    date = new SimpleDateFormat("yyyyMMdd", Locale.CHINA).parse(birthday);
                }
            } catch (Exception e) {
                // A parse or substring failure is logged and null is returned.
                logUtil.e(TAG, "in getBirth() ERROR !!", e);
            }
        }
        return date;
    }

    /**
     * 将日期格式的String转换为Date
     *
     * @param dateString
     * @param format
     * @return
     */
    public Date getDateFromStringByFormat(String dateString, String format) {
        // Only ParseException is caught, so unparsable text gives null while an invalid pattern
        // still throws IllegalArgumentException. Parsing is lenient by default, so out-of-range
        // fields roll over instead of failing.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format);
        Date date = null;
        try {
            date = simpleDateFormat.parse(dateString);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * 将日期字符串从byFormat格式转换为toFotmat格式
     *
     * @param dateString
     * @param byFormat
     * @param toFotmat
     * @return
     */
    public String getDateByCustom(String dateString, String byFormat, String toFotmat) {
        // Remains null for empty input or a parse failure; otherwise holds the date reformatted
        // with the second pattern.
        String customDate = null;
        if (!TextUtils.isEmpty(dateString)) {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(byFormat);
            SimpleDateFormat toFormat = new SimpleDateFormat(toFotmat);
            Date date;
            try {
                date = simpleDateFormat.parse(dateString);
            } catch (ParseException e) {
                e.printStackTrace();
                return customDate;
            }
            customDate = toFormat.format(date);
        }
        return customDate;
    }

    /**
     * Returns 0 for null, -1 for a birth date after now, and otherwise the number of whole years.
     */
    public static int getAge(Date dateOfBirth) {
        int age = 0;
        Calendar born = Calendar.getInstance();
        Calendar now = Calendar.getInstance();
        if (dateOfBirth != null) {
            now.setTime(new Date());
            born.setTime(dateOfBirth);
            if (born.after(now)) {
                return -1;
            }
            // The year difference drops by one while today's day of year is below the birth day of
            // year: born on day 200, today day 150, 30 calendar years later gives 29.
            age = now.get(Calendar.YEAR) - born.get(Calendar.YEAR);

            if (now.get(Calendar.DAY_OF_YEAR) < born
                    .get(Calendar.DAY_OF_YEAR)) {
                age -= 1;
            }
        }
        // Printed only when LogUtils global debugging is on.
        logUtil.d(TAG, "in getAge(), age=" + age);
        return age;
    }
}
