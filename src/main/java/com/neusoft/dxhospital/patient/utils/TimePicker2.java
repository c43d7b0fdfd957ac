/*
 * Shows a date-only wheel dialog built as an AlertDialog, with years from 1950 to the current
 * year. It inflates dialog_time_picker but wires only the date wheel. The picked date is kept both
 * as a "yyyy-MM-dd" string and as a Date: the constructor seeds them from the wheel, and the wheel
 * listener updates them. Sure passes both to OnSelectListener.onTimeSelected before dismissing,
 * cancel calls onCancel, and setTime moves the wheel after construction.
 */
package com.neusoft.dxhospital.patient.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.support.v7.app.AlertDialog;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.aigestudio.wheelpicker.widgets.WheelDatePicker;
import com.neusoft.dxhospital.patient.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 时间选择器
 *
 */
public class TimePicker2 extends AlertDialog implements View.OnClickListener {
    private WheelDatePicker picker;

    private SimpleDateFormat sdf;

    private OnSelectListener listener;

    private String result;
    /**
     * The Date form of result; the two always describe the same wheel selection.
     */
    private Date resultDate;
    private Context context;

    public TimePicker2(@NonNull Context context, int year, int month, int day, OnSelectListener listener) {
        this(context, R.style.UECWheelPicker, year, month, day, listener);
        this.context = context;
    }

    /**
     * These stay -1 until setLimit is called.
     */
    private int lYear = -1;
    private int lMonth = -1;
    private int lDay = -1;

    public TimePicker2(Context context, @StyleRes int themeResId, int year, int month, int day, OnSelectListener listener) {
        super(context, themeResId);

        sdf = new SimpleDateFormat("yyyy-MM-dd");
        result = "";
        this.listener = listener;

        View contentView = getLayoutInflater().inflate(R.layout.dialog_time_picker, null);
        // setView places the layout inside the AlertDialog's own frame.
        setView(contentView);

        View cancel = contentView.findViewById(R.id.cancel);
        cancel.setOnClickListener(this);

        View sure = contentView.findViewById(R.id.sure);
        sure.setOnClickListener(this);

        picker = (WheelDatePicker) contentView.findViewById(R.id.picker);
        picker.setCurved(true);
        picker.setVisibleItemCount(5);
        picker.setAtmospheric(true);

        picker.setYearStart(1950);
        Calendar c = Calendar.getInstance();
        int y = c.get(Calendar.YEAR);
        picker.setYearEnd(y);

        // Out-of-range constructor values fall back to today's year, month or day. The month is
        // 1-based, so Calendar.MONTH gets + 1.
        if (year > 1949 && year < y + 1) {
            picker.setSelectedYear(year);
        } else {
            picker.setSelectedYear(y);
        }
        if (month > 0 && month < 13) {
            picker.setSelectedMonth(month);
        } else {
            picker.setSelectedMonth(c.get(Calendar.MONTH) + 1);
        }
        if (day > 0 && day < 32) {
            picker.setSelectedDay(day);
        } else {
            picker.setSelectedDay(c.get(Calendar.DAY_OF_MONTH));
        }
        picker.setOnDateSelectedListener(new WheelDatePicker.OnDateSelectedListener() {
            @Override
            public void onDateSelected(WheelDatePicker picker, Date date) {
                // Both fields change together, so the string and the Date sent on sure agree.
                result = sdf.format(date);
                resultDate = date;
            }
        });
        TimePicker2.this.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {

            }
        });
        // The initial result is the date the wheel shows, until the wheel fires a change.
        resultDate = picker.getCurrentDate();

            result = sdf.format(resultDate);

    }

    /**
     * Unlike the constructor, this ignores an out-of-range value and leaves that part of the wheel
     * unchanged. setTime(y, 13, 0) with a valid year y moves only the year. If the wheel's date
     * listener fires, it updates result and resultDate.
     */
    public void setTime(int year, int month, int day) {
        Calendar c = Calendar.getInstance();
        int y = c.get(Calendar.YEAR);
        if (year > 1949 && year < y + 1) {
            picker.setSelectedYear(year);
        }
        if (month > 0 && month < 13) {
            picker.setSelectedMonth(month);
        }
        if (day > 0 && day < 32) {
            picker.setSelectedDay(day);
        }
    }

    /**
     * 范围限制
     *
     * @param year
     * @param month
     * @param day
     */
    public void setLimit(int year, int month, int day) {
        // Stores the three values as given, with no range check.
        lYear = year;
        lMonth = month;
        lDay = day;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel:
                if (listener != null) {
                    listener.onCancel();
                }
                dismiss();
                break;

            case R.id.sure:
                // Sends the string and the Date together; with a null listener the dialog simply
                // closes.
                if (listener != null) {
                    listener.onTimeSelected(result, resultDate);
                }
                dismiss();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        WindowManager.LayoutParams winParams = window.getAttributes();

        WindowManager m = window.getWindowManager();
        Display d = m.getDefaultDisplay(); // 获取屏幕宽、高用

        getWindow().setAttributes(winParams);

        // Fixed 180 dp height, pinned to the bottom, spanning the full display width in pixels.
        winParams.height = Transition.dp2px(getContext(), 180);
        winParams.width = d.getWidth();//窗口的宽度
        winParams.gravity = Gravity.BOTTOM;;
        window.setAttributes(winParams);
    }

    public interface OnSelectListener {
        void onTimeSelected(String time, Date date);

        void onCancel();
    }
}
