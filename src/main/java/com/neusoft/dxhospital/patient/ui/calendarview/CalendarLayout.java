package com.neusoft.dxhospital.patient.ui.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

/**
 * Vertical container of a CalendarView and the content below it. Dragging up folds the calendar
 * to the week of the selected day; dragging down, while the content is at its top, unfolds the
 * month again.
 */
public class CalendarLayout extends LinearLayout {

    private final int mTouchSlop;
    private float mDownX, mDownY;

    public CalendarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // Touch slop is the distance a finger must move before the gesture counts as a drag.
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    private CalendarView findCalendar() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof CalendarView) {
                return (CalendarView) getChildAt(i);
            }
        }
        return null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        CalendarView calendar = findCalendar();
        // Without a CalendarView child the layout never intercepts.
        if (calendar == null) {
            return false;
        }
        // ACTION_DOWN is never intercepted, so the children always get the start of the gesture.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            mDownX = ev.getX();
            mDownY = ev.getY();
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            float dy = ev.getY() - mDownY;
            // Only moves beyond the slop that are more vertical than horizontal can fold or unfold
            // the calendar.
            if (Math.abs(dy) > mTouchSlop && Math.abs(dy) > Math.abs(ev.getX() - mDownX)) {
                // The last child is taken as the content. If that is the calendar itself,
                // unfolding does not wait for any scroll position.
                View content = getChildAt(getChildCount() - 1);
                boolean week = calendar.isWeekShown();
                // && binds tighter than ||. A drag up folds the month. A drag down unfolds the
                // week only when the content cannot scroll further up.
                if (dy < 0 && !week || dy > 0 && week && (content == calendar || !content.canScrollVertically(-1))) {
                    calendar.showWeek(!week);
                    // Returning true takes over the rest of the gesture, and the child that had it
                    // receives ACTION_CANCEL.
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The rest of a gesture that folded or unfolded the calendar is used up here.
        return event.getAction() != MotionEvent.ACTION_DOWN || super.onTouchEvent(event);
    }
}
