/*
 * Supplies the bounds that a date-time picker needs: a default calendar, the year range, then
 * month, day, hour and minute limits. Each limit takes the higher fields already chosen as
 * parameters, so it can differ per year, month, day or hour.
 */
package neusoft.baselib.view.pickerview.data.source;

import neusoft.baselib.view.pickerview.data.WheelCalendar;

public interface TimeDataSource {


    /**
     * 获取默认时间
     */
    public WheelCalendar getDefaultCalendar();

    /**
     * 获取最大年
     */
    public int getMaxYear();

    /**
     * 获取最小年
     */
    public int getMinYear();

    /**
     * 获取最大月
     */
    public int getMaxMonth(int year);

    /**
     * 获取最小月
     */
    public int getMinMonth(int year);

    /**
     * 获取最大日
     */
    public int getMaxDay(int year, int month);

    /**
     * 获取最小日
     */
    public int getMinDay(int year, int month);

    /**
     * 获取最大时
     */
    public int getMaxHour(int year, int month, int day);

    /**
     * 获取最小时
     */
    public int getMinHour(int year, int month, int day);

    /**
     * 获取最大分
     */
    public int getMaxMinute(int year, int month, int day, int hour);

    /**
     * 获取最小分
     */
    public int getMinMinute(int year, int month, int day, int hour);

    /**
     * Each isMin check takes the same leading fields as the matching limit getter, from the year
     * alone up to year, month, day and hour.
     */
    public boolean isMinYear(int year);

    public boolean isMinMonth(int year, int month);

    public boolean isMinDay(int year, int month, int day);

    public boolean isMinHour(int year, int month, int day, int hour);
}
