/*
 * Builds a month grid by hand inside layoutDays. showMonth rebuilds it on create, on each month
 * turn, on a day tap and on refreshView. month, year, the selected key and the marks map are
 * shared by these paths. Marks and the selection are matched by yyyyMMdd key, so the time of day
 * never matters. The listener hears onSelectDate after a tap and onChangeMonth after paging.
 */
package com.neusoft.dxhospital.patient.main.hospital.reservation.calendar;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.neusoft.dxhospital.patient.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Month calendar: weekday header, the weeks of the month (Sunday first) with a coloured dot
 * per mark given by setHasDataDate, and arrows to change month. Arguments: "month" (1-12), "year",
 * "sixWeeksInCalendar" (always six rows). A tapped day goes to the CalendarListener.
 */
public class CalendarFragment extends Fragment {

    /**
     * Maps a yyyyMMdd day key to its dot colours. A later call for the same day replaces the list.
     */
    private final Map<String, List<Integer>> marks = new HashMap<>();
    private final SimpleDateFormat dayKey = new SimpleDateFormat("yyyyMMdd", Locale.US);
    private CalendarListener listener;
    private int month;
    private int year;
    private boolean sixWeeks;
    /**
     * Key of the last tapped day. It is highlighted again whenever its month is shown.
     */
    private String selected;
    private TextView tvMonth;
    private LinearLayout layoutDays;

    public void setCalendarListener(CalendarListener listener) {
        this.listener = listener;
    }

    /** Takes the arguments saved under the key, if the bundle holds them. */
    public void restoreStatesFromKey(Bundle savedInstanceState, String key) {
        // A missing bundle or key leaves the current arguments, so onCreateView falls back to them
        // or to the current month.
        if (savedInstanceState != null && savedInstanceState.getBundle(key) != null) {
            setArguments(savedInstanceState.getBundle(key));
        }
    }

    /** Marks the day with one dot per colour; refreshView shows it. */
    public void setHasDataDate(Date date, List<Integer> colors) {
        marks.put(dayKey.format(date), colors);
    }

    public void refreshView() {
        // layoutDays is null before onCreateView, so an early call draws nothing. Marks set by
        // then are drawn when the view is made.
        if (layoutDays != null) {
            showMonth();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_calendar, container, false);
        Calendar now = Calendar.getInstance();
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        // Calendar.MONTH counts from 0, so adding 1 gives the 1-12 month kept here.
        month = args.getInt("month", now.get(Calendar.MONTH) + 1);
        year = args.getInt("year", now.get(Calendar.YEAR));
        sixWeeks = args.getBoolean("sixWeeksInCalendar", true);
        tvMonth = (TextView) view.findViewById(R.id.tv_calendar_month);

        List<String> weekdays = new ArrayList<>();
        SimpleDateFormat weekday = new SimpleDateFormat("EEE", Locale.getDefault());
        Calendar c = Calendar.getInstance();
        // Only the names matter: starting from a Sunday, seven one-day steps give Sunday through
        // Saturday in the default locale's short form.
        c.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);
        for (int i = 0; i < 7; i++) {
            weekdays.add(weekday.format(c.getTime()));
            c.add(Calendar.DAY_OF_MONTH, 1);
        }
        ((GridView) view.findViewById(R.id.gv_weekday)).setAdapter(
                new WeekdayArrayAdapter(getActivity(), android.R.layout.simple_list_item_1, weekdays));

        layoutDays = (LinearLayout) view.findViewById(R.id.layout_calendar_days);
        View.OnClickListener turn = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starting from the 1st keeps the add from spilling over a short month. add also
                // carries the year, so next from month 12 gives month 1 of the following year.
                Calendar first = Calendar.getInstance();
                first.set(year, month - 1, 1);
                first.add(Calendar.MONTH, v.getId() == R.id.tv_calendar_next ? 1 : -1);
                month = first.get(Calendar.MONTH) + 1;
                year = first.get(Calendar.YEAR);
                showMonth();
                if (listener != null) {
                    listener.onChangeMonth(month, year);
                }
            }
        };
        view.findViewById(R.id.tv_calendar_prev).setOnClickListener(turn);
        view.findViewById(R.id.tv_calendar_next).setOnClickListener(turn);
        showMonth();
        return view;
    }

    /** Lays out the weeks from the Sunday on or before the 1st to the end of the last (or sixth) week. */
    private void showMonth() {
        Calendar c = Calendar.getInstance();
        // clear drops the current time, so every cell date is at midnight.
        c.clear();
        c.set(year, month - 1, 1);
        tvMonth.setText(new SimpleDateFormat("yyyy-MM", Locale.US).format(c.getTime()));
        // Counts the days before the 1st in its week: 0 when the 1st is a Sunday, up to 6 when it
        // is a Saturday.
        int lead = c.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        // Without six fixed rows, the count rounds up to whole weeks. A 31-day month starting on a
        // Wednesday gives lead 3 and (3 + 31 + 6) / 7 * 7 = 35 cells.
        int cells = sixWeeks ? 42 : (lead + c.getActualMaximum(Calendar.DAY_OF_MONTH) + 6) / 7 * 7;
        // Steps back to the Sunday that starts the first row, so the leading cells belong to the
        // previous month.
        c.add(Calendar.DAY_OF_MONTH, -lead);
        layoutDays.removeAllViews();
        LinearLayout week = null;
        for (int i = 0; i < cells; i++) {
            if (i % 7 == 0) {
                week = new LinearLayout(getActivity());
                layoutDays.addView(week);
            }
            // Zero width with weight 1 splits each row into seven equal columns.
            week.addView(dayView(c.getTime(), c.get(Calendar.MONTH) + 1 == month),
                    new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            c.add(Calendar.DAY_OF_MONTH, 1);
        }
    }

    /** A day: its number (grey outside the month, blue today) over one dot per mark colour. */
    private View dayView(final Date date, boolean inMonth) {
        final String key = dayKey.format(date);
        float density = getResources().getDisplayMetrics().density;
        LinearLayout cell = new LinearLayout(getActivity());
        cell.setOrientation(LinearLayout.VERTICAL);
        cell.setGravity(Gravity.CENTER);
        cell.setMinimumHeight((int) (44 * density));
        TextView tvDay = new TextView(getActivity());
        tvDay.setText(new SimpleDateFormat("d", Locale.US).format(date));
        boolean today = key.equals(dayKey.format(new Date()));
        // Outside the month, grey wins even for today. Inside, today is blue and other days dark
        // grey.
        tvDay.setTextColor(!inMonth ? Color.LTGRAY : today ? Color.parseColor("#4BA1FF") : Color.DKGRAY);
        cell.addView(tvDay);
        // Matched by key, so a selected spill-over day is highlighted in a neighbouring month's
        // page too.
        if (key.equals(selected)) {
            cell.setBackgroundColor(Color.parseColor("#D6E9FF"));
        }
        List<Integer> colors = marks.get(key);
        if (colors != null) {
            LinearLayout dots = new LinearLayout(getActivity());
            for (Integer color : colors) {
                View dot = new View(getActivity());
                dot.setBackgroundColor(color);
                // Each dot is a 5 dp square, scaled by screen density.
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams((int) (5 * density), (int) (5 * density));
                lp.setMargins(1, 2, 1, 0);
                dots.addView(dot, lp);
            }
            cell.addView(dots);
        }
        cell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stores the tap and redraws, so the highlight moves before the listener is told.
                selected = key;
                showMonth();
                if (listener != null) {
                    listener.onSelectDate(date, v);
                }
            }
        });
        return cell;
    }
}
