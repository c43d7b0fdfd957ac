package com.neusoft.dxhospital.patient.ui.calendarview;

import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;

/** Taps a day of the month a CalendarView shows, as a finger on its cell would. */
public final class CalendarTaps {
    private CalendarTaps() {
    }

    /** Whether the day (yyyyMMdd) of the month on show carries schemes, as the screens mark their bookable days. */
    public static boolean marked(CalendarView calendar, String day) {
        for (Calendar c : ((BaseView) calendar.getChildAt(calendar.isWeekShown() ? 1 : 0)).mItems) {
            if (c.toString().equals(day) && c.isCurrentMonth() && c.getSchemes() != null && !c.getSchemes().isEmpty()) return true;
        }
        return false;
    }

    /** day is yyyyMMdd and must be a day of the month on show. */
    public static void tap(CalendarView calendar, String day) {
        BaseView cells = (BaseView) calendar.getChildAt(calendar.isWeekShown() ? 1 : 0);
        assertTrue("calendar not laid out", cells.getWidth() > 0 && cells.getHeight() > 0);
        cells.draw(new Canvas(Bitmap.createBitmap(cells.getWidth(), cells.getHeight(), Bitmap.Config.ARGB_8888)));
        int index = -1;
        for (int i = 0; i < cells.mItems.size(); i++) {
            if (cells.mItems.get(i).toString().equals(day) && cells.mItems.get(i).isCurrentMonth()) index = i;
        }
        assertTrue(day + " is not on show", index >= 0);
        float x = (index % 7) * cells.mItemWidth + cells.mItemWidth / 2f, y = (index / 7) * cells.mItemHeight + cells.mItemHeight / 2f;
        long now = SystemClock.uptimeMillis();
        cells.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        cells.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }
}
