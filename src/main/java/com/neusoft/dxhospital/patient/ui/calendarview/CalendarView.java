package com.neusoft.dxhospital.patient.ui.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.InflateException;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Month calendar paged with scrollToPre/scrollToNext inside a range of months. The cells are
 * drawn by the MonthView and WeekView classes named in the layout by the plain attributes
 * month_view and week_view (each with a public constructor taking a Context); the week row is
 * shown instead of the month while a CalendarLayout holds the calendar folded.
 */
public class CalendarView extends LinearLayout {

    public interface OnDateSelectedListener {
        /** isClick is true when the user tapped the day, false when paging chose it. */
        void onDateSelected(Calendar calendar, boolean isClick);
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    public interface OnYearChangeListener {
        void onYearChange(int year);
    }

    private final int mCurYear, mCurMonth, mCurDay;
    /**
     * Month keys are year * 12 + month - 1. The defaults span month 1 of 1971 (23652) to month 12
     * of 2055 (24671).
     */
    private int mMinMonthKey = 1971 * 12, mMaxMonthKey = 2055 * 12 + 11;
    private int mShowYear, mShowMonth;
    private Calendar mSelected;
    /**
     * Each day maps to itself, so a grid cell finds its marked day through the date-only equals
     * and hashCode.
     */
    private final Map<Calendar, Calendar> mSchemeDates = new HashMap<>();
    private final MonthView mMonthView;
    private final WeekView mWeekView;
    private OnDateSelectedListener mDateSelectedListener;
    private OnMonthChangeListener mMonthChangeListener;
    private OnYearChangeListener mYearChangeListener;

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // Today is read once at construction and is not updated afterwards.
        java.util.Calendar today = java.util.Calendar.getInstance();
        mCurYear = today.get(java.util.Calendar.YEAR);
        mCurMonth = today.get(java.util.Calendar.MONTH) + 1;
        mCurDay = today.get(java.util.Calendar.DAY_OF_MONTH);
        // The attribute must name a MonthView subclass, or the cast throws. week_view may be left
        // out, in which case no folding happens.
        mMonthView = (MonthView) createView(attrs, "month_view");
        mWeekView = (WeekView) createView(attrs, "week_view");
        addView(mMonthView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        if (mWeekView != null) {
            mWeekView.setVisibility(GONE);
            addView(mWeekView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        mSelected = day(mCurYear, mCurMonth, mCurDay);
        mShowYear = mCurYear;
        mShowMonth = mCurMonth;
        refresh();
    }

    private View createView(AttributeSet attrs, String attr) {
        // The attribute is read without a namespace, so it must be written as plain month_view,
        // not with an app prefix.
        String className = attrs == null ? null : attrs.getAttributeValue(null, attr);
        if (className == null) {
            if ("week_view".equals(attr)) {
                return null;
            }
            throw new InflateException("CalendarView needs the attribute " + attr);
        }
        try {
            // Any reflective failure, such as no public Context constructor, is rethrown as an
            // InflateException.
            return (View) Class.forName(className).getConstructor(Context.class).newInstance(getContext());
        } catch (Exception e) {
            throw new InflateException("Cannot create " + className + ": " + e);
        }
    }

    private static Calendar day(int year, int month, int day) {
        Calendar c = new Calendar();
        c.setYear(year);
        c.setMonth(month);
        c.setDay(day);
        return c;
    }

    public int getCurYear() {
        return mCurYear;
    }

    public int getCurMonth() {
        return mCurMonth;
    }

    public int getCurDay() {
        return mCurDay;
    }

    Calendar getSelected() {
        return mSelected;
    }

    /** Limits paging and selection to the months from minYear/minMonth to maxYear/maxMonth. */
    public void setRange(int minYear, int minMonth, int maxYear, int maxMonth) {
        // With minYear 2000 and minMonth 1, the lower key is 24000.
        mMinMonthKey = minYear * 12 + minMonth - 1;
        mMaxMonthKey = maxYear * 12 + maxMonth - 1;
    }

    private boolean isInRange(int year, int month) {
        int key = year * 12 + month - 1;
        return key >= mMinMonthKey && key <= mMaxMonthKey;
    }

    public void setOnDateSelectedListener(OnDateSelectedListener listener) {
        mDateSelectedListener = listener;
        if (listener != null) {
            // A new listener is told the current selection at once, with isClick false.
            listener.onDateSelected(mSelected, false);
        }
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        mMonthChangeListener = listener;
    }

    public void setOnYearChangeListener(OnYearChangeListener listener) {
        mYearChangeListener = listener;
    }

    /** Marks the given days instead of the earlier ones; each keeps its scheme, colour and schemes. */
    public void setSchemeDate(List<Calendar> dates) {
        mSchemeDates.clear();
        if (dates != null) {
            for (Calendar c : dates) {
                // A later day with the same date replaces an earlier one.
                mSchemeDates.put(c, c);
            }
        }
        refresh();
    }

    public void clearSchemeDate() {
        mSchemeDates.clear();
        refresh();
    }

    public void scrollToNext() {
        // This is the key of the following month. Month 12 of year Y gives Y * 12 + 12, which is
        // month 1 of Y + 1.
        int key = mShowYear * 12 + mShowMonth;
        if (key <= mMaxMonthKey) {
            showMonth(key / 12, key % 12 + 1, null);
        }
    }

    public void scrollToPre() {
        // This is the key of the previous month. Month 1 of year Y gives Y * 12 - 1, which is
        // month 12 of Y - 1.
        int key = mShowYear * 12 + mShowMonth - 2;
        if (key >= mMinMonthKey) {
            showMonth(key / 12, key % 12 + 1, null);
        }
    }

    /**
     * Shows another month. Paging selects today in the current month and the 1st in any other;
     * a tapped day of a neighbouring month is selected as it is.
     */
    private void showMonth(int year, int month, Calendar tapped) {
        // Must be read before mShowYear is overwritten.
        boolean yearChanged = year != mShowYear;
        mShowYear = year;
        mShowMonth = month;
        // refresh replaces this with the new grid's cell of the same date, so the flags and marks
        // are current.
        mSelected = tapped != null ? tapped : day(year, month, year == mCurYear && month == mCurMonth ? mCurDay : 1);
        // State and cells are updated before any listener runs, so the listeners see the new
        // month.
        refresh();
        if (mMonthChangeListener != null) {
            mMonthChangeListener.onMonthChange(year, month);
        }
        if (yearChanged && mYearChangeListener != null) {
            mYearChangeListener.onYearChange(year);
        }
        if (mDateSelectedListener != null) {
            mDateSelectedListener.onDateSelected(mSelected, tapped != null);
        }
    }

    void onDayClicked(Calendar calendar) {
        // Taps on days of months outside the range are ignored.
        if (!isInRange(calendar.getYear(), calendar.getMonth())) {
            return;
        }
        // A day of the neighbouring month pages to that month and keeps the day selected.
        if (!calendar.isCurrentMonth()) {
            showMonth(calendar.getYear(), calendar.getMonth(), calendar);
            return;
        }
        mSelected = calendar;
        // The refresh is needed so the week row follows the newly selected day.
        refresh();
        if (mDateSelectedListener != null) {
            mDateSelectedListener.onDateSelected(calendar, true);
        }
    }

    /** Folds the calendar to the week of the selected day, or unfolds it to the month. */
    void showWeek(boolean week) {
        // Without a week view this does nothing, and isWeekShown stays false.
        if (mWeekView != null) {
            mWeekView.setVisibility(week ? VISIBLE : GONE);
            mMonthView.setVisibility(week ? GONE : VISIBLE);
        }
    }

    boolean isWeekShown() {
        return mWeekView != null && mWeekView.getVisibility() == VISIBLE;
    }

    /** Rebuilds the cells of the month on show, Sunday first, with the marks and today's flag. */
    private void refresh() {
        java.util.Calendar cal = java.util.Calendar.getInstance();
        // clear drops the time-of-day fields. java.util.Calendar months count from 0, hence the
        // minus 1.
        cal.clear();
        cal.set(mShowYear, mShowMonth - 1, 1);
        // This is the number of days of the previous month shown before the 1st: 0 when the 1st is
        // a Sunday, 6 when it is a Saturday.
        int offset = cal.get(java.util.Calendar.DAY_OF_WEEK) - java.util.Calendar.SUNDAY;
        // The cell count is rounded up to whole weeks. An offset of 6 plus 31 days gives 42 cells;
        // an offset of 0 plus 28 days gives 28.
        int cells = (offset + cal.getActualMaximum(java.util.Calendar.DAY_OF_MONTH) + 6) / 7 * 7;
        // Steps back to the Sunday that starts the first row.
        cal.add(java.util.Calendar.DAY_OF_MONTH, -offset);
        List<Calendar> items = new ArrayList<>();
        // If the selected day is not in the grid, this stays 0 and the week row is the first row.
        int selectedIndex = 0;
        for (int i = 0; i < cells; i++) {
            Calendar c = day(cal.get(java.util.Calendar.YEAR), cal.get(java.util.Calendar.MONTH) + 1, cal.get(java.util.Calendar.DAY_OF_MONTH));
            c.setCurrentMonth(c.getMonth() == mShowMonth);
            c.setCurrentDay(c.getYear() == mCurYear && c.getMonth() == mCurMonth && c.getDay() == mCurDay);
            // A day that is not marked gets null from the map, which clears its marks.
            c.mergeScheme(mSchemeDates.get(c));
            if (c.equals(mSelected)) {
                selectedIndex = i;
                // The selection becomes the grid's own object, so its flags and marks match what
                // is drawn.
                mSelected = c;
            }
            items.add(c);
            cal.add(java.util.Calendar.DAY_OF_MONTH, 1);
        }
        mMonthView.setup(this, items);
        if (mWeekView != null) {
            int start = selectedIndex / 7 * 7;
            // A selectedIndex of 17 gives start 14, so the row holds cells 14 to 20. The sublist
            // is copied into its own list.
            mWeekView.setup(this, new ArrayList<>(items.subList(start, start + 7)));
        }
    }
}
