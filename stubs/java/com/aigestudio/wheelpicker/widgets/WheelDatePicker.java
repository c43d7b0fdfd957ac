// Stand-in for AigeStudio's WheelDatePicker: year, month and day wheels side by side; the day
// wheel follows the month's length, and every turn reports the chosen date.
package com.aigestudio.wheelpicker.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.aigestudio.wheelpicker.WheelPicker;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class WheelDatePicker extends LinearLayout implements WheelPicker.OnItemSelectedListener {

    public interface OnDateSelectedListener {
        void onDateSelected(WheelDatePicker picker, Date date);
    }

    private final WheelPicker yearWheel;
    private final WheelPicker monthWheel;
    private final WheelPicker dayWheel;
    private int yearStart;
    private int yearEnd;
    private int year;
    /** 1 to 12. */
    private int month;
    private int day;
    private OnDateSelectedListener onDateSelectedListener;

    public WheelDatePicker(Context context) {
        this(context, null);
    }

    public WheelDatePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        yearWheel = addWheel();
        monthWheel = addWheel();
        dayWheel = addWheel();
        Calendar today = Calendar.getInstance();
        year = today.get(Calendar.YEAR);
        month = today.get(Calendar.MONTH) + 1;
        day = today.get(Calendar.DAY_OF_MONTH);
        yearStart = year - 100;
        yearEnd = year + 100;
        update();
    }

    private WheelPicker addWheel() {
        WheelPicker wheel = new WheelPicker(getContext());
        wheel.setOnItemSelectedListener(this);
        addView(wheel, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        return wheel;
    }

    public void setCurved(boolean curved) {
        for (WheelPicker wheel : new WheelPicker[]{yearWheel, monthWheel, dayWheel}) {
            wheel.setCurved(curved);
        }
    }

    public void setVisibleItemCount(int count) {
        for (WheelPicker wheel : new WheelPicker[]{yearWheel, monthWheel, dayWheel}) {
            wheel.setVisibleItemCount(count);
        }
    }

    public void setAtmospheric(boolean atmospheric) {
        for (WheelPicker wheel : new WheelPicker[]{yearWheel, monthWheel, dayWheel}) {
            wheel.setAtmospheric(atmospheric);
        }
    }

    public void setYearStart(int yearStart) {
        this.yearStart = yearStart;
        update();
    }

    public void setYearEnd(int yearEnd) {
        this.yearEnd = yearEnd;
        update();
    }

    public void setSelectedYear(int year) {
        this.year = year;
        update();
    }

    public void setSelectedMonth(int month) {
        this.month = month;
        update();
    }

    public void setSelectedDay(int day) {
        this.day = day;
        update();
    }

    public void setOnDateSelectedListener(OnDateSelectedListener listener) {
        onDateSelectedListener = listener;
    }

    public Date getCurrentDate() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, day);
        return calendar.getTime();
    }

    @Override
    public void onItemSelected(WheelPicker picker, Object data, int position) {
        if (picker == yearWheel) {
            year = yearStart + position;
        } else if (picker == monthWheel) {
            month = position + 1;
        } else {
            day = position + 1;
        }
        update();
        if (onDateSelectedListener != null) {
            onDateSelectedListener.onDateSelected(this, getCurrentDate());
        }
    }

    /** Brings the date into range (the day into its month) and shows it on the wheels. */
    private void update() {
        year = Math.max(yearStart, Math.min(year, Math.max(yearStart, yearEnd)));
        month = Math.max(1, Math.min(month, 12));
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, 1);
        int days = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        day = Math.max(1, Math.min(day, days));
        show(yearWheel, yearStart, Math.max(yearStart, yearEnd), year);
        show(monthWheel, 1, 12, month);
        show(dayWheel, 1, days, day);
    }

    private static void show(WheelPicker wheel, int from, int to, int selected) {
        List<String> items = new ArrayList<String>();
        for (int i = from; i <= to; i++) {
            items.add(String.valueOf(i));
        }
        wheel.setData(items);
        wheel.setSelectedItemPosition(selected - from);
    }
}
