package com.neusoft.dxhospital.patient.ui.calendarview;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One day of the calendar view (months count from 1), with the marks ("schemes") drawn on it.
 * Two days are equal when year, month and day are; toString gives yyyyMMdd.
 */
public class Calendar implements Serializable {

    private int year;
    private int month;
    private int day;
    /** The day belongs to the month on show. */
    private boolean currentMonth;
    /** The day is today. */
    private boolean currentDay;
    private String scheme;
    private int schemeColor;
    private List<Scheme> schemes;

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public boolean isCurrentMonth() {
        return currentMonth;
    }

    void setCurrentMonth(boolean currentMonth) {
        this.currentMonth = currentMonth;
    }

    public boolean isCurrentDay() {
        return currentDay;
    }

    void setCurrentDay(boolean currentDay) {
        this.currentDay = currentDay;
    }

    public String getScheme() {
        return scheme;
    }

    public void setScheme(String scheme) {
        this.scheme = scheme;
    }

    public int getSchemeColor() {
        return schemeColor;
    }

    public void setSchemeColor(int schemeColor) {
        this.schemeColor = schemeColor;
    }

    public List<Scheme> getSchemes() {
        return schemes;
    }

    public void setSchemes(List<Scheme> schemes) {
        this.schemes = schemes;
    }

    /**
     * The list is created on the first add.
     */
    public void addScheme(Scheme scheme) {
        if (schemes == null) {
            schemes = new ArrayList<>();
        }
        schemes.add(scheme);
    }

    public void addScheme(int schemeColor, String scheme) {
        addScheme(new Scheme(schemeColor, scheme));
    }

    /** A day carries a mark when it has a scheme text or a scheme list. */
    boolean hasScheme() {
        // An empty text or an empty list counts as no mark.
        return (scheme != null && scheme.length() > 0) || (schemes != null && !schemes.isEmpty());
    }

    /** Copies the marks of a day given to {@link CalendarView#setSchemeDate}. */
    void mergeScheme(Calendar marked) {
        // A null day clears all marks. The schemes list is shared with the given day, not copied.
        scheme = marked == null ? null : marked.scheme;
        schemeColor = marked == null ? 0 : marked.schemeColor;
        schemes = marked == null ? null : marked.schemes;
    }

    int toKey() {
        // Month and day each take two decimal digits, so distinct valid days give distinct keys;
        // month 3, day 5 adds 305 to year * 10000.
        return year * 10000 + month * 100 + day;
    }

    @Override
    public boolean equals(Object o) {
        // Only the date counts; flags and marks are ignored. This lets CalendarView find a marked
        // day in its map by the date of a grid cell.
        return o instanceof Calendar && ((Calendar) o).toKey() == toKey();
    }

    @Override
    public int hashCode() {
        return toKey();
    }

    @Override
    public String toString() {
        // Month and day are padded to two digits; the year is not padded.
        return year + "" + (month < 10 ? "0" + month : month) + (day < 10 ? "0" + day : day);
    }

    /** One mark on a day: a type, and optionally a colour and a text. */
    public static class Scheme implements Serializable {
        private int type;
        private int schemeColor;
        private String scheme;

        public Scheme() {
        }

        /**
         * This constructor leaves type at 0.
         */
        public Scheme(int schemeColor, String scheme) {
            this.schemeColor = schemeColor;
            this.scheme = scheme;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
