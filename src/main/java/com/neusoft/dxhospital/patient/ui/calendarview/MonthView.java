package com.neusoft.dxhospital.patient.ui.calendarview;

import android.content.Context;
import android.graphics.Canvas;

/**
 * The days of one month in up to six rows. Subclasses draw each cell: the selection first (its
 * return value says whether the mark is drawn as well), then the mark, then the text.
 */
public abstract class MonthView extends BaseView {

    public MonthView(Context context) {
        super(context);
    }

    @Override
    void drawCell(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        // Order: the selection first, then the mark (unless onDrawSelected returned false), then
        // the text last so it sits on top.
        if (hasScheme) {
            if (!isSelected || onDrawSelected(canvas, calendar, x, y, true)) {
                // Colour 0 means the day has no colour of its own, and the shared paint keeps the
                // colour it last had.
                if (calendar.getSchemeColor() != 0) {
                    mSchemePaint.setColor(calendar.getSchemeColor());
                }
                onDrawScheme(canvas, calendar, x, y);
            }
        } else if (isSelected) {
            // With no mark, the return value of onDrawSelected is ignored.
            onDrawSelected(canvas, calendar, x, y, false);
        }
        onDrawText(canvas, calendar, x, y, hasScheme, isSelected);
    }

    /** @return true to draw the mark of a selected day as well */
    protected abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme);

    protected abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y);

    protected abstract void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected);
}
