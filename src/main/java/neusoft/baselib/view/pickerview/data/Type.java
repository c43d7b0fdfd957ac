package neusoft.baselib.view.pickerview.data;

/**
 * Each value picks which date and time fields the picker shows.
 */
public enum Type {

    ALL, // 年月日时分
    YEAR_MONTH_DAY, // 年月日
    HOURS_MINS, // 时分
    MONTH_DAY_HOUR_MIN, // 月日时分
    YEAR_MONTH, // 年月
    YEAR // 年
}
