/*
 * Shows a bottom dialog with three wheels: a date wheel covering 1950 to the current year, plus
 * hour (00–23) and minute (00–59) wheels. Each wheel's listener keeps a zero-padded string in
 * result, result2 or result3. Sure joins them into one time string for
 * OnSelectListener.onTimeSelected, cancel calls onCancel, and both then dismiss the dialog.
 */
package com.neusoft.dxhospital.patient.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.aigestudio.wheelpicker.WheelPicker;
import com.aigestudio.wheelpicker.widgets.WheelDatePicker;
import com.neusoft.dxhospital.patient.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 时间选择器
 *
 */
public class TimePicker extends Dialog implements View.OnClickListener {
    private WheelDatePicker picker;
    private WheelPicker picker2;
    private WheelPicker picker3;

    private SimpleDateFormat sdf;

    private OnSelectListener listener;

    private String result;
    private String result2;
    private String result3;
    private Context context;

    /**
     * Uses the UECWheelPicker style. Year, month and day preselect the date wheel.
     */
    public TimePicker(@NonNull Context context, int year, int month, int day, OnSelectListener listener) {
        this(context, R.style.UECWheelPicker, year, month, day, listener);
        this.context=context;
    }

    public TimePicker(Context context, @StyleRes int themeResId, int year, int month, int day, OnSelectListener listener) {
        super(context, themeResId);
        sdf = new SimpleDateFormat("yyyy-MM-dd");
        result = "";
        result2 = "";
        result3 = "";
        View contentView = getLayoutInflater().inflate(R.layout.dialog_time_picker, null);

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

        // Falls back to today's value when the year is outside 1950 to the current year, the month
        // outside 1..12, or the day outside 1..31.
        if (year > 1949 && year < y + 1) {
            picker.setSelectedYear(year);
        } else {
            picker.setSelectedYear(y);
        }
        if (month > 0 && month < 13) {
            picker.setSelectedMonth(month);
        } else {
            // Calendar months are 0-based while the wheel takes 1..12, hence the + 1.
            picker.setSelectedMonth(c.get(Calendar.MONTH) + 1);
        }
        // Only the 1..31 range is checked, not the length of the chosen month.
        if (day > 0 && day < 32) {
            picker.setSelectedDay(day);
        } else {
            picker.setSelectedDay(c.get(Calendar.DAY_OF_MONTH));
        }
        picker.setOnDateSelectedListener(new WheelDatePicker.OnDateSelectedListener() {
            @Override
            public void onDateSelected(WheelDatePicker picker, Date date) {
                result = sdf.format(date);
            }
        });

        c = Calendar.getInstance();
        picker2 = (WheelPicker) contentView.findViewById(R.id.picker2);
        picker2.setCurved(true);
        picker2.setVisibleItemCount(5);
        picker2.setAtmospheric(true);

        List<String> list2 = new ArrayList<>();
        String str2 = context.getString(R.string.hour);
        // Item index equals the hour, so a selected position is the hour itself. Labels are padded
        // to two digits and given the hour suffix, so index 7 reads "07" plus that suffix.
        for (int i = 0; i < 24; i++) {
            String s = "" + i;
            if (s.length() < 2) {
                s = "0" + s;
            }
            s = s + str2;
            list2.add(s);
        }
        picker2.setData(list2);
        picker2.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker picker, Object data, int position) {

                // Pads to two digits: position 9 gives "09", position 10 gives "10".
                result2 = position > 9 ? "" + position : "0" + position;
            }
        });
        picker2.setSelectedItemPosition(c.get(Calendar.HOUR_OF_DAY));

        picker3 = (WheelPicker) contentView.findViewById(R.id.picker3);
        picker3.setCurved(true);
        picker3.setVisibleItemCount(5);
        picker3.setAtmospheric(true);

        List<String> list3 = new ArrayList<>();
        String str3 = context.getString(R.string.minute);
        // Same scheme as the hour list, covering 0..59 with the minute suffix.
        for (int i = 0; i < 60; i++) {
            String s = "" + i;
            if (s.length() < 2) {
                s = "0" + s;
            }
            s = s + str3;
            list3.add(s);
        }
        picker3.setData(list3);
        picker3.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker picker, Object data, int position) {

                result3 = position > 9 ? "" + position : "0" + position;
            }
        });
        picker3.setSelectedItemPosition(c.get(Calendar.MINUTE));

        this.listener = listener;
        super.setContentView(contentView);
        // Seeds all three results from what the wheels show, so pressing sure without scrolling
        // still reports the displayed values.
        Date d = picker.getCurrentDate();
        result = sdf.format(d);
        int i = picker2.getCurrentItemPosition();
        result2 = (i > 9) ? ("" + i) : ("0" + i);
        i = picker3.getCurrentItemPosition();
        result3 = (i > 9) ? ("" + i) : ("0" + i);
        TimePicker.this.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel:
                if (listener != null) {
                    listener.onCancel();
                }
                // The listener may be null; the dialog closes either way.
                dismiss();
                break;

            case R.id.sure:
                if (listener != null) {
                    // result2 and result3 hold bare digits without the label suffixes, giving a
                    // string shaped like "yyyy-MM-dd 08:05".
                    listener.onTimeSelected(result + " " + result2 + ":" + result3);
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

        // Fixed 180 dp height, pinned to the bottom of the screen, spanning the full display width
        // in pixels.
        winParams.height = Transition.dp2px(getContext(), 180);
        winParams.width = d.getWidth();//窗口的宽度
        winParams.gravity = Gravity.BOTTOM;;
        window.setAttributes(winParams);
    }





    public interface OnSelectListener {

        void onTimeSelected(String time);

        void onCancel();
    }
}
